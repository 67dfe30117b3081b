/*
 * Declares a four-argument callable type whose invoke returns an SQLiteCursor.
 */
package app.functions

import android.database.sqlite.SQLiteCursor

interface QuadFunction<P1, P2, P3, P4, R> : Function<R> {
    fun invoke(p1: P1, p2: P2, p3: P3, p4: P4): SQLiteCursor
}
