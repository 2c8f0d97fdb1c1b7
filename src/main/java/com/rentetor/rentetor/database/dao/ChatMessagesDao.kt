package com.rentetor.rentetor.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.rentetor.rentetor.database.model.ChatMessageEntity
import com.rentetor.rentetor.database.model.ChatMessageFileIdToDeviceFileUriJoinEntity
import com.rentetor.rentetor.database.model.ChatMessagePlacesJoinEntity
import com.rentetor.rentetor.database.model.ChatMessageQuery
import kotlinx.coroutines.flow.Flow

/**
 * Chat messages with their place and picture join rows. The join rows are upserted like the
 * messages: insert, and update the rows that already exist.
 */
@Dao
abstract class ChatMessagesDao : BaseDao<ChatMessageEntity>() {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    protected abstract fun insertOrIgnoreChatMessagePlacesJoin(chatMessagePlacesJoinEntities: List<ChatMessagePlacesJoinEntity>): List<Long>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    protected abstract suspend fun insertOrIgnoreChatMessagePlacesJoinSus(chatMessagePlacesJoinEntities: List<ChatMessagePlacesJoinEntity>): List<Long>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insertOrIgnoreChatMessageFileIdToDeviceFileUriJoinEntity(chatMessageFileIdToDeviceFileUriJoinEntities: List<ChatMessageFileIdToDeviceFileUriJoinEntity>): List<Long>

    @Update
    abstract fun updateChatMessagePlacesJoinEntity(obj: List<ChatMessagePlacesJoinEntity>)

    @Update
    abstract suspend fun updateChatMessagePlacesJoinEntitySus(obj: List<ChatMessagePlacesJoinEntity>)

    @Update
    abstract suspend fun updateChatMessageFileIdToDeviceFileUriJoinEntity(obj: List<ChatMessageFileIdToDeviceFileUriJoinEntity>)

    open fun upsertChatMessagePlacesJoinEntity(objList: List<ChatMessagePlacesJoinEntity>) {
        updateChatMessagePlacesJoinEntity(insertOrIgnoreChatMessagePlacesJoin(objList).mapIndexedNotNull { i, id -> if (id == -1L) objList[i] else null })
    }

    open suspend fun upsertChatMessagePlacesJoinEntitySus(objList: List<ChatMessagePlacesJoinEntity>) {
        updateChatMessagePlacesJoinEntitySus(insertOrIgnoreChatMessagePlacesJoinSus(objList).mapIndexedNotNull { i, id -> if (id == -1L) objList[i] else null })
    }

    open suspend fun upsertChatMessageFileIdToDeviceFileUriJoinEntity(objList: List<ChatMessageFileIdToDeviceFileUriJoinEntity>) {
        updateChatMessageFileIdToDeviceFileUriJoinEntity(insertOrIgnoreChatMessageFileIdToDeviceFileUriJoinEntity(objList).mapIndexedNotNull { i, id -> if (id == -1L) objList[i] else null })
    }

    @Query("DELETE FROM chatmessageentity WHERE chatmessageentity.chatmessage_id = :chatMessageId")
    abstract suspend fun deleteById(chatMessageId: String): Int

    @Query("UPDATE chatmessageentity SET chatmessage_isReadByUs = 1 WHERE chatmessage_chatRoomId = :chatRoomId")
    abstract suspend fun markAllMessagesAsReadByUs(chatRoomId: String)

    @Transaction
    @Query(
        """
        SELECT * 
        FROM chatmessageentity
        LEFT JOIN (
            SELECT * FROM userentity
            INNER JOIN qbusermappingentity ON qbusermappingentity.qbusermapping_userId = userentity.user_id
        ) AS mappedusers ON mappedusers.qbusermapping_qbUserId = chatmessageentity.chatmessage_targetQbUserId
        WHERE chatmessage_chatRoomId = :chatRoomId
        ORDER BY chatmessage_timestamp DESC
    """
    )
    abstract fun getAll(chatRoomId: String): LiveData<List<ChatMessageQuery>>

    @Transaction
    @Query(
        """
        SELECT *
        FROM chatmessageentity
        LEFT JOIN (
            SELECT * FROM userentity
            INNER JOIN qbusermappingentity ON qbusermappingentity.qbusermapping_userId = userentity.user_id
        ) AS mappedusers ON mappedusers.qbusermapping_qbUserId = chatmessageentity.chatmessage_targetQbUserId
        WHERE chatmessage_chatRoomId = :chatRoomId
        ORDER BY chatmessage_timestamp DESC
    """
    )
    abstract fun getAllFlow(chatRoomId: String): Flow<List<ChatMessageQuery>>

    @Transaction
    @Query(
        """
        SELECT *
        FROM chatmessageentity
        LEFT JOIN (
            SELECT * FROM userentity
            INNER JOIN qbusermappingentity ON qbusermappingentity.qbusermapping_userId = userentity.user_id
        ) AS mappedusers ON mappedusers.qbusermapping_qbUserId = chatmessageentity.chatmessage_targetQbUserId
        WHERE chatmessageentity.chatmessage_id = :id
        ORDER BY chatmessage_timestamp DESC
    """
    )
    abstract fun getById(id: String): Flow<ChatMessageQuery?>

    @Query(
        """
        SELECT chatmessageentity.* FROM chatmessageentity
        WHERE chatmessage_chatRoomId = :chatRoomId AND chatmessageentity.chatmessage_isReadByUs = 0 AND chatmessage_userId != :userId
    """
    )
    abstract fun getChatRoomUnreadMessages(chatRoomId: String, userId: Long?): List<ChatMessageEntity>

    @Query(
        """
        SELECT chatmessageentity.* FROM chatmessageentity
        WHERE chatmessage_chatRoomId = :chatRoomId AND chatmessageentity.chatmessage_isReadByUs = 0 AND chatmessage_userId != :userId
    """
    )
    abstract suspend fun getChatRoomUnreadMessagesSus(chatRoomId: String, userId: Long?): List<ChatMessageEntity>

    @Query(
        """
        SELECT COUNT(chatmessageentity.chatmessage_id) FROM chatmessageentity
        WHERE chatmessageentity.chatmessage_isReadByUs = 0 AND chatmessage_userId != :userId
    """
    )
    abstract fun getAllUnreadMessagesCount(userId: Long?): LiveData<Int>

    @Query(
        """
        SELECT COUNT(chatmessageentity.chatmessage_id) FROM chatmessageentity
        WHERE chatmessage_chatRoomId = :chatRoomId AND chatmessageentity.chatmessage_isReadByUs = 0 AND chatmessage_userId != :userId
    """
    )
    abstract fun getChatRoomUnreadMessagesCount(chatRoomId: String, userId: Long?): Flow<Int>

    @Query(
        """
        SELECT COUNT(chatmessageentity.chatmessage_id)
        FROM chatmessageentity
        WHERE chatmessageentity.chatmessage_id = :id
    """
    )
    abstract fun containsMessage(id: String): Boolean

    @Query(
        """
            SELECT *, MAX(chatmessage_timestamp)
            FROM chatmessageentity 
            WHERE chatmessage_chatRoomId = :chatRoomId 
            AND chatmessage_isReadByUs = 0
            GROUP BY chatmessage_timestamp
        """
    )
    abstract suspend fun getMostRecentUnreadMessagesByUser(chatRoomId: String): List<ChatMessageEntity>
}
