package pb

/** An empty state that is either active or new. */
class o0_2(@JvmField val isActive: Boolean) {
    override fun toString(): String = "Empty{${if (isActive) "Active" else "New"}}"
}
