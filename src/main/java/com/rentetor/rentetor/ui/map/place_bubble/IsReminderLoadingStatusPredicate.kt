/*
 * Same test as the add-reminder loading check: true just while the resource is Loading.
 */
package com.rentetor.rentetor.ui.map.place_bubble

import com.rentetor.rentetor.core.Resource

internal data object IsReminderLoadingStatusPredicate: Function1<Resource<Unit>, Boolean> {
    override fun invoke(addReminderResult: Resource<Unit>): Boolean {
        return addReminderResult is Resource.Loading
    }
}
