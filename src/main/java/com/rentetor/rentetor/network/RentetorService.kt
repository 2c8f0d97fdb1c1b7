/*
 * Adapts the app's domain values into the raw arguments of RentetorAPI calls and returns whatever
 * that interface produces, holding no state beyond the API instance. Most methods pass their
 * arguments straight through. The rest turn enums into fixed strings, files and URIs into OkHttp
 * multipart parts, and id lists into single-key maps, or reshape notification responses with
 * mapLives or a when over the three response kinds. Several endpoints have LiveData, suspend and
 * Sync copies that repeat the same conversion, so a change to one conversion must be made in every
 * copy. No method depends on another having been called first.
 */
package com.rentetor.rentetor.network

import android.content.ContentResolver
import android.net.Uri
import androidx.core.net.toFile
import androidx.lifecycle.LiveData
import com.google.android.gms.maps.model.LatLng
import com.snakydesign.livedataextensions.mapLives
import com.rentetor.rentetor.core.ResultKt
import com.rentetor.rentetor.core.RentetorApiErrorResponse
import com.rentetor.rentetor.core.RentetorApiResponse
import com.rentetor.rentetor.core.RentetorApiSuccessResponse
import com.rentetor.rentetor.core.RentetorErrorResponse
import com.rentetor.rentetor.domain.model.UriWrapper
import com.rentetor.rentetor.network.model.ChatGroupImageUploadResponse
import com.rentetor.rentetor.network.model.ChatMessageResultWrapper
import com.rentetor.rentetor.network.model.ChatRoomResult
import com.rentetor.rentetor.network.model.CompletePlaceResult
import com.rentetor.rentetor.network.model.CountryResult
import com.rentetor.rentetor.network.model.CreateChatRoomRequest
import com.rentetor.rentetor.network.model.CreateChatRoomResponse
import com.rentetor.rentetor.network.model.EditUserProfileResponse
import com.rentetor.rentetor.network.model.Empty
import com.rentetor.rentetor.network.model.FavoritePlaceResult
import com.rentetor.rentetor.network.model.FriendResult
import com.rentetor.rentetor.network.model.GetChatRoomResult
import com.rentetor.rentetor.network.model.GetEventAndCommentResponse
import com.rentetor.rentetor.network.model.GetPagedNotificationEventsResponse
import com.rentetor.rentetor.network.model.IncomingFriendRequestResult
import com.rentetor.rentetor.network.model.IncompletePlaceResult
import com.rentetor.rentetor.network.model.LikeActionResponse
import com.rentetor.rentetor.network.model.LoginCredentialsResponse
import com.rentetor.rentetor.network.model.MapFiltersRequest
import com.rentetor.rentetor.network.model.MatchContactsWithUsersRequest
import com.rentetor.rentetor.network.model.MatchContactsWithUsersResult
import com.rentetor.rentetor.network.model.MatchFacebookFriendsWithUsersRequest
import com.rentetor.rentetor.network.model.MentionSuggestionUserResult
import com.rentetor.rentetor.network.model.MutualFriendsNameAndCounterResponse
import com.rentetor.rentetor.network.model.NearbyPlacesRequest
import com.rentetor.rentetor.network.model.NotificationEventResult
import com.rentetor.rentetor.network.model.OutgoingFriendRequestResult
import com.rentetor.rentetor.network.model.PartnerFavoritePlaceResult
import com.rentetor.rentetor.network.model.PartnerOutgoingFriendRequestResult
import com.rentetor.rentetor.network.model.PartnerTypeResult
import com.rentetor.rentetor.network.model.PlacePrimaryTypeResult
import com.rentetor.rentetor.network.model.PlaceSearchResultNetwork
import com.rentetor.rentetor.network.model.QBUserMappingResult
import com.rentetor.rentetor.network.model.ReminderPlaceResult
import com.rentetor.rentetor.network.model.RemoveFavoriteResponse
import com.rentetor.rentetor.network.model.ReportEventTypeRequest
import com.rentetor.rentetor.network.model.ReportInappropriateTypeRequest
import com.rentetor.rentetor.network.model.ReportTypeRequest
import com.rentetor.rentetor.network.model.SendChatMessageResponse
import com.rentetor.rentetor.network.model.TimelineCommentReplyResult
import com.rentetor.rentetor.network.model.TimelineEventResult
import com.rentetor.rentetor.network.model.TimelineEventTranslationCommentResult
import com.rentetor.rentetor.network.model.TimelinePostCommentResult
import com.rentetor.rentetor.network.model.TotalLikesResult
import com.rentetor.rentetor.network.model.RentetorAutocompletePredictionResponse
import com.rentetor.rentetor.network.model.UnblockUserResult
import com.rentetor.rentetor.network.model.UploadUserProfileAvatarResponse
import com.rentetor.rentetor.network.model.UploadUserProfileBackgroundResponse
import com.rentetor.rentetor.network.model.UserFavoritePlaceResult
import com.rentetor.rentetor.network.model.UserProfileResult
import com.rentetor.rentetor.network.model.UserResult
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Wraps RentetorAPI in three call styles. Plain methods return LiveData, Sus methods suspend and
 * return ResultKt, and Sync methods return the RentetorApiResponse directly. Enum and file
 * arguments are converted to API values or multipart parts here, so callers never build them.
 */
