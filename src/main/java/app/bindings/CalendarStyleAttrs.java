/*
 * Reads the Material calendar's item styles from the current theme, or instead holds eight views
 * of a layout, in one immutable object. The context constructor resolves the calendar style
 * attribute and reads style resource ids from it by fixed index. It turns each id into a style
 * object through CalendarItemStyleBridge.create and builds a Paint from a color in the same style.
 * The view constructor only stores its arguments, and every field is typed Object, so a reader
 * must cast according to the constructor that built the instance.
 */
package app.bindings;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.statussaver.statusdownloader.downloadstatus.allstatusaver.R;
import com.google.android.material.datepicker.CalendarItemStyleBridge;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util.AppUtils;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.resources.MaterialResources;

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
    // Throws when the theme does not define materialCalendarStyle; the class name only goes into
    // that error message.
    int calendarStyle = MaterialAttributes.resolveOrThrow(context, 
R.attr.materialCalendarStyle, 
 com.google.android.material.datepicker.MaterialCalendar.class.getCanonicalName());
    // The indexes read below are positions in the AppUtils.MATERIAL_CALENDAR_ATTRS array and must follow its order. A
    // missing resource id reads as 0.
    TypedArray calendarAttributes = context.obtainStyledAttributes(calendarStyle, 
AppUtils.MATERIAL_CALENDAR_ATTRS);
    this.dayStyle = CalendarItemStyleBridge.create(context, 
calendarAttributes.getResourceId(3, 0));
    this.calendarStyle = CalendarItemStyleBridge.create(context, 
calendarAttributes.getResourceId(1, 0));
    this.yearStyle = CalendarItemStyleBridge.create(context, 
calendarAttributes.getResourceId(2, 0));
    this.selectedDayStyle = CalendarItemStyleBridge.create(context, 
calendarAttributes.getResourceId(4, 0));
    // Index 6 is read as a color list rather than a style, and its default color later paints the
    // strip.
    ColorStateList dayTextColor = MaterialResources.getColorStateList(context, calendarAttributes, 
6);
    this.invalidDayStyle = CalendarItemStyleBridge.create(context, 
calendarAttributes.getResourceId(8, 0));
    this.todayDayStyle = CalendarItemStyleBridge.create(context, 
calendarAttributes.getResourceId(7, 0));
    this.rangeStyle = CalendarItemStyleBridge.create(context, 
calendarAttributes.getResourceId(9, 0));
    this.stripPaint = new Paint();
    ((Paint) this.stripPaint).setColor(dayTextColor.getDefaultColor());
    // Recycled only after the last read, since a TypedArray cannot be read once it has been
    // returned.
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
