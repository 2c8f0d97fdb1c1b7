/*
 * Shows one tab of users the viewer follows as an Epoxy list, built from a single listState value.
 * Callers assign listState, and buildModels turns it into a loading row, one row per user, an
 * error view, an empty-state view or a no-results view. Taps go out through the two constructor
 * callbacks, so the controller keeps no selection state of its own.
 */
package com.rentetor.rentetor.ui.map.filters.select_connection.tabs

import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.EpoxyController
import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.ui.map.filters.select_connection.SelectConnectionContract
import com.rentetor.rentetor.views.EpoxyModelProperty
import com.rentetor.rentetor.views.emptyStateView
import com.rentetor.rentetor.views.loadingEpoxyModel
import com.rentetor.rentetor.views.userItemSimple

/**
 * Both handlers given to EpoxyController are background handlers, so model building and diffing
 * run off the main thread.
 */
internal class SelectConnectionsFollowedTabController(
    private val userClicked: (UserWithRelation) -> Unit,
    private val emptyStateClicked: () -> Unit
) : EpoxyController(
    EpoxyAsyncUtil.getAsyncBackgroundHandler(),
    EpoxyAsyncUtil.getAsyncBackgroundHandler()
) {

    /**
     * The lambda supplies LoadingNoResults as the starting state, which holds until a caller
     * assigns another state.
     */
    var listState: SelectConnectionContract.ViewState.ListState by EpoxyModelProperty<SelectConnectionContract.ViewState.ListState> {
        SelectConnectionContract.ViewState.ListState.LoadingNoResults
    }

    override fun buildModels() {

        // Copying the delegated property into a local lets the when smart-cast to each subtype and
        // keeps one state for the whole build.
        when (val listState = listState) {
            is SelectConnectionContract.ViewState.ListState.LoadingNoResults -> {
                loadingEpoxyModel {
                    id("myFriendsLoading")
                }
            }
            is SelectConnectionContract.ViewState.ListState.Results -> {
                listState.results.forEach { userWithRelation ->
                    val uid = userWithRelation.user.id
                    userItemSimple {
                        // Epoxy diffs rows by id, so a user id repeated in results would give
                        // clashing ids.
                        id(uid)
                        user(userWithRelation.user)
                        // The whole UserWithRelation is handed back, not just the user.
                        userClicked { userClicked.invoke(userWithRelation) }
                    }
                }
            }
            is SelectConnectionContract.ViewState.ListState.Error -> {
                emptyStateView {
                    id("error")
                    image(R.drawable.empty_state_no_connection)
                    // A message carried by the error wins over the generic text tied to its type.
                    if (listState.error.errorMessage != null) {
                        subtitleText(listState.error.errorMessage)
                    } else {
                        subtitleText(listState.error.type.stringRes)
                    }
                    buttonText(R.string.generic_retry)
                }
            }
            SelectConnectionContract.ViewState.ListState.EmptyState -> {
                emptyStateView {
                    id("followingEmptyState")
                    image(R.drawable.ic_friends_list_empty_state)
                    viewHeight(R.dimen.empty_state_default_size)
                    subtitleText(R.string.user_my_connections_list_following_empty_state_message)
                    buttonText(R.string.user_my_connections_list_following_empty_state_button)
                    // Only this branch connects a button to emptyStateClicked; the no-results view
                    // below shows no button at all.
                    actionButtonOnClick { emptyStateClicked.invoke() }
                }
            }
            SelectConnectionContract.ViewState.ListState.NoResults -> {
                emptyStateView {
                    id("noResultsEmptyState")
                    image(R.drawable.ic_no_results_found)
                    subtitleText(R.string.friends_empty_search_result)
                }
            }
        }
    }
}
