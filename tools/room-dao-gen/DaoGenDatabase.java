package com.rentetor.rentetor.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import com.rentetor.rentetor.database.dao.*;
import com.rentetor.rentetor.database.mapper.RoomTypeConverters;
import com.rentetor.rentetor.database.model.*;

/**
 * Input of tools/room-dao-gen.sh only, never compiled into the app: the 36 entities of
 * AppDatabase_Impl and the DAOs whose *_Impl the first commit did not check in. room-compiler
 * writes one *_Impl per DAO named here (and a DaoGenDatabase_Impl, which is thrown away).
 */
@Database(entities = {TimelineEventEntity.class, UserFavoritePlaceEntity.class, FavoritePlaceEntity.class,
        ReminderPlaceEntity.class, UserProfileEntity.class, PlaceEntity.class, PlaceEntityFts.class, UserEntity.class,
        ChatRoomEntity.class, MutedChatRoomsEntity.class, ChatMessageEntity.class, BadgeChatMessageEntity.class,
        BadgeFriendEntity.class, BadgeFriendRequestEntity.class, MatchedContactEntity.class,
        MatchedFacebookFriendsEntity.class, UserTimelineEventLikeEntity.class, NotificationEventEntity.class,
        SuggestedUserEntity.class, AlreadyUploadedContactEntity.class, RecentlySearchedUserEntity.class,
        NearbyPlaceEntity.class, TimelinePostCommentEntity.class, PartnerOrderingEntity.class,
        MapSearchHistoryEntity.class, FollowedUserEntity.class, FollowerUserEntity.class, UserRelationEntity.class,
        BlockedEventEntity.class, ChatRoomUsersJoinEntity.class, ChatMessagePlacesJoinEntity.class,
        ChatMessageFileIdToDeviceFileUriJoinEntity.class, ThankYouMessageEntity.class, QbUserMappingEntity.class,
        ChatRoomReadStatusEntity.class, ChatRoomDeliveredStatusEntity.class},
        version = 105, exportSchema = false)
@TypeConverters(RoomTypeConverters.class)
public abstract class DaoGenDatabase extends RoomDatabase {
    public abstract PlacesDao placesDao();
    public abstract TimelineEventsDao timelineEventsDao();
    public abstract FavoritePlacesDao favoritePlacesDao();
    public abstract UserFavoritePlacesDao userFavoritePlacesDao();
    public abstract ReminderPlacesDao reminderPlacesDao();
    public abstract ChatRoomReadStatusDao chatRoomReadStatusDao();
    public abstract ChatRoomDeliveredStatusDao chatRoomDeliveredStatusDao();
    public abstract BadgeDao badgeDao();
    public abstract UserTimelineEventLikeDao userTimelineEventLikeDao();
    public abstract AlreadyUploadedContactsDao alreadyUploadedContactsDao();
    public abstract TimelinePostCommentsDao timelinePostCommentsDao();
    public abstract PartnersOrderingDao partnersOrderingDao();
    public abstract FollowedUsersDao followedUsersDao();
    public abstract FollowerUsersDao followerUsersDao();
    public abstract BlockedEventsDao blockedEventsDao();
    public abstract ThankYouMessageDao thankYouMessageDao();
}
