/*
 * True only while the add-reminder resource is Loading; every other state yields false.
 */
package com.rentetor.rentetor.ui.map.place_bubble

import com.rentetor.rentetor.core.Resource

internal data object IsReminderLoadingPredicate : Function1<Resource<Unit>, Boolean> {
    override fun invoke(addReminderResult: Resource<Unit>): Boolean {
        return addReminderResult is Resource.Loading
    }
}
