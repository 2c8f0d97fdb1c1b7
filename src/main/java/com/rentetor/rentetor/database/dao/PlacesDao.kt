/*
 * Serves place rows to the map, list and detail screens, and merges places fetched elsewhere into
 * the local table. On the read side, getNearbyPlaces cleans the search text and then picks a query
 * with or without a feature filter. The favorite, user-favorite and reminder queries each filter
 * through their own link table, and the detail queries look up one place by id. On the write side,
 * insertPlace and insertPlaceSus check each place's id first. A new place is inserted whole, while
 * an existing one gets its common columns rewritten, its complete-only columns when the incoming
 * copy is complete, and a union of its features. The blocking and suspend paths repeat the same
 * steps with twin queries, so a change to one must be copied to the other.
 */
package com.rentetor.rentetor.database.dao

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.TypeConverters
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.rentetor.rentetor.database.mapper.RoomTypeConverters
import com.rentetor.rentetor.database.model.FriendExperienceInfo
import com.rentetor.rentetor.database.model.OpeningHoursInfo
import com.rentetor.rentetor.database.model.PaymentMethodInfo
import com.rentetor.rentetor.database.model.PlaceB2bPlanInfo
import com.rentetor.rentetor.database.model.PlaceEntity
import com.rentetor.rentetor.database.model.PlaceOrderingInfo
import com.rentetor.rentetor.database.model.PlacePrimaryTypeInfo
import com.rentetor.rentetor.database.model.PlaceQuery
import com.rentetor.rentetor.database.model.PlaceServicesInfo
import com.rentetor.rentetor.database.model.PlaceRentetorTypeInfo
import com.rentetor.rentetor.extensions.normalizeToAscii
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO for PlaceEntity, with the full-text index PlaceEntityFts on its features and joins
 * with the favorite and reminder tables. Writes go through insertPlace or insertPlaceSus, which update existing rows
 * column by column instead of replacing them. insertOrIgnore and insertOrIgnoreSus come from
 * BaseDao.
 */
@Dao
@TypeConverters(RoomTypeConverters.Query::class)
abstract class PlacesDao : BaseDao<PlaceEntity>() {

    /**
     * The inner UNION adds the row with id = prioritizeId even when it fails the search and type
     * filters. UNION drops the duplicate when that row also passed them. Both halves still go
     * through the bounding box, so a prioritized place outside it is not returned. When
     * prioritizeId is set, that row sorts first, the rest by ascending rank, and then limit is
     * applied.
     */
    @Transaction
    @Query(
        "select * from (select PlaceEntity.*, FavoritePlaceEntity.*, ReminderPlaceEntity.*, place_rank as modified_rank from PlaceEntity left join FavoritePlaceEntity on favorite_placeId = place_id left join ReminderPlaceEntity on reminder_placeId = place_id where (:searchQuery is null or (place_name_ASCII like '%' || :searchQuery || '%')) and (:placePrimaryType is null or (place_types like '%' || :placePrimaryType || '%')) and (:placeRentetorType is null or place_placeTypes like '%' || :placeRentetorType || '%') union select PlaceEntity.*, FavoritePlaceEntity.*, ReminderPlaceEntity.*, place_rank as modified_rank from PlaceEntity left join FavoritePlaceEntity on favorite_placeId = place_id left join ReminderPlaceEntity on reminder_placeId = place_id where :prioritizeId is not null and place_id = :prioritizeId) where place_latitude Between :minLat and :maxLat and place_longitude Between :minLng and :maxLng order by CASE WHEN place_id = :prioritizeId THEN 0 ELSE 1 END, modified_rank limit :limit"
    )
    /**
     * searchQuery is non-null, so the ":searchQuery is null" branch is never taken. The primary
     * type is a substring match against the stored types text, and the rentetor type a substring
     * match against the stored place types.
     */
    protected abstract fun getNearbySolo(
        searchQuery: String,
        placePrimaryType: PlacePrimaryTypeInfo?,
        placeRentetorType: PlaceRentetorTypeInfo?,
        prioritizeId: Long?,
        minLat: Double,
        maxLat: Double,
        minLng: Double,
        maxLng: Double,
        limit: Int
    ): LiveData<List<PlaceQuery>>

