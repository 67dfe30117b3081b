package app.saver.support;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.MainActivity;

import java.util.Objects;

import gb.i_2;

/**
 * source is cast differently in each callback: b expects a MainActivity and apply expects an
 * o5.r_2, so a source of the wrong type throws ClassCastException.
 */
public final class StorageAccessCallback implements d.b_2, SwipeRefreshLayout.f, o5.r_2.a_2 {
    public final Object source;

    public StorageAccessCallback(Object source) {
        this.source = source;
    }

    @Override
    public final void b(Object obj) {
        MainActivity mainActivity = (MainActivity) this.source;
        d.a_2 result = (d.a_2) obj;
        String[] permissions = MainActivity.REQUIRED_PERMISSIONS;
        i_2.e(mainActivity, "this$0");
        i_2.e(result, "result");
        // A persistable grant is taken only when m is -1 and n holds an Intent; any other result
        // does nothing.
        if (result.m == -1 && result.n != null) {
            ContentResolver contentResolver = mainActivity.getContentResolver();
            Uri data = result.n.getData();
            i_2.b(data);
            // 3 = read and write URI permission
            contentResolver.takePersistableUriPermission(data, 3);
        }
    }

    @Override
    public final Object apply(Object obj) {
        o5.r_2 store = (o5.r_2) this.source;
        Cursor cursor = (Cursor) obj;
        e5.c_2 storeConstant = o5.r_2.r;
        Objects.requireNonNull(store);
        // Every row left in the cursor is marked, and column 0 must hold an int id and column 1 a
        // string.
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            store.h(id, k5.c_2.a_2.MAX_RETRIES_REACHED, cursor.getString(1));
        }
        return null;
    }
}
