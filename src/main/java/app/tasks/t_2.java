package app.tasks;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

/**
 * The LiveData that a DAO query gives. Room's own class for it is not public, so this one carries
 * the values of the LiveData Room made, which runs the query again while this one is observed.
 */
public final class t_2<T> extends MediatorLiveData<T> {
    t_2(LiveData<T> source) {
        addSource(source, this::setValue);
    }
}
