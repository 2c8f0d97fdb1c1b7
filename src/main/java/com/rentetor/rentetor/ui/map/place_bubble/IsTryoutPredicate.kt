/*
 * A place counts as a tryout whenever it has any reminder status; null means it is not.
 */
package com.rentetor.rentetor.ui.map.place_bubble

import com.rentetor.rentetor.domain.model.Place

internal data object IsTryoutPredicate : Function1<Place, Boolean> {
    override fun invoke(place: Place): Boolean =
        place.reminderStatus != null
}
