/*
 * Keeps a log of map searches in SQLite through Room, as the concrete form of the abstract
 * MapSearchHistoryDao. The constructor builds three statement adapters for insert-or-ignore,
 * delete and update of MapSearchHistoryEntity rows, and each locates rows by the
 * mapsearchhistory_id column. Every write runs inside a transaction that commits only if
 * setTransactionSuccessful runs before endTransaction. Each write has a blocking form and a
 * coroutine form; the blocking form refuses to run inside a suspending transaction. Upsert and
 * replace-all logic lives in the superclass and is only wrapped in a transaction here. Reads
 * either stream the history joined with places, favourites and reminders as LiveData, or return
 * plain history rows once.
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
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rentetor.rentetor.database.mapper.RoomTypeConverters;
import com.rentetor.rentetor.database.model.FavoritePlaceEntity;
import com.rentetor.rentetor.database.model.FriendExperienceInfo;
import com.rentetor.rentetor.database.model.GuestMessageInfo;
import com.rentetor.rentetor.database.model.MapSearchHistoryEntity;
import com.rentetor.rentetor.database.model.MapSearchHistoryQuery;
import com.rentetor.rentetor.database.model.OpeningHoursInfo;
import com.rentetor.rentetor.database.model.PaymentMethodInfo;
import com.rentetor.rentetor.database.model.PlaceB2bPlanInfo;
import com.rentetor.rentetor.database.model.PlacePrimaryTypeInfo;
import com.rentetor.rentetor.database.model.PlaceQuery;
import com.rentetor.rentetor.database.model.PlaceServicesInfo;
import com.rentetor.rentetor.database.model.ReminderPlaceEntity;
import com.rentetor.rentetor.database.model.UserAvatarInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * All reads and writes go through the one RoomDatabase passed to the constructor. The adapters are
 * created once per DAO instance and reused on every call rather than rebuilt.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MapSearchHistoryDao_Impl extends MapSearchHistoryDao {
  // Database handle shared by every method. Transactions begun here nest inside any transaction
  // already open on the same connection, so if an outer caller fails to mark its transaction
  // successful, these writes are discarded with it.
  private final RoomDatabase __db;

  // OR IGNORE means a row that conflicts with a stored row is skipped without an error. The
  // existing row, including its timestamp, stays as it was.
  private final EntityInsertionAdapter<MapSearchHistoryEntity> __insertionAdapterOfMapSearchHistoryEntity;

  // Matches rows by mapsearchhistory_id alone; the other fields of the entity passed in play no
  // part in finding the row.
  private final EntityDeletionOrUpdateAdapter<MapSearchHistoryEntity> __deletionAdapterOfMapSearchHistoryEntity;

  // Overwrites every column of the row whose mapsearchhistory_id equals the entity's id. Under OR
  // ABORT a constraint violation throws, and the enclosing transaction is then never marked
  // successful, so it rolls back.
  private final EntityDeletionOrUpdateAdapter<MapSearchHistoryEntity> __updateAdapterOfMapSearchHistoryEntity;

  // Builds the three adapters up front. Each adapter pairs its SQL from createQuery with a bind
  // method that fills that SQL's placeholders from one entity.
  public MapSearchHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMapSearchHistoryEntity = new EntityInsertionAdapter<MapSearchHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes bind positions 1 to 9 in bind below. Adding or reordering a
        // column means changing both places together.
        return "INSERT OR IGNORE INTO `MapSearchHistoryEntity` (`mapsearchhistory_id`,`mapsearchhistory_type`,`mapsearchhistory_timestamp`,`mapsearchhistory_place_id`,`mapsearchhistory_name`,`mapsearchhistory_vicinity`,`mapsearchhistory_lat`,`mapsearchhistory_lng`,`mapsearchhistory_types`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MapSearchHistoryEntity value) {
        // Nullable fields are bound as SQL NULL explicitly rather than skipped, so all nine
        // placeholders receive a value for every entity.
        if (value.getGoogleId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGoogleId());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        // The timestamp is a primitive long, so it needs no null check. Both read queries sort on
        // it, newest first.
        stmt.bindLong(3, value.getTimestamp());
        if (value.getPlace_id() == null) {
          stmt.bindNull(4);
        } else {
          // getAll joins on this value against PlaceEntity.place_id. A null here leaves the entry
          // with no joined place when it is read back.
          stmt.bindLong(4, value.getPlace_id());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAddress());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(7);
        } else {
          // Latitude and longitude are boxed Doubles, so missing coordinates are stored as NULL
          // rather than 0.0. Both readers restore them as null.
          stmt.bindDouble(7, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getLongitude());
        }
        // The list of type strings is stored as one JSON text column through the shared converter.
        // If the converter returns null, the column is written as NULL; readers turn the text back
        // with toJsonToListOfStrings.
        final String _tmp = RoomTypeConverters.INSTANCE.fromListOfStringsToJson(value.getTypes());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
      }
    };
    this.__deletionAdapterOfMapSearchHistoryEntity = new EntityDeletionOrUpdateAdapter<MapSearchHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound. A null id binds NULL, and in SQL `= NULL` is never true, so such
        // an entity deletes nothing and raises no error.
        return "DELETE FROM `MapSearchHistoryEntity` WHERE `mapsearchhistory_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MapSearchHistoryEntity value) {
        if (value.getGoogleId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGoogleId());
        }
      }
    };
    this.__updateAdapterOfMapSearchHistoryEntity = new EntityDeletionOrUpdateAdapter<MapSearchHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice, once in SET and once in WHERE, and both values come from the same
        // getter. So this statement can never change a stored id: an entity with an id that is not
        // stored matches no row, and nothing changes.
        return "UPDATE OR ABORT `MapSearchHistoryEntity` SET `mapsearchhistory_id` = ?,`mapsearchhistory_type` = ?,`mapsearchhistory_timestamp` = ?,`mapsearchhistory_place_id` = ?,`mapsearchhistory_name` = ?,`mapsearchhistory_vicinity` = ?,`mapsearchhistory_lat` = ?,`mapsearchhistory_lng` = ?,`mapsearchhistory_types` = ? WHERE `mapsearchhistory_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MapSearchHistoryEntity value) {
        if (value.getGoogleId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGoogleId());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        stmt.bindLong(3, value.getTimestamp());
        if (value.getPlace_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getPlace_id());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAddress());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getLongitude());
        }
        final String _tmp = RoomTypeConverters.INSTANCE.fromListOfStringsToJson(value.getTypes());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        // Position 10 fills the WHERE clause. It carries the same id as position 1, so the row is
        // located by the key the entity already has.
        if (value.getGoogleId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getGoogleId());
        }
      }
    };
  }

  @Override
  public long insertOrIgnore(final MapSearchHistoryEntity mapSearchHistory) {
    // Fails fast when called from inside a suspending Room transaction, where a blocking call
    // could wait on the connection that transaction holds.
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // The transaction is marked successful only after the insert returns. If the insert throws,
      // setTransactionSuccessful is skipped and endTransaction in finally rolls the insert back.
      final long _result = __insertionAdapterOfMapSearchHistoryEntity.insertAndReturnId(mapSearchHistory);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public Object insertOrIgnoreSus(final MapSearchHistoryEntity mapSearchHistory,
      Continuation<? super Long> $completion) {
    // Passing true has Room run the callable on its transaction executor rather than on the
    // caller's thread. The boxed result reaches the coroutine through $completion once the
    // callable returns.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Boxed Long because the coroutine result type is Long; the -1 for an ignored row passes
          // through unchanged.
          final Long _result = __insertionAdapterOfMapSearchHistoryEntity.insertAndReturnId(mapSearchHistory);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public List<Long> insertOrIgnore(final List<MapSearchHistoryEntity> mapSearchHistory) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfMapSearchHistoryEntity.insertAndReturnIdsList(mapSearchHistory);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public Object insertOrIgnoreSus(final List<MapSearchHistoryEntity> mapSearchHistory,
      Continuation<? super List<Long>> $completion) {
    // Coroutine form of the batch insert, with the same per-element results and the same
    // all-or-nothing transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfMapSearchHistoryEntity.insertAndReturnIdsList(mapSearchHistory);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void delete(final List<MapSearchHistoryEntity> mapSearchHistory) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      __deletionAdapterOfMapSearchHistoryEntity.handleMultiple(mapSearchHistory);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public Object deleteSus(final List<MapSearchHistoryEntity> mapSearchHistory,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each entity still deletes by id alone, exactly as in the blocking batch form.
          __deletionAdapterOfMapSearchHistoryEntity.handleMultiple(mapSearchHistory);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void delete(final MapSearchHistoryEntity mapSearchHistory) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      __deletionAdapterOfMapSearchHistoryEntity.handle(mapSearchHistory);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public Object deleteSus(final MapSearchHistoryEntity mapSearchHistory,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfMapSearchHistoryEntity.handle(mapSearchHistory);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void update(final MapSearchHistoryEntity mapSearchHistory) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      __updateAdapterOfMapSearchHistoryEntity.handle(mapSearchHistory);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public Object updateSus(final MapSearchHistoryEntity mapSearchHistory,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfMapSearchHistoryEntity.handle(mapSearchHistory);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void update(final List<MapSearchHistoryEntity> mapSearchHistory) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      __updateAdapterOfMapSearchHistoryEntity.handleMultiple(mapSearchHistory);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public Object updateSus(final List<MapSearchHistoryEntity> mapSearchHistory,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfMapSearchHistoryEntity.handleMultiple(mapSearchHistory);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void upsert(final MapSearchHistoryEntity mapSearchHistory) {
    this.__db.beginTransaction();
    try {
      super.upsert(mapSearchHistory);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public Object upsertSus(final MapSearchHistoryEntity mapSearchHistory,
      Continuation<? super Unit> $completion) {
    // withTransaction opens a suspending transaction and runs the superclass upsertSus inside it,
    // so suspend DAO calls made within that block share the transaction. The
    // MapSearchHistoryDao_Impl.super qualifier is required: a bare upsertSus in the lambda would
    // resolve to this override and call itself forever.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> MapSearchHistoryDao_Impl.super.upsertSus(mapSearchHistory, __cont), $completion);
  }

  @Override
  public void upsert(final List<MapSearchHistoryEntity> mapSearchHistory) {
    this.__db.beginTransaction();
    try {
      super.upsert(mapSearchHistory);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public Object upsertSus(final List<MapSearchHistoryEntity> mapSearchHistory,
      Continuation<? super Unit> $completion) {
    // Batch coroutine form of upsert, with the same super qualifier to avoid recursion into this
    // override.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> MapSearchHistoryDao_Impl.super.upsertSus(mapSearchHistory, __cont), $completion);
  }

  @Override
  protected void replaceAllRawQuery(final String deleteTableName, final String idColumnsName,
      final List<?> idsToDelete, final List<MapSearchHistoryEntity> objectList) {
    this.__db.beginTransaction();
    try {
      super.replaceAllRawQuery(deleteTableName, idColumnsName, idsToDelete, objectList);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  protected Object replaceAllRawQuerySus(final String deleteTableName, final String idColumnsName,
      final List<?> idsToDelete, final List<MapSearchHistoryEntity> objectList,
      Continuation<? super Unit> $completion) {
    // Suspending counterpart: it runs the superclass logic inside a Room suspending transaction.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> MapSearchHistoryDao_Impl.super.replaceAllRawQuerySus(deleteTableName, idColumnsName, idsToDelete, objectList, __cont), $completion);
  }

  @Override
  public LiveData<List<MapSearchHistoryQuery>> getAll() {
    // The LEFT JOINs keep every history row even when no place matches. Favourites and reminders
    // join on PlaceEntity.place_id, so they can appear only when a place matched. If a place has
    // several favourite or reminder rows, the join yields one row per combination, and the same
    // history entry is listed more than once.
    final String _sql = "\n"
            + "        SELECT * FROM MapSearchHistoryEntity\n"
            + "        LEFT JOIN PlaceEntity on PlaceEntity.place_id = MapSearchHistoryEntity.mapsearchhistory_place_id\n"
            + "        LEFT JOIN favoriteplaceentity on PlaceEntity.place_id = favorite_placeId\n"
            + "        LEFT JOIN reminderplaceentity on PlaceEntity.place_id = reminder_placeId\n"
            + "        ORDER BY MapSearchHistoryEntity.mapsearchhistory_timestamp DESC\n"
            + "        ";
    // This takes no bind arguments. The statement lives as long as the LiveData and is released in
    // finalize below rather than after one run, because the callable reruns it on each
    // invalidation.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData recomputes whenever any of these four tables changes, so a new favourite or
    // reminder also refreshes history observers. The false flag means the query does not run
    // inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"MapSearchHistoryEntity",
      "PlaceEntity",
      "favoriteplaceentity",
      "reminderplaceentity"}, false, new Callable<List<MapSearchHistoryQuery>>() {
      @Override
      public List<MapSearchHistoryQuery> call() throws Exception {
        // A new cursor is opened on each run and closed in finally. Column indexes are looked up
        // by name on every run, so a missing column throws here instead of reading the wrong data.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Reading columns by name after SELECT * across four tables relies on each table's
          // prefix keeping the column names distinct.
          final int _cursorIndexOfGoogleId = CursorUtil.getColumnIndexOrThrow(_cursor, "mapsearchhistory_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "mapsearchhistory_type");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "mapsearchhistory_timestamp");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "mapsearchhistory_name");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mapsearchhistory_vicinity");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "mapsearchhistory_lat");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "mapsearchhistory_lng");
          final int _cursorIndexOfTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "mapsearchhistory_types");
          // The indexes from here on belong to the joined PlaceEntity. This query never reads the
          // history row's own mapsearchhistory_place_id; its place arrives as the nested
          // PlaceQuery instead.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
          final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_placeId");
          final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "place_rank");
          final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "place_name");
          final int _cursorIndexOfAddress_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "place_vicinity");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "place_city");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "place_country");
          final int _cursorIndexOfLatitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "place_latitude");
          final int _cursorIndexOfLongitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "place_longitude");
          final int _cursorIndexOfTypes_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "place_types");
          final int _cursorIndexOfTypes_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "place_placeTypes");
          final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "place_imageUrl");
          final int _cursorIndexOfUserTags = CursorUtil.getColumnIndexOrThrow(_cursor, "place_features");
          final int _cursorIndexOfIsFriendsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "place_isFriendsFavorite");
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
          final int _cursorIndexOfGuestFeedback = CursorUtil.getColumnIndexOrThrow(_cursor, "place_guestFeedback");
          final int _cursorIndexOfFriendsExperiences = CursorUtil.getColumnIndexOrThrow(_cursor, "place_friendsExperiences");
          final int _cursorIndexOfPaymentMethods = CursorUtil.getColumnIndexOrThrow(_cursor, "place_paymentMethods");
          // The guest message is stored as two flat columns and rebuilt as one object further
          // down.
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "place_guestMessage_description");
          final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "place_guestMessage_img");
          // The favourite and reminder columns come last; they are read only when a place row is
          // present.
          final int _cursorIndexOfFavoriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_id");
          final int _cursorIndexOfPlaceId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_placeId");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_createdDate");
          final int _cursorIndexOfReminderId = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_id");
          final int _cursorIndexOfPlaceId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_placeId");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_note");
          final int _cursorIndexOfCreatedDate_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_createdDate");
          // The list is sized to the row count up front. An empty table yields an empty list,
          // never null.
          final List<MapSearchHistoryQuery> _result = new ArrayList<MapSearchHistoryQuery>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MapSearchHistoryQuery _item;
            final String _tmpGoogleId;
            _tmpGoogleId = _cursor.getString(_cursorIndexOfGoogleId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final Double _tmpLatitude;
            // A NULL coordinate is kept as null rather than read as a number, matching how the
            // insert adapter stores missing coordinates.
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final List<String> _tmpTypes;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfTypes);
            // Turns the JSON text back into the list of type strings, the reverse of the
            // conversion used when binding.
            _tmpTypes = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp);
            final PlaceQuery _tmpPlace_1;
            // The PlaceQuery is null only when every joined column from place, favourite and
            // reminder is NULL, which is what a LEFT JOIN with no matching place produces. A
            // single non-null joined column is enough to build the object.
            final boolean _isNull = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfPlaceId) && _cursor.isNull(_cursorIndexOfRank) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfAddress_1) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfLatitude_1) && _cursor.isNull(_cursorIndexOfLongitude_1) && _cursor.isNull(_cursorIndexOfTypes_1) && _cursor.isNull(_cursorIndexOfTypes_2) && _cursor.isNull(_cursorIndexOfPhotoUrl) && _cursor.isNull(_cursorIndexOfUserTags) && _cursor.isNull(_cursorIndexOfIsFriendsFavourite) && _cursor.isNull(_cursorIndexOfIsRentetorPlace) && _cursor.isNull(_cursorIndexOfFriendsIdsThatFavorited) && _cursor.isNull(_cursorIndexOfTotalFavorites) && _cursor.isNull(_cursorIndexOfFirst3CommunityFavoriteUserAvatars) && _cursor.isNull(_cursorIndexOfIsComplete) && _cursor.isNull(_cursorIndexOfB2bPlan) && _cursor.isNull(_cursorIndexOfFormattedAddress) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfWebsite) && _cursor.isNull(_cursorIndexOfCommentId) && _cursor.isNull(_cursorIndexOfComment) && _cursor.isNull(_cursorIndexOfPhotos) && _cursor.isNull(_cursorIndexOfOpeningHours) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfBookNowUrl) && _cursor.isNull(_cursorIndexOfDescriptionSummary) && _cursor.isNull(_cursorIndexOfDescriptionFull) && _cursor.isNull(_cursorIndexOfServices) && _cursor.isNull(_cursorIndexOfMenuUrls) && _cursor.isNull(_cursorIndexOfMenuExternal) && _cursor.isNull(_cursorIndexOfGuestFeedback) && _cursor.isNull(_cursorIndexOfFriendsExperiences) && _cursor.isNull(_cursorIndexOfPaymentMethods) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfImg) && _cursor.isNull(_cursorIndexOfFavoriteId) && _cursor.isNull(_cursorIndexOfPlaceId_1) && _cursor.isNull(_cursorIndexOfCreatedDate) && _cursor.isNull(_cursorIndexOfReminderId) && _cursor.isNull(_cursorIndexOfPlaceId_2) && _cursor.isNull(_cursorIndexOfNote) && _cursor.isNull(_cursorIndexOfCreatedDate_1);
            if (_isNull) {
              _tmpPlace_1 = null;
            } else {
              final long _tmpId;
              // Id, rank and the place coordinates go into primitives with no isNull check, unlike
              // the boxed history coordinates above.
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpPlaceId;
              _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
              final long _tmpRank;
              _tmpRank = _cursor.getLong(_cursorIndexOfRank);
              final String _tmpName_1;
              _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
              final String _tmpAddress_1;
              _tmpAddress_1 = _cursor.getString(_cursorIndexOfAddress_1);
              final String _tmpCity;
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
              final String _tmpCountry;
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
              final double _tmpLatitude_1;
              _tmpLatitude_1 = _cursor.getDouble(_cursorIndexOfLatitude_1);
              final double _tmpLongitude_1;
              _tmpLongitude_1 = _cursor.getDouble(_cursorIndexOfLongitude_1);
              final List<PlacePrimaryTypeInfo> _tmpPlaceTypes;
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfTypes_1);
              // place_types becomes a list of PlacePrimaryTypeInfo, while place_placeTypes just
              // below becomes a plain string list. The index names cross over, so check the column
              // string and not the variable name.
              _tmpPlaceTypes = RoomTypeConverters.INSTANCE.fromJsonToListOfPlacePrimaryTypesEntities(_tmp_1);
              final List<String> _tmpPlaceTypes_1;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfTypes_2);
              _tmpPlaceTypes_1 = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_2);
              final String _tmpPhotoUrl;
              _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
              final Set<String> _tmpUserTags;
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfUserTags);
              // User tags are decoded into a Set, so duplicate tags in the stored JSON collapse to
              // one.
              _tmpUserTags = RoomTypeConverters.INSTANCE.fromJsonToSetOfStrings(_tmp_3);
              final boolean _tmpIsFriendsFavourite;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsFriendsFavourite);
              // Booleans are stored as integers, and any non-zero value reads as true. For
              // example, 1 gives true, 0 gives false, and 2 also gives true.
              _tmpIsFriendsFavourite = _tmp_4 != 0;
              final boolean _tmpIsRentetorPlace;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsRentetorPlace);
              _tmpIsRentetorPlace = _tmp_5 != 0;
              final List<Long> _tmpFriendsIdsThatFavorited;
              final String _tmp_6;
              _tmp_6 = _cursor.getString(_cursorIndexOfFriendsIdsThatFavorited);
              _tmpFriendsIdsThatFavorited = RoomTypeConverters.INSTANCE.toJsonToListOfLongs(_tmp_6);
              final int _tmpTotalFavorites;
              _tmpTotalFavorites = _cursor.getInt(_cursorIndexOfTotalFavorites);
              final List<UserAvatarInfo> _tmpFirst3CommunityFavoriteUserAvatars;
              final String _tmp_7;
              _tmp_7 = _cursor.getString(_cursorIndexOfFirst3CommunityFavoriteUserAvatars);
              _tmpFirst3CommunityFavoriteUserAvatars = RoomTypeConverters.INSTANCE.toJsonToListOfUserAvatarResults(_tmp_7);
              final boolean _tmpIsComplete;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsComplete);
              _tmpIsComplete = _tmp_8 != 0;
              final PlaceB2bPlanInfo _tmpB2bPlan;
              final String _tmp_9;
              _tmp_9 = _cursor.getString(_cursorIndexOfB2bPlan);
              // The B2B plan is kept as a tag string and mapped back to its info object by the
              // converter.
              _tmpB2bPlan = RoomTypeConverters.INSTANCE.fromTagToPlaceB2bPlanInfo(_tmp_9);
              final String _tmpFormattedAddress;
              _tmpFormattedAddress = _cursor.getString(_cursorIndexOfFormattedAddress);
              final String _tmpPhone;
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
              final String _tmpWebsite;
              _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
              final Long _tmpCommentId;
              // The comment id is boxed, so a NULL column stays null instead of becoming a number.
              if (_cursor.isNull(_cursorIndexOfCommentId)) {
                _tmpCommentId = null;
              } else {
                _tmpCommentId = _cursor.getLong(_cursorIndexOfCommentId);
              }
              final String _tmpComment;
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
              final List<String> _tmpPhotos;
              final String _tmp_10;
              _tmp_10 = _cursor.getString(_cursorIndexOfPhotos);
              _tmpPhotos = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_10);
              final OpeningHoursInfo _tmpOpeningHours;
              final String _tmp_11;
              _tmp_11 = _cursor.getString(_cursorIndexOfOpeningHours);
              _tmpOpeningHours = RoomTypeConverters.INSTANCE.fromJsonToOpeningHoursInfo(_tmp_11);
              final String _tmpEmail;
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
              final String _tmpBookNowUrl;
              _tmpBookNowUrl = _cursor.getString(_cursorIndexOfBookNowUrl);
              final String _tmpDescriptionSummary;
              _tmpDescriptionSummary = _cursor.getString(_cursorIndexOfDescriptionSummary);
              final String _tmpDescriptionFull;
              _tmpDescriptionFull = _cursor.getString(_cursorIndexOfDescriptionFull);
              final PlaceServicesInfo _tmpServices;
              final String _tmp_12;
              _tmp_12 = _cursor.getString(_cursorIndexOfServices);
              _tmpServices = RoomTypeConverters.INSTANCE.toJsonToPlaceServicesInfo(_tmp_12);
              final List<String> _tmpMenuUrls;
              final String _tmp_13;
              _tmp_13 = _cursor.getString(_cursorIndexOfMenuUrls);
              _tmpMenuUrls = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_13);
              final String _tmpMenuExternal;
              _tmpMenuExternal = _cursor.getString(_cursorIndexOfMenuExternal);
              final List<String> _tmpGuestFeedback;
              final String _tmp_14;
              _tmp_14 = _cursor.getString(_cursorIndexOfGuestFeedback);
              _tmpGuestFeedback = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_14);
              final List<FriendExperienceInfo> _tmpFriendsExperiences;
              final String _tmp_15;
              _tmp_15 = _cursor.getString(_cursorIndexOfFriendsExperiences);
              _tmpFriendsExperiences = RoomTypeConverters.INSTANCE.toJsonToListOfFriendExperiencesInfo(_tmp_15);
              final List<PaymentMethodInfo> _tmpPaymentMethods;
              final String _tmp_16;
              _tmp_16 = _cursor.getString(_cursorIndexOfPaymentMethods);
              _tmpPaymentMethods = RoomTypeConverters.INSTANCE.fromJsonToListOfPaymentMethodInfo(_tmp_16);
              final GuestMessageInfo _tmpGuestMessage;
              // The guest message is null only when both of its columns are NULL. If just one is
              // set, the object is built with the other field null.
              final boolean _isNull_1 = _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfImg);
              if (_isNull_1) {
                _tmpGuestMessage = null;
              } else {
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final String _tmpImg;
                _tmpImg = _cursor.getString(_cursorIndexOfImg);
                _tmpGuestMessage = new GuestMessageInfo(_tmpDescription,_tmpImg);
              }
              final FavoritePlaceEntity _tmpFavorites;
              // The favourite is null when none of its three columns joined. Otherwise it is built
              // from them as they are.
              final boolean _isNull_2 = _cursor.isNull(_cursorIndexOfFavoriteId) && _cursor.isNull(_cursorIndexOfPlaceId_1) && _cursor.isNull(_cursorIndexOfCreatedDate);
              if (_isNull_2) {
                _tmpFavorites = null;
              } else {
                final long _tmpFavoriteId;
                _tmpFavoriteId = _cursor.getLong(_cursorIndexOfFavoriteId);
                final long _tmpPlaceId_1;
                _tmpPlaceId_1 = _cursor.getLong(_cursorIndexOfPlaceId_1);
                final long _tmpCreatedDate;
                _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
                _tmpFavorites = new FavoritePlaceEntity(_tmpFavoriteId,_tmpPlaceId_1,_tmpCreatedDate);
              }
              final ReminderPlaceEntity _tmpReminders;
              // The same all-NULL rule applies to the four reminder columns; any non-null one
              // produces a ReminderPlaceEntity.
              final boolean _isNull_3 = _cursor.isNull(_cursorIndexOfReminderId) && _cursor.isNull(_cursorIndexOfPlaceId_2) && _cursor.isNull(_cursorIndexOfNote) && _cursor.isNull(_cursorIndexOfCreatedDate_1);
              if (_isNull_3) {
                _tmpReminders = null;
              } else {
                final long _tmpReminderId;
                _tmpReminderId = _cursor.getLong(_cursorIndexOfReminderId);
                final long _tmpPlaceId_2;
                _tmpPlaceId_2 = _cursor.getLong(_cursorIndexOfPlaceId_2);
                final String _tmpNote;
                _tmpNote = _cursor.getString(_cursorIndexOfNote);
                final long _tmpCreatedDate_1;
                _tmpCreatedDate_1 = _cursor.getLong(_cursorIndexOfCreatedDate_1);
                _tmpReminders = new ReminderPlaceEntity(_tmpReminderId,_tmpPlaceId_2,_tmpNote,_tmpCreatedDate_1);
              }
              // The argument order differs from the read order: favourites and reminders follow
              // the user tags, and the guest message follows the B2B plan. Any change must follow
              // PlaceQuery's constructor parameters exactly.
              _tmpPlace_1 = new PlaceQuery(_tmpId,_tmpPlaceId,_tmpRank,_tmpName_1,_tmpAddress_1,_tmpCity,_tmpCountry,_tmpLatitude_1,_tmpLongitude_1,_tmpPlaceTypes,_tmpPlaceTypes_1,_tmpPhotoUrl,_tmpUserTags,_tmpFavorites,_tmpReminders,_tmpIsFriendsFavourite,_tmpIsRentetorPlace,_tmpFriendsIdsThatFavorited,_tmpTotalFavorites,_tmpFirst3CommunityFavoriteUserAvatars,_tmpIsComplete,_tmpB2bPlan,_tmpGuestMessage,_tmpFormattedAddress,_tmpPhone,_tmpWebsite,_tmpCommentId,_tmpComment,_tmpPhotos,_tmpOpeningHours,_tmpEmail,_tmpBookNowUrl,_tmpDescriptionSummary,_tmpDescriptionFull,_tmpServices,_tmpMenuUrls,_tmpMenuExternal,_tmpGuestFeedback,_tmpFriendsExperiences,_tmpPaymentMethods);
            }
            // The place argument may be null for history entries with no matching place, while the
            // entry's own name, address and coordinates are always passed.
            _item = new MapSearchHistoryQuery(_tmpGoogleId,_tmpType,_tmpTimestamp,_tmpPlace_1,_tmpName,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpTypes);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the statement to Room's shared pool. This runs only when the garbage collector
        // finalizes the callable, after the LiveData is no longer referenced.
        _statement.release();
      }
    });
  }

  @Override
  public List<MapSearchHistoryEntity> getAllTimeStampsSync() {
    final String _sql = "\n"
            + "        SELECT * FROM MapSearchHistoryEntity\n"
            + "        ORDER BY MapSearchHistoryEntity.mapsearchhistory_timestamp DESC\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same guard as the blocking writes: the read must not be made from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGoogleId = CursorUtil.getColumnIndexOrThrow(_cursor, "mapsearchhistory_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "mapsearchhistory_type");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "mapsearchhistory_timestamp");
      final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "mapsearchhistory_place_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "mapsearchhistory_name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mapsearchhistory_vicinity");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "mapsearchhistory_lat");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "mapsearchhistory_lng");
      final int _cursorIndexOfTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "mapsearchhistory_types");
      final List<MapSearchHistoryEntity> _result = new ArrayList<MapSearchHistoryEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MapSearchHistoryEntity _item;
        final String _tmpGoogleId;
        _tmpGoogleId = _cursor.getString(_cursorIndexOfGoogleId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final Long _tmpPlace_id;
        // Here place_id is read into a boxed Long so that a missing link comes back as null, which
        // getAll never reads.
        if (_cursor.isNull(_cursorIndexOfPlaceId)) {
          _tmpPlace_id = null;
        } else {
          _tmpPlace_id = _cursor.getLong(_cursorIndexOfPlaceId);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        final List<String> _tmpTypes;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfTypes);
        // Decodes the JSON type list exactly as getAll does for the same column.
        _tmpTypes = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp);
        _item = new MapSearchHistoryEntity(_tmpGoogleId,_tmpType,_tmpTimestamp,_tmpPlace_id,_tmpName,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpTypes);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right away, because this statement runs only once, unlike getAll's statement,
      // which lives with its LiveData.
      _statement.release();
    }
  }

  @Override
  protected int deleteAllRawQuery(final SupportSQLiteQuery _internalQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      final int _result;
      // A query that yields no rows returns 0 rather than throwing.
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

  @Override
  protected Object deleteAllRawQuerySus(final SupportSQLiteQuery _internalQuery,
      Continuation<? super Integer> $completion) {
    // The signal is tied to the coroutine, so cancelling the coroutine can interrupt the running
    // query. The false flag means no transaction is opened for this read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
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

  // Empty because this DAO needs no converter instances handed to it by Room; the converters here
  // are called through RoomTypeConverters.INSTANCE.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
