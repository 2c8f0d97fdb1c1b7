/*
 * Turns the suggestion list into Epoxy models for the friends-suggestions screen. The owner sets
 * suggestions and the two loading ids. buildModels reads them and emits a fixed header, then one
 * row per user, choosing the row type by relation. Row clicks and action clicks go back through
 * the two constructor callbacks, together with the clicked UserWithRelation.
 */
package com.rentetor.rentetor.ui.friends_suggestions

import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.EpoxyController
import com.rentetor.rentetor.domain.model.UserRelation
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.ui._utils.UserItemRelationButton
import com.rentetor.rentetor.views.DummyHeaderForKeepingScrollOnTop_
import com.rentetor.rentetor.views.EpoxyModelProperty
import com.rentetor.rentetor.views.ExpandedUserItemModel_
import com.rentetor.rentetor.views.UserItemModel_

/**
 * Both model building and diffing run on Epoxy's async background handler, so buildModels must not
 * touch views or state that belongs only to the main thread.
 */
class FriendsSuggestionsController(
    private val userClicked: (UserWithRelation) -> Unit,
    private val userActionClicked: (UserItemRelationButton.Action, UserWithRelation) -> Unit
) : EpoxyController(
    EpoxyAsyncUtil.getAsyncBackgroundHandler(),
    EpoxyAsyncUtil.getAsyncBackgroundHandler()
) {

    var suggestions : List<UserWithRelation> by EpoxyModelProperty(default = { emptyList() })
    var userActionLoadingUserId: Long? by EpoxyModelProperty(default = { null })
    var secondaryUserActionLoadingUserId: Long? by EpoxyModelProperty(default = { null })

    override fun buildModels() {
        // Always added first with a constant id, so even an empty suggestion list yields one
        // model.
        DummyHeaderForKeepingScrollOnTop_()
            .id("dummyHeaderForKeepingScrollOnTop")
            .addTo(this)

        suggestions.forEach { suggestedUser ->
            val (userInfo, userRelation) = suggestedUser

            // Users with any relation get the compact row. Unrelated users get the expanded row,
            // which also offers DismissSuggestion as a secondary action.
            if (userRelation !is UserRelation.Unrelated) {
                // Model ids come from the user id, so each user should appear only once in
                // suggestions. A row shows loading only when its id equals the loading id: if 42
                // is loading, only user 42's row is marked.
                UserItemModel_()
                    .id(userInfo.id)
                    .user(userInfo)
                    .relation(userRelation)
                    .isPrimaryActionLoading(userActionLoadingUserId != null && userInfo.id == userActionLoadingUserId)
                    .primaryActionClicked { userAction -> userActionClicked(userAction, suggestedUser) }
                    .userClicked { userClicked(suggestedUser) }
                    .addTo(this)
            } else {
                ExpandedUserItemModel_()
                    .id(userInfo.id)
                    .user(userInfo)
                    .relation(userRelation)
                    .isPrimaryActionLoading(userActionLoadingUserId != null && userInfo.id == userActionLoadingUserId)
                    .primaryActionClicked { userAction -> userActionClicked(userAction, suggestedUser) }
                    .secondaryAction(UserItemRelationButton.Action.DismissSuggestion)
                    .isSecondaryActionLoading(secondaryUserActionLoadingUserId != null && userInfo.id == secondaryUserActionLoadingUserId)
                    .secondaryActionClicked { userAction -> userActionClicked(userAction, suggestedUser) }
                    .userClicked { userClicked(suggestedUser) }
                    .addTo(this)
            }
        }
    }
}
