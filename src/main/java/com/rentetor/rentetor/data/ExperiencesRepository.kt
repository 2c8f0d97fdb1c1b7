/*
 * Sends create and edit requests for an experience (a comment on a place, with images) to the
 * remote service, and on success stores the returned user, place and timeline event locally. Each
 * operation has two forms: a LiveData form that runs the database work on the disk executor, and a
 * suspend form that returns a ResultKt. Both forms trim the comment the same way, and both write
 * the user, then the place, then the event inside one database transaction. Only the create paths
 * log an analytics event.
 */
package com.rentetor.rentetor.data

import android.net.Uri
import androidx.core.net.toFile
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.room.withTransaction
import com.snakydesign.livedataextensions.livedata.NonnullMediatorLiveData
import com.rentetor.rentetor.core.AppExecutors
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.ResultKt
import com.rentetor.rentetor.core.RentetorApiErrorResponse
import com.rentetor.rentetor.core.RentetorApiSuccessResponse
import com.rentetor.rentetor.core.RentetorErrorResponse
import com.rentetor.rentetor.data.mapper.IncompletePlaceNetworkEntityMapper
import com.rentetor.rentetor.data.mapper.TimelineEventNetworkEntityMapper
import com.rentetor.rentetor.data.mapper.UserNetworkEntityMapper
import com.rentetor.rentetor.database.AppDatabase
import com.rentetor.rentetor.database.dao.PlacesDao
import com.rentetor.rentetor.database.dao.PreferenceStorage
import com.rentetor.rentetor.database.dao.TimelineEventsDao
import com.rentetor.rentetor.database.dao.UsersDao
import com.rentetor.rentetor.extensions.toCompletable
import com.rentetor.rentetor.network.RentetorService
import com.rentetor.rentetor.utils.AnalyticsHelper

/**
 * Repository handling the work with experiences.
 */
