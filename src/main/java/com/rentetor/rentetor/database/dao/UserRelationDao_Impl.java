/*
 * Stores and reads user relation rows through Room, where each row holds a user id, a relation
 * tag, an optional sort value and a last-updated time. Writes use one insertion adapter and three
 * reusable prepared statements, all created in the constructor. Each write runs inside a database
 * transaction that is marked successful only after its work returns, so a thrown error rolls it
 * back. Most operations come in a blocking form and a suspending form, and the suspending forms
 * hand the same steps to CoroutinesRoom or withTransaction. Reads come as LiveData or Flow that
 * re-run their query whenever a watched table changes, and the single-user lookup also comes as
 * blocking and suspend calls. Relation, user type and partner type values cross the database
 * boundary only as tags written and parsed by RoomTypeConverters.
 */
package com.rentetor.rentetor.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rentetor.rentetor.database.mapper.RoomTypeConverters;
import com.rentetor.rentetor.database.model.PartnerDataInfo;
import com.rentetor.rentetor.database.model.PartnerTypeInfo;
import com.rentetor.rentetor.database.model.UserEntity;
import com.rentetor.rentetor.database.model.UserRelationEntity;
import com.rentetor.rentetor.database.model.UserRelationInfo;
import com.rentetor.rentetor.database.model.UserTypeInfo;
import com.rentetor.rentetor.database.model.UserWithRelationQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class UserRelationDao_Impl extends UserRelationDao {
  /**
   * Database that owns the connection and the transactions. Every statement and query below runs
   * against it, and the adapter and shared statements are bound to it in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Inserts one entity or many with INSERT OR IGNORE, so a row that would break a table constraint
   * is skipped instead of raising an error. It keeps its compiled statement between calls.
   */
  private final EntityInsertionAdapter<UserRelationEntity> __insertionAdapterOfUserRelationEntity;

  /**
   * Reusable compiled UPDATE keyed by user id. A SharedSQLiteStatement hands out its cached
   * statement while it is free and a new one while it is in use, so every acquire must be paired
   * with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  /**
   * Reusable DELETE for all rows that carry one relation tag. It is acquired and released around
   * each call, like the other shared statements.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveAll;

  /**
   * Reusable DELETE for the rows of one user id. The list form of removeByUserId builds its own
   * statement instead, because its placeholder count changes from call to call.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveByUserId;

  /**
   * Creates the query holders only. No SQL is compiled or run until a method first acquires a
   * statement.
   */
  public UserRelationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserRelationEntity = new EntityInsertionAdapter<UserRelationEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here sets the bind positions used in bind below: 1 is the user id, 2
        // the relation tag, 3 the sort value and 4 the last-updated time. When a conflict causes
        // SQLite to skip the row, the insert reports -1 as its row id.
        return "INSERT OR IGNORE INTO `UserRelationEntity` (`userrelation_userId`,`userrelation_relation`,`userrelation_sortCol`,`userrelation_lastUpdated`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserRelationEntity value) {
        statement.bindLong(1, value.getUserId());
        // The relation is stored as a text tag. A null tag is written as SQL NULL because
        // bindString rejects null.
        String _tmp = RoomTypeConverters.INSTANCE.fromUserRelationInfoToTag(value.getRelation());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        // A null sort value is stored as NULL. The read queries order by this column, and in
        // ascending order SQLite places NULL before any number.
        if (value.getSortCol() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getSortCol());
        }
        statement.bindLong(4, value.getLastUpdated());
      }
    };
    // Update keyed by user id. The relation and last-updated time are overwritten, but the sort
    // value goes through COALESCE, so a null argument keeps the stored value. Example: with a
    // stored sort of 7, an update with sortCol null leaves 7, and an update with 3 sets 3.
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a constraint failure undoes only this statement and throws. Rows for
        // other user ids are not touched.
        final String _query = "\n"
                + "        UPDATE OR ABORT \n"
                + "            `UserRelationEntity` \n"
                + "        SET \n"
                + "            `userrelation_relation` = ?,\n"
                + "            `userrelation_sortCol` = COALESCE(?, userrelation_sortCol),\n"
                + "            `userrelation_lastUpdated` = ?\n"
                + "        WHERE `userrelation_userId` = ?\n"
                + "    ";
        return _query;
      }
    };
    // Removes rows by relation tag. A NULL tag matches nothing here, because NULL = NULL is not
    // true in SQL.
    this.__preparedStmtOfRemoveAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM userrelationentity WHERE userrelation_relation = ?";
        return _query;
      }
    };
    // Deletes every row whose user id equals the bound value, whatever relation tag each of those
    // rows holds.
    this.__preparedStmtOfRemoveByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM userrelationentity WHERE userrelation_userId = ?";
        return _query;
      }
    };
  }

  /**
   * Returns the new row id, or -1 when SQLite ignored the insert because of a conflict. Room's
   * assertion rejects a blocking call made from a coroutine context inherited from a suspending
   * transaction, because there the call would not share that transaction.
   */
  @Override
  public long insertOrIgnore(final UserRelationEntity userRelation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfUserRelationEntity.insertAndReturnId(userRelation);
      // The transaction is marked successful only after the insert returns. If the insert throws,
      // endTransaction in the finally block rolls it back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the entities in list order inside one transaction and returns their ids in the same
   * order, with -1 in the slot of each ignored entity. An empty list gives an empty result. A
   * failure other than an ignored conflict rolls back the whole batch.
   */
  @Override
  public List<Long> insertOrIgnore(final List<UserRelationEntity> relations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfUserRelationEntity.insertAndReturnIdsList(relations);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Suspending form of the single insert. With inTransaction true, CoroutinesRoom.execute runs the
   * callable on Room's transaction executor, or in place if the caller is already inside a
   * transaction. It then resumes the caller with the row id, or -1 when the row was ignored.
   */
  @Override
  public Object insertOrIgnoreSus(final UserRelationEntity userRelation,
      Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // Unlike the blocking form, this one makes no assertion, because execute has already
        // chosen the thread the transaction runs on.
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfUserRelationEntity.insertAndReturnId(userRelation);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Batch form of insertOrIgnoreSus. It keeps the same order and -1 rule as the blocking list
   * insert, and the whole batch commits or rolls back together.
   */
  @Override
  public Object insertOrIgnoreSus(final List<UserRelationEntity> relations,
      Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfUserRelationEntity.insertAndReturnIdsList(relations);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Runs the inherited replaceAll body inside one transaction. Whatever queries it issues through
   * this database either all commit or, if it throws, all roll back.
   */
  @Override
  public void replaceAll(final List<UserRelationEntity> relations, final UserRelationInfo type) {
    __db.beginTransaction();
    try {
      super.replaceAll(relations, type);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the inherited upsert body in a transaction so that its steps apply as one unit. No
   * suspending-transaction assertion is made here, unlike in the insert and update methods.
   */
  @Override
  public void upsert(final UserRelationEntity userRelation) {
    __db.beginTransaction();
    try {
      super.upsert(userRelation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form of upsert, also wrapped in a single transaction. A failure partway through the list
   * undoes the entries already applied in this call.
   */
  @Override
  public void upsert(final List<UserRelationEntity> relations) {
    __db.beginTransaction();
    try {
      super.upsert(relations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * withTransaction suspends the caller, opens a transaction and runs the inherited suspending
   * upsert inside it, and suspending DAO calls made by that body join the same transaction. The
   * lambda names super explicitly so that this override is not entered again.
   */
  @Override
  public Object upsertSus(final UserRelationEntity userRelation,
      Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> UserRelationDao_Impl.super.upsertSus(userRelation, __cont), $completion);
  }

  /**
   * Suspending list upsert, with the same transaction rule and super call as the single-entity
   * form.
   */
  @Override
  public Object upsertSus(final List<UserRelationEntity> relations,
      Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> UserRelationDao_Impl.super.upsertSus(relations, __cont), $completion);
  }

  /**
   * Binds the arguments in the order the UPDATE names them: relation tag in slot 1, sort value in
   * 2, last-updated time in 3 and user id in 4 for the WHERE clause. A user id with no row simply
   * changes nothing, and the count of affected rows is discarded.
   */
  @Override
  public void update(final long userId, final UserRelationInfo relation, final Long sortCol,
      final long lastUpdated) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before binding and returned in the finally block after the
    // transaction ends. Until it is released, later callers receive a new statement instead of the
    // cached one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    String _tmp = RoomTypeConverters.INSTANCE.fromUserRelationInfoToTag(relation);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    // A null sortCol binds NULL, which COALESCE in the SQL replaces with the sort value already
    // stored.
    if (sortCol == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, sortCol);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, lastUpdated);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      // Runs inside a transaction, so a constraint abort leaves the row as it was and the
      // exception propagates after endTransaction.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  /**
   * Suspending update with the same bind order and COALESCE rule. The statement is acquired and
   * bound inside the callable, so the work happens on the thread that execute selects.
   */
  @Override
  public Object updateSus(final long userId, final UserRelationInfo relation, final Long sortCol,
      final long lastUpdated, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
        int _argIndex = 1;
        String _tmp = RoomTypeConverters.INSTANCE.fromUserRelationInfoToTag(relation);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (sortCol == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, sortCol);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, lastUpdated);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, userId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdate.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Deletes every row whose tag equals the converted relation, and rows with other tags stay. If
   * the converter yields null, the bound NULL matches no row.
   */
  @Override
  public void removeAll(final UserRelationInfo relation) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAll.acquire();
    int _argIndex = 1;
    String _tmp = RoomTypeConverters.INSTANCE.fromUserRelationInfoToTag(relation);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAll.release(_stmt);
    }
  }

  /**
   * Deletes the rows of one user id. A user id with no rows deletes nothing and raises no error.
   */
  @Override
  public void removeByUserId(final long userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveByUserId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveByUserId.release(_stmt);
    }
  }

  /**
   * Suspending removeAll. The tag is converted and bound inside the callable, and the shared
   * statement is released in finally even if the delete fails.
   */
  @Override
  public Object removeAllSus(final UserRelationInfo relation, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAll.acquire();
        int _argIndex = 1;
        String _tmp = RoomTypeConverters.INSTANCE.fromUserRelationInfoToTag(relation);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRemoveAll.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Suspending form of the single-id delete, run through execute in transaction mode.
   */
  @Override
  public Object removeByUserIdSus(final long userId, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveByUserId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRemoveByUserId.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Observes the preferred relation row for one user. Rows are ordered by sort value ascending and
   * then by newest last-updated time, and LIMIT 1 keeps the first. Example: rows (sort 2, time
   * 10), (sort 1, time 5) and (sort 1, time 8) give (sort 1, time 8). Because NULL sorts before
   * any number, a row with no sort value wins over all others.
   */
  @Override
  public LiveData<UserRelationEntity> getUserRelation(final long userId) {
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM userrelationentity\n"
            + "        WHERE userrelation_userId = ?\n"
            + "        ORDER BY userrelation_sortCol ASC, userrelation_lastUpdated DESC\n"
            + "        LIMIT 1\n"
            + "    ";
    // Pooled query holder with one argument slot. LiveData re-runs the same bound query on every
    // change, so the holder is released only when the callable is finalized, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // While the LiveData is active, the callable runs again each time the userrelationentity table
    // is invalidated, and it posts the new row, or null when no row matches.
    return __db.getInvalidationTracker().createLiveData(new String[]{"userrelationentity"}, false, new Callable<UserRelationEntity>() {
      @Override
      public UserRelationEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run. A missing column throws instead of
          // reading the wrong index.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userrelation_userId");
          final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "userrelation_relation");
          final int _cursorIndexOfSortCol = CursorUtil.getColumnIndexOrThrow(_cursor, "userrelation_sortCol");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "userrelation_lastUpdated");
          final UserRelationEntity _result;
          // When no row matches, the result is null rather than an exception.
          if (_cursor.moveToFirst()) {
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final UserRelationInfo _tmpRelation;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfRelation);
            // The stored tag is turned back into a relation value by the same converter that the
            // writes use.
            _tmpRelation = RoomTypeConverters.INSTANCE.fromTagToUserRelationInfo(_tmp);
            final Long _tmpSortCol;
            // A primitive long cannot carry NULL, so the boxed Long is set to null when the column
            // is NULL.
            if (_cursor.isNull(_cursorIndexOfSortCol)) {
              _tmpSortCol = null;
            } else {
              _tmpSortCol = _cursor.getLong(_cursorIndexOfSortCol);
            }
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            _result = new UserRelationEntity(_tmpUserId,_tmpRelation,_tmpSortCol,_tmpLastUpdated);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query only when the callable itself is garbage collected, because every
      // re-run uses the same bound query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Flow form of getUserRelation, with the same ordering and LIMIT 1. createFlow emits a new
   * result each time the table changes while the flow is collected, including null when the user
   * has no row.
   */
  @Override
  public Flow<UserRelationEntity> getUserRelationFlow(final long userId) {
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM userrelationentity\n"
            + "        WHERE userrelation_userId = ?\n"
            + "        ORDER BY userrelation_sortCol ASC, userrelation_lastUpdated DESC\n"
            + "        LIMIT 1\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // With inTransaction false, each re-run reads without opening a transaction, and only the
    // userrelationentity table triggers new emissions.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"userrelationentity"}, new Callable<UserRelationEntity>() {
      @Override
      public UserRelationEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userrelation_userId");
          final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "userrelation_relation");
          final int _cursorIndexOfSortCol = CursorUtil.getColumnIndexOrThrow(_cursor, "userrelation_sortCol");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "userrelation_lastUpdated");
          final UserRelationEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final UserRelationInfo _tmpRelation;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfRelation);
            _tmpRelation = RoomTypeConverters.INSTANCE.fromTagToUserRelationInfo(_tmp);
            final Long _tmpSortCol;
            if (_cursor.isNull(_cursorIndexOfSortCol)) {
              _tmpSortCol = null;
            } else {
              _tmpSortCol = _cursor.getLong(_cursorIndexOfSortCol);
            }
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            _result = new UserRelationEntity(_tmpUserId,_tmpRelation,_tmpSortCol,_tmpLastUpdated);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Like the LiveData form, the query holder lives as long as the callable, because every
      // emission reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking one-shot form of the same lookup. The query holder is released in finally right after
   * the single run, because nothing uses it again.
   */
  @Override
  public UserRelationEntity getUserRelationSync(final long userId) {
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM userrelationentity\n"
            + "        WHERE userrelation_userId = ?\n"
            + "        ORDER BY userrelation_sortCol ASC, userrelation_lastUpdated DESC\n"
            + "        LIMIT 1\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // The assertion comes after binding but before the query, so a misplaced call fails before it
    // touches the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userrelation_userId");
      final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "userrelation_relation");
      final int _cursorIndexOfSortCol = CursorUtil.getColumnIndexOrThrow(_cursor, "userrelation_sortCol");
      final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "userrelation_lastUpdated");
      final UserRelationEntity _result;
      if (_cursor.moveToFirst()) {
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final UserRelationInfo _tmpRelation;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfRelation);
        _tmpRelation = RoomTypeConverters.INSTANCE.fromTagToUserRelationInfo(_tmp);
        final Long _tmpSortCol;
        if (_cursor.isNull(_cursorIndexOfSortCol)) {
          _tmpSortCol = null;
        } else {
          _tmpSortCol = _cursor.getLong(_cursorIndexOfSortCol);
        }
        final long _tmpLastUpdated;
        _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
        _result = new UserRelationEntity(_tmpUserId,_tmpRelation,_tmpSortCol,_tmpLastUpdated);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Suspending one-shot lookup. The cancellation signal is passed both to execute and to the
   * query, so cancelling the coroutine can stop the SQLite read. With inTransaction false, the
   * read runs on Room's query executor.
   */
  @Override
  public Object getUserRelationSus(final long userId,
      Continuation<? super UserRelationEntity> $completion) {
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM userrelationentity\n"
            + "        WHERE userrelation_userId = ?\n"
            + "        ORDER BY userrelation_sortCol ASC, userrelation_lastUpdated DESC\n"
            + "        LIMIT 1\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserRelationEntity>() {
      @Override
      public UserRelationEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userrelation_userId");
          final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "userrelation_relation");
          final int _cursorIndexOfSortCol = CursorUtil.getColumnIndexOrThrow(_cursor, "userrelation_sortCol");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "userrelation_lastUpdated");
          final UserRelationEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final UserRelationInfo _tmpRelation;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfRelation);
            _tmpRelation = RoomTypeConverters.INSTANCE.fromTagToUserRelationInfo(_tmp);
            final Long _tmpSortCol;
            if (_cursor.isNull(_cursorIndexOfSortCol)) {
              _tmpSortCol = null;
            } else {
              _tmpSortCol = _cursor.getLong(_cursorIndexOfSortCol);
            }
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            _result = new UserRelationEntity(_tmpUserId,_tmpRelation,_tmpSortCol,_tmpLastUpdated);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The holder is released here, after the single run, in the same way as the blocking
          // form.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Observes relation rows filtered by tag, or all rows when the converted tag is null. The CASE
   * uses the argument twice, so it is bound in slots 1 and 2. With a tag, the WHERE clause becomes
   * an equality test. With NULL, the first branch yields 1 and every row passes. Rows come in the
   * same order of sort value, then recency, as in getUserRelation.
   */
  @Override
  public LiveData<List<UserRelationEntity>> getRelations(final UserRelationInfo relation) {
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM userrelationentity\n"
            + "        WHERE CASE\n"
            + "            WHEN ? IS NULL THEN 1\n"
            + "            ELSE userrelation_relation = ?\n"
            + "        END\n"
            + "        ORDER BY userrelation_sortCol ASC, userrelation_lastUpdated DESC\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    String _tmp = RoomTypeConverters.INSTANCE.fromUserRelationInfoToTag(relation);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    // Second copy of the tag, for the ELSE branch. Both slots must hold the same value, or the
    // null test and the comparison would disagree.
    String _tmp_1 = RoomTypeConverters.INSTANCE.fromUserRelationInfoToTag(relation);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"userrelationentity"}, false, new Callable<List<UserRelationEntity>>() {
      @Override
      public List<UserRelationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userrelation_userId");
          final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "userrelation_relation");
          final int _cursorIndexOfSortCol = CursorUtil.getColumnIndexOrThrow(_cursor, "userrelation_sortCol");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "userrelation_lastUpdated");
          // The list is sized in advance to the row count. No matches give an empty list, never
          // null.
          final List<UserRelationEntity> _result = new ArrayList<UserRelationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserRelationEntity _item;
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final UserRelationInfo _tmpRelation;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfRelation);
            _tmpRelation = RoomTypeConverters.INSTANCE.fromTagToUserRelationInfo(_tmp_2);
            final Long _tmpSortCol;
            if (_cursor.isNull(_cursorIndexOfSortCol)) {
              _tmpSortCol = null;
            } else {
              _tmpSortCol = _cursor.getLong(_cursorIndexOfSortCol);
            }
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            _item = new UserRelationEntity(_tmpUserId,_tmpRelation,_tmpSortCol,_tmpLastUpdated);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Flow form of getRelations, with the same double binding and ordering. It emits a new list each
   * time userrelationentity changes while the flow is collected.
   */
  @Override
  public Flow<List<UserRelationEntity>> getRelationsFlow(final UserRelationInfo relation) {
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM userrelationentity\n"
            + "        WHERE CASE\n"
            + "            WHEN ? IS NULL THEN 1\n"
            + "            ELSE userrelation_relation = ?\n"
            + "        END\n"
            + "        ORDER BY userrelation_sortCol ASC, userrelation_lastUpdated DESC\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    String _tmp = RoomTypeConverters.INSTANCE.fromUserRelationInfoToTag(relation);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    String _tmp_1 = RoomTypeConverters.INSTANCE.fromUserRelationInfoToTag(relation);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    // The callable builds a fresh list on each emission, so earlier emitted lists are not changed
    // afterward.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"userrelationentity"}, new Callable<List<UserRelationEntity>>() {
      @Override
      public List<UserRelationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userrelation_userId");
          final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "userrelation_relation");
          final int _cursorIndexOfSortCol = CursorUtil.getColumnIndexOrThrow(_cursor, "userrelation_sortCol");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "userrelation_lastUpdated");
          final List<UserRelationEntity> _result = new ArrayList<UserRelationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserRelationEntity _item;
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final UserRelationInfo _tmpRelation;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfRelation);
            _tmpRelation = RoomTypeConverters.INSTANCE.fromTagToUserRelationInfo(_tmp_2);
            final Long _tmpSortCol;
            if (_cursor.isNull(_cursorIndexOfSortCol)) {
              _tmpSortCol = null;
            } else {
              _tmpSortCol = _cursor.getLong(_cursorIndexOfSortCol);
            }
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            _item = new UserRelationEntity(_tmpUserId,_tmpRelation,_tmpSortCol,_tmpLastUpdated);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observes the users that hold a given relation, joined with their user row, plus flags for
   * whether each also appears in the followed and follower tables. It takes five arguments: the
   * search text twice, the relation tag, and the sort switch twice. SQLite placeholders are
   * positional, so each use needs its own binding.
   */
  @Override
  public LiveData<List<UserWithRelationQuery>> getUsers(final String query,
      final UserRelationInfo relation, final boolean sortByName) {
    // The INNER JOIN drops relation rows with no matching user row. The two LEFT JOINs keep every
    // row and leave the follow columns NULL when there is no match, which the CASE turns into 0. A
    // null search text turns off the name filter. Otherwise LIKE with % on both sides matches any
    // ASCII username containing the text, ignoring the case of ASCII letters, so "an" matches
    // "Dan" and "ANNA". The relation test is plain equality, so a NULL tag returns nothing.
    final String _sql = "\n"
            + "        SELECT \n"
            + "            *,\n"
            + "            CASE\n"
            + "                WHEN followeduserentity.followeduser_userId IS NOT NULL THEN 1\n"
            + "                ELSE 0\n"
            + "            END AS isFollowed,\n"
            + "            CASE\n"
            + "                WHEN followeruserentity.followeruser_userId IS NOT NULL THEN 1\n"
            + "                ELSE 0\n"
            + "            END AS isFollower\n"
            + "        FROM userrelationentity\n"
            + "        INNER JOIN userentity ON userrelationentity.userrelation_userId = userentity.user_id\n"
            + "        LEFT JOIN followeduserentity ON userrelationentity.userrelation_userId = followeduserentity.followeduser_userId\n"
            + "        LEFT JOIN followeruserentity ON userrelationentity.userrelation_userId = followeruserentity.followeruser_userId\n"
            + "        WHERE CASE\n"
            + "            WHEN ? IS NULL THEN 1\n"
            + "            ELSE user_username_ASCII LIKE '%' || ? || '%'\n"
            + "        END\n"
            + "        AND userrelation_relation = ?\n"
            + "        ORDER BY\n"
            + "            CASE WHEN ? = 0 THEN userrelation_sortCol ELSE '' END DESC,\n"
            + "            CASE WHEN ? != 0 THEN user_username_ASCII ELSE '' END ASC,\n"
            + "            userrelation_lastUpdated DESC\n"
            + "    ";
    // Ordering works as follows. With sortByName false, the first key is the sort value descending
    // and the second key is a constant. With sortByName true, the first key is constant and
    // usernames sort ascending. In both cases ties fall back to newest last-updated first.
    // Example: with sortByName false, sort values 3, 1 and NULL come out as 3, 1, NULL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // The search text fills slot 1 for the IS NULL test and slot 2 for the LIKE pattern, and both
    // must match.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 3;
    String _tmp = RoomTypeConverters.INSTANCE.fromUserRelationInfoToTag(relation);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 4;
    // The boolean is bound as 1 or 0 so the ORDER BY can compare it with = 0 and != 0. Slots 4 and
    // 5 are the same flag.
    _statement.bindLong(_argIndex, sortByName ? 1L : 0L);
    _argIndex = 5;
    _statement.bindLong(_argIndex, sortByName ? 1L : 0L);
    // Watches all four joined tables, so a change to user, followed or follower rows also re-runs
    // the query, not only a change to relations.
    return __db.getInvalidationTracker().createLiveData(new String[]{"userrelationentity","userentity","followeduserentity","followeruserentity"}, false, new Callable<List<UserWithRelationQuery>>() {
      @Override
      public List<UserWithRelationQuery> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name in the joined result. SELECT * brings in every
          // column of the four tables, and only the columns named here are read.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userrelation_userId");
          final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "userrelation_relation");
          final int _cursorIndexOfSortCol = CursorUtil.getColumnIndexOrThrow(_cursor, "userrelation_sortCol");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "userrelation_lastUpdated");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfIsOurOwnUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user_isOurOwnUser");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "user_username");
          final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "user_identifier");
          final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "user_isVerified");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "user_country");
          final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "user_bio");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "user_avatarUrl");
          final int _cursorIndexOfBackgroundUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "user_backgroundUrl");
          final int _cursorIndexOfFavoritesCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "user_favoritesCounter");
          final int _cursorIndexOfFriendsCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "user_friendsCounter");
          final int _cursorIndexOfMutualCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "user_mutualCounter");
          final int _cursorIndexOfFollowersCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "user_followersCounter");
          final int _cursorIndexOfFollowingCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "user_followingCounter");
          final int _cursorIndexOfUsernameAscii = CursorUtil.getColumnIndexOrThrow(_cursor, "user_username_ASCII");
          final int _cursorIndexOfSummaryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_summaryTitle");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_summary");
          final int _cursorIndexOfDescriptionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_descriptionTitle");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_description");
          final int _cursorIndexOfBodyImage1 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_bodyImage1");
          final int _cursorIndexOfBodyImage2 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_bodyImage2");
          final int _cursorIndexOfBodyImage3 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_bodyImage3");
          final int _cursorIndexOfWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_websiteUrl");
          final int _cursorIndexOfDisplayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_displayUrl");
          final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_type");
          final int _cursorIndexOfTypeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_typeValue");
          final int _cursorIndexOfIsFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowed");
          final int _cursorIndexOfIsFollower = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollower");
          // One result entry is made for each joined row, in the order the SQL returned them.
          final List<UserWithRelationQuery> _result = new ArrayList<UserWithRelationQuery>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserWithRelationQuery _item;
            final UserEntity _tmpUser;
            // The embedded user is built only when at least one of its columns is non-NULL. A row
            // where every user column is NULL yields a null user.
            if (_cursor.isNull(_cursorIndexOfId)
                && _cursor.isNull(_cursorIndexOfIsOurOwnUser)
                && _cursor.isNull(_cursorIndexOfUsername)
                && _cursor.isNull(_cursorIndexOfIdentifier)
                && _cursor.isNull(_cursorIndexOfIsVerified)
                && _cursor.isNull(_cursorIndexOfType)
                && _cursor.isNull(_cursorIndexOfCountry)
                && _cursor.isNull(_cursorIndexOfBio)
                && _cursor.isNull(_cursorIndexOfAvatarUrl)
                && _cursor.isNull(_cursorIndexOfBackgroundUrl)
                && _cursor.isNull(_cursorIndexOfFavoritesCounter)
                && _cursor.isNull(_cursorIndexOfFriendsCounter)
                && _cursor.isNull(_cursorIndexOfMutualCounter)
                && _cursor.isNull(_cursorIndexOfFollowersCounter)
                && _cursor.isNull(_cursorIndexOfFollowingCounter)
                && _cursor.isNull(_cursorIndexOfUsernameAscii)
                && _cursor.isNull(_cursorIndexOfSummaryTitle)
                && _cursor.isNull(_cursorIndexOfSummary)
                && _cursor.isNull(_cursorIndexOfDescriptionTitle)
                && _cursor.isNull(_cursorIndexOfDescription)
                && _cursor.isNull(_cursorIndexOfBodyImage1)
                && _cursor.isNull(_cursorIndexOfBodyImage2)
                && _cursor.isNull(_cursorIndexOfBodyImage3)
                && _cursor.isNull(_cursorIndexOfWebsiteUrl)
                && _cursor.isNull(_cursorIndexOfDisplayUrl)
                && _cursor.isNull(_cursorIndexOfType_1)
                && _cursor.isNull(_cursorIndexOfTypeValue)) {
              _tmpUser = null;
            } else {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final boolean _tmpIsOurOwnUser;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsOurOwnUser);
              // SQLite stores booleans as integers, and any non-zero value reads as true.
              _tmpIsOurOwnUser = _tmp_1 != 0;
              final String _tmpUsername;
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
              final String _tmpIdentifier;
              _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
              final boolean _tmpIsVerified;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsVerified);
              _tmpIsVerified = _tmp_2 != 0;
              final UserTypeInfo _tmpType;
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfType);
              // The user type is stored as a tag and parsed back by the converter. The partner
              // type value below follows the same rule.
              _tmpType = RoomTypeConverters.INSTANCE.fromTagToUserTypeEntity(_tmp_3);
              final String _tmpCountry;
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
              final String _tmpBio;
              _tmpBio = _cursor.getString(_cursorIndexOfBio);
              final String _tmpAvatarUrl;
              _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
              final String _tmpBackgroundUrl;
              _tmpBackgroundUrl = _cursor.getString(_cursorIndexOfBackgroundUrl);
              final int _tmpFavoritesCounter;
              _tmpFavoritesCounter = _cursor.getInt(_cursorIndexOfFavoritesCounter);
              final int _tmpFriendsCounter;
              _tmpFriendsCounter = _cursor.getInt(_cursorIndexOfFriendsCounter);
              final int _tmpMutualCounter;
              _tmpMutualCounter = _cursor.getInt(_cursorIndexOfMutualCounter);
              final int _tmpFollowersCounter;
              _tmpFollowersCounter = _cursor.getInt(_cursorIndexOfFollowersCounter);
              final int _tmpFollowingCounter;
              _tmpFollowingCounter = _cursor.getInt(_cursorIndexOfFollowingCounter);
              final String _tmpUsernameAscii;
              _tmpUsernameAscii = _cursor.getString(_cursorIndexOfUsernameAscii);
              final PartnerDataInfo _tmpPartnerData;
              // The nested partner data follows the same rule: it is null when all eleven of its
              // columns are NULL. A user with no partner fields therefore gets null partner data
              // rather than an object full of nulls.
              if (_cursor.isNull(_cursorIndexOfSummaryTitle)
                  && _cursor.isNull(_cursorIndexOfSummary)
                  && _cursor.isNull(_cursorIndexOfDescriptionTitle)
                  && _cursor.isNull(_cursorIndexOfDescription)
                  && _cursor.isNull(_cursorIndexOfBodyImage1)
                  && _cursor.isNull(_cursorIndexOfBodyImage2)
                  && _cursor.isNull(_cursorIndexOfBodyImage3)
                  && _cursor.isNull(_cursorIndexOfWebsiteUrl)
                  && _cursor.isNull(_cursorIndexOfDisplayUrl)
                  && _cursor.isNull(_cursorIndexOfType_1)
                  && _cursor.isNull(_cursorIndexOfTypeValue)) {
                _tmpPartnerData = null;
              } else {
                final String _tmpSummaryTitle;
                _tmpSummaryTitle = _cursor.getString(_cursorIndexOfSummaryTitle);
                final String _tmpSummary;
                _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
                final String _tmpDescriptionTitle;
                _tmpDescriptionTitle = _cursor.getString(_cursorIndexOfDescriptionTitle);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final String _tmpBodyImage1;
                _tmpBodyImage1 = _cursor.getString(_cursorIndexOfBodyImage1);
                final String _tmpBodyImage2;
                _tmpBodyImage2 = _cursor.getString(_cursorIndexOfBodyImage2);
                final String _tmpBodyImage3;
                _tmpBodyImage3 = _cursor.getString(_cursorIndexOfBodyImage3);
                final String _tmpWebsiteUrl;
                _tmpWebsiteUrl = _cursor.getString(_cursorIndexOfWebsiteUrl);
                final String _tmpDisplayUrl;
                _tmpDisplayUrl = _cursor.getString(_cursorIndexOfDisplayUrl);
                final String _tmpType_1;
                _tmpType_1 = _cursor.getString(_cursorIndexOfType_1);
                final PartnerTypeInfo _tmpTypeValue;
                final String _tmp_4;
                _tmp_4 = _cursor.getString(_cursorIndexOfTypeValue);
                _tmpTypeValue = RoomTypeConverters.INSTANCE.fromTagToPartnerTypeInfo(_tmp_4);
                _tmpPartnerData = new PartnerDataInfo(_tmpSummaryTitle,_tmpSummary,_tmpDescriptionTitle,_tmpDescription,_tmpBodyImage1,_tmpBodyImage2,_tmpBodyImage3,_tmpWebsiteUrl,_tmpDisplayUrl,_tmpType_1,_tmpTypeValue);
              }
              // The partner data is passed after the background URL and before the counters, which
              // is a different position from the order in which the columns were read.
              _tmpUser = new UserEntity(_tmpId,_tmpIsOurOwnUser,_tmpUsername,_tmpIdentifier,_tmpIsVerified,_tmpType,_tmpCountry,_tmpBio,_tmpAvatarUrl,_tmpBackgroundUrl,_tmpPartnerData,_tmpFavoritesCounter,_tmpFriendsCounter,_tmpMutualCounter,_tmpFollowersCounter,_tmpFollowingCounter,_tmpUsernameAscii);
            }
            final UserRelationEntity _tmpRelation;
            // The relation part uses the same all-NULL rule over its four columns before the
            // entity is built.
            if (_cursor.isNull(_cursorIndexOfUserId)
                && _cursor.isNull(_cursorIndexOfRelation)
                && _cursor.isNull(_cursorIndexOfSortCol)
                && _cursor.isNull(_cursorIndexOfLastUpdated)) {
              _tmpRelation = null;
            } else {
              final long _tmpUserId;
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
              final UserRelationInfo _tmpRelation_1;
              final String _tmp_5;
              _tmp_5 = _cursor.getString(_cursorIndexOfRelation);
              _tmpRelation_1 = RoomTypeConverters.INSTANCE.fromTagToUserRelationInfo(_tmp_5);
              final Long _tmpSortCol;
              // A NULL sort value stays null in the entity instead of becoming 0.
              if (_cursor.isNull(_cursorIndexOfSortCol)) {
                _tmpSortCol = null;
              } else {
                _tmpSortCol = _cursor.getLong(_cursorIndexOfSortCol);
              }
              final long _tmpLastUpdated;
              _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
              _tmpRelation = new UserRelationEntity(_tmpUserId,_tmpRelation_1,_tmpSortCol,_tmpLastUpdated);
            }
            final boolean _tmpIsFollowed;
            final int _tmp_6;
            // isFollowed and isFollower come from the CASE columns, which are always 0 or 1, and
            // they become booleans.
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsFollowed);
            _tmpIsFollowed = _tmp_6 != 0;
            final boolean _tmpIsFollower;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsFollower);
            _tmpIsFollower = _tmp_7 != 0;
            // Each result entry pairs the user, the relation and the two follow flags.
            _item = new UserWithRelationQuery(_tmpUser,_tmpRelation,_tmpIsFollowed,_tmpIsFollower);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Flow form of getUsers, with the same filter, five bindings, ordering and row mapping. It emits
   * a new list whenever any of the four tables changes while the flow is collected.
   */
  @Override
  public Flow<List<UserWithRelationQuery>> getUsersFlow(final String query,
      final UserRelationInfo relation, final boolean sortByName) {
    final String _sql = "\n"
            + "        SELECT \n"
            + "            *,\n"
            + "            CASE\n"
            + "                WHEN followeduserentity.followeduser_userId IS NOT NULL THEN 1\n"
            + "                ELSE 0\n"
            + "            END AS isFollowed,\n"
            + "            CASE\n"
            + "                WHEN followeruserentity.followeruser_userId IS NOT NULL THEN 1\n"
            + "                ELSE 0\n"
            + "            END AS isFollower\n"
            + "        FROM userrelationentity\n"
            + "        INNER JOIN userentity ON userrelationentity.userrelation_userId = userentity.user_id\n"
            + "        LEFT JOIN followeduserentity ON userrelationentity.userrelation_userId = followeduserentity.followeduser_userId\n"
            + "        LEFT JOIN followeruserentity ON userrelationentity.userrelation_userId = followeruserentity.followeruser_userId\n"
            + "        WHERE CASE\n"
            + "            WHEN ? IS NULL THEN 1\n"
            + "            ELSE user_username_ASCII LIKE '%' || ? || '%'\n"
            + "        END\n"
            + "        AND userrelation_relation = ?\n"
            + "        ORDER BY\n"
            + "            CASE WHEN ? = 0 THEN userrelation_sortCol ELSE '' END DESC,\n"
            + "            CASE WHEN ? != 0 THEN user_username_ASCII ELSE '' END ASC,\n"
            + "            userrelation_lastUpdated DESC\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 3;
    String _tmp = RoomTypeConverters.INSTANCE.fromUserRelationInfoToTag(relation);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, sortByName ? 1L : 0L);
    _argIndex = 5;
    _statement.bindLong(_argIndex, sortByName ? 1L : 0L);
    // inTransaction is false and the table list matches the LiveData form, so both forms react to
    // the same changes.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"userrelationentity","userentity","followeduserentity","followeruserentity"}, new Callable<List<UserWithRelationQuery>>() {
      @Override
      public List<UserWithRelationQuery> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userrelation_userId");
          final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "userrelation_relation");
          final int _cursorIndexOfSortCol = CursorUtil.getColumnIndexOrThrow(_cursor, "userrelation_sortCol");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "userrelation_lastUpdated");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfIsOurOwnUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user_isOurOwnUser");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "user_username");
          final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "user_identifier");
          final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "user_isVerified");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "user_country");
          final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "user_bio");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "user_avatarUrl");
          final int _cursorIndexOfBackgroundUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "user_backgroundUrl");
          final int _cursorIndexOfFavoritesCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "user_favoritesCounter");
          final int _cursorIndexOfFriendsCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "user_friendsCounter");
          final int _cursorIndexOfMutualCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "user_mutualCounter");
          final int _cursorIndexOfFollowersCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "user_followersCounter");
          final int _cursorIndexOfFollowingCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "user_followingCounter");
          final int _cursorIndexOfUsernameAscii = CursorUtil.getColumnIndexOrThrow(_cursor, "user_username_ASCII");
          final int _cursorIndexOfSummaryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_summaryTitle");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_summary");
          final int _cursorIndexOfDescriptionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_descriptionTitle");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_description");
          final int _cursorIndexOfBodyImage1 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_bodyImage1");
          final int _cursorIndexOfBodyImage2 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_bodyImage2");
          final int _cursorIndexOfBodyImage3 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_bodyImage3");
          final int _cursorIndexOfWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_websiteUrl");
          final int _cursorIndexOfDisplayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_displayUrl");
          final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_type");
          final int _cursorIndexOfTypeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_typeValue");
          final int _cursorIndexOfIsFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowed");
          final int _cursorIndexOfIsFollower = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollower");
          final List<UserWithRelationQuery> _result = new ArrayList<UserWithRelationQuery>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserWithRelationQuery _item;
            final UserEntity _tmpUser;
            // The same all-NULL check as in getUsers decides whether a user object is built for
            // the row.
            if (_cursor.isNull(_cursorIndexOfId)
                && _cursor.isNull(_cursorIndexOfIsOurOwnUser)
                && _cursor.isNull(_cursorIndexOfUsername)
                && _cursor.isNull(_cursorIndexOfIdentifier)
                && _cursor.isNull(_cursorIndexOfIsVerified)
                && _cursor.isNull(_cursorIndexOfType)
                && _cursor.isNull(_cursorIndexOfCountry)
                && _cursor.isNull(_cursorIndexOfBio)
                && _cursor.isNull(_cursorIndexOfAvatarUrl)
                && _cursor.isNull(_cursorIndexOfBackgroundUrl)
                && _cursor.isNull(_cursorIndexOfFavoritesCounter)
                && _cursor.isNull(_cursorIndexOfFriendsCounter)
                && _cursor.isNull(_cursorIndexOfMutualCounter)
                && _cursor.isNull(_cursorIndexOfFollowersCounter)
                && _cursor.isNull(_cursorIndexOfFollowingCounter)
                && _cursor.isNull(_cursorIndexOfUsernameAscii)
                && _cursor.isNull(_cursorIndexOfSummaryTitle)
                && _cursor.isNull(_cursorIndexOfSummary)
                && _cursor.isNull(_cursorIndexOfDescriptionTitle)
                && _cursor.isNull(_cursorIndexOfDescription)
                && _cursor.isNull(_cursorIndexOfBodyImage1)
                && _cursor.isNull(_cursorIndexOfBodyImage2)
                && _cursor.isNull(_cursorIndexOfBodyImage3)
                && _cursor.isNull(_cursorIndexOfWebsiteUrl)
                && _cursor.isNull(_cursorIndexOfDisplayUrl)
                && _cursor.isNull(_cursorIndexOfType_1)
                && _cursor.isNull(_cursorIndexOfTypeValue)) {
              _tmpUser = null;
            } else {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final boolean _tmpIsOurOwnUser;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsOurOwnUser);
              _tmpIsOurOwnUser = _tmp_1 != 0;
              final String _tmpUsername;
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
              final String _tmpIdentifier;
              _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
              final boolean _tmpIsVerified;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsVerified);
              _tmpIsVerified = _tmp_2 != 0;
              final UserTypeInfo _tmpType;
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfType);
              _tmpType = RoomTypeConverters.INSTANCE.fromTagToUserTypeEntity(_tmp_3);
              final String _tmpCountry;
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
              final String _tmpBio;
              _tmpBio = _cursor.getString(_cursorIndexOfBio);
              final String _tmpAvatarUrl;
              _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
              final String _tmpBackgroundUrl;
              _tmpBackgroundUrl = _cursor.getString(_cursorIndexOfBackgroundUrl);
              final int _tmpFavoritesCounter;
              _tmpFavoritesCounter = _cursor.getInt(_cursorIndexOfFavoritesCounter);
              final int _tmpFriendsCounter;
              _tmpFriendsCounter = _cursor.getInt(_cursorIndexOfFriendsCounter);
              final int _tmpMutualCounter;
              _tmpMutualCounter = _cursor.getInt(_cursorIndexOfMutualCounter);
              final int _tmpFollowersCounter;
              _tmpFollowersCounter = _cursor.getInt(_cursorIndexOfFollowersCounter);
              final int _tmpFollowingCounter;
              _tmpFollowingCounter = _cursor.getInt(_cursorIndexOfFollowingCounter);
              final String _tmpUsernameAscii;
              _tmpUsernameAscii = _cursor.getString(_cursorIndexOfUsernameAscii);
              final PartnerDataInfo _tmpPartnerData;
              // Partner data is null only when every one of its eleven columns is NULL.
              if (_cursor.isNull(_cursorIndexOfSummaryTitle)
                  && _cursor.isNull(_cursorIndexOfSummary)
                  && _cursor.isNull(_cursorIndexOfDescriptionTitle)
                  && _cursor.isNull(_cursorIndexOfDescription)
                  && _cursor.isNull(_cursorIndexOfBodyImage1)
                  && _cursor.isNull(_cursorIndexOfBodyImage2)
                  && _cursor.isNull(_cursorIndexOfBodyImage3)
                  && _cursor.isNull(_cursorIndexOfWebsiteUrl)
                  && _cursor.isNull(_cursorIndexOfDisplayUrl)
                  && _cursor.isNull(_cursorIndexOfType_1)
                  && _cursor.isNull(_cursorIndexOfTypeValue)) {
                _tmpPartnerData = null;
              } else {
                final String _tmpSummaryTitle;
                _tmpSummaryTitle = _cursor.getString(_cursorIndexOfSummaryTitle);
                final String _tmpSummary;
                _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
                final String _tmpDescriptionTitle;
                _tmpDescriptionTitle = _cursor.getString(_cursorIndexOfDescriptionTitle);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final String _tmpBodyImage1;
                _tmpBodyImage1 = _cursor.getString(_cursorIndexOfBodyImage1);
                final String _tmpBodyImage2;
                _tmpBodyImage2 = _cursor.getString(_cursorIndexOfBodyImage2);
                final String _tmpBodyImage3;
                _tmpBodyImage3 = _cursor.getString(_cursorIndexOfBodyImage3);
                final String _tmpWebsiteUrl;
                _tmpWebsiteUrl = _cursor.getString(_cursorIndexOfWebsiteUrl);
                final String _tmpDisplayUrl;
                _tmpDisplayUrl = _cursor.getString(_cursorIndexOfDisplayUrl);
                final String _tmpType_1;
                _tmpType_1 = _cursor.getString(_cursorIndexOfType_1);
                final PartnerTypeInfo _tmpTypeValue;
                final String _tmp_4;
                _tmp_4 = _cursor.getString(_cursorIndexOfTypeValue);
                _tmpTypeValue = RoomTypeConverters.INSTANCE.fromTagToPartnerTypeInfo(_tmp_4);
                _tmpPartnerData = new PartnerDataInfo(_tmpSummaryTitle,_tmpSummary,_tmpDescriptionTitle,_tmpDescription,_tmpBodyImage1,_tmpBodyImage2,_tmpBodyImage3,_tmpWebsiteUrl,_tmpDisplayUrl,_tmpType_1,_tmpTypeValue);
              }
              _tmpUser = new UserEntity(_tmpId,_tmpIsOurOwnUser,_tmpUsername,_tmpIdentifier,_tmpIsVerified,_tmpType,_tmpCountry,_tmpBio,_tmpAvatarUrl,_tmpBackgroundUrl,_tmpPartnerData,_tmpFavoritesCounter,_tmpFriendsCounter,_tmpMutualCounter,_tmpFollowersCounter,_tmpFollowingCounter,_tmpUsernameAscii);
            }
            final UserRelationEntity _tmpRelation;
            // The relation entity is built unless all four relation columns are NULL.
            if (_cursor.isNull(_cursorIndexOfUserId)
                && _cursor.isNull(_cursorIndexOfRelation)
                && _cursor.isNull(_cursorIndexOfSortCol)
                && _cursor.isNull(_cursorIndexOfLastUpdated)) {
              _tmpRelation = null;
            } else {
              final long _tmpUserId;
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
              final UserRelationInfo _tmpRelation_1;
              final String _tmp_5;
              _tmp_5 = _cursor.getString(_cursorIndexOfRelation);
              _tmpRelation_1 = RoomTypeConverters.INSTANCE.fromTagToUserRelationInfo(_tmp_5);
              final Long _tmpSortCol;
              if (_cursor.isNull(_cursorIndexOfSortCol)) {
                _tmpSortCol = null;
              } else {
                _tmpSortCol = _cursor.getLong(_cursorIndexOfSortCol);
              }
              final long _tmpLastUpdated;
              _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
              _tmpRelation = new UserRelationEntity(_tmpUserId,_tmpRelation_1,_tmpSortCol,_tmpLastUpdated);
            }
            final boolean _tmpIsFollowed;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsFollowed);
            _tmpIsFollowed = _tmp_6 != 0;
            final boolean _tmpIsFollower;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsFollower);
            _tmpIsFollower = _tmp_7 != 0;
            _item = new UserWithRelationQuery(_tmpUser,_tmpRelation,_tmpIsFollowed,_tmpIsFollower);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The five-argument query holder is released only when the callable is finalized, because
      // every emission reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observes how many rows carry the given relation tag. COUNT(*) always returns exactly one row,
   * so an unmatched tag, including a NULL tag, gives 0.
   */
  @Override
  public LiveData<Integer> getCount(final UserRelationInfo relation) {
    final String _sql = "\n"
            + "        SELECT COUNT(*)\n"
            + "        FROM userrelationentity\n"
            + "        WHERE userrelation_relation = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    String _tmp = RoomTypeConverters.INSTANCE.fromUserRelationInfoToTag(relation);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"userrelationentity"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // The count is the only column, so it is read at index 0.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Flow form of getCount. It emits a new count each time userrelationentity changes while the
   * flow is collected.
   */
  @Override
  public Flow<Integer> getCountFlow(final UserRelationInfo relation) {
    final String _sql = "\n"
            + "        SELECT COUNT(*)\n"
            + "        FROM userrelationentity\n"
            + "        WHERE userrelation_relation = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    String _tmp = RoomTypeConverters.INSTANCE.fromUserRelationInfoToTag(relation);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[]{"userrelationentity"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp_1;
            if (_cursor.isNull(0)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(0);
            }
            _result = _tmp_1;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Deletes the rows of every listed user id in one statement. The IN list is built on each call
   * with one placeholder per element, so the SQL text depends on the list size: for three ids it
   * ends in IN (?,?,?). Because the text changes, the statement is compiled here rather than kept
   * in a shared field.
   */
  @Override
  public void removeByUserId(final List<Long> userIds) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM userrelationentity WHERE userrelation_userId IN (");
    final int _inputSize = userIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Ids are bound in iteration order starting at slot 1. A null element binds NULL, which
    // matches no row because NULL never equals a value in SQL.
    for (Long _item : userIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The transaction begins only after compiling and binding. If the delete throws,
    // endTransaction rolls back every row it removed.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Suspending list delete. The placeholder string is built and the statement compiled inside the
   * callable, so the whole call runs on the thread that execute chooses.
   */
  @Override
  public Object removeByUserIdSus(final List<Long> userIds, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM userrelationentity WHERE userrelation_userId IN (");
        final int _inputSize = userIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Same binding as the blocking form: one slot per element in iteration order, with NULL
        // for null elements.
        for (Long _item : userIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Reports that no type converters need to be supplied to this DAO from outside.
   * RoomTypeConverters is reached through its INSTANCE field instead.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
