/*
 * Popup with two choice buttons and a cancel button, filled from one layout in the constructor and
 * shown by the caller through the inherited PopupWindow methods. The two choice buttons report to
 * the caller's listener. Cancel, a release above the inner panel, or a touch outside closes the
 * window.
 */
package com.store.ui.customview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.store.R;

public class PersonalGenderPopupWindow extends PopupWindow {
    private View contentView;
    private Button btnCancel;
    private Button btnMan;
    private Button btnWomen;


    /**
     * The caller's listener receives the btn_man or btn_women view, so it can tell them apart by
     * id; the window does not dismiss itself on those clicks.
     */
    public PersonalGenderPopupWindow(final Activity context,
                                     View.OnClickListener itemListener) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.personal_gender_popup_window, null);
        btnCancel = contentView.findViewById(R.id.btn_cancel);
        btnMan = contentView.findViewById(R.id.btn_man);
        btnWomen = contentView.findViewById(R.id.btn_women);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
        btnMan.setOnClickListener(itemListener);
        btnWomen.setOnClickListener(itemListener);
        //设置弹出窗体的View
        this.setContentView(contentView);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        // With the background drawable set below, a touch outside the window dismisses it.
        this.setOutsideTouchable(true);
        //刷新状态
        this.update();
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimationMenuPopupWindow);
        //contentView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        contentView.setOnTouchListener(new View.OnTouchListener() {
            // getTop is measured from pop_layout's parent, so the comparison with the touch y only
            // lines up while that parent is contentView. A release above the panel's top edge
            // dismisses.
            public boolean onTouch(View v, MotionEvent event) {
                int height = contentView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true on ACTION_DOWN keeps the gesture routed here, so the ACTION_UP
                // check is reached; for example, with the panel top at 300, a release at y 120
                // dismisses and a release at 450 does not.
                return true;
            }
        });

    }
}
