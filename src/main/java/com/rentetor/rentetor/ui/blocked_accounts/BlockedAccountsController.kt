/*
 * Builds the blocked-accounts list from two delegated properties: the list state and the id of the
 * user whose primary action is in progress. buildModels reads both and emits a header, then either
 * user rows, an empty-state view or an error view. Both Epoxy handlers come from EpoxyAsyncUtil's
 * background handler, so model building and diffing run off the main thread. Row taps, action taps
 * and retry taps go back through the three constructor callbacks.
 */
package com.rentetor.rentetor.ui.blocked_accounts

import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.EpoxyController
import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.UserRelation
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.ui._utils.UserItemRelationButton
import com.rentetor.rentetor.ui.blocked_accounts.BlockedAccountsContract.ViewState.ListState
import com.rentetor.rentetor.views.DummyHeaderForKeepingScrollOnTopBuilder
import com.rentetor.rentetor.views.DummyHeaderForKeepingScrollOnTop_
import com.rentetor.rentetor.views.EmptyStateViewModelBuilder
import com.rentetor.rentetor.views.EmptyStateViewModel_
import com.rentetor.rentetor.views.EpoxyModelProperty
import com.rentetor.rentetor.views.UserItemModelBuilder
import com.rentetor.rentetor.views.UserItemModel_

class BlockedAccountsController(
  private val userClicked: (UserWithRelation) -> Unit,
  private val userActionClicked: (UserWithRelation) -> Unit,
  private val retryRequestClicked: () -> Unit
) : EpoxyController(EpoxyAsyncUtil.getAsyncBackgroundHandler(), EpoxyAsyncUtil.getAsyncBackgroundHandler()) {

  /**
   * Starts as loading with null results, so the first build shows only the header.
   */
  var listState: ListState by EpoxyModelProperty<ListState> { ListState.LoadingList(null) }

  /**
   * Checked against each row's user id. Null means no row shows a loading action.
   */
  var userActionLoadingUserId: Long? by EpoxyModelProperty<Long?> { null }

  override fun buildModels() {
    // Added before the when, so it is present in every state with the same fixed id.
    val header = DummyHeaderForKeepingScrollOnTop_()
    val headerBuilder: DummyHeaderForKeepingScrollOnTopBuilder = header
    headerBuilder.id("dummyHeaderForKeepingScrollOnTop")
    add(header)

    when (val state = listState) {
      is ListState.LoadingList -> {
        // While loading, earlier results are still listed if present. Null results leave only the
        // header.
        state.results?.forEach { userWithRelation ->
          val (user, relation) = userWithRelation
          val model = UserItemModel_()
          val builder: UserItemModelBuilder = model
          // Keying the row on the user id lets Epoxy match the same user across loading and
          // results builds.
          builder.id(user.id)
          builder.relation(relation)
          builder.user(user)
          // Only a Blocked relation gets the Unblock button. Any other relation gets no primary
          // action.
          builder.primaryAction(
            when (relation) {
              is UserRelation.Blocked -> UserItemRelationButton.Action.Unblock
              else -> null
            }
          )
          // With userActionLoadingUserId = 42, only the row for user 42 shows its action as
          // loading.
          builder.isPrimaryActionLoading(user.id == userActionLoadingUserId)
          // The lambdas capture the whole UserWithRelation, so each callback receives both the
          // user and the relation.
          builder.primaryActionClicked { userActionClicked(userWithRelation) }
          builder.userClicked { userClicked(userWithRelation) }
          add(model)
        }
      }

      is ListState.Results -> {
        // Rows are built exactly as in the loading branch, so switching states keeps the same ids
        // and callbacks.
        state.results.forEach { userWithRelation ->
          val (user, relation) = userWithRelation
          val model = UserItemModel_()
          val builder: UserItemModelBuilder = model
          builder.id(user.id)
          builder.relation(relation)
          builder.user(user)
          builder.primaryAction(
            when (relation) {
              is UserRelation.Blocked -> UserItemRelationButton.Action.Unblock
              else -> null
            }
          )
          builder.isPrimaryActionLoading(user.id == userActionLoadingUserId)
          builder.primaryActionClicked { userActionClicked(userWithRelation) }
          builder.userClicked { userClicked(userWithRelation) }
          add(model)
        }
      }

      ListState.EmptyState -> {
        val model = EmptyStateViewModel_()
        val builder: EmptyStateViewModelBuilder = model
        // The empty view ("no results") and the error view ("error") have different ids, so Epoxy
        // treats them as different items.
        builder.id("no results")
        builder.image(R.drawable.empty_state_blocked_user)
        builder.subtitleText(R.string.blocked_accounts_empty_state_description)
        add(model)
      }

      is ListState.Error -> {
        val model = EmptyStateViewModel_()
        val builder: EmptyStateViewModelBuilder = model
        builder.id("error")
        builder.image(R.drawable.empty_state_no_connection)

        val errorMessage = state.error.errorMessage
        // A message carried by the error takes priority. Without one, the subtitle comes from the
        // string resource of the error's type.
        if (errorMessage != null) {
          builder.subtitleText(errorMessage)
        } else {
          builder.subtitleText(state.error.type.stringRes)
        }

        builder.buttonText(R.string.generic_retry)
        // Only the error view gets a retry button.
        builder.actionButtonOnClick { retryRequestClicked() }
        add(model)
      }
    }
  }
}
