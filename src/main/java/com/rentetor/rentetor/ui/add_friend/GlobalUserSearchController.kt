/*
 * Builds the add-friend search list as Epoxy models from five properties: the searched users with
 * their relation, the recently searched users, a loading flag, which result set to show, and the
 * id of the user whose action is running. Each build adds a header, then either one loading model
 * or, by resultsType, the searched or recent rows. Each of those sets has its own empty-state
 * model. Row clicks and primary-action clicks go to the three constructor callbacks.
 */
package com.rentetor.rentetor.ui.add_friend

import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.EpoxyController
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.ui._utils.UserItemRelationButton
import com.rentetor.rentetor.ui.add_friend.GlobalUserSearchContract.ViewState.ResultsType
import com.rentetor.rentetor.views.EpoxyModelProperty
import com.rentetor.rentetor.views.dummyHeaderForKeepingScrollOnTop
import com.rentetor.rentetor.views.loadingEpoxyModel
import com.rentetor.rentetor.views.userItem

class GlobalUserSearchController(
    private val onGlobalUserClicked: (UserWithRelation) -> Unit,
    private val onRecentUserClicked: (User) -> Unit,
    private val userActionClicked: (UserItemRelationButton.Action, UserWithRelation) -> Unit
) : EpoxyController(EpoxyAsyncUtil.getAsyncBackgroundHandler(), EpoxyAsyncUtil.getAsyncBackgroundHandler()) {
    var searchedUsers by EpoxyModelProperty { emptyList<UserWithRelation>() }
    var recentUsers by EpoxyModelProperty { emptyList<User>() }
    var isSearchLoading by EpoxyModelProperty { false }
    var resultsType by EpoxyModelProperty { ResultsType.DEFAULT_EMPTY }
    var userActionLoadingUserId by EpoxyModelProperty<Long?> { null }

    override fun buildModels() {
        // Added before every branch, including loading and the fall-through case, so it is always
        // the first model.
        dummyHeaderForKeepingScrollOnTop {
            id("dummyHeaderForKeepingScrollOnTop")
        }

        if (isSearchLoading) {
            loadingEpoxyModel {
                id("globalSearchDataLoading")
            }
            // Returning here hides any results while a search is loading, whatever resultsType
            // says.
            return
        }

        when(resultsType) {
            ResultsType.SEARCHED_USERS -> {
                if (searchedUsers.isEmpty()) {
                    globalUserSearchEmptyResult {
                        id("globalUserSearchEmptyResult")
                    }
                } else {
                    searchedUsers.forEach { userWithRelation ->
                        val (user, relation) = userWithRelation
                        userItem {
                            id(user.id)
                            user(user)
                            relation(relation)
                            primaryActionClicked { userActionClicked(it, userWithRelation) }
                            // Only the row whose id matches shows a loading action; for example,
                            // 42 marks just user 42's row.
                            isPrimaryActionLoading(userActionLoadingUserId == user.id)
                            userClicked { onGlobalUserClicked(userWithRelation) }
                        }
                    }
                }
            }
            ResultsType.RECENT_SEARCHED_USERS -> {
                if (recentUsers.isEmpty()) {
                    recentUserSearchEmptyResult {
                        id("recentUserSearchEmptyResult")
                    }
                } else {
                    recentUserSearchHeader {
                        id("recentUserSearchHeader")
                    }
                    recentUsers.forEach {
                        recentUserSearch {
                            id(it.id)
                            user(it)
                            // Passes the callback itself, so a click reports a plain User with no
                            // relation.
                            onRecentUserClicked(onRecentUserClicked)
                        }
                    }
                }
            }
            else -> Unit
        }
    }
}
