/*
 * Builds the member list for a group chat settings screen as Epoxy models: an add-member row
 * first, then one row per user. Callers set the delegated properties, and each row passes its own
 * user to the click callbacks.
 */
package com.rentetor.rentetor.ui.chat.chatroom_group_settings

import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.EpoxyController
import com.rentetor.rentetor.R
import com.rentetor.rentetor.data.ResourceProvider
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.views.AddNewItemModel_
import com.rentetor.rentetor.views.EpoxyModelProperty

class ChatRoomGroupUsersController(
    private val resourceProvider: ResourceProvider,
    private val addUsersToGroupClicked: () -> Unit,
    private val userClicked: (User) -> Unit,
    private val moreClicked: (User) -> Unit,
) : EpoxyController(
    EpoxyAsyncUtil.getAsyncBackgroundHandler(),
    EpoxyAsyncUtil.getAsyncBackgroundHandler()
) {
    var users: List<User> by EpoxyModelProperty<List<User>> { listOf() }
    var admin: User? by EpoxyModelProperty<User?> { null }
    var usersBeingRemovedLoading: List<Long> by EpoxyModelProperty<List<Long>> { listOf() }

    override fun buildModels() {
        add(
            AddNewItemModel_().apply {
                // A fixed id keeps the add row stable across rebuilds.
                id("add new item")
                itemName(resourceProvider.getString(R.string.chatroom_details_add_member_button))
                onClick { addUsersToGroupClicked() }
            }
        )

        users.forEach { user ->
            chatRoomGroupSettingsUserItem {
                id(user.id)
                user(user)
                admin(admin)
                userClicked { userClicked(user) }
                moreClicked { moreClicked(user) }
                // A row shows the removal loading state only while its user's id is in
                // usersBeingRemovedLoading.
                isBeingRemovedLoading(usersBeingRemovedLoading.contains(user.id))
            }
        }
    }
}
