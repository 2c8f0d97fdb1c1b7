package com.rentetor.rentetor.network

import com.rentetor.rentetor.network.model.Empty

/**
 * Consumes the Empty reject-request result; there is no body to read.
 */
private object RejectFriendRequestEmptyHandler : (Empty) -> Unit {

    // The empty response body carries nothing to handle.
    operator override fun invoke(empty: Empty) {
    }
}
