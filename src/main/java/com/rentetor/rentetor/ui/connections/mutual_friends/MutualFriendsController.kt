/*
 * Renders the mutual friends list as Epoxy models driven by three properties held through
 * EpoxyModelProperty: the list state, whether a search is active, and which user's action is
 * loading. buildModels first emits a header model, then exactly one branch for the current state:
 * a spinner, an empty view naming the friend, an error view with retry, a no-results view, or user
 * rows grouped by first letter. Row taps and action-button taps are forwarded unchanged to the
 * constructor callbacks, so this class holds no logic beyond layout.
 */
package com.rentetor.rentetor.ui.connections.mutual_friends

import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.EpoxyController
import com.rentetor.rentetor.R
import com.rentetor.rentetor.data.ResourceProvider
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.extensions.orNull
import com.rentetor.rentetor.ui._utils.UserItemRelationButton
import com.rentetor.rentetor.ui.connections.mutual_friends.MutualFriendsContract.ViewState.MutualFriendsState
import com.rentetor.rentetor.views.EpoxyModelProperty
import com.rentetor.rentetor.views.dummyHeaderForKeepingScrollOnTop
import com.rentetor.rentetor.views.emptyStateView
import com.rentetor.rentetor.views.loadingEpoxyModel
import com.rentetor.rentetor.views.textRowView
import com.rentetor.rentetor.views.userItem

/**
 * Both the model-building and diffing handlers are Epoxy's async background handler, so
 * buildModels runs off the main thread.
 */
class MutualFriendsController(
    private val resourceProvider: ResourceProvider,
    private val friendsUser: User,
    private val retry: () -> Unit,
    val userClicked: (userWithRelation: UserWithRelation) -> Unit,
    val userActionClicked: (action: UserItemRelationButton.Action, userWithRelation: UserWithRelation) -> Unit
) : EpoxyController(
    EpoxyAsyncUtil.getAsyncBackgroundHandler(),
    EpoxyAsyncUtil.getAsyncBackgroundHandler()
) {

    /**
     * Starts as Loading, so the spinner shows until a real state is assigned.
     */
    var state: MutualFriendsState by EpoxyModelProperty { MutualFriendsState.Loading }

    var isSearching: Boolean by EpoxyModelProperty { false }

    var userActionLoadingUserId: Long? by EpoxyModelProperty { null }

    override fun buildModels() {
        // Read once so every branch below checks the same snapshot, even if the property is
        // reassigned during a background build.
        val list = state

        // Emitted before every branch, so the built list always has at least this model.
        dummyHeaderForKeepingScrollOnTop {
            id("dummyHeaderForKeepingScrollOnTop")
        }

        when {
            // The singleton states are matched by equality, while Results carries data and needs a
            // type check.
            list == MutualFriendsState.Loading -> {
                loadingEpoxyModel {
                    id("friendMutualFriendsLoading")
                }
            }
            list == MutualFriendsState.EmptyState -> {
                emptyStateView {
                    id("friendMutualFriendsEmptyState")
                    image(R.drawable.ic_friends_list_empty_state)
                    viewHeight(R.dimen.empty_state_default_size)
                    subtitleText(
                        R.string.user_connections_list_mutual_empty_state_message,
                        friendsUser.username
                    )
                }
            }
            list == MutualFriendsState.Error -> {
                emptyStateView {
                    id("friendMutualFriendsError")
                    image(R.drawable.empty_state_no_connection)
                    imageSize(R.dimen.empty_state_default_image_size)
                    subtitleText(resourceProvider.getString(R.string.generic_list_error_title))
                    buttonText(resourceProvider.getString(R.string.generic_retry))
                    actionButtonOnClick {
                        retry()
                    }
                }
            }
            list == MutualFriendsState.NoSearchResults -> {
                emptyStateView {
                    id("noResultsEmptyState")
                    image(R.drawable.ic_no_results_found)
                    subtitleText(R.string.friends_empty_search_result)
                }
            }
            list is MutualFriendsState.Results -> {
                // Group users by the lowercase first letter of their ASCII username
                list.list.groupBy { it.user.usernameASCII.firstOrNull()?.lowercaseChar() }
                    .forEach { map ->
                        val letter: Char? = map.key
                        // While searching, letter headers are dropped and only the matching rows
                        // are shown.
                        if (!isSearching) {
                            // Key 'a' gives header text "A"; the null key falls back to "…".
                            val text = letter?.uppercaseChar()?.toString() ?: "…"
                            textRowView {
                                // The id comes from the group key, so a group's header keeps the
                                // same id across rebuilds.
                                id(letter.toString().orNull() ?: "…")
                                text(text)
                                textAppearance(R.style.TitleUserName)
                            }
                        }

                        map.value
                            .forEach { userWithRelation: UserWithRelation ->
                                val (user, relation) = userWithRelation
                                userItem {
                                    // The user id as model id lets Epoxy diff each row across
                                    // state changes instead of rebuilding it.
                                    id(user.id)
                                    user(user)
                                    relation(relation)

                                    userClicked {
                                        this@MutualFriendsController.userClicked(userWithRelation)
                                    }

                                    // Compared per row, so only the row whose user id matches
                                    // shows loading; null leaves every row idle.
                                    val loadingUserId = userActionLoadingUserId
                                    isPrimaryActionLoading(
                                        loadingUserId != null &&
                                            user.id == loadingUserId
                                    )

                                    // The row passes back the action its button chose, paired with
                                    // the full userWithRelation for that row.
                                    primaryActionClicked { action: UserItemRelationButton.Action ->
                                        userActionClicked(action, userWithRelation)
                                    }
                                }
                            }
                    }
            }
        }
    }
}
