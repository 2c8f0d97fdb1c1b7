/*
 * Reads and writes the local chat tables through Room: chatRoomsTable rows, the chatRoomUsersTable
 * membership join, mutedChatRoomsIdTable markers and qbUserMappingTable pairs of qb user id and
 * local user id. The two summary queries build each room row by joining the room to the message
 * its lastMessageId points at and to that message's sender, and they count unread messages from
 * other senders. Most members are abstract and generated by Room. The concrete ones wrap mapping
 * rows into a Guava BiMap, or pair an ignore-on-conflict insert with an update to get upsert
 * behaviour.
 */
package com.rentetor.rentetor.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.google.common.collect.BiMap
import com.google.common.collect.HashBiMap
import com.rentetor.rentetor.database.model.ChatRoomEntity
import com.rentetor.rentetor.database.model.ChatRoomQuery
import com.rentetor.rentetor.database.model.ChatRoomUsersJoinEntity
import com.rentetor.rentetor.database.model.MutedChatRoomsEntity
import com.rentetor.rentetor.database.model.QbUserMappingEntity
import com.rentetor.rentetor.database.model.UserEntity
import kotlinx.coroutines.flow.Flow

/**
 * Extends BaseDao for the generic entity operations and adds room-specific queries. Functions
 * without suspend, LiveData or Flow run their query on the calling thread.
 */
@Dao
abstract class ChatRoomsDao : BaseDao<ChatRoomEntity>() {

    /**
     * Lists only rooms that ourOwnUserId belongs to through chatRoomUsersTable, newest first by
     * the room's createdAt. unreadCount counts messages in the room from other senders whose
     * is_read is not 1. A room whose qbDialogType is neither PRIVATE nor PUBLIC always passes the
     * visibility test. PRIVATE and PUBLIC rooms pass only if invisibleChats is 0, the last
     * message's messageType is 4 or its myQbUserId is 0. The search matches a substring of the
     * sender's name or the room name, so searchQuery "an" keeps a room named "Dan". Because
     * usersTable is LEFT JOINed, a room with no matching sender row can only match on its own
     * name.
     */
    @Query(
            """
        SELECT
                chatRoomsTable._id AS chatRoom_id,
                chatRoomsTable.qbDialogId AS chatRoom_qbDialogId,
                chatRoomsTable.lastMessageId AS lastMessageId,
                chatRoomsTable.createdAt AS lastMessageCreatedAt,
                chatRoomsTable.name AS chatRoom_name,
                lastMessagesTable.message AS lastMessageText,
                lastMessagesTable.qbMessageId AS qbMessageId,
                lastMessagesTable.forwardedMessageSenderId AS lastMessageForwardedFrom,
                lastMessagesTable.messageType AS messageType,
                lastMessagesTable.chatRoomLongId AS chatRoom_id,
                usersTable.*,
                0 AS messagesCount,
				(SELECT COUNT(*) FROM messagesTable WHERE messagesTable.chatRoom_id= lastMessagesTable.chatRoomLongId AND messagesTable.senderId != :ourOwnUserId AND is_read != 1) AS unreadCount
                FROM chatRoomsTable
            INNER JOIN
                messagesTable AS lastMessagesTable ON chatRoomsTable.lastMessageId = lastMessagesTable._id
            LEFT JOIN
            usersTable ON
                lastMessagesTable.senderId = usersTable.userId
            WHERE
                lastMessagesTable.chatRoomLongId IN (
                    SELECT chatRoom_id FROM chatRoomUsersTable  WHERE userId = :ourOwnUserId
                ) AND ((chatRoomsTable.qbDialogType!='PRIVATE' AND chatRoomsTable.qbDialogType!='PUBLIC') OR chatRoomsTable.invisibleChats = 0 OR lastMessagesTable.messageType =4 OR lastMessagesTable.myQbUserId = 0)
                
                AND (usersTable.name like '%'|| :searchQuery || '%' OR  chatRoomsTable.name like '%'|| :searchQuery  || '%')
                
                 GROUP BY  chatRoomsTable.lastMessageId
				 ORDER BY chatRoomsTable.createdAt DESC 
        """
    )
    abstract fun getAll(ourOwnUserId: Long?, searchQuery: String, showEmptyPrivateRooms: Boolean): Flow<List<ChatRoomQuery>>

