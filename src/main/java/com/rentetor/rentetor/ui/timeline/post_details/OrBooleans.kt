/*
 * Combines two flags with logical OR, so the result is true when either flag is true.
 */
package com.rentetor.rentetor.ui.timeline.post_details

internal object OrBooleans : Function2<Boolean, Boolean, Boolean> {

    override fun invoke(first: Boolean, second: Boolean): Boolean {
        return first || second
    }
}
