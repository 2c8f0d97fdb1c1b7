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
import com.rentetor.rentetor.database.model.OpeningHoursInfo;
import com.rentetor.rentetor.database.model.PaymentMethodInfo;
import com.rentetor.rentetor.database.model.PlaceB2bPlanInfo;
import com.rentetor.rentetor.database.model.PlaceEntity;
import com.rentetor.rentetor.database.model.PlaceOrderingInfo;
import com.rentetor.rentetor.database.model.PlacePrimaryTypeInfo;
import com.rentetor.rentetor.database.model.PlaceQuery;
import com.rentetor.rentetor.database.model.PlaceRentetorTypeInfo;
import com.rentetor.rentetor.database.model.PlaceServicesInfo;
import com.rentetor.rentetor.database.model.ReminderPlaceEntity;
import com.rentetor.rentetor.database.model.UserAvatarInfo;
import java.lang.Class;
import java.lang.Double;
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
import java.util.Set;
import java.util.concurrent.Callable;
import javax.annotation.processing.Generated;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class PlacesDao_Impl extends PlacesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PlaceEntity> __insertionAdapterOfPlaceEntity;

  private final EntityDeletionOrUpdateAdapter<PlaceEntity> __deletionAdapterOfPlaceEntity;

  private final EntityDeletionOrUpdateAdapter<PlaceEntity> __updateAdapterOfPlaceEntity;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCommonInfo;

  private final SharedSQLiteStatement __preparedStmtOfUpdateComplete;

  private final SharedSQLiteStatement __preparedStmtOfUpdateComment;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCommentByCommentId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCommentByPlaceId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFeaturesById;

  public PlacesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlaceEntity = new EntityInsertionAdapter<PlaceEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `PlaceEntity` (`place_id`,`place_placeId`,`place_rank`,`place_name`,`place_name_ASCII`,`place_vicinity`,`place_city`,`place_country`,`place_latitude`,`place_longitude`,`place_types`,`place_placeTypes`,`place_imageUrl`,`place_features`,`place_isFriendsFavorite`,`place_isRentetorPlace`,`place_friendsIdsThatFavorited`,`place_totalFavorites`,`place_first3CommunityFavoriteUserAvatars`,`place_isComplete`,`place_b2bPlan`,`place_formattedAddress`,`place_phone`,`place_website`,`place_commentId`,`place_comment`,`place_photos`,`place_openingHours`,`place_email`,`place_bookNowUrl`,`place_descriptionSummary`,`place_descriptionFull`,`place_services`,`place_menuUrls`,`place_menuExternal`,`place_guestFeedback`,`place_friendsExperiences`,`place_paymentMethods`,`place_guestMessage_description`,`place_guestMessage_img`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlaceEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getPlaceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPlaceId());
        }
        if (value.getRank() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getRank());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getName_ASCII() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName_ASCII());
        }
        if (value.getVicinity() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVicinity());
        }
        if (value.getCity() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCity());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCountry());
        }
        stmt.bindDouble(9, value.getLatitude());
        stmt.bindDouble(10, value.getLongitude());
        final String _tmp;
        _tmp = RoomTypeConverters.INSTANCE.fromListOfPlacePrimaryTypesEntitiesToJson(value.getTypes());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = RoomTypeConverters.INSTANCE.fromListOfStringsToJson(value.getPlaceTypes());
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_1);
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getImageUrl());
        }
        final String _tmp_2;
        _tmp_2 = RoomTypeConverters.INSTANCE.fromSetOfStringsToJson(value.getFeatures());
        if (_tmp_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_2);
        }
        final int _tmp_3;
        _tmp_3 = value.isFriendsFavorite() ? 1 : 0;
        stmt.bindLong(15, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isRentetorPlace() ? 1 : 0;
        stmt.bindLong(16, _tmp_4);
        final String _tmp_5;
        _tmp_5 = RoomTypeConverters.INSTANCE.fromListOfLongsToJson(value.getFriendsIdsThatFavorited());
        if (_tmp_5 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_5);
        }
        stmt.bindLong(18, value.getTotalFavorites());
        final String _tmp_6;
        _tmp_6 = RoomTypeConverters.INSTANCE.fromListOfUserAvatarResultsToJson(value.getFirst3CommunityFavoriteUserAvatars());
        if (_tmp_6 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_6);
        }
        final int _tmp_7;
        _tmp_7 = value.isComplete() ? 1 : 0;
        stmt.bindLong(20, _tmp_7);
        final String _tmp_8;
        _tmp_8 = RoomTypeConverters.INSTANCE.fromPlaceB2bPlanInfoToTag(value.getB2bPlan());
        if (_tmp_8 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_8);
        }
        if (value.getFormattedAddress() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getFormattedAddress());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getPhone());
        }
        if (value.getWebsite() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getWebsite());
        }
        if (value.getCommentId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getCommentId());
        }
        if (value.getComment() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getComment());
        }
        final String _tmp_9;
        _tmp_9 = RoomTypeConverters.INSTANCE.fromListOfStringsToJson(value.getPhotos());
        if (_tmp_9 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_9);
        }
        final String _tmp_10;
        _tmp_10 = RoomTypeConverters.INSTANCE.fromOpeningHoursInfoToJson(value.getOpeningHours());
        if (_tmp_10 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_10);
        }
        if (value.getEmail() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getEmail());
        }
        if (value.getBookNowUrl() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getBookNowUrl());
        }
        if (value.getDescriptionSummary() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getDescriptionSummary());
        }
        if (value.getDescriptionFull() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getDescriptionFull());
        }
        final String _tmp_11;
        _tmp_11 = RoomTypeConverters.INSTANCE.fromPlaceServicesInfoToJson(value.getServices());
        if (_tmp_11 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, _tmp_11);
        }
        final String _tmp_12;
        _tmp_12 = RoomTypeConverters.INSTANCE.fromListOfStringsToJson(value.getMenuUrls());
        if (_tmp_12 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, _tmp_12);
        }
        if (value.getMenuExternal() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getMenuExternal());
        }
        final String _tmp_13;
        _tmp_13 = RoomTypeConverters.INSTANCE.fromListOfStringsToJson(value.getGuestFeedback());
        if (_tmp_13 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, _tmp_13);
        }
        final String _tmp_14;
        _tmp_14 = RoomTypeConverters.INSTANCE.fromListOfFriendExperiencesInfoToJson(value.getFriendsExperiences());
        if (_tmp_14 == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, _tmp_14);
        }
        final String _tmp_15;
        _tmp_15 = RoomTypeConverters.INSTANCE.fromListOfPaymentMethodInfoToJson(value.getPaymentMethods());
        if (_tmp_15 == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, _tmp_15);
        }
        final GuestMessageInfo _tmpGuestMessage = value.getGuestMessage();
        if(_tmpGuestMessage != null) {
          if (_tmpGuestMessage.getDescription() == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindString(39, _tmpGuestMessage.getDescription());
          }
          if (_tmpGuestMessage.getImg() == null) {
            stmt.bindNull(40);
          } else {
            stmt.bindString(40, _tmpGuestMessage.getImg());
          }
        } else {
          stmt.bindNull(39);
          stmt.bindNull(40);
        }
      }
    };
    this.__deletionAdapterOfPlaceEntity = new EntityDeletionOrUpdateAdapter<PlaceEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `PlaceEntity` WHERE `place_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlaceEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPlaceEntity = new EntityDeletionOrUpdateAdapter<PlaceEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `PlaceEntity` SET `place_id` = ?,`place_placeId` = ?,`place_rank` = ?,`place_name` = ?,`place_name_ASCII` = ?,`place_vicinity` = ?,`place_city` = ?,`place_country` = ?,`place_latitude` = ?,`place_longitude` = ?,`place_types` = ?,`place_placeTypes` = ?,`place_imageUrl` = ?,`place_features` = ?,`place_isFriendsFavorite` = ?,`place_isRentetorPlace` = ?,`place_friendsIdsThatFavorited` = ?,`place_totalFavorites` = ?,`place_first3CommunityFavoriteUserAvatars` = ?,`place_isComplete` = ?,`place_b2bPlan` = ?,`place_formattedAddress` = ?,`place_phone` = ?,`place_website` = ?,`place_commentId` = ?,`place_comment` = ?,`place_photos` = ?,`place_openingHours` = ?,`place_email` = ?,`place_bookNowUrl` = ?,`place_descriptionSummary` = ?,`place_descriptionFull` = ?,`place_services` = ?,`place_menuUrls` = ?,`place_menuExternal` = ?,`place_guestFeedback` = ?,`place_friendsExperiences` = ?,`place_paymentMethods` = ?,`place_guestMessage_description` = ?,`place_guestMessage_img` = ? WHERE `place_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlaceEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getPlaceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPlaceId());
        }
        if (value.getRank() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getRank());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getName_ASCII() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName_ASCII());
        }
        if (value.getVicinity() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVicinity());
        }
        if (value.getCity() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCity());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCountry());
        }
        stmt.bindDouble(9, value.getLatitude());
        stmt.bindDouble(10, value.getLongitude());
        final String _tmp;
        _tmp = RoomTypeConverters.INSTANCE.fromListOfPlacePrimaryTypesEntitiesToJson(value.getTypes());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = RoomTypeConverters.INSTANCE.fromListOfStringsToJson(value.getPlaceTypes());
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_1);
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getImageUrl());
        }
        final String _tmp_2;
        _tmp_2 = RoomTypeConverters.INSTANCE.fromSetOfStringsToJson(value.getFeatures());
        if (_tmp_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_2);
        }
        final int _tmp_3;
        _tmp_3 = value.isFriendsFavorite() ? 1 : 0;
        stmt.bindLong(15, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isRentetorPlace() ? 1 : 0;
        stmt.bindLong(16, _tmp_4);
        final String _tmp_5;
        _tmp_5 = RoomTypeConverters.INSTANCE.fromListOfLongsToJson(value.getFriendsIdsThatFavorited());
        if (_tmp_5 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_5);
        }
        stmt.bindLong(18, value.getTotalFavorites());
        final String _tmp_6;
        _tmp_6 = RoomTypeConverters.INSTANCE.fromListOfUserAvatarResultsToJson(value.getFirst3CommunityFavoriteUserAvatars());
        if (_tmp_6 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_6);
        }
        final int _tmp_7;
        _tmp_7 = value.isComplete() ? 1 : 0;
        stmt.bindLong(20, _tmp_7);
        final String _tmp_8;
        _tmp_8 = RoomTypeConverters.INSTANCE.fromPlaceB2bPlanInfoToTag(value.getB2bPlan());
        if (_tmp_8 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_8);
        }
        if (value.getFormattedAddress() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getFormattedAddress());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getPhone());
        }
        if (value.getWebsite() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getWebsite());
        }
        if (value.getCommentId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getCommentId());
        }
        if (value.getComment() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getComment());
        }
        final String _tmp_9;
        _tmp_9 = RoomTypeConverters.INSTANCE.fromListOfStringsToJson(value.getPhotos());
        if (_tmp_9 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_9);
        }
        final String _tmp_10;
        _tmp_10 = RoomTypeConverters.INSTANCE.fromOpeningHoursInfoToJson(value.getOpeningHours());
        if (_tmp_10 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_10);
        }
        if (value.getEmail() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getEmail());
        }
        if (value.getBookNowUrl() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getBookNowUrl());
        }
        if (value.getDescriptionSummary() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getDescriptionSummary());
        }
        if (value.getDescriptionFull() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getDescriptionFull());
        }
        final String _tmp_11;
        _tmp_11 = RoomTypeConverters.INSTANCE.fromPlaceServicesInfoToJson(value.getServices());
        if (_tmp_11 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, _tmp_11);
        }
        final String _tmp_12;
        _tmp_12 = RoomTypeConverters.INSTANCE.fromListOfStringsToJson(value.getMenuUrls());
        if (_tmp_12 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, _tmp_12);
        }
        if (value.getMenuExternal() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getMenuExternal());
        }
        final String _tmp_13;
        _tmp_13 = RoomTypeConverters.INSTANCE.fromListOfStringsToJson(value.getGuestFeedback());
        if (_tmp_13 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, _tmp_13);
        }
        final String _tmp_14;
        _tmp_14 = RoomTypeConverters.INSTANCE.fromListOfFriendExperiencesInfoToJson(value.getFriendsExperiences());
        if (_tmp_14 == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, _tmp_14);
        }
        final String _tmp_15;
        _tmp_15 = RoomTypeConverters.INSTANCE.fromListOfPaymentMethodInfoToJson(value.getPaymentMethods());
        if (_tmp_15 == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, _tmp_15);
        }
        final GuestMessageInfo _tmpGuestMessage = value.getGuestMessage();
        if(_tmpGuestMessage != null) {
          if (_tmpGuestMessage.getDescription() == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindString(39, _tmpGuestMessage.getDescription());
          }
          if (_tmpGuestMessage.getImg() == null) {
            stmt.bindNull(40);
          } else {
            stmt.bindString(40, _tmpGuestMessage.getImg());
          }
        } else {
          stmt.bindNull(39);
          stmt.bindNull(40);
        }
        stmt.bindLong(41, value.getId());
      }
    };
    this.__preparedStmtOfUpdateCommonInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE PlaceEntity set place_placeId = ?, place_name = ?, place_rank = ?, place_vicinity = ?, place_city = ?, place_country = ?, place_latitude = ?, place_longitude = ?, place_types = ?, place_imageUrl = ?, place_b2bPlan = ?, place_isFriendsFavorite = ?, place_isRentetorPlace = ?, place_friendsIdsThatFavorited = ?, place_totalFavorites = ?, place_first3CommunityFavoriteUserAvatars = ?, place_guestMessage_description = ?, place_guestMessage_img = ? WHERE place_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateComplete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE PlaceEntity set place_formattedAddress = ?, place_isComplete = 1, place_phone = ?, place_website = ?, place_commentId = ?, place_comment = ?, place_openingHours = ?, place_photos = ?, place_email = ?, place_bookNowUrl = ?, place_descriptionSummary = ?, place_descriptionFull = ?, place_services = ?,  place_menuUrls = ?, place_menuExternal = ?, place_guestFeedback = ?, place_friendsExperiences = ?, place_paymentMethods = ? WHERE place_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateComment = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE PlaceEntity set place_commentId = ?, place_comment = ? where place_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCommentByCommentId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE PlaceEntity set place_commentId = NULL, place_comment = NULL WHERE place_commentId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCommentByPlaceId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE PlaceEntity set place_commentId = NULL, place_comment = NULL WHERE place_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFeaturesById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE PlaceEntity set place_features = ? WHERE place_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertOrIgnore(final PlaceEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPlaceEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertOrIgnoreSus(final PlaceEntity obj,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfPlaceEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public List<Long> insertOrIgnore(final List<PlaceEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfPlaceEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertOrIgnoreSus(final List<PlaceEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfPlaceEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void delete(final PlaceEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPlaceEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteSus(final PlaceEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfPlaceEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void delete(final List<PlaceEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPlaceEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteSus(final List<PlaceEntity> obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfPlaceEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void update(final PlaceEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPlaceEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateSus(final PlaceEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfPlaceEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void update(final List<PlaceEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPlaceEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateSus(final List<PlaceEntity> obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfPlaceEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void upsert(final PlaceEntity obj) {
    __db.beginTransaction();
    try {
      PlacesDao_Impl.super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsertSus(final PlaceEntity obj, final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return PlacesDao_Impl.super.upsertSus(obj, __cont);
      }
    }, $completion);
  }

  @Override
  public void upsert(final List<PlaceEntity> objList) {
    __db.beginTransaction();
    try {
      PlacesDao_Impl.super.upsert(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsertSus(final List<PlaceEntity> objList,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return PlacesDao_Impl.super.upsertSus(objList, __cont);
      }
    }, $completion);
  }

  @Override
  protected void replaceAllRawQuery(final String table, final String deleteByColumn,
      final List<?> deleteIds, final List<PlaceEntity> objList) {
    __db.beginTransaction();
    try {
      PlacesDao_Impl.super.replaceAllRawQuery(table, deleteByColumn, deleteIds, objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected Object replaceAllRawQuerySus(final String table, final String deleteByColumn,
      final List<?> deleteIds, final List<PlaceEntity> objList,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return PlacesDao_Impl.super.replaceAllRawQuerySus(table, deleteByColumn, deleteIds, objList, __cont);
      }
    }, $completion);
  }

  @Override
  protected void updateCommonInfo(final long id, final String placeId, final Long rank,
      final String name, final String vicinity, final String city, final String country,
      final double latitude, final double longitude, final String types, final String imageUrl,
      final PlaceB2bPlanInfo b2bPlan, final boolean isFriendsFavorite,
      final boolean isRentetorPlace, final String friendsIdsThatFavorited, final int totalFavorites,
      final String first3CommunityFavoriteUserAvatars, final String guestMessageDescription,
      final String guestMessageImg) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCommonInfo.acquire();
    int _argIndex = 1;
    if (placeId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, placeId);
    }
    _argIndex = 2;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 3;
    if (rank == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, rank);
    }
    _argIndex = 4;
    if (vicinity == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, vicinity);
    }
    _argIndex = 5;
    if (city == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, city);
    }
    _argIndex = 6;
    if (country == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, country);
    }
    _argIndex = 7;
    _stmt.bindDouble(_argIndex, latitude);
    _argIndex = 8;
    _stmt.bindDouble(_argIndex, longitude);
    _argIndex = 9;
    if (types == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, types);
    }
    _argIndex = 10;
    if (imageUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, imageUrl);
    }
    _argIndex = 11;
    final String _tmp;
    _tmp = RoomTypeConverters.INSTANCE.fromPlaceB2bPlanInfoToTag(b2bPlan);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 12;
    final int _tmp_1;
    _tmp_1 = isFriendsFavorite ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_1);
    _argIndex = 13;
    final int _tmp_2;
    _tmp_2 = isRentetorPlace ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_2);
    _argIndex = 14;
    if (friendsIdsThatFavorited == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, friendsIdsThatFavorited);
    }
    _argIndex = 15;
    _stmt.bindLong(_argIndex, totalFavorites);
    _argIndex = 16;
    if (first3CommunityFavoriteUserAvatars == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, first3CommunityFavoriteUserAvatars);
    }
    _argIndex = 17;
    if (guestMessageDescription == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, guestMessageDescription);
    }
    _argIndex = 18;
    if (guestMessageImg == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, guestMessageImg);
    }
    _argIndex = 19;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCommonInfo.release(_stmt);
    }
  }

  @Override
  protected void updateComplete(final long id, final String formattedAddress, final String phone,
      final String website, final Long commentId, final String comment,
      final OpeningHoursInfo openingHours, final String photos, final String email,
      final String bookNowUrl, final String descriptionSummary, final String descriptionFull,
      final PlaceServicesInfo services, final String menuUrls, final String menuExternal,
      final String guestFeedback, final List<FriendExperienceInfo> friendsExperiences,
      final List<? extends PaymentMethodInfo> paymentMethods) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateComplete.acquire();
    int _argIndex = 1;
    if (formattedAddress == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, formattedAddress);
    }
    _argIndex = 2;
    if (phone == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, phone);
    }
    _argIndex = 3;
    if (website == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, website);
    }
    _argIndex = 4;
    if (commentId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, commentId);
    }
    _argIndex = 5;
    if (comment == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, comment);
    }
    _argIndex = 6;
    final String _tmp;
    _tmp = RoomTypeConverters.INSTANCE.fromOpeningHoursInfoToJson(openingHours);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 7;
    if (photos == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, photos);
    }
    _argIndex = 8;
    if (email == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, email);
    }
    _argIndex = 9;
    if (bookNowUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bookNowUrl);
    }
    _argIndex = 10;
    if (descriptionSummary == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, descriptionSummary);
    }
    _argIndex = 11;
    if (descriptionFull == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, descriptionFull);
    }
    _argIndex = 12;
    final String _tmp_1;
    _tmp_1 = RoomTypeConverters.INSTANCE.fromPlaceServicesInfoToJson(services);
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp_1);
    }
    _argIndex = 13;
    if (menuUrls == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, menuUrls);
    }
    _argIndex = 14;
    if (menuExternal == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, menuExternal);
    }
    _argIndex = 15;
    if (guestFeedback == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, guestFeedback);
    }
    _argIndex = 16;
    final String _tmp_2;
    _tmp_2 = RoomTypeConverters.INSTANCE.fromListOfFriendExperiencesInfoToJson(friendsExperiences);
    if (_tmp_2 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp_2);
    }
    _argIndex = 17;
    final String _tmp_3;
    _tmp_3 = RoomTypeConverters.INSTANCE.fromListOfPaymentMethodInfoToJson(paymentMethods);
    if (_tmp_3 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp_3);
    }
    _argIndex = 18;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateComplete.release(_stmt);
    }
  }

  @Override
  public void updateComment(final long id, final long commentId, final String comment) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateComment.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, commentId);
    _argIndex = 2;
    if (comment == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, comment);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateComment.release(_stmt);
    }
  }

  @Override
  public void deleteCommentByCommentId(final long commentId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCommentByCommentId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, commentId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCommentByCommentId.release(_stmt);
    }
  }

  @Override
  public void deleteCommentByPlaceId(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCommentByPlaceId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCommentByPlaceId.release(_stmt);
    }
  }

  @Override
  protected void updateFeaturesById(final long id, final String featuresStr) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFeaturesById.acquire();
    int _argIndex = 1;
    if (featuresStr == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, featuresStr);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFeaturesById.release(_stmt);
    }
  }

  @Override
  public Object deleteCommentByPlaceIdSus(final long id,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCommentByPlaceId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteCommentByPlaceId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  protected Object updateFeaturesByIdSus(final long id, final String featuresStr,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFeaturesById.acquire();
        int _argIndex = 1;
        if (featuresStr == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, featuresStr);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateFeaturesById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  protected Object updateCommonInfoSus(final long id, final String placeId, final Long rank,
      final String name, final String vicinity, final String city, final String country,
      final double latitude, final double longitude, final String types, final String imageUrl,
      final PlaceB2bPlanInfo b2bPlan, final boolean isFriendsFavorite,
      final boolean isRentetorPlace, final String friendsIdsThatFavorited, final int totalFavorites,
      final String first3CommunityFavoriteUserAvatars, final String guestMessageDescription,
      final String guestMessageImg, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCommonInfo.acquire();
        int _argIndex = 1;
        if (placeId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, placeId);
        }
        _argIndex = 2;
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, name);
        }
        _argIndex = 3;
        if (rank == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, rank);
        }
        _argIndex = 4;
        if (vicinity == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, vicinity);
        }
        _argIndex = 5;
        if (city == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, city);
        }
        _argIndex = 6;
        if (country == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, country);
        }
        _argIndex = 7;
        _stmt.bindDouble(_argIndex, latitude);
        _argIndex = 8;
        _stmt.bindDouble(_argIndex, longitude);
        _argIndex = 9;
        if (types == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, types);
        }
        _argIndex = 10;
        if (imageUrl == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, imageUrl);
        }
        _argIndex = 11;
        final String _tmp;
        _tmp = RoomTypeConverters.INSTANCE.fromPlaceB2bPlanInfoToTag(b2bPlan);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 12;
        final int _tmp_1;
        _tmp_1 = isFriendsFavorite ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_1);
        _argIndex = 13;
        final int _tmp_2;
        _tmp_2 = isRentetorPlace ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_2);
        _argIndex = 14;
        if (friendsIdsThatFavorited == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, friendsIdsThatFavorited);
        }
        _argIndex = 15;
        _stmt.bindLong(_argIndex, totalFavorites);
        _argIndex = 16;
        if (first3CommunityFavoriteUserAvatars == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, first3CommunityFavoriteUserAvatars);
        }
        _argIndex = 17;
        if (guestMessageDescription == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, guestMessageDescription);
        }
        _argIndex = 18;
        if (guestMessageImg == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, guestMessageImg);
        }
        _argIndex = 19;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateCommonInfo.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  protected Object updateCompleteSus(final long id, final String formattedAddress,
      final String phone, final String website, final Long commentId, final String comment,
      final OpeningHoursInfo openingHours, final String photos, final String email,
      final String bookNowUrl, final String descriptionSummary, final String descriptionFull,
      final PlaceServicesInfo services, final String menuUrls, final String menuExternal,
      final String guestFeedback, final List<FriendExperienceInfo> friendsExperiences,
      final List<? extends PaymentMethodInfo> paymentMethods,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateComplete.acquire();
        int _argIndex = 1;
        if (formattedAddress == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, formattedAddress);
        }
        _argIndex = 2;
        if (phone == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, phone);
        }
        _argIndex = 3;
        if (website == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, website);
        }
        _argIndex = 4;
        if (commentId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, commentId);
        }
        _argIndex = 5;
        if (comment == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, comment);
        }
        _argIndex = 6;
        final String _tmp;
        _tmp = RoomTypeConverters.INSTANCE.fromOpeningHoursInfoToJson(openingHours);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 7;
        if (photos == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, photos);
        }
        _argIndex = 8;
        if (email == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, email);
        }
        _argIndex = 9;
        if (bookNowUrl == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, bookNowUrl);
        }
        _argIndex = 10;
        if (descriptionSummary == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, descriptionSummary);
        }
        _argIndex = 11;
        if (descriptionFull == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, descriptionFull);
        }
        _argIndex = 12;
        final String _tmp_1;
        _tmp_1 = RoomTypeConverters.INSTANCE.fromPlaceServicesInfoToJson(services);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp_1);
        }
        _argIndex = 13;
        if (menuUrls == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, menuUrls);
        }
        _argIndex = 14;
        if (menuExternal == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, menuExternal);
        }
        _argIndex = 15;
        if (guestFeedback == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, guestFeedback);
        }
        _argIndex = 16;
        final String _tmp_2;
        _tmp_2 = RoomTypeConverters.INSTANCE.fromListOfFriendExperiencesInfoToJson(friendsExperiences);
        if (_tmp_2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp_2);
        }
        _argIndex = 17;
        final String _tmp_3;
        _tmp_3 = RoomTypeConverters.INSTANCE.fromListOfPaymentMethodInfoToJson(paymentMethods);
        if (_tmp_3 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp_3);
        }
        _argIndex = 18;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateComplete.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  protected LiveData<List<PlaceQuery>> getNearbySolo(final String searchQuery,
      final PlacePrimaryTypeInfo placePrimaryType, final PlaceRentetorTypeInfo placeRentetorType,
      final Long prioritizeId, final double minLat, final double maxLat, final double minLng,
      final double maxLng, final int limit) {
    final String _sql = "select * from (select PlaceEntity.*, FavoritePlaceEntity.*, ReminderPlaceEntity.*, place_rank as modified_rank from PlaceEntity left join FavoritePlaceEntity on favorite_placeId = place_id left join ReminderPlaceEntity on reminder_placeId = place_id where (? is null or (place_name_ASCII like '%' || ? || '%')) and (? is null or (place_types like '%' || ? || '%')) and (? is null or place_placeTypes like '%' || ? || '%') union select PlaceEntity.*, FavoritePlaceEntity.*, ReminderPlaceEntity.*, place_rank as modified_rank from PlaceEntity left join FavoritePlaceEntity on favorite_placeId = place_id left join ReminderPlaceEntity on reminder_placeId = place_id where ? is not null and place_id = ?) where place_latitude Between ? and ? and place_longitude Between ? and ? order by CASE WHEN place_id = ? THEN 0 ELSE 1 END, modified_rank limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 14);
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
    _argIndex = 3;
    final String _tmp;
    _tmp = RoomTypeConverters.Query.INSTANCE.fromPlacePrimaryTypeToTag(placePrimaryType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 4;
    final String _tmp_1;
    _tmp_1 = RoomTypeConverters.Query.INSTANCE.fromPlacePrimaryTypeToTag(placePrimaryType);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    _argIndex = 5;
    final String _tmp_2;
    _tmp_2 = RoomTypeConverters.Query.INSTANCE.fromPlaceRentetorTypeToTag(placeRentetorType);
    if (_tmp_2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_2);
    }
    _argIndex = 6;
    final String _tmp_3;
    _tmp_3 = RoomTypeConverters.Query.INSTANCE.fromPlaceRentetorTypeToTag(placeRentetorType);
    if (_tmp_3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_3);
    }
    _argIndex = 7;
    if (prioritizeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, prioritizeId);
    }
    _argIndex = 8;
    if (prioritizeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, prioritizeId);
    }
    _argIndex = 9;
    _statement.bindDouble(_argIndex, minLat);
    _argIndex = 10;
    _statement.bindDouble(_argIndex, maxLat);
    _argIndex = 11;
    _statement.bindDouble(_argIndex, minLng);
    _argIndex = 12;
    _statement.bindDouble(_argIndex, maxLng);
    _argIndex = 13;
    if (prioritizeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, prioritizeId);
    }
    _argIndex = 14;
    _statement.bindLong(_argIndex, limit);
    return __db.getInvalidationTracker().createLiveData(new String[]{"PlaceEntity","FavoritePlaceEntity","ReminderPlaceEntity"}, true, new Callable<List<PlaceQuery>>() {
      @Override
      public List<PlaceQuery> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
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
            final List<PlaceQuery> _result = new ArrayList<PlaceQuery>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final PlaceQuery _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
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
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfTypes)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfTypes);
              }
              _tmpTypes = RoomTypeConverters.INSTANCE.fromJsonToListOfPlacePrimaryTypesEntities(_tmp_4);
              final List<String> _tmpPlaceTypes;
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfPlaceTypes)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfPlaceTypes);
              }
              _tmpPlaceTypes = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_5);
              final String _tmpImageUrl;
              if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                _tmpImageUrl = null;
              } else {
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
              }
              final Set<String> _tmpFeatures;
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfFeatures)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfFeatures);
              }
              _tmpFeatures = RoomTypeConverters.INSTANCE.fromJsonToSetOfStrings(_tmp_6);
              final boolean _tmpIsFriendsFavorite;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsFriendsFavorite);
              _tmpIsFriendsFavorite = _tmp_7 != 0;
              final boolean _tmpIsRentetorPlace;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsRentetorPlace);
              _tmpIsRentetorPlace = _tmp_8 != 0;
              final List<Long> _tmpFriendsIdsThatFavorited;
              final String _tmp_9;
              if (_cursor.isNull(_cursorIndexOfFriendsIdsThatFavorited)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getString(_cursorIndexOfFriendsIdsThatFavorited);
              }
              _tmpFriendsIdsThatFavorited = RoomTypeConverters.INSTANCE.toJsonToListOfLongs(_tmp_9);
              final int _tmpTotalFavorites;
              _tmpTotalFavorites = _cursor.getInt(_cursorIndexOfTotalFavorites);
              final List<UserAvatarInfo> _tmpFirst3CommunityFavoriteUserAvatars;
              final String _tmp_10;
              if (_cursor.isNull(_cursorIndexOfFirst3CommunityFavoriteUserAvatars)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = _cursor.getString(_cursorIndexOfFirst3CommunityFavoriteUserAvatars);
              }
              _tmpFirst3CommunityFavoriteUserAvatars = RoomTypeConverters.INSTANCE.toJsonToListOfUserAvatarResults(_tmp_10);
              final boolean _tmpIsComplete;
              final int _tmp_11;
              _tmp_11 = _cursor.getInt(_cursorIndexOfIsComplete);
              _tmpIsComplete = _tmp_11 != 0;
              final PlaceB2bPlanInfo _tmpB2bPlan;
              final String _tmp_12;
              if (_cursor.isNull(_cursorIndexOfB2bPlan)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = _cursor.getString(_cursorIndexOfB2bPlan);
              }
              _tmpB2bPlan = RoomTypeConverters.INSTANCE.fromTagToPlaceB2bPlanInfo(_tmp_12);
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
              final String _tmp_13;
              if (_cursor.isNull(_cursorIndexOfPhotos)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = _cursor.getString(_cursorIndexOfPhotos);
              }
              _tmpPhotos = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_13);
              final OpeningHoursInfo _tmpOpeningHours;
              final String _tmp_14;
              if (_cursor.isNull(_cursorIndexOfOpeningHours)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = _cursor.getString(_cursorIndexOfOpeningHours);
              }
              _tmpOpeningHours = RoomTypeConverters.INSTANCE.fromJsonToOpeningHoursInfo(_tmp_14);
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
              final String _tmp_15;
              if (_cursor.isNull(_cursorIndexOfServices)) {
                _tmp_15 = null;
              } else {
                _tmp_15 = _cursor.getString(_cursorIndexOfServices);
              }
              _tmpServices = RoomTypeConverters.INSTANCE.toJsonToPlaceServicesInfo(_tmp_15);
              final List<String> _tmpMenuUrls;
              final String _tmp_16;
              if (_cursor.isNull(_cursorIndexOfMenuUrls)) {
                _tmp_16 = null;
              } else {
                _tmp_16 = _cursor.getString(_cursorIndexOfMenuUrls);
              }
              _tmpMenuUrls = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_16);
              final String _tmpMenuExternal;
              if (_cursor.isNull(_cursorIndexOfMenuExternal)) {
                _tmpMenuExternal = null;
              } else {
                _tmpMenuExternal = _cursor.getString(_cursorIndexOfMenuExternal);
              }
              final List<String> _tmpGuestFeedback;
              final String _tmp_17;
              if (_cursor.isNull(_cursorIndexOfGuestFeedback)) {
                _tmp_17 = null;
              } else {
                _tmp_17 = _cursor.getString(_cursorIndexOfGuestFeedback);
              }
              _tmpGuestFeedback = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_17);
              final List<FriendExperienceInfo> _tmpFriendsExperiences;
              final String _tmp_18;
              if (_cursor.isNull(_cursorIndexOfFriendsExperiences)) {
                _tmp_18 = null;
              } else {
                _tmp_18 = _cursor.getString(_cursorIndexOfFriendsExperiences);
              }
              _tmpFriendsExperiences = RoomTypeConverters.INSTANCE.toJsonToListOfFriendExperiencesInfo(_tmp_18);
              final List<PaymentMethodInfo> _tmpPaymentMethods;
              final String _tmp_19;
              if (_cursor.isNull(_cursorIndexOfPaymentMethods)) {
                _tmp_19 = null;
              } else {
                _tmp_19 = _cursor.getString(_cursorIndexOfPaymentMethods);
              }
              _tmpPaymentMethods = RoomTypeConverters.INSTANCE.fromJsonToListOfPaymentMethodInfo(_tmp_19);
              final GuestMessageInfo _tmpGuestMessage;
              if (! (_cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfImg))) {
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpImg;
                if (_cursor.isNull(_cursorIndexOfImg)) {
                  _tmpImg = null;
                } else {
                  _tmpImg = _cursor.getString(_cursorIndexOfImg);
                }
                _tmpGuestMessage = new GuestMessageInfo(_tmpDescription,_tmpImg);
              }  else  {
                _tmpGuestMessage = null;
              }
              final FavoritePlaceEntity _tmpFavoriteStatus;
              if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfPlaceId_1) && _cursor.isNull(_cursorIndexOfCreatedDate))) {
                final long _tmpId_1;
                _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
                final long _tmpPlaceId_1;
                _tmpPlaceId_1 = _cursor.getLong(_cursorIndexOfPlaceId_1);
                final long _tmpCreatedDate;
                _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
                _tmpFavoriteStatus = new FavoritePlaceEntity(_tmpId_1,_tmpPlaceId_1,_tmpCreatedDate);
              }  else  {
                _tmpFavoriteStatus = null;
              }
              final ReminderPlaceEntity _tmpReminderStatus;
              if (! (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfPlaceId_2) && _cursor.isNull(_cursorIndexOfNote) && _cursor.isNull(_cursorIndexOfCreatedDate_1))) {
                final long _tmpId_2;
                _tmpId_2 = _cursor.getLong(_cursorIndexOfId_2);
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
                _tmpReminderStatus = new ReminderPlaceEntity(_tmpId_2,_tmpPlaceId_2,_tmpNote,_tmpCreatedDate_1);
              }  else  {
                _tmpReminderStatus = null;
              }
              _item = new PlaceQuery(_tmpId,_tmpPlaceId,_tmpRank,_tmpName,_tmpVicinity,_tmpCity,_tmpCountry,_tmpLatitude,_tmpLongitude,_tmpTypes,_tmpPlaceTypes,_tmpImageUrl,_tmpFeatures,_tmpFavoriteStatus,_tmpReminderStatus,_tmpIsFriendsFavorite,_tmpIsRentetorPlace,_tmpFriendsIdsThatFavorited,_tmpTotalFavorites,_tmpFirst3CommunityFavoriteUserAvatars,_tmpIsComplete,_tmpB2bPlan,_tmpGuestMessage,_tmpFormattedAddress,_tmpPhone,_tmpWebsite,_tmpCommentId,_tmpComment,_tmpPhotos,_tmpOpeningHours,_tmpEmail,_tmpBookNowUrl,_tmpDescriptionSummary,_tmpDescriptionFull,_tmpServices,_tmpMenuUrls,_tmpMenuExternal,_tmpGuestFeedback,_tmpFriendsExperiences,_tmpPaymentMethods);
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
  protected LiveData<List<PlaceQuery>> getNearbySoloByFeatures(final String searchQuery,
      final PlacePrimaryTypeInfo placePrimaryType, final PlaceRentetorTypeInfo placeRentetorType,
      final Long prioritizeId, final double minLat, final double maxLat, final double minLng,
      final double maxLng, final String featuresStr, final int limit) {
    final String _sql = "select * from (select PlaceEntity.*, FavoritePlaceEntity.*, ReminderPlaceEntity.*, place_rank as modified_rank from PlaceEntity left join FavoritePlaceEntity on favorite_placeId = place_id left join ReminderPlaceEntity on reminder_placeId = place_id where (? is null or (place_name_ASCII like '%' || ? || '%')) and (? is null or (place_types like '%' || ? || '%')) and (? is null or place_placeTypes like '%' || ? || '%') and place_id in (select docid from PlaceEntityFts where PlaceEntityFts match ?) union select PlaceEntity.*, FavoritePlaceEntity.*, ReminderPlaceEntity.*, place_rank as modified_rank from PlaceEntity left join FavoritePlaceEntity on favorite_placeId = place_id left join ReminderPlaceEntity on reminder_placeId = place_id where ? is not null and place_id = ?) where place_latitude Between ? and ? and place_longitude Between ? and ? order by CASE WHEN place_id = ? THEN 0 ELSE 1 END, modified_rank limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 15);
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
    _argIndex = 3;
    final String _tmp;
    _tmp = RoomTypeConverters.Query.INSTANCE.fromPlacePrimaryTypeToTag(placePrimaryType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 4;
    final String _tmp_1;
    _tmp_1 = RoomTypeConverters.Query.INSTANCE.fromPlacePrimaryTypeToTag(placePrimaryType);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    _argIndex = 5;
    final String _tmp_2;
    _tmp_2 = RoomTypeConverters.Query.INSTANCE.fromPlaceRentetorTypeToTag(placeRentetorType);
    if (_tmp_2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_2);
    }
    _argIndex = 6;
    final String _tmp_3;
    _tmp_3 = RoomTypeConverters.Query.INSTANCE.fromPlaceRentetorTypeToTag(placeRentetorType);
    if (_tmp_3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_3);
    }
    _argIndex = 7;
    if (featuresStr == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, featuresStr);
    }
    _argIndex = 8;
    if (prioritizeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, prioritizeId);
    }
    _argIndex = 9;
    if (prioritizeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, prioritizeId);
    }
    _argIndex = 10;
    _statement.bindDouble(_argIndex, minLat);
    _argIndex = 11;
    _statement.bindDouble(_argIndex, maxLat);
    _argIndex = 12;
    _statement.bindDouble(_argIndex, minLng);
    _argIndex = 13;
    _statement.bindDouble(_argIndex, maxLng);
    _argIndex = 14;
    if (prioritizeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, prioritizeId);
    }
    _argIndex = 15;
    _statement.bindLong(_argIndex, limit);
    return __db.getInvalidationTracker().createLiveData(new String[]{"PlaceEntity","FavoritePlaceEntity","ReminderPlaceEntity","PlaceEntityFts"}, true, new Callable<List<PlaceQuery>>() {
      @Override
      public List<PlaceQuery> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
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
            final List<PlaceQuery> _result = new ArrayList<PlaceQuery>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final PlaceQuery _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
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
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfTypes)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfTypes);
              }
              _tmpTypes = RoomTypeConverters.INSTANCE.fromJsonToListOfPlacePrimaryTypesEntities(_tmp_4);
              final List<String> _tmpPlaceTypes;
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfPlaceTypes)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfPlaceTypes);
              }
              _tmpPlaceTypes = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_5);
              final String _tmpImageUrl;
              if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                _tmpImageUrl = null;
              } else {
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
              }
              final Set<String> _tmpFeatures;
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfFeatures)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfFeatures);
              }
              _tmpFeatures = RoomTypeConverters.INSTANCE.fromJsonToSetOfStrings(_tmp_6);
              final boolean _tmpIsFriendsFavorite;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsFriendsFavorite);
              _tmpIsFriendsFavorite = _tmp_7 != 0;
              final boolean _tmpIsRentetorPlace;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsRentetorPlace);
              _tmpIsRentetorPlace = _tmp_8 != 0;
              final List<Long> _tmpFriendsIdsThatFavorited;
              final String _tmp_9;
              if (_cursor.isNull(_cursorIndexOfFriendsIdsThatFavorited)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getString(_cursorIndexOfFriendsIdsThatFavorited);
              }
              _tmpFriendsIdsThatFavorited = RoomTypeConverters.INSTANCE.toJsonToListOfLongs(_tmp_9);
              final int _tmpTotalFavorites;
              _tmpTotalFavorites = _cursor.getInt(_cursorIndexOfTotalFavorites);
              final List<UserAvatarInfo> _tmpFirst3CommunityFavoriteUserAvatars;
              final String _tmp_10;
              if (_cursor.isNull(_cursorIndexOfFirst3CommunityFavoriteUserAvatars)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = _cursor.getString(_cursorIndexOfFirst3CommunityFavoriteUserAvatars);
              }
              _tmpFirst3CommunityFavoriteUserAvatars = RoomTypeConverters.INSTANCE.toJsonToListOfUserAvatarResults(_tmp_10);
              final boolean _tmpIsComplete;
              final int _tmp_11;
              _tmp_11 = _cursor.getInt(_cursorIndexOfIsComplete);
              _tmpIsComplete = _tmp_11 != 0;
              final PlaceB2bPlanInfo _tmpB2bPlan;
              final String _tmp_12;
              if (_cursor.isNull(_cursorIndexOfB2bPlan)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = _cursor.getString(_cursorIndexOfB2bPlan);
              }
              _tmpB2bPlan = RoomTypeConverters.INSTANCE.fromTagToPlaceB2bPlanInfo(_tmp_12);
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
              final String _tmp_13;
              if (_cursor.isNull(_cursorIndexOfPhotos)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = _cursor.getString(_cursorIndexOfPhotos);
              }
              _tmpPhotos = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_13);
              final OpeningHoursInfo _tmpOpeningHours;
              final String _tmp_14;
              if (_cursor.isNull(_cursorIndexOfOpeningHours)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = _cursor.getString(_cursorIndexOfOpeningHours);
              }
              _tmpOpeningHours = RoomTypeConverters.INSTANCE.fromJsonToOpeningHoursInfo(_tmp_14);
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
              final String _tmp_15;
              if (_cursor.isNull(_cursorIndexOfServices)) {
                _tmp_15 = null;
              } else {
                _tmp_15 = _cursor.getString(_cursorIndexOfServices);
              }
              _tmpServices = RoomTypeConverters.INSTANCE.toJsonToPlaceServicesInfo(_tmp_15);
              final List<String> _tmpMenuUrls;
              final String _tmp_16;
              if (_cursor.isNull(_cursorIndexOfMenuUrls)) {
                _tmp_16 = null;
              } else {
                _tmp_16 = _cursor.getString(_cursorIndexOfMenuUrls);
              }
              _tmpMenuUrls = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_16);
              final String _tmpMenuExternal;
              if (_cursor.isNull(_cursorIndexOfMenuExternal)) {
                _tmpMenuExternal = null;
              } else {
                _tmpMenuExternal = _cursor.getString(_cursorIndexOfMenuExternal);
              }
              final List<String> _tmpGuestFeedback;
              final String _tmp_17;
              if (_cursor.isNull(_cursorIndexOfGuestFeedback)) {
                _tmp_17 = null;
              } else {
                _tmp_17 = _cursor.getString(_cursorIndexOfGuestFeedback);
              }
              _tmpGuestFeedback = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_17);
              final List<FriendExperienceInfo> _tmpFriendsExperiences;
              final String _tmp_18;
              if (_cursor.isNull(_cursorIndexOfFriendsExperiences)) {
                _tmp_18 = null;
              } else {
                _tmp_18 = _cursor.getString(_cursorIndexOfFriendsExperiences);
              }
              _tmpFriendsExperiences = RoomTypeConverters.INSTANCE.toJsonToListOfFriendExperiencesInfo(_tmp_18);
              final List<PaymentMethodInfo> _tmpPaymentMethods;
              final String _tmp_19;
              if (_cursor.isNull(_cursorIndexOfPaymentMethods)) {
                _tmp_19 = null;
              } else {
                _tmp_19 = _cursor.getString(_cursorIndexOfPaymentMethods);
              }
              _tmpPaymentMethods = RoomTypeConverters.INSTANCE.fromJsonToListOfPaymentMethodInfo(_tmp_19);
              final GuestMessageInfo _tmpGuestMessage;
              if (! (_cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfImg))) {
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpImg;
                if (_cursor.isNull(_cursorIndexOfImg)) {
                  _tmpImg = null;
                } else {
                  _tmpImg = _cursor.getString(_cursorIndexOfImg);
                }
                _tmpGuestMessage = new GuestMessageInfo(_tmpDescription,_tmpImg);
              }  else  {
                _tmpGuestMessage = null;
              }
              final FavoritePlaceEntity _tmpFavoriteStatus;
              if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfPlaceId_1) && _cursor.isNull(_cursorIndexOfCreatedDate))) {
                final long _tmpId_1;
                _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
                final long _tmpPlaceId_1;
                _tmpPlaceId_1 = _cursor.getLong(_cursorIndexOfPlaceId_1);
                final long _tmpCreatedDate;
                _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
                _tmpFavoriteStatus = new FavoritePlaceEntity(_tmpId_1,_tmpPlaceId_1,_tmpCreatedDate);
              }  else  {
                _tmpFavoriteStatus = null;
              }
              final ReminderPlaceEntity _tmpReminderStatus;
              if (! (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfPlaceId_2) && _cursor.isNull(_cursorIndexOfNote) && _cursor.isNull(_cursorIndexOfCreatedDate_1))) {
                final long _tmpId_2;
                _tmpId_2 = _cursor.getLong(_cursorIndexOfId_2);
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
                _tmpReminderStatus = new ReminderPlaceEntity(_tmpId_2,_tmpPlaceId_2,_tmpNote,_tmpCreatedDate_1);
              }  else  {
                _tmpReminderStatus = null;
              }
              _item = new PlaceQuery(_tmpId,_tmpPlaceId,_tmpRank,_tmpName,_tmpVicinity,_tmpCity,_tmpCountry,_tmpLatitude,_tmpLongitude,_tmpTypes,_tmpPlaceTypes,_tmpImageUrl,_tmpFeatures,_tmpFavoriteStatus,_tmpReminderStatus,_tmpIsFriendsFavorite,_tmpIsRentetorPlace,_tmpFriendsIdsThatFavorited,_tmpTotalFavorites,_tmpFirst3CommunityFavoriteUserAvatars,_tmpIsComplete,_tmpB2bPlan,_tmpGuestMessage,_tmpFormattedAddress,_tmpPhone,_tmpWebsite,_tmpCommentId,_tmpComment,_tmpPhotos,_tmpOpeningHours,_tmpEmail,_tmpBookNowUrl,_tmpDescriptionSummary,_tmpDescriptionFull,_tmpServices,_tmpMenuUrls,_tmpMenuExternal,_tmpGuestFeedback,_tmpFriendsExperiences,_tmpPaymentMethods);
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
  public LiveData<List<PlaceQuery>> getUserFavorites(final long userId, final String searchQuery,
      final PlacePrimaryTypeInfo placePrimaryType, final Double currentLat, final Double currentLng,
      final PlaceOrderingInfo placeOrdering) {
    final String _sql = "select PlaceEntity.*, FavoritePlaceEntity.*, ReminderPlaceEntity.* from PlaceEntity inner join UserFavoritePlaceEntity on userfavoriteplace_placeId = place_id left join FavoritePlaceEntity on favorite_placeId = place_id left join ReminderPlaceEntity on reminder_placeId = place_id where userfavoriteplace_userId = ? and (? is null or (place_name_ASCII like '%' || ? || '%')) and (? is null or (place_types like '%' || ? || '%')) order by CASE WHEN ? = 'CLOSEST' THEN ((place_latitude - ?) * (place_latitude - ?) + (place_longitude - ?) * (place_longitude - ?)) END ASC, CASE WHEN ? != 'CLOSEST' THEN userfavoriteplace_createdDate END DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 11);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 3;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 4;
    final String _tmp;
    _tmp = RoomTypeConverters.Query.INSTANCE.fromPlacePrimaryTypeToTag(placePrimaryType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 5;
    final String _tmp_1;
    _tmp_1 = RoomTypeConverters.Query.INSTANCE.fromPlacePrimaryTypeToTag(placePrimaryType);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    _argIndex = 6;
    final String _tmp_2;
    _tmp_2 = RoomTypeConverters.Query.INSTANCE.fromPlaceOrderingToTag(placeOrdering);
    if (_tmp_2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_2);
    }
    _argIndex = 7;
    if (currentLat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindDouble(_argIndex, currentLat);
    }
    _argIndex = 8;
    if (currentLat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindDouble(_argIndex, currentLat);
    }
    _argIndex = 9;
    if (currentLng == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindDouble(_argIndex, currentLng);
    }
    _argIndex = 10;
    if (currentLng == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindDouble(_argIndex, currentLng);
    }
    _argIndex = 11;
    final String _tmp_3;
    _tmp_3 = RoomTypeConverters.Query.INSTANCE.fromPlaceOrderingToTag(placeOrdering);
    if (_tmp_3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_3);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"PlaceEntity","UserFavoritePlaceEntity","FavoritePlaceEntity","ReminderPlaceEntity"}, true, new Callable<List<PlaceQuery>>() {
      @Override
      public List<PlaceQuery> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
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
            final List<PlaceQuery> _result = new ArrayList<PlaceQuery>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final PlaceQuery _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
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
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfTypes)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfTypes);
              }
              _tmpTypes = RoomTypeConverters.INSTANCE.fromJsonToListOfPlacePrimaryTypesEntities(_tmp_4);
              final List<String> _tmpPlaceTypes;
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfPlaceTypes)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfPlaceTypes);
              }
              _tmpPlaceTypes = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_5);
              final String _tmpImageUrl;
              if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                _tmpImageUrl = null;
              } else {
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
              }
              final Set<String> _tmpFeatures;
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfFeatures)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfFeatures);
              }
              _tmpFeatures = RoomTypeConverters.INSTANCE.fromJsonToSetOfStrings(_tmp_6);
              final boolean _tmpIsFriendsFavorite;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsFriendsFavorite);
              _tmpIsFriendsFavorite = _tmp_7 != 0;
              final boolean _tmpIsRentetorPlace;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsRentetorPlace);
              _tmpIsRentetorPlace = _tmp_8 != 0;
              final List<Long> _tmpFriendsIdsThatFavorited;
              final String _tmp_9;
              if (_cursor.isNull(_cursorIndexOfFriendsIdsThatFavorited)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getString(_cursorIndexOfFriendsIdsThatFavorited);
              }
              _tmpFriendsIdsThatFavorited = RoomTypeConverters.INSTANCE.toJsonToListOfLongs(_tmp_9);
              final int _tmpTotalFavorites;
              _tmpTotalFavorites = _cursor.getInt(_cursorIndexOfTotalFavorites);
              final List<UserAvatarInfo> _tmpFirst3CommunityFavoriteUserAvatars;
              final String _tmp_10;
              if (_cursor.isNull(_cursorIndexOfFirst3CommunityFavoriteUserAvatars)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = _cursor.getString(_cursorIndexOfFirst3CommunityFavoriteUserAvatars);
              }
              _tmpFirst3CommunityFavoriteUserAvatars = RoomTypeConverters.INSTANCE.toJsonToListOfUserAvatarResults(_tmp_10);
              final boolean _tmpIsComplete;
              final int _tmp_11;
              _tmp_11 = _cursor.getInt(_cursorIndexOfIsComplete);
              _tmpIsComplete = _tmp_11 != 0;
              final PlaceB2bPlanInfo _tmpB2bPlan;
              final String _tmp_12;
              if (_cursor.isNull(_cursorIndexOfB2bPlan)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = _cursor.getString(_cursorIndexOfB2bPlan);
              }
              _tmpB2bPlan = RoomTypeConverters.INSTANCE.fromTagToPlaceB2bPlanInfo(_tmp_12);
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
              final String _tmp_13;
              if (_cursor.isNull(_cursorIndexOfPhotos)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = _cursor.getString(_cursorIndexOfPhotos);
              }
              _tmpPhotos = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_13);
              final OpeningHoursInfo _tmpOpeningHours;
              final String _tmp_14;
              if (_cursor.isNull(_cursorIndexOfOpeningHours)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = _cursor.getString(_cursorIndexOfOpeningHours);
              }
              _tmpOpeningHours = RoomTypeConverters.INSTANCE.fromJsonToOpeningHoursInfo(_tmp_14);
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
              final String _tmp_15;
              if (_cursor.isNull(_cursorIndexOfServices)) {
                _tmp_15 = null;
              } else {
                _tmp_15 = _cursor.getString(_cursorIndexOfServices);
              }
              _tmpServices = RoomTypeConverters.INSTANCE.toJsonToPlaceServicesInfo(_tmp_15);
              final List<String> _tmpMenuUrls;
              final String _tmp_16;
              if (_cursor.isNull(_cursorIndexOfMenuUrls)) {
                _tmp_16 = null;
              } else {
                _tmp_16 = _cursor.getString(_cursorIndexOfMenuUrls);
              }
              _tmpMenuUrls = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_16);
              final String _tmpMenuExternal;
              if (_cursor.isNull(_cursorIndexOfMenuExternal)) {
                _tmpMenuExternal = null;
              } else {
                _tmpMenuExternal = _cursor.getString(_cursorIndexOfMenuExternal);
              }
              final List<String> _tmpGuestFeedback;
              final String _tmp_17;
              if (_cursor.isNull(_cursorIndexOfGuestFeedback)) {
                _tmp_17 = null;
              } else {
                _tmp_17 = _cursor.getString(_cursorIndexOfGuestFeedback);
              }
              _tmpGuestFeedback = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_17);
              final List<FriendExperienceInfo> _tmpFriendsExperiences;
              final String _tmp_18;
              if (_cursor.isNull(_cursorIndexOfFriendsExperiences)) {
                _tmp_18 = null;
              } else {
                _tmp_18 = _cursor.getString(_cursorIndexOfFriendsExperiences);
              }
              _tmpFriendsExperiences = RoomTypeConverters.INSTANCE.toJsonToListOfFriendExperiencesInfo(_tmp_18);
              final List<PaymentMethodInfo> _tmpPaymentMethods;
              final String _tmp_19;
              if (_cursor.isNull(_cursorIndexOfPaymentMethods)) {
                _tmp_19 = null;
              } else {
                _tmp_19 = _cursor.getString(_cursorIndexOfPaymentMethods);
              }
              _tmpPaymentMethods = RoomTypeConverters.INSTANCE.fromJsonToListOfPaymentMethodInfo(_tmp_19);
              final GuestMessageInfo _tmpGuestMessage;
              if (! (_cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfImg))) {
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpImg;
                if (_cursor.isNull(_cursorIndexOfImg)) {
                  _tmpImg = null;
                } else {
                  _tmpImg = _cursor.getString(_cursorIndexOfImg);
                }
                _tmpGuestMessage = new GuestMessageInfo(_tmpDescription,_tmpImg);
              }  else  {
                _tmpGuestMessage = null;
              }
              final FavoritePlaceEntity _tmpFavoriteStatus;
              if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfPlaceId_1) && _cursor.isNull(_cursorIndexOfCreatedDate))) {
                final long _tmpId_1;
                _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
                final long _tmpPlaceId_1;
                _tmpPlaceId_1 = _cursor.getLong(_cursorIndexOfPlaceId_1);
                final long _tmpCreatedDate;
                _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
                _tmpFavoriteStatus = new FavoritePlaceEntity(_tmpId_1,_tmpPlaceId_1,_tmpCreatedDate);
              }  else  {
                _tmpFavoriteStatus = null;
              }
              final ReminderPlaceEntity _tmpReminderStatus;
              if (! (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfPlaceId_2) && _cursor.isNull(_cursorIndexOfNote) && _cursor.isNull(_cursorIndexOfCreatedDate_1))) {
                final long _tmpId_2;
                _tmpId_2 = _cursor.getLong(_cursorIndexOfId_2);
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
                _tmpReminderStatus = new ReminderPlaceEntity(_tmpId_2,_tmpPlaceId_2,_tmpNote,_tmpCreatedDate_1);
              }  else  {
                _tmpReminderStatus = null;
              }
              _item = new PlaceQuery(_tmpId,_tmpPlaceId,_tmpRank,_tmpName,_tmpVicinity,_tmpCity,_tmpCountry,_tmpLatitude,_tmpLongitude,_tmpTypes,_tmpPlaceTypes,_tmpImageUrl,_tmpFeatures,_tmpFavoriteStatus,_tmpReminderStatus,_tmpIsFriendsFavorite,_tmpIsRentetorPlace,_tmpFriendsIdsThatFavorited,_tmpTotalFavorites,_tmpFirst3CommunityFavoriteUserAvatars,_tmpIsComplete,_tmpB2bPlan,_tmpGuestMessage,_tmpFormattedAddress,_tmpPhone,_tmpWebsite,_tmpCommentId,_tmpComment,_tmpPhotos,_tmpOpeningHours,_tmpEmail,_tmpBookNowUrl,_tmpDescriptionSummary,_tmpDescriptionFull,_tmpServices,_tmpMenuUrls,_tmpMenuExternal,_tmpGuestFeedback,_tmpFriendsExperiences,_tmpPaymentMethods);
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
  public DataSource.Factory<Integer, PlaceQuery> getPagedUserFavorites(final long userId,
      final String searchQuery, final PlacePrimaryTypeInfo placePrimaryType,
      final Double currentLat, final Double currentLng, final PlaceOrderingInfo placeOrdering) {
    final String _sql = "select PlaceEntity.*, FavoritePlaceEntity.*, ReminderPlaceEntity.* from PlaceEntity inner join UserFavoritePlaceEntity on userfavoriteplace_placeId = place_id left join FavoritePlaceEntity on favorite_placeId = place_id left join ReminderPlaceEntity on reminder_placeId = place_id where userfavoriteplace_userId = ? and (? is null or (place_name_ASCII like '%' || ? || '%')) and (? is null or (place_types like '%' || ? || '%')) order by CASE WHEN ? = 'CLOSEST' THEN ((place_latitude - ?) * (place_latitude - ?) + (place_longitude - ?) * (place_longitude - ?)) END ASC, CASE WHEN ? != 'CLOSEST' THEN userfavoriteplace_createdDate END DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 11);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 3;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 4;
    final String _tmp;
    _tmp = RoomTypeConverters.Query.INSTANCE.fromPlacePrimaryTypeToTag(placePrimaryType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 5;
    final String _tmp_1;
    _tmp_1 = RoomTypeConverters.Query.INSTANCE.fromPlacePrimaryTypeToTag(placePrimaryType);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    _argIndex = 6;
    final String _tmp_2;
    _tmp_2 = RoomTypeConverters.Query.INSTANCE.fromPlaceOrderingToTag(placeOrdering);
    if (_tmp_2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_2);
    }
    _argIndex = 7;
    if (currentLat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindDouble(_argIndex, currentLat);
    }
    _argIndex = 8;
    if (currentLat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindDouble(_argIndex, currentLat);
    }
    _argIndex = 9;
    if (currentLng == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindDouble(_argIndex, currentLng);
    }
    _argIndex = 10;
    if (currentLng == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindDouble(_argIndex, currentLng);
    }
    _argIndex = 11;
    final String _tmp_3;
    _tmp_3 = RoomTypeConverters.Query.INSTANCE.fromPlaceOrderingToTag(placeOrdering);
    if (_tmp_3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_3);
    }
    return new DataSource.Factory<Integer, PlaceQuery>() {
      @Override
      public LimitOffsetDataSource<PlaceQuery> create() {
        return new LimitOffsetDataSource<PlaceQuery>(__db, _statement, true, true , "PlaceEntity", "UserFavoritePlaceEntity", "FavoritePlaceEntity", "ReminderPlaceEntity") {
          @Override
          protected List<PlaceQuery> convertRows(Cursor cursor) {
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
            final List<PlaceQuery> _res = new ArrayList<PlaceQuery>(cursor.getCount());
            while(cursor.moveToNext()) {
              final PlaceQuery _item;
              final long _tmpId;
              _tmpId = cursor.getLong(_cursorIndexOfId);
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
              final String _tmp_4;
              if (cursor.isNull(_cursorIndexOfTypes)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getString(_cursorIndexOfTypes);
              }
              _tmpTypes = RoomTypeConverters.INSTANCE.fromJsonToListOfPlacePrimaryTypesEntities(_tmp_4);
              final List<String> _tmpPlaceTypes;
              final String _tmp_5;
              if (cursor.isNull(_cursorIndexOfPlaceTypes)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getString(_cursorIndexOfPlaceTypes);
              }
              _tmpPlaceTypes = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_5);
              final String _tmpImageUrl;
              if (cursor.isNull(_cursorIndexOfImageUrl)) {
                _tmpImageUrl = null;
              } else {
                _tmpImageUrl = cursor.getString(_cursorIndexOfImageUrl);
              }
              final Set<String> _tmpFeatures;
              final String _tmp_6;
              if (cursor.isNull(_cursorIndexOfFeatures)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = cursor.getString(_cursorIndexOfFeatures);
              }
              _tmpFeatures = RoomTypeConverters.INSTANCE.fromJsonToSetOfStrings(_tmp_6);
              final boolean _tmpIsFriendsFavorite;
              final int _tmp_7;
              _tmp_7 = cursor.getInt(_cursorIndexOfIsFriendsFavorite);
              _tmpIsFriendsFavorite = _tmp_7 != 0;
              final boolean _tmpIsRentetorPlace;
              final int _tmp_8;
              _tmp_8 = cursor.getInt(_cursorIndexOfIsRentetorPlace);
              _tmpIsRentetorPlace = _tmp_8 != 0;
              final List<Long> _tmpFriendsIdsThatFavorited;
              final String _tmp_9;
              if (cursor.isNull(_cursorIndexOfFriendsIdsThatFavorited)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getString(_cursorIndexOfFriendsIdsThatFavorited);
              }
              _tmpFriendsIdsThatFavorited = RoomTypeConverters.INSTANCE.toJsonToListOfLongs(_tmp_9);
              final int _tmpTotalFavorites;
              _tmpTotalFavorites = cursor.getInt(_cursorIndexOfTotalFavorites);
              final List<UserAvatarInfo> _tmpFirst3CommunityFavoriteUserAvatars;
              final String _tmp_10;
              if (cursor.isNull(_cursorIndexOfFirst3CommunityFavoriteUserAvatars)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = cursor.getString(_cursorIndexOfFirst3CommunityFavoriteUserAvatars);
              }
              _tmpFirst3CommunityFavoriteUserAvatars = RoomTypeConverters.INSTANCE.toJsonToListOfUserAvatarResults(_tmp_10);
              final boolean _tmpIsComplete;
              final int _tmp_11;
              _tmp_11 = cursor.getInt(_cursorIndexOfIsComplete);
              _tmpIsComplete = _tmp_11 != 0;
              final PlaceB2bPlanInfo _tmpB2bPlan;
              final String _tmp_12;
              if (cursor.isNull(_cursorIndexOfB2bPlan)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = cursor.getString(_cursorIndexOfB2bPlan);
              }
              _tmpB2bPlan = RoomTypeConverters.INSTANCE.fromTagToPlaceB2bPlanInfo(_tmp_12);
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
              final String _tmpComment;
              if (cursor.isNull(_cursorIndexOfComment)) {
                _tmpComment = null;
              } else {
                _tmpComment = cursor.getString(_cursorIndexOfComment);
              }
              final List<String> _tmpPhotos;
              final String _tmp_13;
              if (cursor.isNull(_cursorIndexOfPhotos)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = cursor.getString(_cursorIndexOfPhotos);
              }
              _tmpPhotos = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_13);
              final OpeningHoursInfo _tmpOpeningHours;
              final String _tmp_14;
              if (cursor.isNull(_cursorIndexOfOpeningHours)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = cursor.getString(_cursorIndexOfOpeningHours);
              }
              _tmpOpeningHours = RoomTypeConverters.INSTANCE.fromJsonToOpeningHoursInfo(_tmp_14);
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
              final String _tmp_15;
              if (cursor.isNull(_cursorIndexOfServices)) {
                _tmp_15 = null;
              } else {
                _tmp_15 = cursor.getString(_cursorIndexOfServices);
              }
              _tmpServices = RoomTypeConverters.INSTANCE.toJsonToPlaceServicesInfo(_tmp_15);
              final List<String> _tmpMenuUrls;
              final String _tmp_16;
              if (cursor.isNull(_cursorIndexOfMenuUrls)) {
                _tmp_16 = null;
              } else {
                _tmp_16 = cursor.getString(_cursorIndexOfMenuUrls);
              }
              _tmpMenuUrls = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_16);
              final String _tmpMenuExternal;
              if (cursor.isNull(_cursorIndexOfMenuExternal)) {
                _tmpMenuExternal = null;
              } else {
                _tmpMenuExternal = cursor.getString(_cursorIndexOfMenuExternal);
              }
              final List<String> _tmpGuestFeedback;
              final String _tmp_17;
              if (cursor.isNull(_cursorIndexOfGuestFeedback)) {
                _tmp_17 = null;
              } else {
                _tmp_17 = cursor.getString(_cursorIndexOfGuestFeedback);
              }
              _tmpGuestFeedback = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_17);
              final List<FriendExperienceInfo> _tmpFriendsExperiences;
              final String _tmp_18;
              if (cursor.isNull(_cursorIndexOfFriendsExperiences)) {
                _tmp_18 = null;
              } else {
                _tmp_18 = cursor.getString(_cursorIndexOfFriendsExperiences);
              }
              _tmpFriendsExperiences = RoomTypeConverters.INSTANCE.toJsonToListOfFriendExperiencesInfo(_tmp_18);
              final List<PaymentMethodInfo> _tmpPaymentMethods;
              final String _tmp_19;
              if (cursor.isNull(_cursorIndexOfPaymentMethods)) {
                _tmp_19 = null;
              } else {
                _tmp_19 = cursor.getString(_cursorIndexOfPaymentMethods);
              }
              _tmpPaymentMethods = RoomTypeConverters.INSTANCE.fromJsonToListOfPaymentMethodInfo(_tmp_19);
              final GuestMessageInfo _tmpGuestMessage;
              if (! (cursor.isNull(_cursorIndexOfDescription) && cursor.isNull(_cursorIndexOfImg))) {
                final String _tmpDescription;
                if (cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpImg;
                if (cursor.isNull(_cursorIndexOfImg)) {
                  _tmpImg = null;
                } else {
                  _tmpImg = cursor.getString(_cursorIndexOfImg);
                }
                _tmpGuestMessage = new GuestMessageInfo(_tmpDescription,_tmpImg);
              }  else  {
                _tmpGuestMessage = null;
              }
              final FavoritePlaceEntity _tmpFavoriteStatus;
              if (! (cursor.isNull(_cursorIndexOfId_1) && cursor.isNull(_cursorIndexOfPlaceId_1) && cursor.isNull(_cursorIndexOfCreatedDate))) {
                final long _tmpId_1;
                _tmpId_1 = cursor.getLong(_cursorIndexOfId_1);
                final long _tmpPlaceId_1;
                _tmpPlaceId_1 = cursor.getLong(_cursorIndexOfPlaceId_1);
                final long _tmpCreatedDate;
                _tmpCreatedDate = cursor.getLong(_cursorIndexOfCreatedDate);
                _tmpFavoriteStatus = new FavoritePlaceEntity(_tmpId_1,_tmpPlaceId_1,_tmpCreatedDate);
              }  else  {
                _tmpFavoriteStatus = null;
              }
              final ReminderPlaceEntity _tmpReminderStatus;
              if (! (cursor.isNull(_cursorIndexOfId_2) && cursor.isNull(_cursorIndexOfPlaceId_2) && cursor.isNull(_cursorIndexOfNote) && cursor.isNull(_cursorIndexOfCreatedDate_1))) {
                final long _tmpId_2;
                _tmpId_2 = cursor.getLong(_cursorIndexOfId_2);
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
                _tmpReminderStatus = new ReminderPlaceEntity(_tmpId_2,_tmpPlaceId_2,_tmpNote,_tmpCreatedDate_1);
              }  else  {
                _tmpReminderStatus = null;
              }
              _item = new PlaceQuery(_tmpId,_tmpPlaceId,_tmpRank,_tmpName,_tmpVicinity,_tmpCity,_tmpCountry,_tmpLatitude,_tmpLongitude,_tmpTypes,_tmpPlaceTypes,_tmpImageUrl,_tmpFeatures,_tmpFavoriteStatus,_tmpReminderStatus,_tmpIsFriendsFavorite,_tmpIsRentetorPlace,_tmpFriendsIdsThatFavorited,_tmpTotalFavorites,_tmpFirst3CommunityFavoriteUserAvatars,_tmpIsComplete,_tmpB2bPlan,_tmpGuestMessage,_tmpFormattedAddress,_tmpPhone,_tmpWebsite,_tmpCommentId,_tmpComment,_tmpPhotos,_tmpOpeningHours,_tmpEmail,_tmpBookNowUrl,_tmpDescriptionSummary,_tmpDescriptionFull,_tmpServices,_tmpMenuUrls,_tmpMenuExternal,_tmpGuestFeedback,_tmpFriendsExperiences,_tmpPaymentMethods);
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public LiveData<List<PlaceQuery>> getFavorites(final String searchQuery,
      final PlacePrimaryTypeInfo placePrimaryType, final Double currentLat, final Double currentLng,
      final PlaceOrderingInfo placeOrdering) {
    final String _sql = "select PlaceEntity.*, FavoritePlaceEntity.*, ReminderPlaceEntity.* from PlaceEntity inner join FavoritePlaceEntity on favorite_placeId = place_id left join ReminderPlaceEntity on reminder_placeId = place_id where (? is null or (place_name_ASCII like '%' || ? || '%')) and (? is null or (place_types like '%' || ? || '%')) order by CASE WHEN ? = 'CLOSEST' THEN ((place_latitude - ?) * (place_latitude - ?) + (place_longitude - ?) * (place_longitude - ?)) END ASC, CASE WHEN ? != 'CLOSEST' THEN favorite_createdDate END DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 10);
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
    _argIndex = 3;
    final String _tmp;
    _tmp = RoomTypeConverters.Query.INSTANCE.fromPlacePrimaryTypeToTag(placePrimaryType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 4;
    final String _tmp_1;
    _tmp_1 = RoomTypeConverters.Query.INSTANCE.fromPlacePrimaryTypeToTag(placePrimaryType);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    _argIndex = 5;
    final String _tmp_2;
    _tmp_2 = RoomTypeConverters.Query.INSTANCE.fromPlaceOrderingToTag(placeOrdering);
    if (_tmp_2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_2);
    }
    _argIndex = 6;
    if (currentLat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindDouble(_argIndex, currentLat);
    }
    _argIndex = 7;
    if (currentLat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindDouble(_argIndex, currentLat);
    }
    _argIndex = 8;
    if (currentLng == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindDouble(_argIndex, currentLng);
    }
    _argIndex = 9;
    if (currentLng == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindDouble(_argIndex, currentLng);
    }
    _argIndex = 10;
    final String _tmp_3;
    _tmp_3 = RoomTypeConverters.Query.INSTANCE.fromPlaceOrderingToTag(placeOrdering);
    if (_tmp_3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_3);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"PlaceEntity","FavoritePlaceEntity","ReminderPlaceEntity"}, true, new Callable<List<PlaceQuery>>() {
      @Override
      public List<PlaceQuery> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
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
            final List<PlaceQuery> _result = new ArrayList<PlaceQuery>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final PlaceQuery _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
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
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfTypes)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfTypes);
              }
              _tmpTypes = RoomTypeConverters.INSTANCE.fromJsonToListOfPlacePrimaryTypesEntities(_tmp_4);
              final List<String> _tmpPlaceTypes;
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfPlaceTypes)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfPlaceTypes);
              }
              _tmpPlaceTypes = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_5);
              final String _tmpImageUrl;
              if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                _tmpImageUrl = null;
              } else {
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
              }
              final Set<String> _tmpFeatures;
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfFeatures)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfFeatures);
              }
              _tmpFeatures = RoomTypeConverters.INSTANCE.fromJsonToSetOfStrings(_tmp_6);
              final boolean _tmpIsFriendsFavorite;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsFriendsFavorite);
              _tmpIsFriendsFavorite = _tmp_7 != 0;
              final boolean _tmpIsRentetorPlace;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsRentetorPlace);
              _tmpIsRentetorPlace = _tmp_8 != 0;
              final List<Long> _tmpFriendsIdsThatFavorited;
              final String _tmp_9;
              if (_cursor.isNull(_cursorIndexOfFriendsIdsThatFavorited)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getString(_cursorIndexOfFriendsIdsThatFavorited);
              }
              _tmpFriendsIdsThatFavorited = RoomTypeConverters.INSTANCE.toJsonToListOfLongs(_tmp_9);
              final int _tmpTotalFavorites;
              _tmpTotalFavorites = _cursor.getInt(_cursorIndexOfTotalFavorites);
              final List<UserAvatarInfo> _tmpFirst3CommunityFavoriteUserAvatars;
              final String _tmp_10;
              if (_cursor.isNull(_cursorIndexOfFirst3CommunityFavoriteUserAvatars)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = _cursor.getString(_cursorIndexOfFirst3CommunityFavoriteUserAvatars);
              }
              _tmpFirst3CommunityFavoriteUserAvatars = RoomTypeConverters.INSTANCE.toJsonToListOfUserAvatarResults(_tmp_10);
              final boolean _tmpIsComplete;
              final int _tmp_11;
              _tmp_11 = _cursor.getInt(_cursorIndexOfIsComplete);
              _tmpIsComplete = _tmp_11 != 0;
              final PlaceB2bPlanInfo _tmpB2bPlan;
              final String _tmp_12;
              if (_cursor.isNull(_cursorIndexOfB2bPlan)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = _cursor.getString(_cursorIndexOfB2bPlan);
              }
              _tmpB2bPlan = RoomTypeConverters.INSTANCE.fromTagToPlaceB2bPlanInfo(_tmp_12);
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
              final String _tmp_13;
              if (_cursor.isNull(_cursorIndexOfPhotos)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = _cursor.getString(_cursorIndexOfPhotos);
              }
              _tmpPhotos = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_13);
              final OpeningHoursInfo _tmpOpeningHours;
              final String _tmp_14;
              if (_cursor.isNull(_cursorIndexOfOpeningHours)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = _cursor.getString(_cursorIndexOfOpeningHours);
              }
              _tmpOpeningHours = RoomTypeConverters.INSTANCE.fromJsonToOpeningHoursInfo(_tmp_14);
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
              final String _tmp_15;
              if (_cursor.isNull(_cursorIndexOfServices)) {
                _tmp_15 = null;
              } else {
                _tmp_15 = _cursor.getString(_cursorIndexOfServices);
              }
              _tmpServices = RoomTypeConverters.INSTANCE.toJsonToPlaceServicesInfo(_tmp_15);
              final List<String> _tmpMenuUrls;
              final String _tmp_16;
              if (_cursor.isNull(_cursorIndexOfMenuUrls)) {
                _tmp_16 = null;
              } else {
                _tmp_16 = _cursor.getString(_cursorIndexOfMenuUrls);
              }
              _tmpMenuUrls = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_16);
              final String _tmpMenuExternal;
              if (_cursor.isNull(_cursorIndexOfMenuExternal)) {
                _tmpMenuExternal = null;
              } else {
                _tmpMenuExternal = _cursor.getString(_cursorIndexOfMenuExternal);
              }
              final List<String> _tmpGuestFeedback;
              final String _tmp_17;
              if (_cursor.isNull(_cursorIndexOfGuestFeedback)) {
                _tmp_17 = null;
              } else {
                _tmp_17 = _cursor.getString(_cursorIndexOfGuestFeedback);
              }
              _tmpGuestFeedback = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_17);
              final List<FriendExperienceInfo> _tmpFriendsExperiences;
              final String _tmp_18;
              if (_cursor.isNull(_cursorIndexOfFriendsExperiences)) {
                _tmp_18 = null;
              } else {
                _tmp_18 = _cursor.getString(_cursorIndexOfFriendsExperiences);
              }
              _tmpFriendsExperiences = RoomTypeConverters.INSTANCE.toJsonToListOfFriendExperiencesInfo(_tmp_18);
              final List<PaymentMethodInfo> _tmpPaymentMethods;
              final String _tmp_19;
              if (_cursor.isNull(_cursorIndexOfPaymentMethods)) {
                _tmp_19 = null;
              } else {
                _tmp_19 = _cursor.getString(_cursorIndexOfPaymentMethods);
              }
              _tmpPaymentMethods = RoomTypeConverters.INSTANCE.fromJsonToListOfPaymentMethodInfo(_tmp_19);
              final GuestMessageInfo _tmpGuestMessage;
              if (! (_cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfImg))) {
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpImg;
                if (_cursor.isNull(_cursorIndexOfImg)) {
                  _tmpImg = null;
                } else {
                  _tmpImg = _cursor.getString(_cursorIndexOfImg);
                }
                _tmpGuestMessage = new GuestMessageInfo(_tmpDescription,_tmpImg);
              }  else  {
                _tmpGuestMessage = null;
              }
              final FavoritePlaceEntity _tmpFavoriteStatus;
              if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfPlaceId_1) && _cursor.isNull(_cursorIndexOfCreatedDate))) {
                final long _tmpId_1;
                _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
                final long _tmpPlaceId_1;
                _tmpPlaceId_1 = _cursor.getLong(_cursorIndexOfPlaceId_1);
                final long _tmpCreatedDate;
                _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
                _tmpFavoriteStatus = new FavoritePlaceEntity(_tmpId_1,_tmpPlaceId_1,_tmpCreatedDate);
              }  else  {
                _tmpFavoriteStatus = null;
              }
              final ReminderPlaceEntity _tmpReminderStatus;
              if (! (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfPlaceId_2) && _cursor.isNull(_cursorIndexOfNote) && _cursor.isNull(_cursorIndexOfCreatedDate_1))) {
                final long _tmpId_2;
                _tmpId_2 = _cursor.getLong(_cursorIndexOfId_2);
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
                _tmpReminderStatus = new ReminderPlaceEntity(_tmpId_2,_tmpPlaceId_2,_tmpNote,_tmpCreatedDate_1);
              }  else  {
                _tmpReminderStatus = null;
              }
              _item = new PlaceQuery(_tmpId,_tmpPlaceId,_tmpRank,_tmpName,_tmpVicinity,_tmpCity,_tmpCountry,_tmpLatitude,_tmpLongitude,_tmpTypes,_tmpPlaceTypes,_tmpImageUrl,_tmpFeatures,_tmpFavoriteStatus,_tmpReminderStatus,_tmpIsFriendsFavorite,_tmpIsRentetorPlace,_tmpFriendsIdsThatFavorited,_tmpTotalFavorites,_tmpFirst3CommunityFavoriteUserAvatars,_tmpIsComplete,_tmpB2bPlan,_tmpGuestMessage,_tmpFormattedAddress,_tmpPhone,_tmpWebsite,_tmpCommentId,_tmpComment,_tmpPhotos,_tmpOpeningHours,_tmpEmail,_tmpBookNowUrl,_tmpDescriptionSummary,_tmpDescriptionFull,_tmpServices,_tmpMenuUrls,_tmpMenuExternal,_tmpGuestFeedback,_tmpFriendsExperiences,_tmpPaymentMethods);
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
  public LiveData<List<PlaceQuery>> getReminders(final String searchQuery,
      final PlacePrimaryTypeInfo placePrimaryType, final Double currentLat, final Double currentLng,
      final PlaceOrderingInfo placeOrdering) {
    final String _sql = "select PlaceEntity.*, FavoritePlaceEntity.*, ReminderPlaceEntity.* from PlaceEntity inner join ReminderPlaceEntity on reminder_placeId = place_id left join FavoritePlaceEntity on favorite_placeId = place_id where (? is null or (place_name_ASCII like '%' || ? || '%')) and (? is null or (place_types like '%' || ? || '%')) order by CASE WHEN ? = 'CLOSEST' THEN ((place_latitude - ?) * (place_latitude - ?) + (place_longitude - ?) * (place_longitude - ?)) END ASC, CASE WHEN ? != 'CLOSEST' THEN reminder_createdDate END DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 10);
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
    _argIndex = 3;
    final String _tmp;
    _tmp = RoomTypeConverters.Query.INSTANCE.fromPlacePrimaryTypeToTag(placePrimaryType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 4;
    final String _tmp_1;
    _tmp_1 = RoomTypeConverters.Query.INSTANCE.fromPlacePrimaryTypeToTag(placePrimaryType);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    _argIndex = 5;
    final String _tmp_2;
    _tmp_2 = RoomTypeConverters.Query.INSTANCE.fromPlaceOrderingToTag(placeOrdering);
    if (_tmp_2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_2);
    }
    _argIndex = 6;
    if (currentLat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindDouble(_argIndex, currentLat);
    }
    _argIndex = 7;
    if (currentLat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindDouble(_argIndex, currentLat);
    }
    _argIndex = 8;
    if (currentLng == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindDouble(_argIndex, currentLng);
    }
    _argIndex = 9;
    if (currentLng == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindDouble(_argIndex, currentLng);
    }
    _argIndex = 10;
    final String _tmp_3;
    _tmp_3 = RoomTypeConverters.Query.INSTANCE.fromPlaceOrderingToTag(placeOrdering);
    if (_tmp_3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_3);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"PlaceEntity","ReminderPlaceEntity","FavoritePlaceEntity"}, true, new Callable<List<PlaceQuery>>() {
      @Override
      public List<PlaceQuery> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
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
            final List<PlaceQuery> _result = new ArrayList<PlaceQuery>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final PlaceQuery _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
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
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfTypes)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfTypes);
              }
              _tmpTypes = RoomTypeConverters.INSTANCE.fromJsonToListOfPlacePrimaryTypesEntities(_tmp_4);
              final List<String> _tmpPlaceTypes;
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfPlaceTypes)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfPlaceTypes);
              }
              _tmpPlaceTypes = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_5);
              final String _tmpImageUrl;
              if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                _tmpImageUrl = null;
              } else {
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
              }
              final Set<String> _tmpFeatures;
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfFeatures)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfFeatures);
              }
              _tmpFeatures = RoomTypeConverters.INSTANCE.fromJsonToSetOfStrings(_tmp_6);
              final boolean _tmpIsFriendsFavorite;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsFriendsFavorite);
              _tmpIsFriendsFavorite = _tmp_7 != 0;
              final boolean _tmpIsRentetorPlace;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsRentetorPlace);
              _tmpIsRentetorPlace = _tmp_8 != 0;
              final List<Long> _tmpFriendsIdsThatFavorited;
              final String _tmp_9;
              if (_cursor.isNull(_cursorIndexOfFriendsIdsThatFavorited)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getString(_cursorIndexOfFriendsIdsThatFavorited);
              }
              _tmpFriendsIdsThatFavorited = RoomTypeConverters.INSTANCE.toJsonToListOfLongs(_tmp_9);
              final int _tmpTotalFavorites;
              _tmpTotalFavorites = _cursor.getInt(_cursorIndexOfTotalFavorites);
              final List<UserAvatarInfo> _tmpFirst3CommunityFavoriteUserAvatars;
              final String _tmp_10;
              if (_cursor.isNull(_cursorIndexOfFirst3CommunityFavoriteUserAvatars)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = _cursor.getString(_cursorIndexOfFirst3CommunityFavoriteUserAvatars);
              }
              _tmpFirst3CommunityFavoriteUserAvatars = RoomTypeConverters.INSTANCE.toJsonToListOfUserAvatarResults(_tmp_10);
              final boolean _tmpIsComplete;
              final int _tmp_11;
              _tmp_11 = _cursor.getInt(_cursorIndexOfIsComplete);
              _tmpIsComplete = _tmp_11 != 0;
              final PlaceB2bPlanInfo _tmpB2bPlan;
              final String _tmp_12;
              if (_cursor.isNull(_cursorIndexOfB2bPlan)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = _cursor.getString(_cursorIndexOfB2bPlan);
              }
              _tmpB2bPlan = RoomTypeConverters.INSTANCE.fromTagToPlaceB2bPlanInfo(_tmp_12);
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
              final String _tmp_13;
              if (_cursor.isNull(_cursorIndexOfPhotos)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = _cursor.getString(_cursorIndexOfPhotos);
              }
              _tmpPhotos = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_13);
              final OpeningHoursInfo _tmpOpeningHours;
              final String _tmp_14;
              if (_cursor.isNull(_cursorIndexOfOpeningHours)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = _cursor.getString(_cursorIndexOfOpeningHours);
              }
              _tmpOpeningHours = RoomTypeConverters.INSTANCE.fromJsonToOpeningHoursInfo(_tmp_14);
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
              final String _tmp_15;
              if (_cursor.isNull(_cursorIndexOfServices)) {
                _tmp_15 = null;
              } else {
                _tmp_15 = _cursor.getString(_cursorIndexOfServices);
              }
              _tmpServices = RoomTypeConverters.INSTANCE.toJsonToPlaceServicesInfo(_tmp_15);
              final List<String> _tmpMenuUrls;
              final String _tmp_16;
              if (_cursor.isNull(_cursorIndexOfMenuUrls)) {
                _tmp_16 = null;
              } else {
                _tmp_16 = _cursor.getString(_cursorIndexOfMenuUrls);
              }
              _tmpMenuUrls = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_16);
              final String _tmpMenuExternal;
              if (_cursor.isNull(_cursorIndexOfMenuExternal)) {
                _tmpMenuExternal = null;
              } else {
                _tmpMenuExternal = _cursor.getString(_cursorIndexOfMenuExternal);
              }
              final List<String> _tmpGuestFeedback;
              final String _tmp_17;
              if (_cursor.isNull(_cursorIndexOfGuestFeedback)) {
                _tmp_17 = null;
              } else {
                _tmp_17 = _cursor.getString(_cursorIndexOfGuestFeedback);
              }
              _tmpGuestFeedback = RoomTypeConverters.INSTANCE.toJsonToListOfStrings(_tmp_17);
              final List<FriendExperienceInfo> _tmpFriendsExperiences;
              final String _tmp_18;
              if (_cursor.isNull(_cursorIndexOfFriendsExperiences)) {
                _tmp_18 = null;
              } else {
                _tmp_18 = _cursor.getString(_cursorIndexOfFriendsExperiences);
              }
              _tmpFriendsExperiences = RoomTypeConverters.INSTANCE.toJsonToListOfFriendExperiencesInfo(_tmp_18);
              final List<PaymentMethodInfo> _tmpPaymentMethods;
              final String _tmp_19;
              if (_cursor.isNull(_cursorIndexOfPaymentMethods)) {
                _tmp_19 = null;
              } else {
                _tmp_19 = _cursor.getString(_cursorIndexOfPaymentMethods);
              }
              _tmpPaymentMethods = RoomTypeConverters.INSTANCE.fromJsonToListOfPaymentMethodInfo(_tmp_19);
              final GuestMessageInfo _tmpGuestMessage;
              if (! (_cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfImg))) {
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpImg;
                if (_cursor.isNull(_cursorIndexOfImg)) {
                  _tmpImg = null;
                } else {
                  _tmpImg = _cursor.getString(_cursorIndexOfImg);
                }
                _tmpGuestMessage = new GuestMessageInfo(_tmpDescription,_tmpImg);
              }  else  {
                _tmpGuestMessage = null;
              }
              final FavoritePlaceEntity _tmpFavoriteStatus;
              if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfPlaceId_1) && _cursor.isNull(_cursorIndexOfCreatedDate))) {
                final long _tmpId_1;
                _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
                final long _tmpPlaceId_1;
                _tmpPlaceId_1 = _cursor.getLong(_cursorIndexOfPlaceId_1);
                final long _tmpCreatedDate;
                _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
                _tmpFavoriteStatus = new FavoritePlaceEntity(_tmpId_1,_tmpPlaceId_1,_tmpCreatedDate);
              }  else  {
                _tmpFavoriteStatus = null;
              }
              final ReminderPlaceEntity _tmpReminderStatus;
              if (! (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfPlaceId_2) && _cursor.isNull(_cursorIndexOfNote) && _cursor.isNull(_cursorIndexOfCreatedDate_1))) {
                final long _tmpId_2;
                _tmpId_2 = _cursor.getLong(_cursorIndexOfId_2);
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
                _tmpReminderStatus = new ReminderPlaceEntity(_tmpId_2,_tmpPlaceId_2,_tmpNote,_tmpCreatedDate_1);
              }  else  {
                _tmpReminderStatus = null;
              }
              _item = new PlaceQuery(_tmpId,_tmpPlaceId,_tmpRank,_tmpName,_tmpVicinity,_tmpCity,_tmpCountry,_tmpLatitude,_tmpLongitude,_tmpTypes,_tmpPlaceTypes,_tmpImageUrl,_tmpFeatures,_tmpFavoriteStatus,_tmpReminderStatus,_tmpIsFriendsFavorite,_tmpIsRentetorPlace,_tmpFriendsIdsThatFavorited,_tmpTotalFavorites,_tmpFirst3CommunityFavoriteUserAvatars,_tmpIsComplete,_tmpB2bPlan,_tmpGuestMessage,_tmpFormattedAddress,_tmpPhone,_tmpWebsite,_tmpCommentId,_tmpComment,_tmpPhotos,_tmpOpeningHours,_tmpEmail,_tmpBookNowUrl,_tmpDescriptionSummary,_tmpDescriptionFull,_tmpServices,_tmpMenuUrls,_tmpMenuExternal,_tmpGuestFeedback,_tmpFriendsExperiences,_tmpPaymentMethods);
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
  public Object getPlaceIds(final Continuation<? super List<Long>> $completion) {
    final String _sql = "select place_id from PlaceEntity inner join FavoritePlaceEntity on favorite_placeId = place_id limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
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
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  protected PlaceQuery detailsSoloSync(final long id) {
    final String _sql = "select PlaceEntity.*, FavoritePlaceEntity.*, ReminderPlaceEntity.* from PlaceEntity left join FavoritePlaceEntity on favorite_placeId = place_id left join ReminderPlaceEntity on reminder_placeId = place_id where place_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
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
        final PlaceQuery _result;
        if(_cursor.moveToFirst()) {
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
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
          if (! (_cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfImg))) {
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpImg;
            if (_cursor.isNull(_cursorIndexOfImg)) {
              _tmpImg = null;
            } else {
              _tmpImg = _cursor.getString(_cursorIndexOfImg);
            }
            _tmpGuestMessage = new GuestMessageInfo(_tmpDescription,_tmpImg);
          }  else  {
            _tmpGuestMessage = null;
          }
          final FavoritePlaceEntity _tmpFavoriteStatus;
          if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfPlaceId_1) && _cursor.isNull(_cursorIndexOfCreatedDate))) {
            final long _tmpId_1;
            _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
            final long _tmpPlaceId_1;
            _tmpPlaceId_1 = _cursor.getLong(_cursorIndexOfPlaceId_1);
            final long _tmpCreatedDate;
            _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            _tmpFavoriteStatus = new FavoritePlaceEntity(_tmpId_1,_tmpPlaceId_1,_tmpCreatedDate);
          }  else  {
            _tmpFavoriteStatus = null;
          }
          final ReminderPlaceEntity _tmpReminderStatus;
          if (! (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfPlaceId_2) && _cursor.isNull(_cursorIndexOfNote) && _cursor.isNull(_cursorIndexOfCreatedDate_1))) {
            final long _tmpId_2;
            _tmpId_2 = _cursor.getLong(_cursorIndexOfId_2);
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
            _tmpReminderStatus = new ReminderPlaceEntity(_tmpId_2,_tmpPlaceId_2,_tmpNote,_tmpCreatedDate_1);
          }  else  {
            _tmpReminderStatus = null;
          }
          _result = new PlaceQuery(_tmpId,_tmpPlaceId,_tmpRank,_tmpName,_tmpVicinity,_tmpCity,_tmpCountry,_tmpLatitude,_tmpLongitude,_tmpTypes,_tmpPlaceTypes,_tmpImageUrl,_tmpFeatures,_tmpFavoriteStatus,_tmpReminderStatus,_tmpIsFriendsFavorite,_tmpIsRentetorPlace,_tmpFriendsIdsThatFavorited,_tmpTotalFavorites,_tmpFirst3CommunityFavoriteUserAvatars,_tmpIsComplete,_tmpB2bPlan,_tmpGuestMessage,_tmpFormattedAddress,_tmpPhone,_tmpWebsite,_tmpCommentId,_tmpComment,_tmpPhotos,_tmpOpeningHours,_tmpEmail,_tmpBookNowUrl,_tmpDescriptionSummary,_tmpDescriptionFull,_tmpServices,_tmpMenuUrls,_tmpMenuExternal,_tmpGuestFeedback,_tmpFriendsExperiences,_tmpPaymentMethods);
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
  public LiveData<PlaceQuery> getPlaceDetails(final long id) {
    final String _sql = "select PlaceEntity.*, FavoritePlaceEntity.*, ReminderPlaceEntity.* from PlaceEntity left join FavoritePlaceEntity on favorite_placeId = place_id left join ReminderPlaceEntity on reminder_placeId = place_id where place_id = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"PlaceEntity","FavoritePlaceEntity","ReminderPlaceEntity"}, true, new Callable<PlaceQuery>() {
      @Override
      public PlaceQuery call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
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
            final PlaceQuery _result;
            if(_cursor.moveToFirst()) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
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
              if (! (_cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfImg))) {
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpImg;
                if (_cursor.isNull(_cursorIndexOfImg)) {
                  _tmpImg = null;
                } else {
                  _tmpImg = _cursor.getString(_cursorIndexOfImg);
                }
                _tmpGuestMessage = new GuestMessageInfo(_tmpDescription,_tmpImg);
              }  else  {
                _tmpGuestMessage = null;
              }
              final FavoritePlaceEntity _tmpFavoriteStatus;
              if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfPlaceId_1) && _cursor.isNull(_cursorIndexOfCreatedDate))) {
                final long _tmpId_1;
                _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
                final long _tmpPlaceId_1;
                _tmpPlaceId_1 = _cursor.getLong(_cursorIndexOfPlaceId_1);
                final long _tmpCreatedDate;
                _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
                _tmpFavoriteStatus = new FavoritePlaceEntity(_tmpId_1,_tmpPlaceId_1,_tmpCreatedDate);
              }  else  {
                _tmpFavoriteStatus = null;
              }
              final ReminderPlaceEntity _tmpReminderStatus;
              if (! (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfPlaceId_2) && _cursor.isNull(_cursorIndexOfNote) && _cursor.isNull(_cursorIndexOfCreatedDate_1))) {
                final long _tmpId_2;
                _tmpId_2 = _cursor.getLong(_cursorIndexOfId_2);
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
                _tmpReminderStatus = new ReminderPlaceEntity(_tmpId_2,_tmpPlaceId_2,_tmpNote,_tmpCreatedDate_1);
              }  else  {
                _tmpReminderStatus = null;
              }
              _result = new PlaceQuery(_tmpId,_tmpPlaceId,_tmpRank,_tmpName,_tmpVicinity,_tmpCity,_tmpCountry,_tmpLatitude,_tmpLongitude,_tmpTypes,_tmpPlaceTypes,_tmpImageUrl,_tmpFeatures,_tmpFavoriteStatus,_tmpReminderStatus,_tmpIsFriendsFavorite,_tmpIsRentetorPlace,_tmpFriendsIdsThatFavorited,_tmpTotalFavorites,_tmpFirst3CommunityFavoriteUserAvatars,_tmpIsComplete,_tmpB2bPlan,_tmpGuestMessage,_tmpFormattedAddress,_tmpPhone,_tmpWebsite,_tmpCommentId,_tmpComment,_tmpPhotos,_tmpOpeningHours,_tmpEmail,_tmpBookNowUrl,_tmpDescriptionSummary,_tmpDescriptionFull,_tmpServices,_tmpMenuUrls,_tmpMenuExternal,_tmpGuestFeedback,_tmpFriendsExperiences,_tmpPaymentMethods);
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
  public Flow<PlaceQuery> getPlaceDetailsFlow(final long id) {
    final String _sql = "select PlaceEntity.*, FavoritePlaceEntity.*, ReminderPlaceEntity.* from PlaceEntity left join FavoritePlaceEntity on favorite_placeId = place_id left join ReminderPlaceEntity on reminder_placeId = place_id where place_id = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.createFlow(__db, true, new String[]{"PlaceEntity","FavoritePlaceEntity","ReminderPlaceEntity"}, new Callable<PlaceQuery>() {
      @Override
      public PlaceQuery call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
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
            final PlaceQuery _result;
            if(_cursor.moveToFirst()) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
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
              if (! (_cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfImg))) {
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpImg;
                if (_cursor.isNull(_cursorIndexOfImg)) {
                  _tmpImg = null;
                } else {
                  _tmpImg = _cursor.getString(_cursorIndexOfImg);
                }
                _tmpGuestMessage = new GuestMessageInfo(_tmpDescription,_tmpImg);
              }  else  {
                _tmpGuestMessage = null;
              }
              final FavoritePlaceEntity _tmpFavoriteStatus;
              if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfPlaceId_1) && _cursor.isNull(_cursorIndexOfCreatedDate))) {
                final long _tmpId_1;
                _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
                final long _tmpPlaceId_1;
                _tmpPlaceId_1 = _cursor.getLong(_cursorIndexOfPlaceId_1);
                final long _tmpCreatedDate;
                _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
                _tmpFavoriteStatus = new FavoritePlaceEntity(_tmpId_1,_tmpPlaceId_1,_tmpCreatedDate);
              }  else  {
                _tmpFavoriteStatus = null;
              }
              final ReminderPlaceEntity _tmpReminderStatus;
              if (! (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfPlaceId_2) && _cursor.isNull(_cursorIndexOfNote) && _cursor.isNull(_cursorIndexOfCreatedDate_1))) {
                final long _tmpId_2;
                _tmpId_2 = _cursor.getLong(_cursorIndexOfId_2);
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
                _tmpReminderStatus = new ReminderPlaceEntity(_tmpId_2,_tmpPlaceId_2,_tmpNote,_tmpCreatedDate_1);
              }  else  {
                _tmpReminderStatus = null;
              }
              _result = new PlaceQuery(_tmpId,_tmpPlaceId,_tmpRank,_tmpName,_tmpVicinity,_tmpCity,_tmpCountry,_tmpLatitude,_tmpLongitude,_tmpTypes,_tmpPlaceTypes,_tmpImageUrl,_tmpFeatures,_tmpFavoriteStatus,_tmpReminderStatus,_tmpIsFriendsFavorite,_tmpIsRentetorPlace,_tmpFriendsIdsThatFavorited,_tmpTotalFavorites,_tmpFirst3CommunityFavoriteUserAvatars,_tmpIsComplete,_tmpB2bPlan,_tmpGuestMessage,_tmpFormattedAddress,_tmpPhone,_tmpWebsite,_tmpCommentId,_tmpComment,_tmpPhotos,_tmpOpeningHours,_tmpEmail,_tmpBookNowUrl,_tmpDescriptionSummary,_tmpDescriptionFull,_tmpServices,_tmpMenuUrls,_tmpMenuExternal,_tmpGuestFeedback,_tmpFriendsExperiences,_tmpPaymentMethods);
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
  protected String getFeaturesByIdSync(final long id) {
    final String _sql = "SELECT place_features FROM PlaceEntity WHERE place_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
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
  protected Long doesPlaceExist(final long id) {
    final String _sql = "SELECT place_id FROM PlaceEntity WHERE place_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if(_cursor.moveToFirst()) {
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
      _statement.release();
    }
  }

  @Override
  protected Object doesPlaceExistSus(final long id, final Continuation<? super Long> $completion) {
    final String _sql = "SELECT place_id FROM PlaceEntity WHERE place_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Long _result;
          if(_cursor.moveToFirst()) {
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
          _statement.release();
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
}
