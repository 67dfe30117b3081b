package app.util.coroutines

/** A box around a state value, held in state; unwrapped by AppUtils.unwrapHolder. */
class IncompleteStateBox(@JvmField val state: Any?)
