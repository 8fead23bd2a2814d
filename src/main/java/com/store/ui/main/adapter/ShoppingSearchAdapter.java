/*
 * Binds search results through CommonAdapter's convert: name, sales volume with a "件" suffix,
 * price via String.valueOf, and the first image through GlideUtils.
 */
package com.store.ui.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.store.R;
import com.store.bean.SearchCommodityResult;
import com.store.core.CommonAdapter;
import com.store.core.ViewHolder;
import com.store.utils.GlideUtils;

import java.util.List;

public class ShoppingSearchAdapter extends CommonAdapter<SearchCommodityResult.DataBean> {

    public ShoppingSearchAdapter(Context context, List<SearchCommodityResult.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, SearchCommodityResult.DataBean result) {
        // 商品名称
        holder.setText(R.id.tv_commodity_name, result.getName());
        // 商品数量
        holder.setText(R.id.tv_commodity_number, result.getSalesvolume() + "件");
        // 商品价格
        holder.setText(R.id.tv_commodity_price, String.valueOf(result.getPrice()));
        // 商品图片
        ImageView ivCommodity = holder.getView(R.id.iv_commodity);
        // Each result needs at least one image entry; a null or empty URL skips the image load.
        String url = result.getComimglist().get(0).getUrl();
        if (!TextUtils.isEmpty(url)) {
            GlideUtils.display(ivCommodity, url);
        }
    }
}
