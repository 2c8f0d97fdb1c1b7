/*
 * A private no-op callback that accepts an Empty and discards it.
 */
package com.rentetor.rentetor.data

import com.rentetor.rentetor.network.model.Empty

private object CallRecommendationCounterLambda: (Empty) -> Unit {
    override fun invoke(it: Empty) {
        // do nothing
    }
}