class ExperiencesRepository(private val appExecutors: AppExecutors,
                            private val rentetorService: RentetorService,
                            private val db: AppDatabase,
                            private val timelineEventsDao: TimelineEventsDao,
                            private val usersDao: UsersDao,
                            private val placesDao: PlacesDao,
                            private val preferenceStorage: PreferenceStorage,
                            private val analyticsHelper: AnalyticsHelper) {

    /**
     * Returns LiveData that starts as Loading and changes once, to Success after the local writes
     * finish or to Failure on an error response. The network request is observed only while the
     * returned LiveData has an active observer.
     */
    fun createExperience(placeId: Long, comment: String, imageUri: List<Uri>,
                         imageCaption: String? = null): LiveData<Resource<Unit>> {
        // Built here so that its stack trace records the caller of createExperience rather than
        // the later observer callback that passes it to analytics.
        val throwableStackTrace = Throwable()
        val data = NonnullMediatorLiveData<Resource<Unit>>(Resource.Loading(null))
        // Runs of newlines collapse to one before surrounding whitespace is trimmed. For example,
        // "  a\n\n\nb\n" becomes "a\nb".
        val formattedComment = comment.replace(Regex("[\n]+"), "\n").trim()
        data.addSource(
            rentetorService.createExperience(
                placeId, formattedComment,
                imageUri.map { it.toFile() }, imageCaption
            ),
            Observer { response ->
                when (response) {
                    is RentetorApiSuccessResponse -> {
                        // Logging happens before any database work, so an event is logged even
                        // when the later local writes fail.
                        analyticsHelper.logAnalyticsEvents(
                            "Create_experience",
                            throwableStackTrace,
                            mapOf(
                                "PlaceName" to response.data.place.name,
                                "PlaceId" to response.data.place.id.toString()
                            )
                        )
                        // The Room writes run on the disk executor rather than on the main thread
                        // where this observer is called.
                        appExecutors.diskIO().execute {
                            val timelineEventEntity =
                                TimelineEventNetworkEntityMapper.mapFromNetwork(response.data)
                            // Wrapping the three writes in one transaction means the event is
                            // never stored without its user and place, or the other way round.
                            db.runInTransaction {
                                // rentetorUserId!! throws when no user id is stored; the
                                // transaction then rolls back, the success value is never posted,
                                // and data stays Loading.
                                usersDao.upsert(
                                    UserNetworkEntityMapper(preferenceStorage.rentetorUserId!!)
                                        .mapFromNetwork(response.data.user)
                                )
                                placesDao.insertPlace(
                                    IncompletePlaceNetworkEntityMapper.mapFromNetwork(
                                        response.data.place
                                    )
                                )
                                timelineEventsDao.upsert(timelineEventEntity)
                            }
                            // postValue is used because this runs on the executor thread. The
                            // value is set only after the transaction has committed.
                            data.postValue(Resource.Success(Unit))
                        }
                    }
                    is RentetorApiErrorResponse -> {
                        // The observer runs on the main thread, so the value is set directly. Both
                        // error branches build the same Failure with null data.
                        data.value =
                            Resource.Failure(
                                null, Resource.Error.from(response.apiError)
                            )
                    }
                    is RentetorErrorResponse -> {
                        data.value =
                            Resource.Failure(
                                null, Resource.Error.from(response.apiError)
                            )
                    }
                }
            }
        )
        return data
    }

    /**
     * Suspending form of createExperience. A non-success result from the service skips analytics
     * and storage and goes straight to toCompletable. If the transaction throws, for example when
     * no user id is stored, it rolls back and the exception reaches the caller instead of a
     * result.
     */
    suspend fun createExperienceSus(
        placeId: Long, comment: String, imageUri: List<Uri>,
        imageCaption: String? = null
    ): ResultKt<Unit> {
        // Captures the stack at the call site for the analytics event.
        val throwableStackTrace = Throwable()
        val formattedComment = comment.replace(Regex("[\n]+"), "\n").trim()
        val result = rentetorService
            .createExperienceSus(
                placeId, formattedComment,
                imageUri.map { it.toFile() }, imageCaption
            )
        // Analytics and storage run only when the service call succeeded.
        if (result is ResultKt.Success) {
            val timelineEventResult = result.value
            analyticsHelper.logAnalyticsEvents(
                "Create_experience",
                throwableStackTrace,
                mapOf(
                    "PlaceName" to timelineEventResult.place.name,
                    "PlaceId" to timelineEventResult.place.id.toString()
                )
            )
            // Mapping happens outside the transaction, so the transaction holds only the three
            // writes.
            val timelineEvent = TimelineEventNetworkEntityMapper.mapFromNetwork(timelineEventResult)
            // withTransaction suspends instead of blocking, and it commits the user, place and
            // event together.
            db.withTransaction {
                usersDao.upsertSus(
                    UserNetworkEntityMapper(preferenceStorage.rentetorUserId!!).mapFromNetwork(
                        timelineEventResult.user
                    )
                )
                placesDao.insertPlaceSus(
                    IncompletePlaceNetworkEntityMapper.mapFromNetwork(timelineEventResult.place)
                )
                timelineEventsDao.upsertSus(timelineEvent)
            }
        }
        // The same result is returned whether or not local storage ran, so a caller sees a failure
        // only from the service or from an exception.
        return result.toCompletable()
    }

    /**
     * Unlike creation, the image URIs are passed to the service unchanged rather than converted to
     * files, no image caption is sent, and no analytics is logged. The state changes follow
     * createExperience: Loading, then Success or Failure.
     */
    fun editExperience(
        eventId: String, placeId: Long, comment: String,
        imageUri: List<Uri>
    ): LiveData<Resource<Unit>> {
        val data = NonnullMediatorLiveData<Resource<Unit>>(Resource.Loading(null))
        val formattedComment = comment.replace(Regex("[\n]+"), "\n").trim()
        data.addSource(
            rentetorService.editExperience(eventId, placeId, formattedComment, imageUri),
            Observer { response ->
                when (response) {
                    is RentetorApiSuccessResponse -> {
                        // As in createExperience, the writes run off the main thread and Success
                        // is posted only after they commit.
                        appExecutors.diskIO().execute {
                            val timelineEventEntity =
                                TimelineEventNetworkEntityMapper.mapFromNetwork(response.data)
                            db.runInTransaction {
                                usersDao.upsert(
                                    UserNetworkEntityMapper(preferenceStorage.rentetorUserId!!)
                                        .mapFromNetwork(response.data.user)
                                )
                                // The place is mapped inside the transaction here, unlike the
                                // event, which is mapped just before it.
                                val placeEntity = IncompletePlaceNetworkEntityMapper.mapFromNetwork(
                                    response.data.place
                                )
                                placesDao.insertPlace(
                                    placeEntity
                                )
                                timelineEventsDao.upsert(timelineEventEntity)
                            }
                            data.postValue(Resource.Success(Unit))
                        }
                    }
                    is RentetorApiErrorResponse -> {
                        // Same Failure shape as the other error branch and as createExperience.
                        data.value =
                            Resource.Failure(
                                null, Resource.Error.from(response.apiError)
                            )
                    }
                    is RentetorErrorResponse -> {
                        data.value =
                            Resource.Failure(
                                null, Resource.Error.from(response.apiError)
                            )
                    }
                }
            }
        )
        return data
    }

    /**
     * Suspending form of editExperience. It has no analytics, the URIs are passed unconverted, and
     * the same transaction and exception behavior as createExperienceSus applies.
     */
    suspend fun editExperienceSus(
        eventId: String, placeId: Long, comment: String,
        imageUri: List<Uri>
    ): ResultKt<Unit> {
        val formattedComment = comment.replace(Regex("[\n]+"), "\n").trim()
        val result = rentetorService.editExperienceSus(eventId, placeId, formattedComment, imageUri)
        if (result is ResultKt.Success) {
            // result.value is reused for the event, the user and the place, so all three rows come
            // from one server response.
            val timelineEvent = TimelineEventNetworkEntityMapper.mapFromNetwork(result.value)
            db.withTransaction {
                usersDao.upsertSus(
                    UserNetworkEntityMapper(preferenceStorage.rentetorUserId!!)
                        .mapFromNetwork(result.value.user)
                )
                placesDao.insertPlaceSus(
                    IncompletePlaceNetworkEntityMapper.mapFromNetwork(result.value.place)
                )
                timelineEventsDao.upsertSus(timelineEvent)
            }
        }
        // Errors from the service are returned through toCompletable without touching the
        // database.
        return result.toCompletable()
    }
}
