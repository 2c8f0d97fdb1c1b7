/*
 * Merges a complete place's grouped services into one flat list; incomplete places give null.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.extensions.orNull

private fun services(
    place: Place
) = (place as? Place.Complete)?.services?.services.orNull()?.values?.flatten()
