/*
 * Holds four already-found views of the main layout; root and drawerLayout are both DrawerLayout
 * fields, set separately by the caller. The class does no inflation or lookup.
 */
package layouts;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import app.bindings.DetailsHolder;

/** The views of activity_main, bound by MainActivity.onCreate. */
public final class MainBinding {
    public final DrawerLayout root;
    public final DetailsHolder appBarMain;
    public final DrawerLayout drawerLayout;
    public final NavigationView navView;

    public MainBinding(DrawerLayout root, DetailsHolder appBarMain, DrawerLayout drawerLayout, NavigationView navView) {
        this.root = root;
        this.appBarMain = appBarMain;
        this.drawerLayout = drawerLayout;
        this.navView = navView;
    }
}
