/*
 * Backs CommonAdapter's row recycling. get either builds a holder, which inflates the layout and
 * stores itself in the row's tag, or takes the holder back from a recycled row's tag, then records
 * the position. getView caches lookups in a SparseArray keyed by view id, so each id is searched
 * once per row.
 */
package com.store.core;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Row holder for CommonAdapter: kept in the row's tag, caches the views looked up by id and
 * knows the position the row was last bound to.
 */
public class ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    private int mPosition;

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // Storing itself in the tag is what lets get recover this holder from a recycled
        // convertView.
        mConvertView.setTag(this);
    }

    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        // A recycled row must come from this class; a tag of any other type makes the cast throw.
        ViewHolder holder = convertView == null
                ? new ViewHolder(context, parent, layoutId) : (ViewHolder) convertView.getTag();
        // Set on every bind, so a listener that reads getPosition sees the row's current item, not
        // the item it was first built for.
        holder.mPosition = position;
        return holder;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public int getPosition() {
        return mPosition;
    }

    /**
     * Unchecked: the caller's target type decides the cast, so a wrong type fails only where the
     * result is used.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // A lookup that finds nothing caches null, so that id is searched again on the next call.
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public void setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }
}
