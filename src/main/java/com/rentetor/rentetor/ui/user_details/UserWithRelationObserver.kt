/*
 * Keeps the profile toolbar in step with the observed user and relation. Each change first
 * replaces the toolbar's action click handler and then gives the toolbar the new user. The handler
 * picks one view model call based on the relation and the user's type.
 */
package com.rentetor.rentetor.ui.user_details

import androidx.lifecycle.Observer
import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.UserRelation
import com.rentetor.rentetor.domain.model.UserType
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.ui._utils.UserItemRelationButton
import com.rentetor.rentetor.views.ProfileCollapsingUserToolbar

internal class UserWithRelationObserver(private val fragment: UserDetailsFragment) : Observer<UserWithRelation> {
  override fun onChanged(userWithRelation: UserWithRelation) {
    val (user, relation) = userWithRelation
    // view!! throws if the observer fires while the fragment has no view.
    fragment.view!!.findViewById<ProfileCollapsingUserToolbar>(R.id.appbar)
      .userActionClicked = {
        when {
          relation is UserRelation.Blocked -> fragment.viewModel.unblockUserClicked()
          relation is UserRelation.Friend -> fragment.viewModel.userOptionsClicked()
          relation is UserRelation.Unrelated && user.type == UserType.PRIVATE -> fragment.viewModel.addFriendClicked()
          relation !is UserRelation.Friend && user.type == UserType.PUBLIC && !relation.isFollowed -> {
            fragment.viewModel.userRelationOptionChosen(UserItemRelationButton.Action.Follow)
          }
          relation !is UserRelation.Friend && user.type == UserType.PUBLIC && relation.isFollowed -> fragment.viewModel.userOptionsClicked()
          // Only users that are not PUBLIC reach this branch and the OutgoingRequest branch,
          // because the follow branches above catch public users who are not friends.
          relation is UserRelation.IncomingRequest -> {
            fragment.viewModel.userRelationOptionChosen(
              UserItemRelationButton.Action.Accept
            )
          }
          relation is UserRelation.OutgoingRequest -> fragment.viewModel.cancelFriendRequestClicked()
          else -> throw UnsupportedOperationException()
        }
      }

    fragment.view!!.findViewById<ProfileCollapsingUserToolbar>(R.id.appbar)
      .userWithRelation = userWithRelation
  }
}
