/*
 * Stand-in for the pickerview library's OptionsPickerView (com.bigkoo.pickerview 2.x), which no
 * registry serves: a small replacement written for this project. A dialog built in code with two
 * framework NumberPickers (say province and city); the confirm button hands the picked positions
 * to the listener.
 */
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final NumberPicker picker1;
    private final NumberPicker picker2;
    private final TextView label1;
    private final TextView label2;
    private final AlertDialog dialog;
    private List<?> options1Items = new ArrayList<>();
    private List<? extends List<?>> options2Items = new ArrayList<>();
    private boolean cyclic;
    private OnOptionsSelectListener listener;

    public OptionsPickerView(Context context) {
        picker1 = new NumberPicker(context);
        picker2 = new NumberPicker(context);
        label1 = new TextView(context);
        label2 = new TextView(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        layout.addView(picker1);
        layout.addView(label1);
        layout.addView(picker2);
        layout.addView(label2);
        // The second column follows the first.
        picker1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(picker2, options2Items.isEmpty() ? null : options2Items.get(newVal), 0);
            }
        });
        dialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            listener.onOptionsSelect(picker1.getValue(), picker2.getValue(), 0);
                        }
                    }
                })
                .create();
    }

    /** The second column always shows the list of the first column's current item. */
    public void setPicker(ArrayList<?> options1Items, ArrayList<? extends ArrayList<?>> options2Items,
                          boolean linkage) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        setSelectOptions(0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        fill(picker1, options1Items, option1);
        fill(picker2, options2Items.isEmpty() ? null : options2Items.get(picker1.getValue()), option2);
    }

    /** An empty list shows one blank row, at position 0. */
    private void fill(NumberPicker picker, List<?> items, int position) {
        int size = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(size, 1)];
        texts[0] = "";
        for (int i = 0; i < size; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData
                    ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        // Displayed values must never be shorter than the range, so they are dropped first.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setValue(Math.min(position, texts.length - 1));
        picker.setWrapSelectorWheel(cyclic);
    }

    public void setLabels(String label1, String label2) {
        this.label1.setText(label1);
        this.label2.setText(label2);
    }

    public void setTitle(String title) {
        dialog.setTitle(title);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        picker1.setWrapSelectorWheel(cyclic);
        picker2.setWrapSelectorWheel(cyclic);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }
}
