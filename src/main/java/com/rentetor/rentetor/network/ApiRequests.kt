/*
 * Declares the app's HTTP API as a Retrofit service interface. Each abstract method's annotation
 * gives the verb and a path relative to the client's base URL, and each parameter's annotation
 * puts its argument in the path, the query string, a form field, a multipart part or a serialized
 * body. Many endpoints come in up to three forms that send identical requests and differ only in
 * how the result is delivered: LiveData of RentetorApiResponse, a bare RentetorApiResponse, or a
 * suspend function returning ResultKt. The interface holds no state, and its companion object
 * keeps only page-size constants.
 */
package com.rentetor.rentetor.network

import androidx.lifecycle.LiveData

import com.rentetor.rentetor.core.ResultKt
import com.rentetor.rentetor.core.RentetorApiResponse
import com.rentetor.rentetor.network.model.ChatGroupImageUploadResponse
import com.rentetor.rentetor.network.model.ChatMessageResultWrapper
import com.rentetor.rentetor.network.model.ChatRoomResult
import com.rentetor.rentetor.network.model.CompletePlaceResult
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
import com.rentetor.rentetor.network.model.MatchContactsWithUsersRequest
import com.rentetor.rentetor.network.model.MatchContactsWithUsersResult
import com.rentetor.rentetor.network.model.MatchFacebookFriendsWithUsersRequest
import com.rentetor.rentetor.network.model.MentionSuggestionUserResult
import com.rentetor.rentetor.network.model.MutualFriendsNameAndCounterResponse
import com.rentetor.rentetor.network.model.NearbyPlacesRequest
import com.rentetor.rentetor.network.model.OutgoingFriendRequestResult
import com.rentetor.rentetor.network.model.PartnerFavoritePlaceResult
import com.rentetor.rentetor.network.model.PartnerOutgoingFriendRequestResult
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

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Has no members of its own and only acts as a namespace, so the service type is referred to as
 * ApiRequests.RentetorAPI.
 */
interface ApiRequests {
    /**
     * Retrofit turns every abstract method here into an HTTP call. Paths without a leading slash
     * resolve under the base URL's own path. The LiveData and bare RentetorApiResponse return
     * types can only be produced by call adapters registered on the Retrofit instance, and bodies
     * are decoded by its converter. Because Kotlin default arguments on interface methods are
     * filled in at the call site, a defaulted parameter is sent with its default value, not left
     * out.
     */
    interface RentetorAPI {
        // === Configurations Requests ===

        @FormUrlEncoded
        @POST("devicetoken")
        fun setFcmToken(
            @Field("device_token") token: String,
            @Field("device_os") os: String = "ANDROID"
        ): LiveData<RentetorApiResponse<Empty>>

        /**
         * Sends the same form body as setFcmToken above but returns the decoded response directly.
         * For example, a call with only a token sends device_token=<token>&device_os=ANDROID,
         * because os defaults to ANDROID.
         */
        @FormUrlEncoded
        @POST("devicetoken")
        fun setFcmTokenSync(
            @Field("device_token") token: String,
            @Field("device_os") os: String = "ANDROID"
        ): RentetorApiResponse<Empty>

        /**
         * Posts the device token as the only form field. The response carries no payload beyond
         * what RentetorApiResponse wraps around Empty.
         */
        @FormUrlEncoded
        @POST("logout")
        fun logoutSync(
            @Field("device_token") token: String
        ): RentetorApiResponse<Empty>

        /**
         * Unlike the other Empty endpoints, this one expects the body to decode as a list of
         * Empty, so the converter must accept an array-shaped response here.
         */
        @FormUrlEncoded
        @POST("onesignalid")
        fun registerOneSignalId(
            @Field("player_id") oneSignalUserId: String
        ): LiveData<RentetorApiResponse<List<Empty>>>

        // === Registration and Login Requests ===

        @FormUrlEncoded
        @POST("verifyidentifier")
        fun verifyIdentifier(@Field("identifier") identifier: String): LiveData<RentetorApiResponse<Empty>>

        /**
         * Retrofit skips null form fields, so a null identifier sends a form body with no
         * identifier key at all rather than an empty value. The non-null LiveData twin above
         * cannot produce that request.
         */
        @FormUrlEncoded
        @POST("verifyidentifier")
        suspend fun verifyIdentifierSus(@Field("identifier") identifier: String?): ResultKt<Empty>

        /**
         * Sends the same five form fields to the same endpoint as registerEmail below. The only
         * difference is the decoded type: here the response body is read as Empty and any
         * credentials it contains are discarded.
         */
        @FormUrlEncoded
        @POST("register")
        fun registerNewUser(
            @Field("firstname") firstName: String,
            @Field("lastname") lastName: String,
            @Field("email") email: String,
            @Field("password") password: String,
            @Field("username") username: String
        ): LiveData<RentetorApiResponse<Empty>>

        /**
         * Identical request to registerNewUser. The body is decoded as LoginCredentialsResponse,
         * so the caller gets whatever credentials the server returns on registration.
         */
        @FormUrlEncoded
        @POST("register")
        fun registerEmail(
                @Field("firstname") firstName: String,
                @Field("lastname") lastName: String,
                @Field("email") email: String,
                @Field("password") password: String,
                @Field("username") username: String
        ): LiveData<RentetorApiResponse<LoginCredentialsResponse>>

        /**
         * Extends the email registration form with two more fields, a token and a phone number.
         * Both are required non-null strings, so both keys are always present in the body.
         */
        @FormUrlEncoded
        @POST("register")
        fun registerNewUserPhone(
            @Field("firstname") firstName: String,
            @Field("lastname") lastName: String,
            @Field("email") email: String,
            @Field("password") password: String,
            @Field("username") username: String,
            @Field("firebasetoken") firebaseToken: String,
            @Field("phone") phone: String
        ): LiveData<RentetorApiResponse<LoginCredentialsResponse>>

        /**
         * Sends only the email as a form field. The response carries no data, so the result has to
         * be read from the RentetorApiResponse wrapper itself.
         */
        @FormUrlEncoded
        @POST("register/verifyemail")
        fun verifyIfEmailAlreadyExists(@Field("email") email: String): LiveData<RentetorApiResponse<Empty>>

        /**
         * Phone counterpart of the email existence check above, posting a single phone field to
         * its own endpoint.
         */
        @FormUrlEncoded
        @POST("register/verifyphone")
        fun verifyIfPhoneAlreadyExists(@Field("phone") phone: String): LiveData<RentetorApiResponse<Empty>>

        /**
         * Shares the login endpoint with phoneLogin. Only the identifying field name differs,
         * email here and phone there, and both decode LoginCredentialsResponse.
         */
        @FormUrlEncoded
        @POST("login")
        fun emailLogin(
            @Field("email") email: String,
            @Field("password") password: String
        ): LiveData<RentetorApiResponse<LoginCredentialsResponse>>

        /**
         * Same login endpoint as emailLogin, but identifies the account by a phone field instead
         * of an email field.
         */
        @FormUrlEncoded
        @POST("login")
        fun phoneLogin(
            @Field("phone") phone: String,
            @Field("password") password: String
        ): LiveData<RentetorApiResponse<LoginCredentialsResponse>>

        /**
         * Posts just the email to the reset endpoint and expects no payload back.
         */
        @FormUrlEncoded
        @POST("resetpassword")
        fun recoverPassword(
            @Field("email") email: String
        ): LiveData<RentetorApiResponse<Empty>>

