package app.tasks;

import androidx.room.RoomDatabase;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Room's InvalidationTracker under the short names the database and DAO code use. b is
 * createLiveData outside a transaction, its result carried by a t_2.
 */
public class InvalidationTracker extends androidx.room.InvalidationTracker {

    /** The shadow tables map is handed on as it is; the database code passes an empty one. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public InvalidationTracker(RoomDatabase database, Map shadowTablesMap,
            Map<String, Set<String>> viewTables, String... tableNames) {
        super(database, shadowTablesMap, viewTables, tableNames);
    }

    public final <T> t_2<T> b(String[] tableNames, Callable<T> computeFunction) {
        return new t_2<>(createLiveData(tableNames, false, computeFunction));
    }
}