    /**
     * Same filters, bounding box and ordering as getNearbySolo, plus a full-text match on the
     * features. The prioritized row in the second half of the UNION is not checked against features.
     */
    @Transaction
    @Query(
        "select * from (select PlaceEntity.*, FavoritePlaceEntity.*, ReminderPlaceEntity.*, place_rank as modified_rank from PlaceEntity left join FavoritePlaceEntity on favorite_placeId = place_id left join ReminderPlaceEntity on reminder_placeId = place_id where (:searchQuery is null or (place_name_ASCII like '%' || :searchQuery || '%')) and (:placePrimaryType is null or (place_types like '%' || :placePrimaryType || '%')) and (:placeRentetorType is null or place_placeTypes like '%' || :placeRentetorType || '%') and place_id in (select docid from PlaceEntityFts where PlaceEntityFts match :featuresStr) union select PlaceEntity.*, FavoritePlaceEntity.*, ReminderPlaceEntity.*, place_rank as modified_rank from PlaceEntity left join FavoritePlaceEntity on favorite_placeId = place_id left join ReminderPlaceEntity on reminder_placeId = place_id where :prioritizeId is not null and place_id = :prioritizeId) where place_latitude Between :minLat and :maxLat and place_longitude Between :minLng and :maxLng order by CASE WHEN place_id = :prioritizeId THEN 0 ELSE 1 END, modified_rank limit :limit"
    )
    /**
     * featuresStr is the space-joined features; the MATCH keeps the places whose features hold every
     * one of them.
     */
    protected abstract fun getNearbySoloByFeatures(
        searchQuery: String,
        placePrimaryType: PlacePrimaryTypeInfo?,
        placeRentetorType: PlaceRentetorTypeInfo?,
        prioritizeId: Long?,
        minLat: Double,
        maxLat: Double,
        minLng: Double,
        maxLng: Double,
        featuresStr: String,
        limit: Int
    ): LiveData<List<PlaceQuery>>

    /**
     * Both branches pass the same filters, and the search text goes through normalizeToAscii
     * because the queries compare it against place_name_ASCII. With features {"wifi", "parking"},
     * featuresStr becomes "wifi parking", in the set's iteration order. The MATCH then keeps only
     * places whose indexed features hold both words. The prioritized place can still appear
     * without them, as long as it lies inside the bounding box.
     */
    fun getNearbyPlaces(
        searchQuery: String,
        placePrimaryType: PlacePrimaryTypeInfo?,
        placeRentetorType: PlaceRentetorTypeInfo?,
        prioritizeId: Long?,
        minLat: Double,
        maxLat: Double,
        minLng: Double,
        maxLng: Double,
        features: Set<String>,
        limit: Int
    ): LiveData<List<PlaceQuery>> {
        // An empty set selects the query without the PlaceEntityFts subquery, so no feature
        // constraint is applied at all.
        return if (features.isEmpty()) {
            // placePrimaryType and placeRentetorType are bound through the class-level
            // RoomTypeConverters.Query converters, and the resulting text is used in the LIKE
            // substring tests.
            getNearbySolo(
                searchQuery = searchQuery.normalizeToAscii(),
                prioritizeId = prioritizeId,
                minLat = minLat,
                maxLat = maxLat,
                minLng = minLng,
                maxLng = maxLng,
                placePrimaryType = placePrimaryType,
                placeRentetorType = placeRentetorType,
                limit = limit
            )
        } else {
            getNearbySoloByFeatures(
                searchQuery = searchQuery.normalizeToAscii(),
                prioritizeId = prioritizeId,
                minLat = minLat,
                maxLat = maxLat,
                minLng = minLng,
                maxLng = maxLng,
                placePrimaryType = placePrimaryType,
                placeRentetorType = placeRentetorType,
                featuresStr = features.joinToString(" "),
                limit = limit
            )
        }
    }

