/*
 * Fills list rows with product entries: getView inflates item_shopentire only when no recycled row
 * is passed in, and keeps its four child views in a ViewHolder stored as the row's tag. Each bind
 * then loads the first product image with Glide and sets the name, price and sales volume as text.
 * getItem returns null and getItemId returns 0 for every position, so row data is reached through
 * the list passed to the constructor.
 */
package com.store.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.store.R;
import com.store.bean.ShoppingBean;

import java.util.List;

public class ShoppingEntireAdapter extends BaseAdapter {
    private List<ShoppingBean.DataBean> data;
    private LayoutInflater inflater;
    private Context context;
    /**
     * 构造
     */
    public ShoppingEntireAdapter(List<ShoppingBean.DataBean> data, Context context) {
        this.data = data;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }
    @Override
    public int getCount() {
        // The list is kept by reference, so the count follows later changes to the caller's list
        // once the list view is told to refresh.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder  = null;
        // A new row is inflated and its views looked up once; a recycled row gets its cached views
        // back from the tag.
        if (convertView == null){
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_shopentire, null);
            viewHolder.shopentire_image = convertView.findViewById(R.id.shopentire_image);
            viewHolder.shopentire_text = convertView.findViewById(R.id.shopentire_text);
            viewHolder.shopentire_text1 = convertView.findViewById(R.id.shopentire_text1);
            viewHolder.shopentire_text2 = convertView.findViewById(R.id.shopentire_text2);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

            // The first image entry is read directly, so each product needs a non-empty image list
            // here, or get(0) throws.
            if (data.get(position).getComimglist().get(0).getUrl() != null) {
                //显示商品图片
                Glide.with(context)
                        .load(data.get(position).getComimglist().get(0).getUrl())
                        .asBitmap()
                        .into(viewHolder.shopentire_image);
            }
            if (data.get(position).getName()!=null){
                //商品名称
                viewHolder.shopentire_text.setText(data.get(position).getName());
            }
            // Concatenating with "" always yields a string, so this test always passes and the
            // price is always written; the sales volume test below works the same way.
            if (data.get(position).getPrice()+""!=null){
                //价格
                viewHolder.shopentire_text1.setText(data.get(position).getPrice()+"");
            }
            if (data.get(position).getSalesVolume()+""!=null){
                //已售多少件
               viewHolder.shopentire_text2.setText(data.get(position).getSalesVolume()+"");
            }
        return convertView;
    }
    /**
     * 声明viewHolder
     */
    class ViewHolder{
       ImageView shopentire_image;
       TextView shopentire_text;
       TextView shopentire_text1;
       TextView shopentire_text2;
    }
}