        /**
         * Suspend form of recoverPassword. A null email is dropped from the form body, so the
         * request then carries no fields.
         */
        @FormUrlEncoded
        @POST("resetpassword")
        suspend fun recoverPasswordSus(
                @Field("email") email: String?
        ): ResultKt<Empty>

        /**
         * Targets a separate phone reset path and sends the new password, phone and token. Unlike
         * the email reset, it decodes LoginCredentialsResponse.
         */
        @FormUrlEncoded
        @POST("resetpassword/phone")
        fun recoverPasswordPhone(
            @Field("password") password: String,
            @Field("phone") phone: String,
            @Field("firebasetoken") firebasetoken: String
        ): LiveData<RentetorApiResponse<LoginCredentialsResponse>>

        /**
         * Builds a multipart body. Retrofit leaves out any part whose argument is null, so a null
         * avatar or name simply produces fewer parts. The avatar is a prebuilt MultipartBody.Part
         * that carries its own headers, while the named parts are converted by the registered
         * converter. The is_public Boolean is always included.
         */
        @POST("registerprofile")
        @Multipart
        suspend fun registerProfile(
            @Part("name") username: String?,
            @Part("username") identifier: String?,
            @Part avatar: MultipartBody.Part?,
            @Part("is_public") registerAsPublic : Boolean,
        ): ResultKt<UserProfileResult>

        /**
         * Posts the email whose verification message should be sent; the response has no payload.
         */
        @FormUrlEncoded
        @POST("emailvalidation")
        fun sendEmailVerification(
            @Field("email") email: String
        ): LiveData<RentetorApiResponse<Empty>>

        /**
         * Sends a single token form field to the callback path and decodes the same
         * LoginCredentialsResponse as the email and phone logins.
         */
        @FormUrlEncoded
        @POST("login/google/callback")
        fun googleLogin(@Field("token") token: String): LiveData<RentetorApiResponse<LoginCredentialsResponse>>

        /**
         * Same shape as googleLogin, but posted to a different callback path.
         */
        @FormUrlEncoded
        @POST("login/facebook/callback")
        fun facebookLogin(@Field("token") token: String): LiveData<RentetorApiResponse<LoginCredentialsResponse>>

        // === Profile Requests ===

        @Multipart
        @POST("profile/verification")
        fun requestVerification(
            @Part idPhoto: MultipartBody.Part
        ): LiveData<RentetorApiResponse<Empty>>

        /**
         * Sends all three fields as form values. partnerType is a non-null Int, so it is always
         * present and is rendered as its decimal text.
         */
        @FormUrlEncoded
        @POST("profile/modification")
        fun changeVerifiedProfile(
                @Field("username") username: String,
                @Field("identifier") identifier: String,
                @Field("partner_type") partnerType: Int
        ) : LiveData<RentetorApiResponse<Empty>>

        // === Routes Requests ===

        @GET("nearbyplaceslist/{lat}/{lng}/{radius}/{type}")
        fun nearbyPlacesPagedSyncOld(
            @Path("lat") lat: Double,
            @Path("lng") lng: Double,
            @Path("radius") radius: Double,
            @Path("type") type: String,
            @Query("orderby") orderBy: String?,
            @Query("searchtype") searchType: String?,
            @Query("filterby") filterByFriendId: Long?,
            @Query("page") page: Int,
            @Query("count") pageSize: Int?
        ): RentetorApiResponse<List<IncompletePlaceResult>>

        /**
         * Carries all filters in a single request body serialized by the converter, instead of
         * path and query values. It returns the same list type as nearbyPlacesPagedSyncOld above.
         */
        @POST("places/nearby/filter")
        fun nearbyPlacesPagedSync(
                @Body request: NearbyPlacesRequest
        ): RentetorApiResponse<List<IncompletePlaceResult>>

        /**
         * Both paging parameters have defaults. For example, placeFavoritedCommunity(7) requests
         * placecommunity/7?page=1&count=20, with the 20 taken from FAVORITED_COMMUNITY_PAGE_SIZE.
         */
        @GET("placecommunity/{id}")
        fun placeFavoritedCommunity(
            @Path("id") id: Long,
            @Query("page") page: Int = 1,
            @Query("count") pageSize: Int = FAVORITED_COMMUNITY_PAGE_SIZE
        ): LiveData<RentetorApiResponse<List<UserResult>>>

        /**
         * Same request and defaults as placeFavoritedCommunity, with the response returned
         * directly instead of through LiveData.
         */
        @GET("placecommunity/{id}")
        fun placeFavoritedCommunitySync(
            @Path("id") id: Long,
            @Query("page") page: Int = 1,
            @Query("count") pageSize: Int = FAVORITED_COMMUNITY_PAGE_SIZE
        ): RentetorApiResponse<List<UserResult>>

        /**
         * Fetches one place by id and decodes the full CompletePlaceResult.
         */
        @GET("placedetails/{id}")
        fun placeDetailsSolo(
            @Path("id") id: Long
        ): LiveData<RentetorApiResponse<CompletePlaceResult>>

        /**
         * Suspend form of placeDetailsSolo, hitting the same path.
         */
        @GET("placedetails/{id}")
        suspend fun placeDetailsSus(
                @Path("id") id: Long
        ): ResultKt<CompletePlaceResult>

        /**
         * A POST with no body or fields. The place id in the path is the only input, and nothing
         * comes back but Empty.
         */
        @POST("recommendationcounter/{placeId}")
        suspend fun callRecommendationCounter(
            @Path("placeId") placeId: Long
        ): ResultKt<Empty>

        /**
         * Uses the same path as addTryoutNote and editTryoutNote below. The HTTP verb alone
         * decides between delete, add and edit. The trailing comma in the parameter list is legal
         * Kotlin syntax.
         */
        @DELETE("reminder/notes/{reminderId}")
        fun deleteTryoutNote(
            @Path("reminderId") reminderId: Long,
        ): LiveData<RentetorApiResponse<Empty>>

        /**
         * Suspend form of deleteTryoutNote, with the same DELETE path.
         */
        @DELETE("reminder/notes/{reminderId}")
        suspend fun deleteTryoutNoteSus(
                @Path("reminderId") reminderId: Long,
        ): ResultKt<Empty>

        /**
         * Adds a note with POST. editTryoutNote sends the identical form to the same path with
         * PUT, so swapping the annotations changes the meaning of the call.
         */
        @FormUrlEncoded
        @POST("reminder/notes/{reminderId}")
        fun addTryoutNote(
            @Path("reminderId") reminderId: Long,
            @Field("tryout_notes") note: String
        ): LiveData<RentetorApiResponse<Empty>>

        /**
         * Suspend form of addTryoutNote. A null note leaves out the tryout_notes field, producing
         * an empty form body.
         */
        @FormUrlEncoded
        @POST("reminder/notes/{reminderId}")
        suspend fun addTryoutNoteSus(
                @Path("reminderId") reminderId: Long,
                @Field("tryout_notes") note: String?
        ): ResultKt<Empty>

        /**
         * PUT form of the note endpoint. It carries the same tryout_notes field as the add call
         * but through a different verb.
         */
        @FormUrlEncoded
        @PUT("reminder/notes/{reminderId}")
        fun editTryoutNote(
            @Path("reminderId") reminderId: Long,
            @Field("tryout_notes") note: String
        ): LiveData<RentetorApiResponse<Empty>>

        /**
         * Suspend form of editTryoutNote. As with the add variant, a null note is dropped from the
         * body.
         */
        @FormUrlEncoded
        @PUT("reminder/notes/{reminderId}")
        suspend fun editTryoutNoteSus(
                @Path("reminderId") reminderId: Long,
                @Field("tryout_notes") note: String?
        ): ResultKt<Empty>

