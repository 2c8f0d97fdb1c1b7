package com.rentetor.rentetor.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rentetor.rentetor.database.mapper.RoomTypeConverters;
import com.rentetor.rentetor.database.model.ChatMessageEntity;
import com.rentetor.rentetor.database.model.ChatMessageFileIdToDeviceFileUriJoinEntity;
import com.rentetor.rentetor.database.model.ChatMessagePlacesJoinEntity;
import com.rentetor.rentetor.database.model.ChatMessageQuery;
import com.rentetor.rentetor.database.model.ChatMessageTypeInfo;
import com.rentetor.rentetor.database.model.FriendExperienceInfo;
import com.rentetor.rentetor.database.model.GuestMessageInfo;
import com.rentetor.rentetor.database.model.OpeningHoursInfo;
import com.rentetor.rentetor.database.model.PartnerDataInfo;
import com.rentetor.rentetor.database.model.PartnerTypeInfo;
import com.rentetor.rentetor.database.model.PaymentMethodInfo;
import com.rentetor.rentetor.database.model.PlaceB2bPlanInfo;
import com.rentetor.rentetor.database.model.PlaceEntity;
import com.rentetor.rentetor.database.model.PlacePrimaryTypeInfo;
import com.rentetor.rentetor.database.model.PlaceServicesInfo;
import com.rentetor.rentetor.database.model.UserAvatarInfo;
import com.rentetor.rentetor.database.model.UserEntity;
import com.rentetor.rentetor.database.model.UserTypeInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatMessagesDao_Impl extends ChatMessagesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ChatMessageEntity> __insertionAdapterOfChatMessageEntity;

  private final EntityInsertionAdapter<ChatMessagePlacesJoinEntity> __insertionAdapterOfChatMessagePlacesJoinEntity;

  private final EntityInsertionAdapter<ChatMessageFileIdToDeviceFileUriJoinEntity> __insertionAdapterOfChatMessageFileIdToDeviceFileUriJoinEntity;

  private final EntityDeletionOrUpdateAdapter<ChatMessageEntity> __deletionAdapterOfChatMessageEntity;

  private final EntityDeletionOrUpdateAdapter<ChatMessagePlacesJoinEntity> __updateAdapterOfChatMessagePlacesJoinEntity;

  private final EntityDeletionOrUpdateAdapter<ChatMessageFileIdToDeviceFileUriJoinEntity> __updateAdapterOfChatMessageFileIdToDeviceFileUriJoinEntity;

  private final EntityDeletionOrUpdateAdapter<ChatMessageEntity> __updateAdapterOfChatMessageEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfMarkAllMessagesAsReadByUs;

  // Builds the statement adapters once per DAO. Each adapter's bind fills placeholders by
  // position, so the bind order must match the column order in its SQL text.
  public ChatMessagesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatMessageEntity = new EntityInsertionAdapter<ChatMessageEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE means a row that would break a uniqueness constraint is skipped without error.
        // The id returned for it is -1 instead of a row id.
        return "INSERT OR IGNORE INTO `ChatMessageEntity` (`chatmessage_id`,`chatmessage_chatRoomId`,`chatmessage_userId`,`chatmessage_type`,`chatmessage_text`,`chatmessage_isReadByUs`,`chatmessage_timestamp`,`chatmessage_targetQbUserId`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ChatMessageEntity entity) {
        // bindString does not accept null, so every nullable string column needs the explicit NULL
        // branch.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getChatRoomId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getChatRoomId());
        }
        // userId is a primitive long, so it is always bound and is never NULL.
        statement.bindLong(3, entity.getUserId());
        // The message type is stored as a tag string. A null tag is written as NULL and is read
        // back through fromTagToChatMessageTypeInfo.
        final String _tmp = RoomTypeConverters.INSTANCE.fromChatMessageTypeInfoToTag(entity.getType());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        if (entity.getText() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getText());
        }
        // Booleans are stored as 1 or 0. The unread queries test chatmessage_isReadByUs = 0 and
        // markAllMessagesAsReadByUs writes 1, so only these two values may be stored.
        final int _tmp_1 = entity.isReadByUs() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        statement.bindLong(7, entity.getTimestamp());
        // targetQbUserId is optional. A NULL here means the LEFT JOIN in the read queries finds no
        // mapped user for the message.
        if (entity.getTargetQbUserId() == null) {
          statement.bindNull(8);
        } else {
          // The boxed value is widened to long for binding. The read queries bring it back with
          // getInt.
          statement.bindLong(8, entity.getTargetQbUserId());
        }
      }
    };
    this.__insertionAdapterOfChatMessagePlacesJoinEntity = new EntityInsertionAdapter<ChatMessagePlacesJoinEntity>(__db) {
      @Override
      public String createQuery() {
        // Same OR IGNORE rule: inserting a link that already exists yields -1 and leaves the
        // stored row as it was.
        return "INSERT OR IGNORE INTO `ChatMessagePlacesJoinEntity` (`chatmessageplacesjoin_message_id`,`chatmessageplacesjoin_place_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ChatMessagePlacesJoinEntity entity) {
        if (entity.getChatMessageId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getChatMessageId());
        }
        statement.bindLong(2, entity.getPlaceId());
      }
    };
    this.__insertionAdapterOfChatMessageFileIdToDeviceFileUriJoinEntity = new EntityInsertionAdapter<ChatMessageFileIdToDeviceFileUriJoinEntity>(__db) {
      @Override
      public String createQuery() {
        // A conflicting row is ignored, so a later insert never overwrites an existing fileUri.
        // Changing it has to go through the update adapter.
        return "INSERT OR IGNORE INTO `ChatMessageFileIdToDeviceFileUriJoinEntity` (`chatroomfileidtodevicefileurijoin_message_id`,`chatroomfileidtodevicefileurijoin_fileId`,`chatroomfileidtodevicefileurijoin_fileUri`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement,
          ChatMessageFileIdToDeviceFileUriJoinEntity entity) {
        if (entity.getChatMessageId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getChatMessageId());
        }
        // fileId is primitive and always bound.
        statement.bindLong(2, entity.getFileId());
        if (entity.getFileUri() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFileUri());
        }
      }
    };
    this.__deletionAdapterOfChatMessageEntity = new EntityDeletionOrUpdateAdapter<ChatMessageEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on chatmessage_id only, and every other field of the passed entity is
        // ignored. An entity with a null id matches no row.
        return "DELETE FROM `ChatMessageEntity` WHERE `chatmessage_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ChatMessageEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfChatMessagePlacesJoinEntity = new EntityDeletionOrUpdateAdapter<ChatMessagePlacesJoinEntity>(__db) {
      @Override
      public String createQuery() {
        // Both columns form the match key and are also the only SET columns, all bound from the
        // same entity. A matched row is written back with the values it already holds, and an
        // entity with no matching row changes nothing.
        return "UPDATE OR ABORT `ChatMessagePlacesJoinEntity` SET `chatmessageplacesjoin_message_id` = ?,`chatmessageplacesjoin_place_id` = ? WHERE `chatmessageplacesjoin_message_id` = ? AND `chatmessageplacesjoin_place_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ChatMessagePlacesJoinEntity entity) {
        if (entity.getChatMessageId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getChatMessageId());
        }
        statement.bindLong(2, entity.getPlaceId());
        // Parameters 3 and 4 repeat the key values for the WHERE clause.
        if (entity.getChatMessageId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getChatMessageId());
        }
        statement.bindLong(4, entity.getPlaceId());
      }
    };
    this.__updateAdapterOfChatMessageFileIdToDeviceFileUriJoinEntity = new EntityDeletionOrUpdateAdapter<ChatMessageFileIdToDeviceFileUriJoinEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on message id plus fileId, so for an existing row only fileUri can actually
        // change.
        return "UPDATE OR ABORT `ChatMessageFileIdToDeviceFileUriJoinEntity` SET `chatroomfileidtodevicefileurijoin_message_id` = ?,`chatroomfileidtodevicefileurijoin_fileId` = ?,`chatroomfileidtodevicefileurijoin_fileUri` = ? WHERE `chatroomfileidtodevicefileurijoin_message_id` = ? AND `chatroomfileidtodevicefileurijoin_fileId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement,
          ChatMessageFileIdToDeviceFileUriJoinEntity entity) {
        if (entity.getChatMessageId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getChatMessageId());
        }
        statement.bindLong(2, entity.getFileId());
        if (entity.getFileUri() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFileUri());
        }
        // Parameters 4 and 5 come from the same getters as parameters 1 and 2, so the key of the
        // matched row is never rewritten.
        if (entity.getChatMessageId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getChatMessageId());
        }
        statement.bindLong(5, entity.getFileId());
      }
    };
    this.__updateAdapterOfChatMessageEntity = new EntityDeletionOrUpdateAdapter<ChatMessageEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a constraint failure throws and stops the statement. Inside
        // handleMultiple that exception skips setTransactionSuccessful, so the whole batch rolls
        // back.
        return "UPDATE OR ABORT `ChatMessageEntity` SET `chatmessage_id` = ?,`chatmessage_chatRoomId` = ?,`chatmessage_userId` = ?,`chatmessage_type` = ?,`chatmessage_text` = ?,`chatmessage_isReadByUs` = ?,`chatmessage_timestamp` = ?,`chatmessage_targetQbUserId` = ? WHERE `chatmessage_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ChatMessageEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getChatRoomId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getChatRoomId());
        }
        statement.bindLong(3, entity.getUserId());
        final String _tmp = RoomTypeConverters.INSTANCE.fromChatMessageTypeInfoToTag(entity.getType());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        if (entity.getText() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getText());
        }
        final int _tmp_1 = entity.isReadByUs() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        statement.bindLong(7, entity.getTimestamp());
        if (entity.getTargetQbUserId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getTargetQbUserId());
        }
        // Parameter 9 is the WHERE key. It is the same id as parameter 1, so an update never
        // changes a message's id.
        if (entity.getId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite matches table names without regard to case, so this lowercase name refers to the
        // same table the adapters call ChatMessageEntity.
        final String _query = "DELETE FROM chatmessageentity WHERE chatmessageentity.chatmessage_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkAllMessagesAsReadByUs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Marks every message in the room as read, whoever sent it; no sender filter is applied.
        final String _query = "UPDATE chatmessageentity SET chatmessage_isReadByUs = 1 WHERE chatmessage_chatRoomId = ?";
        return _query;
      }
    };
  }

  @Override
  protected List<Long> insertOrIgnoreChatMessagePlacesJoin(
      final List<ChatMessagePlacesJoinEntity> chatMessagePlacesJoinEntities) {
    // This is a blocking call. Room rejects it with an exception when it runs inside a suspending
    // Room transaction.
    __db.assertNotSuspendingTransaction();
    // If the caller already holds a transaction, this one nests inside it. A failure here leaves
    // the inner level unmarked, and the outer transaction then rolls back as a whole.
    __db.beginTransaction();
    try {
      // Returns one id per input element, in input order. Ignored rows give -1, which is how
      // callers can tell which elements were new.
      final List<Long> _result = __insertionAdapterOfChatMessagePlacesJoinEntity.insertAndReturnIdsList(chatMessagePlacesJoinEntities);
      // This must follow the insert, so that an exception thrown by the insert skips the mark and
      // endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on every path: it commits if the transaction was marked successful and rolls back
      // otherwise.
      __db.endTransaction();
    }
  }

  @Override
  protected Object insertOrIgnoreChatMessagePlacesJoinSus(
      final List<ChatMessagePlacesJoinEntity> chatMessagePlacesJoinEntities,
      Continuation<? super List<Long>> $completion) {
    // true runs the body on Room's transaction executor, so the caller's coroutine thread is not
    // blocked by the write.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfChatMessagePlacesJoinEntity.insertAndReturnIdsList(chatMessagePlacesJoinEntities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspending insert of file join rows, with the same -1 per ignored element.
  @Override
  public Object insertOrIgnoreChatMessageFileIdToDeviceFileUriJoinEntity(
      final List<ChatMessageFileIdToDeviceFileUriJoinEntity> chatMessageFileIdToDeviceFileUriJoinEntities,
      Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfChatMessageFileIdToDeviceFileUriJoinEntity.insertAndReturnIdsList(chatMessageFileIdToDeviceFileUriJoinEntities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public long insertOrIgnore(final ChatMessageEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when the insert was ignored because of a conflict.
      final long _result = __insertionAdapterOfChatMessageEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertOrIgnoreSus(final ChatMessageEntity obj,
      Continuation<? super Long> $completion) {
    // Suspending form of the same insert; the body runs as one transaction on Room's transaction
    // executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final long _result = __insertionAdapterOfChatMessageEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public List<Long> insertOrIgnore(final List<ChatMessageEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfChatMessageEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertOrIgnoreSus(final List<ChatMessageEntity> obj,
      Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfChatMessageEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void delete(final List<ChatMessageEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each element by id within one transaction. If any deletion throws, none of the
      // deletions are kept.
      __deletionAdapterOfChatMessageEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteSus(final List<ChatMessageEntity> obj, Continuation<? super Unit> $completion) {
    // Kotlin callers await Unit, so the body returns Unit.INSTANCE once the transaction commits.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfChatMessageEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void delete(final ChatMessageEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfChatMessageEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteSus(final ChatMessageEntity obj, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfChatMessageEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void updateChatMessagePlacesJoinEntity(final List<ChatMessagePlacesJoinEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Applies every element in one transaction. An abort on any element rolls back the updates
      // already made for the earlier ones.
      __updateAdapterOfChatMessagePlacesJoinEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateChatMessagePlacesJoinEntitySus(final List<ChatMessagePlacesJoinEntity> obj,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfChatMessagePlacesJoinEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateChatMessageFileIdToDeviceFileUriJoinEntity(
      final List<ChatMessageFileIdToDeviceFileUriJoinEntity> obj,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfChatMessageFileIdToDeviceFileUriJoinEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void update(final ChatMessageEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A message with no stored row is not inserted. The update then changes nothing and no error
      // is raised.
      __updateAdapterOfChatMessageEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateSus(final ChatMessageEntity obj, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfChatMessageEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void update(final List<ChatMessageEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfChatMessageEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateSus(final List<ChatMessageEntity> obj, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfChatMessageEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void upsert(final ChatMessageEntity obj) {
    // Wraps the superclass body in one transaction, so all of its writes commit or roll back
    // together.
    __db.beginTransaction();
    try {
      // The body declared in ChatMessagesDao runs here. DAO calls it makes nest inside this
      // transaction instead of committing on their own.
      super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsertSus(final ChatMessageEntity obj, Continuation<? super Unit> $completion) {
    // withTransaction keeps the suspending superclass body inside one Room transaction. Suspending
    // DAO calls made from it reuse that transaction.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return ChatMessagesDao_Impl.super.upsertSus(obj, __cont);
    }, $completion);
  }

  @Override
  public void upsert(final List<ChatMessageEntity> objList) {
    // Same all-or-nothing wrapping for the list form of upsert.
    __db.beginTransaction();
    try {
      super.upsert(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsertSus(final List<ChatMessageEntity> objList, Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return ChatMessagesDao_Impl.super.upsertSus(objList, __cont);
    }, $completion);
  }

  @Override
  protected void replaceAllRawQuery(final String table, final String foreignKeyColumn,
      final List<?> newForeignKeys, final List<ChatMessageEntity> objList) {
    __db.beginTransaction();
    try {
      // The superclass's replace logic, with its table, key column and new keys, commits or rolls
      // back as one unit.
      super.replaceAllRawQuery(table,foreignKeyColumn,newForeignKeys,objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected Object replaceAllRawQuerySus(final String table, final String foreignKeyColumn,
      final List<?> newForeignKeys, final List<ChatMessageEntity> objList,
      Continuation<? super Unit> $completion) {
    // Suspending counterpart: the whole replace runs inside one withTransaction block.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return ChatMessagesDao_Impl.super.replaceAllRawQuerySus(table,foreignKeyColumn,newForeignKeys,objList,__cont);
    }, $completion);
  }

  @Override
  public Object deleteById(final String chatMessageId, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The shared statement must be handed back with release in the finally block. While it is
        // held, later calls cannot reuse it and fall back to compiling a fresh one.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        // A null id binds NULL. A comparison with NULL is never true in SQL, so nothing is deleted
        // and 0 is returned.
        if (chatMessageId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, chatMessageId);
        }
        // Binding happens before the transaction opens; only the execution runs inside it.
        __db.beginTransaction();
        try {
          // The result is the number of rows deleted, 0 when no message has this id.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object markAllMessagesAsReadByUs(final String chatRoomId,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAllMessagesAsReadByUs.acquire();
        int _argIndex = 1;
        // A null room id binds NULL, which matches no row, so nothing is marked.
        if (chatRoomId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, chatRoomId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfMarkAllMessagesAsReadByUs.release(_stmt);
        }
      }
    }, $completion);
  }

  // Observable list of one room's messages, newest first. The LiveData reruns the query whenever
  // any listed table changes, including the place and file join tables, so edits to attached
  // places or files refresh the list too.
  @Override
  public LiveData<List<ChatMessageQuery>> getAll(final String chatRoomId) {
    // The LEFT JOIN keeps messages whose chatmessage_targetQbUserId is NULL or has no mapping,
    // with their user columns coming back NULL. A target id mapped to several users yields that
    // message once per mapped user.
    final String _sql = "\n"
            + "        SELECT * \n"
            + "        FROM chatmessageentity\n"
            + "        LEFT JOIN (\n"
            + "            SELECT * FROM userentity\n"
            + "            INNER JOIN qbusermappingentity ON qbusermappingentity.qbusermapping_userId = userentity.user_id\n"
            + "        ) AS mappedusers ON mappedusers.qbusermapping_qbUserId = chatmessageentity.chatmessage_targetQbUserId\n"
            + "        WHERE chatmessage_chatRoomId = ?\n"
            + "        ORDER BY chatmessage_timestamp DESC\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null room id matches no row, so the list is empty.
    if (chatRoomId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, chatRoomId);
    }
    // false means no transaction wraps each refresh of the main query and the relation queries.
    return __db.getInvalidationTracker().createLiveData(new String[] {"UserEntity",
        "ChatMessagePlacesJoinEntity",
        "PlaceEntity",
        "ChatMessageFileIdToDeviceFileUriJoinEntity",
        "chatmessageentity",
        "userentity",
        "qbusermappingentity"}, false, new Callable<List<ChatMessageQuery>>() {
      @Override
      public List<ChatMessageQuery> call() throws Exception {
        // true lets Room copy the rows into memory when they do not fit one cursor window. The two
        // passes below, with the relation queries between them, then read a fixed result.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          // Indexes are looked up by name once, before any row is read. getColumnIndexOrThrow
          // fails at once if a column named here is missing from the result.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatmessage_id");
          final int _cursorIndexOfChatRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatmessage_chatRoomId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatmessage_userId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "chatmessage_type");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "chatmessage_text");
          final int _cursorIndexOfIsReadByUs = CursorUtil.getColumnIndexOrThrow(_cursor, "chatmessage_isReadByUs");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "chatmessage_timestamp");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfIsOurOwnUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user_isOurOwnUser");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "user_username");
          final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "user_identifier");
          final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "user_isVerified");
          final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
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
          final int _cursorIndexOfType_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_type");
          final int _cursorIndexOfTypeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_typeValue");
          // Only keys are known at this point. The values are filled in by the fetch methods after
          // the first pass.
          final LongSparseArray<UserEntity> _collectionUser = new LongSparseArray<UserEntity>();
          final ArrayMap<String, ArrayList<PlaceEntity>> _collectionPlaces = new ArrayMap<String, ArrayList<PlaceEntity>>();
          final ArrayMap<String, ArrayList<ChatMessageFileIdToDeviceFileUriJoinEntity>> _collectionFileIds = new ArrayMap<String, ArrayList<ChatMessageFileIdToDeviceFileUriJoinEntity>>();
          // The first pass only collects keys: every chatmessage_userId, and one empty list per
          // distinct message id. A message repeated by the join finds the list it already created.
          while (_cursor.moveToNext()) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
            // Duplicate ids collapse into one entry, so each user is queried once however many
            // messages it has.
            _collectionUser.put(_tmpKey, null);
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            ArrayList<PlaceEntity> _tmpPlacesCollection = _collectionPlaces.get(_tmpKey_1);
            if (_tmpPlacesCollection == null) {
              _tmpPlacesCollection = new ArrayList<PlaceEntity>();
              _collectionPlaces.put(_tmpKey_1, _tmpPlacesCollection);
            }
            final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
            ArrayList<ChatMessageFileIdToDeviceFileUriJoinEntity> _tmpFileIdsCollection = _collectionFileIds.get(_tmpKey_2);
            if (_tmpFileIdsCollection == null) {
              _tmpFileIdsCollection = new ArrayList<ChatMessageFileIdToDeviceFileUriJoinEntity>();
              _collectionFileIds.put(_tmpKey_2, _tmpFileIdsCollection);
            }
          }
          // Rewinds to before the first row. The second loop relies on moveToNext landing on row
          // 0; without the rewind it would produce no items.
          _cursor.moveToPosition(-1);
          // These fetches must run between the two passes, because the second pass reads the maps
          // and they are only complete afterwards.
          __fetchRelationshipUserEntityAscomRentetorRentetorDatabaseModelUserEntity(_collectionUser);
          __fetchRelationshipPlaceEntityAscomRentetorRentetorDatabaseModelPlaceEntity(_collectionPlaces);
          __fetchRelationshipChatMessageFileIdToDeviceFileUriJoinEntityAscomRentetorRentetorDatabaseModelChatMessageFileIdToDeviceFileUriJoinEntity(_collectionFileIds);
          // The capacity is a size hint only; the list grows if needed.
          final List<ChatMessageQuery> _result = new ArrayList<ChatMessageQuery>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChatMessageQuery _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpChatRoomId;
            _tmpChatRoomId = _cursor.getString(_cursorIndexOfChatRoomId);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final ChatMessageTypeInfo _tmpType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfType);
            _tmpType = RoomTypeConverters.INSTANCE.fromTagToChatMessageTypeInfo(_tmp);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            final boolean _tmpIsReadByUs;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsReadByUs);
            _tmpIsReadByUs = _tmp_1 != 0;
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final UserEntity _tmpUser;
            // The target user comes from the joined columns. When every one of them is NULL the
            // LEFT JOIN found no match and the target user is null; otherwise a UserEntity is
            // built from them.
            if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfIsOurOwnUser) && _cursor.isNull(_cursorIndexOfUsername) && _cursor.isNull(_cursorIndexOfIdentifier) && _cursor.isNull(_cursorIndexOfIsVerified) && _cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfBio) && _cursor.isNull(_cursorIndexOfAvatarUrl) && _cursor.isNull(_cursorIndexOfBackgroundUrl) && _cursor.isNull(_cursorIndexOfFavoritesCounter) && _cursor.isNull(_cursorIndexOfFriendsCounter) && _cursor.isNull(_cursorIndexOfMutualCounter) && _cursor.isNull(_cursorIndexOfFollowersCounter) && _cursor.isNull(_cursorIndexOfFollowingCounter) && _cursor.isNull(_cursorIndexOfUsernameASCII) && _cursor.isNull(_cursorIndexOfSummaryTitle) && _cursor.isNull(_cursorIndexOfSummary) && _cursor.isNull(_cursorIndexOfDescriptionTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBodyImage1) && _cursor.isNull(_cursorIndexOfBodyImage2) && _cursor.isNull(_cursorIndexOfBodyImage3) && _cursor.isNull(_cursorIndexOfWebsiteUrl) && _cursor.isNull(_cursorIndexOfDisplayUrl) && _cursor.isNull(_cursorIndexOfType_2) && _cursor.isNull(_cursorIndexOfTypeValue))) {
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
              final boolean _tmpIsOurOwnUser;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsOurOwnUser);
              _tmpIsOurOwnUser = _tmp_2 != 0;
              final String _tmpUsername;
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
              final String _tmpIdentifier;
              _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
              final boolean _tmpIsVerified;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsVerified);
              _tmpIsVerified = _tmp_3 != 0;
              final UserTypeInfo _tmpType_1;
              final String _tmp_4;
              _tmp_4 = _cursor.getString(_cursorIndexOfType_1);
              _tmpType_1 = RoomTypeConverters.INSTANCE.fromTagToUserTypeEntity(_tmp_4);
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
              // Partner data is embedded. It is null only when all eleven of its columns are NULL.
              if (!(_cursor.isNull(_cursorIndexOfSummaryTitle) && _cursor.isNull(_cursorIndexOfSummary) && _cursor.isNull(_cursorIndexOfDescriptionTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBodyImage1) && _cursor.isNull(_cursorIndexOfBodyImage2) && _cursor.isNull(_cursorIndexOfBodyImage3) && _cursor.isNull(_cursorIndexOfWebsiteUrl) && _cursor.isNull(_cursorIndexOfDisplayUrl) && _cursor.isNull(_cursorIndexOfType_2) && _cursor.isNull(_cursorIndexOfTypeValue))) {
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
                final String _tmpType_3;
                _tmpType_3 = _cursor.getString(_cursorIndexOfType_2);
                final PartnerTypeInfo _tmpTypeValue;
                final String _tmp_5;
                _tmp_5 = _cursor.getString(_cursorIndexOfTypeValue);
                _tmpTypeValue = RoomTypeConverters.INSTANCE.fromTagToPartnerTypeInfo(_tmp_5);
                _tmpPartnerData = new PartnerDataInfo(_tmpSummaryTitle,_tmpSummary,_tmpDescriptionTitle,_tmpDescription,_tmpBodyImage1,_tmpBodyImage2,_tmpBodyImage3,_tmpWebsiteUrl,_tmpDisplayUrl,_tmpType_3,_tmpTypeValue);
              } else  {
                _tmpPartnerData = null;
              }
              _tmpUser = new UserEntity(_tmpId_1,_tmpIsOurOwnUser,_tmpUsername,_tmpIdentifier,_tmpIsVerified,_tmpType_1,_tmpCountry,_tmpBio,_tmpAvatarUrl,_tmpBackgroundUrl,_tmpPartnerData,_tmpFavoritesCounter,_tmpFriendsCounter,_tmpMutualCounter,_tmpFollowersCounter,_tmpFollowingCounter,_tmpUsernameASCII);
            }  else  {
              _tmpUser = null;
            }
            // This user is separate from the joined target user. It is looked up by
            // chatmessage_userId in the batch map and is null when no UserEntity row has that id.
            final UserEntity _tmpUser_1;
            final long _tmpKey_3;
            _tmpKey_3 = _cursor.getLong(_cursorIndexOfUserId);
            _tmpUser_1 = _collectionUser.get(_tmpKey_3);
            final ArrayList<PlaceEntity> _tmpPlacesCollection_1;
            final String _tmpKey_4;
            _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
            _tmpPlacesCollection_1 = _collectionPlaces.get(_tmpKey_4);
            final List<PlaceEntity> _tmpPlaces;
            // Every message id received a list in the first pass, so this fallback only covers a
            // key that is somehow absent from the map.
            if (_tmpPlacesCollection_1 != null) {
              _tmpPlaces = _tmpPlacesCollection_1;
            } else {
              _tmpPlaces = new ArrayList<PlaceEntity>();
            }
            final ArrayList<ChatMessageFileIdToDeviceFileUriJoinEntity> _tmpFileIdsCollection_1;
            final String _tmpKey_5;
            _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
            _tmpFileIdsCollection_1 = _collectionFileIds.get(_tmpKey_5);
            final List<ChatMessageFileIdToDeviceFileUriJoinEntity> _tmpFileIds;
            if (_tmpFileIdsCollection_1 != null) {
              _tmpFileIds = _tmpFileIdsCollection_1;
            } else {
              _tmpFileIds = new ArrayList<ChatMessageFileIdToDeviceFileUriJoinEntity>();
            }
            // Arguments are positional: the looked-up user goes fourth and the joined target user
            // tenth. Swapping them still compiles but exchanges the two users.
            _item = new ChatMessageQuery(_tmpId,_tmpChatRoomId,_tmpUserId,_tmpUser_1,_tmpType,_tmpText,_tmpIsReadByUs,_tmpPlaces,_tmpFileIds,_tmpUser,_tmpTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object must outlive each run, because every refresh reruns it. It goes back to
      // the pool only when this callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same query and mapping as getAll, delivered as a Flow. The Flow emits when collected and again
  // after every change to the listed tables.
  @Override
  public Flow<List<ChatMessageQuery>> getAllFlow(final String chatRoomId) {
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM chatmessageentity\n"
            + "        LEFT JOIN (\n"
            + "            SELECT * FROM userentity\n"
            + "            INNER JOIN qbusermappingentity ON qbusermappingentity.qbusermapping_userId = userentity.user_id\n"
            + "        ) AS mappedusers ON mappedusers.qbusermapping_qbUserId = chatmessageentity.chatmessage_targetQbUserId\n"
            + "        WHERE chatmessage_chatRoomId = ?\n"
            + "        ORDER BY chatmessage_timestamp DESC\n"
            + "    ";
    // As in getAll, a null room id matches no row, so the Flow emits empty lists.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (chatRoomId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, chatRoomId);
    }
    // false means each emission is read without a wrapping transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"UserEntity",
        "ChatMessagePlacesJoinEntity",
        "PlaceEntity",
        "ChatMessageFileIdToDeviceFileUriJoinEntity",
        "chatmessageentity",
        "userentity",
        "qbusermappingentity"}, new Callable<List<ChatMessageQuery>>() {
      @Override
      public List<ChatMessageQuery> call() throws Exception {
        // As in getAll, the rows may be copied into memory so that both passes read the same
        // result.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatmessage_id");
          final int _cursorIndexOfChatRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatmessage_chatRoomId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatmessage_userId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "chatmessage_type");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "chatmessage_text");
          final int _cursorIndexOfIsReadByUs = CursorUtil.getColumnIndexOrThrow(_cursor, "chatmessage_isReadByUs");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "chatmessage_timestamp");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfIsOurOwnUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user_isOurOwnUser");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "user_username");
          final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "user_identifier");
          final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "user_isVerified");
          final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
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
          final int _cursorIndexOfType_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_type");
          final int _cursorIndexOfTypeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_typeValue");
          final LongSparseArray<UserEntity> _collectionUser = new LongSparseArray<UserEntity>();
          final ArrayMap<String, ArrayList<PlaceEntity>> _collectionPlaces = new ArrayMap<String, ArrayList<PlaceEntity>>();
          final ArrayMap<String, ArrayList<ChatMessageFileIdToDeviceFileUriJoinEntity>> _collectionFileIds = new ArrayMap<String, ArrayList<ChatMessageFileIdToDeviceFileUriJoinEntity>>();
          // First pass: collect user ids and one shared empty list per message id, exactly as
          // getAll does.
          while (_cursor.moveToNext()) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
            _collectionUser.put(_tmpKey, null);
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            ArrayList<PlaceEntity> _tmpPlacesCollection = _collectionPlaces.get(_tmpKey_1);
            if (_tmpPlacesCollection == null) {
              _tmpPlacesCollection = new ArrayList<PlaceEntity>();
              _collectionPlaces.put(_tmpKey_1, _tmpPlacesCollection);
            }
            final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
            ArrayList<ChatMessageFileIdToDeviceFileUriJoinEntity> _tmpFileIdsCollection = _collectionFileIds.get(_tmpKey_2);
            if (_tmpFileIdsCollection == null) {
              _tmpFileIdsCollection = new ArrayList<ChatMessageFileIdToDeviceFileUriJoinEntity>();
              _collectionFileIds.put(_tmpKey_2, _tmpFileIdsCollection);
            }
          }
          // Rewinds for the second pass; skipping it would yield an empty list.
          _cursor.moveToPosition(-1);
          // Must run before the second pass reads the maps.
          __fetchRelationshipUserEntityAscomRentetorRentetorDatabaseModelUserEntity(_collectionUser);
          __fetchRelationshipPlaceEntityAscomRentetorRentetorDatabaseModelPlaceEntity(_collectionPlaces);
          __fetchRelationshipChatMessageFileIdToDeviceFileUriJoinEntityAscomRentetorRentetorDatabaseModelChatMessageFileIdToDeviceFileUriJoinEntity(_collectionFileIds);
          final List<ChatMessageQuery> _result = new ArrayList<ChatMessageQuery>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChatMessageQuery _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpChatRoomId;
            _tmpChatRoomId = _cursor.getString(_cursorIndexOfChatRoomId);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final ChatMessageTypeInfo _tmpType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfType);
            _tmpType = RoomTypeConverters.INSTANCE.fromTagToChatMessageTypeInfo(_tmp);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            final boolean _tmpIsReadByUs;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsReadByUs);
            _tmpIsReadByUs = _tmp_1 != 0;
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final UserEntity _tmpUser;
            if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfIsOurOwnUser) && _cursor.isNull(_cursorIndexOfUsername) && _cursor.isNull(_cursorIndexOfIdentifier) && _cursor.isNull(_cursorIndexOfIsVerified) && _cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfBio) && _cursor.isNull(_cursorIndexOfAvatarUrl) && _cursor.isNull(_cursorIndexOfBackgroundUrl) && _cursor.isNull(_cursorIndexOfFavoritesCounter) && _cursor.isNull(_cursorIndexOfFriendsCounter) && _cursor.isNull(_cursorIndexOfMutualCounter) && _cursor.isNull(_cursorIndexOfFollowersCounter) && _cursor.isNull(_cursorIndexOfFollowingCounter) && _cursor.isNull(_cursorIndexOfUsernameASCII) && _cursor.isNull(_cursorIndexOfSummaryTitle) && _cursor.isNull(_cursorIndexOfSummary) && _cursor.isNull(_cursorIndexOfDescriptionTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBodyImage1) && _cursor.isNull(_cursorIndexOfBodyImage2) && _cursor.isNull(_cursorIndexOfBodyImage3) && _cursor.isNull(_cursorIndexOfWebsiteUrl) && _cursor.isNull(_cursorIndexOfDisplayUrl) && _cursor.isNull(_cursorIndexOfType_2) && _cursor.isNull(_cursorIndexOfTypeValue))) {
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
              final boolean _tmpIsOurOwnUser;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsOurOwnUser);
              _tmpIsOurOwnUser = _tmp_2 != 0;
              final String _tmpUsername;
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
              final String _tmpIdentifier;
              _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
              final boolean _tmpIsVerified;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsVerified);
              _tmpIsVerified = _tmp_3 != 0;
              final UserTypeInfo _tmpType_1;
              final String _tmp_4;
              _tmp_4 = _cursor.getString(_cursorIndexOfType_1);
              _tmpType_1 = RoomTypeConverters.INSTANCE.fromTagToUserTypeEntity(_tmp_4);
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
              if (!(_cursor.isNull(_cursorIndexOfSummaryTitle) && _cursor.isNull(_cursorIndexOfSummary) && _cursor.isNull(_cursorIndexOfDescriptionTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBodyImage1) && _cursor.isNull(_cursorIndexOfBodyImage2) && _cursor.isNull(_cursorIndexOfBodyImage3) && _cursor.isNull(_cursorIndexOfWebsiteUrl) && _cursor.isNull(_cursorIndexOfDisplayUrl) && _cursor.isNull(_cursorIndexOfType_2) && _cursor.isNull(_cursorIndexOfTypeValue))) {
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
                final String _tmpType_3;
                _tmpType_3 = _cursor.getString(_cursorIndexOfType_2);
                final PartnerTypeInfo _tmpTypeValue;
                final String _tmp_5;
                _tmp_5 = _cursor.getString(_cursorIndexOfTypeValue);
                _tmpTypeValue = RoomTypeConverters.INSTANCE.fromTagToPartnerTypeInfo(_tmp_5);
                _tmpPartnerData = new PartnerDataInfo(_tmpSummaryTitle,_tmpSummary,_tmpDescriptionTitle,_tmpDescription,_tmpBodyImage1,_tmpBodyImage2,_tmpBodyImage3,_tmpWebsiteUrl,_tmpDisplayUrl,_tmpType_3,_tmpTypeValue);
              } else  {
                _tmpPartnerData = null;
              }
              _tmpUser = new UserEntity(_tmpId_1,_tmpIsOurOwnUser,_tmpUsername,_tmpIdentifier,_tmpIsVerified,_tmpType_1,_tmpCountry,_tmpBio,_tmpAvatarUrl,_tmpBackgroundUrl,_tmpPartnerData,_tmpFavoritesCounter,_tmpFriendsCounter,_tmpMutualCounter,_tmpFollowersCounter,_tmpFollowingCounter,_tmpUsernameASCII);
            }  else  {
              _tmpUser = null;
            }
            final UserEntity _tmpUser_1;
            final long _tmpKey_3;
            _tmpKey_3 = _cursor.getLong(_cursorIndexOfUserId);
            _tmpUser_1 = _collectionUser.get(_tmpKey_3);
            final ArrayList<PlaceEntity> _tmpPlacesCollection_1;
            final String _tmpKey_4;
            _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
            _tmpPlacesCollection_1 = _collectionPlaces.get(_tmpKey_4);
            final List<PlaceEntity> _tmpPlaces;
            if (_tmpPlacesCollection_1 != null) {
              _tmpPlaces = _tmpPlacesCollection_1;
            } else {
              _tmpPlaces = new ArrayList<PlaceEntity>();
            }
            final ArrayList<ChatMessageFileIdToDeviceFileUriJoinEntity> _tmpFileIdsCollection_1;
            final String _tmpKey_5;
            _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
            _tmpFileIdsCollection_1 = _collectionFileIds.get(_tmpKey_5);
            final List<ChatMessageFileIdToDeviceFileUriJoinEntity> _tmpFileIds;
            if (_tmpFileIdsCollection_1 != null) {
              _tmpFileIds = _tmpFileIdsCollection_1;
            } else {
              _tmpFileIds = new ArrayList<ChatMessageFileIdToDeviceFileUriJoinEntity>();
            }
            // Same positional order as getAll: the looked-up user fourth, the joined target user
            // tenth.
            _item = new ChatMessageQuery(_tmpId,_tmpChatRoomId,_tmpUserId,_tmpUser_1,_tmpType,_tmpText,_tmpIsReadByUs,_tmpPlaces,_tmpFileIds,_tmpUser,_tmpTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement lives as long as the Flow's callable and is released when it is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Flow of one message by id. It emits null while no message has this id, for example after the
  // message is deleted.
  @Override
  public Flow<ChatMessageQuery> getById(final String id) {
    // Because of the LEFT JOIN, one id can produce several rows, one per mapped target user. Only
    // the first row becomes the result.
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM chatmessageentity\n"
            + "        LEFT JOIN (\n"
            + "            SELECT * FROM userentity\n"
            + "            INNER JOIN qbusermappingentity ON qbusermappingentity.qbusermapping_userId = userentity.user_id\n"
            + "        ) AS mappedusers ON mappedusers.qbusermapping_qbUserId = chatmessageentity.chatmessage_targetQbUserId\n"
            + "        WHERE chatmessageentity.chatmessage_id = ?\n"
            + "        ORDER BY chatmessage_timestamp DESC\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null id matches nothing, so the Flow emits null.
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"UserEntity",
        "ChatMessagePlacesJoinEntity",
        "PlaceEntity",
        "ChatMessageFileIdToDeviceFileUriJoinEntity",
        "chatmessageentity",
        "userentity",
        "qbusermappingentity"}, new Callable<ChatMessageQuery>() {
      @Override
      public ChatMessageQuery call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatmessage_id");
          final int _cursorIndexOfChatRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatmessage_chatRoomId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatmessage_userId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "chatmessage_type");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "chatmessage_text");
          final int _cursorIndexOfIsReadByUs = CursorUtil.getColumnIndexOrThrow(_cursor, "chatmessage_isReadByUs");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "chatmessage_timestamp");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfIsOurOwnUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user_isOurOwnUser");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "user_username");
          final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "user_identifier");
          final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "user_isVerified");
          final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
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
          final int _cursorIndexOfType_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_type");
          final int _cursorIndexOfTypeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_typeValue");
          final LongSparseArray<UserEntity> _collectionUser = new LongSparseArray<UserEntity>();
          final ArrayMap<String, ArrayList<PlaceEntity>> _collectionPlaces = new ArrayMap<String, ArrayList<PlaceEntity>>();
          final ArrayMap<String, ArrayList<ChatMessageFileIdToDeviceFileUriJoinEntity>> _collectionFileIds = new ArrayMap<String, ArrayList<ChatMessageFileIdToDeviceFileUriJoinEntity>>();
          // All rows are scanned for keys, although only the first one is turned into the result.
          while (_cursor.moveToNext()) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
            _collectionUser.put(_tmpKey, null);
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            ArrayList<PlaceEntity> _tmpPlacesCollection = _collectionPlaces.get(_tmpKey_1);
            if (_tmpPlacesCollection == null) {
              _tmpPlacesCollection = new ArrayList<PlaceEntity>();
              _collectionPlaces.put(_tmpKey_1, _tmpPlacesCollection);
            }
            final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
            ArrayList<ChatMessageFileIdToDeviceFileUriJoinEntity> _tmpFileIdsCollection = _collectionFileIds.get(_tmpKey_2);
            if (_tmpFileIdsCollection == null) {
              _tmpFileIdsCollection = new ArrayList<ChatMessageFileIdToDeviceFileUriJoinEntity>();
              _collectionFileIds.put(_tmpKey_2, _tmpFileIdsCollection);
            }
          }
          // Rewinds before the relation fetches; moveToFirst below then positions on row 0
          // regardless.
          _cursor.moveToPosition(-1);
          __fetchRelationshipUserEntityAscomRentetorRentetorDatabaseModelUserEntity(_collectionUser);
          __fetchRelationshipPlaceEntityAscomRentetorRentetorDatabaseModelPlaceEntity(_collectionPlaces);
          __fetchRelationshipChatMessageFileIdToDeviceFileUriJoinEntityAscomRentetorRentetorDatabaseModelChatMessageFileIdToDeviceFileUriJoinEntity(_collectionFileIds);
          final ChatMessageQuery _result;
          // moveToFirst instead of a loop: the result is built from row 0 only, and it is null
          // when the cursor is empty.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpChatRoomId;
            _tmpChatRoomId = _cursor.getString(_cursorIndexOfChatRoomId);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final ChatMessageTypeInfo _tmpType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfType);
            _tmpType = RoomTypeConverters.INSTANCE.fromTagToChatMessageTypeInfo(_tmp);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            final boolean _tmpIsReadByUs;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsReadByUs);
            _tmpIsReadByUs = _tmp_1 != 0;
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final UserEntity _tmpUser;
            if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfIsOurOwnUser) && _cursor.isNull(_cursorIndexOfUsername) && _cursor.isNull(_cursorIndexOfIdentifier) && _cursor.isNull(_cursorIndexOfIsVerified) && _cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfBio) && _cursor.isNull(_cursorIndexOfAvatarUrl) && _cursor.isNull(_cursorIndexOfBackgroundUrl) && _cursor.isNull(_cursorIndexOfFavoritesCounter) && _cursor.isNull(_cursorIndexOfFriendsCounter) && _cursor.isNull(_cursorIndexOfMutualCounter) && _cursor.isNull(_cursorIndexOfFollowersCounter) && _cursor.isNull(_cursorIndexOfFollowingCounter) && _cursor.isNull(_cursorIndexOfUsernameASCII) && _cursor.isNull(_cursorIndexOfSummaryTitle) && _cursor.isNull(_cursorIndexOfSummary) && _cursor.isNull(_cursorIndexOfDescriptionTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBodyImage1) && _cursor.isNull(_cursorIndexOfBodyImage2) && _cursor.isNull(_cursorIndexOfBodyImage3) && _cursor.isNull(_cursorIndexOfWebsiteUrl) && _cursor.isNull(_cursorIndexOfDisplayUrl) && _cursor.isNull(_cursorIndexOfType_2) && _cursor.isNull(_cursorIndexOfTypeValue))) {
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
              final boolean _tmpIsOurOwnUser;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsOurOwnUser);
              _tmpIsOurOwnUser = _tmp_2 != 0;
              final String _tmpUsername;
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
              final String _tmpIdentifier;
              _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
              final boolean _tmpIsVerified;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsVerified);
              _tmpIsVerified = _tmp_3 != 0;
              final UserTypeInfo _tmpType_1;
              final String _tmp_4;
              _tmp_4 = _cursor.getString(_cursorIndexOfType_1);
              _tmpType_1 = RoomTypeConverters.INSTANCE.fromTagToUserTypeEntity(_tmp_4);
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
              if (!(_cursor.isNull(_cursorIndexOfSummaryTitle) && _cursor.isNull(_cursorIndexOfSummary) && _cursor.isNull(_cursorIndexOfDescriptionTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBodyImage1) && _cursor.isNull(_cursorIndexOfBodyImage2) && _cursor.isNull(_cursorIndexOfBodyImage3) && _cursor.isNull(_cursorIndexOfWebsiteUrl) && _cursor.isNull(_cursorIndexOfDisplayUrl) && _cursor.isNull(_cursorIndexOfType_2) && _cursor.isNull(_cursorIndexOfTypeValue))) {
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
                final String _tmpType_3;
                _tmpType_3 = _cursor.getString(_cursorIndexOfType_2);
                final PartnerTypeInfo _tmpTypeValue;
                final String _tmp_5;
                _tmp_5 = _cursor.getString(_cursorIndexOfTypeValue);
                _tmpTypeValue = RoomTypeConverters.INSTANCE.fromTagToPartnerTypeInfo(_tmp_5);
                _tmpPartnerData = new PartnerDataInfo(_tmpSummaryTitle,_tmpSummary,_tmpDescriptionTitle,_tmpDescription,_tmpBodyImage1,_tmpBodyImage2,_tmpBodyImage3,_tmpWebsiteUrl,_tmpDisplayUrl,_tmpType_3,_tmpTypeValue);
              } else  {
                _tmpPartnerData = null;
              }
              _tmpUser = new UserEntity(_tmpId_1,_tmpIsOurOwnUser,_tmpUsername,_tmpIdentifier,_tmpIsVerified,_tmpType_1,_tmpCountry,_tmpBio,_tmpAvatarUrl,_tmpBackgroundUrl,_tmpPartnerData,_tmpFavoritesCounter,_tmpFriendsCounter,_tmpMutualCounter,_tmpFollowersCounter,_tmpFollowingCounter,_tmpUsernameASCII);
            }  else  {
              _tmpUser = null;
            }
            final UserEntity _tmpUser_1;
            final long _tmpKey_3;
            _tmpKey_3 = _cursor.getLong(_cursorIndexOfUserId);
            _tmpUser_1 = _collectionUser.get(_tmpKey_3);
            final ArrayList<PlaceEntity> _tmpPlacesCollection_1;
            final String _tmpKey_4;
            _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
            _tmpPlacesCollection_1 = _collectionPlaces.get(_tmpKey_4);
            final List<PlaceEntity> _tmpPlaces;
            if (_tmpPlacesCollection_1 != null) {
              _tmpPlaces = _tmpPlacesCollection_1;
            } else {
              _tmpPlaces = new ArrayList<PlaceEntity>();
            }
            final ArrayList<ChatMessageFileIdToDeviceFileUriJoinEntity> _tmpFileIdsCollection_1;
            final String _tmpKey_5;
            _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
            _tmpFileIdsCollection_1 = _collectionFileIds.get(_tmpKey_5);
            final List<ChatMessageFileIdToDeviceFileUriJoinEntity> _tmpFileIds;
            if (_tmpFileIdsCollection_1 != null) {
              _tmpFileIds = _tmpFileIdsCollection_1;
            } else {
              _tmpFileIds = new ArrayList<ChatMessageFileIdToDeviceFileUriJoinEntity>();
            }
            _result = new ChatMessageQuery(_tmpId,_tmpChatRoomId,_tmpUserId,_tmpUser_1,_tmpType,_tmpText,_tmpIsReadByUs,_tmpPlaces,_tmpFileIds,_tmpUser,_tmpTimestamp);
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

  // Blocking read of the unread messages in one room that were not sent by userId. There is no
  // ORDER BY, so rows come back in whatever order SQLite returns them. A null room id or a null
  // userId gives an empty list, because comparisons with NULL are never true.
  @Override
  public List<ChatMessageEntity> getChatRoomUnreadMessages(final String chatRoomId,
      final Long userId) {
    final String _sql = "\n"
            + "        SELECT chatmessageentity.* FROM chatmessageentity\n"
            + "        WHERE chatmessage_chatRoomId = ? AND chatmessageentity.chatmessage_isReadByUs = 0 AND chatmessage_userId != ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (chatRoomId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, chatRoomId);
    }
    if (userId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindLong(2, userId);
    }
    // Rejected by Room when called inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    // false: the entity has no relations and the cursor is read in a single pass, so no copy is
    // requested.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatmessage_id");
      final int _cursorIndexOfChatRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatmessage_chatRoomId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatmessage_userId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "chatmessage_type");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "chatmessage_text");
      final int _cursorIndexOfIsReadByUs = CursorUtil.getColumnIndexOrThrow(_cursor, "chatmessage_isReadByUs");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "chatmessage_timestamp");
      final int _cursorIndexOfTargetQbUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatmessage_targetQbUserId");
      final List<ChatMessageEntity> _result = new ArrayList<ChatMessageEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChatMessageEntity _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpChatRoomId;
        _tmpChatRoomId = _cursor.getString(_cursorIndexOfChatRoomId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final ChatMessageTypeInfo _tmpType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfType);
        _tmpType = RoomTypeConverters.INSTANCE.fromTagToChatMessageTypeInfo(_tmp);
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        final boolean _tmpIsReadByUs;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsReadByUs);
        _tmpIsReadByUs = _tmp_1 != 0;
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final Integer _tmpTargetQbUserId;
        // The column is nullable. Checking first keeps NULL as null instead of the 0 that getInt
        // would give.
        if (_cursor.isNull(_cursorIndexOfTargetQbUserId)) {
          _tmpTargetQbUserId = null;
        } else {
          _tmpTargetQbUserId = _cursor.getInt(_cursorIndexOfTargetQbUserId);
        }
        _item = new ChatMessageEntity(_tmpId,_tmpChatRoomId,_tmpUserId,_tmpType,_tmpText,_tmpIsReadByUs,_tmpTimestamp,_tmpTargetQbUserId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // One-shot query: the statement goes back to the pool as soon as the cursor is closed.
      _cursor.close();
      _statement.release();
    }
  }

  // Suspending form of getChatRoomUnreadMessages, with the same NULL rules.
  @Override
  public Object getChatRoomUnreadMessagesSus(final String chatRoomId, final Long userId,
      Continuation<? super List<ChatMessageEntity>> $completion) {
    final String _sql = "\n"
            + "        SELECT chatmessageentity.* FROM chatmessageentity\n"
            + "        WHERE chatmessage_chatRoomId = ? AND chatmessageentity.chatmessage_isReadByUs = 0 AND chatmessage_userId != ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (chatRoomId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, chatRoomId);
    }
    if (userId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindLong(2, userId);
    }
    // The signal lets cancelling the calling coroutine interrupt a query that is already running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs the read outside a transaction, on Room's query executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChatMessageEntity>>() {
      @Override
      public List<ChatMessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatmessage_id");
          final int _cursorIndexOfChatRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatmessage_chatRoomId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatmessage_userId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "chatmessage_type");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "chatmessage_text");
          final int _cursorIndexOfIsReadByUs = CursorUtil.getColumnIndexOrThrow(_cursor, "chatmessage_isReadByUs");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "chatmessage_timestamp");
          final int _cursorIndexOfTargetQbUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatmessage_targetQbUserId");
          final List<ChatMessageEntity> _result = new ArrayList<ChatMessageEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChatMessageEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpChatRoomId;
            _tmpChatRoomId = _cursor.getString(_cursorIndexOfChatRoomId);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final ChatMessageTypeInfo _tmpType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfType);
            _tmpType = RoomTypeConverters.INSTANCE.fromTagToChatMessageTypeInfo(_tmp);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            final boolean _tmpIsReadByUs;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsReadByUs);
            _tmpIsReadByUs = _tmp_1 != 0;
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final Integer _tmpTargetQbUserId;
            if (_cursor.isNull(_cursorIndexOfTargetQbUserId)) {
              _tmpTargetQbUserId = null;
            } else {
              _tmpTargetQbUserId = _cursor.getInt(_cursorIndexOfTargetQbUserId);
            }
            _item = new ChatMessageEntity(_tmpId,_tmpChatRoomId,_tmpUserId,_tmpType,_tmpText,_tmpIsReadByUs,_tmpTimestamp,_tmpTargetQbUserId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released in the same finally block as the cursor, because the query runs only once.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Observable count of unread messages across all rooms, excluding those sent by userId. A null
  // userId makes the filter never true, so the count is 0.
  @Override
  public LiveData<Integer> getAllUnreadMessagesCount(final Long userId) {
    final String _sql = "\n"
            + "        SELECT COUNT(chatmessageentity.chatmessage_id) FROM chatmessageentity\n"
            + "        WHERE chatmessageentity.chatmessage_isReadByUs = 0 AND chatmessage_userId != ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, userId);
    }
    // Only chatmessageentity is watched, so the count reruns after any change to that table and no
    // other.
    return __db.getInvalidationTracker().createLiveData(new String[] {"chatmessageentity"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT always yields exactly one non-NULL row, so in practice the result is a number
          // and the null branches are not taken.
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
        // The statement is kept while the LiveData exists and released when this callable is
        // collected.
        _statement.release();
      }
    });
  }

  // Per-room form of the unread count, as a Flow. A null room id or a null userId gives 0.
  @Override
  public Flow<Integer> getChatRoomUnreadMessagesCount(final String chatRoomId, final Long userId) {
    final String _sql = "\n"
            + "        SELECT COUNT(chatmessageentity.chatmessage_id) FROM chatmessageentity\n"
            + "        WHERE chatmessage_chatRoomId = ? AND chatmessageentity.chatmessage_isReadByUs = 0 AND chatmessage_userId != ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (chatRoomId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, chatRoomId);
    }
    if (userId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindLong(2, userId);
    }
    // Reruns after every change to chatmessageentity.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"chatmessageentity"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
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

  // Returns true when at least one row has this id. A null id counts 0 rows and returns false.
  @Override
  public boolean containsMessage(final String id) {
    final String _sql = "\n"
            + "        SELECT COUNT(chatmessageentity.chatmessage_id)\n"
            + "        FROM chatmessageentity\n"
            + "        WHERE chatmessageentity.chatmessage_id = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // A COUNT always yields one row, so the false branch is only a fallback.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Unread messages of one room, one result row per distinct chatmessage_timestamp. The extra MAX
  // column is never read, because the mapping picks only the entity columns by name.
  @Override
  public Object getMostRecentUnreadMessagesByUser(final String chatRoomId,
      Continuation<? super List<ChatMessageEntity>> $completion) {
    final String _sql = "\n"
            + "            SELECT *, MAX(chatmessage_timestamp)\n"
            + "            FROM chatmessageentity \n"
            + "            WHERE chatmessage_chatRoomId = ? \n"
            + "            AND chatmessage_isReadByUs = 0\n"
            + "            GROUP BY chatmessage_timestamp\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null room id matches no row, so the list is empty.
    if (chatRoomId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, chatRoomId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChatMessageEntity>>() {
      @Override
      public List<ChatMessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatmessage_id");
          final int _cursorIndexOfChatRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatmessage_chatRoomId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatmessage_userId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "chatmessage_type");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "chatmessage_text");
          final int _cursorIndexOfIsReadByUs = CursorUtil.getColumnIndexOrThrow(_cursor, "chatmessage_isReadByUs");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "chatmessage_timestamp");
          final int _cursorIndexOfTargetQbUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatmessage_targetQbUserId");
          final List<ChatMessageEntity> _result = new ArrayList<ChatMessageEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChatMessageEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpChatRoomId;
            _tmpChatRoomId = _cursor.getString(_cursorIndexOfChatRoomId);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final ChatMessageTypeInfo _tmpType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfType);
            _tmpType = RoomTypeConverters.INSTANCE.fromTagToChatMessageTypeInfo(_tmp);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            final boolean _tmpIsReadByUs;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsReadByUs);
            _tmpIsReadByUs = _tmp_1 != 0;
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final Integer _tmpTargetQbUserId;
            if (_cursor.isNull(_cursorIndexOfTargetQbUserId)) {
              _tmpTargetQbUserId = null;
            } else {
              _tmpTargetQbUserId = _cursor.getInt(_cursorIndexOfTargetQbUserId);
            }
            _item = new ChatMessageEntity(_tmpId,_tmpChatRoomId,_tmpUserId,_tmpType,_tmpText,_tmpIsReadByUs,_tmpTimestamp,_tmpTargetQbUserId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Runs a query built by the caller and returns the int in column 0 of its first row, or 0 when
  // the query yields no row. No transaction is opened here.
  @Override
  protected int deleteAllRawQuery(final SupportSQLiteQuery _internalQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      final Integer _result;
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp;
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Suspending form of deleteAllRawQuery. Unlike the blocking form, it returns null rather than 0
  // when there is no row or column 0 is NULL.
  @Override
  protected Object deleteAllRawQuerySus(final SupportSQLiteQuery _internalQuery,
      Continuation<? super Integer> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: no transaction wraps the query, and the signal cancels it together with the
    // coroutine.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, _cancellationSignal);
        try {
          final Integer _result;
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
    }, $completion);
  }

  // Empty, because RoomTypeConverters is reached through its INSTANCE field and no converter
  // objects have to be supplied for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Replaces each null placeholder in the map with the UserEntity whose user_id equals the key.
  // Keys with no matching row keep their null value, and that null is what callers receive as a
  // missing user. An empty map returns at once without touching the database.
  private void __fetchRelationshipUserEntityAscomRentetorRentetorDatabaseModelUserEntity(
      final LongSparseArray<UserEntity> _map) {
    // Nothing to look up, so no statement is built or run.
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in batches within SQLite's bind-parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Example: with 2,500 distinct user ids and a limit of 999, the loop makes three recursive
      // calls of 999, 999 and 502 keys. No inner map ever exceeds the limit, so each recursive
      // call takes the single-query path below.
      LongSparseArray<UserEntity> _tmpInnerMap = new LongSparseArray<UserEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipUserEntityAscomRentetorRentetorDatabaseModelUserEntity(_tmpInnerMap);
          // LongSparseArray holds the UserEntity values themselves, not shared containers. Results
          // written into the inner map must therefore be copied back by key. Without putAll every
          // user in this batch would stay null. The copy only overwrites the null placeholders for
          // this batch's keys.
          _map.putAll(_tmpInnerMap);
          // A fresh inner map per batch keeps keys from the finished batch out of the next query.
          _tmpInnerMap = new LongSparseArray<UserEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // This sends the remainder that did not fill a whole batch, which is the last 502 keys in
      // the 2,500 example. Without it, trailing keys would never be loaded and their users would
      // stay null.
      if (_tmpIndex > 0) {
        __fetchRelationshipUserEntityAscomRentetorRentetorDatabaseModelUserEntity(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only the columns named here are read below. A new UserEntity column has to be added both to
    // this list and to the constructor call further down.
    _stringBuilder.append("SELECT `user_id`,`user_isOurOwnUser`,`user_username`,`user_identifier`,`user_isVerified`,`user_type`,`user_country`,`user_bio`,`user_avatarUrl`,`user_backgroundUrl`,`user_favoritesCounter`,`user_friendsCounter`,`user_mutualCounter`,`user_followersCounter`,`user_followingCounter`,`user_username_ASCII`,`user_partnerData_summaryTitle`,`user_partnerData_summary`,`user_partnerData_descriptionTitle`,`user_partnerData_description`,`user_partnerData_bodyImage1`,`user_partnerData_bodyImage2`,`user_partnerData_bodyImage3`,`user_partnerData_websiteUrl`,`user_partnerData_displayUrl`,`user_partnerData_type`,`user_partnerData_typeValue` FROM `UserEntity` WHERE `user_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // There is one bind argument per key and no fixed arguments. The count must equal the number
    // of placeholders appended just above, or acquiring and binding fall out of step.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding walks the keys in the map's own order, the same count the placeholders were built
    // from, so every placeholder receives exactly one value.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "user_id");
      // The key column is in the explicit select list, so -1 is not expected here. If it does
      // occur, every value stays null, and the finally block still closes the cursor.
      if (_itemKeyIndex == -1) {
        return;
      }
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
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only requested ids are stored. IN already limits the rows to these keys, so this guards
        // against a row whose id was never asked for.
        if (_map.containsKey(_tmpKey)) {
          final UserEntity _item_1;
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
          }  else  {
            _tmpPartnerData = null;
          }
          _item_1 = new UserEntity(_tmpId,_tmpIsOurOwnUser,_tmpUsername,_tmpIdentifier,_tmpIsVerified,_tmpType,_tmpCountry,_tmpBio,_tmpAvatarUrl,_tmpBackgroundUrl,_tmpPartnerData,_tmpFavoritesCounter,_tmpFriendsCounter,_tmpMutualCounter,_tmpFollowersCounter,_tmpFollowingCounter,_tmpUsernameASCII);
          // This overwrites the null placeholder for the key. If two rows shared a user_id, the
          // later one would win.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends every PlaceEntity linked to a message through ChatMessagePlacesJoinEntity to the list
  // already stored for that message id. The lists are filled in place, so callers see the results
  // through the same list objects they passed in. Message ids with no links keep their empty list.
  private void __fetchRelationshipPlaceEntityAscomRentetorRentetorDatabaseModelPlaceEntity(
      final ArrayMap<String, ArrayList<PlaceEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in batches sharing the same result lists
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Example: 1,200 message ids give one full batch of 999 inside the loop and a remainder of
      // 201 sent after it.
      ArrayMap<String, ArrayList<PlaceEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<PlaceEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The batch map holds the very same ArrayList instances as the outer map. Places appended
        // during a recursive call therefore land in the caller's lists directly. Unlike the user
        // fetch, nothing has to be copied back after each batch.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipPlaceEntityAscomRentetorRentetorDatabaseModelPlaceEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<PlaceEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // This sends the partial last batch; without it, message ids past the last full batch would
      // keep empty lists.
      if (_tmpIndex > 0) {
        __fetchRelationshipPlaceEntityAscomRentetorRentetorDatabaseModelPlaceEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `PlaceEntity`.`place_id` AS `place_id`,`PlaceEntity`.`place_placeId` AS `place_placeId`,`PlaceEntity`.`place_rank` AS `place_rank`,`PlaceEntity`.`place_name` AS `place_name`,`PlaceEntity`.`place_name_ASCII` AS `place_name_ASCII`,`PlaceEntity`.`place_vicinity` AS `place_vicinity`,`PlaceEntity`.`place_city` AS `place_city`,`PlaceEntity`.`place_country` AS `place_country`,`PlaceEntity`.`place_latitude` AS `place_latitude`,`PlaceEntity`.`place_longitude` AS `place_longitude`,`PlaceEntity`.`place_types` AS `place_types`,`PlaceEntity`.`place_placeTypes` AS `place_placeTypes`,`PlaceEntity`.`place_imageUrl` AS `place_imageUrl`,`PlaceEntity`.`place_features` AS `place_features`,`PlaceEntity`.`place_isFriendsFavorite` AS `place_isFriendsFavorite`,`PlaceEntity`.`place_isRentetorPlace` AS `place_isRentetorPlace`,`PlaceEntity`.`place_friendsIdsThatFavorited` AS `place_friendsIdsThatFavorited`,`PlaceEntity`.`place_totalFavorites` AS `place_totalFavorites`,`PlaceEntity`.`place_first3CommunityFavoriteUserAvatars` AS `place_first3CommunityFavoriteUserAvatars`,`PlaceEntity`.`place_isComplete` AS `place_isComplete`,`PlaceEntity`.`place_b2bPlan` AS `place_b2bPlan`,`PlaceEntity`.`place_formattedAddress` AS `place_formattedAddress`,`PlaceEntity`.`place_phone` AS `place_phone`,`PlaceEntity`.`place_website` AS `place_website`,`PlaceEntity`.`place_commentId` AS `place_commentId`,`PlaceEntity`.`place_comment` AS `place_comment`,`PlaceEntity`.`place_photos` AS `place_photos`,`PlaceEntity`.`place_openingHours` AS `place_openingHours`,`PlaceEntity`.`place_email` AS `place_email`,`PlaceEntity`.`place_bookNowUrl` AS `place_bookNowUrl`,`PlaceEntity`.`place_descriptionSummary` AS `place_descriptionSummary`,`PlaceEntity`.`place_descriptionFull` AS `place_descriptionFull`,`PlaceEntity`.`place_services` AS `place_services`,`PlaceEntity`.`place_menuUrls` AS `place_menuUrls`,`PlaceEntity`.`place_menuExternal` AS `place_menuExternal`,`PlaceEntity`.`place_guestFeedback` AS `place_guestFeedback`,`PlaceEntity`.`place_friendsExperiences` AS `place_friendsExperiences`,`PlaceEntity`.`place_paymentMethods` AS `place_paymentMethods`,`PlaceEntity`.`place_guestMessage_description` AS `place_guestMessage_description`,`PlaceEntity`.`place_guestMessage_img` AS `place_guestMessage_img`,_junction.`chatmessageplacesjoin_message_id` FROM `ChatMessagePlacesJoinEntity` AS _junction INNER JOIN `PlaceEntity` ON (_junction.`chatmessageplacesjoin_place_id` = `PlaceEntity`.`place_id`) WHERE _junction.`chatmessageplacesjoin_message_id` IN (");
    // Placeholders are counted from the key set, which holds one entry per distinct message id.
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      // A null message id binds as NULL, which never matches under IN, so that key's list stays
      // empty.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
      final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_placeId");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "place_rank");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "place_name");
      final int _cursorIndexOfNameASCII = CursorUtil.getColumnIndexOrThrow(_cursor, "place_name_ASCII");
      final int _cursorIndexOfVicinity = CursorUtil.getColumnIndexOrThrow(_cursor, "place_vicinity");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "place_city");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "place_country");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "place_latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "place_longitude");
      final int _cursorIndexOfTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "place_types");
      final int _cursorIndexOfPlaceTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "place_placeTypes");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "place_imageUrl");
      final int _cursorIndexOfFeatures = CursorUtil.getColumnIndexOrThrow(_cursor, "place_features");
      final int _cursorIndexOfIsFriendsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "place_isFriendsFavorite");
      final int _cursorIndexOfIsRentetorPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "place_isRentetorPlace");
      final int _cursorIndexOfFriendsIdsThatFavorited = CursorUtil.getColumnIndexOrThrow(_cursor, "place_friendsIdsThatFavorited");
      final int _cursorIndexOfTotalFavorites = CursorUtil.getColumnIndexOrThrow(_cursor, "place_totalFavorites");
      final int _cursorIndexOfFirst3CommunityFavoriteUserAvatars = CursorUtil.getColumnIndexOrThrow(_cursor, "place_first3CommunityFavoriteUserAvatars");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "place_isComplete");
      final int _cursorIndexOfB2bPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "place_b2bPlan");
      final int _cursorIndexOfFormattedAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "place_formattedAddress");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "place_phone");
      final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "place_website");
      final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_commentId");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "place_comment");
      final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "place_photos");
      final int _cursorIndexOfOpeningHours = CursorUtil.getColumnIndexOrThrow(_cursor, "place_openingHours");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "place_email");
      final int _cursorIndexOfBookNowUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "place_bookNowUrl");
      final int _cursorIndexOfDescriptionSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "place_descriptionSummary");
      final int _cursorIndexOfDescriptionFull = CursorUtil.getColumnIndexOrThrow(_cursor, "place_descriptionFull");
      final int _cursorIndexOfServices = CursorUtil.getColumnIndexOrThrow(_cursor, "place_services");
      final int _cursorIndexOfMenuUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "place_menuUrls");
      final int _cursorIndexOfMenuExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "place_menuExternal");
      final int _cursorIndexOfFeedback = CursorUtil.getColumnIndexOrThrow(_cursor, "place_guestFeedback");
      final int _cursorIndexOfFriendsExperiences = CursorUtil.getColumnIndexOrThrow(_cursor, "place_friendsExperiences");
      final int _cursorIndexOfPaymentMethods = CursorUtil.getColumnIndexOrThrow(_cursor, "place_paymentMethods");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "place_guestMessage_description");
      final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "place_guestMessage_img");
      // The junction's message id is read by fixed position, not by name. It is the one unaliased
      // column, selected after the forty aliased PlaceEntity columns, so it sits at zero-based
      // index 40. If a place column is added to, removed from or moved in the select list above,
      // this number must change with it, or the grouping key is read from the wrong column.
      final int _cursorIndexOfChatMessageId = 40;
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfChatMessageId);
        // Junction ids come from the IN list, so each row should find its list. A missing list is
        // skipped rather than created, so the map never gains keys here.
        final ArrayList<PlaceEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final PlaceEntity _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpPlaceId;
          _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
          final Long _tmpRank;
          // place_rank is nullable. Checking first keeps NULL as null instead of letting getLong
          // turn it into a number.
          if (_cursor.isNull(_cursorIndexOfRank)) {
            _tmpRank = null;
          } else {
            _tmpRank = _cursor.getLong(_cursorIndexOfRank);
          }
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final String _tmpNameASCII;
          _tmpNameASCII = _cursor.getString(_cursorIndexOfNameASCII);
          final String _tmpVicinity;
          _tmpVicinity = _cursor.getString(_cursorIndexOfVicinity);
          final String _tmpCity;
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
          final String _tmpCountry;
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
          final double _tmpLatitude;
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
          final double _tmpLongitude;
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
          final List<PlacePrimaryTypeInfo> _tmpTypes;
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfTypes);
          // JSON-encoded text columns are decoded through RoomTypeConverters. How NULL or
          // unexpected text is treated is decided by those converters, not here.
          _tmpTypes = RoomTypeConverters.INSTANCE.fromJsonToListOfPlacePrimaryTypesEntities(_tmp);
          final List<String> _tmpPlaceTypes;
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfPlaceTypes);
          _tmpPlaceTypes = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_1);
          final String _tmpImageUrl;
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
          final Set<String> _tmpFeatures;
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfFeatures);
          _tmpFeatures = RoomTypeConverters.INSTANCE.fromJsonToSetOfStrings(_tmp_2);
          final boolean _tmpIsFriendsFavorite;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsFriendsFavorite);
          _tmpIsFriendsFavorite = _tmp_3 != 0;
          final boolean _tmpIsRentetorPlace;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsRentetorPlace);
          _tmpIsRentetorPlace = _tmp_4 != 0;
          final List<Long> _tmpFriendsIdsThatFavorited;
          final String _tmp_5;
          _tmp_5 = _cursor.getString(_cursorIndexOfFriendsIdsThatFavorited);
          _tmpFriendsIdsThatFavorited = RoomTypeConverters.INSTANCE.toJsonToListOfLongs(_tmp_5);
          final int _tmpTotalFavorites;
          _tmpTotalFavorites = _cursor.getInt(_cursorIndexOfTotalFavorites);
          final List<UserAvatarInfo> _tmpFirst3CommunityFavoriteUserAvatars;
          final String _tmp_6;
          _tmp_6 = _cursor.getString(_cursorIndexOfFirst3CommunityFavoriteUserAvatars);
          _tmpFirst3CommunityFavoriteUserAvatars = RoomTypeConverters.INSTANCE.toJsonToListOfUserAvatarResults(_tmp_6);
          final boolean _tmpIsComplete;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsComplete);
          _tmpIsComplete = _tmp_7 != 0;
          final PlaceB2bPlanInfo _tmpB2bPlan;
          final String _tmp_8;
          _tmp_8 = _cursor.getString(_cursorIndexOfB2bPlan);
          // The plan is stored as a tag string and mapped back to PlaceB2bPlanInfo by the
          // converter.
          _tmpB2bPlan = RoomTypeConverters.INSTANCE.fromTagToPlaceB2bPlanInfo(_tmp_8);
          final String _tmpFormattedAddress;
          _tmpFormattedAddress = _cursor.getString(_cursorIndexOfFormattedAddress);
          final String _tmpPhone;
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
          final String _tmpWebsite;
          _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
          final Long _tmpCommentId;
          // commentId is nullable, so it gets the same isNull check as place_rank.
          if (_cursor.isNull(_cursorIndexOfCommentId)) {
            _tmpCommentId = null;
          } else {
            _tmpCommentId = _cursor.getLong(_cursorIndexOfCommentId);
          }
          final String _tmpComment;
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
          final List<String> _tmpPhotos;
          final String _tmp_9;
          _tmp_9 = _cursor.getString(_cursorIndexOfPhotos);
          _tmpPhotos = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_9);
          final OpeningHoursInfo _tmpOpeningHours;
          final String _tmp_10;
          _tmp_10 = _cursor.getString(_cursorIndexOfOpeningHours);
          _tmpOpeningHours = RoomTypeConverters.INSTANCE.fromJsonToOpeningHoursInfo(_tmp_10);
          final String _tmpEmail;
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
          final String _tmpBookNowUrl;
          _tmpBookNowUrl = _cursor.getString(_cursorIndexOfBookNowUrl);
          final String _tmpDescriptionSummary;
          _tmpDescriptionSummary = _cursor.getString(_cursorIndexOfDescriptionSummary);
          final String _tmpDescriptionFull;
          _tmpDescriptionFull = _cursor.getString(_cursorIndexOfDescriptionFull);
          final PlaceServicesInfo _tmpServices;
          final String _tmp_11;
          _tmp_11 = _cursor.getString(_cursorIndexOfServices);
          _tmpServices = RoomTypeConverters.INSTANCE.toJsonToPlaceServicesInfo(_tmp_11);
          final List<String> _tmpMenuUrls;
          final String _tmp_12;
          _tmp_12 = _cursor.getString(_cursorIndexOfMenuUrls);
          _tmpMenuUrls = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_12);
          final String _tmpMenuExternal;
          _tmpMenuExternal = _cursor.getString(_cursorIndexOfMenuExternal);
          final List<String> _tmpGuestFeedback;
          final String _tmp_13;
          _tmp_13 = _cursor.getString(_cursorIndexOfFeedback);
          _tmpGuestFeedback = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_13);
          final List<FriendExperienceInfo> _tmpFriendsExperiences;
          final String _tmp_14;
          _tmp_14 = _cursor.getString(_cursorIndexOfFriendsExperiences);
          _tmpFriendsExperiences = RoomTypeConverters.INSTANCE.toJsonToListOfFriendExperiencesInfo(_tmp_14);
          final List<PaymentMethodInfo> _tmpPaymentMethods;
          final String _tmp_15;
          _tmp_15 = _cursor.getString(_cursorIndexOfPaymentMethods);
          _tmpPaymentMethods = RoomTypeConverters.INSTANCE.fromJsonToListOfPaymentMethodInfo(_tmp_15);
          final GuestMessageInfo _tmpGuestMessage;
          // The embedded guest message is null only when both of its columns are NULL. A single
          // non-null column is enough to build it, with the other field left null.
          if (!(_cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfImg))) {
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpImg;
            _tmpImg = _cursor.getString(_cursorIndexOfImg);
            _tmpGuestMessage = new GuestMessageInfo(_tmpDescription,_tmpImg);
          }  else  {
            _tmpGuestMessage = null;
          }
          // The argument order differs from the column order. The guest message is passed right
          // after the b2b plan, although its columns are selected last. Keep this call in step
          // with the PlaceEntity constructor rather than with the select list.
          _item_1 = new PlaceEntity(_tmpId,_tmpPlaceId,_tmpRank,_tmpName,_tmpNameASCII,_tmpVicinity,_tmpCity,_tmpCountry,_tmpLatitude,_tmpLongitude,_tmpTypes,_tmpPlaceTypes,_tmpImageUrl,_tmpFeatures,_tmpIsFriendsFavorite,_tmpIsRentetorPlace,_tmpFriendsIdsThatFavorited,_tmpTotalFavorites,_tmpFirst3CommunityFavoriteUserAvatars,_tmpIsComplete,_tmpB2bPlan,_tmpGuestMessage,_tmpFormattedAddress,_tmpPhone,_tmpWebsite,_tmpCommentId,_tmpComment,_tmpPhotos,_tmpOpeningHours,_tmpEmail,_tmpBookNowUrl,_tmpDescriptionSummary,_tmpDescriptionFull,_tmpServices,_tmpMenuUrls,_tmpMenuExternal,_tmpGuestFeedback,_tmpFriendsExperiences,_tmpPaymentMethods);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends file join rows to the list stored for each message id, in place, like the place fetch.
  // Message ids with no rows keep their empty list.
  private void __fetchRelationshipChatMessageFileIdToDeviceFileUriJoinEntityAscomRentetorRentetorDatabaseModelChatMessageFileIdToDeviceFileUriJoinEntity(
      final ArrayMap<String, ArrayList<ChatMessageFileIdToDeviceFileUriJoinEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in batches sharing the same result lists
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Example: 1,000 message ids give one batch of 999 and a remainder of one.
      ArrayMap<String, ArrayList<ChatMessageFileIdToDeviceFileUriJoinEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<ChatMessageFileIdToDeviceFileUriJoinEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The caller's list instances are shared with the batch map, so no copy back is needed
        // after each recursive call.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipChatMessageFileIdToDeviceFileUriJoinEntityAscomRentetorRentetorDatabaseModelChatMessageFileIdToDeviceFileUriJoinEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<ChatMessageFileIdToDeviceFileUriJoinEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the partial last batch, the single id in the 1,000 example.
      if (_tmpIndex > 0) {
        __fetchRelationshipChatMessageFileIdToDeviceFileUriJoinEntityAscomRentetorRentetorDatabaseModelChatMessageFileIdToDeviceFileUriJoinEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The table is joined to itself on fileId, not on message id. For each requested message id,
    // the query returns every row whose fileId equals the fileId of one of that message's rows,
    // including rows stored under other message ids. Each returned row keeps its own message id in
    // the built entity but is filed under the requested one.
    _stringBuilder.append("SELECT `ChatMessageFileIdToDeviceFileUriJoinEntity`.`chatroomfileidtodevicefileurijoin_message_id` AS `chatroomfileidtodevicefileurijoin_message_id`,`ChatMessageFileIdToDeviceFileUriJoinEntity`.`chatroomfileidtodevicefileurijoin_fileId` AS `chatroomfileidtodevicefileurijoin_fileId`,`ChatMessageFileIdToDeviceFileUriJoinEntity`.`chatroomfileidtodevicefileurijoin_fileUri` AS `chatroomfileidtodevicefileurijoin_fileUri`,_junction.`chatroomfileidtodevicefileurijoin_message_id` FROM `ChatMessageFileIdToDeviceFileUriJoinEntity` AS _junction INNER JOIN `ChatMessageFileIdToDeviceFileUriJoinEntity` ON (_junction.`chatroomfileidtodevicefileurijoin_fileId` = `ChatMessageFileIdToDeviceFileUriJoinEntity`.`chatroomfileidtodevicefileurijoin_fileId`) WHERE _junction.`chatroomfileidtodevicefileurijoin_message_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // As with places, a null message id binds as NULL and leaves that key's list empty.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _cursorIndexOfChatMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatroomfileidtodevicefileurijoin_message_id");
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatroomfileidtodevicefileurijoin_fileId");
      final int _cursorIndexOfFileUri = CursorUtil.getColumnIndexOrThrow(_cursor, "chatroomfileidtodevicefileurijoin_fileUri");
      // The key is read by fixed position 3 because the select list has the three aliased entity
      // columns first and the unaliased junction message id fourth. Columns 0 and 3 carry the same
      // name, so a lookup by name could return either one. The grouping key has to come from the
      // junction side, because that side was matched against the caller's ids.
      final int _cursorIndexOfChatMessageId_1 = 3;
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        // The WHERE clause restricts the junction message id to the bound keys, so every returned
        // row has a list waiting under this key.
        _tmpKey = _cursor.getString(_cursorIndexOfChatMessageId_1);
        final ArrayList<ChatMessageFileIdToDeviceFileUriJoinEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ChatMessageFileIdToDeviceFileUriJoinEntity _item_1;
          final String _tmpChatMessageId;
          // This id is taken from the joined row, not from the junction. When two messages share a
          // fileId, it can differ from the key the entry is filed under.
          _tmpChatMessageId = _cursor.getString(_cursorIndexOfChatMessageId);
          final long _tmpFileId;
          _tmpFileId = _cursor.getLong(_cursorIndexOfFileId);
          final String _tmpFileUri;
          _tmpFileUri = _cursor.getString(_cursorIndexOfFileUri);
          _item_1 = new ChatMessageFileIdToDeviceFileUriJoinEntity(_tmpChatMessageId,_tmpFileId,_tmpFileUri);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
