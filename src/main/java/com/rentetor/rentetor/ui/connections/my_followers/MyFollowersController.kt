/*
 * Renders the followers screen as an Epoxy list. The view sets state, isSearching and
 * userActionLoadingUserId. buildModels reads these values and emits a top placeholder row,
 * followed by the rows for the current FollowersState. Clicks go back out through the constructor
 * lambdas, so the controller only maps state to rows and holds no other logic.
 */
package com.rentetor.rentetor.ui.connections.my_followers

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

class MyFollowersController(
    private val resourceProvider: ResourceProvider,
    private val retry: () -> Unit,
    private val userClicked: (UserWithRelation) -> Unit,
    private val userActionClicked: (UserItemRelationButton.Action, UserWithRelation) -> Unit,
    private val emptyStateActionClicked: () -> Unit
) : EpoxyController(EpoxyAsyncUtil.getAsyncBackgroundHandler(), EpoxyAsyncUtil.getAsyncBackgroundHandler()) {

    var state: MyFollowersContract.ViewState.FollowersState by EpoxyModelProperty {
        MyFollowersContract.ViewState.FollowersState.Loading
    }

    /**
     * When true, Results are rendered without the letter headers.
     */
    var isSearching: Boolean by EpoxyModelProperty {
        false
    }

    /**
     * Compared with each row's user id, so only the matching row shows its primary action as
     * loading.
     */
    var userActionLoadingUserId: Long? by EpoxyModelProperty {
        null
    }

    override fun buildModels() {
        // Copied into a local val because a delegated property cannot be smart cast, and the
        // Results branch needs the smart cast to read list.
        val state: MyFollowersContract.ViewState.FollowersState = this.state

        // Emitted first in every state, always with the same id.
        dummyHeaderForKeepingScrollOnTop {
            id("dummyHeaderForKeepingScrollOnTop")
        }
        when (state) {

            MyFollowersContract.ViewState.FollowersState.Loading -> {
                loadingEpoxyModel {
                    id("myFollowersFriendsLoading")
                }
            }

            MyFollowersContract.ViewState.FollowersState.EmptyState -> {
                emptyStateView {
                    id("myFollowersFriendsEmptyState")
                    image(R.drawable.ic_friends_list_empty_state)
                    viewHeight(R.dimen.empty_state_default_size)
                    subtitleText(R.string.user_my_connections_list_followers_empty_state_message)
                    buttonText(R.string.user_my_connections_list_followers_empty_state_button)
                    actionButtonOnClick {
                        emptyStateActionClicked.invoke()
                    }
                }
            }

            // Uses a different id from EmptyState, so Epoxy treats a switch between the two as
            // different rows.
            MyFollowersContract.ViewState.FollowersState.Error -> {
                emptyStateView {
                    id("myFollowersFriendsError")
                    image(R.drawable.empty_state_no_connection)
                    imageSize(R.dimen.empty_state_default_image_size)
                    subtitleText(resourceProvider.getString(R.string.generic_list_error_title))
                    buttonText(resourceProvider.getString(R.string.generic_retry))
                    actionButtonOnClick { retry.invoke() }
                }
            }

            // Unlike the other empty states, no action button is set here.
            MyFollowersContract.ViewState.FollowersState.NoSearchResults -> {
                emptyStateView {
                    id("noResultsEmptyState")
                    image(R.drawable.ic_no_results_found)
                    subtitleText(R.string.friends_empty_search_result)
                }
            }

            is MyFollowersContract.ViewState.FollowersState.Results -> {
                val followers = state.list

                // Groups rows by the lowercased first character of usernameASCII, and groupBy
                // keeps the order in which keys are first seen. For example, bob, Anna, ben gives
                // group b with bob and ben, then group a with Anna. An empty username gives a null
                // key.
                followers
                    .groupBy { it.user.usernameASCII.firstOrNull()?.toLowerCase() }
                    .forEach { (initialLetter, connections) ->

                        // don't show group headers while searching
                        if (!isSearching) {
                            textRowView {
                                id(initialLetter.toString().orNull() ?: "…")
                                // Shows the letter in uppercase, so key a displays "A". A null key
                                // displays "…".
                                text(initialLetter?.toUpperCase()?.toString() ?: "…")
                                textAppearance(R.style.TitleUserName)
                            }
                        }

                        connections.forEach { userWithRelation ->
                            userItem {
                                val (user, relation) = userWithRelation
                                // Rows are keyed by user id, so Epoxy can match a user's row
                                // across rebuilds.
                                id(user.id)
                                user(user)
                                relation(relation)
                                primaryActionClicked { action ->
                                    userActionClicked(action, userWithRelation)
                                }
                                // When nothing is loading, the safe call yields null and == true
                                // turns that into false. For example, a loading id of 7 marks only
                                // the row for user 7 as loading.
                                isPrimaryActionLoading(userActionLoadingUserId?.equals(user.id) == true)
                                userClicked { userClicked(userWithRelation) }
                            }
                        }
                    }
            }
        }
    }
}
