package app.recover.ui;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.JsonReader;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseCommonRegistrar;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

import m0.t_2;
import m0.z0_2;

import o5.r_2;

import y8.f0_2;

/**
 * One object backs several single-method interfaces; `type` picks which behaviour each call runs,
 * so a value that doesn't match an interface falls through to that method's default branch.
 */
public final class AppHelper implements
        t_2,
        r_2.a_2,
        TextInputLayout.f,
        w9.f.a_2,
        z8.a_2.a_3,
        e5.g_2,
        v6.a_2 {

    public final int type;

    public AppHelper(int type) {
        this.type = type;
    }

    @Override
    public final Object b(JsonReader jsonReader) throws IOException {
        // Type 5 hands parsing off; every other type parses the object inline.
        switch (this.type) {
            case 5:
                return z8.a_2.e(jsonReader);
            default: {
                // Reads a binary image entry: arch, libraryName and buildId are all required
                jsonReader.beginObject();
                String arch = null;
                String libraryName = null;
                String buildId = null;
                while (jsonReader.hasNext()) {
                    String name = jsonReader.nextName();
                    switch (name) {
                        case "libraryName":
                            libraryName = jsonReader.nextString();
                            if (libraryName == null) {
                                throw new NullPointerException("Null libraryName");
                            }
                            break;
                        case "arch":
                            arch = jsonReader.nextString();
                            if (arch == null) {
                                throw new NullPointerException("Null arch");
                            }
                            break;
                        case "buildId":
                            buildId = jsonReader.nextString();
                            if (buildId == null) {
                                throw new NullPointerException("Null buildId");
                            }
                            break;
                        // Unknown keys are skipped, so extra fields in the input don't break
                        // parsing.
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                if (arch != null && libraryName != null && buildId != null) {
                    return new y8.d_2(arch, libraryName, buildId);
                }
                // Every absent field is listed, each with a leading space: missing arch and
                // buildId gives " arch buildId".
                StringBuilder builder = new StringBuilder();
                if (arch == null) {
                    builder.append(" arch");
                }
                if (libraryName == null) {
                    builder.append(" libraryName");
                }
                if (buildId == null) {
                    builder.append(" buildId");
                }
                throw new IllegalStateException(a4.e_2.f("Missing required properties:", builder));
            }
        }
    }

    @Override
    public final Object apply(Object input) {
        // Type 1 queries the database, type 2 checks a cursor, and any other type encodes its
        // input as UTF-8 bytes.
        int type = this.type;
        if (type == 1) {
            SQLiteDatabase database = (SQLiteDatabase) input;
            // DISTINCT is needed because the join yields one row per event; without it, a context
            // with three events would appear three times.
            return (List) r_2.t(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new m0.e_2(1));
        } else if (type == 2) {
            // True only when the cursor holds at least one row.
            return Boolean.valueOf(((Cursor) input).getCount() > 0);
        } else {
            return z8.a_2.a.a((f0_2) input).getBytes(Charset.forName("UTF-8"));
        }
    }

    @Override
    public final String d(Context context) {
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // The platform returns null when no installer is recorded; that case maps to an empty
        // string rather than null.
        return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
    }

    @Override
    public final Object e(v6.g_2 request) {
        // Always -1, whatever the request holds.
        return -1;
    }

    @Override
    public final z0_2 f(View view, z0_2 windowInsets) {
        gb.i_2.e(view, "v");
        f0.b_2 insets = windowInsets.a(7);
        gb.i_2.d(insets, "getInsets(...)");
        // The insets become padding so the content clears them; the insets are returned unchanged
        // so they still propagate.
        view.setPadding(insets.a, insets.b, insets.c, insets.d);
        return windowInsets;
    }
}
