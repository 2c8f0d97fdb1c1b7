/*
 * Stores and reads chat rooms, their members, mute flags and user-id mappings in a Room database,
 * and builds room lists that carry each room's members, newest message, unread count and mute
 * state. Every write runs inside a transaction that commits only when setTransactionSuccessful is
 * reached. Blocking variants first assert they are not inside a suspending transaction, while the
 * Sus and Continuation variants hand the same work to CoroutinesRoom.execute or withTransaction.
 * Room-list reads walk one cursor twice: the first pass collects relation keys, private helpers
 * fill those keys in chunks, and the second pass builds the result objects.
 */
package com.rentetor.rentetor.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.rentetor.rentetor.database.model.ChatMessageFileIdToDeviceFileUriJoinEntity;
import com.rentetor.rentetor.database.model.ChatMessageQuery;
import com.rentetor.rentetor.database.model.ChatMessageTypeInfo;
import com.rentetor.rentetor.database.model.ChatRoomEntity;
import com.rentetor.rentetor.database.model.ChatRoomQuery;
import com.rentetor.rentetor.database.model.ChatRoomTypeInfo;
import com.rentetor.rentetor.database.model.ChatRoomUsersJoinEntity;
import com.rentetor.rentetor.database.model.FriendExperienceInfo;
import com.rentetor.rentetor.database.model.GuestMessageInfo;
import com.rentetor.rentetor.database.model.MutedChatRoomsEntity;
import com.rentetor.rentetor.database.model.OpeningHoursInfo;
import com.rentetor.rentetor.database.model.PartnerDataInfo;
import com.rentetor.rentetor.database.model.PartnerTypeInfo;
import com.rentetor.rentetor.database.model.PaymentMethodInfo;
import com.rentetor.rentetor.database.model.PlaceB2bPlanInfo;
import com.rentetor.rentetor.database.model.PlaceEntity;
import com.rentetor.rentetor.database.model.PlacePrimaryTypeInfo;
import com.rentetor.rentetor.database.model.PlaceServicesInfo;
import com.rentetor.rentetor.database.model.QbUserMappingEntity;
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