        /**
         * The search text is a path segment, so Retrofit percent-encodes it. A query such as a/b c
         * becomes a%2Fb%20c and stays one segment. The coordinates and radius are written as the
         * Double values' text.
         */
        @GET("searchplace/{lat}/{lng}/{radius}/{searchQuery}")
        fun placesAutoComplete(
            @Path("lat") lat: Double,
            @Path("lng") lng: Double,
            @Path("radius") radius: Double,
            @Path("searchQuery") searchQuery: String
        ): LiveData<RentetorApiResponse<List<RentetorAutocompletePredictionResponse>>>

        /**
         * The id goes in the path and is percent-encoded like any other path value. The body is
         * decoded as a PlaceSearchResultNetwork.
         */
        @GET("placebygoogleid/{googlePlaceId}")
        fun getIncompletePlaceByGooglePlaceId(@Path("googlePlaceId") googlePlaceId: String): LiveData<RentetorApiResponse<PlaceSearchResultNetwork>>

        // === Favorite Requests ===

        @GET("favorites")
        @Headers("TIMEOUT_SECONDS: 60")
        fun getFavorites(@Query("count") count: Int = 1000): LiveData<RentetorApiResponse<List<FavoritePlaceResult>>>

        /**
         * Null query arguments are left out of the URL, and the rest are appended in declaration
         * order. For example, userId 5, page 2, pageSize 20 and all else null requests
         * favoritespaginated/partner/5?page=2&count=20. filterType and radius default to null, so
         * callers usually do not pass them.
         */
        @GET("favoritespaginated/partner/{userId}")
        fun getPagedPartnerFavorites(
            @Path("userId") userId: Long,
            @Query("searchString") searchQuery: String?,
            @Query("tags") placePrimaryType: String?,
            @Query("filterType") filterType: String? = null,
            @Query("lat") lat: Double?,
            @Query("lng") lng: Double?,
            @Query("radius") radius: Long? = null,
            @Query("page") page: Int,
            @Query("count") pageSize: Int?
        ): LiveData<RentetorApiResponse<List<PartnerFavoritePlaceResult>>>

        /**
         * Same request as getPagedPartnerFavorites, with the response returned directly. The same
         * rules apply to null queries and defaults.
         */
        @GET("favoritespaginated/partner/{userId}")
        fun getPagedPartnerFavoritesSync(
            @Path("userId") userId: Long,
            @Query("searchString") searchQuery: String?,
            @Query("tags") placePrimaryType: String?,
            @Query("filterType") filterType: String? = null,
            @Query("lat") lat: Double?,
            @Query("lng") lng: Double?,
            @Query("radius") radius: Long? = null,
            @Query("page") page: Int,
            @Query("count") pageSize: Int?
        ): RentetorApiResponse<List<PartnerFavoritePlaceResult>>


        /**
         * Mirrors the partner paged query on the friend path and decodes UserFavoritePlaceResult
         * instead of the partner model.
         */
        @GET("favoritespaginated/friend/{userId}")
        fun getPagedUserFavorites(
                @Path("userId") userId: Long,
                @Query("searchString") searchQuery: String?,
                @Query("tags") placePrimaryType: String?,
                @Query("filterType") filterType: String? = null,
                @Query("lat") lat: Double?,
                @Query("lng") lng: Double?,
                @Query("radius") radius: Long? = null,
                @Query("page") page: Int,
                @Query("count") pageSize: Int?
        ): LiveData<RentetorApiResponse<List<UserFavoritePlaceResult>>>

        /**
         * Same request as getPagedUserFavorites, with the response returned directly.
         */
        @GET("favoritespaginated/friend/{userId}")
        fun getPagedUserFavoritesSync(
                @Path("userId") userId: Long,
                @Query("searchString") searchQuery: String?,
                @Query("tags") placePrimaryType: String?,
                @Query("filterType") filterType: String? = null,
                @Query("lat") lat: Double?,
                @Query("lng") lng: Double?,
                @Query("radius") radius: Long? = null,
                @Query("page") page: Int,
                @Query("count") pageSize: Int?
        ): RentetorApiResponse<List<UserFavoritePlaceResult>>

        /**
         * Unpaged partner favorites. Only the user id in the path is sent, with no search, filter
         * or page parameters.
         */
        @GET("favorites/partner/{userId}")
        fun getPartnerFavorites(@Path("userId") userId : Long): LiveData<RentetorApiResponse<List<PartnerFavoritePlaceResult>>>

        /**
         * Unpaged friend favorites, sent on the friend path with just the user id.
         */
        @GET("favorites/friend/{userId}")
        fun getUserFavorites(@Path("userId") userId : Long): LiveData<RentetorApiResponse<List<UserFavoritePlaceResult>>>

        /**
         * The path segment holds a place id. removeFavorite below uses the same prefix with a
         * favorite id, so the two ids must not be mixed up.
         */
        @POST("favorite/{placeId}")
        fun addFavorite(@Path("placeId") id: Long): LiveData<RentetorApiResponse<FavoritePlaceResult>>

        /**
         * Suspend form of addFavorite, with the same POST to the same path.
         */
        @POST("favorite/{placeId}")
        suspend fun addFavoriteSus(@Path("placeId") id: Long): ResultKt<FavoritePlaceResult>

        /**
         * Deletes by favorite id. The suspend alternative, removeFavoriteByPlaceIdSus, deletes by
         * place id on a different path.
         */
        @DELETE("favorite/{favoriteId}")
        fun removeFavorite(
            @Path("favoriteId") favoriteId: Long
        ): LiveData<RentetorApiResponse<RemoveFavoriteResponse>>

        /**
         * Deletes a favorite by its place id, so callers that only know the place need not look up
         * the favorite id first.
         */
        @DELETE("favoritebyplaceid/{placeId}")
        suspend fun removeFavoriteByPlaceIdSus(
                @Path("placeId") placeId: Long
        ): ResultKt<RemoveFavoriteResponse>

        // === Reminders Requests ===

        @GET("reminders")
        fun getReminders(): LiveData<RentetorApiResponse<List<ReminderPlaceResult>>>

        /**
         * Creates a reminder for the given place id and decodes the created ReminderPlaceResult.
         */
        @POST("reminder/{placeId}")
        fun addReminder(@Path("placeId") id: Long): LiveData<RentetorApiResponse<ReminderPlaceResult>>

        /**
         * Suspend form of addReminder.
         */
        @POST("reminder/{placeId}")
        suspend fun addReminderSus(@Path("placeId") id: Long): ResultKt<ReminderPlaceResult>

        /**
         * The parameter is named favoriteId, but its value fills the reminderId segment of the
         * path.
         */
        @DELETE("reminder/{reminderId}")
        fun removeReminder(
            @Path("reminderId") favoriteId: Long
        ): LiveData<RentetorApiResponse<Empty>>

        /**
         * Suspend form of removeReminder, with the same path value rules.
         */
        @DELETE("reminder/{reminderId}")
        suspend fun removeReminderSus(
                @Path("reminderId") favoriteId: Long
        ): ResultKt<Empty>

        /**
         * Place-keyed delete counterpart to removeReminderSus, mirroring
         * removeFavoriteByPlaceIdSus.
         */
        @DELETE("reminderbyplaceid/{placeId}")
        suspend fun removeReminderByPlaceIdSus(
                @Path("placeId") placeId: Long
        ): ResultKt<Empty>

