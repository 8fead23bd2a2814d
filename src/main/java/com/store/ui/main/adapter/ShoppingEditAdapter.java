/*
 * Adapter for a cart edit list, built on BaseAdapter with the holder pattern. getView inflates
 * item_cart_sharelistview only when no view is offered for reuse, caches its image and layout in a
 * holder stored as the view's tag, and on later calls takes the holder from that tag. Each bind
 * loads the first image URL of the row's commodity into the image as a bitmap through Glide.
 */
package com.store.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.store.R;
import com.store.bean.ShoppingSelectBean;

import java.util.List;

public class ShoppingEditAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<ShoppingSelectBean.DataBean.CartsBean> cartbeanList;


    public ShoppingEditAdapter(Context context, List<ShoppingSelectBean.DataBean.CartsBean> cartbeanList) {
        this.context = context;
        // The list is kept as passed in; getCount, getItem and getView all read it directly.
        this.cartbeanList = cartbeanList;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return cartbeanList.size();
    }
    @Override
    public Object getItem(int position) {
        return cartbeanList.get(position);
    }
    @Override
    public long getItemId(int position) {
        // The id is just the position.
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = inflater.inflate(R.layout.item_cart_sharelistview, null);
            holder.cart_sharelistview_image3 = convertView.findViewById(R.id.cart_sharelistview_image3);
            holder.cart_sharelistview_rel = convertView.findViewById(R.id.cart_sharelistview_rel);
            convertView.setTag(holder);

        } else {
            // A reused view carries the holder that was stored in its tag when it was first
            // inflated.
            holder = (ViewHolder) convertView.getTag();
        }
        // Runs for both new and reused views, so a recycled image is replaced with this row's
        // picture.
        Glide.with(context).load( cartbeanList.get(position).getCommodity().getComimglist().get(0).getUrl()).asBitmap().into(holder.cart_sharelistview_image3);
        return convertView;
    }

    class ViewHolder {
      ImageView cart_sharelistview_image3;
        RelativeLayout cart_sharelistview_rel;
    }
}