    /**
     * With CLOSEST ordering, rows sort by the squared coordinate distance to the current point
     * (SQLite on Android has no trigonometric functions), nearest first. Any other ordering sorts
     * by the date the favorite was saved, newest first. When placeOrdering is null, both CASE expressions yield NULL
     * and the order is undefined.
     */
    @Transaction
    @Query(
        "select PlaceEntity.*, FavoritePlaceEntity.*, ReminderPlaceEntity.* from PlaceEntity inner join UserFavoritePlaceEntity on userfavoriteplace_placeId = place_id left join FavoritePlaceEntity on favorite_placeId = place_id left join ReminderPlaceEntity on reminder_placeId = place_id where userfavoriteplace_userId = :userId and (:searchQuery is null or (place_name_ASCII like '%' || :searchQuery || '%')) and (:placePrimaryType is null or (place_types like '%' || :placePrimaryType || '%')) order by CASE WHEN :placeOrdering = 'CLOSEST' THEN ((place_latitude - :currentLat) * (place_latitude - :currentLat) + (place_longitude - :currentLng) * (place_longitude - :currentLng)) END ASC, CASE WHEN :placeOrdering != 'CLOSEST' THEN userfavoriteplace_createdDate END DESC"
    )
    /**
     * Only places with a UserFavoritePlaceEntity row for userId are returned, because of the inner
     * join; the two left joins attach this device's favorite and reminder rows when they exist.
     * Distance example: current point (10, 20) and place (10.3, 20.4) give 0.3² + 0.4² = 0.09 +
     * 0.16 = 0.25. If currentLat or currentLng is null under CLOSEST, every distance is NULL, so
     * that key does not order the rows. The 'CLOSEST' comparison only works if the converter
     * writes PlaceOrderingInfo as that exact text.
     */
    abstract fun getUserFavorites(
        userId: Long,
        searchQuery: String?,
        placePrimaryType: PlacePrimaryTypeInfo?,
        currentLat: Double?,
        currentLng: Double?,
        placeOrdering: PlaceOrderingInfo?
    ): LiveData<List<PlaceQuery>>

    @Transaction
    @Query(
        "select PlaceEntity.*, FavoritePlaceEntity.*, ReminderPlaceEntity.* from PlaceEntity inner join UserFavoritePlaceEntity on userfavoriteplace_placeId = place_id left join FavoritePlaceEntity on favorite_placeId = place_id left join ReminderPlaceEntity on reminder_placeId = place_id where userfavoriteplace_userId = :userId and (:searchQuery is null or (place_name_ASCII like '%' || :searchQuery || '%')) and (:placePrimaryType is null or (place_types like '%' || :placePrimaryType || '%')) order by CASE WHEN :placeOrdering = 'CLOSEST' THEN ((place_latitude - :currentLat) * (place_latitude - :currentLat) + (place_longitude - :currentLng) * (place_longitude - :currentLng)) END ASC, CASE WHEN :placeOrdering != 'CLOSEST' THEN userfavoriteplace_createdDate END DESC"
    )
    /**
     * Runs the same SQL as getUserFavorites but returns a paging factory, so large favorite lists
     * load in pages. The two query strings must be edited together to keep the filters and
     * ordering the same.
     */
    abstract fun getPagedUserFavorites(
        userId: Long,
        searchQuery: String?,
        placePrimaryType: PlacePrimaryTypeInfo?,
        currentLat: Double?,
        currentLng: Double?,
        placeOrdering: PlaceOrderingInfo?
    ): DataSource.Factory<Int, PlaceQuery>

    /**
     * Our own favorites; one result row per FavoritePlaceEntity row.
     */
    @Transaction
    @Query(
        "select PlaceEntity.*, FavoritePlaceEntity.*, ReminderPlaceEntity.* from PlaceEntity inner join FavoritePlaceEntity on favorite_placeId = place_id left join ReminderPlaceEntity on reminder_placeId = place_id where (:searchQuery is null or (place_name_ASCII like '%' || :searchQuery || '%')) and (:placePrimaryType is null or (place_types like '%' || :placePrimaryType || '%')) order by CASE WHEN :placeOrdering = 'CLOSEST' THEN ((place_latitude - :currentLat) * (place_latitude - :currentLat) + (place_longitude - :currentLng) * (place_longitude - :currentLng)) END ASC, CASE WHEN :placeOrdering != 'CLOSEST' THEN favorite_createdDate END DESC"
    )
    /**
     * Unlike getUserFavorites, this query has no user filter and joins FavoritePlaceEntity
     * directly. When not ordering by CLOSEST, it sorts by favorite_createdDate, newest first. The
     * ordering rule described for getUserFavorites applies here too, including undefined order
     * when placeOrdering is null.
     */
    abstract fun getFavorites(
        searchQuery: String?,
        placePrimaryType: PlacePrimaryTypeInfo?,
        currentLat: Double?,
        currentLng: Double?,
        placeOrdering: PlaceOrderingInfo?
    ): LiveData<List<PlaceQuery>>

