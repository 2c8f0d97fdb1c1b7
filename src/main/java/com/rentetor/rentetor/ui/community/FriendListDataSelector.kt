/*
 * Returns the resource's data unchanged, including null, without checking whether the resource is
 * loading.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.UserWithRelation

internal object FriendListDataSelector : (Resource<out List<UserWithRelation>?>) -> List<UserWithRelation>? {
    override fun invoke(it: Resource<out List<UserWithRelation>?>) = it.data
}
