package com.store.ui.customview;

import android.view.View;

/**
 * Tells ScrollableLayout whether the view it hands the scroll to (that of the current container,
 * e.g. the shown category page) is at its top.
 */
public class ScrollableHelper {

    private ScrollableContainer mCurrentScrollableContainer;

    public interface ScrollableContainer {
        View getScrollableView();
    }

    public void setCurrentScrollableContainer(ScrollableContainer scrollableContainer) {
        mCurrentScrollableContainer = scrollableContainer;
    }

    /** True when there is no such view (not created yet) or it cannot scroll further up. */
    public boolean isTop() {
        View view = mCurrentScrollableContainer == null ? null : mCurrentScrollableContainer.getScrollableView();
        return view == null || !view.canScrollVertically(-1);
    }
}
