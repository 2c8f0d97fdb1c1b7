/*
 * Implements the nearby-places data access on a RoomDatabase: a table of (sortCol, id) pairs that
 * orders place ids, plus reads that join those pairs to place, favorite and reminder rows. Writes
 * go through insert, delete and update adapters or a shared statement, all built once in the
 * constructor. Each write, blocking or coroutine form, runs inside a transaction that is marked
 * successful only after the statement returns, so a thrown exception rolls it back. Upsert and
 * replace-all call the base class but are wrapped in a transaction here. Reads turn each joined
 * cursor row into a PlaceQuery, either in pages or as a LiveData list that reruns when any of the
 * four joined tables changes.
 */
package com.rentetor.rentetor.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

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
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rentetor.rentetor.database.mapper.RoomTypeConverters;
import com.rentetor.rentetor.database.model.FavoritePlaceEntity;
import com.rentetor.rentetor.database.model.FriendExperienceInfo;
import com.rentetor.rentetor.database.model.GuestMessageInfo;
import com.rentetor.rentetor.database.model.NearbyPlaceEntity;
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
import kotlin.jvm.functions.Function1;

/**
 * Concrete subclass of NearbyPlacesDao that supplies its abstract members; the unchecked and
 * deprecation warnings are silenced because it uses raw Room callables and the deprecated
 * LimitOffsetDataSource paging type.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NearbyPlacesDao_Impl extends NearbyPlacesDao {
  // The single database every adapter, statement and query here is bound to; each transaction
  // begins and ends on it.
  private final RoomDatabase __db;

  // Prepared insert used by both insertOrIgnore overloads and their coroutine forms; it compiles
  // its SQL once and rebinds it for each entity.
  private final EntityInsertionAdapter<NearbyPlaceEntity> __insertionAdapterOfNearbyPlaceEntity;

  // Delete statement keyed only on the sort column, shared by all delete overloads.
  private final EntityDeletionOrUpdateAdapter<NearbyPlaceEntity> __deletionAdapterOfNearbyPlaceEntity;

  // Update statement keyed on the sort column, shared by all update overloads.
  private final EntityDeletionOrUpdateAdapter<NearbyPlaceEntity> __updateAdapterOfNearbyPlaceEntity;

  // Reusable statement that empties the nearby table; deleteAll acquires it and must release it
  // afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds all adapters and the shared statement against the given database; none of them run SQL
  // until a DAO method is called.
  public NearbyPlacesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNearbyPlaceEntity = new EntityInsertionAdapter<NearbyPlaceEntity>(__db) {
      @Override
      public String createQuery() {
        // Column order is sortCol then id. nullif(?, 0) turns a sortCol of 0 into SQL NULL, so 0
        // means no value given; an entity with sortCol 0 and id 42 is written as (NULL, 42). OR
        // IGNORE skips a row that breaks a constraint instead of throwing.
        return "INSERT OR IGNORE INTO `NearbyPlaceEntity` (`nearbyplace_sortCol`,`nearbyplace_id`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NearbyPlaceEntity value) {
        // Bind indexes follow the VALUES list above: 1 is sortCol, 2 is id. Swapping them would
        // store the id in the ordering column.
        stmt.bindLong(1, value.getSortCol());
        stmt.bindLong(2, value.getId());
      }
    };
    this.__deletionAdapterOfNearbyPlaceEntity = new EntityDeletionOrUpdateAdapter<NearbyPlaceEntity>(__db) {
      @Override
      public String createQuery() {
        // Only sortCol identifies the row to remove; the entity's id is not consulted, so two
        // entities with the same sortCol delete the same row.
        return "DELETE FROM `NearbyPlaceEntity` WHERE `nearbyplace_sortCol` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NearbyPlaceEntity value) {
        // Binds the one WHERE parameter; an entity whose sortCol matches no row deletes nothing
        // and raises no error.
        stmt.bindLong(1, value.getSortCol());
      }
    };
    this.__updateAdapterOfNearbyPlaceEntity = new EntityDeletionOrUpdateAdapter<NearbyPlaceEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement. Because the WHERE
        // uses the same sortCol that is written, the update can change a row's id but never move
        // it to another sort position.
        return "UPDATE OR ABORT `NearbyPlaceEntity` SET `nearbyplace_sortCol` = ?,`nearbyplace_id` = ? WHERE `nearbyplace_sortCol` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NearbyPlaceEntity value) {
        // Parameters 1 and 3 both get the sortCol: entity (sortCol 5, id 42) runs SET sortCol = 5,
        // id = 42 WHERE sortCol = 5.
        stmt.bindLong(1, value.getSortCol());
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getSortCol());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unconditional delete of every nearby row; the joined place, favorite and reminder tables
        // are left as they are.
        final String _query = "DELETE FROM nearbyPlaceEntity";
        return _query;
      }
    };
  }

  // Inserts one entity in its own transaction and returns the new row id from the adapter.
  @Override
  public long insertOrIgnore(final NearbyPlaceEntity entity) {
    // Rejects this blocking call when it is made from the context of a running suspending
    // transaction, where it would not share that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With OR IGNORE an ignored row inserts nothing; Android's insert statement then reports -1,
      // so callers can tell a skipped row from a new one.
      long _result = __insertionAdapterOfNearbyPlaceEntity.insertAndReturnId(entity);
      // Marks the work to be committed; if the insert throws, this is skipped and endTransaction
      // rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always ends the transaction, committing only when it was marked successful above.
      __db.endTransaction();
    }
  }

  // Coroutine form of the single insert; returns whatever CoroutinesRoom.execute returns, which
  // may be the suspended marker until the id is ready.
  @Override
  public Object insertOrIgnoreSus(final NearbyPlaceEntity entity,
      final Continuation<? super Long> continuation) {
    // The true flag runs the callable on the database's transaction executor rather than the query
    // executor, as needed for a write.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The callable still opens its own transaction so the insert commits or rolls back as one
        // unit, the same steps as the blocking version.
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfNearbyPlaceEntity.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Inserts a list inside one transaction, so an exception part-way through undoes every row
  // already inserted in this call.
  @Override
  public List<Long> insertOrIgnore(final List<NearbyPlaceEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned ids are in the same order as the input list; an ignored entity gets -1 in its
      // slot. An empty list yields an empty result.
      List<Long> _result = __insertionAdapterOfNearbyPlaceEntity.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Coroutine form of the list insert, running the same single-transaction work on the transaction
  // executor.
  @Override
  public Object insertOrIgnoreSus(final List<NearbyPlaceEntity> entities,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Same all-or-nothing list insert as the blocking overload, now inside the callable.
          List<Long> _result = __insertionAdapterOfNearbyPlaceEntity.insertAndReturnIdsList(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes each listed entity by sortCol inside one transaction.
  @Override
  public void delete(final List<NearbyPlaceEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the delete once per entity; its count of affected rows is
      // not returned to the caller.
      __deletionAdapterOfNearbyPlaceEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Coroutine form of the list delete; returns Unit because the deleted-row count is discarded.
  @Override
  public Object deleteSus(final List<NearbyPlaceEntity> entities, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Entities with no matching sortCol are passed over silently, the same as in the
          // blocking overload.
          __deletionAdapterOfNearbyPlaceEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes one entity by sortCol inside its own transaction.
  @Override
  public void delete(final NearbyPlaceEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A missing row affects zero rows and does not throw.
      __deletionAdapterOfNearbyPlaceEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Coroutine form of the single delete, run on the transaction executor.
  @Override
  public Object deleteSus(final NearbyPlaceEntity entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfNearbyPlaceEntity.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Rewrites one row's id, found by the entity's sortCol, inside a transaction.
  @Override
  public void update(final NearbyPlaceEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has that sortCol, zero rows change and no exception is raised; a constraint
      // violation aborts and, as setTransactionSuccessful is then skipped, rolls back.
      __updateAdapterOfNearbyPlaceEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Coroutine form of the single update, returning Unit once committed.
  @Override
  public Object updateSus(final NearbyPlaceEntity entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfNearbyPlaceEntity.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Updates each entity by sortCol inside one shared transaction.
  @Override
  public void update(final List<NearbyPlaceEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One aborted update throws out of handleMultiple, so every earlier update in the list is
      // rolled back too.
      __updateAdapterOfNearbyPlaceEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Coroutine form of the list update, with the same all-or-nothing behaviour.
  @Override
  public Object updateSus(final List<NearbyPlaceEntity> entities, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfNearbyPlaceEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // The upsert logic lives in the base class; this override only wraps it in a transaction so its
  // statements commit or roll back together. It has no suspending-transaction check, unlike the
  // adapter-based methods.
  @Override
  public void upsert(final NearbyPlaceEntity entity) {
    __db.beginTransaction();
    try {
      // Calls the base implementation directly; calling this.upsert here would recurse back into
      // this override.
      super.upsert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Coroutine form of upsert: withTransaction opens a transaction tied to the coroutine and runs
  // the base upsertSus inside it.
  @Override
  public Object upsertSus(final NearbyPlaceEntity entity,
      final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        // Qualified super call, so the base class's suspend body runs rather than this override;
        // the continuation handed in belongs to the transaction block.
        return NearbyPlacesDao_Impl.super.upsertSus(entity, __cont);
      }
    }, continuation);
  }

  // List form of upsert, wrapping the base implementation in one transaction so a failure on any
  // element undoes them all.
  @Override
  public void upsert(final List<NearbyPlaceEntity> entities) {
    __db.beginTransaction();
    try {
      super.upsert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Coroutine form of the list upsert, run inside withTransaction like the single-entity form.
  @Override
  public Object upsertSus(final List<NearbyPlaceEntity> entities,
      final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        // Delegates to the base list upsert with the continuation from the transaction block.
        return NearbyPlacesDao_Impl.super.upsertSus(entities, __cont);
      }
    }, continuation);
  }

  // Wraps the base replace-all logic in a transaction, passing table, column, ids and new objects
  // through unchanged, so its steps land together or not at all.
  @Override
  protected void replaceAllRawQuery(final String table, final String deleteByColumn,
      final List<?> deleteIds, final List<NearbyPlaceEntity> objList) {
    __db.beginTransaction();
    try {
      super.replaceAllRawQuery(table, deleteByColumn, deleteIds, objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Coroutine form of replace-all; the base suspend function runs inside withTransaction with the
  // same four arguments.
  @Override
  protected Object replaceAllRawQuerySus(final String table,
      final String deleteByColumn, final List<?> deleteIds, final List<NearbyPlaceEntity> objList,
      final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        // Qualified super call keeps this from calling itself; the base version supplies the
        // actual statements.
        return NearbyPlacesDao_Impl.super.replaceAllRawQuerySus(table, deleteByColumn, deleteIds, objList, __cont);
      }
    }, continuation);
  }

  // Removes every nearby row through the shared prepared statement.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the shared slot before the transaction starts; if another caller
    // already holds it, a new one is compiled for this call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is ignored; an already empty table simply deletes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, even on failure, so the shared statement can be
      // reused by the next deleteAll.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns a paging factory over the joined rows, ordered by sortCol; each DataSource it creates
  // reads a window of the same query.
  @Override
  public DataSource.Factory<Integer, PlaceQuery> getAllPaged() {
    // INNER JOIN drops a nearby row whose id has no place row, so nearby id 42 with no place 42
    // never appears. The LEFT JOINs keep places with no favorite or reminder and fill those
    // columns with NULL; a place with two matching favorites appears once per match.
    final String _sql = "\n        SELECT *\n        FROM nearbyPlaceEntity\n        INNER JOIN placeentity ON nearbyPlaceEntity.nearbyplace_id = placeentity.place_id\n        LEFT JOIN favoriteplaceentity on nearbyplace_id = favorite_placeId\n        LEFT JOIN reminderplaceentity on nearbyplace_id = reminder_placeId\n        ORDER BY nearbyplace_sortCol\n    ";
    // The query has no bind arguments. This one statement object is shared by every DataSource the
    // factory creates.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, PlaceQuery>() {
      @Override
      public LimitOffsetDataSource<PlaceQuery> create() {
        // The table names tell the data source which tables to watch; a write to any of the four
        // invalidates it so paging reloads. The false flag means pages are not read inside a
        // transaction.
        return new LimitOffsetDataSource<PlaceQuery>(__db, _statement, false, "nearbyPlaceEntity","placeentity","favoriteplaceentity","reminderplaceentity") {
          @SuppressWarnings("unchecked")
          @Override
          protected List<PlaceQuery> convertRows(final Cursor cursor) {
            // Column positions are looked up once per page by name and throw if a name is missing,
            // so renaming a column in an entity breaks this mapping at runtime.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "place_id");
            final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(cursor, "place_placeId");
            final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(cursor, "place_rank");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "place_name");
            final int _cursorIndexOfVicinity = CursorUtil.getColumnIndexOrThrow(cursor, "place_vicinity");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(cursor, "place_city");
            final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(cursor, "place_country");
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
            final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(cursor, "place_comment");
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
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "place_guestMessage_description");
            final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(cursor, "place_guestMessage_img");
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(cursor, "favorite_id");
            final int _cursorIndexOfPlaceId_1 = CursorUtil.getColumnIndexOrThrow(cursor, "favorite_placeId");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "favorite_createdDate");
            final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(cursor, "reminder_id");
            final int _cursorIndexOfPlaceId_2 = CursorUtil.getColumnIndexOrThrow(cursor, "reminder_placeId");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(cursor, "reminder_note");
            final int _cursorIndexOfCreatedDate_1 = CursorUtil.getColumnIndexOrThrow(cursor, "reminder_createdDate");
            // Sized to the page's row count so the list does not grow while rows are added.
            final List<PlaceQuery> _result = new ArrayList<PlaceQuery>(cursor.getCount());
            // One PlaceQuery is built per cursor row, in the cursor's sortCol order.
            while(cursor.moveToNext()) {
              final PlaceQuery _item;
              final long _tmpId;
              // The id, placeId, rank and name are read without a NULL check, so these columns are
              // treated as always filled.
              _tmpId = cursor.getLong(_cursorIndexOfId);
              final String _tmpPlaceId;
              _tmpPlaceId = cursor.getString(_cursorIndexOfPlaceId);
              final long _tmpRank;
              _tmpRank = cursor.getLong(_cursorIndexOfRank);
              final String _tmpName;
              _tmpName = cursor.getString(_cursorIndexOfName);
              final String _tmpVicinity;
              // Nullable text columns are checked first so a NULL becomes a Java null rather than
              // whatever the cursor would return.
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
              final String _tmpCountry;
              if (cursor.isNull(_cursorIndexOfCountry)) {
                _tmpCountry = null;
              } else {
                _tmpCountry = cursor.getString(_cursorIndexOfCountry);
              }
              final double _tmpLatitude;
              _tmpLatitude = cursor.getDouble(_cursorIndexOfLatitude);
              final double _tmpLongitude;
              _tmpLongitude = cursor.getDouble(_cursorIndexOfLongitude);
              final List<PlacePrimaryTypeInfo> _tmpTypes;
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfTypes)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfTypes);
              }
              // The JSON text, or null, is handed to the shared converter, which decides what a
              // null or empty string turns into.
              _tmpTypes = RoomTypeConverters.INSTANCE.fromJsonToListOfPlacePrimaryTypesEntities(_tmp);
              final List<String> _tmpPlaceTypes;
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfPlaceTypes)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfPlaceTypes);
              }
              _tmpPlaceTypes = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_1);
              final String _tmpImageUrl;
              if (cursor.isNull(_cursorIndexOfImageUrl)) {
                _tmpImageUrl = null;
              } else {
                _tmpImageUrl = cursor.getString(_cursorIndexOfImageUrl);
              }
              final Set<String> _tmpFeatures;
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfFeatures)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfFeatures);
              }
              _tmpFeatures = RoomTypeConverters.INSTANCE.fromJsonToSetOfStrings(_tmp_2);
              final boolean _tmpIsFriendsFavorite;
              final int _tmp_3;
              _tmp_3 = cursor.getInt(_cursorIndexOfIsFriendsFavorite);
              // SQLite stores booleans as integers: any non-zero value, such as 1 or 2, reads as
              // true and 0 as false.
              _tmpIsFriendsFavorite = _tmp_3 != 0;
              final boolean _tmpIsRentetorPlace;
              final int _tmp_4;
              _tmp_4 = cursor.getInt(_cursorIndexOfIsRentetorPlace);
              _tmpIsRentetorPlace = _tmp_4 != 0;
              final List<Long> _tmpFriendsIdsThatFavorited;
              final String _tmp_5;
              if (cursor.isNull(_cursorIndexOfFriendsIdsThatFavorited)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getString(_cursorIndexOfFriendsIdsThatFavorited);
              }
              // Friend ids are stored as one JSON text column and turned back into a list of longs
              // here.
              _tmpFriendsIdsThatFavorited = RoomTypeConverters.INSTANCE.toJsonToListOfLongs(_tmp_5);
              final int _tmpTotalFavorites;
              _tmpTotalFavorites = cursor.getInt(_cursorIndexOfTotalFavorites);
              final List<UserAvatarInfo> _tmpFirst3CommunityFavoriteUserAvatars;
              final String _tmp_6;
              if (cursor.isNull(_cursorIndexOfFirst3CommunityFavoriteUserAvatars)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = cursor.getString(_cursorIndexOfFirst3CommunityFavoriteUserAvatars);
              }
              _tmpFirst3CommunityFavoriteUserAvatars = RoomTypeConverters.INSTANCE.toJsonToListOfUserAvatarResults(_tmp_6);
              final boolean _tmpIsComplete;
              final int _tmp_7;
              _tmp_7 = cursor.getInt(_cursorIndexOfIsComplete);
              _tmpIsComplete = _tmp_7 != 0;
              final PlaceB2bPlanInfo _tmpB2bPlan;
              final String _tmp_8;
              if (cursor.isNull(_cursorIndexOfB2bPlan)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = cursor.getString(_cursorIndexOfB2bPlan);
              }
              // The plan is stored as a text tag and rebuilt by the converter; a NULL column
              // passes null to it.
              _tmpB2bPlan = RoomTypeConverters.INSTANCE.fromTagToPlaceB2bPlanInfo(_tmp_8);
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
              // Boxed Long so a NULL comment id stays null instead of becoming 0.
              final Long _tmpCommentId;
              if (cursor.isNull(_cursorIndexOfCommentId)) {
                _tmpCommentId = null;
              } else {
                _tmpCommentId = cursor.getLong(_cursorIndexOfCommentId);
              }
              final String _tmpComment;
              if (cursor.isNull(_cursorIndexOfComment)) {
                _tmpComment = null;
              } else {
                _tmpComment = cursor.getString(_cursorIndexOfComment);
              }
              final List<String> _tmpPhotos;
              final String _tmp_9;
              if (cursor.isNull(_cursorIndexOfPhotos)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getString(_cursorIndexOfPhotos);
              }
              _tmpPhotos = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_9);
              final OpeningHoursInfo _tmpOpeningHours;
              final String _tmp_10;
              if (cursor.isNull(_cursorIndexOfOpeningHours)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = cursor.getString(_cursorIndexOfOpeningHours);
              }
              _tmpOpeningHours = RoomTypeConverters.INSTANCE.fromJsonToOpeningHoursInfo(_tmp_10);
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
              final String _tmp_11;
              if (cursor.isNull(_cursorIndexOfServices)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = cursor.getString(_cursorIndexOfServices);
              }
              _tmpServices = RoomTypeConverters.INSTANCE.toJsonToPlaceServicesInfo(_tmp_11);
              final List<String> _tmpMenuUrls;
              final String _tmp_12;
              if (cursor.isNull(_cursorIndexOfMenuUrls)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = cursor.getString(_cursorIndexOfMenuUrls);
              }
              _tmpMenuUrls = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_12);
              final String _tmpMenuExternal;
              if (cursor.isNull(_cursorIndexOfMenuExternal)) {
                _tmpMenuExternal = null;
              } else {
                _tmpMenuExternal = cursor.getString(_cursorIndexOfMenuExternal);
              }
              final List<String> _tmpGuestFeedback;
              final String _tmp_13;
              if (cursor.isNull(_cursorIndexOfGuestFeedback)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = cursor.getString(_cursorIndexOfGuestFeedback);
              }
              _tmpGuestFeedback = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_13);
              final List<FriendExperienceInfo> _tmpFriendsExperiences;
              final String _tmp_14;
              if (cursor.isNull(_cursorIndexOfFriendsExperiences)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = cursor.getString(_cursorIndexOfFriendsExperiences);
              }
              _tmpFriendsExperiences = RoomTypeConverters.INSTANCE.toJsonToListOfFriendExperiencesInfo(_tmp_14);
              final List<PaymentMethodInfo> _tmpPaymentMethods;
              final String _tmp_15;
              if (cursor.isNull(_cursorIndexOfPaymentMethods)) {
                _tmp_15 = null;
              } else {
                _tmp_15 = cursor.getString(_cursorIndexOfPaymentMethods);
              }
              _tmpPaymentMethods = RoomTypeConverters.INSTANCE.fromJsonToListOfPaymentMethodInfo(_tmp_15);
              final GuestMessageInfo _tmpGuestMessage;
              // Guest message fields are embedded columns; the object is omitted only when both
              // are NULL. With an image but no description, it is still built, with the
              // description read by getString from a NULL column.
              if (cursor.isNull(_cursorIndexOfDescription) && cursor.isNull(_cursorIndexOfImg)) {
                _tmpGuestMessage = null;
              } else {
                final String _tmpDescription;
                _tmpDescription = cursor.getString(_cursorIndexOfDescription);
                final String _tmpImg;
                _tmpImg = cursor.getString(_cursorIndexOfImg);
                _tmpGuestMessage = new GuestMessageInfo(_tmpDescription,_tmpImg);
              }
              final FavoritePlaceEntity _tmpFavorite;
              // All three favorite columns are NULL exactly when the LEFT JOIN found no favorite,
              // which leaves the favorite field null.
              if (cursor.isNull(_cursorIndexOfId_1) && cursor.isNull(_cursorIndexOfPlaceId_1) && cursor.isNull(_cursorIndexOfCreatedDate)) {
                _tmpFavorite = null;
              } else {
                final long _tmpId_1;
                _tmpId_1 = cursor.getLong(_cursorIndexOfId_1);
                final long _tmpPlaceId_1;
                _tmpPlaceId_1 = cursor.getLong(_cursorIndexOfPlaceId_1);
                final long _tmpCreatedDate;
                _tmpCreatedDate = cursor.getLong(_cursorIndexOfCreatedDate);
                _tmpFavorite = new FavoritePlaceEntity(_tmpId_1,_tmpPlaceId_1,_tmpCreatedDate);
              }
              final ReminderPlaceEntity _tmpReminder;
              // The reminder is treated as absent only when all four of its columns are NULL; a
              // matched reminder always has its id and place id filled.
              if (cursor.isNull(_cursorIndexOfId_2) && cursor.isNull(_cursorIndexOfPlaceId_2) && cursor.isNull(_cursorIndexOfNote) && cursor.isNull(_cursorIndexOfCreatedDate_1)) {
                _tmpReminder = null;
              } else {
                final long _tmpId_3;
                _tmpId_3 = cursor.getLong(_cursorIndexOfId_2);
                final long _tmpPlaceId_3;
                _tmpPlaceId_3 = cursor.getLong(_cursorIndexOfPlaceId_2);
                final String _tmpNote;
                // A reminder may exist with no note, so the note alone is checked for NULL while
                // the other reminder columns are read directly.
                if (cursor.isNull(_cursorIndexOfNote)) {
                  _tmpNote = null;
                } else {
                  _tmpNote = cursor.getString(_cursorIndexOfNote);
                }
                final long _tmpCreatedDate_2;
                _tmpCreatedDate_2 = cursor.getLong(_cursorIndexOfCreatedDate_1);
                _tmpReminder = new ReminderPlaceEntity(_tmpId_3,_tmpPlaceId_3,_tmpNote,_tmpCreatedDate_2);
              }
              // Arguments are positional and must stay in the constructor's order; note favorite
              // and reminder sit between features and the boolean flags.
              _item = new PlaceQuery(_tmpId,_tmpPlaceId,_tmpRank,_tmpName,_tmpVicinity,_tmpCity,_tmpCountry,_tmpLatitude,_tmpLongitude,_tmpTypes,_tmpPlaceTypes,_tmpImageUrl,_tmpFeatures,_tmpFavorite,_tmpReminder,_tmpIsFriendsFavorite,_tmpIsRentetorPlace,_tmpFriendsIdsThatFavorited,_tmpTotalFavorites,_tmpFirst3CommunityFavoriteUserAvatars,_tmpIsComplete,_tmpB2bPlan,_tmpGuestMessage,_tmpFormattedAddress,_tmpPhone,_tmpWebsite,_tmpCommentId,_tmpComment,_tmpPhotos,_tmpOpeningHours,_tmpEmail,_tmpBookNowUrl,_tmpDescriptionSummary,_tmpDescriptionFull,_tmpServices,_tmpMenuUrls,_tmpMenuExternal,_tmpGuestFeedback,_tmpFriendsExperiences,_tmpPaymentMethods);
              _result.add(_item);
            }
            // An empty page produces an empty list, not null.
            return _result;
          }
        };
      }
    };
  }

  // Returns the same joined rows as getAllPaged, but all at once as LiveData that refreshes on
  // change.
  @Override
  public LiveData<List<PlaceQuery>> getAll() {
    // Same SQL as the paged query, so both reads show identical rows and ordering.
    final String _sql = "\n        SELECT *\n        FROM nearbyPlaceEntity\n        INNER JOIN placeentity ON nearbyPlaceEntity.nearbyplace_id = placeentity.place_id\n        LEFT JOIN favoriteplaceentity on nearbyplace_id = favorite_placeId\n        LEFT JOIN reminderplaceentity on nearbyplace_id = reminder_placeId\n        ORDER BY nearbyplace_sortCol\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The invalidation tracker reruns the callable when the LiveData is observed and again after
    // any write to these four tables; false means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"nearbyPlaceEntity","placeentity","favoriteplaceentity","reminderplaceentity"}, false, new Callable<List<PlaceQuery>>() {
      @Override
      public List<PlaceQuery> call() throws Exception {
        // Each rerun opens a fresh cursor over the whole result; the statement object itself is
        // reused between runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are found by name on each rerun and throw if a column is missing from
          // the joined result.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
          final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_placeId");
          final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "place_rank");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "place_name");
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
          final int _cursorIndexOfGuestFeedback = CursorUtil.getColumnIndexOrThrow(_cursor, "place_guestFeedback");
          final int _cursorIndexOfFriendsExperiences = CursorUtil.getColumnIndexOrThrow(_cursor, "place_friendsExperiences");
          final int _cursorIndexOfPaymentMethods = CursorUtil.getColumnIndexOrThrow(_cursor, "place_paymentMethods");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "place_guestMessage_description");
          final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "place_guestMessage_img");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_id");
          final int _cursorIndexOfPlaceId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_placeId");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_createdDate");
          final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_id");
          final int _cursorIndexOfPlaceId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_placeId");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_note");
          final int _cursorIndexOfCreatedDate_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_createdDate");
          // Preallocated to the full result size, since this read loads every row rather than a
          // page.
          final List<PlaceQuery> _result = new ArrayList<PlaceQuery>(_cursor.getCount());
          // Rows are added in the cursor's order, which the SQL sets by nearbyplace_sortCol.
          while(_cursor.moveToNext()) {
            final PlaceQuery _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpPlaceId;
            _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
            final long _tmpRank;
            _tmpRank = _cursor.getLong(_cursorIndexOfRank);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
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
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final List<PlacePrimaryTypeInfo> _tmpTypes;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTypes)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTypes);
            }
            // Same JSON-to-list conversion as in the paged mapper; a NULL column reaches the
            // converter as null.
            _tmpTypes = RoomTypeConverters.INSTANCE.fromJsonToListOfPlacePrimaryTypesEntities(_tmp);
            final List<String> _tmpPlaceTypes;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPlaceTypes)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPlaceTypes);
            }
            _tmpPlaceTypes = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_1);
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final Set<String> _tmpFeatures;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFeatures)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfFeatures);
            }
            _tmpFeatures = RoomTypeConverters.INSTANCE.fromJsonToSetOfStrings(_tmp_2);
            final boolean _tmpIsFriendsFavorite;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsFriendsFavorite);
            // Non-zero means true, matching how booleans are stored as integers.
            _tmpIsFriendsFavorite = _tmp_3 != 0;
            final boolean _tmpIsRentetorPlace;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsRentetorPlace);
            _tmpIsRentetorPlace = _tmp_4 != 0;
            final List<Long> _tmpFriendsIdsThatFavorited;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfFriendsIdsThatFavorited)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfFriendsIdsThatFavorited);
            }
            _tmpFriendsIdsThatFavorited = RoomTypeConverters.INSTANCE.toJsonToListOfLongs(_tmp_5);
            final int _tmpTotalFavorites;
            _tmpTotalFavorites = _cursor.getInt(_cursorIndexOfTotalFavorites);
            final List<UserAvatarInfo> _tmpFirst3CommunityFavoriteUserAvatars;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfFirst3CommunityFavoriteUserAvatars)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfFirst3CommunityFavoriteUserAvatars);
            }
            _tmpFirst3CommunityFavoriteUserAvatars = RoomTypeConverters.INSTANCE.toJsonToListOfUserAvatarResults(_tmp_6);
            final boolean _tmpIsComplete;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsComplete);
            _tmpIsComplete = _tmp_7 != 0;
            final PlaceB2bPlanInfo _tmpB2bPlan;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfB2bPlan)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfB2bPlan);
            }
            _tmpB2bPlan = RoomTypeConverters.INSTANCE.fromTagToPlaceB2bPlanInfo(_tmp_8);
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
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final List<String> _tmpPhotos;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfPhotos)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfPhotos);
            }
            _tmpPhotos = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_9);
            final OpeningHoursInfo _tmpOpeningHours;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfOpeningHours)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfOpeningHours);
            }
            _tmpOpeningHours = RoomTypeConverters.INSTANCE.fromJsonToOpeningHoursInfo(_tmp_10);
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
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfServices)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfServices);
            }
            _tmpServices = RoomTypeConverters.INSTANCE.toJsonToPlaceServicesInfo(_tmp_11);
            final List<String> _tmpMenuUrls;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfMenuUrls)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfMenuUrls);
            }
            _tmpMenuUrls = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_12);
            final String _tmpMenuExternal;
            if (_cursor.isNull(_cursorIndexOfMenuExternal)) {
              _tmpMenuExternal = null;
            } else {
              _tmpMenuExternal = _cursor.getString(_cursorIndexOfMenuExternal);
            }
            final List<String> _tmpGuestFeedback;
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfGuestFeedback)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfGuestFeedback);
            }
            _tmpGuestFeedback = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_13);
            final List<FriendExperienceInfo> _tmpFriendsExperiences;
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfFriendsExperiences)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfFriendsExperiences);
            }
            _tmpFriendsExperiences = RoomTypeConverters.INSTANCE.toJsonToListOfFriendExperiencesInfo(_tmp_14);
            final List<PaymentMethodInfo> _tmpPaymentMethods;
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfPaymentMethods)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfPaymentMethods);
            }
            _tmpPaymentMethods = RoomTypeConverters.INSTANCE.fromJsonToListOfPaymentMethodInfo(_tmp_15);
            final GuestMessageInfo _tmpGuestMessage;
            // Builds the guest message unless both of its embedded columns are NULL, exactly as in
            // the paged mapper.
            if (_cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfImg)) {
              _tmpGuestMessage = null;
            } else {
              final String _tmpDescription;
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              final String _tmpImg;
              _tmpImg = _cursor.getString(_cursorIndexOfImg);
              _tmpGuestMessage = new GuestMessageInfo(_tmpDescription,_tmpImg);
            }
            final FavoritePlaceEntity _tmpFavorite;
            // No favorite match from the LEFT JOIN leaves all three columns NULL and the favorite
            // null.
            if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfPlaceId_1) && _cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmpFavorite = null;
            } else {
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
              final long _tmpPlaceId_1;
              _tmpPlaceId_1 = _cursor.getLong(_cursorIndexOfPlaceId_1);
              final long _tmpCreatedDate;
              _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
              _tmpFavorite = new FavoritePlaceEntity(_tmpId_1,_tmpPlaceId_1,_tmpCreatedDate);
            }
            final ReminderPlaceEntity _tmpReminder;
            // A missing reminder shows up as four NULL columns and yields a null reminder.
            if (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfPlaceId_2) && _cursor.isNull(_cursorIndexOfNote) && _cursor.isNull(_cursorIndexOfCreatedDate_1)) {
              _tmpReminder = null;
            } else {
              final long _tmpId_3;
              _tmpId_3 = _cursor.getLong(_cursorIndexOfId_2);
              final long _tmpPlaceId_3;
              _tmpPlaceId_3 = _cursor.getLong(_cursorIndexOfPlaceId_2);
              final String _tmpNote;
              if (_cursor.isNull(_cursorIndexOfNote)) {
                _tmpNote = null;
              } else {
                _tmpNote = _cursor.getString(_cursorIndexOfNote);
              }
              final long _tmpCreatedDate_2;
              _tmpCreatedDate_2 = _cursor.getLong(_cursorIndexOfCreatedDate_1);
              _tmpReminder = new ReminderPlaceEntity(_tmpId_3,_tmpPlaceId_3,_tmpNote,_tmpCreatedDate_2);
            }
            // Constructor argument order must stay identical to the paged mapper so both reads
            // build equal objects from the same row.
            _item = new PlaceQuery(_tmpId,_tmpPlaceId,_tmpRank,_tmpName,_tmpVicinity,_tmpCity,_tmpCountry,_tmpLatitude,_tmpLongitude,_tmpTypes,_tmpPlaceTypes,_tmpImageUrl,_tmpFeatures,_tmpFavorite,_tmpReminder,_tmpIsFriendsFavorite,_tmpIsRentetorPlace,_tmpFriendsIdsThatFavorited,_tmpTotalFavorites,_tmpFirst3CommunityFavoriteUserAvatars,_tmpIsComplete,_tmpB2bPlan,_tmpGuestMessage,_tmpFormattedAddress,_tmpPhone,_tmpWebsite,_tmpCommentId,_tmpComment,_tmpPhotos,_tmpOpeningHours,_tmpEmail,_tmpBookNowUrl,_tmpDescriptionSummary,_tmpDescriptionFull,_tmpServices,_tmpMenuUrls,_tmpMenuExternal,_tmpGuestFeedback,_tmpFriendsExperiences,_tmpPaymentMethods);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so a converter exception cannot leak the cursor.
          _cursor.close();
        }
      }

      // Releases the shared statement back to Room's pool once the callable is garbage-collected,
      // since it is reused on every rerun and cannot be released after one.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs a caller-built query through a cursor and returns the first column of the first row as an
  // int, or 0 when no row comes back; a result row (7) gives 7.
  @Override
  protected int deleteAllRawQuery(final SupportSQLiteQuery sqLiteQuery) {
    __db.assertNotSuspendingTransaction();
    // The query runs outside any transaction opened here, with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, sqLiteQuery, false, null);
    try {
      final int _result;
      // Only the first row and column are read; any further rows or columns are ignored.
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

  // Coroutine form of the raw query; unlike the blocking one it returns null, not 0, for an empty
  // result or a NULL value.
  @Override
  protected Object deleteAllRawQuerySus(final SupportSQLiteQuery sqLiteQuery,
      final Continuation<? super Integer> continuation) {
    // Signal handed to the query so that cancelling the coroutine can cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs this on the query executor, not the transaction executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, sqLiteQuery, false, _cancellationSignal);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // A NULL first column maps to null here, whereas the blocking form would read it with
            // getInt.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            // No rows at all also produce null, so callers must handle null as well as a count.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, continuation);
  }

  // No converter instances need to be registered with the database for this DAO: the type
  // converters are reached through RoomTypeConverters.INSTANCE directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
