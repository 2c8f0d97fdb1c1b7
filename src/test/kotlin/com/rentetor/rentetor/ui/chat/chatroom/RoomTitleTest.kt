/*
 * Checks roomTitle against rooms built from small User and ChatRoom values. A private room is
 * titled with the other participant and that participant's verified flag. A group is titled with
 * its own name, or else with a joined list of participants.
 */
package com.rentetor.rentetor.ui.chat.chatroom

import com.rentetor.rentetor.domain.model.ChatRoom
import com.rentetor.rentetor.domain.model.ChatRoomType
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserType
import com.rentetor.rentetor.ui.chat.chatroom.ChatRoomContract.ViewState.RoomTitle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The chat room screen's title rules (roomTitle, read by ChatRoomViewModel). */
class RoomTitleTest {

    /**
     * Builds a User in which only the id, the name, the own-user flag and the verified flag vary.
     * The identifier is the name prefixed with @, every counter is zero and the optional fields
     * are null, so the assertions depend only on the name and the flags.
     */
    private fun user(id: Long, name: String, own: Boolean = false, verified: Boolean = false) = User(
        id = id, isOurOwnUser = own, username = name, identifier = "@$name", isVerified = verified,
        country = null, bio = null, avatarUrl = null, backgroundUrl = null, partnerData = null,
        type = UserType.PUBLIC, favoritesCounter = 0, friendsCounter = 0, mutualCounter = 0,
        followersCounter = 0, followingCounter = 0
    )

    /**
     * The participants keep the vararg order, and every test passes the own user first. The id,
     * unread count, mute flag and missing picture, admin and last message are fixed, so only the
     * type, the name and the participants differ between cases.
     */
    private fun room(type: ChatRoomType, name: String?, vararg users: User) = ChatRoom(
        id = "r1", name = name, picture = null, groupAdmin = null, participants = users.toList(),
        unreadMessages = 0, lastMessage = null, isMuted = false, type = type
    )

    private val me = user(1, "me", own = true)

    @Test
    fun privateRoomShowsTheOtherUserAndTheirVerification() {
        assertEquals(RoomTitle("ann", true), roomTitle(room(ChatRoomType.PRIVATE, null, me, user(2, "ann", verified = true))))
        // A private room holding only the own user has no other participant, and the title is then
        // null rather than an empty title.
        assertNull(roomTitle(room(ChatRoomType.PRIVATE, null, me)))
    }

    @Test
    fun groupShowsItsNameElseTheOthersOrEveryoneWithUsLast() {
        assertEquals(RoomTitle("Trip"), roomTitle(room(ChatRoomType.GROUP, "Trip", me, user(2, "ann"))))
        assertEquals(RoomTitle("ann, bob"), roomTitle(room(ChatRoomType.GROUP, null, me, user(2, "ann"), user(3, "bob"))))
        // With two other members the own user is left out ("ann, bob"). With a single other member
        // the own user is listed after that member ("ann, me").
        assertEquals(RoomTitle("ann, me"), roomTitle(room(ChatRoomType.GROUP, null, me, user(2, "ann"))))
    }
}
