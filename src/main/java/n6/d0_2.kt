package n6

/** A named marker object, compared by identity; it prints as its name in angle brackets. */
class d0_2(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
