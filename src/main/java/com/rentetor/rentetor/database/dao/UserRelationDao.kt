/*
 * Room access to user_relation, which links a userId to a relation kind, a sortCol and a
 * lastUpdated time; reads join it with public_user. Upserts first insert with IGNORE, then update
 * each row whose insert was skipped. The update rewrites relation and lastUpdated, and rewrites
 * sortCol only when a value is given. replaceAll instead clears one relation kind and inserts the
 * new list. Reads come in Flow, LiveData, suspend and blocking forms, including a searchable user
 * list ordered either by sortCol or by name.
 */
package com.rentetor.rentetor.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.rentetor.rentetor.database.model.UserRelationEntity
import com.rentetor.rentetor.database.model.UserRelationInfo
import com.rentetor.rentetor.database.model.UserWithRelationQuery
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserRelationDao {

    /**
     * Delete and insert run in one transaction, so observers are notified once, after the commit,
     * and never see the relation empty in between.
     */
    @Transaction
    open fun replaceAll(users: List<UserRelationEntity>, relation: UserRelationInfo) {
        removeAll(relation)
        insertOrIgnore(users)
    }

    @Transaction
    open fun upsert(obj: UserRelationEntity) {
        // Room returns -1 for a row that IGNORE skipped, so the update runs only when a
        // conflicting row already exists.
        if (insertOrIgnore(obj) == -1L) {
            // If obj.sortCol is null, the update keeps the stored sortCol.
            update(obj.userId, obj.relation, obj.sortCol, obj.lastUpdated)
        }
    }

    // Emulates an upsert: insert with IGNORE, then update the rows whose insert was ignored
    @Transaction
    open fun upsert(objList: List<UserRelationEntity>) {
        val ids = insertOrIgnore(objList)
        // Insert results line up with objList by index. For example, ids [5, -1, 9] send only
        // objList[1] to the update.
        val toUpdate = ids.mapIndexedNotNull { i: Int, id: Long ->
            if (id == -1L)
                objList[i]
            else
                null
        }
        toUpdate.forEach {
            update(it.userId, it.relation, it.sortCol, it.lastUpdated)
        }
    }

    // Suspending upsert
    open suspend fun upsertSus(obj: UserRelationEntity) {
        // There is no @Transaction here, so the insert and the update commit as separate
        // statements.
        if (insertOrIgnoreSus(obj) == -1L) {
            updateSus(obj.userId, obj.relation, obj.sortCol, obj.lastUpdated)
        }
    }

    // Suspending upsert
    open suspend fun upsertSus(objList: List<UserRelationEntity>) {
        // Uses the same index matching as the blocking list upsert, also without a transaction.
        val ids = insertOrIgnoreSus(objList)
        val toUpdate = ids.mapIndexedNotNull { i: Int, id: Long ->
            if (id == -1L)
                objList[i]
            else
                null
        }
        toUpdate.forEach {
            updateSus(it.userId, it.relation, it.sortCol, it.lastUpdated)
        }
    }

    @Query(
        """
        SELECT ur.*, u.*
        FROM user_relation ur 
            JOIN public_user u 
                ON u.id = ur.userId
        WHERE (:relation IS NULL OR ur.relation = :relation)
    """
    )
    /**
     * A null relation returns rows of every relation kind. The join drops relation rows that have
     * no matching public_user.
     */
    abstract fun getRelationsFlow(relation: UserRelationInfo? = null): Flow<List<UserRelationEntity>>

    @Query(
        """
        SELECT ur.*, u.*
        FROM user_relation ur 
            JOIN public_user u 
                ON u.id = ur.userId
        WHERE (:relation IS NULL OR ur.relation = :relation)
    """
    )
    abstract fun getRelations(relation: UserRelationInfo? = null): LiveData<List<UserRelationEntity>>

    /**
     * Counts relation rows without the public_user join, so the count can be higher than the
     * length of the joined lists.
     */
    @Query("SELECT COUNT(*) FROM user_relation WHERE relation = :relation")
    abstract fun getCountFlow(relation: UserRelationInfo): Flow<Int>

    @Query("SELECT COUNT(*) FROM user_relation WHERE relation = :relation")
    abstract fun getCount(relation: UserRelationInfo): LiveData<Int>

    /**
     * searchQuery matches substrings of username or lastName. SQLite's LIKE ignores case for ASCII
     * letters, and a % or _ in the query acts as a wildcard. Only one CASE produces values: with
     * orderAlphabetically false, rows sort by sortCol; with true, they sort by username, or by
     * lastName when username is null.
     */
    @Query(
        """SELECT ur.*, u.* 
        FROM public_user u 
            INNER JOIN user_relation ur 
                ON u.id = ur.userId
        WHERE ur.relation = :relation
            AND ( (:searchQuery IS NULL 
                OR u.username LIKE '%' || :searchQuery || '%' 
                OR u.lastName LIKE '%' || :searchQuery || '%') )
        ORDER BY
            CASE WHEN :orderAlphabetically = 0 THEN ur.sortCol END ASC,
            CASE WHEN :orderAlphabetically = 1 THEN (IFNULL(u.username, u.lastName)) END ASC
    """
    )
    abstract fun getUsersFlow(
        searchQuery: String? = null,
        relation: UserRelationInfo,
        orderAlphabetically: Boolean
    ): Flow<List<UserWithRelationQuery>>

    @Query(
        """SELECT ur.*, u.*
        FROM public_user u 
            INNER JOIN user_relation ur 
                ON u.id = ur.userId
        WHERE ur.relation = :relation
            AND ( (:searchQuery IS NULL 
                OR u.username LIKE '%' || :searchQuery || '%' 
                OR u.lastName LIKE '%' || :searchQuery || '%') )
        ORDER BY
            CASE WHEN :orderAlphabetically = 0 THEN ur.sortCol END ASC,
            CASE WHEN :orderAlphabetically = 1 THEN (IFNULL(u.username, u.lastName)) END ASC
    """
    )
    /**
     * LiveData form of getUsersFlow, with the same search and ordering rules.
     */
    abstract fun getUsers(
        searchQuery: String? = null,
        relation: UserRelationInfo,
        orderAlphabetically: Boolean
    ): LiveData<List<UserWithRelationQuery>>

    /**
     * Emits null while the user has no relation row.
     */
    @Query("SELECT * FROM user_relation WHERE userId = :userId")
    abstract fun getUserRelationFlow(userId: Long): Flow<UserRelationEntity?>

    @Query("SELECT * FROM user_relation WHERE userId = :userId")
    abstract fun getUserRelation(userId: Long): LiveData<UserRelationEntity?>

    /**
     * Returns null when the user has no relation row.
     */
    @Query("SELECT * FROM user_relation WHERE userId = :userId")
    abstract suspend fun getUserRelationSus(userId: Long): UserRelationEntity?

    @Query("SELECT * FROM user_relation WHERE userId = :userId")
    abstract fun getUserRelationSync(userId: Long): UserRelationEntity?

    @Query("DELETE FROM user_relation WHERE relation = :relation")
    abstract fun removeAll(relation: UserRelationInfo)

    @Query("DELETE FROM user_relation WHERE relation = :relation")
    abstract suspend fun removeAllSus(relation: UserRelationInfo)

    @Query("DELETE FROM user_relation WHERE userId = :userId")
    abstract fun removeByUserId(userId: Long)

    @Query("DELETE FROM user_relation WHERE userId = :userId")
    abstract suspend fun removeByUserIdSus(userId: Long)

    /**
     * Each id is bound as its own parameter. An empty list deletes nothing, because IN () matches
     * no row.
     */
    @Query("DELETE FROM user_relation WHERE userId IN(:userIds)")
    abstract fun removeByUserId(userIds: List<Long>)

    @Query("DELETE FROM user_relation WHERE userId IN(:userIds)")
    abstract suspend fun removeByUserIdSus(userIds: List<Long>)

    /**
     * Returns the new rowid, or -1 when IGNORE skipped the insert.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertOrIgnore(obj: UserRelationEntity): Long

    /**
     * Returns one id per element, in input order, with -1 for each skipped row.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertOrIgnore(obj: List<UserRelationEntity>): List<Long>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insertOrIgnoreSus(obj: UserRelationEntity): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insertOrIgnoreSus(obj: List<UserRelationEntity>): List<Long>

    /**
     * The row's relation and lastUpdated are always overwritten. sortCol survives a null argument:
     * IFNULL(NULL, 3) keeps 3.
     */
    @Query("UPDATE user_relation SET relation = :relation, sortCol = IFNULL(:sortCol, sortCol), lastUpdated = :lastUpdated WHERE userId = :userId")
    abstract fun update(userId: Long, relation: UserRelationInfo, sortCol: Long?, lastUpdated: Long)

    @Query("UPDATE user_relation SET relation = :relation, sortCol = IFNULL(:sortCol, sortCol), lastUpdated = :lastUpdated WHERE userId = :userId")
    abstract suspend fun updateSus(userId: Long, relation: UserRelationInfo, sortCol: Long?, lastUpdated: Long)
}
