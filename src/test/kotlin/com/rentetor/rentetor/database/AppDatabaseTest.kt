/*
 * Tests the Room database and its DAOs directly, built the way the app builds it. Entities are
 * written on a background executor and read back through LiveData, Flow and suspend queries.
 * Writes go through blocking, which runs them on a single IO thread and waits for them. LiveData
 * reads are driven by idling the main looper inside await. The place and user helpers fill every
 * column with fixed defaults, so each test sets only what it checks. After each test the database
 * is closed and the executor is shut down, and the next open builds a new instance on the same
 * database name.
 */
package com.rentetor.rentetor.database

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.rentetor.rentetor.database.model.ChatMessageEntity
import com.rentetor.rentetor.database.model.ChatMessageTypeInfo
import com.rentetor.rentetor.database.model.ChatRoomEntity
import com.rentetor.rentetor.database.model.ChatRoomTypeInfo
import com.rentetor.rentetor.database.model.FavoritePlaceEntity
import com.rentetor.rentetor.database.model.NotificationEventEntity
import com.rentetor.rentetor.database.model.NotificationEventTypeInfo
import com.rentetor.rentetor.database.model.PlaceB2bPlanInfo
import com.rentetor.rentetor.database.model.PlaceEntity
import com.rentetor.rentetor.database.model.PlacePrimaryTypeInfo
import com.rentetor.rentetor.database.model.ReminderPlaceEntity
import com.rentetor.rentetor.database.model.TimelineEventEntity
import com.rentetor.rentetor.database.model.TimelinePostCommentEntity
import com.rentetor.rentetor.database.model.UserEntity
import com.rentetor.rentetor.database.model.UserFavoritePlaceEntity
import com.rentetor.rentetor.database.model.UserRelationEntity
import com.rentetor.rentetor.database.model.UserRelationInfo
import com.rentetor.rentetor.database.model.UserTimelineEventLikeEntity
import com.rentetor.rentetor.database.model.UserTypeInfo
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    private lateinit var db: AppDatabase
    /**
     * A single thread, so the statements inside one blocking call run in the order written.
     */
    private val io = Executors.newSingleThreadExecutor()

    @Before
    fun open() {
        // Built as Injection.provideAppDatabase builds it: file database, migrations 96..105.
        db = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java, "dbname")
            .addMigrations(*Migrations.migrations)
            .fallbackToDestructiveMigrationFrom(*IntRange(1, 95).toList().toIntArray())
            .build()
    }

    @After
    fun close() {
        // Closing after every test lets the next test open its own instance on the same name.
        db.close()
        io.shutdown()
    }

    /** Room refuses blocking queries on the main thread, as in the app. */
    private fun <T> blocking(block: () -> T): T = io.submit(block).get()

    /**
     * Unlike the data tests' await, this returns the first non-null value with no filter. With no
     * value within five seconds, it fails at result!! with a NullPointerException rather than an
     * AssertionError. A query that emits null is reported the same way.
     */
    private fun <T> LiveData<T>.await(): T {
        var result: T? = null
        val observer = androidx.lifecycle.Observer<T> { result = it }
        observeForever(observer)
        val deadline = System.currentTimeMillis() + 5000
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        removeObserver(observer)
        return result!!
    }

    /**
     * Only id, name, features and coordinates vary. The default latitude 45 and longitude 7 fall
     * inside the 44..46 and 6..8 box that the nearby tests search, and placeId and rank are
     * derived from the id.
     */
    private fun place(id: Long, name: String, features: Set<String>, lat: Double = 45.0, lng: Double = 7.0) = PlaceEntity(
        id = id, placeId = "g$id", rank = id, name = name, name_ASCII = name, vicinity = null, city = "Turin", country = "IT",
        latitude = lat, longitude = lng, types = listOf(PlacePrimaryTypeInfo.EAT), placeTypes = listOf("restaurant"),
        imageUrl = null, features = features, isFriendsFavorite = false, isRentetorPlace = true,
        friendsIdsThatFavorited = emptyList(), totalFavorites = 0, first3CommunityFavoriteUserAvatars = null,
        isComplete = false, b2bPlan = PlaceB2bPlanInfo.FREE, guestMessage = null, formattedAddress = null, phone = null,
        website = null, commentId = null, comment = null, photos = null, openingHours = null, email = null,
        bookNowUrl = null, descriptionSummary = null, descriptionFull = null, services = null, menuUrls = null,
        menuExternal = null, guestFeedback = null, friendsExperiences = null, paymentMethods = null
    )

    /**
     * Users are PUBLIC, with zero counters and isOurOwnUser false. The chat and feed tests tell
     * our user apart by the id they pass, not by this flag.
     */
    private fun user(id: Long, name: String) = UserEntity(
        id = id, isOurOwnUser = false, username = name, identifier = name, isVerified = false, type = UserTypeInfo.PUBLIC,
        country = null, bio = null, avatarUrl = null, backgroundUrl = null, partnerData = null, favoritesCounter = 0,
        friendsCounter = 0, mutualCounter = 0, followersCounter = 0, followingCounter = 0
    )

    @Test
    fun placesAndFavoritesAreStoredAndReadBackWithTheirJoins() {
        blocking {
            db.placesDao().insertPlace(place(1, "Trattoria", setOf("wifi")), place(2, "Osteria", setOf("terrace")))
            db.usersDao().upsert(user(10, "anna"))
            // The reminder for place 1 is inserted first, so the favorite insert below has one to
            // drop. The count of 0 at the end checks that it was dropped.
            db.reminderPlacesDao().insert(ReminderPlaceEntity(id = 50, placeId = 1, note = "try", createdDate = 1))
            // Saving a favorite drops the reminder of the same place.
            db.favoritePlacesDao().insert(FavoritePlaceEntity(id = 100, placeId = 1, createdDate = 5))
            // This favorite belongs to user 10 and is for place 2. Place 2 must not show it as our
            // own favoriteStatus.
            db.userFavoritePlacesDao().insert(UserFavoritePlaceEntity(favoriteId = 7, userId = 10, placeId = 2, createdDate = 3))
            // A second insert of a stored place updates it and merges its features.
            db.placesDao().insertPlace(place(1, "Trattoria Nuova", setOf("garden")))
        }

        // Five nulls mean no filter. Only place 1, our favorite, is listed, with the name from the
        // second insert, the features of both inserts merged (wifi plus garden) and favorite id
        // 100.
        val favorites = db.placesDao().getFavorites(null, null, null, null, null).await()
        assertEquals(listOf(1L), favorites.map { it.id })
        assertEquals("Trattoria Nuova", favorites[0].name)
        assertEquals(setOf("wifi", "garden"), favorites[0].features)
        assertEquals(100L, favorites[0].favoriteStatus!!.id)
        assertNull(favorites[0].reminderStatus)

        // first() takes the Flow's current value for place 2. That place has only user 10's
        // favorite, so it has no favoriteStatus.
        val details = runBlocking { db.placesDao().getPlaceDetailsFlow(2).first() }
        assertNull(details.favoriteStatus)
        // getUserFavorites takes the user id first, then the same five filters.
        val userFavorites = db.placesDao().getUserFavorites(10, null, null, null, null, null).await()
        assertEquals(listOf(2L), userFavorites.map { it.id })
        assertEquals(0, db.reminderPlacesDao().getReminderPlacesCount().await())
    }

    @Test
    fun aPlaceStoredWithoutFeaturesKeepsOnlyTheFeaturesItIsLaterGiven() {
        blocking {
            // An empty set stored first and wifi stored second leave exactly wifi, so the merge
            // adds nothing from the empty set.
            db.placesDao().insertPlace(place(1, "Trattoria", emptySet()))
            db.placesDao().insertPlace(place(1, "Trattoria", setOf("wifi")))
        }
        assertEquals(setOf("wifi"), runBlocking { db.placesDao().getPlaceDetailsFlow(1).first() }.features)
    }

    @Test
    fun nearbyPlacesAreFoundByTheirFeaturesThroughTheFullTextIndex() {
        blocking {
            db.placesDao().insertPlace(
                place(1, "Bar Wifi", setOf("wifi")),
                place(2, "Bar Terrace", setOf("wifi", "terrace")),
                place(3, "Far Bar", setOf("wifi", "terrace"), lat = 10.0)
            )
        }
        // Arguments: the text query, three nulls, the box of latitude 44..46 and longitude 6..8,
        // the required features, and a limit of 20. The fourth argument is the id the next test
        // passes to put a place first.
        fun search(features: Set<String>, query: String = "") = db.placesDao().getNearbyPlaces(
            query, null, null, null, 44.0, 46.0, 6.0, 8.0, features, 20
        ).await().map { it.id }

        // Every requested feature must be present. Asking for terrace and wifi leaves only place
        // 2, because place 3 has both but lies at latitude 10, outside the box.
        assertEquals(listOf(2L), search(setOf("terrace", "wifi")))
        assertEquals(listOf(1L, 2L), search(setOf("wifi")))
        // An empty feature set filters nothing. The text query alone then matches by name:
        // "Terrace" finds only "Bar Terrace".
        assertEquals(listOf(1L, 2L), search(emptySet()))
        assertEquals(listOf(2L), search(emptySet(), query = "Terrace"))
        // Features written later by an update are searchable too.
        blocking { db.placesDao().insertPlace(place(1, "Bar Wifi", setOf("terrace"))) }
        // After place 1 is stored again with terrace, the merge gives it wifi plus terrace, so
        // both places match.
        assertEquals(listOf(1L, 2L), search(setOf("terrace")))
    }

    @Test
    fun nearbySearchPutsThePrioritizedPlaceFirstWithinTheLimit() {
        blocking { db.placesDao().insertPlace(place(1, "Bar One", emptySet()), place(2, "Bar Two", emptySet()), place(3, "Bar Three", emptySet())) }
        // With a limit of 2 and id 3 passed as the place to put first, place 3 leads and only one
        // more, place 1, fits. Place 2 is cut.
        val nearby = db.placesDao().getNearbyPlaces("", null, null, 3, 44.0, 46.0, 6.0, 8.0, emptySet(), 2).await()
        assertEquals(listOf(3L, 1L), nearby.map { it.id })
    }

    @Test
    fun unreadChatMessagesAreCountedPerRoomAndInTotal() {
        // Counts exclude read messages and those sent by ourId. In room1, m1 and m2 count, m3 is
        // read and m4 is ours, which gives 2. Room2 adds m5, for a total of 3.
        val ourId = 1L
        blocking {
            db.usersDao().upsert(listOf(user(ourId, "me"), user(2, "bob")))
            db.chatRoomsDao().upsert(listOf(
                ChatRoomEntity("room1", null, null, 0, null, ChatRoomTypeInfo.PRIVATE),
                ChatRoomEntity("room2", null, null, 0, null, ChatRoomTypeInfo.PRIVATE)
            ))
            db.chatMessagesDao().upsert(listOf(
                ChatMessageEntity("m1", "room1", 2, ChatMessageTypeInfo.TEXT, "hi", false, 1, null),
                ChatMessageEntity("m2", "room1", 2, ChatMessageTypeInfo.TEXT, "there", false, 2, null),
                ChatMessageEntity("m3", "room1", 2, ChatMessageTypeInfo.TEXT, "read", true, 3, null),
                ChatMessageEntity("m4", "room1", ourId, ChatMessageTypeInfo.TEXT, "mine", false, 4, null),
                ChatMessageEntity("m5", "room2", 2, ChatMessageTypeInfo.TEXT, "other", false, 5, null)
            ))
        }
        val dao = db.chatMessagesDao()
        assertEquals(3, dao.getAllUnreadMessagesCount(ourId).await())
        runBlocking {
            assertEquals(2, dao.getChatRoomUnreadMessagesCount("room1", ourId).first())
            // Marking room1 read takes its count to 0 and leaves room2 at 1.
            dao.markAllMessagesAsReadByUs("room1")
            assertEquals(0, dao.getChatRoomUnreadMessagesCount("room1", ourId).first())
            assertEquals(1, dao.getChatRoomUnreadMessagesCount("room2", ourId).first())
            assertEquals("m5", dao.getById("m5").first()!!.id)
        }
    }

    @Test
    fun userRelationsAreReadByStatusAndUpsertChangesTheStatus() {
        blocking {
            db.usersDao().upsert(listOf(user(1, "a"), user(2, "b"), user(3, "c")))
            db.userRelationDao().upsert(listOf(
                UserRelationEntity(1, UserRelationInfo.FRIEND, 1),
                UserRelationEntity(2, UserRelationInfo.INCOMING_REQUEST, 2),
                UserRelationEntity(3, UserRelationInfo.BLOCKED, 3)
            ))
            // Accepting the request: the same user's row changes status instead of adding one.
            db.userRelationDao().upsert(UserRelationEntity(2, UserRelationInfo.FRIEND, null))
        }
        runBlocking {
            val dao = db.userRelationDao()
            // User 2 now reads as FRIEND beside user 1, and the INCOMING_REQUEST count drops to 0.
            // The blocked user 3 is read through the users DAO instead.
            assertEquals(listOf(1L, 2L), dao.getRelationsFlow(UserRelationInfo.FRIEND).first().map { it.userId }.sorted())
            assertEquals(0, dao.getCountFlow(UserRelationInfo.INCOMING_REQUEST).first())
            assertEquals(2, dao.getCountFlow(UserRelationInfo.FRIEND).first())
            assertNotNull(dao.getUserRelationSus(2))
            assertEquals(listOf(3L), db.usersDao().getBlockedUsersFlow().first().map { it.id })
        }
    }

    @Test
    fun markingAllNotificationsReadMarksEveryStoredEvent() {
        // Two unread LIKE events with ids 1 and 2. markAllAsReadSync must flip both of them.
        fun event(id: Long) = NotificationEventEntity(id, "bob", null, 2, false, false, "e$id", id, NotificationEventTypeInfo.LIKE, null, null, null, false)
        val dao = db.notificationEventsDao()
        blocking {
            dao.upsert(listOf(event(1), event(2)))
            dao.markAllAsReadSync()
        }
        // Both reads run in one blocking call, off the main thread.
        assertTrue(blocking { dao.getSync(1)!!.isRead && dao.getSync(2)!!.isRead })
    }

    @Test
    fun feedEventsComeWithAuthorPlaceLikeAndLastComment() {
        val ourId = 1L
        blocking {
            db.usersDao().upsert(listOf(user(ourId, "me"), user(2, "bob")))
            db.placesDao().insertPlace(place(5, "Trattoria", emptySet()))
            // e1 is ours and e2 is bob's, and both are for place 5. The feed order e2, e1 is
            // checked below.
            db.timelineEventsDao().upsert(listOf(
                TimelineEventEntity("e1", ourId, 5, "great", emptyList(), null, null, 10, 0, 0),
                TimelineEventEntity("e2", 2, 5, "nice", emptyList(), null, null, 20, 0, 0)
            ))
            // Only e2 gets a like row, so isLiked is true for e2 and false for e1.
            db.userTimelineEventLikeDao().insert(UserTimelineEventLikeEntity("e2"))
            // We write the comment c1 on e2, so e2's lastComment user is "me" and e1 has no
            // lastComment.
            db.timelinePostCommentsDao().upsert(TimelinePostCommentEntity("c1", "e2", 5, ourId, "agreed", emptyList(), null, false, 0, null, 30))
        }
        // getAllFlow takes our id to decide isOurOwnEvent. Its elements are nullable, hence the
        // it!!.
        val feed = runBlocking { db.timelineEventsDao().getAllFlow(ourId).first() }.map { it!! }
        assertEquals(listOf("e2", "e1"), feed.map { it.eventId })
        assertEquals(listOf(false, true), feed.map { it.isOurOwnEvent })
        assertEquals(listOf(true, false), feed.map { it.isLiked })
        assertEquals("bob", feed[0].user.username)
        assertEquals("Trattoria", feed[0].place.name)
        assertEquals("me", feed[0].lastComment!!.user.username)
        assertNull(feed[1].lastComment)
        // Deleting a user's events leaves the others.
        blocking { db.timelineEventsDao().removeAllByUser(2) }
        // removeAllByUser(2) drops bob's e2 and leaves our e1.
        assertEquals(listOf("e1"), runBlocking { db.timelineEventsDao().getAllFlow(ourId).first() }.map { it!!.eventId })
    }
}
