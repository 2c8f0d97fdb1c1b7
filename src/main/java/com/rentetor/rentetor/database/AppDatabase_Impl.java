/*
 * Provides the SQLite database behind the app's local store of places, users, timeline posts,
 * comments, chat and social lists, built on Room. createOpenHelper wraps the schema logic in a
 * RoomOpenHelper delegate for schema version 105. The delegate creates every table, index, FTS4
 * table and sync trigger, drops them on a destructive migration, and lifts the FTS triggers around
 * migrations. It also turns on foreign keys for each opened connection and checks the file's real
 * schema against expected descriptions. createInvalidationTracker registers the same table names
 * so observers hear of writes, and clearAllTables empties every table in one transaction. Each DAO
 * getter lazily builds one implementation bound to this database and caches it in a volatile
 * field.
 */
package com.rentetor.rentetor.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.FtsTableInfo;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.rentetor.rentetor.database.dao.AlreadyUploadedContactsDao;
import com.rentetor.rentetor.database.dao.AlreadyUploadedContactsDao_Impl;
import com.rentetor.rentetor.database.dao.BadgeDao;
import com.rentetor.rentetor.database.dao.BadgeDao_Impl;
import com.rentetor.rentetor.database.dao.BlockedEventsDao;
import com.rentetor.rentetor.database.dao.BlockedEventsDao_Impl;
import com.rentetor.rentetor.database.dao.ChatMessagesDao;
import com.rentetor.rentetor.database.dao.ChatMessagesDao_Impl;
import com.rentetor.rentetor.database.dao.ChatRoomDeliveredStatusDao;
import com.rentetor.rentetor.database.dao.ChatRoomDeliveredStatusDao_Impl;
import com.rentetor.rentetor.database.dao.ChatRoomReadStatusDao;
import com.rentetor.rentetor.database.dao.ChatRoomReadStatusDao_Impl;
import com.rentetor.rentetor.database.dao.ChatRoomsDao;
import com.rentetor.rentetor.database.dao.ChatRoomsDao_Impl;
import com.rentetor.rentetor.database.dao.FavoritePlacesDao;
import com.rentetor.rentetor.database.dao.FavoritePlacesDao_Impl;
import com.rentetor.rentetor.database.dao.FollowedUsersDao;
import com.rentetor.rentetor.database.dao.FollowedUsersDao_Impl;
import com.rentetor.rentetor.database.dao.FollowerUsersDao;
import com.rentetor.rentetor.database.dao.FollowerUsersDao_Impl;
import com.rentetor.rentetor.database.dao.MapSearchHistoryDao;
import com.rentetor.rentetor.database.dao.MapSearchHistoryDao_Impl;
import com.rentetor.rentetor.database.dao.MatchedContactsDao;
import com.rentetor.rentetor.database.dao.MatchedContactsDao_Impl;
import com.rentetor.rentetor.database.dao.MatchedFacebookFriendsDao;
import com.rentetor.rentetor.database.dao.MatchedFacebookFriendsDao_Impl;
import com.rentetor.rentetor.database.dao.NearbyPlacesDao;
import com.rentetor.rentetor.database.dao.NearbyPlacesDao_Impl;
import com.rentetor.rentetor.database.dao.NotificationEventsDao;
import com.rentetor.rentetor.database.dao.NotificationEventsDao_Impl;
import com.rentetor.rentetor.database.dao.PartnersOrderingDao;
import com.rentetor.rentetor.database.dao.PartnersOrderingDao_Impl;
import com.rentetor.rentetor.database.dao.PlacesDao;
import com.rentetor.rentetor.database.dao.PlacesDao_Impl;
import com.rentetor.rentetor.database.dao.RecentSearchesUsersDao;
import com.rentetor.rentetor.database.dao.RecentSearchesUsersDao_Impl;
import com.rentetor.rentetor.database.dao.ReminderPlacesDao;
import com.rentetor.rentetor.database.dao.ReminderPlacesDao_Impl;
import com.rentetor.rentetor.database.dao.SuggestedUsersDao;
import com.rentetor.rentetor.database.dao.SuggestedUsersDao_Impl;
import com.rentetor.rentetor.database.dao.ThankYouMessageDao;
import com.rentetor.rentetor.database.dao.ThankYouMessageDao_Impl;
import com.rentetor.rentetor.database.dao.TimelineEventsDao;
import com.rentetor.rentetor.database.dao.TimelineEventsDao_Impl;
import com.rentetor.rentetor.database.dao.TimelinePostCommentsDao;
import com.rentetor.rentetor.database.dao.TimelinePostCommentsDao_Impl;
import com.rentetor.rentetor.database.dao.UserFavoritePlacesDao;
import com.rentetor.rentetor.database.dao.UserFavoritePlacesDao_Impl;
import com.rentetor.rentetor.database.dao.UserProfileDao;
import com.rentetor.rentetor.database.dao.UserProfileDao_Impl;
import com.rentetor.rentetor.database.dao.UserRelationDao;
import com.rentetor.rentetor.database.dao.UserRelationDao_Impl;
import com.rentetor.rentetor.database.dao.UserTimelineEventLikeDao;
import com.rentetor.rentetor.database.dao.UserTimelineEventLikeDao_Impl;
import com.rentetor.rentetor.database.dao.UsersDao;
import com.rentetor.rentetor.database.dao.UsersDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database behind the abstract AppDatabase, supplying the open helper, change tracker,
 * table clearing, converter requirements and DAO instances. The annotation only silences unchecked
 * and deprecation warnings for the whole class; it has no effect on how the code runs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Lazily created DAO instance, like every DAO field below: it stays null until its getter first
  // runs, then holds that single instance for as long as this database object lives. volatile is
  // needed by the double-checked locking in the getters, because without it another thread could
  // read a non-null reference to a DAO whose constructor writes it cannot yet see.
  private volatile PlacesDao _placesDao;

  private volatile TimelineEventsDao _timelineEventsDao;

  private volatile FavoritePlacesDao _favoritePlacesDao;

  private volatile UserFavoritePlacesDao _userFavoritePlacesDao;

  private volatile ReminderPlacesDao _reminderPlacesDao;

  private volatile UserProfileDao _userProfileDao;

  private volatile UsersDao _usersDao;

  private volatile ChatMessagesDao _chatMessagesDao;

  private volatile ChatRoomReadStatusDao _chatRoomReadStatusDao;

  private volatile ChatRoomDeliveredStatusDao _chatRoomDeliveredStatusDao;

  private volatile ChatRoomsDao _chatRoomsDao;

  private volatile BadgeDao _badgeDao;

  private volatile MatchedContactsDao _matchedContactsDao;

  private volatile MatchedFacebookFriendsDao _matchedFacebookFriendsDao;

  private volatile UserTimelineEventLikeDao _userTimelineEventLikeDao;

  private volatile NotificationEventsDao _notificationEventsDao;

  private volatile SuggestedUsersDao _suggestedUsersDao;

  private volatile RecentSearchesUsersDao _recentSearchesUsersDao;

  private volatile AlreadyUploadedContactsDao _alreadyUploadedContactsDao;

  private volatile NearbyPlacesDao _nearbyPlacesDao;

  private volatile TimelinePostCommentsDao _timelinePostCommentsDao;

  private volatile PartnersOrderingDao _partnersOrderingDao;

  private volatile MapSearchHistoryDao _mapSearchHistoryDao;

  private volatile FollowedUsersDao _followedUsersDao;

  private volatile FollowerUsersDao _followerUsersDao;

  private volatile UserRelationDao _userRelationDao;

  private volatile BlockedEventsDao _blockedEventsDao;

  // Last of the 28 DAO caches. No code in this class ever sets any of these fields back to null,
  // and the unlocked fast path in each getter depends on that one-way move from null to an
  // instance.
  private volatile ThankYouMessageDao _thankYouMessageDao;

  // Called by the base class during setup with the builder's configuration. It only describes how
  // to create, migrate, open and validate the file, and gets a helper from the configured factory.
  // Helpers of this kind open the file lazily on the first readable or writable database request,
  // so no disk work happens here.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The argument 105 is the schema version: the open helper compares it with the version stored
    // in the file and routes to create, upgrade or downgrade handling. The two strings after the
    // delegate are RoomOpenHelper's identity hash and legacy hash, checked against
    // room_master_table when a file opens. Any schema change must move several things together:
    // this version, the CREATE statements, the expected TableInfo in onValidateSchema, the INSERT
    // into room_master_table and the first hash. Otherwise existing files fail the identity or
    // validation check.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(105) {
      // Runs when RoomOpenHelper creates a fresh file, and again right after dropAllTables during
      // a destructive migration. Every statement uses IF NOT EXISTS, so tables, indices and
      // triggers that already exist are left alone instead of raising an error. A table may name
      // one created later in this list, as TimelineEventEntity does with UserEntity and
      // PlaceEntity. SQLite resolves foreign key targets only when rows are written, not when the
      // table is created.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TimelineEventEntity` (`timelineevent_eventId` TEXT NOT NULL, `timelineevent_userId` INTEGER NOT NULL, `timelineevent_placeId` INTEGER NOT NULL, `timelineevent_comment` TEXT, `timelineevent_mentions` TEXT NOT NULL, `timelineevent_picturesUrl` TEXT, `timelineevent_pictureDescription` TEXT, `timelineevent_timestamp` INTEGER NOT NULL, `timelineevent_subEventsCount` INTEGER NOT NULL, `timelineevent_likesCount` INTEGER NOT NULL, PRIMARY KEY(`timelineevent_eventId`), FOREIGN KEY(`timelineevent_userId`) REFERENCES `UserEntity`(`user_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`timelineevent_placeId`) REFERENCES `PlaceEntity`(`place_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The composite primary key (favoriteId, userId) lets one favorite id appear once per
        // user. For example, rows (10, 1) and (10, 2) coexist, but a second (10, 1) conflicts.
        // Only userId is tied to UserEntity; placeId has no foreign key, so deleting a place
        // leaves these rows behind.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserFavoritePlaceEntity` (`userfavoriteplace_favoriteId` INTEGER NOT NULL, `userfavoriteplace_userId` INTEGER NOT NULL, `userfavoriteplace_placeId` INTEGER NOT NULL, `userfavoriteplace_createdDate` INTEGER NOT NULL, PRIMARY KEY(`userfavoriteplace_favoriteId`, `userfavoriteplace_userId`), FOREIGN KEY(`userfavoriteplace_userId`) REFERENCES `UserEntity`(`user_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Keyed by favorite_id alone. favorite_placeId is a plain integer with no foreign key, so
        // rows here survive deletion of the PlaceEntity row they name, and no cascade reaches
        // them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FavoritePlaceEntity` (`favorite_id` INTEGER NOT NULL, `favorite_placeId` INTEGER NOT NULL, `favorite_createdDate` INTEGER NOT NULL, PRIMARY KEY(`favorite_id`))");
        // Same shape as FavoritePlaceEntity plus a nullable note. reminder_placeId is likewise
        // unconstrained, so removing a place does not remove its reminders.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ReminderPlaceEntity` (`reminder_id` INTEGER NOT NULL, `reminder_placeId` INTEGER NOT NULL, `reminder_note` TEXT, `reminder_createdDate` INTEGER NOT NULL, PRIMARY KEY(`reminder_id`))");
        // The primary key is userprofile_uniqueKey, not userprofile_id. Nothing makes
        // userprofile_id unique, so two rows with the same id but different uniqueKey values both
        // fit. The partnerData_ and pendingProfileChanges_ columns are nullable flattened
        // sub-objects: a profile without them stores NULL in each.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserProfileEntity` (`userprofile_id` INTEGER NOT NULL, `userprofile_validationStatus` TEXT NOT NULL, `userprofile_avatarUrl` TEXT, `userprofile_backgroundUrl` TEXT, `userprofile_username` TEXT NOT NULL, `userprofile_type` TEXT NOT NULL, `userprofile_identifier` TEXT NOT NULL, `userprofile_isVerified` INTEGER NOT NULL, `userprofile_hasPendingVerification` INTEGER NOT NULL, `userprofile_country` TEXT, `userprofile_bio` TEXT, `userprofile_email` TEXT, `userprofile_phone` TEXT, `userprofile_birthdate` INTEGER, `userprofile_lastLocalUpdate` INTEGER NOT NULL, `userprofile_favoritesCounter` INTEGER NOT NULL, `userprofile_friendsCounter` INTEGER NOT NULL, `userprofile_followersCounter` INTEGER NOT NULL, `userprofile_followingCounter` INTEGER NOT NULL, `userprofile_uniqueKey` INTEGER NOT NULL, `userprofile_partnerData_summaryTitle` TEXT, `userprofile_partnerData_summary` TEXT, `userprofile_partnerData_descriptionTitle` TEXT, `userprofile_partnerData_description` TEXT, `userprofile_partnerData_bodyImage1` TEXT, `userprofile_partnerData_bodyImage2` TEXT, `userprofile_partnerData_bodyImage3` TEXT, `userprofile_partnerData_websiteUrl` TEXT, `userprofile_partnerData_displayUrl` TEXT, `userprofile_partnerData_type` TEXT, `userprofile_partnerData_typeValue` TEXT, `userprofile_pendingProfileChanges_username` TEXT, `userprofile_pendingProfileChanges_identifier` TEXT, `userprofile_pendingProfileChanges_partnerType` TEXT, PRIMARY KEY(`userprofile_uniqueKey`))");
        // place_id is a single INTEGER primary key, which SQLite treats as an alias for rowid.
        // That is why the FTS triggers below can write rowid as the docid, and why a place's FTS
        // docid equals its place_id. NOT NULL columns such as place_features, place_types and
        // place_b2bPlan must be given on every insert, or the statement fails with a constraint
        // error.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PlaceEntity` (`place_id` INTEGER NOT NULL, `place_placeId` TEXT NOT NULL, `place_rank` INTEGER, `place_name` TEXT NOT NULL, `place_name_ASCII` TEXT NOT NULL, `place_vicinity` TEXT, `place_city` TEXT, `place_country` TEXT, `place_latitude` REAL NOT NULL, `place_longitude` REAL NOT NULL, `place_types` TEXT NOT NULL, `place_placeTypes` TEXT NOT NULL, `place_imageUrl` TEXT, `place_features` TEXT NOT NULL, `place_isFriendsFavorite` INTEGER NOT NULL, `place_isRentetorPlace` INTEGER NOT NULL, `place_friendsIdsThatFavorited` TEXT NOT NULL, `place_totalFavorites` INTEGER NOT NULL, `place_first3CommunityFavoriteUserAvatars` TEXT, `place_isComplete` INTEGER NOT NULL, `place_b2bPlan` TEXT NOT NULL, `place_formattedAddress` TEXT, `place_phone` TEXT, `place_website` TEXT, `place_commentId` INTEGER, `place_comment` TEXT, `place_photos` TEXT, `place_openingHours` TEXT, `place_email` TEXT, `place_bookNowUrl` TEXT, `place_descriptionSummary` TEXT, `place_descriptionFull` TEXT, `place_services` TEXT, `place_menuUrls` TEXT, `place_menuExternal` TEXT, `place_guestFeedback` TEXT, `place_friendsExperiences` TEXT, `place_paymentMethods` TEXT, `place_guestMessage_description` TEXT, `place_guestMessage_img` TEXT, PRIMARY KEY(`place_id`))");
        // Non-unique index over (place_rank, place_placeId) in that order, which serves lookups
        // and orderings led by rank. onValidateSchema expects exactly this name, this uniqueness
        // flag and this column order.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_PlaceEntity_rank_placeId` ON `PlaceEntity` (`place_rank`, `place_placeId`)");
        // External-content FTS4 table: content=`PlaceEntity` means the index keeps no copy of
        // place_features and reads the text back from PlaceEntity by rowid. SQLite does not keep
        // such an index in step on its own, so the four triggers that follow do it. A write to
        // PlaceEntity made while those triggers are absent leaves full-text matches stale or
        // missing for that row.
        _db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `PlaceEntityFts` USING FTS4(`place_features` TEXT NOT NULL, content=`PlaceEntity`)");
        // Old terms are removed before the update, while the old row is still readable. An
        // external-content FTS4 delete reads the current content to learn which terms to drop;
        // after the update it would read the new text and leave the old terms indexed.
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_PlaceEntityFts_BEFORE_UPDATE BEFORE UPDATE ON `PlaceEntity` BEGIN DELETE FROM `PlaceEntityFts` WHERE `docid`=OLD.`rowid`; END");
        // Same reasoning for deletes: the entry for OLD.rowid is dropped while the PlaceEntity row
        // still exists, so its text can still be read to find the terms to remove.
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_PlaceEntityFts_BEFORE_DELETE BEFORE DELETE ON `PlaceEntity` BEGIN DELETE FROM `PlaceEntityFts` WHERE `docid`=OLD.`rowid`; END");
        // After the update the new text is indexed under the same docid. Trace: updating place 7
        // from text A to text B first drops docid 7's A terms in the BEFORE trigger, then inserts
        // docid 7 with B here. A MATCH for B then finds place 7 and a MATCH for A no longer does.
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_PlaceEntityFts_AFTER_UPDATE AFTER UPDATE ON `PlaceEntity` BEGIN INSERT INTO `PlaceEntityFts`(`docid`, `place_features`) VALUES (NEW.`rowid`, NEW.`place_features`); END");
        // Each new place gets an FTS entry whose docid equals its rowid, that is its place_id. A
        // MATCH on PlaceEntityFts can therefore be joined back to PlaceEntity with docid =
        // place_id.
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_PlaceEntityFts_AFTER_INSERT AFTER INSERT ON `PlaceEntity` BEGIN INSERT INTO `PlaceEntityFts`(`docid`, `place_features`) VALUES (NEW.`rowid`, NEW.`place_features`); END");
        // Central user table that many others reference. Deleting a user row cascades to every row
        // that points at its user_id: timeline events and comments, user favorites, chat messages
        // and memberships, matched contacts and matched friends, suggestions, recent searches,
        // followed, follower and relation rows, partner ordering, and QbUserMappingEntity.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserEntity` (`user_id` INTEGER NOT NULL, `user_isOurOwnUser` INTEGER NOT NULL, `user_username` TEXT NOT NULL, `user_identifier` TEXT NOT NULL, `user_isVerified` INTEGER NOT NULL, `user_type` TEXT NOT NULL, `user_country` TEXT, `user_bio` TEXT, `user_avatarUrl` TEXT, `user_backgroundUrl` TEXT, `user_favoritesCounter` INTEGER NOT NULL, `user_friendsCounter` INTEGER NOT NULL, `user_mutualCounter` INTEGER NOT NULL, `user_followersCounter` INTEGER NOT NULL, `user_followingCounter` INTEGER NOT NULL, `user_username_ASCII` TEXT NOT NULL, `user_partnerData_summaryTitle` TEXT, `user_partnerData_summary` TEXT, `user_partnerData_descriptionTitle` TEXT, `user_partnerData_description` TEXT, `user_partnerData_bodyImage1` TEXT, `user_partnerData_bodyImage2` TEXT, `user_partnerData_bodyImage3` TEXT, `user_partnerData_websiteUrl` TEXT, `user_partnerData_displayUrl` TEXT, `user_partnerData_type` TEXT, `user_partnerData_typeValue` TEXT, PRIMARY KEY(`user_id`))");
        // Chat rooms keyed by a text id. chatroom_groupAdminUserId is nullable and has no foreign
        // key, so it is never checked against UserEntity. Deleting a room cascades to its muted
        // flag, messages, memberships, and read and delivered status rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChatRoomEntity` (`chatroom_id` TEXT NOT NULL, `chatroom_name` TEXT, `chatroom_picture` TEXT, `chatroom_lastMessagesUpdate` INTEGER NOT NULL, `chatroom_groupAdminUserId` INTEGER, `chatroom_type` TEXT NOT NULL, PRIMARY KEY(`chatroom_id`))");
        // A room counts as muted exactly when a row with its id exists here. The id is both
        // primary key and cascading foreign key, so there is at most one row per room and it
        // disappears with the room.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MutedChatRoomsEntity` (`mutedchatrooms_chatRoomId` TEXT NOT NULL, PRIMARY KEY(`mutedchatrooms_chatRoomId`), FOREIGN KEY(`mutedchatrooms_chatRoomId`) REFERENCES `ChatRoomEntity`(`chatroom_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Messages reference both their author in UserEntity and their room, and deleting either
        // removes the message. That in turn cascades to ChatMessagePlacesJoinEntity and
        // ChatMessageFileIdToDeviceFileUriJoinEntity. Example: deleting room R removes its
        // messages M1 and M2, which removes every place link and file-URI row of M1 and M2. While
        // foreign keys are on, a message can only be inserted after its room and author rows
        // exist.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChatMessageEntity` (`chatmessage_id` TEXT NOT NULL, `chatmessage_chatRoomId` TEXT NOT NULL, `chatmessage_userId` INTEGER NOT NULL, `chatmessage_type` TEXT NOT NULL, `chatmessage_text` TEXT, `chatmessage_isReadByUs` INTEGER NOT NULL, `chatmessage_timestamp` INTEGER NOT NULL, `chatmessage_targetQbUserId` INTEGER, PRIMARY KEY(`chatmessage_id`), FOREIGN KEY(`chatmessage_userId`) REFERENCES `UserEntity`(`user_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`chatmessage_chatRoomId`) REFERENCES `ChatRoomEntity`(`chatroom_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Pairs keyed by (chatRoomId, chatMessageId) with no foreign keys. These rows are not
        // removed when the room or message they name is deleted, and the same message id may
        // appear under different room ids.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BadgeChatMessageEntity` (`badgechatmessage_chatRoomId` INTEGER NOT NULL, `badgechatmessage_chatMessageId` TEXT NOT NULL, PRIMARY KEY(`badgechatmessage_chatRoomId`, `badgechatmessage_chatMessageId`))");
        // One row per friend id, with no foreign key; inserting an id that is already present
        // violates the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BadgeFriendEntity` (`badgefriend_friendId` INTEGER NOT NULL, PRIMARY KEY(`badgefriend_friendId`))");
        // One row per request id, with no foreign key; the same duplicate rule as
        // BadgeFriendEntity applies.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BadgeFriendRequestEntity` (`badgefriendrequest_requestId` INTEGER NOT NULL, PRIMARY KEY(`badgefriendrequest_requestId`))");
        // Keyed by the matched number, with a unique index on userId added by the next statement.
        // Each number therefore maps to one user and each user to at most one number. A second
        // number for the same user fails on the unique index rather than on the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MatchedContactEntity` (`matchedcontact_userId` INTEGER NOT NULL, `matchedcontact_matchedNumber` TEXT NOT NULL, PRIMARY KEY(`matchedcontact_matchedNumber`), FOREIGN KEY(`matchedcontact_userId`) REFERENCES `UserEntity`(`user_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Besides enforcing one number per user, this index gives the cascade from UserEntity an
        // indexed path. Deleting a user can find the dependent row without scanning the table.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_MatchedContactEntity_matchedcontact_userId` ON `MatchedContactEntity` (`matchedcontact_userId`)");
        // The presence of a user id here marks that user as matched. The id is both key and
        // cascading foreign key, so the mark goes away with the user.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MatchedFacebookFriendsEntity` (`matchedfacebookfriends_userId` INTEGER NOT NULL, PRIMARY KEY(`matchedfacebookfriends_userId`), FOREIGN KEY(`matchedfacebookfriends_userId`) REFERENCES `UserEntity`(`user_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // One row per liked event id. There is no foreign key to TimelineEventEntity, so likes
        // outlive the events they name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserTimelineEventLikeEntity` (`usertimelineeventlike_eventId` TEXT NOT NULL, PRIMARY KEY(`usertimelineeventlike_eventId`))");
        // Self-contained rows: username, avatar, verification flag and event id are copied into
        // each notification rather than referenced. With no foreign keys, deleting users or
        // timeline events leaves notifications intact. The keyed id is an INTEGER, unlike the TEXT
        // event ids used elsewhere.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationEventEntity` (`notificationevent_id` INTEGER NOT NULL, `notificationevent_username` TEXT NOT NULL, `notificationevent_avatarUrl` TEXT, `notificationevent_userId` INTEGER NOT NULL, `notificationevent_isOurOwnUser` INTEGER NOT NULL, `notificationevent_isUserVerified` INTEGER NOT NULL, `notificationevent_eventId` TEXT NOT NULL, `notificationevent_timestamp` INTEGER NOT NULL, `notificationevent_type` TEXT NOT NULL, `notificationevent_commentId` TEXT, `notificationevent_replyId` TEXT, `notificationevent_eventText` TEXT, `notificationevent_isRead` INTEGER NOT NULL, PRIMARY KEY(`notificationevent_id`))");
        // Suggestions are ordered by the NOT NULL suggesteduser_sortCol. There is one row per
        // user, removed along with that user.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SuggestedUserEntity` (`suggesteduser_userId` INTEGER NOT NULL, `suggesteduser_sortCol` INTEGER NOT NULL, PRIMARY KEY(`suggesteduser_userId`), FOREIGN KEY(`suggesteduser_userId`) REFERENCES `UserEntity`(`user_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Numbers already uploaded, one row per string. The key compares text exactly, so the same
        // number written in two different formats counts as two entries.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AlreadyUploadedContactEntity` (`alreadyuploadedcontact_number` TEXT NOT NULL, PRIMARY KEY(`alreadyuploadedcontact_number`))");
        // One row per searched user id, removed with the user. Storing the same user again has to
        // update or replace that row, since a plain insert conflicts on the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecentlySearchedUserEntity` (`recentlysearcheduser_userId` INTEGER NOT NULL, `recentlysearcheduser_timestamp` INTEGER NOT NULL, PRIMARY KEY(`recentlysearcheduser_userId`), FOREIGN KEY(`recentlysearcheduser_userId`) REFERENCES `UserEntity`(`user_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // nearbyplace_sortCol is an AUTOINCREMENT key, so each insert gets a value above any used
        // before in this table, even after deletes; insertion order thus fixes list order.
        // Example: on a fresh table, inserting places 12, 5 and 9 gives sortCol 1, 2 and 3. After
        // all rows are deleted the next insert gets 4, because the high-water mark stays in
        // sqlite_sequence.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NearbyPlaceEntity` (`nearbyplace_sortCol` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nearbyplace_id` INTEGER NOT NULL, FOREIGN KEY(`nearbyplace_id`) REFERENCES `PlaceEntity`(`place_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Unique index on nearbyplace_id, so a place can be in the list only once, and a second
        // plain insert of the same place id fails. It also serves lookups made by the cascade from
        // PlaceEntity.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_NearbyPlaceEntity_nearbyplace_id` ON `NearbyPlaceEntity` (`nearbyplace_id`)");
        // Comments belong to a timeline event and a user, and deleting either removes the comment.
        // The last_reply_ columns are an embedded, fully nullable copy of the latest reply and its
        // author's user fields, so a comment without replies stores NULL in all of them.
        // timelinepostcomment_last_reply_user_id has no foreign key, so deleting that user leaves
        // the copy as it is.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TimelinePostCommentEntity` (`timelinepostcomment_id` TEXT NOT NULL, `timelinepostcomment_eventId` TEXT NOT NULL, `timelinepostcomment_placeId` INTEGER NOT NULL, `timelinepostcomment_userId` INTEGER NOT NULL, `timelinepostcomment_eventText` TEXT NOT NULL, `timelinepostcomment_mentions` TEXT NOT NULL, `timelinepostcomment_pictureUrl` TEXT, `timelinepostcomment_edited` INTEGER NOT NULL, `timelinepostcomment_replyCount` INTEGER NOT NULL, `timelinepostcomment_timestamp` INTEGER NOT NULL, `timelinepostcomment_last_reply_event_id` TEXT, `timelinepostcomment_last_reply_subevent_id` TEXT, `timelinepostcomment_last_reply_reply_id` TEXT, `timelinepostcomment_last_reply_place_id` INTEGER, `timelinepostcomment_last_reply_event_text` TEXT, `timelinepostcomment_last_reply_mentions` TEXT, `timelinepostcomment_last_reply_picture_url` TEXT, `timelinepostcomment_last_reply_edited` INTEGER, `timelinepostcomment_last_reply_timestamp` INTEGER, `timelinepostcomment_last_reply_user_id` INTEGER, `timelinepostcomment_last_reply_user_isOurOwnUser` INTEGER, `timelinepostcomment_last_reply_user_username` TEXT, `timelinepostcomment_last_reply_user_identifier` TEXT, `timelinepostcomment_last_reply_user_isVerified` INTEGER, `timelinepostcomment_last_reply_user_type` TEXT, `timelinepostcomment_last_reply_user_country` TEXT, `timelinepostcomment_last_reply_user_bio` TEXT, `timelinepostcomment_last_reply_user_avatarUrl` TEXT, `timelinepostcomment_last_reply_user_backgroundUrl` TEXT, `timelinepostcomment_last_reply_user_favoritesCounter` INTEGER, `timelinepostcomment_last_reply_user_friendsCounter` INTEGER, `timelinepostcomment_last_reply_user_mutualCounter` INTEGER, `timelinepostcomment_last_reply_user_followersCounter` INTEGER, `timelinepostcomment_last_reply_user_followingCounter` INTEGER, `timelinepostcomment_last_reply_user_username_ASCII` TEXT, `timelinepostcomment_last_reply_user_partnerData_summaryTitle` TEXT, `timelinepostcomment_last_reply_user_partnerData_summary` TEXT, `timelinepostcomment_last_reply_user_partnerData_descriptionTitle` TEXT, `timelinepostcomment_last_reply_user_partnerData_description` TEXT, `timelinepostcomment_last_reply_user_partnerData_bodyImage1` TEXT, `timelinepostcomment_last_reply_user_partnerData_bodyImage2` TEXT, `timelinepostcomment_last_reply_user_partnerData_bodyImage3` TEXT, `timelinepostcomment_last_reply_user_partnerData_websiteUrl` TEXT, `timelinepostcomment_last_reply_user_partnerData_displayUrl` TEXT, `timelinepostcomment_last_reply_user_partnerData_type` TEXT, `timelinepostcomment_last_reply_user_partnerData_typeValue` TEXT, PRIMARY KEY(`timelinepostcomment_id`), FOREIGN KEY(`timelinepostcomment_userId`) REFERENCES `UserEntity`(`user_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`timelinepostcomment_eventId`) REFERENCES `TimelineEventEntity`(`timelineevent_eventId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Position of each partner user, one row per user id, dropped when the user row is
        // deleted. ordering_position has no unique constraint, so two partners may share a
        // position.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PartnerOrderingEntity` (`partnerordering_partner_id` INTEGER NOT NULL, `partnerordering_ordering_position` INTEGER NOT NULL, PRIMARY KEY(`partnerordering_partner_id`), FOREIGN KEY(`partnerordering_partner_id`) REFERENCES `UserEntity`(`user_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // History entries keyed by a text id. place_id is nullable: a row with NULL place_id is
        // never checked against PlaceEntity and no cascade touches it, while a row naming a place
        // is removed together with that place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MapSearchHistoryEntity` (`mapsearchhistory_id` TEXT NOT NULL, `mapsearchhistory_type` TEXT NOT NULL, `mapsearchhistory_timestamp` INTEGER NOT NULL, `mapsearchhistory_place_id` INTEGER, `mapsearchhistory_name` TEXT, `mapsearchhistory_vicinity` TEXT, `mapsearchhistory_lat` REAL, `mapsearchhistory_lng` REAL, `mapsearchhistory_types` TEXT, PRIMARY KEY(`mapsearchhistory_id`), FOREIGN KEY(`mapsearchhistory_place_id`) REFERENCES `PlaceEntity`(`place_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on the child column of that foreign key, so a place deletion finds dependent
        // history rows without a scan. onValidateSchema expects it to be non-unique.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_MapSearchHistoryEntity_mapsearchhistory_place_id` ON `MapSearchHistoryEntity` (`mapsearchhistory_place_id`)");
        // One row per followed user, removed with the user. sortCol may be NULL, and SQLite sorts
        // NULL before every number in ascending order, so such rows lead an ascending sort.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FollowedUserEntity` (`followeduser_userId` INTEGER NOT NULL, `followeduser_sortCol` INTEGER, `followeduser_lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`followeduser_userId`), FOREIGN KEY(`followeduser_userId`) REFERENCES `UserEntity`(`user_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Same layout as FollowedUserEntity for followers: key on the user id, nullable sortCol,
        // NOT NULL lastUpdated and a cascade from UserEntity.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FollowerUserEntity` (`followeruser_userId` INTEGER NOT NULL, `followeruser_sortCol` INTEGER, `followeruser_lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`followeruser_userId`), FOREIGN KEY(`followeruser_userId`) REFERENCES `UserEntity`(`user_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Only one relation text can be stored per user, because userrelation_userId alone is the
        // key. Recording a different relation for the same user replaces or updates that row
        // instead of adding a second one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserRelationEntity` (`userrelation_userId` INTEGER NOT NULL, `userrelation_relation` TEXT NOT NULL, `userrelation_sortCol` INTEGER, `userrelation_lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`userrelation_userId`), FOREIGN KEY(`userrelation_userId`) REFERENCES `UserEntity`(`user_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Blocked event ids, one row each, with no foreign key to the events they name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BlockedEventEntity` (`blockedevent_id` TEXT NOT NULL, PRIMARY KEY(`blockedevent_id`))");
        // Membership pairs keyed by (chatRoomId, userId). Removing the room or the user removes
        // the pair. The read and delivered status tables below point at these pairs through
        // composite foreign keys.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChatRoomUsersJoinEntity` (`chatroomusersjoin_chatRoomId` TEXT NOT NULL, `chatroomusersjoin_userId` INTEGER NOT NULL, PRIMARY KEY(`chatroomusersjoin_chatRoomId`, `chatroomusersjoin_userId`), FOREIGN KEY(`chatroomusersjoin_userId`) REFERENCES `UserEntity`(`user_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`chatroomusersjoin_chatRoomId`) REFERENCES `ChatRoomEntity`(`chatroom_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Links a message to places as (message_id, place_id) pairs. Deleting the message or the
        // place removes only the link, never the row on the other side.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChatMessagePlacesJoinEntity` (`chatmessageplacesjoin_message_id` TEXT NOT NULL, `chatmessageplacesjoin_place_id` INTEGER NOT NULL, PRIMARY KEY(`chatmessageplacesjoin_message_id`, `chatmessageplacesjoin_place_id`), FOREIGN KEY(`chatmessageplacesjoin_message_id`) REFERENCES `ChatMessageEntity`(`chatmessage_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`chatmessageplacesjoin_place_id`) REFERENCES `PlaceEntity`(`place_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Maps a message's file id to a local file URI for each (message_id, fileId) pair, and
        // fileUri may be NULL. The column prefix chatroomfileidtodevicefileurijoin_ differs from
        // the table name, and SQL against this table must use the names exactly as written.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChatMessageFileIdToDeviceFileUriJoinEntity` (`chatroomfileidtodevicefileurijoin_message_id` TEXT NOT NULL, `chatroomfileidtodevicefileurijoin_fileId` INTEGER NOT NULL, `chatroomfileidtodevicefileurijoin_fileUri` TEXT, PRIMARY KEY(`chatroomfileidtodevicefileurijoin_message_id`, `chatroomfileidtodevicefileurijoin_fileId`), FOREIGN KEY(`chatroomfileidtodevicefileurijoin_message_id`) REFERENCES `ChatMessageEntity`(`chatmessage_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Columns here carry no table prefix. place_id shares its name with PlaceEntity's column
        // but has no foreign key, so one message per place id is kept whether or not that place is
        // stored.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ThankYouMessageEntity` (`place_id` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `picture_url` TEXT, `author` TEXT, PRIMARY KEY(`place_id`))");
        // Maps each user id to one qbUserId, and the row is removed with its user. qbUserId itself
        // is not unique, so several user ids may hold the same value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QbUserMappingEntity` (`qbusermapping_userId` INTEGER NOT NULL, `qbusermapping_qbUserId` INTEGER NOT NULL, PRIMARY KEY(`qbusermapping_userId`), FOREIGN KEY(`qbusermapping_userId`) REFERENCES `UserEntity`(`user_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // One timestamp per (room, user). Besides the direct cascade from ChatRoomEntity, a
        // composite foreign key ties (userId, chatRoomId) to the membership table's (userId,
        // chatRoomId), so removing a member's membership row removes that member's read status in
        // the room.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChatRoomReadStatusEntity` (`chatroomreadstatus_chatRoomId` TEXT NOT NULL, `chatroomreadstatus_userId` INTEGER NOT NULL, `chatroomreadstatus_timestamp` INTEGER NOT NULL, PRIMARY KEY(`chatroomreadstatus_chatRoomId`, `chatroomreadstatus_userId`), FOREIGN KEY(`chatroomreadstatus_userId`, `chatroomreadstatus_chatRoomId`) REFERENCES `ChatRoomUsersJoinEntity`(`chatroomusersjoin_userId`, `chatroomusersjoin_chatRoomId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`chatroomreadstatus_chatRoomId`) REFERENCES `ChatRoomEntity`(`chatroom_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Same keys and cascades as ChatRoomReadStatusEntity, holding a delivered timestamp per
        // (room, user) instead of a read one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChatRoomDeliveredStatusEntity` (`chatroomdeliveredstatus_chatRoomId` TEXT NOT NULL, `chatroomdeliveredstatus_userId` INTEGER NOT NULL, `chatroomdeliveredstatus_timestamp` INTEGER NOT NULL, PRIMARY KEY(`chatroomdeliveredstatus_chatRoomId`, `chatroomdeliveredstatus_userId`), FOREIGN KEY(`chatroomdeliveredstatus_userId`, `chatroomdeliveredstatus_chatRoomId`) REFERENCES `ChatRoomUsersJoinEntity`(`chatroomusersjoin_userId`, `chatroomusersjoin_chatRoomId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`chatroomdeliveredstatus_chatRoomId`) REFERENCES `ChatRoomEntity`(`chatroom_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // room_master_table holds the identity hash Room checks on open. It is not an entity
        // table: onValidateSchema does not describe it, dropAllTables does not drop it, and
        // createInvalidationTracker does not register it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under a fixed id, so rerunning createAllTables
        // after a destructive migration overwrites the stored hash instead of adding rows. This
        // literal must equal the identity-hash argument given to RoomOpenHelper, or opening an
        // existing file reports a mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ed56b10db2743961a0996e5f1a0241d8')");
      }

      // Used for destructive migrations. RoomOpenHelper calls it when no configured migration path
      // reaches version 105 and the builder allows rebuilding, and then calls createAllTables. All
      // rows in these tables are lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS makes each drop a no-op when the file lacks that table. A partial or unusual
        // schema therefore never stops the rebuild halfway.
        _db.execSQL("DROP TABLE IF EXISTS `TimelineEventEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `UserFavoritePlaceEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `FavoritePlaceEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ReminderPlaceEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `UserProfileEntity`");
        // DROP TABLE also removes the table's own indices and triggers.
        // index_PlaceEntity_rank_placeId and the four FTS sync triggers on PlaceEntity need no
        // statements of their own, and the same holds for the indices on MatchedContactEntity,
        // NearbyPlaceEntity and MapSearchHistoryEntity.
        _db.execSQL("DROP TABLE IF EXISTS `PlaceEntity`");
        // Dropping the virtual table also removes the FTS4 storage tables SQLite keeps for it.
        // Since PlaceEntity and its triggers are already gone, nothing refers to it any more.
        _db.execSQL("DROP TABLE IF EXISTS `PlaceEntityFts`");
        _db.execSQL("DROP TABLE IF EXISTS `UserEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ChatRoomEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `MutedChatRoomsEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ChatMessageEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `BadgeChatMessageEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `BadgeFriendEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `BadgeFriendRequestEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `MatchedContactEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `MatchedFacebookFriendsEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `UserTimelineEventLikeEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `NotificationEventEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `SuggestedUserEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `AlreadyUploadedContactEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `RecentlySearchedUserEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `NearbyPlaceEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `TimelinePostCommentEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `PartnerOrderingEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `MapSearchHistoryEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `FollowedUserEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `FollowerUserEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `UserRelationEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `BlockedEventEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ChatRoomUsersJoinEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ChatMessagePlacesJoinEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ChatMessageFileIdToDeviceFileUriJoinEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ThankYouMessageEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `QbUserMappingEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ChatRoomReadStatusEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ChatRoomDeliveredStatusEntity`");
        // mCallbacks holds the callbacks registered on the builder, and the null check covers a
        // builder with none. Each gets onDestructiveMigration after the tables are gone and before
        // createAllTables rebuilds them, so a callback sees a file without the entity tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once, right after createAllTables, on a brand-new file. It only forwards to the
      // registered callbacks, so any seed rows they insert land in tables that already exist.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time a connection is opened, after any create, upgrade or downgrade step for
      // that open.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set first because the base class reads this field for its own work on this
        // connection. Every later step in this method and in the callbacks then runs against a
        // database the base class already knows.
        mDatabase = _db;
        // SQLite leaves foreign key enforcement off for each new connection. Without this line
        // none of the ON DELETE CASCADE clauses above would act, and rows could point at missing
        // parents. It runs before the callbacks so their writes are checked as well.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking on this connection for the tables registered in
        // createInvalidationTracker. It runs before any callback can write.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Callbacks run in registration order with the same connection; a callback that throws
            // stops the loop, and later callbacks are not called.
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called before the configured migrations run. DBUtil.dropFtsSyncTriggers removes the
      // room_fts_content_sync_ triggers, so migration SQL that copies, rebuilds or drops
      // PlaceEntity does not fire FTS upkeep against a table that may itself be changing.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Recreates the four triggers once migrations finish. The SQL is the same as in
      // createAllTables, and both copies must change together, or migrated files and fresh files
      // would keep the FTS index in step differently. Rows written by a migration while the
      // triggers were absent are not indexed by this step.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_PlaceEntityFts_BEFORE_UPDATE BEFORE UPDATE ON `PlaceEntity` BEGIN DELETE FROM `PlaceEntityFts` WHERE `docid`=OLD.`rowid`; END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_PlaceEntityFts_BEFORE_DELETE BEFORE DELETE ON `PlaceEntity` BEGIN DELETE FROM `PlaceEntityFts` WHERE `docid`=OLD.`rowid`; END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_PlaceEntityFts_AFTER_UPDATE AFTER UPDATE ON `PlaceEntity` BEGIN INSERT INTO `PlaceEntityFts`(`docid`, `place_features`) VALUES (NEW.`rowid`, NEW.`place_features`); END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_PlaceEntityFts_AFTER_INSERT AFTER INSERT ON `PlaceEntity` BEGIN INSERT INTO `PlaceEntityFts`(`docid`, `place_features`) VALUES (NEW.`rowid`, NEW.`place_features`); END");
      }

      // Compares, table by table, an expected description built here with what TableInfo.read
      // finds in the file. It returns at the first difference with a message naming the table, the
      // entity class and both descriptions, and reports success only when every table matches. A
      // false result makes the open fail with that message.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The HashMap capacity, 10 here, only sizes the map for the column count. Equality depends
        // on the entries, not on the capacity.
        final HashMap<String, TableInfo.Column> _columnsTimelineEventEntity = new HashMap<String, TableInfo.Column>(10);
        // TableInfo.Column arguments are, in order: name, declared type, NOT NULL flag, 1-based
        // position in the primary key (0 when not part of it), default value and origin. Position
        // 1 here marks timelineevent_eventId as the only key column.
        _columnsTimelineEventEntity.put("timelineevent_eventId", new TableInfo.Column("timelineevent_eventId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelineEventEntity.put("timelineevent_userId", new TableInfo.Column("timelineevent_userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelineEventEntity.put("timelineevent_placeId", new TableInfo.Column("timelineevent_placeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // false marks a nullable column. A difference in NOT NULL alone makes the tables unequal,
        // for instance a migration that adds timelineevent_comment as NOT NULL.
        _columnsTimelineEventEntity.put("timelineevent_comment", new TableInfo.Column("timelineevent_comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelineEventEntity.put("timelineevent_mentions", new TableInfo.Column("timelineevent_mentions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelineEventEntity.put("timelineevent_picturesUrl", new TableInfo.Column("timelineevent_picturesUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelineEventEntity.put("timelineevent_pictureDescription", new TableInfo.Column("timelineevent_pictureDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelineEventEntity.put("timelineevent_timestamp", new TableInfo.Column("timelineevent_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelineEventEntity.put("timelineevent_subEventsCount", new TableInfo.Column("timelineevent_subEventsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelineEventEntity.put("timelineevent_likesCount", new TableInfo.Column("timelineevent_likesCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // TableInfo.ForeignKey arguments are: referenced table, ON DELETE action, ON UPDATE
        // action, child columns and parent columns. The order is the reverse of the SQL text, so
        // "CASCADE", "NO ACTION" describes ON DELETE CASCADE ON UPDATE NO ACTION.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimelineEventEntity = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysTimelineEventEntity.add(new TableInfo.ForeignKey("UserEntity", "CASCADE", "NO ACTION",Arrays.asList("timelineevent_userId"),Arrays.asList("user_id")));
        _foreignKeysTimelineEventEntity.add(new TableInfo.ForeignKey("PlaceEntity", "CASCADE", "NO ACTION",Arrays.asList("timelineevent_placeId"),Arrays.asList("place_id")));
        // An empty index set declares that this table has no indices. An extra index added to it
        // would be read back from the file and counted as a difference.
        final HashSet<TableInfo.Index> _indicesTimelineEventEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTimelineEventEntity = new TableInfo("TimelineEventEntity", _columnsTimelineEventEntity, _foreignKeysTimelineEventEntity, _indicesTimelineEventEntity);
        // TableInfo.read asks the file for the table's columns, foreign keys and indices. If the
        // table is missing, the description it returns has no columns and the comparison fails.
        final TableInfo _existingTimelineEventEntity = TableInfo.read(_db, "TimelineEventEntity");
        if (! _infoTimelineEventEntity.equals(_existingTimelineEventEntity)) {
          // Checking stops at the first failing table, so later tables are not examined. The
          // Expected and Found dumps show the difference column by column.
          return new RoomOpenHelper.ValidationResult(false, "TimelineEventEntity(com.rentetor.rentetor.database.model.TimelineEventEntity).\n"
                  + " Expected:\n" + _infoTimelineEventEntity + "\n"
                  + " Found:\n" + _existingTimelineEventEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsUserFavoritePlaceEntity = new HashMap<String, TableInfo.Column>(4);
        // Positions 1 and 2 reproduce PRIMARY KEY(favoriteId, userId). If the CREATE statement
        // listed the key columns the other way round, these positions would swap and validation
        // would fail.
        _columnsUserFavoritePlaceEntity.put("userfavoriteplace_favoriteId", new TableInfo.Column("userfavoriteplace_favoriteId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserFavoritePlaceEntity.put("userfavoriteplace_userId", new TableInfo.Column("userfavoriteplace_userId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserFavoritePlaceEntity.put("userfavoriteplace_placeId", new TableInfo.Column("userfavoriteplace_placeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserFavoritePlaceEntity.put("userfavoriteplace_createdDate", new TableInfo.Column("userfavoriteplace_createdDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserFavoritePlaceEntity = new HashSet<TableInfo.ForeignKey>(1);
        // A single foreign key on userfavoriteplace_userId; the set holds no entry for placeId,
        // which matches its lack of a constraint in the CREATE statement.
        _foreignKeysUserFavoritePlaceEntity.add(new TableInfo.ForeignKey("UserEntity", "CASCADE", "NO ACTION",Arrays.asList("userfavoriteplace_userId"),Arrays.asList("user_id")));
        final HashSet<TableInfo.Index> _indicesUserFavoritePlaceEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserFavoritePlaceEntity = new TableInfo("UserFavoritePlaceEntity", _columnsUserFavoritePlaceEntity, _foreignKeysUserFavoritePlaceEntity, _indicesUserFavoritePlaceEntity);
        final TableInfo _existingUserFavoritePlaceEntity = TableInfo.read(_db, "UserFavoritePlaceEntity");
        if (! _infoUserFavoritePlaceEntity.equals(_existingUserFavoritePlaceEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "UserFavoritePlaceEntity(com.rentetor.rentetor.database.model.UserFavoritePlaceEntity).\n"
                  + " Expected:\n" + _infoUserFavoritePlaceEntity + "\n"
                  + " Found:\n" + _existingUserFavoritePlaceEntity);
        }
        // Three columns, one key column, and empty foreign key and index sets, matching the
        // unconstrained favorite_placeId.
        final HashMap<String, TableInfo.Column> _columnsFavoritePlaceEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsFavoritePlaceEntity.put("favorite_id", new TableInfo.Column("favorite_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoritePlaceEntity.put("favorite_placeId", new TableInfo.Column("favorite_placeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoritePlaceEntity.put("favorite_createdDate", new TableInfo.Column("favorite_createdDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoritePlaceEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoritePlaceEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoritePlaceEntity = new TableInfo("FavoritePlaceEntity", _columnsFavoritePlaceEntity, _foreignKeysFavoritePlaceEntity, _indicesFavoritePlaceEntity);
        final TableInfo _existingFavoritePlaceEntity = TableInfo.read(_db, "FavoritePlaceEntity");
        if (! _infoFavoritePlaceEntity.equals(_existingFavoritePlaceEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "FavoritePlaceEntity(com.rentetor.rentetor.database.model.FavoritePlaceEntity).\n"
                  + " Expected:\n" + _infoFavoritePlaceEntity + "\n"
                  + " Found:\n" + _existingFavoritePlaceEntity);
        }
        // Four columns, where reminder_note is the only nullable one; the foreign key and index
        // sets are empty.
        final HashMap<String, TableInfo.Column> _columnsReminderPlaceEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsReminderPlaceEntity.put("reminder_id", new TableInfo.Column("reminder_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminderPlaceEntity.put("reminder_placeId", new TableInfo.Column("reminder_placeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminderPlaceEntity.put("reminder_note", new TableInfo.Column("reminder_note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminderPlaceEntity.put("reminder_createdDate", new TableInfo.Column("reminder_createdDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReminderPlaceEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReminderPlaceEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReminderPlaceEntity = new TableInfo("ReminderPlaceEntity", _columnsReminderPlaceEntity, _foreignKeysReminderPlaceEntity, _indicesReminderPlaceEntity);
        final TableInfo _existingReminderPlaceEntity = TableInfo.read(_db, "ReminderPlaceEntity");
        if (! _infoReminderPlaceEntity.equals(_existingReminderPlaceEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ReminderPlaceEntity(com.rentetor.rentetor.database.model.ReminderPlaceEntity).\n"
                  + " Expected:\n" + _infoReminderPlaceEntity + "\n"
                  + " Found:\n" + _existingReminderPlaceEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsUserProfileEntity = new HashMap<String, TableInfo.Column>(34);
        // userprofile_id has key position 0, so it is not in the primary key. The key is
        // userprofile_uniqueKey further down, with position 1.
        _columnsUserProfileEntity.put("userprofile_id", new TableInfo.Column("userprofile_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileEntity.put("userprofile_validationStatus", new TableInfo.Column("userprofile_validationStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileEntity.put("userprofile_avatarUrl", new TableInfo.Column("userprofile_avatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileEntity.put("userprofile_backgroundUrl", new TableInfo.Column("userprofile_backgroundUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileEntity.put("userprofile_username", new TableInfo.Column("userprofile_username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileEntity.put("userprofile_type", new TableInfo.Column("userprofile_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileEntity.put("userprofile_identifier", new TableInfo.Column("userprofile_identifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileEntity.put("userprofile_isVerified", new TableInfo.Column("userprofile_isVerified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileEntity.put("userprofile_hasPendingVerification", new TableInfo.Column("userprofile_hasPendingVerification", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileEntity.put("userprofile_country", new TableInfo.Column("userprofile_country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileEntity.put("userprofile_bio", new TableInfo.Column("userprofile_bio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileEntity.put("userprofile_email", new TableInfo.Column("userprofile_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileEntity.put("userprofile_phone", new TableInfo.Column("userprofile_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // userprofile_birthdate is a nullable INTEGER, unlike the NOT NULL counters and
        // lastLocalUpdate around it.
        _columnsUserProfileEntity.put("userprofile_birthdate", new TableInfo.Column("userprofile_birthdate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileEntity.put("userprofile_lastLocalUpdate", new TableInfo.Column("userprofile_lastLocalUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileEntity.put("userprofile_favoritesCounter", new TableInfo.Column("userprofile_favoritesCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileEntity.put("userprofile_friendsCounter", new TableInfo.Column("userprofile_friendsCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileEntity.put("userprofile_followersCounter", new TableInfo.Column("userprofile_followersCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileEntity.put("userprofile_followingCounter", new TableInfo.Column("userprofile_followingCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 1 makes userprofile_uniqueKey the whole primary key; a file keyed on
        // userprofile_id would fail here.
        _columnsUserProfileEntity.put("userprofile_uniqueKey", new TableInfo.Column("userprofile_uniqueKey", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileEntity.put("userprofile_partnerData_summaryTitle", new TableInfo.Column("userprofile_partnerData_summaryTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileEntity.put("userprofile_partnerData_summary", new TableInfo.Column("userprofile_partnerData_summary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileEntity.put("userprofile_partnerData_descriptionTitle", new TableInfo.Column("userprofile_partnerData_descriptionTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileEntity.put("userprofile_partnerData_description", new TableInfo.Column("userprofile_partnerData_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileEntity.put("userprofile_partnerData_bodyImage1", new TableInfo.Column("userprofile_partnerData_bodyImage1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileEntity.put("userprofile_partnerData_bodyImage2", new TableInfo.Column("userprofile_partnerData_bodyImage2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileEntity.put("userprofile_partnerData_bodyImage3", new TableInfo.Column("userprofile_partnerData_bodyImage3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileEntity.put("userprofile_partnerData_websiteUrl", new TableInfo.Column("userprofile_partnerData_websiteUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileEntity.put("userprofile_partnerData_displayUrl", new TableInfo.Column("userprofile_partnerData_displayUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileEntity.put("userprofile_partnerData_type", new TableInfo.Column("userprofile_partnerData_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileEntity.put("userprofile_partnerData_typeValue", new TableInfo.Column("userprofile_partnerData_typeValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileEntity.put("userprofile_pendingProfileChanges_username", new TableInfo.Column("userprofile_pendingProfileChanges_username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileEntity.put("userprofile_pendingProfileChanges_identifier", new TableInfo.Column("userprofile_pendingProfileChanges_identifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileEntity.put("userprofile_pendingProfileChanges_partnerType", new TableInfo.Column("userprofile_pendingProfileChanges_partnerType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserProfileEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserProfileEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserProfileEntity = new TableInfo("UserProfileEntity", _columnsUserProfileEntity, _foreignKeysUserProfileEntity, _indicesUserProfileEntity);
        final TableInfo _existingUserProfileEntity = TableInfo.read(_db, "UserProfileEntity");
        if (! _infoUserProfileEntity.equals(_existingUserProfileEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "UserProfileEntity(com.rentetor.rentetor.database.model.UserProfileEntity).\n"
                  + " Expected:\n" + _infoUserProfileEntity + "\n"
                  + " Found:\n" + _existingUserProfileEntity);
        }
        // Forty expected columns for PlaceEntity. Every NOT NULL flag and declared type must match
        // the CREATE statement, including REAL for latitude and longitude.
        final HashMap<String, TableInfo.Column> _columnsPlaceEntity = new HashMap<String, TableInfo.Column>(40);
        _columnsPlaceEntity.put("place_id", new TableInfo.Column("place_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceEntity.put("place_placeId", new TableInfo.Column("place_placeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceEntity.put("place_rank", new TableInfo.Column("place_rank", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceEntity.put("place_name", new TableInfo.Column("place_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceEntity.put("place_name_ASCII", new TableInfo.Column("place_name_ASCII", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceEntity.put("place_vicinity", new TableInfo.Column("place_vicinity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceEntity.put("place_city", new TableInfo.Column("place_city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceEntity.put("place_country", new TableInfo.Column("place_country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceEntity.put("place_latitude", new TableInfo.Column("place_latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceEntity.put("place_longitude", new TableInfo.Column("place_longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceEntity.put("place_types", new TableInfo.Column("place_types", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceEntity.put("place_placeTypes", new TableInfo.Column("place_placeTypes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceEntity.put("place_imageUrl", new TableInfo.Column("place_imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceEntity.put("place_features", new TableInfo.Column("place_features", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceEntity.put("place_isFriendsFavorite", new TableInfo.Column("place_isFriendsFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceEntity.put("place_isRentetorPlace", new TableInfo.Column("place_isRentetorPlace", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceEntity.put("place_friendsIdsThatFavorited", new TableInfo.Column("place_friendsIdsThatFavorited", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceEntity.put("place_totalFavorites", new TableInfo.Column("place_totalFavorites", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceEntity.put("place_first3CommunityFavoriteUserAvatars", new TableInfo.Column("place_first3CommunityFavoriteUserAvatars", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceEntity.put("place_isComplete", new TableInfo.Column("place_isComplete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceEntity.put("place_b2bPlan", new TableInfo.Column("place_b2bPlan", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceEntity.put("place_formattedAddress", new TableInfo.Column("place_formattedAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceEntity.put("place_phone", new TableInfo.Column("place_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceEntity.put("place_website", new TableInfo.Column("place_website", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceEntity.put("place_commentId", new TableInfo.Column("place_commentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceEntity.put("place_comment", new TableInfo.Column("place_comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceEntity.put("place_photos", new TableInfo.Column("place_photos", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceEntity.put("place_openingHours", new TableInfo.Column("place_openingHours", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceEntity.put("place_email", new TableInfo.Column("place_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceEntity.put("place_bookNowUrl", new TableInfo.Column("place_bookNowUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceEntity.put("place_descriptionSummary", new TableInfo.Column("place_descriptionSummary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceEntity.put("place_descriptionFull", new TableInfo.Column("place_descriptionFull", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceEntity.put("place_services", new TableInfo.Column("place_services", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceEntity.put("place_menuUrls", new TableInfo.Column("place_menuUrls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceEntity.put("place_menuExternal", new TableInfo.Column("place_menuExternal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceEntity.put("place_guestFeedback", new TableInfo.Column("place_guestFeedback", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceEntity.put("place_friendsExperiences", new TableInfo.Column("place_friendsExperiences", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceEntity.put("place_paymentMethods", new TableInfo.Column("place_paymentMethods", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceEntity.put("place_guestMessage_description", new TableInfo.Column("place_guestMessage_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceEntity.put("place_guestMessage_img", new TableInfo.Column("place_guestMessage_img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlaceEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlaceEntity = new HashSet<TableInfo.Index>(1);
        // TableInfo.Index arguments are name, unique flag and ordered column list. A file with the
        // same columns in another order, or a unique version of this index, does not match.
        _indicesPlaceEntity.add(new TableInfo.Index("index_PlaceEntity_rank_placeId", false, Arrays.asList("place_rank","place_placeId")));
        final TableInfo _infoPlaceEntity = new TableInfo("PlaceEntity", _columnsPlaceEntity, _foreignKeysPlaceEntity, _indicesPlaceEntity);
        final TableInfo _existingPlaceEntity = TableInfo.read(_db, "PlaceEntity");
        if (! _infoPlaceEntity.equals(_existingPlaceEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PlaceEntity(com.rentetor.rentetor.database.model.PlaceEntity).\n"
                  + " Expected:\n" + _infoPlaceEntity + "\n"
                  + " Found:\n" + _existingPlaceEntity);
        }
        // FTS tables are checked with FtsTableInfo, which holds a column set instead of typed
        // column descriptions.
        final HashSet<String> _columnsPlaceEntityFts = new HashSet<String>(1);
        _columnsPlaceEntityFts.add("place_features");
        // Besides the column set, the expected description keeps the CREATE VIRTUAL TABLE text,
        // from which the options are parsed. A file whose FTS table lacks content=`PlaceEntity`
        // fails even if the column matches.
        final FtsTableInfo _infoPlaceEntityFts = new FtsTableInfo("PlaceEntityFts", _columnsPlaceEntityFts, "CREATE VIRTUAL TABLE IF NOT EXISTS `PlaceEntityFts` USING FTS4(`place_features` TEXT NOT NULL, content=`PlaceEntity`)");
        // FtsTableInfo.read takes the columns and the stored CREATE text from the file itself, so
        // a table created with different options is detected here.
        final FtsTableInfo _existingPlaceEntityFts = FtsTableInfo.read(_db, "PlaceEntityFts");
        if (! _infoPlaceEntityFts.equals(_existingPlaceEntityFts)) {
          return new RoomOpenHelper.ValidationResult(false, "PlaceEntityFts(com.rentetor.rentetor.database.model.PlaceEntityFts).\n"
                  + " Expected:\n" + _infoPlaceEntityFts + "\n"
                  + " Found:\n" + _existingPlaceEntityFts);
        }
        // Twenty-seven columns, with user_id alone as key and no foreign keys or indices. The many
        // tables that reference it validate their own foreign keys separately.
        final HashMap<String, TableInfo.Column> _columnsUserEntity = new HashMap<String, TableInfo.Column>(27);
        _columnsUserEntity.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("user_isOurOwnUser", new TableInfo.Column("user_isOurOwnUser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("user_username", new TableInfo.Column("user_username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("user_identifier", new TableInfo.Column("user_identifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("user_isVerified", new TableInfo.Column("user_isVerified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("user_type", new TableInfo.Column("user_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("user_country", new TableInfo.Column("user_country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("user_bio", new TableInfo.Column("user_bio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("user_avatarUrl", new TableInfo.Column("user_avatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("user_backgroundUrl", new TableInfo.Column("user_backgroundUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("user_favoritesCounter", new TableInfo.Column("user_favoritesCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("user_friendsCounter", new TableInfo.Column("user_friendsCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("user_mutualCounter", new TableInfo.Column("user_mutualCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("user_followersCounter", new TableInfo.Column("user_followersCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("user_followingCounter", new TableInfo.Column("user_followingCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("user_username_ASCII", new TableInfo.Column("user_username_ASCII", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("user_partnerData_summaryTitle", new TableInfo.Column("user_partnerData_summaryTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("user_partnerData_summary", new TableInfo.Column("user_partnerData_summary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("user_partnerData_descriptionTitle", new TableInfo.Column("user_partnerData_descriptionTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("user_partnerData_description", new TableInfo.Column("user_partnerData_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("user_partnerData_bodyImage1", new TableInfo.Column("user_partnerData_bodyImage1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("user_partnerData_bodyImage2", new TableInfo.Column("user_partnerData_bodyImage2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("user_partnerData_bodyImage3", new TableInfo.Column("user_partnerData_bodyImage3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("user_partnerData_websiteUrl", new TableInfo.Column("user_partnerData_websiteUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("user_partnerData_displayUrl", new TableInfo.Column("user_partnerData_displayUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("user_partnerData_type", new TableInfo.Column("user_partnerData_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("user_partnerData_typeValue", new TableInfo.Column("user_partnerData_typeValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserEntity = new TableInfo("UserEntity", _columnsUserEntity, _foreignKeysUserEntity, _indicesUserEntity);
        final TableInfo _existingUserEntity = TableInfo.read(_db, "UserEntity");
        if (! _infoUserEntity.equals(_existingUserEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "UserEntity(com.rentetor.rentetor.database.model.UserEntity).\n"
                  + " Expected:\n" + _infoUserEntity + "\n"
                  + " Found:\n" + _existingUserEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsChatRoomEntity = new HashMap<String, TableInfo.Column>(6);
        // chatroom_id is TEXT, and the TEXT child columns in messages, memberships and status
        // tables must point at it with matching values.
        _columnsChatRoomEntity.put("chatroom_id", new TableInfo.Column("chatroom_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRoomEntity.put("chatroom_name", new TableInfo.Column("chatroom_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRoomEntity.put("chatroom_picture", new TableInfo.Column("chatroom_picture", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRoomEntity.put("chatroom_lastMessagesUpdate", new TableInfo.Column("chatroom_lastMessagesUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRoomEntity.put("chatroom_groupAdminUserId", new TableInfo.Column("chatroom_groupAdminUserId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRoomEntity.put("chatroom_type", new TableInfo.Column("chatroom_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatRoomEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatRoomEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatRoomEntity = new TableInfo("ChatRoomEntity", _columnsChatRoomEntity, _foreignKeysChatRoomEntity, _indicesChatRoomEntity);
        final TableInfo _existingChatRoomEntity = TableInfo.read(_db, "ChatRoomEntity");
        if (! _infoChatRoomEntity.equals(_existingChatRoomEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ChatRoomEntity(com.rentetor.rentetor.database.model.ChatRoomEntity).\n"
                  + " Expected:\n" + _infoChatRoomEntity + "\n"
                  + " Found:\n" + _existingChatRoomEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsMutedChatRoomsEntity = new HashMap<String, TableInfo.Column>(1);
        _columnsMutedChatRoomsEntity.put("mutedchatrooms_chatRoomId", new TableInfo.Column("mutedchatrooms_chatRoomId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMutedChatRoomsEntity = new HashSet<TableInfo.ForeignKey>(1);
        // The only foreign key here is from mutedchatrooms_chatRoomId to chatroom_id, with ON
        // DELETE CASCADE.
        _foreignKeysMutedChatRoomsEntity.add(new TableInfo.ForeignKey("ChatRoomEntity", "CASCADE", "NO ACTION",Arrays.asList("mutedchatrooms_chatRoomId"),Arrays.asList("chatroom_id")));
        final HashSet<TableInfo.Index> _indicesMutedChatRoomsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMutedChatRoomsEntity = new TableInfo("MutedChatRoomsEntity", _columnsMutedChatRoomsEntity, _foreignKeysMutedChatRoomsEntity, _indicesMutedChatRoomsEntity);
        final TableInfo _existingMutedChatRoomsEntity = TableInfo.read(_db, "MutedChatRoomsEntity");
        if (! _infoMutedChatRoomsEntity.equals(_existingMutedChatRoomsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MutedChatRoomsEntity(com.rentetor.rentetor.database.model.MutedChatRoomsEntity).\n"
                  + " Expected:\n" + _infoMutedChatRoomsEntity + "\n"
                  + " Found:\n" + _existingMutedChatRoomsEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsChatMessageEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsChatMessageEntity.put("chatmessage_id", new TableInfo.Column("chatmessage_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessageEntity.put("chatmessage_chatRoomId", new TableInfo.Column("chatmessage_chatRoomId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessageEntity.put("chatmessage_userId", new TableInfo.Column("chatmessage_userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessageEntity.put("chatmessage_type", new TableInfo.Column("chatmessage_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessageEntity.put("chatmessage_text", new TableInfo.Column("chatmessage_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessageEntity.put("chatmessage_isReadByUs", new TableInfo.Column("chatmessage_isReadByUs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessageEntity.put("chatmessage_timestamp", new TableInfo.Column("chatmessage_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessageEntity.put("chatmessage_targetQbUserId", new TableInfo.Column("chatmessage_targetQbUserId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Set of two foreign keys. HashSet equality ignores insertion order, so adding the user
        // key before the room key has no effect on the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatMessageEntity = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysChatMessageEntity.add(new TableInfo.ForeignKey("UserEntity", "CASCADE", "NO ACTION",Arrays.asList("chatmessage_userId"),Arrays.asList("user_id")));
        _foreignKeysChatMessageEntity.add(new TableInfo.ForeignKey("ChatRoomEntity", "CASCADE", "NO ACTION",Arrays.asList("chatmessage_chatRoomId"),Arrays.asList("chatroom_id")));
        final HashSet<TableInfo.Index> _indicesChatMessageEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatMessageEntity = new TableInfo("ChatMessageEntity", _columnsChatMessageEntity, _foreignKeysChatMessageEntity, _indicesChatMessageEntity);
        final TableInfo _existingChatMessageEntity = TableInfo.read(_db, "ChatMessageEntity");
        if (! _infoChatMessageEntity.equals(_existingChatMessageEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ChatMessageEntity(com.rentetor.rentetor.database.model.ChatMessageEntity).\n"
                  + " Expected:\n" + _infoChatMessageEntity + "\n"
                  + " Found:\n" + _existingChatMessageEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsBadgeChatMessageEntity = new HashMap<String, TableInfo.Column>(2);
        // Key positions 1 and 2 match PRIMARY KEY(chatRoomId, chatMessageId), and no foreign keys
        // are expected.
        _columnsBadgeChatMessageEntity.put("badgechatmessage_chatRoomId", new TableInfo.Column("badgechatmessage_chatRoomId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBadgeChatMessageEntity.put("badgechatmessage_chatMessageId", new TableInfo.Column("badgechatmessage_chatMessageId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBadgeChatMessageEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBadgeChatMessageEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBadgeChatMessageEntity = new TableInfo("BadgeChatMessageEntity", _columnsBadgeChatMessageEntity, _foreignKeysBadgeChatMessageEntity, _indicesBadgeChatMessageEntity);
        final TableInfo _existingBadgeChatMessageEntity = TableInfo.read(_db, "BadgeChatMessageEntity");
        if (! _infoBadgeChatMessageEntity.equals(_existingBadgeChatMessageEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "BadgeChatMessageEntity(com.rentetor.rentetor.database.model.BadgeChatMessageEntity).\n"
                  + " Expected:\n" + _infoBadgeChatMessageEntity + "\n"
                  + " Found:\n" + _existingBadgeChatMessageEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsBadgeFriendEntity = new HashMap<String, TableInfo.Column>(1);
        // Single key column; the same shape is checked for BadgeFriendRequestEntity below.
        _columnsBadgeFriendEntity.put("badgefriend_friendId", new TableInfo.Column("badgefriend_friendId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBadgeFriendEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBadgeFriendEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBadgeFriendEntity = new TableInfo("BadgeFriendEntity", _columnsBadgeFriendEntity, _foreignKeysBadgeFriendEntity, _indicesBadgeFriendEntity);
        final TableInfo _existingBadgeFriendEntity = TableInfo.read(_db, "BadgeFriendEntity");
        if (! _infoBadgeFriendEntity.equals(_existingBadgeFriendEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "BadgeFriendEntity(com.rentetor.rentetor.database.model.BadgeFriendEntity).\n"
                  + " Expected:\n" + _infoBadgeFriendEntity + "\n"
                  + " Found:\n" + _existingBadgeFriendEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsBadgeFriendRequestEntity = new HashMap<String, TableInfo.Column>(1);
        _columnsBadgeFriendRequestEntity.put("badgefriendrequest_requestId", new TableInfo.Column("badgefriendrequest_requestId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBadgeFriendRequestEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBadgeFriendRequestEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBadgeFriendRequestEntity = new TableInfo("BadgeFriendRequestEntity", _columnsBadgeFriendRequestEntity, _foreignKeysBadgeFriendRequestEntity, _indicesBadgeFriendRequestEntity);
        final TableInfo _existingBadgeFriendRequestEntity = TableInfo.read(_db, "BadgeFriendRequestEntity");
        if (! _infoBadgeFriendRequestEntity.equals(_existingBadgeFriendRequestEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "BadgeFriendRequestEntity(com.rentetor.rentetor.database.model.BadgeFriendRequestEntity).\n"
                  + " Expected:\n" + _infoBadgeFriendRequestEntity + "\n"
                  + " Found:\n" + _existingBadgeFriendRequestEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsMatchedContactEntity = new HashMap<String, TableInfo.Column>(2);
        // matchedcontact_userId has key position 0; its uniqueness comes from the index below, not
        // from the primary key.
        _columnsMatchedContactEntity.put("matchedcontact_userId", new TableInfo.Column("matchedcontact_userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchedContactEntity.put("matchedcontact_matchedNumber", new TableInfo.Column("matchedcontact_matchedNumber", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMatchedContactEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysMatchedContactEntity.add(new TableInfo.ForeignKey("UserEntity", "CASCADE", "NO ACTION",Arrays.asList("matchedcontact_userId"),Arrays.asList("user_id")));
        final HashSet<TableInfo.Index> _indicesMatchedContactEntity = new HashSet<TableInfo.Index>(1);
        // true marks the index as unique; a file with a plain index on userId would fail here.
        _indicesMatchedContactEntity.add(new TableInfo.Index("index_MatchedContactEntity_matchedcontact_userId", true, Arrays.asList("matchedcontact_userId")));
        final TableInfo _infoMatchedContactEntity = new TableInfo("MatchedContactEntity", _columnsMatchedContactEntity, _foreignKeysMatchedContactEntity, _indicesMatchedContactEntity);
        final TableInfo _existingMatchedContactEntity = TableInfo.read(_db, "MatchedContactEntity");
        if (! _infoMatchedContactEntity.equals(_existingMatchedContactEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MatchedContactEntity(com.rentetor.rentetor.database.model.MatchedContactEntity).\n"
                  + " Expected:\n" + _infoMatchedContactEntity + "\n"
                  + " Found:\n" + _existingMatchedContactEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsMatchedFacebookFriendsEntity = new HashMap<String, TableInfo.Column>(1);
        // The user id is both the whole key, position 1, and the cascading foreign key declared
        // next.
        _columnsMatchedFacebookFriendsEntity.put("matchedfacebookfriends_userId", new TableInfo.Column("matchedfacebookfriends_userId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMatchedFacebookFriendsEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysMatchedFacebookFriendsEntity.add(new TableInfo.ForeignKey("UserEntity", "CASCADE", "NO ACTION",Arrays.asList("matchedfacebookfriends_userId"),Arrays.asList("user_id")));
        final HashSet<TableInfo.Index> _indicesMatchedFacebookFriendsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMatchedFacebookFriendsEntity = new TableInfo("MatchedFacebookFriendsEntity", _columnsMatchedFacebookFriendsEntity, _foreignKeysMatchedFacebookFriendsEntity, _indicesMatchedFacebookFriendsEntity);
        final TableInfo _existingMatchedFacebookFriendsEntity = TableInfo.read(_db, "MatchedFacebookFriendsEntity");
        if (! _infoMatchedFacebookFriendsEntity.equals(_existingMatchedFacebookFriendsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MatchedFacebookFriendsEntity(com.rentetor.rentetor.database.model.MatchedFacebookFriendsEntity).\n"
                  + " Expected:\n" + _infoMatchedFacebookFriendsEntity + "\n"
                  + " Found:\n" + _existingMatchedFacebookFriendsEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsUserTimelineEventLikeEntity = new HashMap<String, TableInfo.Column>(1);
        // One TEXT key column, with no foreign keys, matching the unconstrained like rows.
        _columnsUserTimelineEventLikeEntity.put("usertimelineeventlike_eventId", new TableInfo.Column("usertimelineeventlike_eventId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserTimelineEventLikeEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserTimelineEventLikeEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserTimelineEventLikeEntity = new TableInfo("UserTimelineEventLikeEntity", _columnsUserTimelineEventLikeEntity, _foreignKeysUserTimelineEventLikeEntity, _indicesUserTimelineEventLikeEntity);
        final TableInfo _existingUserTimelineEventLikeEntity = TableInfo.read(_db, "UserTimelineEventLikeEntity");
        if (! _infoUserTimelineEventLikeEntity.equals(_existingUserTimelineEventLikeEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "UserTimelineEventLikeEntity(com.rentetor.rentetor.database.model.UserTimelineEventLikeEntity).\n"
                  + " Expected:\n" + _infoUserTimelineEventLikeEntity + "\n"
                  + " Found:\n" + _existingUserTimelineEventLikeEntity);
        }
        // Thirteen columns with no foreign keys, matching the copied user and event data in each
        // notification.
        final HashMap<String, TableInfo.Column> _columnsNotificationEventEntity = new HashMap<String, TableInfo.Column>(13);
        _columnsNotificationEventEntity.put("notificationevent_id", new TableInfo.Column("notificationevent_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEventEntity.put("notificationevent_username", new TableInfo.Column("notificationevent_username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEventEntity.put("notificationevent_avatarUrl", new TableInfo.Column("notificationevent_avatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEventEntity.put("notificationevent_userId", new TableInfo.Column("notificationevent_userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEventEntity.put("notificationevent_isOurOwnUser", new TableInfo.Column("notificationevent_isOurOwnUser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEventEntity.put("notificationevent_isUserVerified", new TableInfo.Column("notificationevent_isUserVerified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEventEntity.put("notificationevent_eventId", new TableInfo.Column("notificationevent_eventId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEventEntity.put("notificationevent_timestamp", new TableInfo.Column("notificationevent_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEventEntity.put("notificationevent_type", new TableInfo.Column("notificationevent_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEventEntity.put("notificationevent_commentId", new TableInfo.Column("notificationevent_commentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEventEntity.put("notificationevent_replyId", new TableInfo.Column("notificationevent_replyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEventEntity.put("notificationevent_eventText", new TableInfo.Column("notificationevent_eventText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEventEntity.put("notificationevent_isRead", new TableInfo.Column("notificationevent_isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationEventEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationEventEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationEventEntity = new TableInfo("NotificationEventEntity", _columnsNotificationEventEntity, _foreignKeysNotificationEventEntity, _indicesNotificationEventEntity);
        final TableInfo _existingNotificationEventEntity = TableInfo.read(_db, "NotificationEventEntity");
        if (! _infoNotificationEventEntity.equals(_existingNotificationEventEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "NotificationEventEntity(com.rentetor.rentetor.database.model.NotificationEventEntity).\n"
                  + " Expected:\n" + _infoNotificationEventEntity + "\n"
                  + " Found:\n" + _existingNotificationEventEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsSuggestedUserEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsSuggestedUserEntity.put("suggesteduser_userId", new TableInfo.Column("suggesteduser_userId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // NOT NULL sort column, so every suggestion must carry an order value.
        _columnsSuggestedUserEntity.put("suggesteduser_sortCol", new TableInfo.Column("suggesteduser_sortCol", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSuggestedUserEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSuggestedUserEntity.add(new TableInfo.ForeignKey("UserEntity", "CASCADE", "NO ACTION",Arrays.asList("suggesteduser_userId"),Arrays.asList("user_id")));
        final HashSet<TableInfo.Index> _indicesSuggestedUserEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSuggestedUserEntity = new TableInfo("SuggestedUserEntity", _columnsSuggestedUserEntity, _foreignKeysSuggestedUserEntity, _indicesSuggestedUserEntity);
        final TableInfo _existingSuggestedUserEntity = TableInfo.read(_db, "SuggestedUserEntity");
        if (! _infoSuggestedUserEntity.equals(_existingSuggestedUserEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SuggestedUserEntity(com.rentetor.rentetor.database.model.SuggestedUserEntity).\n"
                  + " Expected:\n" + _infoSuggestedUserEntity + "\n"
                  + " Found:\n" + _existingSuggestedUserEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsAlreadyUploadedContactEntity = new HashMap<String, TableInfo.Column>(1);
        // The number string is the whole key.
        _columnsAlreadyUploadedContactEntity.put("alreadyuploadedcontact_number", new TableInfo.Column("alreadyuploadedcontact_number", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlreadyUploadedContactEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAlreadyUploadedContactEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAlreadyUploadedContactEntity = new TableInfo("AlreadyUploadedContactEntity", _columnsAlreadyUploadedContactEntity, _foreignKeysAlreadyUploadedContactEntity, _indicesAlreadyUploadedContactEntity);
        final TableInfo _existingAlreadyUploadedContactEntity = TableInfo.read(_db, "AlreadyUploadedContactEntity");
        if (! _infoAlreadyUploadedContactEntity.equals(_existingAlreadyUploadedContactEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AlreadyUploadedContactEntity(com.rentetor.rentetor.database.model.AlreadyUploadedContactEntity).\n"
                  + " Expected:\n" + _infoAlreadyUploadedContactEntity + "\n"
                  + " Found:\n" + _existingAlreadyUploadedContactEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsRecentlySearchedUserEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsRecentlySearchedUserEntity.put("recentlysearcheduser_userId", new TableInfo.Column("recentlysearcheduser_userId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // recentlysearcheduser_timestamp is NOT NULL, so each stored search carries a time.
        _columnsRecentlySearchedUserEntity.put("recentlysearcheduser_timestamp", new TableInfo.Column("recentlysearcheduser_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentlySearchedUserEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysRecentlySearchedUserEntity.add(new TableInfo.ForeignKey("UserEntity", "CASCADE", "NO ACTION",Arrays.asList("recentlysearcheduser_userId"),Arrays.asList("user_id")));
        final HashSet<TableInfo.Index> _indicesRecentlySearchedUserEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentlySearchedUserEntity = new TableInfo("RecentlySearchedUserEntity", _columnsRecentlySearchedUserEntity, _foreignKeysRecentlySearchedUserEntity, _indicesRecentlySearchedUserEntity);
        final TableInfo _existingRecentlySearchedUserEntity = TableInfo.read(_db, "RecentlySearchedUserEntity");
        if (! _infoRecentlySearchedUserEntity.equals(_existingRecentlySearchedUserEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "RecentlySearchedUserEntity(com.rentetor.rentetor.database.model.RecentlySearchedUserEntity).\n"
                  + " Expected:\n" + _infoRecentlySearchedUserEntity + "\n"
                  + " Found:\n" + _existingRecentlySearchedUserEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsNearbyPlaceEntity = new HashMap<String, TableInfo.Column>(2);
        // AUTOINCREMENT is not part of TableInfo.Column, so this check cannot tell the column from
        // a plain INTEGER key. Only the sqlite_sequence numbering differs.
        _columnsNearbyPlaceEntity.put("nearbyplace_sortCol", new TableInfo.Column("nearbyplace_sortCol", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearbyPlaceEntity.put("nearbyplace_id", new TableInfo.Column("nearbyplace_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNearbyPlaceEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysNearbyPlaceEntity.add(new TableInfo.ForeignKey("PlaceEntity", "CASCADE", "NO ACTION",Arrays.asList("nearbyplace_id"),Arrays.asList("place_id")));
        final HashSet<TableInfo.Index> _indicesNearbyPlaceEntity = new HashSet<TableInfo.Index>(1);
        // The unique flag on index_NearbyPlaceEntity_nearbyplace_id is compared too, which keeps
        // the one-row-per-place rule checked.
        _indicesNearbyPlaceEntity.add(new TableInfo.Index("index_NearbyPlaceEntity_nearbyplace_id", true, Arrays.asList("nearbyplace_id")));
        final TableInfo _infoNearbyPlaceEntity = new TableInfo("NearbyPlaceEntity", _columnsNearbyPlaceEntity, _foreignKeysNearbyPlaceEntity, _indicesNearbyPlaceEntity);
        final TableInfo _existingNearbyPlaceEntity = TableInfo.read(_db, "NearbyPlaceEntity");
        if (! _infoNearbyPlaceEntity.equals(_existingNearbyPlaceEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "NearbyPlaceEntity(com.rentetor.rentetor.database.model.NearbyPlaceEntity).\n"
                  + " Expected:\n" + _infoNearbyPlaceEntity + "\n"
                  + " Found:\n" + _existingNearbyPlaceEntity);
        }
        // Forty-six columns. Everything from timelinepostcomment_last_reply_event_id onward is
        // nullable, because the embedded last reply may be absent.
        final HashMap<String, TableInfo.Column> _columnsTimelinePostCommentEntity = new HashMap<String, TableInfo.Column>(46);
        _columnsTimelinePostCommentEntity.put("timelinepostcomment_id", new TableInfo.Column("timelinepostcomment_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelinePostCommentEntity.put("timelinepostcomment_eventId", new TableInfo.Column("timelinepostcomment_eventId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelinePostCommentEntity.put("timelinepostcomment_placeId", new TableInfo.Column("timelinepostcomment_placeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelinePostCommentEntity.put("timelinepostcomment_userId", new TableInfo.Column("timelinepostcomment_userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelinePostCommentEntity.put("timelinepostcomment_eventText", new TableInfo.Column("timelinepostcomment_eventText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelinePostCommentEntity.put("timelinepostcomment_mentions", new TableInfo.Column("timelinepostcomment_mentions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelinePostCommentEntity.put("timelinepostcomment_pictureUrl", new TableInfo.Column("timelinepostcomment_pictureUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelinePostCommentEntity.put("timelinepostcomment_edited", new TableInfo.Column("timelinepostcomment_edited", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelinePostCommentEntity.put("timelinepostcomment_replyCount", new TableInfo.Column("timelinepostcomment_replyCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelinePostCommentEntity.put("timelinepostcomment_timestamp", new TableInfo.Column("timelinepostcomment_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelinePostCommentEntity.put("timelinepostcomment_last_reply_event_id", new TableInfo.Column("timelinepostcomment_last_reply_event_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelinePostCommentEntity.put("timelinepostcomment_last_reply_subevent_id", new TableInfo.Column("timelinepostcomment_last_reply_subevent_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelinePostCommentEntity.put("timelinepostcomment_last_reply_reply_id", new TableInfo.Column("timelinepostcomment_last_reply_reply_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelinePostCommentEntity.put("timelinepostcomment_last_reply_place_id", new TableInfo.Column("timelinepostcomment_last_reply_place_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelinePostCommentEntity.put("timelinepostcomment_last_reply_event_text", new TableInfo.Column("timelinepostcomment_last_reply_event_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelinePostCommentEntity.put("timelinepostcomment_last_reply_mentions", new TableInfo.Column("timelinepostcomment_last_reply_mentions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelinePostCommentEntity.put("timelinepostcomment_last_reply_picture_url", new TableInfo.Column("timelinepostcomment_last_reply_picture_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelinePostCommentEntity.put("timelinepostcomment_last_reply_edited", new TableInfo.Column("timelinepostcomment_last_reply_edited", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelinePostCommentEntity.put("timelinepostcomment_last_reply_timestamp", new TableInfo.Column("timelinepostcomment_last_reply_timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelinePostCommentEntity.put("timelinepostcomment_last_reply_user_id", new TableInfo.Column("timelinepostcomment_last_reply_user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelinePostCommentEntity.put("timelinepostcomment_last_reply_user_isOurOwnUser", new TableInfo.Column("timelinepostcomment_last_reply_user_isOurOwnUser", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelinePostCommentEntity.put("timelinepostcomment_last_reply_user_username", new TableInfo.Column("timelinepostcomment_last_reply_user_username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelinePostCommentEntity.put("timelinepostcomment_last_reply_user_identifier", new TableInfo.Column("timelinepostcomment_last_reply_user_identifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelinePostCommentEntity.put("timelinepostcomment_last_reply_user_isVerified", new TableInfo.Column("timelinepostcomment_last_reply_user_isVerified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelinePostCommentEntity.put("timelinepostcomment_last_reply_user_type", new TableInfo.Column("timelinepostcomment_last_reply_user_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelinePostCommentEntity.put("timelinepostcomment_last_reply_user_country", new TableInfo.Column("timelinepostcomment_last_reply_user_country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelinePostCommentEntity.put("timelinepostcomment_last_reply_user_bio", new TableInfo.Column("timelinepostcomment_last_reply_user_bio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelinePostCommentEntity.put("timelinepostcomment_last_reply_user_avatarUrl", new TableInfo.Column("timelinepostcomment_last_reply_user_avatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelinePostCommentEntity.put("timelinepostcomment_last_reply_user_backgroundUrl", new TableInfo.Column("timelinepostcomment_last_reply_user_backgroundUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelinePostCommentEntity.put("timelinepostcomment_last_reply_user_favoritesCounter", new TableInfo.Column("timelinepostcomment_last_reply_user_favoritesCounter", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelinePostCommentEntity.put("timelinepostcomment_last_reply_user_friendsCounter", new TableInfo.Column("timelinepostcomment_last_reply_user_friendsCounter", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelinePostCommentEntity.put("timelinepostcomment_last_reply_user_mutualCounter", new TableInfo.Column("timelinepostcomment_last_reply_user_mutualCounter", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelinePostCommentEntity.put("timelinepostcomment_last_reply_user_followersCounter", new TableInfo.Column("timelinepostcomment_last_reply_user_followersCounter", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelinePostCommentEntity.put("timelinepostcomment_last_reply_user_followingCounter", new TableInfo.Column("timelinepostcomment_last_reply_user_followingCounter", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelinePostCommentEntity.put("timelinepostcomment_last_reply_user_username_ASCII", new TableInfo.Column("timelinepostcomment_last_reply_user_username_ASCII", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelinePostCommentEntity.put("timelinepostcomment_last_reply_user_partnerData_summaryTitle", new TableInfo.Column("timelinepostcomment_last_reply_user_partnerData_summaryTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelinePostCommentEntity.put("timelinepostcomment_last_reply_user_partnerData_summary", new TableInfo.Column("timelinepostcomment_last_reply_user_partnerData_summary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelinePostCommentEntity.put("timelinepostcomment_last_reply_user_partnerData_descriptionTitle", new TableInfo.Column("timelinepostcomment_last_reply_user_partnerData_descriptionTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelinePostCommentEntity.put("timelinepostcomment_last_reply_user_partnerData_description", new TableInfo.Column("timelinepostcomment_last_reply_user_partnerData_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelinePostCommentEntity.put("timelinepostcomment_last_reply_user_partnerData_bodyImage1", new TableInfo.Column("timelinepostcomment_last_reply_user_partnerData_bodyImage1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelinePostCommentEntity.put("timelinepostcomment_last_reply_user_partnerData_bodyImage2", new TableInfo.Column("timelinepostcomment_last_reply_user_partnerData_bodyImage2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelinePostCommentEntity.put("timelinepostcomment_last_reply_user_partnerData_bodyImage3", new TableInfo.Column("timelinepostcomment_last_reply_user_partnerData_bodyImage3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelinePostCommentEntity.put("timelinepostcomment_last_reply_user_partnerData_websiteUrl", new TableInfo.Column("timelinepostcomment_last_reply_user_partnerData_websiteUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelinePostCommentEntity.put("timelinepostcomment_last_reply_user_partnerData_displayUrl", new TableInfo.Column("timelinepostcomment_last_reply_user_partnerData_displayUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelinePostCommentEntity.put("timelinepostcomment_last_reply_user_partnerData_type", new TableInfo.Column("timelinepostcomment_last_reply_user_partnerData_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelinePostCommentEntity.put("timelinepostcomment_last_reply_user_partnerData_typeValue", new TableInfo.Column("timelinepostcomment_last_reply_user_partnerData_typeValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimelinePostCommentEntity = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysTimelinePostCommentEntity.add(new TableInfo.ForeignKey("UserEntity", "CASCADE", "NO ACTION",Arrays.asList("timelinepostcomment_userId"),Arrays.asList("user_id")));
        // The event foreign key references timelineevent_eventId, TEXT on both sides, and cascades
        // removal of an event to its comments.
        _foreignKeysTimelinePostCommentEntity.add(new TableInfo.ForeignKey("TimelineEventEntity", "CASCADE", "NO ACTION",Arrays.asList("timelinepostcomment_eventId"),Arrays.asList("timelineevent_eventId")));
        final HashSet<TableInfo.Index> _indicesTimelinePostCommentEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTimelinePostCommentEntity = new TableInfo("TimelinePostCommentEntity", _columnsTimelinePostCommentEntity, _foreignKeysTimelinePostCommentEntity, _indicesTimelinePostCommentEntity);
        final TableInfo _existingTimelinePostCommentEntity = TableInfo.read(_db, "TimelinePostCommentEntity");
        if (! _infoTimelinePostCommentEntity.equals(_existingTimelinePostCommentEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "TimelinePostCommentEntity(com.rentetor.rentetor.database.model.TimelinePostCommentEntity).\n"
                  + " Expected:\n" + _infoTimelinePostCommentEntity + "\n"
                  + " Found:\n" + _existingTimelinePostCommentEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsPartnerOrderingEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsPartnerOrderingEntity.put("partnerordering_partner_id", new TableInfo.Column("partnerordering_partner_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The ordering position is NOT NULL but not part of the key and not indexed.
        _columnsPartnerOrderingEntity.put("partnerordering_ordering_position", new TableInfo.Column("partnerordering_ordering_position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPartnerOrderingEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPartnerOrderingEntity.add(new TableInfo.ForeignKey("UserEntity", "CASCADE", "NO ACTION",Arrays.asList("partnerordering_partner_id"),Arrays.asList("user_id")));
        final HashSet<TableInfo.Index> _indicesPartnerOrderingEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPartnerOrderingEntity = new TableInfo("PartnerOrderingEntity", _columnsPartnerOrderingEntity, _foreignKeysPartnerOrderingEntity, _indicesPartnerOrderingEntity);
        final TableInfo _existingPartnerOrderingEntity = TableInfo.read(_db, "PartnerOrderingEntity");
        if (! _infoPartnerOrderingEntity.equals(_existingPartnerOrderingEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PartnerOrderingEntity(com.rentetor.rentetor.database.model.PartnerOrderingEntity).\n"
                  + " Expected:\n" + _infoPartnerOrderingEntity + "\n"
                  + " Found:\n" + _existingPartnerOrderingEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsMapSearchHistoryEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsMapSearchHistoryEntity.put("mapsearchhistory_id", new TableInfo.Column("mapsearchhistory_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapSearchHistoryEntity.put("mapsearchhistory_type", new TableInfo.Column("mapsearchhistory_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapSearchHistoryEntity.put("mapsearchhistory_timestamp", new TableInfo.Column("mapsearchhistory_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // mapsearchhistory_place_id is nullable (false), which lets the foreign key below skip
        // rows that name no place.
        _columnsMapSearchHistoryEntity.put("mapsearchhistory_place_id", new TableInfo.Column("mapsearchhistory_place_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapSearchHistoryEntity.put("mapsearchhistory_name", new TableInfo.Column("mapsearchhistory_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapSearchHistoryEntity.put("mapsearchhistory_vicinity", new TableInfo.Column("mapsearchhistory_vicinity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapSearchHistoryEntity.put("mapsearchhistory_lat", new TableInfo.Column("mapsearchhistory_lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapSearchHistoryEntity.put("mapsearchhistory_lng", new TableInfo.Column("mapsearchhistory_lng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapSearchHistoryEntity.put("mapsearchhistory_types", new TableInfo.Column("mapsearchhistory_types", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMapSearchHistoryEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysMapSearchHistoryEntity.add(new TableInfo.ForeignKey("PlaceEntity", "CASCADE", "NO ACTION",Arrays.asList("mapsearchhistory_place_id"),Arrays.asList("place_id")));
        final HashSet<TableInfo.Index> _indicesMapSearchHistoryEntity = new HashSet<TableInfo.Index>(1);
        // Non-unique index on the nullable place id; several history rows may name the same place.
        _indicesMapSearchHistoryEntity.add(new TableInfo.Index("index_MapSearchHistoryEntity_mapsearchhistory_place_id", false, Arrays.asList("mapsearchhistory_place_id")));
        final TableInfo _infoMapSearchHistoryEntity = new TableInfo("MapSearchHistoryEntity", _columnsMapSearchHistoryEntity, _foreignKeysMapSearchHistoryEntity, _indicesMapSearchHistoryEntity);
        final TableInfo _existingMapSearchHistoryEntity = TableInfo.read(_db, "MapSearchHistoryEntity");
        if (! _infoMapSearchHistoryEntity.equals(_existingMapSearchHistoryEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MapSearchHistoryEntity(com.rentetor.rentetor.database.model.MapSearchHistoryEntity).\n"
                  + " Expected:\n" + _infoMapSearchHistoryEntity + "\n"
                  + " Found:\n" + _existingMapSearchHistoryEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsFollowedUserEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsFollowedUserEntity.put("followeduser_userId", new TableInfo.Column("followeduser_userId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // followeduser_sortCol is nullable here, while lastUpdated next to it is required.
        _columnsFollowedUserEntity.put("followeduser_sortCol", new TableInfo.Column("followeduser_sortCol", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedUserEntity.put("followeduser_lastUpdated", new TableInfo.Column("followeduser_lastUpdated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFollowedUserEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysFollowedUserEntity.add(new TableInfo.ForeignKey("UserEntity", "CASCADE", "NO ACTION",Arrays.asList("followeduser_userId"),Arrays.asList("user_id")));
        final HashSet<TableInfo.Index> _indicesFollowedUserEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFollowedUserEntity = new TableInfo("FollowedUserEntity", _columnsFollowedUserEntity, _foreignKeysFollowedUserEntity, _indicesFollowedUserEntity);
        final TableInfo _existingFollowedUserEntity = TableInfo.read(_db, "FollowedUserEntity");
        if (! _infoFollowedUserEntity.equals(_existingFollowedUserEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "FollowedUserEntity(com.rentetor.rentetor.database.model.FollowedUserEntity).\n"
                  + " Expected:\n" + _infoFollowedUserEntity + "\n"
                  + " Found:\n" + _existingFollowedUserEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsFollowerUserEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsFollowerUserEntity.put("followeruser_userId", new TableInfo.Column("followeruser_userId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Same nullability as in FollowedUserEntity: sortCol optional, lastUpdated required.
        _columnsFollowerUserEntity.put("followeruser_sortCol", new TableInfo.Column("followeruser_sortCol", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowerUserEntity.put("followeruser_lastUpdated", new TableInfo.Column("followeruser_lastUpdated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFollowerUserEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysFollowerUserEntity.add(new TableInfo.ForeignKey("UserEntity", "CASCADE", "NO ACTION",Arrays.asList("followeruser_userId"),Arrays.asList("user_id")));
        final HashSet<TableInfo.Index> _indicesFollowerUserEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFollowerUserEntity = new TableInfo("FollowerUserEntity", _columnsFollowerUserEntity, _foreignKeysFollowerUserEntity, _indicesFollowerUserEntity);
        final TableInfo _existingFollowerUserEntity = TableInfo.read(_db, "FollowerUserEntity");
        if (! _infoFollowerUserEntity.equals(_existingFollowerUserEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "FollowerUserEntity(com.rentetor.rentetor.database.model.FollowerUserEntity).\n"
                  + " Expected:\n" + _infoFollowerUserEntity + "\n"
                  + " Found:\n" + _existingFollowerUserEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsUserRelationEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsUserRelationEntity.put("userrelation_userId", new TableInfo.Column("userrelation_userId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // userrelation_relation is required TEXT, and the user id alone is the key, so each user
        // has one relation value.
        _columnsUserRelationEntity.put("userrelation_relation", new TableInfo.Column("userrelation_relation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserRelationEntity.put("userrelation_sortCol", new TableInfo.Column("userrelation_sortCol", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserRelationEntity.put("userrelation_lastUpdated", new TableInfo.Column("userrelation_lastUpdated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserRelationEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysUserRelationEntity.add(new TableInfo.ForeignKey("UserEntity", "CASCADE", "NO ACTION",Arrays.asList("userrelation_userId"),Arrays.asList("user_id")));
        final HashSet<TableInfo.Index> _indicesUserRelationEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserRelationEntity = new TableInfo("UserRelationEntity", _columnsUserRelationEntity, _foreignKeysUserRelationEntity, _indicesUserRelationEntity);
        final TableInfo _existingUserRelationEntity = TableInfo.read(_db, "UserRelationEntity");
        if (! _infoUserRelationEntity.equals(_existingUserRelationEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "UserRelationEntity(com.rentetor.rentetor.database.model.UserRelationEntity).\n"
                  + " Expected:\n" + _infoUserRelationEntity + "\n"
                  + " Found:\n" + _existingUserRelationEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsBlockedEventEntity = new HashMap<String, TableInfo.Column>(1);
        // Single TEXT key, with no foreign keys and no indices.
        _columnsBlockedEventEntity.put("blockedevent_id", new TableInfo.Column("blockedevent_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBlockedEventEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBlockedEventEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBlockedEventEntity = new TableInfo("BlockedEventEntity", _columnsBlockedEventEntity, _foreignKeysBlockedEventEntity, _indicesBlockedEventEntity);
        final TableInfo _existingBlockedEventEntity = TableInfo.read(_db, "BlockedEventEntity");
        if (! _infoBlockedEventEntity.equals(_existingBlockedEventEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "BlockedEventEntity(com.rentetor.rentetor.database.model.BlockedEventEntity).\n"
                  + " Expected:\n" + _infoBlockedEventEntity + "\n"
                  + " Found:\n" + _existingBlockedEventEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsChatRoomUsersJoinEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsChatRoomUsersJoinEntity.put("chatroomusersjoin_chatRoomId", new TableInfo.Column("chatroomusersjoin_chatRoomId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 2 puts the user id second in the key, after the room id, matching PRIMARY
        // KEY(chatRoomId, userId).
        _columnsChatRoomUsersJoinEntity.put("chatroomusersjoin_userId", new TableInfo.Column("chatroomusersjoin_userId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatRoomUsersJoinEntity = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysChatRoomUsersJoinEntity.add(new TableInfo.ForeignKey("UserEntity", "CASCADE", "NO ACTION",Arrays.asList("chatroomusersjoin_userId"),Arrays.asList("user_id")));
        _foreignKeysChatRoomUsersJoinEntity.add(new TableInfo.ForeignKey("ChatRoomEntity", "CASCADE", "NO ACTION",Arrays.asList("chatroomusersjoin_chatRoomId"),Arrays.asList("chatroom_id")));
        final HashSet<TableInfo.Index> _indicesChatRoomUsersJoinEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatRoomUsersJoinEntity = new TableInfo("ChatRoomUsersJoinEntity", _columnsChatRoomUsersJoinEntity, _foreignKeysChatRoomUsersJoinEntity, _indicesChatRoomUsersJoinEntity);
        final TableInfo _existingChatRoomUsersJoinEntity = TableInfo.read(_db, "ChatRoomUsersJoinEntity");
        if (! _infoChatRoomUsersJoinEntity.equals(_existingChatRoomUsersJoinEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ChatRoomUsersJoinEntity(com.rentetor.rentetor.database.model.ChatRoomUsersJoinEntity).\n"
                  + " Expected:\n" + _infoChatRoomUsersJoinEntity + "\n"
                  + " Found:\n" + _existingChatRoomUsersJoinEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsChatMessagePlacesJoinEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsChatMessagePlacesJoinEntity.put("chatmessageplacesjoin_message_id", new TableInfo.Column("chatmessageplacesjoin_message_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessagePlacesJoinEntity.put("chatmessageplacesjoin_place_id", new TableInfo.Column("chatmessageplacesjoin_place_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatMessagePlacesJoinEntity = new HashSet<TableInfo.ForeignKey>(2);
        // Two cascading foreign keys, one to messages and one to places, each on a single column.
        _foreignKeysChatMessagePlacesJoinEntity.add(new TableInfo.ForeignKey("ChatMessageEntity", "CASCADE", "NO ACTION",Arrays.asList("chatmessageplacesjoin_message_id"),Arrays.asList("chatmessage_id")));
        _foreignKeysChatMessagePlacesJoinEntity.add(new TableInfo.ForeignKey("PlaceEntity", "CASCADE", "NO ACTION",Arrays.asList("chatmessageplacesjoin_place_id"),Arrays.asList("place_id")));
        final HashSet<TableInfo.Index> _indicesChatMessagePlacesJoinEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatMessagePlacesJoinEntity = new TableInfo("ChatMessagePlacesJoinEntity", _columnsChatMessagePlacesJoinEntity, _foreignKeysChatMessagePlacesJoinEntity, _indicesChatMessagePlacesJoinEntity);
        final TableInfo _existingChatMessagePlacesJoinEntity = TableInfo.read(_db, "ChatMessagePlacesJoinEntity");
        if (! _infoChatMessagePlacesJoinEntity.equals(_existingChatMessagePlacesJoinEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ChatMessagePlacesJoinEntity(com.rentetor.rentetor.database.model.ChatMessagePlacesJoinEntity).\n"
                  + " Expected:\n" + _infoChatMessagePlacesJoinEntity + "\n"
                  + " Found:\n" + _existingChatMessagePlacesJoinEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsChatMessageFileIdToDeviceFileUriJoinEntity = new HashMap<String, TableInfo.Column>(3);
        // The column names must match the chatroomfileidtodevicefileurijoin_ prefix exactly; the
        // table name is not part of the comparison for columns.
        _columnsChatMessageFileIdToDeviceFileUriJoinEntity.put("chatroomfileidtodevicefileurijoin_message_id", new TableInfo.Column("chatroomfileidtodevicefileurijoin_message_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessageFileIdToDeviceFileUriJoinEntity.put("chatroomfileidtodevicefileurijoin_fileId", new TableInfo.Column("chatroomfileidtodevicefileurijoin_fileId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessageFileIdToDeviceFileUriJoinEntity.put("chatroomfileidtodevicefileurijoin_fileUri", new TableInfo.Column("chatroomfileidtodevicefileurijoin_fileUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatMessageFileIdToDeviceFileUriJoinEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysChatMessageFileIdToDeviceFileUriJoinEntity.add(new TableInfo.ForeignKey("ChatMessageEntity", "CASCADE", "NO ACTION",Arrays.asList("chatroomfileidtodevicefileurijoin_message_id"),Arrays.asList("chatmessage_id")));
        final HashSet<TableInfo.Index> _indicesChatMessageFileIdToDeviceFileUriJoinEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatMessageFileIdToDeviceFileUriJoinEntity = new TableInfo("ChatMessageFileIdToDeviceFileUriJoinEntity", _columnsChatMessageFileIdToDeviceFileUriJoinEntity, _foreignKeysChatMessageFileIdToDeviceFileUriJoinEntity, _indicesChatMessageFileIdToDeviceFileUriJoinEntity);
        final TableInfo _existingChatMessageFileIdToDeviceFileUriJoinEntity = TableInfo.read(_db, "ChatMessageFileIdToDeviceFileUriJoinEntity");
        if (! _infoChatMessageFileIdToDeviceFileUriJoinEntity.equals(_existingChatMessageFileIdToDeviceFileUriJoinEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ChatMessageFileIdToDeviceFileUriJoinEntity(com.rentetor.rentetor.database.model.ChatMessageFileIdToDeviceFileUriJoinEntity).\n"
                  + " Expected:\n" + _infoChatMessageFileIdToDeviceFileUriJoinEntity + "\n"
                  + " Found:\n" + _existingChatMessageFileIdToDeviceFileUriJoinEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsThankYouMessageEntity = new HashMap<String, TableInfo.Column>(6);
        // place_id is the key column, with no foreign key expected.
        _columnsThankYouMessageEntity.put("place_id", new TableInfo.Column("place_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThankYouMessageEntity.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThankYouMessageEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThankYouMessageEntity.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThankYouMessageEntity.put("picture_url", new TableInfo.Column("picture_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThankYouMessageEntity.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysThankYouMessageEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesThankYouMessageEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoThankYouMessageEntity = new TableInfo("ThankYouMessageEntity", _columnsThankYouMessageEntity, _foreignKeysThankYouMessageEntity, _indicesThankYouMessageEntity);
        final TableInfo _existingThankYouMessageEntity = TableInfo.read(_db, "ThankYouMessageEntity");
        if (! _infoThankYouMessageEntity.equals(_existingThankYouMessageEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ThankYouMessageEntity(com.rentetor.rentetor.database.model.ThankYouMessageEntity).\n"
                  + " Expected:\n" + _infoThankYouMessageEntity + "\n"
                  + " Found:\n" + _existingThankYouMessageEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsQbUserMappingEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsQbUserMappingEntity.put("qbusermapping_userId", new TableInfo.Column("qbusermapping_userId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // qbusermapping_qbUserId is required but not part of the key and not indexed.
        _columnsQbUserMappingEntity.put("qbusermapping_qbUserId", new TableInfo.Column("qbusermapping_qbUserId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQbUserMappingEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysQbUserMappingEntity.add(new TableInfo.ForeignKey("UserEntity", "CASCADE", "NO ACTION",Arrays.asList("qbusermapping_userId"),Arrays.asList("user_id")));
        final HashSet<TableInfo.Index> _indicesQbUserMappingEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQbUserMappingEntity = new TableInfo("QbUserMappingEntity", _columnsQbUserMappingEntity, _foreignKeysQbUserMappingEntity, _indicesQbUserMappingEntity);
        final TableInfo _existingQbUserMappingEntity = TableInfo.read(_db, "QbUserMappingEntity");
        if (! _infoQbUserMappingEntity.equals(_existingQbUserMappingEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "QbUserMappingEntity(com.rentetor.rentetor.database.model.QbUserMappingEntity).\n"
                  + " Expected:\n" + _infoQbUserMappingEntity + "\n"
                  + " Found:\n" + _existingQbUserMappingEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsChatRoomReadStatusEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsChatRoomReadStatusEntity.put("chatroomreadstatus_chatRoomId", new TableInfo.Column("chatroomreadstatus_chatRoomId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRoomReadStatusEntity.put("chatroomreadstatus_userId", new TableInfo.Column("chatroomreadstatus_userId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRoomReadStatusEntity.put("chatroomreadstatus_timestamp", new TableInfo.Column("chatroomreadstatus_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatRoomReadStatusEntity = new HashSet<TableInfo.ForeignKey>(2);
        // Composite foreign key lists are compared in order: child (userId, chatRoomId) is paired
        // with parent (chatroomusersjoin_userId, chatroomusersjoin_chatRoomId). Reversing either
        // list makes the descriptions unequal.
        _foreignKeysChatRoomReadStatusEntity.add(new TableInfo.ForeignKey("ChatRoomUsersJoinEntity", "CASCADE", "NO ACTION",Arrays.asList("chatroomreadstatus_userId","chatroomreadstatus_chatRoomId"),Arrays.asList("chatroomusersjoin_userId","chatroomusersjoin_chatRoomId")));
        _foreignKeysChatRoomReadStatusEntity.add(new TableInfo.ForeignKey("ChatRoomEntity", "CASCADE", "NO ACTION",Arrays.asList("chatroomreadstatus_chatRoomId"),Arrays.asList("chatroom_id")));
        final HashSet<TableInfo.Index> _indicesChatRoomReadStatusEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatRoomReadStatusEntity = new TableInfo("ChatRoomReadStatusEntity", _columnsChatRoomReadStatusEntity, _foreignKeysChatRoomReadStatusEntity, _indicesChatRoomReadStatusEntity);
        final TableInfo _existingChatRoomReadStatusEntity = TableInfo.read(_db, "ChatRoomReadStatusEntity");
        if (! _infoChatRoomReadStatusEntity.equals(_existingChatRoomReadStatusEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ChatRoomReadStatusEntity(com.rentetor.rentetor.database.model.ChatRoomReadStatusEntity).\n"
                  + " Expected:\n" + _infoChatRoomReadStatusEntity + "\n"
                  + " Found:\n" + _existingChatRoomReadStatusEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsChatRoomDeliveredStatusEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsChatRoomDeliveredStatusEntity.put("chatroomdeliveredstatus_chatRoomId", new TableInfo.Column("chatroomdeliveredstatus_chatRoomId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRoomDeliveredStatusEntity.put("chatroomdeliveredstatus_userId", new TableInfo.Column("chatroomdeliveredstatus_userId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRoomDeliveredStatusEntity.put("chatroomdeliveredstatus_timestamp", new TableInfo.Column("chatroomdeliveredstatus_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatRoomDeliveredStatusEntity = new HashSet<TableInfo.ForeignKey>(2);
        // The same composite pairing as for read status, here on the delivered status columns.
        _foreignKeysChatRoomDeliveredStatusEntity.add(new TableInfo.ForeignKey("ChatRoomUsersJoinEntity", "CASCADE", "NO ACTION",Arrays.asList("chatroomdeliveredstatus_userId","chatroomdeliveredstatus_chatRoomId"),Arrays.asList("chatroomusersjoin_userId","chatroomusersjoin_chatRoomId")));
        _foreignKeysChatRoomDeliveredStatusEntity.add(new TableInfo.ForeignKey("ChatRoomEntity", "CASCADE", "NO ACTION",Arrays.asList("chatroomdeliveredstatus_chatRoomId"),Arrays.asList("chatroom_id")));
        final HashSet<TableInfo.Index> _indicesChatRoomDeliveredStatusEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatRoomDeliveredStatusEntity = new TableInfo("ChatRoomDeliveredStatusEntity", _columnsChatRoomDeliveredStatusEntity, _foreignKeysChatRoomDeliveredStatusEntity, _indicesChatRoomDeliveredStatusEntity);
        final TableInfo _existingChatRoomDeliveredStatusEntity = TableInfo.read(_db, "ChatRoomDeliveredStatusEntity");
        if (! _infoChatRoomDeliveredStatusEntity.equals(_existingChatRoomDeliveredStatusEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ChatRoomDeliveredStatusEntity(com.rentetor.rentetor.database.model.ChatRoomDeliveredStatusEntity).\n"
                  + " Expected:\n" + _infoChatRoomDeliveredStatusEntity + "\n"
                  + " Found:\n" + _existingChatRoomDeliveredStatusEntity);
        }
        // Reached only after every table, the FTS table included, compared equal; null means there
        // is no error message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ed56b10db2743961a0996e5f1a0241d8", "e064168a58d0b40780cfa195ee21073d");
    // Builds the helper configuration from the app context, the database name and the callback
    // above. A null name gives an in-memory database with SupportSQLiteOpenHelper factories;
    // otherwise the name picks the database file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder, so the SQLite implementation can be swapped without
    // touching this class. The returned helper calls _openCallback for create, upgrade, downgrade
    // and open events.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Called by the base class to build the tracker behind observable queries. Every table named
  // here gets its own id and change flag, and a write to any of them notifies observers registered
  // for that table.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(1);
    // Shadow-table mapping: PlaceEntityFts has no writes of its own beyond the triggers, so
    // observers of it are tracked through PlaceEntity. An update to a place's row therefore
    // reaches queries that read the FTS table.
    _shadowTablesMap.put("PlaceEntityFts", "PlaceEntity");
    // No database views exist, so the view-to-table map is empty.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These 36 names must match the tables created in createAllTables. A table left out here is
    // never reported as changed, however often it is written.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TimelineEventEntity","UserFavoritePlaceEntity","FavoritePlaceEntity","ReminderPlaceEntity","UserProfileEntity","PlaceEntity","PlaceEntityFts","UserEntity","ChatRoomEntity","MutedChatRoomsEntity","ChatMessageEntity","BadgeChatMessageEntity","BadgeFriendEntity","BadgeFriendRequestEntity","MatchedContactEntity","MatchedFacebookFriendsEntity","UserTimelineEventLikeEntity","NotificationEventEntity","SuggestedUserEntity","AlreadyUploadedContactEntity","RecentlySearchedUserEntity","NearbyPlaceEntity","TimelinePostCommentEntity","PartnerOrderingEntity","MapSearchHistoryEntity","FollowedUserEntity","FollowerUserEntity","UserRelationEntity","BlockedEventEntity","ChatRoomUsersJoinEntity","ChatMessagePlacesJoinEntity","ChatMessageFileIdToDeviceFileUriJoinEntity","ThankYouMessageEntity","QbUserMappingEntity","ChatRoomReadStatusEntity","ChatRoomDeliveredStatusEntity");
  }

  // Deletes every row of every entity table while keeping the schema, all in one transaction, and
  // then compacts the file. room_master_table is not in the list, so the identity hash survives.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Takes the writable connection, opening the file first if it is not open yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // LOLLIPOP is API level 21. From there on the platform SQLite understands defer_foreign_keys,
    // and below it this method falls back to turning enforcement off.
    final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      // defer_foreign_keys postpones checks until commit and resets itself when the transaction
      // ends. Tables can then be emptied in any order, and at commit no row remains that could
      // break a key.
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // With enforcement on, ON DELETE CASCADE still fires for each deleted row. Deleting
      // TimelineEventEntity, for example, already empties the comments linked to it, so some later
      // DELETE statements find nothing left. The explicit list still reaches tables with no
      // cascading parent, such as BadgeFriendEntity.
      _db.execSQL("DELETE FROM `TimelineEventEntity`");
      _db.execSQL("DELETE FROM `UserFavoritePlaceEntity`");
      _db.execSQL("DELETE FROM `FavoritePlaceEntity`");
      _db.execSQL("DELETE FROM `ReminderPlaceEntity`");
      _db.execSQL("DELETE FROM `UserProfileEntity`");
      // Deleting PlaceEntity fires its BEFORE DELETE trigger once per row, removing each place's
      // FTS entry before the next line clears PlaceEntityFts.
      _db.execSQL("DELETE FROM `PlaceEntity`");
      _db.execSQL("DELETE FROM `PlaceEntityFts`");
      _db.execSQL("DELETE FROM `UserEntity`");
      _db.execSQL("DELETE FROM `ChatRoomEntity`");
      _db.execSQL("DELETE FROM `MutedChatRoomsEntity`");
      _db.execSQL("DELETE FROM `ChatMessageEntity`");
      _db.execSQL("DELETE FROM `BadgeChatMessageEntity`");
      _db.execSQL("DELETE FROM `BadgeFriendEntity`");
      _db.execSQL("DELETE FROM `BadgeFriendRequestEntity`");
      _db.execSQL("DELETE FROM `MatchedContactEntity`");
      _db.execSQL("DELETE FROM `MatchedFacebookFriendsEntity`");
      _db.execSQL("DELETE FROM `UserTimelineEventLikeEntity`");
      _db.execSQL("DELETE FROM `NotificationEventEntity`");
      _db.execSQL("DELETE FROM `SuggestedUserEntity`");
      _db.execSQL("DELETE FROM `AlreadyUploadedContactEntity`");
      _db.execSQL("DELETE FROM `RecentlySearchedUserEntity`");
      // DELETE leaves sqlite_sequence as it is, so NearbyPlaceEntity rows added after a clear keep
      // numbering above the highest sortCol ever used.
      _db.execSQL("DELETE FROM `NearbyPlaceEntity`");
      _db.execSQL("DELETE FROM `TimelinePostCommentEntity`");
      _db.execSQL("DELETE FROM `PartnerOrderingEntity`");
      _db.execSQL("DELETE FROM `MapSearchHistoryEntity`");
      _db.execSQL("DELETE FROM `FollowedUserEntity`");
      _db.execSQL("DELETE FROM `FollowerUserEntity`");
      _db.execSQL("DELETE FROM `UserRelationEntity`");
      _db.execSQL("DELETE FROM `BlockedEventEntity`");
      _db.execSQL("DELETE FROM `ChatRoomUsersJoinEntity`");
      _db.execSQL("DELETE FROM `ChatMessagePlacesJoinEntity`");
      _db.execSQL("DELETE FROM `ChatMessageFileIdToDeviceFileUriJoinEntity`");
      _db.execSQL("DELETE FROM `ThankYouMessageEntity`");
      _db.execSQL("DELETE FROM `QbUserMappingEntity`");
      _db.execSQL("DELETE FROM `ChatRoomReadStatusEntity`");
      _db.execSQL("DELETE FROM `ChatRoomDeliveredStatusEntity`");
      // Marks the transaction for commit. If any DELETE throws first, this line is skipped, and
      // endTransaction in the finally block rolls everything back, leaving all tables as they
      // were.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back. This runs in finally, so the transaction is closed even when a
      // statement failed.
      super.endTransaction();
      // Re-enables checks only on the path that turned them off. On API 21 and later the deferred
      // setting already expired with the transaction.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // In write-ahead-log mode, this copies logged changes back into the main file; in
      // rollback-journal mode it has nothing to do. The cursor is closed at once because only the
      // side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller had an outer transaction open,
      // inTransaction is still true after the endTransaction above and the rebuild is skipped.
      // Otherwise VACUUM rewrites the file and returns the pages freed by the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type converter classes its implementation reports needing. The
  // base class uses this map during setup to match required converters with the converter
  // instances given to the builder.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // No initial capacity is given, and the map grows as its 28 entries, one per DAO getter below,
    // are added.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PlacesDao.class, PlacesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TimelineEventsDao.class, TimelineEventsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavoritePlacesDao.class, FavoritePlacesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserFavoritePlacesDao.class, UserFavoritePlacesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReminderPlacesDao.class, ReminderPlacesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserProfileDao.class, UserProfileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UsersDao.class, UsersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatMessagesDao.class, ChatMessagesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatRoomReadStatusDao.class, ChatRoomReadStatusDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatRoomDeliveredStatusDao.class, ChatRoomDeliveredStatusDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatRoomsDao.class, ChatRoomsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BadgeDao.class, BadgeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MatchedContactsDao.class, MatchedContactsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MatchedFacebookFriendsDao.class, MatchedFacebookFriendsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserTimelineEventLikeDao.class, UserTimelineEventLikeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationEventsDao.class, NotificationEventsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SuggestedUsersDao.class, SuggestedUsersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecentSearchesUsersDao.class, RecentSearchesUsersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AlreadyUploadedContactsDao.class, AlreadyUploadedContactsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NearbyPlacesDao.class, NearbyPlacesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TimelinePostCommentsDao.class, TimelinePostCommentsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PartnersOrderingDao.class, PartnersOrderingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MapSearchHistoryDao.class, MapSearchHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FollowedUsersDao.class, FollowedUsersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FollowerUsersDao.class, FollowerUsersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserRelationDao.class, UserRelationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BlockedEventsDao.class, BlockedEventsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ThankYouMessageDao.class, ThankYouMessageDao_Impl.getRequiredConverters());
    // A DAO whose implementation needs no converters still appears here, mapped to what its
    // getRequiredConverters returns.
    return _typeConvertersMap;
  }

  // Double-checked lazy creation: the first caller builds PlacesDao_Impl around this database, and
  // every later caller gets that same instance. The pattern is correct only because the field is
  // volatile and is never set back to null.
  @Override
  public PlacesDao placesDao() {
    // Fast path without locking. Reading the field twice is fine because it only ever moves from
    // null to one instance, so both reads return the same object.
    if (_placesDao != null) {
      return _placesDao;
    } else {
      // Locks on this database object, the monitor shared by every DAO getter. Two threads that
      // both saw null wait here, and only one of them constructs the DAO.
      synchronized(this) {
        // Second check inside the lock: the thread that waited finds the field already set by the
        // winner and skips construction, so at most one instance is ever built.
        if(_placesDao == null) {
          // The implementation receives this database, which holds the open helper and
          // invalidation tracker set up above.
          _placesDao = new PlacesDao_Impl(this);
        }
        // Returned while still holding the lock, so the caller sees the instance written under
        // this monitor.
        return _placesDao;
      }
    }
  }

  // Each getter locks the same monitor. Two threads asking at once for two different DAOs that are
  // both still null briefly wait for each other; once a field is set, calls to that getter skip
  // the lock.
  @Override
  public TimelineEventsDao timelineEventsDao() {
    if (_timelineEventsDao != null) {
      return _timelineEventsDao;
    } else {
      synchronized(this) {
        if(_timelineEventsDao == null) {
          _timelineEventsDao = new TimelineEventsDao_Impl(this);
        }
        return _timelineEventsDao;
      }
    }
  }

  // The cached instance is never replaced, not even by clearAllTables, which empties tables but
  // leaves every DAO field as it is.
  @Override
  public FavoritePlacesDao favoritePlacesDao() {
    if (_favoritePlacesDao != null) {
      return _favoritePlacesDao;
    } else {
      synchronized(this) {
        if(_favoritePlacesDao == null) {
          _favoritePlacesDao = new FavoritePlacesDao_Impl(this);
        }
        return _favoritePlacesDao;
      }
    }
  }

  // The declared return type is the interface from AppDatabase, and callers never see the _Impl
  // class. The same interface is this DAO's key in getRequiredTypeConverters.
  @Override
  public UserFavoritePlacesDao userFavoritePlacesDao() {
    if (_userFavoritePlacesDao != null) {
      return _userFavoritePlacesDao;
    } else {
      synchronized(this) {
        if(_userFavoritePlacesDao == null) {
          _userFavoritePlacesDao = new UserFavoritePlacesDao_Impl(this);
        }
        return _userFavoritePlacesDao;
      }
    }
  }

  @Override
  public ReminderPlacesDao reminderPlacesDao() {
    if (_reminderPlacesDao != null) {
      return _reminderPlacesDao;
    } else {
      synchronized(this) {
        if(_reminderPlacesDao == null) {
          _reminderPlacesDao = new ReminderPlacesDao_Impl(this);
        }
        return _reminderPlacesDao;
      }
    }
  }

  // Building the DAO runs no SQL in this method; only the object is created and stored.
  @Override
  public UserProfileDao userProfileDao() {
    if (_userProfileDao != null) {
      return _userProfileDao;
    } else {
      synchronized(this) {
        if(_userProfileDao == null) {
          _userProfileDao = new UserProfileDao_Impl(this);
        }
        return _userProfileDao;
      }
    }
  }

  // Same lazy creation as placesDao(). The field read on the fast path is _usersDao only, so a
  // race over another DAO does not block this call once _usersDao is set.
  @Override
  public UsersDao usersDao() {
    if (_usersDao != null) {
      return _usersDao;
    } else {
      synchronized(this) {
        if(_usersDao == null) {
          _usersDao = new UsersDao_Impl(this);
        }
        return _usersDao;
      }
    }
  }

  // Each getter reads and writes only its own field, so wiring a new DAO means adding its field,
  // its getter and its converter-map entry together.
  @Override
  public ChatMessagesDao chatMessagesDao() {
    if (_chatMessagesDao != null) {
      return _chatMessagesDao;
    } else {
      synchronized(this) {
        if(_chatMessagesDao == null) {
          _chatMessagesDao = new ChatMessagesDao_Impl(this);
        }
        return _chatMessagesDao;
      }
    }
  }

  @Override
  public ChatRoomReadStatusDao chatRoomReadStatusDao() {
    if (_chatRoomReadStatusDao != null) {
      return _chatRoomReadStatusDao;
    } else {
      synchronized(this) {
        if(_chatRoomReadStatusDao == null) {
          _chatRoomReadStatusDao = new ChatRoomReadStatusDao_Impl(this);
        }
        return _chatRoomReadStatusDao;
      }
    }
  }

  @Override
  public ChatRoomDeliveredStatusDao chatRoomDeliveredStatusDao() {
    if (_chatRoomDeliveredStatusDao != null) {
      return _chatRoomDeliveredStatusDao;
    } else {
      synchronized(this) {
        if(_chatRoomDeliveredStatusDao == null) {
          _chatRoomDeliveredStatusDao = new ChatRoomDeliveredStatusDao_Impl(this);
        }
        return _chatRoomDeliveredStatusDao;
      }
    }
  }

  // Returns the one ChatRoomsDao_Impl for this database object; a second AppDatabase_Impl would
  // build its own.
  @Override
  public ChatRoomsDao chatRoomsDao() {
    if (_chatRoomsDao != null) {
      return _chatRoomsDao;
    } else {
      synchronized(this) {
        if(_chatRoomsDao == null) {
          _chatRoomsDao = new ChatRoomsDao_Impl(this);
        }
        return _chatRoomsDao;
      }
    }
  }

  @Override
  public BadgeDao badgeDao() {
    if (_badgeDao != null) {
      return _badgeDao;
    } else {
      synchronized(this) {
        if(_badgeDao == null) {
          _badgeDao = new BadgeDao_Impl(this);
        }
        return _badgeDao;
      }
    }
  }

  @Override
  public MatchedContactsDao matchedContactsDao() {
    if (_matchedContactsDao != null) {
      return _matchedContactsDao;
    } else {
      synchronized(this) {
        if(_matchedContactsDao == null) {
          _matchedContactsDao = new MatchedContactsDao_Impl(this);
        }
        return _matchedContactsDao;
      }
    }
  }

  @Override
  public MatchedFacebookFriendsDao matchedFacebookFriendsDao() {
    if (_matchedFacebookFriendsDao != null) {
      return _matchedFacebookFriendsDao;
    } else {
      synchronized(this) {
        if(_matchedFacebookFriendsDao == null) {
          _matchedFacebookFriendsDao = new MatchedFacebookFriendsDao_Impl(this);
        }
        return _matchedFacebookFriendsDao;
      }
    }
  }

  @Override
  public UserTimelineEventLikeDao userTimelineEventLikeDao() {
    if (_userTimelineEventLikeDao != null) {
      return _userTimelineEventLikeDao;
    } else {
      synchronized(this) {
        if(_userTimelineEventLikeDao == null) {
          _userTimelineEventLikeDao = new UserTimelineEventLikeDao_Impl(this);
        }
        return _userTimelineEventLikeDao;
      }
    }
  }

  // If the constructor throws, the field stays null and the next call tries the construction
  // again.
  @Override
  public NotificationEventsDao notificationEventsDao() {
    if (_notificationEventsDao != null) {
      return _notificationEventsDao;
    } else {
      synchronized(this) {
        if(_notificationEventsDao == null) {
          _notificationEventsDao = new NotificationEventsDao_Impl(this);
        }
        return _notificationEventsDao;
      }
    }
  }

  @Override
  public SuggestedUsersDao suggestedUsersDao() {
    if (_suggestedUsersDao != null) {
      return _suggestedUsersDao;
    } else {
      synchronized(this) {
        if(_suggestedUsersDao == null) {
          _suggestedUsersDao = new SuggestedUsersDao_Impl(this);
        }
        return _suggestedUsersDao;
      }
    }
  }

  @Override
  public RecentSearchesUsersDao recentSearchesUsersDao() {
    if (_recentSearchesUsersDao != null) {
      return _recentSearchesUsersDao;
    } else {
      synchronized(this) {
        if(_recentSearchesUsersDao == null) {
          _recentSearchesUsersDao = new RecentSearchesUsersDao_Impl(this);
        }
        return _recentSearchesUsersDao;
      }
    }
  }

  @Override
  public AlreadyUploadedContactsDao alreadyUploadedContactsDao() {
    if (_alreadyUploadedContactsDao != null) {
      return _alreadyUploadedContactsDao;
    } else {
      synchronized(this) {
        if(_alreadyUploadedContactsDao == null) {
          _alreadyUploadedContactsDao = new AlreadyUploadedContactsDao_Impl(this);
        }
        return _alreadyUploadedContactsDao;
      }
    }
  }

  // Same lazy creation pattern; the instance is bound to this database whether or not the file has
  // been opened yet.
  @Override
  public NearbyPlacesDao nearbyPlacesDao() {
    if (_nearbyPlacesDao != null) {
      return _nearbyPlacesDao;
    } else {
      synchronized(this) {
        if(_nearbyPlacesDao == null) {
          _nearbyPlacesDao = new NearbyPlacesDao_Impl(this);
        }
        return _nearbyPlacesDao;
      }
    }
  }

  @Override
  public TimelinePostCommentsDao timelinePostCommentsDao() {
    if (_timelinePostCommentsDao != null) {
      return _timelinePostCommentsDao;
    } else {
      synchronized(this) {
        if(_timelinePostCommentsDao == null) {
          _timelinePostCommentsDao = new TimelinePostCommentsDao_Impl(this);
        }
        return _timelinePostCommentsDao;
      }
    }
  }

  @Override
  public PartnersOrderingDao partnersOrderingDao() {
    if (_partnersOrderingDao != null) {
      return _partnersOrderingDao;
    } else {
      synchronized(this) {
        if(_partnersOrderingDao == null) {
          _partnersOrderingDao = new PartnersOrderingDao_Impl(this);
        }
        return _partnersOrderingDao;
      }
    }
  }

  @Override
  public MapSearchHistoryDao mapSearchHistoryDao() {
    if (_mapSearchHistoryDao != null) {
      return _mapSearchHistoryDao;
    } else {
      synchronized(this) {
        if(_mapSearchHistoryDao == null) {
          _mapSearchHistoryDao = new MapSearchHistoryDao_Impl(this);
        }
        return _mapSearchHistoryDao;
      }
    }
  }

  @Override
  public FollowedUsersDao followedUsersDao() {
    if (_followedUsersDao != null) {
      return _followedUsersDao;
    } else {
      synchronized(this) {
        if(_followedUsersDao == null) {
          _followedUsersDao = new FollowedUsersDao_Impl(this);
        }
        return _followedUsersDao;
      }
    }
  }

  @Override
  public FollowerUsersDao followerUsersDao() {
    if (_followerUsersDao != null) {
      return _followerUsersDao;
    } else {
      synchronized(this) {
        if(_followerUsersDao == null) {
          _followerUsersDao = new FollowerUsersDao_Impl(this);
        }
        return _followerUsersDao;
      }
    }
  }

  @Override
  public UserRelationDao userRelationDao() {
    if (_userRelationDao != null) {
      return _userRelationDao;
    } else {
      synchronized(this) {
        if(_userRelationDao == null) {
          _userRelationDao = new UserRelationDao_Impl(this);
        }
        return _userRelationDao;
      }
    }
  }

  @Override
  public BlockedEventsDao blockedEventsDao() {
    if (_blockedEventsDao != null) {
      return _blockedEventsDao;
    } else {
      synchronized(this) {
        if(_blockedEventsDao == null) {
          _blockedEventsDao = new BlockedEventsDao_Impl(this);
        }
        return _blockedEventsDao;
      }
    }
  }

  // Last lazy getter, and ThankYouMessageDao is also the last entry in the converter map. All 28
  // getters use the same null check, lock on this, second check and return.
  @Override
  public ThankYouMessageDao thankYouMessageDao() {
    if (_thankYouMessageDao != null) {
      return _thankYouMessageDao;
    } else {
      synchronized(this) {
        if(_thankYouMessageDao == null) {
          _thankYouMessageDao = new ThankYouMessageDao_Impl(this);
        }
        return _thankYouMessageDao;
      }
    }
  }
}
