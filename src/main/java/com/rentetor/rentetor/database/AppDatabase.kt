/*
 * Defines the app's local database as a RoomDatabase subclass whose only members are abstract
 * accessors, each returning one DAO. The DAOs cover places and nearby, favorite and reminder
 * places, map and user search history, and chat rooms with their messages and read and delivered
 * status. They also cover badges, notifications, partner ordering, the user profile, followed,
 * follower and suggested users, and user relations. The rest cover timeline events, blocked
 * events, post comments, likes, thank-you messages, matched contacts and Facebook friends, and
 * contacts already uploaded. Callers get data access only through these accessors on a database
 * instance.
 */
package com.rentetor.rentetor.database

import androidx.room.RoomDatabase
import com.rentetor.rentetor.database.dao.AlreadyUploadedContactsDao
import com.rentetor.rentetor.database.dao.BadgeDao
import com.rentetor.rentetor.database.dao.BlockedEventsDao
import com.rentetor.rentetor.database.dao.ChatMessagesDao
import com.rentetor.rentetor.database.dao.ChatRoomDeliveredStatusDao
import com.rentetor.rentetor.database.dao.ChatRoomReadStatusDao
import com.rentetor.rentetor.database.dao.ChatRoomsDao
import com.rentetor.rentetor.database.dao.FavoritePlacesDao
import com.rentetor.rentetor.database.dao.FollowedUsersDao
import com.rentetor.rentetor.database.dao.FollowerUsersDao
import com.rentetor.rentetor.database.dao.MapSearchHistoryDao
import com.rentetor.rentetor.database.dao.MatchedContactsDao
import com.rentetor.rentetor.database.dao.MatchedFacebookFriendsDao
import com.rentetor.rentetor.database.dao.NearbyPlacesDao
import com.rentetor.rentetor.database.dao.NotificationEventsDao
import com.rentetor.rentetor.database.dao.PartnersOrderingDao
import com.rentetor.rentetor.database.dao.PlacesDao
import com.rentetor.rentetor.database.dao.RecentSearchesUsersDao
import com.rentetor.rentetor.database.dao.ReminderPlacesDao
import com.rentetor.rentetor.database.dao.SuggestedUsersDao
import com.rentetor.rentetor.database.dao.ThankYouMessageDao
import com.rentetor.rentetor.database.dao.TimelineEventsDao
import com.rentetor.rentetor.database.dao.TimelinePostCommentsDao
import com.rentetor.rentetor.database.dao.UserFavoritePlacesDao
import com.rentetor.rentetor.database.dao.UserProfileDao
import com.rentetor.rentetor.database.dao.UserRelationDao
import com.rentetor.rentetor.database.dao.UserTimelineEventLikeDao
import com.rentetor.rentetor.database.dao.UsersDao

/**
 * Declared abstract with no bodies, so the implementation of each accessor must come from a
 * concrete subclass of this class.
 */
abstract class AppDatabase : RoomDatabase() {
    /**
     * The four place accessors and the map search history accessor that follows take no arguments
     * and each return a single DAO type.
     */
    abstract fun placesDao(): PlacesDao
    abstract fun nearbyPlacesDao(): NearbyPlacesDao
    abstract fun favoritePlacesDao(): FavoritePlacesDao
    abstract fun reminderPlacesDao(): ReminderPlacesDao
    abstract fun mapSearchHistoryDao(): MapSearchHistoryDao
    /**
     * Chat data is split across four DAOs: rooms, messages, read status and delivered status.
     */
    abstract fun chatRoomsDao(): ChatRoomsDao
    abstract fun chatMessagesDao(): ChatMessagesDao
    abstract fun chatRoomReadStatusDao(): ChatRoomReadStatusDao
    abstract fun chatRoomDeliveredStatusDao(): ChatRoomDeliveredStatusDao
    abstract fun badgeDao(): BadgeDao
    abstract fun notificationEventsDao(): NotificationEventsDao
    abstract fun partnersOrderingDao(): PartnersOrderingDao
    /**
     * User and social data starts here: the profile, followed, follower and suggested users, and
     * relations.
     */
    abstract fun userProfileDao(): UserProfileDao
    abstract fun followedUsersDao(): FollowedUsersDao
    abstract fun followerUsersDao(): FollowerUsersDao
    abstract fun suggestedUsersDao(): SuggestedUsersDao
    abstract fun userRelationDao(): UserRelationDao
    /**
     * Timeline data spans events, blocked events, user favorite places, post comments and event
     * likes.
     */
    abstract fun timelineEventsDao(): TimelineEventsDao
    abstract fun blockedEventsDao(): BlockedEventsDao
    abstract fun userFavoritePlacesDao(): UserFavoritePlacesDao
    abstract fun timelinePostCommentsDao(): TimelinePostCommentsDao
    abstract fun userTimelineEventLikeDao(): UserTimelineEventLikeDao
    abstract fun thankYouMessageDao(): ThankYouMessageDao
    abstract fun usersDao(): UsersDao
    /**
     * The contact and friend matching DAOs sit next to alreadyUploadedContactsDao, which tracks
     * contacts already sent.
     */
    abstract fun matchedContactsDao(): MatchedContactsDao
    abstract fun matchedFacebookFriendsDao(): MatchedFacebookFriendsDao
    abstract fun alreadyUploadedContactsDao(): AlreadyUploadedContactsDao
    /**
     * Last of 28 accessors; adding a DAO means adding another abstract function here.
     */
    abstract fun recentSearchesUsersDao(): RecentSearchesUsersDao
}
