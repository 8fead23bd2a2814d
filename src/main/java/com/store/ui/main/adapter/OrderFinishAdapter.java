/*
 * Shows orders as list rows, each holding one inflated detail view per purchased commodity plus
 * the order's total price, item count and number. convert rebuilds the commodity container from
 * scratch on every bind. It then wires the delete, view-logistics and commodity-area views to a
 * single OnItemClickListener, which receives the tapped view and the holder's current position.
 * The listener field is shared by all rows and is called without a check, so setListener must be
 * called before the list can be tapped.
 */
package com.store.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.store.R;
import com.store.bean.OrderStatusResult;
import com.store.core.CommonAdapter;
import com.store.core.ViewHolder;
import com.store.utils.GlideUtils;

import java.util.List;

public class OrderFinishAdapter extends CommonAdapter<OrderStatusResult.DataBean> {
    private OnItemClickListener listener;
    public OrderFinishAdapter(Context context, List<OrderStatusResult.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(final ViewHolder holder, OrderStatusResult.DataBean dataBean) {
        LinearLayout llCommodity = holder.getView(R.id.ll_commodity);
        //防止复用后，一直添加View
        llCommodity.removeAllViews();
        // The count is taken once before the loop; each index i then reads the same commodity
        // entry several times below.
        int commoditities = dataBean.getOrderCommodities().size();
        for (int i = 0; i < commoditities; i++) {
            // Inflating with a null parent means the item layout's root layout_ attributes are not
            // applied; the child gets default layout params when it is added.
            View view = LayoutInflater.from(mContext).inflate(R.layout.order_details_item, null, false);
            ImageView ivCommodity = view.findViewById(R.id.iv_commodity);
            TextView tvCommodityName = view.findViewById(R.id.tv_commodity_name);
            TextView tvCommodityNumber = view.findViewById(R.id.tv_commodity_number);
            TextView tvCommodityPrice = view.findViewById(R.id.tv_commodity_price);
            TextView tvPurchaseNumber = view.findViewById(R.id.tv_purchase_number);
            List<OrderStatusResult.DataBean.OrderCommoditiesBean.CommodityBean.ComimglistBean> commodityImgs =
                    dataBean.getOrderCommodities().get(i).getCommodity().getComimglist();
            // Checks for both a null list and an empty one before taking index 0; any further
            // images are ignored.
            if (commodityImgs != null && commodityImgs.size() > 0) {
                GlideUtils.display(ivCommodity, commodityImgs.get(0).getUrl());

            }
            tvCommodityName.setText(dataBean.getOrderCommodities().get(i).getCommodity().getName());
            // Sales volume followed by the unit character; for example, 15 shows as "15件".
            tvCommodityNumber.setText(dataBean.getOrderCommodities().get(i).getCommodity().getSalesvolume() + "件");
            tvCommodityPrice.setText(dataBean.getOrderCommodities().get(i).getCommodity().getPrice() + "");
            tvPurchaseNumber.setText("X" + dataBean.getOrderCommodities().get(i).getTotal());
            llCommodity.addView(view);
        }
        // These totals come from the order itself, not from summing the commodities in the loop
        // above.
        holder.setText(R.id.tv_price, dataBean.getTotalprice() + "");
        holder.setText(R.id.tv_number, "共" + dataBean.getTotal() + "件");
        holder.setText(R.id.tv_order_number, dataBean.getNumber());


        // All three handlers report the same way; the listener tells delete, logistics and
        // commodity taps apart by v.
        holder.setOnClickListener(R.id.ib_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // holder.getPosition() is evaluated at tap time.
                listener.onItemClick(v,holder.getPosition());
            }
        });
        holder.setOnClickListener(R.id.ib_look_logistic, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v,holder.getPosition());
            }
        });
        holder.setOnClickListener(R.id.ll_commodity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v,holder.getPosition());
            }
        });
    }

    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int positon);
    }
}
