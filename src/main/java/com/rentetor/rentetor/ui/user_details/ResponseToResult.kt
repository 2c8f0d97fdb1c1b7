/*
 * Extracts the Resource result from a user relation action response, unchanged, so a stream of
 * responses can be read as results.
 */
package com.rentetor.rentetor.ui.user_details

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.ui._utils.UserRelationActionDelegate

internal object ResponseToResult : Function1<UserRelationActionDelegate.Response, Resource<Unit>> {
  override fun invoke(response: UserRelationActionDelegate.Response): Resource<Unit> = response.result
}
