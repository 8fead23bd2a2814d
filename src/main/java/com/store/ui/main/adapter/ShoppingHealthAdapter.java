/*
 * Adapts a list of strings through CommonAdapter with the layout id given to the constructor;
 * convert is empty, so no data is put into any row.
 */
package com.store.ui.main.adapter;

import android.content.Context;

import com.store.core.CommonAdapter;
import com.store.core.ViewHolder;

import java.util.List;

public class ShoppingHealthAdapter extends CommonAdapter<String> {

    public ShoppingHealthAdapter(Context context, List<String> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, String s) {
    }
}
