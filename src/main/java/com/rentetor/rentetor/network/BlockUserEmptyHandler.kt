package com.rentetor.rentetor.network

import com.rentetor.rentetor.network.model.Empty

/**
 * Consumes the Empty result of blocking a user; nothing is kept.
 */
private object BlockUserEmptyHandler : (Empty) -> Unit {

    // The empty response body carries nothing to handle.
    operator override fun invoke(empty: Empty) {
    }
}
