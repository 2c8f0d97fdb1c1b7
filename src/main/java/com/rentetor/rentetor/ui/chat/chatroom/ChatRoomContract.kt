/*
 * Defines the contract between the chat room screen and its view model. ViewState exposes the
 * screen's data as read-only LiveData that the view observes, ViewActions lists the calls the view
 * makes on user input or lifecycle changes, and ViewInstructions lists the navigation and dialog
 * requests sent back through the navigation stream. ViewModel joins state and actions in one type,
 * so the view can work against this interface alone.
 */
package com.rentetor.rentetor.ui.chat.chatroom

import android.net.Uri
import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.ChatMessage
import com.rentetor.rentetor.domain.model.ChatMessageAttachment
import com.rentetor.rentetor.domain.model.ChatRoom
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserWithRelation

interface ChatRoomContract {

    /**
     * The view only reads these values; the implementing view model decides when each one changes.
     */
    interface ViewState {
        val chatMessagesState: LiveData<ChatListState>
        val roomPicture: LiveData<List<String>>
        val roomTitle: LiveData<RoomTitle>
        val roomDescription: LiveData<String?>
        /**
         * Nullable, so a third value besides true and false can be emitted.
         */
        val isUserOnline: LiveData<Boolean?>
        val messageInput: LiveData<String>
        val isMessageInputEnabled: LiveData<Boolean>
        val isAttachEnabled: LiveData<Boolean>
        val isPlacePickerVisible: LiveData<Boolean>
        /**
         * Errors and navigation are wrapped in Event instead of being exposed as plain values.
         */
        val error: LiveData<Event<Resource.Error>>
        val navigation: LiveData<Event<ViewInstructions>>
        val isMessagesPicturesVisible: LiveData<Boolean>
        val selectedPictures: LiveData<List<Uri>>
        val selectedPlaces: LiveData<List<Place>>
        val isSendingMessage: LiveData<Boolean>
        val isSendButtonEnabled: LiveData<Boolean>
        val typingUsers: LiveData<List<User>>
        val unreadMessagesCount: LiveData<Int>
        val isStuckToBottom: LiveData<Boolean>
        val isDeletingChatMessage: LiveData<Boolean>
        /**
         * Nullable String rather than Boolean, so the value can carry label text or null.
         */
        val isPrivateAndUserIsNotOurFriendLabelShowing: LiveData<String?>

        /**
         * A Loading object separate from Loaded lets the view tell an empty message list apart
         * from one that has not arrived yet.
         */
        sealed class ChatListState {
            data class Loaded(val chatMessages: List<ChatMessage>): ChatListState()
            object Loading: ChatListState()
        }

        /**
         * NotSet keeps the participants count beside the avatar URLs, whose entries may be null;
         * Custom holds a single URL.
         */
        sealed class RoomPicture {
            data class NotSet(val mainAvatarUrls: List<String?>, val participantsCount: Int): RoomPicture()
            data class Custom(val url: String): RoomPicture()
        }

        /**
         * isVerified defaults to false, so RoomTitle("x") is an unverified title.
         */
        data class RoomTitle(val title: String, val isVerified: Boolean = false)
    }

    /**
     * Objects carry no data; data classes carry the chat room, message, attachment, user or place
     * the target screen needs.
     */
    sealed class ViewInstructions {
        object NavigateBack: ViewInstructions()
        object NavigateToMap: ViewInstructions()
        data class NavigateToChatRoomSettings(val chatRoom: ChatRoom): ViewInstructions()
        data class ShowChatMessageOptions(val chatMessage: ChatMessage): ViewInstructions()
        data class ShowChatMessagePicturesList(val chatMessage: ChatMessage.Picture): ViewInstructions()
        data class NavigateToPictureDetails(val picture: ChatMessageAttachment.PictureAttachment): ViewInstructions()
        object ShowAttachView: ViewInstructions()
        object ShowAttachFromGalleryView : ViewInstructions()
        object ShowAttachFromCameraView : ViewInstructions()
        data class ShowUserDetails(val userWithRelation: UserWithRelation) : ViewInstructions()
        data class ShowPlaceDetails(val place: Place): ViewInstructions()
    }

    interface ViewActions {
        fun userAvatarClicked()

        fun refreshMessages()
        fun clearActiveChatRoom()
        /**
         * Paired with clearActiveChatRoom.
         */
        fun setAsActiveChatRoom()

        fun messageInputChanged(message: String)
        fun attachClicked()
        fun attachViewGalleryClicked()
        fun attachViewCameraClicked()
        fun wrongPictureSelectedType()
        fun picturesSelected(pictureUris: List<Uri>)
        fun galleryPermissionDenied()
        fun removePicture(pictureUri: Uri)
        fun attachViewPlaceClicked()

        fun placeClicked(chatMessage: ChatMessage.Place)
        fun pictureMessageClicked(chatMessage: ChatMessage.Picture)
        fun placeSelected(place: Place)
        fun closePlaceClicked()

        fun navigateToChatRoomSettings()
        fun sendMessageClicked()
        fun navigateToMap()
        fun backClicked()

        fun pictureClicked(chatMessageAttachment: ChatMessageAttachment.PictureAttachment)
        fun textLongPressed(chatMessage: ChatMessage)
        fun deleteMessage(chatMessage: ChatMessage)
        fun listScrolledToBeginning()
        fun goToStartClicked()
        fun listScrolledByUser()
    }

    /**
     * Implementing this one interface satisfies both ViewState and ViewActions.
     */
    interface ViewModel: ViewState, ViewActions
}
