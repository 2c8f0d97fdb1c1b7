/*
 * Tells whether the mutual friends name-and-counter resource is Loading, and gives false for any
 * other state.
 */
package com.rentetor.rentetor.ui.user_details

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.MutualFriendsNameAndCounter

internal object MutualFriendsNameAndCounterLoading : Function1<Resource<MutualFriendsNameAndCounter>, Boolean> {
  override fun invoke(it: Resource<MutualFriendsNameAndCounter>): Boolean = it is Resource.Loading
}
