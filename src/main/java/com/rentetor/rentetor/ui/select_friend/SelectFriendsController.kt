/*
 * Builds the friend picker as an Epoxy model list. While isSearching is true, it shows only a
 * loading row. Otherwise friends appear in letter sections, each a header row followed by one user
 * row per friend. Tapping a user row passes that User to the friendClicked callback supplied by
 * the owner.
 */
package com.rentetor.rentetor.ui.select_friend

import android.content.Context
import com.airbnb.epoxy.EpoxyController
import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserRelation
import com.rentetor.rentetor.views.EpoxyModelProperty
import com.rentetor.rentetor.views.LoadingEpoxyModelModel_
import com.rentetor.rentetor.views.TextRowViewModel_
import com.rentetor.rentetor.views.UserItemModel_

class SelectFriendsController(
        private val context: Context,
        private val friendClicked: (User) -> Unit
) : EpoxyController() {

    var friends: List<User> by EpoxyModelProperty { emptyList<User>() }

    var isSearching: Boolean by EpoxyModelProperty { false }

    override fun buildModels() {

        if (isSearching) {
            add(LoadingEpoxyModelModel_().apply {
                id("globalSearchDataLoading")
            })
        } else {

            // An empty list still falls through to the grouping below, which adds nothing, so this
            // message row is then the only model.
            if (friends.isEmpty())
                add(TextRowViewModel_().apply {
                    id("EmptyHeader")
                    text(context.getString(R.string.friends_empty_search_result))
                    textAppearance(R.style.EmptySearchTextStyle)
                })

            // Friends grouped by the lowercased first letter of their ASCII username
            friends.groupBy { it.usernameASCII.first().toLowerCase() }
                    .forEach {
                        if (!isSearching)
                            add(TextRowViewModel_().apply {
                                // Sections keep the order in which their first user appears in
                                // friends, not alphabetical order. For example, alice, Bob, anna
                                // gives header A with id a holding alice and anna, then header B
                                // with id b holding Bob.
                                id(it.key.toString())
                                text(it.key.toUpperCase().toString())
                                textAppearance(R.style.TitleUserName)
                            })

                        it.value.forEach { user ->
                            add(UserItemModel_().apply {
                                id(user.id)
                                user(user)
                                relation(UserRelation.Friend(false, false))
                                userClicked { this@SelectFriendsController.friendClicked(user) }
                            })
                        }
                    }
        }
    }
}
