package app.tasks

import androidx.lifecycle.LiveData

/** Room's observable query result: a LiveData of the rows, run again whenever a queried table changes. */
typealias ObservableResult<T> = LiveData<List<T>>