/**
 * Concrete subclass of ChatRoomsDao. The upsert and replace-all logic lives in the superclass and
 * is only wrapped in a transaction here. Every other member pairs a SQL string with hand-written
 * binding and cursor mapping, so a schema change to a column name or order must be mirrored in the
 * matching strings and index lookups below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatRoomsDao_Impl extends ChatRoomsDao {
  // The single database that owns every adapter and shared statement in this class. All
  // transactions, queries and invalidation tracking go through it, so it must outlive every Flow
  // and LiveData handed out by the readers.
  private final RoomDatabase __db;

  // Inserts (room id, user id) membership rows with OR IGNORE. A pair that already exists is left
  // untouched, and its slot in the returned id list is -1 instead of a new row id.
  private final EntityInsertionAdapter<ChatRoomUsersJoinEntity> __insertionAdapterOfChatRoomUsersJoinEntity;

  // Inserts a single-column mute marker for a room. A room is treated as muted by the readers
  // simply because such a row exists for its id.
  private final EntityInsertionAdapter<MutedChatRoomsEntity> __insertionAdapterOfMutedChatRoomsEntity;

  // Inserts user-id to Qb user-id pairs, ignoring pairs that clash with an existing row instead of
  // failing the batch.
  private final EntityInsertionAdapter<QbUserMappingEntity> __insertionAdapterOfQbUserMappingEntity;

  // Inserts a full chat room row with all six columns and OR IGNORE semantics, so an existing room
  // is never overwritten by this adapter; the update adapter or the superclass upsert covers that
  // case.
  private final EntityInsertionAdapter<ChatRoomEntity> __insertionAdapterOfChatRoomEntity;

  // Deletes a membership row only when both the room id and the user id match.
  private final EntityDeletionOrUpdateAdapter<ChatRoomUsersJoinEntity> __deletionAdapterOfChatRoomUsersJoinEntity;

  // Deletes the mute marker for the entity's room id, which unmutes that room for every reader
  // below.
  private final EntityDeletionOrUpdateAdapter<MutedChatRoomsEntity> __deletionAdapterOfMutedChatRoomsEntity;

  // Deletes a chat room by primary key; the other columns of the passed entity are ignored.
  private final EntityDeletionOrUpdateAdapter<ChatRoomEntity> __deletionAdapterOfChatRoomEntity;

  // Rewrites a membership row keyed by its own values, so the room id and user id are bound twice,
  // once for SET and once for WHERE.
  private final EntityDeletionOrUpdateAdapter<ChatRoomUsersJoinEntity> __updateAdapterOfChatRoomUsersJoinEntity;

  // Rewrites all six columns of a chat room row matched by its id, which is bound a second time as
  // the seventh parameter.
  private final EntityDeletionOrUpdateAdapter<ChatRoomEntity> __updateAdapterOfChatRoomEntity;

  // Shared statements are reused across calls; each caller must acquire one, bind it, run it, and
  // release it in a finally block so the next caller gets a reusable statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfUpdateChatRoomPicture;

  private final SharedSQLiteStatement __preparedStmtOfUpdateChatRoomName;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLastFetchTimestamp;

  // Hands each adapter and shared statement its SQL string up front; the statements are compiled
  // when first acquired, so a typo in any SQL here only surfaces on the first call that uses it.
  public ChatRoomsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatRoomUsersJoinEntity = new EntityInsertionAdapter<ChatRoomUsersJoinEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE makes duplicate memberships harmless: inserting (room "r1", user 7) twice
        // leaves one row and returns -1 for the second insert.
        return "INSERT OR IGNORE INTO `ChatRoomUsersJoinEntity` (`chatroomusersjoin_chatRoomId`,`chatroomusersjoin_userId`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final ChatRoomUsersJoinEntity entity) {
        // A null room id is bound as SQL NULL rather than failing here, so any constraint on that
        // column decides what happens to the row.
        if (entity.getChatRoomId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getChatRoomId());
        }
        // The user id is a primitive long, so it needs no null branch and is bound directly to the
        // second placeholder.
        statement.bindLong(2, entity.getUserId());
      }
    };
    this.__insertionAdapterOfMutedChatRoomsEntity = new EntityInsertionAdapter<MutedChatRoomsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the room id is stored; a duplicate mute for the same room is silently ignored
        // because of OR IGNORE.
        return "INSERT OR IGNORE INTO `MutedChatRoomsEntity` (`mutedchatrooms_chatRoomId`) VALUES (?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final MutedChatRoomsEntity entity) {
        if (entity.getChatRoomId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getChatRoomId());
        }
      }
    };
    this.__insertionAdapterOfQbUserMappingEntity = new EntityInsertionAdapter<QbUserMappingEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Both ids are bound as longs here, although the readers below read the Qb user id back
        // with getInt.
        return "INSERT OR IGNORE INTO `QbUserMappingEntity` (`qbusermapping_userId`,`qbusermapping_qbUserId`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final QbUserMappingEntity entity) {
        statement.bindLong(1, entity.getUserId());
        statement.bindLong(2, entity.getQbUserId());
      }
    };
    this.__insertionAdapterOfChatRoomEntity = new EntityInsertionAdapter<ChatRoomEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order in this string fixes the placeholder numbers used by bind below;
        // reordering one without the other would store values in the wrong columns.
        return "INSERT OR IGNORE INTO `ChatRoomEntity` (`chatroom_id`,`chatroom_name`,`chatroom_picture`,`chatroom_lastMessagesUpdate`,`chatroom_groupAdminUserId`,`chatroom_type`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final ChatRoomEntity entity) {
        // Each nullable string column is bound as SQL NULL when the entity field is null, so
        // binding never throws on missing values.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getPicture() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPicture());
        }
        // The last-messages timestamp is a primitive and always bound as a number.
        statement.bindLong(4, entity.getLastMessagesUpdate());
        // The group admin id is a nullable Long; rooms with no admin, for example private rooms,
        // store NULL here.
        if (entity.getGroupAdminUserId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getGroupAdminUserId());
        }
        // The room type enum is stored as a text tag produced by RoomTypeConverters; a null tag
        // becomes SQL NULL, and the readers convert the tag back with fromTagToChatRoomTypeEntity.
        final String _tmp = RoomTypeConverters.INSTANCE.fromChatRoomTypeEntityToTag(entity.getType());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
      }
    };
    this.__deletionAdapterOfChatRoomUsersJoinEntity = new EntityDeletionOrUpdateAdapter<ChatRoomUsersJoinEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Both key columns are matched, so deleting (room "r1", user 7) leaves (room "r1", user 8)
        // in place.
        return "DELETE FROM `ChatRoomUsersJoinEntity` WHERE `chatroomusersjoin_chatRoomId` = ? AND `chatroomusersjoin_userId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final ChatRoomUsersJoinEntity entity) {
        if (entity.getChatRoomId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getChatRoomId());
        }
        statement.bindLong(2, entity.getUserId());
      }
    };
    this.__deletionAdapterOfMutedChatRoomsEntity = new EntityDeletionOrUpdateAdapter<MutedChatRoomsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Removes the mute marker by room id; if the room was never muted the delete affects no
        // rows and nothing fails.
        return "DELETE FROM `MutedChatRoomsEntity` WHERE `mutedchatrooms_chatRoomId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final MutedChatRoomsEntity entity) {
        if (entity.getChatRoomId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getChatRoomId());
        }
      }
    };
    this.__deletionAdapterOfChatRoomEntity = new EntityDeletionOrUpdateAdapter<ChatRoomEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the id field of the passed entity takes part in the delete.
        return "DELETE FROM `ChatRoomEntity` WHERE `chatroom_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final ChatRoomEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfChatRoomUsersJoinEntity = new EntityDeletionOrUpdateAdapter<ChatRoomUsersJoinEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint clash abort this statement. Because SET and WHERE receive
        // the same values, entity (room "r1", user 7) binds "r1", 7, "r1", 7 and rewrites that row
        // in place.
        return "UPDATE OR ABORT `ChatRoomUsersJoinEntity` SET `chatroomusersjoin_chatRoomId` = ?,`chatroomusersjoin_userId` = ? WHERE `chatroomusersjoin_chatRoomId` = ? AND `chatroomusersjoin_userId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final ChatRoomUsersJoinEntity entity) {
        if (entity.getChatRoomId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getChatRoomId());
        }
        statement.bindLong(2, entity.getUserId());
        // Parameters three and four repeat the key for the WHERE clause; they must match the
        // stored row or the update touches nothing.
        if (entity.getChatRoomId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getChatRoomId());
        }
        statement.bindLong(4, entity.getUserId());
      }
    };
    this.__updateAdapterOfChatRoomEntity = new EntityDeletionOrUpdateAdapter<ChatRoomEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Every column including the id is rewritten, and the row is found by the id bound at
        // position seven.
        return "UPDATE OR ABORT `ChatRoomEntity` SET `chatroom_id` = ?,`chatroom_name` = ?,`chatroom_picture` = ?,`chatroom_lastMessagesUpdate` = ?,`chatroom_groupAdminUserId` = ?,`chatroom_type` = ? WHERE `chatroom_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final ChatRoomEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getPicture() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPicture());
        }
        statement.bindLong(4, entity.getLastMessagesUpdate());
        if (entity.getGroupAdminUserId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getGroupAdminUserId());
        }
        final String _tmp = RoomTypeConverters.INSTANCE.fromChatRoomTypeEntityToTag(entity.getType());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
        // The seventh placeholder is the WHERE key; since it is taken from the same entity as the
        // first, the id itself never changes through this adapter.
        if (entity.getId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Statement for deleteById; a room id with no matching row deletes nothing and raises no
        // error.
        final String _query = "DELETE FROM chatroomentity WHERE chatroomentity.chatroom_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateChatRoomPicture = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Statement for updateChatRoomPicture; the picture binds to the first placeholder and the
        // room id to the second.
        final String _query = "UPDATE chatroomentity SET chatroom_picture = ? WHERE chatroom_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateChatRoomName = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Statement for updateChatRoomName, bound in the same order as the picture update: new
        // value first, room id second.
        final String _query = "UPDATE chatroomentity SET chatroom_name = ? WHERE chatroom_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastFetchTimestamp = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Statement for updateLastFetchTimestamp; its affected-row count is what that method
        // returns.
        final String _query = "UPDATE chatroomentity SET chatroom_lastMessagesUpdate = ? WHERE chatroomentity.chatroom_id = ?";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No converter instances have to be supplied by the database, because every conversion in this
    // class calls RoomTypeConverters.INSTANCE directly.
    return Collections.emptyList();
  }

  @Override
  protected List<Long> insertOrIgnoreChatRoomUsersJoin(
      final List<ChatRoomUsersJoinEntity> chatRoomUsersJoinEntity) {
    // Fails fast when called from inside a suspending withTransaction block, since this blocking
    // path opens its own transaction on the calling thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per input element in input order; duplicates ignored by OR IGNORE yield -1,
      // so inserting [(r1,7),(r1,7)] on an empty table gives [rowid, -1].
      List<Long> _result = __insertionAdapterOfChatRoomUsersJoinEntity.insertAndReturnIdsList(chatRoomUsersJoinEntity);
      // Marks success before returning; endTransaction in finally commits only if this line ran,
      // and rolls back every insert of the batch if an exception skipped it.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending twin of insertOrIgnoreChatRoomUsersJoin with the same per-element id result.
  @Override
  protected Object insertOrIgnoreChatRoomUsersJoinSus(
      final List<ChatRoomUsersJoinEntity> chatRoomUsersJoinEntity,
      final Continuation<? super List<Long>> $completion) {
    // The true flag asks CoroutinesRoom to run the callable as transactional work off the calling
    // coroutine, so no blocking assertion is needed here.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        // An explicit transaction still wraps the insert so a failure partway through the list
        // rolls back every row inserted before it.
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfChatRoomUsersJoinEntity.insertAndReturnIdsList(chatRoomUsersJoinEntity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Marks a room as muted; repeating the call for an already muted room changes nothing because of
  // OR IGNORE.
  @Override
  public Object insertMutedChatRoomsEntity(final MutedChatRoomsEntity mutedChatRoomsEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The single-row insert discards the returned row id, so callers cannot tell a new mute
          // from an ignored duplicate.
          __insertionAdapterOfMutedChatRoomsEntity.insert(mutedChatRoomsEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Stores user-id mappings in one transaction and returns their row ids, with -1 for each pair
  // ignored as a duplicate.
  @Override
  public Object insertOrIgnoreQbUserMappings(final List<QbUserMappingEntity> entities,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfQbUserMappingEntity.insertAndReturnIdsList(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Blocking single-room insert that returns the new row id, or -1 when a room with a clashing key
  // already exists.
  @Override
  public long insertOrIgnore(final ChatRoomEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId reports the insert's row id; with OR IGNORE nothing is written for an
      // existing room, so the stored row keeps its old name, picture and timestamps.
      long _result = __insertionAdapterOfChatRoomEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending form of the single-room insert; the long result is boxed into the Long the
  // continuation expects.
  @Override
  public Object insertOrIgnoreSus(final ChatRoomEntity obj,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfChatRoomEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Blocking batch insert of rooms; the id list lines up with the input list index by index.
  @Override
  public List<Long> insertOrIgnore(final List<ChatRoomEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfChatRoomEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending batch insert with the same index-aligned id list and all-or-nothing transaction.
  @Override
  public Object insertOrIgnoreSus(final List<ChatRoomEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfChatRoomEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes one membership; a pair that does not exist affects no rows and raises no error.
  @Override
  public Object deleteChatRoomusersJoin(final ChatRoomUsersJoinEntity obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the affected-row count, which is dropped here, so callers only learn
          // whether an exception occurred.
          __deletionAdapterOfChatRoomUsersJoinEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes many memberships in one transaction, so either all matching rows go or, on an
  // exception, none do.
  @Override
  public Object deleteChatRoomusersJoin(final List<ChatRoomUsersJoinEntity> obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the same delete once per element, reusing one compiled statement
          // for the whole list.
          __deletionAdapterOfChatRoomUsersJoinEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Unmutes a room by deleting its marker row, in a transaction like every other write here.
  @Override
  public Object deleteMutedChatRoomsEntity(final MutedChatRoomsEntity mutedChatRoomsEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfMutedChatRoomsEntity.handle(mutedChatRoomsEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Blocking batch delete of rooms matched by id only.
  @Override
  public void delete(final List<ChatRoomEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every element is deleted inside the one transaction opened above, so a failure on any
      // element rolls back the earlier ones.
      __deletionAdapterOfChatRoomEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending batch delete of rooms by id.
  @Override
  public Object deleteSus(final List<ChatRoomEntity> obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfChatRoomEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Blocking delete of one room by its id.
  @Override
  public void delete(final ChatRoomEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfChatRoomEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending delete of one room by its id.
  @Override
  public Object deleteSus(final ChatRoomEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfChatRoomEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Rewrites each membership row in place through the update adapter, all inside one transaction.
  @Override
  protected Object updateChatRoomUsersJoin(final List<ChatRoomUsersJoinEntity> obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A row whose key pair is not present is simply not updated; no error is raised for it.
          __updateAdapterOfChatRoomUsersJoinEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Blocking update of one room, matched by id; if no row has that id, nothing changes.
  @Override
  public void update(final ChatRoomEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows updated, which is not passed back to the caller.
      __updateAdapterOfChatRoomEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending update of one room, matched by id.
  @Override
  public Object updateSus(final ChatRoomEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfChatRoomEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Blocking update of several rooms, each matched by its own id, committed together.
  @Override
  public void update(final List<ChatRoomEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfChatRoomEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending update of several rooms in one transaction.
  @Override
  public Object updateSus(final List<ChatRoomEntity> obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfChatRoomEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Wraps the superclass upsert in one transaction so its steps commit together or not at all;
  // unlike the other blocking writes it does not assert against a suspending transaction first.
  @Override
  public void upsert(final ChatRoomEntity obj) {
    __db.beginTransaction();
    try {
      // The superclass decides how insert and update are combined; this override only adds the
      // transaction around it.
      super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsertSus(final ChatRoomEntity obj, final Continuation<? super Unit> $completion) {
    // withTransaction runs the superclass's suspending upsert inside a coroutine transaction,
    // passing that block's continuation through as __cont so the call can suspend and resume
    // inside the transaction.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ChatRoomsDao_Impl.super.upsertSus(obj, __cont), $completion);
  }

  // Blocking upsert of many rooms, delegated to the superclass inside a single transaction.
  @Override
  public void upsert(final List<ChatRoomEntity> objList) {
    __db.beginTransaction();
    try {
      super.upsert(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending list upsert; the superclass logic runs inside one withTransaction block.
  @Override
  public Object upsertSus(final List<ChatRoomEntity> objList,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ChatRoomsDao_Impl.super.upsertSus(objList, __cont), $completion);
  }

  // Wraps the superclass replace-all logic, which takes a table, a column, an id list and new
  // rows, in one transaction so a reader never sees a half-replaced table.
  @Override
  protected void replaceAllRawQuery(final String table, final String column, final List<?> ids,
      final List<ChatRoomEntity> objList) {
    __db.beginTransaction();
    try {
      super.replaceAllRawQuery(table,column,ids,objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected Object replaceAllRawQuerySus(final String table, final String column,
      final List<?> ids, final List<ChatRoomEntity> objList,
      final Continuation<? super Unit> $completion) {
    // Same delegation as the blocking form, but through withTransaction so the superclass's
    // suspending version can run inside it.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ChatRoomsDao_Impl.super.replaceAllRawQuerySus(table,column,ids,objList,__cont), $completion);
  }

  // Deletes a room by id through the shared statement and completes with Unit whether or not a row
  // matched.
  @Override
  public Object deleteById(final String chatRoomId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction starts; a null id binds NULL,
        // and since "= NULL" is never true, no row is deleted.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        if (chatRoomId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, chatRoomId);
        }
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of deleted rows, which this method drops.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release happens after endTransaction in the same finally block, so the shared
          // statement returns to the pool even when the delete throws.
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  // Sets one room's picture column and leaves the other columns untouched.
  @Override
  public Object updateChatRoomPicture(final String chatRoomId, final String picture,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateChatRoomPicture.acquire();
        // A null picture binds SQL NULL, which clears the stored picture for that room.
        if (picture == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, picture);
        }
        if (chatRoomId == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, chatRoomId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateChatRoomPicture.release(_stmt);
        }
      }
    }, $completion);
  }

  // Sets one room's name column, following the same acquire, bind, execute and release pattern as
  // the picture update.
  @Override
  public Object updateChatRoomName(final String chatRoomId, final String name,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateChatRoomName.acquire();
        // A null name binds SQL NULL and clears the stored name.
        if (name == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, name);
        }
        if (chatRoomId == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, chatRoomId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateChatRoomName.release(_stmt);
        }
      }
    }, $completion);
  }

  // Sets a room's last-messages timestamp and returns how many rows changed: 1 when the room
  // exists, 0 when it does not, which callers can use to detect an unknown room.
  @Override
  public int updateLastFetchTimestamp(final String chatRoomId, final long newUpdatedAt) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastFetchTimestamp.acquire();
    int _argIndex = 1;
    // The timestamp fills the first placeholder and the room id the second, matching the
    // SET-then-WHERE order in the statement's SQL.
    _stmt.bindLong(_argIndex, newUpdatedAt);
    _argIndex = 2;
    if (chatRoomId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, chatRoomId);
    }
    __db.beginTransaction();
    try {
      // The affected-row count is captured before the commit and returned after the finally block
      // ends the transaction and releases the statement.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLastFetchTimestamp.release(_stmt);
    }
  }

  // Suspending version of the timestamp update, returning the same affected-row count.
  @Override
  public Object updateLastFetchTimestampSus(final String chatRoomId, final long newUpdatedAt,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastFetchTimestamp.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, newUpdatedAt);
        _argIndex = 2;
        if (chatRoomId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, chatRoomId);
        }
        __db.beginTransaction();
        try {
          // The int count is boxed into an Integer here because the callable's result type is
          // Integer.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateLastFetchTimestamp.release(_stmt);
        }
      }
    }, $completion);
  }

  // Streams the room list for the user given by userId, filtered by a username fragment.
  // Parameters bind in SQL order: userId twice, once for the own-message flag and once for the
  // unread filter, then the username fragment, then the private-room flag.
  @Override
  public Flow<List<ChatRoomQuery>> getAll(final Long userId, final String username,
      final boolean includePrivateRoomsWithoutMessages) {
    // A LEFT JOIN with the mute table yields isMuted 1 or 0. The first subquery keeps, per room,
    // the row of its newest text, place or picture message, relying on SQLite taking bare columns
    // from the MAX row. The second counts messages sent by others and not yet read. Rooms pass
    // only if some member's ASCII username contains the fragment, and private rooms without such a
    // message are dropped unless the flag is set. Results are ordered newest message first; rooms
    // with no message have a NULL timestamp and so sort last.
    final String _sql = "\n"
            + "        SELECT \n"
            + "            *,\n"
            + "            CASE \n"
            + "                WHEN mutedchatroomsentity.mutedchatrooms_chatRoomId IS NOT NULL THEN 1\n"
            + "                ELSE 0\n"
            + "            END AS isMuted \n"
            + "        FROM chatroomentity\n"
            + "        LEFT JOIN mutedchatroomsentity ON mutedchatroomsentity.mutedchatrooms_chatRoomId = chatroomentity.chatroom_id\n"
            + "        LEFT JOIN(\n"
            + "            SELECT chatmessageentity.*, \n"
            + "                case chatmessageentity.chatmessage_userId\n"
            + "                    when ? THEN 1\n"
            + "                    else 0\n"
            + "                end as isOurOwnMessage,\n"
            + "                MAX(chatmessageentity.chatmessage_timestamp)\n"
            + "            FROM chatmessageentity\n"
            + "            WHERE chatmessageentity.chatmessage_type IN ('UUID_TEXT', 'UUID_PLACE', 'UUID_PICTURE')\n"
            + "            GROUP BY chatmessageentity.chatmessage_chatRoomId\n"
            + "        ) AS chatmessageentity ON chatroomentity.chatroom_id = chatmessageentity.chatmessage_chatroomId\n"
            + "        LEFT JOIN (\n"
            + "            SELECT chatmessageentity.chatmessage_chatRoomId as unreadmessges_chatroom_id, COUNT(chatmessageentity.chatmessage_id) as unreadMessageCount\n"
            + "            FROM chatmessageentity WHERE chatmessageentity.chatmessage_userId != ? AND chatmessageentity.chatmessage_isReadByUs = 0\n"
            + "            GROUP BY chatmessageentity.chatmessage_chatRoomId\n"
            + "        ) AS unreadmessges_chatroom_id ON chatroomentity.chatroom_id = unreadmessges_chatroom_id\n"
            + "        WHERE chatroomentity.chatroom_id IN (\n"
            + "            SELECT chatroomusersjoin_chatRoomId FROM chatroomusersjoinentity\n"
            + "            INNER JOIN userentity ON userentity.user_id = chatroomusersjoinentity.chatroomusersjoin_userId\n"
            + "            WHERE user_username_ASCII LIKE '%' || ? || '%'\n"
            + "        )\n"
            + "        AND CASE\n"
            + "            WHEN ? = 0 AND chatroomentity.chatroom_type = 'UUID_PRIVATE' AND chatmessageentity.chatmessage_chatroomId IS NULL THEN 0\n"
            + "            ELSE 1\n"
            + "        END\n"
            + "        ORDER BY chatmessageentity.chatmessage_timestamp DESC\n"
            + "    ";
    // The statement is built once per call and reused by every rerun of the flow, so it is
    // released by finalize below rather than after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // A null userId binds NULL, so no message counts as our own and the "!= ?" unread filter
    // matches nothing, leaving unreadMessageCount NULL for every room.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, userId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, userId);
    }
    _argIndex = 3;
    if (username == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The fragment is wrapped as '%' || ? || '%' in SQL, so "ann" matches "joanna" and an empty
      // string matches every non-null username; a null fragment makes the whole pattern NULL and
      // no room passes.
      _statement.bindString(_argIndex, username);
    }
    _argIndex = 4;
    // The boolean becomes 1 or 0 because the SQL tests "? = 0"; with 0, a private room is dropped
    // when its message join found nothing.
    _statement.bindLong(_argIndex, includePrivateRoomsWithoutMessages ? 1L : 0L);
    // The flow reruns the callable when any listed table changes, including tables read only by
    // the relationship helpers, so member, place or file-id edits also refresh the list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ChatRoomUsersJoinEntity",
        "UserEntity","ChatMessagePlacesJoinEntity","PlaceEntity",
        "ChatMessageFileIdToDeviceFileUriJoinEntity","chatroomentity","mutedchatroomsentity",
        "chatmessageentity","chatroomusersjoinentity","userentity"}, new Callable<List<ChatRoomQuery>>() {
      @Override
      @NonNull
      public List<ChatRoomQuery> call() throws Exception {
        // The true flag lets DBUtil copy a result too large for one cursor window into memory,
        // because the rows are walked twice below.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          // Columns are looked up by name because SELECT * over several joined tables makes
          // positions hard to predict; a renamed column fails here with an exception instead of
          // reading wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatroom_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "chatroom_name");
          final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "chatroom_picture");
          final int _cursorIndexOfLastMessagesUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "chatroom_lastMessagesUpdate");
          final int _cursorIndexOfGroupAdminUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatroom_groupAdminUserId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "chatroom_type");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "chatmessage_id");
          final int _cursorIndexOfChatRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatmessage_chatRoomId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatmessage_userId");
          final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "chatmessage_type");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "chatmessage_text");
          final int _cursorIndexOfIsReadByUs = CursorUtil.getColumnIndexOrThrow(_cursor, "chatmessage_isReadByUs");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "chatmessage_timestamp");
          // unreadMessageCount and isMuted come from the query's aliases, not from any table, so
          // they must keep these exact names in the SQL.
          final int _cursorIndexOfUnreadMessageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMessageCount");
          final int _cursorIndexOfIsMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMuted");
          // Four key maps gather what the first pass finds: members by room id, the newest
          // message's sender by user id, places by message id and file ids by message id.
          final ArrayMap<String, ArrayList<UserEntity>> _collectionUsers = new ArrayMap<String, ArrayList<UserEntity>>();
          final LongSparseArray<UserEntity> _collectionLastMessageUser = new LongSparseArray<UserEntity>();
          final ArrayMap<String, ArrayList<PlaceEntity>> _collectionLastMessagePlaces = new ArrayMap<String, ArrayList<PlaceEntity>>();
          final ArrayMap<String, ArrayList<ChatMessageFileIdToDeviceFileUriJoinEntity>> _collectionLastMessageFileIds = new ArrayMap<String, ArrayList<ChatMessageFileIdToDeviceFileUriJoinEntity>>();
          // First pass: only keys are collected here, so each related table is then queried once
          // per chunk of keys rather than once per row.
          while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
            ArrayList<UserEntity> _tmpUsersCollection = _collectionUsers.get(_tmpKey);
            // Every room id gets a list, even one that will stay empty, so the second pass can
            // read members with a plain lookup.
            if (_tmpUsersCollection == null) {
              _tmpUsersCollection = new ArrayList<UserEntity>();
              _collectionUsers.put(_tmpKey, _tmpUsersCollection);
            }
            if (!_cursor.isNull(_cursorIndexOfUserId)) {
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfUserId);
              // The sender is stored with a null placeholder; the user helper replaces it with the
              // loaded user, and a sender missing from the user table stays null.
              _collectionLastMessageUser.put(_tmpKey_1, null);
            }
            // A message id is present only when the message join matched, so rooms without a
            // qualifying message add no place or file-id keys.
            if (!_cursor.isNull(_cursorIndexOfId_1)) {
              final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId_1);
              ArrayList<PlaceEntity> _tmpLastMessagePlacesCollection = _collectionLastMessagePlaces.get(_tmpKey_2);
              if (_tmpLastMessagePlacesCollection == null) {
                _tmpLastMessagePlacesCollection = new ArrayList<PlaceEntity>();
                _collectionLastMessagePlaces.put(_tmpKey_2, _tmpLastMessagePlacesCollection);
              }
            }
            if (!_cursor.isNull(_cursorIndexOfId_1)) {
              final String _tmpKey_3 = _cursor.getString(_cursorIndexOfId_1);
              ArrayList<ChatMessageFileIdToDeviceFileUriJoinEntity> _tmpLastMessageFileIdsCollection = _collectionLastMessageFileIds.get(_tmpKey_3);
              if (_tmpLastMessageFileIdsCollection == null) {
                _tmpLastMessageFileIdsCollection = new ArrayList<ChatMessageFileIdToDeviceFileUriJoinEntity>();
                _collectionLastMessageFileIds.put(_tmpKey_3, _tmpLastMessageFileIdsCollection);
              }
            }
          }
          // Rewinds to before the first row so the second moveToNext loop starts again at row 0.
          _cursor.moveToPosition(-1);
          // Each helper fills its map in place, splitting the keys into chunks that fit the
          // bind-parameter limit.
          __fetchRelationshipUserEntityAscomRentetorRentetorDatabaseModelUserEntity(_collectionUsers);
          __fetchRelationshipUserEntityAscomRentetorRentetorDatabaseModelUserEntity_1(_collectionLastMessageUser);
          __fetchRelationshipPlaceEntityAscomRentetorRentetorDatabaseModelPlaceEntity(_collectionLastMessagePlaces);
          __fetchRelationshipChatMessageFileIdToDeviceFileUriJoinEntityAscomRentetorRentetorDatabaseModelChatMessageFileIdToDeviceFileUriJoinEntity(_collectionLastMessageFileIds);
          // getCount sizes the list to the number of rows, one ChatRoomQuery per room row.
          final List<ChatRoomQuery> _result = new ArrayList<ChatRoomQuery>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChatRoomQuery _item;
            final int _tmpUnreadMessageCount;
            // The count comes from a LEFT JOIN and is read with getInt without a null check, so
            // rooms with no unread rows rely on how the cursor reads NULL as an int.
            _tmpUnreadMessageCount = _cursor.getInt(_cursorIndexOfUnreadMessageCount);
            final boolean _tmpIsMuted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMuted);
            _tmpIsMuted = _tmp != 0;
            final ChatRoomEntity _tmpChatRoom;
            // The room object is null only when all six room columns are NULL at once; any single
            // non-null column is enough to build it.
            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPicture) && _cursor.isNull(_cursorIndexOfLastMessagesUpdate) && _cursor.isNull(_cursorIndexOfGroupAdminUserId) && _cursor.isNull(_cursorIndexOfType))) {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpPicture;
              _tmpPicture = _cursor.getString(_cursorIndexOfPicture);
              final long _tmpLastMessagesUpdate;
              _tmpLastMessagesUpdate = _cursor.getLong(_cursorIndexOfLastMessagesUpdate);
              final Long _tmpGroupAdminUserId;
              if (_cursor.isNull(_cursorIndexOfGroupAdminUserId)) {
                _tmpGroupAdminUserId = null;
              } else {
                _tmpGroupAdminUserId = _cursor.getLong(_cursorIndexOfGroupAdminUserId);
              }
              final ChatRoomTypeInfo _tmpType;
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfType);
              // The stored text tag is turned back into the room type enum by the shared
              // converter, the inverse of the conversion used on insert.
              _tmpType = RoomTypeConverters.INSTANCE.fromTagToChatRoomTypeEntity(_tmp_1);
              _tmpChatRoom = new ChatRoomEntity(_tmpId,_tmpName,_tmpPicture,_tmpLastMessagesUpdate,_tmpGroupAdminUserId,_tmpType);
            } else {
              _tmpChatRoom = null;
            }
            final ChatMessageQuery _tmpLastMessage;
            // The last message is null only when all seven message columns are NULL, which is what
            // the LEFT JOIN yields for a room with no qualifying message.
            if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfChatRoomId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfIsReadByUs) && _cursor.isNull(_cursorIndexOfTimestamp))) {
              final String _tmpId_1;
              _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
              final String _tmpChatRoomId;
              _tmpChatRoomId = _cursor.getString(_cursorIndexOfChatRoomId);
              final long _tmpUserId;
              // The sender id is read as a primitive, so the sender lookup below does its own null
              // check on the same column.
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
              final ChatMessageTypeInfo _tmpType_1;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfType_1);
              _tmpType_1 = RoomTypeConverters.INSTANCE.fromTagToChatMessageTypeInfo(_tmp_2);
              final String _tmpText;
              _tmpText = _cursor.getString(_cursorIndexOfText);
              final boolean _tmpIsReadByUs;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsReadByUs);
              _tmpIsReadByUs = _tmp_3 != 0;
              final long _tmpTimestamp;
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
              final UserEntity _tmpUser_1;
              if (!_cursor.isNull(_cursorIndexOfUserId)) {
                final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfUserId);
                // Looks up the entity that the user helper filled for this sender; the result is
                // null when no user row had that id.
                _tmpUser_1 = _collectionLastMessageUser.get(_tmpKey_4);
              } else {
                _tmpUser_1 = null;
              }
              final ArrayList<PlaceEntity> _tmpPlacesCollection_1;
              if (!_cursor.isNull(_cursorIndexOfId_1)) {
                final String _tmpKey_5 = _cursor.getString(_cursorIndexOfId_1);
                _tmpPlacesCollection_1 = _collectionLastMessagePlaces.get(_tmpKey_5);
              } else {
                _tmpPlacesCollection_1 = null;
              }
              final List<PlaceEntity> _tmpPlaces_1;
              // A message without related places gets a new empty list rather than null, so
              // consumers can iterate it directly.
              if (_tmpPlacesCollection_1 != null) {
                _tmpPlaces_1 = _tmpPlacesCollection_1;
              } else {
                _tmpPlaces_1 = new ArrayList<PlaceEntity>();
              }
              final ArrayList<ChatMessageFileIdToDeviceFileUriJoinEntity> _tmpFileIdsCollection_1;
              if (!_cursor.isNull(_cursorIndexOfId_1)) {
                final String _tmpKey_6 = _cursor.getString(_cursorIndexOfId_1);
                _tmpFileIdsCollection_1 = _collectionLastMessageFileIds.get(_tmpKey_6);
              } else {
                _tmpFileIdsCollection_1 = null;
              }
              final List<ChatMessageFileIdToDeviceFileUriJoinEntity> _tmpFileIds_1;
              // File ids follow the same rule: the filled list when present, otherwise a fresh
              // empty list.
              if (_tmpFileIdsCollection_1 != null) {
                _tmpFileIds_1 = _tmpFileIdsCollection_1;
              } else {
                _tmpFileIds_1 = new ArrayList<ChatMessageFileIdToDeviceFileUriJoinEntity>();
              }
              _tmpLastMessage = new ChatMessageQuery(_tmpId_1,_tmpChatRoomId,_tmpUserId,_tmpUser_1,_tmpType_1,_tmpText,_tmpIsReadByUs,_tmpPlaces_1,_tmpFileIds_1,null,_tmpTimestamp);
            } else {
              _tmpLastMessage = null;
            }
            final List<UserEntity> _tmpUsersCollection_1;
            // The room id is read again as the member key; rooms whose id is NULL share the list
            // stored under the null key in the first pass.
            final String _tmpKey_7 = _cursor.getString(_cursorIndexOfId);
            _tmpUsersCollection_1 = _collectionUsers.get(_tmpKey_7);
            final List<UserEntity> _tmpUsers;
            if (_tmpUsersCollection_1 != null) {
              _tmpUsers = _tmpUsersCollection_1;
            } else {
              _tmpUsers = new ArrayList<UserEntity>();
            }
            // Assembles one result from the room, its members, its newest message, the unread
            // count and the mute flag.
            _item = new ChatRoomQuery(_tmpChatRoom,_tmpUsers,_tmpLastMessage,_tmpUnreadMessageCount,_tmpIsMuted);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement must stay alive for later reruns of the
          // flow.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the shared query statement once the callable itself is garbage collected, which
        // is when no rerun can need it any more.
        _statement.release();
      }
    });
  }

  // Streams one room by id with the same members, newest message, unread count and mute flag as
  // getAll, but without the username or private-room filters.
  @Override
  public Flow<ChatRoomQuery> getById(final String chatRoomId, final Long userId) {
    // Same joins as getAll; the WHERE clause selects a single room id and no ORDER BY is needed.
    final String _sql = "\n"
            + "        SELECT \n"
            + "            *,\n"
            + "            CASE \n"
            + "                WHEN mutedchatroomsentity.mutedchatrooms_chatRoomId IS NOT NULL THEN 1\n"
            + "                ELSE 0\n"
            + "            END AS isMuted\n"
            + "        FROM chatroomentity\n"
            + "        LEFT JOIN mutedchatroomsentity ON mutedchatroomsentity.mutedchatrooms_chatRoomId = chatroomentity.chatroom_id\n"
            + "        LEFT JOIN(\n"
            + "            SELECT chatmessageentity.*, \n"
            + "                case chatmessageentity.chatmessage_userId\n"
            + "                    when ? THEN 1\n"
            + "                    else 0\n"
            + "                end as isOurOwnMessage,\n"
            + "                MAX(chatmessageentity.chatmessage_timestamp)\n"
            + "            FROM chatmessageentity\n"
            + "            WHERE chatmessageentity.chatmessage_type IN ('UUID_TEXT', 'UUID_PLACE', 'UUID_PICTURE')\n"
            + "            GROUP BY chatmessageentity.chatmessage_chatRoomId\n"
            + "        ) AS chatmessageentity ON chatroomentity.chatroom_id = chatmessageentity.chatmessage_chatroomId\n"
            + "        LEFT JOIN( \n"
            + "            SELECT chatmessageentity.chatmessage_chatRoomId as unreadmessges_chatroom_id, COUNT(chatmessageentity.chatmessage_id) as unreadMessageCount\n"
            + "            FROM chatmessageentity WHERE chatmessageentity.chatmessage_userId != ? AND chatmessageentity.chatmessage_isReadByUs = 0\n"
            + "            GROUP BY chatmessageentity.chatmessage_chatRoomId\n"
            + "        ) AS unreadmessges_chatroom_id ON chatroomentity.chatroom_id = unreadmessges_chatroom_id\n"
            + "        WHERE chatroomentity.chatroom_id = ?\n"
            + "    ";
    // Three parameters: userId for the own-message flag, userId again for the unread filter, and
    // the room id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, userId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, userId);
    }
    _argIndex = 3;
    // A null room id binds NULL, which matches no row, so the flow emits null.
    if (chatRoomId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatRoomId);
    }
    // Any change to these tables reruns the query, keeping members, places and file ids of the
    // newest message up to date.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ChatRoomUsersJoinEntity",
        "UserEntity","ChatMessagePlacesJoinEntity","PlaceEntity",
        "ChatMessageFileIdToDeviceFileUriJoinEntity","chatroomentity","mutedchatroomsentity",
        "chatmessageentity"}, new Callable<ChatRoomQuery>() {
      @Override
      @Nullable
      public ChatRoomQuery call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatroom_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "chatroom_name");
          final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "chatroom_picture");
          final int _cursorIndexOfLastMessagesUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "chatroom_lastMessagesUpdate");
          final int _cursorIndexOfGroupAdminUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatroom_groupAdminUserId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "chatroom_type");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "chatmessage_id");
          final int _cursorIndexOfChatRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatmessage_chatRoomId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatmessage_userId");
          final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "chatmessage_type");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "chatmessage_text");
          final int _cursorIndexOfIsReadByUs = CursorUtil.getColumnIndexOrThrow(_cursor, "chatmessage_isReadByUs");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "chatmessage_timestamp");
          final int _cursorIndexOfUnreadMessageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMessageCount");
          final int _cursorIndexOfIsMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMuted");
          final ArrayMap<String, ArrayList<UserEntity>> _collectionUsers = new ArrayMap<String, ArrayList<UserEntity>>();
          final LongSparseArray<UserEntity> _collectionLastMessageUser = new LongSparseArray<UserEntity>();
          final ArrayMap<String, ArrayList<PlaceEntity>> _collectionLastMessagePlaces = new ArrayMap<String, ArrayList<PlaceEntity>>();
          final ArrayMap<String, ArrayList<ChatMessageFileIdToDeviceFileUriJoinEntity>> _collectionLastMessageFileIds = new ArrayMap<String, ArrayList<ChatMessageFileIdToDeviceFileUriJoinEntity>>();
          // The first pass collects relation keys exactly as getAll does, although at most one
          // room row is expected.
          while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
            ArrayList<UserEntity> _tmpUsersCollection = _collectionUsers.get(_tmpKey);
            if (_tmpUsersCollection == null) {
              _tmpUsersCollection = new ArrayList<UserEntity>();
              _collectionUsers.put(_tmpKey, _tmpUsersCollection);
            }
            if (!_cursor.isNull(_cursorIndexOfUserId)) {
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfUserId);
              _collectionLastMessageUser.put(_tmpKey_1, null);
            }
            if (!_cursor.isNull(_cursorIndexOfId_1)) {
              final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId_1);
              ArrayList<PlaceEntity> _tmpLastMessagePlacesCollection = _collectionLastMessagePlaces.get(_tmpKey_2);
              if (_tmpLastMessagePlacesCollection == null) {
                _tmpLastMessagePlacesCollection = new ArrayList<PlaceEntity>();
                _collectionLastMessagePlaces.put(_tmpKey_2, _tmpLastMessagePlacesCollection);
              }
            }
            if (!_cursor.isNull(_cursorIndexOfId_1)) {
              final String _tmpKey_3 = _cursor.getString(_cursorIndexOfId_1);
              ArrayList<ChatMessageFileIdToDeviceFileUriJoinEntity> _tmpLastMessageFileIdsCollection = _collectionLastMessageFileIds.get(_tmpKey_3);
              if (_tmpLastMessageFileIdsCollection == null) {
                _tmpLastMessageFileIdsCollection = new ArrayList<ChatMessageFileIdToDeviceFileUriJoinEntity>();
                _collectionLastMessageFileIds.put(_tmpKey_3, _tmpLastMessageFileIdsCollection);
              }
            }
          }
          // Rewinds so moveToFirst below can read the first row again after the helpers have
          // filled the maps.
          _cursor.moveToPosition(-1);
          __fetchRelationshipUserEntityAscomRentetorRentetorDatabaseModelUserEntity(_collectionUsers);
          __fetchRelationshipUserEntityAscomRentetorRentetorDatabaseModelUserEntity_1(_collectionLastMessageUser);
          __fetchRelationshipPlaceEntityAscomRentetorRentetorDatabaseModelPlaceEntity(_collectionLastMessagePlaces);
          __fetchRelationshipChatMessageFileIdToDeviceFileUriJoinEntityAscomRentetorRentetorDatabaseModelChatMessageFileIdToDeviceFileUriJoinEntity(_collectionLastMessageFileIds);
          final ChatRoomQuery _result;
          // Only the first row is turned into a result; when the room does not exist the flow
          // emits null instead of an object.
          if (_cursor.moveToFirst()) {
            final ChatRoomEntity _tmpChatRoom;
            final int _tmpUnreadMessageCount;
            _tmpUnreadMessageCount = _cursor.getInt(_cursorIndexOfUnreadMessageCount);
            final boolean _tmpIsMuted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMuted);
            _tmpIsMuted = _tmp != 0;
            // Builds the room only if at least one of its six columns is non-null, the same rule
            // as in getAll.
            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPicture) && _cursor.isNull(_cursorIndexOfLastMessagesUpdate) && _cursor.isNull(_cursorIndexOfGroupAdminUserId) && _cursor.isNull(_cursorIndexOfType))) {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpPicture;
              _tmpPicture = _cursor.getString(_cursorIndexOfPicture);
              final long _tmpLastMessagesUpdate;
              _tmpLastMessagesUpdate = _cursor.getLong(_cursorIndexOfLastMessagesUpdate);
              final Long _tmpGroupAdminUserId;
              if (_cursor.isNull(_cursorIndexOfGroupAdminUserId)) {
                _tmpGroupAdminUserId = null;
              } else {
                _tmpGroupAdminUserId = _cursor.getLong(_cursorIndexOfGroupAdminUserId);
              }
              final ChatRoomTypeInfo _tmpType;
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfType);
              _tmpType = RoomTypeConverters.INSTANCE.fromTagToChatRoomTypeEntity(_tmp_1);
              _tmpChatRoom = new ChatRoomEntity(_tmpId,_tmpName,_tmpPicture,_tmpLastMessagesUpdate,_tmpGroupAdminUserId,_tmpType);
            } else {
              _tmpChatRoom = null;
            }
            final ChatMessageQuery _tmpLastMessage;
            // The newest message is null when the message join matched nothing for this room.
            if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfChatRoomId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfIsReadByUs) && _cursor.isNull(_cursorIndexOfTimestamp))) {
              final String _tmpId_1;
              _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
              final String _tmpChatRoomId;
              _tmpChatRoomId = _cursor.getString(_cursorIndexOfChatRoomId);
              final long _tmpUserId;
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
              final ChatMessageTypeInfo _tmpType_1;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfType_1);
              _tmpType_1 = RoomTypeConverters.INSTANCE.fromTagToChatMessageTypeInfo(_tmp_2);
              final String _tmpText;
              _tmpText = _cursor.getString(_cursorIndexOfText);
              final boolean _tmpIsReadByUs;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsReadByUs);
              _tmpIsReadByUs = _tmp_3 != 0;
              final long _tmpTimestamp;
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
              final UserEntity _tmpUser_1;
              if (!_cursor.isNull(_cursorIndexOfUserId)) {
                final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfUserId);
                // Reads the sender entity filled by the user helper; it stays null when that user
                // is not stored locally.
                _tmpUser_1 = _collectionLastMessageUser.get(_tmpKey_4);
              } else {
                _tmpUser_1 = null;
              }
              final ArrayList<PlaceEntity> _tmpPlacesCollection_1;
              if (!_cursor.isNull(_cursorIndexOfId_1)) {
                final String _tmpKey_5 = _cursor.getString(_cursorIndexOfId_1);
                _tmpPlacesCollection_1 = _collectionLastMessagePlaces.get(_tmpKey_5);
              } else {
                _tmpPlacesCollection_1 = null;
              }
              final List<PlaceEntity> _tmpPlaces_1;
              if (_tmpPlacesCollection_1 != null) {
                _tmpPlaces_1 = _tmpPlacesCollection_1;
              } else {
                _tmpPlaces_1 = new ArrayList<PlaceEntity>();
              }
              final ArrayList<ChatMessageFileIdToDeviceFileUriJoinEntity> _tmpFileIdsCollection_1;
              if (!_cursor.isNull(_cursorIndexOfId_1)) {
                final String _tmpKey_6 = _cursor.getString(_cursorIndexOfId_1);
                _tmpFileIdsCollection_1 = _collectionLastMessageFileIds.get(_tmpKey_6);
              } else {
                _tmpFileIdsCollection_1 = null;
              }
              final List<ChatMessageFileIdToDeviceFileUriJoinEntity> _tmpFileIds_1;
              if (_tmpFileIdsCollection_1 != null) {
                _tmpFileIds_1 = _tmpFileIdsCollection_1;
              } else {
                _tmpFileIds_1 = new ArrayList<ChatMessageFileIdToDeviceFileUriJoinEntity>();
              }
              _tmpLastMessage = new ChatMessageQuery(_tmpId_1,_tmpChatRoomId,_tmpUserId,_tmpUser_1,_tmpType_1,_tmpText,_tmpIsReadByUs,_tmpPlaces_1,_tmpFileIds_1,null,_tmpTimestamp);
            } else {
              _tmpLastMessage = null;
            }
            final List<UserEntity> _tmpUsersCollection_1;
            final String _tmpKey_7 = _cursor.getString(_cursorIndexOfId);
            _tmpUsersCollection_1 = _collectionUsers.get(_tmpKey_7);
            final List<UserEntity> _tmpUsers;
            if (_tmpUsersCollection_1 != null) {
              _tmpUsers = _tmpUsersCollection_1;
            } else {
              _tmpUsers = new ArrayList<UserEntity>();
            }
            // Assembled the same way as each element of getAll, so both readers give consumers the
            // same shape.
            _result = new ChatRoomQuery(_tmpChatRoom,_tmpUsers,_tmpLastMessage,_tmpUnreadMessageCount,_tmpIsMuted);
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
        // Releases the statement only when the callable is collected, since the flow may rerun the
        // query many times.
        _statement.release();
      }
    });
  }

  // One-shot suspending read of every stored room, with no members, messages or mute state
  // attached.
  @Override
  public Object getAllEntities(final Continuation<? super List<ChatRoomEntity>> $completion) {
    final String _sql = "SELECT * FROM chatroomentity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal lets cancelling the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs the read outside a transaction, which is enough for a single SELECT.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChatRoomEntity>>() {
      @Override
      @NonNull
      public List<ChatRoomEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatroom_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "chatroom_name");
          final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "chatroom_picture");
          final int _cursorIndexOfLastMessagesUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "chatroom_lastMessagesUpdate");
          final int _cursorIndexOfGroupAdminUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatroom_groupAdminUserId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "chatroom_type");
          final List<ChatRoomEntity> _result = new ArrayList<ChatRoomEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChatRoomEntity _item;
            final String _tmpId;
            // Row columns map one to one onto the room constructor; only the group admin id needs
            // a null check because it is a nullable Long.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpPicture;
            _tmpPicture = _cursor.getString(_cursorIndexOfPicture);
            final long _tmpLastMessagesUpdate;
            _tmpLastMessagesUpdate = _cursor.getLong(_cursorIndexOfLastMessagesUpdate);
            final Long _tmpGroupAdminUserId;
            if (_cursor.isNull(_cursorIndexOfGroupAdminUserId)) {
              _tmpGroupAdminUserId = null;
            } else {
              _tmpGroupAdminUserId = _cursor.getLong(_cursorIndexOfGroupAdminUserId);
            }
            final ChatRoomTypeInfo _tmpType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfType);
            _tmpType = RoomTypeConverters.INSTANCE.fromTagToChatRoomTypeEntity(_tmp);
            _item = new ChatRoomEntity(_tmpId,_tmpName,_tmpPicture,_tmpLastMessagesUpdate,_tmpGroupAdminUserId,_tmpType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // A one-shot statement is released together with the cursor, unlike the flow readers
          // that keep theirs for reruns.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Same mapping as getAllEntities, restricted to rows whose stored type tag equals the group tag.
  @Override
  public Object getAllGroupEntities(final Continuation<? super List<ChatRoomEntity>> $completion) {
    // The tag in the WHERE clause must match what RoomTypeConverters writes for group rooms, or
    // this read returns nothing.
    final String _sql = "SELECT * FROM chatroomentity WHERE chatroom_type = 'UUID_GROUP'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChatRoomEntity>>() {
      @Override
      @NonNull
      public List<ChatRoomEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatroom_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "chatroom_name");
          final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "chatroom_picture");
          final int _cursorIndexOfLastMessagesUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "chatroom_lastMessagesUpdate");
          final int _cursorIndexOfGroupAdminUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatroom_groupAdminUserId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "chatroom_type");
          final List<ChatRoomEntity> _result = new ArrayList<ChatRoomEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChatRoomEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpPicture;
            _tmpPicture = _cursor.getString(_cursorIndexOfPicture);
            final long _tmpLastMessagesUpdate;
            _tmpLastMessagesUpdate = _cursor.getLong(_cursorIndexOfLastMessagesUpdate);
            final Long _tmpGroupAdminUserId;
            if (_cursor.isNull(_cursorIndexOfGroupAdminUserId)) {
              _tmpGroupAdminUserId = null;
            } else {
              _tmpGroupAdminUserId = _cursor.getLong(_cursorIndexOfGroupAdminUserId);
            }
            final ChatRoomTypeInfo _tmpType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfType);
            _tmpType = RoomTypeConverters.INSTANCE.fromTagToChatRoomTypeEntity(_tmp);
            _item = new ChatRoomEntity(_tmpId,_tmpName,_tmpPicture,_tmpLastMessagesUpdate,_tmpGroupAdminUserId,_tmpType);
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

  // Blocking check of whether a mute marker row exists for the room id.
  @Override
  public boolean isMutedSync(final String chatRoomId) {
    final String _sql = "SELECT COUNT(*) FROM mutedchatroomsentity WHERE mutedchatrooms_chatRoomId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (chatRoomId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatRoomId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // COUNT(*) yields one row, so the result is true for any count above zero and the false
      // branch covers only an empty cursor.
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

  // Blocking existence check for a room id; a null id binds NULL, counts 0 and returns false.
  @Override
  public boolean containsChatRoom(final String chatRoomId) {
    final String _sql = "\n"
            + "        SELECT COUNT(chatroomentity.chatroom_id)\n"
            + "        FROM chatroomentity\n"
            + "        WHERE chatroomentity.chatroom_id = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (chatRoomId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatRoomId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        // The count is turned into a boolean; a count of 1 or more means the room is stored.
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

  // Reads every membership pair across all rooms in one suspending query.
  @Override
  public Object getChatRoomUsersJoin(
      final Continuation<? super List<ChatRoomUsersJoinEntity>> $completion) {
    final String _sql = "SELECT * FROM chatroomusersjoinentity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChatRoomUsersJoinEntity>>() {
      @Override
      @NonNull
      public List<ChatRoomUsersJoinEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfChatRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatroomusersjoin_chatRoomId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatroomusersjoin_userId");
          final List<ChatRoomUsersJoinEntity> _result = new ArrayList<ChatRoomUsersJoinEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChatRoomUsersJoinEntity _item;
            final String _tmpChatRoomId;
            // Each row becomes one (room id, user id) pair, in the order the table returns them.
            _tmpChatRoomId = _cursor.getString(_cursorIndexOfChatRoomId);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _item = new ChatRoomUsersJoinEntity(_tmpChatRoomId,_tmpUserId);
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

  // Reads the memberships of one room; a null or unknown id yields an empty list.
  @Override
  public Object getChatRoomUsersJoin(final String chatRoomId,
      final Continuation<? super List<ChatRoomUsersJoinEntity>> $completion) {
    final String _sql = "SELECT * FROM chatroomusersjoinentity WHERE chatroomusersjoin_chatRoomId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (chatRoomId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatRoomId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChatRoomUsersJoinEntity>>() {
      @Override
      @NonNull
      public List<ChatRoomUsersJoinEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfChatRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatroomusersjoin_chatRoomId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatroomusersjoin_userId");
          final List<ChatRoomUsersJoinEntity> _result = new ArrayList<ChatRoomUsersJoinEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChatRoomUsersJoinEntity _item;
            final String _tmpChatRoomId;
            _tmpChatRoomId = _cursor.getString(_cursorIndexOfChatRoomId);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _item = new ChatRoomUsersJoinEntity(_tmpChatRoomId,_tmpUserId);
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

  // Streams friends who do not share a private room that holds at least one message, so they can
  // be offered as new chat partners, most mutual connections first.
  @Override
  public Flow<List<UserEntity>> getAllUsersWithoutPrivateChatRoom() {
    // Users are kept when their relation row has the friend tag and their id appears in no private
    // room that has any message. A private room with no messages does not exclude its members.
    final String _sql = "\n"
            + "        SELECT UserEntity.*\n"
            + "        FROM UserEntity\n"
            + "        INNER JOIN userrelationentity ON userrelationentity.userrelation_userId = userentity.user_id\n"
            + "        WHERE userrelation_relation = 'UUID_FRIEND' AND user_id NOT IN (\n"
            + "                SELECT ChatRoomUsersJoinEntity.chatroomusersjoin_userId\n"
            + "                FROM ChatRoomUsersJoinEntity\n"
            + "                INNER JOIN chatroomentity ON chatroomentity.chatroom_id = chatroomusersjoinentity.chatroomusersjoin_chatRoomId\n"
            + "                WHERE chatroomentity.chatroom_type = 'UUID_PRIVATE'\n"
            + "                AND EXISTS (\n"
            + "                    SELECT chatmessageentity.chatmessage_id \n"
            + "                    FROM chatmessageentity \n"
            + "                    WHERE chatmessageentity.chatmessage_chatRoomId = chatroomentity.chatroom_id\n"
            + "                )\n"
            + "            )\n"
            + "        ORDER BY user_mutualCounter desc\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The flow reruns when users, relations, memberships, rooms or messages change, since each of
    // them can change which friends qualify.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"UserEntity",
        "userrelationentity","ChatRoomUsersJoinEntity","chatroomentity",
        "chatmessageentity"}, new Callable<List<UserEntity>>() {
      @Override
      @NonNull
      public List<UserEntity> call() throws Exception {
        // False skips the in-memory copy because this cursor is read in a single pass.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name because UserEntity.* fixes column order by the table
          // definition, not by this code.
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
          final int _cursorIndexOfPartnerDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_type");
          final int _cursorIndexOfPartnerDataTypeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_typeValue");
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
            // The stored user type tag is converted back to its enum through the shared converter.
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
            final String _tmpUsernameAscii;
            _tmpUsernameAscii = _cursor.getString(_cursorIndexOfUsernameAscii);
            final PartnerDataInfo _tmpPartnerData;
            // Partner data is null only when all eleven partner columns are NULL; a user with any
            // partner field set gets the full object with the other fields possibly null.
            if (!(_cursor.isNull(_cursorIndexOfSummaryTitle) && _cursor.isNull(_cursorIndexOfSummary) && _cursor.isNull(_cursorIndexOfDescriptionTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBodyImage1) && _cursor.isNull(_cursorIndexOfBodyImage2) && _cursor.isNull(_cursorIndexOfBodyImage3) && _cursor.isNull(_cursorIndexOfWebsiteUrl) && _cursor.isNull(_cursorIndexOfDisplayUrl) && _cursor.isNull(_cursorIndexOfPartnerDataType) && _cursor.isNull(_cursorIndexOfPartnerDataTypeValue))) {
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
              _tmpType_1 = _cursor.getString(_cursorIndexOfPartnerDataType);
              final PartnerTypeInfo _tmpTypeValue;
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfPartnerDataTypeValue);
              // The partner type value is stored as a text tag and converted back here.
              _tmpTypeValue = RoomTypeConverters.INSTANCE.fromTagToPartnerTypeInfo(_tmp_3);
              _tmpPartnerData = new PartnerDataInfo(_tmpSummaryTitle,_tmpSummary,_tmpDescriptionTitle,_tmpDescription,_tmpBodyImage1,_tmpBodyImage2,_tmpBodyImage3,_tmpWebsiteUrl,_tmpDisplayUrl,_tmpType_1,_tmpTypeValue);
            } else {
              _tmpPartnerData = null;
            }
            // The constructor takes partner data before the counters, an order that differs from
            // the cursor read order above.
            _item = new UserEntity(_tmpId,_tmpIsOurOwnUser,_tmpUsername,_tmpIdentifier,_tmpIsVerified,_tmpType,_tmpCountry,_tmpBio,_tmpAvatarUrl,_tmpBackgroundUrl,_tmpPartnerData,_tmpFavoritesCounter,_tmpFriendsCounter,_tmpMutualCounter,_tmpFollowersCounter,_tmpFollowingCounter,_tmpUsernameAscii);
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

  // Reads every stored user-id mapping in one suspending query.
  @Override
  protected Object _getQbUserMappings(
      final Continuation<? super List<QbUserMappingEntity>> $completion) {
    final String _sql = "SELECT * FROM qbusermappingentity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<QbUserMappingEntity>>() {
      @Override
      @NonNull
      public List<QbUserMappingEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "qbusermapping_userId");
          final int _cursorIndexOfQbUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "qbusermapping_qbUserId");
          final List<QbUserMappingEntity> _result = new ArrayList<QbUserMappingEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final QbUserMappingEntity _item;
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final int _tmpQbUserId;
            // The Qb user id is read as an int although the insert adapter binds it as a long.
            _tmpQbUserId = _cursor.getInt(_cursorIndexOfQbUserId);
            _item = new QbUserMappingEntity(_tmpUserId,_tmpQbUserId);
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

  // Builds the IN list with one placeholder per requested id; three ids produce "IN (?,?,?)" and
  // three bound values.
  @Override
  protected Object _getQbUserMappingsByQbUserIds(final List<Integer> qbUserIds,
      final Continuation<? super List<QbUserMappingEntity>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM qbusermappingentity WHERE qbusermapping_qbUserId IN (");
    final int _inputSize = qbUserIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size because the IN list holds the only placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : qbUserIds) {
      // A null element binds NULL, which matches no row, so it adds nothing to the result.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<QbUserMappingEntity>>() {
      @Override
      @NonNull
      public List<QbUserMappingEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "qbusermapping_userId");
          final int _cursorIndexOfQbUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "qbusermapping_qbUserId");
          final List<QbUserMappingEntity> _result = new ArrayList<QbUserMappingEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final QbUserMappingEntity _item_1;
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final int _tmpQbUserId;
            _tmpQbUserId = _cursor.getInt(_cursorIndexOfQbUserId);
            _item_1 = new QbUserMappingEntity(_tmpUserId,_tmpQbUserId);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Same lookup as the Qb-id form but keyed by user id; the returned list has one entry per
  // matching mapping row.
  @Override
  public Object _getQbUserMappingsByUserId(final List<Long> users,
      final Continuation<? super List<QbUserMappingEntity>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM qbusermappingentity WHERE qbusermapping_userId IN (");
    final int _inputSize = users.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each user id is bound in list order, filling the placeholders left to right.
    for (Long _item : users) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<QbUserMappingEntity>>() {
      @Override
      @NonNull
      public List<QbUserMappingEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "qbusermapping_userId");
          final int _cursorIndexOfQbUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "qbusermapping_qbUserId");
          final List<QbUserMappingEntity> _result = new ArrayList<QbUserMappingEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final QbUserMappingEntity _item_1;
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final int _tmpQbUserId;
            _tmpQbUserId = _cursor.getInt(_cursorIndexOfQbUserId);
            _item_1 = new QbUserMappingEntity(_tmpUserId,_tmpQbUserId);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Blocking read of the Qb user ids of all users who belong to any room; a user in three rooms
  // yields the same id three times.
  @Override
  public List<Integer> getAllQBUserIdsWithChatRoomSync() {
    final String _sql = "\n"
            + "        SELECT \n"
            + "            qbusermappingentity.qbusermapping_qbUserId \n"
            + "        FROM qbusermappingentity\n"
            + "        INNER JOIN chatroomusersjoinentity on chatroomusersjoinentity.chatroomusersjoin_userId = qbusermappingentity.qbusermapping_userId\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        // A NULL id becomes a null entry in the list rather than being skipped.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Streams the users whose Qb ids are in the given list and who have a relation row and a mapping
  // row; the IN list is built per call because its placeholder count depends on the list size.
  @Override
  public Flow<List<UserEntity>> getUsersFromQbUserIds(final List<Integer> qbUserIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("            SELECT UserEntity.*");
    _stringBuilder.append("\n");
    _stringBuilder.append("            FROM UserEntity");
    _stringBuilder.append("\n");
    _stringBuilder.append("            INNER JOIN userrelationentity ON userrelationentity.userrelation_userId = userentity.user_id");
    _stringBuilder.append("\n");
    _stringBuilder.append("            INNER JOIN qbusermappingentity ON qbusermappingentity.qbusermapping_userId = userentity.user_id");
    _stringBuilder.append("\n");
    // The inner joins require both a relation row and a mapping row, so users missing either are
    // left out.
    _stringBuilder.append("            WHERE qbusermappingentity.qbusermapping_qbUserId IN (");
    final int _inputSize = qbUserIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : qbUserIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The flow watches the user, relation and mapping tables; a change to any of them reruns the
    // query with the same bound ids.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"UserEntity",
        "userrelationentity","qbusermappingentity"}, new Callable<List<UserEntity>>() {
      @Override
      @NonNull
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
          final int _cursorIndexOfPartnerDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_type");
          final int _cursorIndexOfPartnerDataTypeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_typeValue");
          final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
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
            final String _tmpUsernameAscii;
            _tmpUsernameAscii = _cursor.getString(_cursorIndexOfUsernameAscii);
            final PartnerDataInfo _tmpPartnerData;
            // Partner data follows the same all-columns-NULL rule as the other user readers.
            if (!(_cursor.isNull(_cursorIndexOfSummaryTitle) && _cursor.isNull(_cursorIndexOfSummary) && _cursor.isNull(_cursorIndexOfDescriptionTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBodyImage1) && _cursor.isNull(_cursorIndexOfBodyImage2) && _cursor.isNull(_cursorIndexOfBodyImage3) && _cursor.isNull(_cursorIndexOfWebsiteUrl) && _cursor.isNull(_cursorIndexOfDisplayUrl) && _cursor.isNull(_cursorIndexOfPartnerDataType) && _cursor.isNull(_cursorIndexOfPartnerDataTypeValue))) {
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
              _tmpType_1 = _cursor.getString(_cursorIndexOfPartnerDataType);
              final PartnerTypeInfo _tmpTypeValue;
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfPartnerDataTypeValue);
              _tmpTypeValue = RoomTypeConverters.INSTANCE.fromTagToPartnerTypeInfo(_tmp_3);
              _tmpPartnerData = new PartnerDataInfo(_tmpSummaryTitle,_tmpSummary,_tmpDescriptionTitle,_tmpDescription,_tmpBodyImage1,_tmpBodyImage2,_tmpBodyImage3,_tmpWebsiteUrl,_tmpDisplayUrl,_tmpType_1,_tmpTypeValue);
            } else {
              _tmpPartnerData = null;
            }
            _item_1 = new UserEntity(_tmpId,_tmpIsOurOwnUser,_tmpUsername,_tmpIdentifier,_tmpIsVerified,_tmpType,_tmpCountry,_tmpBio,_tmpAvatarUrl,_tmpBackgroundUrl,_tmpPartnerData,_tmpFavoritesCounter,_tmpFriendsCounter,_tmpMutualCounter,_tmpFollowersCounter,_tmpFollowingCounter,_tmpUsernameAscii);
            _result.add(_item_1);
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

  // Observes one room's last-messages timestamp as LiveData, emitting null when the room is absent
  // or the column is NULL.
  @Override
  public LiveData<Long> getLastFetchTimestamp(final String chatRoomId) {
    final String _sql = "\n"
            + "            SELECT chatroomentity.chatroom_lastMessagesUpdate\n"
            + "            FROM chatroomentity\n"
            + "            WHERE  chatroomentity.chatroom_id = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (chatRoomId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatRoomId);
    }
    // Only the room table is tracked, because the query reads nothing else; the false flag means
    // the query runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"chatroomentity"}, false, new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // No row means the room is not stored; the result is then null rather than 0, so callers
          // can tell the cases apart.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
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
        // The statement is kept for the LiveData's reruns and released only when the callable is
        // collected.
        _statement.release();
      }
    });
  }

  // One-shot suspending read of the same timestamp, with the same null rules as the LiveData form.
  @Override
  public Object getLastFetchTimestampSus(final String chatRoomId,
      final Continuation<? super Long> $completion) {
    final String _sql = "\n"
            + "            SELECT chatroomentity.chatroom_lastMessagesUpdate\n"
            + "            FROM chatroomentity\n"
            + "            WHERE  chatroomentity.chatroom_id = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (chatRoomId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatRoomId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released immediately after the single read, since this statement is never reused.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Deletes every room whose id is not in the given list and returns how many rows were removed.
  @Override
  public Object deleteAllBut(final List<String> chatRoomIds,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The SQL is rebuilt on each call because the placeholder count follows the list size, so
        // a shared statement cannot be used; for ["a","b"] it becomes "NOT IN (?,?)" and removes
        // every other room.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM chatroomentity WHERE chatroomentity.chatroom_id  NOT IN (");
        // An empty list yields "NOT IN ()", which SQLite treats as true for every row, so every
        // room is deleted.
        StringUtil.appendPlaceholders(_stringBuilder, chatRoomIds.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : chatRoomIds) {
          // A null element puts NULL into the NOT IN list, which makes the test NULL for
          // non-listed rooms, so those rooms are not deleted.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          // The affected-row count is boxed into the Integer result.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the supplied query and returns the first column of its first row as an int, or 0 when the
  // query yields no rows.
  @Override
  protected int deleteAllRawQuery(final SupportSQLiteQuery _internalQuery) {
    __db.assertNotSuspendingTransaction();
    // The query object is run exactly as supplied; no parameters are bound here.
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      final int _result;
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

  // Suspending form of the raw query runner; it returns null when there is no row or the first
  // column is NULL.
  @Override
  protected Object deleteAllRawQuerySus(final SupportSQLiteQuery _internalQuery,
      final Continuation<? super Integer> $completion) {
    // The cancellation signal lets the calling coroutine abort the raw query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, _cancellationSignal);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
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

  // Fills each room id's user list with the users linked to that room through the membership
  // table. The lists are the very ones stored in the map, so the caller sees the users without any
  // copy back.
  private void __fetchRelationshipUserEntityAscomRentetorRentetorDatabaseModelUserEntity(
      @NonNull final ArrayMap<String, ArrayList<UserEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to look up, and the IN list would be empty.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split into chunks so each query stays within the bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<UserEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<UserEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        // The inner map holds the same list objects as the outer map, so users added during the
        // recursive call land in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipUserEntityAscomRentetorRentetorDatabaseModelUserEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<UserEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Any leftover keys after the last full chunk are fetched in one final call.
      if (_tmpIndex > 0) {
        __fetchRelationshipUserEntityAscomRentetorRentetorDatabaseModelUserEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The query selects the 27 user columns and then the junction's room id as the 28th column, so
    // each user row is tagged with the room it was found for.
    _stringBuilder.append("SELECT `UserEntity`.`user_id` AS `user_id`,`UserEntity`.`user_isOurOwnUser` AS `user_isOurOwnUser`,`UserEntity`.`user_username` AS `user_username`,`UserEntity`.`user_identifier` AS `user_identifier`,`UserEntity`.`user_isVerified` AS `user_isVerified`,`UserEntity`.`user_type` AS `user_type`,`UserEntity`.`user_country` AS `user_country`,`UserEntity`.`user_bio` AS `user_bio`,`UserEntity`.`user_avatarUrl` AS `user_avatarUrl`,`UserEntity`.`user_backgroundUrl` AS `user_backgroundUrl`,`UserEntity`.`user_favoritesCounter` AS `user_favoritesCounter`,`UserEntity`.`user_friendsCounter` AS `user_friendsCounter`,`UserEntity`.`user_mutualCounter` AS `user_mutualCounter`,`UserEntity`.`user_followersCounter` AS `user_followersCounter`,`UserEntity`.`user_followingCounter` AS `user_followingCounter`,`UserEntity`.`user_username_ASCII` AS `user_username_ASCII`,`UserEntity`.`user_partnerData_summaryTitle` AS `user_partnerData_summaryTitle`,`UserEntity`.`user_partnerData_summary` AS `user_partnerData_summary`,`UserEntity`.`user_partnerData_descriptionTitle` AS `user_partnerData_descriptionTitle`,`UserEntity`.`user_partnerData_description` AS `user_partnerData_description`,`UserEntity`.`user_partnerData_bodyImage1` AS `user_partnerData_bodyImage1`,`UserEntity`.`user_partnerData_bodyImage2` AS `user_partnerData_bodyImage2`,`UserEntity`.`user_partnerData_bodyImage3` AS `user_partnerData_bodyImage3`,`UserEntity`.`user_partnerData_websiteUrl` AS `user_partnerData_websiteUrl`,`UserEntity`.`user_partnerData_displayUrl` AS `user_partnerData_displayUrl`,`UserEntity`.`user_partnerData_type` AS `user_partnerData_type`,`UserEntity`.`user_partnerData_typeValue` AS `user_partnerData_typeValue`,_junction.`chatroomusersjoin_chatRoomId` FROM `ChatRoomUsersJoinEntity` AS _junction INNER JOIN `UserEntity` ON (_junction.`chatroomusersjoin_userId` = `UserEntity`.`user_id`) WHERE _junction.`chatroomusersjoin_chatRoomId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set order; a null room id binds NULL and matches no membership row.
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
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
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
      final int _cursorIndexOfPartnerDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_type");
      final int _cursorIndexOfPartnerDataTypeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_typeValue");
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        // Index 27 is the appended junction room id, counted from zero after the 27 user columns;
        // adding a user column to the SELECT would shift it.
        _tmpKey = _cursor.getString(27);
        final ArrayList<UserEntity> _tmpRelation = _map.get(_tmpKey);
        // A row whose room id is not a requested key is skipped; a user in two requested rooms is
        // added once to each room's list.
        if (_tmpRelation != null) {
          final UserEntity _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId_1);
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
          final String _tmpUsernameAscii;
          _tmpUsernameAscii = _cursor.getString(_cursorIndexOfUsernameAscii);
          final PartnerDataInfo _tmpPartnerData;
          if (!(_cursor.isNull(_cursorIndexOfSummaryTitle) && _cursor.isNull(_cursorIndexOfSummary) && _cursor.isNull(_cursorIndexOfDescriptionTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBodyImage1) && _cursor.isNull(_cursorIndexOfBodyImage2) && _cursor.isNull(_cursorIndexOfBodyImage3) && _cursor.isNull(_cursorIndexOfWebsiteUrl) && _cursor.isNull(_cursorIndexOfDisplayUrl) && _cursor.isNull(_cursorIndexOfPartnerDataType) && _cursor.isNull(_cursorIndexOfPartnerDataTypeValue))) {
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
            _tmpType_1 = _cursor.getString(_cursorIndexOfPartnerDataType);
            final PartnerTypeInfo _tmpTypeValue;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfPartnerDataTypeValue);
            _tmpTypeValue = RoomTypeConverters.INSTANCE.fromTagToPartnerTypeInfo(_tmp_3);
            _tmpPartnerData = new PartnerDataInfo(_tmpSummaryTitle,_tmpSummary,_tmpDescriptionTitle,_tmpDescription,_tmpBodyImage1,_tmpBodyImage2,_tmpBodyImage3,_tmpWebsiteUrl,_tmpDisplayUrl,_tmpType_1,_tmpTypeValue);
          } else {
            _tmpPartnerData = null;
          }
          // Each row produces a new entity, so a user shared by two rooms yields two separate
          // objects.
          _item_1 = new UserEntity(_tmpId,_tmpIsOurOwnUser,_tmpUsername,_tmpIdentifier,_tmpIsVerified,_tmpType,_tmpCountry,_tmpBio,_tmpAvatarUrl,_tmpBackgroundUrl,_tmpPartnerData,_tmpFavoritesCounter,_tmpFriendsCounter,_tmpMutualCounter,_tmpFollowersCounter,_tmpFollowingCounter,_tmpUsernameAscii);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Replaces each null placeholder in the map with the user whose id is the key; ids with no user
  // row keep null.
  private void __fetchRelationshipUserEntityAscomRentetorRentetorDatabaseModelUserEntity_1(
      @NonNull final LongSparseArray<UserEntity> _map) {
    // Nothing is queried when no message sender was collected.
    if (_map.isEmpty()) {
      return;
    }
    // Split into chunks so each query stays within the bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each chunk gets its own sparse array of placeholders, since this map stores entities
      // rather than shared lists.
      LongSparseArray<UserEntity> _tmpInnerMap = new LongSparseArray<UserEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipUserEntityAscomRentetorRentetorDatabaseModelUserEntity_1(_tmpInnerMap);
          // Results from the chunk are copied back into the caller's map, because the recursive
          // call filled only the inner array.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<UserEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipUserEntityAscomRentetorRentetorDatabaseModelUserEntity_1(_tmpInnerMap);
        // The last partial chunk is fetched and copied back the same way.
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `user_id`,`user_isOurOwnUser`,`user_username`,`user_identifier`,`user_isVerified`,`user_type`,`user_country`,`user_bio`,`user_avatarUrl`,`user_backgroundUrl`,`user_favoritesCounter`,`user_friendsCounter`,`user_mutualCounter`,`user_followersCounter`,`user_followingCounter`,`user_username_ASCII`,`user_partnerData_summaryTitle`,`user_partnerData_summary`,`user_partnerData_descriptionTitle`,`user_partnerData_description`,`user_partnerData_bodyImage1`,`user_partnerData_bodyImage2`,`user_partnerData_bodyImage3`,`user_partnerData_websiteUrl`,`user_partnerData_displayUrl`,`user_partnerData_type`,`user_partnerData_typeValue` FROM `UserEntity` WHERE `user_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are read by index from the sparse array and bound as longs, one placeholder each.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the result has no user_id column there is no way to match rows to keys, so the method
      // returns with every placeholder still null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "user_id");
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
      final int _cursorIndexOfPartnerDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_type");
      final int _cursorIndexOfPartnerDataTypeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_typeValue");
      while (_cursor.moveToNext()) {
        // Rows with a NULL user id cannot match a key and are skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // containsKey also matches keys whose value is still the null placeholder, so every
        // requested id found in the table is filled.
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
          final String _tmpUsernameAscii;
          _tmpUsernameAscii = _cursor.getString(_cursorIndexOfUsernameAscii);
          final PartnerDataInfo _tmpPartnerData;
          if (!(_cursor.isNull(_cursorIndexOfSummaryTitle) && _cursor.isNull(_cursorIndexOfSummary) && _cursor.isNull(_cursorIndexOfDescriptionTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBodyImage1) && _cursor.isNull(_cursorIndexOfBodyImage2) && _cursor.isNull(_cursorIndexOfBodyImage3) && _cursor.isNull(_cursorIndexOfWebsiteUrl) && _cursor.isNull(_cursorIndexOfDisplayUrl) && _cursor.isNull(_cursorIndexOfPartnerDataType) && _cursor.isNull(_cursorIndexOfPartnerDataTypeValue))) {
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
            _tmpType_1 = _cursor.getString(_cursorIndexOfPartnerDataType);
            final PartnerTypeInfo _tmpTypeValue;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfPartnerDataTypeValue);
            _tmpTypeValue = RoomTypeConverters.INSTANCE.fromTagToPartnerTypeInfo(_tmp_3);
            _tmpPartnerData = new PartnerDataInfo(_tmpSummaryTitle,_tmpSummary,_tmpDescriptionTitle,_tmpDescription,_tmpBodyImage1,_tmpBodyImage2,_tmpBodyImage3,_tmpWebsiteUrl,_tmpDisplayUrl,_tmpType_1,_tmpTypeValue);
          } else {
            _tmpPartnerData = null;
          }
          _item_1 = new UserEntity(_tmpId,_tmpIsOurOwnUser,_tmpUsername,_tmpIdentifier,_tmpIsVerified,_tmpType,_tmpCountry,_tmpBio,_tmpAvatarUrl,_tmpBackgroundUrl,_tmpPartnerData,_tmpFavoritesCounter,_tmpFriendsCounter,_tmpMutualCounter,_tmpFollowersCounter,_tmpFollowingCounter,_tmpUsernameAscii);
          // Overwrites the placeholder, so a later lookup by sender id returns this entity.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each message id's place list with the places linked to that message through the
  // message-places junction table, using the same chunking and shared-list scheme as the user list
  // helper.
  private void __fetchRelationshipPlaceEntityAscomRentetorRentetorDatabaseModelPlaceEntity(
      @NonNull final ArrayMap<String, ArrayList<PlaceEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split into chunks so each query stays within the bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<PlaceEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<PlaceEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        // Each chunk reuses the outer map's list objects, so places added during the recursive
        // call reach the caller.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipPlaceEntityAscomRentetorRentetorDatabaseModelPlaceEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<PlaceEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipPlaceEntityAscomRentetorRentetorDatabaseModelPlaceEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The 40 place columns come first and the junction's message id is appended as column 40,
    // counting from zero; that trailing column tells which message each place belongs to.
    _stringBuilder.append("SELECT `PlaceEntity`.`place_id` AS `place_id`,`PlaceEntity`.`place_placeId` AS `place_placeId`,`PlaceEntity`.`place_rank` AS `place_rank`,`PlaceEntity`.`place_name` AS `place_name`,`PlaceEntity`.`place_name_ASCII` AS `place_name_ASCII`,`PlaceEntity`.`place_vicinity` AS `place_vicinity`,`PlaceEntity`.`place_city` AS `place_city`,`PlaceEntity`.`place_country` AS `place_country`,`PlaceEntity`.`place_latitude` AS `place_latitude`,`PlaceEntity`.`place_longitude` AS `place_longitude`,`PlaceEntity`.`place_types` AS `place_types`,`PlaceEntity`.`place_placeTypes` AS `place_placeTypes`,`PlaceEntity`.`place_imageUrl` AS `place_imageUrl`,`PlaceEntity`.`place_features` AS `place_features`,`PlaceEntity`.`place_isFriendsFavorite` AS `place_isFriendsFavorite`,`PlaceEntity`.`place_isRentetorPlace` AS `place_isRentetorPlace`,`PlaceEntity`.`place_friendsIdsThatFavorited` AS `place_friendsIdsThatFavorited`,`PlaceEntity`.`place_totalFavorites` AS `place_totalFavorites`,`PlaceEntity`.`place_first3CommunityFavoriteUserAvatars` AS `place_first3CommunityFavoriteUserAvatars`,`PlaceEntity`.`place_isComplete` AS `place_isComplete`,`PlaceEntity`.`place_b2bPlan` AS `place_b2bPlan`,`PlaceEntity`.`place_formattedAddress` AS `place_formattedAddress`,`PlaceEntity`.`place_phone` AS `place_phone`,`PlaceEntity`.`place_website` AS `place_website`,`PlaceEntity`.`place_commentId` AS `place_commentId`,`PlaceEntity`.`place_comment` AS `place_comment`,`PlaceEntity`.`place_photos` AS `place_photos`,`PlaceEntity`.`place_openingHours` AS `place_openingHours`,`PlaceEntity`.`place_email` AS `place_email`,`PlaceEntity`.`place_bookNowUrl` AS `place_bookNowUrl`,`PlaceEntity`.`place_descriptionSummary` AS `place_descriptionSummary`,`PlaceEntity`.`place_descriptionFull` AS `place_descriptionFull`,`PlaceEntity`.`place_services` AS `place_services`,`PlaceEntity`.`place_menuUrls` AS `place_menuUrls`,`PlaceEntity`.`place_menuExternal` AS `place_menuExternal`,`PlaceEntity`.`place_guestFeedback` AS `place_guestFeedback`,`PlaceEntity`.`place_friendsExperiences` AS `place_friendsExperiences`,`PlaceEntity`.`place_paymentMethods` AS `place_paymentMethods`,`PlaceEntity`.`place_guestMessage_description` AS `place_guestMessage_description`,`PlaceEntity`.`place_guestMessage_img` AS `place_guestMessage_img`,_junction.`chatmessageplacesjoin_message_id` FROM `ChatMessagePlacesJoinEntity` AS _junction INNER JOIN `PlaceEntity` ON (_junction.`chatmessageplacesjoin_place_id` = `PlaceEntity`.`place_id`) WHERE _junction.`chatmessageplacesjoin_message_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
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
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
      final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_placeId");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "place_rank");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "place_name");
      final int _cursorIndexOfNameASCII = CursorUtil.getColumnIndexOrThrow(_cursor, "place_name_ASCII");
      final int _cursorIndexOfVicinity = CursorUtil.getColumnIndexOrThrow(_cursor, "place_vicinity");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "place_city");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "place_country");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "place_latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "place_longitude");
      final int _cursorIndexOfJsonTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "place_types");
      final int _cursorIndexOfJsonPlaceTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "place_placeTypes");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "place_imageUrl");
      final int _cursorIndexOfJsonSetFeatures = CursorUtil.getColumnIndexOrThrow(_cursor, "place_features");
      final int _cursorIndexOfIsFriendsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "place_isFriendsFavorite");
      final int _cursorIndexOfIsRentetorPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "place_isRentetorPlace");
      final int _cursorIndexOfFriendsIdsThatFavoritedJson = CursorUtil.getColumnIndexOrThrow(_cursor, "place_friendsIdsThatFavorited");
      final int _cursorIndexOfTotalFavorites = CursorUtil.getColumnIndexOrThrow(_cursor, "place_totalFavorites");
      final int _cursorIndexOfJsonFirst3CommunityAvatars = CursorUtil.getColumnIndexOrThrow(_cursor, "place_first3CommunityFavoriteUserAvatars");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "place_isComplete");
      final int _cursorIndexOfB2bPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "place_b2bPlan");
      final int _cursorIndexOfFormattedAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "place_formattedAddress");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "place_phone");
      final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "place_website");
      final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_commentId");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "place_comment");
      final int _cursorIndexOfJsonPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "place_photos");
      final int _cursorIndexOfJsonOpeningHours = CursorUtil.getColumnIndexOrThrow(_cursor, "place_openingHours");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "place_email");
      final int _cursorIndexOfBookNowUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "place_bookNowUrl");
      final int _cursorIndexOfDescriptionSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "place_descriptionSummary");
      final int _cursorIndexOfDescriptionFull = CursorUtil.getColumnIndexOrThrow(_cursor, "place_descriptionFull");
      final int _cursorIndexOfJsonPlaceServices = CursorUtil.getColumnIndexOrThrow(_cursor, "place_services");
      final int _cursorIndexOfJsonMenuUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "place_menuUrls");
      final int _cursorIndexOfMenuExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "place_menuExternal");
      final int _cursorIndexOfJsonGuestFeedback = CursorUtil.getColumnIndexOrThrow(_cursor, "place_guestFeedback");
      final int _cursorIndexOfJsonFriendsExperiences = CursorUtil.getColumnIndexOrThrow(_cursor, "place_friendsExperiences");
      final int _cursorIndexOfPaymentMethodsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "place_paymentMethods");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "place_guestMessage_description");
      final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "place_guestMessage_img");
      while (_cursor.moveToNext()) {
        // Rows whose message id is NULL cannot be matched to a key and are skipped.
        if (_cursor.isNull(40)) {
          continue;
        }
        final String _tmpKey;
        _tmpKey = _cursor.getString(40);
        // Places for message ids that were not requested are ignored.
        final ArrayList<PlaceEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final PlaceEntity _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId_1);
          final String _tmpPlaceId;
          _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
          final Long _tmpRank;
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
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfJsonTypes);
          final List<PlacePrimaryTypeInfo> _tmpTypes;
          // Several place columns hold JSON text; each is decoded through RoomTypeConverters into
          // its list, set or object type.
          _tmpTypes = RoomTypeConverters.INSTANCE.fromJsonToListOfPlacePrimaryTypesEntities(_tmp);
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfJsonPlaceTypes);
          final List<String> _tmpPlaceTypes;
          _tmpPlaceTypes = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_1);
          final String _tmpImageUrl;
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfJsonSetFeatures);
          final Set<String> _tmpFeatures;
          _tmpFeatures = RoomTypeConverters.INSTANCE.fromJsonToSetOfStrings(_tmp_2);
          final boolean _tmpIsFriendsFavorite;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsFriendsFavorite);
          _tmpIsFriendsFavorite = _tmp_3 != 0;
          final boolean _tmpIsRentetorPlace;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsRentetorPlace);
          _tmpIsRentetorPlace = _tmp_4 != 0;
          final String _tmp_5;
          _tmp_5 = _cursor.getString(_cursorIndexOfFriendsIdsThatFavoritedJson);
          final List<Long> _tmpFriendsIdsThatFavorited;
          _tmpFriendsIdsThatFavorited = RoomTypeConverters.INSTANCE.toJsonToListOfLongs(_tmp_5);
          final int _tmpTotalFavorites;
          _tmpTotalFavorites = _cursor.getInt(_cursorIndexOfTotalFavorites);
          final String _tmp_6;
          _tmp_6 = _cursor.getString(_cursorIndexOfJsonFirst3CommunityAvatars);
          final List<UserAvatarInfo> _tmpFirst3CommunityFavoriteUserAvatars;
          _tmpFirst3CommunityFavoriteUserAvatars = RoomTypeConverters.INSTANCE.toJsonToListOfUserAvatarResults(_tmp_6);
          final boolean _tmpIsComplete;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsComplete);
          _tmpIsComplete = _tmp_7 != 0;
          final String _tmp_8;
          _tmp_8 = _cursor.getString(_cursorIndexOfB2bPlan);
          final PlaceB2bPlanInfo _tmpB2bPlan;
          // The plan is stored as a text tag and converted back to its info type.
          _tmpB2bPlan = RoomTypeConverters.INSTANCE.fromTagToPlaceB2bPlanInfo(_tmp_8);
          final String _tmpFormattedAddress;
          _tmpFormattedAddress = _cursor.getString(_cursorIndexOfFormattedAddress);
          final String _tmpPhone;
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
          final String _tmpWebsite;
          _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
          final Long _tmpCommentId;
          // The comment id is a nullable Long, so NULL stays null instead of becoming 0.
          if (_cursor.isNull(_cursorIndexOfCommentId)) {
            _tmpCommentId = null;
          } else {
            _tmpCommentId = _cursor.getLong(_cursorIndexOfCommentId);
          }
          final String _tmpComment;
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
          final String _tmp_9;
          _tmp_9 = _cursor.getString(_cursorIndexOfJsonPhotos);
          final List<String> _tmpPhotos;
          _tmpPhotos = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_9);
          final String _tmp_10;
          _tmp_10 = _cursor.getString(_cursorIndexOfJsonOpeningHours);
          final OpeningHoursInfo _tmpOpeningHours;
          _tmpOpeningHours = RoomTypeConverters.INSTANCE.fromJsonToOpeningHoursInfo(_tmp_10);
          final String _tmpEmail;
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
          final String _tmpBookNowUrl;
          _tmpBookNowUrl = _cursor.getString(_cursorIndexOfBookNowUrl);
          final String _tmpDescriptionSummary;
          _tmpDescriptionSummary = _cursor.getString(_cursorIndexOfDescriptionSummary);
          final String _tmpDescriptionFull;
          _tmpDescriptionFull = _cursor.getString(_cursorIndexOfDescriptionFull);
          final String _tmp_11;
          _tmp_11 = _cursor.getString(_cursorIndexOfJsonPlaceServices);
          final PlaceServicesInfo _tmpPlaceServices;
          _tmpPlaceServices = RoomTypeConverters.INSTANCE.toJsonToPlaceServicesInfo(_tmp_11);
          final String _tmp_12;
          _tmp_12 = _cursor.getString(_cursorIndexOfJsonMenuUrls);
          final List<String> _tmpMenuUrls;
          _tmpMenuUrls = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_12);
          final String _tmpMenuExternal;
          _tmpMenuExternal = _cursor.getString(_cursorIndexOfMenuExternal);
          final String _tmp_13;
          _tmp_13 = _cursor.getString(_cursorIndexOfJsonGuestFeedback);
          final List<String> _tmpGuestFeedback;
          _tmpGuestFeedback = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_13);
          final String _tmp_14;
          _tmp_14 = _cursor.getString(_cursorIndexOfJsonFriendsExperiences);
          final List<FriendExperienceInfo> _tmpFriendsExperiences;
          _tmpFriendsExperiences = RoomTypeConverters.INSTANCE.toJsonToListOfFriendExperiencesInfo(_tmp_14);
          final String _tmp_15;
          _tmp_15 = _cursor.getString(_cursorIndexOfPaymentMethodsJson);
          final List<PaymentMethodInfo> _tmpPaymentMethods;
          _tmpPaymentMethods = RoomTypeConverters.INSTANCE.fromJsonToListOfPaymentMethodInfo(_tmp_15);
          final GuestMessageInfo _tmpGuestMessage;
          // The guest message is null only when both its description and image columns are NULL.
          if (!(_cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfImg))) {
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpImg;
            _tmpImg = _cursor.getString(_cursorIndexOfImg);
            _tmpGuestMessage = new GuestMessageInfo(_tmpDescription,_tmpImg);
          } else {
            _tmpGuestMessage = null;
          }
          // The constructor takes the guest message right after the plan, an order that differs
          // from the column order read above.
          _item_1 = new PlaceEntity(_tmpId,_tmpPlaceId,_tmpRank,_tmpName,_tmpNameASCII,_tmpVicinity,_tmpCity,_tmpCountry,_tmpLatitude,_tmpLongitude,_tmpTypes,_tmpPlaceTypes,_tmpImageUrl,_tmpFeatures,_tmpIsFriendsFavorite,_tmpIsRentetorPlace,_tmpFriendsIdsThatFavorited,_tmpTotalFavorites,_tmpFirst3CommunityFavoriteUserAvatars,_tmpIsComplete,_tmpB2bPlan,_tmpGuestMessage,_tmpFormattedAddress,_tmpPhone,_tmpWebsite,_tmpCommentId,_tmpComment,_tmpPhotos,_tmpOpeningHours,_tmpEmail,_tmpBookNowUrl,_tmpDescriptionSummary,_tmpDescriptionFull,_tmpPlaceServices,_tmpMenuUrls,_tmpMenuExternal,_tmpGuestFeedback,_tmpFriendsExperiences,_tmpPaymentMethods);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each message id's list with file-id to device-URI rows found through the same table,
  // following the same chunking and shared-list scheme as the other list helpers.
  private void __fetchRelationshipChatMessageFileIdToDeviceFileUriJoinEntityAscomRentetorRentetorDatabaseModelChatMessageFileIdToDeviceFileUriJoinEntity(
      @NonNull final ArrayMap<String, ArrayList<ChatMessageFileIdToDeviceFileUriJoinEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split into chunks so each query stays within the bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<ChatMessageFileIdToDeviceFileUriJoinEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<ChatMessageFileIdToDeviceFileUriJoinEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        // The inner chunk map shares list objects with the outer map, so no copy back is needed
        // after each chunk.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipChatMessageFileIdToDeviceFileUriJoinEntityAscomRentetorRentetorDatabaseModelChatMessageFileIdToDeviceFileUriJoinEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<ChatMessageFileIdToDeviceFileUriJoinEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipChatMessageFileIdToDeviceFileUriJoinEntityAscomRentetorRentetorDatabaseModelChatMessageFileIdToDeviceFileUriJoinEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The table is joined to itself on the file id, and the junction's message id is appended as
    // column 3 to tell which requested message each row belongs to.
    _stringBuilder.append("SELECT `ChatMessageFileIdToDeviceFileUriJoinEntity`.`chatroomfileidtodevicefileurijoin_message_id` AS `chatroomfileidtodevicefileurijoin_message_id`,`ChatMessageFileIdToDeviceFileUriJoinEntity`.`chatroomfileidtodevicefileurijoin_fileId` AS `chatroomfileidtodevicefileurijoin_fileId`,`ChatMessageFileIdToDeviceFileUriJoinEntity`.`chatroomfileidtodevicefileurijoin_fileUri` AS `chatroomfileidtodevicefileurijoin_fileUri`,_junction.`chatroomfileidtodevicefileurijoin_message_id` FROM `ChatMessageFileIdToDeviceFileUriJoinEntity` AS _junction INNER JOIN `ChatMessageFileIdToDeviceFileUriJoinEntity` ON (_junction.`chatroomfileidtodevicefileurijoin_fileId` = `ChatMessageFileIdToDeviceFileUriJoinEntity`.`chatroomfileidtodevicefileurijoin_fileId`) WHERE _junction.`chatroomfileidtodevicefileurijoin_message_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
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
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatroomfileidtodevicefileurijoin_message_id");
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatroomfileidtodevicefileurijoin_fileId");
      final int _cursorIndexOfFileUri = CursorUtil.getColumnIndexOrThrow(_cursor, "chatroomfileidtodevicefileurijoin_fileUri");
      while (_cursor.moveToNext()) {
        // Column 3 is the appended junction message id; rows where it is NULL cannot be matched
        // and are skipped.
        if (_cursor.isNull(3)) {
          continue;
        }
        final String _tmpKey;
        _tmpKey = _cursor.getString(3);
        final ArrayList<ChatMessageFileIdToDeviceFileUriJoinEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ChatMessageFileIdToDeviceFileUriJoinEntity _item_1;
          final String _tmpMessageId;
          _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
          final long _tmpFileId;
          _tmpFileId = _cursor.getLong(_cursorIndexOfFileId);
          final String _tmpFileUri;
          _tmpFileUri = _cursor.getString(_cursorIndexOfFileUri);
          // Each matched row becomes one entity built from the three columns of the joined row.
          _item_1 = new ChatMessageFileIdToDeviceFileUriJoinEntity(_tmpMessageId,_tmpFileId,_tmpFileUri);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