        // === Place Comments Requests ===
        @FormUrlEncoded
        @PUT("comments/{id}")
        fun editPlaceComment(
            @Path("id") id: Long,
            @Field("comment") comment: String
        ): LiveData<RentetorApiResponse<Empty>>

        /**
         * Deletes a place comment by id, using the same comments path as the PUT edit above.
         */
        @DELETE("comments/{commentId}")
        fun removePlaceComment(
            @Path("commentId") commentId: Long
        ): LiveData<RentetorApiResponse<Empty>>

        // === Chat Requests ===

        @GET("userchatrooms")
        fun getChatRooms(): LiveData<RentetorApiResponse<List<ChatRoomResult>>>

        /**
         * The request object is serialized by the converter as the whole body. The response
         * carries the created room.
         */
        @POST("initializechatroom")
        fun createChatRoom(@Body request: CreateChatRoomRequest): LiveData<RentetorApiResponse<CreateChatRoomResponse>>

        /**
         * Each nullable field that is null is skipped. For example, chatRoomId 9 with only text hi
         * sends chat_id=9&txt=hi. A photo travels as Base64 text inside the form body, so large
         * images make the body large.
         */
        @FormUrlEncoded
        @POST("sendchatmsg")
        fun sendChatMessage(
                @Field("chat_id") chatRoomId: Long,
                @Field("photo") photoBase64: String?,
                @Field("txt") text: String?,
                @Field("place") placeId: Long?
        ) : LiveData<RentetorApiResponse<SendChatMessageResponse>>

        /**
         * Uploads one prebuilt part to the group picture path with POST.
         */
        @Multipart
        @POST("chat/group/picture")
        suspend fun sendChatGroupPicture(
                @Part idPhoto: MultipartBody.Part
        ) : ResultKt<ChatGroupImageUploadResponse>

        /**
         * PUT form of the group picture upload. It adds an oldImageUrl part, which Retrofit leaves
         * out when the argument is null.
         */
        @Multipart
        @PUT("chat/group/picture")
        suspend fun updateChatGroupPicture(
                @Part idPhoto: MultipartBody.Part,
                @Part("oldImageUrl") oldImageUrl: String?
        ) : ResultKt<ChatGroupImageUploadResponse>

        /**
         * Both ids are path segments. The photo id is a String and is percent-encoded, and the
         * body is decoded as a String.
         */
        @GET("getchatphoto/{chatRoomId}/{photoId}")
        fun getChatPhotoSync(
                @Path("chatRoomId") chatRoomId: Long,
                @Path("photoId") photoId: String
        ) : RentetorApiResponse<String>

        /**
         * Fetches room info for one room id, decoded as a list of GetChatRoomResult.
         */
        @GET("getchatroominfo/{chatRoomId}")
        fun getChatRoomSync(
                @Path("chatRoomId") chatRoomId: Long
        ) : RentetorApiResponse<List<GetChatRoomResult>>

        /**
         * A null pageSize leaves out the count query, so only page is sent. A caller wanting the
         * 100-message page must pass CHAT_MESSAGES_PAGE_SIZE explicitly.
         */
        @GET("getchatmessages/{chatRoomId}")
        fun getChatMessagesSync(
                @Path("chatRoomId") chatRoomId: Long,
                @Query("page") page: Int,
                @Query("count") pageSize: Int?
        ): RentetorApiResponse<List<ChatMessageResultWrapper>>

        /**
         * Same request as getChatMessagesSync, delivered through LiveData.
         */
        @GET("getchatmessages/{chatRoomId}")
        fun getChatMessages(
                @Path("chatRoomId") chatRoomId: Long,
                @Query("page") page: Int,
                @Query("count") pageSize: Int?
        ): LiveData<RentetorApiResponse<List<ChatMessageResultWrapper>>>

        /**
         * Leaving is modelled as a DELETE on the room id.
         */
        @DELETE("leavechat/{chatRoomId}")
        fun leaveChatRoom(@Path("chatRoomId") chatRoomId: Long): LiveData<RentetorApiResponse<Empty>>

        /**
         * The map becomes the JSON-style body through the converter. JvmSuppressWildcards stops
         * Kotlin from emitting a wildcard List type in the Java signature, so the converter sees
         * exactly List of Long.
         */
        @POST("chat/getPlaces")
        suspend fun incompletePlacesByIds(@Body ids: Map<String, @JvmSuppressWildcards List<Long>?>): ResultKt<List<IncompletePlaceResult>>

        /**
         * Same path, body type and result as incompletePlacesByIds. The two methods send identical
         * requests.
         */
        @POST("chat/getPlaces")
        suspend fun incompletePlacesByIdsSus(@Body ids: Map<String, @JvmSuppressWildcards List<Long>?>): ResultKt<List<IncompletePlaceResult>>

        /**
         * Uses the same wildcard suppression as the place lookup, here for a map of Int id lists,
         * and decodes one mapping result per user.
         */
        @POST("chat/translateUsersFromQuickBlox")
        suspend fun getUsersFromQbIds(@Body qbUserIds: Map<String, @JvmSuppressWildcards List<Int>?>): ResultKt<List<QBUserMappingResult>>

        // === Friend Requests ===

        @POST("friendrequest/{userId}")
        fun requestFriend(@Path("userId") userId: Long): LiveData<RentetorApiResponse<OutgoingFriendRequestResult>>

        /**
         * Same POST as requestFriend, with the response returned directly.
         */
        @POST("friendrequest/{userId}")
        fun requestFriendSync(@Path("userId") userId: Long): RentetorApiResponse<OutgoingFriendRequestResult>

        /**
         * Suspend form of the friend request POST.
         */
        @POST("friendrequest/{userId}")
        suspend fun requestFriendSus(@Path("userId") userId: Long): ResultKt<OutgoingFriendRequestResult>

        /**
         * Sends the same POST to the same path as requestFriend, but reads the response as
         * PartnerOutgoingFriendRequestResult. The request is identical, and only the decoding
         * differs.
         */
        @POST("friendrequest/{userId}")
        fun addPartner(@Path("userId") userId: Long): LiveData<RentetorApiResponse<PartnerOutgoingFriendRequestResult>>

        /**
         * Bare-response form of addPartner.
         */
        @POST("friendrequest/{userId}")
        fun addPartnerSync(@Path("userId") userId: Long): RentetorApiResponse<PartnerOutgoingFriendRequestResult>

        /**
         * Incoming requests live on a different path than outgoing ones (friendrequests, below),
         * though the names are close.
         */
        @GET("myfriendrequests")
        fun getIncomingFriendRequests(): LiveData<RentetorApiResponse<List<IncomingFriendRequestResult>>>

        /**
         * Suspend form of getIncomingFriendRequests.
         */
        @GET("myfriendrequests")
        suspend fun getIncomingFriendRequestsSus(): ResultKt<List<IncomingFriendRequestResult>>

        /**
         * Outgoing requests path, decoded as OutgoingFriendRequestResult.
         */
        @GET("friendrequests")
        fun getOutgoingFriendRequests(): LiveData<RentetorApiResponse<List<OutgoingFriendRequestResult>>>

        /**
         * Posts the deep link text as a form field and decodes an IncomingFriendRequestResult.
         */
        @FormUrlEncoded
        @POST("friendbydeeplink")
        fun friendRequestByDeepLink(@Field("deeplink") deepLink: String): LiveData<RentetorApiResponse<IncomingFriendRequestResult>>

