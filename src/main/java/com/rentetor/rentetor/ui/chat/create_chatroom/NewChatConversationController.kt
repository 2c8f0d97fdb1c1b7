/*
 * Builds the Epoxy list for the new-chat screen from four properties: users, already-present ids,
 * mode and selected ids. buildModels emits a header, then an optional create-group row, then one
 * row per user. Row clicks are passed to the two constructor lambdas.
 */
package com.rentetor.rentetor.ui.chat.create_chatroom

import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.EpoxyController
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.views.EpoxyModelProperty
import com.rentetor.rentetor.views.createChatNewGroup
import com.rentetor.rentetor.views.createChatUserItem
import com.rentetor.rentetor.views.dummyHeaderForKeepingScrollOnTop

internal class NewChatConversationController(
    private val friendClicked: (User) -> Unit,
    private val createNewGroupClicked: () -> Unit
) : EpoxyController(EpoxyAsyncUtil.getAsyncBackgroundHandler(), EpoxyAsyncUtil.getAsyncBackgroundHandler()) {

    var users: List<User> by EpoxyModelProperty { emptyList() }
    var alreadyPresentUsers: List<Long> by EpoxyModelProperty { emptyList() }
    var mode: NewChatConversationContract.ViewState.Mode by EpoxyModelProperty { NewChatConversationContract.ViewState.Mode.SINGLE }
    var selectedUserIds by EpoxyModelProperty { emptySet<Long>() }

    override fun buildModels() {
        dummyHeaderForKeepingScrollOnTop {
            id("dummyHeaderForKeepingScrollOnTop")
        }

        // The create-group row appears only when there are users and the mode is SINGLE. An empty
        // list or GROUP mode leaves it out.
        if (users.isNotEmpty()) {
            if (mode == NewChatConversationContract.ViewState.Mode.SINGLE) {
                createChatNewGroup {
                    id("createChatNewGroup")
                    onClick {
                        createNewGroupClicked()
                    }
                }
            }
        }

        users.forEach { user ->
            createChatUserItem {
                // The user id serves as the model id, so Epoxy's diffing can match rows across
                // rebuilds.
                id(user.id)
                user(user)
                userClicked { friendClicked(user) }
                isSelectable(mode == NewChatConversationContract.ViewState.Mode.GROUP)
                // An already-present user shows as selected even if absent from selectedUserIds.
                // For example, id 7 in alreadyPresentUsers gives isSelected true and isDisabled
                // true.
                isSelected(user.id in selectedUserIds || user.id in alreadyPresentUsers)
                isDisabled(user.id in alreadyPresentUsers)
            }
        }
    }
}
