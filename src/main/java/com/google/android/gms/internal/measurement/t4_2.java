package com.google.android.gms.internal.measurement;

import com.app.statussaver.statusdownloader.downloadstatus.allstatusaver.R;

/**
 * Material's MaterialCalendar styleable under the merged name CalendarStyleAttrs reads. The
 * positions are those of the material release the app was built with, which CalendarStyleAttrs'
 * indexes follow; they hold the served release's attributes, and position 5, an attribute that
 * release has and 1.2.1 lacks, holds 0 (nothing reads it). f is the "no value yet" marker that
 * AppUtils' flow reader uses.
 */
public final class t4_2 {
    private t4_2() {
    }

    /** Stands for "no value yet", told apart from every value (null included) by identity. */
    public static final Object f = new n6.d0_2("NULL");

    public static final int[] s = {
        android.R.attr.windowFullscreen,
        R.attr.dayInvalidStyle,
        R.attr.daySelectedStyle,
        R.attr.dayStyle,
        R.attr.dayTodayStyle,
        0,
        R.attr.rangeFillColor,
        R.attr.yearSelectedStyle,
        R.attr.yearStyle,
        R.attr.yearTodayStyle,
    };
}