        /**
         * Reads a single friend by user id. removeFriend later uses the same path with DELETE.
         */
        @GET("friend/{userId}")
        fun getFriendByUserId(@Path("userId") userId: Long): LiveData<RentetorApiResponse<FriendResult>>

        /**
         * Accepts by the requesting user's id, not by a request id. The same PUT is repeated in
         * suspend and bare forms below.
         */
        @PUT("friendrequest/acceptbyuserid/{userId}")
        fun acceptRequest(@Path("userId") userId: Long): LiveData<RentetorApiResponse<FriendResult>>

        /**
         * Suspend form of acceptRequest.
         */
        @PUT("friendrequest/acceptbyuserid/{userId}")
        suspend fun acceptRequestSus(@Path("userId") userId: Long): ResultKt<FriendResult>

        /**
         * Bare-response form of acceptRequest.
         */
        @PUT("friendrequest/acceptbyuserid/{userId}")
        fun acceptRequestSync(@Path("userId") userId: Long): RentetorApiResponse<FriendResult>

        /**
         * Cancels one of the caller's outgoing requests, identified by the target user's id.
         */
        @DELETE("friendrequest/cancelbyuserid/{userId}")
        fun cancelFriendRequest(
            @Path("userId") userId: Long
        ): LiveData<RentetorApiResponse<Empty>>

        /**
         * Suspend form of cancelFriendRequest.
         */
        @DELETE("friendrequest/cancelbyuserid/{userId}")
        suspend fun cancelFriendRequestSus(
            @Path("userId") userId: Long
        ): ResultKt<Empty>

        /**
         * Rejects an incoming request, identified by the sender's user id, on its own path.
         */
        @DELETE("friendrequest/rejectbyuserid/{userId}")
        fun rejectFriendRequest(
            @Path("userId") userId: Long
        ): LiveData<RentetorApiResponse<Empty>>

        /**
         * Suspend form of rejectFriendRequest.
         */
        @DELETE("friendrequest/rejectbyuserid/{userId}")
        suspend fun rejectFriendRequestSus(
            @Path("userId") userId: Long
        ): ResultKt<Empty>

        /**
         * Fetches the full friend list with no paging parameters.
         */
        @GET("friends")
        fun getFriends(): LiveData<RentetorApiResponse<List<FriendResult>>>

        /**
         * Suspend form of getFriends.
         */
        @GET("friends")
        suspend fun getFriendsSus(): ResultKt<List<FriendResult>>

        /**
         * Fetches all partners, unpaged, decoded as plain UserResult entries.
         */
        @GET("partners")
        fun getAllPartners(): LiveData<RentetorApiResponse<List<UserResult>>>

        /**
         * Suspend form of getAllPartners.
         */
        @GET("partners")
        suspend fun getAllPartnersSus(): ResultKt<List<UserResult>>

        /**
         * Blocking is a POST on the block path. Unblocking uses a separate unblock path with
         * DELETE.
         */
        @POST("block/{userId}")
        fun blockUser(@Path("userId") userId: Long): LiveData<RentetorApiResponse<Empty>>

        /**
         * Suspend form of blockUser.
         */
        @POST("block/{userId}")
        suspend fun blockUserSus(@Path("userId") userId: Long): ResultKt<Empty>

        /**
         * Unlike block, unblock returns a typed UnblockUserResult instead of Empty.
         */
        @DELETE("unblock/{userId}")
        fun unblockUser(@Path("userId") userId: Long): LiveData<RentetorApiResponse<UnblockUserResult>>

        /**
         * Suspend form of unblockUser.
         */
        @DELETE("unblock/{userId}")
        suspend fun unblockUserSus(@Path("userId") userId: Long): ResultKt<UnblockUserResult>

        /**
         * Lists blocked users, unpaged.
         */
        @GET("blocks")
        fun getBlockedUsers(): LiveData<RentetorApiResponse<List<UserResult>>>

        /**
         * Suspend form of getBlockedUsers.
         */
        @GET("blocks")
        suspend fun getBlockedUsersSus(): ResultKt<List<UserResult>>

        /**
         * Follow and unfollow share one path and are told apart only by POST versus DELETE.
         */
        @POST("follow/{userId}")
        fun followUser(@Path("userId") userId: Long): LiveData<RentetorApiResponse<Empty>>

        /**
         * Suspend form of followUser.
         */
        @POST("follow/{userId}")
        suspend fun followUserSus(@Path("userId") userId: Long): ResultKt<Empty>

        /**
         * DELETE on the same follow path that followUser posts to.
         */
        @DELETE("follow/{userId}")
        fun unfollowUser(@Path("userId") userId: Long): LiveData<RentetorApiResponse<Empty>>

        /**
         * Suspend form of unfollowUser.
         */
        @DELETE("follow/{userId}")
        suspend fun unfollowUserSus(@Path("userId") userId: Long): ResultKt<Empty>

        // === Users Requests ===

        @FormUrlEncoded
        @POST("search")
        fun searchUsers(@Field("letters") searchQuery: String): LiveData<RentetorApiResponse<List<UserResult>>>

        /**
         * A null type is left out of the form, so only the deeplink field is sent.
         */
        @FormUrlEncoded
        @POST("deeplink")
        fun sendBackendDeepLink(
                @Field("deeplink") deepLink: String,
                @Field("type") type: String?
        ): LiveData<RentetorApiResponse<Empty>>

        /**
         * Returns a single summary object, not a list. getMutualFriendsList below returns the full
         * list on a separate path.
         */
        @GET("friends/mutual/{userId}")
        fun getMutualFriendsNameAndCounter(
                @Path("userId") userId: Long
        ): LiveData<RentetorApiResponse<MutualFriendsNameAndCounterResponse>>

        /**
         * Full mutual-friend list for one user, decoded as FriendResult entries.
         */
        @GET("friends/mutuallist/{userId}")
        fun getMutualFriendsList(
                @Path("userId") userId: Long
        ): LiveData<RentetorApiResponse<List<FriendResult>>>

        /**
         * Marked deprecated with an empty message, so Kotlin callers get a warning with no hint.
         * setUserProfileSus below sends the same keys as multipart parts instead of form fields.
         * Null optional fields are left out of the body.
         */
        @Deprecated("")
        @FormUrlEncoded
        @POST("profile")
        fun setUserProfile(
            @Field("username") username: String,
            @Field("identifier") identifier: String,
            @Field("country") country: String?,
            @Field("bio") bio: String?,
            @Field("birthdate") birthdate: Long?,
            @Field("type") partnerType: Int?
        ): LiveData<RentetorApiResponse<EditUserProfileResponse>>

        /**
         * A POST with no body. It returns the updated profile after the switch.
         */
        @POST("user/partnertouser")
        fun switchAccountToPrivate(): LiveData<RentetorApiResponse<UserProfileResult>>

        /**
         * A null partnerType drops the type field, so the switch is sent with an empty form.
         */
        @FormUrlEncoded
        @POST("user/usertopartner")
        fun switchAccountToPublic(@Field("type") partnerType: Int?): LiveData<RentetorApiResponse<UserProfileResult>>

        /**
         * Sends the avatar as Base64 text in a form field. The multipart suspend variant below
         * uploads it as a file part instead.
         */
        @Deprecated("")
        @FormUrlEncoded
        @POST("avatar")
        fun setUserProfileAvatar(@Field("avatar") avatarBase64: String): LiveData<RentetorApiResponse<UploadUserProfileAvatarResponse>>

