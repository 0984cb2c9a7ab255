// Stand-in for Android-PickerView's TimePickerBuilder (com.contrarywind:Android-PickerView, not served).
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    public final Context context;
    public final OnTimeSelectListener listener;
    public Calendar date, startDate, endDate;
    public String cancelText, submitText, titleText;
    public int submitColor, cancelColor;
    public boolean outSideCancelable = true;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setDate(Calendar date) { this.date = date; return this; }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setCancelText(String text) { cancelText = text; return this; }

    public TimePickerBuilder setSubmitText(String text) { submitText = text; return this; }

    public TimePickerBuilder setTitleText(String text) { titleText = text; return this; }

    public TimePickerBuilder setSubmitColor(int color) { submitColor = color; return this; }

    public TimePickerBuilder setCancelColor(int color) { cancelColor = color; return this; }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) { outSideCancelable = cancelable; return this; }

    // The system date picker always shows year/month/day with its own look, so these are not used.
    public TimePickerBuilder setType(boolean[] type) { return this; }

    public TimePickerBuilder setContentTextSize(int size) { return this; }

    public TimePickerBuilder setTitleSize(int size) { return this; }

    /**
     * The library makes each wheel loop from its last value back to its first when this is true;
     * the flag is dropped here.
     */
    public TimePickerBuilder isCyclic(boolean cyclic) { return this; }

    public TimePickerBuilder setTitleColor(int color) { return this; }

    public TimePickerBuilder setTitleBgColor(int color) { return this; }

    public TimePickerBuilder setBgColor(int color) { return this; }

    /**
     * The library prints these unit labels beside each wheel's values; none are shown here.
     */
    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) { return this; }

    public TimePickerBuilder isCenterLabel(boolean centerLabel) { return this; }

    /**
     * The library shows the picker in a dialog in mid-screen when this is true, rather than at the
     * bottom; it changes nothing here.
     */
    public TimePickerBuilder isDialog(boolean dialog) { return this; }

    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
