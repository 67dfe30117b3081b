/*
 * Two Symbols with the same name stay distinct, since equals is not overridden.
 */
package app.util.coroutines

/** A named marker object, compared by identity; it prints as its name in angle brackets. */
class Symbol(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
