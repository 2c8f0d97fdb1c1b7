/*
 * Keeps a one-column table of user ids in a Room database and reads back, for each id, the
 * matching row of userentity as a UserEntity. Every write runs inside a database transaction.
 * Plain methods block the calling thread, and each method taking a Continuation does the same work
 * through CoroutinesRoom.execute or RoomDatabaseKt.withTransaction. Inserts, deletes and updates
 * use adapters built once in the constructor, and clearing the table reuses one shared DELETE
 * statement. The upsert and replace methods add no SQL of their own; they wrap the superclass
 * logic in a transaction. Reads join the id table to userentity and rebuild each UserEntity column
 * by column, as LiveData or as a Flow that re-runs when either table changes.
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
import com.rentetor.rentetor.database.model.MatchedFacebookFriendsEntity;
import com.rentetor.rentetor.database.model.PartnerDataInfo;
import com.rentetor.rentetor.database.model.PartnerTypeInfo;
import com.rentetor.rentetor.database.model.UserEntity;
import com.rentetor.rentetor.database.model.UserTypeInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Concrete implementation of MatchedFacebookFriendsDao; every field is final and set once in the
 * constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MatchedFacebookFriendsDao_Impl extends MatchedFacebookFriendsDao {
  // The database every statement, transaction and invalidation observer in this class runs
  // against.
  private final RoomDatabase __db;

  // Compiled INSERT OR IGNORE reused by both insert overloads and their coroutine forms.
  private final EntityInsertionAdapter<MatchedFacebookFriendsEntity> __insertionAdapterOfMatchedFacebookFriendsEntity;

  // Compiled DELETE by user id, shared by the single and list deletes.
  private final EntityDeletionOrUpdateAdapter<MatchedFacebookFriendsEntity> __deletionAdapterOfMatchedFacebookFriendsEntity;

  // Compiled UPDATE OR ABORT, shared by the single and list updates.
  private final EntityDeletionOrUpdateAdapter<MatchedFacebookFriendsEntity> __updateAdapterOfMatchedFacebookFriendsEntity;

  // One reusable statement that empties the table for removeAll and removeAllSus.
  private final SharedSQLiteStatement __preparedStmtOfRemoveAll;

  // Builds the three adapters and the shared statement against the given database, so later calls
  // only bind values. Each SQL text comes from its createQuery when the statement is compiled.
  public MatchedFacebookFriendsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMatchedFacebookFriendsEntity = new EntityInsertionAdapter<MatchedFacebookFriendsEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes SQLite skip a row whose id already exists instead of failing. Inserting
        // the same user id twice therefore leaves one row, and the skipped insert reports -1
        // instead of a row id.
        return "INSERT OR IGNORE INTO `MatchedFacebookFriendsEntity` (`matchedfacebookfriends_userId`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement,
          MatchedFacebookFriendsEntity value) {
        // The user id is the entity's only column and fills the single placeholder as a long.
        statement.bindLong(1, value.getUserId());
      }
    };
    this.__deletionAdapterOfMatchedFacebookFriendsEntity = new EntityDeletionOrUpdateAdapter<MatchedFacebookFriendsEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by user id alone, so any entity carrying that id removes the row.
        return "DELETE FROM `MatchedFacebookFriendsEntity` WHERE `matchedfacebookfriends_userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement,
          MatchedFacebookFriendsEntity value) {
        statement.bindLong(1, value.getUserId());
      }
    };
    this.__updateAdapterOfMatchedFacebookFriendsEntity = new EntityDeletionOrUpdateAdapter<MatchedFacebookFriendsEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT turns a constraint failure into a thrown exception. That exception ends the
        // surrounding transaction before it is marked successful, so the transaction rolls back.
        return "UPDATE OR ABORT `MatchedFacebookFriendsEntity` SET `matchedfacebookfriends_userId` = ? WHERE `matchedfacebookfriends_userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement,
          MatchedFacebookFriendsEntity value) {
        // The entity has no other column, so the same id fills both SET and WHERE. Only a row that
        // already holds that id is matched, and it keeps the same id.
        statement.bindLong(1, value.getUserId());
        statement.bindLong(2, value.getUserId());
      }
    };
    // Only one compiled copy is handed out at a time, so each acquire must be paired with a
    // release.
    this.__preparedStmtOfRemoveAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM matchedfacebookfriendsentity";
        return _query;
      }
    };
  }

  // Blocking insert of one entity. It returns the new row id, or -1 when the id was already stored
  // and the row was ignored.
  @Override
  public long insertOrIgnore(final MatchedFacebookFriendsEntity obj) {
    // Throws when called from within a transaction opened by a coroutine, so blocking calls are
    // not mixed into a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The transaction commits only if setTransactionSuccessful is reached. If the insert throws,
    // that call is skipped and endTransaction in finally rolls the work back.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfMatchedFacebookFriendsEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Coroutine form of the single insert, with the same SQL and result. The true argument asks
  // CoroutinesRoom.execute to run the callable in transaction mode, and the coroutine resumes with
  // the id.
  @Override
  public Object insertOrIgnoreSus(final MatchedFacebookFriendsEntity obj,
      Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The callable opens its own transaction, so the blocking version's commit and rollback
        // rule applies unchanged.
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfMatchedFacebookFriendsEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Inserts every entity in one transaction and returns one id per element, in input order. An
  // empty list issues no insert and yields an empty list.
  @Override
  public List<java.lang.Long> insertOrIgnore(final List<MatchedFacebookFriendsEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Any element that throws rolls back the rows inserted before it. Duplicates are not errors:
      // for ids [5, 5, 7] on an empty table, 5 and 7 are stored and the second 5 reports -1.
      List<java.lang.Long> _result = __insertionAdapterOfMatchedFacebookFriendsEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Coroutine form of the list insert, with the same all-or-nothing transaction.
  @Override
  public Object insertOrIgnoreSus(final List<MatchedFacebookFriendsEntity> obj,
      Continuation<? super List<java.lang.Long>> continuation) {
    // The true flag runs the callable in transaction mode; the list of ids becomes the coroutine's
    // result.
    return CoroutinesRoom.execute(__db, true, new Callable<List<java.lang.Long>>() {
      @Override
      public List<java.lang.Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<java.lang.Long> _result = __insertionAdapterOfMatchedFacebookFriendsEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes each entity's row by user id in one transaction. An id that is not stored is passed
  // over without error.
  @Override
  public void delete(final List<MatchedFacebookFriendsEntity> objList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the one compiled DELETE for each element in turn.
      __deletionAdapterOfMatchedFacebookFriendsEntity.handleMultiple(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Coroutine form of the list delete; it resumes with Unit once the transaction has ended.
  @Override
  public Object deleteSus(final List<MatchedFacebookFriendsEntity> objList,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfMatchedFacebookFriendsEntity.handleMultiple(objList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Removes the single row holding this entity's user id, if there is one.
  @Override
  public void delete(final MatchedFacebookFriendsEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMatchedFacebookFriendsEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Coroutine form of the single delete, run with the in-transaction flag set.
  @Override
  public Object deleteSus(final MatchedFacebookFriendsEntity obj,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfMatchedFacebookFriendsEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Rewrites the row holding this entity's id. When no row matches, nothing changes and no error
  // is raised.
  @Override
  public void update(final MatchedFacebookFriendsEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE once. Its affected-row count is discarded here because the method
      // returns void.
      __updateAdapterOfMatchedFacebookFriendsEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Coroutine form of the single update; an abort inside the callable propagates to the caller's
  // coroutine.
  @Override
  public Object updateSus(final MatchedFacebookFriendsEntity obj,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfMatchedFacebookFriendsEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Updates every entity in one transaction. An abort on any element rolls back the updates before
  // it.
  @Override
  public void update(final List<MatchedFacebookFriendsEntity> objList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMatchedFacebookFriendsEntity.handleMultiple(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Coroutine form of the list update, with the same all-or-nothing behavior.
  @Override
  public Object updateSus(final List<MatchedFacebookFriendsEntity> objList,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfMatchedFacebookFriendsEntity.handleMultiple(objList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Runs the superclass upsert inside one transaction, so all the statements it issues commit
  // together or not at all. Unlike the adapter-based writes, it does not call
  // assertNotSuspendingTransaction.
  @Override
  public void upsert(final MatchedFacebookFriendsEntity obj) {
    __db.beginTransaction();
    try {
      // Any exception from the superclass call skips setTransactionSuccessful, so its partial work
      // is rolled back.
      super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // withTransaction opens a transaction and calls the superclass upsertSus with the continuation
  // that withTransaction supplies. It commits when that call completes without throwing.
  @Override
  public Object upsertSus(final MatchedFacebookFriendsEntity obj,
      Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return MatchedFacebookFriendsDao_Impl.super.upsertSus(obj, __cont);
    }, continuation);
  }

  // List form of upsert with the same transaction wrapping around the superclass logic.
  @Override
  public void upsert(final List<MatchedFacebookFriendsEntity> objList) {
    __db.beginTransaction();
    try {
      super.upsert(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending list form; the lambda forwards to the superclass inside withTransaction.
  @Override
  public Object upsertSus(final List<MatchedFacebookFriendsEntity> objList,
      Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return MatchedFacebookFriendsDao_Impl.super.upsertSus(objList, __cont);
    }, continuation);
  }

  // Wraps the superclass raw-query replacement in a transaction. All four arguments are passed
  // through unchanged, so their meaning is defined by the superclass.
  @Override
  protected void replaceAllRawQuery(final String queryName, final String from,
      final List<?> keys, final List<MatchedFacebookFriendsEntity> objList) {
    __db.beginTransaction();
    try {
      super.replaceAllRawQuery(queryName, from, keys, objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending form of the raw-query replacement, run inside withTransaction.
  @Override
  protected Object replaceAllRawQuerySus(final String queryName, final String from,
      final List<?> keys, final List<MatchedFacebookFriendsEntity> objList,
      Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return MatchedFacebookFriendsDao_Impl.super.replaceAllRawQuerySus(queryName, from, keys, objList, __cont);
    }, continuation);
  }

  // Runs the superclass replaceAll for userIds inside one transaction, so the statements it issues
  // take effect together or are all rolled back.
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

  // Suspending form of replaceAll; the superclass call runs with the continuation provided by
  // withTransaction.
  @Override
  public Object replaceAllSus(final List<Long> userIds, Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return MatchedFacebookFriendsDao_Impl.super.replaceAllSus(userIds, __cont);
    }, continuation);
  }

  // Deletes every row of the id table in a transaction. The statement targets only this table, so
  // userentity rows are left in place.
  @Override
  public void removeAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in finally after it
    // ends. It therefore returns to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAll.release(_stmt);
    }
  }

  // Coroutine form of removeAll with the same acquire, transaction and release order.
  @Override
  public Object removeAllSus(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAll.acquire();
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
    }, continuation);
  }

  // Returns LiveData listing a UserEntity for each stored id that has a userentity row. The inner
  // join drops ids with no matching user.
  @Override
  public LiveData<List<UserEntity>> getAll() {
    // SELECT * also returns the id table's own column, but the mapping below reads only the
    // user_-prefixed columns.
    final String _sql = "\n"
            + "        SELECT * FROM matchedfacebookfriendsentity\n"
            + "        INNER JOIN userentity on userentity.user_id = matchedfacebookfriendsentity.matchedfacebookfriends_userId\n"
            + "        ";
    // The query has no bind arguments. It is taken from Room's query pool and kept for the life of
    // the LiveData, so every re-run reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The invalidation tracker re-runs the callable when either named table changes while the
    // LiveData is observed. The false argument means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"matchedfacebookfriendsentity","userentity"}, false, new Callable<List<UserEntity>>() {
      @Override
      public List<UserEntity> call() throws Exception {
        // false asks for no in-memory copy of the cursor, and null means the query has no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name once per run. getColumnIndexOrThrow throws if the
          // joined result lacks any expected column.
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
          // Pre-sizing to the row count avoids growing the list while it is filled.
          final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpIsOurOwnUser;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsOurOwnUser);
            // Booleans are stored as integers, and any non-zero value reads as true: 0 gives
            // false, while 1 or 2 give true.
            _tmpIsOurOwnUser = _tmp != 0;
            final String _tmpUsername;
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            final String _tmpIdentifier;
            _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
            final boolean _tmpIsVerified;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsVerified);
            _tmpIsVerified = _tmp_1 != 0;
            final UserTypeInfo _tmpType;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfType);
            // The stored tag string is converted to UserTypeInfo by the shared RoomTypeConverters
            // object.
            _tmpType = RoomTypeConverters.INSTANCE.fromTagToUserTypeEntity(_tmp_2);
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
            final String _tmpUsernameASCII;
            _tmpUsernameASCII = _cursor.getString(_cursorIndexOfUsernameASCII);
            final PartnerDataInfo _tmpPartnerData;
            // Partner data is rebuilt only when at least one of its eleven columns is non-null. A
            // row with only the website URL set still gets a PartnerDataInfo whose other ten
            // fields are null.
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
              final String _tmpType_1;
              _tmpType_1 = _cursor.getString(_cursorIndexOfType_1);
              final PartnerTypeInfo _tmpTypeValue;
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfTypeValue);
              // The partner type tag goes through the same converter object as the user type.
              _tmpTypeValue = RoomTypeConverters.INSTANCE.fromTagToPartnerTypeInfo(_tmp_3);
              _tmpPartnerData = new PartnerDataInfo(_tmpSummaryTitle,_tmpSummary,_tmpDescriptionTitle,_tmpDescription,_tmpBodyImage1,_tmpBodyImage2,_tmpBodyImage3,_tmpWebsiteUrl,_tmpDisplayUrl,_tmpType_1,_tmpTypeValue);
            } else {
              // When all eleven partner columns are null, the field is null rather than an object
              // full of nulls.
              _tmpPartnerData = null;
            }
            // Arguments follow the constructor's order, not the lookup order above: partner data
            // comes right after the background URL and before the five counters.
            _item = new UserEntity(_tmpId,_tmpIsOurOwnUser,_tmpUsername,_tmpIdentifier,_tmpIsVerified,_tmpType,_tmpCountry,_tmpBio,_tmpAvatarUrl,_tmpBackgroundUrl,_tmpPartnerData,_tmpFavoritesCounter,_tmpFriendsCounter,_tmpMutualCounter,_tmpFollowersCounter,_tmpFollowingCounter,_tmpUsernameASCII);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a lookup or converter throws.
          _cursor.close();
        }
      }

      // Gives the pooled query back only when this callable is garbage-collected, because every
      // re-run of the LiveData still needs it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same query and row mapping as getAll, delivered as a Flow. CoroutinesRoom.createFlow runs the
  // callable when collected and again after each change to either table.
  @Override
  public Flow<List<UserEntity>> getAllFlow() {
    final String _sql = "\n"
            + "        SELECT * FROM matchedfacebookfriendsentity\n"
            + "        INNER JOIN userentity on userentity.user_id = matchedfacebookfriendsentity.matchedfacebookfriends_userId\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the read runs outside a transaction; the two names are the tables whose changes
    // trigger a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"matchedfacebookfriendsentity","userentity"}, new Callable<List<UserEntity>>() {
      @Override
      public List<UserEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpIsOurOwnUser;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsOurOwnUser);
            _tmpIsOurOwnUser = _tmp != 0;
            final String _tmpUsername;
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            final String _tmpIdentifier;
            _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
            final boolean _tmpIsVerified;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsVerified);
            _tmpIsVerified = _tmp_1 != 0;
            final UserTypeInfo _tmpType;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfType);
            _tmpType = RoomTypeConverters.INSTANCE.fromTagToUserTypeEntity(_tmp_2);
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
            final String _tmpUsernameASCII;
            _tmpUsernameASCII = _cursor.getString(_cursorIndexOfUsernameASCII);
            final PartnerDataInfo _tmpPartnerData;
            // Same rule as getAll: partner data is null only when every partner column is null.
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
              final String _tmpType_1;
              _tmpType_1 = _cursor.getString(_cursorIndexOfType_1);
              final PartnerTypeInfo _tmpTypeValue;
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfTypeValue);
              _tmpTypeValue = RoomTypeConverters.INSTANCE.fromTagToPartnerTypeInfo(_tmp_3);
              _tmpPartnerData = new PartnerDataInfo(_tmpSummaryTitle,_tmpSummary,_tmpDescriptionTitle,_tmpDescription,_tmpBodyImage1,_tmpBodyImage2,_tmpBodyImage3,_tmpWebsiteUrl,_tmpDisplayUrl,_tmpType_1,_tmpTypeValue);
            } else {
              _tmpPartnerData = null;
            }
            _item = new UserEntity(_tmpId,_tmpIsOurOwnUser,_tmpUsername,_tmpIdentifier,_tmpIsVerified,_tmpType,_tmpCountry,_tmpBio,_tmpAvatarUrl,_tmpBackgroundUrl,_tmpPartnerData,_tmpFavoritesCounter,_tmpFriendsCounter,_tmpMutualCounter,_tmpFollowersCounter,_tmpFollowingCounter,_tmpUsernameASCII);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query once the Flow's callable is unreachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs a query built by the caller and reads the first column of its first row as an int. A
  // result with no rows yields 0; a first row starting with 3 yields 3.
  @Override
  protected int deleteAllRawQuery(final SupportSQLiteQuery query) {
    // Blocking read, so it refuses to run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The caller's query is used as given; this method binds nothing itself.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // No row gives 0 here, whereas the suspending variant returns null in that case.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Suspending variant. It returns null when there is no row or when the first column is NULL, and
  // otherwise that column's int value.
  @Override
  protected Object deleteAllRawQuerySus(final SupportSQLiteQuery _internalQuery,
      Continuation<? super Integer> continuation) {
    // The signal is handed to the query below so the running query can be cancelled together with
    // the coroutine.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the query runs outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, _cancellationSignal);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // NULL is checked explicitly so that it maps to null instead of being read as a
            // number.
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

  // No converter instances have to be supplied for this DAO; the converters used above are reached
  // through RoomTypeConverters.INSTANCE.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
