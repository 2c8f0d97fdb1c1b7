/*
 * Stores and reads phone-number matches that link a contact number to a user, on top of the Room
 * library's SQLite access. Writes go through three statement adapters for insert, delete and
 * update, plus one shared statement that clears the table. Each write runs inside a database
 * transaction, in a blocking form and in a suspending form that runs through CoroutinesRoom or
 * withTransaction. The upsert and replace-all methods call the superclass logic and only add the
 * transaction around it. Reads join each match to its user row and rebuild a MatchedContactQuery
 * for every row, either as LiveData or as a Flow that refreshes when either table changes.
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
import com.rentetor.rentetor.database.model.MatchedContactEntity;
import com.rentetor.rentetor.database.model.MatchedContactQuery;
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
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements the abstract MatchedContactsDao. Every member here works through the single
 * RoomDatabase passed to the constructor, and the adapters and the shared statement built there
 * are reused on every call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MatchedContactsDao_Impl extends MatchedContactsDao {
  // Shared handle for every transaction, query, statement adapter and invalidation observer in
  // this class. The blocking methods call assertNotSuspendingTransaction on it before they start.
  private final RoomDatabase __db;

  // Inserts with INSERT OR IGNORE, so a row that breaks a uniqueness constraint is skipped instead
  // of raising an error. For a skipped row the returned id is -1.
  private final EntityInsertionAdapter<MatchedContactEntity> __insertionAdapterOfMatchedContactEntity;

  // Deletes rows by matched number alone. The entity's userId plays no part in which rows are
  // removed.
  private final EntityDeletionOrUpdateAdapter<MatchedContactEntity> __deletionAdapterOfMatchedContactEntity;

  // Rewrites a row that it finds by its matched number, aborting the statement if a constraint is
  // violated.
  private final EntityDeletionOrUpdateAdapter<MatchedContactEntity> __updateAdapterOfMatchedContactEntity;

  // A statement compiled once and borrowed with acquire and returned with release, so repeated
  // clears do not re-prepare the SQL.
  private final SharedSQLiteStatement __preparedStmtOfRemoveAll;

  // Only builds the adapters and the statement here; no SQL runs until a method uses them.
  public MatchedContactsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMatchedContactEntity = new EntityInsertionAdapter<MatchedContactEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes that bind uses: 1 is the user id and 2 is
        // the matched number.
        return "INSERT OR IGNORE INTO `MatchedContactEntity` (`matchedcontact_userId`,`matchedcontact_matchedNumber`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MatchedContactEntity value) {
        // The user id is a primitive long and is always bound. The matched number may be null, so
        // it is bound as SQL NULL in that case.
        statement.bindLong(1, value.getUserId());
        if (value.getMatchedNumber() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getMatchedNumber());
        }
      }
    };
    this.__deletionAdapterOfMatchedContactEntity = new EntityDeletionOrUpdateAdapter<MatchedContactEntity>(__db) {
      @Override
      public String createQuery() {
        // A null matched number binds NULL. In SQL, "= NULL" is never true, so such an entity
        // deletes nothing.
        return "DELETE FROM `MatchedContactEntity` WHERE `matchedcontact_matchedNumber` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MatchedContactEntity value) {
        if (value.getMatchedNumber() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getMatchedNumber());
        }
      }
    };
    this.__updateAdapterOfMatchedContactEntity = new EntityDeletionOrUpdateAdapter<MatchedContactEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw. The caller's transaction then ends without
        // being marked successful, so it rolls back.
        return "UPDATE OR ABORT `MatchedContactEntity` SET `matchedcontact_userId` = ?,`matchedcontact_matchedNumber` = ? WHERE `matchedcontact_matchedNumber` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MatchedContactEntity value) {
        statement.bindLong(1, value.getUserId());
        if (value.getMatchedNumber() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getMatchedNumber());
        }
        // The WHERE value is the same matched number that is written in parameter 2. For example,
        // the entity (userId 7, "555") runs SET userId=7, number='555' WHERE number='555'. This
        // method can therefore move a number to another user but cannot change the number itself.
        if (value.getMatchedNumber() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getMatchedNumber());
        }
      }
    };
    this.__preparedStmtOfRemoveAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM matchedcontactentity";
        return _query;
      }
    };
  }

  // Blocking single insert. It returns the new rowid, or -1 when the conflict clause skipped the
  // row. The insert is committed only if it completes without throwing.
  @Override
  public long insertOrIgnore(MatchedContactEntity matchedContactFlow) {
    // Fails fast if it is called from inside a suspending transaction, where a blocking call on
    // this thread could deadlock against the transaction's own thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfMatchedContactEntity.insertAndReturnId(matchedContactFlow);
      // Marks the transaction for commit. endTransaction in finally then commits it, or rolls it
      // back if the insert threw before this line.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending single insert. Passing true to CoroutinesRoom.execute runs the callable on Room's
  // transaction executor rather than the calling thread. It returns Object because a suspend
  // function may hand back the suspension marker instead of the Long.
  @Override
  public Object insertOrIgnoreSus(final MatchedContactEntity entity,
      Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfMatchedContactEntity.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts the whole list in one transaction and returns ids in input order. For example, [A, B]
  // where A already exists gives [-1, idOfB]. If any insert throws, none of the rows are kept.
  @Override
  public List<Long> insertOrIgnore(List<MatchedContactEntity> matchedContacts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfMatchedContactEntity.insertAndReturnIdsList(matchedContacts);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending form of the list insert, with the same ordering and the same -1 rule.
  @Override
  public Object insertOrIgnoreSus(final List<MatchedContactEntity> entities,
      Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfMatchedContactEntity.insertAndReturnIdsList(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the delete statement once per entity inside one transaction. A failure part-way through
  // therefore removes nothing.
  @Override
  public void delete(List<MatchedContactEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMatchedContactEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending list delete. It completes with Unit because it yields no count.
  @Override
  public Object deleteSus(final List<MatchedContactEntity> entity,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfMatchedContactEntity.handleMultiple(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes the rows whose matched number equals obj's. The affected-row count from handle is not
  // returned.
  @Override
  public void delete(MatchedContactEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMatchedContactEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending single delete, using the same key rule.
  @Override
  public Object deleteSus(final MatchedContactEntity entity, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfMatchedContactEntity.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Updates the row located by obj's matched number. If no row has that number, nothing changes
  // and no error is raised.
  @Override
  public void update(MatchedContactEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMatchedContactEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateSus(final MatchedContactEntity entity, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfMatchedContactEntity.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Updates each entity in turn within one transaction, so either all of them are applied or none
  // are.
  @Override
  public void update(List<MatchedContactEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMatchedContactEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending list update. It completes with Unit.
  @Override
  public Object updateSus(final List<MatchedContactEntity> entity,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfMatchedContactEntity.handleMultiple(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Wraps the superclass upsert in a transaction, so whatever statements it issues commit or roll
  // back together.
  @Override
  public void upsert(final MatchedContactEntity obj) {
    __db.beginTransaction();
    try {
      super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending upsert. withTransaction opens the transaction, suspends until the superclass body
  // finishes, and commits only if that body completes normally.
  @Override
  public Object upsertSus(final MatchedContactEntity entity, Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        // The qualified super call is needed inside the anonymous class. Calling upsertSus
        // unqualified would call this override again and recurse.
        return MatchedContactsDao_Impl.super.upsertSus(entity, __cont);
      }
    }, $completion);
  }

  // Same transaction wrapping as the single upsert, applied to a list.
  @Override
  public void upsert(final List<MatchedContactEntity> obj) {
    __db.beginTransaction();
    try {
      super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending list upsert, delegating to the superclass through the same qualified super call.
  @Override
  public Object upsertSus(final List<MatchedContactEntity> entity,
      Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return MatchedContactsDao_Impl.super.upsertSus(entity, __cont);
      }
    }, $completion);
  }

  // Transaction wrapper around the superclass replace-all. Its delete step and its insert step
  // become visible together or not at all.
  @Override
  protected void replaceAllRawQuery(String table, String deleteByColumn, List<?> deleteIds,
      List<MatchedContactEntity> objList) {
    __db.beginTransaction();
    try {
      super.replaceAllRawQuery(table, deleteByColumn, deleteIds, objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending form. The superclass body runs within withTransaction, so a failure in it rolls
  // back the whole replacement.
  @Override
  protected Object replaceAllRawQuerySus(final String table, final String deleteByColumn,
      final List<?> deleteIds, final List<MatchedContactEntity> objList,
      Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return MatchedContactsDao_Impl.super.replaceAllRawQuerySus(table, deleteByColumn, deleteIds, objList, __cont);
      }
    }, $completion);
  }

  // Clears the table. The borrowed statement is released in finally after endTransaction, so it
  // goes back to the shared pool even when the delete throws.
  @Override
  public void removeAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAll.acquire();
    __db.beginTransaction();
    try {
      // The deleted-row count is discarded, so callers cannot tell whether the table was already
      // empty.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAll.release(_stmt);
    }
  }

  // Suspending clear. The statement is acquired and released inside the callable, so it is used on
  // the executor thread only.
  @Override
  public Object removeAllSus(Continuation<? super Unit> $completion) {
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
    }, $completion);
  }

  // Returns LiveData that runs the join again each time either table changes while the LiveData is
  // observed. The INNER JOIN keeps only matches whose userId has a row in userentity.
  @Override
  public LiveData<List<MatchedContactQuery>> getAll() {
    final String _sql = "\n"
            + "        SELECT * FROM matchedcontactentity\n"
            + "        INNER JOIN userentity on userentity.user_id = matchedcontactentity.matchedcontact_userId\n"
            + "    ";
    // The query has no bind arguments, hence 0. The same acquired statement is reused on every
    // refresh.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The invalidation tracker watches these two tables. false means the refresh query does not
    // run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"matchedcontactentity",
        "userentity"}, false, new Callable<List<MatchedContactQuery>>() {
      @Override
      public List<MatchedContactQuery> call() throws Exception {
        // false asks DBUtil not to copy the cursor into memory first, and null passes no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by column name once per run. A column missing from the result
          // throws instead of yielding a wrong field.
          final int _cursorIndexOfMatchedNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "matchedcontact_matchedNumber");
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
          final int _cursorIndexOfUserNameAscii = CursorUtil.getColumnIndexOrThrow(_cursor, "user_username_ASCII");
          final int _cursorIndexOfSummaryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_summaryTitle");
          final int _cursorIndexOfSummaryDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_summary");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_descriptionTitle");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_description");
          final int _cursorIndexOfImage1 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_bodyImage1");
          final int _cursorIndexOfImage2 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_bodyImage2");
          final int _cursorIndexOfImage3 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_bodyImage3");
          final int _cursorIndexOfWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_websiteUrl");
          final int _cursorIndexOfDisplayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_displayUrl");
          final int _cursorIndexOfPartnerType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_type");
          final int _cursorIndexOfPartnerTypeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_typeValue");
          // Sized to the row count so the list does not grow while it is filled.
          final List<MatchedContactQuery> _result = new ArrayList<MatchedContactQuery>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MatchedContactQuery _item;
            final String _tmpMatchedNumber;
            // The matched number is read before the user fields and becomes the second argument of
            // the result item.
            _tmpMatchedNumber = _cursor.getString(_cursorIndexOfMatchedNumber);
            final UserEntity _tmpUserEntity;
            // A UserEntity is built unless all 27 user and partner columns are NULL, in which case
            // the item carries a null user.
            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIsOurOwnUser) && _cursor.isNull(_cursorIndexOfUsername) && _cursor.isNull(_cursorIndexOfIdentifier) && _cursor.isNull(_cursorIndexOfIsVerified) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfBio) && _cursor.isNull(_cursorIndexOfAvatarUrl) && _cursor.isNull(_cursorIndexOfBackgroundUrl) && _cursor.isNull(_cursorIndexOfFavoritesCounter) && _cursor.isNull(_cursorIndexOfFriendsCounter) && _cursor.isNull(_cursorIndexOfMutualCounter) && _cursor.isNull(_cursorIndexOfFollowersCounter) && _cursor.isNull(_cursorIndexOfFollowingCounter) && _cursor.isNull(_cursorIndexOfUserNameAscii) && _cursor.isNull(_cursorIndexOfSummaryTitle) && _cursor.isNull(_cursorIndexOfSummaryDescription) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfImage1) && _cursor.isNull(_cursorIndexOfImage2) && _cursor.isNull(_cursorIndexOfImage3) && _cursor.isNull(_cursorIndexOfWebsiteUrl) && _cursor.isNull(_cursorIndexOfDisplayUrl) && _cursor.isNull(_cursorIndexOfPartnerType) && _cursor.isNull(_cursorIndexOfPartnerTypeValue))) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final boolean _tmpIsOurOwnUser;
              final int _tmp;
              // SQLite stores booleans as integers, so any non-zero value means true. For example,
              // 1 gives true and 0 gives false.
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
              // The stored tag text is mapped to a UserTypeInfo by the shared converter object,
              // not kept as a raw string.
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
              // The five counters are read as int. Values larger than the int range would not fit.
              _tmpFavoritesCounter = _cursor.getInt(_cursorIndexOfFavoritesCounter);
              final int _tmpFriendsCounter;
              _tmpFriendsCounter = _cursor.getInt(_cursorIndexOfFriendsCounter);
              final int _tmpMutualCounter;
              _tmpMutualCounter = _cursor.getInt(_cursorIndexOfMutualCounter);
              final int _tmpFollowersCounter;
              _tmpFollowersCounter = _cursor.getInt(_cursorIndexOfFollowersCounter);
              final int _tmpFollowingCounter;
              _tmpFollowingCounter = _cursor.getInt(_cursorIndexOfFollowingCounter);
              final String _tmpUserNameAscii;
              _tmpUserNameAscii = _cursor.getString(_cursorIndexOfUserNameAscii);
              final PartnerDataInfo _tmpPartnerData;
              // Partner data is null only when all 11 partner columns are NULL. If even one is
              // set, such as only the website URL, a PartnerDataInfo is built with its other
              // fields null.
              if (!(_cursor.isNull(_cursorIndexOfSummaryTitle) && _cursor.isNull(_cursorIndexOfSummaryDescription) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfImage1) && _cursor.isNull(_cursorIndexOfImage2) && _cursor.isNull(_cursorIndexOfImage3) && _cursor.isNull(_cursorIndexOfWebsiteUrl) && _cursor.isNull(_cursorIndexOfDisplayUrl) && _cursor.isNull(_cursorIndexOfPartnerType) && _cursor.isNull(_cursorIndexOfPartnerTypeValue))) {
                final String _tmpSummaryTitle;
                _tmpSummaryTitle = _cursor.getString(_cursorIndexOfSummaryTitle);
                final String _tmpSummaryDescription;
                _tmpSummaryDescription = _cursor.getString(_cursorIndexOfSummaryDescription);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final String _tmpImage1;
                _tmpImage1 = _cursor.getString(_cursorIndexOfImage1);
                final String _tmpImage2;
                _tmpImage2 = _cursor.getString(_cursorIndexOfImage2);
                final String _tmpImage3;
                _tmpImage3 = _cursor.getString(_cursorIndexOfImage3);
                final String _tmpWebsiteUrl;
                _tmpWebsiteUrl = _cursor.getString(_cursorIndexOfWebsiteUrl);
                final String _tmpDisplayUrl;
                _tmpDisplayUrl = _cursor.getString(_cursorIndexOfDisplayUrl);
                final String _tmpPartnerType;
                // The partner type is kept as raw text, while the separate typeValue column goes
                // through the converter below. Both feed PartnerDataInfo.
                _tmpPartnerType = _cursor.getString(_cursorIndexOfPartnerType);
                final PartnerTypeInfo _tmpPartnerTypeInfo;
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfPartnerTypeValue);
                _tmpPartnerTypeInfo = RoomTypeConverters.INSTANCE.fromTagToPartnerTypeInfo(_tmp_3);
                // Argument order follows the PartnerDataInfo constructor: summary title and
                // summary, then title, description, the three images, the two URLs, and the two
                // type fields.
                _tmpPartnerData = new PartnerDataInfo(_tmpSummaryTitle,_tmpSummaryDescription,_tmpTitle,_tmpDescription,_tmpImage1,_tmpImage2,_tmpImage3,_tmpWebsiteUrl,_tmpDisplayUrl,_tmpPartnerType,_tmpPartnerTypeInfo);
              } else {
                _tmpPartnerData = null;
              }
              // The argument order differs from the read order: partner data sits between the
              // background URL and the counters, so a reordered constructor must be matched here.
              _tmpUserEntity = new UserEntity(_tmpId,_tmpIsOurOwnUser,_tmpUsername,_tmpIdentifier,_tmpIsVerified,_tmpType,_tmpCountry,_tmpBio,_tmpAvatarUrl,_tmpBackgroundUrl,_tmpPartnerData,_tmpFavoritesCounter,_tmpFriendsCounter,_tmpMutualCounter,_tmpFollowersCounter,_tmpFollowingCounter,_tmpUserNameAscii);
            } else {
              _tmpUserEntity = null;
            }
            // Each item pairs the possibly-null user with the number that matched it.
            _item = new MatchedContactQuery(_tmpUserEntity,_tmpMatchedNumber);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if a column read or a converter throws.
          _cursor.close();
        }
      }

      // The statement is released only when this callable is collected, because the LiveData may
      // run the same query many times during its life.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Flow form of getAll. Each change to either table emits a freshly built list, and rows are
  // mapped exactly as for the LiveData.
  @Override
  public Flow<List<MatchedContactQuery>> getAllFlow() {
    final String _sql = "\n"
            + "        SELECT * FROM matchedcontactentity\n"
            + "        INNER JOIN userentity on userentity.user_id = matchedcontactentity.matchedcontact_userId\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query is not run in a transaction. The table array names what the flow
    // listens to.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"matchedcontactentity",
        "userentity"}, new Callable<List<MatchedContactQuery>>() {
      @Override
      public List<MatchedContactQuery> call() throws Exception {
        // A new cursor is opened on every emission and closed before the list is emitted.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The same name-based lookup runs on each emission, so column order in the SELECT *
          // result does not matter.
          final int _cursorIndexOfMatchedNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "matchedcontact_matchedNumber");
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
          final int _cursorIndexOfUserNameAscii = CursorUtil.getColumnIndexOrThrow(_cursor, "user_username_ASCII");
          final int _cursorIndexOfSummaryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_summaryTitle");
          final int _cursorIndexOfSummaryDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_summary");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_descriptionTitle");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_description");
          final int _cursorIndexOfImage1 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_bodyImage1");
          final int _cursorIndexOfImage2 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_bodyImage2");
          final int _cursorIndexOfImage3 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_bodyImage3");
          final int _cursorIndexOfWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_websiteUrl");
          final int _cursorIndexOfDisplayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_displayUrl");
          final int _cursorIndexOfPartnerType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_type");
          final int _cursorIndexOfPartnerTypeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_typeValue");
          final List<MatchedContactQuery> _result = new ArrayList<MatchedContactQuery>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MatchedContactQuery _item;
            final String _tmpMatchedNumber;
            _tmpMatchedNumber = _cursor.getString(_cursorIndexOfMatchedNumber);
            final UserEntity _tmpUserEntity;
            // An all-NULL user part yields a match with no user attached. Any single non-NULL user
            // column builds the entity.
            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIsOurOwnUser) && _cursor.isNull(_cursorIndexOfUsername) && _cursor.isNull(_cursorIndexOfIdentifier) && _cursor.isNull(_cursorIndexOfIsVerified) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfBio) && _cursor.isNull(_cursorIndexOfAvatarUrl) && _cursor.isNull(_cursorIndexOfBackgroundUrl) && _cursor.isNull(_cursorIndexOfFavoritesCounter) && _cursor.isNull(_cursorIndexOfFriendsCounter) && _cursor.isNull(_cursorIndexOfMutualCounter) && _cursor.isNull(_cursorIndexOfFollowersCounter) && _cursor.isNull(_cursorIndexOfFollowingCounter) && _cursor.isNull(_cursorIndexOfUserNameAscii) && _cursor.isNull(_cursorIndexOfSummaryTitle) && _cursor.isNull(_cursorIndexOfSummaryDescription) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfImage1) && _cursor.isNull(_cursorIndexOfImage2) && _cursor.isNull(_cursorIndexOfImage3) && _cursor.isNull(_cursorIndexOfWebsiteUrl) && _cursor.isNull(_cursorIndexOfDisplayUrl) && _cursor.isNull(_cursorIndexOfPartnerType) && _cursor.isNull(_cursorIndexOfPartnerTypeValue))) {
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
              final String _tmpUserNameAscii;
              _tmpUserNameAscii = _cursor.getString(_cursorIndexOfUserNameAscii);
              final PartnerDataInfo _tmpPartnerData;
              // The nested check keeps partner data absent for users who have no partner fields at
              // all.
              if (!(_cursor.isNull(_cursorIndexOfSummaryTitle) && _cursor.isNull(_cursorIndexOfSummaryDescription) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfImage1) && _cursor.isNull(_cursorIndexOfImage2) && _cursor.isNull(_cursorIndexOfImage3) && _cursor.isNull(_cursorIndexOfWebsiteUrl) && _cursor.isNull(_cursorIndexOfDisplayUrl) && _cursor.isNull(_cursorIndexOfPartnerType) && _cursor.isNull(_cursorIndexOfPartnerTypeValue))) {
                final String _tmpSummaryTitle;
                _tmpSummaryTitle = _cursor.getString(_cursorIndexOfSummaryTitle);
                final String _tmpSummaryDescription;
                _tmpSummaryDescription = _cursor.getString(_cursorIndexOfSummaryDescription);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final String _tmpImage1;
                _tmpImage1 = _cursor.getString(_cursorIndexOfImage1);
                final String _tmpImage2;
                _tmpImage2 = _cursor.getString(_cursorIndexOfImage2);
                final String _tmpImage3;
                _tmpImage3 = _cursor.getString(_cursorIndexOfImage3);
                final String _tmpWebsiteUrl;
                _tmpWebsiteUrl = _cursor.getString(_cursorIndexOfWebsiteUrl);
                final String _tmpDisplayUrl;
                _tmpDisplayUrl = _cursor.getString(_cursorIndexOfDisplayUrl);
                final String _tmpPartnerType;
                _tmpPartnerType = _cursor.getString(_cursorIndexOfPartnerType);
                final PartnerTypeInfo _tmpPartnerTypeInfo;
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfPartnerTypeValue);
                _tmpPartnerTypeInfo = RoomTypeConverters.INSTANCE.fromTagToPartnerTypeInfo(_tmp_3);
                _tmpPartnerData = new PartnerDataInfo(_tmpSummaryTitle,_tmpSummaryDescription,_tmpTitle,_tmpDescription,_tmpImage1,_tmpImage2,_tmpImage3,_tmpWebsiteUrl,_tmpDisplayUrl,_tmpPartnerType,_tmpPartnerTypeInfo);
              } else {
                _tmpPartnerData = null;
              }
              // The same argument layout as the LiveData path. Both must change together if
              // UserEntity changes.
              _tmpUserEntity = new UserEntity(_tmpId,_tmpIsOurOwnUser,_tmpUsername,_tmpIdentifier,_tmpIsVerified,_tmpType,_tmpCountry,_tmpBio,_tmpAvatarUrl,_tmpBackgroundUrl,_tmpPartnerData,_tmpFavoritesCounter,_tmpFriendsCounter,_tmpMutualCounter,_tmpFollowersCounter,_tmpFollowingCounter,_tmpUserNameAscii);
            } else {
              _tmpUserEntity = null;
            }
            _item = new MatchedContactQuery(_tmpUserEntity,_tmpMatchedNumber);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled statement once the flow's callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs a caller-built query, not a delete statement, and returns the int in the first column of
  // the first row, or 0 when there are no rows. The query is expected to yield a count.
  @Override
  protected int deleteAllRawQuery(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      // moveToFirst reports false on an empty result, which is why 0 is used then.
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

  // Suspending counterpart. Unlike the blocking form, it returns null both when there is no row
  // and when the first value is NULL.
  @Override
  protected Object deleteAllRawQuerySus(final SupportSQLiteQuery internalQuery,
      Continuation<? super Integer> $completion) {
    // Linked to the coroutine so that cancelling the caller can interrupt the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs the query without Room's transaction executor, since it only reads a cursor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, internalQuery, false, _cancellationSignal);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // A NULL first value is kept as null here instead of being read as a number.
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
    }, $completion);
  }

  // This class reaches RoomTypeConverters through its INSTANCE field, and the list it reports is
  // empty, so no converter instances are requested from elsewhere.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
