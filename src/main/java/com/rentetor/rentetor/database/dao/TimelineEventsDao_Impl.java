package com.rentetor.rentetor.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.rentetor.rentetor.database.mapper.RoomTypeConverters;
import com.rentetor.rentetor.database.model.FavoritePlaceEntity;
import com.rentetor.rentetor.database.model.FriendExperienceInfo;
import com.rentetor.rentetor.database.model.GuestMessageInfo;
import com.rentetor.rentetor.database.model.OpeningHoursInfo;
import com.rentetor.rentetor.database.model.PartnerDataInfo;
import com.rentetor.rentetor.database.model.PartnerTypeInfo;
import com.rentetor.rentetor.database.model.PaymentMethodInfo;
import com.rentetor.rentetor.database.model.PlaceB2bPlanInfo;
import com.rentetor.rentetor.database.model.PlacePrimaryTypeInfo;
import com.rentetor.rentetor.database.model.PlaceQuery;
import com.rentetor.rentetor.database.model.PlaceServicesInfo;
import com.rentetor.rentetor.database.model.ReminderPlaceEntity;
import com.rentetor.rentetor.database.model.TimelineCommentReplyInfo;
import com.rentetor.rentetor.database.model.TimelineEventEntity;
import com.rentetor.rentetor.database.model.TimelineEventQuery;
import com.rentetor.rentetor.database.model.TimelinePostCommentQuery;
import com.rentetor.rentetor.database.model.UserAvatarInfo;
import com.rentetor.rentetor.database.model.UserEntity;
import com.rentetor.rentetor.database.model.UserMentionInfo;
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
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import javax.annotation.processing.Generated;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class TimelineEventsDao_Impl extends TimelineEventsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TimelineEventEntity> __insertionAdapterOfTimelineEventEntity;

  private final EntityDeletionOrUpdateAdapter<TimelineEventEntity> __deletionAdapterOfTimelineEventEntity;

  private final EntityDeletionOrUpdateAdapter<TimelineEventEntity> __updateAdapterOfTimelineEventEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByUserId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllButUserId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByUserIdAndPlaceId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByEventId;

  private final SharedSQLiteStatement __preparedStmtOfIncrementLikeCountByOne;

  private final SharedSQLiteStatement __preparedStmtOfDecrementLikeCountByOne;

  private final SharedSQLiteStatement __preparedStmtOfIncrementCommentCountByOne;

  private final SharedSQLiteStatement __preparedStmtOfDecrementCommentCountByOne;

  private final SharedSQLiteStatement __preparedStmtOfRemoveFavoriteAndRemoveTimelineEvent;

  public TimelineEventsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTimelineEventEntity = new EntityInsertionAdapter<TimelineEventEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `TimelineEventEntity` (`timelineevent_eventId`,`timelineevent_userId`,`timelineevent_placeId`,`timelineevent_comment`,`timelineevent_mentions`,`timelineevent_picturesUrl`,`timelineevent_pictureDescription`,`timelineevent_timestamp`,`timelineevent_subEventsCount`,`timelineevent_likesCount`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimelineEventEntity value) {
        if (value.getEventId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEventId());
        }
        stmt.bindLong(2, value.getUserId());
        stmt.bindLong(3, value.getPlaceId());
        if (value.getComment() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getComment());
        }
        final String _tmp;
        _tmp = RoomTypeConverters.INSTANCE.fromListOfUserMentionInfosToJson(value.getMentions());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = RoomTypeConverters.INSTANCE.fromListOfStringsToJson(value.getPicturesUrl());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        if (value.getPictureDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPictureDescription());
        }
        stmt.bindLong(8, value.getTimestamp());
        stmt.bindLong(9, value.getSubEventsCount());
        stmt.bindLong(10, value.getLikesCount());
      }
    };
    this.__deletionAdapterOfTimelineEventEntity = new EntityDeletionOrUpdateAdapter<TimelineEventEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TimelineEventEntity` WHERE `timelineevent_eventId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimelineEventEntity value) {
        if (value.getEventId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEventId());
        }
      }
    };
    this.__updateAdapterOfTimelineEventEntity = new EntityDeletionOrUpdateAdapter<TimelineEventEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `TimelineEventEntity` SET `timelineevent_eventId` = ?,`timelineevent_userId` = ?,`timelineevent_placeId` = ?,`timelineevent_comment` = ?,`timelineevent_mentions` = ?,`timelineevent_picturesUrl` = ?,`timelineevent_pictureDescription` = ?,`timelineevent_timestamp` = ?,`timelineevent_subEventsCount` = ?,`timelineevent_likesCount` = ? WHERE `timelineevent_eventId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimelineEventEntity value) {
        if (value.getEventId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEventId());
        }
        stmt.bindLong(2, value.getUserId());
        stmt.bindLong(3, value.getPlaceId());
        if (value.getComment() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getComment());
        }
        final String _tmp;
        _tmp = RoomTypeConverters.INSTANCE.fromListOfUserMentionInfosToJson(value.getMentions());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = RoomTypeConverters.INSTANCE.fromListOfStringsToJson(value.getPicturesUrl());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        if (value.getPictureDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPictureDescription());
        }
        stmt.bindLong(8, value.getTimestamp());
        stmt.bindLong(9, value.getSubEventsCount());
        stmt.bindLong(10, value.getLikesCount());
        if (value.getEventId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEventId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TimelineEventEntity WHERE timelineevent_userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllButUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TimelineEventEntity WHERE timelineevent_userId != ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllByUserIdAndPlaceId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TimelineEventEntity WHERE timelineevent_userId = ? AND timelineevent_placeId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByEventId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TimelineEventEntity WHERE timelineevent_eventId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfIncrementLikeCountByOne = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE TimelineEventEntity SET timelineevent_likesCount = ? WHERE timelineevent_eventId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDecrementLikeCountByOne = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE TimelineEventEntity SET timelineevent_likesCount = ? WHERE timelineevent_eventId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfIncrementCommentCountByOne = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE TimelineEventEntity SET timelineevent_subEventsCount = timelineevent_subEventsCount + 1 WHERE timelineevent_eventId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDecrementCommentCountByOne = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE TimelineEventEntity SET timelineevent_subEventsCount = timelineevent_subEventsCount - 1 WHERE timelineevent_eventId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveFavoriteAndRemoveTimelineEvent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FavoritePlaceEntity WHERE favorite_placeId = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertOrIgnore(final TimelineEventEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfTimelineEventEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertOrIgnoreSus(final TimelineEventEntity obj,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfTimelineEventEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public List<Long> insertOrIgnore(final List<TimelineEventEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfTimelineEventEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertOrIgnoreSus(final List<TimelineEventEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfTimelineEventEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void delete(final TimelineEventEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTimelineEventEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteSus(final TimelineEventEntity obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfTimelineEventEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void delete(final List<TimelineEventEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTimelineEventEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteSus(final List<TimelineEventEntity> obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfTimelineEventEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void update(final TimelineEventEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTimelineEventEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateSus(final TimelineEventEntity obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfTimelineEventEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void update(final List<TimelineEventEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTimelineEventEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateSus(final List<TimelineEventEntity> obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfTimelineEventEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void upsert(final TimelineEventEntity obj) {
    __db.beginTransaction();
    try {
      TimelineEventsDao_Impl.super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsertSus(final TimelineEventEntity obj,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return TimelineEventsDao_Impl.super.upsertSus(obj, __cont);
      }
    }, $completion);
  }

  @Override
  public void upsert(final List<TimelineEventEntity> objList) {
    __db.beginTransaction();
    try {
      TimelineEventsDao_Impl.super.upsert(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsertSus(final List<TimelineEventEntity> objList,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return TimelineEventsDao_Impl.super.upsertSus(objList, __cont);
      }
    }, $completion);
  }

  @Override
  protected void replaceAllRawQuery(final String table, final String deleteByColumn,
      final List<?> deleteIds, final List<TimelineEventEntity> objList) {
    __db.beginTransaction();
    try {
      TimelineEventsDao_Impl.super.replaceAllRawQuery(table, deleteByColumn, deleteIds, objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected Object replaceAllRawQuerySus(final String table, final String deleteByColumn,
      final List<?> deleteIds, final List<TimelineEventEntity> objList,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return TimelineEventsDao_Impl.super.replaceAllRawQuerySus(table, deleteByColumn, deleteIds, objList, __cont);
      }
    }, $completion);
  }

  @Override
  public int deleteAllByUserId(final long userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByUserId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllByUserId.release(_stmt);
    }
  }

  @Override
  public Object deleteAllByUserIdSus(final long userId,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByUserId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        __db.beginTransaction();
        try {
          final java.lang.Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllByUserId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public void deleteAllButUserId(final long userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllButUserId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllButUserId.release(_stmt);
    }
  }

  @Override
  public Object deleteAllButUserIdSus(final long userId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllButUserId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllButUserId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public void deleteAllByUserIdAndPlaceId(final long userId, final long placeId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByUserIdAndPlaceId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, placeId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllByUserIdAndPlaceId.release(_stmt);
    }
  }

  @Override
  public Object deleteAllByUserIdAndPlaceIdSus(final long userId, final long placeId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByUserIdAndPlaceId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, placeId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllByUserIdAndPlaceId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public void deleteByEventId(final String eventId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByEventId.acquire();
    int _argIndex = 1;
    if (eventId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, eventId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByEventId.release(_stmt);
    }
  }

  @Override
  public Object deleteByEventIdSus(final String eventId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByEventId.acquire();
        int _argIndex = 1;
        if (eventId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, eventId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByEventId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public void incrementLikeCountByOne(final String eventId, final int likesCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfIncrementLikeCountByOne.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, likesCount);
    _argIndex = 2;
    if (eventId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, eventId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfIncrementLikeCountByOne.release(_stmt);
    }
  }

  @Override
  public Object incrementLikeCountByOneSus(final String eventId, final int likesCount,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfIncrementLikeCountByOne.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, likesCount);
        _argIndex = 2;
        if (eventId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, eventId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfIncrementLikeCountByOne.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public void decrementLikeCountByOne(final String eventId, final int likesCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDecrementLikeCountByOne.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, likesCount);
    _argIndex = 2;
    if (eventId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, eventId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDecrementLikeCountByOne.release(_stmt);
    }
  }

  @Override
  public Object decrementLikeCountByOneSus(final String eventId, final int likesCount,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDecrementLikeCountByOne.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, likesCount);
        _argIndex = 2;
        if (eventId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, eventId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDecrementLikeCountByOne.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public void incrementCommentCountByOne(final String eventId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfIncrementCommentCountByOne.acquire();
    int _argIndex = 1;
    if (eventId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, eventId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfIncrementCommentCountByOne.release(_stmt);
    }
  }

  @Override
  public void decrementCommentCountByOne(final String eventId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDecrementCommentCountByOne.acquire();
    int _argIndex = 1;
    if (eventId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, eventId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDecrementCommentCountByOne.release(_stmt);
    }
  }

  @Override
  public void removeFavoriteAndRemoveTimelineEvent(final long userId, final long placeId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveFavoriteAndRemoveTimelineEvent.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, placeId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveFavoriteAndRemoveTimelineEvent.release(_stmt);
    }
  }

  @Override
  public Object removeFavoriteAndRemoveTimelineEventSus(final long userId, final long placeId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveFavoriteAndRemoveTimelineEvent.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, placeId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRemoveFavoriteAndRemoveTimelineEvent.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public void removeAllByUser(final long userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByUserId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllByUserId.release(_stmt);
    }
  }

  @Override
  public Object removeAllByUserSus(final long userId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByUserId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllByUserId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<TimelineEventQuery>> getAllFlow(final Long ourOwnUserId, final Long userId,
      final Long placeId) {
    final String _sql = "\n"
            + "        SELECT \n"
            + "            TimelineEventEntity.*, UserEntity.*, PlaceEntity.*, FavoritePlaceEntity.*, ReminderPlaceEntity.*,\n"
            + "            ((SELECT COUNT(*) FROM UserTimelineEventLikeEntity WHERE usertimelineeventlike_eventId = timelineevent_eventId) > 0) AS isLiked,\n"
            + "            (timelineevent_userId = ?) AS isOurOwnEvent\n"
            + "        FROM TimelineEventEntity\n"
            + "            JOIN UserEntity ON user_id = timelineevent_userId\n"
            + "            INNER JOIN PlaceEntity ON place_id = timelineevent_placeId\n"
            + "            LEFT JOIN FavoritePlaceEntity ON favorite_placeId = place_id\n"
            + "            LEFT JOIN ReminderPlaceEntity ON reminder_placeId = place_id\n"
            + "        WHERE (? IS NULL OR user_id = ?)\n"
            + "            AND (? IS NULL OR place_id = ?)\n"
            + "        ORDER BY timelineevent_timestamp DESC\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (ourOwnUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ourOwnUserId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, userId);
    }
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, userId);
    }
    _argIndex = 4;
    if (placeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, placeId);
    }
    _argIndex = 5;
    if (placeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, placeId);
    }
    return CoroutinesRoom.createFlow(__db, true, new String[]{"UserEntity","TimelinePostCommentEntity","UserTimelineEventLikeEntity","TimelineEventEntity","PlaceEntity","FavoritePlaceEntity","ReminderPlaceEntity"}, new Callable<List<TimelineEventQuery>>() {
      @Override
      public List<TimelineEventQuery> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "timelineevent_eventId");
            final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "timelineevent_comment");
            final int _cursorIndexOfMentions = CursorUtil.getColumnIndexOrThrow(_cursor, "timelineevent_mentions");
            final int _cursorIndexOfPicturesUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "timelineevent_picturesUrl");
            final int _cursorIndexOfPictureDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "timelineevent_pictureDescription");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timelineevent_timestamp");
            final int _cursorIndexOfSubEventsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "timelineevent_subEventsCount");
            final int _cursorIndexOfLikesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "timelineevent_likesCount");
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
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
            final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_placeId");
            final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "place_rank");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "place_name");
            final int _cursorIndexOfVicinity = CursorUtil.getColumnIndexOrThrow(_cursor, "place_vicinity");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "place_city");
            final int _cursorIndexOfCountry_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "place_country");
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
            final int _cursorIndexOfComment_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "place_comment");
            final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "place_photos");
            final int _cursorIndexOfOpeningHours = CursorUtil.getColumnIndexOrThrow(_cursor, "place_openingHours");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "place_email");
            final int _cursorIndexOfBookNowUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "place_bookNowUrl");
            final int _cursorIndexOfDescriptionSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "place_descriptionSummary");
            final int _cursorIndexOfDescriptionFull = CursorUtil.getColumnIndexOrThrow(_cursor, "place_descriptionFull");
            final int _cursorIndexOfServices = CursorUtil.getColumnIndexOrThrow(_cursor, "place_services");
            final int _cursorIndexOfMenuUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "place_menuUrls");
            final int _cursorIndexOfMenuExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "place_menuExternal");
            final int _cursorIndexOfGuestFeedback = CursorUtil.getColumnIndexOrThrow(_cursor, "place_guestFeedback");
            final int _cursorIndexOfFriendsExperiences = CursorUtil.getColumnIndexOrThrow(_cursor, "place_friendsExperiences");
            final int _cursorIndexOfPaymentMethods = CursorUtil.getColumnIndexOrThrow(_cursor, "place_paymentMethods");
            final int _cursorIndexOfDescription_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "place_guestMessage_description");
            final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "place_guestMessage_img");
            final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_id");
            final int _cursorIndexOfPlaceId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_placeId");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_createdDate");
            final int _cursorIndexOfId_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_id");
            final int _cursorIndexOfPlaceId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_placeId");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_note");
            final int _cursorIndexOfCreatedDate_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_createdDate");
            final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
            final int _cursorIndexOfIsOurOwnEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "isOurOwnEvent");
            final ArrayMap<String, TimelinePostCommentQuery> _collectionLastComment = new ArrayMap<String, TimelinePostCommentQuery>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfEventId);
              _collectionLastComment.put(_tmpKey, null);
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipTimelinePostCommentEntityAscomRentetorRentetorDatabaseModelTimelinePostCommentQuery(_collectionLastComment);
            final List<TimelineEventQuery> _result = new ArrayList<TimelineEventQuery>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final TimelineEventQuery _item;
              final String _tmpEventId;
              if (_cursor.isNull(_cursorIndexOfEventId)) {
                _tmpEventId = null;
              } else {
                _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
              }
              final String _tmpComment;
              if (_cursor.isNull(_cursorIndexOfComment)) {
                _tmpComment = null;
              } else {
                _tmpComment = _cursor.getString(_cursorIndexOfComment);
              }
              final List<UserMentionInfo> _tmpMentions;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfMentions)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfMentions);
              }
              _tmpMentions = RoomTypeConverters.INSTANCE.toJsonToListOfUserMentionInfos(_tmp);
              final List<String> _tmpPicturesUrl;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfPicturesUrl)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfPicturesUrl);
              }
              _tmpPicturesUrl = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_1);
              final String _tmpPictureDescription;
              if (_cursor.isNull(_cursorIndexOfPictureDescription)) {
                _tmpPictureDescription = null;
              } else {
                _tmpPictureDescription = _cursor.getString(_cursorIndexOfPictureDescription);
              }
              final long _tmpTimestamp;
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
              final int _tmpSubEventsCount;
              _tmpSubEventsCount = _cursor.getInt(_cursorIndexOfSubEventsCount);
              final int _tmpLikesCount;
              _tmpLikesCount = _cursor.getInt(_cursorIndexOfLikesCount);
              final boolean _tmpIsLiked;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsLiked);
              _tmpIsLiked = _tmp_2 != 0;
              final boolean _tmpIsOurOwnEvent;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsOurOwnEvent);
              _tmpIsOurOwnEvent = _tmp_3 != 0;
              final UserEntity _tmpUser;
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIsOurOwnUser) && _cursor.isNull(_cursorIndexOfUsername) && _cursor.isNull(_cursorIndexOfIdentifier) && _cursor.isNull(_cursorIndexOfIsVerified) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfBio) && _cursor.isNull(_cursorIndexOfAvatarUrl) && _cursor.isNull(_cursorIndexOfBackgroundUrl) && _cursor.isNull(_cursorIndexOfFavoritesCounter) && _cursor.isNull(_cursorIndexOfFriendsCounter) && _cursor.isNull(_cursorIndexOfMutualCounter) && _cursor.isNull(_cursorIndexOfFollowersCounter) && _cursor.isNull(_cursorIndexOfFollowingCounter) && _cursor.isNull(_cursorIndexOfUsernameASCII) && _cursor.isNull(_cursorIndexOfSummaryTitle) && _cursor.isNull(_cursorIndexOfSummary) && _cursor.isNull(_cursorIndexOfDescriptionTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBodyImage1) && _cursor.isNull(_cursorIndexOfBodyImage2) && _cursor.isNull(_cursorIndexOfBodyImage3) && _cursor.isNull(_cursorIndexOfWebsiteUrl) && _cursor.isNull(_cursorIndexOfDisplayUrl) && _cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfTypeValue))) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final boolean _tmpIsOurOwnUser;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsOurOwnUser);
                _tmpIsOurOwnUser = _tmp_4 != 0;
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
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsVerified);
                _tmpIsVerified = _tmp_5 != 0;
                final UserTypeInfo _tmpType;
                final String _tmp_6;
                if (_cursor.isNull(_cursorIndexOfType)) {
                  _tmp_6 = null;
                } else {
                  _tmp_6 = _cursor.getString(_cursorIndexOfType);
                }
                _tmpType = RoomTypeConverters.INSTANCE.fromTagToUserTypeEntity(_tmp_6);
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
                  final String _tmp_7;
                  if (_cursor.isNull(_cursorIndexOfTypeValue)) {
                    _tmp_7 = null;
                  } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfTypeValue);
                  }
                  _tmpTypeValue = RoomTypeConverters.INSTANCE.fromTagToPartnerTypeInfo(_tmp_7);
                  _tmpPartnerData = new PartnerDataInfo(_tmpSummaryTitle,_tmpSummary,_tmpDescriptionTitle,_tmpDescription,_tmpBodyImage1,_tmpBodyImage2,_tmpBodyImage3,_tmpWebsiteUrl,_tmpDisplayUrl,_tmpType_1,_tmpTypeValue);
                }  else  {
                  _tmpPartnerData = null;
                }
                _tmpUser = new UserEntity(_tmpId,_tmpIsOurOwnUser,_tmpUsername,_tmpIdentifier,_tmpIsVerified,_tmpType,_tmpCountry,_tmpBio,_tmpAvatarUrl,_tmpBackgroundUrl,_tmpPartnerData,_tmpFavoritesCounter,_tmpFriendsCounter,_tmpMutualCounter,_tmpFollowersCounter,_tmpFollowingCounter,_tmpUsername_ASCII);
              }  else  {
                _tmpUser = null;
              }
              final PlaceQuery _tmpPlace;
              if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfPlaceId) && _cursor.isNull(_cursorIndexOfRank) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfVicinity) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfCountry_1) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfTypes) && _cursor.isNull(_cursorIndexOfPlaceTypes) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfFeatures) && _cursor.isNull(_cursorIndexOfIsFriendsFavorite) && _cursor.isNull(_cursorIndexOfIsRentetorPlace) && _cursor.isNull(_cursorIndexOfFriendsIdsThatFavorited) && _cursor.isNull(_cursorIndexOfTotalFavorites) && _cursor.isNull(_cursorIndexOfFirst3CommunityFavoriteUserAvatars) && _cursor.isNull(_cursorIndexOfIsComplete) && _cursor.isNull(_cursorIndexOfB2bPlan) && _cursor.isNull(_cursorIndexOfFormattedAddress) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfWebsite) && _cursor.isNull(_cursorIndexOfCommentId) && _cursor.isNull(_cursorIndexOfComment_1) && _cursor.isNull(_cursorIndexOfPhotos) && _cursor.isNull(_cursorIndexOfOpeningHours) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfBookNowUrl) && _cursor.isNull(_cursorIndexOfDescriptionSummary) && _cursor.isNull(_cursorIndexOfDescriptionFull) && _cursor.isNull(_cursorIndexOfServices) && _cursor.isNull(_cursorIndexOfMenuUrls) && _cursor.isNull(_cursorIndexOfMenuExternal) && _cursor.isNull(_cursorIndexOfGuestFeedback) && _cursor.isNull(_cursorIndexOfFriendsExperiences) && _cursor.isNull(_cursorIndexOfPaymentMethods) && _cursor.isNull(_cursorIndexOfDescription_1) && _cursor.isNull(_cursorIndexOfImg) && _cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfPlaceId_1) && _cursor.isNull(_cursorIndexOfCreatedDate) && _cursor.isNull(_cursorIndexOfId_3) && _cursor.isNull(_cursorIndexOfPlaceId_2) && _cursor.isNull(_cursorIndexOfNote) && _cursor.isNull(_cursorIndexOfCreatedDate_1))) {
                final long _tmpId_1;
                _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
                final String _tmpPlaceId;
                if (_cursor.isNull(_cursorIndexOfPlaceId)) {
                  _tmpPlaceId = null;
                } else {
                  _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
                }
                final long _tmpRank;
                _tmpRank = _cursor.getLong(_cursorIndexOfRank);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpVicinity;
                if (_cursor.isNull(_cursorIndexOfVicinity)) {
                  _tmpVicinity = null;
                } else {
                  _tmpVicinity = _cursor.getString(_cursorIndexOfVicinity);
                }
                final String _tmpCity;
                if (_cursor.isNull(_cursorIndexOfCity)) {
                  _tmpCity = null;
                } else {
                  _tmpCity = _cursor.getString(_cursorIndexOfCity);
                }
                final String _tmpCountry_1;
                if (_cursor.isNull(_cursorIndexOfCountry_1)) {
                  _tmpCountry_1 = null;
                } else {
                  _tmpCountry_1 = _cursor.getString(_cursorIndexOfCountry_1);
                }
                final double _tmpLatitude;
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                final double _tmpLongitude;
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                final List<PlacePrimaryTypeInfo> _tmpTypes;
                final String _tmp_8;
                if (_cursor.isNull(_cursorIndexOfTypes)) {
                  _tmp_8 = null;
                } else {
                  _tmp_8 = _cursor.getString(_cursorIndexOfTypes);
                }
                _tmpTypes = RoomTypeConverters.INSTANCE.fromJsonToListOfPlacePrimaryTypesEntities(_tmp_8);
                final List<String> _tmpPlaceTypes;
                final String _tmp_9;
                if (_cursor.isNull(_cursorIndexOfPlaceTypes)) {
                  _tmp_9 = null;
                } else {
                  _tmp_9 = _cursor.getString(_cursorIndexOfPlaceTypes);
                }
                _tmpPlaceTypes = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_9);
                final String _tmpImageUrl;
                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                  _tmpImageUrl = null;
                } else {
                  _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                }
                final Set<String> _tmpFeatures;
                final String _tmp_10;
                if (_cursor.isNull(_cursorIndexOfFeatures)) {
                  _tmp_10 = null;
                } else {
                  _tmp_10 = _cursor.getString(_cursorIndexOfFeatures);
                }
                _tmpFeatures = RoomTypeConverters.INSTANCE.fromJsonToSetOfStrings(_tmp_10);
                final boolean _tmpIsFriendsFavorite;
                final int _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfIsFriendsFavorite);
                _tmpIsFriendsFavorite = _tmp_11 != 0;
                final boolean _tmpIsRentetorPlace;
                final int _tmp_12;
                _tmp_12 = _cursor.getInt(_cursorIndexOfIsRentetorPlace);
                _tmpIsRentetorPlace = _tmp_12 != 0;
                final List<Long> _tmpFriendsIdsThatFavorited;
                final String _tmp_13;
                if (_cursor.isNull(_cursorIndexOfFriendsIdsThatFavorited)) {
                  _tmp_13 = null;
                } else {
                  _tmp_13 = _cursor.getString(_cursorIndexOfFriendsIdsThatFavorited);
                }
                _tmpFriendsIdsThatFavorited = RoomTypeConverters.INSTANCE.toJsonToListOfLongs(_tmp_13);
                final int _tmpTotalFavorites;
                _tmpTotalFavorites = _cursor.getInt(_cursorIndexOfTotalFavorites);
                final List<UserAvatarInfo> _tmpFirst3CommunityFavoriteUserAvatars;
                final String _tmp_14;
                if (_cursor.isNull(_cursorIndexOfFirst3CommunityFavoriteUserAvatars)) {
                  _tmp_14 = null;
                } else {
                  _tmp_14 = _cursor.getString(_cursorIndexOfFirst3CommunityFavoriteUserAvatars);
                }
                _tmpFirst3CommunityFavoriteUserAvatars = RoomTypeConverters.INSTANCE.toJsonToListOfUserAvatarResults(_tmp_14);
                final boolean _tmpIsComplete;
                final int _tmp_15;
                _tmp_15 = _cursor.getInt(_cursorIndexOfIsComplete);
                _tmpIsComplete = _tmp_15 != 0;
                final PlaceB2bPlanInfo _tmpB2bPlan;
                final String _tmp_16;
                if (_cursor.isNull(_cursorIndexOfB2bPlan)) {
                  _tmp_16 = null;
                } else {
                  _tmp_16 = _cursor.getString(_cursorIndexOfB2bPlan);
                }
                _tmpB2bPlan = RoomTypeConverters.INSTANCE.fromTagToPlaceB2bPlanInfo(_tmp_16);
                final String _tmpFormattedAddress;
                if (_cursor.isNull(_cursorIndexOfFormattedAddress)) {
                  _tmpFormattedAddress = null;
                } else {
                  _tmpFormattedAddress = _cursor.getString(_cursorIndexOfFormattedAddress);
                }
                final String _tmpPhone;
                if (_cursor.isNull(_cursorIndexOfPhone)) {
                  _tmpPhone = null;
                } else {
                  _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                }
                final String _tmpWebsite;
                if (_cursor.isNull(_cursorIndexOfWebsite)) {
                  _tmpWebsite = null;
                } else {
                  _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
                }
                final Long _tmpCommentId;
                if (_cursor.isNull(_cursorIndexOfCommentId)) {
                  _tmpCommentId = null;
                } else {
                  _tmpCommentId = _cursor.getLong(_cursorIndexOfCommentId);
                }
                final String _tmpComment_1;
                if (_cursor.isNull(_cursorIndexOfComment_1)) {
                  _tmpComment_1 = null;
                } else {
                  _tmpComment_1 = _cursor.getString(_cursorIndexOfComment_1);
                }
                final List<String> _tmpPhotos;
                final String _tmp_17;
                if (_cursor.isNull(_cursorIndexOfPhotos)) {
                  _tmp_17 = null;
                } else {
                  _tmp_17 = _cursor.getString(_cursorIndexOfPhotos);
                }
                _tmpPhotos = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_17);
                final OpeningHoursInfo _tmpOpeningHours;
                final String _tmp_18;
                if (_cursor.isNull(_cursorIndexOfOpeningHours)) {
                  _tmp_18 = null;
                } else {
                  _tmp_18 = _cursor.getString(_cursorIndexOfOpeningHours);
                }
                _tmpOpeningHours = RoomTypeConverters.INSTANCE.fromJsonToOpeningHoursInfo(_tmp_18);
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                  _tmpEmail = null;
                } else {
                  _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                final String _tmpBookNowUrl;
                if (_cursor.isNull(_cursorIndexOfBookNowUrl)) {
                  _tmpBookNowUrl = null;
                } else {
                  _tmpBookNowUrl = _cursor.getString(_cursorIndexOfBookNowUrl);
                }
                final String _tmpDescriptionSummary;
                if (_cursor.isNull(_cursorIndexOfDescriptionSummary)) {
                  _tmpDescriptionSummary = null;
                } else {
                  _tmpDescriptionSummary = _cursor.getString(_cursorIndexOfDescriptionSummary);
                }
                final String _tmpDescriptionFull;
                if (_cursor.isNull(_cursorIndexOfDescriptionFull)) {
                  _tmpDescriptionFull = null;
                } else {
                  _tmpDescriptionFull = _cursor.getString(_cursorIndexOfDescriptionFull);
                }
                final PlaceServicesInfo _tmpServices;
                final String _tmp_19;
                if (_cursor.isNull(_cursorIndexOfServices)) {
                  _tmp_19 = null;
                } else {
                  _tmp_19 = _cursor.getString(_cursorIndexOfServices);
                }
                _tmpServices = RoomTypeConverters.INSTANCE.toJsonToPlaceServicesInfo(_tmp_19);
                final List<String> _tmpMenuUrls;
                final String _tmp_20;
                if (_cursor.isNull(_cursorIndexOfMenuUrls)) {
                  _tmp_20 = null;
                } else {
                  _tmp_20 = _cursor.getString(_cursorIndexOfMenuUrls);
                }
                _tmpMenuUrls = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_20);
                final String _tmpMenuExternal;
                if (_cursor.isNull(_cursorIndexOfMenuExternal)) {
                  _tmpMenuExternal = null;
                } else {
                  _tmpMenuExternal = _cursor.getString(_cursorIndexOfMenuExternal);
                }
                final List<String> _tmpGuestFeedback;
                final String _tmp_21;
                if (_cursor.isNull(_cursorIndexOfGuestFeedback)) {
                  _tmp_21 = null;
                } else {
                  _tmp_21 = _cursor.getString(_cursorIndexOfGuestFeedback);
                }
                _tmpGuestFeedback = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_21);
                final List<FriendExperienceInfo> _tmpFriendsExperiences;
                final String _tmp_22;
                if (_cursor.isNull(_cursorIndexOfFriendsExperiences)) {
                  _tmp_22 = null;
                } else {
                  _tmp_22 = _cursor.getString(_cursorIndexOfFriendsExperiences);
                }
                _tmpFriendsExperiences = RoomTypeConverters.INSTANCE.toJsonToListOfFriendExperiencesInfo(_tmp_22);
                final List<PaymentMethodInfo> _tmpPaymentMethods;
                final String _tmp_23;
                if (_cursor.isNull(_cursorIndexOfPaymentMethods)) {
                  _tmp_23 = null;
                } else {
                  _tmp_23 = _cursor.getString(_cursorIndexOfPaymentMethods);
                }
                _tmpPaymentMethods = RoomTypeConverters.INSTANCE.fromJsonToListOfPaymentMethodInfo(_tmp_23);
                final GuestMessageInfo _tmpGuestMessage;
                if (! (_cursor.isNull(_cursorIndexOfDescription_1) && _cursor.isNull(_cursorIndexOfImg))) {
                  final String _tmpDescription_1;
                  if (_cursor.isNull(_cursorIndexOfDescription_1)) {
                    _tmpDescription_1 = null;
                  } else {
                    _tmpDescription_1 = _cursor.getString(_cursorIndexOfDescription_1);
                  }
                  final String _tmpImg;
                  if (_cursor.isNull(_cursorIndexOfImg)) {
                    _tmpImg = null;
                  } else {
                    _tmpImg = _cursor.getString(_cursorIndexOfImg);
                  }
                  _tmpGuestMessage = new GuestMessageInfo(_tmpDescription_1,_tmpImg);
                }  else  {
                  _tmpGuestMessage = null;
                }
                final FavoritePlaceEntity _tmpFavoriteStatus;
                if (! (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfPlaceId_1) && _cursor.isNull(_cursorIndexOfCreatedDate))) {
                  final long _tmpId_2;
                  _tmpId_2 = _cursor.getLong(_cursorIndexOfId_2);
                  final long _tmpPlaceId_1;
                  _tmpPlaceId_1 = _cursor.getLong(_cursorIndexOfPlaceId_1);
                  final long _tmpCreatedDate;
                  _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
                  _tmpFavoriteStatus = new FavoritePlaceEntity(_tmpId_2,_tmpPlaceId_1,_tmpCreatedDate);
                }  else  {
                  _tmpFavoriteStatus = null;
                }
                final ReminderPlaceEntity _tmpReminderStatus;
                if (! (_cursor.isNull(_cursorIndexOfId_3) && _cursor.isNull(_cursorIndexOfPlaceId_2) && _cursor.isNull(_cursorIndexOfNote) && _cursor.isNull(_cursorIndexOfCreatedDate_1))) {
                  final long _tmpId_3;
                  _tmpId_3 = _cursor.getLong(_cursorIndexOfId_3);
                  final long _tmpPlaceId_2;
                  _tmpPlaceId_2 = _cursor.getLong(_cursorIndexOfPlaceId_2);
                  final String _tmpNote;
                  if (_cursor.isNull(_cursorIndexOfNote)) {
                    _tmpNote = null;
                  } else {
                    _tmpNote = _cursor.getString(_cursorIndexOfNote);
                  }
                  final long _tmpCreatedDate_1;
                  _tmpCreatedDate_1 = _cursor.getLong(_cursorIndexOfCreatedDate_1);
                  _tmpReminderStatus = new ReminderPlaceEntity(_tmpId_3,_tmpPlaceId_2,_tmpNote,_tmpCreatedDate_1);
                }  else  {
                  _tmpReminderStatus = null;
                }
                _tmpPlace = new PlaceQuery(_tmpId_1,_tmpPlaceId,_tmpRank,_tmpName,_tmpVicinity,_tmpCity,_tmpCountry_1,_tmpLatitude,_tmpLongitude,_tmpTypes,_tmpPlaceTypes,_tmpImageUrl,_tmpFeatures,_tmpFavoriteStatus,_tmpReminderStatus,_tmpIsFriendsFavorite,_tmpIsRentetorPlace,_tmpFriendsIdsThatFavorited,_tmpTotalFavorites,_tmpFirst3CommunityFavoriteUserAvatars,_tmpIsComplete,_tmpB2bPlan,_tmpGuestMessage,_tmpFormattedAddress,_tmpPhone,_tmpWebsite,_tmpCommentId,_tmpComment_1,_tmpPhotos,_tmpOpeningHours,_tmpEmail,_tmpBookNowUrl,_tmpDescriptionSummary,_tmpDescriptionFull,_tmpServices,_tmpMenuUrls,_tmpMenuExternal,_tmpGuestFeedback,_tmpFriendsExperiences,_tmpPaymentMethods);
              }  else  {
                _tmpPlace = null;
              }
              TimelinePostCommentQuery _tmpLastComment = null;
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfEventId);
              _tmpLastComment = _collectionLastComment.get(_tmpKey_1);
              _item = new TimelineEventQuery(_tmpEventId,_tmpUser,_tmpPlace,_tmpComment,_tmpMentions,_tmpTimestamp,_tmpPicturesUrl,_tmpPictureDescription,_tmpSubEventsCount,_tmpLikesCount,_tmpLastComment,_tmpIsLiked,_tmpIsOurOwnEvent);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<TimelineEventQuery>> getAll(final Long ourOwnUserId, final Long userId,
      final Long placeId) {
    final String _sql = "\n"
            + "        SELECT \n"
            + "            TimelineEventEntity.*, UserEntity.*, PlaceEntity.*, FavoritePlaceEntity.*, ReminderPlaceEntity.*,\n"
            + "            ((SELECT COUNT(*) FROM UserTimelineEventLikeEntity WHERE usertimelineeventlike_eventId = timelineevent_eventId) > 0) AS isLiked,\n"
            + "            (timelineevent_userId = ?) AS isOurOwnEvent\n"
            + "        FROM TimelineEventEntity\n"
            + "            JOIN UserEntity ON user_id = timelineevent_userId\n"
            + "            INNER JOIN PlaceEntity ON place_id = timelineevent_placeId\n"
            + "            LEFT JOIN FavoritePlaceEntity ON favorite_placeId = place_id\n"
            + "            LEFT JOIN ReminderPlaceEntity ON reminder_placeId = place_id\n"
            + "        WHERE (? IS NULL OR user_id = ?)\n"
            + "            AND (? IS NULL OR place_id = ?)\n"
            + "        ORDER BY timelineevent_timestamp DESC\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (ourOwnUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ourOwnUserId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, userId);
    }
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, userId);
    }
    _argIndex = 4;
    if (placeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, placeId);
    }
    _argIndex = 5;
    if (placeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, placeId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"UserEntity","TimelinePostCommentEntity","UserTimelineEventLikeEntity","TimelineEventEntity","PlaceEntity","FavoritePlaceEntity","ReminderPlaceEntity"}, true, new Callable<List<TimelineEventQuery>>() {
      @Override
      public List<TimelineEventQuery> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "timelineevent_eventId");
            final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "timelineevent_comment");
            final int _cursorIndexOfMentions = CursorUtil.getColumnIndexOrThrow(_cursor, "timelineevent_mentions");
            final int _cursorIndexOfPicturesUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "timelineevent_picturesUrl");
            final int _cursorIndexOfPictureDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "timelineevent_pictureDescription");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timelineevent_timestamp");
            final int _cursorIndexOfSubEventsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "timelineevent_subEventsCount");
            final int _cursorIndexOfLikesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "timelineevent_likesCount");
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
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
            final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_placeId");
            final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "place_rank");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "place_name");
            final int _cursorIndexOfVicinity = CursorUtil.getColumnIndexOrThrow(_cursor, "place_vicinity");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "place_city");
            final int _cursorIndexOfCountry_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "place_country");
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
            final int _cursorIndexOfComment_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "place_comment");
            final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "place_photos");
            final int _cursorIndexOfOpeningHours = CursorUtil.getColumnIndexOrThrow(_cursor, "place_openingHours");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "place_email");
            final int _cursorIndexOfBookNowUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "place_bookNowUrl");
            final int _cursorIndexOfDescriptionSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "place_descriptionSummary");
            final int _cursorIndexOfDescriptionFull = CursorUtil.getColumnIndexOrThrow(_cursor, "place_descriptionFull");
            final int _cursorIndexOfServices = CursorUtil.getColumnIndexOrThrow(_cursor, "place_services");
            final int _cursorIndexOfMenuUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "place_menuUrls");
            final int _cursorIndexOfMenuExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "place_menuExternal");
            final int _cursorIndexOfGuestFeedback = CursorUtil.getColumnIndexOrThrow(_cursor, "place_guestFeedback");
            final int _cursorIndexOfFriendsExperiences = CursorUtil.getColumnIndexOrThrow(_cursor, "place_friendsExperiences");
            final int _cursorIndexOfPaymentMethods = CursorUtil.getColumnIndexOrThrow(_cursor, "place_paymentMethods");
            final int _cursorIndexOfDescription_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "place_guestMessage_description");
            final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "place_guestMessage_img");
            final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_id");
            final int _cursorIndexOfPlaceId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_placeId");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_createdDate");
            final int _cursorIndexOfId_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_id");
            final int _cursorIndexOfPlaceId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_placeId");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_note");
            final int _cursorIndexOfCreatedDate_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_createdDate");
            final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
            final int _cursorIndexOfIsOurOwnEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "isOurOwnEvent");
            final ArrayMap<String, TimelinePostCommentQuery> _collectionLastComment = new ArrayMap<String, TimelinePostCommentQuery>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfEventId);
              _collectionLastComment.put(_tmpKey, null);
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipTimelinePostCommentEntityAscomRentetorRentetorDatabaseModelTimelinePostCommentQuery(_collectionLastComment);
            final List<TimelineEventQuery> _result = new ArrayList<TimelineEventQuery>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final TimelineEventQuery _item;
              final String _tmpEventId;
              if (_cursor.isNull(_cursorIndexOfEventId)) {
                _tmpEventId = null;
              } else {
                _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
              }
              final String _tmpComment;
              if (_cursor.isNull(_cursorIndexOfComment)) {
                _tmpComment = null;
              } else {
                _tmpComment = _cursor.getString(_cursorIndexOfComment);
              }
              final List<UserMentionInfo> _tmpMentions;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfMentions)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfMentions);
              }
              _tmpMentions = RoomTypeConverters.INSTANCE.toJsonToListOfUserMentionInfos(_tmp);
              final List<String> _tmpPicturesUrl;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfPicturesUrl)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfPicturesUrl);
              }
              _tmpPicturesUrl = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_1);
              final String _tmpPictureDescription;
              if (_cursor.isNull(_cursorIndexOfPictureDescription)) {
                _tmpPictureDescription = null;
              } else {
                _tmpPictureDescription = _cursor.getString(_cursorIndexOfPictureDescription);
              }
              final long _tmpTimestamp;
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
              final int _tmpSubEventsCount;
              _tmpSubEventsCount = _cursor.getInt(_cursorIndexOfSubEventsCount);
              final int _tmpLikesCount;
              _tmpLikesCount = _cursor.getInt(_cursorIndexOfLikesCount);
              final boolean _tmpIsLiked;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsLiked);
              _tmpIsLiked = _tmp_2 != 0;
              final boolean _tmpIsOurOwnEvent;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsOurOwnEvent);
              _tmpIsOurOwnEvent = _tmp_3 != 0;
              final UserEntity _tmpUser;
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIsOurOwnUser) && _cursor.isNull(_cursorIndexOfUsername) && _cursor.isNull(_cursorIndexOfIdentifier) && _cursor.isNull(_cursorIndexOfIsVerified) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfBio) && _cursor.isNull(_cursorIndexOfAvatarUrl) && _cursor.isNull(_cursorIndexOfBackgroundUrl) && _cursor.isNull(_cursorIndexOfFavoritesCounter) && _cursor.isNull(_cursorIndexOfFriendsCounter) && _cursor.isNull(_cursorIndexOfMutualCounter) && _cursor.isNull(_cursorIndexOfFollowersCounter) && _cursor.isNull(_cursorIndexOfFollowingCounter) && _cursor.isNull(_cursorIndexOfUsernameASCII) && _cursor.isNull(_cursorIndexOfSummaryTitle) && _cursor.isNull(_cursorIndexOfSummary) && _cursor.isNull(_cursorIndexOfDescriptionTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBodyImage1) && _cursor.isNull(_cursorIndexOfBodyImage2) && _cursor.isNull(_cursorIndexOfBodyImage3) && _cursor.isNull(_cursorIndexOfWebsiteUrl) && _cursor.isNull(_cursorIndexOfDisplayUrl) && _cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfTypeValue))) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final boolean _tmpIsOurOwnUser;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsOurOwnUser);
                _tmpIsOurOwnUser = _tmp_4 != 0;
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
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsVerified);
                _tmpIsVerified = _tmp_5 != 0;
                final UserTypeInfo _tmpType;
                final String _tmp_6;
                if (_cursor.isNull(_cursorIndexOfType)) {
                  _tmp_6 = null;
                } else {
                  _tmp_6 = _cursor.getString(_cursorIndexOfType);
                }
                _tmpType = RoomTypeConverters.INSTANCE.fromTagToUserTypeEntity(_tmp_6);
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
                  final String _tmp_7;
                  if (_cursor.isNull(_cursorIndexOfTypeValue)) {
                    _tmp_7 = null;
                  } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfTypeValue);
                  }
                  _tmpTypeValue = RoomTypeConverters.INSTANCE.fromTagToPartnerTypeInfo(_tmp_7);
                  _tmpPartnerData = new PartnerDataInfo(_tmpSummaryTitle,_tmpSummary,_tmpDescriptionTitle,_tmpDescription,_tmpBodyImage1,_tmpBodyImage2,_tmpBodyImage3,_tmpWebsiteUrl,_tmpDisplayUrl,_tmpType_1,_tmpTypeValue);
                }  else  {
                  _tmpPartnerData = null;
                }
                _tmpUser = new UserEntity(_tmpId,_tmpIsOurOwnUser,_tmpUsername,_tmpIdentifier,_tmpIsVerified,_tmpType,_tmpCountry,_tmpBio,_tmpAvatarUrl,_tmpBackgroundUrl,_tmpPartnerData,_tmpFavoritesCounter,_tmpFriendsCounter,_tmpMutualCounter,_tmpFollowersCounter,_tmpFollowingCounter,_tmpUsername_ASCII);
              }  else  {
                _tmpUser = null;
              }
              final PlaceQuery _tmpPlace;
              if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfPlaceId) && _cursor.isNull(_cursorIndexOfRank) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfVicinity) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfCountry_1) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfTypes) && _cursor.isNull(_cursorIndexOfPlaceTypes) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfFeatures) && _cursor.isNull(_cursorIndexOfIsFriendsFavorite) && _cursor.isNull(_cursorIndexOfIsRentetorPlace) && _cursor.isNull(_cursorIndexOfFriendsIdsThatFavorited) && _cursor.isNull(_cursorIndexOfTotalFavorites) && _cursor.isNull(_cursorIndexOfFirst3CommunityFavoriteUserAvatars) && _cursor.isNull(_cursorIndexOfIsComplete) && _cursor.isNull(_cursorIndexOfB2bPlan) && _cursor.isNull(_cursorIndexOfFormattedAddress) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfWebsite) && _cursor.isNull(_cursorIndexOfCommentId) && _cursor.isNull(_cursorIndexOfComment_1) && _cursor.isNull(_cursorIndexOfPhotos) && _cursor.isNull(_cursorIndexOfOpeningHours) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfBookNowUrl) && _cursor.isNull(_cursorIndexOfDescriptionSummary) && _cursor.isNull(_cursorIndexOfDescriptionFull) && _cursor.isNull(_cursorIndexOfServices) && _cursor.isNull(_cursorIndexOfMenuUrls) && _cursor.isNull(_cursorIndexOfMenuExternal) && _cursor.isNull(_cursorIndexOfGuestFeedback) && _cursor.isNull(_cursorIndexOfFriendsExperiences) && _cursor.isNull(_cursorIndexOfPaymentMethods) && _cursor.isNull(_cursorIndexOfDescription_1) && _cursor.isNull(_cursorIndexOfImg) && _cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfPlaceId_1) && _cursor.isNull(_cursorIndexOfCreatedDate) && _cursor.isNull(_cursorIndexOfId_3) && _cursor.isNull(_cursorIndexOfPlaceId_2) && _cursor.isNull(_cursorIndexOfNote) && _cursor.isNull(_cursorIndexOfCreatedDate_1))) {
                final long _tmpId_1;
                _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
                final String _tmpPlaceId;
                if (_cursor.isNull(_cursorIndexOfPlaceId)) {
                  _tmpPlaceId = null;
                } else {
                  _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
                }
                final long _tmpRank;
                _tmpRank = _cursor.getLong(_cursorIndexOfRank);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpVicinity;
                if (_cursor.isNull(_cursorIndexOfVicinity)) {
                  _tmpVicinity = null;
                } else {
                  _tmpVicinity = _cursor.getString(_cursorIndexOfVicinity);
                }
                final String _tmpCity;
                if (_cursor.isNull(_cursorIndexOfCity)) {
                  _tmpCity = null;
                } else {
                  _tmpCity = _cursor.getString(_cursorIndexOfCity);
                }
                final String _tmpCountry_1;
                if (_cursor.isNull(_cursorIndexOfCountry_1)) {
                  _tmpCountry_1 = null;
                } else {
                  _tmpCountry_1 = _cursor.getString(_cursorIndexOfCountry_1);
                }
                final double _tmpLatitude;
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                final double _tmpLongitude;
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                final List<PlacePrimaryTypeInfo> _tmpTypes;
                final String _tmp_8;
                if (_cursor.isNull(_cursorIndexOfTypes)) {
                  _tmp_8 = null;
                } else {
                  _tmp_8 = _cursor.getString(_cursorIndexOfTypes);
                }
                _tmpTypes = RoomTypeConverters.INSTANCE.fromJsonToListOfPlacePrimaryTypesEntities(_tmp_8);
                final List<String> _tmpPlaceTypes;
                final String _tmp_9;
                if (_cursor.isNull(_cursorIndexOfPlaceTypes)) {
                  _tmp_9 = null;
                } else {
                  _tmp_9 = _cursor.getString(_cursorIndexOfPlaceTypes);
                }
                _tmpPlaceTypes = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_9);
                final String _tmpImageUrl;
                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                  _tmpImageUrl = null;
                } else {
                  _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                }
                final Set<String> _tmpFeatures;
                final String _tmp_10;
                if (_cursor.isNull(_cursorIndexOfFeatures)) {
                  _tmp_10 = null;
                } else {
                  _tmp_10 = _cursor.getString(_cursorIndexOfFeatures);
                }
                _tmpFeatures = RoomTypeConverters.INSTANCE.fromJsonToSetOfStrings(_tmp_10);
                final boolean _tmpIsFriendsFavorite;
                final int _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfIsFriendsFavorite);
                _tmpIsFriendsFavorite = _tmp_11 != 0;
                final boolean _tmpIsRentetorPlace;
                final int _tmp_12;
                _tmp_12 = _cursor.getInt(_cursorIndexOfIsRentetorPlace);
                _tmpIsRentetorPlace = _tmp_12 != 0;
                final List<Long> _tmpFriendsIdsThatFavorited;
                final String _tmp_13;
                if (_cursor.isNull(_cursorIndexOfFriendsIdsThatFavorited)) {
                  _tmp_13 = null;
                } else {
                  _tmp_13 = _cursor.getString(_cursorIndexOfFriendsIdsThatFavorited);
                }
                _tmpFriendsIdsThatFavorited = RoomTypeConverters.INSTANCE.toJsonToListOfLongs(_tmp_13);
                final int _tmpTotalFavorites;
                _tmpTotalFavorites = _cursor.getInt(_cursorIndexOfTotalFavorites);
                final List<UserAvatarInfo> _tmpFirst3CommunityFavoriteUserAvatars;
                final String _tmp_14;
                if (_cursor.isNull(_cursorIndexOfFirst3CommunityFavoriteUserAvatars)) {
                  _tmp_14 = null;
                } else {
                  _tmp_14 = _cursor.getString(_cursorIndexOfFirst3CommunityFavoriteUserAvatars);
                }
                _tmpFirst3CommunityFavoriteUserAvatars = RoomTypeConverters.INSTANCE.toJsonToListOfUserAvatarResults(_tmp_14);
                final boolean _tmpIsComplete;
                final int _tmp_15;
                _tmp_15 = _cursor.getInt(_cursorIndexOfIsComplete);
                _tmpIsComplete = _tmp_15 != 0;
                final PlaceB2bPlanInfo _tmpB2bPlan;
                final String _tmp_16;
                if (_cursor.isNull(_cursorIndexOfB2bPlan)) {
                  _tmp_16 = null;
                } else {
                  _tmp_16 = _cursor.getString(_cursorIndexOfB2bPlan);
                }
                _tmpB2bPlan = RoomTypeConverters.INSTANCE.fromTagToPlaceB2bPlanInfo(_tmp_16);
                final String _tmpFormattedAddress;
                if (_cursor.isNull(_cursorIndexOfFormattedAddress)) {
                  _tmpFormattedAddress = null;
                } else {
                  _tmpFormattedAddress = _cursor.getString(_cursorIndexOfFormattedAddress);
                }
                final String _tmpPhone;
                if (_cursor.isNull(_cursorIndexOfPhone)) {
                  _tmpPhone = null;
                } else {
                  _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                }
                final String _tmpWebsite;
                if (_cursor.isNull(_cursorIndexOfWebsite)) {
                  _tmpWebsite = null;
                } else {
                  _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
                }
                final Long _tmpCommentId;
                if (_cursor.isNull(_cursorIndexOfCommentId)) {
                  _tmpCommentId = null;
                } else {
                  _tmpCommentId = _cursor.getLong(_cursorIndexOfCommentId);
                }
                final String _tmpComment_1;
                if (_cursor.isNull(_cursorIndexOfComment_1)) {
                  _tmpComment_1 = null;
                } else {
                  _tmpComment_1 = _cursor.getString(_cursorIndexOfComment_1);
                }
                final List<String> _tmpPhotos;
                final String _tmp_17;
                if (_cursor.isNull(_cursorIndexOfPhotos)) {
                  _tmp_17 = null;
                } else {
                  _tmp_17 = _cursor.getString(_cursorIndexOfPhotos);
                }
                _tmpPhotos = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_17);
                final OpeningHoursInfo _tmpOpeningHours;
                final String _tmp_18;
                if (_cursor.isNull(_cursorIndexOfOpeningHours)) {
                  _tmp_18 = null;
                } else {
                  _tmp_18 = _cursor.getString(_cursorIndexOfOpeningHours);
                }
                _tmpOpeningHours = RoomTypeConverters.INSTANCE.fromJsonToOpeningHoursInfo(_tmp_18);
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                  _tmpEmail = null;
                } else {
                  _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                final String _tmpBookNowUrl;
                if (_cursor.isNull(_cursorIndexOfBookNowUrl)) {
                  _tmpBookNowUrl = null;
                } else {
                  _tmpBookNowUrl = _cursor.getString(_cursorIndexOfBookNowUrl);
                }
                final String _tmpDescriptionSummary;
                if (_cursor.isNull(_cursorIndexOfDescriptionSummary)) {
                  _tmpDescriptionSummary = null;
                } else {
                  _tmpDescriptionSummary = _cursor.getString(_cursorIndexOfDescriptionSummary);
                }
                final String _tmpDescriptionFull;
                if (_cursor.isNull(_cursorIndexOfDescriptionFull)) {
                  _tmpDescriptionFull = null;
                } else {
                  _tmpDescriptionFull = _cursor.getString(_cursorIndexOfDescriptionFull);
                }
                final PlaceServicesInfo _tmpServices;
                final String _tmp_19;
                if (_cursor.isNull(_cursorIndexOfServices)) {
                  _tmp_19 = null;
                } else {
                  _tmp_19 = _cursor.getString(_cursorIndexOfServices);
                }
                _tmpServices = RoomTypeConverters.INSTANCE.toJsonToPlaceServicesInfo(_tmp_19);
                final List<String> _tmpMenuUrls;
                final String _tmp_20;
                if (_cursor.isNull(_cursorIndexOfMenuUrls)) {
                  _tmp_20 = null;
                } else {
                  _tmp_20 = _cursor.getString(_cursorIndexOfMenuUrls);
                }
                _tmpMenuUrls = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_20);
                final String _tmpMenuExternal;
                if (_cursor.isNull(_cursorIndexOfMenuExternal)) {
                  _tmpMenuExternal = null;
                } else {
                  _tmpMenuExternal = _cursor.getString(_cursorIndexOfMenuExternal);
                }
                final List<String> _tmpGuestFeedback;
                final String _tmp_21;
                if (_cursor.isNull(_cursorIndexOfGuestFeedback)) {
                  _tmp_21 = null;
                } else {
                  _tmp_21 = _cursor.getString(_cursorIndexOfGuestFeedback);
                }
                _tmpGuestFeedback = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_21);
                final List<FriendExperienceInfo> _tmpFriendsExperiences;
                final String _tmp_22;
                if (_cursor.isNull(_cursorIndexOfFriendsExperiences)) {
                  _tmp_22 = null;
                } else {
                  _tmp_22 = _cursor.getString(_cursorIndexOfFriendsExperiences);
                }
                _tmpFriendsExperiences = RoomTypeConverters.INSTANCE.toJsonToListOfFriendExperiencesInfo(_tmp_22);
                final List<PaymentMethodInfo> _tmpPaymentMethods;
                final String _tmp_23;
                if (_cursor.isNull(_cursorIndexOfPaymentMethods)) {
                  _tmp_23 = null;
                } else {
                  _tmp_23 = _cursor.getString(_cursorIndexOfPaymentMethods);
                }
                _tmpPaymentMethods = RoomTypeConverters.INSTANCE.fromJsonToListOfPaymentMethodInfo(_tmp_23);
                final GuestMessageInfo _tmpGuestMessage;
                if (! (_cursor.isNull(_cursorIndexOfDescription_1) && _cursor.isNull(_cursorIndexOfImg))) {
                  final String _tmpDescription_1;
                  if (_cursor.isNull(_cursorIndexOfDescription_1)) {
                    _tmpDescription_1 = null;
                  } else {
                    _tmpDescription_1 = _cursor.getString(_cursorIndexOfDescription_1);
                  }
                  final String _tmpImg;
                  if (_cursor.isNull(_cursorIndexOfImg)) {
                    _tmpImg = null;
                  } else {
                    _tmpImg = _cursor.getString(_cursorIndexOfImg);
                  }
                  _tmpGuestMessage = new GuestMessageInfo(_tmpDescription_1,_tmpImg);
                }  else  {
                  _tmpGuestMessage = null;
                }
                final FavoritePlaceEntity _tmpFavoriteStatus;
                if (! (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfPlaceId_1) && _cursor.isNull(_cursorIndexOfCreatedDate))) {
                  final long _tmpId_2;
                  _tmpId_2 = _cursor.getLong(_cursorIndexOfId_2);
                  final long _tmpPlaceId_1;
                  _tmpPlaceId_1 = _cursor.getLong(_cursorIndexOfPlaceId_1);
                  final long _tmpCreatedDate;
                  _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
                  _tmpFavoriteStatus = new FavoritePlaceEntity(_tmpId_2,_tmpPlaceId_1,_tmpCreatedDate);
                }  else  {
                  _tmpFavoriteStatus = null;
                }
                final ReminderPlaceEntity _tmpReminderStatus;
                if (! (_cursor.isNull(_cursorIndexOfId_3) && _cursor.isNull(_cursorIndexOfPlaceId_2) && _cursor.isNull(_cursorIndexOfNote) && _cursor.isNull(_cursorIndexOfCreatedDate_1))) {
                  final long _tmpId_3;
                  _tmpId_3 = _cursor.getLong(_cursorIndexOfId_3);
                  final long _tmpPlaceId_2;
                  _tmpPlaceId_2 = _cursor.getLong(_cursorIndexOfPlaceId_2);
                  final String _tmpNote;
                  if (_cursor.isNull(_cursorIndexOfNote)) {
                    _tmpNote = null;
                  } else {
                    _tmpNote = _cursor.getString(_cursorIndexOfNote);
                  }
                  final long _tmpCreatedDate_1;
                  _tmpCreatedDate_1 = _cursor.getLong(_cursorIndexOfCreatedDate_1);
                  _tmpReminderStatus = new ReminderPlaceEntity(_tmpId_3,_tmpPlaceId_2,_tmpNote,_tmpCreatedDate_1);
                }  else  {
                  _tmpReminderStatus = null;
                }
                _tmpPlace = new PlaceQuery(_tmpId_1,_tmpPlaceId,_tmpRank,_tmpName,_tmpVicinity,_tmpCity,_tmpCountry_1,_tmpLatitude,_tmpLongitude,_tmpTypes,_tmpPlaceTypes,_tmpImageUrl,_tmpFeatures,_tmpFavoriteStatus,_tmpReminderStatus,_tmpIsFriendsFavorite,_tmpIsRentetorPlace,_tmpFriendsIdsThatFavorited,_tmpTotalFavorites,_tmpFirst3CommunityFavoriteUserAvatars,_tmpIsComplete,_tmpB2bPlan,_tmpGuestMessage,_tmpFormattedAddress,_tmpPhone,_tmpWebsite,_tmpCommentId,_tmpComment_1,_tmpPhotos,_tmpOpeningHours,_tmpEmail,_tmpBookNowUrl,_tmpDescriptionSummary,_tmpDescriptionFull,_tmpServices,_tmpMenuUrls,_tmpMenuExternal,_tmpGuestFeedback,_tmpFriendsExperiences,_tmpPaymentMethods);
              }  else  {
                _tmpPlace = null;
              }
              TimelinePostCommentQuery _tmpLastComment = null;
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfEventId);
              _tmpLastComment = _collectionLastComment.get(_tmpKey_1);
              _item = new TimelineEventQuery(_tmpEventId,_tmpUser,_tmpPlace,_tmpComment,_tmpMentions,_tmpTimestamp,_tmpPicturesUrl,_tmpPictureDescription,_tmpSubEventsCount,_tmpLikesCount,_tmpLastComment,_tmpIsLiked,_tmpIsOurOwnEvent);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public TimelineEventQuery getByEventIdSync(final Long ourOwnUserId, final String eventId) {
    final String _sql = "\n"
            + "        SELECT \n"
            + "            TimelineEventEntity.*, UserEntity.*, PlaceEntity.*, FavoritePlaceEntity.*, ReminderPlaceEntity.*,\n"
            + "            ((SELECT COUNT(*) FROM UserTimelineEventLikeEntity WHERE usertimelineeventlike_eventId = timelineevent_eventId) > 0) AS isLiked,\n"
            + "            (timelineevent_userId = ?) AS isOurOwnEvent\n"
            + "        FROM TimelineEventEntity\n"
            + "            JOIN UserEntity ON user_id = timelineevent_userId\n"
            + "            INNER JOIN PlaceEntity ON place_id = timelineevent_placeId\n"
            + "            LEFT JOIN FavoritePlaceEntity ON favorite_placeId = place_id\n"
            + "            LEFT JOIN ReminderPlaceEntity ON reminder_placeId = place_id\n"
            + "        WHERE timelineevent_eventId = ?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (ourOwnUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ourOwnUserId);
    }
    _argIndex = 2;
    if (eventId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventId);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "timelineevent_eventId");
        final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "timelineevent_comment");
        final int _cursorIndexOfMentions = CursorUtil.getColumnIndexOrThrow(_cursor, "timelineevent_mentions");
        final int _cursorIndexOfPicturesUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "timelineevent_picturesUrl");
        final int _cursorIndexOfPictureDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "timelineevent_pictureDescription");
        final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timelineevent_timestamp");
        final int _cursorIndexOfSubEventsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "timelineevent_subEventsCount");
        final int _cursorIndexOfLikesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "timelineevent_likesCount");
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
        final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
        final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_placeId");
        final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "place_rank");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "place_name");
        final int _cursorIndexOfVicinity = CursorUtil.getColumnIndexOrThrow(_cursor, "place_vicinity");
        final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "place_city");
        final int _cursorIndexOfCountry_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "place_country");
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
        final int _cursorIndexOfComment_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "place_comment");
        final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "place_photos");
        final int _cursorIndexOfOpeningHours = CursorUtil.getColumnIndexOrThrow(_cursor, "place_openingHours");
        final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "place_email");
        final int _cursorIndexOfBookNowUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "place_bookNowUrl");
        final int _cursorIndexOfDescriptionSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "place_descriptionSummary");
        final int _cursorIndexOfDescriptionFull = CursorUtil.getColumnIndexOrThrow(_cursor, "place_descriptionFull");
        final int _cursorIndexOfServices = CursorUtil.getColumnIndexOrThrow(_cursor, "place_services");
        final int _cursorIndexOfMenuUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "place_menuUrls");
        final int _cursorIndexOfMenuExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "place_menuExternal");
        final int _cursorIndexOfGuestFeedback = CursorUtil.getColumnIndexOrThrow(_cursor, "place_guestFeedback");
        final int _cursorIndexOfFriendsExperiences = CursorUtil.getColumnIndexOrThrow(_cursor, "place_friendsExperiences");
        final int _cursorIndexOfPaymentMethods = CursorUtil.getColumnIndexOrThrow(_cursor, "place_paymentMethods");
        final int _cursorIndexOfDescription_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "place_guestMessage_description");
        final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "place_guestMessage_img");
        final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_id");
        final int _cursorIndexOfPlaceId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_placeId");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_createdDate");
        final int _cursorIndexOfId_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_id");
        final int _cursorIndexOfPlaceId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_placeId");
        final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_note");
        final int _cursorIndexOfCreatedDate_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_createdDate");
        final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
        final int _cursorIndexOfIsOurOwnEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "isOurOwnEvent");
        final ArrayMap<String, TimelinePostCommentQuery> _collectionLastComment = new ArrayMap<String, TimelinePostCommentQuery>();
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfEventId);
          _collectionLastComment.put(_tmpKey, null);
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipTimelinePostCommentEntityAscomRentetorRentetorDatabaseModelTimelinePostCommentQuery(_collectionLastComment);
        final TimelineEventQuery _result;
        if(_cursor.moveToFirst()) {
          final String _tmpEventId;
          if (_cursor.isNull(_cursorIndexOfEventId)) {
            _tmpEventId = null;
          } else {
            _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
          }
          final String _tmpComment;
          if (_cursor.isNull(_cursorIndexOfComment)) {
            _tmpComment = null;
          } else {
            _tmpComment = _cursor.getString(_cursorIndexOfComment);
          }
          final List<UserMentionInfo> _tmpMentions;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfMentions)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfMentions);
          }
          _tmpMentions = RoomTypeConverters.INSTANCE.toJsonToListOfUserMentionInfos(_tmp);
          final List<String> _tmpPicturesUrl;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfPicturesUrl)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfPicturesUrl);
          }
          _tmpPicturesUrl = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_1);
          final String _tmpPictureDescription;
          if (_cursor.isNull(_cursorIndexOfPictureDescription)) {
            _tmpPictureDescription = null;
          } else {
            _tmpPictureDescription = _cursor.getString(_cursorIndexOfPictureDescription);
          }
          final long _tmpTimestamp;
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
          final int _tmpSubEventsCount;
          _tmpSubEventsCount = _cursor.getInt(_cursorIndexOfSubEventsCount);
          final int _tmpLikesCount;
          _tmpLikesCount = _cursor.getInt(_cursorIndexOfLikesCount);
          final boolean _tmpIsLiked;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsLiked);
          _tmpIsLiked = _tmp_2 != 0;
          final boolean _tmpIsOurOwnEvent;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsOurOwnEvent);
          _tmpIsOurOwnEvent = _tmp_3 != 0;
          final UserEntity _tmpUser;
          if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIsOurOwnUser) && _cursor.isNull(_cursorIndexOfUsername) && _cursor.isNull(_cursorIndexOfIdentifier) && _cursor.isNull(_cursorIndexOfIsVerified) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfBio) && _cursor.isNull(_cursorIndexOfAvatarUrl) && _cursor.isNull(_cursorIndexOfBackgroundUrl) && _cursor.isNull(_cursorIndexOfFavoritesCounter) && _cursor.isNull(_cursorIndexOfFriendsCounter) && _cursor.isNull(_cursorIndexOfMutualCounter) && _cursor.isNull(_cursorIndexOfFollowersCounter) && _cursor.isNull(_cursorIndexOfFollowingCounter) && _cursor.isNull(_cursorIndexOfUsernameASCII) && _cursor.isNull(_cursorIndexOfSummaryTitle) && _cursor.isNull(_cursorIndexOfSummary) && _cursor.isNull(_cursorIndexOfDescriptionTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBodyImage1) && _cursor.isNull(_cursorIndexOfBodyImage2) && _cursor.isNull(_cursorIndexOfBodyImage3) && _cursor.isNull(_cursorIndexOfWebsiteUrl) && _cursor.isNull(_cursorIndexOfDisplayUrl) && _cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfTypeValue))) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpIsOurOwnUser;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsOurOwnUser);
            _tmpIsOurOwnUser = _tmp_4 != 0;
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
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsVerified);
            _tmpIsVerified = _tmp_5 != 0;
            final UserTypeInfo _tmpType;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = RoomTypeConverters.INSTANCE.fromTagToUserTypeEntity(_tmp_6);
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
              final String _tmp_7;
              if (_cursor.isNull(_cursorIndexOfTypeValue)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getString(_cursorIndexOfTypeValue);
              }
              _tmpTypeValue = RoomTypeConverters.INSTANCE.fromTagToPartnerTypeInfo(_tmp_7);
              _tmpPartnerData = new PartnerDataInfo(_tmpSummaryTitle,_tmpSummary,_tmpDescriptionTitle,_tmpDescription,_tmpBodyImage1,_tmpBodyImage2,_tmpBodyImage3,_tmpWebsiteUrl,_tmpDisplayUrl,_tmpType_1,_tmpTypeValue);
            }  else  {
              _tmpPartnerData = null;
            }
            _tmpUser = new UserEntity(_tmpId,_tmpIsOurOwnUser,_tmpUsername,_tmpIdentifier,_tmpIsVerified,_tmpType,_tmpCountry,_tmpBio,_tmpAvatarUrl,_tmpBackgroundUrl,_tmpPartnerData,_tmpFavoritesCounter,_tmpFriendsCounter,_tmpMutualCounter,_tmpFollowersCounter,_tmpFollowingCounter,_tmpUsername_ASCII);
          }  else  {
            _tmpUser = null;
          }
          final PlaceQuery _tmpPlace;
          if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfPlaceId) && _cursor.isNull(_cursorIndexOfRank) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfVicinity) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfCountry_1) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfTypes) && _cursor.isNull(_cursorIndexOfPlaceTypes) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfFeatures) && _cursor.isNull(_cursorIndexOfIsFriendsFavorite) && _cursor.isNull(_cursorIndexOfIsRentetorPlace) && _cursor.isNull(_cursorIndexOfFriendsIdsThatFavorited) && _cursor.isNull(_cursorIndexOfTotalFavorites) && _cursor.isNull(_cursorIndexOfFirst3CommunityFavoriteUserAvatars) && _cursor.isNull(_cursorIndexOfIsComplete) && _cursor.isNull(_cursorIndexOfB2bPlan) && _cursor.isNull(_cursorIndexOfFormattedAddress) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfWebsite) && _cursor.isNull(_cursorIndexOfCommentId) && _cursor.isNull(_cursorIndexOfComment_1) && _cursor.isNull(_cursorIndexOfPhotos) && _cursor.isNull(_cursorIndexOfOpeningHours) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfBookNowUrl) && _cursor.isNull(_cursorIndexOfDescriptionSummary) && _cursor.isNull(_cursorIndexOfDescriptionFull) && _cursor.isNull(_cursorIndexOfServices) && _cursor.isNull(_cursorIndexOfMenuUrls) && _cursor.isNull(_cursorIndexOfMenuExternal) && _cursor.isNull(_cursorIndexOfGuestFeedback) && _cursor.isNull(_cursorIndexOfFriendsExperiences) && _cursor.isNull(_cursorIndexOfPaymentMethods) && _cursor.isNull(_cursorIndexOfDescription_1) && _cursor.isNull(_cursorIndexOfImg) && _cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfPlaceId_1) && _cursor.isNull(_cursorIndexOfCreatedDate) && _cursor.isNull(_cursorIndexOfId_3) && _cursor.isNull(_cursorIndexOfPlaceId_2) && _cursor.isNull(_cursorIndexOfNote) && _cursor.isNull(_cursorIndexOfCreatedDate_1))) {
            final long _tmpId_1;
            _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
            final String _tmpPlaceId;
            if (_cursor.isNull(_cursorIndexOfPlaceId)) {
              _tmpPlaceId = null;
            } else {
              _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
            }
            final long _tmpRank;
            _tmpRank = _cursor.getLong(_cursorIndexOfRank);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpVicinity;
            if (_cursor.isNull(_cursorIndexOfVicinity)) {
              _tmpVicinity = null;
            } else {
              _tmpVicinity = _cursor.getString(_cursorIndexOfVicinity);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpCountry_1;
            if (_cursor.isNull(_cursorIndexOfCountry_1)) {
              _tmpCountry_1 = null;
            } else {
              _tmpCountry_1 = _cursor.getString(_cursorIndexOfCountry_1);
            }
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final List<PlacePrimaryTypeInfo> _tmpTypes;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfTypes)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfTypes);
            }
            _tmpTypes = RoomTypeConverters.INSTANCE.fromJsonToListOfPlacePrimaryTypesEntities(_tmp_8);
            final List<String> _tmpPlaceTypes;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfPlaceTypes)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfPlaceTypes);
            }
            _tmpPlaceTypes = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_9);
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final Set<String> _tmpFeatures;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfFeatures)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfFeatures);
            }
            _tmpFeatures = RoomTypeConverters.INSTANCE.fromJsonToSetOfStrings(_tmp_10);
            final boolean _tmpIsFriendsFavorite;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsFriendsFavorite);
            _tmpIsFriendsFavorite = _tmp_11 != 0;
            final boolean _tmpIsRentetorPlace;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfIsRentetorPlace);
            _tmpIsRentetorPlace = _tmp_12 != 0;
            final List<Long> _tmpFriendsIdsThatFavorited;
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfFriendsIdsThatFavorited)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfFriendsIdsThatFavorited);
            }
            _tmpFriendsIdsThatFavorited = RoomTypeConverters.INSTANCE.toJsonToListOfLongs(_tmp_13);
            final int _tmpTotalFavorites;
            _tmpTotalFavorites = _cursor.getInt(_cursorIndexOfTotalFavorites);
            final List<UserAvatarInfo> _tmpFirst3CommunityFavoriteUserAvatars;
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfFirst3CommunityFavoriteUserAvatars)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfFirst3CommunityFavoriteUserAvatars);
            }
            _tmpFirst3CommunityFavoriteUserAvatars = RoomTypeConverters.INSTANCE.toJsonToListOfUserAvatarResults(_tmp_14);
            final boolean _tmpIsComplete;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfIsComplete);
            _tmpIsComplete = _tmp_15 != 0;
            final PlaceB2bPlanInfo _tmpB2bPlan;
            final String _tmp_16;
            if (_cursor.isNull(_cursorIndexOfB2bPlan)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getString(_cursorIndexOfB2bPlan);
            }
            _tmpB2bPlan = RoomTypeConverters.INSTANCE.fromTagToPlaceB2bPlanInfo(_tmp_16);
            final String _tmpFormattedAddress;
            if (_cursor.isNull(_cursorIndexOfFormattedAddress)) {
              _tmpFormattedAddress = null;
            } else {
              _tmpFormattedAddress = _cursor.getString(_cursorIndexOfFormattedAddress);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpWebsite;
            if (_cursor.isNull(_cursorIndexOfWebsite)) {
              _tmpWebsite = null;
            } else {
              _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
            }
            final Long _tmpCommentId;
            if (_cursor.isNull(_cursorIndexOfCommentId)) {
              _tmpCommentId = null;
            } else {
              _tmpCommentId = _cursor.getLong(_cursorIndexOfCommentId);
            }
            final String _tmpComment_1;
            if (_cursor.isNull(_cursorIndexOfComment_1)) {
              _tmpComment_1 = null;
            } else {
              _tmpComment_1 = _cursor.getString(_cursorIndexOfComment_1);
            }
            final List<String> _tmpPhotos;
            final String _tmp_17;
            if (_cursor.isNull(_cursorIndexOfPhotos)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfPhotos);
            }
            _tmpPhotos = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_17);
            final OpeningHoursInfo _tmpOpeningHours;
            final String _tmp_18;
            if (_cursor.isNull(_cursorIndexOfOpeningHours)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _cursor.getString(_cursorIndexOfOpeningHours);
            }
            _tmpOpeningHours = RoomTypeConverters.INSTANCE.fromJsonToOpeningHoursInfo(_tmp_18);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpBookNowUrl;
            if (_cursor.isNull(_cursorIndexOfBookNowUrl)) {
              _tmpBookNowUrl = null;
            } else {
              _tmpBookNowUrl = _cursor.getString(_cursorIndexOfBookNowUrl);
            }
            final String _tmpDescriptionSummary;
            if (_cursor.isNull(_cursorIndexOfDescriptionSummary)) {
              _tmpDescriptionSummary = null;
            } else {
              _tmpDescriptionSummary = _cursor.getString(_cursorIndexOfDescriptionSummary);
            }
            final String _tmpDescriptionFull;
            if (_cursor.isNull(_cursorIndexOfDescriptionFull)) {
              _tmpDescriptionFull = null;
            } else {
              _tmpDescriptionFull = _cursor.getString(_cursorIndexOfDescriptionFull);
            }
            final PlaceServicesInfo _tmpServices;
            final String _tmp_19;
            if (_cursor.isNull(_cursorIndexOfServices)) {
              _tmp_19 = null;
            } else {
              _tmp_19 = _cursor.getString(_cursorIndexOfServices);
            }
            _tmpServices = RoomTypeConverters.INSTANCE.toJsonToPlaceServicesInfo(_tmp_19);
            final List<String> _tmpMenuUrls;
            final String _tmp_20;
            if (_cursor.isNull(_cursorIndexOfMenuUrls)) {
              _tmp_20 = null;
            } else {
              _tmp_20 = _cursor.getString(_cursorIndexOfMenuUrls);
            }
            _tmpMenuUrls = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_20);
            final String _tmpMenuExternal;
            if (_cursor.isNull(_cursorIndexOfMenuExternal)) {
              _tmpMenuExternal = null;
            } else {
              _tmpMenuExternal = _cursor.getString(_cursorIndexOfMenuExternal);
            }
            final List<String> _tmpGuestFeedback;
            final String _tmp_21;
            if (_cursor.isNull(_cursorIndexOfGuestFeedback)) {
              _tmp_21 = null;
            } else {
              _tmp_21 = _cursor.getString(_cursorIndexOfGuestFeedback);
            }
            _tmpGuestFeedback = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_21);
            final List<FriendExperienceInfo> _tmpFriendsExperiences;
            final String _tmp_22;
            if (_cursor.isNull(_cursorIndexOfFriendsExperiences)) {
              _tmp_22 = null;
            } else {
              _tmp_22 = _cursor.getString(_cursorIndexOfFriendsExperiences);
            }
            _tmpFriendsExperiences = RoomTypeConverters.INSTANCE.toJsonToListOfFriendExperiencesInfo(_tmp_22);
            final List<PaymentMethodInfo> _tmpPaymentMethods;
            final String _tmp_23;
            if (_cursor.isNull(_cursorIndexOfPaymentMethods)) {
              _tmp_23 = null;
            } else {
              _tmp_23 = _cursor.getString(_cursorIndexOfPaymentMethods);
            }
            _tmpPaymentMethods = RoomTypeConverters.INSTANCE.fromJsonToListOfPaymentMethodInfo(_tmp_23);
            final GuestMessageInfo _tmpGuestMessage;
            if (! (_cursor.isNull(_cursorIndexOfDescription_1) && _cursor.isNull(_cursorIndexOfImg))) {
              final String _tmpDescription_1;
              if (_cursor.isNull(_cursorIndexOfDescription_1)) {
                _tmpDescription_1 = null;
              } else {
                _tmpDescription_1 = _cursor.getString(_cursorIndexOfDescription_1);
              }
              final String _tmpImg;
              if (_cursor.isNull(_cursorIndexOfImg)) {
                _tmpImg = null;
              } else {
                _tmpImg = _cursor.getString(_cursorIndexOfImg);
              }
              _tmpGuestMessage = new GuestMessageInfo(_tmpDescription_1,_tmpImg);
            }  else  {
              _tmpGuestMessage = null;
            }
            final FavoritePlaceEntity _tmpFavoriteStatus;
            if (! (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfPlaceId_1) && _cursor.isNull(_cursorIndexOfCreatedDate))) {
              final long _tmpId_2;
              _tmpId_2 = _cursor.getLong(_cursorIndexOfId_2);
              final long _tmpPlaceId_1;
              _tmpPlaceId_1 = _cursor.getLong(_cursorIndexOfPlaceId_1);
              final long _tmpCreatedDate;
              _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
              _tmpFavoriteStatus = new FavoritePlaceEntity(_tmpId_2,_tmpPlaceId_1,_tmpCreatedDate);
            }  else  {
              _tmpFavoriteStatus = null;
            }
            final ReminderPlaceEntity _tmpReminderStatus;
            if (! (_cursor.isNull(_cursorIndexOfId_3) && _cursor.isNull(_cursorIndexOfPlaceId_2) && _cursor.isNull(_cursorIndexOfNote) && _cursor.isNull(_cursorIndexOfCreatedDate_1))) {
              final long _tmpId_3;
              _tmpId_3 = _cursor.getLong(_cursorIndexOfId_3);
              final long _tmpPlaceId_2;
              _tmpPlaceId_2 = _cursor.getLong(_cursorIndexOfPlaceId_2);
              final String _tmpNote;
              if (_cursor.isNull(_cursorIndexOfNote)) {
                _tmpNote = null;
              } else {
                _tmpNote = _cursor.getString(_cursorIndexOfNote);
              }
              final long _tmpCreatedDate_1;
              _tmpCreatedDate_1 = _cursor.getLong(_cursorIndexOfCreatedDate_1);
              _tmpReminderStatus = new ReminderPlaceEntity(_tmpId_3,_tmpPlaceId_2,_tmpNote,_tmpCreatedDate_1);
            }  else  {
              _tmpReminderStatus = null;
            }
            _tmpPlace = new PlaceQuery(_tmpId_1,_tmpPlaceId,_tmpRank,_tmpName,_tmpVicinity,_tmpCity,_tmpCountry_1,_tmpLatitude,_tmpLongitude,_tmpTypes,_tmpPlaceTypes,_tmpImageUrl,_tmpFeatures,_tmpFavoriteStatus,_tmpReminderStatus,_tmpIsFriendsFavorite,_tmpIsRentetorPlace,_tmpFriendsIdsThatFavorited,_tmpTotalFavorites,_tmpFirst3CommunityFavoriteUserAvatars,_tmpIsComplete,_tmpB2bPlan,_tmpGuestMessage,_tmpFormattedAddress,_tmpPhone,_tmpWebsite,_tmpCommentId,_tmpComment_1,_tmpPhotos,_tmpOpeningHours,_tmpEmail,_tmpBookNowUrl,_tmpDescriptionSummary,_tmpDescriptionFull,_tmpServices,_tmpMenuUrls,_tmpMenuExternal,_tmpGuestFeedback,_tmpFriendsExperiences,_tmpPaymentMethods);
          }  else  {
            _tmpPlace = null;
          }
          TimelinePostCommentQuery _tmpLastComment = null;
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfEventId);
          _tmpLastComment = _collectionLastComment.get(_tmpKey_1);
          _result = new TimelineEventQuery(_tmpEventId,_tmpUser,_tmpPlace,_tmpComment,_tmpMentions,_tmpTimestamp,_tmpPicturesUrl,_tmpPictureDescription,_tmpSubEventsCount,_tmpLikesCount,_tmpLastComment,_tmpIsLiked,_tmpIsOurOwnEvent);
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<TimelineEventQuery> getByEventId(final Long ourOwnUserId, final String eventId) {
    final String _sql = "\n"
            + "        SELECT \n"
            + "            TimelineEventEntity.*, UserEntity.*, PlaceEntity.*, FavoritePlaceEntity.*, ReminderPlaceEntity.*,\n"
            + "            ((SELECT COUNT(*) FROM UserTimelineEventLikeEntity WHERE usertimelineeventlike_eventId = timelineevent_eventId) > 0) AS isLiked,\n"
            + "            (timelineevent_userId = ?) AS isOurOwnEvent\n"
            + "        FROM TimelineEventEntity\n"
            + "            JOIN UserEntity ON user_id = timelineevent_userId\n"
            + "            INNER JOIN PlaceEntity ON place_id = timelineevent_placeId\n"
            + "            LEFT JOIN FavoritePlaceEntity ON favorite_placeId = place_id\n"
            + "            LEFT JOIN ReminderPlaceEntity ON reminder_placeId = place_id\n"
            + "        WHERE timelineevent_eventId = ?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (ourOwnUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ourOwnUserId);
    }
    _argIndex = 2;
    if (eventId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"UserEntity","TimelinePostCommentEntity","UserTimelineEventLikeEntity","TimelineEventEntity","PlaceEntity","FavoritePlaceEntity","ReminderPlaceEntity"}, true, new Callable<TimelineEventQuery>() {
      @Override
      public TimelineEventQuery call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "timelineevent_eventId");
            final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "timelineevent_comment");
            final int _cursorIndexOfMentions = CursorUtil.getColumnIndexOrThrow(_cursor, "timelineevent_mentions");
            final int _cursorIndexOfPicturesUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "timelineevent_picturesUrl");
            final int _cursorIndexOfPictureDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "timelineevent_pictureDescription");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timelineevent_timestamp");
            final int _cursorIndexOfSubEventsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "timelineevent_subEventsCount");
            final int _cursorIndexOfLikesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "timelineevent_likesCount");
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
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
            final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_placeId");
            final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "place_rank");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "place_name");
            final int _cursorIndexOfVicinity = CursorUtil.getColumnIndexOrThrow(_cursor, "place_vicinity");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "place_city");
            final int _cursorIndexOfCountry_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "place_country");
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
            final int _cursorIndexOfComment_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "place_comment");
            final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "place_photos");
            final int _cursorIndexOfOpeningHours = CursorUtil.getColumnIndexOrThrow(_cursor, "place_openingHours");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "place_email");
            final int _cursorIndexOfBookNowUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "place_bookNowUrl");
            final int _cursorIndexOfDescriptionSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "place_descriptionSummary");
            final int _cursorIndexOfDescriptionFull = CursorUtil.getColumnIndexOrThrow(_cursor, "place_descriptionFull");
            final int _cursorIndexOfServices = CursorUtil.getColumnIndexOrThrow(_cursor, "place_services");
            final int _cursorIndexOfMenuUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "place_menuUrls");
            final int _cursorIndexOfMenuExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "place_menuExternal");
            final int _cursorIndexOfGuestFeedback = CursorUtil.getColumnIndexOrThrow(_cursor, "place_guestFeedback");
            final int _cursorIndexOfFriendsExperiences = CursorUtil.getColumnIndexOrThrow(_cursor, "place_friendsExperiences");
            final int _cursorIndexOfPaymentMethods = CursorUtil.getColumnIndexOrThrow(_cursor, "place_paymentMethods");
            final int _cursorIndexOfDescription_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "place_guestMessage_description");
            final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "place_guestMessage_img");
            final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_id");
            final int _cursorIndexOfPlaceId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_placeId");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_createdDate");
            final int _cursorIndexOfId_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_id");
            final int _cursorIndexOfPlaceId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_placeId");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_note");
            final int _cursorIndexOfCreatedDate_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_createdDate");
            final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
            final int _cursorIndexOfIsOurOwnEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "isOurOwnEvent");
            final ArrayMap<String, TimelinePostCommentQuery> _collectionLastComment = new ArrayMap<String, TimelinePostCommentQuery>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfEventId);
              _collectionLastComment.put(_tmpKey, null);
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipTimelinePostCommentEntityAscomRentetorRentetorDatabaseModelTimelinePostCommentQuery(_collectionLastComment);
            final TimelineEventQuery _result;
            if(_cursor.moveToFirst()) {
              final String _tmpEventId;
              if (_cursor.isNull(_cursorIndexOfEventId)) {
                _tmpEventId = null;
              } else {
                _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
              }
              final String _tmpComment;
              if (_cursor.isNull(_cursorIndexOfComment)) {
                _tmpComment = null;
              } else {
                _tmpComment = _cursor.getString(_cursorIndexOfComment);
              }
              final List<UserMentionInfo> _tmpMentions;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfMentions)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfMentions);
              }
              _tmpMentions = RoomTypeConverters.INSTANCE.toJsonToListOfUserMentionInfos(_tmp);
              final List<String> _tmpPicturesUrl;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfPicturesUrl)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfPicturesUrl);
              }
              _tmpPicturesUrl = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_1);
              final String _tmpPictureDescription;
              if (_cursor.isNull(_cursorIndexOfPictureDescription)) {
                _tmpPictureDescription = null;
              } else {
                _tmpPictureDescription = _cursor.getString(_cursorIndexOfPictureDescription);
              }
              final long _tmpTimestamp;
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
              final int _tmpSubEventsCount;
              _tmpSubEventsCount = _cursor.getInt(_cursorIndexOfSubEventsCount);
              final int _tmpLikesCount;
              _tmpLikesCount = _cursor.getInt(_cursorIndexOfLikesCount);
              final boolean _tmpIsLiked;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsLiked);
              _tmpIsLiked = _tmp_2 != 0;
              final boolean _tmpIsOurOwnEvent;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsOurOwnEvent);
              _tmpIsOurOwnEvent = _tmp_3 != 0;
              final UserEntity _tmpUser;
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIsOurOwnUser) && _cursor.isNull(_cursorIndexOfUsername) && _cursor.isNull(_cursorIndexOfIdentifier) && _cursor.isNull(_cursorIndexOfIsVerified) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfBio) && _cursor.isNull(_cursorIndexOfAvatarUrl) && _cursor.isNull(_cursorIndexOfBackgroundUrl) && _cursor.isNull(_cursorIndexOfFavoritesCounter) && _cursor.isNull(_cursorIndexOfFriendsCounter) && _cursor.isNull(_cursorIndexOfMutualCounter) && _cursor.isNull(_cursorIndexOfFollowersCounter) && _cursor.isNull(_cursorIndexOfFollowingCounter) && _cursor.isNull(_cursorIndexOfUsernameASCII) && _cursor.isNull(_cursorIndexOfSummaryTitle) && _cursor.isNull(_cursorIndexOfSummary) && _cursor.isNull(_cursorIndexOfDescriptionTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBodyImage1) && _cursor.isNull(_cursorIndexOfBodyImage2) && _cursor.isNull(_cursorIndexOfBodyImage3) && _cursor.isNull(_cursorIndexOfWebsiteUrl) && _cursor.isNull(_cursorIndexOfDisplayUrl) && _cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfTypeValue))) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final boolean _tmpIsOurOwnUser;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsOurOwnUser);
                _tmpIsOurOwnUser = _tmp_4 != 0;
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
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsVerified);
                _tmpIsVerified = _tmp_5 != 0;
                final UserTypeInfo _tmpType;
                final String _tmp_6;
                if (_cursor.isNull(_cursorIndexOfType)) {
                  _tmp_6 = null;
                } else {
                  _tmp_6 = _cursor.getString(_cursorIndexOfType);
                }
                _tmpType = RoomTypeConverters.INSTANCE.fromTagToUserTypeEntity(_tmp_6);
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
                  final String _tmp_7;
                  if (_cursor.isNull(_cursorIndexOfTypeValue)) {
                    _tmp_7 = null;
                  } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfTypeValue);
                  }
                  _tmpTypeValue = RoomTypeConverters.INSTANCE.fromTagToPartnerTypeInfo(_tmp_7);
                  _tmpPartnerData = new PartnerDataInfo(_tmpSummaryTitle,_tmpSummary,_tmpDescriptionTitle,_tmpDescription,_tmpBodyImage1,_tmpBodyImage2,_tmpBodyImage3,_tmpWebsiteUrl,_tmpDisplayUrl,_tmpType_1,_tmpTypeValue);
                }  else  {
                  _tmpPartnerData = null;
                }
                _tmpUser = new UserEntity(_tmpId,_tmpIsOurOwnUser,_tmpUsername,_tmpIdentifier,_tmpIsVerified,_tmpType,_tmpCountry,_tmpBio,_tmpAvatarUrl,_tmpBackgroundUrl,_tmpPartnerData,_tmpFavoritesCounter,_tmpFriendsCounter,_tmpMutualCounter,_tmpFollowersCounter,_tmpFollowingCounter,_tmpUsername_ASCII);
              }  else  {
                _tmpUser = null;
              }
              final PlaceQuery _tmpPlace;
              if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfPlaceId) && _cursor.isNull(_cursorIndexOfRank) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfVicinity) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfCountry_1) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfTypes) && _cursor.isNull(_cursorIndexOfPlaceTypes) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfFeatures) && _cursor.isNull(_cursorIndexOfIsFriendsFavorite) && _cursor.isNull(_cursorIndexOfIsRentetorPlace) && _cursor.isNull(_cursorIndexOfFriendsIdsThatFavorited) && _cursor.isNull(_cursorIndexOfTotalFavorites) && _cursor.isNull(_cursorIndexOfFirst3CommunityFavoriteUserAvatars) && _cursor.isNull(_cursorIndexOfIsComplete) && _cursor.isNull(_cursorIndexOfB2bPlan) && _cursor.isNull(_cursorIndexOfFormattedAddress) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfWebsite) && _cursor.isNull(_cursorIndexOfCommentId) && _cursor.isNull(_cursorIndexOfComment_1) && _cursor.isNull(_cursorIndexOfPhotos) && _cursor.isNull(_cursorIndexOfOpeningHours) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfBookNowUrl) && _cursor.isNull(_cursorIndexOfDescriptionSummary) && _cursor.isNull(_cursorIndexOfDescriptionFull) && _cursor.isNull(_cursorIndexOfServices) && _cursor.isNull(_cursorIndexOfMenuUrls) && _cursor.isNull(_cursorIndexOfMenuExternal) && _cursor.isNull(_cursorIndexOfGuestFeedback) && _cursor.isNull(_cursorIndexOfFriendsExperiences) && _cursor.isNull(_cursorIndexOfPaymentMethods) && _cursor.isNull(_cursorIndexOfDescription_1) && _cursor.isNull(_cursorIndexOfImg) && _cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfPlaceId_1) && _cursor.isNull(_cursorIndexOfCreatedDate) && _cursor.isNull(_cursorIndexOfId_3) && _cursor.isNull(_cursorIndexOfPlaceId_2) && _cursor.isNull(_cursorIndexOfNote) && _cursor.isNull(_cursorIndexOfCreatedDate_1))) {
                final long _tmpId_1;
                _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
                final String _tmpPlaceId;
                if (_cursor.isNull(_cursorIndexOfPlaceId)) {
                  _tmpPlaceId = null;
                } else {
                  _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
                }
                final long _tmpRank;
                _tmpRank = _cursor.getLong(_cursorIndexOfRank);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpVicinity;
                if (_cursor.isNull(_cursorIndexOfVicinity)) {
                  _tmpVicinity = null;
                } else {
                  _tmpVicinity = _cursor.getString(_cursorIndexOfVicinity);
                }
                final String _tmpCity;
                if (_cursor.isNull(_cursorIndexOfCity)) {
                  _tmpCity = null;
                } else {
                  _tmpCity = _cursor.getString(_cursorIndexOfCity);
                }
                final String _tmpCountry_1;
                if (_cursor.isNull(_cursorIndexOfCountry_1)) {
                  _tmpCountry_1 = null;
                } else {
                  _tmpCountry_1 = _cursor.getString(_cursorIndexOfCountry_1);
                }
                final double _tmpLatitude;
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                final double _tmpLongitude;
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                final List<PlacePrimaryTypeInfo> _tmpTypes;
                final String _tmp_8;
                if (_cursor.isNull(_cursorIndexOfTypes)) {
                  _tmp_8 = null;
                } else {
                  _tmp_8 = _cursor.getString(_cursorIndexOfTypes);
                }
                _tmpTypes = RoomTypeConverters.INSTANCE.fromJsonToListOfPlacePrimaryTypesEntities(_tmp_8);
                final List<String> _tmpPlaceTypes;
                final String _tmp_9;
                if (_cursor.isNull(_cursorIndexOfPlaceTypes)) {
                  _tmp_9 = null;
                } else {
                  _tmp_9 = _cursor.getString(_cursorIndexOfPlaceTypes);
                }
                _tmpPlaceTypes = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_9);
                final String _tmpImageUrl;
                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                  _tmpImageUrl = null;
                } else {
                  _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                }
                final Set<String> _tmpFeatures;
                final String _tmp_10;
                if (_cursor.isNull(_cursorIndexOfFeatures)) {
                  _tmp_10 = null;
                } else {
                  _tmp_10 = _cursor.getString(_cursorIndexOfFeatures);
                }
                _tmpFeatures = RoomTypeConverters.INSTANCE.fromJsonToSetOfStrings(_tmp_10);
                final boolean _tmpIsFriendsFavorite;
                final int _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfIsFriendsFavorite);
                _tmpIsFriendsFavorite = _tmp_11 != 0;
                final boolean _tmpIsRentetorPlace;
                final int _tmp_12;
                _tmp_12 = _cursor.getInt(_cursorIndexOfIsRentetorPlace);
                _tmpIsRentetorPlace = _tmp_12 != 0;
                final List<Long> _tmpFriendsIdsThatFavorited;
                final String _tmp_13;
                if (_cursor.isNull(_cursorIndexOfFriendsIdsThatFavorited)) {
                  _tmp_13 = null;
                } else {
                  _tmp_13 = _cursor.getString(_cursorIndexOfFriendsIdsThatFavorited);
                }
                _tmpFriendsIdsThatFavorited = RoomTypeConverters.INSTANCE.toJsonToListOfLongs(_tmp_13);
                final int _tmpTotalFavorites;
                _tmpTotalFavorites = _cursor.getInt(_cursorIndexOfTotalFavorites);
                final List<UserAvatarInfo> _tmpFirst3CommunityFavoriteUserAvatars;
                final String _tmp_14;
                if (_cursor.isNull(_cursorIndexOfFirst3CommunityFavoriteUserAvatars)) {
                  _tmp_14 = null;
                } else {
                  _tmp_14 = _cursor.getString(_cursorIndexOfFirst3CommunityFavoriteUserAvatars);
                }
                _tmpFirst3CommunityFavoriteUserAvatars = RoomTypeConverters.INSTANCE.toJsonToListOfUserAvatarResults(_tmp_14);
                final boolean _tmpIsComplete;
                final int _tmp_15;
                _tmp_15 = _cursor.getInt(_cursorIndexOfIsComplete);
                _tmpIsComplete = _tmp_15 != 0;
                final PlaceB2bPlanInfo _tmpB2bPlan;
                final String _tmp_16;
                if (_cursor.isNull(_cursorIndexOfB2bPlan)) {
                  _tmp_16 = null;
                } else {
                  _tmp_16 = _cursor.getString(_cursorIndexOfB2bPlan);
                }
                _tmpB2bPlan = RoomTypeConverters.INSTANCE.fromTagToPlaceB2bPlanInfo(_tmp_16);
                final String _tmpFormattedAddress;
                if (_cursor.isNull(_cursorIndexOfFormattedAddress)) {
                  _tmpFormattedAddress = null;
                } else {
                  _tmpFormattedAddress = _cursor.getString(_cursorIndexOfFormattedAddress);
                }
                final String _tmpPhone;
                if (_cursor.isNull(_cursorIndexOfPhone)) {
                  _tmpPhone = null;
                } else {
                  _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                }
                final String _tmpWebsite;
                if (_cursor.isNull(_cursorIndexOfWebsite)) {
                  _tmpWebsite = null;
                } else {
                  _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
                }
                final Long _tmpCommentId;
                if (_cursor.isNull(_cursorIndexOfCommentId)) {
                  _tmpCommentId = null;
                } else {
                  _tmpCommentId = _cursor.getLong(_cursorIndexOfCommentId);
                }
                final String _tmpComment_1;
                if (_cursor.isNull(_cursorIndexOfComment_1)) {
                  _tmpComment_1 = null;
                } else {
                  _tmpComment_1 = _cursor.getString(_cursorIndexOfComment_1);
                }
                final List<String> _tmpPhotos;
                final String _tmp_17;
                if (_cursor.isNull(_cursorIndexOfPhotos)) {
                  _tmp_17 = null;
                } else {
                  _tmp_17 = _cursor.getString(_cursorIndexOfPhotos);
                }
                _tmpPhotos = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_17);
                final OpeningHoursInfo _tmpOpeningHours;
                final String _tmp_18;
                if (_cursor.isNull(_cursorIndexOfOpeningHours)) {
                  _tmp_18 = null;
                } else {
                  _tmp_18 = _cursor.getString(_cursorIndexOfOpeningHours);
                }
                _tmpOpeningHours = RoomTypeConverters.INSTANCE.fromJsonToOpeningHoursInfo(_tmp_18);
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                  _tmpEmail = null;
                } else {
                  _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                final String _tmpBookNowUrl;
                if (_cursor.isNull(_cursorIndexOfBookNowUrl)) {
                  _tmpBookNowUrl = null;
                } else {
                  _tmpBookNowUrl = _cursor.getString(_cursorIndexOfBookNowUrl);
                }
                final String _tmpDescriptionSummary;
                if (_cursor.isNull(_cursorIndexOfDescriptionSummary)) {
                  _tmpDescriptionSummary = null;
                } else {
                  _tmpDescriptionSummary = _cursor.getString(_cursorIndexOfDescriptionSummary);
                }
                final String _tmpDescriptionFull;
                if (_cursor.isNull(_cursorIndexOfDescriptionFull)) {
                  _tmpDescriptionFull = null;
                } else {
                  _tmpDescriptionFull = _cursor.getString(_cursorIndexOfDescriptionFull);
                }
                final PlaceServicesInfo _tmpServices;
                final String _tmp_19;
                if (_cursor.isNull(_cursorIndexOfServices)) {
                  _tmp_19 = null;
                } else {
                  _tmp_19 = _cursor.getString(_cursorIndexOfServices);
                }
                _tmpServices = RoomTypeConverters.INSTANCE.toJsonToPlaceServicesInfo(_tmp_19);
                final List<String> _tmpMenuUrls;
                final String _tmp_20;
                if (_cursor.isNull(_cursorIndexOfMenuUrls)) {
                  _tmp_20 = null;
                } else {
                  _tmp_20 = _cursor.getString(_cursorIndexOfMenuUrls);
                }
                _tmpMenuUrls = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_20);
                final String _tmpMenuExternal;
                if (_cursor.isNull(_cursorIndexOfMenuExternal)) {
                  _tmpMenuExternal = null;
                } else {
                  _tmpMenuExternal = _cursor.getString(_cursorIndexOfMenuExternal);
                }
                final List<String> _tmpGuestFeedback;
                final String _tmp_21;
                if (_cursor.isNull(_cursorIndexOfGuestFeedback)) {
                  _tmp_21 = null;
                } else {
                  _tmp_21 = _cursor.getString(_cursorIndexOfGuestFeedback);
                }
                _tmpGuestFeedback = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_21);
                final List<FriendExperienceInfo> _tmpFriendsExperiences;
                final String _tmp_22;
                if (_cursor.isNull(_cursorIndexOfFriendsExperiences)) {
                  _tmp_22 = null;
                } else {
                  _tmp_22 = _cursor.getString(_cursorIndexOfFriendsExperiences);
                }
                _tmpFriendsExperiences = RoomTypeConverters.INSTANCE.toJsonToListOfFriendExperiencesInfo(_tmp_22);
                final List<PaymentMethodInfo> _tmpPaymentMethods;
                final String _tmp_23;
                if (_cursor.isNull(_cursorIndexOfPaymentMethods)) {
                  _tmp_23 = null;
                } else {
                  _tmp_23 = _cursor.getString(_cursorIndexOfPaymentMethods);
                }
                _tmpPaymentMethods = RoomTypeConverters.INSTANCE.fromJsonToListOfPaymentMethodInfo(_tmp_23);
                final GuestMessageInfo _tmpGuestMessage;
                if (! (_cursor.isNull(_cursorIndexOfDescription_1) && _cursor.isNull(_cursorIndexOfImg))) {
                  final String _tmpDescription_1;
                  if (_cursor.isNull(_cursorIndexOfDescription_1)) {
                    _tmpDescription_1 = null;
                  } else {
                    _tmpDescription_1 = _cursor.getString(_cursorIndexOfDescription_1);
                  }
                  final String _tmpImg;
                  if (_cursor.isNull(_cursorIndexOfImg)) {
                    _tmpImg = null;
                  } else {
                    _tmpImg = _cursor.getString(_cursorIndexOfImg);
                  }
                  _tmpGuestMessage = new GuestMessageInfo(_tmpDescription_1,_tmpImg);
                }  else  {
                  _tmpGuestMessage = null;
                }
                final FavoritePlaceEntity _tmpFavoriteStatus;
                if (! (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfPlaceId_1) && _cursor.isNull(_cursorIndexOfCreatedDate))) {
                  final long _tmpId_2;
                  _tmpId_2 = _cursor.getLong(_cursorIndexOfId_2);
                  final long _tmpPlaceId_1;
                  _tmpPlaceId_1 = _cursor.getLong(_cursorIndexOfPlaceId_1);
                  final long _tmpCreatedDate;
                  _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
                  _tmpFavoriteStatus = new FavoritePlaceEntity(_tmpId_2,_tmpPlaceId_1,_tmpCreatedDate);
                }  else  {
                  _tmpFavoriteStatus = null;
                }
                final ReminderPlaceEntity _tmpReminderStatus;
                if (! (_cursor.isNull(_cursorIndexOfId_3) && _cursor.isNull(_cursorIndexOfPlaceId_2) && _cursor.isNull(_cursorIndexOfNote) && _cursor.isNull(_cursorIndexOfCreatedDate_1))) {
                  final long _tmpId_3;
                  _tmpId_3 = _cursor.getLong(_cursorIndexOfId_3);
                  final long _tmpPlaceId_2;
                  _tmpPlaceId_2 = _cursor.getLong(_cursorIndexOfPlaceId_2);
                  final String _tmpNote;
                  if (_cursor.isNull(_cursorIndexOfNote)) {
                    _tmpNote = null;
                  } else {
                    _tmpNote = _cursor.getString(_cursorIndexOfNote);
                  }
                  final long _tmpCreatedDate_1;
                  _tmpCreatedDate_1 = _cursor.getLong(_cursorIndexOfCreatedDate_1);
                  _tmpReminderStatus = new ReminderPlaceEntity(_tmpId_3,_tmpPlaceId_2,_tmpNote,_tmpCreatedDate_1);
                }  else  {
                  _tmpReminderStatus = null;
                }
                _tmpPlace = new PlaceQuery(_tmpId_1,_tmpPlaceId,_tmpRank,_tmpName,_tmpVicinity,_tmpCity,_tmpCountry_1,_tmpLatitude,_tmpLongitude,_tmpTypes,_tmpPlaceTypes,_tmpImageUrl,_tmpFeatures,_tmpFavoriteStatus,_tmpReminderStatus,_tmpIsFriendsFavorite,_tmpIsRentetorPlace,_tmpFriendsIdsThatFavorited,_tmpTotalFavorites,_tmpFirst3CommunityFavoriteUserAvatars,_tmpIsComplete,_tmpB2bPlan,_tmpGuestMessage,_tmpFormattedAddress,_tmpPhone,_tmpWebsite,_tmpCommentId,_tmpComment_1,_tmpPhotos,_tmpOpeningHours,_tmpEmail,_tmpBookNowUrl,_tmpDescriptionSummary,_tmpDescriptionFull,_tmpServices,_tmpMenuUrls,_tmpMenuExternal,_tmpGuestFeedback,_tmpFriendsExperiences,_tmpPaymentMethods);
              }  else  {
                _tmpPlace = null;
              }
              TimelinePostCommentQuery _tmpLastComment = null;
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfEventId);
              _tmpLastComment = _collectionLastComment.get(_tmpKey_1);
              _result = new TimelineEventQuery(_tmpEventId,_tmpUser,_tmpPlace,_tmpComment,_tmpMentions,_tmpTimestamp,_tmpPicturesUrl,_tmpPictureDescription,_tmpSubEventsCount,_tmpLikesCount,_tmpLastComment,_tmpIsLiked,_tmpIsOurOwnEvent);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public DataSource.Factory<Integer, TimelineEventQuery> getAllPaged(final Long ourOwnUserId,
      final Long userId, final Long placeId) {
    final String _sql = "\n"
            + "        SELECT \n"
            + "            TimelineEventEntity.*, UserEntity.*, PlaceEntity.*, FavoritePlaceEntity.*, ReminderPlaceEntity.*,\n"
            + "            ((SELECT COUNT(*) FROM UserTimelineEventLikeEntity WHERE usertimelineeventlike_eventId = timelineevent_eventId) > 0) AS isLiked,\n"
            + "            (timelineevent_userId = ?) AS isOurOwnEvent\n"
            + "        FROM TimelineEventEntity\n"
            + "            JOIN UserEntity ON user_id = timelineevent_userId\n"
            + "            INNER JOIN PlaceEntity ON place_id = timelineevent_placeId\n"
            + "            LEFT JOIN FavoritePlaceEntity ON favorite_placeId = place_id\n"
            + "            LEFT JOIN ReminderPlaceEntity ON reminder_placeId = place_id\n"
            + "        WHERE (? IS NULL OR user_id = ?)\n"
            + "            AND (? IS NULL OR place_id = ?)\n"
            + "        ORDER BY timelineevent_timestamp DESC\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (ourOwnUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ourOwnUserId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, userId);
    }
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, userId);
    }
    _argIndex = 4;
    if (placeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, placeId);
    }
    _argIndex = 5;
    if (placeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, placeId);
    }
    return new DataSource.Factory<Integer, TimelineEventQuery>() {
      @Override
      public LimitOffsetDataSource<TimelineEventQuery> create() {
        return new LimitOffsetDataSource<TimelineEventQuery>(__db, _statement, true, true , "UserEntity", "TimelinePostCommentEntity", "UserTimelineEventLikeEntity", "TimelineEventEntity", "PlaceEntity", "FavoritePlaceEntity", "ReminderPlaceEntity") {
          @Override
          protected List<TimelineEventQuery> convertRows(Cursor cursor) {
            final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(cursor, "timelineevent_eventId");
            final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(cursor, "timelineevent_comment");
            final int _cursorIndexOfMentions = CursorUtil.getColumnIndexOrThrow(cursor, "timelineevent_mentions");
            final int _cursorIndexOfPicturesUrl = CursorUtil.getColumnIndexOrThrow(cursor, "timelineevent_picturesUrl");
            final int _cursorIndexOfPictureDescription = CursorUtil.getColumnIndexOrThrow(cursor, "timelineevent_pictureDescription");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timelineevent_timestamp");
            final int _cursorIndexOfSubEventsCount = CursorUtil.getColumnIndexOrThrow(cursor, "timelineevent_subEventsCount");
            final int _cursorIndexOfLikesCount = CursorUtil.getColumnIndexOrThrow(cursor, "timelineevent_likesCount");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            final int _cursorIndexOfIsOurOwnUser = CursorUtil.getColumnIndexOrThrow(cursor, "user_isOurOwnUser");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(cursor, "user_username");
            final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(cursor, "user_identifier");
            final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(cursor, "user_isVerified");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "user_type");
            final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(cursor, "user_country");
            final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(cursor, "user_bio");
            final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(cursor, "user_avatarUrl");
            final int _cursorIndexOfBackgroundUrl = CursorUtil.getColumnIndexOrThrow(cursor, "user_backgroundUrl");
            final int _cursorIndexOfFavoritesCounter = CursorUtil.getColumnIndexOrThrow(cursor, "user_favoritesCounter");
            final int _cursorIndexOfFriendsCounter = CursorUtil.getColumnIndexOrThrow(cursor, "user_friendsCounter");
            final int _cursorIndexOfMutualCounter = CursorUtil.getColumnIndexOrThrow(cursor, "user_mutualCounter");
            final int _cursorIndexOfFollowersCounter = CursorUtil.getColumnIndexOrThrow(cursor, "user_followersCounter");
            final int _cursorIndexOfFollowingCounter = CursorUtil.getColumnIndexOrThrow(cursor, "user_followingCounter");
            final int _cursorIndexOfUsernameASCII = CursorUtil.getColumnIndexOrThrow(cursor, "user_username_ASCII");
            final int _cursorIndexOfSummaryTitle = CursorUtil.getColumnIndexOrThrow(cursor, "user_partnerData_summaryTitle");
            final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(cursor, "user_partnerData_summary");
            final int _cursorIndexOfDescriptionTitle = CursorUtil.getColumnIndexOrThrow(cursor, "user_partnerData_descriptionTitle");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "user_partnerData_description");
            final int _cursorIndexOfBodyImage1 = CursorUtil.getColumnIndexOrThrow(cursor, "user_partnerData_bodyImage1");
            final int _cursorIndexOfBodyImage2 = CursorUtil.getColumnIndexOrThrow(cursor, "user_partnerData_bodyImage2");
            final int _cursorIndexOfBodyImage3 = CursorUtil.getColumnIndexOrThrow(cursor, "user_partnerData_bodyImage3");
            final int _cursorIndexOfWebsiteUrl = CursorUtil.getColumnIndexOrThrow(cursor, "user_partnerData_websiteUrl");
            final int _cursorIndexOfDisplayUrl = CursorUtil.getColumnIndexOrThrow(cursor, "user_partnerData_displayUrl");
            final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(cursor, "user_partnerData_type");
            final int _cursorIndexOfTypeValue = CursorUtil.getColumnIndexOrThrow(cursor, "user_partnerData_typeValue");
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(cursor, "place_id");
            final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(cursor, "place_placeId");
            final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(cursor, "place_rank");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "place_name");
            final int _cursorIndexOfVicinity = CursorUtil.getColumnIndexOrThrow(cursor, "place_vicinity");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(cursor, "place_city");
            final int _cursorIndexOfCountry_1 = CursorUtil.getColumnIndexOrThrow(cursor, "place_country");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "place_latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "place_longitude");
            final int _cursorIndexOfTypes = CursorUtil.getColumnIndexOrThrow(cursor, "place_types");
            final int _cursorIndexOfPlaceTypes = CursorUtil.getColumnIndexOrThrow(cursor, "place_placeTypes");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "place_imageUrl");
            final int _cursorIndexOfFeatures = CursorUtil.getColumnIndexOrThrow(cursor, "place_features");
            final int _cursorIndexOfIsFriendsFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "place_isFriendsFavorite");
            final int _cursorIndexOfIsRentetorPlace = CursorUtil.getColumnIndexOrThrow(cursor, "place_isRentetorPlace");
            final int _cursorIndexOfFriendsIdsThatFavorited = CursorUtil.getColumnIndexOrThrow(cursor, "place_friendsIdsThatFavorited");
            final int _cursorIndexOfTotalFavorites = CursorUtil.getColumnIndexOrThrow(cursor, "place_totalFavorites");
            final int _cursorIndexOfFirst3CommunityFavoriteUserAvatars = CursorUtil.getColumnIndexOrThrow(cursor, "place_first3CommunityFavoriteUserAvatars");
            final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(cursor, "place_isComplete");
            final int _cursorIndexOfB2bPlan = CursorUtil.getColumnIndexOrThrow(cursor, "place_b2bPlan");
            final int _cursorIndexOfFormattedAddress = CursorUtil.getColumnIndexOrThrow(cursor, "place_formattedAddress");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(cursor, "place_phone");
            final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(cursor, "place_website");
            final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(cursor, "place_commentId");
            final int _cursorIndexOfComment_1 = CursorUtil.getColumnIndexOrThrow(cursor, "place_comment");
            final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(cursor, "place_photos");
            final int _cursorIndexOfOpeningHours = CursorUtil.getColumnIndexOrThrow(cursor, "place_openingHours");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "place_email");
            final int _cursorIndexOfBookNowUrl = CursorUtil.getColumnIndexOrThrow(cursor, "place_bookNowUrl");
            final int _cursorIndexOfDescriptionSummary = CursorUtil.getColumnIndexOrThrow(cursor, "place_descriptionSummary");
            final int _cursorIndexOfDescriptionFull = CursorUtil.getColumnIndexOrThrow(cursor, "place_descriptionFull");
            final int _cursorIndexOfServices = CursorUtil.getColumnIndexOrThrow(cursor, "place_services");
            final int _cursorIndexOfMenuUrls = CursorUtil.getColumnIndexOrThrow(cursor, "place_menuUrls");
            final int _cursorIndexOfMenuExternal = CursorUtil.getColumnIndexOrThrow(cursor, "place_menuExternal");
            final int _cursorIndexOfGuestFeedback = CursorUtil.getColumnIndexOrThrow(cursor, "place_guestFeedback");
            final int _cursorIndexOfFriendsExperiences = CursorUtil.getColumnIndexOrThrow(cursor, "place_friendsExperiences");
            final int _cursorIndexOfPaymentMethods = CursorUtil.getColumnIndexOrThrow(cursor, "place_paymentMethods");
            final int _cursorIndexOfDescription_1 = CursorUtil.getColumnIndexOrThrow(cursor, "place_guestMessage_description");
            final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(cursor, "place_guestMessage_img");
            final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(cursor, "favorite_id");
            final int _cursorIndexOfPlaceId_1 = CursorUtil.getColumnIndexOrThrow(cursor, "favorite_placeId");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "favorite_createdDate");
            final int _cursorIndexOfId_3 = CursorUtil.getColumnIndexOrThrow(cursor, "reminder_id");
            final int _cursorIndexOfPlaceId_2 = CursorUtil.getColumnIndexOrThrow(cursor, "reminder_placeId");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(cursor, "reminder_note");
            final int _cursorIndexOfCreatedDate_1 = CursorUtil.getColumnIndexOrThrow(cursor, "reminder_createdDate");
            final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(cursor, "isLiked");
            final int _cursorIndexOfIsOurOwnEvent = CursorUtil.getColumnIndexOrThrow(cursor, "isOurOwnEvent");
            final ArrayMap<String, TimelinePostCommentQuery> _collectionLastComment = new ArrayMap<String, TimelinePostCommentQuery>();
            while (cursor.moveToNext()) {
              final String _tmpKey = cursor.getString(_cursorIndexOfEventId);
              _collectionLastComment.put(_tmpKey, null);
            }
            cursor.moveToPosition(-1);
            __fetchRelationshipTimelinePostCommentEntityAscomRentetorRentetorDatabaseModelTimelinePostCommentQuery(_collectionLastComment);
            final List<TimelineEventQuery> _res = new ArrayList<TimelineEventQuery>(cursor.getCount());
            while(cursor.moveToNext()) {
              final TimelineEventQuery _item;
              final String _tmpEventId;
              if (cursor.isNull(_cursorIndexOfEventId)) {
                _tmpEventId = null;
              } else {
                _tmpEventId = cursor.getString(_cursorIndexOfEventId);
              }
              final String _tmpComment;
              if (cursor.isNull(_cursorIndexOfComment)) {
                _tmpComment = null;
              } else {
                _tmpComment = cursor.getString(_cursorIndexOfComment);
              }
              final List<UserMentionInfo> _tmpMentions;
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfMentions)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfMentions);
              }
              _tmpMentions = RoomTypeConverters.INSTANCE.toJsonToListOfUserMentionInfos(_tmp);
              final List<String> _tmpPicturesUrl;
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfPicturesUrl)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfPicturesUrl);
              }
              _tmpPicturesUrl = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_1);
              final String _tmpPictureDescription;
              if (cursor.isNull(_cursorIndexOfPictureDescription)) {
                _tmpPictureDescription = null;
              } else {
                _tmpPictureDescription = cursor.getString(_cursorIndexOfPictureDescription);
              }
              final long _tmpTimestamp;
              _tmpTimestamp = cursor.getLong(_cursorIndexOfTimestamp);
              final int _tmpSubEventsCount;
              _tmpSubEventsCount = cursor.getInt(_cursorIndexOfSubEventsCount);
              final int _tmpLikesCount;
              _tmpLikesCount = cursor.getInt(_cursorIndexOfLikesCount);
              final boolean _tmpIsLiked;
              final int _tmp_2;
              _tmp_2 = cursor.getInt(_cursorIndexOfIsLiked);
              _tmpIsLiked = _tmp_2 != 0;
              final boolean _tmpIsOurOwnEvent;
              final int _tmp_3;
              _tmp_3 = cursor.getInt(_cursorIndexOfIsOurOwnEvent);
              _tmpIsOurOwnEvent = _tmp_3 != 0;
              final UserEntity _tmpUser;
              if (! (cursor.isNull(_cursorIndexOfId) && cursor.isNull(_cursorIndexOfIsOurOwnUser) && cursor.isNull(_cursorIndexOfUsername) && cursor.isNull(_cursorIndexOfIdentifier) && cursor.isNull(_cursorIndexOfIsVerified) && cursor.isNull(_cursorIndexOfType) && cursor.isNull(_cursorIndexOfCountry) && cursor.isNull(_cursorIndexOfBio) && cursor.isNull(_cursorIndexOfAvatarUrl) && cursor.isNull(_cursorIndexOfBackgroundUrl) && cursor.isNull(_cursorIndexOfFavoritesCounter) && cursor.isNull(_cursorIndexOfFriendsCounter) && cursor.isNull(_cursorIndexOfMutualCounter) && cursor.isNull(_cursorIndexOfFollowersCounter) && cursor.isNull(_cursorIndexOfFollowingCounter) && cursor.isNull(_cursorIndexOfUsernameASCII) && cursor.isNull(_cursorIndexOfSummaryTitle) && cursor.isNull(_cursorIndexOfSummary) && cursor.isNull(_cursorIndexOfDescriptionTitle) && cursor.isNull(_cursorIndexOfDescription) && cursor.isNull(_cursorIndexOfBodyImage1) && cursor.isNull(_cursorIndexOfBodyImage2) && cursor.isNull(_cursorIndexOfBodyImage3) && cursor.isNull(_cursorIndexOfWebsiteUrl) && cursor.isNull(_cursorIndexOfDisplayUrl) && cursor.isNull(_cursorIndexOfType_1) && cursor.isNull(_cursorIndexOfTypeValue))) {
                final long _tmpId;
                _tmpId = cursor.getLong(_cursorIndexOfId);
                final boolean _tmpIsOurOwnUser;
                final int _tmp_4;
                _tmp_4 = cursor.getInt(_cursorIndexOfIsOurOwnUser);
                _tmpIsOurOwnUser = _tmp_4 != 0;
                final String _tmpUsername;
                if (cursor.isNull(_cursorIndexOfUsername)) {
                  _tmpUsername = null;
                } else {
                  _tmpUsername = cursor.getString(_cursorIndexOfUsername);
                }
                final String _tmpIdentifier;
                if (cursor.isNull(_cursorIndexOfIdentifier)) {
                  _tmpIdentifier = null;
                } else {
                  _tmpIdentifier = cursor.getString(_cursorIndexOfIdentifier);
                }
                final boolean _tmpIsVerified;
                final int _tmp_5;
                _tmp_5 = cursor.getInt(_cursorIndexOfIsVerified);
                _tmpIsVerified = _tmp_5 != 0;
                final UserTypeInfo _tmpType;
                final String _tmp_6;
                if (cursor.isNull(_cursorIndexOfType)) {
                  _tmp_6 = null;
                } else {
                  _tmp_6 = cursor.getString(_cursorIndexOfType);
                }
                _tmpType = RoomTypeConverters.INSTANCE.fromTagToUserTypeEntity(_tmp_6);
                final String _tmpCountry;
                if (cursor.isNull(_cursorIndexOfCountry)) {
                  _tmpCountry = null;
                } else {
                  _tmpCountry = cursor.getString(_cursorIndexOfCountry);
                }
                final String _tmpBio;
                if (cursor.isNull(_cursorIndexOfBio)) {
                  _tmpBio = null;
                } else {
                  _tmpBio = cursor.getString(_cursorIndexOfBio);
                }
                final String _tmpAvatarUrl;
                if (cursor.isNull(_cursorIndexOfAvatarUrl)) {
                  _tmpAvatarUrl = null;
                } else {
                  _tmpAvatarUrl = cursor.getString(_cursorIndexOfAvatarUrl);
                }
                final String _tmpBackgroundUrl;
                if (cursor.isNull(_cursorIndexOfBackgroundUrl)) {
                  _tmpBackgroundUrl = null;
                } else {
                  _tmpBackgroundUrl = cursor.getString(_cursorIndexOfBackgroundUrl);
                }
                final int _tmpFavoritesCounter;
                _tmpFavoritesCounter = cursor.getInt(_cursorIndexOfFavoritesCounter);
                final int _tmpFriendsCounter;
                _tmpFriendsCounter = cursor.getInt(_cursorIndexOfFriendsCounter);
                final int _tmpMutualCounter;
                _tmpMutualCounter = cursor.getInt(_cursorIndexOfMutualCounter);
                final int _tmpFollowersCounter;
                _tmpFollowersCounter = cursor.getInt(_cursorIndexOfFollowersCounter);
                final int _tmpFollowingCounter;
                _tmpFollowingCounter = cursor.getInt(_cursorIndexOfFollowingCounter);
                final String _tmpUsername_ASCII;
                if (cursor.isNull(_cursorIndexOfUsernameASCII)) {
                  _tmpUsername_ASCII = null;
                } else {
                  _tmpUsername_ASCII = cursor.getString(_cursorIndexOfUsernameASCII);
                }
                final PartnerDataInfo _tmpPartnerData;
                if (! (cursor.isNull(_cursorIndexOfSummaryTitle) && cursor.isNull(_cursorIndexOfSummary) && cursor.isNull(_cursorIndexOfDescriptionTitle) && cursor.isNull(_cursorIndexOfDescription) && cursor.isNull(_cursorIndexOfBodyImage1) && cursor.isNull(_cursorIndexOfBodyImage2) && cursor.isNull(_cursorIndexOfBodyImage3) && cursor.isNull(_cursorIndexOfWebsiteUrl) && cursor.isNull(_cursorIndexOfDisplayUrl) && cursor.isNull(_cursorIndexOfType_1) && cursor.isNull(_cursorIndexOfTypeValue))) {
                  final String _tmpSummaryTitle;
                  if (cursor.isNull(_cursorIndexOfSummaryTitle)) {
                    _tmpSummaryTitle = null;
                  } else {
                    _tmpSummaryTitle = cursor.getString(_cursorIndexOfSummaryTitle);
                  }
                  final String _tmpSummary;
                  if (cursor.isNull(_cursorIndexOfSummary)) {
                    _tmpSummary = null;
                  } else {
                    _tmpSummary = cursor.getString(_cursorIndexOfSummary);
                  }
                  final String _tmpDescriptionTitle;
                  if (cursor.isNull(_cursorIndexOfDescriptionTitle)) {
                    _tmpDescriptionTitle = null;
                  } else {
                    _tmpDescriptionTitle = cursor.getString(_cursorIndexOfDescriptionTitle);
                  }
                  final String _tmpDescription;
                  if (cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                  } else {
                    _tmpDescription = cursor.getString(_cursorIndexOfDescription);
                  }
                  final String _tmpBodyImage1;
                  if (cursor.isNull(_cursorIndexOfBodyImage1)) {
                    _tmpBodyImage1 = null;
                  } else {
                    _tmpBodyImage1 = cursor.getString(_cursorIndexOfBodyImage1);
                  }
                  final String _tmpBodyImage2;
                  if (cursor.isNull(_cursorIndexOfBodyImage2)) {
                    _tmpBodyImage2 = null;
                  } else {
                    _tmpBodyImage2 = cursor.getString(_cursorIndexOfBodyImage2);
                  }
                  final String _tmpBodyImage3;
                  if (cursor.isNull(_cursorIndexOfBodyImage3)) {
                    _tmpBodyImage3 = null;
                  } else {
                    _tmpBodyImage3 = cursor.getString(_cursorIndexOfBodyImage3);
                  }
                  final String _tmpWebsiteUrl;
                  if (cursor.isNull(_cursorIndexOfWebsiteUrl)) {
                    _tmpWebsiteUrl = null;
                  } else {
                    _tmpWebsiteUrl = cursor.getString(_cursorIndexOfWebsiteUrl);
                  }
                  final String _tmpDisplayUrl;
                  if (cursor.isNull(_cursorIndexOfDisplayUrl)) {
                    _tmpDisplayUrl = null;
                  } else {
                    _tmpDisplayUrl = cursor.getString(_cursorIndexOfDisplayUrl);
                  }
                  final String _tmpType_1;
                  if (cursor.isNull(_cursorIndexOfType_1)) {
                    _tmpType_1 = null;
                  } else {
                    _tmpType_1 = cursor.getString(_cursorIndexOfType_1);
                  }
                  final PartnerTypeInfo _tmpTypeValue;
                  final String _tmp_7;
                  if (cursor.isNull(_cursorIndexOfTypeValue)) {
                    _tmp_7 = null;
                  } else {
                    _tmp_7 = cursor.getString(_cursorIndexOfTypeValue);
                  }
                  _tmpTypeValue = RoomTypeConverters.INSTANCE.fromTagToPartnerTypeInfo(_tmp_7);
                  _tmpPartnerData = new PartnerDataInfo(_tmpSummaryTitle,_tmpSummary,_tmpDescriptionTitle,_tmpDescription,_tmpBodyImage1,_tmpBodyImage2,_tmpBodyImage3,_tmpWebsiteUrl,_tmpDisplayUrl,_tmpType_1,_tmpTypeValue);
                }  else  {
                  _tmpPartnerData = null;
                }
                _tmpUser = new UserEntity(_tmpId,_tmpIsOurOwnUser,_tmpUsername,_tmpIdentifier,_tmpIsVerified,_tmpType,_tmpCountry,_tmpBio,_tmpAvatarUrl,_tmpBackgroundUrl,_tmpPartnerData,_tmpFavoritesCounter,_tmpFriendsCounter,_tmpMutualCounter,_tmpFollowersCounter,_tmpFollowingCounter,_tmpUsername_ASCII);
              }  else  {
                _tmpUser = null;
              }
              final PlaceQuery _tmpPlace;
              if (! (cursor.isNull(_cursorIndexOfId_1) && cursor.isNull(_cursorIndexOfPlaceId) && cursor.isNull(_cursorIndexOfRank) && cursor.isNull(_cursorIndexOfName) && cursor.isNull(_cursorIndexOfVicinity) && cursor.isNull(_cursorIndexOfCity) && cursor.isNull(_cursorIndexOfCountry_1) && cursor.isNull(_cursorIndexOfLatitude) && cursor.isNull(_cursorIndexOfLongitude) && cursor.isNull(_cursorIndexOfTypes) && cursor.isNull(_cursorIndexOfPlaceTypes) && cursor.isNull(_cursorIndexOfImageUrl) && cursor.isNull(_cursorIndexOfFeatures) && cursor.isNull(_cursorIndexOfIsFriendsFavorite) && cursor.isNull(_cursorIndexOfIsRentetorPlace) && cursor.isNull(_cursorIndexOfFriendsIdsThatFavorited) && cursor.isNull(_cursorIndexOfTotalFavorites) && cursor.isNull(_cursorIndexOfFirst3CommunityFavoriteUserAvatars) && cursor.isNull(_cursorIndexOfIsComplete) && cursor.isNull(_cursorIndexOfB2bPlan) && cursor.isNull(_cursorIndexOfFormattedAddress) && cursor.isNull(_cursorIndexOfPhone) && cursor.isNull(_cursorIndexOfWebsite) && cursor.isNull(_cursorIndexOfCommentId) && cursor.isNull(_cursorIndexOfComment_1) && cursor.isNull(_cursorIndexOfPhotos) && cursor.isNull(_cursorIndexOfOpeningHours) && cursor.isNull(_cursorIndexOfEmail) && cursor.isNull(_cursorIndexOfBookNowUrl) && cursor.isNull(_cursorIndexOfDescriptionSummary) && cursor.isNull(_cursorIndexOfDescriptionFull) && cursor.isNull(_cursorIndexOfServices) && cursor.isNull(_cursorIndexOfMenuUrls) && cursor.isNull(_cursorIndexOfMenuExternal) && cursor.isNull(_cursorIndexOfGuestFeedback) && cursor.isNull(_cursorIndexOfFriendsExperiences) && cursor.isNull(_cursorIndexOfPaymentMethods) && cursor.isNull(_cursorIndexOfDescription_1) && cursor.isNull(_cursorIndexOfImg) && cursor.isNull(_cursorIndexOfId_2) && cursor.isNull(_cursorIndexOfPlaceId_1) && cursor.isNull(_cursorIndexOfCreatedDate) && cursor.isNull(_cursorIndexOfId_3) && cursor.isNull(_cursorIndexOfPlaceId_2) && cursor.isNull(_cursorIndexOfNote) && cursor.isNull(_cursorIndexOfCreatedDate_1))) {
                final long _tmpId_1;
                _tmpId_1 = cursor.getLong(_cursorIndexOfId_1);
                final String _tmpPlaceId;
                if (cursor.isNull(_cursorIndexOfPlaceId)) {
                  _tmpPlaceId = null;
                } else {
                  _tmpPlaceId = cursor.getString(_cursorIndexOfPlaceId);
                }
                final long _tmpRank;
                _tmpRank = cursor.getLong(_cursorIndexOfRank);
                final String _tmpName;
                if (cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = cursor.getString(_cursorIndexOfName);
                }
                final String _tmpVicinity;
                if (cursor.isNull(_cursorIndexOfVicinity)) {
                  _tmpVicinity = null;
                } else {
                  _tmpVicinity = cursor.getString(_cursorIndexOfVicinity);
                }
                final String _tmpCity;
                if (cursor.isNull(_cursorIndexOfCity)) {
                  _tmpCity = null;
                } else {
                  _tmpCity = cursor.getString(_cursorIndexOfCity);
                }
                final String _tmpCountry_1;
                if (cursor.isNull(_cursorIndexOfCountry_1)) {
                  _tmpCountry_1 = null;
                } else {
                  _tmpCountry_1 = cursor.getString(_cursorIndexOfCountry_1);
                }
                final double _tmpLatitude;
                _tmpLatitude = cursor.getDouble(_cursorIndexOfLatitude);
                final double _tmpLongitude;
                _tmpLongitude = cursor.getDouble(_cursorIndexOfLongitude);
                final List<PlacePrimaryTypeInfo> _tmpTypes;
                final String _tmp_8;
                if (cursor.isNull(_cursorIndexOfTypes)) {
                  _tmp_8 = null;
                } else {
                  _tmp_8 = cursor.getString(_cursorIndexOfTypes);
                }
                _tmpTypes = RoomTypeConverters.INSTANCE.fromJsonToListOfPlacePrimaryTypesEntities(_tmp_8);
                final List<String> _tmpPlaceTypes;
                final String _tmp_9;
                if (cursor.isNull(_cursorIndexOfPlaceTypes)) {
                  _tmp_9 = null;
                } else {
                  _tmp_9 = cursor.getString(_cursorIndexOfPlaceTypes);
                }
                _tmpPlaceTypes = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_9);
                final String _tmpImageUrl;
                if (cursor.isNull(_cursorIndexOfImageUrl)) {
                  _tmpImageUrl = null;
                } else {
                  _tmpImageUrl = cursor.getString(_cursorIndexOfImageUrl);
                }
                final Set<String> _tmpFeatures;
                final String _tmp_10;
                if (cursor.isNull(_cursorIndexOfFeatures)) {
                  _tmp_10 = null;
                } else {
                  _tmp_10 = cursor.getString(_cursorIndexOfFeatures);
                }
                _tmpFeatures = RoomTypeConverters.INSTANCE.fromJsonToSetOfStrings(_tmp_10);
                final boolean _tmpIsFriendsFavorite;
                final int _tmp_11;
                _tmp_11 = cursor.getInt(_cursorIndexOfIsFriendsFavorite);
                _tmpIsFriendsFavorite = _tmp_11 != 0;
                final boolean _tmpIsRentetorPlace;
                final int _tmp_12;
                _tmp_12 = cursor.getInt(_cursorIndexOfIsRentetorPlace);
                _tmpIsRentetorPlace = _tmp_12 != 0;
                final List<Long> _tmpFriendsIdsThatFavorited;
                final String _tmp_13;
                if (cursor.isNull(_cursorIndexOfFriendsIdsThatFavorited)) {
                  _tmp_13 = null;
                } else {
                  _tmp_13 = cursor.getString(_cursorIndexOfFriendsIdsThatFavorited);
                }
                _tmpFriendsIdsThatFavorited = RoomTypeConverters.INSTANCE.toJsonToListOfLongs(_tmp_13);
                final int _tmpTotalFavorites;
                _tmpTotalFavorites = cursor.getInt(_cursorIndexOfTotalFavorites);
                final List<UserAvatarInfo> _tmpFirst3CommunityFavoriteUserAvatars;
                final String _tmp_14;
                if (cursor.isNull(_cursorIndexOfFirst3CommunityFavoriteUserAvatars)) {
                  _tmp_14 = null;
                } else {
                  _tmp_14 = cursor.getString(_cursorIndexOfFirst3CommunityFavoriteUserAvatars);
                }
                _tmpFirst3CommunityFavoriteUserAvatars = RoomTypeConverters.INSTANCE.toJsonToListOfUserAvatarResults(_tmp_14);
                final boolean _tmpIsComplete;
                final int _tmp_15;
                _tmp_15 = cursor.getInt(_cursorIndexOfIsComplete);
                _tmpIsComplete = _tmp_15 != 0;
                final PlaceB2bPlanInfo _tmpB2bPlan;
                final String _tmp_16;
                if (cursor.isNull(_cursorIndexOfB2bPlan)) {
                  _tmp_16 = null;
                } else {
                  _tmp_16 = cursor.getString(_cursorIndexOfB2bPlan);
                }
                _tmpB2bPlan = RoomTypeConverters.INSTANCE.fromTagToPlaceB2bPlanInfo(_tmp_16);
                final String _tmpFormattedAddress;
                if (cursor.isNull(_cursorIndexOfFormattedAddress)) {
                  _tmpFormattedAddress = null;
                } else {
                  _tmpFormattedAddress = cursor.getString(_cursorIndexOfFormattedAddress);
                }
                final String _tmpPhone;
                if (cursor.isNull(_cursorIndexOfPhone)) {
                  _tmpPhone = null;
                } else {
                  _tmpPhone = cursor.getString(_cursorIndexOfPhone);
                }
                final String _tmpWebsite;
                if (cursor.isNull(_cursorIndexOfWebsite)) {
                  _tmpWebsite = null;
                } else {
                  _tmpWebsite = cursor.getString(_cursorIndexOfWebsite);
                }
                final Long _tmpCommentId;
                if (cursor.isNull(_cursorIndexOfCommentId)) {
                  _tmpCommentId = null;
                } else {
                  _tmpCommentId = cursor.getLong(_cursorIndexOfCommentId);
                }
                final String _tmpComment_1;
                if (cursor.isNull(_cursorIndexOfComment_1)) {
                  _tmpComment_1 = null;
                } else {
                  _tmpComment_1 = cursor.getString(_cursorIndexOfComment_1);
                }
                final List<String> _tmpPhotos;
                final String _tmp_17;
                if (cursor.isNull(_cursorIndexOfPhotos)) {
                  _tmp_17 = null;
                } else {
                  _tmp_17 = cursor.getString(_cursorIndexOfPhotos);
                }
                _tmpPhotos = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_17);
                final OpeningHoursInfo _tmpOpeningHours;
                final String _tmp_18;
                if (cursor.isNull(_cursorIndexOfOpeningHours)) {
                  _tmp_18 = null;
                } else {
                  _tmp_18 = cursor.getString(_cursorIndexOfOpeningHours);
                }
                _tmpOpeningHours = RoomTypeConverters.INSTANCE.fromJsonToOpeningHoursInfo(_tmp_18);
                final String _tmpEmail;
                if (cursor.isNull(_cursorIndexOfEmail)) {
                  _tmpEmail = null;
                } else {
                  _tmpEmail = cursor.getString(_cursorIndexOfEmail);
                }
                final String _tmpBookNowUrl;
                if (cursor.isNull(_cursorIndexOfBookNowUrl)) {
                  _tmpBookNowUrl = null;
                } else {
                  _tmpBookNowUrl = cursor.getString(_cursorIndexOfBookNowUrl);
                }
                final String _tmpDescriptionSummary;
                if (cursor.isNull(_cursorIndexOfDescriptionSummary)) {
                  _tmpDescriptionSummary = null;
                } else {
                  _tmpDescriptionSummary = cursor.getString(_cursorIndexOfDescriptionSummary);
                }
                final String _tmpDescriptionFull;
                if (cursor.isNull(_cursorIndexOfDescriptionFull)) {
                  _tmpDescriptionFull = null;
                } else {
                  _tmpDescriptionFull = cursor.getString(_cursorIndexOfDescriptionFull);
                }
                final PlaceServicesInfo _tmpServices;
                final String _tmp_19;
                if (cursor.isNull(_cursorIndexOfServices)) {
                  _tmp_19 = null;
                } else {
                  _tmp_19 = cursor.getString(_cursorIndexOfServices);
                }
                _tmpServices = RoomTypeConverters.INSTANCE.toJsonToPlaceServicesInfo(_tmp_19);
                final List<String> _tmpMenuUrls;
                final String _tmp_20;
                if (cursor.isNull(_cursorIndexOfMenuUrls)) {
                  _tmp_20 = null;
                } else {
                  _tmp_20 = cursor.getString(_cursorIndexOfMenuUrls);
                }
                _tmpMenuUrls = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_20);
                final String _tmpMenuExternal;
                if (cursor.isNull(_cursorIndexOfMenuExternal)) {
                  _tmpMenuExternal = null;
                } else {
                  _tmpMenuExternal = cursor.getString(_cursorIndexOfMenuExternal);
                }
                final List<String> _tmpGuestFeedback;
                final String _tmp_21;
                if (cursor.isNull(_cursorIndexOfGuestFeedback)) {
                  _tmp_21 = null;
                } else {
                  _tmp_21 = cursor.getString(_cursorIndexOfGuestFeedback);
                }
                _tmpGuestFeedback = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_21);
                final List<FriendExperienceInfo> _tmpFriendsExperiences;
                final String _tmp_22;
                if (cursor.isNull(_cursorIndexOfFriendsExperiences)) {
                  _tmp_22 = null;
                } else {
                  _tmp_22 = cursor.getString(_cursorIndexOfFriendsExperiences);
                }
                _tmpFriendsExperiences = RoomTypeConverters.INSTANCE.toJsonToListOfFriendExperiencesInfo(_tmp_22);
                final List<PaymentMethodInfo> _tmpPaymentMethods;
                final String _tmp_23;
                if (cursor.isNull(_cursorIndexOfPaymentMethods)) {
                  _tmp_23 = null;
                } else {
                  _tmp_23 = cursor.getString(_cursorIndexOfPaymentMethods);
                }
                _tmpPaymentMethods = RoomTypeConverters.INSTANCE.fromJsonToListOfPaymentMethodInfo(_tmp_23);
                final GuestMessageInfo _tmpGuestMessage;
                if (! (cursor.isNull(_cursorIndexOfDescription_1) && cursor.isNull(_cursorIndexOfImg))) {
                  final String _tmpDescription_1;
                  if (cursor.isNull(_cursorIndexOfDescription_1)) {
                    _tmpDescription_1 = null;
                  } else {
                    _tmpDescription_1 = cursor.getString(_cursorIndexOfDescription_1);
                  }
                  final String _tmpImg;
                  if (cursor.isNull(_cursorIndexOfImg)) {
                    _tmpImg = null;
                  } else {
                    _tmpImg = cursor.getString(_cursorIndexOfImg);
                  }
                  _tmpGuestMessage = new GuestMessageInfo(_tmpDescription_1,_tmpImg);
                }  else  {
                  _tmpGuestMessage = null;
                }
                final FavoritePlaceEntity _tmpFavoriteStatus;
                if (! (cursor.isNull(_cursorIndexOfId_2) && cursor.isNull(_cursorIndexOfPlaceId_1) && cursor.isNull(_cursorIndexOfCreatedDate))) {
                  final long _tmpId_2;
                  _tmpId_2 = cursor.getLong(_cursorIndexOfId_2);
                  final long _tmpPlaceId_1;
                  _tmpPlaceId_1 = cursor.getLong(_cursorIndexOfPlaceId_1);
                  final long _tmpCreatedDate;
                  _tmpCreatedDate = cursor.getLong(_cursorIndexOfCreatedDate);
                  _tmpFavoriteStatus = new FavoritePlaceEntity(_tmpId_2,_tmpPlaceId_1,_tmpCreatedDate);
                }  else  {
                  _tmpFavoriteStatus = null;
                }
                final ReminderPlaceEntity _tmpReminderStatus;
                if (! (cursor.isNull(_cursorIndexOfId_3) && cursor.isNull(_cursorIndexOfPlaceId_2) && cursor.isNull(_cursorIndexOfNote) && cursor.isNull(_cursorIndexOfCreatedDate_1))) {
                  final long _tmpId_3;
                  _tmpId_3 = cursor.getLong(_cursorIndexOfId_3);
                  final long _tmpPlaceId_2;
                  _tmpPlaceId_2 = cursor.getLong(_cursorIndexOfPlaceId_2);
                  final String _tmpNote;
                  if (cursor.isNull(_cursorIndexOfNote)) {
                    _tmpNote = null;
                  } else {
                    _tmpNote = cursor.getString(_cursorIndexOfNote);
                  }
                  final long _tmpCreatedDate_1;
                  _tmpCreatedDate_1 = cursor.getLong(_cursorIndexOfCreatedDate_1);
                  _tmpReminderStatus = new ReminderPlaceEntity(_tmpId_3,_tmpPlaceId_2,_tmpNote,_tmpCreatedDate_1);
                }  else  {
                  _tmpReminderStatus = null;
                }
                _tmpPlace = new PlaceQuery(_tmpId_1,_tmpPlaceId,_tmpRank,_tmpName,_tmpVicinity,_tmpCity,_tmpCountry_1,_tmpLatitude,_tmpLongitude,_tmpTypes,_tmpPlaceTypes,_tmpImageUrl,_tmpFeatures,_tmpFavoriteStatus,_tmpReminderStatus,_tmpIsFriendsFavorite,_tmpIsRentetorPlace,_tmpFriendsIdsThatFavorited,_tmpTotalFavorites,_tmpFirst3CommunityFavoriteUserAvatars,_tmpIsComplete,_tmpB2bPlan,_tmpGuestMessage,_tmpFormattedAddress,_tmpPhone,_tmpWebsite,_tmpCommentId,_tmpComment_1,_tmpPhotos,_tmpOpeningHours,_tmpEmail,_tmpBookNowUrl,_tmpDescriptionSummary,_tmpDescriptionFull,_tmpServices,_tmpMenuUrls,_tmpMenuExternal,_tmpGuestFeedback,_tmpFriendsExperiences,_tmpPaymentMethods);
              }  else  {
                _tmpPlace = null;
              }
              TimelinePostCommentQuery _tmpLastComment = null;
              final String _tmpKey_1 = cursor.getString(_cursorIndexOfEventId);
              _tmpLastComment = _collectionLastComment.get(_tmpKey_1);
              _item = new TimelineEventQuery(_tmpEventId,_tmpUser,_tmpPlace,_tmpComment,_tmpMentions,_tmpTimestamp,_tmpPicturesUrl,_tmpPictureDescription,_tmpSubEventsCount,_tmpLikesCount,_tmpLastComment,_tmpIsLiked,_tmpIsOurOwnEvent);
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public void deleteAllByUserIdExcludingEventIds(final long userId, final List<String> eventIds) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM TimelineEventEntity WHERE timelineevent_userId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND timelineevent_eventId NOT IN (");
    final int _inputSize = eventIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 2;
    for (String _item : eventIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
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
  public Object deleteAllByUserIdExcludingEventIdsSus(final long userId,
      final List<String> eventIds, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM TimelineEventEntity WHERE timelineevent_userId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND timelineevent_eventId NOT IN (");
        final int _inputSize = eventIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 2;
        for (String _item : eventIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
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

  private void __fetchRelationshipUserEntityAscomRentetorRentetorDatabaseModelUserEntity(
      final LongSparseArray<UserEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<UserEntity> _tmpInnerMap = new LongSparseArray<UserEntity>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipUserEntityAscomRentetorRentetorDatabaseModelUserEntity(_tmpInnerMap);
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<UserEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipUserEntityAscomRentetorRentetorDatabaseModelUserEntity(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `user_id`,`user_isOurOwnUser`,`user_username`,`user_identifier`,`user_isVerified`,`user_type`,`user_country`,`user_bio`,`user_avatarUrl`,`user_backgroundUrl`,`user_favoritesCounter`,`user_friendsCounter`,`user_mutualCounter`,`user_followersCounter`,`user_followingCounter`,`user_username_ASCII`,`user_partnerData_summaryTitle`,`user_partnerData_summary`,`user_partnerData_descriptionTitle`,`user_partnerData_description`,`user_partnerData_bodyImage1`,`user_partnerData_bodyImage2`,`user_partnerData_bodyImage3`,`user_partnerData_websiteUrl`,`user_partnerData_displayUrl`,`user_partnerData_type`,`user_partnerData_typeValue` FROM `UserEntity` WHERE `user_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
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
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final UserEntity _item_1;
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
          _item_1 = new UserEntity(_tmpId,_tmpIsOurOwnUser,_tmpUsername,_tmpIdentifier,_tmpIsVerified,_tmpType,_tmpCountry,_tmpBio,_tmpAvatarUrl,_tmpBackgroundUrl,_tmpPartnerData,_tmpFavoritesCounter,_tmpFriendsCounter,_tmpMutualCounter,_tmpFollowersCounter,_tmpFollowingCounter,_tmpUsername_ASCII);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  private void __fetchRelationshipTimelinePostCommentEntityAscomRentetorRentetorDatabaseModelTimelinePostCommentQuery(
      final ArrayMap<String, TimelinePostCommentQuery> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, TimelinePostCommentQuery> _tmpInnerMap = new ArrayMap<String, TimelinePostCommentQuery>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipTimelinePostCommentEntityAscomRentetorRentetorDatabaseModelTimelinePostCommentQuery(_tmpInnerMap);
          _map.putAll((Map<String, TimelinePostCommentQuery>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, TimelinePostCommentQuery>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipTimelinePostCommentEntityAscomRentetorRentetorDatabaseModelTimelinePostCommentQuery(_tmpInnerMap);
        _map.putAll((Map<String, TimelinePostCommentQuery>) _tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `timelinepostcomment_id`,`timelinepostcomment_eventId`,`timelinepostcomment_placeId`,`timelinepostcomment_userId`,`timelinepostcomment_eventText`,`timelinepostcomment_mentions`,`timelinepostcomment_pictureUrl`,`timelinepostcomment_edited`,`timelinepostcomment_replyCount`,`timelinepostcomment_timestamp`,`timelinepostcomment_last_reply_event_id`,`timelinepostcomment_last_reply_subevent_id`,`timelinepostcomment_last_reply_reply_id`,`timelinepostcomment_last_reply_place_id`,`timelinepostcomment_last_reply_event_text`,`timelinepostcomment_last_reply_mentions`,`timelinepostcomment_last_reply_picture_url`,`timelinepostcomment_last_reply_edited`,`timelinepostcomment_last_reply_timestamp`,`timelinepostcomment_last_reply_user_id`,`timelinepostcomment_last_reply_user_isOurOwnUser`,`timelinepostcomment_last_reply_user_username`,`timelinepostcomment_last_reply_user_identifier`,`timelinepostcomment_last_reply_user_isVerified`,`timelinepostcomment_last_reply_user_type`,`timelinepostcomment_last_reply_user_country`,`timelinepostcomment_last_reply_user_bio`,`timelinepostcomment_last_reply_user_avatarUrl`,`timelinepostcomment_last_reply_user_backgroundUrl`,`timelinepostcomment_last_reply_user_favoritesCounter`,`timelinepostcomment_last_reply_user_friendsCounter`,`timelinepostcomment_last_reply_user_mutualCounter`,`timelinepostcomment_last_reply_user_followersCounter`,`timelinepostcomment_last_reply_user_followingCounter`,`timelinepostcomment_last_reply_user_username_ASCII`,`timelinepostcomment_last_reply_user_partnerData_summaryTitle`,`timelinepostcomment_last_reply_user_partnerData_summary`,`timelinepostcomment_last_reply_user_partnerData_descriptionTitle`,`timelinepostcomment_last_reply_user_partnerData_description`,`timelinepostcomment_last_reply_user_partnerData_bodyImage1`,`timelinepostcomment_last_reply_user_partnerData_bodyImage2`,`timelinepostcomment_last_reply_user_partnerData_bodyImage3`,`timelinepostcomment_last_reply_user_partnerData_websiteUrl`,`timelinepostcomment_last_reply_user_partnerData_displayUrl`,`timelinepostcomment_last_reply_user_partnerData_type`,`timelinepostcomment_last_reply_user_partnerData_typeValue` FROM `TimelinePostCommentEntity` WHERE `timelinepostcomment_eventId` IN (");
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
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "timelinepostcomment_eventId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "timelinepostcomment_id");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "timelinepostcomment_eventId");
      final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "timelinepostcomment_placeId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "timelinepostcomment_userId");
      final int _cursorIndexOfEventText = CursorUtil.getColumnIndexOrThrow(_cursor, "timelinepostcomment_eventText");
      final int _cursorIndexOfMentions = CursorUtil.getColumnIndexOrThrow(_cursor, "timelinepostcomment_mentions");
      final int _cursorIndexOfPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "timelinepostcomment_pictureUrl");
      final int _cursorIndexOfEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "timelinepostcomment_edited");
      final int _cursorIndexOfReplyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "timelinepostcomment_replyCount");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timelinepostcomment_timestamp");
      final int _cursorIndexOfEventId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "timelinepostcomment_last_reply_event_id");
      final int _cursorIndexOfSubeventId = CursorUtil.getColumnIndexOrThrow(_cursor, "timelinepostcomment_last_reply_subevent_id");
      final int _cursorIndexOfReplyId = CursorUtil.getColumnIndexOrThrow(_cursor, "timelinepostcomment_last_reply_reply_id");
      final int _cursorIndexOfPlaceId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "timelinepostcomment_last_reply_place_id");
      final int _cursorIndexOfEventText_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "timelinepostcomment_last_reply_event_text");
      final int _cursorIndexOfMentions_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "timelinepostcomment_last_reply_mentions");
      final int _cursorIndexOfPictureUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "timelinepostcomment_last_reply_picture_url");
      final int _cursorIndexOfEdited_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "timelinepostcomment_last_reply_edited");
      final int _cursorIndexOfTimestamp_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "timelinepostcomment_last_reply_timestamp");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "timelinepostcomment_last_reply_user_id");
      final int _cursorIndexOfIsOurOwnUser = CursorUtil.getColumnIndexOrThrow(_cursor, "timelinepostcomment_last_reply_user_isOurOwnUser");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "timelinepostcomment_last_reply_user_username");
      final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "timelinepostcomment_last_reply_user_identifier");
      final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "timelinepostcomment_last_reply_user_isVerified");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "timelinepostcomment_last_reply_user_type");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "timelinepostcomment_last_reply_user_country");
      final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "timelinepostcomment_last_reply_user_bio");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "timelinepostcomment_last_reply_user_avatarUrl");
      final int _cursorIndexOfBackgroundUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "timelinepostcomment_last_reply_user_backgroundUrl");
      final int _cursorIndexOfFavoritesCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "timelinepostcomment_last_reply_user_favoritesCounter");
      final int _cursorIndexOfFriendsCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "timelinepostcomment_last_reply_user_friendsCounter");
      final int _cursorIndexOfMutualCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "timelinepostcomment_last_reply_user_mutualCounter");
      final int _cursorIndexOfFollowersCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "timelinepostcomment_last_reply_user_followersCounter");
      final int _cursorIndexOfFollowingCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "timelinepostcomment_last_reply_user_followingCounter");
      final int _cursorIndexOfUsernameASCII = CursorUtil.getColumnIndexOrThrow(_cursor, "timelinepostcomment_last_reply_user_username_ASCII");
      final int _cursorIndexOfSummaryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "timelinepostcomment_last_reply_user_partnerData_summaryTitle");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "timelinepostcomment_last_reply_user_partnerData_summary");
      final int _cursorIndexOfDescriptionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "timelinepostcomment_last_reply_user_partnerData_descriptionTitle");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "timelinepostcomment_last_reply_user_partnerData_description");
      final int _cursorIndexOfBodyImage1 = CursorUtil.getColumnIndexOrThrow(_cursor, "timelinepostcomment_last_reply_user_partnerData_bodyImage1");
      final int _cursorIndexOfBodyImage2 = CursorUtil.getColumnIndexOrThrow(_cursor, "timelinepostcomment_last_reply_user_partnerData_bodyImage2");
      final int _cursorIndexOfBodyImage3 = CursorUtil.getColumnIndexOrThrow(_cursor, "timelinepostcomment_last_reply_user_partnerData_bodyImage3");
      final int _cursorIndexOfWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "timelinepostcomment_last_reply_user_partnerData_websiteUrl");
      final int _cursorIndexOfDisplayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "timelinepostcomment_last_reply_user_partnerData_displayUrl");
      final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "timelinepostcomment_last_reply_user_partnerData_type");
      final int _cursorIndexOfTypeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "timelinepostcomment_last_reply_user_partnerData_typeValue");
      final LongSparseArray<UserEntity> _collectionUser = new LongSparseArray<UserEntity>();
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
        _collectionUser.put(_tmpKey, null);
      }
      _cursor.moveToPosition(-1);
      __fetchRelationshipUserEntityAscomRentetorRentetorDatabaseModelUserEntity(_collectionUser);
      while(_cursor.moveToNext()) {
        final String _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey_1)) {
          final TimelinePostCommentQuery _item_1;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpEventId;
          if (_cursor.isNull(_cursorIndexOfEventId)) {
            _tmpEventId = null;
          } else {
            _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
          }
          final long _tmpPlaceId;
          _tmpPlaceId = _cursor.getLong(_cursorIndexOfPlaceId);
          final long _tmpUserId;
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
          final String _tmpEventText;
          if (_cursor.isNull(_cursorIndexOfEventText)) {
            _tmpEventText = null;
          } else {
            _tmpEventText = _cursor.getString(_cursorIndexOfEventText);
          }
          final List<UserMentionInfo> _tmpMentions;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfMentions)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfMentions);
          }
          _tmpMentions = RoomTypeConverters.INSTANCE.toJsonToListOfUserMentionInfos(_tmp);
          final String _tmpPictureUrl;
          if (_cursor.isNull(_cursorIndexOfPictureUrl)) {
            _tmpPictureUrl = null;
          } else {
            _tmpPictureUrl = _cursor.getString(_cursorIndexOfPictureUrl);
          }
          final boolean _tmpEdited;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfEdited);
          _tmpEdited = _tmp_1 != 0;
          final int _tmpReplyCount;
          _tmpReplyCount = _cursor.getInt(_cursorIndexOfReplyCount);
          final long _tmpTimestamp;
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
          final TimelineCommentReplyInfo _tmpLastReply;
          if (! (_cursor.isNull(_cursorIndexOfEventId_1) && _cursor.isNull(_cursorIndexOfSubeventId) && _cursor.isNull(_cursorIndexOfReplyId) && _cursor.isNull(_cursorIndexOfPlaceId_1) && _cursor.isNull(_cursorIndexOfEventText_1) && _cursor.isNull(_cursorIndexOfMentions_1) && _cursor.isNull(_cursorIndexOfPictureUrl_1) && _cursor.isNull(_cursorIndexOfEdited_1) && _cursor.isNull(_cursorIndexOfTimestamp_1) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfIsOurOwnUser) && _cursor.isNull(_cursorIndexOfUsername) && _cursor.isNull(_cursorIndexOfIdentifier) && _cursor.isNull(_cursorIndexOfIsVerified) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfBio) && _cursor.isNull(_cursorIndexOfAvatarUrl) && _cursor.isNull(_cursorIndexOfBackgroundUrl) && _cursor.isNull(_cursorIndexOfFavoritesCounter) && _cursor.isNull(_cursorIndexOfFriendsCounter) && _cursor.isNull(_cursorIndexOfMutualCounter) && _cursor.isNull(_cursorIndexOfFollowersCounter) && _cursor.isNull(_cursorIndexOfFollowingCounter) && _cursor.isNull(_cursorIndexOfUsernameASCII) && _cursor.isNull(_cursorIndexOfSummaryTitle) && _cursor.isNull(_cursorIndexOfSummary) && _cursor.isNull(_cursorIndexOfDescriptionTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBodyImage1) && _cursor.isNull(_cursorIndexOfBodyImage2) && _cursor.isNull(_cursorIndexOfBodyImage3) && _cursor.isNull(_cursorIndexOfWebsiteUrl) && _cursor.isNull(_cursorIndexOfDisplayUrl) && _cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfTypeValue))) {
            final String _tmpEvent_id;
            if (_cursor.isNull(_cursorIndexOfEventId_1)) {
              _tmpEvent_id = null;
            } else {
              _tmpEvent_id = _cursor.getString(_cursorIndexOfEventId_1);
            }
            final String _tmpSubevent_id;
            if (_cursor.isNull(_cursorIndexOfSubeventId)) {
              _tmpSubevent_id = null;
            } else {
              _tmpSubevent_id = _cursor.getString(_cursorIndexOfSubeventId);
            }
            final String _tmpReply_id;
            if (_cursor.isNull(_cursorIndexOfReplyId)) {
              _tmpReply_id = null;
            } else {
              _tmpReply_id = _cursor.getString(_cursorIndexOfReplyId);
            }
            final long _tmpPlace_id;
            _tmpPlace_id = _cursor.getLong(_cursorIndexOfPlaceId_1);
            final String _tmpEvent_text;
            if (_cursor.isNull(_cursorIndexOfEventText_1)) {
              _tmpEvent_text = null;
            } else {
              _tmpEvent_text = _cursor.getString(_cursorIndexOfEventText_1);
            }
            final List<UserMentionInfo> _tmpMentions_1;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfMentions_1)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfMentions_1);
            }
            _tmpMentions_1 = RoomTypeConverters.INSTANCE.toJsonToListOfUserMentionInfos(_tmp_2);
            final String _tmpPicture_url;
            if (_cursor.isNull(_cursorIndexOfPictureUrl_1)) {
              _tmpPicture_url = null;
            } else {
              _tmpPicture_url = _cursor.getString(_cursorIndexOfPictureUrl_1);
            }
            final boolean _tmpEdited_1;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfEdited_1);
            _tmpEdited_1 = _tmp_3 != 0;
            final long _tmpTimestamp_1;
            _tmpTimestamp_1 = _cursor.getLong(_cursorIndexOfTimestamp_1);
            final UserEntity _tmpUser;
            if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfIsOurOwnUser) && _cursor.isNull(_cursorIndexOfUsername) && _cursor.isNull(_cursorIndexOfIdentifier) && _cursor.isNull(_cursorIndexOfIsVerified) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfBio) && _cursor.isNull(_cursorIndexOfAvatarUrl) && _cursor.isNull(_cursorIndexOfBackgroundUrl) && _cursor.isNull(_cursorIndexOfFavoritesCounter) && _cursor.isNull(_cursorIndexOfFriendsCounter) && _cursor.isNull(_cursorIndexOfMutualCounter) && _cursor.isNull(_cursorIndexOfFollowersCounter) && _cursor.isNull(_cursorIndexOfFollowingCounter) && _cursor.isNull(_cursorIndexOfUsernameASCII) && _cursor.isNull(_cursorIndexOfSummaryTitle) && _cursor.isNull(_cursorIndexOfSummary) && _cursor.isNull(_cursorIndexOfDescriptionTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBodyImage1) && _cursor.isNull(_cursorIndexOfBodyImage2) && _cursor.isNull(_cursorIndexOfBodyImage3) && _cursor.isNull(_cursorIndexOfWebsiteUrl) && _cursor.isNull(_cursorIndexOfDisplayUrl) && _cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfTypeValue))) {
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
              final boolean _tmpIsOurOwnUser;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsOurOwnUser);
              _tmpIsOurOwnUser = _tmp_4 != 0;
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
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsVerified);
              _tmpIsVerified = _tmp_5 != 0;
              final UserTypeInfo _tmpType;
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfType);
              }
              _tmpType = RoomTypeConverters.INSTANCE.fromTagToUserTypeEntity(_tmp_6);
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
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfTypeValue)) {
                  _tmp_7 = null;
                } else {
                  _tmp_7 = _cursor.getString(_cursorIndexOfTypeValue);
                }
                _tmpTypeValue = RoomTypeConverters.INSTANCE.fromTagToPartnerTypeInfo(_tmp_7);
                _tmpPartnerData = new PartnerDataInfo(_tmpSummaryTitle,_tmpSummary,_tmpDescriptionTitle,_tmpDescription,_tmpBodyImage1,_tmpBodyImage2,_tmpBodyImage3,_tmpWebsiteUrl,_tmpDisplayUrl,_tmpType_1,_tmpTypeValue);
              }  else  {
                _tmpPartnerData = null;
              }
              _tmpUser = new UserEntity(_tmpId_1,_tmpIsOurOwnUser,_tmpUsername,_tmpIdentifier,_tmpIsVerified,_tmpType,_tmpCountry,_tmpBio,_tmpAvatarUrl,_tmpBackgroundUrl,_tmpPartnerData,_tmpFavoritesCounter,_tmpFriendsCounter,_tmpMutualCounter,_tmpFollowersCounter,_tmpFollowingCounter,_tmpUsername_ASCII);
            }  else  {
              _tmpUser = null;
            }
            _tmpLastReply = new TimelineCommentReplyInfo(_tmpEvent_id,_tmpSubevent_id,_tmpReply_id,_tmpPlace_id,_tmpUser,_tmpEvent_text,_tmpMentions_1,_tmpPicture_url,_tmpEdited_1,_tmpTimestamp_1);
          }  else  {
            _tmpLastReply = null;
          }
          UserEntity _tmpUser_1 = null;
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfUserId);
          _tmpUser_1 = _collectionUser.get(_tmpKey_2);
          _item_1 = new TimelinePostCommentQuery(_tmpId,_tmpEventId,_tmpPlaceId,_tmpUserId,_tmpUser_1,_tmpEventText,_tmpMentions,_tmpPictureUrl,_tmpEdited,_tmpReplyCount,_tmpLastReply,_tmpTimestamp);
          _map.put(_tmpKey_1, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
