package pb

/** A box around a state value, held in a; unwrapped by AppUtils.unwrapHolder. */
class w0_2(@JvmField val a: Any?)