    /**
     * Same projection and unread count as getAll, narrowed to one room id and with no visibility
     * or search filter. The INNER JOIN on usersTable drops the room when the sender of its last
     * message has no row in usersTable.
     */
    @Query(
            """
            SELECT
            chatRoomsTable._id AS chatRoom_id,
                    chatRoomsTable.qbDialogId AS chatRoom_qbDialogId,
                    chatRoomsTable.lastMessageId AS lastMessageId,
                    chatRoomsTable.createdAt AS lastMessageCreatedAt,
                    chatRoomsTable.name AS chatRoom_name,
                    lastMessagesTable.message AS lastMessageText,
                    lastMessagesTable.qbMessageId AS qbMessageId,
                    lastMessagesTable.forwardedMessageSenderId AS lastMessageForwardedFrom,
                    lastMessagesTable.messageType AS messageType,
                    lastMessagesTable.chatRoomLongId AS chatRoom_id,
                    usersTable.*,
                    0 AS messagesCount,
                    (SELECT COUNT(*) FROM messagesTable WHERE messagesTable.chatRoom_id= lastMessagesTable.chatRoomLongId AND messagesTable.senderId != :ourOwnUserId AND is_read != 1) AS unreadCount
                FROM chatRoomsTable
                INNER JOIN
            messagesTable AS lastMessagesTable ON chatRoomsTable.lastMessageId = lastMessagesTable._id
                INNER JOIN usersTable ON
                    lastMessagesTable.senderId = usersTable.userId
            WHERE
                lastMessagesTable.chatRoomLongId IN(
                    SELECT chatRoom_id FROM chatRoomUsersTable
                    WHERE userId = :ourOwnUserId
                ) AND chatRoomsTable._id = :chatRoomId
                GROUP BY  chatRoomsTable.lastMessageId
            """
    )
    abstract fun getById(chatRoomId: String, ourOwnUserId: Long?): Flow<ChatRoomQuery>

    @Query(
            """
            UPDATE chatRoomsTable SET
                name = :name 
               WHERE chatRoomsTable._id = :chatRoomId
          """
    )
    abstract suspend fun updateChatRoomName(chatRoomId: String, name: String)

    @Query(
            """
            UPDATE chatRoomsTable SET
                photoUrl = :picture
               WHERE chatRoomsTable._id = :chatRoomId
          """
    )
    abstract suspend fun updateChatRoomPicture(chatRoomId: String, picture: String)

    /**
     * Room builds the Boolean from the first column of the selected row.
     */
    @Query("SELECT * from chatRoomsTable WHERE chatRoomsTable._id = :chatRoomID")
    abstract fun containsChatRoom(chatRoomID: String): Boolean

    @Query("SELECT * from chatRoomsTable WHERE  qbDialogType='GROUP' ")
    abstract suspend fun getAllGroupEntities(): List<ChatRoomEntity>

    @Query("SELECT * from chatRoomsTable ")
    abstract suspend fun getAllEntities(): List<ChatRoomEntity>

    @Insert
    abstract suspend fun insertMutedChatRoomsEntity(mutedChatRoomsEntity: MutedChatRoomsEntity)

    @Delete
    abstract suspend fun deleteMutedChatRoomsEntity(mutedChatRoomsEntity: MutedChatRoomsEntity)

    /**
     * Room turns the count into a Boolean, so any count above zero means the room is muted.
     */
    @Query("SELECT COUNT(*) FROM mutedChatRoomsIdTable  WHERE mutedChatRoomsIdTable.chatRoomId = :chatRoomId")
    abstract fun isMutedSync(chatRoomId: String): Boolean

    /**
     * Removes every room whose id is not in chatRoomIds and returns how many rows were deleted.
     */
    @Query("DELETE FROM chatRoomsTable WHERE _id NOT IN (:chatRoomIds)")
    abstract suspend fun deleteAllBut(chatRoomIds: List<String>): Int

    @Query("DELETE FROM chatRoomsTable WHERE chatRoomsTable._id = :chatRoomId")
    abstract suspend fun deleteById(chatRoomId: String)

