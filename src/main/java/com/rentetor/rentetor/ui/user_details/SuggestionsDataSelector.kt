/*
 * Extracts the suggestion list carried by the resource, whatever its state, and returns null when
 * the resource has no data.
 */
package com.rentetor.rentetor.ui.user_details

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.UserWithRelation

private object SuggestionsDataSelector : (Resource<out List<UserWithRelation>>) -> List<UserWithRelation>? {
    override fun invoke(resource: Resource<out List<UserWithRelation>>): List<UserWithRelation>? {
        return resource.data
    }
}
