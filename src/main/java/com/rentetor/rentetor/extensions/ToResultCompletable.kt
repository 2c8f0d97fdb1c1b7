package com.rentetor.rentetor.extensions

// Ignores the value it is given.
internal object ToResultCompletable : (Any?) -> Unit {
    /**
     * It holds no state, so the one object instance serves every caller.
     */
    override fun invoke(value: Any?) {}
}
