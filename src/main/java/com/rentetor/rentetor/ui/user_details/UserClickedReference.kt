/*
 * Forwards a clicked user and its relation to the view model's userClicked handler as a
 * one-argument callback.
 */
package com.rentetor.rentetor.ui.user_details

import com.rentetor.rentetor.domain.model.UserWithRelation

internal class UserClickedReference(private val model: UserDetailsViewModel) : (UserWithRelation) -> Unit {
  override fun invoke(userWithRelation: UserWithRelation) {
    model.userClicked(userWithRelation)
  }
}