    /**
     * A room belongs to a user when its qbDialogId starts with "qbId-" or ends with "-qbId". For
     * example, qbId 42 matches "42-17" and "17-42". A user is returned when no room matches, or
     * when a matching room is neither PRIVATE nor CONTACT.
     */
    @Query(
            """
            SELECT 
            usersTable.*
            FROM usersTable 
        LEFT JOIN chatRoomsTable ON chatRoomsTable.qbDialogId LIKE (usersTable.qbId || '-%') OR chatRoomsTable.qbDialogId LIKE ( '%-'|| usersTable.qbId)
            WHERE chatRoomsTable.qbDialogId IS NULL OR 
            ( chatRoomsTable.qbDialogType != 'PRIVATE' AND chatRoomsTable.qbDialogType != 'CONTACT')
        """
    )
    abstract fun getAllUsersWithoutPrivateChatRoom(): Flow<List<UserEntity>>

    /**
     * GROUP BY returns each qbUserId once, even when that user belongs to several rooms.
     */
    @Query("SELECT qbUserId FROM chatRoomUsersTable GROUP BY qbUserId")
    abstract fun getAllQBUserIdsWithChatRoomSync(): List<Int>

    /**
     * Only users with at least one membership row are returned. DISTINCT stops a user in several
     * rooms from appearing more than once. The WHERE clause on qbUserMappingTable drops users
     * without a mapping, which makes the LEFT JOIN behave like an inner join.
     */
    @Query(
            """
            SELECT DISTINCT
            usersTable.*
            FROM usersTable
            INNER JOIN chatRoomUsersTable ON chatRoomUsersTable.userId = usersTable.userId
        LEFT JOIN qbUserMappingTable ON usersTable.userId = qbUserMappingTable.userId
            WHERE qbUserMappingTable.qbUserId IN (:qbUsersIds)
        """
    )
    abstract fun getUsersFromQbUserIds(qbUsersIds: List<Int>): Flow<List<UserEntity>>

    /**
     * The LiveData emits again whenever chatRoomsTable changes. It holds null when the room is
     * missing or its timestamp is unset.
     */
    @Query("SELECT lastFetchTimestamp FROM chatRoomsTable WHERE chatRoomsTable._id  = :chatRoomId")
    abstract fun getLastFetchTimestamp(chatRoomId: String): LiveData<Long?>

    @Query("SELECT lastFetchTimestamp FROM chatRoomsTable WHERE chatRoomsTable._id  = :chatRoomId")
    abstract suspend fun getLastFetchTimestampSus(chatRoomId: String): Long?

    @Query("UPDATE chatRoomsTable SET lastFetchTimestamp = :newUpdatedAt WHERE chatRoomsTable._id  = :chatRoomId")
    abstract fun updateLastFetchTimestamp(chatRoomId: String, newUpdatedAt: Long): Int

    /**
     * Returns the number of rows changed, which is 0 when no room has this id.
     */
    @Query("UPDATE chatRoomsTable SET lastFetchTimestamp = :newUpdatedAt WHERE chatRoomsTable._id  = :chatRoomId")
    abstract suspend fun updateLastFetchTimestampSus(chatRoomId: String, newUpdatedAt: Long): Int

    /**
     * With IGNORE, a row that conflicts with an existing one is skipped and its slot in the
     * returned list is -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    protected abstract fun insertOrIgnoreChatRoomUsersJoin(chatRoomUsersJoinEntity: List<ChatRoomUsersJoinEntity>): List<Long>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    protected abstract suspend fun insertOrIgnoreChatRoomUsersJoinSus(chatRoomUsersJoinEntity: List<ChatRoomUsersJoinEntity>): List<Long>

    /**
     * Room matches each entity to its existing row by primary key.
     */
    @Update
    protected abstract suspend fun updateChatRoomUsersJoin(obj: List<ChatRoomUsersJoinEntity>)

    @Query(
            """
            SELECT * from chatRoomUsersTable WHERE chatRoomUsersTable.chatRoom_id  = :chatRoomId
            """
    )
    /**
     * Returns the membership rows of one room; the overload without an argument below returns
     * every membership row.
     */
    abstract suspend fun getChatRoomUsersJoin(chatRoomId: String): List<ChatRoomUsersJoinEntity>

