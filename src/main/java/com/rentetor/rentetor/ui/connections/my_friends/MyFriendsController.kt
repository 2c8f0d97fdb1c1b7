/*
 * Builds the Epoxy list for the My Friends screen from four properties that the screen sets:
 * content state, friends, the removal in progress and search mode. Model building and diffing both
 * run on Epoxy's async background handler, passed twice to the superclass. buildModels emits
 * models for exactly one branch per contentState. Row and button clicks are forwarded to the
 * lambdas given to the constructor, so the controller holds no logic of its own beyond layout.
 */
package com.rentetor.rentetor.ui.connections.my_friends

import android.content.Context
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.EpoxyController
import com.rentetor.rentetor.R
import com.rentetor.rentetor.data.ResourceProvider
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.extensions.orNull
import com.rentetor.rentetor.ui._utils.UserItemRelationButton
import com.rentetor.rentetor.views.EmptyStateViewModel_
import com.rentetor.rentetor.views.EpoxyModelProperty
import com.rentetor.rentetor.views.LoadingEpoxyModelModel_
import com.rentetor.rentetor.views.TextRowViewModel_
import com.rentetor.rentetor.views.UserItemModel_

class MyFriendsController(
    context: Context,
    private val friendClicked: (UserWithRelation) -> Unit,
    private val removeFriendClicked: (UserWithRelation) -> Unit,
    private val emptyStateInviteClicked: () -> Unit,
    private val resourceProvider: ResourceProvider,
) : EpoxyController(
    EpoxyAsyncUtil.getAsyncBackgroundHandler(), EpoxyAsyncUtil.getAsyncBackgroundHandler()
) {
    /**
     * Kept as a field because the NO_RESULTS branch resolves its subtitle string through it.
     */
    private val context: Context = context

    /**
     * Starts as LOADING, so the list shows the spinner until a real state is assigned.
     */
    var contentState: MyFriendsContract.ContentState by EpoxyModelProperty<MyFriendsContract.ContentState> { MyFriendsContract.ContentState.LOADING }
    var friends: List<UserWithRelation.Friend> by EpoxyModelProperty<List<UserWithRelation.Friend>> { emptyList() }
    var removeFriendLoadingId: Long? by EpoxyModelProperty<Long?> { null }
    /**
     * When true, the letter section headers are left out and only user rows are built.
     */
    var isSearching: Boolean by EpoxyModelProperty<Boolean> { false }

    override fun buildModels() {
        when (contentState) {
            MyFriendsContract.ContentState.PRESENT -> {
                // Sections keyed by the lowercase first letter of the username
                friends.groupBy { it.user.usernameASCII.firstOrNull()?.lowercaseChar() }
                    .forEach { (key, list) ->
                        if (isSearching.not()) {
                            // One header per group. For the usernames "bob", "Ann" and "ben",
                            // groupBy yields 'b' then 'a'. It keeps the order of first occurrence,
                            // so this gives headers "B" and "A", with both b users under "B". A
                            // blank usernameASCII gives a null key, and the header text falls back
                            // to "…".
                            TextRowViewModel_()
                                .id(key.toString().orNull() ?: "…")
                                .text(key?.uppercaseChar()?.toString() ?: "…")
                                .textAppearance(R.style.TitleUserName)
                                .addTo(this)
                        }
                        // Each row's Epoxy id is user.id. A user appearing twice in friends would
                        // therefore produce two models with the same id.
                        list.forEach { userWithRelation ->
                            val user = userWithRelation.user
                            val relation = userWithRelation.relation
                            UserItemModel_()
                                .id(user.id)
                                .user(user)
                                .relation(relation)
                                .isPrimaryActionLoading(removeFriendLoadingId == user.id)
                                .primaryAction(UserItemRelationButton.Action.RemoveFriend)
                                .primaryActionClicked { removeFriendClicked(userWithRelation) }
                                .userClicked { friendClicked(userWithRelation) }
                                .addTo(this)
                        }
                    }
            }
            MyFriendsContract.ContentState.NO_RESULTS -> {
                // Shown when a search matches nothing. It uses a fixed id and the no-results
                // image, without the button that the EMPTY state has.
                EmptyStateViewModel_()
                    .id("EmptyHeader")
                    .image(R.drawable.ic_no_results_found)
                    .subtitleText(context.getString(R.string.friends_empty_search_result))
                    .addTo(this)
            }
            MyFriendsContract.ContentState.LOADING -> {
                LoadingEpoxyModelModel_()
                    .id("myFriendsLoading")
                    .addTo(this)
            }
            MyFriendsContract.ContentState.EMPTY -> {
                // Shown when there are no friends at all. Its button invokes
                // emptyStateInviteClicked and does not touch any controller state.
                EmptyStateViewModel_()
                    .id("empty list state")
                    .image(R.drawable.ic_friends_list_empty_state)
                    .imageSize(R.dimen.empty_state_default_image_size)
                    .viewHeight(R.dimen.empty_state_default_size)
                    .subtitleText(R.string.user_my_connections_list_friends_empty_state_message)
                    .buttonText(R.string.user_my_connections_list_friends_empty_state_button)
                    .actionButtonOnClick { emptyStateInviteClicked() }
                    .addTo(this)
            }
        }
    }
}
