/*
 * Wraps the view model's back handler as a no-argument callback.
 */
package com.rentetor.rentetor.ui.user_details

internal class BackClickedReference(private val model: UserDetailsViewModel) : () -> Unit {
  override fun invoke() {
    model.backClicked()
  }
}