        /**
         * Multipart replacement for the Base64 avatar upload, posting to the same avatar path.
         */
        @Multipart
        @POST("avatar")
        suspend fun setUserProfileAvatarSus(@Part avatar: MultipartBody.Part): ResultKt<UploadUserProfileAvatarResponse>

        /**
         * Deprecated multipart background upload. The suspend version below sends the same part to
         * the same path.
         */
        @POST("backgroundpicture")
        @Deprecated("")
        @Multipart
        fun setUserProfileBackground(@Part background: MultipartBody.Part): LiveData<RentetorApiResponse<UploadUserProfileBackgroundResponse>>

        /**
         * Suspend form of the background upload.
         */
        @POST("backgroundpicture")
        @Multipart
        suspend fun setUserProfileBackgroundSus(@Part background: MultipartBody.Part): ResultKt<UploadUserProfileBackgroundResponse>

        /**
         * Multipart profile update. Each null argument becomes a missing part, not an empty one,
         * so the request only includes the values the caller supplies.
         */
        @POST("profile")
        @Multipart
        suspend fun setUserProfileSus(
            @Part("username") username: String?,
            @Part("identifier") identifier: String?,
            @Part("country") country: String?,
            @Part("bio") bio: String?,
            @Part("birthdate") birthdate: Long?,
            @Part("type") partnerType: Int?
        ): ResultKt<EditUserProfileResponse>

        /**
         * Fetches one user by id through LiveData.
         */
        @GET("user/{userId}")
        fun getUser(@Path("userId") userId: Long): LiveData<RentetorApiResponse<UserResult>>

        /**
         * Bare-response form of getUser.
         */
        @GET("user/{userId}")
        fun getUserSync(@Path("userId") userId: Long): RentetorApiResponse<UserResult>

        /**
         * Suspend form of getUser.
         */
        @GET("user/{userId}")
        suspend fun getUserSus(@Path("userId") userId: Long): ResultKt<UserResult>

        /**
         * Fetches the signed-in account's own profile. No id is passed, so the server must know
         * the account from the request itself.
         */
        @GET("profile")
        fun getUserProfile(): LiveData<RentetorApiResponse<UserProfileResult>>

        /**
         * Suspend form of getUserProfile.
         */
        @GET("profile")
        suspend fun getUserProfileSus(): ResultKt<UserProfileResult>

        /**
         * optType defaults to followers, so a call with no override adds optType=followers after
         * the other queries. Null username or identifier queries are left out.
         */
        @GET("follow/search/{userId}")
        fun getPagedUserFollowersSync(
            @Path("userId") userId: Long,
            @Query("username") username: String?,
            @Query("identifier") identifier: String?,
            @Query("page") page: Int,
            @Query("count") pageSize: Int?,
            @Query("optType") optType: String = "followers"
        ): RentetorApiResponse<List<UserResult>>

        /**
         * Defaults request the first 200 entries. For example, getUserTimelineEventsSus() calls
         * timeline/user/experiences?page=1&count=200.
         */
        @GET("timeline/user/experiences")
        suspend fun getUserTimelineEventsSus(
                @Query("page") page: Int = 1,
                @Query("count") pageSize: Int = 200
        ): ResultKt<List<TimelineEventResult>>

        /**
         * LiveData form with the same defaults of page 1 and count 200.
         */
        @GET("timeline/user/experiences")
        fun getUserTimelineEvents(
                @Query("page") page: Int = 1,
                @Query("count") pageSize: Int = 200
        ): LiveData<RentetorApiResponse<List<TimelineEventResult>>>

        /**
         * A null pageSize leaves out count, so the server decides the page size.
         */
        @GET("timeline/global/experiences")
        fun getGlobalTimelineEventsSync(
                @Query("page") page: Int,
                @Query("count") pageSize: Int?
        ): RentetorApiResponse<List<TimelineEventResult>>

        /**
         * LiveData form of the global timeline page.
         */
        @GET("timeline/global/experiences")
        fun getGlobalTimelineEvents(
                @Query("page") page: Int,
                @Query("count") pageSize: Int?
        ): LiveData<RentetorApiResponse<List<TimelineEventResult>>>

        /**
         * Friend timeline by user id. The same null-count rule applies.
         */
        @GET("timeline/friend/{userId}/experiences")
        fun getPagedFriendTimelineEventsSync(
                @Path("userId") userId: Long,
                @Query("page") page: Int,
                @Query("count") pageSize: Int?
        ): RentetorApiResponse<List<TimelineEventResult>>

        /**
         * Partner counterpart of the friend timeline, using a different path segment.
         */
        @GET("timeline/partner/{userId}/experiences")
        fun getPagedPartnerTimelineEventsSync(
                @Path("userId") userId: Long,
                @Query("page") page: Int,
                @Query("count") pageSize: Int?
        ): RentetorApiResponse<List<TimelineEventResult>>

        /**
         * The event id is a String path value, so it is percent-encoded before sending.
         */
        @GET("timeline/experience/{eventId}")
        fun getEventById(@Path("eventId") eventId: String): LiveData<RentetorApiResponse<TimelineEventResult>>

        /**
         * Each entry in the image list becomes its own part, so an empty list sends the post with
         * no image parts. A null image_caption is left out.
         */
        @Multipart
        @POST("timeline/newevent")
        fun createExperiencePost(
                @Part("place_id") place_id: Long,
                @Part("comment") comment: String,
                @Part image: List<MultipartBody.Part>,
                @Part("image_caption") image_caption: String?
        ) : LiveData<RentetorApiResponse<TimelineEventResult>>

        /**
         * Suspend form of createExperiencePost. Here comment is nullable too, and a null comment
         * is left out of the body.
         */
        @Multipart
        @POST("timeline/newevent")
        suspend fun createExperiencePostSus(
                @Part("place_id") place_id: Long,
                @Part("comment") comment: String?,
                @Part image: List<MultipartBody.Part>,
                @Part("image_caption") image_caption: String?
        ) : ResultKt<TimelineEventResult>

        /**
         * PUT on the event path, with the same part layout as the create call but no caption part.
         */
        @Multipart
        @PUT("timeline/event/newedit/{eventId}")
        fun editExperiencePost(
                @Path("eventId") event_id: String,
                @Part("place_id") place_id: Long,
                @Part("comment") comment: String,
                @Part image: List<MultipartBody.Part>
        ) : LiveData<RentetorApiResponse<TimelineEventResult>>

        /**
         * Retrofit rejects a null path value, so event_id must be non-null at call time despite
         * its nullable type.
         */
        @Multipart
        @PUT("timeline/event/newedit/{eventId}")
        suspend fun editExperiencePostSus(
                @Path("eventId") event_id: String?,
                @Part("place_id") place_id: Long,
                @Part("comment") comment: String?,
                @Part image: List<MultipartBody.Part>
        ) : ResultKt<TimelineEventResult>

        /**
         * Paged friends-of-friend search. Null username or identifier filters are left out of the
         * query.
         */
        @GET("friends/search/{userId}")
        fun getPagedFriendsOfFriend(
            @Path("userId") userId: Long,
            @Query("username") username: String?,
            @Query("identifier") identifier: String?,
            @Query("page") page: Int,
            @Query("count") pageSize: Int?
        ): RentetorApiResponse<List<FriendResult>>

        /**
         * Paged list of users the caller follows. A null pageSize leaves out count.
         */
        @GET("follow")
        fun getFollowedUsers(
                @Query("page") page: Int,
            @Query("count") pageSize: Int?
        ): LiveData<RentetorApiResponse<List<UserResult>>>