    @Transaction
    @Query(
        "select PlaceEntity.*, FavoritePlaceEntity.*, ReminderPlaceEntity.* from PlaceEntity inner join ReminderPlaceEntity on reminder_placeId = place_id left join FavoritePlaceEntity on favorite_placeId = place_id where (:searchQuery is null or (place_name_ASCII like '%' || :searchQuery || '%')) and (:placePrimaryType is null or (place_types like '%' || :placePrimaryType || '%')) order by CASE WHEN :placeOrdering = 'CLOSEST' THEN ((place_latitude - :currentLat) * (place_latitude - :currentLat) + (place_longitude - :currentLng) * (place_longitude - :currentLng)) END ASC, CASE WHEN :placeOrdering != 'CLOSEST' THEN reminder_createdDate END DESC"
    )
    /**
     * The inner join on ReminderPlaceEntity keeps only places that have a reminder, and the
     * favorite row is joined optionally, so it may be absent. When not ordering by CLOSEST, it
     * sorts by reminder_createdDate, newest first. It uses the same CLOSEST distance expression as
     * the favorite queries.
     */
    abstract fun getReminders(
        searchQuery: String?,
        placePrimaryType: PlacePrimaryTypeInfo?,
        currentLat: Double?,
        currentLng: Double?,
        placeOrdering: PlaceOrderingInfo?
    ): LiveData<List<PlaceQuery>>

    /**
     * The limit 1 means the list holds at most one id, taken from a place that has a
     * FavoritePlaceEntity row. The list is empty when there is no favorite.
     */
    @Query("select place_id from PlaceEntity inner join FavoritePlaceEntity on favorite_placeId = place_id limit 1")
    abstract suspend fun getPlaceIds(): List<Long>

    /**
     * favoriteStatus and reminderStatus are null when the place has no favorite or reminder row.
     */
    @Transaction
    @Query("select PlaceEntity.*, FavoritePlaceEntity.*, ReminderPlaceEntity.* from PlaceEntity left join FavoritePlaceEntity on favorite_placeId = place_id left join ReminderPlaceEntity on reminder_placeId = place_id where place_id = :id")
    protected abstract fun detailsSoloSync(id: Long): PlaceQuery

    /**
     * Uses the same select as detailsSoloSync, observed as LiveData, so Room re-runs it when
     * PlaceEntity, FavoritePlaceEntity or ReminderPlaceEntity change. If no row has this id, the
     * emitted value is null.
     */
    @Transaction
    @Query("select PlaceEntity.*, FavoritePlaceEntity.*, ReminderPlaceEntity.* from PlaceEntity left join FavoritePlaceEntity on favorite_placeId = place_id left join ReminderPlaceEntity on reminder_placeId = place_id where place_id = :id limit 1")
    abstract fun getPlaceDetails(id: Long): LiveData<PlaceQuery>

    /**
     * Same query as getPlaceDetails, exposed as a Flow for coroutine collectors; Room re-emits
     * after writes to the joined tables.
     */
    @Transaction
    @Query("select PlaceEntity.*, FavoritePlaceEntity.*, ReminderPlaceEntity.* from PlaceEntity left join FavoritePlaceEntity on favorite_placeId = place_id left join ReminderPlaceEntity on reminder_placeId = place_id where place_id = :id limit 1")
    abstract fun getPlaceDetailsFlow(id: Long): Flow<PlaceQuery>


