/*
 * Extracts the nullable data held by a mutual friends name-and-counter resource, whatever state
 * that resource is in.
 */
package com.rentetor.rentetor.ui.user_details

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.MutualFriendsNameAndCounter

internal object MutualFriendsNameAndCounterData : Function1<Resource<MutualFriendsNameAndCounter>, MutualFriendsNameAndCounter?> {
  override fun invoke(it: Resource<MutualFriendsNameAndCounter>): MutualFriendsNameAndCounter? = it.data
}
