/*
 * Toggles MainActivity's navigation drawer from a button. An open start drawer is closed;
 * otherwise the binding's navView is opened. In both cases the activity's navigationHandled flag
 * is reset.
 */
package app.saver.support;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DrawerToggleClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final DrawerLayout drawer;

    public DrawerToggleClickListener(MainActivity mainActivity, DrawerLayout drawerLayout) {
        this.activity = mainActivity;
        this.drawer = drawerLayout;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        DrawerLayout drawerLayout = this.drawer;
        Intrinsics.checkNotNullParameter(drawerLayout, "$drawer");
        // Only the START side is checked, but closeDrawers closes every open drawer, not just that
        // one.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
        } else {
            View drawerView = mainActivity.binding.navView;
            // A null navView cannot be opened, so the click fails with this message instead of
            // opening anything.
            if (drawerView == null) {
                throw new IllegalArgumentException("No drawer view found with gravity START");
            }
            drawerLayout.openDrawer(drawerView);
        }
        // Set to false after every toggle, whichever branch ran.
        mainActivity.navigationHandled = false;
    }
}
