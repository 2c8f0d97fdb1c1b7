/*
 * Stores and reads a user profile as rows of the UserProfileEntity table through Room,
 * implementing the abstract UserProfileDao. Each entity fills 34 columns, with the nested
 * partnerData and pendingProfileChanges objects flattened into their own column groups.
 * Whole-entity inserts, deletes and updates go through three entity adapters built in the
 * constructor. Partial and single-column updates go through eleven shared prepared statements,
 * each acquired, bound, run inside a transaction and then released. Reads select one row and
 * rebuild the entity through RoomTypeConverters, returning it directly, as LiveData, as a Flow or
 * from a suspend call. Many operations come in pairs: a blocking form, and a Sus form that takes a
 * Continuation and runs through CoroutinesRoom or RoomDatabaseKt.withTransaction.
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
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rentetor.rentetor.database.mapper.RoomTypeConverters;
import com.rentetor.rentetor.database.model.PartnerDataInfo;
import com.rentetor.rentetor.database.model.PartnerTypeInfo;
import com.rentetor.rentetor.database.model.UserProfileEntity;
import com.rentetor.rentetor.database.model.UserProfileEntity.PendingProfileChangesInfo;
import com.rentetor.rentetor.database.model.UserTypeInfo;
import com.rentetor.rentetor.database.model.UserValidationStatusInfo;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * The class keeps no per-call state of its own. The database handle and the fourteen adapter and
 * statement objects are created once in the constructor and reused by every call. Each method
 * scopes its own transaction, cursor or pooled query object.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserProfileDao_Impl extends UserProfileDao {
  // Every adapter, shared statement and query in the class is bound to this database. It also
  // supplies the transactions, the invalidation tracker behind the LiveData and Flow reads, and
  // the coroutine dispatchers that CoroutinesRoom uses.
  private final RoomDatabase __db;

  // Writes a whole UserProfileEntity into all 34 columns with INSERT OR IGNORE. Both
  // insertOrIgnore overloads and both insertOrIgnoreSus overloads share it, so in every one of
  // them a conflicting row stays as it was rather than being replaced.
  private final EntityInsertionAdapter<UserProfileEntity> __insertionAdapterOfUserProfileEntity;

  // Deletes by userprofile_uniqueKey alone and ignores every other field of the entity passed in.
  // A stale copy that carries the right key still removes the stored row.
  private final EntityDeletionOrUpdateAdapter<UserProfileEntity> __deletionAdapterOfUserProfileEntity;

  // Rewrites every column of the row whose userprofile_uniqueKey matches the entity. An entity
  // with no matching row changes nothing and raises no error.
  private final EntityDeletionOrUpdateAdapter<UserProfileEntity> __updateAdapterOfUserProfileEntity;

  // The shared statements below are compiled once and reused. acquire hands out the cached
  // statement while it is free, so every caller must release it in a finally block; a statement
  // that is never released stays locked, and later callers each compile a fresh copy.
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  // Backs updateType; its three placeholders take the user type tag, the verification flag and the
  // partner type tag.
  private final SharedSQLiteStatement __preparedStmtOfUpdateType;

  private final SharedSQLiteStatement __preparedStmtOfUpdateIsVerified;

  private final SharedSQLiteStatement __preparedStmtOfUpdateHasPendingVerification;

  // Backs updatePendingProfileChanges and writes only the three pendingProfileChanges columns.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePendingProfileChanges;

  // Backs updateProfileChangesFields and writes the live username, identifier and partner type tag
  // columns.
  private final SharedSQLiteStatement __preparedStmtOfUpdateProfileChangesFields;

  // Backs clearPendingProfileChanges; it has no placeholders, so nothing is bound before it runs.
  private final SharedSQLiteStatement __preparedStmtOfClearPendingProfileChanges;

  private final SharedSQLiteStatement __preparedStmtOfUpdateEmail;

  private final SharedSQLiteStatement __preparedStmtOfUpdateValidationStatus;

  // Despite its name, both updateAvatar and updateAvatarSus use this statement, binding the same
  // two parameters in the same order.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAvatarSus;

  // Used by both updateBackground and updateBackgroundSus, just as the avatar statement is shared
  // by its two callers.
  private final SharedSQLiteStatement __preparedStmtOfUpdateBackgroundSus;

  // Creates the three entity adapters and the eleven shared statements up front. Their SQL is
  // compiled only when a statement is first acquired, so building this object runs no query.
  public UserProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // A single statement handles all inserts. For a list, insertAndReturnIdsList binds and
    // executes it once per entity without clearing bindings in between.
    this.__insertionAdapterOfUserProfileEntity = new EntityInsertionAdapter<UserProfileEntity>(__db) {
      @Override
      public String createQuery() {
        // The columns are listed in the order the bind method fills them, 1 to 34. The embedded
        // partnerData fields take positions 21 to 31 and pendingProfileChanges takes 32 to 34, so
        // adding or moving a column means renumbering every bind index after it.
        return "INSERT OR IGNORE INTO `UserProfileEntity` (`userprofile_id`,`userprofile_validationStatus`,`userprofile_avatarUrl`,`userprofile_backgroundUrl`,`userprofile_username`,`userprofile_type`,`userprofile_identifier`,`userprofile_isVerified`,`userprofile_hasPendingVerification`,`userprofile_country`,`userprofile_bio`,`userprofile_email`,`userprofile_phone`,`userprofile_birthdate`,`userprofile_lastLocalUpdate`,`userprofile_favoritesCounter`,`userprofile_friendsCounter`,`userprofile_followersCounter`,`userprofile_followingCounter`,`userprofile_uniqueKey`,`userprofile_partnerData_summaryTitle`,`userprofile_partnerData_summary`,`userprofile_partnerData_descriptionTitle`,`userprofile_partnerData_description`,`userprofile_partnerData_bodyImage1`,`userprofile_partnerData_bodyImage2`,`userprofile_partnerData_bodyImage3`,`userprofile_partnerData_websiteUrl`,`userprofile_partnerData_displayUrl`,`userprofile_partnerData_type`,`userprofile_partnerData_typeValue`,`userprofile_pendingProfileChanges_username`,`userprofile_pendingProfileChanges_identifier`,`userprofile_pendingProfileChanges_partnerType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserProfileEntity value) {
        // Parameter numbers follow the column list exactly, from position 1 for userprofile_id up
        // to position 34.
        stmt.bindLong(1, value.getId());
        final String _tmp;
        // The validation status is stored as the text tag that RoomTypeConverters produces, and a
        // null tag becomes SQL NULL. The read paths turn the tag back with
        // fromTagToUserValidationStatusEntity.
        _tmp = RoomTypeConverters.INSTANCE.fromUserValidationStatusEntityToTag(value.getValidationStatus());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // Every nullable string gets an explicit bindNull. The statement is reused across the
        // entities of a list, so a skipped position would keep the previous entity's value.
        if (value.getAvatarUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAvatarUrl());
        }
        if (value.getBackgroundUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBackgroundUrl());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUsername());
        }
        final String _tmp_1;
        // The user type goes through its own converter, and a null result becomes SQL NULL in
        // column 6, just as with the validation status.
        _tmp_1 = RoomTypeConverters.INSTANCE.fromUserTypeEntityToTag(value.getType());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        if (value.getIdentifier() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIdentifier());
        }
        final int _tmp_2;
        // Booleans are stored as the integers 1 and 0, and the readers treat any nonzero value as
        // true.
        _tmp_2 = value.isVerified() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getHasPendingVerification() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        if (value.getCountry() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCountry());
        }
        if (value.getBio() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBio());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEmail());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPhone());
        }
        // The birthdate is a nullable Long, so a missing date is stored as NULL rather than 0, and
        // the readers check isNull before calling getLong.
        if (value.getBirthdate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getBirthdate());
        }
        // The timestamp and the four counters are primitives, so they always hold a number. The
        // counters are widened to long for binding and read back with getInt.
        stmt.bindLong(15, value.getLastLocalUpdate());
        stmt.bindLong(16, value.getFavoritesCounter());
        stmt.bindLong(17, value.getFriendsCounter());
        stmt.bindLong(18, value.getFollowersCounter());
        stmt.bindLong(19, value.getFollowingCounter());
        // uniqueKey is bound here as an ordinary column value. The delete and update adapters read
        // the same getter for their WHERE clauses.
        stmt.bindLong(20, value.getUniqueKey());
        // partnerData is flattened into eleven columns. When it is present, each of its fields is
        // bound on its own, so a PartnerDataInfo with some null fields stores a mix of values and
        // NULLs.
        final PartnerDataInfo _tmpPartnerData = value.getPartnerData();
        if (_tmpPartnerData != null) {
          if (_tmpPartnerData.getSummaryTitle() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpPartnerData.getSummaryTitle());
          }
          if (_tmpPartnerData.getSummary() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpPartnerData.getSummary());
          }
          if (_tmpPartnerData.getDescriptionTitle() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpPartnerData.getDescriptionTitle());
          }
          if (_tmpPartnerData.getDescription() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpPartnerData.getDescription());
          }
          if (_tmpPartnerData.getBodyImage1() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpPartnerData.getBodyImage1());
          }
          if (_tmpPartnerData.getBodyImage2() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpPartnerData.getBodyImage2());
          }
          if (_tmpPartnerData.getBodyImage3() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpPartnerData.getBodyImage3());
          }
          if (_tmpPartnerData.getWebsiteUrl() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpPartnerData.getWebsiteUrl());
          }
          if (_tmpPartnerData.getDisplayUrl() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpPartnerData.getDisplayUrl());
          }
          // The plain string type goes to column 30 without conversion. The PartnerTypeInfo
          // typeValue is stored separately as a converter tag in column 31.
          if (_tmpPartnerData.getType() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpPartnerData.getType());
          }
          final String _tmp_4;
          // typeValue is converted with fromPartnerTypeInfoToTag, the same converter the pending
          // partnerType and the partial update statements use, so all three columns hold tags in
          // one format.
          _tmp_4 = RoomTypeConverters.INSTANCE.fromPartnerTypeInfoToTag(_tmpPartnerData.getTypeValue());
          if (_tmp_4 == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmp_4);
          }
        } else {
          // A null partnerData writes NULL into all eleven columns. The reads map eleven NULLs
          // back to a null partnerData, so a PartnerDataInfo whose fields are all null comes back
          // as null rather than as an empty object.
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
        }
        // pendingProfileChanges fills columns 32 to 34 the same way: its username and identifier
        // are bound as strings, and its partnerType is converted to a tag.
        final PendingProfileChangesInfo _tmpPendingProfileChanges = value.getPendingProfileChanges();
        if (_tmpPendingProfileChanges != null) {
          if (_tmpPendingProfileChanges.getUsername() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpPendingProfileChanges.getUsername());
          }
          if (_tmpPendingProfileChanges.getIdentifier() == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindString(33, _tmpPendingProfileChanges.getIdentifier());
          }
          final String _tmp_5;
          // The pending partner type is converted to a tag before binding, so it reads back
          // through fromTagToPartnerTypeInfo like the other partner type columns.
          _tmp_5 = RoomTypeConverters.INSTANCE.fromPartnerTypeInfoToTag(_tmpPendingProfileChanges.getPartnerType());
          if (_tmp_5 == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindString(34, _tmp_5);
          }
        } else {
          // Three NULLs here make the read paths rebuild pendingProfileChanges as null, the same
          // state that clearPendingProfileChanges produces.
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
        }
      }
    };
    // Built once and reused for every delete. handleMultiple binds and runs this statement once
    // for each entity in a list.
    this.__deletionAdapterOfUserProfileEntity = new EntityDeletionOrUpdateAdapter<UserProfileEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the key column appears in the WHERE clause, so deleting an entity whose key is not
        // stored removes nothing and does not throw.
        return "DELETE FROM `UserProfileEntity` WHERE `userprofile_uniqueKey` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserProfileEntity value) {
        // The key is the only bound parameter, so the entity needs no other field set for a delete
        // to work.
        stmt.bindLong(1, value.getUniqueKey());
      }
    };
    // The update adapter's bind repeats the insert adapter's 34 positions and adds the key again
    // at position 35 for the WHERE clause.
    this.__updateAdapterOfUserProfileEntity = new EntityDeletionOrUpdateAdapter<UserProfileEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict abort this statement and throw. The surrounding
        // method then skips setTransactionSuccessful, and its transaction rolls back.
        // userprofile_uniqueKey appears both in the SET list and in the WHERE clause.
        return "UPDATE OR ABORT `UserProfileEntity` SET `userprofile_id` = ?,`userprofile_validationStatus` = ?,`userprofile_avatarUrl` = ?,`userprofile_backgroundUrl` = ?,`userprofile_username` = ?,`userprofile_type` = ?,`userprofile_identifier` = ?,`userprofile_isVerified` = ?,`userprofile_hasPendingVerification` = ?,`userprofile_country` = ?,`userprofile_bio` = ?,`userprofile_email` = ?,`userprofile_phone` = ?,`userprofile_birthdate` = ?,`userprofile_lastLocalUpdate` = ?,`userprofile_favoritesCounter` = ?,`userprofile_friendsCounter` = ?,`userprofile_followersCounter` = ?,`userprofile_followingCounter` = ?,`userprofile_uniqueKey` = ?,`userprofile_partnerData_summaryTitle` = ?,`userprofile_partnerData_summary` = ?,`userprofile_partnerData_descriptionTitle` = ?,`userprofile_partnerData_description` = ?,`userprofile_partnerData_bodyImage1` = ?,`userprofile_partnerData_bodyImage2` = ?,`userprofile_partnerData_bodyImage3` = ?,`userprofile_partnerData_websiteUrl` = ?,`userprofile_partnerData_displayUrl` = ?,`userprofile_partnerData_type` = ?,`userprofile_partnerData_typeValue` = ?,`userprofile_pendingProfileChanges_username` = ?,`userprofile_pendingProfileChanges_identifier` = ?,`userprofile_pendingProfileChanges_partnerType` = ? WHERE `userprofile_uniqueKey` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserProfileEntity value) {
        // Positions 1 to 34 match the insert adapter one for one. A change to either bind must be
        // made in the other too, or inserts and updates will write different columns.
        stmt.bindLong(1, value.getId());
        final String _tmp;
        // The validation status is converted exactly as in the insert adapter, so an update and an
        // insert store the same tag for the same status.
        _tmp = RoomTypeConverters.INSTANCE.fromUserValidationStatusEntityToTag(value.getValidationStatus());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getAvatarUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAvatarUrl());
        }
        if (value.getBackgroundUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBackgroundUrl());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUsername());
        }
        final String _tmp_1;
        _tmp_1 = RoomTypeConverters.INSTANCE.fromUserTypeEntityToTag(value.getType());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        if (value.getIdentifier() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIdentifier());
        }
        final int _tmp_2;
        _tmp_2 = value.isVerified() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getHasPendingVerification() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        if (value.getCountry() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCountry());
        }
        if (value.getBio() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBio());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEmail());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPhone());
        }
        if (value.getBirthdate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getBirthdate());
        }
        stmt.bindLong(15, value.getLastLocalUpdate());
        stmt.bindLong(16, value.getFavoritesCounter());
        stmt.bindLong(17, value.getFriendsCounter());
        stmt.bindLong(18, value.getFollowersCounter());
        stmt.bindLong(19, value.getFollowingCounter());
        // The key bound here for the SET list is the same value bound for the WHERE clause at the
        // end, so an update through this adapter leaves userprofile_uniqueKey as it was.
        stmt.bindLong(20, value.getUniqueKey());
        final PartnerDataInfo _tmpPartnerData = value.getPartnerData();
        if (_tmpPartnerData != null) {
          if (_tmpPartnerData.getSummaryTitle() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpPartnerData.getSummaryTitle());
          }
          if (_tmpPartnerData.getSummary() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpPartnerData.getSummary());
          }
          if (_tmpPartnerData.getDescriptionTitle() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpPartnerData.getDescriptionTitle());
          }
          if (_tmpPartnerData.getDescription() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpPartnerData.getDescription());
          }
          if (_tmpPartnerData.getBodyImage1() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpPartnerData.getBodyImage1());
          }
          if (_tmpPartnerData.getBodyImage2() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpPartnerData.getBodyImage2());
          }
          if (_tmpPartnerData.getBodyImage3() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpPartnerData.getBodyImage3());
          }
          if (_tmpPartnerData.getWebsiteUrl() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpPartnerData.getWebsiteUrl());
          }
          if (_tmpPartnerData.getDisplayUrl() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpPartnerData.getDisplayUrl());
          }
          if (_tmpPartnerData.getType() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpPartnerData.getType());
          }
          final String _tmp_4;
          _tmp_4 = RoomTypeConverters.INSTANCE.fromPartnerTypeInfoToTag(_tmpPartnerData.getTypeValue());
          if (_tmp_4 == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmp_4);
          }
        } else {
          // As in the insert adapter, a null partnerData clears all eleven columns. Updating with
          // a null partnerData therefore erases the stored partner data instead of keeping it.
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
        }
        final PendingProfileChangesInfo _tmpPendingProfileChanges = value.getPendingProfileChanges();
        if (_tmpPendingProfileChanges != null) {
          if (_tmpPendingProfileChanges.getUsername() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpPendingProfileChanges.getUsername());
          }
          if (_tmpPendingProfileChanges.getIdentifier() == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindString(33, _tmpPendingProfileChanges.getIdentifier());
          }
          final String _tmp_5;
          _tmp_5 = RoomTypeConverters.INSTANCE.fromPartnerTypeInfoToTag(_tmpPendingProfileChanges.getPartnerType());
          if (_tmp_5 == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindString(34, _tmp_5);
          }
        } else {
          // A null pendingProfileChanges clears the three pending columns of the matched row.
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
        }
        // Position 35 is the WHERE parameter. A key with no stored row makes the update change
        // nothing.
        stmt.bindLong(35, value.getUniqueKey());
      }
    };
    // The partial profile update behind update and updateSus. Its eight placeholders are bound in
    // this order: identifier, username, country, bio, phone, birthdate, lastLocalUpdate and the
    // partner type tag.
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so the columns are set on every row of the table. When only
        // one profile row is stored, that is the row the LIMIT 1 reads return.
        final String _query = "\n"
                + "        UPDATE userprofileentity\n"
                + "        SET\n"
                + "            userprofile_identifier = ?,\n"
                + "            userprofile_username = ?,\n"
                + "            userprofile_country = ?,\n"
                + "            userprofile_bio = ?,\n"
                + "            userprofile_phone = ?,\n"
                + "            userprofile_birthdate = ?,\n"
                + "            userprofile_lastLocalUpdate = ?,\n"
                + "            userprofile_partnerData_typeValue = ?\n"
                + "    ";
        return _query;
      }
    };
    // Sets the type, the verification flag and the partner type tag in one statement, so they
    // never change in separate steps.
    this.__preparedStmtOfUpdateType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "        UPDATE userprofileentity\n"
                + "        SET userprofile_type = ?,\n"
                + "            userprofile_isVerified = ?,\n"
                + "            userprofile_partnerData_typeValue = ?\n"
                + "    ";
        return _query;
      }
    };
    // Sets the verification flag alone, bound as 1 or 0, on every row.
    this.__preparedStmtOfUpdateIsVerified = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE userprofileentity SET userprofile_isVerified = ?";
        return _query;
      }
    };
    // Sets only the pending-verification flag and leaves isVerified untouched.
    this.__preparedStmtOfUpdateHasPendingVerification = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "        UPDATE userprofileentity\n"
                + "        SET userprofile_hasPendingVerification = ?\n"
                + "    ";
        return _query;
      }
    };
    // Writes the three pending-change columns. Null arguments store NULL, and if all three are
    // null the reads treat pendingProfileChanges as absent.
    this.__preparedStmtOfUpdatePendingProfileChanges = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "        UPDATE userprofileentity\n"
                + "        SET userprofile_pendingProfileChanges_username = ?,\n"
                + "        userprofile_pendingProfileChanges_identifier = ?,\n"
                + "        userprofile_pendingProfileChanges_partnerType = ?\n"
                + "    ";
        return _query;
      }
    };
    // Writes username, identifier and the partner type tag into the live profile columns, the same
    // three fields that the pending columns hold.
    this.__preparedStmtOfUpdateProfileChangesFields = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "        UPDATE userprofileentity\n"
                + "        SET userprofile_username = ?,\n"
                + "        userprofile_identifier = ?,\n"
                + "        userprofile_partnerData_typeValue = ?\n"
                + "    ";
        return _query;
      }
    };
    // Takes no parameters. It sets the three pending columns to NULL on every row, which the reads
    // turn into a null pendingProfileChanges.
    this.__preparedStmtOfClearPendingProfileChanges = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "        UPDATE userprofileentity\n"
                + "        SET userprofile_pendingProfileChanges_username = null,\n"
                + "        userprofile_pendingProfileChanges_identifier = null,\n"
                + "        userprofile_pendingProfileChanges_partnerType = null\n"
                + "    ";
        return _query;
      }
    };
    // Sets only the email column, using one parameter.
    this.__preparedStmtOfUpdateEmail = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE userprofileentity SET userprofile_email = ?";
        return _query;
      }
    };
    // Stores the validation status tag, using one parameter that updateValidationStatus converts
    // before binding.
    this.__preparedStmtOfUpdateValidationStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE userprofileentity SET userprofile_validationStatus = ?";
        return _query;
      }
    };
    // Sets avatarUrl and lastLocalUpdate in the same statement, so the timestamp changes with
    // every avatar change.
    this.__preparedStmtOfUpdateAvatarSus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE userprofileentity SET userprofile_avatarUrl = ?, userprofile_lastLocalUpdate = ?";
        return _query;
      }
    };
    // The background version of the avatar statement: it writes the background URL and the
    // timestamp in one statement.
    this.__preparedStmtOfUpdateBackgroundSus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE userprofileentity SET userprofile_backgroundUrl = ?, userprofile_lastLocalUpdate = ?";
        return _query;
      }
    };
  }

  // Blocking single insert. assertNotSuspendingTransaction throws when called from inside a
  // suspending Room transaction, where blocking DAO calls are not allowed.
  @Override
  public long insertOrIgnore(final UserProfileEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row ID of the new row, or -1 when OR IGNORE skipped the row because of
      // a conflict, so the caller can tell an ignored insert from a stored one.
      long _result = __insertionAdapterOfUserProfileEntity.insertAndReturnId(entity);
      // setTransactionSuccessful is reached only if the insert returns normally. On an exception,
      // the finally block ends the transaction without it, and the insert is rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Suspend form of the single insert. The resulting Long, with the same -1 rule, reaches the
  // caller through the Continuation.
  @Override
  public Object insertOrIgnoreSus(final UserProfileEntity obj,
      Continuation<? super Long> $completion) {
    // The true flag makes CoroutinesRoom run the callable on the database's transaction
    // dispatcher, or directly if the caller is already inside a transaction. The callable still
    // opens its own transaction, which nests inside the outer one.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfUserProfileEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts the whole list in one transaction. Either every accepted row is committed, or, on an
  // exception, none are.
  @Override
  public List<Long> insertOrIgnore(final List<UserProfileEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The result has one ID per input entity, in the same order. For example, inputs A, B and C
      // where B conflicts give [idA, -1, idC], and an empty input gives an empty list.
      List<Long> _result = __insertionAdapterOfUserProfileEntity.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Suspend list insert, with the same all-or-nothing transaction and the same position-aligned
  // list of IDs.
  @Override
  public Object insertOrIgnoreSus(final List<UserProfileEntity> objList,
      Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list is bound and executed inside this one callable, so the transaction
          // dispatcher is taken only once for the batch.
          List<Long> _result = __insertionAdapterOfUserProfileEntity.insertAndReturnIdsList(objList);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes each entity by key inside one transaction. An empty list begins and commits an empty
  // transaction.
  @Override
  public void delete(final List<UserProfileEntity> objList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple reuses the one compiled delete statement for every element and rebinds only
      // the key each time. The number of deleted rows it returns is not passed back to the caller.
      __deletionAdapterOfUserProfileEntity.handleMultiple(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspend list delete. It returns Unit once the transaction has committed.
  @Override
  public Object deleteSus(final List<UserProfileEntity> objList,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfUserProfileEntity.handleMultiple(objList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes one entity by key. Finding no matching row is not an error.
  @Override
  public void delete(final UserProfileEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUserProfileEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspend single delete, run on the transaction dispatcher and completed with Unit.
  @Override
  public Object deleteSus(final UserProfileEntity obj, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfUserProfileEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Rewrites every column of the row that has the entity's key. The affected-row count from handle
  // is not returned, so a caller cannot tell whether any row matched.
  @Override
  public void update(final UserProfileEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserProfileEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspend single update. An OR ABORT conflict reaches the caller as an exception from the
  // suspend call, and the transaction rolls back.
  @Override
  public Object updateSus(final UserProfileEntity obj, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfUserProfileEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Updates each listed entity in one transaction. A conflict on any element also rolls back the
  // updates already made to the earlier elements.
  @Override
  public void update(final List<UserProfileEntity> objList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserProfileEntity.handleMultiple(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspend list update, with the same all-or-nothing rule as the blocking form.
  @Override
  public Object updateSus(final List<UserProfileEntity> objList,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfUserProfileEntity.handleMultiple(objList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Wraps the inherited upsert in a transaction, so whatever writes it performs are committed
  // together, and only if it returns without throwing.
  @Override
  public void upsert(final UserProfileEntity obj) {
    __db.beginTransaction();
    try {
      super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // withTransaction runs the inherited suspend upsert inside a suspending transaction. DAO suspend
  // calls made inside it join that transaction instead of opening separate ones.
  @Override
  public Object upsertSus(final UserProfileEntity obj, Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> super.upsertSus(obj, __cont), $completion);
  }

  // List form of the blocking upsert. The inherited implementation handles the whole list inside
  // this single transaction.
  @Override
  public void upsert(final List<UserProfileEntity> objList) {
    __db.beginTransaction();
    try {
      super.upsert(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspend list upsert. The lambda adapts super.upsertSus to the block that withTransaction
  // expects and passes the transaction's continuation through.
  @Override
  public Object upsertSus(final List<UserProfileEntity> objList,
      Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> super.upsertSus(objList, __cont), $completion);
  }

  // Runs the inherited replaceAllRawQuery inside one transaction, so all of its database work is
  // committed as a unit or not at all.
  @Override
  protected void replaceAllRawQuery(final String endpointGroup, final String columnName, final List<?> groupIds, final List<UserProfileEntity> objList) {
    __db.beginTransaction();
    try {
      super.replaceAllRawQuery(endpointGroup, columnName, groupIds, objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspend form: the inherited replaceAllRawQuerySus runs inside withTransaction and receives the
  // same four arguments.
  @Override
  protected Object replaceAllRawQuerySus(final String endpointGroup, final String columnName,
      final List<?> groupIds, final List<UserProfileEntity> objList,
      Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> super.replaceAllRawQuerySus(endpointGroup, columnName, groupIds, objList, __cont), $completion);
  }

  // Partial update of the text fields, birthdate, timestamp and partner type tag on every row.
  // Email, avatar, background, counters, flags and pending changes keep their values.
  @Override
  public void update(final String identifier, final String username, final String country,
      final String bio, final String phone, final Long birthdate, final long lastLocalUpdate,
      final PartnerTypeInfo partnerType) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement. The bindings are set before the transaction starts, and
    // the statement is released in the finally block after the transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    // The indexes follow the placeholder order in the SQL. Reordering the SET list means
    // renumbering here and in updateSus.
    int _argIndex = 1;
    if (identifier == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, identifier);
    }
    _argIndex = 2;
    if (username == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, username);
    }
    _argIndex = 3;
    if (country == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, country);
    }
    _argIndex = 4;
    if (bio == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bio);
    }
    _argIndex = 5;
    if (phone == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, phone);
    }
    _argIndex = 6;
    // A null birthdate clears the stored date. The boxed Long is unboxed only in the non-null
    // branch, so null never reaches bindLong.
    if (birthdate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, birthdate);
    }
    _argIndex = 7;
    // lastLocalUpdate is a primitive, so it is always written, even when every other argument is
    // null.
    _stmt.bindLong(_argIndex, lastLocalUpdate);
    _argIndex = 8;
    final String _tmp;
    // partnerType is turned into its tag first and then bound. A null tag stores NULL, which reads
    // back through fromTagToPartnerTypeInfo.
    _tmp = RoomTypeConverters.INSTANCE.fromPartnerTypeInfoToTag(partnerType);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    // The update runs in its own transaction. If executeUpdateDelete throws, endTransaction rolls
    // it back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release comes after endTransaction in the same finally block, so the statement goes
      // back to its shared slot even when the update fails.
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  // Suspend form of the partial profile update. All binding happens inside the callable, so it
  // runs on the transaction dispatcher rather than on the caller's thread.
  @Override
  public Object updateSus(final String identifier, final String username, final String country,
      final String bio, final String phone, final Long birthdate, final long lastLocalUpdate,
      final PartnerTypeInfo partnerType, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired inside call rather than before execute, so it is held only
        // while the work actually runs.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
        int _argIndex = 1;
        if (identifier == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, identifier);
        }
        _argIndex = 2;
        if (username == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, username);
        }
        _argIndex = 3;
        if (country == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, country);
        }
        _argIndex = 4;
        if (bio == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, bio);
        }
        _argIndex = 5;
        if (phone == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, phone);
        }
        _argIndex = 6;
        if (birthdate == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, birthdate);
        }
        _argIndex = 7;
        _stmt.bindLong(_argIndex, lastLocalUpdate);
        _argIndex = 8;
        final String _tmp;
        _tmp = RoomTypeConverters.INSTANCE.fromPartnerTypeInfoToTag(partnerType);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        // The same transaction and release pattern as the blocking update. Unit is returned only
        // after setTransactionSuccessful.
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

  // Sets the user type, the verification flag and the partner type tag on every row, in one
  // statement and one transaction.
  @Override
  public void updateType(final UserTypeInfo type, final boolean isVerified,
      final PartnerTypeInfo partnerType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateType.acquire();
    int _argIndex = 1;
    final String _tmp;
    // Uses the same user-type converter as column 6 of the entity adapters, so the stored tag
    // reads back through fromTagToUserTypeEntity.
    _tmp = RoomTypeConverters.INSTANCE.fromUserTypeEntityToTag(type);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    final int _tmp_1;
    // isVerified becomes 1 or 0, matching how the entity adapters store it.
    _tmp_1 = isVerified ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_1);
    _argIndex = 3;
    final String _tmp_2;
    // Writes the column the reads use as partnerData.typeValue. If every other partner column is
    // NULL, a non-null tag here still makes the reads build a PartnerDataInfo that holds only
    // typeValue.
    _tmp_2 = RoomTypeConverters.INSTANCE.fromPartnerTypeInfoToTag(partnerType);
    if (_tmp_2 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp_2);
    }
    // Nothing runs until every placeholder is bound. The statement is then executed and committed
    // in one transaction.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateType.release(_stmt);
    }
  }

  // Sets only the verification flag on every row. The type and partner type columns keep their
  // values.
  @Override
  public void updateIsVerified(final boolean isVerified) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsVerified.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = isVerified ? 1 : 0;
    // One placeholder, bound as 1 or 0. The readers turn any nonzero value back into true.
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateIsVerified.release(_stmt);
    }
  }

  // Sets the pending-verification flag on every row as 1 or 0, using the usual transaction and
  // release steps.
  @Override
  public void updateHasPendingVerification(final boolean hasPendingVerification) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHasPendingVerification.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = hasPendingVerification ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateHasPendingVerification.release(_stmt);
    }
  }

  // Stores a proposed username, identifier and partner type in the pending columns without
  // touching the live ones. Passing all three as null has the same effect as
  // clearPendingProfileChanges.
  @Override
  public void updatePendingProfileChanges(final String pendingUsername,
      final String pendingIdentifier, final PartnerTypeInfo pendingPartnerType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePendingProfileChanges.acquire();
    int _argIndex = 1;
    if (pendingUsername == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pendingUsername);
    }
    _argIndex = 2;
    if (pendingIdentifier == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pendingIdentifier);
    }
    _argIndex = 3;
    final String _tmp;
    // The pending partner type is stored as a tag. A null value gives NULL, which counts toward
    // the all-NULL test the reads apply to the pending columns.
    _tmp = RoomTypeConverters.INSTANCE.fromPartnerTypeInfoToTag(pendingPartnerType);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePendingProfileChanges.release(_stmt);
    }
  }

  // Copies username, identifier and partner type into the live columns. The pending columns stay
  // as they are; clearing them takes a separate call to clearPendingProfileChanges.
  @Override
  public void updateProfileChangesFields(final String username, final String identifier,
      final PartnerTypeInfo partnerType) {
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
    final String _tmp;
    // Converted with the same partner type converter as column 31, so the result shows up in the
    // reads as partnerData.typeValue.
    _tmp = RoomTypeConverters.INSTANCE.fromPartnerTypeInfoToTag(partnerType);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateProfileChangesFields.release(_stmt);
    }
  }

  // There is no binding step: the statement has no parameters, so it is acquired, run inside a
  // transaction and released.
  @Override
  public void clearPendingProfileChanges() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearPendingProfileChanges.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearPendingProfileChanges.release(_stmt);
    }
  }

  // Sets the email on every row. A null email stores NULL.
  @Override
  public void updateEmail(final String email) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEmail.acquire();
    int _argIndex = 1;
    if (email == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, email);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateEmail.release(_stmt);
    }
  }

  // Converts the status to its tag before binding, the same conversion the entity adapters use for
  // column 2.
  @Override
  public void updateValidationStatus(final UserValidationStatusInfo validationStatus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateValidationStatus.acquire();
    int _argIndex = 1;
    final String _tmp;
    // A status that converts to null stores NULL, and the reads then pass null to
    // fromTagToUserValidationStatusEntity.
    _tmp = RoomTypeConverters.INSTANCE.fromUserValidationStatusEntityToTag(validationStatus);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateValidationStatus.release(_stmt);
    }
  }

  // Suspend avatar update. The avatar URL and the timestamp are written by one statement inside
  // one transaction on the transaction dispatcher.
  @Override
  public Object updateAvatarSus(final String avatarUrl, final long lastLocalUpdate,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAvatarSus.acquire();
        int _argIndex = 1;
        if (avatarUrl == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, avatarUrl);
        }
        _argIndex = 2;
        // The timestamp is the second placeholder and is always bound, even when avatarUrl is
        // null.
        _stmt.bindLong(_argIndex, lastLocalUpdate);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateAvatarSus.release(_stmt);
        }
      }
    }, $completion);
  }

  // Blocking counterpart of updateAvatarSus that shares its statement. If both run at once,
  // acquire gives the second caller a freshly compiled copy instead of making it wait.
  @Override
  public void updateAvatar(final String avatarUrl, final long lastLocalUpdate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAvatarSus.acquire();
    int _argIndex = 1;
    if (avatarUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, avatarUrl);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, lastLocalUpdate);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAvatarSus.release(_stmt);
    }
  }

  // Suspend background update: the same steps as updateAvatarSus, applied to the background
  // column.
  @Override
  public Object updateBackgroundSus(final String backgroundUrl, final long lastLocalUpdate,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBackgroundSus.acquire();
        int _argIndex = 1;
        if (backgroundUrl == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, backgroundUrl);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, lastLocalUpdate);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateBackgroundSus.release(_stmt);
        }
      }
    }, $completion);
  }

  // Blocking background update. A null URL stores NULL, while lastLocalUpdate is always written.
  @Override
  public void updateBackground(final String backgroundUrl, final long lastLocalUpdate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBackgroundSus.acquire();
    int _argIndex = 1;
    if (backgroundUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, backgroundUrl);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, lastLocalUpdate);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBackgroundSus.release(_stmt);
    }
  }

  // Observable read of the profile row. The LiveData runs the callable when it becomes active and
  // again after each write to userprofileentity, emitting null while the table is empty.
  @Override
  public LiveData<UserProfileEntity> getOrNull() {
    // LIMIT 1 with no ORDER BY means that if the table held several rows, the query would not fix
    // which one is returned.
    final String _sql = "\n"
            + "        SELECT * FROM userprofileentity LIMIT 1\n"
            + "    ";
    // A single pooled query object with zero arguments is kept for the lifetime of the LiveData
    // and reused on every rerun.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name array tells the invalidation tracker which writes should trigger a reload.
    // The false flag means the callable is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"userprofileentity"}, false, new Callable<UserProfileEntity>() {
      @Override
      public UserProfileEntity call() throws Exception {
        // Each run opens a fresh cursor. No cancellation signal is passed, so a run in progress
        // cannot be interrupted.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name rather than by position, so SELECT * may return them in
          // any order. A missing column throws IllegalArgumentException instead of reading the
          // wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_id");
          final int _cursorIndexOfValidationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_validationStatus");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_avatarUrl");
          final int _cursorIndexOfBackgroundUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_backgroundUrl");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_username");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_type");
          final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_identifier");
          final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_isVerified");
          final int _cursorIndexOfHasPendingVerification = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_hasPendingVerification");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_country");
          final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_bio");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_email");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_phone");
          final int _cursorIndexOfBirthdate = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_birthdate");
          final int _cursorIndexOfLastLocalUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_lastLocalUpdate");
          final int _cursorIndexOfFavoritesCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_favoritesCounter");
          final int _cursorIndexOfFriendsCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_friendsCounter");
          final int _cursorIndexOfFollowersCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_followersCounter");
          final int _cursorIndexOfFollowingCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_followingCounter");
          final int _cursorIndexOfUniqueKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_uniqueKey");
          final int _cursorIndexOfSummaryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_partnerData_summaryTitle");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_partnerData_summary");
          final int _cursorIndexOfDescriptionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_partnerData_descriptionTitle");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_partnerData_description");
          final int _cursorIndexOfBodyImage1 = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_partnerData_bodyImage1");
          final int _cursorIndexOfBodyImage2 = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_partnerData_bodyImage2");
          final int _cursorIndexOfBodyImage3 = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_partnerData_bodyImage3");
          final int _cursorIndexOfWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_partnerData_websiteUrl");
          final int _cursorIndexOfDisplayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_partnerData_displayUrl");
          // The _1 suffix separates the embedded partnerData type column from the top-level
          // userprofile_type. The pending username and identifier indexes below use the same
          // suffix.
          final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_partnerData_type");
          final int _cursorIndexOfTypeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_partnerData_typeValue");
          final int _cursorIndexOfUsername_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_pendingProfileChanges_username");
          final int _cursorIndexOfIdentifier_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_pendingProfileChanges_identifier");
          final int _cursorIndexOfPartnerType = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_pendingProfileChanges_partnerType");
          final UserProfileEntity _result;
          // moveToFirst returns false on an empty table, which leads to a null result instead of
          // an entity.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final UserValidationStatusInfo _tmpValidationStatus;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfValidationStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfValidationStatus);
            }
            // The stored tag is turned back into a UserValidationStatusInfo. A NULL column passes
            // null to the converter.
            _tmpValidationStatus = RoomTypeConverters.INSTANCE.fromTagToUserValidationStatusEntity(_tmp);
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
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final UserTypeInfo _tmpType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfType);
            }
            // The user type is rebuilt from its tag, with null passed through when the column is
            // NULL.
            _tmpType = RoomTypeConverters.INSTANCE.fromTagToUserTypeEntity(_tmp_1);
            final String _tmpIdentifier;
            if (_cursor.isNull(_cursorIndexOfIdentifier)) {
              _tmpIdentifier = null;
            } else {
              _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
            }
            final boolean _tmpIsVerified;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsVerified);
            // Any nonzero integer reads as true. A NULL column reads as 0 through getInt, so it
            // comes back false.
            _tmpIsVerified = _tmp_2 != 0;
            final boolean _tmpHasPendingVerification;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasPendingVerification);
            _tmpHasPendingVerification = _tmp_3 != 0;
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
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final Long _tmpBirthdate;
            if (_cursor.isNull(_cursorIndexOfBirthdate)) {
              _tmpBirthdate = null;
            } else {
              // Checking isNull first keeps a missing birthdate null. getLong alone would turn it
              // into 0.
              _tmpBirthdate = _cursor.getLong(_cursorIndexOfBirthdate);
            }
            final long _tmpLastLocalUpdate;
            _tmpLastLocalUpdate = _cursor.getLong(_cursorIndexOfLastLocalUpdate);
            final int _tmpFavoritesCounter;
            _tmpFavoritesCounter = _cursor.getInt(_cursorIndexOfFavoritesCounter);
            final int _tmpFriendsCounter;
            _tmpFriendsCounter = _cursor.getInt(_cursorIndexOfFriendsCounter);
            final int _tmpFollowersCounter;
            _tmpFollowersCounter = _cursor.getInt(_cursorIndexOfFollowersCounter);
            final int _tmpFollowingCounter;
            _tmpFollowingCounter = _cursor.getInt(_cursorIndexOfFollowingCounter);
            final int _tmpUniqueKey;
            // The key is read as an int from the same column the adapters bind with bindLong.
            _tmpUniqueKey = _cursor.getInt(_cursorIndexOfUniqueKey);
            final PartnerDataInfo _tmpPartnerData;
            // partnerData is rebuilt as null only when all eleven of its columns are NULL. For
            // example, a row with every partner column NULL except typeValue yields a
            // PartnerDataInfo whose other ten fields are null.
            if (_cursor.isNull(_cursorIndexOfSummaryTitle) && _cursor.isNull(_cursorIndexOfSummary) && _cursor.isNull(_cursorIndexOfDescriptionTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBodyImage1) && _cursor.isNull(_cursorIndexOfBodyImage2) && _cursor.isNull(_cursorIndexOfBodyImage3) && _cursor.isNull(_cursorIndexOfWebsiteUrl) && _cursor.isNull(_cursorIndexOfDisplayUrl) && _cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfTypeValue)) {
              _tmpPartnerData = null;
            } else {
              // Each argument repeats the null check for its own column, because getString alone
              // cannot tell a stored NULL apart from the value that isNull reports.
              _tmpPartnerData = new PartnerDataInfo(_cursor.isNull(_cursorIndexOfSummaryTitle) ? null : _cursor.getString(_cursorIndexOfSummaryTitle),_cursor.isNull(_cursorIndexOfSummary) ? null : _cursor.getString(_cursorIndexOfSummary),_cursor.isNull(_cursorIndexOfDescriptionTitle) ? null : _cursor.getString(_cursorIndexOfDescriptionTitle),_cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription),_cursor.isNull(_cursorIndexOfBodyImage1) ? null : _cursor.getString(_cursorIndexOfBodyImage1),_cursor.isNull(_cursorIndexOfBodyImage2) ? null : _cursor.getString(_cursorIndexOfBodyImage2),_cursor.isNull(_cursorIndexOfBodyImage3) ? null : _cursor.getString(_cursorIndexOfBodyImage3),_cursor.isNull(_cursorIndexOfWebsiteUrl) ? null : _cursor.getString(_cursorIndexOfWebsiteUrl),_cursor.isNull(_cursorIndexOfDisplayUrl) ? null : _cursor.getString(_cursorIndexOfDisplayUrl),_cursor.isNull(_cursorIndexOfType_1) ? null : _cursor.getString(_cursorIndexOfType_1),RoomTypeConverters.INSTANCE.fromTagToPartnerTypeInfo(_cursor.isNull(_cursorIndexOfTypeValue) ? null : _cursor.getString(_cursorIndexOfTypeValue)));
            }
            final PendingProfileChangesInfo _tmpPendingProfileChanges;
            // The same rule applies to the three pending columns: if all are NULL,
            // pendingProfileChanges is null, and any one value builds the object.
            if (_cursor.isNull(_cursorIndexOfUsername_1) && _cursor.isNull(_cursorIndexOfIdentifier_1) && _cursor.isNull(_cursorIndexOfPartnerType)) {
              _tmpPendingProfileChanges = null;
            } else {
              _tmpPendingProfileChanges = new PendingProfileChangesInfo(_cursor.isNull(_cursorIndexOfUsername_1) ? null : _cursor.getString(_cursorIndexOfUsername_1),_cursor.isNull(_cursorIndexOfIdentifier_1) ? null : _cursor.getString(_cursorIndexOfIdentifier_1),RoomTypeConverters.INSTANCE.fromTagToPartnerTypeInfo(_cursor.isNull(_cursorIndexOfPartnerType) ? null : _cursor.getString(_cursorIndexOfPartnerType)));
            }
            // The constructor takes its arguments in its own order, with partnerData after type
            // and pendingProfileChanges after hasPendingVerification, which differs from the
            // column order. The argument positions must match the UserProfileEntity constructor.
            _result = new UserProfileEntity(_tmpId,_tmpValidationStatus,_tmpAvatarUrl,_tmpBackgroundUrl,_tmpUsername,_tmpType,_tmpPartnerData,_tmpIdentifier,_tmpIsVerified,_tmpHasPendingVerification,_tmpPendingProfileChanges,_tmpCountry,_tmpBio,_tmpEmail,_tmpPhone,_tmpBirthdate,_tmpLastLocalUpdate,_tmpFavoritesCounter,_tmpFriendsCounter,_tmpFollowersCounter,_tmpFollowingCounter,_tmpUniqueKey);
          } else {
            // An empty table yields null, which the LiveData emits as its value.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every run, while the pooled query stays held for later runs.
          _cursor.close();
        }
      }

      // The query object goes back to the pool only when this callable is garbage collected,
      // because the LiveData may rerun it at any time until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Flow form of the same single-row read. Each collector gets the current row or null, and then a
  // new value after each change to userprofileentity.
  @Override
  public Flow<UserProfileEntity> getOrNullFlow() {
    final String _sql = "\n"
            + "        SELECT * FROM userprofileentity LIMIT 1\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag runs the query outside a transaction. The table array drives re-emission
    // through the invalidation tracker.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"userprofileentity"}, new Callable<UserProfileEntity>() {
      @Override
      public UserProfileEntity call() throws Exception {
        // Uses the same cursor mapping as getOrNull. Each emission reads the row afresh rather
        // than reusing an earlier result.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_id");
          final int _cursorIndexOfValidationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_validationStatus");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_avatarUrl");
          final int _cursorIndexOfBackgroundUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_backgroundUrl");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_username");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_type");
          final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_identifier");
          final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_isVerified");
          final int _cursorIndexOfHasPendingVerification = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_hasPendingVerification");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_country");
          final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_bio");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_email");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_phone");
          final int _cursorIndexOfBirthdate = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_birthdate");
          final int _cursorIndexOfLastLocalUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_lastLocalUpdate");
          final int _cursorIndexOfFavoritesCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_favoritesCounter");
          final int _cursorIndexOfFriendsCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_friendsCounter");
          final int _cursorIndexOfFollowersCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_followersCounter");
          final int _cursorIndexOfFollowingCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_followingCounter");
          final int _cursorIndexOfUniqueKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_uniqueKey");
          final int _cursorIndexOfSummaryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_partnerData_summaryTitle");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_partnerData_summary");
          final int _cursorIndexOfDescriptionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_partnerData_descriptionTitle");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_partnerData_description");
          final int _cursorIndexOfBodyImage1 = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_partnerData_bodyImage1");
          final int _cursorIndexOfBodyImage2 = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_partnerData_bodyImage2");
          final int _cursorIndexOfBodyImage3 = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_partnerData_bodyImage3");
          final int _cursorIndexOfWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_partnerData_websiteUrl");
          final int _cursorIndexOfDisplayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_partnerData_displayUrl");
          final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_partnerData_type");
          final int _cursorIndexOfTypeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_partnerData_typeValue");
          final int _cursorIndexOfUsername_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_pendingProfileChanges_username");
          final int _cursorIndexOfIdentifier_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_pendingProfileChanges_identifier");
          final int _cursorIndexOfPartnerType = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_pendingProfileChanges_partnerType");
          final UserProfileEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final UserValidationStatusInfo _tmpValidationStatus;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfValidationStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfValidationStatus);
            }
            _tmpValidationStatus = RoomTypeConverters.INSTANCE.fromTagToUserValidationStatusEntity(_tmp);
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
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final UserTypeInfo _tmpType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = RoomTypeConverters.INSTANCE.fromTagToUserTypeEntity(_tmp_1);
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
            final boolean _tmpHasPendingVerification;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasPendingVerification);
            _tmpHasPendingVerification = _tmp_3 != 0;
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
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final Long _tmpBirthdate;
            if (_cursor.isNull(_cursorIndexOfBirthdate)) {
              _tmpBirthdate = null;
            } else {
              _tmpBirthdate = _cursor.getLong(_cursorIndexOfBirthdate);
            }
            final long _tmpLastLocalUpdate;
            _tmpLastLocalUpdate = _cursor.getLong(_cursorIndexOfLastLocalUpdate);
            final int _tmpFavoritesCounter;
            _tmpFavoritesCounter = _cursor.getInt(_cursorIndexOfFavoritesCounter);
            final int _tmpFriendsCounter;
            _tmpFriendsCounter = _cursor.getInt(_cursorIndexOfFriendsCounter);
            final int _tmpFollowersCounter;
            _tmpFollowersCounter = _cursor.getInt(_cursorIndexOfFollowersCounter);
            final int _tmpFollowingCounter;
            _tmpFollowingCounter = _cursor.getInt(_cursorIndexOfFollowingCounter);
            final int _tmpUniqueKey;
            _tmpUniqueKey = _cursor.getInt(_cursorIndexOfUniqueKey);
            final PartnerDataInfo _tmpPartnerData;
            // The eleven checks stop at the first non-NULL column. From there, the constructor
            // call below reads each partner column again.
            if (_cursor.isNull(_cursorIndexOfSummaryTitle) && _cursor.isNull(_cursorIndexOfSummary) && _cursor.isNull(_cursorIndexOfDescriptionTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBodyImage1) && _cursor.isNull(_cursorIndexOfBodyImage2) && _cursor.isNull(_cursorIndexOfBodyImage3) && _cursor.isNull(_cursorIndexOfWebsiteUrl) && _cursor.isNull(_cursorIndexOfDisplayUrl) && _cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfTypeValue)) {
              _tmpPartnerData = null;
            } else {
              _tmpPartnerData = new PartnerDataInfo(_cursor.isNull(_cursorIndexOfSummaryTitle) ? null : _cursor.getString(_cursorIndexOfSummaryTitle),_cursor.isNull(_cursorIndexOfSummary) ? null : _cursor.getString(_cursorIndexOfSummary),_cursor.isNull(_cursorIndexOfDescriptionTitle) ? null : _cursor.getString(_cursorIndexOfDescriptionTitle),_cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription),_cursor.isNull(_cursorIndexOfBodyImage1) ? null : _cursor.getString(_cursorIndexOfBodyImage1),_cursor.isNull(_cursorIndexOfBodyImage2) ? null : _cursor.getString(_cursorIndexOfBodyImage2),_cursor.isNull(_cursorIndexOfBodyImage3) ? null : _cursor.getString(_cursorIndexOfBodyImage3),_cursor.isNull(_cursorIndexOfWebsiteUrl) ? null : _cursor.getString(_cursorIndexOfWebsiteUrl),_cursor.isNull(_cursorIndexOfDisplayUrl) ? null : _cursor.getString(_cursorIndexOfDisplayUrl),_cursor.isNull(_cursorIndexOfType_1) ? null : _cursor.getString(_cursorIndexOfType_1),RoomTypeConverters.INSTANCE.fromTagToPartnerTypeInfo(_cursor.isNull(_cursorIndexOfTypeValue) ? null : _cursor.getString(_cursorIndexOfTypeValue)));
            }
            final PendingProfileChangesInfo _tmpPendingProfileChanges;
            if (_cursor.isNull(_cursorIndexOfUsername_1) && _cursor.isNull(_cursorIndexOfIdentifier_1) && _cursor.isNull(_cursorIndexOfPartnerType)) {
              _tmpPendingProfileChanges = null;
            } else {
              _tmpPendingProfileChanges = new PendingProfileChangesInfo(_cursor.isNull(_cursorIndexOfUsername_1) ? null : _cursor.getString(_cursorIndexOfUsername_1),_cursor.isNull(_cursorIndexOfIdentifier_1) ? null : _cursor.getString(_cursorIndexOfIdentifier_1),RoomTypeConverters.INSTANCE.fromTagToPartnerTypeInfo(_cursor.isNull(_cursorIndexOfPartnerType) ? null : _cursor.getString(_cursorIndexOfPartnerType)));
            }
            // A new UserProfileEntity is built on every rerun, even when no profile column
            // changed, because any write to the table triggers a reload.
            _result = new UserProfileEntity(_tmpId,_tmpValidationStatus,_tmpAvatarUrl,_tmpBackgroundUrl,_tmpUsername,_tmpType,_tmpPartnerData,_tmpIdentifier,_tmpIsVerified,_tmpHasPendingVerification,_tmpPendingProfileChanges,_tmpCountry,_tmpBio,_tmpEmail,_tmpPhone,_tmpBirthdate,_tmpLastLocalUpdate,_tmpFavoritesCounter,_tmpFriendsCounter,_tmpFollowersCounter,_tmpFollowingCounter,_tmpUniqueKey);
          } else {
            // An empty table makes the Flow emit null rather than skip the emission.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released when the callable is garbage collected, since the Flow may rerun it for as long
        // as it is collected.
        _statement.release();
      }
    });
  }

  // Blocking one-shot read that returns the stored row or null. It does not follow later changes.
  @Override
  public UserProfileEntity getSync() {
    final String _sql = "\n"
            + "        SELECT * FROM userprofileentity LIMIT 1\n"
            + "    ";
    // The pooled query is used only once here, so it is released in the finally block together
    // with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Refuses to run inside a suspending transaction. A coroutine inside withTransaction should
    // call getSyncSus instead.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_id");
      final int _cursorIndexOfValidationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_validationStatus");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_avatarUrl");
      final int _cursorIndexOfBackgroundUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_backgroundUrl");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_username");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_type");
      final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_identifier");
      final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_isVerified");
      final int _cursorIndexOfHasPendingVerification = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_hasPendingVerification");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_country");
      final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_bio");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_email");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_phone");
      final int _cursorIndexOfBirthdate = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_birthdate");
      final int _cursorIndexOfLastLocalUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_lastLocalUpdate");
      final int _cursorIndexOfFavoritesCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_favoritesCounter");
      final int _cursorIndexOfFriendsCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_friendsCounter");
      final int _cursorIndexOfFollowersCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_followersCounter");
      final int _cursorIndexOfFollowingCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_followingCounter");
      final int _cursorIndexOfUniqueKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_uniqueKey");
      final int _cursorIndexOfSummaryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_partnerData_summaryTitle");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_partnerData_summary");
      final int _cursorIndexOfDescriptionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_partnerData_descriptionTitle");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_partnerData_description");
      final int _cursorIndexOfBodyImage1 = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_partnerData_bodyImage1");
      final int _cursorIndexOfBodyImage2 = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_partnerData_bodyImage2");
      final int _cursorIndexOfBodyImage3 = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_partnerData_bodyImage3");
      final int _cursorIndexOfWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_partnerData_websiteUrl");
      final int _cursorIndexOfDisplayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_partnerData_displayUrl");
      final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_partnerData_type");
      final int _cursorIndexOfTypeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_partnerData_typeValue");
      final int _cursorIndexOfUsername_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_pendingProfileChanges_username");
      final int _cursorIndexOfIdentifier_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_pendingProfileChanges_identifier");
      final int _cursorIndexOfPartnerType = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_pendingProfileChanges_partnerType");
      final UserProfileEntity _result;
      // An empty table skips the mapping and returns null.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final UserValidationStatusInfo _tmpValidationStatus;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfValidationStatus)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfValidationStatus);
        }
        _tmpValidationStatus = RoomTypeConverters.INSTANCE.fromTagToUserValidationStatusEntity(_tmp);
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
        final String _tmpUsername;
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        }
        final UserTypeInfo _tmpType;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfType);
        }
        _tmpType = RoomTypeConverters.INSTANCE.fromTagToUserTypeEntity(_tmp_1);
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
        final boolean _tmpHasPendingVerification;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHasPendingVerification);
        _tmpHasPendingVerification = _tmp_3 != 0;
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
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final Long _tmpBirthdate;
        if (_cursor.isNull(_cursorIndexOfBirthdate)) {
          _tmpBirthdate = null;
        } else {
          _tmpBirthdate = _cursor.getLong(_cursorIndexOfBirthdate);
        }
        final long _tmpLastLocalUpdate;
        _tmpLastLocalUpdate = _cursor.getLong(_cursorIndexOfLastLocalUpdate);
        final int _tmpFavoritesCounter;
        _tmpFavoritesCounter = _cursor.getInt(_cursorIndexOfFavoritesCounter);
        final int _tmpFriendsCounter;
        _tmpFriendsCounter = _cursor.getInt(_cursorIndexOfFriendsCounter);
        final int _tmpFollowersCounter;
        _tmpFollowersCounter = _cursor.getInt(_cursorIndexOfFollowersCounter);
        final int _tmpFollowingCounter;
        _tmpFollowingCounter = _cursor.getInt(_cursorIndexOfFollowingCounter);
        final int _tmpUniqueKey;
        _tmpUniqueKey = _cursor.getInt(_cursorIndexOfUniqueKey);
        final PartnerDataInfo _tmpPartnerData;
        if (_cursor.isNull(_cursorIndexOfSummaryTitle) && _cursor.isNull(_cursorIndexOfSummary) && _cursor.isNull(_cursorIndexOfDescriptionTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBodyImage1) && _cursor.isNull(_cursorIndexOfBodyImage2) && _cursor.isNull(_cursorIndexOfBodyImage3) && _cursor.isNull(_cursorIndexOfWebsiteUrl) && _cursor.isNull(_cursorIndexOfDisplayUrl) && _cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfTypeValue)) {
          _tmpPartnerData = null;
        } else {
          _tmpPartnerData = new PartnerDataInfo(_cursor.isNull(_cursorIndexOfSummaryTitle) ? null : _cursor.getString(_cursorIndexOfSummaryTitle),_cursor.isNull(_cursorIndexOfSummary) ? null : _cursor.getString(_cursorIndexOfSummary),_cursor.isNull(_cursorIndexOfDescriptionTitle) ? null : _cursor.getString(_cursorIndexOfDescriptionTitle),_cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription),_cursor.isNull(_cursorIndexOfBodyImage1) ? null : _cursor.getString(_cursorIndexOfBodyImage1),_cursor.isNull(_cursorIndexOfBodyImage2) ? null : _cursor.getString(_cursorIndexOfBodyImage2),_cursor.isNull(_cursorIndexOfBodyImage3) ? null : _cursor.getString(_cursorIndexOfBodyImage3),_cursor.isNull(_cursorIndexOfWebsiteUrl) ? null : _cursor.getString(_cursorIndexOfWebsiteUrl),_cursor.isNull(_cursorIndexOfDisplayUrl) ? null : _cursor.getString(_cursorIndexOfDisplayUrl),_cursor.isNull(_cursorIndexOfType_1) ? null : _cursor.getString(_cursorIndexOfType_1),RoomTypeConverters.INSTANCE.fromTagToPartnerTypeInfo(_cursor.isNull(_cursorIndexOfTypeValue) ? null : _cursor.getString(_cursorIndexOfTypeValue)));
        }
        final PendingProfileChangesInfo _tmpPendingProfileChanges;
        if (_cursor.isNull(_cursorIndexOfUsername_1) && _cursor.isNull(_cursorIndexOfIdentifier_1) && _cursor.isNull(_cursorIndexOfPartnerType)) {
          _tmpPendingProfileChanges = null;
        } else {
          _tmpPendingProfileChanges = new PendingProfileChangesInfo(_cursor.isNull(_cursorIndexOfUsername_1) ? null : _cursor.getString(_cursorIndexOfUsername_1),_cursor.isNull(_cursorIndexOfIdentifier_1) ? null : _cursor.getString(_cursorIndexOfIdentifier_1),RoomTypeConverters.INSTANCE.fromTagToPartnerTypeInfo(_cursor.isNull(_cursorIndexOfPartnerType) ? null : _cursor.getString(_cursorIndexOfPartnerType)));
        }
        _result = new UserProfileEntity(_tmpId,_tmpValidationStatus,_tmpAvatarUrl,_tmpBackgroundUrl,_tmpUsername,_tmpType,_tmpPartnerData,_tmpIdentifier,_tmpIsVerified,_tmpHasPendingVerification,_tmpPendingProfileChanges,_tmpCountry,_tmpBio,_tmpEmail,_tmpPhone,_tmpBirthdate,_tmpLastLocalUpdate,_tmpFavoritesCounter,_tmpFriendsCounter,_tmpFollowersCounter,_tmpFollowingCounter,_tmpUniqueKey);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both the cursor and the pooled query are given back even if the mapping throws, for
      // example when a column is missing.
      _cursor.close();
      _statement.release();
    }
  }

  // Suspend one-shot read whose query is cancelled together with the calling coroutine.
  @Override
  public Object getSyncSus(Continuation<? super UserProfileEntity> $completion) {
    final String _sql = "\n"
            + "        SELECT * FROM userprofileentity LIMIT 1\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is passed both to execute and to the query, so cancelling the coroutine cancels
    // the signal and interrupts the cursor work.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag picks the query dispatcher rather than the transaction dispatcher. No
    // transaction is opened for the read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserProfileEntity>() {
      @Override
      public UserProfileEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_id");
          final int _cursorIndexOfValidationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_validationStatus");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_avatarUrl");
          final int _cursorIndexOfBackgroundUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_backgroundUrl");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_username");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_type");
          final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_identifier");
          final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_isVerified");
          final int _cursorIndexOfHasPendingVerification = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_hasPendingVerification");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_country");
          final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_bio");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_email");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_phone");
          final int _cursorIndexOfBirthdate = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_birthdate");
          final int _cursorIndexOfLastLocalUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_lastLocalUpdate");
          final int _cursorIndexOfFavoritesCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_favoritesCounter");
          final int _cursorIndexOfFriendsCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_friendsCounter");
          final int _cursorIndexOfFollowersCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_followersCounter");
          final int _cursorIndexOfFollowingCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_followingCounter");
          final int _cursorIndexOfUniqueKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_uniqueKey");
          final int _cursorIndexOfSummaryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_partnerData_summaryTitle");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_partnerData_summary");
          final int _cursorIndexOfDescriptionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_partnerData_descriptionTitle");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_partnerData_description");
          final int _cursorIndexOfBodyImage1 = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_partnerData_bodyImage1");
          final int _cursorIndexOfBodyImage2 = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_partnerData_bodyImage2");
          final int _cursorIndexOfBodyImage3 = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_partnerData_bodyImage3");
          final int _cursorIndexOfWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_partnerData_websiteUrl");
          final int _cursorIndexOfDisplayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_partnerData_displayUrl");
          final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_partnerData_type");
          final int _cursorIndexOfTypeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_partnerData_typeValue");
          final int _cursorIndexOfUsername_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_pendingProfileChanges_username");
          final int _cursorIndexOfIdentifier_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_pendingProfileChanges_identifier");
          final int _cursorIndexOfPartnerType = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofile_pendingProfileChanges_partnerType");
          final UserProfileEntity _result;
          // An empty table sends a null result through the Continuation.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final UserValidationStatusInfo _tmpValidationStatus;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfValidationStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfValidationStatus);
            }
            _tmpValidationStatus = RoomTypeConverters.INSTANCE.fromTagToUserValidationStatusEntity(_tmp);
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
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final UserTypeInfo _tmpType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = RoomTypeConverters.INSTANCE.fromTagToUserTypeEntity(_tmp_1);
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
            final boolean _tmpHasPendingVerification;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasPendingVerification);
            _tmpHasPendingVerification = _tmp_3 != 0;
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
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final Long _tmpBirthdate;
            if (_cursor.isNull(_cursorIndexOfBirthdate)) {
              _tmpBirthdate = null;
            } else {
              _tmpBirthdate = _cursor.getLong(_cursorIndexOfBirthdate);
            }
            final long _tmpLastLocalUpdate;
            _tmpLastLocalUpdate = _cursor.getLong(_cursorIndexOfLastLocalUpdate);
            final int _tmpFavoritesCounter;
            _tmpFavoritesCounter = _cursor.getInt(_cursorIndexOfFavoritesCounter);
            final int _tmpFriendsCounter;
            _tmpFriendsCounter = _cursor.getInt(_cursorIndexOfFriendsCounter);
            final int _tmpFollowersCounter;
            _tmpFollowersCounter = _cursor.getInt(_cursorIndexOfFollowersCounter);
            final int _tmpFollowingCounter;
            _tmpFollowingCounter = _cursor.getInt(_cursorIndexOfFollowingCounter);
            final int _tmpUniqueKey;
            _tmpUniqueKey = _cursor.getInt(_cursorIndexOfUniqueKey);
            final PartnerDataInfo _tmpPartnerData;
            if (_cursor.isNull(_cursorIndexOfSummaryTitle) && _cursor.isNull(_cursorIndexOfSummary) && _cursor.isNull(_cursorIndexOfDescriptionTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBodyImage1) && _cursor.isNull(_cursorIndexOfBodyImage2) && _cursor.isNull(_cursorIndexOfBodyImage3) && _cursor.isNull(_cursorIndexOfWebsiteUrl) && _cursor.isNull(_cursorIndexOfDisplayUrl) && _cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfTypeValue)) {
              _tmpPartnerData = null;
            } else {
              _tmpPartnerData = new PartnerDataInfo(_cursor.isNull(_cursorIndexOfSummaryTitle) ? null : _cursor.getString(_cursorIndexOfSummaryTitle),_cursor.isNull(_cursorIndexOfSummary) ? null : _cursor.getString(_cursorIndexOfSummary),_cursor.isNull(_cursorIndexOfDescriptionTitle) ? null : _cursor.getString(_cursorIndexOfDescriptionTitle),_cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription),_cursor.isNull(_cursorIndexOfBodyImage1) ? null : _cursor.getString(_cursorIndexOfBodyImage1),_cursor.isNull(_cursorIndexOfBodyImage2) ? null : _cursor.getString(_cursorIndexOfBodyImage2),_cursor.isNull(_cursorIndexOfBodyImage3) ? null : _cursor.getString(_cursorIndexOfBodyImage3),_cursor.isNull(_cursorIndexOfWebsiteUrl) ? null : _cursor.getString(_cursorIndexOfWebsiteUrl),_cursor.isNull(_cursorIndexOfDisplayUrl) ? null : _cursor.getString(_cursorIndexOfDisplayUrl),_cursor.isNull(_cursorIndexOfType_1) ? null : _cursor.getString(_cursorIndexOfType_1),RoomTypeConverters.INSTANCE.fromTagToPartnerTypeInfo(_cursor.isNull(_cursorIndexOfTypeValue) ? null : _cursor.getString(_cursorIndexOfTypeValue)));
            }
            final PendingProfileChangesInfo _tmpPendingProfileChanges;
            if (_cursor.isNull(_cursorIndexOfUsername_1) && _cursor.isNull(_cursorIndexOfIdentifier_1) && _cursor.isNull(_cursorIndexOfPartnerType)) {
              _tmpPendingProfileChanges = null;
            } else {
              _tmpPendingProfileChanges = new PendingProfileChangesInfo(_cursor.isNull(_cursorIndexOfUsername_1) ? null : _cursor.getString(_cursorIndexOfUsername_1),_cursor.isNull(_cursorIndexOfIdentifier_1) ? null : _cursor.getString(_cursorIndexOfIdentifier_1),RoomTypeConverters.INSTANCE.fromTagToPartnerTypeInfo(_cursor.isNull(_cursorIndexOfPartnerType) ? null : _cursor.getString(_cursorIndexOfPartnerType)));
            }
            _result = new UserProfileEntity(_tmpId,_tmpValidationStatus,_tmpAvatarUrl,_tmpBackgroundUrl,_tmpUsername,_tmpType,_tmpPartnerData,_tmpIdentifier,_tmpIsVerified,_tmpHasPendingVerification,_tmpPendingProfileChanges,_tmpCountry,_tmpBio,_tmpEmail,_tmpPhone,_tmpBirthdate,_tmpLastLocalUpdate,_tmpFavoritesCounter,_tmpFriendsCounter,_tmpFollowersCounter,_tmpFollowingCounter,_tmpUniqueKey);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The query object is released inside call, so it goes back to the pool after its single
          // run.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Runs the query the caller built and returns the integer in the first column of the first row.
  // It returns 0 when the query yields no rows, and a NULL value also reads as 0 through getInt.
  @Override
  protected int deleteAllRawQuery(final SupportSQLiteQuery _internalQuery) {
    __db.assertNotSuspendingTransaction();
    // The query comes in whole, so both its SQL and its bindings are the caller's. It goes through
    // DBUtil.query and is read back as rows.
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

  // Suspend form of deleteAllRawQuery. Unlike the blocking form, it returns null, not 0, when
  // there is no row or the value is NULL.
  @Override
  protected Object deleteAllRawQuerySus(final SupportSQLiteQuery _internalQuery,
      Continuation<? super Integer> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs on the query dispatcher with a cancellation signal, so cancelling the coroutine stops
    // the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, _cancellationSignal);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // isNull is checked first, so a NULL first column yields null instead of the 0 that
            // getInt would give.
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

  // Returns an empty list, so the database supplies no converter instances to this DAO. Every
  // conversion in the class calls the RoomTypeConverters.INSTANCE singleton directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
