/*
 * Stores, reads and changes rows of the notificationevententity SQLite table through Room,
 * converting each row to and from a NotificationEventEntity. The constructor builds one insertion
 * adapter, one deletion adapter, one update adapter and three reusable fixed statements, all tied
 * to the single RoomDatabase passed in. Every blocking write opens its own transaction on that
 * database and commits only if no exception escapes. Each coroutine variant hands the same work to
 * CoroutinesRoom.execute or RoomDatabaseKt.withTransaction. Reads use the same thirteen-column
 * mapping in getAll, get and getSync, so a column change has to be repeated in both binders and
 * all three mappers.
 */
package com.rentetor.rentetor.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rentetor.rentetor.database.mapper.RoomTypeConverters;
import com.rentetor.rentetor.database.model.NotificationEventEntity;
import com.rentetor.rentetor.database.model.NotificationEventTypeInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Extends the abstract NotificationEventsDao, so upsert, upsertSus, replaceAllRawQuery and
 * replaceAllRawQuerySus reach their logic through super; this class only wraps those calls in a
 * transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationEventsDao_Impl extends NotificationEventsDao {
  // Shared by every adapter, statement and query below; all transactions, invalidation tracking
  // and cursors go through this one instance.
  private final RoomDatabase __db;

  // Writes whole entities with INSERT OR IGNORE, so a row whose key already exists is skipped
  // instead of raising an error.
  private final EntityInsertionAdapter<NotificationEventEntity> __insertionAdapterOfNotificationEventEntity;

  // Deletes by primary key alone; any other field of the entity passed in is not bound and has no
  // effect on which row goes.
  private final EntityDeletionOrUpdateAdapter<NotificationEventEntity> __deletionAdapterOfNotificationEventEntity;

  // Rewrites every column of the row whose id matches the entity's id, using UPDATE OR ABORT.
  private final EntityDeletionOrUpdateAdapter<NotificationEventEntity> __updateAdapterOfNotificationEventEntity;

  // Compiled once and reused by markAsReadSync; the SharedSQLiteStatement acquire and release pair
  // keeps two overlapping calls from binding the same statement object.
  private final SharedSQLiteStatement __preparedStmtOfMarkAsReadSync;

  // Backs deleteAll with a statement that has no parameters and removes every row in the table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Backs markAllAsReadSync, setting the read flag on every row regardless of its current value.
  private final SharedSQLiteStatement __preparedStmtOfMarkAllAsReadSync;

  // Only creates the adapters and statement holders; no SQL runs here, so creating the DAO does no
  // disk work.
  public NotificationEventsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationEventEntity = new EntityInsertionAdapter<NotificationEventEntity>(__db) {
      @Override
      public String createQuery() {
        // The thirteen placeholders are in column order and must match the thirteen bind indexes
        // below; a column added to the entity needs a new name here and a new bind call.
        return "INSERT OR IGNORE INTO `NotificationEventEntity` (`notificationevent_id`,`notificationevent_username`,`notificationevent_avatarUrl`,`notificationevent_userId`,`notificationevent_isOurOwnUser`,`notificationevent_isUserVerified`,`notificationevent_eventId`,`notificationevent_timestamp`,`notificationevent_type`,`notificationevent_commentId`,`notificationevent_replyId`,`notificationevent_eventText`,`notificationevent_isRead`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, NotificationEventEntity value) {
        // Each nullable text field is bound as SQL NULL when absent; a String must not be bound as
        // null directly, hence the branches that follow.
        statement.bindLong(1, value.getId());
        if (value.getUsername() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getUsername());
        }
        if (value.getAvatarUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getAvatarUrl());
        }
        statement.bindLong(4, value.getUserId());
        // SQLite has no boolean type, so flags are stored as 1 or 0 and read back later as nonzero
        // meaning true.
        final int _tmp = value.isOurOwnUser() ? 1 : 0;
        statement.bindLong(5, _tmp);
        final int _tmp_1 = value.isUserVerified() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        if (value.getEventId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getEventId());
        }
        statement.bindLong(8, value.getTimestamp());
        // The type object is stored as a text tag from RoomTypeConverters, and a null tag is
        // written as NULL rather than bound as a string.
        final String _tmp_2 = RoomTypeConverters.fromNotificationEventTypeInfoToTag(value.getType());
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_2);
        }
        if (value.getCommentId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getCommentId());
        }
        if (value.getReplyId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getReplyId());
        }
        if (value.getEventText() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getEventText());
        }
        // The read flag is the last column; markAsReadSync and markAllAsReadSync write 1 into this
        // same column.
        final int _tmp_3 = value.isRead() ? 1 : 0;
        statement.bindLong(13, _tmp_3);
      }
    };
    // Used by both delete overloads; handleMultiple runs this one statement once for each entity
    // in the list.
    this.__deletionAdapterOfNotificationEventEntity = new EntityDeletionOrUpdateAdapter<NotificationEventEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `NotificationEventEntity` WHERE `notificationevent_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, NotificationEventEntity value) {
        statement.bindLong(1, value.getId());
      }
    };
    // Used by both update overloads; a conflict, such as a unique constraint failure, aborts the
    // statement and throws, so the surrounding transaction is not marked successful and rolls
    // back.
    this.__updateAdapterOfNotificationEventEntity = new EntityDeletionOrUpdateAdapter<NotificationEventEntity>(__db) {
      @Override
      public String createQuery() {
        // The id appears both in SET and in WHERE; both are bound from the same getId, so the key
        // itself never changes through this statement.
        return "UPDATE OR ABORT `NotificationEventEntity` SET `notificationevent_id` = ?,`notificationevent_username` = ?,`notificationevent_avatarUrl` = ?,`notificationevent_userId` = ?,`notificationevent_isOurOwnUser` = ?,`notificationevent_isUserVerified` = ?,`notificationevent_eventId` = ?,`notificationevent_timestamp` = ?,`notificationevent_type` = ?,`notificationevent_commentId` = ?,`notificationevent_replyId` = ?,`notificationevent_eventText` = ?,`notificationevent_isRead` = ? WHERE `notificationevent_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, NotificationEventEntity value) {
        // Positions 1 to 13 bind exactly as in the insertion adapter; only position 14, the WHERE
        // key, is extra.
        statement.bindLong(1, value.getId());
        if (value.getUsername() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getUsername());
        }
        if (value.getAvatarUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getAvatarUrl());
        }
        statement.bindLong(4, value.getUserId());
        final int _tmp = value.isOurOwnUser() ? 1 : 0;
        statement.bindLong(5, _tmp);
        final int _tmp_1 = value.isUserVerified() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        if (value.getEventId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getEventId());
        }
        statement.bindLong(8, value.getTimestamp());
        final String _tmp_2 = RoomTypeConverters.fromNotificationEventTypeInfoToTag(value.getType());
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_2);
        }
        if (value.getCommentId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getCommentId());
        }
        if (value.getReplyId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getReplyId());
        }
        if (value.getEventText() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getEventText());
        }
        final int _tmp_3 = value.isRead() ? 1 : 0;
        statement.bindLong(13, _tmp_3);
        // Binding the entity's own id for the WHERE clause means an entity with no matching row
        // updates nothing and raises no error.
        statement.bindLong(14, value.getId());
      }
    };
    // Marks a single row as read; the id is the only parameter, bound at position 1 by
    // markAsReadSync.
    this.__preparedStmtOfMarkAsReadSync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE notificationevententity SET notificationevent_isRead = 1 WHERE notificationevent_id = ?";
        return _query;
      }
    };
    // No WHERE clause, so this empties the table; any LiveData or paging source watching the table
    // is invalidated once the deletion commits.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM notificationevententity";
        return _query;
      }
    };
    // Unconditional update; rows that are already read are rewritten with the same value.
    this.__preparedStmtOfMarkAllAsReadSync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE notificationevententity SET notificationevent_isRead = 1";
        return _query;
      }
    };
  }

  // Returns the new row id, or -1 when OR IGNORE skipped the row because of an existing key, so
  // callers can tell a fresh insert from a duplicate.
  @Override
  public long insertOrIgnore(final NotificationEventEntity notificationEventEntity) {
    // A blocking DAO call made inside a coroutine transaction started with withTransaction fails
    // here instead of running outside that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfNotificationEventEntity.insertAndReturnId(notificationEventEntity);
      // Only marks the commit; endTransaction in the finally block commits or, when an exception
      // skipped this line, rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same insert as the blocking overload, but CoroutinesRoom.execute with inTransaction true runs
  // the Callable on Room's transaction executor and resumes the coroutine with the id, or -1 if
  // the row was ignored.
  @Override
  public Object insertOrIgnoreSus(final NotificationEventEntity obj,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // This path skips assertNotSuspendingTransaction because it already runs on the coroutine
        // side of Room's executor.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfNotificationEventEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts all entities in one transaction; the returned list holds one id per input in the same
  // order, with -1 in each place where a duplicate key was ignored.
  @Override
  public List<Long> insertOrIgnore(final List<NotificationEventEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An exception partway through skips setTransactionSuccessful, so rows inserted earlier in
      // the same call are rolled back with the rest.
      final List<Long> _result = __insertionAdapterOfNotificationEventEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Coroutine form of the list insert; its transaction and per-row -1 rules match the blocking
  // version.
  @Override
  public Object insertOrIgnoreSus(final List<NotificationEventEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfNotificationEventEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes each entity by id inside one transaction; an empty list runs no statement but still
  // opens and commits a transaction.
  @Override
  public void delete(final List<NotificationEventEntity> notificationEventEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Entities whose id is not in the table simply delete nothing, and the count of deleted rows
      // is discarded.
      __deletionAdapterOfNotificationEventEntity.handleMultiple(notificationEventEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending list delete that resumes with Unit once the transaction has ended.
  @Override
  public Object deleteSus(final List<NotificationEventEntity> obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfNotificationEventEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Single-entity delete; only the id of the argument is used.
  @Override
  public void delete(final NotificationEventEntity notificationEventEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, but this method ignores it, so a missing row
      // fails silently.
      __deletionAdapterOfNotificationEventEntity.handle(notificationEventEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteSus(final NotificationEventEntity obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfNotificationEventEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Overwrites the stored row that has the entity's id; nothing is inserted when no such row
  // exists.
  @Override
  public void update(final NotificationEventEntity notificationEventEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An UPDATE OR ABORT conflict throws out of handle and skips the commit.
      __updateAdapterOfNotificationEventEntity.handle(notificationEventEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Coroutine form of the single update; Unit is returned only after a successful commit.
  @Override
  public Object updateSus(final NotificationEventEntity obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfNotificationEventEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Updates each entity by id in one transaction, so either all the updates apply or, on an
  // exception, none do.
  @Override
  public void update(final List<NotificationEventEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfNotificationEventEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending list update with the same all-or-nothing transaction.
  @Override
  public Object updateSus(final List<NotificationEventEntity> obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfNotificationEventEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the inherited upsert logic inside one transaction, so its separate statements commit
  // together or roll back together.
  @Override
  public void upsert(final NotificationEventEntity entity) {
    __db.beginTransaction();
    try {
      super.upsert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // withTransaction opens a coroutine transaction and then calls the inherited upsertSus inside
  // it, so the DAO's other suspending calls made from there join the same transaction.
  @Override
  public Object upsertSus(final NotificationEventEntity entity,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return NotificationEventsDao_Impl.super.upsertSus(entity, __cont);
      }
    }, $completion);
  }

  // List upsert wrapped in a single transaction, so a failure on any entity undoes the whole
  // batch.
  @Override
  public void upsert(final List<NotificationEventEntity> entities) {
    __db.beginTransaction();
    try {
      super.upsert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending list upsert, carried out in one coroutine transaction like the single-entity form.
  @Override
  public Object upsertSus(final List<NotificationEventEntity> entities,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return NotificationEventsDao_Impl.super.upsertSus(entities, __cont);
      }
    }, $completion);
  }

  // The inherited replace logic is given a table name, a column and ids to delete plus entities to
  // write; wrapping it here makes the deletions and insertions one atomic step.
  @Override
  protected void replaceAllRawQuery(final String table, final String deleteByColumn, final List<?> deleteIds,
      final List<NotificationEventEntity> entities) {
    __db.beginTransaction();
    try {
      super.replaceAllRawQuery(table, deleteByColumn, deleteIds, entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Coroutine form of replaceAllRawQuery; the super call runs inside withTransaction so its
  // suspending DAO calls share one transaction.
  @Override
  protected Object replaceAllRawQuerySus(final String table, final String deleteByColumn,
      final List<?> deleteIds, final List<NotificationEventEntity> entities,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return NotificationEventsDao_Impl.super.replaceAllRawQuerySus(table, deleteByColumn, deleteIds, entities, __cont);
      }
    }, $completion);
  }

  // Marks one notification as read; an id with no row changes nothing and raises no error.
  @Override
  public void markAsReadSync(final long id) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a fresh one while that is in use, and
    // the finally block must release it so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAsReadSync.acquire();
    int _argIndex = 1;
    // Bound before the transaction opens; binding does not touch the database.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the changed-row count, which is discarded here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the statement is handed back whether the update succeeded
      // or threw.
      __preparedStmtOfMarkAsReadSync.release(_stmt);
    }
  }

  // Removes every notification event in one transaction.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns a paging factory, not rows; no query runs until a pager asks the factory for a data
  // source and loads from it.
  @Override
  public DataSource.Factory<Integer, NotificationEventEntity> getAll() {
    // Newest first: rows with a larger timestamp come earlier, so a row stamped 200 is listed
    // before one stamped 100.
    final String _sql = "SELECT * FROM notificationevententity ORDER BY notificationevent_timestamp DESC";
    // Acquired once with zero arguments and shared by every data source this factory creates.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, NotificationEventEntity>() {
      @Override
      public LimitOffsetDataSource<NotificationEventEntity> create() {
        // LimitOffsetDataSource appends LIMIT and OFFSET to the query for each page, and listing
        // notificationevententity makes any write to that table invalidate the source so the
        // factory builds a fresh one.
        return new LimitOffsetDataSource<NotificationEventEntity>(__db, _statement, false, new String[]{"notificationevententity"}) {
          @Override
          protected List<NotificationEventEntity> convertRows(Cursor cursor) {
            // Columns are looked up by name on each page; a missing column throws rather than
            // returning a wrong index.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "notificationevent_id");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(cursor, "notificationevent_username");
            final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(cursor, "notificationevent_avatarUrl");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "notificationevent_userId");
            final int _cursorIndexOfIsOurOwnUser = CursorUtil.getColumnIndexOrThrow(cursor, "notificationevent_isOurOwnUser");
            final int _cursorIndexOfIsUserVerified = CursorUtil.getColumnIndexOrThrow(cursor, "notificationevent_isUserVerified");
            final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(cursor, "notificationevent_eventId");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "notificationevent_timestamp");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "notificationevent_type");
            final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(cursor, "notificationevent_commentId");
            final int _cursorIndexOfReplyId = CursorUtil.getColumnIndexOrThrow(cursor, "notificationevent_replyId");
            final int _cursorIndexOfEventText = CursorUtil.getColumnIndexOrThrow(cursor, "notificationevent_eventText");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(cursor, "notificationevent_isRead");
            // Sized to the page's row count so the list does not have to grow while rows are
            // added.
            final List<NotificationEventEntity> _result = new ArrayList<NotificationEventEntity>(cursor.getCount());
            while(cursor.moveToNext()) {
              final NotificationEventEntity _item;
              final long _tmpId;
              _tmpId = cursor.getLong(_cursorIndexOfId);
              final String _tmpUsername;
              if (cursor.isNull(_cursorIndexOfUsername)) {
                _tmpUsername = null;
              } else {
                _tmpUsername = cursor.getString(_cursorIndexOfUsername);
              }
              final String _tmpAvatarUrl;
              if (cursor.isNull(_cursorIndexOfAvatarUrl)) {
                _tmpAvatarUrl = null;
              } else {
                _tmpAvatarUrl = cursor.getString(_cursorIndexOfAvatarUrl);
              }
              final long _tmpUserId;
              _tmpUserId = cursor.getLong(_cursorIndexOfUserId);
              final boolean _tmpIsOurOwnUser;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsOurOwnUser);
              // Any nonzero stored value reads as true, so a stored 2 gives true and only 0 gives
              // false.
              _tmpIsOurOwnUser = _tmp != 0;
              final boolean _tmpIsUserVerified;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfIsUserVerified);
              _tmpIsUserVerified = _tmp_1 != 0;
              final String _tmpEventId;
              if (cursor.isNull(_cursorIndexOfEventId)) {
                _tmpEventId = null;
              } else {
                _tmpEventId = cursor.getString(_cursorIndexOfEventId);
              }
              final long _tmpTimestamp;
              _tmpTimestamp = cursor.getLong(_cursorIndexOfTimestamp);
              final NotificationEventTypeInfo _tmpType;
              final String _tmp_2;
              // Read without a NULL check and handed straight to RoomTypeConverters, which turns
              // the stored tag back into the type object.
              _tmp_2 = cursor.getString(_cursorIndexOfType);
              _tmpType = RoomTypeConverters.fromTagToNotificationEventTypeInfo(_tmp_2);
              final String _tmpCommentId;
              if (cursor.isNull(_cursorIndexOfCommentId)) {
                _tmpCommentId = null;
              } else {
                _tmpCommentId = cursor.getString(_cursorIndexOfCommentId);
              }
              final String _tmpReplyId;
              if (cursor.isNull(_cursorIndexOfReplyId)) {
                _tmpReplyId = null;
              } else {
                _tmpReplyId = cursor.getString(_cursorIndexOfReplyId);
              }
              final String _tmpEventText;
              if (cursor.isNull(_cursorIndexOfEventText)) {
                _tmpEventText = null;
              } else {
                _tmpEventText = cursor.getString(_cursorIndexOfEventText);
              }
              final boolean _tmpIsRead;
              final int _tmp_3;
              _tmp_3 = cursor.getInt(_cursorIndexOfIsRead);
              _tmpIsRead = _tmp_3 != 0;
              // Argument order must follow the entity constructor's parameter order; the same call
              // appears in get and getSync.
              _item = new NotificationEventEntity(_tmpId,_tmpUsername,_tmpAvatarUrl,_tmpUserId,_tmpIsOurOwnUser,_tmpIsUserVerified,_tmpEventId,_tmpTimestamp,_tmpType,_tmpCommentId,_tmpReplyId,_tmpEventText,_tmpIsRead);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Observable lookup by id; the LiveData posts null when no row has that id and posts again after
  // any change to the table while it is observed.
  @Override
  public LiveData<NotificationEventEntity> get(final long id) {
    final String _sql = "SELECT * FROM notificationevententity WHERE notificationevent_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The invalidation tracker reruns the Callable whenever notificationevententity changes, so
    // one bound statement is queried many times over the LiveData's lifetime.
    return __db.getInvalidationTracker().createLiveData(new String[]{"notificationevententity"}, false, new Callable<NotificationEventEntity>() {
      @Override
      public NotificationEventEntity call() throws Exception {
        // Runs outside a transaction; LIMIT 1 means at most one row comes back.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationevent_id");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationevent_username");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationevent_avatarUrl");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationevent_userId");
          final int _cursorIndexOfIsOurOwnUser = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationevent_isOurOwnUser");
          final int _cursorIndexOfIsUserVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationevent_isUserVerified");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationevent_eventId");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationevent_timestamp");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationevent_type");
          final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationevent_commentId");
          final int _cursorIndexOfReplyId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationevent_replyId");
          final int _cursorIndexOfEventText = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationevent_eventText");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationevent_isRead");
          final NotificationEventEntity _result;
          // An empty cursor, meaning the id was not found, leads to the null branch below instead
          // of an exception.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
              _tmpAvatarUrl = null;
            } else {
              _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            }
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final boolean _tmpIsOurOwnUser;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsOurOwnUser);
            _tmpIsOurOwnUser = _tmp != 0;
            final boolean _tmpIsUserVerified;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsUserVerified);
            _tmpIsUserVerified = _tmp_1 != 0;
            final String _tmpEventId;
            if (_cursor.isNull(_cursorIndexOfEventId)) {
              _tmpEventId = null;
            } else {
              _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
            }
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final NotificationEventTypeInfo _tmpType;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfType);
            _tmpType = RoomTypeConverters.fromTagToNotificationEventTypeInfo(_tmp_2);
            final String _tmpCommentId;
            if (_cursor.isNull(_cursorIndexOfCommentId)) {
              _tmpCommentId = null;
            } else {
              _tmpCommentId = _cursor.getString(_cursorIndexOfCommentId);
            }
            final String _tmpReplyId;
            if (_cursor.isNull(_cursorIndexOfReplyId)) {
              _tmpReplyId = null;
            } else {
              _tmpReplyId = _cursor.getString(_cursorIndexOfReplyId);
            }
            final String _tmpEventText;
            if (_cursor.isNull(_cursorIndexOfEventText)) {
              _tmpEventText = null;
            } else {
              _tmpEventText = _cursor.getString(_cursorIndexOfEventText);
            }
            final boolean _tmpIsRead;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_3 != 0;
            _result = new NotificationEventEntity(_tmpId,_tmpUsername,_tmpAvatarUrl,_tmpUserId,_tmpIsOurOwnUser,_tmpIsUserVerified,_tmpEventId,_tmpTimestamp,_tmpType,_tmpCommentId,_tmpReplyId,_tmpEventText,_tmpIsRead);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query is released only when the Callable is garbage collected, because the
      // LiveData may rerun it at any time until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking lookup by id that returns null when no row matches; unlike get, the statement is
  // released as soon as the cursor is closed.
  @Override
  public NotificationEventEntity getSync(final long id) {
    final String _sql = "SELECT * FROM notificationevententity WHERE notificationevent_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Called after binding but before the query, so a misuse inside a coroutine transaction fails
    // before any disk read.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationevent_id");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationevent_username");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationevent_avatarUrl");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationevent_userId");
      final int _cursorIndexOfIsOurOwnUser = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationevent_isOurOwnUser");
      final int _cursorIndexOfIsUserVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationevent_isUserVerified");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationevent_eventId");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationevent_timestamp");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationevent_type");
      final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationevent_commentId");
      final int _cursorIndexOfReplyId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationevent_replyId");
      final int _cursorIndexOfEventText = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationevent_eventText");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationevent_isRead");
      final NotificationEventEntity _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUsername;
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        }
        final String _tmpAvatarUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final boolean _tmpIsOurOwnUser;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsOurOwnUser);
        _tmpIsOurOwnUser = _tmp != 0;
        final boolean _tmpIsUserVerified;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUserVerified);
        _tmpIsUserVerified = _tmp_1 != 0;
        final String _tmpEventId;
        if (_cursor.isNull(_cursorIndexOfEventId)) {
          _tmpEventId = null;
        } else {
          _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
        }
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final NotificationEventTypeInfo _tmpType;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfType);
        _tmpType = RoomTypeConverters.fromTagToNotificationEventTypeInfo(_tmp_2);
        final String _tmpCommentId;
        if (_cursor.isNull(_cursorIndexOfCommentId)) {
          _tmpCommentId = null;
        } else {
          _tmpCommentId = _cursor.getString(_cursorIndexOfCommentId);
        }
        final String _tmpReplyId;
        if (_cursor.isNull(_cursorIndexOfReplyId)) {
          _tmpReplyId = null;
        } else {
          _tmpReplyId = _cursor.getString(_cursorIndexOfReplyId);
        }
        final String _tmpEventText;
        if (_cursor.isNull(_cursorIndexOfEventText)) {
          _tmpEventText = null;
        } else {
          _tmpEventText = _cursor.getString(_cursorIndexOfEventText);
        }
        final boolean _tmpIsRead;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpIsRead = _tmp_3 != 0;
        _result = new NotificationEventEntity(_tmpId,_tmpUsername,_tmpAvatarUrl,_tmpUserId,_tmpIsOurOwnUser,_tmpIsUserVerified,_tmpEventId,_tmpTimestamp,_tmpType,_tmpCommentId,_tmpReplyId,_tmpEventText,_tmpIsRead);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released in finally after the cursor closes, so the pooled statement returns even when
      // mapping a row throws.
      _statement.release();
    }
  }

  // Runs a caller-built query and returns the first column of its first row as an int, or 0 when
  // the query yields no row.
  @Override
  protected int deleteAllRawQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      // Only the first row is read; any further rows the query produces are ignored.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Suspending form of deleteAllRawQuery; CoroutinesRoom.execute is passed inTransaction false
  // together with a cancellation signal, so cancelling the coroutine can also cancel the running
  // query.
  @Override
  protected Object deleteAllRawQuerySus(final SupportSQLiteQuery query,
      final Continuation<? super Integer> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Unlike the blocking version, this resumes with null instead of 0 when there is no row or the
    // first column is NULL.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, query, false, _cancellationSignal);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            // The NULL check is needed here because the result is a boxed Integer that can be
            // null.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, $completion);
  }

  // Sets every row's read flag to 1 in one transaction.
  @Override
  public void markAllAsReadSync() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAllAsReadSync.acquire();
    __db.beginTransaction();
    try {
      // The changed-row count, equal to the table's row count, is not returned.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkAllAsReadSync.release(_stmt);
    }
  }

  // Returns an empty list, so no converter instances need to be supplied to the database;
  // RoomTypeConverters is called through its static methods in the binders and mappers above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
