/*
 * Returns the email only for a Place.Complete; any other kind of place gives null.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.domain.model.Place

fun emailInContactsSection(place: Place) = (place as? Place.Complete)?.email
