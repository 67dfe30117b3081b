/*
 * Switches AllUsersActivity between "Business" when checked and "WhatsApp" when unchecked. It then
 * reloads the users from the database for that value.
 */
package app.recover.ui;

import android.widget.CompoundButton;

import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.recover.AllUsersActivity;

import kotlin.jvm.internal.Intrinsics;

public final class UserToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final AllUsersActivity activity;

    public UserToggleListener(AllUsersActivity allUsersActivity) {
        this.activity = allUsersActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        AllUsersActivity allUsersActivity = this.activity;
        Intrinsics.checkNotNullParameter(allUsersActivity, "this$0");
        // The field is set before getWAFromDb runs, so the activity's stored choice matches the
        // query it just made.
        allUsersActivity.WAApp = isChecked ? "Business" : "WhatsApp";
        allUsersActivity.getWAFromDb(allUsersActivity.WAApp);
    }
}
