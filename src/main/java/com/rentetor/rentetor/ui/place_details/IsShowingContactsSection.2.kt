package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.domain.model.Place

/**
 * One contact field on a Complete place is enough; null hides the section.
 */
internal fun isShowingContactsSection(place: Place?): Boolean =
    (place as? Place.Complete)?.website != null ||
        (place as? Place.Complete)?.phone != null ||
        (place as? Place.Complete)?.email != null
