/*
 * Unwraps the place from a details resource, giving null whenever the resource carries no data.
 */
package com.rentetor.rentetor.ui.map.place_bubble

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.Place

internal data object PlaceDetailsDataMapper : Function1<Resource<out Place?>, Place?> {
    override fun invoke(resource: Resource<out Place?>): Place? = resource.data
}