    /**
     * Overwrites the listing-level columns only. Features, the complete-only columns, the comment
     * and place_isComplete are left as they are. Null arguments are written as NULL. A null rank
     * is therefore stored as NULL here, because the 0 default in insertPlace applies only to new
     * rows. The list-typed columns arrive as JSON text from the caller, not through type
     * converters.
     */
    @Transaction
    @Query("UPDATE PlaceEntity set place_placeId = :placeId, place_name = :name, place_rank = :rank, place_vicinity = :vicinity, place_city = :city, place_country = :country, place_latitude = :latitude, place_longitude = :longitude, place_types = :types, place_imageUrl = :imageUrl, place_b2bPlan = :b2bPlan, place_isFriendsFavorite = :isFriendsFavorite, place_isRentetorPlace = :isRentetorPlace, place_friendsIdsThatFavorited = :friendsIdsThatFavorited, place_totalFavorites = :totalFavorites, place_first3CommunityFavoriteUserAvatars = :first3CommunityFavoriteUserAvatars, place_guestMessage_description = :guestMessageDescription, place_guestMessage_img = :guestMessageImg WHERE place_id = :id")
    protected abstract fun updateCommonInfo(
        id: Long,
        placeId: String,
        rank: Long?,
        name: String?,
        vicinity: String?,
        city: String?,
        country: String?,
        latitude: Double,
        longitude: Double,
        types: String?,
        imageUrl: String?,
        b2bPlan: PlaceB2bPlanInfo?,
        isFriendsFavorite: Boolean,
        isRentetorPlace: Boolean,
        friendsIdsThatFavorited: String?,
        totalFavorites: Int,
        first3CommunityFavoriteUserAvatars: String?,
        guestMessageDescription: String?,
        guestMessageImg: String?
    )

    /**
     * Marks the row complete and replaces every detail column, including the comment columns, with
     * the given values. A null comment here clears an existing one. Callers in this class only
     * invoke it when the incoming place has isComplete set.
     */
    @Transaction
    @Query("UPDATE PlaceEntity set place_formattedAddress = :formattedAddress, place_isComplete = 1, place_phone = :phone, place_website = :website, place_commentId = :commentId, place_comment = :comment, place_openingHours = :openingHours, place_photos = :photos, place_email = :email, place_bookNowUrl = :bookNowUrl, place_descriptionSummary = :descriptionSummary, place_descriptionFull = :descriptionFull, place_services = :services,  place_menuUrls = :menuUrls, place_menuExternal = :menuExternal, place_guestFeedback = :guestFeedback, place_friendsExperiences = :friendsExperiences, place_paymentMethods = :paymentMethods WHERE place_id = :id")
    protected abstract fun updateComplete(
        id: Long,
        formattedAddress: String,
        phone: String?,
        website: String?,
        commentId: Long?,
        comment: String?,
        openingHours: OpeningHoursInfo?,
        photos: String?,
        email: String?,
        bookNowUrl: String?,
        descriptionSummary: String?,
        descriptionFull: String?,
        services: PlaceServicesInfo?,
        menuUrls: String?,
        menuExternal: String?,
        guestFeedback: String?,
        friendsExperiences: List<FriendExperienceInfo>,
        paymentMethods: List<PaymentMethodInfo>?
    )

    /**
     * Sets the comment id and text together, so the two columns stay paired for
     * deleteCommentByCommentId to find later.
     */
    @Transaction
    @Query("UPDATE PlaceEntity set place_commentId = :commentId, place_comment = :comment where place_id = :id")
    abstract fun updateComment(
        id: Long,
        commentId: Long,
        comment: String?
    )

    /**
     * Clears the comment columns of the place whose commentId matches; the place row stays.
     */
    @Query("UPDATE PlaceEntity set place_commentId = NULL, place_comment = NULL WHERE place_commentId = :commentId")
    abstract fun deleteCommentByCommentId(commentId: Long)

    /**
     * Clears the comment of the place with this id; the place row stays.
     */
    @Query("UPDATE PlaceEntity set place_commentId = NULL, place_comment = NULL WHERE place_id = :id")
    abstract fun deleteCommentByPlaceId(id: Long)


    /**
     * Returns the raw JSON text stored for the features. insertPlace calls it only after
     * doesPlaceExist found the row.
     */
    @Query("SELECT place_features FROM PlaceEntity WHERE place_id = :id")
    protected abstract fun getFeaturesByIdSync(id: Long): String


    /**
     * Rewrites the stored features; the FTS triggers re-index them.
     */
    @Transaction
    @Query("UPDATE PlaceEntity set place_features = :featuresStr WHERE place_id = :id")
    protected abstract fun updateFeaturesById(
        id: Long, featuresStr: String
    )

    /**
     * Returns the id itself when the row exists and null otherwise; insertPlace uses this to
     * choose between inserting and updating.
     */
    @Query("SELECT place_id FROM PlaceEntity WHERE place_id = :id LIMIT 1")
    protected abstract fun doesPlaceExist(id: Long): Long?

