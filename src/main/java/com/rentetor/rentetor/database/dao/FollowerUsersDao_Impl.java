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
import com.rentetor.rentetor.database.model.FollowerUserEntity;
import com.rentetor.rentetor.database.model.PartnerDataInfo;
import com.rentetor.rentetor.database.model.PartnerTypeInfo;
import com.rentetor.rentetor.database.model.UserEntity;
import com.rentetor.rentetor.database.model.UserTypeInfo;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import javax.annotation.processing.Generated;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class FollowerUsersDao_Impl extends FollowerUsersDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FollowerUserEntity> __insertionAdapterOfFollowerUserEntity;

  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  private final SharedSQLiteStatement __preparedStmtOfRemoveByUserId;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAll;

  private final SharedSQLiteStatement __preparedStmtOfRemoveByUserIdSus;

  public FollowerUsersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFollowerUserEntity = new EntityInsertionAdapter<FollowerUserEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `FollowerUserEntity` (`followeruser_userId`,`followeruser_sortCol`,`followeruser_lastUpdated`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FollowerUserEntity value) {
        stmt.bindLong(1, value.getUserId());
        if (value.getSortCol() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getSortCol());
        }
        stmt.bindLong(3, value.getLastUpdated());
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE FollowerUserEntity SET followeruser_sortCol = ?, followeruser_lastUpdated = ? WHERE followeruser_userId IS ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FollowerUserEntity WHERE followeruser_userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FollowerUserEntity";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveByUserIdSus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FollowerUserEntity WHERE followeruser_userId IS ?";
        return _query;
      }
    };
  }

  @Override
  public long insertOrIgnore(final FollowerUserEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfFollowerUserEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrIgnore(final List<FollowerUserEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfFollowerUserEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertOrIgnoreSus(final FollowerUserEntity obj,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfFollowerUserEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrIgnoreSus(final List<FollowerUserEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfFollowerUserEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void upsert(final FollowerUserEntity obj) {
    __db.beginTransaction();
    try {
      FollowerUsersDao_Impl.super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final List<FollowerUserEntity> objList) {
    __db.beginTransaction();
    try {
      FollowerUsersDao_Impl.super.upsert(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceAll(final List<FollowerUserEntity> users) {
    __db.beginTransaction();
    try {
      FollowerUsersDao_Impl.super.replaceAll(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsertSus(final FollowerUserEntity obj,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return FollowerUsersDao_Impl.super.upsertSus(obj, __cont);
      }
    }, $completion);
  }

  @Override
  public Object upsertSus(final List<FollowerUserEntity> objList,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return FollowerUsersDao_Impl.super.upsertSus(objList, __cont);
      }
    }, $completion);
  }

  @Override
  public Object replaceAllSus(final List<FollowerUserEntity> users,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return FollowerUsersDao_Impl.super.replaceAllSus(users, __cont);
      }
    }, $completion);
  }

  @Override
  public void update(final long userId, final Long sortCol, final long lastUpdated) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    if (sortCol == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, sortCol);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, lastUpdated);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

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

  @Override
  public void removeAll() {
    __db.assertNotSuspendingTransaction();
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

  @Override
  public Object updateSus(final long userId, final Long sortCol, final long lastUpdated,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
        int _argIndex = 1;
        if (sortCol == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, sortCol);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, lastUpdated);
        _argIndex = 3;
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

  @Override
  public Object removeByUserIdSus(final long userId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveByUserIdSus.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRemoveByUserIdSus.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object removeAllSus(final Continuation<? super Unit> $completion) {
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

  @Override
  public LiveData<List<UserEntity>> getAll(final String searchQuery) {
    final String _sql = "SELECT UserEntity.* FROM UserEntity INNER JOIN FollowerUserEntity ON followeruser_userId = user_id WHERE (INSTR(user_username, ?) > 0 OR INSTR(user_identifier, ?) > 0) ORDER BY COALESCE(followeruser_sortCol, 0) DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 2;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"UserEntity","FollowerUserEntity"}, false, new Callable<List<UserEntity>>() {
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
          while(_cursor.moveToNext()) {
            final UserEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpIsOurOwnUser;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsOurOwnUser);
            _tmpIsOurOwnUser = _tmp != 0;
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpIdentifier;
            if (_cursor.isNull(_cursorIndexOfIdentifier)) {
              _tmpIdentifier = null;
            } else {
              _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
            }
            final boolean _tmpIsVerified;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsVerified);
            _tmpIsVerified = _tmp_1 != 0;
            final UserTypeInfo _tmpType;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = RoomTypeConverters.INSTANCE.fromTagToUserTypeEntity(_tmp_2);
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final String _tmpBio;
            if (_cursor.isNull(_cursorIndexOfBio)) {
              _tmpBio = null;
            } else {
              _tmpBio = _cursor.getString(_cursorIndexOfBio);
            }
            final String _tmpAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
              _tmpAvatarUrl = null;
            } else {
              _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            }
            final String _tmpBackgroundUrl;
            if (_cursor.isNull(_cursorIndexOfBackgroundUrl)) {
              _tmpBackgroundUrl = null;
            } else {
              _tmpBackgroundUrl = _cursor.getString(_cursorIndexOfBackgroundUrl);
            }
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
            final String _tmpUsername_ASCII;
            if (_cursor.isNull(_cursorIndexOfUsernameASCII)) {
              _tmpUsername_ASCII = null;
            } else {
              _tmpUsername_ASCII = _cursor.getString(_cursorIndexOfUsernameASCII);
            }
            final PartnerDataInfo _tmpPartnerData;
            if (! (_cursor.isNull(_cursorIndexOfSummaryTitle) && _cursor.isNull(_cursorIndexOfSummary) && _cursor.isNull(_cursorIndexOfDescriptionTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBodyImage1) && _cursor.isNull(_cursorIndexOfBodyImage2) && _cursor.isNull(_cursorIndexOfBodyImage3) && _cursor.isNull(_cursorIndexOfWebsiteUrl) && _cursor.isNull(_cursorIndexOfDisplayUrl) && _cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfTypeValue))) {
              final String _tmpSummaryTitle;
              if (_cursor.isNull(_cursorIndexOfSummaryTitle)) {
                _tmpSummaryTitle = null;
              } else {
                _tmpSummaryTitle = _cursor.getString(_cursorIndexOfSummaryTitle);
              }
              final String _tmpSummary;
              if (_cursor.isNull(_cursorIndexOfSummary)) {
                _tmpSummary = null;
              } else {
                _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
              }
              final String _tmpDescriptionTitle;
              if (_cursor.isNull(_cursorIndexOfDescriptionTitle)) {
                _tmpDescriptionTitle = null;
              } else {
                _tmpDescriptionTitle = _cursor.getString(_cursorIndexOfDescriptionTitle);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final String _tmpBodyImage1;
              if (_cursor.isNull(_cursorIndexOfBodyImage1)) {
                _tmpBodyImage1 = null;
              } else {
                _tmpBodyImage1 = _cursor.getString(_cursorIndexOfBodyImage1);
              }
              final String _tmpBodyImage2;
              if (_cursor.isNull(_cursorIndexOfBodyImage2)) {
                _tmpBodyImage2 = null;
              } else {
                _tmpBodyImage2 = _cursor.getString(_cursorIndexOfBodyImage2);
              }
              final String _tmpBodyImage3;
              if (_cursor.isNull(_cursorIndexOfBodyImage3)) {
                _tmpBodyImage3 = null;
              } else {
                _tmpBodyImage3 = _cursor.getString(_cursorIndexOfBodyImage3);
              }
              final String _tmpWebsiteUrl;
              if (_cursor.isNull(_cursorIndexOfWebsiteUrl)) {
                _tmpWebsiteUrl = null;
              } else {
                _tmpWebsiteUrl = _cursor.getString(_cursorIndexOfWebsiteUrl);
              }
              final String _tmpDisplayUrl;
              if (_cursor.isNull(_cursorIndexOfDisplayUrl)) {
                _tmpDisplayUrl = null;
              } else {
                _tmpDisplayUrl = _cursor.getString(_cursorIndexOfDisplayUrl);
              }
              final String _tmpType_1;
              if (_cursor.isNull(_cursorIndexOfType_1)) {
                _tmpType_1 = null;
              } else {
                _tmpType_1 = _cursor.getString(_cursorIndexOfType_1);
              }
              final PartnerTypeInfo _tmpTypeValue;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfTypeValue)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfTypeValue);
              }
              _tmpTypeValue = RoomTypeConverters.INSTANCE.fromTagToPartnerTypeInfo(_tmp_3);
              _tmpPartnerData = new PartnerDataInfo(_tmpSummaryTitle,_tmpSummary,_tmpDescriptionTitle,_tmpDescription,_tmpBodyImage1,_tmpBodyImage2,_tmpBodyImage3,_tmpWebsiteUrl,_tmpDisplayUrl,_tmpType_1,_tmpTypeValue);
            }  else  {
              _tmpPartnerData = null;
            }
            _item = new UserEntity(_tmpId,_tmpIsOurOwnUser,_tmpUsername,_tmpIdentifier,_tmpIsVerified,_tmpType,_tmpCountry,_tmpBio,_tmpAvatarUrl,_tmpBackgroundUrl,_tmpPartnerData,_tmpFavoritesCounter,_tmpFriendsCounter,_tmpMutualCounter,_tmpFollowersCounter,_tmpFollowingCounter,_tmpUsername_ASCII);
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

  @Override
  protected LiveData<FollowerUserEntity> getByUserId(final long userId) {
    final String _sql = "SELECT * FROM FollowerUserEntity WHERE followeruser_userId IS (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"FollowerUserEntity"}, false, new Callable<FollowerUserEntity>() {
      @Override
      public FollowerUserEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "followeruser_userId");
          final int _cursorIndexOfSortCol = CursorUtil.getColumnIndexOrThrow(_cursor, "followeruser_sortCol");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "followeruser_lastUpdated");
          final FollowerUserEntity _result;
          if(_cursor.moveToFirst()) {
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final Long _tmpSortCol;
            if (_cursor.isNull(_cursorIndexOfSortCol)) {
              _tmpSortCol = null;
            } else {
              _tmpSortCol = _cursor.getLong(_cursorIndexOfSortCol);
            }
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            _result = new FollowerUserEntity(_tmpUserId,_tmpSortCol,_tmpLastUpdated);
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

  @Override
  protected FollowerUserEntity getByUserIdSync(final long userId) {
    final String _sql = "SELECT * FROM FollowerUserEntity WHERE followeruser_userId IS (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "followeruser_userId");
      final int _cursorIndexOfSortCol = CursorUtil.getColumnIndexOrThrow(_cursor, "followeruser_sortCol");
      final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "followeruser_lastUpdated");
      final FollowerUserEntity _result;
      if(_cursor.moveToFirst()) {
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final Long _tmpSortCol;
        if (_cursor.isNull(_cursorIndexOfSortCol)) {
          _tmpSortCol = null;
        } else {
          _tmpSortCol = _cursor.getLong(_cursorIndexOfSortCol);
        }
        final long _tmpLastUpdated;
        _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
        _result = new FollowerUserEntity(_tmpUserId,_tmpSortCol,_tmpLastUpdated);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Long>> getUserIds() {
    final String _sql = "SELECT followeruser_userId FROM FollowerUserEntity ORDER BY COALESCE(followeruser_sortCol, 0) DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"FollowerUserEntity"}, false, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Long _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getLong(0);
            }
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

  @Override
  protected Object getByUserIdSus(final long userId,
      final Continuation<? super FollowerUserEntity> $completion) {
    final String _sql = "SELECT * FROM FollowerUserEntity WHERE followeruser_userId IS (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FollowerUserEntity>() {
      @Override
      public FollowerUserEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "followeruser_userId");
          final int _cursorIndexOfSortCol = CursorUtil.getColumnIndexOrThrow(_cursor, "followeruser_sortCol");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "followeruser_lastUpdated");
          final FollowerUserEntity _result;
          if(_cursor.moveToFirst()) {
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final Long _tmpSortCol;
            if (_cursor.isNull(_cursorIndexOfSortCol)) {
              _tmpSortCol = null;
            } else {
              _tmpSortCol = _cursor.getLong(_cursorIndexOfSortCol);
            }
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            _result = new FollowerUserEntity(_tmpUserId,_tmpSortCol,_tmpLastUpdated);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<Integer> getCount() {
    final String _sql = "SELECT COUNT(*) FROM FollowerUserEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"FollowerUserEntity"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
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

  @Override
  protected Flow<FollowerUserEntity> getByUserIdFlow(final long userId) {
    final String _sql = "SELECT * FROM FollowerUserEntity WHERE followeruser_userId IS (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"FollowerUserEntity"}, new Callable<FollowerUserEntity>() {
      @Override
      public FollowerUserEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "followeruser_userId");
          final int _cursorIndexOfSortCol = CursorUtil.getColumnIndexOrThrow(_cursor, "followeruser_sortCol");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "followeruser_lastUpdated");
          final FollowerUserEntity _result;
          if(_cursor.moveToFirst()) {
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final Long _tmpSortCol;
            if (_cursor.isNull(_cursorIndexOfSortCol)) {
              _tmpSortCol = null;
            } else {
              _tmpSortCol = _cursor.getLong(_cursorIndexOfSortCol);
            }
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            _result = new FollowerUserEntity(_tmpUserId,_tmpSortCol,_tmpLastUpdated);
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

  @Override
  public Flow<List<Long>> getUserIdsFlow() {
    final String _sql = "SELECT followeruser_userId FROM FollowerUserEntity ORDER BY COALESCE(followeruser_sortCol, 0) DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"FollowerUserEntity"}, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Long _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getLong(0);
            }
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

  @Override
  public void removeByUserId(final List<Long> userIds) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM FollowerUserEntity WHERE followeruser_userId IN (");
    final int _inputSize = userIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : userIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object removeByUserIdSus(final List<Long> userIds,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM FollowerUserEntity WHERE followeruser_userId IN (");
        final int _inputSize = userIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : userIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex ++;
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
