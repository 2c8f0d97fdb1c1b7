/*
 * Wraps the view model's mutual-friends click handler as a no-argument callback.
 */
package com.rentetor.rentetor.ui.user_details

internal class MutualFriendsClickedReference(private val model: UserDetailsViewModel) : () -> Unit {
  override fun invoke() {
    model.mutualFriendsClicked()
  }
}
