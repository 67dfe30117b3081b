/*
 * Holds only isActive; toString prints Empty{Active} or Empty{New}.
 */
package app.util.coroutines

/** An empty state that is either active or new. */
class Empty(@JvmField val isActive: Boolean) {
    override fun toString(): String = "Empty{${if (isActive) "Active" else "New"}}"
}