        /**
         * Paged list of the caller's followers, on a path separate from followed users.
         */
        @GET("follow/followers")
        fun getFollowerUsers(
                @Query("page") page: Int,
            @Query("count") pageSize: Int?
        ): LiveData<RentetorApiResponse<List<UserResult>>>

        /**
         * Suggestions are fetched without any paging or filter parameters.
         */
        @GET("friends/suggestions")
        fun getFriendsSuggestions(): LiveData<RentetorApiResponse<List<UserResult>>>

        @GET("friends/suggestions")
        suspend fun getFriendsSuggestionsSus(): ResultKt<List<UserResult>>

        /**
         * Rejects a suggestion by the suggested user's id.
         */
        @DELETE("friends/rejectsuggestion/{suggestedUserId}")
        fun rejectSuggestion(
                @Path("suggestedUserId") userId: Long
        ): LiveData<RentetorApiResponse<Empty>>

        /**
         * Suspend form of rejectSuggestion.
         */
        @DELETE("friends/rejectsuggestion/{suggestedUserId}")
        suspend fun rejectSuggestionSus(
                @Path("suggestedUserId") userId: Long
        ): ResultKt<Empty>

        /**
         * DELETE on the same friend path that getFriendByUserId reads with GET.
         */
        @DELETE("friend/{userId}")
        fun removeFriend(
            @Path("userId") userId: Long
        ): LiveData<RentetorApiResponse<Empty>>

        /**
         * Suspend form of removeFriend.
         */
        @DELETE("friend/{userId}")
        suspend fun removeFriendSus(
            @Path("userId") userId: Long
        ): ResultKt<Empty>

        /**
         * Uses a limit query, not count. The default of 1000 is sent unless overridden, for
         * example timeline/placeexperiences/3?limit=1000.
         */
        @GET("timeline/placeexperiences/{placeId}")
        fun getMyExperiencesByPlace(
            @Path("placeId") placeId: Long,
            @Query("limit") count: Int = 1000
        ): LiveData<RentetorApiResponse<List<TimelineEventResult>>>

        /**
         * Suspend form, with the same default limit.
         */
        @GET("timeline/placeexperiences/{placeId}")
        suspend fun getMyExperiencesByPlaceSus(
            @Path("placeId") placeId: Long,
            @Query("limit") count: Int = 1000
        ): ResultKt<List<TimelineEventResult>>

        /**
         * Both ids are path segments in user then place order, and limit defaults to 1000.
         */
        @GET("timeline/friendplaceexperiences/{userId}/{placeId}")
        fun getExperiencesByUserAndPlace(
            @Path("userId") userId: Long,
            @Path("placeId") placeId: Long,
            @Query("limit") count: Int = 1000
        ): LiveData<RentetorApiResponse<List<TimelineEventResult>>>

        /**
         * Suspend form of getExperiencesByUserAndPlace.
         */
        @GET("timeline/friendplaceexperiences/{userId}/{placeId}")
        suspend fun getExperiencesByUserAndPlaceSus(
            @Path("userId") userId: Long,
            @Path("placeId") placeId: Long,
            @Query("limit") count: Int = 1000
        ): ResultKt<List<TimelineEventResult>>

        /**
         * Sends the same DELETE as deleteExperiencePost below.
         */
        @DELETE("timeline/event/{eventId}")
        fun deleteTimelineEvent(@Path("eventId") eventId: String): LiveData<RentetorApiResponse<Empty>>

        /**
         * As with other nullable path values, a null eventId is rejected by Retrofit before any
         * request is made.
         */
        @DELETE("timeline/event/{eventId}")
        suspend fun deleteTimelineEventSus(@Path("eventId") eventId: String?): ResultKt<Empty>

        /**
         * Identical request to deleteTimelineEvent, under a different method name.
         */
        @DELETE("timeline/event/{eventId}")
        fun deleteExperiencePost(
                @Path("eventId") event_id: String
        ) : LiveData<RentetorApiResponse<Empty>>

        /**
         * The event id goes in the path, while the place id and text travel as form fields in the
         * body.
         */
        @POST("timeline/subevent/{eventId}")
        @FormUrlEncoded
        fun sendComment(
                @Path("eventId") eventId: String,
                @Field("place_id") placeId: Long,
                @Field("comment") comment: String
        ) : LiveData<RentetorApiResponse<TimelinePostCommentResult>>

        /**
         * The parameter is named eventId, but it fills the commentId segment. The reply text is
         * the only form field.
         */
        @POST("timeline/reply/{commentId}")
        @FormUrlEncoded
        fun sendCommentReply(@Path("commentId") eventId: String,
                             @Field("reply_text") replyText: String
        ) : LiveData<RentetorApiResponse<TimelineCommentReplyResult>>

        /**
         * Both segments are percent-encoded Strings, with the event first and the comment second.
         */
        @DELETE("timeline/subevent/{eventId}/{subEventId}")
        fun deleteComment(
                @Path("eventId") eventId: String,
                @Path("subEventId") commentId: String
        ) : LiveData<RentetorApiResponse<Empty>>

        /**
         * Paged comments for one event. A null pageSize leaves out count.
         */
        @GET("timeline/subevents/{eventId}")
        fun getPagedPostComments(
                @Path("eventId") eventId: String,
                @Query("page") page: Int,
                @Query("count") pageSize: Int?
        ) : LiveData<RentetorApiResponse<List<TimelinePostCommentResult>>>

        /**
         * Bare-response form of getPagedPostComments.
         */
        @GET("timeline/subevents/{eventId}")
        fun getPagedPostCommentsSync(
                @Path("eventId") eventId: String,
                @Query("page") page: Int,
                @Query("count") pageSize: Int?
        ) : RentetorApiResponse<List<TimelinePostCommentResult>>

        /**
         * Here pageSize is a non-null Int, so count is always sent. The Sync variant below allows
         * it to be left out.
         */
        @GET("timeline/{eventId}/likes")
        fun getUsersThatLikedEvent(
                @Path("eventId") eventId: String,
                @Query("page") page: Int,
                @Query("count") pageSize: Int
        ) : LiveData<RentetorApiResponse<List<TotalLikesResult>>>

        /**
         * Same request as getUsersThatLikedEvent, except that a null pageSize drops count.
         */
        @GET("timeline/{eventId}/likes")
        fun getUsersThatLikedEventSync(
                @Path("eventId") eventId: String,
                @Query("page") page: Int,
                @Query("count") pageSize: Int?
        ) : RentetorApiResponse<List<TotalLikesResult>>

        /**
         * Queries are appended in declaration order, so count comes before page. For example,
         * count 20 and page 1 give ?count=20&page=1.
         */
        @GET("timeline/replies/{commentId}")
        fun getCommentRepliesPaged(
                @Path("commentId") commentId: String,
                @Query("count") count: Int,
                @Query("page") page: Int
        ) : LiveData<RentetorApiResponse<List<TimelineCommentReplyResult>>>

        /**
         * Like and unlike use different paths and verbs, and both return LikeActionResponse.
         */
        @POST("timeline/{eventId}/like")
        fun likeEvent(
            @Path("eventId") eventId: String
        ): LiveData<RentetorApiResponse<LikeActionResponse>>

        /**
         * Suspend form of likeEvent. The id must be non-null at call time, as Retrofit rejects
         * null path values.
         */
        @POST("timeline/{eventId}/like")
        suspend fun likeEventSus(
            @Path("eventId") eventId: String?
        ): ResultKt<LikeActionResponse>

