/*
 * Base for fragments that are BaseFragment screens and ScrollableHelper scrollable containers.
 */
package com.store.ui.main.fragment;

import com.store.core.BaseFragment;
import com.store.ui.customview.ScrollableHelper;

public abstract class ScrollAbleFragment extends BaseFragment implements ScrollableHelper.ScrollableContainer {
}
