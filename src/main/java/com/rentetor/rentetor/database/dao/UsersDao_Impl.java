/*
 * Stores and reads rows of the SQLite table userentity through Room, turning each row into a
 * UserEntity whose optional partner block is spread over eleven user_partnerData_* columns. Writes
 * go through one of three entity adapters (insert-or-ignore, delete by user_id, full-row update)
 * or through shared statements that change a few columns by id. Each write runs in a database
 * transaction that commits only when no exception escapes. Most operations have a blocking form
 * and a suspending *Sus twin that runs the same body through CoroutinesRoom.execute or
 * withTransaction. Reads are one-shot or observable as LiveData or Flow; observable reads rerun
 * whenever a write touches a table they list.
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
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rentetor.rentetor.database.mapper.RoomTypeConverters;
import com.rentetor.rentetor.database.model.PartnerDataInfo;
import com.rentetor.rentetor.database.model.PartnerTypeInfo;
import com.rentetor.rentetor.database.model.UserEntity;
import com.rentetor.rentetor.database.model.UserRelationInfo;
import com.rentetor.rentetor.database.model.UserTypeInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements UsersDao's queries with SQL bound by hand, and overrides the superclass's own bodies
 * (upsert, stale-user cleanup, replace-all) so that each runs inside a single transaction.
 * Enum-like values cross into and out of the database as text tags produced and parsed by
 * RoomTypeConverters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UsersDao_Impl extends UsersDao {
  // The database that every adapter, shared statement and query here runs against. It also owns
  // the transaction calls used by each write and the invalidation tracker that makes the LiveData
  // and Flow reads refresh after writes.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by all four insert methods. Because its SQL is INSERT
  // OR IGNORE, inserting a user whose user_id already exists leaves the stored row exactly as it
  // was, and the call reports -1 for that entity instead of throwing.
  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

  // Deletes by primary key only: its bind step reads nothing from the entity but getId(), so a
  // UserEntity whose other fields are out of date still removes the right row, and one whose id is
  // not stored removes nothing.
  private final EntityDeletionOrUpdateAdapter<UserEntity> __deletionAdapterOfUserEntity;

  // Rewrites every column of the row whose user_id equals the entity's id. Fields the entity holds
  // as null are written as SQL NULL rather than left alone, so callers must pass a fully populated
  // entity to avoid wiping columns.
  private final EntityDeletionOrUpdateAdapter<UserEntity> __updateAdapterOfUserEntity;

  // Shared statement for delete(long). Sharing lets the DELETE be compiled once and reused; each
  // call must pair acquire() with release() so the next call can take the same compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Shared statement that sets only user_avatarUrl for one id; every other column of the row keeps
  // its value. Used by both updateAvatar and updateAvatarSus.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAvatar;

  // Shared statement that sets only user_backgroundUrl for one id; used by updateBackground and
  // updateBackgroundSus, leaving all other columns untouched.
  private final SharedSQLiteStatement __preparedStmtOfUpdateBackground;

  // Shared statement that flips just the verified flag of one user; it is the only writer here
  // that changes user_isVerified without also touching type or partner columns.
  private final SharedSQLiteStatement __preparedStmtOfUpdateIsVerified;

  // Shared statement that sets user_username, user_identifier and user_partnerData_typeValue for
  // one id in one statement, so the three change together or not at all.
  private final SharedSQLiteStatement __preparedStmtOfUpdateProfileChangesFields;

  // Shared statement that sets user type, verified flag and partner typeValue for one id in a
  // single UPDATE, so after a successful call the three columns were all written by the same call.
  private final SharedSQLiteStatement __preparedStmtOfUpdateType;

  // Creates all adapters and shared statements up front. Each anonymous subclass only supplies SQL
  // text and, for adapters, the binding of an entity to placeholders; the database reference is
  // passed so each can compile its statement against this database.
  public UsersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order in this list fixes the placeholder indexes that bind() uses: 1 is
        // user_id, 2 user_isOurOwnUser, 16 user_username_ASCII and 17 to 27 the eleven partner
        // columns. Adding or moving a column means renumbering every bind call after it, here and
        // in the update adapter.
        return "INSERT OR IGNORE INTO `UserEntity` (`user_id`,`user_isOurOwnUser`,`user_username`,`user_identifier`,`user_isVerified`,`user_type`,`user_country`,`user_bio`,`user_avatarUrl`,`user_backgroundUrl`,`user_favoritesCounter`,`user_friendsCounter`,`user_mutualCounter`,`user_followersCounter`,`user_followingCounter`,`user_username_ASCII`,`user_partnerData_summaryTitle`,`user_partnerData_summary`,`user_partnerData_descriptionTitle`,`user_partnerData_description`,`user_partnerData_bodyImage1`,`user_partnerData_bodyImage2`,`user_partnerData_bodyImage3`,`user_partnerData_websiteUrl`,`user_partnerData_displayUrl`,`user_partnerData_type`,`user_partnerData_typeValue`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one UserEntity onto the 27 placeholders. Each nullable string is checked first and
      // bound with bindNull when absent, because the Android statement API rejects a null string
      // passed to bindString.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        stmt.bindLong(1, value.getId());
        // Booleans are stored as integers 1 and 0. Readers in this class turn any non-zero value
        // back into true, so a row holding 2 also reads as true.
        final int _tmp = value.isOurOwnUser() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getUsername() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUsername());
        }
        if (value.getIdentifier() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIdentifier());
        }
        final int _tmp_1 = value.isVerified() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        // The user type is stored as the text tag that RoomTypeConverters produces; whenever that
        // tag is null the column is written as SQL NULL instead.
        final String _tmp_2 = RoomTypeConverters.INSTANCE.fromUserTypeEntityToTag(value.getType());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        if (value.getCountry() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCountry());
        }
        if (value.getBio() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBio());
        }
        if (value.getAvatarUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAvatarUrl());
        }
        if (value.getBackgroundUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBackgroundUrl());
        }
        // The five counters are bound as integers exactly as the entity holds them, with no range
        // or sign check; a negative counter is stored as negative.
        stmt.bindLong(11, value.getFavoritesCounter());
        stmt.bindLong(12, value.getFriendsCounter());
        stmt.bindLong(13, value.getMutualCounter());
        stmt.bindLong(14, value.getFollowersCounter());
        stmt.bindLong(15, value.getFollowingCounter());
        // The ASCII form of the username is stored separately because getAll and getAllPartners
        // search and sort on this column, not on user_username.
        if (value.getUsername_ASCII() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUsername_ASCII());
        }
        // The partner block is optional. When present, each of its eleven fields goes to its own
        // column; when absent, the else branch fills all eleven with NULL.
        final PartnerDataInfo _tmpPartnerData = value.getPartnerData();
        if (_tmpPartnerData != null) {
          if (_tmpPartnerData.getSummaryTitle() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpPartnerData.getSummaryTitle());
          }
          if (_tmpPartnerData.getSummary() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpPartnerData.getSummary());
          }
          if (_tmpPartnerData.getDescriptionTitle() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpPartnerData.getDescriptionTitle());
          }
          if (_tmpPartnerData.getDescription() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpPartnerData.getDescription());
          }
          if (_tmpPartnerData.getBodyImage1() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpPartnerData.getBodyImage1());
          }
          if (_tmpPartnerData.getBodyImage2() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpPartnerData.getBodyImage2());
          }
          if (_tmpPartnerData.getBodyImage3() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpPartnerData.getBodyImage3());
          }
          if (_tmpPartnerData.getWebsiteUrl() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpPartnerData.getWebsiteUrl());
          }
          if (_tmpPartnerData.getDisplayUrl() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpPartnerData.getDisplayUrl());
          }
          if (_tmpPartnerData.getType() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpPartnerData.getType());
          }
          // The partner type value is stored as a converter tag, like the user type; a null tag
          // leaves column 27 as NULL.
          final String _tmp_3 = RoomTypeConverters.INSTANCE.fromPartnerTypeInfoToTag(_tmpPartnerData.getTypeValue());
          if (_tmp_3 == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmp_3);
          }
        } else {
          // With no partner data every partner column is NULL. Readers rebuild partnerData as null
          // only when all eleven are NULL, which is what lets a null partner block survive a write
          // and read back as null. Conversely, a PartnerDataInfo whose fields are all null and
          // whose typeValue converts to a null tag also reads back as null.
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
        }
      }
    };
    this.__deletionAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on user_id alone; one placeholder, bound from the entity's id.
        return "DELETE FROM `UserEntity` WHERE `user_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        // The statement has 28 placeholders: 27 in SET, in the same order as the insert, and one
        // for the WHERE key. UPDATE OR ABORT makes a constraint violation abort this statement and
        // throw, which skips setTransactionSuccessful in the caller and rolls the transaction
        // back.
        return "UPDATE OR ABORT `UserEntity` SET `user_id` = ?,`user_isOurOwnUser` = ?,`user_username` = ?,`user_identifier` = ?,`user_isVerified` = ?,`user_type` = ?,`user_country` = ?,`user_bio` = ?,`user_avatarUrl` = ?,`user_backgroundUrl` = ?,`user_favoritesCounter` = ?,`user_friendsCounter` = ?,`user_mutualCounter` = ?,`user_followersCounter` = ?,`user_followingCounter` = ?,`user_username_ASCII` = ?,`user_partnerData_summaryTitle` = ?,`user_partnerData_summary` = ?,`user_partnerData_descriptionTitle` = ?,`user_partnerData_description` = ?,`user_partnerData_bodyImage1` = ?,`user_partnerData_bodyImage2` = ?,`user_partnerData_bodyImage3` = ?,`user_partnerData_websiteUrl` = ?,`user_partnerData_displayUrl` = ?,`user_partnerData_type` = ?,`user_partnerData_typeValue` = ? WHERE `user_id` = ?";
      }

      // Binds indexes 1 to 27 exactly as the insert adapter does, then the key at index 28. Any
      // change to the insert binding has to be mirrored here or the columns shift.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        stmt.bindLong(1, value.getId());
        final int _tmp = value.isOurOwnUser() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getUsername() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUsername());
        }
        if (value.getIdentifier() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIdentifier());
        }
        final int _tmp_1 = value.isVerified() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final String _tmp_2 = RoomTypeConverters.INSTANCE.fromUserTypeEntityToTag(value.getType());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        if (value.getCountry() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCountry());
        }
        if (value.getBio() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBio());
        }
        if (value.getAvatarUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAvatarUrl());
        }
        if (value.getBackgroundUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBackgroundUrl());
        }
        stmt.bindLong(11, value.getFavoritesCounter());
        stmt.bindLong(12, value.getFriendsCounter());
        stmt.bindLong(13, value.getMutualCounter());
        stmt.bindLong(14, value.getFollowersCounter());
        stmt.bindLong(15, value.getFollowingCounter());
        if (value.getUsername_ASCII() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUsername_ASCII());
        }
        final PartnerDataInfo _tmpPartnerData = value.getPartnerData();
        if (_tmpPartnerData != null) {
          if (_tmpPartnerData.getSummaryTitle() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpPartnerData.getSummaryTitle());
          }
          if (_tmpPartnerData.getSummary() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpPartnerData.getSummary());
          }
          if (_tmpPartnerData.getDescriptionTitle() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpPartnerData.getDescriptionTitle());
          }
          if (_tmpPartnerData.getDescription() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpPartnerData.getDescription());
          }
          if (_tmpPartnerData.getBodyImage1() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpPartnerData.getBodyImage1());
          }
          if (_tmpPartnerData.getBodyImage2() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpPartnerData.getBodyImage2());
          }
          if (_tmpPartnerData.getBodyImage3() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpPartnerData.getBodyImage3());
          }
          if (_tmpPartnerData.getWebsiteUrl() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpPartnerData.getWebsiteUrl());
          }
          if (_tmpPartnerData.getDisplayUrl() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpPartnerData.getDisplayUrl());
          }
          if (_tmpPartnerData.getType() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpPartnerData.getType());
          }
          final String _tmp_3 = RoomTypeConverters.INSTANCE.fromPartnerTypeInfoToTag(_tmpPartnerData.getTypeValue());
          if (_tmp_3 == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmp_3);
          }
        } else {
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
        }
        // The WHERE key comes from the same getId() as the SET value at index 1, so an update
        // always writes user_id back to itself and can never move a row to another key.
        stmt.bindLong(28, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite treats table names case-insensitively, so the lower-case userentity here names
        // the same table the adapters write as `UserEntity`.
        final String _query = "DELETE FROM userentity WHERE user_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAvatar = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One placeholder for the new URL (possibly NULL, which clears it) and one for the id, in
        // that order.
        final String _query = "UPDATE userentity SET user_avatarUrl = ? WHERE user_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBackground = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same shape as the avatar statement: new value at index 1, user id at index 2.
        final String _query = "UPDATE userentity SET user_backgroundUrl = ? WHERE user_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIsVerified = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The flag is placeholder 1 as an integer 1 or 0, and the id is placeholder 2.
        final String _query = "UPDATE userentity SET user_isVerified = ? WHERE user_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProfileChangesFields = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is username (1), identifier (2), partner typeValue tag (3), id (4);
        // updateProfileChangesFields binds in exactly that order, so reordering the SET clause
        // means rebinding.
        final String _query = "\n        UPDATE userentity\n        SET user_username = ?,\n            user_identifier = ?,\n            user_partnerData_typeValue = ?\n        WHERE user_id = ?\n    ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is user type tag (1), verified flag (2), partner typeValue tag (3), id
        // (4); updateType binds in that order.
        final String _query = "\n        UPDATE userentity\n        SET user_type = ?,\n            user_isVerified = ?,\n            user_partnerData_typeValue = ?\n        WHERE user_id = ?\n    ";
        return _query;
      }
    };
  }

  // Inserts one user and returns its row id, or -1 when a row with that user_id already existed
  // and the insert was ignored. The begin/try/setTransactionSuccessful/finally-endTransaction
  // shape used by every write here commits only when the body finishes; an exception skips the
  // success mark and endTransaction rolls back.
  @Override
  public long insertOrIgnore(final UserEntity user) {
    // Room's guard against running this blocking call while a suspending transaction is active; it
    // throws instead of letting the call run outside that transaction's context.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfUserEntity.insertAndReturnId(user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending form of the single insert. Passing true asks CoroutinesRoom.execute to run the
  // callable in a transaction context; the explicit begin/end inside the callable is still what
  // marks the work successful and commits it.
  @Override
  public Object insertOrIgnoreSus(final UserEntity user, Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfUserEntity.insertAndReturnId(user);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Inserts the list in one transaction and returns one id per input, in input order. Example: for
  // users A (new), B (already stored) and C (new) the result is [rowid of A, -1, rowid of C]. If
  // any insert throws, the earlier ones in the batch are rolled back too.
  @Override
  public List<Long> insertOrIgnore(final List<UserEntity> users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfUserEntity.insertAndReturnIdsList(users);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending form of the batch insert; same ordering of returned ids, same all-or-nothing
  // commit.
  @Override
  public Object insertOrIgnoreSus(final List<UserEntity> users,
      Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfUserEntity.insertAndReturnIdsList(users);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes each user in the list by user_id, one statement per element, all committed together.
  // Elements whose id is not stored simply affect no rows; an empty list commits an empty
  // transaction.
  @Override
  public void delete(final List<UserEntity> user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUserEntity.handleMultiple(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending form of the batch delete; returns Unit once the transaction has ended.
  @Override
  public Object deleteSus(final List<UserEntity> user, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfUserEntity.handleMultiple(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes the single row whose user_id equals the entity's id; the count of removed rows is not
  // returned.
  @Override
  public void delete(final UserEntity user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUserEntity.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending form of the single delete.
  @Override
  public Object deleteSus(final UserEntity user, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfUserEntity.handle(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Overwrites the stored row with this entity. When no row has that user_id the UPDATE matches
  // nothing and no error is raised, so update never creates a row.
  @Override
  public void update(final UserEntity user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserEntity.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending form of the single update, run in a transaction on Room's coroutine path.
  @Override
  public Object updateSus(final UserEntity user, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfUserEntity.handle(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Updates each entity in list order inside one transaction; if one update aborts on a
  // constraint, the updates already applied in this batch are rolled back with it.
  @Override
  public void update(final List<UserEntity> user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserEntity.handleMultiple(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending form of the batch update with the same all-or-nothing behaviour.
  @Override
  public Object updateSus(final List<UserEntity> user, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfUserEntity.handleMultiple(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Runs the superclass's body inside one transaction, so every statement it issues commits
  // together or rolls back together. When this is called while a transaction is already open,
  // Android nests the begin/end pair into it and the outermost transaction decides the commit.
  @Override
  public void deleteStaleVerifiedUsers(final List<Long> newUserIds) {
    __db.beginTransaction();
    try {
      super.deleteStaleVerifiedUsers(newUserIds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending wrapper: withTransaction runs the superclass's suspending body in a transaction.
  // The qualified UsersDao_Impl.super is needed because an unqualified call from inside the
  // anonymous Function1 would resolve to this override and recurse.
  @Override
  public Object deleteStaleVerifiedUsersSus(final List<Long> newUserIds,
      Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return UsersDao_Impl.super.deleteStaleVerifiedUsersSus(newUserIds, __cont);
      }
    }, continuation);
  }

  // Runs the superclass's upsert body for one entity inside a transaction so that whatever
  // statements it issues land atomically.
  @Override
  public void upsert(final UserEntity obj) {
    __db.beginTransaction();
    try {
      super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending upsert of one entity; the superclass body receives the transaction's continuation,
  // not the caller's, so it resumes inside the transaction.
  @Override
  public Object upsertSus(final UserEntity obj, Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return UsersDao_Impl.super.upsertSus(obj, __cont);
      }
    }, continuation);
  }

  // List form of the transactional upsert wrapper; the whole list commits together or not at all.
  @Override
  public void upsert(final List<UserEntity> objList) {
    __db.beginTransaction();
    try {
      super.upsert(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending list upsert, delegating to the superclass through the qualified super call for the
  // same recursion reason as the other suspending wrappers.
  @Override
  public Object upsertSus(final List<UserEntity> objList, Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return UsersDao_Impl.super.upsertSus(objList, __cont);
      }
    }, continuation);
  }

  // Passes the table name, column name, ids and entities to the superclass unchanged and wraps its
  // body in one transaction, so its effects are all committed or all rolled back.
  @Override
  protected void replaceAllRawQuery(final String table, final String deleteByColumn,
      final List<?> deleteIds, final List<UserEntity> objList) {
    __db.beginTransaction();
    try {
      super.replaceAllRawQuery(table, deleteByColumn, deleteIds, objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending form of the replace-all wrapper, run through withTransaction with the inner
  // continuation.
  @Override
  protected Object replaceAllRawQuerySus(final String table, final String deleteByColumn,
      final List<?> deleteIds, final List<UserEntity> objList,
      Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return UsersDao_Impl.super.replaceAllRawQuerySus(table, deleteByColumn, deleteIds, objList, __cont);
      }
    }, continuation);
  }

  // Deletes by raw id using the shared statement. The statement is acquired and bound before the
  // transaction starts and released in the finally block after the transaction ends. Deleting an
  // id that is not stored changes nothing and raises no error.
  @Override
  public void delete(final long id) {
    __db.assertNotSuspendingTransaction();
    // acquire() hands out the shared compiled statement, or a fresh one when it is currently held
    // elsewhere; the id is then bound at placeholder 1.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally returns the statement even when execution throws; without the release
      // the shared instance stays marked in use and later calls fall back to compiling new
      // statements.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Sets or clears (with a null URL) the avatar of one user. Only that column changes; an unknown
  // id updates no rows.
  @Override
  public void updateAvatar(final long id, final String avatarUrl) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAvatar.acquire();
    int _argIndex = 1;
    if (avatarUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, avatarUrl);
    }
    // The id goes to placeholder 2 because the SQL lists the new value before the WHERE key.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAvatar.release(_stmt);
    }
  }

  // Suspending avatar update. The statement is acquired inside the callable, so it is held only
  // while the body runs in the transaction context and is released in the same finally that ends
  // the transaction.
  @Override
  public Object updateAvatarSus(final long id, final String avatarUrl,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAvatar.acquire();
        int _argIndex = 1;
        if (avatarUrl == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, avatarUrl);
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
          __preparedStmtOfUpdateAvatar.release(_stmt);
        }
      }
    }, continuation);
  }

  // Sets or clears the background image URL of one user, following the same acquire, bind,
  // transact, release order as updateAvatar.
  @Override
  public void updateBackground(final long id, final String backgroundUrl) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBackground.acquire();
    int _argIndex = 1;
    if (backgroundUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, backgroundUrl);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBackground.release(_stmt);
    }
  }

  // Suspending background update; identical binding order to the blocking form, statement acquired
  // inside the callable.
  @Override
  public Object updateBackgroundSus(final long id, final String backgroundUrl,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBackground.acquire();
        int _argIndex = 1;
        if (backgroundUrl == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, backgroundUrl);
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
          __preparedStmtOfUpdateBackground.release(_stmt);
        }
      }
    }, continuation);
  }

  // Writes the verified flag for one user as 1 or 0. Note that getVerifiedUserIdsSync and
  // getAllPartners test user_isVerified = 1, which matches exactly the value written here for
  // true.
  @Override
  public void updateIsVerified(final long id, final boolean isVerified) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsVerified.acquire();
    int _argIndex = 1;
    final int _tmp = isVerified ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateIsVerified.release(_stmt);
    }
  }

  // Updates name, identifier and partner typeValue of one user in one statement. Because readers
  // build a PartnerDataInfo whenever any partner column is non-null, writing a non-null tag for a
  // user with no partner data makes later reads return a PartnerDataInfo whose other ten fields
  // are null.
  @Override
  public void updateProfileChangesFields(final long id, final String username,
      final String identifier, final PartnerTypeInfo typeValue) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProfileChangesFields.acquire();
    int _argIndex = 1;
    if (username == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, username);
    }
    _argIndex = 2;
    if (identifier == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, identifier);
    }
    _argIndex = 3;
    // The partner type is converted to its tag before binding; a null tag binds NULL and clears
    // the column.
    final String _tmp = RoomTypeConverters.INSTANCE.fromPartnerTypeInfoToTag(typeValue);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 4;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateProfileChangesFields.release(_stmt);
    }
  }

  // Changes type, verified flag and partner typeValue of one user together. As with
  // updateProfileChangesFields, a non-null partner tag on a user whose other partner columns are
  // NULL turns a previously null partnerData into a mostly empty PartnerDataInfo on the next read.
  @Override
  public void updateType(final long id, final UserTypeInfo userType, final boolean isVerified,
      final PartnerTypeInfo value) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateType.acquire();
    int _argIndex = 1;
    // The user type tag and the partner type tag come from two different converters and go to
    // placeholders 1 and 3; the boolean sits between them at 2.
    final String _tmp = RoomTypeConverters.INSTANCE.fromUserTypeEntityToTag(userType);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    final int _tmp_1 = isVerified ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_1);
    _argIndex = 3;
    final String _tmp_2 = RoomTypeConverters.INSTANCE.fromPartnerTypeInfoToTag(value);
    if (_tmp_2 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp_2);
    }
    _argIndex = 4;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateType.release(_stmt);
    }
  }

  // Observable read of one user by id. The query is bound once here and the callable reruns it
  // each time a write invalidates userentity, emitting the mapped UserEntity or null when no row
  // has that id.
  @Override
  public LiveData<UserEntity> getUser(final long id) {
    final String _sql = "SELECT * FROM userentity WHERE user_id = ?";
    // Takes a pooled query object sized for one argument. The id is bound now and kept across
    // reruns, so every refresh reads the same user.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The first argument lists the tables whose changes trigger a rerun; false means each rerun is
    // not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"userentity"}, false, new Callable<UserEntity>() {
      @Override
      public UserEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name, so the column order of SELECT * does not
          // matter; a missing column makes the lookup throw IllegalArgumentException rather than
          // read the wrong column.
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
          final int _cursorIndexOfPartnerDataSummaryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_summaryTitle");
          final int _cursorIndexOfPartnerDataSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_summary");
          final int _cursorIndexOfPartnerDataDescriptionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_descriptionTitle");
          final int _cursorIndexOfPartnerDataDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_description");
          final int _cursorIndexOfPartnerDataBodyImage1 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_bodyImage1");
          final int _cursorIndexOfPartnerDataBodyImage2 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_bodyImage2");
          final int _cursorIndexOfPartnerDataBodyImage3 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_bodyImage3");
          final int _cursorIndexOfPartnerDataWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_websiteUrl");
          final int _cursorIndexOfPartnerDataDisplayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_displayUrl");
          final int _cursorIndexOfPartnerDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_type");
          final int _cursorIndexOfPartnerDataTypeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_typeValue");
          final UserEntity _result;
          // Only the first row is read. user_id is the key the adapters update and delete by, so
          // at most one row is expected; an empty cursor yields null.
          if(_cursor.moveToFirst()) {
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
            // The stored tag is turned back into a UserTypeInfo by the converter that mirrors
            // fromUserTypeEntityToTag used on write.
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
            final String _tmpUsername_ASCII;
            _tmpUsername_ASCII = _cursor.getString(_cursorIndexOfUsernameASCII);
            final PartnerDataInfo _tmpPartnerData;
            // A PartnerDataInfo is built when at least one of the eleven partner columns is
            // non-null; only when all eleven are NULL is partnerData null. Example: a row with
            // only user_partnerData_websiteUrl set yields a PartnerDataInfo with that URL and ten
            // nulls.
            if (!(_cursor.isNull(_cursorIndexOfPartnerDataSummaryTitle) && _cursor.isNull(_cursorIndexOfPartnerDataSummary) && _cursor.isNull(_cursorIndexOfPartnerDataDescriptionTitle) && _cursor.isNull(_cursorIndexOfPartnerDataDescription) && _cursor.isNull(_cursorIndexOfPartnerDataBodyImage1) && _cursor.isNull(_cursorIndexOfPartnerDataBodyImage2) && _cursor.isNull(_cursorIndexOfPartnerDataBodyImage3) && _cursor.isNull(_cursorIndexOfPartnerDataWebsiteUrl) && _cursor.isNull(_cursorIndexOfPartnerDataDisplayUrl) && _cursor.isNull(_cursorIndexOfPartnerDataType) && _cursor.isNull(_cursorIndexOfPartnerDataTypeValue))) {
              final String _tmpSummaryTitle;
              _tmpSummaryTitle = _cursor.getString(_cursorIndexOfPartnerDataSummaryTitle);
              final String _tmpSummary;
              _tmpSummary = _cursor.getString(_cursorIndexOfPartnerDataSummary);
              final String _tmpDescriptionTitle;
              _tmpDescriptionTitle = _cursor.getString(_cursorIndexOfPartnerDataDescriptionTitle);
              final String _tmpDescription;
              _tmpDescription = _cursor.getString(_cursorIndexOfPartnerDataDescription);
              final String _tmpBodyImage1;
              _tmpBodyImage1 = _cursor.getString(_cursorIndexOfPartnerDataBodyImage1);
              final String _tmpBodyImage2;
              _tmpBodyImage2 = _cursor.getString(_cursorIndexOfPartnerDataBodyImage2);
              final String _tmpBodyImage3;
              _tmpBodyImage3 = _cursor.getString(_cursorIndexOfPartnerDataBodyImage3);
              final String _tmpWebsiteUrl;
              _tmpWebsiteUrl = _cursor.getString(_cursorIndexOfPartnerDataWebsiteUrl);
              final String _tmpDisplayUrl;
              _tmpDisplayUrl = _cursor.getString(_cursorIndexOfPartnerDataDisplayUrl);
              final String _tmpType_1;
              _tmpType_1 = _cursor.getString(_cursorIndexOfPartnerDataType);
              final PartnerTypeInfo _tmpTypeValue;
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfPartnerDataTypeValue);
              _tmpTypeValue = RoomTypeConverters.INSTANCE.fromTagToPartnerTypeInfo(_tmp_3);
              _tmpPartnerData = new PartnerDataInfo(_tmpSummaryTitle,_tmpSummary,_tmpDescriptionTitle,_tmpDescription,_tmpBodyImage1,_tmpBodyImage2,_tmpBodyImage3,_tmpWebsiteUrl,_tmpDisplayUrl,_tmpType_1,_tmpTypeValue);
            }  else  {
              _tmpPartnerData = null;
            }
            // The UserEntity constructor takes partnerData before the five counters, which differs
            // from the column order; keep this argument order in step with the constructor's
            // signature.
            _result = new UserEntity(_tmpId,_tmpIsOurOwnUser,_tmpUsername,_tmpIdentifier,_tmpIsVerified,_tmpType,_tmpCountry,_tmpBio,_tmpAvatarUrl,_tmpBackgroundUrl,_tmpPartnerData,_tmpFavoritesCounter,_tmpFriendsCounter,_tmpMutualCounter,_tmpFollowersCounter,_tmpFollowingCounter,_tmpUsername_ASCII);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after every run, but the query object is not released here
          // because later reruns reuse it.
          _cursor.close();
        }
      }

      // Returns the pooled query object once the callable is finalized, that is, after the
      // LiveData holding it is no longer reachable and the garbage collector runs; timing of that
      // is up to the JVM.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Flow version of getUser: emits the user (or null) when collection starts and again after each
  // write that invalidates userentity. The binding, mapping and release rules are the same as in
  // getUser.
  @Override
  public Flow<UserEntity> getUserFlow(final long id) {
    final String _sql = "SELECT * FROM userentity WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // false keeps each query run outside a transaction; the table array is what
    // CoroutinesRoom.createFlow watches to decide when to requery.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"userentity"}, new Callable<UserEntity>() {
      @Override
      public UserEntity call() throws Exception {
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
          final int _cursorIndexOfPartnerDataSummaryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_summaryTitle");
          final int _cursorIndexOfPartnerDataSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_summary");
          final int _cursorIndexOfPartnerDataDescriptionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_descriptionTitle");
          final int _cursorIndexOfPartnerDataDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_description");
          final int _cursorIndexOfPartnerDataBodyImage1 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_bodyImage1");
          final int _cursorIndexOfPartnerDataBodyImage2 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_bodyImage2");
          final int _cursorIndexOfPartnerDataBodyImage3 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_bodyImage3");
          final int _cursorIndexOfPartnerDataWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_websiteUrl");
          final int _cursorIndexOfPartnerDataDisplayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_displayUrl");
          final int _cursorIndexOfPartnerDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_type");
          final int _cursorIndexOfPartnerDataTypeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_typeValue");
          final UserEntity _result;
          if(_cursor.moveToFirst()) {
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
            final String _tmpUsername_ASCII;
            _tmpUsername_ASCII = _cursor.getString(_cursorIndexOfUsernameASCII);
            final PartnerDataInfo _tmpPartnerData;
            // Same eleven-column all-null test as in getUser, deciding whether partnerData is
            // null.
            if (!(_cursor.isNull(_cursorIndexOfPartnerDataSummaryTitle) && _cursor.isNull(_cursorIndexOfPartnerDataSummary) && _cursor.isNull(_cursorIndexOfPartnerDataDescriptionTitle) && _cursor.isNull(_cursorIndexOfPartnerDataDescription) && _cursor.isNull(_cursorIndexOfPartnerDataBodyImage1) && _cursor.isNull(_cursorIndexOfPartnerDataBodyImage2) && _cursor.isNull(_cursorIndexOfPartnerDataBodyImage3) && _cursor.isNull(_cursorIndexOfPartnerDataWebsiteUrl) && _cursor.isNull(_cursorIndexOfPartnerDataDisplayUrl) && _cursor.isNull(_cursorIndexOfPartnerDataType) && _cursor.isNull(_cursorIndexOfPartnerDataTypeValue))) {
              final String _tmpSummaryTitle;
              _tmpSummaryTitle = _cursor.getString(_cursorIndexOfPartnerDataSummaryTitle);
              final String _tmpSummary;
              _tmpSummary = _cursor.getString(_cursorIndexOfPartnerDataSummary);
              final String _tmpDescriptionTitle;
              _tmpDescriptionTitle = _cursor.getString(_cursorIndexOfPartnerDataDescriptionTitle);
              final String _tmpDescription;
              _tmpDescription = _cursor.getString(_cursorIndexOfPartnerDataDescription);
              final String _tmpBodyImage1;
              _tmpBodyImage1 = _cursor.getString(_cursorIndexOfPartnerDataBodyImage1);
              final String _tmpBodyImage2;
              _tmpBodyImage2 = _cursor.getString(_cursorIndexOfPartnerDataBodyImage2);
              final String _tmpBodyImage3;
              _tmpBodyImage3 = _cursor.getString(_cursorIndexOfPartnerDataBodyImage3);
              final String _tmpWebsiteUrl;
              _tmpWebsiteUrl = _cursor.getString(_cursorIndexOfPartnerDataWebsiteUrl);
              final String _tmpDisplayUrl;
              _tmpDisplayUrl = _cursor.getString(_cursorIndexOfPartnerDataDisplayUrl);
              final String _tmpType_1;
              _tmpType_1 = _cursor.getString(_cursorIndexOfPartnerDataType);
              final PartnerTypeInfo _tmpTypeValue;
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfPartnerDataTypeValue);
              _tmpTypeValue = RoomTypeConverters.INSTANCE.fromTagToPartnerTypeInfo(_tmp_3);
              _tmpPartnerData = new PartnerDataInfo(_tmpSummaryTitle,_tmpSummary,_tmpDescriptionTitle,_tmpDescription,_tmpBodyImage1,_tmpBodyImage2,_tmpBodyImage3,_tmpWebsiteUrl,_tmpDisplayUrl,_tmpType_1,_tmpTypeValue);
            }  else  {
              _tmpPartnerData = null;
            }
            _result = new UserEntity(_tmpId,_tmpIsOurOwnUser,_tmpUsername,_tmpIdentifier,_tmpIsVerified,_tmpType,_tmpCountry,_tmpBio,_tmpAvatarUrl,_tmpBackgroundUrl,_tmpPartnerData,_tmpFavoritesCounter,_tmpFriendsCounter,_tmpMutualCounter,_tmpFollowersCounter,_tmpFollowingCounter,_tmpUsername_ASCII);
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
        // As with getUser, the pooled query lives as long as the flow's callable and is released
        // only when that callable is finalized.
        _statement.release();
      }
    });
  }

  // Observable list of users whose ASCII username starts with the given text, optionally limited
  // to one user type. The LiveData refreshes after any write to userentity.
  @Override
  public LiveData<List<UserEntity>> getAll(final String username, final UserTypeInfo userType) {
    // LIKE ? || '%' is a prefix match, and SQLite's LIKE ignores ASCII case by default: "jo"
    // matches "John" and "jordan". A null username makes the pattern NULL, so no row matches. When
    // the type tag is NULL the CASE yields 1 and type is not filtered. Results sort
    // case-insensitively by ASCII name, ties by user_id.
    final String _sql = "\n        SELECT *\n        FROM userentity\n        WHERE user_username_ASCII LIKE ? || '%'\n        AND CASE\n            WHEN ? IS NULL THEN 1\n            ELSE userentity.user_type = ?\n        END\n        ORDER BY user_username_ASCII COLLATE NOCASE ASC, user_id\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (username == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, username);
    }
    _argIndex = 2;
    // The type tag is bound twice because the SQL uses it in two separate placeholders, one for
    // the IS NULL test and one for the comparison; both come from the same userType so they always
    // agree.
    final String _tmp = RoomTypeConverters.INSTANCE.fromUserTypeEntityToTag(userType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 3;
    final String _tmp_1 = RoomTypeConverters.INSTANCE.fromUserTypeEntityToTag(userType);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"userentity"}, false, new Callable<List<UserEntity>>() {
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
          final int _cursorIndexOfPartnerDataSummaryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_summaryTitle");
          final int _cursorIndexOfPartnerDataSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_summary");
          final int _cursorIndexOfPartnerDataDescriptionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_descriptionTitle");
          final int _cursorIndexOfPartnerDataDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_description");
          final int _cursorIndexOfPartnerDataBodyImage1 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_bodyImage1");
          final int _cursorIndexOfPartnerDataBodyImage2 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_bodyImage2");
          final int _cursorIndexOfPartnerDataBodyImage3 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_bodyImage3");
          final int _cursorIndexOfPartnerDataWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_websiteUrl");
          final int _cursorIndexOfPartnerDataDisplayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_displayUrl");
          final int _cursorIndexOfPartnerDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_type");
          final int _cursorIndexOfPartnerDataTypeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_typeValue");
          // The list is sized from the row count so it does not grow while filling; moveToNext
          // from the initial position visits every row, and an empty result gives an empty list
          // rather than null.
          final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpIsOurOwnUser;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsOurOwnUser);
            _tmpIsOurOwnUser = _tmp_1 != 0;
            final String _tmpUsername;
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            final String _tmpIdentifier;
            _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
            final boolean _tmpIsVerified;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsVerified);
            _tmpIsVerified = _tmp_2 != 0;
            final UserTypeInfo _tmpType;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfType);
            _tmpType = RoomTypeConverters.INSTANCE.fromTagToUserTypeEntity(_tmp_3);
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
            final String _tmpUsername_ASCII;
            _tmpUsername_ASCII = _cursor.getString(_cursorIndexOfUsernameASCII);
            final PartnerDataInfo _tmpPartnerData;
            if (!(_cursor.isNull(_cursorIndexOfPartnerDataSummaryTitle) && _cursor.isNull(_cursorIndexOfPartnerDataSummary) && _cursor.isNull(_cursorIndexOfPartnerDataDescriptionTitle) && _cursor.isNull(_cursorIndexOfPartnerDataDescription) && _cursor.isNull(_cursorIndexOfPartnerDataBodyImage1) && _cursor.isNull(_cursorIndexOfPartnerDataBodyImage2) && _cursor.isNull(_cursorIndexOfPartnerDataBodyImage3) && _cursor.isNull(_cursorIndexOfPartnerDataWebsiteUrl) && _cursor.isNull(_cursorIndexOfPartnerDataDisplayUrl) && _cursor.isNull(_cursorIndexOfPartnerDataType) && _cursor.isNull(_cursorIndexOfPartnerDataTypeValue))) {
              final String _tmpSummaryTitle;
              _tmpSummaryTitle = _cursor.getString(_cursorIndexOfPartnerDataSummaryTitle);
              final String _tmpSummary;
              _tmpSummary = _cursor.getString(_cursorIndexOfPartnerDataSummary);
              final String _tmpDescriptionTitle;
              _tmpDescriptionTitle = _cursor.getString(_cursorIndexOfPartnerDataDescriptionTitle);
              final String _tmpDescription;
              _tmpDescription = _cursor.getString(_cursorIndexOfPartnerDataDescription);
              final String _tmpBodyImage1;
              _tmpBodyImage1 = _cursor.getString(_cursorIndexOfPartnerDataBodyImage1);
              final String _tmpBodyImage2;
              _tmpBodyImage2 = _cursor.getString(_cursorIndexOfPartnerDataBodyImage2);
              final String _tmpBodyImage3;
              _tmpBodyImage3 = _cursor.getString(_cursorIndexOfPartnerDataBodyImage3);
              final String _tmpWebsiteUrl;
              _tmpWebsiteUrl = _cursor.getString(_cursorIndexOfPartnerDataWebsiteUrl);
              final String _tmpDisplayUrl;
              _tmpDisplayUrl = _cursor.getString(_cursorIndexOfPartnerDataDisplayUrl);
              final String _tmpType_1;
              _tmpType_1 = _cursor.getString(_cursorIndexOfPartnerDataType);
              final PartnerTypeInfo _tmpTypeValue;
              final String _tmp_4;
              _tmp_4 = _cursor.getString(_cursorIndexOfPartnerDataTypeValue);
              _tmpTypeValue = RoomTypeConverters.INSTANCE.fromTagToPartnerTypeInfo(_tmp_4);
              _tmpPartnerData = new PartnerDataInfo(_tmpSummaryTitle,_tmpSummary,_tmpDescriptionTitle,_tmpDescription,_tmpBodyImage1,_tmpBodyImage2,_tmpBodyImage3,_tmpWebsiteUrl,_tmpDisplayUrl,_tmpType_1,_tmpTypeValue);
            }  else  {
              _tmpPartnerData = null;
            }
            // Each row becomes one UserEntity in query order, so the list keeps the ORDER BY
            // sorting.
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

  // Blocking one-shot read of a user by id; returns null when no row matches. Unlike the
  // observable reads, the pooled query is released in the finally block right after the cursor
  // closes, since it is never rerun.
  @Override
  public UserEntity getUserSync(final long id) {
    final String _sql = "SELECT * FROM userentity WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Checked before querying so a blocking read is not issued from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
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
      final int _cursorIndexOfPartnerDataSummaryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_summaryTitle");
      final int _cursorIndexOfPartnerDataSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_summary");
      final int _cursorIndexOfPartnerDataDescriptionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_descriptionTitle");
      final int _cursorIndexOfPartnerDataDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_description");
      final int _cursorIndexOfPartnerDataBodyImage1 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_bodyImage1");
      final int _cursorIndexOfPartnerDataBodyImage2 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_bodyImage2");
      final int _cursorIndexOfPartnerDataBodyImage3 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_bodyImage3");
      final int _cursorIndexOfPartnerDataWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_websiteUrl");
      final int _cursorIndexOfPartnerDataDisplayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_displayUrl");
      final int _cursorIndexOfPartnerDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_type");
      final int _cursorIndexOfPartnerDataTypeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_typeValue");
      final UserEntity _result;
      // Reads only the first row, like getUser; the mapping below is the same field by field.
      if(_cursor.moveToFirst()) {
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
        final String _tmpUsername_ASCII;
        _tmpUsername_ASCII = _cursor.getString(_cursorIndexOfUsernameASCII);
        final PartnerDataInfo _tmpPartnerData;
        if (!(_cursor.isNull(_cursorIndexOfPartnerDataSummaryTitle) && _cursor.isNull(_cursorIndexOfPartnerDataSummary) && _cursor.isNull(_cursorIndexOfPartnerDataDescriptionTitle) && _cursor.isNull(_cursorIndexOfPartnerDataDescription) && _cursor.isNull(_cursorIndexOfPartnerDataBodyImage1) && _cursor.isNull(_cursorIndexOfPartnerDataBodyImage2) && _cursor.isNull(_cursorIndexOfPartnerDataBodyImage3) && _cursor.isNull(_cursorIndexOfPartnerDataWebsiteUrl) && _cursor.isNull(_cursorIndexOfPartnerDataDisplayUrl) && _cursor.isNull(_cursorIndexOfPartnerDataType) && _cursor.isNull(_cursorIndexOfPartnerDataTypeValue))) {
          final String _tmpSummaryTitle;
          _tmpSummaryTitle = _cursor.getString(_cursorIndexOfPartnerDataSummaryTitle);
          final String _tmpSummary;
          _tmpSummary = _cursor.getString(_cursorIndexOfPartnerDataSummary);
          final String _tmpDescriptionTitle;
          _tmpDescriptionTitle = _cursor.getString(_cursorIndexOfPartnerDataDescriptionTitle);
          final String _tmpDescription;
          _tmpDescription = _cursor.getString(_cursorIndexOfPartnerDataDescription);
          final String _tmpBodyImage1;
          _tmpBodyImage1 = _cursor.getString(_cursorIndexOfPartnerDataBodyImage1);
          final String _tmpBodyImage2;
          _tmpBodyImage2 = _cursor.getString(_cursorIndexOfPartnerDataBodyImage2);
          final String _tmpBodyImage3;
          _tmpBodyImage3 = _cursor.getString(_cursorIndexOfPartnerDataBodyImage3);
          final String _tmpWebsiteUrl;
          _tmpWebsiteUrl = _cursor.getString(_cursorIndexOfPartnerDataWebsiteUrl);
          final String _tmpDisplayUrl;
          _tmpDisplayUrl = _cursor.getString(_cursorIndexOfPartnerDataDisplayUrl);
          final String _tmpType_1;
          _tmpType_1 = _cursor.getString(_cursorIndexOfPartnerDataType);
          final PartnerTypeInfo _tmpTypeValue;
          final String _tmp_3;
          _tmp_3 = _cursor.getString(_cursorIndexOfPartnerDataTypeValue);
          _tmpTypeValue = RoomTypeConverters.INSTANCE.fromTagToPartnerTypeInfo(_tmp_3);
          _tmpPartnerData = new PartnerDataInfo(_tmpSummaryTitle,_tmpSummary,_tmpDescriptionTitle,_tmpDescription,_tmpBodyImage1,_tmpBodyImage2,_tmpBodyImage3,_tmpWebsiteUrl,_tmpDisplayUrl,_tmpType_1,_tmpTypeValue);
        }  else  {
          _tmpPartnerData = null;
        }
        _result = new UserEntity(_tmpId,_tmpIsOurOwnUser,_tmpUsername,_tmpIdentifier,_tmpIsVerified,_tmpType,_tmpCountry,_tmpBio,_tmpAvatarUrl,_tmpBackgroundUrl,_tmpPartnerData,_tmpFavoritesCounter,_tmpFriendsCounter,_tmpMutualCounter,_tmpFollowersCounter,_tmpFollowingCounter,_tmpUsername_ASCII);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after closing the cursor so the query object goes back to the pool even when
      // mapping throws.
      _statement.release();
    }
  }

  // Observable list of partner users: rows whose stored user_type equals the literal tag
  // 'UUID_PUBLIC' and whose verified flag is exactly 1, filtered by ASCII name prefix. Order comes
  // from the ordering table. The LiveData refreshes on writes to either userentity or
  // PartnerOrderingEntity.
  @Override
  public LiveData<List<UserEntity>> getAllPartners(final String username) {
    // The LEFT JOIN keeps partners that have no ordering row; for them sortCol becomes
    // 9223372036854775807, the largest 64-bit integer, so they sort after all placed partners.
    // Example: positions C=0, A=2, B=none give C, A, B. Rows with equal sortCol have no further
    // ordering.
    final String _sql = "\n        SELECT *,\n\t        CASE\n\t\t        when PartnerOrderingEntity.partnerordering_ordering_position is null then 9223372036854775807\n\t\t        else PartnerOrderingEntity.partnerordering_ordering_position\n\t        END as sortCol\n        FROM userentity\n        LEFT JOIN PartnerOrderingEntity on partnerordering_partner_id = userentity.user_id\n        WHERE user_username_ASCII LIKE ? || '%' \n        AND userentity.user_type = 'UUID_PUBLIC' \n        AND userentity.user_isVerified = 1\n        ORDER BY sortCol ASC\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (username == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, username);
    }
    // Both joined tables are watched, so changing a partner's position refreshes this list even
    // when no user row changed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"userentity","PartnerOrderingEntity"}, false, new Callable<List<UserEntity>>() {
      @Override
      public List<UserEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // SELECT * over the join also returns the ordering table's columns and sortCol; the
          // lookups by name below pick out only the user_ columns and ignore the rest.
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
          final int _cursorIndexOfPartnerDataSummaryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_summaryTitle");
          final int _cursorIndexOfPartnerDataSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_summary");
          final int _cursorIndexOfPartnerDataDescriptionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_descriptionTitle");
          final int _cursorIndexOfPartnerDataDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_description");
          final int _cursorIndexOfPartnerDataBodyImage1 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_bodyImage1");
          final int _cursorIndexOfPartnerDataBodyImage2 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_bodyImage2");
          final int _cursorIndexOfPartnerDataBodyImage3 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_bodyImage3");
          final int _cursorIndexOfPartnerDataWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_websiteUrl");
          final int _cursorIndexOfPartnerDataDisplayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_displayUrl");
          final int _cursorIndexOfPartnerDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_type");
          final int _cursorIndexOfPartnerDataTypeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_typeValue");
          // List order follows ORDER BY sortCol, so callers receive partners already ranked.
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
            final String _tmpUsername_ASCII;
            _tmpUsername_ASCII = _cursor.getString(_cursorIndexOfUsernameASCII);
            final PartnerDataInfo _tmpPartnerData;
            if (!(_cursor.isNull(_cursorIndexOfPartnerDataSummaryTitle) && _cursor.isNull(_cursorIndexOfPartnerDataSummary) && _cursor.isNull(_cursorIndexOfPartnerDataDescriptionTitle) && _cursor.isNull(_cursorIndexOfPartnerDataDescription) && _cursor.isNull(_cursorIndexOfPartnerDataBodyImage1) && _cursor.isNull(_cursorIndexOfPartnerDataBodyImage2) && _cursor.isNull(_cursorIndexOfPartnerDataBodyImage3) && _cursor.isNull(_cursorIndexOfPartnerDataWebsiteUrl) && _cursor.isNull(_cursorIndexOfPartnerDataDisplayUrl) && _cursor.isNull(_cursorIndexOfPartnerDataType) && _cursor.isNull(_cursorIndexOfPartnerDataTypeValue))) {
              final String _tmpSummaryTitle;
              _tmpSummaryTitle = _cursor.getString(_cursorIndexOfPartnerDataSummaryTitle);
              final String _tmpSummary;
              _tmpSummary = _cursor.getString(_cursorIndexOfPartnerDataSummary);
              final String _tmpDescriptionTitle;
              _tmpDescriptionTitle = _cursor.getString(_cursorIndexOfPartnerDataDescriptionTitle);
              final String _tmpDescription;
              _tmpDescription = _cursor.getString(_cursorIndexOfPartnerDataDescription);
              final String _tmpBodyImage1;
              _tmpBodyImage1 = _cursor.getString(_cursorIndexOfPartnerDataBodyImage1);
              final String _tmpBodyImage2;
              _tmpBodyImage2 = _cursor.getString(_cursorIndexOfPartnerDataBodyImage2);
              final String _tmpBodyImage3;
              _tmpBodyImage3 = _cursor.getString(_cursorIndexOfPartnerDataBodyImage3);
              final String _tmpWebsiteUrl;
              _tmpWebsiteUrl = _cursor.getString(_cursorIndexOfPartnerDataWebsiteUrl);
              final String _tmpDisplayUrl;
              _tmpDisplayUrl = _cursor.getString(_cursorIndexOfPartnerDataDisplayUrl);
              final String _tmpType_1;
              _tmpType_1 = _cursor.getString(_cursorIndexOfPartnerDataType);
              final PartnerTypeInfo _tmpTypeValue;
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfPartnerDataTypeValue);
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

  // Flow version of getAllPartners with the same filter, ordering and two-table watch; it returns
  // a Flow directly rather than suspending.
  @Override
  public Flow<List<UserEntity>> getAllPartnersSus(final String username) {
    final String _sql = "\n        SELECT *,\n\t        CASE\n\t\t        when PartnerOrderingEntity.partnerordering_ordering_position is null then 9223372036854775807\n\t\t        else PartnerOrderingEntity.partnerordering_ordering_position\n\t        END as sortCol\n        FROM userentity\n        LEFT JOIN PartnerOrderingEntity on partnerordering_partner_id = userentity.user_id\n        WHERE user_username_ASCII LIKE ? || '%' \n        AND userentity.user_type = 'UUID_PUBLIC' \n        AND userentity.user_isVerified = 1\n        ORDER BY sortCol ASC\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (username == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, username);
    }
    // Watching PartnerOrderingEntity as well as userentity makes the flow emit again when
    // positions change.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"userentity","PartnerOrderingEntity"}, new Callable<List<UserEntity>>() {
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
          final int _cursorIndexOfPartnerDataSummaryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_summaryTitle");
          final int _cursorIndexOfPartnerDataSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_summary");
          final int _cursorIndexOfPartnerDataDescriptionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_descriptionTitle");
          final int _cursorIndexOfPartnerDataDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_description");
          final int _cursorIndexOfPartnerDataBodyImage1 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_bodyImage1");
          final int _cursorIndexOfPartnerDataBodyImage2 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_bodyImage2");
          final int _cursorIndexOfPartnerDataBodyImage3 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_bodyImage3");
          final int _cursorIndexOfPartnerDataWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_websiteUrl");
          final int _cursorIndexOfPartnerDataDisplayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_displayUrl");
          final int _cursorIndexOfPartnerDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_type");
          final int _cursorIndexOfPartnerDataTypeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_typeValue");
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
            final String _tmpUsername_ASCII;
            _tmpUsername_ASCII = _cursor.getString(_cursorIndexOfUsernameASCII);
            final PartnerDataInfo _tmpPartnerData;
            if (!(_cursor.isNull(_cursorIndexOfPartnerDataSummaryTitle) && _cursor.isNull(_cursorIndexOfPartnerDataSummary) && _cursor.isNull(_cursorIndexOfPartnerDataDescriptionTitle) && _cursor.isNull(_cursorIndexOfPartnerDataDescription) && _cursor.isNull(_cursorIndexOfPartnerDataBodyImage1) && _cursor.isNull(_cursorIndexOfPartnerDataBodyImage2) && _cursor.isNull(_cursorIndexOfPartnerDataBodyImage3) && _cursor.isNull(_cursorIndexOfPartnerDataWebsiteUrl) && _cursor.isNull(_cursorIndexOfPartnerDataDisplayUrl) && _cursor.isNull(_cursorIndexOfPartnerDataType) && _cursor.isNull(_cursorIndexOfPartnerDataTypeValue))) {
              final String _tmpSummaryTitle;
              _tmpSummaryTitle = _cursor.getString(_cursorIndexOfPartnerDataSummaryTitle);
              final String _tmpSummary;
              _tmpSummary = _cursor.getString(_cursorIndexOfPartnerDataSummary);
              final String _tmpDescriptionTitle;
              _tmpDescriptionTitle = _cursor.getString(_cursorIndexOfPartnerDataDescriptionTitle);
              final String _tmpDescription;
              _tmpDescription = _cursor.getString(_cursorIndexOfPartnerDataDescription);
              final String _tmpBodyImage1;
              _tmpBodyImage1 = _cursor.getString(_cursorIndexOfPartnerDataBodyImage1);
              final String _tmpBodyImage2;
              _tmpBodyImage2 = _cursor.getString(_cursorIndexOfPartnerDataBodyImage2);
              final String _tmpBodyImage3;
              _tmpBodyImage3 = _cursor.getString(_cursorIndexOfPartnerDataBodyImage3);
              final String _tmpWebsiteUrl;
              _tmpWebsiteUrl = _cursor.getString(_cursorIndexOfPartnerDataWebsiteUrl);
              final String _tmpDisplayUrl;
              _tmpDisplayUrl = _cursor.getString(_cursorIndexOfPartnerDataDisplayUrl);
              final String _tmpType_1;
              _tmpType_1 = _cursor.getString(_cursorIndexOfPartnerDataType);
              final PartnerTypeInfo _tmpTypeValue;
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfPartnerDataTypeValue);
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

  // Observable list of user ids, limited to one type when its tag is non-null and covering all
  // users when it is null. There is no ORDER BY, so id order is whatever SQLite returns.
  @Override
  public LiveData<List<Long>> getUserIds(final UserTypeInfo userType) {
    // Same null-means-all CASE as getAll; the tag fills both placeholders.
    final String _sql = "\n        SELECT user_id\n        FROM userentity\n        WHERE CASE\n            WHEN ? IS NULL THEN 1\n            ELSE userentity.user_type = ?\n        END\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final String _tmp = RoomTypeConverters.INSTANCE.fromUserTypeEntityToTag(userType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    final String _tmp_1 = RoomTypeConverters.INSTANCE.fromUserTypeEntityToTag(userType);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"userentity"}, false, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Long _item;
            // Only user_id is selected, so it is read from column 0. A NULL there becomes a null
            // element rather than 0.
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

  // Suspending lookup of the user mapped to a qbUserId through qbusermappingentity. The inner join
  // drops users with no mapping; when several rows match, only the first is returned, and null
  // when none does.
  @Override
  public Object getUserByQuickBloxIdSync(final int qbUserId,
      Continuation<? super UserEntity> continuation) {
    final String _sql = "\n        SELECT * FROM userentity\n        INNER JOIN qbusermappingentity ON userentity.user_id = qbusermappingentity.qbusermapping_userId\n        WHERE qbusermappingentity.qbusermapping_qbUserId = ?\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, qbUserId);
    // The cancellation signal is handed to both CoroutinesRoom.execute and the query, so
    // cancelling the calling coroutine can interrupt a running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read runs without opening a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserEntity>() {
      @Override
      public UserEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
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
          final int _cursorIndexOfPartnerDataSummaryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_summaryTitle");
          final int _cursorIndexOfPartnerDataSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_summary");
          final int _cursorIndexOfPartnerDataDescriptionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_descriptionTitle");
          final int _cursorIndexOfPartnerDataDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_description");
          final int _cursorIndexOfPartnerDataBodyImage1 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_bodyImage1");
          final int _cursorIndexOfPartnerDataBodyImage2 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_bodyImage2");
          final int _cursorIndexOfPartnerDataBodyImage3 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_bodyImage3");
          final int _cursorIndexOfPartnerDataWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_websiteUrl");
          final int _cursorIndexOfPartnerDataDisplayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_displayUrl");
          final int _cursorIndexOfPartnerDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_type");
          final int _cursorIndexOfPartnerDataTypeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "user_partnerData_typeValue");
          final UserEntity _result;
          // Takes the first joined row; the mapping reads only user_ columns, so the mapping
          // table's columns in SELECT * are ignored.
          if(_cursor.moveToFirst()) {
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
            final String _tmpUsername_ASCII;
            _tmpUsername_ASCII = _cursor.getString(_cursorIndexOfUsernameASCII);
            final PartnerDataInfo _tmpPartnerData;
            if (!(_cursor.isNull(_cursorIndexOfPartnerDataSummaryTitle) && _cursor.isNull(_cursorIndexOfPartnerDataSummary) && _cursor.isNull(_cursorIndexOfPartnerDataDescriptionTitle) && _cursor.isNull(_cursorIndexOfPartnerDataDescription) && _cursor.isNull(_cursorIndexOfPartnerDataBodyImage1) && _cursor.isNull(_cursorIndexOfPartnerDataBodyImage2) && _cursor.isNull(_cursorIndexOfPartnerDataBodyImage3) && _cursor.isNull(_cursorIndexOfPartnerDataWebsiteUrl) && _cursor.isNull(_cursorIndexOfPartnerDataDisplayUrl) && _cursor.isNull(_cursorIndexOfPartnerDataType) && _cursor.isNull(_cursorIndexOfPartnerDataTypeValue))) {
              final String _tmpSummaryTitle;
              _tmpSummaryTitle = _cursor.getString(_cursorIndexOfPartnerDataSummaryTitle);
              final String _tmpSummary;
              _tmpSummary = _cursor.getString(_cursorIndexOfPartnerDataSummary);
              final String _tmpDescriptionTitle;
              _tmpDescriptionTitle = _cursor.getString(_cursorIndexOfPartnerDataDescriptionTitle);
              final String _tmpDescription;
              _tmpDescription = _cursor.getString(_cursorIndexOfPartnerDataDescription);
              final String _tmpBodyImage1;
              _tmpBodyImage1 = _cursor.getString(_cursorIndexOfPartnerDataBodyImage1);
              final String _tmpBodyImage2;
              _tmpBodyImage2 = _cursor.getString(_cursorIndexOfPartnerDataBodyImage2);
              final String _tmpBodyImage3;
              _tmpBodyImage3 = _cursor.getString(_cursorIndexOfPartnerDataBodyImage3);
              final String _tmpWebsiteUrl;
              _tmpWebsiteUrl = _cursor.getString(_cursorIndexOfPartnerDataWebsiteUrl);
              final String _tmpDisplayUrl;
              _tmpDisplayUrl = _cursor.getString(_cursorIndexOfPartnerDataDisplayUrl);
              final String _tmpType_1;
              _tmpType_1 = _cursor.getString(_cursorIndexOfPartnerDataType);
              final PartnerTypeInfo _tmpTypeValue;
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfPartnerDataTypeValue);
              _tmpTypeValue = RoomTypeConverters.INSTANCE.fromTagToPartnerTypeInfo(_tmp_3);
              _tmpPartnerData = new PartnerDataInfo(_tmpSummaryTitle,_tmpSummary,_tmpDescriptionTitle,_tmpDescription,_tmpBodyImage1,_tmpBodyImage2,_tmpBodyImage3,_tmpWebsiteUrl,_tmpDisplayUrl,_tmpType_1,_tmpTypeValue);
            }  else  {
              _tmpPartnerData = null;
            }
            _result = new UserEntity(_tmpId,_tmpIsOurOwnUser,_tmpUsername,_tmpIdentifier,_tmpIsVerified,_tmpType,_tmpCountry,_tmpBio,_tmpAvatarUrl,_tmpBackgroundUrl,_tmpPartnerData,_tmpFavoritesCounter,_tmpFriendsCounter,_tmpMutualCounter,_tmpFollowersCounter,_tmpFollowingCounter,_tmpUsername_ASCII);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // One-shot read: the pooled query is released as soon as the cursor closes.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Suspending one-shot form of getUserIds, with the same null-means-all type filter and nullable
  // elements.
  @Override
  public Object getUserIdsSus(final UserTypeInfo userType, Continuation<? super List<Long>> continuation) {
    final String _sql = "\n        SELECT user_id\n        FROM userentity\n        WHERE CASE\n            WHEN ? IS NULL THEN 1\n            ELSE userentity.user_type = ?\n        END\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final String _tmp = RoomTypeConverters.INSTANCE.fromUserTypeEntityToTag(userType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    final String _tmp_1 = RoomTypeConverters.INSTANCE.fromUserTypeEntityToTag(userType);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    // The signal lets coroutine cancellation stop the query; the query is released in the
    // callable's finally.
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
    }, continuation);
  }

  // Blocking read of ids whose verified flag is exactly 1. A row storing 2 reads as verified in
  // UserEntity but is not returned here, because this query compares with 1 rather than testing
  // non-zero.
  @Override
  public List<Long> getVerifiedUserIdsSync() {
    final String _sql = "SELECT user_id FROM userentity WHERE user_isVerified = 1";
    // Zero arguments, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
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
      _statement.release();
    }
  }

  // Suspending form of getVerifiedUserIdsSync with a cancellation signal and the same exact-1
  // comparison.
  @Override
  public Object getVerifiedUserIdsSus(Continuation<? super List<Long>> continuation) {
    final String _sql = "SELECT user_id FROM userentity WHERE user_isVerified = 1";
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
    }, continuation);
  }

  // Deletes all rows whose user_id is in the list, in one statement. Example: three ids produce
  // DELETE FROM userentity WHERE user_id IN (?,?,?) with the ids bound at 1, 2 and 3.
  @Override
  public void deleteAllUserIds(final List<Long> userIds) {
    __db.assertNotSuspendingTransaction();
    // The SQL is assembled per call because the number of placeholders depends on the list size,
    // which is also why it is compiled fresh rather than taken from a shared statement.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM userentity WHERE user_id IN (");
    final int _inputSize = userIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : userIds) {
      // A null id binds NULL; user_id IN (NULL) is never true in SQL, so a null element deletes
      // nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Binding finishes before the transaction opens, so only the DELETE itself runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending form of deleteAllUserIds; the SQL is built and compiled inside the callable, on the
  // transaction context.
  @Override
  public Object deleteAllUserIdsSus(final List<Long> userIds, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM userentity WHERE user_id IN (");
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
    }, continuation);
  }

  // Runs the caller's query through a cursor and returns the integer in column 0 of the first row,
  // or 0 when the query returns no rows. The query comes fully formed from the caller, so nothing
  // is bound here.
  @Override
  protected int deleteAllRawQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      // Only the first row's first column is read; any further rows or columns are ignored.
      if(_cursor.moveToFirst()) {
        final int _tmp;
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

  // Suspending form of deleteAllRawQuery. Unlike the blocking form it returns null, not 0, both
  // when there are no rows and when column 0 is NULL. Example: an empty result gives 0 from the
  // blocking call and null here.
  @Override
  protected Object deleteAllRawQuerySus(final SupportSQLiteQuery query,
      Continuation<? super Integer> continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, query, false, _cancellationSignal);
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
    }, continuation);
  }

  // Observable list of users joined with userrelationentity on userrelation_userId for one
  // relation tag. A user appears once per matching relation row. The LiveData refreshes on writes
  // to either table.
  @Override
  protected LiveData<List<UserEntity>> getAllByRelation(final UserRelationInfo relation) {
    final String _sql = "SELECT userentity.* FROM userentity INNER JOIN userrelationentity ON userrelationentity.userrelation_userId = userentity.user_id WHERE userrelationentity.userrelation_relation = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    // The relation is stored as a tag, so it is converted before binding; a null tag binds NULL,
    // and NULL = NULL is not true in SQL, so that matches no rows.
    _tmp = RoomTypeConverters.INSTANCE.fromUserRelationInfoToTag(relation);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"userentity","userrelationentity"}, false, new Callable<List<UserEntity>>() {
      @Override
      public List<UserEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Only userentity.* is selected, so every user_ column name here is unique in the
          // result.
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
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsOurOwnUser);
            _tmpIsOurOwnUser = _tmp_1 != 0;
            final String _tmpUsername;
            // This mapping tests each nullable column with isNull before calling getString, so SQL
            // NULL becomes a Java null.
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
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsVerified);
            _tmpIsVerified = _tmp_2 != 0;
            final UserTypeInfo _tmpType;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = RoomTypeConverters.INSTANCE.fromTagToUserTypeEntity(_tmp_3);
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
            // Same all-eleven-NULL rule as the other readers decides whether partnerData is null,
            // using shorter local names for the same columns.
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
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfTypeValue)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfTypeValue);
              }
              _tmpTypeValue = RoomTypeConverters.INSTANCE.fromTagToPartnerTypeInfo(_tmp_4);
              _tmpPartnerData = new PartnerDataInfo(_tmpSummaryTitle,_tmpSummary,_tmpDescriptionTitle,_tmpDescription,_tmpBodyImage1,_tmpBodyImage2,_tmpBodyImage3,_tmpWebsiteUrl,_tmpDisplayUrl,_tmpType_1,_tmpTypeValue);
            }  else  {
              _tmpPartnerData = null;
            }
            // Each relation row yields a separate UserEntity, even if two rows point at the same
            // user.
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

  // Flow version of getAllByRelation: same join, binding and mapping, emitting again after writes
  // to userentity or userrelationentity.
  @Override
  protected Flow<List<UserEntity>> getAllByRelationFlow(final UserRelationInfo relation) {
    final String _sql = "SELECT userentity.* FROM userentity INNER JOIN userrelationentity ON userrelationentity.userrelation_userId = userentity.user_id WHERE userrelationentity.userrelation_relation = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    _tmp = RoomTypeConverters.INSTANCE.fromUserRelationInfoToTag(relation);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Watching both tables means adding or removing a relation row re-emits the list even when no
    // user row changed.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"userentity","userrelationentity"}, new Callable<List<UserEntity>>() {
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
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsOurOwnUser);
            _tmpIsOurOwnUser = _tmp_1 != 0;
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
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsVerified);
            _tmpIsVerified = _tmp_2 != 0;
            final UserTypeInfo _tmpType;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = RoomTypeConverters.INSTANCE.fromTagToUserTypeEntity(_tmp_3);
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
            // Eleven-column all-NULL test again; keep it in step with the partner columns the
            // adapters bind.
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
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfTypeValue)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfTypeValue);
              }
              _tmpTypeValue = RoomTypeConverters.INSTANCE.fromTagToPartnerTypeInfo(_tmp_4);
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
        // The pooled query stays bound to this flow's callable and is released only when that
        // callable is finalized.
        _statement.release();
      }
    });
  }

  // Room calls this to learn which type converter instances must be supplied to the database.
  // RoomTypeConverters is always reached here through its static INSTANCE, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
