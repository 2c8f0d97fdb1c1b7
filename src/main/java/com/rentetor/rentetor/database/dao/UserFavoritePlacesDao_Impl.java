package com.rentetor.rentetor.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.rentetor.rentetor.database.model.UserFavoritePlaceEntity;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import javax.annotation.processing.Generated;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserFavoritePlacesDao_Impl extends UserFavoritePlacesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserFavoritePlaceEntity> __insertionAdapterOfUserFavoritePlaceEntity;

  private final EntityInsertionAdapter<UserFavoritePlaceEntity> __insertionAdapterOfUserFavoritePlaceEntity_1;

  private final EntityDeletionOrUpdateAdapter<UserFavoritePlaceEntity> __deletionAdapterOfUserFavoritePlaceEntity;

  private final EntityDeletionOrUpdateAdapter<UserFavoritePlaceEntity> __updateAdapterOfUserFavoritePlaceEntity;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllFromUser;

  private final SharedSQLiteStatement __preparedStmtOfRemoveFavorite;

  public UserFavoritePlacesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserFavoritePlaceEntity = new EntityInsertionAdapter<UserFavoritePlaceEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `UserFavoritePlaceEntity` (`userfavoriteplace_favoriteId`,`userfavoriteplace_userId`,`userfavoriteplace_placeId`,`userfavoriteplace_createdDate`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserFavoritePlaceEntity value) {
        stmt.bindLong(1, value.getFavoriteId());
        stmt.bindLong(2, value.getUserId());
        stmt.bindLong(3, value.getPlaceId());
        stmt.bindLong(4, value.getCreatedDate());
      }
    };
    this.__insertionAdapterOfUserFavoritePlaceEntity_1 = new EntityInsertionAdapter<UserFavoritePlaceEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `UserFavoritePlaceEntity` (`userfavoriteplace_favoriteId`,`userfavoriteplace_userId`,`userfavoriteplace_placeId`,`userfavoriteplace_createdDate`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserFavoritePlaceEntity value) {
        stmt.bindLong(1, value.getFavoriteId());
        stmt.bindLong(2, value.getUserId());
        stmt.bindLong(3, value.getPlaceId());
        stmt.bindLong(4, value.getCreatedDate());
      }
    };
    this.__deletionAdapterOfUserFavoritePlaceEntity = new EntityDeletionOrUpdateAdapter<UserFavoritePlaceEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `UserFavoritePlaceEntity` WHERE `userfavoriteplace_favoriteId` = ? AND `userfavoriteplace_userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserFavoritePlaceEntity value) {
        stmt.bindLong(1, value.getFavoriteId());
        stmt.bindLong(2, value.getUserId());
      }
    };
    this.__updateAdapterOfUserFavoritePlaceEntity = new EntityDeletionOrUpdateAdapter<UserFavoritePlaceEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `UserFavoritePlaceEntity` SET `userfavoriteplace_favoriteId` = ?,`userfavoriteplace_userId` = ?,`userfavoriteplace_placeId` = ?,`userfavoriteplace_createdDate` = ? WHERE `userfavoriteplace_favoriteId` = ? AND `userfavoriteplace_userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserFavoritePlaceEntity value) {
        stmt.bindLong(1, value.getFavoriteId());
        stmt.bindLong(2, value.getUserId());
        stmt.bindLong(3, value.getPlaceId());
        stmt.bindLong(4, value.getCreatedDate());
        stmt.bindLong(5, value.getFavoriteId());
        stmt.bindLong(6, value.getUserId());
      }
    };
    this.__preparedStmtOfRemoveAllFromUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM UserFavoritePlaceEntity WHERE userfavoriteplace_userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM UserFavoritePlaceEntity WHERE userfavoriteplace_favoriteId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final UserFavoritePlaceEntity... favorites) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserFavoritePlaceEntity.insert(favorites);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrIgnore(final UserFavoritePlaceEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfUserFavoritePlaceEntity_1.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertOrIgnoreSus(final UserFavoritePlaceEntity obj,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfUserFavoritePlaceEntity_1.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public List<Long> insertOrIgnore(final List<UserFavoritePlaceEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfUserFavoritePlaceEntity_1.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertOrIgnoreSus(final List<UserFavoritePlaceEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfUserFavoritePlaceEntity_1.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void removeFavorite(final UserFavoritePlaceEntity userFavoritePlaceEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUserFavoritePlaceEntity.handle(userFavoritePlaceEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final UserFavoritePlaceEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUserFavoritePlaceEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteSus(final UserFavoritePlaceEntity obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfUserFavoritePlaceEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void delete(final List<UserFavoritePlaceEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUserFavoritePlaceEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteSus(final List<UserFavoritePlaceEntity> obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfUserFavoritePlaceEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void update(final UserFavoritePlaceEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserFavoritePlaceEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateSus(final UserFavoritePlaceEntity obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfUserFavoritePlaceEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void update(final List<UserFavoritePlaceEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserFavoritePlaceEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateSus(final List<UserFavoritePlaceEntity> obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfUserFavoritePlaceEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void upsert(final UserFavoritePlaceEntity obj) {
    __db.beginTransaction();
    try {
      UserFavoritePlacesDao_Impl.super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsertSus(final UserFavoritePlaceEntity obj,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return UserFavoritePlacesDao_Impl.super.upsertSus(obj, __cont);
      }
    }, $completion);
  }

  @Override
  public void upsert(final List<UserFavoritePlaceEntity> objList) {
    __db.beginTransaction();
    try {
      UserFavoritePlacesDao_Impl.super.upsert(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsertSus(final List<UserFavoritePlaceEntity> objList,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return UserFavoritePlacesDao_Impl.super.upsertSus(objList, __cont);
      }
    }, $completion);
  }

  @Override
  protected void replaceAllRawQuery(final String table, final String deleteByColumn,
      final List<?> deleteIds, final List<UserFavoritePlaceEntity> objList) {
    __db.beginTransaction();
    try {
      UserFavoritePlacesDao_Impl.super.replaceAllRawQuery(table, deleteByColumn, deleteIds, objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected Object replaceAllRawQuerySus(final String table, final String deleteByColumn,
      final List<?> deleteIds, final List<UserFavoritePlaceEntity> objList,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return UserFavoritePlacesDao_Impl.super.replaceAllRawQuerySus(table, deleteByColumn, deleteIds, objList, __cont);
      }
    }, $completion);
  }

  @Override
  public void removeAllFromUser(final long userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllFromUser.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAllFromUser.release(_stmt);
    }
  }

  @Override
  public void removeFavorite(final long favoriteId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveFavorite.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, favoriteId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveFavorite.release(_stmt);
    }
  }

  @Override
  protected int deleteAllRawQuery(final SupportSQLiteQuery query) {
    final SupportSQLiteQuery _internalQuery = query;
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

  @Override
  protected Object deleteAllRawQuerySus(final SupportSQLiteQuery query,
      final Continuation<? super Integer> $completion) {
    final SupportSQLiteQuery _internalQuery = query;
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
    }, $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
