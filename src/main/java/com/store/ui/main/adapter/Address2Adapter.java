/*
 * Binds each saved delivery address to a list row and sends every tap on the row to one callback.
 * convert fills the name, phone and detail text and sets the check box from the default flag. It
 * then attaches four click handlers that all pass the row position and the tapped view to the
 * listener, which tells the actions apart by the view. setOnBottomBarClick must run before any of
 * these views is tapped, because the handlers call the field directly.
 */
package com.store.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.store.R;
import com.store.bean.FindAddressResult;
import com.store.core.CommonAdapter;
import com.store.core.ViewHolder;

import java.util.List;

/**
 * 收货地址管理
 */
public class Address2Adapter extends CommonAdapter<FindAddressResult.DataBean> {
    /**
     * Shared by every row; one listener serves all four tappable views.
     */
    private OnBottomBarClickListener onBottomBarClick;

    public Address2Adapter(Context context, List<FindAddressResult.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(final ViewHolder holder, FindAddressResult.DataBean dataBean) {
        holder.setText(R.id.tv_accept_address_name, dataBean.name);
        holder.setText(R.id.tv_accept_phone, dataBean.phone);
        holder.setText(R.id.tv_detail_address, dataBean.details);

        // Captured once at bind time, so a click reports the position this row had when it was
        // last bound.
        final int position = holder.getPosition();
        // Only the value 1 checks the box; any other value, such as 0, unchecks it. Both branches
        // are needed because a reused row view keeps the check state of the address it showed
        // before.
        if (dataBean.isdefault == 1) {
            CheckBox view = holder.getView(R.id.address2_check);
            view.setChecked(true);
        } else {
            CheckBox view = holder.getView(R.id.address2_check);
            view.setChecked(false);
        }
        // The check box, edit, delete and whole-row views all report through the same call; v
        // identifies which one was tapped.
        holder.getView(R.id.address2_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBottomBarClick.onClick(position, v);
            }
        });
        holder.getView(R.id.lly_edit_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBottomBarClick.onClick(position, v);
            }
        });
        holder.getView(R.id.lly_delete_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBottomBarClick.onClick(position, v);
            }
        });

        holder.getView(R.id.lly_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBottomBarClick.onClick(position, v);
            }
        });
    }

    public void setOnBottomBarClick(OnBottomBarClickListener onBottomBarClick) {
        this.onBottomBarClick = onBottomBarClick;
    }

    /**
     * position is the index captured in convert, and v is the view that received the tap.
     */
    public interface OnBottomBarClickListener {
        void onClick(int position, View v);
    }
}
