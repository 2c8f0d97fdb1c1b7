/*
 * Returns the Resource result of a user relation action response as it stands, with no check on
 * its state.
 */
package com.rentetor.rentetor.ui.user_details

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.ui._utils.UserRelationActionDelegate

internal object ResponseToResultChecked : Function1<UserRelationActionDelegate.Response, Resource<Unit>> {
  override fun invoke(it: UserRelationActionDelegate.Response): Resource<Unit> = it.result
}
