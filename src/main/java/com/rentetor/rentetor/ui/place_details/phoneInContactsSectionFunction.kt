/*
 * Gives the contact phone of a complete place, else null.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.domain.model.Place

private fun phoneInContactsSection(
    place: Place
) = (place as? Place.Complete)?.phone