    @Query("SELECT * from chatRoomUsersTable")
    abstract suspend fun getChatRoomUsersJoin(): List<ChatRoomUsersJoinEntity>

    @Delete
    abstract suspend fun deleteChatRoomusersJoin(obj: List<ChatRoomUsersJoinEntity>)

    @Delete
    abstract suspend fun deleteChatRoomusersJoin(obj: ChatRoomUsersJoinEntity)

    /**
     * Mappings that conflict with existing rows are skipped and get -1 in the result.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insertOrIgnoreQbUserMappings(entities: List<QbUserMappingEntity>): List<Long>

    @Query(
            """
        SELECT qbUserMappingTable.qbUserId AS qbUserId, qbUserMappingTable.userId AS userId from qbUserMappingTable
        """
    )
    protected abstract suspend fun _getQbUserMappings(): List<QbUserMappingEntity>

    /**
     * Keys are qb user ids and values are local user ids, and inverse() gives the reverse lookup.
     */
    suspend fun getQbUserMappings(): BiMap<Int, Long> {
        val entities: List<QbUserMappingEntity> = _getQbUserMappings()
        // associateBy keeps the last row when a qbUserId repeats. HashBiMap.create throws
        // IllegalArgumentException if two qb ids map to the same userId.
        val map: MutableMap<Int, Long> = entities.associateBy({ it.qbUserId }, {
            it.userId
        }).toMutableMap()
        return HashBiMap.create(map)
    }


    @Query(
            """
        SELECT qbUserMappingTable.qbUserId AS qbUserId, qbUserMappingTable.userId AS userId from qbUserMappingTable WHERE qbUserMappingTable.qbUserId IN (:qbUserIds)
        """
    )
    protected abstract suspend fun _getQbUserMappingsByQbUserIds(qbUserIds: List<Int>): List<QbUserMappingEntity>

    /**
     * Same conversion as getQbUserMappings, limited to the given qb user ids. Ids without a
     * mapping are simply absent from the result.
     */
    suspend fun getQbUserMappingsByQbUserIds(qbUserIds: List<Int>): BiMap<Int, Long> {
        val entities: List<QbUserMappingEntity> = _getQbUserMappingsByQbUserIds(qbUserIds)
        val map: MutableMap<Int, Long> = entities.associateBy({ it.qbUserId }, {
            it.userId
        }).toMutableMap()
        return HashBiMap.create(map)
    }

    @Query(
            """
        SELECT qbUserMappingTable.qbUserId AS qbUserId, qbUserMappingTable.userId AS userId from qbUserMappingTable WHERE qbUserMappingTable.userId IN (:userIds)
        """
    )
    abstract suspend fun _getQbUserMappingsByUserId(userIds: List<Long>): List<QbUserMappingEntity>

    /**
     * Same conversion, filtered by local user id. A userId mapped from two qb ids makes
     * HashBiMap.create throw.
     */
    suspend fun getQbUserMappingsByUserId(userIds: List<Long>): BiMap<Int, Long> {
        val entities: List<QbUserMappingEntity> = _getQbUserMappingsByUserId(userIds)
        val map: MutableMap<Int, Long> = entities.associateBy({ it.qbUserId }, {
            it.userId
        }).toMutableMap()
        return HashBiMap.create(map)
    }

    /**
     * Emulates an upsert. The whole list is inserted with IGNORE, and only the rows that came back
     * as -1 are updated. For example, three entities with returned ids [5, -1, 7] lead to an
     * update of only the second one. The two steps are separate Room calls.
     */
    suspend fun upsertChatRoomUsersJoin(objList: List<ChatRoomUsersJoinEntity>) {
        val obtainedIds = insertOrIgnoreChatRoomUsersJoinSus(objList)
        val listOfUpdateObj = mutableListOf<ChatRoomUsersJoinEntity>()
        // The insert result lists ids in the same order as objList, so index maps each id back to
        // its entity.
        obtainedIds.forEachIndexed { index, id ->
            if (id == -1L) {
                // Already exists
                listOfUpdateObj.add(objList[index])
            }
        }
        // Skips the update call when every row was newly inserted.
        if (listOfUpdateObj.isNotEmpty()) {
            updateChatRoomUsersJoin(listOfUpdateObj)
        }
    }

}