    open fun insertPlace(vararg places: PlaceEntity) {

        // Places with an empty types list are only reported here, not rejected; they are still
        // inserted or updated below.
        val placesWithoutTypes = places.filter { it.types.isEmpty() }
        if (placesWithoutTypes.isNotEmpty()) {
            // Records a non-fatal report listing the offending ids, and processing continues with
            // all places.
            FirebaseCrashlytics.getInstance()
                .recordException(IllegalStateException("Places without types being inserted in PlacesDao: ${placesWithoutTypes.map { it.id }}"))
        }

        // Each place is handled on its own. No transaction wraps this loop, so if one place
        // throws, the places before it stay written.
        places.toList().forEach {
            // A null result means the id is new, so the whole entity is inserted. Otherwise only
            // selected columns are rewritten, so local-only columns that the update queries do not
            // touch keep their values.
            if (doesPlaceExist(it.id) == null) {
                // A new place without a rank gets 0. Since nearby queries sort by ascending rank,
                // it then sorts ahead of, for example, a place with rank 5.
                val upPlace = if (it.rank == null) it.copy(
                    rank = 0
                ) else it
                // The full entity is written, including its features, so nothing further needs
                // merging for a new row.
                insertOrIgnore(upPlace)
            } else {
                // The list fields are turned into JSON with the same RoomTypeConverters helpers
                // the entity uses. The text written here must match the format those converters
                // read back.
                updateCommonInfo(
                    id = it.id,
                    placeId = it.placeId,
                    rank = it.rank,
                    name = it.name,
                    vicinity = it.vicinity,
                    city = it.city,
                    country = it.country,
                    latitude = it.latitude,
                    longitude = it.longitude,
                    types = RoomTypeConverters.fromListOfPlacePrimaryTypesEntitiesToJson(it.types),
                    imageUrl = it.imageUrl,
                    b2bPlan = it.b2bPlan,
                    isFriendsFavorite = it.isFriendsFavorite,
                    isRentetorPlace = it.isRentetorPlace,
                    friendsIdsThatFavorited = RoomTypeConverters.fromListOfLongsToJson(it.friendsIdsThatFavorited),
                    totalFavorites = it.totalFavorites,
                    first3CommunityFavoriteUserAvatars = RoomTypeConverters.fromListOfUserAvatarResultsToJson(it.first3CommunityFavoriteUserAvatars),
                    guestMessageDescription = it.guestMessage?.description,
                    guestMessageImg = it.guestMessage?.img
                )

                // A partial incoming copy never writes complete-only columns. Because
                // updateCommonInfo does not touch place_isComplete, a row that was already
                // complete stays complete.
                if (it.isComplete) {
                    // A complete place must carry a non-null formattedAddress, photos and
                    // friendsExperiences. Otherwise the non-null assertions throw here, after its
                    // common columns were already updated.
                    updateComplete(
                        id = it.id,
                        formattedAddress = it.formattedAddress!!,
                        phone = it.phone,
                        website = it.website,
                        commentId = it.commentId,
                        comment = it.comment,
                        openingHours = it.openingHours,
                        photos = RoomTypeConverters.fromListOfStringsToJson(it.photos!!),
                        email = it.email,
                        bookNowUrl = it.bookNowUrl,
                        descriptionSummary = it.descriptionSummary,
                        descriptionFull = it.descriptionFull,
                        services = it.services,
                        menuUrls = RoomTypeConverters.fromListOfStringsToJson(it.menuUrls),
                        menuExternal = it.menuExternal,
                        guestFeedback = RoomTypeConverters.fromListOfStringsToJson(it.guestFeedback),
                        friendsExperiences = it.friendsExperiences!!,
                        paymentMethods = it.paymentMethods
                    )
                }

                // Merge the incoming features into the ones already stored
                if (it.features.isNotEmpty()) {
                    // Parses the stored JSON into a set, so the comparison and union below work on
                    // sets rather than on text.
                    val savedFeatures =
                        RoomTypeConverters.fromJsonToSetOfStrings(getFeaturesByIdSync(it.id))
                    // Equal sets skip the write. With saved {a, b} and incoming {b, c}, the stored
                    // value becomes {a, b, c}. With incoming {a}, the union equals the saved set,
                    // yet it is still written because the sets differ. Features are never removed
                    // here, and an empty incoming set leaves them untouched.
                    if (savedFeatures != it.features) {
                        // Writes the union back as JSON, which the FTS index then reflects.
                        updateFeaturesById(
                            it.id,
                            RoomTypeConverters.fromSetOfStringsToJson(savedFeatures + it.features)
                        )
                    }
                }
            }
        }
    }

