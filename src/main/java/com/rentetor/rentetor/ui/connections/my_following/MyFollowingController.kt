/*
 * Renders the following list with Epoxy, and both model building and diffing run on Epoxy's async
 * background handler. The owner sets state, isSearching and unfollowUserLoadingId. buildModels
 * turns the current FollowingState into one of four things: a loading row, an empty or error view
 * with an action button, a no-results view, or user rows grouped by initial. Clicks are not
 * handled here; each is forwarded to one of the constructor callbacks.
 */
package com.rentetor.rentetor.ui.connections.my_following

import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.EpoxyController
import com.rentetor.rentetor.R
import com.rentetor.rentetor.data.ResourceProvider
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.extensions.orNull
import com.rentetor.rentetor.ui._utils.UserItemRelationButton
import com.rentetor.rentetor.views.EpoxyModelProperty
import com.rentetor.rentetor.views.dummyHeaderForKeepingScrollOnTop
import com.rentetor.rentetor.views.emptyStateView
import com.rentetor.rentetor.views.loadingEpoxyModel
import com.rentetor.rentetor.views.textRowView
import com.rentetor.rentetor.views.userItem

class MyFollowingController(
    private val resourceProvider: ResourceProvider,
    private val retry: () -> Unit,
    private val userClicked: (UserWithRelation) -> Unit,
    private val unfollowClicked: (UserWithRelation) -> Unit,
    private val emptyStateActionClicked: () -> Unit
) : EpoxyController(EpoxyAsyncUtil.getAsyncBackgroundHandler(), EpoxyAsyncUtil.getAsyncBackgroundHandler()) {

    /**
     * Starts as Loading, so the first build shows the loading model before any state is set.
     */
    var state: MyFollowingContract.ViewState.FollowingState by EpoxyModelProperty { MyFollowingContract.ViewState.FollowingState.Loading }
    var isSearching: Boolean by EpoxyModelProperty { false }
    /**
     * Id of the user whose row shows a loading primary action; null marks no row.
     */
    var unfollowUserLoadingId: Long? by EpoxyModelProperty { null }

    override fun buildModels() {
        // Copied into a local because a delegated var cannot be smart-cast, and the Results branch
        // needs state.list.
        val state = state

        dummyHeaderForKeepingScrollOnTop {
            id("dummyHeaderForKeepingScrollOnTop")
        }

        when (state) {
            MyFollowingContract.ViewState.FollowingState.Loading -> loadingEpoxyModel { id("followingLoading") }
            MyFollowingContract.ViewState.FollowingState.EmptyState -> {
                emptyStateView {
                    id("followingEmptyState")
                    image(R.drawable.ic_friends_list_empty_state)
                    viewHeight(R.dimen.empty_state_default_size)
                    subtitleText(R.string.user_my_connections_list_following_empty_state_message)
                    buttonText(resourceProvider.getString(R.string.user_my_connections_list_following_empty_state_button))
                    actionButtonOnClick { emptyStateActionClicked() }
                }
            }
            MyFollowingContract.ViewState.FollowingState.Error -> {
                emptyStateView {
                    id("followingError")
                    image(R.drawable.empty_state_no_connection)
                    imageSize(R.dimen.empty_state_default_image_size)
                    subtitleText(resourceProvider.getString(R.string.generic_list_error_title))
                    buttonText(resourceProvider.getString(R.string.generic_retry))
                    actionButtonOnClick { retry() }
                }
            }
            MyFollowingContract.ViewState.FollowingState.NoSearchResults -> {
                emptyStateView {
                    id("noResultsEmptyState")
                    image(R.drawable.ic_no_results_found)
                    subtitleText(R.string.friends_empty_search_result)
                }
            }
            is MyFollowingContract.ViewState.FollowingState.Results -> {
                val list = state.list

                // Group users by the lowercased first character of their ASCII username
                val groupedUsers = list.groupBy { it.user.usernameASCII.firstOrNull()?.toLowerCase() }
                // groupBy keeps the order in which each first character first appears in the list,
                // so sections follow the incoming order and are not sorted here. Users with an
                // empty username fall under a null key.
                for ((index, entry) in groupedUsers) {
                    // Section headers are hidden while searching, which leaves a flat list of
                    // matches.
                    if (!isSearching) {
                        textRowView {
                            id(index.toString().orNull() ?: "…")
                            // A null key, which comes from an empty username, is shown as an
                            // ellipsis header.
                            text((index?.toUpperCase() ?: "…").toString())
                            textAppearance(R.style.TitleUserName)
                        }
                    }
                    for (userWithRelation in entry) {
                        val (user, relation) = userWithRelation
                        userItem {
                            id(user.id)
                            user(user)
                            relation(relation)
                            primaryAction(UserItemRelationButton.Action.Unfollow)
                            // Only the row whose user id equals unfollowUserLoadingId shows
                            // loading; for example, 42 marks just user 42's row, and null matches
                            // none.
                            isPrimaryActionLoading(unfollowUserLoadingId == user.id)
                            // Qualified with the controller label because, inside the builder
                            // block, userClicked and unfollowClicked would resolve to the model's
                            // own setters.
                            primaryActionClicked { this@MyFollowingController.unfollowClicked(userWithRelation) }
                            userClicked { this@MyFollowingController.userClicked(userWithRelation) }
                        }
                    }
                }
            }
        }
    }
}
