package com.rentetor.rentetor.ui.chat.create_group_chatroom

import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.EpoxyController
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.ui.chat.chatroom_group_settings.ChatRoomGroupSettingsUserItemModel_
import com.rentetor.rentetor.views.EpoxyModelProperty

/**
 * Builds one list row per user, with model building and diffing both run on Epoxy's async
 * background handler.
 */
class CreateGroupChatRoomController : EpoxyController(
    EpoxyAsyncUtil.getAsyncBackgroundHandler(),
    EpoxyAsyncUtil.getAsyncBackgroundHandler()
) {
    /**
     * The value starts as an empty list.
     */
    var users by EpoxyModelProperty<List<User>> { emptyList() }

    override fun buildModels() {
        users.forEach {
            add(ChatRoomGroupSettingsUserItemModel_().apply {
                // Keying each model by user id lets Epoxy's diff keep rows stable when the list is
                // replaced.
                id(it.id)
                user(it)
            })
        }
    }
}
