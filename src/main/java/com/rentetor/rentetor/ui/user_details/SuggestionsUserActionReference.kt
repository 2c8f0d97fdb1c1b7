/*
 * Adapts the view model's suggestions action handler to a two-argument function type, passing the
 * chosen relation button action and the affected user through unchanged.
 */
package com.rentetor.rentetor.ui.user_details

import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.ui._utils.UserItemRelationButton

internal class SuggestionsUserActionReference(private val model: UserDetailsViewModel) : (UserItemRelationButton.Action, UserWithRelation) -> Unit {
  override fun invoke(action: UserItemRelationButton.Action, userWithRelation: UserWithRelation) {
    model.suggestionsUserActionClicked(action, userWithRelation)
  }
}