class RentetorService(
    val rentetorApi: ApiRequests.RentetorAPI
) {

    // Partner functions

    fun changeVerifiedProfile(username: String, identifier: String, partnerType: PartnerTypeResult) =
        rentetorApi.changeVerifiedProfile(username, identifier, partnerType.toApiValue())

    /**
     * Builds a File from the wrapper's URI path and sends it as one multipart part named
     * "document", using the file's own name as the upload filename. asRequestBody reads the file
     * when OkHttp writes the request body, not here, so the file must still exist when the request
     * goes out.
     */
    fun requestVerification(idPhoto: UriWrapper) =
        rentetorApi.requestVerification(
            idPhoto.toUri().path.let { File(it) }.let {
                // The literal media type parses, so toMediaTypeOrNull returns a real type here.
                // Every file part in this class is built the same way.
                val inputStreamRequestBody = it.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                MultipartBody.Part.createFormData("document", it.name, inputStreamRequestBody)
            }
        )

    // Chat functions

    suspend fun sendChatGroupPicture(image: File): ResultKt<ChatGroupImageUploadResponse> =
        image.let {
            // Reads the captured image rather than the let parameter; both are the same File, so
            // the part is identical either way.
            val inputStreamRequestBody = image.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            MultipartBody.Part.createFormData("image", it.name, inputStreamRequestBody)
        }.let {
            // The built part is the only argument, and the suspend call's ResultKt is returned
            // unchanged.
            rentetorApi.sendChatGroupPicture(it)
        }

    /**
     * Same "image" part as sendChatGroupPicture, but oldImageUrl is also forwarded, and it may be
     * null.
     */
    suspend fun updateChatGroupPicture(image: File, oldImageUrl: String?): ResultKt<ChatGroupImageUploadResponse> =
        image.let {
            val inputStreamRequestBody = image.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            MultipartBody.Part.createFormData("image", it.name, inputStreamRequestBody)
        }.let {
            rentetorApi.updateChatGroupPicture(it, oldImageUrl)
        }

    // User functions

    fun switchAccountToPrivate(): LiveData<RentetorApiResponse<UserProfileResult>> =
        rentetorApi.switchAccountToPrivate()

    /**
     * A null partnerType stays null and is not converted, so the API gets no partner value.
     * Otherwise toApiValue supplies the value the API expects.
     */
    fun switchAccountToPublic(partnerType: PartnerTypeResult?): LiveData<RentetorApiResponse<UserProfileResult>> =
        rentetorApi.switchAccountToPublic(partnerType?.toApiValue())

    /**
     * Returns the Empty body inside LiveData. The suspend variant below drops the body instead.
     */
    fun followUser(userId: Long): LiveData<RentetorApiResponse<Empty>> =
        rentetorApi.followUser(userId)

    /**
     * The empty lambda given to mapResultData returns Unit, which narrows the result to
     * ResultKt<Unit>. The server body is discarded and only success or failure reaches the caller.
     */
    suspend fun followUserSus(userId: Long): ResultKt<Unit> =
        rentetorApi.followUserSus(userId).mapResultData { }

    /**
     * LiveData counterpart of unfollowUserSus; the Empty body is kept.
     */
    fun unfollowUser(userId: Long): LiveData<RentetorApiResponse<Empty>> =
        rentetorApi.unfollowUser(userId)

    /**
     * Drops the body the same way as followUserSus.
     */
    suspend fun unfollowUserSus(userId: Long): ResultKt<Unit> =
        rentetorApi.unfollowUserSus(userId).mapResultData { }

    /**
     * Takes no paging arguments and always asks for page 1 with a page size of 10000, so callers
     * only ever see that one page.
     */
    fun getFollowedUsers(): LiveData<RentetorApiResponse<List<UserResult>>> =
        rentetorApi.getFollowedUsers(1, 10000)

    /**
     * Same fixed page 1 and size 10000 as getFollowedUsers.
     */
    fun getFollowerUsers(): LiveData<RentetorApiResponse<List<UserResult>>> =
        rentetorApi.getFollowerUsers(1, 10000)

    /**
     * The one query string fills both query arguments of the API call. pageSize defaults to 20,
     * but an explicit null is passed on as null rather than replaced.
     */
    fun getPagedUserFollowersSync(
        userId: Long,
        query: String?,
        page: Int,
        pageSize: Int? = 20
    ): RentetorApiResponse<List<UserResult>> =
        rentetorApi.getPagedUserFollowersSync(userId, query, query, page, pageSize)

    /**
     * The first argument is a flag derived from timelineEventId: null gives 0, while any id such
     * as "abc" gives 1 with "abc" sent alongside. searchQuery is passed twice, into both query
     * slots.
     */
    fun getMentionSuggestions(
        searchQuery: String,
        timelineEventId: String?
    ): LiveData<RentetorApiResponse<List<MentionSuggestionUserResult>>> =
        rentetorApi.getMentionSuggestions(
            if(timelineEventId == null) 0 else 1,
            timelineEventId,
            searchQuery,
            searchQuery
        )

    /**
     * Same flag and duplicated query as getMentionSuggestions, except that the query may be null
     * here and the result comes back as ResultKt.
     */
    suspend fun getMentionSuggestionsSus(
        searchQuery: String?,
        timelineEventId: String?
    ): ResultKt<List<MentionSuggestionUserResult>> =
        rentetorApi.getMentionSuggestionsSus(
            if(timelineEventId == null) 0 else 1,
            timelineEventId,
            searchQuery,
            searchQuery
        )

    // Block user functions

    fun blockUser(userId: Long): LiveData<RentetorApiResponse<Empty>> =
        rentetorApi.blockUser(userId)

    /**
     * The empty mapResultData lambda discards the body, leaving ResultKt<Unit>.
     */
    suspend fun blockUserSus(userId: Long): ResultKt<Unit> =
        rentetorApi.blockUserSus(userId).mapResultData { }

    /**
     * Unlike blockUser, unblocking returns a typed UnblockUserResult, which is passed through as
     * is.
     */
    fun unblockUser(userId: Long): LiveData<RentetorApiResponse<UnblockUserResult>> =
        rentetorApi.unblockUser(userId)

    /**
     * Keeps the UnblockUserResult payload; no mapResultData is applied.
     */
    suspend fun unblockUserSus(userId: Long): ResultKt<UnblockUserResult> =
        rentetorApi.unblockUserSus(userId)

    /**
     * Takes no paging or filter arguments.
     */
    fun getBlockedUsers(): LiveData<RentetorApiResponse<List<UserResult>>> =
        rentetorApi.getBlockedUsers()

    /**
     * Suspend form of getBlockedUsers with the same empty argument list.
     */
    suspend fun getBlockedUsersSus(): ResultKt<List<UserResult>> =
        rentetorApi.getBlockedUsersSus()

    // Report and analytic functions

    fun sendBackendDeepLink(
        deepLink: String,
        type: String?
    ): LiveData<RentetorApiResponse<Empty>> =
        rentetorApi.sendBackendDeepLink(deepLink, type)

    /**
     * The report enums are handed to the API as the enum objects themselves, with no toApiValue
     * step. The subtype and detail text default to null, so a plain report needs only the first
     * three arguments.
     */
    fun reportEvent(
        eventUuid: String,
        eventType: ReportEventTypeRequest,
        reportType: ReportTypeRequest,
        reportSubType: ReportInappropriateTypeRequest? = null,
        reporterDetailText: String? = null,
    ): LiveData<RentetorApiResponse<Empty>> =
        rentetorApi.reportEvent(
            eventUuid,
            eventType,
            reportType,
            reportSubType,
            reporterDetailText
        )

    // Place functions

    fun nearbyPlacesPagedSync(
       page: Int,
       pageSize: Int,
       latLng: LatLng,
       radius: Double,
       primaryType: PlacePrimaryTypeResult,
       filters: MapFiltersRequest
    ): RentetorApiResponse<List<IncompletePlaceResult>> =
        rentetorApi.nearbyPlacesPagedSync(
            NearbyPlacesRequest.from(
                page,
                pageSize,
                latLng,
                radius,
                primaryType,
                filters
            )
        )

    /**
     * Sends the query as separate parameters instead of a NearbyPlacesRequest. Each enum is turned
     * into a fixed string by a when expression with no else branch, so adding an enum value or
     * sealed subtype stops this from compiling until a mapping is added.
     */
    fun nearbyPlacesPagedSyncOld(
        page: Int,
        pageSize: Int?,
        latLng: LatLng,
        radius: Double,
        primaryType: PlacePrimaryTypeResult,
        filters: MapFiltersRequest
    ): RentetorApiResponse<List<IncompletePlaceResult>> =
        rentetorApi.nearbyPlacesPagedSyncOld(
            latLng.latitude,
            latLng.longitude,
            radius,
            when(primaryType) {
                // Primary types map to place-category words here, for example DRINK becomes "bar".
                // These strings differ from the ones the favorites methods below send for the same
                // enum.
                PlacePrimaryTypeResult.EAT -> "restaurant"
                PlacePrimaryTypeResult.SLEEP -> "lodging"
                PlacePrimaryTypeResult.DRINK -> "bar"
            },
            when(filters.orderBy) {
                // Sort orders map one-to-one: RELEVANCE becomes "rank", MOST_FAVORITED becomes
                // "favorites" and TRENDING becomes "trending".
                MapFiltersRequest.OrderBy.RELEVANCE -> "rank"
                MapFiltersRequest.OrderBy.MOST_FAVORITED -> "favorites"
                MapFiltersRequest.OrderBy.TRENDING -> "trending"
            },
            when(filters.searchPlacesFrom) {
                // Everything sends an empty string rather than null. MyConnections is matched with
                // "is" because it carries selectedUserId; the other cases are compared as single
                // values.
                MapFiltersRequest.SearchPlacesFrom.Everything -> ""
                MapFiltersRequest.SearchPlacesFrom.Rentetor -> "community"
                is MapFiltersRequest.SearchPlacesFrom.MyConnections -> "friends"
                // MyFavorites and MyTryouts also map to fixed strings, and like every case except
                // MyConnections they leave the user-id argument null.
                MapFiltersRequest.SearchPlacesFrom.MyFavorites -> "me"
                MapFiltersRequest.SearchPlacesFrom.MyTryouts -> "tryout"
            },
            (filters.searchPlacesFrom as? MapFiltersRequest.SearchPlacesFrom.MyConnections)?.selectedUserId,
            page,
            pageSize
        )

    /**
     * Single LiveData lookup of the full place record by its numeric id.
     */
    fun placeDetailsSolo(id: Long): LiveData<RentetorApiResponse<CompletePlaceResult>> =
        rentetorApi.placeDetailsSolo(id)

    /**
     * Suspend counterpart of placeDetailsSolo.
     */
    suspend fun placeDetailsSus(id: Long): ResultKt<CompletePlaceResult> =
        rentetorApi.placeDetailsSus(id)

    /**
     * The id list is wrapped in a one-entry map under "place_ids". A null list is still sent, as a
     * null value under that key.
     */
    suspend fun incompletePlacesByIds(ids: List<Long>?): ResultKt<List<IncompletePlaceResult>> =
        rentetorApi.incompletePlacesByIds(mapOf("place_ids" to ids))

    /**
     * Builds exactly the same "place_ids" map as incompletePlacesByIds and differs only in which
     * API method it calls.
     */
    suspend fun incompletePlacesByIdsSus(ids: List<Long>?): ResultKt<List<IncompletePlaceResult>> =
        rentetorApi.incompletePlacesByIdsSus(mapOf("place_ids" to ids))

    /**
     * Defaults to page 1 with 20 entries per page.
     */
    fun placeFavoritedCommunity(
        id: Long,
        page: Int = 1,
        pageSize: Int = 20
    ): LiveData<RentetorApiResponse<List<UserResult>>> =
        rentetorApi.placeFavoritedCommunity(id, page, pageSize)

    /**
     * Same defaults as placeFavoritedCommunity, returning the response directly.
     */
    fun placeFavoritedCommunitySync(
        id: Long,
        page: Int = 1,
        pageSize: Int = 20
    ): RentetorApiResponse<List<UserResult>> =
        rentetorApi.placeFavoritedCommunitySync(id, page, pageSize)

    /**
     * Coordinates, radius and query are forwarded untouched; no LatLng is built or unpacked here.
     */
    fun placesAutoComplete(
        lat: Double,
        lng: Double,
        radius: Double,
        searchQuery: String
    ): LiveData<RentetorApiResponse<List<RentetorAutocompletePredictionResponse>>> =
        rentetorApi.placesAutoComplete(lat, lng, radius, searchQuery)

    /**
     * Looks a place up by the Google place id string, not the numeric Rentetor id.
     */
    fun getIncompletePlaceByGooglePlaceId(
        googlePlaceId: String
    ): LiveData<RentetorApiResponse<PlaceSearchResultNetwork>> =
        rentetorApi.getIncompletePlaceByGooglePlaceId(googlePlaceId)

    /**
     * Favorites of the signed-in account; no user id is sent.
     */
    fun getFavorites(): LiveData<RentetorApiResponse<List<FavoritePlaceResult>>> =
        rentetorApi.getFavorites()

    /**
     * Unpaged favorites of the given user.
     */
    fun getUserFavorites(userId: Long): LiveData<RentetorApiResponse<List<UserFavoritePlaceResult>>> =
        rentetorApi.getUserFavorites(userId)

    /**
     * Primary type maps to the lowercase words "sleep", "eat" and "drink", and a null type sends
     * null. A null latLng sends both coordinates as null. The two literal nulls fill fixed
     * argument positions and must stay where they are if the API signature changes.
     */
    fun getPagedUserFavorites(
        userId: Long,
        searchQuery: String?,
        placePrimaryType: PlacePrimaryTypeResult?,
        latLng: LatLng?,
        page: Int,
        pageSize: Int? = null
    ): LiveData<RentetorApiResponse<List<UserFavoritePlaceResult>>> =
        rentetorApi.getPagedUserFavorites(
            userId,
            searchQuery,
            placePrimaryType?.let {
                // This mapping is repeated in the three methods below; a new enum value needs a
                // branch in all four.
                when(it) {
                    PlacePrimaryTypeResult.SLEEP -> "sleep"
                    PlacePrimaryTypeResult.EAT -> "eat"
                    PlacePrimaryTypeResult.DRINK -> "drink"
                }
            },
            null,
            latLng?.latitude,
            latLng?.longitude,
            null,
            page,
            pageSize
        )

    /**
     * Direct-return copy of getPagedUserFavorites. Its argument order and the two literal nulls
     * must match that method.
     */
    fun getPagedUserFavoritesSync(
        userId: Long,
        searchQuery: String?,
        placePrimaryType: PlacePrimaryTypeResult?,
        latLng: LatLng?,
        page: Int,
        pageSize: Int? = null
    ): RentetorApiResponse<List<UserFavoritePlaceResult>> =
        rentetorApi.getPagedUserFavoritesSync(
            userId,
            searchQuery,
            placePrimaryType?.let {
                // Same three-word mapping as getPagedUserFavorites.
                when(it) {
                    PlacePrimaryTypeResult.SLEEP -> "sleep"
                    PlacePrimaryTypeResult.EAT -> "eat"
                    PlacePrimaryTypeResult.DRINK -> "drink"
                }
            },
            null,
            latLng?.latitude,
            latLng?.longitude,
            null,
            page,
            pageSize
        )

    /**
     * Same argument shaping as getPagedUserFavorites, but it returns partner favorite records.
     */
    fun getPagedPartnerFavorites(
        userId: Long,
        searchQuery: String?,
        placePrimaryType: PlacePrimaryTypeResult?,
        latLng: LatLng?,
        page: Int,
        pageSize: Int? = null
    ): LiveData<RentetorApiResponse<List<PartnerFavoritePlaceResult>>> =
        rentetorApi.getPagedPartnerFavorites(
            userId,
            searchQuery,
            placePrimaryType?.let {
                // Same three-word mapping as the user favorites methods.
                when(it) {
                    PlacePrimaryTypeResult.SLEEP -> "sleep"
                    PlacePrimaryTypeResult.EAT -> "eat"
                    PlacePrimaryTypeResult.DRINK -> "drink"
                }
            },
            null,
            latLng?.latitude,
            latLng?.longitude,
            null,
            page,
            pageSize
        )

    /**
     * Direct-return copy of getPagedPartnerFavorites with identical argument shaping.
     */
    fun getPagedPartnerFavoritesSync(
        userId: Long,
        searchQuery: String?,
        placePrimaryType: PlacePrimaryTypeResult?,
        latLng: LatLng?,
        page: Int,
        pageSize: Int? = null
    ): RentetorApiResponse<List<PartnerFavoritePlaceResult>> =
        rentetorApi.getPagedPartnerFavoritesSync(
            userId,
            searchQuery,
            placePrimaryType?.let {
                // Last copy of the three-word mapping; keep it in step with the other three.
                when(it) {
                    PlacePrimaryTypeResult.SLEEP -> "sleep"
                    PlacePrimaryTypeResult.EAT -> "eat"
                    PlacePrimaryTypeResult.DRINK -> "drink"
                }
            },
            null,
            latLng?.latitude,
            latLng?.longitude,
            null,
            page,
            pageSize
        )

    // Notification events functions

    fun getPagedNotificationEvents(
        page: Int,
        pageSize: Int? = 50
    ): LiveData<RentetorApiResponse<List<NotificationEventResult>>> =
        rentetorApi.getPagedNotificationEvents(page, pageSize).mapLives { response ->
            when(response) {
                is RentetorApiSuccessResponse ->
                    RentetorApiSuccessResponse(response.data.list.filterNotNull(), response.meta)
                is RentetorApiErrorResponse -> RentetorApiErrorResponse(response.apiError)
                is RentetorErrorResponse -> RentetorErrorResponse(response.apiError)
            }
        }

    /**
     * The API returns a wrapper object, and this method returns its list with null entries removed
     * while keeping meta. The error branches are rebuilt with the same apiError because the
     * response's type parameter changes from the wrapper to a list and the original objects cannot
     * be reused. For example, a list of [a, null, b] becomes [a, b].
     */
    fun getPagedNotificationEventsSync(
        page: Int,
        pageSize: Int? = 50
    ): RentetorApiResponse<List<NotificationEventResult>> =
        when(val response = rentetorApi.getPagedNotificationEventsSync(page, pageSize)) {
            is RentetorApiSuccessResponse<GetPagedNotificationEventsResponse> ->
                RentetorApiSuccessResponse(response.data.list.filterNotNull(), response.meta)
            is RentetorApiErrorResponse -> RentetorApiErrorResponse(response.apiError)
            is RentetorErrorResponse -> RentetorErrorResponse(response.apiError)
        }

    /**
     * Asks for page 1 with one entry so the response stays as small as possible, then returns only
     * the wrapper's unread count. The item itself is ignored, and errors are rebuilt for the Int
     * type the same way as in the paged methods.
     */
    fun getTotalUnreadNotificationEvents(): LiveData<RentetorApiResponse<Int>> =
        rentetorApi.getPagedNotificationEvents(page = 1, pageSize = 1)
            .mapLives { response ->
                when(response) {
                    is RentetorApiSuccessResponse ->
                        RentetorApiSuccessResponse(response.data.unread, response.meta)
                    is RentetorApiErrorResponse -> RentetorApiErrorResponse(response.apiError)
                    is RentetorErrorResponse -> RentetorErrorResponse(response.apiError)
                }
            }

    /**
     * Marks one notification by id and returns only the Empty body.
     */
    fun markNotificationAsRead(notificationId: Long): LiveData<RentetorApiResponse<Empty>> =
        rentetorApi.markNotificationAsRead(notificationId)

    /**
     * Takes no arguments and marks every notification at once.
     */
    fun markAllNotificationAsRead(): LiveData<RentetorApiResponse<Empty>> =
        rentetorApi.markAllNotificationAsRead()

    // Timeline functions

    fun getEventById(eventId: String): LiveData<RentetorApiResponse<TimelineEventResult>> =
        rentetorApi.getEventById(eventId)

    /**
     * Fetches one comment by its string id.
     */
    fun getTimelineCommentById(commentId: String): LiveData<RentetorApiResponse<TimelinePostCommentResult>> =
        rentetorApi.getTimelineCommentById(commentId)

    /**
     * Fetches one reply by its string id.
     */
    fun getTimelineCommentReplyById(replyId: String): LiveData<RentetorApiResponse<TimelineCommentReplyResult>> =
        rentetorApi.getTimelineCommentReplyById(replyId)

    /**
     * Fetches an event and one of its comments together in a single combined response.
     */
    fun getEventAndCommentByIds(eventId: String, commentId: String): LiveData<RentetorApiResponse<GetEventAndCommentResponse>> =
        rentetorApi.getEventAndCommentByIds(eventId, commentId)

    // User favorite functions

    fun getPartnerFavorites(userId: Long): LiveData<RentetorApiResponse<List<PartnerFavoritePlaceResult>>> =
        rentetorApi.getPartnerFavorites(userId)

    /**
     * Takes a place id and returns the created favorite record.
     */
    fun addFavorite(id: Long): LiveData<RentetorApiResponse<FavoritePlaceResult>> =
        rentetorApi.addFavorite(id)

    /**
     * Suspend form of addFavorite.
     */
    suspend fun addFavoriteSus(id: Long): ResultKt<FavoritePlaceResult> =
        rentetorApi.addFavoriteSus(id)

    /**
     * Takes the favorite record's id, whereas removeFavoriteByPlaceIdSus takes a place id; the two
     * ids must not be swapped.
     */
    fun removeFavorite(favoriteId: Long): LiveData<RentetorApiResponse<RemoveFavoriteResponse>> =
        rentetorApi.removeFavorite(favoriteId)

    /**
     * Removes by place id, so the caller needs no favorite id.
     */
    suspend fun removeFavoriteByPlaceIdSus(id: Long): ResultKt<RemoveFavoriteResponse> =
        rentetorApi.removeFavoriteByPlaceIdSus(id)

    // Reminder functions

    fun getReminders(): LiveData<RentetorApiResponse<List<ReminderPlaceResult>>> =
        rentetorApi.getReminders()

    /**
     * Takes a place id and returns the new reminder.
     */
    fun addReminder(id: Long): LiveData<RentetorApiResponse<ReminderPlaceResult>> =
        rentetorApi.addReminder(id)

    /**
     * Suspend form of addReminder.
     */
    suspend fun addReminderSus(id: Long): ResultKt<ReminderPlaceResult> =
        rentetorApi.addReminderSus(id)

    /**
     * Takes the reminder's own id, not the place id.
     */
    fun removeReminder(reminderId: Long): LiveData<RentetorApiResponse<Empty>> =
        rentetorApi.removeReminder(reminderId)

    /**
     * Removes by place id, which is the counterpart of removeReminderSus below.
     */
    suspend fun removeReminderByPlaceIdSus(id: Long): ResultKt<Empty> =
        rentetorApi.removeReminderByPlaceIdSus(id)

    /**
     * Removes by reminder id and keeps the Empty body inside the ResultKt.
     */
    suspend fun removeReminderSus(reminderId: Long): ResultKt<Empty> =
        rentetorApi.removeReminderSus(reminderId)

    /**
     * Notes are keyed by reminder id. The suspend variants below also accept a null note.
     */
    fun addTryoutNote(reminderId: Long, note: String): LiveData<RentetorApiResponse<Empty>> =
        rentetorApi.addTryoutNote(reminderId, note)

    /**
     * A null note is forwarded as null.
     */
    suspend fun addTryoutNoteSus(reminderId: Long, note: String?): ResultKt<Empty> =
        rentetorApi.addTryoutNoteSus(reminderId, note)

    /**
     * LiveData form that requires a non-null note.
     */
    fun editTryoutNote(reminderId: Long, note: String): LiveData<RentetorApiResponse<Empty>> =
        rentetorApi.editTryoutNote(reminderId, note)

    /**
     * Suspend edit that allows a null note.
     */
    suspend fun editTryoutNoteSus(reminderId: Long, note: String?): ResultKt<Empty> =
        rentetorApi.editTryoutNoteSus(reminderId, note)

    /**
     * Deletes the tryout note of the given reminder.
     */
    fun deleteTryoutNote(reminderId: Long): LiveData<RentetorApiResponse<Empty>> =
        rentetorApi.deleteTryoutNote(reminderId)

    /**
     * Suspend form of deleteTryoutNote.
     */
    suspend fun deleteTryoutNoteSus(reminderId: Long): ResultKt<Empty> =
        rentetorApi.deleteTryoutNoteSus(reminderId)

    // User functions

    fun uploadContacts(
        request: MatchContactsWithUsersRequest
    ): LiveData<RentetorApiResponse<Empty>> =
        rentetorApi.uploadContacts(request)

    /**
     * Direct-return form of uploadContacts, using the same request object.
     */
    fun uploadContactsSync(
        request: MatchContactsWithUsersRequest
    ): RentetorApiResponse<Empty> = rentetorApi.uploadContactsSync(request)

    /**
     * The avatar is optional: a null file sends a null part, while a file becomes a part named
     * "photo". registerAsPublic is passed through as a Boolean.
     */
    suspend fun registerProfile(
        username: String?,
        identifier: String?,
        avatar: File?,
        registerAsPublic: Boolean
    ): ResultKt<UserProfileResult> =
        rentetorApi.registerProfile(
            username,
            identifier,
            avatar?.let {
                // Reads avatar, which is the same non-null File as the let parameter.
                val inputStreamRequestBody = avatar.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                MultipartBody.Part.createFormData("photo", it.name, inputStreamRequestBody)
            },
            registerAsPublic
        )

    /**
     * Country is sent as its iso2 code and partner type through toApiValue; null for either sends
     * null.
     */
    suspend fun setUserProfileSus(
        username: String?,
        identifier: String?,
        country: CountryResult?,
        bio: String?,
        birthdate: Long?,
        partnerType: PartnerTypeResult?
    ): ResultKt<EditUserProfileResponse> =
        rentetorApi.setUserProfileSus(
            username,
            identifier,
            country?.iso2,
            bio,
            birthdate,
            partnerType?.toApiValue()
        )

    /**
     * Older LiveData form with non-null username and identifier; it converts country and partner
     * type the same way as setUserProfileSus.
     */
    @Suppress("DeprecatedCallableAddReplaceWith")
    @Deprecated("")
    fun setUserProfile(
        username: String,
        identifier: String,
        country: CountryResult?,
        bio: String?,
        birthdate: Long?,
        partnerType: PartnerTypeResult?
    ): LiveData<RentetorApiResponse<EditUserProfileResponse>> =
        rentetorApi.setUserProfile(
            username,
            identifier,
            country?.iso2,
            bio,
            birthdate,
            partnerType?.toApiValue()
        )

    /**
     * Sends the avatar as a Base64 string, while setUserProfileAvatarSus uploads a file part.
     */
    @Suppress("DeprecatedCallableAddReplaceWith")
    @Deprecated("")
    fun setUserProfileAvatar(
        avatarBase64: String
    ): LiveData<RentetorApiResponse<UploadUserProfileAvatarResponse>> =
        rentetorApi.setUserProfileAvatar(avatarBase64)

    /**
     * run makes the File the receiver, so name is the file's own name; the part is called
     * "avatar".
     */
    suspend fun setUserProfileAvatarSus(file: File): ResultKt<UploadUserProfileAvatarResponse> =
        rentetorApi.setUserProfileAvatarSus(
            file.run {
                // Unqualified asRequestBody applies to the File receiver of run.
                val inputStreamRequestBody = asRequestBody("multipart/form-data".toMediaTypeOrNull())
                MultipartBody.Part.createFormData("avatar", name, inputStreamRequestBody)
            }
        )

    /**
     * Uploads the file as a "background" part; it is the LiveData counterpart of
     * setUserProfileBackgroundSus.
     */
    @Suppress("DeprecatedCallableAddReplaceWith")
    @Deprecated("")
    fun setUserProfileBackground(
        file: File
    ): LiveData<RentetorApiResponse<UploadUserProfileBackgroundResponse>> =
        rentetorApi.setUserProfileBackground(
            file.run {
                // Built exactly as in setUserProfileBackgroundSus.
                val inputStreamRequestBody = asRequestBody("multipart/form-data".toMediaTypeOrNull())
                MultipartBody.Part.createFormData("background", name, inputStreamRequestBody)
            }
        )

    /**
     * Same "background" part as setUserProfileBackground, returned through ResultKt.
     */
    suspend fun setUserProfileBackgroundSus(file: File): ResultKt<UploadUserProfileBackgroundResponse>  =
        rentetorApi.setUserProfileBackgroundSus(
            file.run {
                val inputStreamRequestBody = asRequestBody("multipart/form-data".toMediaTypeOrNull())
                MultipartBody.Part.createFormData("background", name, inputStreamRequestBody)
            }
        )

    /**
     * Profile of the signed-in account.
     */
    fun getUserProfile(): LiveData<RentetorApiResponse<UserProfileResult>> =
        rentetorApi.getUserProfile()

    /**
     * Suspend form of getUserProfile.
     */
    suspend fun getUserProfileSus(): ResultKt<UserProfileResult> =
        rentetorApi.getUserProfileSus()

    /**
     * Takes no paging arguments.
     */
    fun getFriendsSuggestions(): LiveData<RentetorApiResponse<List<UserResult>>> =
        rentetorApi.getFriendsSuggestions()

    /**
     * Suspend form of getFriendsSuggestions.
     */
    suspend fun getFriendsSuggestionsSus(): ResultKt<List<UserResult>> =
        rentetorApi.getFriendsSuggestionsSus()

    /**
     * Keeps the Empty body in LiveData.
     */
    fun rejectSuggestion(userId: Long): LiveData<RentetorApiResponse<Empty>> =
        rentetorApi.rejectSuggestion(userId)

    /**
     * Discards the body through an empty mapResultData lambda.
     */
    suspend fun rejectSuggestionSus(userId: Long): ResultKt<Unit> =
        rentetorApi.rejectSuggestionSus(userId).mapResultData { }

    /**
     * Accepts a null identifier, unlike verifyIdentifier.
     */
    suspend fun verifyIdentifierSus(identifier: String?): ResultKt<Empty> =
        rentetorApi.verifyIdentifierSus(identifier)

    /**
     * LiveData form that requires a non-null identifier.
     */
    fun verifyIdentifier(identifier: String): LiveData<RentetorApiResponse<Empty>> =
        rentetorApi.verifyIdentifier(identifier)

    /**
     * Sends only the place id and returns the Empty body.
     */
    suspend fun callRecommendationCounter(placeId: Long): ResultKt<Empty> =
        rentetorApi.callRecommendationCounter(placeId)

    // Friend functions

    fun getFriends(): LiveData<RentetorApiResponse<List<FriendResult>>> =
        rentetorApi.getFriends()

    /**
     * Suspend form of getFriends.
     */
    suspend fun getFriendsSus(): ResultKt<List<FriendResult>> =
        rentetorApi.getFriendsSus()

    /**
     * Looks up the friend record for one user id.
     */
    fun getFriendByUserId(userId: Long): LiveData<RentetorApiResponse<FriendResult>> =
        rentetorApi.getFriendByUserId(userId)

    /**
     * Takes no paging arguments.
     */
    fun getOutgoingFriendRequests(): LiveData<RentetorApiResponse<List<OutgoingFriendRequestResult>>> =
        rentetorApi.getOutgoingFriendRequests()

    /**
     * Takes no paging arguments.
     */
    fun getIncomingFriendRequests(): LiveData<RentetorApiResponse<List<IncomingFriendRequestResult>>> =
        rentetorApi.getIncomingFriendRequests()

    /**
     * Suspend form of getIncomingFriendRequests.
     */
    suspend fun getIncomingFriendRequestsSus(): ResultKt<List<IncomingFriendRequestResult>> =
        rentetorApi.getIncomingFriendRequestsSus()

    /**
     * Returns the created outgoing request.
     */
    fun requestFriend(userId: Long): LiveData<RentetorApiResponse<OutgoingFriendRequestResult>> =
        rentetorApi.requestFriend(userId)

    /**
     * Suspend form of requestFriend.
     */
    suspend fun requestFriendSus(userId: Long): ResultKt<OutgoingFriendRequestResult> =
        rentetorApi.requestFriendSus(userId)

    /**
     * Forwards to the API's friendRequestByDeepLink and returns an incoming-request record.
     */
    fun friendRequestrByDeepLink(deepLink: String): LiveData<RentetorApiResponse<IncomingFriendRequestResult>> =
        rentetorApi.friendRequestByDeepLink(deepLink)

    /**
     * Direct-return form of requestFriend.
     */
    fun requestFriendSync(userId: Long): RentetorApiResponse<OutgoingFriendRequestResult> =
        rentetorApi.requestFriendSync(userId)

    /**
     * Returns a partner-specific outgoing request type.
     */
    fun addPartner(userId: Long): LiveData<RentetorApiResponse<PartnerOutgoingFriendRequestResult>> =
        rentetorApi.addPartner(userId)

    /**
     * Direct-return form of addPartner.
     */
    fun addPartnerSync(userId: Long): RentetorApiResponse<PartnerOutgoingFriendRequestResult> =
        rentetorApi.addPartnerSync(userId)

    /**
     * Full list of mutual friends with one user.
     */
    fun getMutualFriendsList(userId: Long): LiveData<RentetorApiResponse<List<FriendResult>>> =
        rentetorApi.getMutualFriendsList(userId)

    /**
     * Summary form that returns names and a counter instead of the full list.
     */
    fun getMutualFriendsNameAndCounter(userId: Long): LiveData<RentetorApiResponse<MutualFriendsNameAndCounterResponse>> =
        rentetorApi.getMutualFriendsNameAndCounter(userId)

    /**
     * Like getPagedUserFollowersSync, the query fills both query arguments, and pageSize defaults
     * to 20.
     */
    fun getPagedFriendsOfFriend(
        userId: Long,
        query: String?,
        page: Int,
        pageSize: Int? = 20
    ): RentetorApiResponse<List<FriendResult>> =
        rentetorApi.getPagedFriendsOfFriend(userId, query, query, page, pageSize)

    /**
     * Keeps the Empty body.
     */
    fun removeFriend(userId: Long): LiveData<RentetorApiResponse<Empty>> =
        rentetorApi.removeFriend(userId)

    /**
     * Drops the body, leaving ResultKt<Unit>.
     */
    suspend fun removeFriendSus(userId: Long): ResultKt<Unit> =
        rentetorApi.removeFriendSus(userId).mapResultData { }

    /**
     * Accepting returns the new friend record.
     */
    fun acceptRequest(userId: Long): LiveData<RentetorApiResponse<FriendResult>> =
        rentetorApi.acceptRequest(userId)

    /**
     * Keeps the FriendResult payload.
     */
    suspend fun acceptRequestSus(userId: Long): ResultKt<FriendResult> =
        rentetorApi.acceptRequestSus(userId)

    /**
     * Direct-return form of acceptRequest.
     */
    fun acceptRequestSync(userId: Long): RentetorApiResponse<FriendResult> =
        rentetorApi.acceptRequestSync(userId)

    /**
     * Keyed by the requesting user's id.
     */
    fun rejectFriendRequest(userId: Long): LiveData<RentetorApiResponse<Empty>> =
        rentetorApi.rejectFriendRequest(userId)

    /**
     * Drops the body, leaving ResultKt<Unit>.
     */
    suspend fun rejectFriendRequestSus(userId: Long): ResultKt<Unit> =
        rentetorApi.rejectFriendRequestSus(userId).mapResultData { }

    /**
     * Cancels the caller's own outgoing request to userId.
     */
    fun cancelFriendRequest(userId: Long): LiveData<RentetorApiResponse<Empty>> =
        rentetorApi.cancelFriendRequest(userId)

    /**
     * Drops the body, leaving ResultKt<Unit>.
     */
    suspend fun cancelFriendRequestSus(userId: Long): ResultKt<Unit> =
        rentetorApi.cancelFriendRequestSus(userId).mapResultData { }

    // Timeline functions

    fun translateEventComment(
        timelineCommentId: String
    ): LiveData<RentetorApiResponse<TimelineEventTranslationCommentResult>> =
        rentetorApi.translateEventComment(timelineCommentId)

    /**
     * Returns the LikeActionResponse from the API.
     */
    fun likeEvent(eventId: String): LiveData<RentetorApiResponse<LikeActionResponse>> =
        rentetorApi.likeEvent(eventId)

    /**
     * Accepts a null event id and forwards it unchanged.
     */
    suspend fun likeEventSus(eventId: String?): ResultKt<LikeActionResponse> =
        rentetorApi.likeEventSus(eventId)

    /**
     * Mirror of likeEvent.
     */
    fun unlikeEvent(eventId: String): LiveData<RentetorApiResponse<LikeActionResponse>> =
        rentetorApi.unlikeEvent(eventId)

    /**
     * Accepts a null event id and forwards it unchanged.
     */
    suspend fun unlikeEventSus(eventId: String?): ResultKt<LikeActionResponse> =
        rentetorApi.unlikeEventSus(eventId)

    /**
     * Each image becomes a part named by its list position, so [a.jpg, b.jpg] gives
     * "image[0][file]" and "image[1][file]". An empty list sends no image parts.
     */
    fun createExperience(
        placeId: Long,
        comment: String,
        images: List<File>,
        imageDescription: String?
    ): LiveData<RentetorApiResponse<TimelineEventResult>> =
        rentetorApi.createExperiencePost(
            placeId,
            comment,
            images.mapIndexed { i, file ->
                MultipartBody.Part.createFormData(
                    "image[${i}][file]",
                    file.name,
                    file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                )
            },
            imageDescription
        )

    /**
     * Same indexed parts as createExperience, but the comment may be null.
     */
    suspend fun createExperienceSus(
        placeId: Long,
        comment: String?,
        images: List<File>,
        imageDescription: String?
    ): ResultKt<TimelineEventResult> =
        rentetorApi.createExperiencePostSus(
            placeId,
            comment,
            images.mapIndexed { i, file ->
                MultipartBody.Part.createFormData(
                    "image[${i}][file]",
                    file.name,
                    file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                )
            },
            imageDescription
        )

    fun editExperience(
        eventId: String,
        placeId: Long,
        comment: String,
        images: List<Uri>
    ): LiveData<RentetorApiResponse<TimelineEventResult>> =
        rentetorApi.editExperiencePost(
            eventId,
            placeId,
            comment,
            images.mapIndexed { i, uri ->
                if (uri.scheme == ContentResolver.SCHEME_FILE) {
                    // toFile accepts only file-scheme URIs, which is why the scheme check comes
                    // first.
                    uri.toFile().let { file ->
                        MultipartBody.Part.createFormData(
                            "image[${i}][file]",
                            file.name,
                            file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                        )
                    }
                } else {  // url
                    // A two-argument form field: the value is the URI's string, with no filename
                    // or body.
                    MultipartBody.Part.createFormData(
                        "image[${i}][url]",
                        uri.toString()
                    )
                }
            }
        )

    /**
     * Same per-URI split and indexing as editExperience, with a nullable event id and comment.
     */
    suspend fun editExperienceSus(
        eventId: String?,
        placeId: Long,
        comment: String?,
        images: List<Uri>
    ): ResultKt<TimelineEventResult> =
        rentetorApi.editExperiencePostSus(
            eventId,
            placeId,
            comment,
            images.mapIndexed { i, uri ->
                if (uri.scheme == ContentResolver.SCHEME_FILE) {
                    // Guarded by the same scheme check before toFile.
                    uri.toFile().let { file ->
                        MultipartBody.Part.createFormData(
                            "image[${i}][file]",
                            file.name,
                            file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                        )
                    }
                } else {  // url
                    // Non-file URIs are passed on as their string form.
                    MultipartBody.Part.createFormData(
                        "image[${i}][url]",
                        uri.toString()
                    )
                }
            }
        )

    /**
     * Omitting pageSize sends 50, but an explicit null becomes 100 through the elvis operator, so
     * the two cases give different page sizes.
     */
    fun getUsersThatLikedEventSync(
        eventId: String,
        page: Int,
        pageSize: Int? = 50
    ): RentetorApiResponse<List<TotalLikesResult>> =
        rentetorApi.getUsersThatLikedEventSync(eventId, page, pageSize ?: 100)

    /**
     * pageSize defaults to 50 and is forwarded, null included.
     */
    fun getGlobalTimelineEvents(
        page: Int,
        pageSize: Int? = 50
    ): LiveData<RentetorApiResponse<List<TimelineEventResult>>> =
        rentetorApi.getGlobalTimelineEvents(page, pageSize)

    /**
     * Direct-return copy of getGlobalTimelineEvents.
     */
    fun getGlobalTimelineEventsSync(
        page: Int,
        pageSize: Int? = 50
    ): RentetorApiResponse<List<TimelineEventResult>> =
        rentetorApi.getGlobalTimelineEventsSync(page, pageSize)

    /**
     * Takes no paging arguments.
     */
    fun getUserTimelineEvents(): LiveData<RentetorApiResponse<List<TimelineEventResult>>> =
        rentetorApi.getUserTimelineEvents()

    /**
     * Suspend form of getUserTimelineEvents.
     */
    suspend fun getUserTimelineEventsSus(): ResultKt<List<TimelineEventResult>> =
        rentetorApi.getUserTimelineEventsSus()

    /**
     * pageSize defaults to null here, and null is passed on.
     */
    fun getPagedFriendTimelineEventsSync(
        userId: Long,
        page: Int,
        pageSize: Int? = null
    ): RentetorApiResponse<List<TimelineEventResult>> =
        rentetorApi.getPagedFriendTimelineEventsSync(userId, page, pageSize)

    /**
     * Same shape as getPagedFriendTimelineEventsSync for partners.
     */
    fun getPagedPartnerTimelineEventsSync(
        userId: Long,
        page: Int,
        pageSize: Int? = null
    ): RentetorApiResponse<List<TimelineEventResult>> =
        rentetorApi.getPagedPartnerTimelineEventsSync(userId, page, pageSize)

    /**
     * pageSize defaults to null.
     */
    fun getPagedPostComments(
        eventId: String,
        page: Int,
        pageSize: Int? = null
    ): LiveData<RentetorApiResponse<List<TimelinePostCommentResult>>> =
        rentetorApi.getPagedPostComments(eventId, page, pageSize)

    /**
     * Direct-return copy of getPagedPostComments.
     */
    fun getPagedPostCommentsSync(
        eventId: String,
        page: Int,
        pageSize: Int? = null
    ): RentetorApiResponse<List<TimelinePostCommentResult>> =
        rentetorApi.getPagedPostCommentsSync(eventId, page, pageSize)

    /**
     * Keeps the Empty body.
     */
    fun deleteTimelineEvent(eventId: String): LiveData<RentetorApiResponse<Empty>> =
        rentetorApi.deleteTimelineEvent(eventId)

    /**
     * Drops the body, leaving ResultKt<Unit>.
     */
    suspend fun deleteTimelineEventSus(eventId: String?): ResultKt<Unit> =
        rentetorApi.deleteTimelineEventSus(eventId).mapResultData { }

    /**
     * The signed-in user's posts for one place.
     */
    fun getMyExperiencesByPlace(placeId: Long): LiveData<RentetorApiResponse<List<TimelineEventResult>>> =
        rentetorApi.getMyExperiencesByPlace(placeId)

    /**
     * Suspend form of getMyExperiencesByPlace.
     */
    suspend fun getMyExperiencesByPlaceSus(placeId: Long): ResultKt<List<TimelineEventResult>> =
        rentetorApi.getMyExperiencesByPlaceSus(placeId)

    /**
     * Posts by the given user for one place.
     */
    fun getExperiencesByUserAndPlace(
        userId: Long,
        placeId: Long
    ): LiveData<RentetorApiResponse<List<TimelineEventResult>>> =
        rentetorApi.getExperiencesByUserAndPlace(userId, placeId)

    /**
     * Suspend form of getExperiencesByUserAndPlace.
     */
    suspend fun getExperiencesByUserAndPlaceSus(
        userId: Long,
        placeId: Long
    ): ResultKt<List<TimelineEventResult>> =
        rentetorApi.getExperiencesByUserAndPlaceSus(userId, placeId)

    /**
     * Sends the place id together with the event id.
     */
    fun sendComment(
        eventId: String,
        placeId: Long,
        comment: String
    ): LiveData<RentetorApiResponse<TimelinePostCommentResult>> =
        rentetorApi.sendComment(eventId, placeId, comment)

    /**
     * Replies are keyed by comment id only.
     */
    fun sendCommentReply(
        commentId: String,
        reply: String
    ): LiveData<RentetorApiResponse<TimelineCommentReplyResult>> =
        rentetorApi.sendCommentReply(commentId, reply)

    /**
     * count comes before page in this signature, unlike most paged methods here.
     */
    fun getCommentRepliesPaged(
        commentId: String,
        count: Int,
        page: Int
    ): LiveData<RentetorApiResponse<List<TimelineCommentReplyResult>>> =
        rentetorApi.getCommentRepliesPaged(commentId, count, page)

    /**
     * Needs both the event id and the comment id.
     */
    fun deleteComment(eventId: String, commentId: String): LiveData<RentetorApiResponse<Empty>> =
        rentetorApi.deleteComment(eventId, commentId)

    // Other user functions

    fun getUser(userId: Long): LiveData<RentetorApiResponse<UserResult>> =
        rentetorApi.getUser(userId)

    /**
     * Suspend form of getUser.
     */
    suspend fun getUserSus(userId: Long): ResultKt<UserResult> =
        rentetorApi.getUserSus(userId)

    /**
     * Direct-return form of getUser.
     */
    fun getUserSync(userId: Long): RentetorApiResponse<UserResult> =
        rentetorApi.getUserSync(userId)

    /**
     * The query is passed once, unlike the paged search methods.
     */
    fun searchUsers(searchQuery: String): LiveData<RentetorApiResponse<List<UserResult>>> =
        rentetorApi.searchUsers(searchQuery)

    /**
     * Returns the match results for the request it sends.
     */
    fun matchContactsWithUsers(request: MatchContactsWithUsersRequest):
            LiveData<RentetorApiResponse<List<MatchContactsWithUsersResult>>> =
        rentetorApi.matchContactsWithUsers(request)

    /**
     * Reads matches for contacts sent earlier, for example through uploadContacts.
     */
    fun getMatchedUsersFromUploadedContacts(): LiveData<RentetorApiResponse<List<MatchContactsWithUsersResult>>> =
        rentetorApi.getMatchedUsersFromUploadedContacts()

    /**
     * Suspend form of getMatchedUsersFromUploadedContacts.
     */
    suspend fun getMatchedUsersFromUploadedContactsSus(): ResultKt<List<MatchContactsWithUsersResult>> =
        rentetorApi.getMatchedUsersFromUploadedContactsSus()

    /**
     * Takes the request object without converting it.
     */
    fun matchFacebookFriendsWithUsers(request: MatchFacebookFriendsWithUsersRequest):
            LiveData<RentetorApiResponse<List<UserResult>>> =
        rentetorApi.matchFacebookFriendsWithUsers(request)

    /**
     * Accepts a null request, which is forwarded as null.
     */
    suspend fun matchFacebookFriendsWithUsersSus(request: MatchFacebookFriendsWithUsersRequest?):
            ResultKt<List<UserResult>> =
        rentetorApi.matchFacebookFriendsWithUsersSus(request)

    /**
     * Direct-return form of getMatchedUsersFromUploadedContacts.
     */
    fun getMatchedUsersFromUploadedContactsSync(): RentetorApiResponse<List<MatchContactsWithUsersResult>> =
        rentetorApi.getMatchedUsersFromUploadedContactsSync()

    /**
     * Takes no paging arguments.
     */
    fun getAllPartners(): LiveData<RentetorApiResponse<List<UserResult>>> =
        rentetorApi.getAllPartners()

    /**
     * Suspend form of getAllPartners.
     */
    suspend fun getAllPartnersSus(): ResultKt<List<UserResult>> =
        rentetorApi.getAllPartnersSus()

    // Auth functions

    fun logoutSync(fcmToken: String): RentetorApiResponse<Empty> =
        rentetorApi.logoutSync(fcmToken)

    /**
     * Passes the provider token and returns the login credentials.
     */
    fun facebookLogin(token: String): LiveData<RentetorApiResponse<LoginCredentialsResponse>> =
        rentetorApi.facebookLogin(token)

    /**
     * Same shape as facebookLogin.
     */
    fun googleLogin(token: String): LiveData<RentetorApiResponse<LoginCredentialsResponse>> =
        rentetorApi.googleLogin(token)

    /**
     * Returns credentials from email and password.
     */
    fun emailLogin(
        email: String,
        password: String
    ): LiveData<RentetorApiResponse<LoginCredentialsResponse>> =
        rentetorApi.emailLogin(email, password)

    /**
     * Returns credentials from phone and password.
     */
    fun phoneLogin(
        phone: String,
        password: String
    ): LiveData<RentetorApiResponse<LoginCredentialsResponse>> =
        rentetorApi.phoneLogin(phone, password)

    /**
     * The response type is a list of Empty.
     */
    fun registerOneSignalId(oneSignalId: String): LiveData<RentetorApiResponse<List<Empty>>> =
        rentetorApi.registerOneSignalId(oneSignalId)

    /**
     * Returns credentials, whereas registerNewUser returns only Empty.
     */
    fun registerEmail(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        username: String
    ): LiveData<RentetorApiResponse<LoginCredentialsResponse>> =
        rentetorApi.registerEmail(
            firstName,
            lastName,
            email,
            password,
            username
        )

    /**
     * Same arguments as registerEmail, but no credentials come back.
     */
    fun registerNewUser(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        username: String
    ): LiveData<RentetorApiResponse<Empty>> =
        rentetorApi.registerNewUser(
            firstName,
            lastName,
            email,
            password,
            username
        )

    /**
     * Adds a Firebase token and phone number to the registration fields and returns credentials.
     */
    fun registerNewUserPhone(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        username: String,
        firebaseToken: String,
        phone: String
    ): LiveData<RentetorApiResponse<LoginCredentialsResponse>> =
        rentetorApi.registerNewUserPhone(
            firstName,
            lastName,
            email,
            password,
            username,
            firebaseToken,
            phone
        )

    /**
     * Only the Empty response shows the outcome; there is no payload.
     */
    fun verifyIfPhoneAlreadyExists(
        phone: String
    ): LiveData<RentetorApiResponse<Empty>> =
        rentetorApi.verifyIfPhoneAlreadyExists(phone)

    /**
     * Same shape as verifyIfPhoneAlreadyExists, for an email address.
     */
    fun verifyIfEmailAlreadyExists(
        email: String
    ): LiveData<RentetorApiResponse<Empty>> =
        rentetorApi.verifyIfEmailAlreadyExists(email)

    /**
     * Sends the email address and returns Empty.
     */
    fun sendEmailVerification(
        email: String
    ): LiveData<RentetorApiResponse<Empty>> =
        rentetorApi.sendEmailVerification(email)

    /**
     * LiveData form that requires a non-null email.
     */
    fun recoverPassword(
        email: String
    ): LiveData<RentetorApiResponse<Empty>> =
        rentetorApi.recoverPassword(email)

    /**
     * Accepts a null email.
     */
    suspend fun recoverPasswordSus(email: String?): ResultKt<Empty> =
        rentetorApi.recoverPasswordSus(email)

    /**
     * Resets by phone with a Firebase token and returns credentials.
     */
    fun recoverPasswordPhone(
        password: String,
        phone: String,
        firebaseToken: String
    ): LiveData<RentetorApiResponse<LoginCredentialsResponse>> =
        rentetorApi.recoverPasswordPhone(password, phone, firebaseToken)

    // QuickBlox functions

    suspend fun getUsersFromQbIds(qbUserIds: List<Int>?): ResultKt<List<QBUserMappingResult>> =
        rentetorApi.getUsersFromQbIds(mapOf("users" to qbUserIds))

    // Chat functions

    fun getChatRooms(): LiveData<RentetorApiResponse<List<ChatRoomResult>>> =
        rentetorApi.getChatRooms()

    /**
     * Wraps the id list in a CreateChatRoomRequest rather than a map.
     */
    fun createChatRoom(usersIds: List<Long>): LiveData<RentetorApiResponse<CreateChatRoomResponse>> =
        rentetorApi.createChatRoom(CreateChatRoomRequest(usersIds))

    /**
     * The room is returned as a list of GetChatRoomResult.
     */
    fun getChatRoomSync(chatRoomId: Long): RentetorApiResponse<List<GetChatRoomResult>> =
        rentetorApi.getChatRoomSync(chatRoomId)

    /**
     * Returns only Empty.
     */
    fun leaveChatRoom(chatRoomId: Long): LiveData<RentetorApiResponse<Empty>> =
        rentetorApi.leaveChatRoom(chatRoomId)

    /**
     * Returns the photo as a String payload.
     */
    fun getChatPhotoSync(chatRoomId: Long, photoId: String): RentetorApiResponse<String> =
        rentetorApi.getChatPhotoSync(chatRoomId, photoId)

    /**
     * pageSize defaults to null and is passed on.
     */
    fun getChatMessages(
        chatRoomId: Long,
        page: Int,
        pageSize: Int? = null
    ): LiveData<RentetorApiResponse<List<ChatMessageResultWrapper>>> =
        rentetorApi.getChatMessages(chatRoomId, page, pageSize)

    /**
     * Direct-return copy of getChatMessages.
     */
    fun getChatMessagesSync(
        chatRoomId: Long,
        page: Int,
        pageSize: Int? = null
    ): RentetorApiResponse<List<ChatMessageResultWrapper>> =
        rentetorApi.getChatMessagesSync(chatRoomId, page, pageSize)

    /**
     * All three send methods call the same endpoint with the argument order (room, picture, text,
     * place). Text messages fill only the text slot.
     */
    fun sendTextChatMessage(
        chatRoomId: Long,
        message: String
    ): LiveData<RentetorApiResponse<SendChatMessageResponse>> =
        rentetorApi.sendChatMessage(chatRoomId, null, message, null)

    /**
     * Fills the picture slot with the Base64 string and uses the caption as the text.
     */
    fun sendPictureChatMessage(
        chatRoomId: Long,
        pictureBase64: String,
        caption: String?
    ): LiveData<RentetorApiResponse<SendChatMessageResponse>> =
        rentetorApi.sendChatMessage(chatRoomId, pictureBase64, caption, null)

    /**
     * Fills the place slot; the text is optional.
     */
    fun sendPlaceChatMessage(
        chatRoomId: Long,
        placeId: Long,
        message: String?
    ): LiveData<RentetorApiResponse<SendChatMessageResponse>> =
        rentetorApi.sendChatMessage(chatRoomId, null, message, placeId)

    /**
     * Forwards the token string unchanged.
     */
    fun setFcmToken(token: String): LiveData<RentetorApiResponse<Empty>> =
        rentetorApi.setFcmToken(token)

    /**
     * Direct-return form of setFcmToken.
     */
    fun setFcmTokenSync(token: String): RentetorApiResponse<Empty> =
        rentetorApi.setFcmTokenSync(token)
}
