package com.google.android.material.datepicker;

import android.content.Context;

/**
 * Material's calendar item style reader under the merged name CalendarStyleAttrs calls; it hands
 * on to CalendarItemStyle.create, which only this package can call.
 */
public final class b_2 {
    private b_2() {
    }

    /** The CalendarItemStyle of the given item style resource. */
    public static Object a(Context context, int itemStyleResId) {
        return CalendarItemStyle.create(context, itemStyleResId);
    }
}
