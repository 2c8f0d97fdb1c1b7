/*
 * Checks the social repositories against the backend as several users take turns signing in: a
 * friend request and its acceptance, a like and a comment on a seeded post, and the notifications
 * that like produces. Each write is awaited before the next signIn, so it has finished as its
 * author before another user replaces the Firebase account and profile.
 */
package com.rentetor.rentetor.data

import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.core.FetchStrategy
import com.rentetor.rentetor.domain.model.NotificationEvent
import com.rentetor.rentetor.domain.model.UserRelation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

class SocialRepositoriesTest : DataLayerTest() {
    /**
     * A getter, so every read sees the backend's current copy of ALICE's first post, including
     * likes and comments added during the test.
     */
    private val alicePost get() = backend.state.posts.first { it.userId == ALICE }

    @Test
    fun `a friend request sent and accepted makes both users friends`() {
        val bob = signIn("bob")
        // ann signs in last, so the request goes out as ann. bob then signs in again to see the
        // request and accept it.
        val ann = signIn("ann")
        inActivity { Injection.provideFriendRequestsRepository(context).requestFriend(bob) }.await().successData()
        Injection.provideUserRelationRepository(context).getUserRelation(bob).await { it is UserRelation.OutgoingRequest }

        signIn("bob")
        val incoming = Injection.provideFriendRequestsRepository(context).loadIncomingRequests(null).await().successData()
        // bob's incoming list must hold exactly one request, from ann.
        assertEquals(listOf(ann), incoming.map { it.user.id })
        inActivity { Injection.provideFriendRequestsRepository(context).acceptRequest(ann) }.await().successData()

        Injection.provideUserRelationRepository(context).getUserRelation(ann).await { it is UserRelation.Friend }
        // The friendship must exist on the backend as well as in bob's local relation.
        assertNotNull(backend.state.friendship(ann, bob))
    }

    @Test
    fun `a like and a comment on a post are counted on the server and kept locally`() {
        signIn("carl")
        val timeline = Injection.provideTimelineEventsRepository(context)
        val post = timeline.getEventById(alicePost.uuid, true).await().successData()

        // The caller passes the new likes count, one more than the count of the loaded post.
        inActivity { timeline.likeEvent(post.eventId, post.likesCount + 1) }.await().successData()
        assertTrue(timeline.isEventLiked(post.eventId).await { it })
        inActivity { timeline.sendComment(post.eventId, post.place.id, "Great spot") }.await().successData()

        assertEquals(1, alicePost.likes.size)
        assertEquals(listOf("Great spot"), alicePost.comments.map { it.text })
        // Reloading the post must show the count that was passed in, which is the loaded count
        // plus one.
        assertEquals(post.likesCount + 1, timeline.getEventById(post.eventId, true).await().successData().likesCount)
    }

    @Test
    fun `the notification list shows what others did and mark-all-read clears the unread count`() {
        signIn("dana")
        // dana likes ALICE's post. The like is fetched as a notification only after the owner
        // signs in.
        inActivity { Injection.provideTimelineEventsRepository(context).likeEvent(alicePost.uuid, 1) }.await().successData()

        // asSeedUserId binds this Firebase account to backend user 4, so "alice" owns the liked
        // post.
        signIn("alice", asSeedUserId = ALICE)
        val notifications = Injection.provideNotificationEventsRepository(context)
        assertEquals(1, notifications.unreadNotificationEventsCount(FetchStrategy.ALWAYS).await().successData())
        val listing = notifications.getAll()
        val like = listing.pagedList.await { it.isNotEmpty() }.single() as NotificationEvent.Like
        assertEquals(alicePost.uuid, like.eventId)

        notifications.markAllNotificationsAsRead().await().successData()
        assertTrue(backend.state.notifications.all { it.read })
        assertEquals(0, notifications.unreadNotificationEventsCount(FetchStrategy.NEVER).await().successData())
        // refresh reloads the listing, so the read flags set by markAllNotificationsAsRead reach
        // the paged list.
        listing.refresh()
        assertTrue(listing.pagedList.await { list -> list.isNotEmpty() && list.all { it.isRead } }.single().isRead)
    }

    private companion object {
        /**
         * Backend id of the seeded user whose post these tests use.
         */
        const val ALICE = 4L
    }
}
