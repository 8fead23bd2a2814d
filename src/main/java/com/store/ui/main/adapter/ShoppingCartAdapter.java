/*
 * Shows a cart row per string item with an editable quantity and a delete confirmation. Quantities
 * live in the totals map, keyed by row position and shared by all rows. convert shows the stored
 * value or "1", and the minus and plus buttons parse the shown text, change it and write it back
 * to the map. Tapping the row area opens a confirmation dialog whose two buttons each dismiss it
 * and show a toast. Neither button changes the item list or totals.
 */
package com.store.ui.main.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.store.R;
import com.store.core.CommonAdapter;
import com.store.core.ViewHolder;
import com.store.ui.customview.CustomDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物车适配器
 */

public class ShoppingCartAdapter extends CommonAdapter<String> {
    // key[position ] value[quantity ]
    private Map<Integer, String> totals = new HashMap<>();

    /**
     * Items are plain strings. Each row's quantity is kept by position in totals, so a recycled
     * row shows its own.
     */
    public ShoppingCartAdapter(Context context, List<String> ls, final int layoutId) {
        super(context, ls, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, String s) {
        // Captured at bind time; both buttons store under this position, so a map entry follows
        // the position, not the item.
        final int position = holder.getPosition();
        final ImageView cart_sharelistview_image1 = holder.getView(R.id.cart_sharelistview_image1);
        final ImageView cart_sharelistview_image2 = holder.getView(R.id.cart_sharelistview_image2);
        RelativeLayout cart_sharelistview_rel = holder.getView(R.id.cart_sharelistview_rel);
        final TextView cart_sharelistview_text = holder.getView(R.id.cart_sharelistview_text);
        // A row that has never been changed shows "1".
        cart_sharelistview_text.setText(totals.containsKey(position) ? totals.get(position) : "1");
        cart_sharelistview_image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The displayed text holds the current count; it is parsed, lowered by one and
                // clamped.
                String num = cart_sharelistview_text.getText().toString();
                int nn = Integer.parseInt(num);
                nn--;
                // Clamps at 1: "3" becomes "2", but "1" becomes 0 and is shown as "1" again.
                cart_sharelistview_text.setText(String.valueOf(nn < 1 ? 1 : nn));
                // Saved so the quantity survives the row being rebound.
                totals.put(position, cart_sharelistview_text.getText().toString());
            }
        });

        cart_sharelistview_image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String n = cart_sharelistview_text.getText().toString();
                int nn = Integer.parseInt(n);
                // No upper limit is applied; "4" becomes "5".
                nn++;
                cart_sharelistview_text.setText(String.valueOf(nn));
                // The map stores the same string the text view now shows, which is what convert
                // restores.
                totals.put(position, cart_sharelistview_text.getText().toString());
            }
        });

        cart_sharelistview_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //提醒删除
                CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                builder.setMessage("这个就是自定义的提示框");
                builder.setTitle("确认要删除该商品?");
                // The positive button is labelled "返回" and the negative one "确认"; each only
                // dismisses the dialog and shows a toast.
                builder.setPositiveButton("返回",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Toast.makeText(mContext, "您放弃了删除",Toast.LENGTH_SHORT).show();
                            }
                        });
                builder.setNegativeButton("确认", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Toast.makeText(mContext, "您删除了该商品",
                                        Toast.LENGTH_SHORT).show();
                            }
                        });
                // A new builder and a new dialog are created on every tap.
                builder.create().show();
            }
        });

    }
}
