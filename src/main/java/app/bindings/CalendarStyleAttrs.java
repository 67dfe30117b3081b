package app.bindings;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.statussaver.statusdownloader.downloadstatus.allstatusaver.R;
import com.google.android.gms.internal.measurement.t4_2;

import de.hdodenhof.circleimageview.CircleImageView;

import resources.AttributeResolver;
import resources.ColorStateLists;

/**
 * Both constructors fill the same Object fields with different types. The Context form stores
 * per-style results and a Paint; the other stores views. Readers must cast to match.
 */
public final class CalendarStyleAttrs {
  public final Object dayStyle;

  public final Object calendarStyle;

  public final Object yearStyle;

  public final Object selectedDayStyle;

  public final Object invalidDayStyle;

  public final Object todayDayStyle;

  public final Object rangeStyle;

  public final Object stripPaint;

  public CalendarStyleAttrs(Context context) {
    int calendarStyle = AttributeResolver.resolve(context, 
 com.google.android.material.datepicker.MaterialCalendar.class.getCanonicalName(), 
R.attr.materialCalendarStyle).data;
    // The indexes read below are positions in the t4_2.s array and must follow its order. A
    // missing resource id reads as 0.
    TypedArray calendarAttributes = context.obtainStyledAttributes(calendarStyle, 
t4_2.s);
    // Field names do not follow index order: day is 3, calendar 1, year 2, selected 4, invalid 8,
    // today 7, range 9.
    this.dayStyle = com.google.android.material.datepicker.b_2.a(context, 
calendarAttributes.getResourceId(3, 0));
    this.calendarStyle = com.google.android.material.datepicker.b_2.a(context, 
calendarAttributes.getResourceId(1, 0));
    this.yearStyle = com.google.android.material.datepicker.b_2.a(context, 
calendarAttributes.getResourceId(2, 0));
    this.selectedDayStyle = com.google.android.material.datepicker.b_2.a(context, 
calendarAttributes.getResourceId(4, 0));
    // Index 6 is read as a color list, not a style. Its default color becomes the strip paint
    // color.
    ColorStateList dayTextColor = ColorStateLists.fromTypedArray(context, calendarAttributes, 
6);
    this.invalidDayStyle = com.google.android.material.datepicker.b_2.a(context, 
calendarAttributes.getResourceId(8, 0));
    this.todayDayStyle = com.google.android.material.datepicker.b_2.a(context, 
calendarAttributes.getResourceId(7, 0));
    this.rangeStyle = com.google.android.material.datepicker.b_2.a(context, 
calendarAttributes.getResourceId(9, 0));
    this.stripPaint = new Paint();
    ((Paint) this.stripPaint).setColor(dayTextColor.getDefaultColor());
    // Comes after the last read, because the typed array must not be used once it is recycled.
    calendarAttributes.recycle();
  }

  public CalendarStyleAttrs(RelativeLayout dayStyle, LinearLayout yearStyle, TextView invalidDayStyle,
      LinearLayout selectedDayStyle, TextView todayDayStyle, CircleImageView stripPaint,
      TextView rangeStyle, TextView calendarStyle) {
    this.dayStyle = dayStyle;
    this.yearStyle = yearStyle;
    this.invalidDayStyle = invalidDayStyle;
    this.selectedDayStyle = selectedDayStyle;
    this.todayDayStyle = todayDayStyle;
    this.stripPaint = stripPaint;
    this.rangeStyle = rangeStyle;
    this.calendarStyle = calendarStyle;
  }
}
