/*
 * Predicate that tests whether a string-keyed cancelable request is running.
 */
package com.rentetor.rentetor.ui.experiences

import com.rentetor.rentetor.core.CancelableRequest

private object RunningRequestPredicate : (CancelableRequest<String>) -> Boolean {
    override fun invoke(it: CancelableRequest<String>): Boolean {
        // Every other CancelableRequest subtype yields false.
        return it is CancelableRequest.Running
    }
}
