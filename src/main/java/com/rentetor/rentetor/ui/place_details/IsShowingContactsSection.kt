package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.domain.model.Place

internal object IsShowingContactsSection : (Place) -> Boolean {
    /**
     * Only a Complete place can show contacts; Incomplete places always yield false.
     */
    override fun invoke(place: Place): Boolean = with(place as? Place.Complete) {
        this?.website != null || this?.phone != null || this?.email != null
    }
}
