package com.dorlarix.weihai.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets a number be typed with at most decimalLength digits after the point and, when a maximum
 * is set, no larger than it.
 */
public class MoneyInputFilter implements InputFilter {
    private int decimalLength = 2;
    private double maxValue = Double.MAX_VALUE;

    public void setDecimalLength(int decimalLength) {
        this.decimalLength = decimalLength;
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
        int point = result.indexOf('.');
        if (result.matches("\\d*\\.?\\d*") && (point < 0 || result.length() - point - 1 <= decimalLength)
                && (result.replace(".", "").isEmpty() || Double.parseDouble(result) <= maxValue)) {
            return null;
        }
        return "";
    }
}