    /**
     * Follows the same steps as insertPlace, but the existence check, insert and updates are
     * suspend queries. Any change to the merge rules must be made in both methods.
     */
    open suspend fun insertPlaceSus(vararg places: PlaceEntity) {

        // Like insertPlace, this only reports places with empty types and still writes them.
        val placesWithoutTypes = places.filter { it.types.isEmpty() }
        if (placesWithoutTypes.isNotEmpty()) {
            // This is a non-fatal report; the loop below runs regardless.
            FirebaseCrashlytics.getInstance()
                .recordException(IllegalStateException("Places without types being inserted in PlacesDao: ${placesWithoutTypes.map { it.id }}"))
        }

        // Each place is processed in turn, with no enclosing transaction, so earlier places stay
        // written if a later one throws.
        places.toList().forEach {
            // Uses the suspend existence check; null means the id is new and the entity is
            // inserted whole.
            if (doesPlaceExistSus(it.id) == null) {
                // A missing rank becomes 0 for new rows only, as in insertPlace.
                val upPlace = if (it.rank == null) it.copy(
                    rank = 0
                ) else it
                // Inserts the whole entity, including its features, through the suspend variant.
                insertOrIgnoreSus(upPlace)
            } else {
                // Rewrites only the listing-level columns, using the same JSON conversions for
                // list fields as insertPlace.
                updateCommonInfoSus(
                    id = it.id,
                    placeId = it.placeId,
                    rank = it.rank,
                    name = it.name,
                    vicinity = it.vicinity,
                    city = it.city,
                    country = it.country,
                    latitude = it.latitude,
                    longitude = it.longitude,
                    types = RoomTypeConverters.fromListOfPlacePrimaryTypesEntitiesToJson(it.types),
                    imageUrl = it.imageUrl,
                    b2bPlan = it.b2bPlan,
                    isFriendsFavorite = it.isFriendsFavorite,
                    isRentetorPlace = it.isRentetorPlace,
                    friendsIdsThatFavorited = RoomTypeConverters.fromListOfLongsToJson(it.friendsIdsThatFavorited),
                    totalFavorites = it.totalFavorites,
                    first3CommunityFavoriteUserAvatars = RoomTypeConverters.fromListOfUserAvatarResultsToJson(it.first3CommunityFavoriteUserAvatars),
                    guestMessageDescription = it.guestMessage?.description,
                    guestMessageImg = it.guestMessage?.img
                )

                // Only a complete incoming copy touches the detail columns, so an existing
                // complete row is never downgraded.
                if (it.isComplete) {
                    // The same non-null requirements on formattedAddress, photos and
                    // friendsExperiences apply as in insertPlace.
                    updateCompleteSus(
                        id = it.id,
                        formattedAddress = it.formattedAddress!!,
                        phone = it.phone,
                        website = it.website,
                        commentId = it.commentId,
                        comment = it.comment,
                        openingHours = it.openingHours,
                        photos = RoomTypeConverters.fromListOfStringsToJson(it.photos!!),
                        email = it.email,
                        bookNowUrl = it.bookNowUrl,
                        descriptionSummary = it.descriptionSummary,
                        descriptionFull = it.descriptionFull,
                        services = it.services,
                        menuUrls = RoomTypeConverters.fromListOfStringsToJson(it.menuUrls),
                        menuExternal = it.menuExternal,
                        guestFeedback = RoomTypeConverters.fromListOfStringsToJson(it.guestFeedback),
                        friendsExperiences = it.friendsExperiences!!,
                        paymentMethods = it.paymentMethods
                    )
                }

                // Merge the incoming features into the ones already stored
                if (it.features.isNotEmpty()) {
                    // Reads and parses the stored features so they can be merged with the incoming
                    // set.
                    val savedFeatures =
                        RoomTypeConverters.fromJsonToSetOfStrings(getFeaturesByIdSync(it.id))
                    // Skips the write when both sets are equal; otherwise it stores their union,
                    // so features only grow through this path.
                    if (savedFeatures != it.features) {
                        // Writes the merged features as JSON with the suspend update.
                        updateFeaturesByIdSus(
                            it.id,
                            RoomTypeConverters.fromSetOfStringsToJson(savedFeatures + it.features)
                        )
                    }
                }
            }
        }
    }

