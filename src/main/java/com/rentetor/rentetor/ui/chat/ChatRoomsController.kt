/*
 * Builds the chat screen's rows on Epoxy's background handlers: a header row, then an optional
 * friends carousel, then either the chat rooms or one of three empty states, chosen by
 * chatRoomsListState. The four delegated properties are the only inputs buildModels reads. The
 * constructor's callbacks are not run here; they are handed to the row models, so taps go back to
 * whoever created the controller.
 */
package com.rentetor.rentetor.ui.chat

import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.rentetor.rentetor.R
import com.rentetor.rentetor.data.ResourceProvider
import com.rentetor.rentetor.domain.model.ChatRoom
import com.rentetor.rentetor.domain.model.ChatRoomType
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.ui.community.CommunityDividerModel_
import com.rentetor.rentetor.ui.community.CommunitySectionHeaderModel_
import com.rentetor.rentetor.utils.CarouselNoSnapModel_
import com.rentetor.rentetor.views.DummyHeaderForKeepingScrollOnTop_
import com.rentetor.rentetor.views.EmptyStateViewModel_
import com.rentetor.rentetor.views.EpoxyModelProperty

class ChatRoomsController(
    val resourceProvider: ResourceProvider,
    private val chatRoomClicked: (ChatRoom) -> Unit,
    private val chatRoomLongPressed: (ChatRoom) -> Unit,
    private val userClicked: (User) -> Unit,

    private val inviteFriendsClicked: () -> Unit,
    private val createChatRoomClicked: () -> Unit,
) : EpoxyController(
    EpoxyAsyncUtil.getAsyncBackgroundHandler(),
    EpoxyAsyncUtil.getAsyncBackgroundHandler()
) {
    var usersToCreateChatRoom: List<User> by EpoxyModelProperty { emptyList() }
    var onlineUsers: List<User> by EpoxyModelProperty { emptyList() }
    var isSearching: Boolean by EpoxyModelProperty { false }
    /**
     * Starts as Loading with an empty list, so a build before any state arrives shows no chat
     * rooms and no empty state.
     */
    var chatRoomsListState: ChatContract.ViewState.ChatRoomsListState
            by EpoxyModelProperty { ChatContract.ViewState.ChatRoomsListState.Loading(emptyList()) }

    override fun buildModels() {
        // This row is added on every build with a fixed id, so it is always the first row,
        // whatever the state.
        add(DummyHeaderForKeepingScrollOnTop_().apply {
            id("dummy header")
        })

        // Both conditions must hold. For example, three users while a search is active give no
        // header, no carousel and no divider.
        if (usersToCreateChatRoom.isNotEmpty() && !isSearching) {
            add(CommunitySectionHeaderModel_().apply {
                id("friendsHeader")
                title(resourceProvider.getString(R.string.community_toolbar_friends))
            })

            // Each item is keyed by user id, and Epoxy needs ids to be unique within the carousel,
            // so two users with the same id would collide.
            val chatUserCarouselItemModels = usersToCreateChatRoom.map {
                ChatUserCarouselItemModel_().id(it.id)
                    .user(it)
                    .userClicked(userClicked)
            }
            addCarouselModel("friendsCarousel", chatUserCarouselItemModels)
            add(CommunityDividerModel_().apply {
                id("friendsDivider")
            })
        }

        // A local copy is used because a delegated var cannot be smart-cast, and the branches need
        // the Loading and Loaded subtypes.
        when (val chatRoomsListState = chatRoomsListState) {
            is ChatContract.ViewState.ChatRoomsListState.Loading -> {
                // The Loading list may be null, which adds nothing. A non-null list still shows
                // its rooms while loading.
                chatRoomsListState.chatRooms?.let {
                    addChatRooms(it)
                }
            }
            is ChatContract.ViewState.ChatRoomsListState.Loaded -> {
                addChatRooms(chatRoomsListState.chatRooms)
            }
            // The three empty states differ in id, image, text and callback. Only
            // EmptyAndNoFriends calls inviteFriendsClicked; Empty and SearchNoResults both call
            // createChatRoomClicked.
            ChatContract.ViewState.ChatRoomsListState.EmptyAndNoFriends -> {
                add(EmptyStateViewModel_().apply {
                    id("EmptyAndNoFriends")
                    image(R.drawable.ic_empty_state_create_chatroom)
                    subtitleText(R.string.chat_no_friends_empty_state_description)

                    buttonText(R.string.chat_no_friends_empty_state_button)
                    actionButtonOnClick { inviteFriendsClicked() }
                })
            }
            ChatContract.ViewState.ChatRoomsListState.Empty -> {
                add(EmptyStateViewModel_().apply {
                    id("Empty")
                    // Only this empty state sets an explicit view height.
                    viewHeight(R.dimen.empty_state_default_size)
                    image(R.drawable.ic_empty_state_create_chatroom)
                    subtitleText(R.string.chat_no_chatrooms_empty_state_description)

                    buttonText(R.string.chat_no_chatrooms_empty_state_button)
                    actionButtonOnClick { createChatRoomClicked() }
                })
            }
            ChatContract.ViewState.ChatRoomsListState.SearchNoResults -> {
                add(EmptyStateViewModel_().apply {
                    id("SearchNoResults")
                    image(R.drawable.ic_no_results_found)
                    subtitleText(R.string.global_search_no_search_results_for_query_empty_state)

                    buttonText(R.string.chat_chatrooms_search_no_results_button)
                    actionButtonOnClick { createChatRoomClicked() }
                })
            }
        }
    }

    private fun addChatRooms(chatRooms: List<ChatRoom>) {
        // Adds one row per room, keyed by room id and kept in list order. Because of && and any,
        // the participant lookup runs only for private rooms when onlineUsers is non-empty. first
        // throws NoSuchElementException if every participant is our own user.
        chatRooms.forEach {
            add(ChatRoomModel_().apply {
                id(it.id)
                chatRoom(it)
                // The controller is named explicitly because inside apply, a bare chatRoomClicked
                // would resolve to the model's own setter.
                chatRoomClicked(this@ChatRoomsController.chatRoomClicked)
                chatRoomLongPressed(this@ChatRoomsController.chatRoomLongPressed)

                // A private room is shown as online when its other participant is among the online users
                isUserOnline(
                    it.type == ChatRoomType.PRIVATE && onlineUsers.any { user ->
                        it.participants.first { !it.isOurOwnUser }.id == user.id
                    },
                )
            })
        }
    }

    private fun addCarouselModel(id: String, models: List<EpoxyModel<*>>) {
        add(CarouselNoSnapModel_().apply {
            id(id)
            models(models)
            // The arguments are 12dp left and right, 0 top and bottom, and 0 spacing between
            // items.
            padding(Carousel.Padding.dp(12, 0, 12, 0, 0))
        })
    }
}
