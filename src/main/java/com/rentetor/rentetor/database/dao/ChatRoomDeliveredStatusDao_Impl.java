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
import com.rentetor.rentetor.database.model.ChatRoomDeliveredStatusEntity;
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
public final class ChatRoomDeliveredStatusDao_Impl extends ChatRoomDeliveredStatusDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ChatRoomDeliveredStatusEntity> __insertionAdapterOfChatRoomDeliveredStatusEntity;

  private final EntityDeletionOrUpdateAdapter<ChatRoomDeliveredStatusEntity> __deletionAdapterOfChatRoomDeliveredStatusEntity;

  private final EntityDeletionOrUpdateAdapter<ChatRoomDeliveredStatusEntity> __updateAdapterOfChatRoomDeliveredStatusEntity;

  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  public ChatRoomDeliveredStatusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatRoomDeliveredStatusEntity = new EntityInsertionAdapter<ChatRoomDeliveredStatusEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `ChatRoomDeliveredStatusEntity` (`chatroomdeliveredstatus_chatRoomId`,`chatroomdeliveredstatus_userId`,`chatroomdeliveredstatus_timestamp`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatRoomDeliveredStatusEntity value) {
        if (value.getChatRoomId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChatRoomId());
        }
        stmt.bindLong(2, value.getUserId());
        stmt.bindLong(3, value.getTimestamp());
      }
    };
    this.__deletionAdapterOfChatRoomDeliveredStatusEntity = new EntityDeletionOrUpdateAdapter<ChatRoomDeliveredStatusEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ChatRoomDeliveredStatusEntity` WHERE `chatroomdeliveredstatus_chatRoomId` = ? AND `chatroomdeliveredstatus_userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatRoomDeliveredStatusEntity value) {
        if (value.getChatRoomId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChatRoomId());
        }
        stmt.bindLong(2, value.getUserId());
      }
    };
    this.__updateAdapterOfChatRoomDeliveredStatusEntity = new EntityDeletionOrUpdateAdapter<ChatRoomDeliveredStatusEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ChatRoomDeliveredStatusEntity` SET `chatroomdeliveredstatus_chatRoomId` = ?,`chatroomdeliveredstatus_userId` = ?,`chatroomdeliveredstatus_timestamp` = ? WHERE `chatroomdeliveredstatus_chatRoomId` = ? AND `chatroomdeliveredstatus_userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatRoomDeliveredStatusEntity value) {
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
        final String _query = "\n"
                + "            UPDATE ChatRoomDeliveredStatusEntity SET chatroomdeliveredstatus_timestamp = ?\n"
                + "            WHERE chatroomdeliveredstatus_chatRoomId IS ? AND chatroomdeliveredstatus_userId IS ?\n"
                + "            ";
        return _query;
      }
    };
  }

  @Override
  public long insertOrIgnore(final ChatRoomDeliveredStatusEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfChatRoomDeliveredStatusEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertOrIgnoreSus(final ChatRoomDeliveredStatusEntity obj,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfChatRoomDeliveredStatusEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public List<Long> insertOrIgnore(final List<ChatRoomDeliveredStatusEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfChatRoomDeliveredStatusEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertOrIgnoreSus(final List<ChatRoomDeliveredStatusEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfChatRoomDeliveredStatusEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void delete(final ChatRoomDeliveredStatusEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfChatRoomDeliveredStatusEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteSus(final ChatRoomDeliveredStatusEntity obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfChatRoomDeliveredStatusEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void delete(final List<ChatRoomDeliveredStatusEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfChatRoomDeliveredStatusEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteSus(final List<ChatRoomDeliveredStatusEntity> obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfChatRoomDeliveredStatusEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void update(final ChatRoomDeliveredStatusEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfChatRoomDeliveredStatusEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateSus(final ChatRoomDeliveredStatusEntity obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfChatRoomDeliveredStatusEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void update(final List<ChatRoomDeliveredStatusEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfChatRoomDeliveredStatusEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateSus(final List<ChatRoomDeliveredStatusEntity> obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfChatRoomDeliveredStatusEntity.handleMultiple(obj);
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
      final List<?> deleteIds, final List<ChatRoomDeliveredStatusEntity> objList) {
    __db.beginTransaction();
    try {
      ChatRoomDeliveredStatusDao_Impl.super.replaceAllRawQuery(table, deleteByColumn, deleteIds, objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected Object replaceAllRawQuerySus(final String table, final String deleteByColumn,
      final List<?> deleteIds, final List<ChatRoomDeliveredStatusEntity> objList,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return ChatRoomDeliveredStatusDao_Impl.super.replaceAllRawQuerySus(table, deleteByColumn, deleteIds, objList, __cont);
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
  protected Flow<List<ChatRoomDeliveredStatusDao.ChatRoomDeliveredStatusQuery>> getAll(
      final String chatRoomId, final Long ourOwnUserId) {
    final String _sql = "\n"
            + "        SELECT chatroomdeliveredstatus_chatRoomId AS chatRoomId, chatroomdeliveredstatus_userId AS userId, qbusermapping_qbUserId AS qbUserId, chatroomdeliveredstatus_timestamp AS timestamp\n"
            + "        FROM ChatRoomDeliveredStatusEntity INNER JOIN QbUserMappingEntity ON qbusermapping_userId = chatroomdeliveredstatus_userId\n"
            + "        WHERE chatroomdeliveredstatus_chatRoomId IS ? AND NOT chatroomdeliveredstatus_userId IS ?\n"
            + "        ";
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
    return CoroutinesRoom.createFlow(__db, false, new String[]{"ChatRoomDeliveredStatusEntity","QbUserMappingEntity"}, new Callable<List<ChatRoomDeliveredStatusDao.ChatRoomDeliveredStatusQuery>>() {
      @Override
      public List<ChatRoomDeliveredStatusDao.ChatRoomDeliveredStatusQuery> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfChatRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatRoomId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfQbUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "qbUserId");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final List<ChatRoomDeliveredStatusDao.ChatRoomDeliveredStatusQuery> _result = new ArrayList<ChatRoomDeliveredStatusDao.ChatRoomDeliveredStatusQuery>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChatRoomDeliveredStatusDao.ChatRoomDeliveredStatusQuery _item;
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
            _item = new ChatRoomDeliveredStatusDao.ChatRoomDeliveredStatusQuery(_tmpChatRoomId,_tmpUserId,_tmpQbUserId,_tmpTimestamp);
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