    /**
     * Suspend twin of deleteCommentByPlaceId: it clears both comment columns and leaves the place
     * row in place.
     */
    @Query("UPDATE PlaceEntity set place_commentId = NULL, place_comment = NULL WHERE place_id = :id")
    abstract suspend fun deleteCommentByPlaceIdSus(id: Long)



    /**
     * Suspend twin of updateFeaturesById, used by insertPlaceSus for the merged feature set.
     */
    @Transaction
    @Query("UPDATE PlaceEntity set place_features = :featuresStr WHERE place_id = :id")
    protected abstract suspend fun updateFeaturesByIdSus(
        id: Long, featuresStr: String
    )

    /**
     * Suspend twin of updateCommonInfo. Its SQL must stay identical so both insert paths write the
     * same columns.
     */
    @Transaction
    @Query("UPDATE PlaceEntity set place_placeId = :placeId, place_name = :name, place_rank = :rank, place_vicinity = :vicinity, place_city = :city, place_country = :country, place_latitude = :latitude, place_longitude = :longitude, place_types = :types, place_imageUrl = :imageUrl, place_b2bPlan = :b2bPlan, place_isFriendsFavorite = :isFriendsFavorite, place_isRentetorPlace = :isRentetorPlace, place_friendsIdsThatFavorited = :friendsIdsThatFavorited, place_totalFavorites = :totalFavorites, place_first3CommunityFavoriteUserAvatars = :first3CommunityFavoriteUserAvatars, place_guestMessage_description = :guestMessageDescription, place_guestMessage_img = :guestMessageImg WHERE place_id = :id")
    protected abstract suspend fun updateCommonInfoSus(
        id: Long,
        placeId: String,
        rank: Long?,
        name: String?,
        vicinity: String?,
        city: String?,
        country: String?,
        latitude: Double,
        longitude: Double,
        types: String?,
        imageUrl: String?,
        b2bPlan: PlaceB2bPlanInfo?,
        isFriendsFavorite: Boolean,
        isRentetorPlace: Boolean,
        friendsIdsThatFavorited: String?,
        totalFavorites: Int,
        first3CommunityFavoriteUserAvatars: String?,
        guestMessageDescription: String?,
        guestMessageImg: String?
    )

    /**
     * Suspend twin of updateComplete. It likewise sets place_isComplete to 1 and overwrites the
     * comment columns with the given values.
     */
    @Transaction
    @Query("UPDATE PlaceEntity set place_formattedAddress = :formattedAddress, place_isComplete = 1, place_phone = :phone, place_website = :website, place_commentId = :commentId, place_comment = :comment, place_openingHours = :openingHours, place_photos = :photos, place_email = :email, place_bookNowUrl = :bookNowUrl, place_descriptionSummary = :descriptionSummary, place_descriptionFull = :descriptionFull, place_services = :services,  place_menuUrls = :menuUrls, place_menuExternal = :menuExternal, place_guestFeedback = :guestFeedback, place_friendsExperiences = :friendsExperiences, place_paymentMethods = :paymentMethods WHERE place_id = :id")
    protected abstract suspend fun updateCompleteSus(
        id: Long,
        formattedAddress: String,
        phone: String?,
        website: String?,
        commentId: Long?,
        comment: String?,
        openingHours: OpeningHoursInfo?,
        photos: String?,
        email: String?,
        bookNowUrl: String?,
        descriptionSummary: String?,
        descriptionFull: String?,
        services: PlaceServicesInfo?,
        menuUrls: String?,
        menuExternal: String?,
        guestFeedback: String?,
        friendsExperiences: List<FriendExperienceInfo>,
        paymentMethods: List<PaymentMethodInfo>?
    )

    /**
     * Suspend twin of doesPlaceExist; it returns the id when the row exists and null otherwise.
     */
    @Query("SELECT place_id FROM PlaceEntity WHERE place_id = :id LIMIT 1")
    protected abstract suspend fun doesPlaceExistSus(id: Long): Long?

}
