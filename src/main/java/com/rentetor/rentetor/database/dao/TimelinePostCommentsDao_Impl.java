package com.rentetor.rentetor.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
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
import com.rentetor.rentetor.database.model.PartnerDataInfo;
import com.rentetor.rentetor.database.model.PartnerTypeInfo;
import com.rentetor.rentetor.database.model.TimelineCommentReplyInfo;
import com.rentetor.rentetor.database.model.TimelinePostCommentEntity;
import com.rentetor.rentetor.database.model.TimelinePostCommentQuery;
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
import java.util.concurrent.Callable;
import javax.annotation.processing.Generated;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class TimelinePostCommentsDao_Impl extends TimelinePostCommentsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TimelinePostCommentEntity> __insertionAdapterOfTimelinePostCommentEntity;

  private final EntityDeletionOrUpdateAdapter<TimelinePostCommentEntity> __deletionAdapterOfTimelinePostCommentEntity;

  private final EntityDeletionOrUpdateAdapter<TimelinePostCommentEntity> __updateAdapterOfTimelinePostCommentEntity;

  private final SharedSQLiteStatement __preparedStmtOfIncrementReplyCount;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByEventId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByCommentId;

  public TimelinePostCommentsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTimelinePostCommentEntity = new EntityInsertionAdapter<TimelinePostCommentEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `TimelinePostCommentEntity` (`timelinepostcomment_id`,`timelinepostcomment_eventId`,`timelinepostcomment_placeId`,`timelinepostcomment_userId`,`timelinepostcomment_eventText`,`timelinepostcomment_mentions`,`timelinepostcomment_pictureUrl`,`timelinepostcomment_edited`,`timelinepostcomment_replyCount`,`timelinepostcomment_timestamp`,`timelinepostcomment_last_reply_event_id`,`timelinepostcomment_last_reply_subevent_id`,`timelinepostcomment_last_reply_reply_id`,`timelinepostcomment_last_reply_place_id`,`timelinepostcomment_last_reply_event_text`,`timelinepostcomment_last_reply_mentions`,`timelinepostcomment_last_reply_picture_url`,`timelinepostcomment_last_reply_edited`,`timelinepostcomment_last_reply_timestamp`,`timelinepostcomment_last_reply_user_id`,`timelinepostcomment_last_reply_user_isOurOwnUser`,`timelinepostcomment_last_reply_user_username`,`timelinepostcomment_last_reply_user_identifier`,`timelinepostcomment_last_reply_user_isVerified`,`timelinepostcomment_last_reply_user_type`,`timelinepostcomment_last_reply_user_country`,`timelinepostcomment_last_reply_user_bio`,`timelinepostcomment_last_reply_user_avatarUrl`,`timelinepostcomment_last_reply_user_backgroundUrl`,`timelinepostcomment_last_reply_user_favoritesCounter`,`timelinepostcomment_last_reply_user_friendsCounter`,`timelinepostcomment_last_reply_user_mutualCounter`,`timelinepostcomment_last_reply_user_followersCounter`,`timelinepostcomment_last_reply_user_followingCounter`,`timelinepostcomment_last_reply_user_username_ASCII`,`timelinepostcomment_last_reply_user_partnerData_summaryTitle`,`timelinepostcomment_last_reply_user_partnerData_summary`,`timelinepostcomment_last_reply_user_partnerData_descriptionTitle`,`timelinepostcomment_last_reply_user_partnerData_description`,`timelinepostcomment_last_reply_user_partnerData_bodyImage1`,`timelinepostcomment_last_reply_user_partnerData_bodyImage2`,`timelinepostcomment_last_reply_user_partnerData_bodyImage3`,`timelinepostcomment_last_reply_user_partnerData_websiteUrl`,`timelinepostcomment_last_reply_user_partnerData_displayUrl`,`timelinepostcomment_last_reply_user_partnerData_type`,`timelinepostcomment_last_reply_user_partnerData_typeValue`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimelinePostCommentEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getEventId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEventId());
        }
        stmt.bindLong(3, value.getPlaceId());
        stmt.bindLong(4, value.getUserId());
        if (value.getEventText() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEventText());
        }
        final String _tmp;
        _tmp = RoomTypeConverters.INSTANCE.fromListOfUserMentionInfosToJson(value.getMentions());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (value.getPictureUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPictureUrl());
        }
        final int _tmp_1;
        _tmp_1 = value.getEdited() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        stmt.bindLong(9, value.getReplyCount());
        stmt.bindLong(10, value.getTimestamp());
        final TimelineCommentReplyInfo _tmpLastReply = value.getLastReply();
        if(_tmpLastReply != null) {
          if (_tmpLastReply.getEvent_id() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpLastReply.getEvent_id());
          }
          if (_tmpLastReply.getSubevent_id() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpLastReply.getSubevent_id());
          }
          if (_tmpLastReply.getReply_id() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpLastReply.getReply_id());
          }
          stmt.bindLong(14, _tmpLastReply.getPlace_id());
          if (_tmpLastReply.getEvent_text() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpLastReply.getEvent_text());
          }
          final String _tmp_2;
          _tmp_2 = RoomTypeConverters.INSTANCE.fromListOfUserMentionInfosToJson(_tmpLastReply.getMentions());
          if (_tmp_2 == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmp_2);
          }
          if (_tmpLastReply.getPicture_url() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpLastReply.getPicture_url());
          }
          final int _tmp_3;
          _tmp_3 = _tmpLastReply.getEdited() ? 1 : 0;
          stmt.bindLong(18, _tmp_3);
          stmt.bindLong(19, _tmpLastReply.getTimestamp());
          final UserEntity _tmpUser = _tmpLastReply.getUser();
          if(_tmpUser != null) {
            stmt.bindLong(20, _tmpUser.getId());
            final int _tmp_4;
            _tmp_4 = _tmpUser.isOurOwnUser() ? 1 : 0;
            stmt.bindLong(21, _tmp_4);
            if (_tmpUser.getUsername() == null) {
              stmt.bindNull(22);
            } else {
              stmt.bindString(22, _tmpUser.getUsername());
            }
            if (_tmpUser.getIdentifier() == null) {
              stmt.bindNull(23);
            } else {
              stmt.bindString(23, _tmpUser.getIdentifier());
            }
            final int _tmp_5;
            _tmp_5 = _tmpUser.isVerified() ? 1 : 0;
            stmt.bindLong(24, _tmp_5);
            final String _tmp_6;
            _tmp_6 = RoomTypeConverters.INSTANCE.fromUserTypeEntityToTag(_tmpUser.getType());
            if (_tmp_6 == null) {
              stmt.bindNull(25);
            } else {
              stmt.bindString(25, _tmp_6);
            }
            if (_tmpUser.getCountry() == null) {
              stmt.bindNull(26);
            } else {
              stmt.bindString(26, _tmpUser.getCountry());
            }
            if (_tmpUser.getBio() == null) {
              stmt.bindNull(27);
            } else {
              stmt.bindString(27, _tmpUser.getBio());
            }
            if (_tmpUser.getAvatarUrl() == null) {
              stmt.bindNull(28);
            } else {
              stmt.bindString(28, _tmpUser.getAvatarUrl());
            }
            if (_tmpUser.getBackgroundUrl() == null) {
              stmt.bindNull(29);
            } else {
              stmt.bindString(29, _tmpUser.getBackgroundUrl());
            }
            stmt.bindLong(30, _tmpUser.getFavoritesCounter());
            stmt.bindLong(31, _tmpUser.getFriendsCounter());
            stmt.bindLong(32, _tmpUser.getMutualCounter());
            stmt.bindLong(33, _tmpUser.getFollowersCounter());
            stmt.bindLong(34, _tmpUser.getFollowingCounter());
            if (_tmpUser.getUsername_ASCII() == null) {
              stmt.bindNull(35);
            } else {
              stmt.bindString(35, _tmpUser.getUsername_ASCII());
            }
            final PartnerDataInfo _tmpPartnerData = _tmpUser.getPartnerData();
            if(_tmpPartnerData != null) {
              if (_tmpPartnerData.getSummaryTitle() == null) {
                stmt.bindNull(36);
              } else {
                stmt.bindString(36, _tmpPartnerData.getSummaryTitle());
              }
              if (_tmpPartnerData.getSummary() == null) {
                stmt.bindNull(37);
              } else {
                stmt.bindString(37, _tmpPartnerData.getSummary());
              }
              if (_tmpPartnerData.getDescriptionTitle() == null) {
                stmt.bindNull(38);
              } else {
                stmt.bindString(38, _tmpPartnerData.getDescriptionTitle());
              }
              if (_tmpPartnerData.getDescription() == null) {
                stmt.bindNull(39);
              } else {
                stmt.bindString(39, _tmpPartnerData.getDescription());
              }
              if (_tmpPartnerData.getBodyImage1() == null) {
                stmt.bindNull(40);
              } else {
                stmt.bindString(40, _tmpPartnerData.getBodyImage1());
              }
              if (_tmpPartnerData.getBodyImage2() == null) {
                stmt.bindNull(41);
              } else {
                stmt.bindString(41, _tmpPartnerData.getBodyImage2());
              }
              if (_tmpPartnerData.getBodyImage3() == null) {
                stmt.bindNull(42);
              } else {
                stmt.bindString(42, _tmpPartnerData.getBodyImage3());
              }
              if (_tmpPartnerData.getWebsiteUrl() == null) {
                stmt.bindNull(43);
              } else {
                stmt.bindString(43, _tmpPartnerData.getWebsiteUrl());
              }
              if (_tmpPartnerData.getDisplayUrl() == null) {
                stmt.bindNull(44);
              } else {
                stmt.bindString(44, _tmpPartnerData.getDisplayUrl());
              }
              if (_tmpPartnerData.getType() == null) {
                stmt.bindNull(45);
              } else {
                stmt.bindString(45, _tmpPartnerData.getType());
              }
              final String _tmp_7;
              _tmp_7 = RoomTypeConverters.INSTANCE.fromPartnerTypeInfoToTag(_tmpPartnerData.getTypeValue());
              if (_tmp_7 == null) {
                stmt.bindNull(46);
              } else {
                stmt.bindString(46, _tmp_7);
              }
            } else {
              stmt.bindNull(36);
              stmt.bindNull(37);
              stmt.bindNull(38);
              stmt.bindNull(39);
              stmt.bindNull(40);
              stmt.bindNull(41);
              stmt.bindNull(42);
              stmt.bindNull(43);
              stmt.bindNull(44);
              stmt.bindNull(45);
              stmt.bindNull(46);
            }
          } else {
            stmt.bindNull(20);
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
            stmt.bindNull(32);
            stmt.bindNull(33);
            stmt.bindNull(34);
            stmt.bindNull(35);
            stmt.bindNull(36);
            stmt.bindNull(37);
            stmt.bindNull(38);
            stmt.bindNull(39);
            stmt.bindNull(40);
            stmt.bindNull(41);
            stmt.bindNull(42);
            stmt.bindNull(43);
            stmt.bindNull(44);
            stmt.bindNull(45);
            stmt.bindNull(46);
          }
        } else {
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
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
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
          stmt.bindNull(46);
        }
      }
    };
    this.__deletionAdapterOfTimelinePostCommentEntity = new EntityDeletionOrUpdateAdapter<TimelinePostCommentEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TimelinePostCommentEntity` WHERE `timelinepostcomment_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimelinePostCommentEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfTimelinePostCommentEntity = new EntityDeletionOrUpdateAdapter<TimelinePostCommentEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `TimelinePostCommentEntity` SET `timelinepostcomment_id` = ?,`timelinepostcomment_eventId` = ?,`timelinepostcomment_placeId` = ?,`timelinepostcomment_userId` = ?,`timelinepostcomment_eventText` = ?,`timelinepostcomment_mentions` = ?,`timelinepostcomment_pictureUrl` = ?,`timelinepostcomment_edited` = ?,`timelinepostcomment_replyCount` = ?,`timelinepostcomment_timestamp` = ?,`timelinepostcomment_last_reply_event_id` = ?,`timelinepostcomment_last_reply_subevent_id` = ?,`timelinepostcomment_last_reply_reply_id` = ?,`timelinepostcomment_last_reply_place_id` = ?,`timelinepostcomment_last_reply_event_text` = ?,`timelinepostcomment_last_reply_mentions` = ?,`timelinepostcomment_last_reply_picture_url` = ?,`timelinepostcomment_last_reply_edited` = ?,`timelinepostcomment_last_reply_timestamp` = ?,`timelinepostcomment_last_reply_user_id` = ?,`timelinepostcomment_last_reply_user_isOurOwnUser` = ?,`timelinepostcomment_last_reply_user_username` = ?,`timelinepostcomment_last_reply_user_identifier` = ?,`timelinepostcomment_last_reply_user_isVerified` = ?,`timelinepostcomment_last_reply_user_type` = ?,`timelinepostcomment_last_reply_user_country` = ?,`timelinepostcomment_last_reply_user_bio` = ?,`timelinepostcomment_last_reply_user_avatarUrl` = ?,`timelinepostcomment_last_reply_user_backgroundUrl` = ?,`timelinepostcomment_last_reply_user_favoritesCounter` = ?,`timelinepostcomment_last_reply_user_friendsCounter` = ?,`timelinepostcomment_last_reply_user_mutualCounter` = ?,`timelinepostcomment_last_reply_user_followersCounter` = ?,`timelinepostcomment_last_reply_user_followingCounter` = ?,`timelinepostcomment_last_reply_user_username_ASCII` = ?,`timelinepostcomment_last_reply_user_partnerData_summaryTitle` = ?,`timelinepostcomment_last_reply_user_partnerData_summary` = ?,`timelinepostcomment_last_reply_user_partnerData_descriptionTitle` = ?,`timelinepostcomment_last_reply_user_partnerData_description` = ?,`timelinepostcomment_last_reply_user_partnerData_bodyImage1` = ?,`timelinepostcomment_last_reply_user_partnerData_bodyImage2` = ?,`timelinepostcomment_last_reply_user_partnerData_bodyImage3` = ?,`timelinepostcomment_last_reply_user_partnerData_websiteUrl` = ?,`timelinepostcomment_last_reply_user_partnerData_displayUrl` = ?,`timelinepostcomment_last_reply_user_partnerData_type` = ?,`timelinepostcomment_last_reply_user_partnerData_typeValue` = ? WHERE `timelinepostcomment_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimelinePostCommentEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getEventId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEventId());
        }
        stmt.bindLong(3, value.getPlaceId());
        stmt.bindLong(4, value.getUserId());
        if (value.getEventText() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEventText());
        }
        final String _tmp;
        _tmp = RoomTypeConverters.INSTANCE.fromListOfUserMentionInfosToJson(value.getMentions());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (value.getPictureUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPictureUrl());
        }
        final int _tmp_1;
        _tmp_1 = value.getEdited() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        stmt.bindLong(9, value.getReplyCount());
        stmt.bindLong(10, value.getTimestamp());
        final TimelineCommentReplyInfo _tmpLastReply = value.getLastReply();
        if(_tmpLastReply != null) {
          if (_tmpLastReply.getEvent_id() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpLastReply.getEvent_id());
          }
          if (_tmpLastReply.getSubevent_id() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpLastReply.getSubevent_id());
          }
          if (_tmpLastReply.getReply_id() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpLastReply.getReply_id());
          }
          stmt.bindLong(14, _tmpLastReply.getPlace_id());
          if (_tmpLastReply.getEvent_text() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpLastReply.getEvent_text());
          }
          final String _tmp_2;
          _tmp_2 = RoomTypeConverters.INSTANCE.fromListOfUserMentionInfosToJson(_tmpLastReply.getMentions());
          if (_tmp_2 == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmp_2);
          }
          if (_tmpLastReply.getPicture_url() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpLastReply.getPicture_url());
          }
          final int _tmp_3;
          _tmp_3 = _tmpLastReply.getEdited() ? 1 : 0;
          stmt.bindLong(18, _tmp_3);
          stmt.bindLong(19, _tmpLastReply.getTimestamp());
          final UserEntity _tmpUser = _tmpLastReply.getUser();
          if(_tmpUser != null) {
            stmt.bindLong(20, _tmpUser.getId());
            final int _tmp_4;
            _tmp_4 = _tmpUser.isOurOwnUser() ? 1 : 0;
            stmt.bindLong(21, _tmp_4);
            if (_tmpUser.getUsername() == null) {
              stmt.bindNull(22);
            } else {
              stmt.bindString(22, _tmpUser.getUsername());
            }
            if (_tmpUser.getIdentifier() == null) {
              stmt.bindNull(23);
            } else {
              stmt.bindString(23, _tmpUser.getIdentifier());
            }
            final int _tmp_5;
            _tmp_5 = _tmpUser.isVerified() ? 1 : 0;
            stmt.bindLong(24, _tmp_5);
            final String _tmp_6;
            _tmp_6 = RoomTypeConverters.INSTANCE.fromUserTypeEntityToTag(_tmpUser.getType());
            if (_tmp_6 == null) {
              stmt.bindNull(25);
            } else {
              stmt.bindString(25, _tmp_6);
            }
            if (_tmpUser.getCountry() == null) {
              stmt.bindNull(26);
            } else {
              stmt.bindString(26, _tmpUser.getCountry());
            }
            if (_tmpUser.getBio() == null) {
              stmt.bindNull(27);
            } else {
              stmt.bindString(27, _tmpUser.getBio());
            }
            if (_tmpUser.getAvatarUrl() == null) {
              stmt.bindNull(28);
            } else {
              stmt.bindString(28, _tmpUser.getAvatarUrl());
            }
            if (_tmpUser.getBackgroundUrl() == null) {
              stmt.bindNull(29);
            } else {
              stmt.bindString(29, _tmpUser.getBackgroundUrl());
            }
            stmt.bindLong(30, _tmpUser.getFavoritesCounter());
            stmt.bindLong(31, _tmpUser.getFriendsCounter());
            stmt.bindLong(32, _tmpUser.getMutualCounter());
            stmt.bindLong(33, _tmpUser.getFollowersCounter());
            stmt.bindLong(34, _tmpUser.getFollowingCounter());
            if (_tmpUser.getUsername_ASCII() == null) {
              stmt.bindNull(35);
            } else {
              stmt.bindString(35, _tmpUser.getUsername_ASCII());
            }
            final PartnerDataInfo _tmpPartnerData = _tmpUser.getPartnerData();
            if(_tmpPartnerData != null) {
              if (_tmpPartnerData.getSummaryTitle() == null) {
                stmt.bindNull(36);
              } else {
                stmt.bindString(36, _tmpPartnerData.getSummaryTitle());
              }
              if (_tmpPartnerData.getSummary() == null) {
                stmt.bindNull(37);
              } else {
                stmt.bindString(37, _tmpPartnerData.getSummary());
              }
              if (_tmpPartnerData.getDescriptionTitle() == null) {
                stmt.bindNull(38);
              } else {
                stmt.bindString(38, _tmpPartnerData.getDescriptionTitle());
              }
              if (_tmpPartnerData.getDescription() == null) {
                stmt.bindNull(39);
              } else {
                stmt.bindString(39, _tmpPartnerData.getDescription());
              }
              if (_tmpPartnerData.getBodyImage1() == null) {
                stmt.bindNull(40);
              } else {
                stmt.bindString(40, _tmpPartnerData.getBodyImage1());
              }
              if (_tmpPartnerData.getBodyImage2() == null) {
                stmt.bindNull(41);
              } else {
                stmt.bindString(41, _tmpPartnerData.getBodyImage2());
              }
              if (_tmpPartnerData.getBodyImage3() == null) {
                stmt.bindNull(42);
              } else {
                stmt.bindString(42, _tmpPartnerData.getBodyImage3());
              }
              if (_tmpPartnerData.getWebsiteUrl() == null) {
                stmt.bindNull(43);
              } else {
                stmt.bindString(43, _tmpPartnerData.getWebsiteUrl());
              }
              if (_tmpPartnerData.getDisplayUrl() == null) {
                stmt.bindNull(44);
              } else {
                stmt.bindString(44, _tmpPartnerData.getDisplayUrl());
              }
              if (_tmpPartnerData.getType() == null) {
                stmt.bindNull(45);
              } else {
                stmt.bindString(45, _tmpPartnerData.getType());
              }
              final String _tmp_7;
              _tmp_7 = RoomTypeConverters.INSTANCE.fromPartnerTypeInfoToTag(_tmpPartnerData.getTypeValue());
              if (_tmp_7 == null) {
                stmt.bindNull(46);
              } else {
                stmt.bindString(46, _tmp_7);
              }
            } else {
              stmt.bindNull(36);
              stmt.bindNull(37);
              stmt.bindNull(38);
              stmt.bindNull(39);
              stmt.bindNull(40);
              stmt.bindNull(41);
              stmt.bindNull(42);
              stmt.bindNull(43);
              stmt.bindNull(44);
              stmt.bindNull(45);
              stmt.bindNull(46);
            }
          } else {
            stmt.bindNull(20);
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
            stmt.bindNull(32);
            stmt.bindNull(33);
            stmt.bindNull(34);
            stmt.bindNull(35);
            stmt.bindNull(36);
            stmt.bindNull(37);
            stmt.bindNull(38);
            stmt.bindNull(39);
            stmt.bindNull(40);
            stmt.bindNull(41);
            stmt.bindNull(42);
            stmt.bindNull(43);
            stmt.bindNull(44);
            stmt.bindNull(45);
            stmt.bindNull(46);
          }
        } else {
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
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
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
          stmt.bindNull(46);
        }
        if (value.getId() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getId());
        }
      }
    };
    this.__preparedStmtOfIncrementReplyCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE TimelinePostCommentEntity SET timelinepostcomment_replyCount = timelinepostcomment_replyCount + 1 WHERE timelinepostcomment_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllByEventId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TimelinePostCommentEntity WHERE timelinepostcomment_eventId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByCommentId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TimelinePostCommentEntity WHERE timelinepostcomment_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertOrIgnore(final TimelinePostCommentEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfTimelinePostCommentEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertOrIgnoreSus(final TimelinePostCommentEntity obj,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfTimelinePostCommentEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public List<Long> insertOrIgnore(final List<TimelinePostCommentEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfTimelinePostCommentEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertOrIgnoreSus(final List<TimelinePostCommentEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfTimelinePostCommentEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void delete(final TimelinePostCommentEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTimelinePostCommentEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteSus(final TimelinePostCommentEntity obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfTimelinePostCommentEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void delete(final List<TimelinePostCommentEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTimelinePostCommentEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteSus(final List<TimelinePostCommentEntity> obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfTimelinePostCommentEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void update(final TimelinePostCommentEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTimelinePostCommentEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateSus(final TimelinePostCommentEntity obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfTimelinePostCommentEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void update(final List<TimelinePostCommentEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTimelinePostCommentEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateSus(final List<TimelinePostCommentEntity> obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfTimelinePostCommentEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void upsert(final TimelinePostCommentEntity obj) {
    __db.beginTransaction();
    try {
      TimelinePostCommentsDao_Impl.super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsertSus(final TimelinePostCommentEntity obj,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return TimelinePostCommentsDao_Impl.super.upsertSus(obj, __cont);
      }
    }, $completion);
  }

  @Override
  public void upsert(final List<TimelinePostCommentEntity> objList) {
    __db.beginTransaction();
    try {
      TimelinePostCommentsDao_Impl.super.upsert(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsertSus(final List<TimelinePostCommentEntity> objList,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return TimelinePostCommentsDao_Impl.super.upsertSus(objList, __cont);
      }
    }, $completion);
  }

  @Override
  protected void replaceAllRawQuery(final String table, final String deleteByColumn,
      final List<?> deleteIds, final List<TimelinePostCommentEntity> objList) {
    __db.beginTransaction();
    try {
      TimelinePostCommentsDao_Impl.super.replaceAllRawQuery(table, deleteByColumn, deleteIds, objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected Object replaceAllRawQuerySus(final String table, final String deleteByColumn,
      final List<?> deleteIds, final List<TimelinePostCommentEntity> objList,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return TimelinePostCommentsDao_Impl.super.replaceAllRawQuerySus(table, deleteByColumn, deleteIds, objList, __cont);
      }
    }, $completion);
  }

  @Override
  public void incrementReplyCount(final String commentId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfIncrementReplyCount.acquire();
    int _argIndex = 1;
    if (commentId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, commentId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfIncrementReplyCount.release(_stmt);
    }
  }

  @Override
  public void deleteAllByEventId(final String eventId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByEventId.acquire();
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
      __preparedStmtOfDeleteAllByEventId.release(_stmt);
    }
  }

  @Override
  public void deleteByCommentId(final String commentId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCommentId.acquire();
    int _argIndex = 1;
    if (commentId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, commentId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByCommentId.release(_stmt);
    }
  }

  @Override
  public DataSource.Factory<Integer, TimelinePostCommentQuery> getAllByEventIdPaged(
      final String eventId, final String commentIdOrderedToTheTop) {
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM TimelinePostCommentEntity\n"
            + "        WHERE timelinepostcomment_eventId = ?\n"
            + "        ORDER BY timelinepostcomment_id = ? DESC, timelinepostcomment_timestamp ASC\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (eventId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventId);
    }
    _argIndex = 2;
    if (commentIdOrderedToTheTop == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, commentIdOrderedToTheTop);
    }
    return new DataSource.Factory<Integer, TimelinePostCommentQuery>() {
      @Override
      public LimitOffsetDataSource<TimelinePostCommentQuery> create() {
        return new LimitOffsetDataSource<TimelinePostCommentQuery>(__db, _statement, true, true , "UserEntity", "TimelinePostCommentEntity") {
          @Override
          protected List<TimelinePostCommentQuery> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "timelinepostcomment_id");
            final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(cursor, "timelinepostcomment_eventId");
            final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(cursor, "timelinepostcomment_placeId");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "timelinepostcomment_userId");
            final int _cursorIndexOfEventText = CursorUtil.getColumnIndexOrThrow(cursor, "timelinepostcomment_eventText");
            final int _cursorIndexOfMentions = CursorUtil.getColumnIndexOrThrow(cursor, "timelinepostcomment_mentions");
            final int _cursorIndexOfPictureUrl = CursorUtil.getColumnIndexOrThrow(cursor, "timelinepostcomment_pictureUrl");
            final int _cursorIndexOfEdited = CursorUtil.getColumnIndexOrThrow(cursor, "timelinepostcomment_edited");
            final int _cursorIndexOfReplyCount = CursorUtil.getColumnIndexOrThrow(cursor, "timelinepostcomment_replyCount");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timelinepostcomment_timestamp");
            final int _cursorIndexOfEventId_1 = CursorUtil.getColumnIndexOrThrow(cursor, "timelinepostcomment_last_reply_event_id");
            final int _cursorIndexOfSubeventId = CursorUtil.getColumnIndexOrThrow(cursor, "timelinepostcomment_last_reply_subevent_id");
            final int _cursorIndexOfReplyId = CursorUtil.getColumnIndexOrThrow(cursor, "timelinepostcomment_last_reply_reply_id");
            final int _cursorIndexOfPlaceId_1 = CursorUtil.getColumnIndexOrThrow(cursor, "timelinepostcomment_last_reply_place_id");
            final int _cursorIndexOfEventText_1 = CursorUtil.getColumnIndexOrThrow(cursor, "timelinepostcomment_last_reply_event_text");
            final int _cursorIndexOfMentions_1 = CursorUtil.getColumnIndexOrThrow(cursor, "timelinepostcomment_last_reply_mentions");
            final int _cursorIndexOfPictureUrl_1 = CursorUtil.getColumnIndexOrThrow(cursor, "timelinepostcomment_last_reply_picture_url");
            final int _cursorIndexOfEdited_1 = CursorUtil.getColumnIndexOrThrow(cursor, "timelinepostcomment_last_reply_edited");
            final int _cursorIndexOfTimestamp_1 = CursorUtil.getColumnIndexOrThrow(cursor, "timelinepostcomment_last_reply_timestamp");
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(cursor, "timelinepostcomment_last_reply_user_id");
            final int _cursorIndexOfIsOurOwnUser = CursorUtil.getColumnIndexOrThrow(cursor, "timelinepostcomment_last_reply_user_isOurOwnUser");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(cursor, "timelinepostcomment_last_reply_user_username");
            final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(cursor, "timelinepostcomment_last_reply_user_identifier");
            final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(cursor, "timelinepostcomment_last_reply_user_isVerified");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "timelinepostcomment_last_reply_user_type");
            final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(cursor, "timelinepostcomment_last_reply_user_country");
            final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(cursor, "timelinepostcomment_last_reply_user_bio");
            final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(cursor, "timelinepostcomment_last_reply_user_avatarUrl");
            final int _cursorIndexOfBackgroundUrl = CursorUtil.getColumnIndexOrThrow(cursor, "timelinepostcomment_last_reply_user_backgroundUrl");
            final int _cursorIndexOfFavoritesCounter = CursorUtil.getColumnIndexOrThrow(cursor, "timelinepostcomment_last_reply_user_favoritesCounter");
            final int _cursorIndexOfFriendsCounter = CursorUtil.getColumnIndexOrThrow(cursor, "timelinepostcomment_last_reply_user_friendsCounter");
            final int _cursorIndexOfMutualCounter = CursorUtil.getColumnIndexOrThrow(cursor, "timelinepostcomment_last_reply_user_mutualCounter");
            final int _cursorIndexOfFollowersCounter = CursorUtil.getColumnIndexOrThrow(cursor, "timelinepostcomment_last_reply_user_followersCounter");
            final int _cursorIndexOfFollowingCounter = CursorUtil.getColumnIndexOrThrow(cursor, "timelinepostcomment_last_reply_user_followingCounter");
            final int _cursorIndexOfUsernameASCII = CursorUtil.getColumnIndexOrThrow(cursor, "timelinepostcomment_last_reply_user_username_ASCII");
            final int _cursorIndexOfSummaryTitle = CursorUtil.getColumnIndexOrThrow(cursor, "timelinepostcomment_last_reply_user_partnerData_summaryTitle");
            final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(cursor, "timelinepostcomment_last_reply_user_partnerData_summary");
            final int _cursorIndexOfDescriptionTitle = CursorUtil.getColumnIndexOrThrow(cursor, "timelinepostcomment_last_reply_user_partnerData_descriptionTitle");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "timelinepostcomment_last_reply_user_partnerData_description");
            final int _cursorIndexOfBodyImage1 = CursorUtil.getColumnIndexOrThrow(cursor, "timelinepostcomment_last_reply_user_partnerData_bodyImage1");
            final int _cursorIndexOfBodyImage2 = CursorUtil.getColumnIndexOrThrow(cursor, "timelinepostcomment_last_reply_user_partnerData_bodyImage2");
            final int _cursorIndexOfBodyImage3 = CursorUtil.getColumnIndexOrThrow(cursor, "timelinepostcomment_last_reply_user_partnerData_bodyImage3");
            final int _cursorIndexOfWebsiteUrl = CursorUtil.getColumnIndexOrThrow(cursor, "timelinepostcomment_last_reply_user_partnerData_websiteUrl");
            final int _cursorIndexOfDisplayUrl = CursorUtil.getColumnIndexOrThrow(cursor, "timelinepostcomment_last_reply_user_partnerData_displayUrl");
            final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(cursor, "timelinepostcomment_last_reply_user_partnerData_type");
            final int _cursorIndexOfTypeValue = CursorUtil.getColumnIndexOrThrow(cursor, "timelinepostcomment_last_reply_user_partnerData_typeValue");
            final LongSparseArray<UserEntity> _collectionUser = new LongSparseArray<UserEntity>();
            while (cursor.moveToNext()) {
              final long _tmpKey = cursor.getLong(_cursorIndexOfUserId);
              _collectionUser.put(_tmpKey, null);
            }
            cursor.moveToPosition(-1);
            __fetchRelationshipUserEntityAscomRentetorRentetorDatabaseModelUserEntity(_collectionUser);
            final List<TimelinePostCommentQuery> _res = new ArrayList<TimelinePostCommentQuery>(cursor.getCount());
            while(cursor.moveToNext()) {
              final TimelinePostCommentQuery _item;
              final String _tmpId;
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = cursor.getString(_cursorIndexOfId);
              }
              final String _tmpEventId;
              if (cursor.isNull(_cursorIndexOfEventId)) {
                _tmpEventId = null;
              } else {
                _tmpEventId = cursor.getString(_cursorIndexOfEventId);
              }
              final long _tmpPlaceId;
              _tmpPlaceId = cursor.getLong(_cursorIndexOfPlaceId);
              final long _tmpUserId;
              _tmpUserId = cursor.getLong(_cursorIndexOfUserId);
              final String _tmpEventText;
              if (cursor.isNull(_cursorIndexOfEventText)) {
                _tmpEventText = null;
              } else {
                _tmpEventText = cursor.getString(_cursorIndexOfEventText);
              }
              final List<UserMentionInfo> _tmpMentions;
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfMentions)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfMentions);
              }
              _tmpMentions = RoomTypeConverters.INSTANCE.toJsonToListOfUserMentionInfos(_tmp);
              final String _tmpPictureUrl;
              if (cursor.isNull(_cursorIndexOfPictureUrl)) {
                _tmpPictureUrl = null;
              } else {
                _tmpPictureUrl = cursor.getString(_cursorIndexOfPictureUrl);
              }
              final boolean _tmpEdited;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfEdited);
              _tmpEdited = _tmp_1 != 0;
              final int _tmpReplyCount;
              _tmpReplyCount = cursor.getInt(_cursorIndexOfReplyCount);
              final long _tmpTimestamp;
              _tmpTimestamp = cursor.getLong(_cursorIndexOfTimestamp);
              final TimelineCommentReplyInfo _tmpLastReply;
              if (! (cursor.isNull(_cursorIndexOfEventId_1) && cursor.isNull(_cursorIndexOfSubeventId) && cursor.isNull(_cursorIndexOfReplyId) && cursor.isNull(_cursorIndexOfPlaceId_1) && cursor.isNull(_cursorIndexOfEventText_1) && cursor.isNull(_cursorIndexOfMentions_1) && cursor.isNull(_cursorIndexOfPictureUrl_1) && cursor.isNull(_cursorIndexOfEdited_1) && cursor.isNull(_cursorIndexOfTimestamp_1) && cursor.isNull(_cursorIndexOfId_1) && cursor.isNull(_cursorIndexOfIsOurOwnUser) && cursor.isNull(_cursorIndexOfUsername) && cursor.isNull(_cursorIndexOfIdentifier) && cursor.isNull(_cursorIndexOfIsVerified) && cursor.isNull(_cursorIndexOfType) && cursor.isNull(_cursorIndexOfCountry) && cursor.isNull(_cursorIndexOfBio) && cursor.isNull(_cursorIndexOfAvatarUrl) && cursor.isNull(_cursorIndexOfBackgroundUrl) && cursor.isNull(_cursorIndexOfFavoritesCounter) && cursor.isNull(_cursorIndexOfFriendsCounter) && cursor.isNull(_cursorIndexOfMutualCounter) && cursor.isNull(_cursorIndexOfFollowersCounter) && cursor.isNull(_cursorIndexOfFollowingCounter) && cursor.isNull(_cursorIndexOfUsernameASCII) && cursor.isNull(_cursorIndexOfSummaryTitle) && cursor.isNull(_cursorIndexOfSummary) && cursor.isNull(_cursorIndexOfDescriptionTitle) && cursor.isNull(_cursorIndexOfDescription) && cursor.isNull(_cursorIndexOfBodyImage1) && cursor.isNull(_cursorIndexOfBodyImage2) && cursor.isNull(_cursorIndexOfBodyImage3) && cursor.isNull(_cursorIndexOfWebsiteUrl) && cursor.isNull(_cursorIndexOfDisplayUrl) && cursor.isNull(_cursorIndexOfType_1) && cursor.isNull(_cursorIndexOfTypeValue))) {
                final String _tmpEvent_id;
                if (cursor.isNull(_cursorIndexOfEventId_1)) {
                  _tmpEvent_id = null;
                } else {
                  _tmpEvent_id = cursor.getString(_cursorIndexOfEventId_1);
                }
                final String _tmpSubevent_id;
                if (cursor.isNull(_cursorIndexOfSubeventId)) {
                  _tmpSubevent_id = null;
                } else {
                  _tmpSubevent_id = cursor.getString(_cursorIndexOfSubeventId);
                }
                final String _tmpReply_id;
                if (cursor.isNull(_cursorIndexOfReplyId)) {
                  _tmpReply_id = null;
                } else {
                  _tmpReply_id = cursor.getString(_cursorIndexOfReplyId);
                }
                final long _tmpPlace_id;
                _tmpPlace_id = cursor.getLong(_cursorIndexOfPlaceId_1);
                final String _tmpEvent_text;
                if (cursor.isNull(_cursorIndexOfEventText_1)) {
                  _tmpEvent_text = null;
                } else {
                  _tmpEvent_text = cursor.getString(_cursorIndexOfEventText_1);
                }
                final List<UserMentionInfo> _tmpMentions_1;
                final String _tmp_2;
                if (cursor.isNull(_cursorIndexOfMentions_1)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = cursor.getString(_cursorIndexOfMentions_1);
                }
                _tmpMentions_1 = RoomTypeConverters.INSTANCE.toJsonToListOfUserMentionInfos(_tmp_2);
                final String _tmpPicture_url;
                if (cursor.isNull(_cursorIndexOfPictureUrl_1)) {
                  _tmpPicture_url = null;
                } else {
                  _tmpPicture_url = cursor.getString(_cursorIndexOfPictureUrl_1);
                }
                final boolean _tmpEdited_1;
                final int _tmp_3;
                _tmp_3 = cursor.getInt(_cursorIndexOfEdited_1);
                _tmpEdited_1 = _tmp_3 != 0;
                final long _tmpTimestamp_1;
                _tmpTimestamp_1 = cursor.getLong(_cursorIndexOfTimestamp_1);
                final UserEntity _tmpUser;
                if (! (cursor.isNull(_cursorIndexOfId_1) && cursor.isNull(_cursorIndexOfIsOurOwnUser) && cursor.isNull(_cursorIndexOfUsername) && cursor.isNull(_cursorIndexOfIdentifier) && cursor.isNull(_cursorIndexOfIsVerified) && cursor.isNull(_cursorIndexOfType) && cursor.isNull(_cursorIndexOfCountry) && cursor.isNull(_cursorIndexOfBio) && cursor.isNull(_cursorIndexOfAvatarUrl) && cursor.isNull(_cursorIndexOfBackgroundUrl) && cursor.isNull(_cursorIndexOfFavoritesCounter) && cursor.isNull(_cursorIndexOfFriendsCounter) && cursor.isNull(_cursorIndexOfMutualCounter) && cursor.isNull(_cursorIndexOfFollowersCounter) && cursor.isNull(_cursorIndexOfFollowingCounter) && cursor.isNull(_cursorIndexOfUsernameASCII) && cursor.isNull(_cursorIndexOfSummaryTitle) && cursor.isNull(_cursorIndexOfSummary) && cursor.isNull(_cursorIndexOfDescriptionTitle) && cursor.isNull(_cursorIndexOfDescription) && cursor.isNull(_cursorIndexOfBodyImage1) && cursor.isNull(_cursorIndexOfBodyImage2) && cursor.isNull(_cursorIndexOfBodyImage3) && cursor.isNull(_cursorIndexOfWebsiteUrl) && cursor.isNull(_cursorIndexOfDisplayUrl) && cursor.isNull(_cursorIndexOfType_1) && cursor.isNull(_cursorIndexOfTypeValue))) {
                  final long _tmpId_1;
                  _tmpId_1 = cursor.getLong(_cursorIndexOfId_1);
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
                  _tmpUser = new UserEntity(_tmpId_1,_tmpIsOurOwnUser,_tmpUsername,_tmpIdentifier,_tmpIsVerified,_tmpType,_tmpCountry,_tmpBio,_tmpAvatarUrl,_tmpBackgroundUrl,_tmpPartnerData,_tmpFavoritesCounter,_tmpFriendsCounter,_tmpMutualCounter,_tmpFollowersCounter,_tmpFollowingCounter,_tmpUsername_ASCII);
                }  else  {
                  _tmpUser = null;
                }
                _tmpLastReply = new TimelineCommentReplyInfo(_tmpEvent_id,_tmpSubevent_id,_tmpReply_id,_tmpPlace_id,_tmpUser,_tmpEvent_text,_tmpMentions_1,_tmpPicture_url,_tmpEdited_1,_tmpTimestamp_1);
              }  else  {
                _tmpLastReply = null;
              }
              UserEntity _tmpUser_1 = null;
              final long _tmpKey_1 = cursor.getLong(_cursorIndexOfUserId);
              _tmpUser_1 = _collectionUser.get(_tmpKey_1);
              _item = new TimelinePostCommentQuery(_tmpId,_tmpEventId,_tmpPlaceId,_tmpUserId,_tmpUser_1,_tmpEventText,_tmpMentions,_tmpPictureUrl,_tmpEdited,_tmpReplyCount,_tmpLastReply,_tmpTimestamp);
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public LiveData<TimelinePostCommentQuery> getLastCommentByEventId(final String eventId) {
    final String _sql = "\n"
            + "        SELECT * \n"
            + "        FROM TimelinePostCommentEntity\n"
            + "        WHERE timelinepostcomment_eventId = ?\n"
            + "        ORDER BY timelinepostcomment_timestamp DESC\n"
            + "        LIMIT 1\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (eventId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"UserEntity","TimelinePostCommentEntity"}, true, new Callable<TimelinePostCommentQuery>() {
      @Override
      public TimelinePostCommentQuery call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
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
            final TimelinePostCommentQuery _result;
            if(_cursor.moveToFirst()) {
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
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfUserId);
              _tmpUser_1 = _collectionUser.get(_tmpKey_1);
              _result = new TimelinePostCommentQuery(_tmpId,_tmpEventId,_tmpPlaceId,_tmpUserId,_tmpUser_1,_tmpEventText,_tmpMentions,_tmpPictureUrl,_tmpEdited,_tmpReplyCount,_tmpLastReply,_tmpTimestamp);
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
}
