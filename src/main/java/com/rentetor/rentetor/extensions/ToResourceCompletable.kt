package com.rentetor.rentetor.extensions

// Ignores the value it is given.
internal object ToResourceCompletable : (Any?) -> Unit {
    /**
     * It holds no state, so the one object instance serves every caller.
     */
    override fun invoke(value: Any?) {}
}
