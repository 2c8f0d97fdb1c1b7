/*
 * Returns the partner list carried by a Resource, or null when that Resource holds no data.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.UserWithRelation

internal object PartnersData : (Resource<List<UserWithRelation>>) -> List<UserWithRelation>? {
    override fun invoke(it: Resource<List<UserWithRelation>>): List<UserWithRelation>? = it.data
}