        /**
         * Unlike is a DELETE on its own unlike path, not on the like path.
         */
        @DELETE("timeline/{eventId}/unlike")
        fun unlikeEvent(
            @Path("eventId") eventId: String
        ): LiveData<RentetorApiResponse<LikeActionResponse>>

        /**
         * Suspend form of unlikeEvent, with the same non-null requirement on the id.
         */
        @DELETE("timeline/{eventId}/unlike")
        suspend fun unlikeEventSus(
            @Path("eventId") eventId: String?
        ): ResultKt<LikeActionResponse>

        /**
         * Reads one comment by its id.
         */
        @GET("timeline/subevent/{subEventId}")
        fun getTimelineCommentById(@Path("subEventId") commentId: String) : LiveData<RentetorApiResponse<TimelinePostCommentResult>>

        /**
         * Reads one reply by its id.
         */
        @GET("timeline/reply/{replyId}")
        fun getTimelineCommentReplyById(@Path("replyId") replyId: String) : LiveData<RentetorApiResponse<TimelineCommentReplyResult>>

        /**
         * Both ids are needed to fetch an event together with one of its comments in a single
         * response.
         */
        @GET("timeline/notification/{eventId}/{subEventId}")
        fun getEventAndCommentByIds(
            @Path("eventId") eventId: String,
            @Path("subEventId") subEventId: String,
        ) : LiveData<RentetorApiResponse<GetEventAndCommentResponse>>

        /**
         * Returns one wrapper object per page, not a bare list.
         */
        @GET("timeline/notification/list")
        fun getPagedNotificationEventsSync(
            @Query("page") page: Int,
            @Query("count") pageSize: Int?
        ) : RentetorApiResponse<GetPagedNotificationEventsResponse>

        /**
         * LiveData form of the notification page.
         */
        @GET("timeline/notification/list")
        fun getPagedNotificationEvents(
                @Query("page") page: Int,
                @Query("count") pageSize: Int?
        ) : LiveData<RentetorApiResponse<GetPagedNotificationEventsResponse>>

        /**
         * A POST with no parameters that affects every notification at once.
         */
        @POST("timeline/notification/allread")
        fun markAllNotificationAsRead() : LiveData<RentetorApiResponse<Empty>>

        /**
         * Marks a single notification by its numeric id.
         */
        @POST("timeline/notification/{notificationId}/read")
        fun markNotificationAsRead(
            @Path("notificationId") notificationId: Long
        ) : LiveData<RentetorApiResponse<Empty>>

        // === Phonebook ===

        @GET("phonebook")
        fun getMatchedUsersFromUploadedContactsSync(): RentetorApiResponse<List<MatchContactsWithUsersResult>>

        /**
         * LiveData form of the phonebook read.
         */
        @GET("phonebook")
        fun getMatchedUsersFromUploadedContacts(): LiveData<RentetorApiResponse<List<MatchContactsWithUsersResult>>>

        /**
         * Suspend form of the phonebook read.
         */
        @GET("phonebook")
        suspend fun getMatchedUsersFromUploadedContactsSus(): ResultKt<List<MatchContactsWithUsersResult>>

        /**
         * Adds a TIMEOUT_SECONDS header with value 60. OkHttp does not read this header, so any
         * longer timeout must come from an interceptor that does.
         */
        @POST("matchphonebook")
        @Headers("TIMEOUT_SECONDS: 60")
        fun matchContactsWithUsers(
                @Body request: MatchContactsWithUsersRequest
        ): LiveData<RentetorApiResponse<List<MatchContactsWithUsersResult>>>

        /**
         * Uploads the same request type as matchContactsWithUsers, but to a different path, and
         * expects no data back. It carries the same timeout header.
         */
        @POST("uploadphonebook")
        @Headers("TIMEOUT_SECONDS: 60")
        fun uploadContacts(
                @Body request: MatchContactsWithUsersRequest
        ): LiveData<RentetorApiResponse<Empty>>

        /**
         * Bare-response form of uploadContacts, with the same header and body.
         */
        @POST("uploadphonebook")
        @Headers("TIMEOUT_SECONDS: 60")
        fun uploadContactsSync(
                @Body request: MatchContactsWithUsersRequest
        ): RentetorApiResponse<Empty>

        // === Facebook's Friends Matcher ===

        @POST("friends/matchfacebook")
        fun matchFacebookFriendsWithUsers(
                @Body request: MatchFacebookFriendsWithUsersRequest
        ): LiveData<RentetorApiResponse<List<UserResult>>>

        /**
         * The body is nullable in the signature. Retrofit refuses a null body argument, so callers
         * must still pass a request.
         */
        @POST("friends/matchfacebook")
        suspend fun matchFacebookFriendsWithUsersSus(
                @Body request: MatchFacebookFriendsWithUsersRequest?
        ): ResultKt<List<UserResult>>

        // === Mentions ===

        @GET("timeline/mentions/allowedusers/search")
        suspend fun getMentionSuggestionsSus(
            @Query("eventType") eventType: Int,
            @Query("uuid") eventOrCommentId: String?,
            @Query("username") username: String?,
            @Query("identifier") identifier: String?,
        ): ResultKt<List<MentionSuggestionUserResult>>

        /**
         * Unlike the suspend form above, username and identifier are non-null here, so both
         * queries are always sent.
         */
        @GET("timeline/mentions/allowedusers/search")
        fun getMentionSuggestions(
            @Query("eventType") eventType: Int,
            @Query("uuid") eventOrCommentId: String?,
            @Query("username") username: String,
            @Query("identifier") identifier: String
        ): LiveData<RentetorApiResponse<List<MentionSuggestionUserResult>>>

        // === Report ===

        @FormUrlEncoded
        @POST(" report/comment")
        fun reportEvent(
                @Field("eventUuid") eventUuid: String,
                @Field("eventType") eventType: ReportEventTypeRequest,
                @Field("reportType") reportType: ReportTypeRequest,
                @Field("reportSubType") reportSubType: ReportInappropriateTypeRequest? = null,
                @Field("reporterDetailText") reporterDetailText: String? = null
        ): LiveData<RentetorApiResponse<Empty>>

        // === Post Translation ===

        @GET("translate/comment/{subevent_id}")
        fun translateEventComment(@Path("subevent_id") timelineCommentId: String) : LiveData<RentetorApiResponse<TimelineEventTranslationCommentResult>>

        /**
         * Compile-time constants, inlined where they are used. Within this interface, only
         * FAVORITED_COMMUNITY_PAGE_SIZE is referenced, as the default count of the place community
         * calls.
         */
        companion object {
            const val NEARBY_PLACES_PAGE_SIZE = 20
            // Supplies the default count of 20 for placeFavoritedCommunity and its Sync twin.
            const val FAVORITED_COMMUNITY_PAGE_SIZE = 20
            // Larger than most sizes here. It is not applied automatically, so chat calls get it
            // only if the caller passes it as pageSize.
            const val CHAT_MESSAGES_PAGE_SIZE = 100
            const val USER_FAVORITES_PAGE_SIZE = 20
            const val USER_FOLLOWERS_PAGE_SIZE = 20
            const val NOTIFICATION_EVENTS_PAGE_SIZE = 50
            const val TIMELINE_PAGE_SIZE = 50
            const val FRIEND_TIMELINE_PAGE_SIZE = 20
            const val FRIENDS_COMMENTS_PAGE_SIZE = 20
            const val POST_REPLIES_PAGE_SIZE = 20
            const val FRIENDS_OF_FRIEND_PAGE_SIZE = 20
            const val LIKES_PAGE_SIZE = 50
        }
    }
}
