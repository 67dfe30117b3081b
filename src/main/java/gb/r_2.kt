package gb

/** A mutable reference to one value, under the short name the decompiled callers use. */
class r_2<T> {
    @JvmField
    var m: T? = null
}
