/*
 * Stores each user's delivery timestamp per chat room in Room and reads them back as maps. The
 * read query joins delivery rows to the user-mapping table and skips our own user. The Flow is
 * then reshaped into a map keyed either by user id or by qb id. Writes first try insert-or-ignore,
 * then update the timestamp of any row that was ignored. The blocking and suspend write paths
 * follow the same steps.
 */
package com.rentetor.rentetor.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.rentetor.rentetor.database.model.ChatRoomDeliveredStatusEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Dao
abstract class ChatRoomDeliveredStatusDao : BaseDao<ChatRoomDeliveredStatusEntity>() {

    /**
     * The inner join drops any user without a mapping row. Because IS is null-tolerant, a null
     * ourOwnUserId excludes nobody, so every user in the room is returned.
     */
    @Query(
        value =
            """
        SELECT chatroomdeliveredstatus_chatRoomId AS chatRoomId, chatroomdeliveredstatus_userId AS userId, qbusermapping_qbUserId AS qbUserId, chatroomdeliveredstatus_timestamp AS timestamp
        FROM ChatRoomDeliveredStatusEntity INNER JOIN QbUserMappingEntity ON qbusermapping_userId = chatroomdeliveredstatus_userId
        WHERE chatroomdeliveredstatus_chatRoomId IS :chatRoomId AND NOT chatroomdeliveredstatus_userId IS :ourOwnUserId
        """
    )
    protected abstract fun getAll(
        chatRoomId: String,
        ourOwnUserId: Long?
    ): Flow<List<ChatRoomDeliveredStatusQuery>>

    fun getAllAssociatedByUserId(chatRoomId: String, ourOwnUserId: Long?): Flow<Map<Long, Long>> =
        getAll(chatRoomId, ourOwnUserId).map {
            // associate keeps the last value for a repeated key, so if a user id occurred twice,
            // the later row's timestamp would win.
            it.associate { cdr -> cdr.userId to cdr.timestamp }
        }

    fun getAllAssociatedByQbUserId(
        chatRoomId: String,
        ourOwnUserId: Long?
    ): Flow<Map<Int, Long>> =
        getAll(chatRoomId, ourOwnUserId).map {
            // If two users map to the same qb id, they collapse into one entry holding the later
            // row's timestamp.
            it.associate { cdr -> cdr.qbUserId to cdr.timestamp }
        }

    @Query(
        value =
            """
            UPDATE ChatRoomDeliveredStatusEntity SET chatroomdeliveredstatus_timestamp = :timestamp
            WHERE chatroomdeliveredstatus_chatRoomId IS :chatRoomId AND chatroomdeliveredstatus_userId IS :userId
            """
    )
    /**
     * This only runs for rows whose insert was ignored, so it never creates a row.
     */
    protected abstract fun update(chatRoomId: String, userId: Long, timestamp: Long)

    // An insert result of -1 means the row already exists, so only its timestamp is updated
    override fun upsert(obj: ChatRoomDeliveredStatusEntity) {
        if (insertOrIgnore(obj) == -1L) {
            update(obj.chatRoomId, obj.userId, obj.timestamp)
        }
    }

    @Query(
        value =
            """
            UPDATE ChatRoomDeliveredStatusEntity SET chatroomdeliveredstatus_timestamp = :timestamp
            WHERE chatroomdeliveredstatus_chatRoomId IS :chatRoomId AND chatroomdeliveredstatus_userId IS :userId
            """
    )
    protected abstract suspend fun updateSus(chatRoomId: String, userId: Long, timestamp: Long)

    override suspend fun upsertSus(obj: ChatRoomDeliveredStatusEntity) {
        if (insertOrIgnoreSus(obj) == -1L) {
            updateSus(obj.chatRoomId, obj.userId, obj.timestamp)
        }
    }

    override fun upsert(objList: List<ChatRoomDeliveredStatusEntity>) {
        val needsUpdates = mutableListOf<ChatRoomDeliveredStatusEntity>()
        // The returned ids follow objList order, which is why idx can pick the entity whose insert
        // returned -1.
        insertOrIgnore(objList).forEachIndexed { idx, it ->
            if (it == -1L) {
                needsUpdates.add(objList[idx])
            }
        }
        if (needsUpdates.isNotEmpty()) {
            needsUpdates.forEach {
                update(it.chatRoomId, it.userId, it.timestamp)
            }
        }
    }

    override suspend fun upsertSus(objList: List<ChatRoomDeliveredStatusEntity>) {
        val needsUpdates = mutableListOf<ChatRoomDeliveredStatusEntity>()
        insertOrIgnoreSus(objList).forEachIndexed { idx, it ->
            if (it == -1L) {
                needsUpdates.add(objList[idx])
            }
        }
        needsUpdates.forEach {
            updateSus(it.chatRoomId, it.userId, it.timestamp)
        }
    }

    /**
     * Room fills these fields from the aliases in the getAll query, so the names must stay in step
     * with those aliases.
     */
    protected data class ChatRoomDeliveredStatusQuery(
        val chatRoomId: String,
        val userId: Long,
        val qbUserId: Int,
        val timestamp: Long
    )
}
