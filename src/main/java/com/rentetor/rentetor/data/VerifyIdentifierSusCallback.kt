package com.rentetor.rentetor.data

import com.rentetor.rentetor.network.model.Empty

/**
 * Stateless singleton; invoking it with any Empty does nothing.
 */
object VerifyIdentifierSusCallback : (Empty) -> Unit {
    override fun invoke(it: Empty) {
        // The empty response needs no handling
    }
}
