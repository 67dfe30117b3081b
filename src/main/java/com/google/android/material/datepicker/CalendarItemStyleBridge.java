/*
 * Declared inside material's datepicker package to reach its package-private factory; the result
 * is typed Object so callers elsewhere need not name CalendarItemStyle.
 */
package com.google.android.material.datepicker;

import android.content.Context;

/**
 * Hands on to material's CalendarItemStyle.create, which only this package can call, for
 * CalendarStyleAttrs.
 */
public final class CalendarItemStyleBridge {
    private CalendarItemStyleBridge() {
    }

    /** The CalendarItemStyle of the given item style resource. */
    public static Object create(Context context, int itemStyleResId) {
        return CalendarItemStyle.create(context, itemStyleResId);
    }
}
