package androidx.lifecycle;

import android.app.Activity;

/** ReportFragment under the short names the decompiled callers use. */
public final class y_2 {
    /** ReportFragment's companion. */
    public static final ReportFragment.Companion n = ReportFragment.Companion;

    private y_2() {
    }

    /** The companion's calls. */
    public static final class b_2 {
        private b_2() {
        }

        /** Adds the fragment that reports the activity's lifecycle events, once per activity. */
        public static void b(Activity activity) {
            ReportFragment.injectIfNeededIn(activity);
        }
    }
}
