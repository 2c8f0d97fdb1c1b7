/*
 * Stores per-chat-room read timestamps and exposes those of the other participants as reactive
 * maps, keyed either by userId or by qbUserId. Both map flows come from the protected join query
 * getAll. Writes go through upsert overrides that try insertOrIgnore first and then fall back to
 * updating only the timestamp. The suspend and blocking variants mirror each other step for step.
 */
package com.rentetor.rentetor.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.rentetor.rentetor.database.model.ChatRoomReadStatusEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Dao
abstract class ChatRoomReadStatusDao : BaseDao<ChatRoomReadStatusEntity>() {
    /**
     * The map re-emits whenever getAll emits. If the join yields several rows for one participant,
     * associate keeps the last one.
     */
    fun getAllAssociatedByUserId(chatRoomId: String, ourOwnUserId: Long?): Flow<Map<Long, Long>> =
        getAll(chatRoomId, ourOwnUserId).map { list ->
            list.associate { (_, pid, _, timestamp) -> pid to timestamp }
        }

    /**
     * If two participants share one qbUserId, the later row's timestamp overwrites the earlier one
     * in the map.
     */
    fun getAllAssociatedByQbUserId(chatRoomId: String, ourOwnUserId: Long?): Flow<Map<Int, Long>> =
        getAll(chatRoomId, ourOwnUserId).map { list ->
            list.associate { (_, _, qbUserId, timestamp) -> qbUserId to timestamp }
        }

    /**
     * Passing null for ourOwnUserId returns no rows, because `!= NULL` is never true in SQL. The
     * inner join drops participants with no QbUserMappingEntity row. The alias userId lets the columns
     * map onto ChatRoomReadStatusQuery.
     */
    @Query("SELECT chatroomreadstatus_chatRoomId AS chatRoomId, chatroomreadstatus_userId AS userId, qbusermapping_qbUserId AS qbUserId, chatroomreadstatus_timestamp AS timestamp " +
            "FROM ChatRoomReadStatusEntity INNER JOIN QbUserMappingEntity ON qbusermapping_userId = chatroomreadstatus_userId " +
            "WHERE chatroomreadstatus_chatRoomId = :chatRoomId AND chatroomreadstatus_userId != :ourOwnUserId")
    protected abstract fun getAll(chatRoomId: String, ourOwnUserId: Long?): Flow<List<ChatRoomReadStatusQuery>>

    /**
     * Changes only the timestamp column of the row matching both keys. If no row matches, nothing
     * changes.
     */
    @Query("UPDATE ChatRoomReadStatusEntity SET chatroomreadstatus_timestamp = :timestamp WHERE chatroomreadstatus_chatRoomId = :chatRoomId AND chatroomreadstatus_userId = :userId")
    protected abstract fun update(chatRoomId: String, userId: Long, timestamp: Long)

    @Query("UPDATE ChatRoomReadStatusEntity SET chatroomreadstatus_timestamp = :timestamp WHERE chatroomreadstatus_chatRoomId = :chatRoomId AND chatroomreadstatus_userId = :userId")
    protected abstract suspend fun updateSus(chatRoomId: String, userId: Long, timestamp: Long)

    // An insert result of -1 means the row already exists, so it is updated instead.
    override fun upsert(obj: ChatRoomReadStatusEntity) {
        if (insertOrIgnore(obj) == -1L) {
            update(obj.chatRoomId, obj.userId, obj.timestamp)
        }
    }

    override suspend fun upsertSus(obj: ChatRoomReadStatusEntity) {
        if (insertOrIgnoreSus(obj) == -1L) {
            updateSus(obj.chatRoomId, obj.userId, obj.timestamp)
        }
    }

    override fun upsert(objList: List<ChatRoomReadStatusEntity>) {
        // The insert results line up by index with objList. For example, results [5, -1, 7] send
        // only objList[1] to update.
        insertOrIgnore(objList).mapIndexedNotNull { i, result ->
            if (result == -1L) objList[i] else null
        }.forEach { crm ->
            update(crm.chatRoomId, crm.userId, crm.timestamp)
        }
    }

    override suspend fun upsertSus(objList: List<ChatRoomReadStatusEntity>) {
        // Works like the blocking list upsert, with each fallback update suspending in turn.
        insertOrIgnoreSus(objList).mapIndexedNotNull { i, result ->
            if (result == -1L) objList[i] else null
        }.forEach { crm ->
            updateSus(crm.chatRoomId, crm.userId, crm.timestamp)
        }
    }

    /**
     * The lambdas destructure this class by position, so reordering its fields would silently swap
     * the values they read.
     */
    protected data class ChatRoomReadStatusQuery(
        val chatRoomId: String,
        val userId: Long,
        val qbUserId: Int,
        val timestamp: Long,
    )
}
