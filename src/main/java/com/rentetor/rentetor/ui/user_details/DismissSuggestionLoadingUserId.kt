/*
 * Maps a user relation action response to the id of its target user while the result is Loading,
 * and to null otherwise.
 */
package com.rentetor.rentetor.ui.user_details

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.ui._utils.UserRelationActionDelegate

internal object DismissSuggestionLoadingUserId : Function1<UserRelationActionDelegate.Response, Long?> {
  override fun invoke(response: UserRelationActionDelegate.Response): Long? {
    val request = response.request
    // Only the Loading result yields an id; once the action has succeeded or failed, the id is
    // cleared.
    return if (response.result is Resource.Loading) {
      request.userWithRelation.user.id
    } else {
      null
    }
  }
}
