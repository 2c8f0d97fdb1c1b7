/*
 * Wraps the view model's suggestions-invite click handler as a no-argument callback.
 */
package com.rentetor.rentetor.ui.user_details

internal class SuggestionsInviteReference(private val model: UserDetailsViewModel) : () -> Unit {
  override fun invoke() {
    model.suggestionsInviteClicked()
  }
}
