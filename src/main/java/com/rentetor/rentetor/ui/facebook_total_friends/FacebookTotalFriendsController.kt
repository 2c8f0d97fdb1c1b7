/*
 * Builds the Facebook friends list rows with Epoxy, with model building and diffing both on
 * Epoxy's async background handler. The two properties are the only inputs to buildModels. Row and
 * action-button clicks are forwarded to the two constructor callbacks with the row's
 * UserWithRelation.
 */
package com.rentetor.rentetor.ui.facebook_total_friends

import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.EpoxyController
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.views.EpoxyModelProperty
import com.rentetor.rentetor.views.dummyHeaderForKeepingScrollOnTop
import com.rentetor.rentetor.views.userItem

class FacebookTotalFriendsController(
    private val onUserClicked: (UserWithRelation) -> Unit,
    private val userActionClicked: (UserWithRelation) -> Unit,
) :
    EpoxyController(
        EpoxyAsyncUtil.getAsyncBackgroundHandler(),
        EpoxyAsyncUtil.getAsyncBackgroundHandler()
    ) {

    var matchedFacebookContact: List<UserWithRelation> by EpoxyModelProperty { emptyList() }
    var userActionLoadingUserId: Long? by EpoxyModelProperty { null }

    /**
     * Emits the dummy header first, then a count header only when the list is non-empty, then one
     * row per user. An empty list therefore yields just the dummy header.
     */
    override fun buildModels() {
        dummyHeaderForKeepingScrollOnTop {
            id("dummyHeaderForKeepingScrollOnTop")
        }

        if (matchedFacebookContact.isNotEmpty()) {
            facebookFriendsHeader {
                id("facebookFriendsHeader")
                // The this@ qualifier is needed because inside the builder lambda `this` is the
                // model builder. For example, 3 matches shows 3.
                totalFacebookFriendsOnRentetor(this@FacebookTotalFriendsController.matchedFacebookContact.size)

            }
        }

        matchedFacebookContact.forEach { userWithRelation ->
            val (user, relation) = userWithRelation

            userItem {
                // User ids must be unique in the list, since Epoxy needs distinct model ids to
                // diff rows.
                id(user.id)
                user(user)
                relation(relation)
                // A row shows progress when its user id equals userActionLoadingUserId.
                isPrimaryActionLoading(user.id == userActionLoadingUserId)
                primaryActionClicked {
                    userActionClicked(userWithRelation)
                }
                userClicked {
                    onUserClicked(userWithRelation)
                }
            }
        }
    }
}
