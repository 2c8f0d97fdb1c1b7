package com.rentetor.rentetor.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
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
import com.rentetor.rentetor.database.model.ChatRoomReadStatusEntity;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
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
public final class ChatRoomReadStatusDao_Impl extends ChatRoomReadStatusDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ChatRoomReadStatusEntity> __insertionAdapterOfChatRoomReadStatusEntity;

  private final EntityDeletionOrUpdateAdapter<ChatRoomReadStatusEntity> __deletionAdapterOfChatRoomReadStatusEntity;

  private final EntityDeletionOrUpdateAdapter<ChatRoomReadStatusEntity> __updateAdapterOfChatRoomReadStatusEntity;

  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  public ChatRoomReadStatusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatRoomReadStatusEntity = new EntityInsertionAdapter<ChatRoomReadStatusEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `ChatRoomReadStatusEntity` (`chatroomreadstatus_chatRoomId`,`chatroomreadstatus_userId`,`chatroomreadstatus_timestamp`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatRoomReadStatusEntity value) {
        if (value.getChatRoomId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChatRoomId());
        }
        stmt.bindLong(2, value.getUserId());
        stmt.bindLong(3, value.getTimestamp());
      }
    };
    this.__deletionAdapterOfChatRoomReadStatusEntity = new EntityDeletionOrUpdateAdapter<ChatRoomReadStatusEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ChatRoomReadStatusEntity` WHERE `chatroomreadstatus_chatRoomId` = ? AND `chatroomreadstatus_userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatRoomReadStatusEntity value) {
        if (value.getChatRoomId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChatRoomId());
        }
        stmt.bindLong(2, value.getUserId());
      }
    };
    this.__updateAdapterOfChatRoomReadStatusEntity = new EntityDeletionOrUpdateAdapter<ChatRoomReadStatusEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ChatRoomReadStatusEntity` SET `chatroomreadstatus_chatRoomId` = ?,`chatroomreadstatus_userId` = ?,`chatroomreadstatus_timestamp` = ? WHERE `chatroomreadstatus_chatRoomId` = ? AND `chatroomreadstatus_userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatRoomReadStatusEntity value) {
        if (value.getChatRoomId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChatRoomId());
        }
        stmt.bindLong(2, value.getUserId());
        stmt.bindLong(3, value.getTimestamp());
        if (value.getChatRoomId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChatRoomId());
        }
        stmt.bindLong(5, value.getUserId());
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ChatRoomReadStatusEntity SET chatroomreadstatus_timestamp = ? WHERE chatroomreadstatus_chatRoomId = ? AND chatroomreadstatus_userId = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertOrIgnore(final ChatRoomReadStatusEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfChatRoomReadStatusEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertOrIgnoreSus(final ChatRoomReadStatusEntity obj,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfChatRoomReadStatusEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public List<Long> insertOrIgnore(final List<ChatRoomReadStatusEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfChatRoomReadStatusEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertOrIgnoreSus(final List<ChatRoomReadStatusEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfChatRoomReadStatusEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void delete(final ChatRoomReadStatusEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfChatRoomReadStatusEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteSus(final ChatRoomReadStatusEntity obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfChatRoomReadStatusEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void delete(final List<ChatRoomReadStatusEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfChatRoomReadStatusEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteSus(final List<ChatRoomReadStatusEntity> obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfChatRoomReadStatusEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void update(final ChatRoomReadStatusEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfChatRoomReadStatusEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateSus(final ChatRoomReadStatusEntity obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfChatRoomReadStatusEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void update(final List<ChatRoomReadStatusEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfChatRoomReadStatusEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateSus(final List<ChatRoomReadStatusEntity> obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfChatRoomReadStatusEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  protected void replaceAllRawQuery(final String table, final String deleteByColumn,
      final List<?> deleteIds, final List<ChatRoomReadStatusEntity> objList) {
    __db.beginTransaction();
    try {
      ChatRoomReadStatusDao_Impl.super.replaceAllRawQuery(table, deleteByColumn, deleteIds, objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected Object replaceAllRawQuerySus(final String table, final String deleteByColumn,
      final List<?> deleteIds, final List<ChatRoomReadStatusEntity> objList,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return ChatRoomReadStatusDao_Impl.super.replaceAllRawQuerySus(table, deleteByColumn, deleteIds, objList, __cont);
      }
    }, $completion);
  }

  @Override
  protected void update(final String chatRoomId, final long userId, final long timestamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timestamp);
    _argIndex = 2;
    if (chatRoomId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, chatRoomId);
    }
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
  protected Object updateSus(final String chatRoomId, final long userId, final long timestamp,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, timestamp);
        _argIndex = 2;
        if (chatRoomId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, chatRoomId);
        }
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
  protected Flow<List<ChatRoomReadStatusDao.ChatRoomReadStatusQuery>> getAll(
      final String chatRoomId, final Long ourOwnUserId) {
    final String _sql = "SELECT chatroomreadstatus_chatRoomId AS chatRoomId, chatroomreadstatus_userId AS userId, qbusermapping_qbUserId AS qbUserId, chatroomreadstatus_timestamp AS timestamp FROM ChatRoomReadStatusEntity INNER JOIN QbUserMappingEntity ON qbusermapping_userId = chatroomreadstatus_userId WHERE chatroomreadstatus_chatRoomId = ? AND chatroomreadstatus_userId != ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (chatRoomId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatRoomId);
    }
    _argIndex = 2;
    if (ourOwnUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ourOwnUserId);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[]{"ChatRoomReadStatusEntity","QbUserMappingEntity"}, new Callable<List<ChatRoomReadStatusDao.ChatRoomReadStatusQuery>>() {
      @Override
      public List<ChatRoomReadStatusDao.ChatRoomReadStatusQuery> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfChatRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatRoomId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfQbUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "qbUserId");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final List<ChatRoomReadStatusDao.ChatRoomReadStatusQuery> _result = new ArrayList<ChatRoomReadStatusDao.ChatRoomReadStatusQuery>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChatRoomReadStatusDao.ChatRoomReadStatusQuery _item;
            final String _tmpChatRoomId;
            if (_cursor.isNull(_cursorIndexOfChatRoomId)) {
              _tmpChatRoomId = null;
            } else {
              _tmpChatRoomId = _cursor.getString(_cursorIndexOfChatRoomId);
            }
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final int _tmpQbUserId;
            _tmpQbUserId = _cursor.getInt(_cursorIndexOfQbUserId);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item = new ChatRoomReadStatusDao.ChatRoomReadStatusQuery(_tmpChatRoomId,_tmpUserId,_tmpQbUserId,_tmpTimestamp);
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
