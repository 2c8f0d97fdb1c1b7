/*
 * Builds the Epoxy list for a share sheet's friend picker. It shows one of three things: a loading
 * row, an empty state with an invite button, or friends grouped under letter headers. buildModels
 * reads the four properties declared through EpoxyModelProperty and chooses a branch from
 * contentState. Each friend row takes its checked state from selectedFriendsIds and sends clicks
 * to selectFriendClicked. The two constructor callbacks are the only way user actions leave this
 * controller.
 */
package com.rentetor.rentetor.ui.share

import android.content.Context
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.EpoxyController
import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.extensions.exhaustive
import com.rentetor.rentetor.views.EmptyStateViewModelBuilder
import com.rentetor.rentetor.views.EmptyStateViewModel_
import com.rentetor.rentetor.views.EpoxyModelProperty
import com.rentetor.rentetor.views.LoadingEpoxyModelModelBuilder
import com.rentetor.rentetor.views.LoadingEpoxyModelModel_
import com.rentetor.rentetor.views.SelectableFriendItemModelBuilder
import com.rentetor.rentetor.views.SelectableFriendItemModel_
import com.rentetor.rentetor.views.TextRowViewModelBuilder
import com.rentetor.rentetor.views.TextRowViewModel_

/**
 * Both Epoxy handlers are the async background handler, so model building and diffing run off the
 * main thread.
 */
class SelectableFriendController(
    private val context: Context,
    private val selectFriendClicked: (User) -> Unit,
    private val emptyStateInviteClicked: () -> Unit,
) : EpoxyController(EpoxyAsyncUtil.getAsyncBackgroundHandler(), EpoxyAsyncUtil.getAsyncBackgroundHandler()) {

    var friends: List<User> by EpoxyModelProperty { emptyList() }
    var selectedFriendsIds: List<Long> by EpoxyModelProperty { emptyList() }
    /**
     * In PRESENT this flag hides the letter headers, and with an empty friends list it adds the
     * no-results header.
     */
    var isSearching: Boolean by EpoxyModelProperty { false }
    var contentState: ShareBottomSheetDialogContract.ContentState by EpoxyModelProperty {
        ShareBottomSheetDialogContract.ContentState.LOADING
    }

    override fun buildModels() {
        when (contentState) {
            ShareBottomSheetDialogContract.ContentState.LOADING -> {
                val model = LoadingEpoxyModelModel_()
                (model as LoadingEpoxyModelModelBuilder).id("loading")
                add(model)
            }
            ShareBottomSheetDialogContract.ContentState.EMPTY -> {
                val model = EmptyStateViewModel_()
                with(model as EmptyStateViewModelBuilder) {
                    id("empty list state")
                    image(R.drawable.ic_friends_list_empty_state)
                    imageSize(R.dimen.empty_state_default_image_size)
                    subtitleText(context.resources.getText(R.string.friends_empty_state))
                    buttonText(R.string.friends_empty_state_button)
                    actionButtonOnClick { emptyStateInviteClicked() }
                }
                add(model)
            }
            ShareBottomSheetDialogContract.ContentState.PRESENT -> {
                // Empty search header config
                if (isSearching && friends.isEmpty()) {
                    // In PRESENT with no friends and no search, this block is skipped and nothing
                    // at all is added.
                    val model = EmptyStateViewModel_()
                    with(model as EmptyStateViewModelBuilder) {
                        id("EmptyHeader")
                        image(R.drawable.ic_no_results_found)
                        subtitleText(context.getString(R.string.friends_empty_search_result))
                    }
                    add(model)
                }
                // mutableMapOf keeps insertion order, so groups follow the first appearance of
                // each character rather than alphabetical order. For example, bob, anna, ben gives
                // group b (bob, ben) followed by group a (anna).
                val friendsMap = mutableMapOf<Char, MutableList<User>>()
                // Keys are lowercased, so "Bob" and "ben" both land under 'b'.
                friends.forEach { friend ->
                    val char = friend.usernameASCII.first().lowercaseChar()
                    friendsMap.getOrPut(char) { mutableListOf() }.add(friend)
                }
                friendsMap.onEach { (char, friendsList) ->
                    if (!isSearching) {
                        val model = TextRowViewModel_()
                        with(model as TextRowViewModelBuilder) {
                            // The header id is the lowercase character while the shown text is
                            // uppercased.
                            id(char.toString())
                            text(char.uppercaseChar().toString())
                            textAppearance(R.style.TitleUserName)
                        }
                        add(model)
                    }
                    friendsList.onEach { friend ->
                        val model = SelectableFriendItemModel_()
                        with(model as SelectableFriendItemModelBuilder) {
                            // The row id comes from friend.id, so Epoxy can match the same friend
                            // across rebuilds.
                            id(friend.id)
                            userId(friend.id)
                            avatarUrl(friend.avatarUrl)
                            username(friend.username)
                            isVerified(friend.isVerified)
                            description(
                                createDescription(
                                    favoritesCount = friend.favoritesCounter,
                                    friendsCount = friend.friendsCounter
                                )
                            )
                            // Selection is recomputed on every build by a list scan of
                            // selectedFriendsIds.
                            selected(selectedFriendsIds.contains(friend.id))
                            // The label is needed because inside this with-block,
                            // selectFriendClicked resolves to the builder's setter rather than the
                            // constructor callback.
                            selectFriendClicked { this@SelectableFriendController.selectFriendClicked(friend) }
                        }
                        add(model)
                    }
                }
            }
        }.exhaustive
    }

    /**
     * The plural form is chosen from the raw count, but only the displayed number is clamped. For
     * example, 12000 picks the plural for 12000 and prints 9999.
     */
    private fun createDescription(favoritesCount: Int, friendsCount: Int): String {
        // Counters outside 0..MAX_COUNTER_VALUE are shown as MAX_COUNTER_VALUE
        val favoritesPlurals =
            context.resources.getQuantityString(
                R.plurals.user_item_favorites_count,
                favoritesCount,
                if (favoritesCount in 0..MAX_COUNTER_VALUE) favoritesCount else MAX_COUNTER_VALUE
            )
        val friendsPlurals = context.resources.getQuantityString(
            R.plurals.user_item_friends_count,
            friendsCount,
            if (friendsCount in 0..MAX_COUNTER_VALUE) friendsCount else MAX_COUNTER_VALUE
        )
        // The two counter texts are joined with three spaces.
        return "$favoritesPlurals   $friendsPlurals"
    }

    private companion object {
        /**
         * This is the largest counter value printed as is.
         */
        const val MAX_COUNTER_VALUE = 9999
    }
}
