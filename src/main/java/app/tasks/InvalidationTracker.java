package app.tasks;

import androidx.room.RoomDatabase;

import java.util.Map;
import java.util.Set;

/** Room's InvalidationTracker under the name the database code uses. */
public class InvalidationTracker extends androidx.room.InvalidationTracker {

    /** The shadow tables map is handed on as it is; the database code passes an empty one. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public InvalidationTracker(RoomDatabase database, Map shadowTablesMap,
            Map<String, Set<String>> viewTables, String... tableNames) {
        super(database, shadowTablesMap, viewTables, tableNames);
    }
}
