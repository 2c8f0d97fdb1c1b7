/*
 * Reports whether a user relation action response is still in progress: true only when its result
 * is Resource.Loading.
 */
package com.rentetor.rentetor.ui.user_details

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.ui._utils.UserRelationActionDelegate

internal object IsUserActionLoading : Function1<UserRelationActionDelegate.Response, Boolean> {
  override fun invoke(response: UserRelationActionDelegate.Response): Boolean = response.result is Resource.Loading
}
