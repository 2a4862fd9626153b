// Stand-in for the wheel of Android-PickerView (com.contrarywind.view.WheelView), not served: a
// NumberPicker holding one number of a date (year, month, ...) shown with its label, e.g. "05月".
package com.contrarywind.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.Locale;

public class WheelView extends NumberPicker {

    private String label = "";

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setFormatter(new Formatter() {
            @Override
            public String format(int value) {
                return String.format(Locale.getDefault(), getMaxValue() >= 100 ? "%d" : "%02d", value) + label;
            }
        });
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
        invalidate();
    }

    /** Sets the range and keeps the current value inside it. */
    public void setRange(int min, int max, boolean cyclic) {
        int value = Math.min(Math.max(getValue(), min), max);
        if (min > getMaxValue()) {
            setMaxValue(max);
            setMinValue(min);
        } else {
            setMinValue(min);
            setMaxValue(max);
        }
        setValue(value);
        setWrapSelectorWheel(cyclic);
    }

    /** Item text size in sp. */
    public void setTextSizeSp(int sp) {
        // Below Android 10 this changes nothing; the library's wheel sets its text size on every
        // version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setTextSize(sp * getResources().getDisplayMetrics().scaledDensity);
        }
    }
}
