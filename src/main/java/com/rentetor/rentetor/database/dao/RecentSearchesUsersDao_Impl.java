/*
 * Stores a list of recently searched users as rows of user id plus timestamp, and reads them back
 * joined with the user table, newest first, as observable LiveData. Every write goes through an
 * adapter or shared statement built once in the constructor and runs inside a database transaction
 * that commits only after the statement returns. Each blocking write except upsert and
 * replaceAllRawQuery first checks that no coroutine transaction is active, while the suspending
 * twins hand the same work to CoroutinesRoom.execute and resume the caller's continuation with the
 * result. Upsert and replace-all keep their logic in the superclass and only add the transaction
 * around it here.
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
import com.rentetor.rentetor.database.model.RecentlySearchedUserEntity;
import com.rentetor.rentetor.database.model.RecentlySearchedUserQuery;
import com.rentetor.rentetor.database.model.UserEntity;
import com.rentetor.rentetor.database.model.UserTypeInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecentSearchesUsersDao_Impl extends RecentSearchesUsersDao {
  // The one database every statement in this class runs against; it also owns the transactions and
  // the invalidation tracker that getAll relies on.
  private final RoomDatabase __db;

  // Uses INSERT OR IGNORE, so a row that would break a table constraint is skipped instead of
  // failing, and the insert methods then report -1 for it rather than throwing.
  private final EntityInsertionAdapter<RecentlySearchedUserEntity> __insertionAdapterOfRecentlySearchedUserEntity;

  // Deletes by user id alone; the timestamp of the passed entity plays no part in choosing the
  // row.
  private final EntityDeletionOrUpdateAdapter<RecentlySearchedUserEntity> __deletionAdapterOfRecentlySearchedUserEntity;

  // Matches the row by user id and rewrites both columns; UPDATE OR ABORT makes a constraint
  // violation abort the statement and throw.
  private final EntityDeletionOrUpdateAdapter<RecentlySearchedUserEntity> __updateAdapterOfRecentlySearchedUserEntity;

  // Shared statements are compiled once and handed out through acquire and release, so each use
  // must release what it acquired.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfRemove;

  // Only the SQL text is supplied here; each adapter and shared statement compiles its query when
  // it is first acquired, not during construction.
  public RecentSearchesUsersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentlySearchedUserEntity = new EntityInsertionAdapter<RecentlySearchedUserEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, RecentlySearchedUserEntity value) {
        // Bind positions follow the column order in createQuery: 1 is the user id, 2 the
        // timestamp.
        stmt.bindLong(1, value.getUserId());
        stmt.bindLong(2, value.getTimestamp());
      }

      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `RecentlySearchedUserEntity` (`recentlysearcheduser_userId`,`recentlysearcheduser_timestamp`) VALUES (?,?)";
      }
    };
    this.__deletionAdapterOfRecentlySearchedUserEntity = new EntityDeletionOrUpdateAdapter<RecentlySearchedUserEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, RecentlySearchedUserEntity value) {
        stmt.bindLong(1, value.getUserId());
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `RecentlySearchedUserEntity` WHERE `recentlysearcheduser_userId` = ?";
      }
    };
    this.__updateAdapterOfRecentlySearchedUserEntity = new EntityDeletionOrUpdateAdapter<RecentlySearchedUserEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, RecentlySearchedUserEntity value) {
        stmt.bindLong(1, value.getUserId());
        stmt.bindLong(2, value.getTimestamp());
        // The third placeholder is the WHERE key, filled with the same user id as the first, so an
        // update rewrites a row under its own id. For example, an entity with id 7 and timestamp
        // 100 runs SET id = 7, timestamp = 100 WHERE id = 7.
        stmt.bindLong(3, value.getUserId());
      }

      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `RecentlySearchedUserEntity` SET `recentlysearcheduser_userId` = ?,`recentlysearcheduser_timestamp` = ? WHERE `recentlysearcheduser_userId` = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite matches table names without regard to case, so this lower-case name refers to the
        // same table the adapters write to.
        final String _query = "DELETE FROM recentlysearcheduserentity";
        return _query;
      }
    };
    this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM recentlysearcheduserentity WHERE recentlysearcheduser_userId = ?";
        return _query;
      }
    };
  }

  // Returns the new row id, or -1 when the ignore clause skipped the row. The assert throws if a
  // suspending transaction is open, keeping this blocking path out of coroutine transactions.
  @Override
  public long insertOrIgnore(final RecentlySearchedUserEntity recentlySearchedUser) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is never reached and endTransaction in
    // finally rolls the work back.
    __db.beginTransaction();
    try {
      final long _result =
          __insertionAdapterOfRecentlySearchedUserEntity.insertAndReturnId(recentlySearchedUser);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Passing true makes CoroutinesRoom.execute run the callable on the transaction executor. The
  // method returns either the result or a suspension marker, and the continuation later receives
  // the row id.
  @Override
  public Object insertOrIgnoreSus(final RecentlySearchedUserEntity recentlySearchedUser,
      Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final long _result =
              __insertionAdapterOfRecentlySearchedUserEntity.insertAndReturnId(recentlySearchedUser);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Ids come back in input order with -1 for each skipped element; because one transaction covers
  // the whole list, an exception part way through undoes the earlier inserts.
  @Override
  public List<Long> insertOrIgnore(final List<RecentlySearchedUserEntity> recentlySearchedUsers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result =
          __insertionAdapterOfRecentlySearchedUserEntity.insertAndReturnIdsList(recentlySearchedUsers);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same as the blocking list insert, but suspends the caller until the ids are ready.
  @Override
  public Object insertOrIgnoreSus(final List<RecentlySearchedUserEntity> recentlySearchedUsers,
      Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result =
              __insertionAdapterOfRecentlySearchedUserEntity.insertAndReturnIdsList(recentlySearchedUsers);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // handleMultiple binds each entity's user id and runs the delete once per element. Elements
  // whose id has no row change nothing, and an empty list still opens and commits an empty
  // transaction.
  @Override
  public void delete(final List<RecentlySearchedUserEntity> models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRecentlySearchedUserEntity.handleMultiple(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The callable has to return a value, so Unit.INSTANCE stands for the void result that the
  // continuation receives.
  @Override
  public Object deleteSus(final List<RecentlySearchedUserEntity> models,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfRecentlySearchedUserEntity.handleMultiple(models);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes the single row whose user id matches the entity; no matching row means no change and
  // no error.
  @Override
  public void delete(final RecentlySearchedUserEntity model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRecentlySearchedUserEntity.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteSus(final RecentlySearchedUserEntity model, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfRecentlySearchedUserEntity.handle(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // The row is found by the entity's user id; if none exists the update affects nothing and still
  // commits.
  @Override
  public void update(final RecentlySearchedUserEntity model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRecentlySearchedUserEntity.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateSus(final RecentlySearchedUserEntity model, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfRecentlySearchedUserEntity.handle(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Each entity is updated in turn within one transaction, so a failure on any element rolls back
  // the updates before it.
  @Override
  public void update(final List<RecentlySearchedUserEntity> models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRecentlySearchedUserEntity.handleMultiple(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateSus(final List<RecentlySearchedUserEntity> models,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfRecentlySearchedUserEntity.handleMultiple(models);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Unlike the other blocking writes there is no assert here; the transaction wraps whatever steps
  // the superclass's upsert performs so they commit or roll back together.
  @Override
  public void upsert(final RecentlySearchedUserEntity model) {
    __db.beginTransaction();
    try {
      super.upsert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // withTransaction runs the superclass's suspending upsert inside a coroutine transaction and
  // hands it the transaction's continuation. The qualified super call is needed because a plain
  // upsertSus call from inside this anonymous class would re-enter this override and recurse.
  @Override
  public Object upsertSus(final RecentlySearchedUserEntity model,
      Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> transactionContinuation) {
        return RecentSearchesUsersDao_Impl.super.upsertSus(model, transactionContinuation);
      }
    }, continuation);
  }

  @Override
  public void upsert(final List<RecentlySearchedUserEntity> models) {
    __db.beginTransaction();
    try {
      super.upsert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // List form of the suspending upsert, with the same qualified super call for the same reason.
  @Override
  public Object upsertSus(final List<RecentlySearchedUserEntity> models,
      Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> transactionContinuation) {
        return RecentSearchesUsersDao_Impl.super.upsertSus(models, transactionContinuation);
      }
    }, continuation);
  }

  // Gives the superclass's replace logic, which takes a table, a column, the ids to delete and the
  // new objects, a single transaction so it commits or fails as a whole.
  @Override
  protected void replaceAllRawQuery(final String table, final String deleteByColumn,
      final List<?> deleteIds, final List<RecentlySearchedUserEntity> objList) {
    __db.beginTransaction();
    try {
      super.replaceAllRawQuery(table, deleteByColumn, deleteIds, objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected Object replaceAllRawQuerySus(final String table, final String deleteByColumn,
      final List<?> deleteIds, final List<RecentlySearchedUserEntity> objList,
      Continuation<? super Unit> continuation) {
    // Coroutine form: the superclass's suspending replace runs inside withTransaction, reached
    // through the qualified super call so it does not re-enter this override.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> transactionContinuation) {
        return RecentSearchesUsersDao_Impl.super.replaceAllRawQuerySus(table, deleteByColumn, deleteIds, objList, transactionContinuation);
      }
    }, continuation);
  }

  // The statement is acquired before the transaction opens and released in finally after it ends,
  // so it goes back to the pool even when the delete throws. The row count returned by
  // executeUpdateDelete is discarded.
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

  // The id is bound to the single placeholder before the transaction starts; an id with no row
  // deletes nothing.
  @Override
  public void remove(final long userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemove.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemove.release(_stmt);
    }
  }

  // Returns LiveData that re-runs the query whenever either the recent-search table or the user
  // table is invalidated. Because of the inner join, a recent entry whose user id has no matching
  // user row is left out, and rows come back with the largest timestamp first.
  @Override
  public LiveData<List<RecentlySearchedUserQuery>> getAll() {
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM recentlysearcheduserentity\n"
            + "        INNER JOIN userentity ON recentlysearcheduserentity.recentlysearcheduser_userId = userentity.user_id\n"
            + "        ORDER BY recentlysearcheduser_timestamp DESC\n"
            + "    ";
    // A pooled query with zero bind arguments; it is kept for the life of the LiveData because the
    // callable can run many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"recentlysearcheduserentity",
        "userentity"}, false, new Callable<List<RecentlySearchedUserQuery>>() {
      @Override
      public List<RecentlySearchedUserQuery> call() throws Exception {
        // Each run opens a fresh cursor with no cancellation signal, and the finally block closes
        // it even when reading a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are resolved by name once per run and throw if a column is absent. The
          // two tables use different column prefixes, so SELECT * over the join yields no clashing
          // names.
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "recentlysearcheduser_timestamp");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfIsOurOwnUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user_isOurOwnUser");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_username");
          final int _cursorIndexOfUserIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "user_identifier");
          final int _cursorIndexOfUserIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "user_isVerified");
          final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
          final int _cursorIndexOfUserCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "user_country");
          final int _cursorIndexOfUserBio = CursorUtil.getColumnIndexOrThrow(_cursor, "user_bio");
          final int _cursorIndexOfUserAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "user_avatarUrl");
          final int _cursorIndexOfUserBackgroundUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "user_backgroundUrl");
          final int _cursorIndexOfUserFavoritesCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "user_favoritesCounter");
          final int _cursorIndexOfUserFriendsCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "user_friendsCounter");
          final int _cursorIndexOfUserMutualCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "user_mutualCounter");
          final int _cursorIndexOfUserFollowersCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "user_followersCounter");
          final int _cursorIndexOfUserFollowingCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "user_followingCounter");
          final int _cursorIndexOfUserUsernameASCII = CursorUtil.getColumnIndexOrThrow(_cursor, "user_username_ASCII");
          final int _cursorIndexOfSummaryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_summaryTitle");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_summary");
          final int _cursorIndexOfDescriptionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_descriptionTitle");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_description");
          final int _cursorIndexOfBodyImage1 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_bodyImage1");
          final int _cursorIndexOfBodyImage2 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_bodyImage2");
          final int _cursorIndexOfBodyImage3 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_bodyImage3");
          final int _cursorIndexOfWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_websiteUrl");
          final int _cursorIndexOfDisplayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_displayUrl");
          final int _cursorIndexOfPartnerType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_type");
          final int _cursorIndexOfPartnerTypeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_typeValue");
          // The list is sized from the row count so the loop's additions need no growth.
          final List<RecentlySearchedUserQuery> _result = new ArrayList<RecentlySearchedUserQuery>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RecentlySearchedUserQuery _item;
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final UserEntity _tmpUserEntity;
            // The user is null only when every user column is null. Under the inner join's
            // equality test user_id can never be NULL in a result row, so this branch does not
            // occur with the query above.
            if (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfIsOurOwnUser) && _cursor.isNull(_cursorIndexOfUserName) && _cursor.isNull(_cursorIndexOfUserIdentifier) && _cursor.isNull(_cursorIndexOfUserIsVerified) && _cursor.isNull(_cursorIndexOfUserType) && _cursor.isNull(_cursorIndexOfUserCountry) && _cursor.isNull(_cursorIndexOfUserBio) && _cursor.isNull(_cursorIndexOfUserAvatarUrl) && _cursor.isNull(_cursorIndexOfUserBackgroundUrl) && _cursor.isNull(_cursorIndexOfUserFavoritesCounter) && _cursor.isNull(_cursorIndexOfUserFriendsCounter) && _cursor.isNull(_cursorIndexOfUserMutualCounter) && _cursor.isNull(_cursorIndexOfUserFollowersCounter) && _cursor.isNull(_cursorIndexOfUserFollowingCounter) && _cursor.isNull(_cursorIndexOfUserUsernameASCII) && _cursor.isNull(_cursorIndexOfSummaryTitle) && _cursor.isNull(_cursorIndexOfSummary) && _cursor.isNull(_cursorIndexOfDescriptionTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBodyImage1) && _cursor.isNull(_cursorIndexOfBodyImage2) && _cursor.isNull(_cursorIndexOfBodyImage3) && _cursor.isNull(_cursorIndexOfWebsiteUrl) && _cursor.isNull(_cursorIndexOfDisplayUrl) && _cursor.isNull(_cursorIndexOfPartnerType) && _cursor.isNull(_cursorIndexOfPartnerTypeValue)) {
              _tmpUserEntity = null;
            } else {
              final long _tmpUserId;
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
              final boolean _tmpIsOurOwnUser;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsOurOwnUser);
              // Booleans are stored as integers: any non-zero value reads as true, for example 1
              // gives true and 0 gives false.
              _tmpIsOurOwnUser = _tmp != 0;
              final String _tmpUserName;
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
              final String _tmpUserIdentifier;
              _tmpUserIdentifier = _cursor.getString(_cursorIndexOfUserIdentifier);
              final boolean _tmpUserIsVerified;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfUserIsVerified);
              _tmpUserIsVerified = _tmp_1 != 0;
              final UserTypeInfo _tmpUserType;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfUserType);
              // The stored tag string is turned into a UserTypeInfo by the shared converter; the
              // same converter style is used for the partner type below.
              _tmpUserType = RoomTypeConverters.fromTagToUserTypeEntity(_tmp_2);
              final String _tmpUserCountry;
              _tmpUserCountry = _cursor.getString(_cursorIndexOfUserCountry);
              final String _tmpUserBio;
              _tmpUserBio = _cursor.getString(_cursorIndexOfUserBio);
              final String _tmpUserAvatarUrl;
              _tmpUserAvatarUrl = _cursor.getString(_cursorIndexOfUserAvatarUrl);
              final String _tmpUserBackgroundUrl;
              _tmpUserBackgroundUrl = _cursor.getString(_cursorIndexOfUserBackgroundUrl);
              final int _tmpUserFavoritesCounter;
              _tmpUserFavoritesCounter = _cursor.getInt(_cursorIndexOfUserFavoritesCounter);
              final int _tmpUserFriendsCounter;
              _tmpUserFriendsCounter = _cursor.getInt(_cursorIndexOfUserFriendsCounter);
              final int _tmpUserMutualCounter;
              _tmpUserMutualCounter = _cursor.getInt(_cursorIndexOfUserMutualCounter);
              final int _tmpUserFollowersCounter;
              _tmpUserFollowersCounter = _cursor.getInt(_cursorIndexOfUserFollowersCounter);
              final int _tmpUserFollowingCounter;
              _tmpUserFollowingCounter = _cursor.getInt(_cursorIndexOfUserFollowingCounter);
              final String _tmpUserUsernameASCII;
              _tmpUserUsernameASCII = _cursor.getString(_cursorIndexOfUserUsernameASCII);
              final PartnerDataInfo _tmpPartnerData;
              // Partner data is null only when all eleven partner columns are null; a single
              // non-null column builds the object with the remaining fields left null.
              if (_cursor.isNull(_cursorIndexOfSummaryTitle) && _cursor.isNull(_cursorIndexOfSummary) && _cursor.isNull(_cursorIndexOfDescriptionTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBodyImage1) && _cursor.isNull(_cursorIndexOfBodyImage2) && _cursor.isNull(_cursorIndexOfBodyImage3) && _cursor.isNull(_cursorIndexOfWebsiteUrl) && _cursor.isNull(_cursorIndexOfDisplayUrl) && _cursor.isNull(_cursorIndexOfPartnerType) && _cursor.isNull(_cursorIndexOfPartnerTypeValue)) {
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
                final String _tmpPartnerType;
                _tmpPartnerType = _cursor.getString(_cursorIndexOfPartnerType);
                final PartnerTypeInfo _tmpPartnerTypeValue;
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfPartnerTypeValue);
                _tmpPartnerTypeValue = RoomTypeConverters.fromTagToPartnerTypeInfo(_tmp_3);
                _tmpPartnerData = new PartnerDataInfo(_tmpSummaryTitle,_tmpSummary,_tmpDescriptionTitle,_tmpDescription,_tmpBodyImage1,_tmpBodyImage2,_tmpBodyImage3,_tmpWebsiteUrl,_tmpDisplayUrl,_tmpPartnerType,_tmpPartnerTypeValue);
              }
              // Arguments follow the UserEntity constructor order, which places partner data
              // between the background url and the counters rather than in the order the columns
              // were read.
              _tmpUserEntity = new UserEntity(_tmpUserId,_tmpIsOurOwnUser,_tmpUserName,_tmpUserIdentifier,_tmpUserIsVerified,_tmpUserType,_tmpUserCountry,_tmpUserBio,_tmpUserAvatarUrl,_tmpUserBackgroundUrl,_tmpPartnerData,_tmpUserFavoritesCounter,_tmpUserFriendsCounter,_tmpUserMutualCounter,_tmpUserFollowersCounter,_tmpUserFollowingCounter,_tmpUserUsernameASCII);
            }
            // Each row pairs the joined user with that row's search timestamp.
            _item = new RecentlySearchedUserQuery(_tmpUserEntity,_tmpTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is garbage-collected, because the
      // LiveData may re-run it at any time until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs a caller-built query and reads the first column of the first row as an int. An empty
  // result gives 0; the value comes from the query's own result row, not from a count of changed
  // rows.
  @Override
  protected int deleteAllRawQuery(final SupportSQLiteQuery _internalQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      final int _result;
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

  // Passing false runs the query without a transaction, and the cancellation signal lets coroutine
  // cancellation stop it. Here an empty result or a NULL first column gives null, whereas the
  // blocking version gives 0.
  @Override
  protected Object deleteAllRawQuerySus(final SupportSQLiteQuery _internalQuery,
      Continuation<? super Integer> continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, _cancellationSignal);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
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
    }, continuation);
  }

  // The converter methods are called statically, so no converter instances have to be supplied and
  // the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
