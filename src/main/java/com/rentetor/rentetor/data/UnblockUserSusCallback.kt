package com.rentetor.rentetor.data

import com.rentetor.rentetor.network.model.UnblockUserResult

/**
 * Used where a callback is required but the result is ignored.
 */
@Suppress("DEPRECATION")
internal object UnblockUserSusCallback : kotlin.Function1<UnblockUserResult, Unit> {

    override fun invoke(p1: UnblockUserResult) {
        // The result needs no further handling here.
    }
}
