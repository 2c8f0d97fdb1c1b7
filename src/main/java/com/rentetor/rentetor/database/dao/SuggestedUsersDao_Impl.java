/*
 * Stores suggested users as rows of (user id, sort position) and reads them back as full user
 * records, leaving out any user who already has a row in the relation table. Writes go through
 * insert, delete and update adapters or two reusable delete statements, each wrapped in its own
 * database transaction. Each blocking method has a suspending twin that runs the same steps
 * through CoroutinesRoom.execute or RoomDatabaseKt.withTransaction. Upsert and replace-all calls
 * hand their work to the base class and only add a transaction around it. The two read methods
 * share one join query and rebuild UserEntity objects column by column, re-running whenever any of
 * the three joined tables changes.
 */
package com.rentetor.rentetor.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rentetor.rentetor.database.mapper.RoomTypeConverters;
import com.rentetor.rentetor.database.model.PartnerDataInfo;
import com.rentetor.rentetor.database.model.PartnerTypeInfo;
import com.rentetor.rentetor.database.model.SuggestedUserEntity;
import com.rentetor.rentetor.database.model.UserEntity;
import com.rentetor.rentetor.database.model.UserTypeInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements the abstract SuggestedUsersDao against a single RoomDatabase; every adapter and
 * shared statement is built once in the constructor and reused by all later calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SuggestedUsersDao_Impl extends SuggestedUsersDao {
  // Every method routes its transactions, cursor queries and change tracking through this one
  // database instance.
  private final RoomDatabase __db;

  // Uses INSERT OR IGNORE, so inserting a user id that already has a row leaves the existing row
  // and its sort position as they are, instead of replacing them or throwing.
  private final EntityInsertionAdapter<SuggestedUserEntity> __insertionAdapterOfSuggestedUserEntity;

  // Deletes by user id alone; the sort position of the passed entity plays no part in which row is
  // removed.
  private final EntityDeletionOrUpdateAdapter<SuggestedUserEntity> __deletionAdapterOfSuggestedUserEntity;

  // Updates a row in place, matched by user id; in effect only the sort position can change,
  // because the key is written back with its own value.
  private final EntityDeletionOrUpdateAdapter<SuggestedUserEntity> __updateAdapterOfSuggestedUserEntity;

  // Reusable statement that empties the suggested-user table; it has to be taken with acquire and
  // given back with release around each use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable single-row delete whose one placeholder is filled with a user id on each call to
  // remove or removeSus.
  private final SharedSQLiteStatement __preparedStmtOfRemove;

  // Only builds the adapter and statement objects; no SQL is sent to the database until a DAO
  // method runs.
  public SuggestedUsersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSuggestedUserEntity = new EntityInsertionAdapter<SuggestedUserEntity>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the bind indexes below: index 1 is the user id and index 2 is
        // the sort position.
        return "INSERT OR IGNORE INTO `SuggestedUserEntity` (`suggesteduser_userId`,`suggesteduser_sortCol`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SuggestedUserEntity value) {
        // Statement bind indexes start at 1, not 0, matching the first question mark in the
        // INSERT.
        statement.bindLong(1, value.getUserId());
        statement.bindLong(2, value.getSortCol());
      }
    };
    this.__deletionAdapterOfSuggestedUserEntity = new EntityDeletionOrUpdateAdapter<SuggestedUserEntity>(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is filled from the entity's user id by bind below.
        return "DELETE FROM `SuggestedUserEntity` WHERE `suggesteduser_userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SuggestedUserEntity value) {
        statement.bindLong(1, value.getUserId());
      }
    };
    this.__updateAdapterOfSuggestedUserEntity = new EntityDeletionOrUpdateAdapter<SuggestedUserEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure throw, and the enclosing transaction in update or
        // updateSus then rolls back.
        return "UPDATE OR ABORT `SuggestedUserEntity` SET `suggesteduser_userId` = ?,`suggesteduser_sortCol` = ? WHERE `suggesteduser_userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SuggestedUserEntity value) {
        // For an entity with user id 7 and sort position 3 this binds (7, 3, 7), giving SET userId
        // = 7, sortCol = 3 WHERE userId = 7. If no row has id 7, nothing is changed and no error
        // is raised.
        statement.bindLong(1, value.getUserId());
        statement.bindLong(2, value.getSortCol());
        statement.bindLong(3, value.getUserId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names are case-insensitive, so this unquoted lower-case name refers to the
        // same table as the quoted SuggestedUserEntity used by the adapters.
        final String _query = "DELETE FROM suggesteduserentity";
        return _query;
      }
    };
    this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The user id is bound at index 1 in remove and removeSus before the statement is
        // executed.
        final String _query = "DELETE FROM suggesteduserentity WHERE suggesteduser_userId = ?";
        return _query;
      }
    };
  }

  // Inserts one entity inside its own transaction and returns the row id that the insertion
  // adapter reports.
  @Override
  public long insertOrIgnore(final SuggestedUserEntity sus) {
    // Refuses a blocking call made while a coroutine holds a withTransaction transaction on this
    // database, which Room reports as an error rather than letting it block.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls back before the exception propagates.
    try {
      final long _result = __insertionAdapterOfSuggestedUserEntity.insertAndReturnId(sus);
      // Marking success must come before endTransaction; without it, endTransaction would roll
      // back the insert even though no error occurred.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending form of insertOrIgnore. Passing true tells CoroutinesRoom.execute to run the
  // callable as transactional work off the caller's thread. Following the Kotlin suspend
  // convention, it returns Object, which is either the result or a suspension marker.
  @Override
  public Object insertOrIgnoreSus(final SuggestedUserEntity sus,
      Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // Same begin, mark-successful and end sequence as the blocking version, but it runs inside
        // the callable on the thread the coroutine executor picks.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfSuggestedUserEntity.insertAndReturnId(sus);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Inserts the whole list in one transaction and returns one id per entity, in the list's order.
  // An empty list commits an empty transaction and returns an empty list. An exception on any
  // element rolls back every insert in the batch.
  @Override
  public List<Long> insertOrIgnore(final List<SuggestedUserEntity> susList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfSuggestedUserEntity.insertAndReturnIdsList(susList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending form of the list insert; all elements still share one transaction, opened inside
  // the callable.
  @Override
  public Object insertOrIgnoreSus(final List<SuggestedUserEntity> susList,
      Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfSuggestedUserEntity.insertAndReturnIdsList(susList);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Runs the keyed DELETE once per entity inside one transaction. Entities whose user id has no
  // row delete nothing, and the per-row counts are discarded.
  @Override
  public void delete(final List<SuggestedUserEntity> susList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSuggestedUserEntity.handleMultiple(susList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending list delete; returns Unit.INSTANCE because the Kotlin signature returns Unit.
  @Override
  public Object deleteSus(final List<SuggestedUserEntity> susList, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfSuggestedUserEntity.handleMultiple(susList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes the single row whose user id matches this entity, despite the list-style parameter
  // name.
  @Override
  public void delete(final SuggestedUserEntity susList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSuggestedUserEntity.handle(susList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending single-entity delete using the same deletion adapter.
  @Override
  public Object deleteSus(final SuggestedUserEntity susList, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfSuggestedUserEntity.handle(susList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Updates one row in its own transaction; in effect only the sort position changes, as the
  // adapter writes the user id back unchanged.
  @Override
  public void update(final SuggestedUserEntity susList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSuggestedUserEntity.handle(susList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending single-entity update, run as transactional work via CoroutinesRoom.execute.
  @Override
  public Object updateSus(final SuggestedUserEntity susList, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfSuggestedUserEntity.handle(susList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Applies the update once per entity in one transaction. If any single update throws, the whole
  // batch is rolled back, so either all sort positions change or none do.
  @Override
  public void update(final List<SuggestedUserEntity> susList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSuggestedUserEntity.handleMultiple(susList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending list update with the same all-or-nothing transaction.
  @Override
  public Object updateSus(final List<SuggestedUserEntity> susList, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfSuggestedUserEntity.handleMultiple(susList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Wraps the base class's upsert in a transaction, so every statement it issues commits or rolls
  // back together.
  @Override
  public void upsert(final SuggestedUserEntity susList) {
    __db.beginTransaction();
    try {
      super.upsert(susList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Uses RoomDatabaseKt.withTransaction rather than CoroutinesRoom.execute because the base
  // class's upsertSus is itself suspending and must be able to suspend while the transaction stays
  // open.
  @Override
  public Object upsertSus(final SuggestedUserEntity susList, Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, (kotlin.jvm.functions.Function1)(new kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<? super kotlin.Unit>, java.lang.Object>() {
        public final java.lang.Object invoke(kotlin.coroutines.Continuation<? super kotlin.Unit> __cont) {
          // The qualified SuggestedUsersDao_Impl.super is required here: a plain super inside this
          // anonymous Function1 would refer to the anonymous class's own supertype, not to
          // SuggestedUsersDao.
          return SuggestedUsersDao_Impl.super.upsertSus(susList, __cont);
        }
      }), continuation);
  }

  // List upsert; all of the base class's work for the whole list shares one transaction.
  @Override
  public void upsert(final List<SuggestedUserEntity> susList) {
    __db.beginTransaction();
    try {
      super.upsert(susList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsertSus(final List<SuggestedUserEntity> susList, Continuation<? super Unit> continuation) {
    // Same withTransaction wrapping as the single upsertSus; the lambda's continuation is passed
    // straight to the base class.
    return RoomDatabaseKt.withTransaction(__db, (kotlin.jvm.functions.Function1)(new kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<? super kotlin.Unit>, java.lang.Object>() {
        public final java.lang.Object invoke(kotlin.coroutines.Continuation<? super kotlin.Unit> __cont) {
          return SuggestedUsersDao_Impl.super.upsertSus(susList, __cont);
        }
      }), continuation);
  }

  // Passes the table name, column name, target values and replacement objects through to the base
  // class unchanged, adding only a surrounding transaction.
  @Override
  protected void replaceAllRawQuery(final String tableName, final String column_name,
      final List<?> targetIterable, final List<SuggestedUserEntity> objList) {
    __db.beginTransaction();
    try {
      super.replaceAllRawQuery(tableName, column_name, targetIterable, objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending replace-all over a named table and column; the base class's steps run inside one
  // withTransaction block.
  @Override
  protected Object replaceAllRawQuerySus(final String tableName, final String column_name,
      final List<?> targetIterable, final List<SuggestedUserEntity> objList,
      Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, (kotlin.jvm.functions.Function1)(new kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<? super kotlin.Unit>, java.lang.Object>() {
        public final java.lang.Object invoke(kotlin.coroutines.Continuation<? super kotlin.Unit> __cont) {
          return SuggestedUsersDao_Impl.super.replaceAllRawQuerySus(tableName, column_name, targetIterable, objList, __cont);
        }
      }), continuation);
  }

  // Replaces the suggested set with the given user ids by calling the base class inside one
  // transaction, so readers observing the tables see either the old set or the new one.
  @Override
  public void replaceAll(final List<Long> userIds) {
    __db.beginTransaction();
    try {
      super.replaceAll(userIds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending form of replaceAll; the lambda forwards the transaction's continuation to the base
  // class.
  @Override
  public Object replaceAllSus(final List<Long> userIds, Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, (kotlin.jvm.functions.Function1)(new kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<? super kotlin.Unit>, java.lang.Object>() {
        public final java.lang.Object invoke(kotlin.coroutines.Continuation<? super kotlin.Unit> __cont) {
          return SuggestedUsersDao_Impl.super.replaceAllSus(userIds, __cont);
        }
      }), continuation);
  }

  // Empties the table inside a transaction; the number of deleted rows is computed by
  // executeUpdateDelete but not returned.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction opens and released only after endTransaction in the finally
    // block, so the shared statement is returned for reuse even when the delete fails.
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

  // Suspending deleteAll; the acquire and release happen on the executor thread, inside the
  // callable.
  @Override
  public Object deleteAllSus(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  // Deletes the row for one user id; an id with no row deletes nothing and raises no error.
  @Override
  public void remove(final long susListUserId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemove.acquire();
    // The bind index is 1 because the DELETE has one placeholder; the value is bound before the
    // transaction begins.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, susListUserId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemove.release(_stmt);
    }
  }

  // Suspending remove; the id is bound inside the callable so the statement is taken and filled on
  // the same thread that runs it.
  @Override
  public Object removeSus(final long susListUserId, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemove.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, susListUserId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRemove.release(_stmt);
        }
      }
    }, continuation);
  }

  // Returns LiveData holding suggested users in sort order. The INNER JOIN drops suggestions with
  // no user row, and the LEFT JOIN with IS NULL keeps only users with no relation row. Example:
  // rows (5, sort 2), (9, sort 1), (12, sort 0), (3, sort 4), where 12 has no user row and 9 has a
  // relation row, yield [5, 3].
  @Override
  public LiveData<List<UserEntity>> getAll() {
    final String _sql = "\n"
            + "        SELECT\n"
            + "            *\n"
            + "        FROM suggesteduserentity\n"
            + "        INNER JOIN userentity ON suggesteduserentity.suggesteduser_userId = userentity.user_id\n"
            + "        LEFT JOIN userrelationentity ON suggesteduserentity.suggesteduser_userId = userrelationentity.userrelation_userId\n"
            + "        WHERE userrelationentity.userrelation_userId IS NULL\n"
            + "        ORDER BY suggesteduser_sortCol ASC\n"
            + "    ";
    // The query has no parameters, hence 0 arguments; the statement stays held for the life of
    // this LiveData and is released in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watching all three tables means any write to suggestions, users or relations re-runs the
    // callable and posts a fresh list; false means the read is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"suggesteduserentity","userentity","userrelationentity"}, false, new Callable<List<UserEntity>>() {
      @Override
      public List<UserEntity> call() throws Exception {
        // The null cancellation signal means this read cannot be cancelled once it starts.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, not per row. SELECT * over the
          // join returns columns from all three tables, and a user column missing from the result
          // makes this lookup throw.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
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
          final int _cursorIndexOfUsernameASCII = CursorUtil.getColumnIndexOrThrow(_cursor, "user_username_ASCII");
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
          // Sized from the row count, so the list never has to grow while rows are added.
          final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserEntity _item;
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final boolean _tmpMIsOurOwnUser;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsOurOwnUser);
            // Booleans are stored as integers; any non-zero value reads as true.
            _tmpMIsOurOwnUser = _tmp != 0;
            final String _tmpMUsername;
            _tmpMUsername = _cursor.getString(_cursorIndexOfUsername);
            final String _tmpMIdentifier;
            _tmpMIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
            final boolean _tmpMIsVerified;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsVerified);
            _tmpMIsVerified = _tmp_1 != 0;
            final UserTypeInfo _tmpMType;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfType);
            // The user type is stored as a text tag and turned back into a UserTypeInfo by the
            // shared converter object.
            _tmpMType = RoomTypeConverters.INSTANCE.fromTagToUserTypeEntity(_tmp_2);
            final String _tmpMCountry;
            _tmpMCountry = _cursor.getString(_cursorIndexOfCountry);
            final String _tmpMBio;
            _tmpMBio = _cursor.getString(_cursorIndexOfBio);
            final String _tmpMAvatarUrl;
            _tmpMAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            final String _tmpMBackgroundUrl;
            _tmpMBackgroundUrl = _cursor.getString(_cursorIndexOfBackgroundUrl);
            final int _tmpMFavoritesCounter;
            _tmpMFavoritesCounter = _cursor.getInt(_cursorIndexOfFavoritesCounter);
            final int _tmpMFriendsCounter;
            _tmpMFriendsCounter = _cursor.getInt(_cursorIndexOfFriendsCounter);
            final int _tmpMMutualCounter;
            _tmpMMutualCounter = _cursor.getInt(_cursorIndexOfMutualCounter);
            final int _tmpMFollowersCounter;
            _tmpMFollowersCounter = _cursor.getInt(_cursorIndexOfFollowersCounter);
            final int _tmpMFollowingCounter;
            _tmpMFollowingCounter = _cursor.getInt(_cursorIndexOfFollowingCounter);
            final String _tmpMUsernameASCII;
            _tmpMUsernameASCII = _cursor.getString(_cursorIndexOfUsernameASCII);
            final PartnerDataInfo _tmpPartnerData;
            // The embedded partner data becomes null only when all eleven partner columns are
            // NULL. If even one is set, for example only the website URL, a PartnerDataInfo is
            // built with that value and nulls for the other text fields.
            if (!(_cursor.isNull(_cursorIndexOfSummaryTitle) && _cursor.isNull(_cursorIndexOfSummary) && _cursor.isNull(_cursorIndexOfDescriptionTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBodyImage1) && _cursor.isNull(_cursorIndexOfBodyImage2) && _cursor.isNull(_cursorIndexOfBodyImage3) && _cursor.isNull(_cursorIndexOfWebsiteUrl) && _cursor.isNull(_cursorIndexOfDisplayUrl) && _cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfTypeValue))) {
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
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType_1);
              final PartnerTypeInfo _tmpTypeValue;
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfTypeValue);
              // The partner type value is stored as a text tag and converted back through the same
              // converter object used for the user type.
              _tmpTypeValue = RoomTypeConverters.INSTANCE.fromTagToPartnerTypeInfo(_tmp_3);
              _tmpPartnerData = new PartnerDataInfo(_tmpSummaryTitle,_tmpSummary,_tmpDescriptionTitle,_tmpDescription,_tmpBodyImage1,_tmpBodyImage2,_tmpBodyImage3,_tmpWebsiteUrl,_tmpDisplayUrl,_tmpType,_tmpTypeValue);
            }  else  {
              _tmpPartnerData = null;
            }
            // Argument order must match the UserEntity constructor: partner data comes between the
            // background URL and the five counters.
            _item = new UserEntity(_tmpUserId,_tmpMIsOurOwnUser,_tmpMUsername,_tmpMIdentifier,_tmpMIsVerified,_tmpMType,_tmpMCountry,_tmpMBio,_tmpMAvatarUrl,_tmpMBackgroundUrl,_tmpPartnerData,_tmpMFavoritesCounter,_tmpMFriendsCounter,_tmpMMutualCounter,_tmpMFollowersCounter,_tmpMFollowingCounter,_tmpMUsernameASCII);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or a converter throws.
          _cursor.close();
        }
      }

      // Releases the held query once this callable is garbage-collected, since the LiveData may
      // re-run it many times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same query and row mapping as getAll, exposed as a Flow that emits a new list after each
  // change to the three joined tables; a change to the query or mapping must be made in both
  // methods.
  @Override
  public Flow<List<UserEntity>> getAllFlow() {
    final String _sql = "\n"
            + "        SELECT\n"
            + "            *\n"
            + "        FROM suggesteduserentity\n"
            + "        INNER JOIN userentity ON suggesteduserentity.suggesteduser_userId = userentity.user_id\n"
            + "        LEFT JOIN userrelationentity ON suggesteduserentity.suggesteduser_userId = userrelationentity.userrelation_userId\n"
            + "        WHERE userrelationentity.userrelation_userId IS NULL\n"
            + "        ORDER BY suggesteduser_sortCol ASC\n"
            + "    ";
    // Held by the Flow's callable for repeated runs and released in its finalize, as in getAll.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false marks the read as non-transactional; the callable runs again each time the
    // invalidation tracker reports a change to any listed table.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"suggesteduserentity","userentity","userrelationentity"}, new Callable<List<UserEntity>>() {
      @Override
      public List<UserEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Name-based lookups as in getAll; renaming a user column needs the same edit in both
          // read methods.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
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
          final int _cursorIndexOfUsernameASCII = CursorUtil.getColumnIndexOrThrow(_cursor, "user_username_ASCII");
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
          // Presized from the cursor's row count, as in getAll.
          final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserEntity _item;
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final boolean _tmpMIsOurOwnUser;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsOurOwnUser);
            _tmpMIsOurOwnUser = _tmp != 0;
            final String _tmpMUsername;
            _tmpMUsername = _cursor.getString(_cursorIndexOfUsername);
            final String _tmpMIdentifier;
            _tmpMIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
            final boolean _tmpMIsVerified;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsVerified);
            _tmpMIsVerified = _tmp_1 != 0;
            final UserTypeInfo _tmpMType;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfType);
            _tmpMType = RoomTypeConverters.INSTANCE.fromTagToUserTypeEntity(_tmp_2);
            final String _tmpMCountry;
            _tmpMCountry = _cursor.getString(_cursorIndexOfCountry);
            final String _tmpMBio;
            _tmpMBio = _cursor.getString(_cursorIndexOfBio);
            final String _tmpMAvatarUrl;
            _tmpMAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            final String _tmpMBackgroundUrl;
            _tmpMBackgroundUrl = _cursor.getString(_cursorIndexOfBackgroundUrl);
            final int _tmpMFavoritesCounter;
            _tmpMFavoritesCounter = _cursor.getInt(_cursorIndexOfFavoritesCounter);
            final int _tmpMFriendsCounter;
            _tmpMFriendsCounter = _cursor.getInt(_cursorIndexOfFriendsCounter);
            final int _tmpMMutualCounter;
            _tmpMMutualCounter = _cursor.getInt(_cursorIndexOfMutualCounter);
            final int _tmpMFollowersCounter;
            _tmpMFollowersCounter = _cursor.getInt(_cursorIndexOfFollowersCounter);
            final int _tmpMFollowingCounter;
            _tmpMFollowingCounter = _cursor.getInt(_cursorIndexOfFollowingCounter);
            final String _tmpMUsernameASCII;
            _tmpMUsernameASCII = _cursor.getString(_cursorIndexOfUsernameASCII);
            final PartnerDataInfo _tmpPartnerData;
            // Same all-eleven-columns-NULL rule as getAll for deciding between a PartnerDataInfo
            // and null.
            if (!(_cursor.isNull(_cursorIndexOfSummaryTitle) && _cursor.isNull(_cursorIndexOfSummary) && _cursor.isNull(_cursorIndexOfDescriptionTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBodyImage1) && _cursor.isNull(_cursorIndexOfBodyImage2) && _cursor.isNull(_cursorIndexOfBodyImage3) && _cursor.isNull(_cursorIndexOfWebsiteUrl) && _cursor.isNull(_cursorIndexOfDisplayUrl) && _cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfTypeValue))) {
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
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType_1);
              final PartnerTypeInfo _tmpTypeValue;
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfTypeValue);
              _tmpTypeValue = RoomTypeConverters.INSTANCE.fromTagToPartnerTypeInfo(_tmp_3);
              _tmpPartnerData = new PartnerDataInfo(_tmpSummaryTitle,_tmpSummary,_tmpDescriptionTitle,_tmpDescription,_tmpBodyImage1,_tmpBodyImage2,_tmpBodyImage3,_tmpWebsiteUrl,_tmpDisplayUrl,_tmpType,_tmpTypeValue);
            }  else  {
              _tmpPartnerData = null;
            }
            // Same constructor argument order as getAll; both calls must change together.
            _item = new UserEntity(_tmpUserId,_tmpMIsOurOwnUser,_tmpMUsername,_tmpMIdentifier,_tmpMIsVerified,_tmpMType,_tmpMCountry,_tmpMBio,_tmpMAvatarUrl,_tmpMBackgroundUrl,_tmpPartnerData,_tmpMFavoritesCounter,_tmpMFriendsCounter,_tmpMMutualCounter,_tmpMFollowersCounter,_tmpMFollowingCounter,_tmpMUsernameASCII);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed whether or not the mapping succeeds.
          _cursor.close();
        }
      }

      // Releases the statement when the Flow's callable is collected, mirroring getAll.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs a caller-built query and returns the integer in the first column of its first row, or 0
  // when the query returns no rows. Example: a result with one row holding 4 returns 4. No
  // transaction is opened here.
  @Override
  protected int deleteAllRawQuery(final SupportSQLiteQuery _internalQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      final int _result;
      // Only the first row is read; any further rows in the result are ignored.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Suspending twin whose empty-result handling differs: it returns null, not 0, both when there
  // is no row and when the first column is NULL.
  @Override
  protected Object deleteAllRawQuerySus(final SupportSQLiteQuery _internalQuery,
      Continuation<? super Integer> continuation) {
    // The cancellation signal lets a cancelled coroutine interrupt the running query; false marks
    // the work as a plain read, not a transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, _cancellationSignal);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // A NULL in the first column is checked explicitly, so the caller sees null rather
            // than a number.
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
    }, continuation);
  }

  // Returns an empty list because this class supplies no converter classes to Room;
  // RoomTypeConverters is reached directly through its INSTANCE singleton.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
