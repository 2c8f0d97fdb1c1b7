/*
 * Gives every DAO the same insert-or-ignore, update and delete writes, each in a blocking form and
 * a suspend form ending in Sus. The upserts build on them: they insert with IGNORE first, then
 * update only the rows whose insert was skipped, all inside one transaction. replaceAllRawQuery
 * deletes rows by one column's values through a raw query and then upserts the new list in that
 * same transaction.
 */
package com.rentetor.rentetor.database.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.room.Update
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * Writes shared by the DAOs. upsert inserts a row and updates it when its key already exists, so
 * the row is never deleted and re-inserted (which would cascade to its child rows).
 */
abstract class BaseDao<T> {

    /**
     * Returns the new rowid, or -1 when a conflicting row already exists and the insert is
     * skipped; the upserts rely on that -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertOrIgnore(obj: T): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insertOrIgnoreSus(obj: T): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertOrIgnore(obj: @JvmSuppressWildcards List<T>): List<Long>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insertOrIgnoreSus(obj: @JvmSuppressWildcards List<T>): List<Long>

    @Delete
    abstract fun delete(obj: T)

    @Delete
    abstract suspend fun deleteSus(obj: T)

    @Delete
    abstract fun delete(obj: @JvmSuppressWildcards List<T>)

    @Delete
    abstract suspend fun deleteSus(obj: @JvmSuppressWildcards List<T>)

    @Update
    abstract fun update(obj: T)

    @Update
    abstract suspend fun updateSus(obj: T)

    @Update
    abstract fun update(obj: @JvmSuppressWildcards List<T>)

    @Update
    abstract suspend fun updateSus(obj: @JvmSuppressWildcards List<T>)

    @Transaction
    open fun upsert(obj: T) {
        // The insert and the update share one transaction, so both take effect together or neither
        // does.
        if (insertOrIgnore(obj) == -1L) {
            update(obj)
        }
    }

    @Transaction
    open suspend fun upsertSus(obj: T) {
        if (insertOrIgnoreSus(obj) == -1L) {
            updateSus(obj)
        }
    }

    @Transaction
    open fun upsert(objList: @JvmSuppressWildcards List<T>) {
        // The returned ids line up with objList by index, so ids [5, -1, 7] send only objList[1]
        // to a single batch update.
        update(insertOrIgnore(objList).mapIndexedNotNull { i, id -> if (id == -1L) objList[i] else null })
    }

    @Transaction
    open suspend fun upsertSus(objList: @JvmSuppressWildcards List<T>) {
        updateSus(insertOrIgnoreSus(objList).mapIndexedNotNull { i, id -> if (id == -1L) objList[i] else null })
    }

    /**
     * Deletes the rows of table whose deleteByColumn holds one of deleteIds, then upserts objList.
     */
    @Transaction
    protected open fun replaceAllRawQuery(table: String, deleteByColumn: String, deleteIds: List<*>, objList: @JvmSuppressWildcards List<T>) {
        deleteAllRawQuery(deleteQuery(table, deleteByColumn, deleteIds))
        upsert(objList)
    }

    @Transaction
    protected open suspend fun replaceAllRawQuerySus(table: String, deleteByColumn: String, deleteIds: List<*>, objList: @JvmSuppressWildcards List<T>) {
        deleteAllRawQuerySus(deleteQuery(table, deleteByColumn, deleteIds))
        upsertSus(objList)
    }

    /**
     * Table and column names go into the SQL text inside backticks, while the ids are bound as
     * arguments with one ? each, so three ids give IN (?,?,?).
     */
    private fun deleteQuery(table: String, deleteByColumn: String, deleteIds: List<*>): SupportSQLiteQuery =
        SimpleSQLiteQuery(
            "DELETE FROM `$table` WHERE `$deleteByColumn` IN (${deleteIds.joinToString(",") { "?" }})",
            deleteIds.toTypedArray()
        )

    @RawQuery
    protected abstract fun deleteAllRawQuery(query: SupportSQLiteQuery): Int

    @RawQuery
    protected abstract suspend fun deleteAllRawQuerySus(query: SupportSQLiteQuery): Int?
}
