/*
 * Lists the commodities of one order: getView inflates order_details_item only for a new row and
 * keeps its five views in a ViewHolder tag. Each bind shows the first commodity image through
 * GlideUtils, then the name, sales volume, price and purchased quantity as text. getItem and
 * getItemId both return the position itself rather than the entry.
 */
package com.store.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.store.R;
import com.store.bean.OrderStatusResult;
import com.store.utils.GlideUtils;

import java.util.List;

public class ShoppingIndentAdapter extends BaseAdapter {
    private Context mContext;
    private List<OrderStatusResult.DataBean.OrderCommoditiesBean> orderCommoditiesBeanList;
    public ShoppingIndentAdapter(Context context, List<OrderStatusResult.DataBean.OrderCommoditiesBean> orderCommoditiesBeanList) {
        mContext = context;
        this.orderCommoditiesBeanList = orderCommoditiesBeanList;
    }
    @Override
    public int getCount() {
        // The row count is the size of the list handed in; the list is held by reference, not
        // copied.
        return orderCommoditiesBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Every text is rebuilt from the entry at this position; for example a sales volume of 12
     * shows as "12件" and a total of 3 as "X3".
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.order_details_item, null);

            viewHolder.iv_commodity = convertView.findViewById(R.id.iv_commodity);
            viewHolder.tv_commodity_name = convertView.findViewById(R.id.tv_commodity_name);
            viewHolder.tv_commodity_number = convertView.findViewById(R.id.tv_commodity_number);
            viewHolder.tv_commodity_price = convertView.findViewById(R.id.tv_commodity_price);
            viewHolder.tv_purchase_number = convertView.findViewById(R.id.tv_purchase_number);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Each entry must have a commodity, because getCommodity() is used without a null check
        // here and for every text below.
        List<OrderStatusResult.DataBean.OrderCommoditiesBean.CommodityBean.ComimglistBean> commodityImgs =orderCommoditiesBeanList.get(position).getCommodity().getComimglist();
        // The image is loaded only when the image list exists and has at least one entry; only the
        // first entry is used.
        if(commodityImgs!=null&&commodityImgs.size()>0) {
            //商品图片
            GlideUtils.display(viewHolder.iv_commodity,commodityImgs.get(0).getUrl());
        }
        //商品名称
        viewHolder.tv_commodity_name.setText(orderCommoditiesBeanList.get(position).getCommodity().getName());
        //商品数量
        viewHolder.tv_commodity_number.setText(orderCommoditiesBeanList.get(position).getCommodity().getSalesvolume()+"件");
        //商品价格
        viewHolder.tv_commodity_price.setText(orderCommoditiesBeanList.get(position).getCommodity().getPrice()+"");
        //购买数量
        viewHolder.tv_purchase_number.setText("X"+orderCommoditiesBeanList.get(position).getTotal());
        return convertView;
    }
    /**
     * Holds the looked-up views so that findViewById runs once per inflated row rather than on
     * every bind.
     */
    class ViewHolder {
         //商品图片
        ImageView iv_commodity;
        //商品名称
        TextView tv_commodity_name;
        //商品数量
        TextView tv_commodity_number;
        //商品价格
        TextView tv_commodity_price;
        //购买数量
        TextView tv_purchase_number;
    }
}
