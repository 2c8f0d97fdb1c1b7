/*
 * Room schema migrations that move the app's SQLite database from version 96 to version 105, one
 * version at a time. Each Migration object carries its start and end version and runs raw SQL
 * against the SupportSQLiteDatabase passed in. Room picks steps by those numbers, so an old
 * database passes through every step in version order. Each step assumes the tables and columns
 * the previous one left behind. After the last step the resulting schema must match what Room
 * expects from the entity classes, so DDL here has to follow those entities exactly.
 */
package com.rentetor.rentetor.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Holder for the migration list; it keeps no state of its own, only the array below.
 */
object Migrations {

    /**
     * Versions run 96 to 105 with no gaps, so a database at any of these versions can reach 105.
     * Room matches steps by their version numbers, so a new step needs the next pair, e.g.
     * Migration(105, 106), and the position in this array does not matter.
     */
    val migrations = arrayOf(
        object : Migration(96, 97) {
            // Renames timelineevent_pictureUrl to timelineevent_picturesUrl and turns the single
            // URL into a one-element list string. SQLite cannot change a column in place, so the
            // table is copied aside, dropped, recreated and refilled. For example, 'a.jpg' becomes
            // '["a.jpg"]'.
            override fun migrate(database: SupportSQLiteDatabase) {
                // All six statements commit together only if setTransactionSuccessful is reached
                // before endTransaction. Without that call, endTransaction rolls every step back.
                database.beginTransaction()

                // Same columns as the current table. It is created as a TEMPORARY table, so it
                // lives only on this connection and is gone by the end of this step.
                database.execSQL(
                    """CREATE TEMPORARY TABLE timelineevententity_backup(
    `timelineevent_eventId` TEXT NOT NULL,
    `timelineevent_userId` INTEGER NOT NULL,
    `timelineevent_placeId` INTEGER NOT NULL,
    `timelineevent_comment` TEXT,
    `timelineevent_pictureUrl` TEXT,
    `timelineevent_pictureDescription` TEXT,
    `timelineevent_timestamp` INTEGER NOT NULL,
    `timelineevent_subEventsCount` INTEGER NOT NULL,
    `timelineevent_likesCount` INTEGER NOT NULL,
    PRIMARY KEY(`timelineevent_eventId`),
    FOREIGN KEY(`timelineevent_userId`) REFERENCES `UserEntity`(`user_id`) ON UPDATE NO ACTION ON DELETE CASCADE,
    FOREIGN KEY(`timelineevent_placeId`) REFERENCES `PlaceEntity`(`place_id`) ON UPDATE NO ACTION ON DELETE CASCADE
);"""
                )
                // Columns are named one by one, so the rows come over by name. The column order of
                // the old table does not matter here.
                database.execSQL(
                    """INSERT INTO timelineevententity_backup SELECT
    timelineevent_eventId,
    timelineevent_userId,
    timelineevent_placeId,
    timelineevent_comment,
    timelineevent_pictureUrl,
    timelineevent_pictureDescription,
    timelineevent_timestamp,
    timelineevent_subEventsCount,
    timelineevent_likesCount
FROM timelineevententity;"""
                )
                // SQLite table names are case-insensitive, so this is the same table as
                // TimelineEventEntity created below. It has to be dropped before the recreate, or
                // IF NOT EXISTS would keep the old definition.
                database.execSQL("DROP TABLE timelineevententity;")

                // The only schema change is the column name timelineevent_picturesUrl. Constraints
                // and foreign keys stay as they were in the backup.
                database.execSQL(
                    """CREATE TABLE IF NOT EXISTS `TimelineEventEntity` (
    `timelineevent_eventId` TEXT NOT NULL,
    `timelineevent_userId` INTEGER NOT NULL,
    `timelineevent_placeId` INTEGER NOT NULL,
    `timelineevent_comment` TEXT,
    `timelineevent_picturesUrl` TEXT,
    `timelineevent_pictureDescription` TEXT,
    `timelineevent_timestamp` INTEGER NOT NULL,
    `timelineevent_subEventsCount` INTEGER NOT NULL,
    `timelineevent_likesCount` INTEGER NOT NULL,
    PRIMARY KEY(`timelineevent_eventId`),
    FOREIGN KEY(`timelineevent_userId`) REFERENCES `UserEntity`(`user_id`) ON UPDATE NO ACTION ON DELETE CASCADE,
    FOREIGN KEY(`timelineevent_placeId`) REFERENCES `PlaceEntity`(`place_id`) ON UPDATE NO ACTION ON DELETE CASCADE
);"""
                )
                // There is no column list, so values go in by position. The fifth select term
                // lands in timelineevent_picturesUrl whatever its alias says. A NULL URL stays
                // NULL, because concatenating NULL in SQLite yields NULL, and the column is
                // nullable.
                database.execSQL(
                    """INSERT INTO timelineevententity SELECT
    timelineevent_eventId,
    timelineevent_userId,
    timelineevent_placeId,
    timelineevent_comment,
    '["' || timelineevent_pictureUrl || '"]' as timelineevent_pictureUrl,
    timelineevent_pictureDescription,
    timelineevent_timestamp,
    timelineevent_subEventsCount,
    timelineevent_likesCount
FROM timelineevententity_backup;"""
                )
                // The backup has served its purpose once its rows are back in the real table.
                database.execSQL("DROP TABLE timelineevententity_backup;")

                database.setTransactionSuccessful()
                database.endTransaction()
            }
        },
        object : Migration(97, 98) {
            // ADD COLUMN with NOT NULL needs a DEFAULT, so each existing profile row gets 0 here.
            // The three pendingProfileChanges columns are nullable and start as NULL.
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE UserProfileEntity ADD COLUMN `userprofile_hasPendingVerification` INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE UserProfileEntity ADD COLUMN `userprofile_pendingProfileChanges_username` TEXT")
                database.execSQL("ALTER TABLE UserProfileEntity ADD COLUMN `userprofile_pendingProfileChanges_identifier` TEXT")
                database.execSQL("ALTER TABLE UserProfileEntity ADD COLUMN `userprofile_pendingProfileChanges_partnerType` TEXT")
                // A table with only an id primary key, so each blocked event id is stored at most
                // once.
                database.execSQL("CREATE TABLE IF NOT EXISTS `BlockedEventEntity` (`blockedevent_id` TEXT NOT NULL, PRIMARY KEY(`blockedevent_id`))")
            }
        },
        object : Migration(98, 99) {
            // Adds a nullable displayUrl to both the profile table and the user table. Existing
            // rows hold NULL until they are written again.
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `UserProfileEntity` ADD COLUMN `userprofile_partnerData_displayUrl` TEXT")
                database.execSQL("ALTER TABLE `UserEntity` ADD COLUMN `user_partnerData_displayUrl` TEXT")
            }
        },
        object : Migration(99, 100) {
            // Adds mentions to events, replaces TimelinePostReplyEntity with
            // TimelinePostCommentEntity while keeping its rows, adds the last-reply columns, and
            // rebuilds the notification table empty.
            override fun migrate(database: SupportSQLiteDatabase) {
                // The default '[]' gives every existing event an empty list string, so the NOT
                // NULL rule holds for old rows.
                database.execSQL("ALTER TABLE TimelineEventEntity ADD COLUMN `timelineevent_mentions` TEXT NOT NULL DEFAULT '[]'")

                // Renaming rather than dropping keeps the reply rows available until they are
                // copied into the new comment table.
                database.execSQL("ALTER TABLE `TimelinePostReplyEntity` RENAME TO `TEMP_TimelinePostReplyEntity`")
                // Defined without the extra columns added below; ADD COLUMN appends them
                // afterwards. The foreign keys cascade deletes from users and timeline events.
                // placeId has no foreign key.
                database.execSQL("""
                        CREATE TABLE IF NOT EXISTS `TimelinePostCommentEntity` (
                            `timelinepostcomment_id` TEXT NOT NULL,
                            `timelinepostcomment_eventId` TEXT NOT NULL,
                            `timelinepostcomment_placeId` INTEGER NOT NULL,
                            `timelinepostcomment_userId` INTEGER NOT NULL,
                            `timelinepostcomment_eventText` TEXT NOT NULL,
                            `timelinepostcomment_pictureUrl` TEXT,
                            `timelinepostcomment_edited` INTEGER NOT NULL,
                            `timelinepostcomment_timestamp` INTEGER NOT NULL,
                            PRIMARY KEY(`timelinepostcomment_id`),
                            FOREIGN KEY(`timelinepostcomment_userId`) REFERENCES `UserEntity`(`user_id`) ON UPDATE NO ACTION ON DELETE CASCADE , 
                            FOREIGN KEY(`timelinepostcomment_eventId`) REFERENCES `TimelineEventEntity`(`timelineevent_eventId`) ON UPDATE NO ACTION ON DELETE CASCADE
                        )
                    """)
                // Both sides list their columns, so each timelinepostreply_ value goes into the
                // timelinepostcomment_ column in the same position. For example, reply_id goes
                // into comment_id and reply_edited goes into comment_edited.
                database.execSQL("""
                    INSERT INTO `TimelinePostCommentEntity`(
                        `timelinepostcomment_id`,
                        `timelinepostcomment_eventId`,
                        `timelinepostcomment_placeId`,
                        `timelinepostcomment_userId`,
                        `timelinepostcomment_eventText`,
                        `timelinepostcomment_pictureUrl`,
                        `timelinepostcomment_edited`,
                        `timelinepostcomment_timestamp`
                    ) SELECT
                        `timelinepostreply_id`,
                        `timelinepostreply_eventId`,
                        `timelinepostreply_placeId`,
                        `timelinepostreply_userId`,
                        `timelinepostreply_eventText`,
                        `timelinepostreply_pictureUrl`,
                        `timelinepostreply_edited`,
                        `timelinepostreply_timestamp`
                    FROM `TEMP_TimelinePostReplyEntity`
                    """)
                // Dropped only after the copy above, so no reply row is lost.
                database.execSQL("DROP TABLE `TEMP_TimelinePostReplyEntity`")
                // NOT NULL needs the default, so every migrated comment starts with replyCount 0.
                database.execSQL("ALTER TABLE TimelinePostCommentEntity ADD COLUMN `timelinepostcomment_replyCount` INTEGER NOT NULL DEFAULT 0")
                // The last_reply_ columns below describe one latest reply and its user, one field
                // per column. All of them are nullable, so migrated comments hold NULL in each
                // until new data is written.
                database.execSQL("ALTER TABLE TimelinePostCommentEntity ADD COLUMN `timelinepostcomment_last_reply_event_id` TEXT")
                database.execSQL("ALTER TABLE TimelinePostCommentEntity ADD COLUMN `timelinepostcomment_last_reply_subevent_id` TEXT")
                database.execSQL("ALTER TABLE TimelinePostCommentEntity ADD COLUMN `timelinepostcomment_last_reply_reply_id` TEXT")
                database.execSQL("ALTER TABLE TimelinePostCommentEntity ADD COLUMN `timelinepostcomment_last_reply_place_id` INTEGER")
                database.execSQL("ALTER TABLE TimelinePostCommentEntity ADD COLUMN `timelinepostcomment_last_reply_event_text` TEXT")
                database.execSQL("ALTER TABLE TimelinePostCommentEntity ADD COLUMN `timelinepostcomment_last_reply_picture_url` TEXT")
                database.execSQL("ALTER TABLE TimelinePostCommentEntity ADD COLUMN `timelinepostcomment_last_reply_edited` INTEGER")
                database.execSQL("ALTER TABLE TimelinePostCommentEntity ADD COLUMN `timelinepostcomment_last_reply_timestamp` INTEGER")
                database.execSQL("ALTER TABLE TimelinePostCommentEntity ADD COLUMN `timelinepostcomment_last_reply_user_id` INTEGER")
                database.execSQL("ALTER TABLE TimelinePostCommentEntity ADD COLUMN `timelinepostcomment_last_reply_user_isOurOwnUser` INTEGER")
                database.execSQL("ALTER TABLE TimelinePostCommentEntity ADD COLUMN `timelinepostcomment_last_reply_user_username` TEXT")
                database.execSQL("ALTER TABLE TimelinePostCommentEntity ADD COLUMN `timelinepostcomment_last_reply_user_identifier` TEXT")
                database.execSQL("ALTER TABLE TimelinePostCommentEntity ADD COLUMN `timelinepostcomment_last_reply_user_isVerified` INTEGER")
                database.execSQL("ALTER TABLE TimelinePostCommentEntity ADD COLUMN `timelinepostcomment_last_reply_user_type` TEXT")
                database.execSQL("ALTER TABLE TimelinePostCommentEntity ADD COLUMN `timelinepostcomment_last_reply_user_country` TEXT")
                database.execSQL("ALTER TABLE TimelinePostCommentEntity ADD COLUMN `timelinepostcomment_last_reply_user_bio` TEXT")
                database.execSQL("ALTER TABLE TimelinePostCommentEntity ADD COLUMN `timelinepostcomment_last_reply_user_avatarUrl` TEXT")
                database.execSQL("ALTER TABLE TimelinePostCommentEntity ADD COLUMN `timelinepostcomment_last_reply_user_backgroundUrl` TEXT")
                database.execSQL("ALTER TABLE TimelinePostCommentEntity ADD COLUMN `timelinepostcomment_last_reply_user_favoritesCounter` INTEGER")
                database.execSQL("ALTER TABLE TimelinePostCommentEntity ADD COLUMN `timelinepostcomment_last_reply_user_friendsCounter` INTEGER")
                database.execSQL("ALTER TABLE TimelinePostCommentEntity ADD COLUMN `timelinepostcomment_last_reply_user_mutualCounter` INTEGER")
                database.execSQL("ALTER TABLE TimelinePostCommentEntity ADD COLUMN `timelinepostcomment_last_reply_user_followersCounter` INTEGER")
                database.execSQL("ALTER TABLE TimelinePostCommentEntity ADD COLUMN `timelinepostcomment_last_reply_user_followingCounter` INTEGER")
                database.execSQL("ALTER TABLE TimelinePostCommentEntity ADD COLUMN `timelinepostcomment_last_reply_user_username_ASCII` TEXT")
                database.execSQL("ALTER TABLE TimelinePostCommentEntity ADD COLUMN `timelinepostcomment_last_reply_user_partnerData_summaryTitle` TEXT")
                database.execSQL("ALTER TABLE TimelinePostCommentEntity ADD COLUMN `timelinepostcomment_last_reply_user_partnerData_summary` TEXT")
                database.execSQL("ALTER TABLE TimelinePostCommentEntity ADD COLUMN `timelinepostcomment_last_reply_user_partnerData_descriptionTitle` TEXT")
                database.execSQL("ALTER TABLE TimelinePostCommentEntity ADD COLUMN `timelinepostcomment_last_reply_user_partnerData_description` TEXT")
                database.execSQL("ALTER TABLE TimelinePostCommentEntity ADD COLUMN `timelinepostcomment_last_reply_user_partnerData_bodyImage1` TEXT")
                database.execSQL("ALTER TABLE TimelinePostCommentEntity ADD COLUMN `timelinepostcomment_last_reply_user_partnerData_bodyImage2` TEXT")
                database.execSQL("ALTER TABLE TimelinePostCommentEntity ADD COLUMN `timelinepostcomment_last_reply_user_partnerData_bodyImage3` TEXT")
                database.execSQL("ALTER TABLE TimelinePostCommentEntity ADD COLUMN `timelinepostcomment_last_reply_user_partnerData_websiteUrl` TEXT")
                database.execSQL("ALTER TABLE TimelinePostCommentEntity ADD COLUMN `timelinepostcomment_last_reply_user_partnerData_displayUrl` TEXT")
                database.execSQL("ALTER TABLE TimelinePostCommentEntity ADD COLUMN `timelinepostcomment_last_reply_user_partnerData_type` TEXT")
                database.execSQL("ALTER TABLE TimelinePostCommentEntity ADD COLUMN `timelinepostcomment_last_reply_user_partnerData_typeValue` TEXT")

                // Dropped and recreated without copying, so every stored notification is
                // discarded. DROP without IF EXISTS throws if the table is missing.
                database.execSQL("DROP TABLE `NotificationEventEntity`")
                // Keyed by an INTEGER id. The commentId, replyId and eventText columns are
                // nullable, so they can stay empty on a notification row.
                database.execSQL("""
                    CREATE TABLE IF NOT EXISTS `NotificationEventEntity` (
                        `notificationevent_id` INTEGER NOT NULL,
                        `notificationevent_username` TEXT NOT NULL,
                        `notificationevent_avatarUrl` TEXT,
                        `notificationevent_userId` INTEGER NOT NULL,
                        `notificationevent_isOurOwnUser` INTEGER NOT NULL,
                        `notificationevent_isUserVerified` INTEGER NOT NULL,
                        `notificationevent_eventId` TEXT NOT NULL,
                        `notificationevent_timestamp` INTEGER NOT NULL,
                        `notificationevent_type` TEXT NOT NULL,
                        `notificationevent_commentId` TEXT,
                        `notificationevent_replyId` TEXT,
                        `notificationevent_eventText` TEXT,
                        `notificationevent_isRead` INTEGER NOT NULL,
                        PRIMARY KEY(`notificationevent_id`)
                    )
                """)
                // Comment mentions default to '[]' like event mentions. The last-reply mentions
                // column is nullable like the other last_reply_ columns.
                database.execSQL("ALTER TABLE TimelinePostCommentEntity ADD COLUMN `timelinepostcomment_mentions` TEXT NOT NULL DEFAULT '[]'")
                database.execSQL("ALTER TABLE TimelinePostCommentEntity ADD COLUMN `timelinepostcomment_last_reply_mentions` TEXT")
            }
        },
        object : Migration(100, 101) {
            // Data-only step that rewrites the stored value 'UUID_CHARITY' to 'UUID_LISTS' in four
            // columns. Rows holding any other value, or NULL, are left unchanged. A table with no
            // matching rows is unaffected.
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("UPDATE `UserProfileEntity` SET userprofile_pendingProfileChanges_partnerType = 'UUID_LISTS' WHERE userprofile_pendingProfileChanges_partnerType = 'UUID_CHARITY'")
                database.execSQL("UPDATE `UserEntity` SET user_partnerData_typeValue = 'UUID_LISTS' WHERE user_partnerData_typeValue = 'UUID_CHARITY'")
                database.execSQL("UPDATE `UserProfileEntity` SET userprofile_partnerData_typeValue = 'UUID_LISTS' WHERE userprofile_partnerData_typeValue = 'UUID_CHARITY'")
                // This column was created in the 99 to 100 step, so that step must run before this
                // one.
                database.execSQL("UPDATE `TimelinePostCommentEntity` SET timelinepostcomment_last_reply_user_partnerData_typeValue = 'UUID_LISTS' WHERE timelinepostcomment_last_reply_user_partnerData_typeValue = 'UUID_CHARITY'")
            }
        },
        object : Migration(101, 102) {
            // The reminder note is nullable, so existing reminders get NULL.
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE ReminderPlaceEntity ADD COLUMN `reminder_note` TEXT")

                // Keyed by place_id, so there can be at most one thank-you message per place. It
                // has no foreign key, so deleting a place does not remove its message.
                database.execSQL("CREATE TABLE IF NOT EXISTS `ThankYouMessageEntity` (`place_id` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `picture_url` TEXT, `author` TEXT, PRIMARY KEY(`place_id`))")
            }
        },
        object : Migration(102, 103) {
            // All three chat tables are dropped and recreated, not copied, so every stored chat
            // message, room and membership is lost.
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("DROP TABLE ChatMessageEntity")
                database.execSQL("DROP TABLE ChatRoomEntity")
                database.execSQL("DROP TABLE ChatRoomUsersJoinEntity")
                // ChatMessageEntity references ChatRoomEntity before that table exists. SQLite
                // checks foreign keys only when rows change, so this create order does not fail.
                database.execSQL("CREATE TABLE IF NOT EXISTS `ChatMessageEntity` (`chatmessage_id` TEXT NOT NULL, `chatmessage_chatRoomId` TEXT NOT NULL, `chatmessage_userId` INTEGER NOT NULL, `chatmessage_type` TEXT NOT NULL, `chatmessage_text` TEXT, `chatmessage_delivered` INTEGER NOT NULL, `chatmessage_read` INTEGER NOT NULL, `chatmessage_timestamp` INTEGER NOT NULL, PRIMARY KEY(`chatmessage_id`), FOREIGN KEY(`chatmessage_userId`) REFERENCES `UserEntity`(`user_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`chatmessage_chatRoomId`) REFERENCES `ChatRoomEntity`(`chatroom_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                database.execSQL("CREATE TABLE IF NOT EXISTS `ChatRoomEntity` (`chatroom_id` TEXT NOT NULL, `chatroom_name` TEXT NOT NULL, `chatroom_lastMessagesUpdate` INTEGER NOT NULL, PRIMARY KEY(`chatroom_id`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `ChatRoomUsersJoinEntity` (`chatroomusersjoin_chatRoomId` TEXT NOT NULL, `chatroomusersjoin_userId` INTEGER NOT NULL, `chatroomusersjoin_quickBloxUserId` INTEGER NOT NULL, PRIMARY KEY(`chatroomusersjoin_chatRoomId`, `chatroomusersjoin_userId`), FOREIGN KEY(`chatroomusersjoin_userId`) REFERENCES `UserEntity`(`user_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`chatroomusersjoin_chatRoomId`) REFERENCES `ChatRoomEntity`(`chatroom_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // The composite key links each message to each place at most once. The row
                // cascades away when either the message or the place is deleted.
                database.execSQL("CREATE TABLE IF NOT EXISTS `ChatMessagePlacesJoinEntity` (`chatmessageplacesjoin_message_id` TEXT NOT NULL, `chatmessageplacesjoin_place_id` INTEGER NOT NULL, PRIMARY KEY(`chatmessageplacesjoin_message_id`, `chatmessageplacesjoin_place_id`), FOREIGN KEY(`chatmessageplacesjoin_message_id`) REFERENCES `ChatMessageEntity`(`chatmessage_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`chatmessageplacesjoin_place_id`) REFERENCES `PlaceEntity`(`place_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // Maps a message and file id pair to a local URI. The URI is nullable, and the row
                // is deleted together with its message.
                database.execSQL("CREATE TABLE IF NOT EXISTS `ChatMessageFileIdToDeviceFileUriJoinEntity` (`chatroomfileidtodevicefileurijoin_message_id` TEXT NOT NULL, `chatroomfileidtodevicefileurijoin_fileId` INTEGER NOT NULL, `chatroomfileidtodevicefileurijoin_fileUri` TEXT, PRIMARY KEY(`chatroomfileidtodevicefileurijoin_message_id`, `chatroomfileidtodevicefileurijoin_fileId`), FOREIGN KEY(`chatroomfileidtodevicefileurijoin_message_id`) REFERENCES `ChatMessageEntity`(`chatmessage_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // One row per muted room, removed automatically when the room is deleted.
                database.execSQL("CREATE TABLE IF NOT EXISTS `MutedChatRoomsEntity` (`mutedchatrooms_chatRoomId` TEXT NOT NULL, PRIMARY KEY(`mutedchatrooms_chatRoomId`), FOREIGN KEY(`mutedchatrooms_chatRoomId`) REFERENCES `ChatRoomEntity`(`chatroom_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            }
        },
        object : Migration(103, 104) {
            // Gives each profile row the id of the user flagged as our own user.
            override fun migrate(database: SupportSQLiteDatabase) {
                // The default 0 is needed so the NOT NULL column can be added to existing rows
                // before it is filled.
                database.execSQL("ALTER TABLE UserProfileEntity ADD COLUMN `userprofile_id` INTEGER NOT NULL DEFAULT 0")
                // Every profile row gets the same value. If user 42 has user_isOurOwnUser = 1,
                // every row gets 42. With no such user the subquery yields NULL and COALESCE turns
                // it into 0. With several, SQLite takes the first row the subquery returns.
                database.execSQL("UPDATE UserProfileEntity SET `userprofile_id` = COALESCE((SELECT user_id FROM `UserEntity` WHERE user_isOurOwnUser = 1), 0)")
            }
        },
        object : Migration(104, 105) {
            // The chat tables are rebuilt again with new shapes, and their existing rows are
            // discarded. The tables added in the previous chat step are not dropped, and their
            // foreign keys still refer to these tables by name.
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("DROP TABLE ChatMessageEntity")
                database.execSQL("DROP TABLE ChatRoomEntity")
                database.execSQL("DROP TABLE ChatRoomUsersJoinEntity")
                // The room name is now nullable. Rooms gain a picture, an optional group admin
                // user id, and a required type.
                database.execSQL("CREATE TABLE IF NOT EXISTS `ChatRoomEntity` (`chatroom_id` TEXT NOT NULL, `chatroom_name` TEXT, `chatroom_picture` TEXT, `chatroom_lastMessagesUpdate` INTEGER NOT NULL, `chatroom_groupAdminUserId` INTEGER, `chatroom_type` TEXT NOT NULL, PRIMARY KEY(`chatroom_id`))")
                // The delivered and read flags give way to a single chatmessage_isReadByUs flag,
                // plus an optional chatmessage_targetQbUserId.
                database.execSQL("CREATE TABLE IF NOT EXISTS `ChatMessageEntity` (`chatmessage_id` TEXT NOT NULL, `chatmessage_chatRoomId` TEXT NOT NULL, `chatmessage_userId` INTEGER NOT NULL, `chatmessage_type` TEXT NOT NULL, `chatmessage_text` TEXT, `chatmessage_isReadByUs` INTEGER NOT NULL, `chatmessage_timestamp` INTEGER NOT NULL, `chatmessage_targetQbUserId` INTEGER, PRIMARY KEY(`chatmessage_id`), FOREIGN KEY(`chatmessage_userId`) REFERENCES `UserEntity`(`user_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`chatmessage_chatRoomId`) REFERENCES `ChatRoomEntity`(`chatroom_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // The join table loses its per-room quickBloxUserId column. That id now lives once
                // per user in QbUserMappingEntity.
                database.execSQL("CREATE TABLE IF NOT EXISTS `ChatRoomUsersJoinEntity` (`chatroomusersjoin_chatRoomId` TEXT NOT NULL, `chatroomusersjoin_userId` INTEGER NOT NULL, PRIMARY KEY(`chatroomusersjoin_chatRoomId`, `chatroomusersjoin_userId`), FOREIGN KEY(`chatroomusersjoin_userId`) REFERENCES `UserEntity`(`user_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`chatroomusersjoin_chatRoomId`) REFERENCES `ChatRoomEntity`(`chatroom_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // Keyed by user id, so each user has at most one qbUserId. The row cascades away
                // with the user.
                database.execSQL("CREATE TABLE IF NOT EXISTS `QbUserMappingEntity` (`qbusermapping_userId` INTEGER NOT NULL, `qbusermapping_qbUserId` INTEGER NOT NULL, PRIMARY KEY(`qbusermapping_userId`), FOREIGN KEY(`qbusermapping_userId`) REFERENCES `UserEntity`(`user_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // The composite foreign key means a read status row can exist only for a user who
                // is a member of that room in ChatRoomUsersJoinEntity. Removing the membership or
                // the room deletes the status as well.
                database.execSQL("CREATE TABLE IF NOT EXISTS `ChatRoomReadStatusEntity` (`chatroomreadstatus_chatRoomId` TEXT NOT NULL, `chatroomreadstatus_userId` INTEGER NOT NULL, `chatroomreadstatus_timestamp` INTEGER NOT NULL, PRIMARY KEY(`chatroomreadstatus_chatRoomId`, `chatroomreadstatus_userId`), FOREIGN KEY(`chatroomreadstatus_userId`, `chatroomreadstatus_chatRoomId`) REFERENCES `ChatRoomUsersJoinEntity`(`chatroomusersjoin_userId`, `chatroomusersjoin_chatRoomId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`chatroomreadstatus_chatRoomId`) REFERENCES `ChatRoomEntity`(`chatroom_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // Same rules as the read status table. Each member has one delivered timestamp per
                // room, tied to that membership and room.
                database.execSQL("CREATE TABLE IF NOT EXISTS `ChatRoomDeliveredStatusEntity` (`chatroomdeliveredstatus_chatRoomId` TEXT NOT NULL, `chatroomdeliveredstatus_userId` INTEGER NOT NULL, `chatroomdeliveredstatus_timestamp` INTEGER NOT NULL, PRIMARY KEY(`chatroomdeliveredstatus_chatRoomId`, `chatroomdeliveredstatus_userId`), FOREIGN KEY(`chatroomdeliveredstatus_userId`, `chatroomdeliveredstatus_chatRoomId`) REFERENCES `ChatRoomUsersJoinEntity`(`chatroomusersjoin_userId`, `chatroomusersjoin_chatRoomId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`chatroomdeliveredstatus_chatRoomId`) REFERENCES `ChatRoomEntity`(`chatroom_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            }
        }
    )
}
