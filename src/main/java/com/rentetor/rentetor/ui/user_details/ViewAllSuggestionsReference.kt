/*
 * Wraps the view model's view-all-suggestions click handler as a no-argument callback.
 */
package com.rentetor.rentetor.ui.user_details

internal class ViewAllSuggestionsReference(private val model: UserDetailsViewModel) : () -> Unit {
  override fun invoke() {
    model.viewAllSuggestionsClicked()
  }
}
