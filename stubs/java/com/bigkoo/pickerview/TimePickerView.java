/*
 * Stand-in for the pickerview library's TimePickerView (com.bigkoo.pickerview 2.x), which no
 * registry serves: a small replacement written for this project. A dialog built in code around
 * the framework DatePicker; the confirm button hands the picked date to the listener.
 */
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public enum Type {
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final DatePicker datePicker;
    private final AlertDialog dialog;
    private OnTimeSelectListener listener;
    private long minDate = Long.MIN_VALUE;
    private long maxDate = Long.MAX_VALUE;

    public TimePickerView(Context context, Type type) {
        datePicker = new DatePicker(context);
        dialog = new AlertDialog.Builder(context)
                .setView(datePicker)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            listener.onTimeSelect(day(datePicker.getYear(), datePicker.getMonth(),
                                    datePicker.getDayOfMonth()).getTime());
                        }
                    }
                })
                .create();
    }

    private static Calendar day(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, dayOfMonth);
        return calendar;
    }

    /** Years startYear to endYear, both whole. */
    public void setRange(int startYear, int endYear) {
        maxDate = day(endYear, Calendar.DECEMBER, 31).getTimeInMillis();
        minDate = day(startYear, Calendar.JANUARY, 1).getTimeInMillis();
        datePicker.setMaxDate(maxDate);
        datePicker.setMinDate(minDate);
    }

    /** A date outside the range opens on the nearest end of it. */
    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(Math.max(minDate, Math.min(maxDate, date.getTime())));
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    /** The framework DatePicker keeps its own scrolling; the app only ever passes false. */
    public void setCyclic(boolean cyclic) {
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }
}
