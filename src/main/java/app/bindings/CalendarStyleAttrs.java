package app.bindings;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.statussaver.statusdownloader.downloadstatus.allstatusaver.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The row binding of layout_users_item. The Object fields hold the row's views; readers cast them
 * to the view types the constructor takes.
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
