/*
 * Keeps chat rooms, their members and their messages in step between the QuickBlox REST chat API
 * (through qbRestChatWrapper), the app's backend service and the local Room database. Reads are
 * exposed as Flows of Resource built from bound-resource objects, which read the database, fetch
 * remotely under a FetchStrategy and save the fetched data. Writes call the remote side first and
 * change local tables only after it succeeds. Before any room or membership row is stored,
 * QuickBlox user ids (Int) must be mapped to app user ids (Long), because local join rows use the
 * app ids. The DAOs, preferenceStorage (current user ids, active room, last sync time) and the
 * mutex guarding syncChat are the shared state.
 */
package com.rentetor.rentetor.data

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.room.withTransaction
import com.google.common.collect.BiMap
import com.quickblox.chat.model.QBAttachment
import com.quickblox.chat.model.QBChatDialog
import com.quickblox.chat.model.QBChatMessage
import com.quickblox.chat.model.QBDialogType
import com.quickblox.chat.request.QBDialogRequestBuilder
import com.quickblox.content.model.QBFile
import com.quickblox.core.request.QBRequestGetBuilder
import com.squareup.moshi.Types
import com.rentetor.rentetor.core.FetchStrategy
import com.rentetor.rentetor.core.FlowQuickBloxBoundResource
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.ResultKt
import com.rentetor.rentetor.data.mapper.ChatMessageDomainEntityMapper
import com.rentetor.rentetor.data.mapper.ChatMessageNetworkEntityMapper
import com.rentetor.rentetor.data.mapper.ChatMessageTypeDomainNetworkMapper
import com.rentetor.rentetor.data.mapper.ChatRoomDomainEntityMapper
import com.rentetor.rentetor.data.mapper.ChatRoomNetworkEntityMapper
import com.rentetor.rentetor.data.mapper.IncompletePlaceNetworkEntityMapper
import com.rentetor.rentetor.database.AppDatabase
import com.rentetor.rentetor.database.dao.ChatMessagesDao
import com.rentetor.rentetor.database.dao.ChatRoomDeliveredStatusDao
import com.rentetor.rentetor.database.dao.ChatRoomReadStatusDao
import com.rentetor.rentetor.database.dao.ChatRoomsDao
import com.rentetor.rentetor.database.dao.PlacesDao
import com.rentetor.rentetor.database.dao.PreferenceStorage
import com.rentetor.rentetor.database.dao.UserProfileDao
import com.rentetor.rentetor.database.dao.UsersDao
import com.rentetor.rentetor.database.model.ChatMessageFileIdToDeviceFileUriJoinEntity
import com.rentetor.rentetor.database.model.ChatMessagePlacesJoinEntity
import com.rentetor.rentetor.database.model.ChatRoomDeliveredStatusEntity
import com.rentetor.rentetor.database.model.ChatRoomQuery
import com.rentetor.rentetor.database.model.ChatRoomReadStatusEntity
import com.rentetor.rentetor.database.model.ChatRoomTypeInfo
import com.rentetor.rentetor.database.model.ChatRoomUsersJoinEntity
import com.rentetor.rentetor.database.model.MutedChatRoomsEntity
import com.rentetor.rentetor.database.model.QbUserMappingEntity
import com.rentetor.rentetor.domain.model.ChatMessage
import com.rentetor.rentetor.domain.model.ChatMessageType
import com.rentetor.rentetor.domain.model.ChatRoom
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.SendChatMessageAttachments
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.extensions.firstResult
import com.rentetor.rentetor.extensions.targetQbUserId
import com.rentetor.rentetor.extensions.type
import com.rentetor.rentetor.extensions.orNull
import com.rentetor.rentetor.extensions.externalUserId
import com.rentetor.rentetor.extensions.then
import com.rentetor.rentetor.extensions.doOnSuccess
import com.rentetor.rentetor.extensions.toCompletable
import com.rentetor.rentetor.extensions.toMillis
import com.rentetor.rentetor.extensions.toResult
import com.rentetor.rentetor.network.ApiErrorType
import com.rentetor.rentetor.network.RentetorService
import com.rentetor.rentetor.network.mapper.MoshiFactory
import com.rentetor.rentetor.network.model.ChatMessageTypeResult
import com.rentetor.rentetor.utils.AnalyticsHelper
import com.rentetor.rentetor.utils.BitmapUtils
import com.rentetor.rentetor.utils.Constants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import timber.log.Timber

/**
 * Several collaborators are internal rather than private, so code in the same module that is
 * handed `this`, such as the bound-resource and callback objects built below, can reach the DAOs
 * and wrappers.
 */
class ChatRepository(
    private val db: AppDatabase,
    internal val chatRoomsDao: ChatRoomsDao,
    internal val chatMessagesDao: ChatMessagesDao,
    internal val chatRoomReadStatusDao: ChatRoomReadStatusDao,
    internal val chatRoomDeliveredStatusDao: ChatRoomDeliveredStatusDao,
    internal val userProfileDao: UserProfileDao,
    internal val usersDao: UsersDao,
    internal val placesDao: PlacesDao,
    internal val userRelationRepository: UserRelationRepository,
    private val rentetorService: RentetorService,
    internal val preferenceStorage: PreferenceStorage,
    private val analyticsHelper: AnalyticsHelper,
    internal val qbRestChatWrapper: QBRestChatWrapper,
    private val bitmapUtils: BitmapUtils
) {

    /**
     * Returns a single room as a Flow of Resource; fetchStrategy goes to the base resource, which
     * decides whether createCall runs on top of the database read.
     */
    fun loadChatRoomById(
        chatRoomId: String,
        fetchStrategy: FetchStrategy = FetchStrategy.IF_LOCAL_IS_NULL
    ): Flow<Resource<ChatRoom>> {
        return object :
            FlowQuickBloxBoundResource<QBChatDialog, ChatRoomQuery?, ChatRoom>(fetchStrategy) {
            /**
             * A fetched dialog is saved through getAndSaveChatRooms so that its occupants'
             * QuickBlox ids are mapped to app ids before the room and join rows are written.
             */
            override suspend fun saveCallResult(item: QBChatDialog): ResultKt<Unit> {
                return getAndSaveChatRooms(listOf(item))
            }

            override fun loadFromDb(): Flow<ChatRoomQuery?> {
                // The room query is scoped by the stored current user id, so the row reflects that
                // user's view of the room.
                return chatRoomsDao.getById(chatRoomId, preferenceStorage.rentetorUserId)
            }

            override suspend fun createCall(): ResultKt<QBChatDialog> {
                return qbRestChatWrapper.getChatDialogById(chatRoomId)
            }

            /**
             * The message mapper gets two empty maps, so no extra lookup data is available when
             * the room's embedded message is mapped.
             */
            override suspend fun mapToDomain(entity: ChatRoomQuery?): ChatRoom {
                val mapper = ChatRoomDomainEntityMapper(
                    ChatMessageDomainEntityMapper(emptyMap(), emptyMap())
                )
                // The !! requires the room row to exist by the time mapping runs; a null entity
                // throws NullPointerException here.
                return mapper.mapToDomain(entity!!)
            }
        }.asFlow()
    }

    /**
     * Defaults to FetchStrategy.ALWAYS, unlike loadChatRoomById; syncChat calls it with
     * showEmptyPrivateRooms = true. The same strategy value is passed for both strategy parameters
     * of ChatRoomsBoundResource.
     */
    fun loadChatRooms(
        searchQuery: String? = null,
        showEmptyPrivateRooms: Boolean = false,
        fetchStrategy: FetchStrategy = FetchStrategy.ALWAYS
    ): Flow<Resource<List<ChatRoom>>> {
        return ChatRoomsBoundResource(
            this,
            searchQuery,
            showEmptyPrivateRooms,
            fetchStrategy,
            fetchStrategy
        ).asFlow()
    }

    /**
     * A null picture leaves pictureUrl null, so the dialog is updated with a null photo. Otherwise
     * the bitmap is compressed to a temporary file and uploaded, and the returned URL becomes the
     * dialog photo. The return statements inside the let blocks exit the whole function, so a
     * compression exception or failed upload ends the call before QuickBlox is touched.
     */
    suspend fun updateGroupChatPicture(chatRoom: ChatRoom, picture: Bitmap?): ResultKt<Unit> {
        val pictureUrl = picture?.let { bitmap ->
            val file = try {
                bitmapUtils.compressBitmapToMaxSizeTempFileSus(bitmap)
            } catch (exception: Exception) {
                return exception.toResult()
            }
            // A room that already has a picture URL updates that picture through the backend; a
            // room without one uploads a new picture instead.
            val uploadResult = chatRoom.picture?.let { picUrl ->
                rentetorService.updateChatGroupPicture(file, picUrl)
            } ?: rentetorService.sendChatGroupPicture(file)
            // A successful upload yields its URL as the value of the let block; a failure is
            // returned from updateGroupChatPicture unchanged.
            when (uploadResult) {
                is ResultKt.Success -> uploadResult.value.url
                is ResultKt.Failure -> return uploadResult
            }
        }
        // The update body is a fresh dialog holding only the room id and the new photo; on success
        // the repository, room and URL go to ChatRepositoryUpdateGroupChatPicture, and
        // toCompletable reduces the result to Unit.
        val qbDialog = QBChatDialog(chatRoom.id)
        qbDialog.photo = pictureUrl
        return qbRestChatWrapper.updateChatDialog(qbDialog, null).doOnSuccess(
            ChatRepositoryUpdateGroupChatPicture(
                this,
                chatRoom,
                pictureUrl
            )
        ).toCompletable()
    }

    /**
     * The length limit is checked before any network call, so a name one character longer than
     * CHATROOM_GROUP_NAME_MAX_LENGTH fails immediately with CHATROOM_GROUP_NAME_LENGTH_EXCEEDED. A
     * null name skips the check.
     */
    suspend fun updateGroupChatName(chatRoomId: String, rawName: String?): ResultKt<Unit> {
        val name = rawName.orNull()

        if (name != null && name.length > Constants.CHATROOM_GROUP_NAME_MAX_LENGTH) {
            return ApiErrorType.CHATROOM_GROUP_NAME_LENGTH_EXCEEDED.toResult()
        }

        val qbDialog = QBChatDialog(chatRoomId)
        // The remote dialog always receives a non-null name, while
        // ChatRepositoryUpdateGroupChatName receives the possibly null name rather than the
        // default that was sent.
        qbDialog.name = name ?: "RENTETOR-DEFAULT-NAME"
        return qbRestChatWrapper.updateChatDialog(qbDialog, null).doOnSuccess(
            ChatRepositoryUpdateGroupChatName(this, chatRoomId, name)
        ).toCompletable()
    }

    /**
     * The size check counts current participants plus new users; with a limit of 10, a room of 8
     * plus 3 new users is refused before any lookup. Users already in the room still count toward
     * the total.
     */
    suspend fun addUsersToChatRoom(chatRoom: ChatRoom, users: List<User>): ResultKt<Unit> {
        if (chatRoom.participants.size + users.size > Constants.CHATROOM_GROUP_MAX_MEMBERS) {
            return ApiErrorType.CHATROOM_GROUP_MEMBERS_EXCEEDED.toResult()
        }

        // App ids are collected into a set, so a user listed twice is looked up once; any
        // exception from the lookup or fetch becomes a Failure instead of propagating.
        val qbUserIds = try {
            getOrFetchQbUserIds(users.map { it.id }.toSet()).map { it.qbUserId }
        } catch (exception: Exception) {
            return exception.toResult()
        }

        val builder = QBDialogRequestBuilder().addUsers(*qbUserIds.toIntArray())
        val qbDialog = QBChatDialog(chatRoom.id)
        // Only the added QuickBlox ids go in the request builder; the dialog object carries just
        // the room id.
        val result = qbRestChatWrapper.updateChatDialog(qbDialog, builder)
        return when (result) {
            is ResultKt.Success -> {
                // Join rows use the app ids from the users list and are written only after
                // QuickBlox accepted the change.
                chatRoomsDao.upsertChatRoomUsersJoin(users.map {
                    ChatRoomUsersJoinEntity(
                        chatRoom.id,
                        it.id
                    )
                })

                // Sends one SYSTEM_USER_JOINED_GROUP message per added QuickBlox user; a failed
                // send is only logged, so the method still returns Success once the membership
                // change went through.
                qbUserIds.forEach {
                    val r = sendChatMessage(
                        chatRoom.id,
                        null,
                        ChatMessageType.SYSTEM_USER_JOINED_GROUP,
                        SendChatMessageAttachments.TargetUser(it)
                    )
                    if (r is ResultKt.Failure) {
                        Timber.e(r.error)
                    }
                }
                ResultKt.Success(Unit)
            }
            is ResultKt.Failure -> result
        }
    }

    /**
     * first() on the returned set throws NoSuchElementException if no mapping came back; the catch
     * turns that, like any lookup exception, into a Failure.
     */
    suspend fun removeUserFromChatRoom(chatRoomId: String, userId: Long): ResultKt<Unit> {
        val qbUserId = try {
            getOrFetchQbUserIds(setOf(userId)).first().qbUserId
        } catch (exception: Exception) {
            return exception.toResult()
        }
        val qbDialog = QBChatDialog(chatRoomId)
        val dialogRequestBuilder = QBDialogRequestBuilder().removeUsers(qbUserId)
        val result = qbRestChatWrapper.updateChatDialog(qbDialog, dialogRequestBuilder)
        return when (result) {
            is ResultKt.Success -> {
                // The local membership row is deleted only after QuickBlox confirmed the removal.
                chatRoomsDao.deleteChatRoomusersJoin(
                    ChatRoomUsersJoinEntity(
                        chatRoomId,
                        userId
                    )
                )
                // The outcome of this system message is not inspected, so it does not affect the
                // returned result.
                sendChatMessage(
                    chatRoomId,
                    null,
                    ChatMessageType.SYSTEM_USER_KICKED_FROM_GROUP,
                    SendChatMessageAttachments.TargetUser(qbUserId)
                )
                ResultKt.Success(Unit)
            }
            is ResultKt.Failure -> result
        }
    }

    /**
     * mapResultData discards the wrapper's payload so both branches yield ResultKt<Unit>; the
     * local room row is deleted only when the remote delete succeeded.
     */
    suspend fun deleteChatRoom(chatRoomId: String, deleteForAll: Boolean): ResultKt<Unit> {
        val requestResult =
            qbRestChatWrapper.deleteDialog(chatRoomId, deleteForAll).mapResultData { Unit }

        return when (requestResult) {
            is ResultKt.Success -> {
                chatRoomsDao.deleteById(chatRoomId)
                requestResult
            }
            else -> requestResult
        }
    }

    /**
     * Deletion starts by fetching the message from its dialog with a query on _id, so a message
     * unknown to the server is never handed to the deletion step.
     */
    suspend fun deleteChatMessage(chatMessage: ChatMessage): ResultKt<Unit> {
        val qbDialog = QBChatDialog(chatMessage.chatRoomId)
        val requestGetBuilder = QBRequestGetBuilder()
            .eq("_id", chatMessage.id)
            .addRule("mark_as_read", "", 0)

        // An empty result list becomes a NO_RESOURCE_FOR_GIVEN_ID failure; a request failure is
        // passed through as is.
        val messageResult =
            when (val result = qbRestChatWrapper.getDialogMessages(qbDialog, requestGetBuilder)) {
                is ResultKt.Success -> result.value.firstOrNull()?.let { ResultKt.Success(it) }
                    ?: ResultKt.Failure(Resource.Error(ApiErrorType.NO_RESOURCE_FOR_GIVEN_ID))
                is ResultKt.Failure -> result
            }

        // The fetched QBChatMessage and the domain message go to ChatRepositoryDeleteChatMessage
        // through then, which is reached only from the Success branch.
        return messageResult.then(ChatRepositoryDeleteChatMessage(this, chatMessage))
    }

    /**
     * The helper runs inside coroutineScope, so any child coroutines it starts finish, or fail and
     * cancel together, before this function returns.
     */
    suspend fun getOrCreateChatRooms(users: List<User>): ResultKt<List<ChatRoom>> =
        coroutineScope(ChatRepositoryGetOrCreateChatRooms(this, users))

    /**
     * Creates (or gets) the private chat room with the given user.
     */
    suspend fun getOrCreateChatRoom(user: User): ResultKt<ChatRoom> {
        // Every exception in this block, including a missing mapping, becomes a Failure built from
        // the exception's localizedMessage.
        try {
            // Destructures the single mapping into the app user id and the QuickBlox user id of
            // the other participant.
            val (userId, qbUserId) = getOrFetchQbUserIds(setOf(user.id)).first()
            val qbDialog = QBChatDialog()
            qbDialog.type = QBDialogType.PRIVATE
            qbDialog.setOccupantsIds(listOf(qbUserId))
            qbDialog.name = "RENTETOR-DEFAULT-NAME"

            val requestResult = qbRestChatWrapper.createChatDialog(qbDialog)

            return when (requestResult) {
                is ResultKt.Success -> {
                    val chatDialog = requestResult.value

                    // The local room, membership and user rows are written in one Room transaction
                    // by ChatRepositoryGetOrCreateChatRoom, so a failure there leaves none of them
                    // behind.
                    db.withTransaction(
                        ChatRepositoryGetOrCreateChatRoom(
                            this,
                            chatDialog,
                            user,
                            userId
                        )
                    )

                    // The room is read back from the database rather than mapped from the dialog;
                    // first() takes the Flow's current value, and a missing row becomes
                    // NO_RESOURCE_FOR_GIVEN_ID.
                    chatRoomsDao.getById(chatDialog.dialogId, preferenceStorage.rentetorUserId)
                        .first()?.let {
                            val mapper = ChatRoomDomainEntityMapper(
                                ChatMessageDomainEntityMapper(emptyMap(), emptyMap())
                            )
                            ResultKt.Success<ChatRoom>(mapper.mapToDomain(it))
                        }
                        ?: ResultKt.Failure(Resource.Error(ApiErrorType.NO_RESOURCE_FOR_GIVEN_ID))
                }
                is ResultKt.Failure -> requestResult
            }
        } catch (exception: Exception) {
            return ResultKt.Failure(Resource.Error(exception.localizedMessage))
        }
    }

    /**
     * Returns one mapping per requested user, reusing stored mappings and fetching the rest. For
     * ids {1, 2, 3} with only user 1 stored, users 2 and 3 are fetched in parallel and the result
     * holds three entries. If a fetch throws, awaitAll rethrows, coroutineScope cancels the other
     * fetches, and nothing new is stored, so callers wrap this call in try.
     */
    internal suspend fun getOrFetchQbUserIds(userIds: Set<Long>): Set<QbUserMappingEntity> =
        coroutineScope {
            // The DAO map is keyed by QuickBlox id with the app id as value, so each entry is
            // turned round into a QbUserMappingEntity.
            val existingMappings = chatRoomsDao.getQbUserMappingsByUserId(userIds.toList())
                .entries.map {
                    QbUserMappingEntity(
                        userId = it.value,
                        qbUserId = it.key
                    )
                }

            val missingMappingUserIds =
                userIds.filter { it !in existingMappings.map { entity -> entity.userId } }

            // Each missing user gets its own async child; awaitAll keeps the order of
            // missingMappingUserIds.
            val newMappings = missingMappingUserIds.map {
                async(
                    block = ChatRepositoryGetOrFetchQbUserIdsMissingQbMapping(
                        this@ChatRepository,
                        it
                    )
                )
            }.awaitAll()

            // New mappings are stored with insert-or-ignore before the union is returned;
            // combining through a set drops exact duplicates.
            chatRoomsDao.insertOrIgnoreQbUserMappings(newMappings)
            (existingMappings + newMappings).toSet()
        }

    /**
     * Creates a group chat room with the given users.
     */
    suspend fun getOrCreateGroupChatRoom(
        users: List<User>,
        picture: Bitmap?,
        rawName: String?
    ): ResultKt<ChatRoom> {
        // Compression exceptions and any other exception in this block are caught below and
        // returned as Failures.
        try {
            val name = rawName.orNull()
            val userIds = users.map { it.id }.toSet()
            val qbUserIds = getOrFetchQbUserIds(userIds)
            val qbUserIdsList = qbUserIds.map { it.qbUserId }

            // The occupants are only the QuickBlox ids of the given users.
            val occupantsIdsList: List<Int> = qbUserIdsList

            // The picture is uploaded before the dialog is created, so a failed upload returns
            // early and no dialog exists yet.
            val pictureUrl = picture?.let { bitmap ->
                val file = bitmapUtils.compressBitmapToMaxSizeTempFileSus(bitmap)
                val uploadResult = rentetorService.sendChatGroupPicture(file)
                when (uploadResult) {
                    is ResultKt.Success -> uploadResult.value.url
                    is ResultKt.Failure -> return uploadResult
                }
            }

            val qbDialog = QBChatDialog()
            qbDialog.type = QBDialogType.GROUP
            qbDialog.setOccupantsIds(occupantsIdsList)
            // The photo is set only when an upload produced a URL; a null picture creates the
            // group without one.
            pictureUrl?.let { qbDialog.photo = it }
            qbDialog.name = name ?: "RENTETOR-DEFAULT-NAME"

            val requestResult = qbRestChatWrapper.createChatDialog(qbDialog)

            return when (requestResult) {
                is ResultKt.Success -> {
                    val chatDialog = requestResult.value

                    // The created dialog, the users and their mappings go to
                    // ChatRepositoryGetOrCreateGroupChatRoom inside one transaction, and the room
                    // is then read back the same way as in getOrCreateChatRoom.
                    db.withTransaction(
                        ChatRepositoryGetOrCreateGroupChatRoom(
                            this,
                            chatDialog,
                            users,
                            qbUserIds
                        )
                    )

                    chatRoomsDao.getById(chatDialog.dialogId, preferenceStorage.rentetorUserId)
                        .first()?.let {
                            val mapper = ChatRoomDomainEntityMapper(
                                ChatMessageDomainEntityMapper(emptyMap(), emptyMap())
                            )
                            ResultKt.Success<ChatRoom>(mapper.mapToDomain(it))
                        }
                        ?: ResultKt.Failure(Resource.Error(ApiErrorType.NO_RESOURCE_FOR_GIVEN_ID))
                }
                is ResultKt.Failure -> requestResult
            }
        } catch (exception: Exception) {
            return exception.toResult()
        }
    }

    /**
     * The helper starts one send per room inside coroutineScope, which returns only after all of
     * them completed; awaitAll then collects their results. Any single failure yields a generic
     * UNKNOWN_ERROR rather than the original error, and the analytics event with the place id is
     * logged only when every send succeeded.
     */
    suspend fun sendPlaceChatMessages(
        chatRoomIds: List<String>,
        place: Place,
        message: String
    ): ResultKt<Unit> {
        val throwable = Throwable()
        val sendMessageResults = coroutineScope(
            ChatRepositorySendPlaceChatMessagesSendMessageResults(
                this,
                chatRoomIds,
                message,
                place
            )
        ).awaitAll()

        return if (sendMessageResults.any { it is ResultKt.Failure }) {
            ResultKt.Failure(Resource.Error(ApiErrorType.UNKNOWN_ERROR))
        } else {
            analyticsHelper.logAnalyticsEvents(
                "Shared_place_via_chat",
                throwable,
                mapOf("PlaceId" to place.id.toString())
            )
            ResultKt.Success(Unit)
        }
    }

    /**
     * Builds the QuickBlox message, passes it through the create step and then the store step for
     * the room, and runs the result step with the message type on success; toCompletable reduces
     * the outcome to Unit.
     */
    suspend fun sendChatMessage(
        chatRoomId: String,
        messageBody: String?,
        type: ChatMessageType,
        attachment: SendChatMessageAttachments? = null
    ): ResultKt<Unit> {
        return createNewQbMessage(chatRoomId, messageBody, type, attachment)
            .then(ChatRepositorySendChatMessageCreate(this))
            .then(ChatRepositorySendChatMessageStore(this, chatRoomId))
            .doOnSuccess(ChatRepositorySendChatMessageResult(this, type, chatRoomId))
            .toCompletable()
    }

    /**
     * Requires a stored current user id; without one the result is UNAUTHORIZED_API_ERROR. The
     * checks then require the attachment matching the type: PICTURE needs non-empty Pictures,
     * PLACE needs non-empty Places, and the join and kick system types need a TargetUser. For
     * example, PICTURE with an empty uri list returns UNKNOWN_ERROR before anything is uploaded.
     * Other types accept any attachment.
     */
    internal suspend fun createNewQbMessage(
        chatRoomId: String,
        body: String?,
        type: ChatMessageType,
        attachment: SendChatMessageAttachments? = null
    ): ResultKt<QBChatMessage> {
        val userId = preferenceStorage.rentetorUserId?.toLong()
            ?: return ResultKt.Failure(
                Resource.Error(ApiErrorType.UNAUTHORIZED_API_ERROR)
            )

        if (type == ChatMessageType.PICTURE &&
            (attachment !is SendChatMessageAttachments.Pictures || attachment.pictureUris.isEmpty())
        ) return ApiErrorType.UNKNOWN_ERROR.toResult()

        if (type == ChatMessageType.PLACE &&
            (attachment !is SendChatMessageAttachments.Places || attachment.places.isEmpty())
        ) return ApiErrorType.UNKNOWN_ERROR.toResult()

        if (type == ChatMessageType.SYSTEM_USER_JOINED_GROUP &&
            (attachment !is SendChatMessageAttachments.TargetUser)
        ) return ApiErrorType.UNKNOWN_ERROR.toResult()

        if (type == ChatMessageType.SYSTEM_USER_KICKED_FROM_GROUP &&
            (attachment !is SendChatMessageAttachments.TargetUser)
        ) return ApiErrorType.UNKNOWN_ERROR.toResult()

        return ResultKt.Success(QBChatMessage()
            .apply {
                this.dialogId = chatRoomId
                // An empty body is left unset instead of being sent as an empty string.
                if (body != null && body.isNotEmpty()) {
                    this.body = body
                }
                this.setSaveToHistory(true)
                // dateSent is stored in whole seconds, so a clock value of 12_345 ms becomes 12;
                // toMillis converts it back when statuses are computed.
                this.dateSent = System.currentTimeMillis() / 1000
                this.isMarkable = true
                this.externalUserId = userId
                this.type = ChatMessageTypeDomainNetworkMapper.mapFromDomain(type)

                when (type) {
                    ChatMessageType.PICTURE -> {
                        // All pictures are uploaded concurrently; the first failure found is
                        // returned from createNewQbMessage itself, which the inline apply and let
                        // blocks allow, so no partial message is produced.
                        val files = coroutineScope(
                            ChatRepositoryCreateNewQbMessageUploadPicRequests(attachment)
                        ).awaitAll()

                        files.filterIsInstance<ResultKt.Failure>().firstOrNull()?.let {
                            return it
                        }

                        // Each uploaded file becomes a "photo" attachment whose id is the file id
                        // as a decimal string, for example 42 becomes "42"; getAndSaveChatMessages
                        // later parses these back to Long.
                        files.filterIsInstance<ResultKt.Success<QBFile>>().forEach {
                            addAttachment(QBAttachment("photo").apply {
                                this.id = it.value.id.toInt().toString()
                            })
                        }
                    }
                    ChatMessageType.PLACE -> {
                        attachment as SendChatMessageAttachments.Places
                        val placeIds = attachment.places.map { it.id }
                        this.type = ChatMessageTypeResult.PLACE
                        // Place ids travel as a JSON array in the "placeIds" custom property, for
                        // example ids 5 and 9 become "[5,9]"; placeIdsOf reads the same property
                        // back.
                        setProperty(
                            "placeIds",
                            MoshiFactory.build().adapter<List<Long>>(
                                Types.newParameterizedType(
                                    List::class.java,
                                    Long::class.javaObjectType
                                )
                            ).toJson(
                                placeIds
                            )
                        )
                    }
                    ChatMessageType.SYSTEM_USER_JOINED_GROUP -> {
                        attachment as SendChatMessageAttachments.TargetUser
                        // For join and kick messages the affected QuickBlox user id is stored
                        // through the targetQbUserId extension; latestDateSentTimes reads it back
                        // for join messages.
                        targetQbUserId = attachment.qbUserId
                    }
                    ChatMessageType.SYSTEM_USER_KICKED_FROM_GROUP -> {
                        attachment as SendChatMessageAttachments.TargetUser
                        targetQbUserId = attachment.qbUserId
                    }
                    else -> { }
                }
            })
    }

    /**
     * The receipts are sent in GlobalScope on the IO dispatcher, so the work is not cancelled with
     * the caller's scope; the returned Job is the only handle for cancelling or joining it.
     */
    fun markMessagesAsRead(chatRoomId: String): Job {
        return GlobalScope.launch(
            Dispatchers.IO,
            block = ChatRepositorySendReadReceipts(this, chatRoomId)
        )
    }

    /**
     * Translates the reader's QuickBlox id to an app id through the stored mappings and records
     * the read message's timestamp as that user's read point in the room. An unmapped user or a
     * message missing from the database makes this a silent no-op.
     */
    suspend fun updateMessageAsReadLocally(
        chatRoomId: String,
        messageId: String,
        qbUserId: Int
    ) {
        val userId = chatRoomsDao.getQbUserMappingsByQbUserIds(listOf(qbUserId))[qbUserId]
            ?: return

        chatMessagesDao.getById(messageId)
            .first()?.let {
                chatRoomReadStatusDao.upsert(
                    ChatRoomReadStatusEntity(
                        chatRoomId,
                        userId,
                        it.timestamp
                    )
                )
            }
    }

    /**
     * Same lookup as updateMessageAsReadLocally, but stores the message's timestamp as the user's
     * delivered point; an unknown user or message writes nothing.
     */
    suspend fun updateMessageAsDeliveredLocally(
        chatRoomId: String,
        messageId: String,
        qbUserId: Int
    ) {
        val userId = chatRoomsDao.getQbUserMappingsByQbUserIds(listOf(qbUserId))[qbUserId]
            ?: return

        chatMessagesDao.getById(messageId)
            .first()?.let {
                chatRoomDeliveredStatusDao.upsert(
                    ChatRoomDeliveredStatusEntity(
                        chatRoomId,
                        userId,
                        it.timestamp
                    )
                )
            }
    }

    /**
     * The count is computed for the stored current user and updates as the underlying query
     * changes.
     */
    fun getChatRoomUnreadMessagesCount(chatRoomId: String): Flow<Int> {
        return chatMessagesDao.getChatRoomUnreadMessagesCount(
            chatRoomId,
            preferenceStorage.rentetorUserId
        )
    }

    fun getUnreadMessagesCount(): LiveData<Int> {
        return chatMessagesDao.getAllUnreadMessagesCount(preferenceStorage.rentetorUserId)
    }

    /**
     * A null chatRoomId is passed on as an empty string, and firstResult reduces the resource Flow
     * to a single ResultKt.
     */
    suspend fun getMessageById(
        messageId: String,
        chatRoomId: String?,
        fetchStrategy: FetchStrategy = FetchStrategy.ALWAYS
    ): ResultKt<ChatMessage> =
        MessageByIdResource(
            this,
            messageId,
            chatRoomId.orEmpty(),
            fetchStrategy,
            fetchStrategy
        ).asFlow().firstResult()

    /**
     * markAsRead is passed through to PagedMessagesBoundResource; syncChat calls this with false
     * so background syncing does not use the read flag.
     */
    fun getPagedMessages(
        chatRoom: ChatRoom,
        markAsRead: Boolean
    ): Flow<Resource<List<ChatMessage>>> =
        PagedMessagesBoundResource(
            this,
            chatRoom,
            markAsRead
        ).asFlow()

    /**
     * Muting is represented by the presence of a row for the room; unmuteChatRoom deletes the same
     * row.
     */
    suspend fun muteChatRoom(chatRoomId: String) {
        chatRoomsDao.insertMutedChatRoomsEntity(
            MutedChatRoomsEntity(chatRoomId = chatRoomId)
        )
    }

    suspend fun unmuteChatRoom(chatRoomId: String) {
        chatRoomsDao.deleteMutedChatRoomsEntity(
            MutedChatRoomsEntity(chatRoomId = chatRoomId)
        )
    }

    /**
     * A null id clears the active room stored in preferences.
     */
    fun updateActiveChatRoomId(chatRoomId: String?) {
        preferenceStorage.currentChatRoomId = chatRoomId
    }

    /**
     * mapLatest drops an unfinished mapping when the database emits a newer list, so only the
     * latest user list is mapped to domain users.
     */
    fun getLocalUsersWithoutPrivateChatRoom(): Flow<List<User>> {
        return chatRoomsDao.getAllUsersWithoutPrivateChatRoom()
            .mapLatest(ChatRepositoryGetLocalUsersWithoutPrivateChatRoom())
    }

    fun getUsersFromQbUserIds(userIds: List<Int>): Flow<List<User>> {
        return chatRoomsDao.getUsersFromQbUserIds(userIds)
            .mapLatest(ChatRepositoryGetUsersFromQbUserIds())
    }

    /**
     * The MediatorLiveData emits Loading(null) until the DAO source delivers its first count, and
     * ChatRepositoryGetTotalUnreadMessagesCount receives the result object to post later values. A
     * stored user id is required here: the !! throws NullPointerException when none is stored.
     */
    fun getTotalUnreadMessagesCount(): LiveData<Resource<Int>> {
        val result = MediatorLiveData<Resource<Int>>()
        result.value = Resource.Loading(null)

        result.addSource(
            chatMessagesDao.getAllUnreadMessagesCount(
                preferenceStorage.rentetorUserId!!
            ),
            ChatRepositoryGetTotalUnreadMessagesCount(result)
        )
        return result
    }

    /**
     * Returns a QuickBlox-id to app-id BiMap covering the requested ids. For {10, 11, 12} with
     * only 10 stored, users 11 and 12 are fetched from the backend and the transaction step
     * receives the full requested set. When every id is already stored, including an empty
     * request, the stored map is returned without a network call.
     */
    internal suspend fun getAndSaveQbUserMappings(qbUserIds: Set<Int>): ResultKt<BiMap<Int, Long>> {
        val existingQbUserMappings =
            chatRoomsDao.getQbUserMappingsByQbUserIds(qbUserIds.toList())
        val nonExistingQbUserIds = qbUserIds.subtract(existingQbUserMappings.keys)

        if (nonExistingQbUserIds.isEmpty()) {
            return ResultKt.Success(existingQbUserMappings)
        }

        val usersResult = rentetorService.getUsersFromQbIds(nonExistingQbUserIds.toList())
        return when (usersResult) {
            is ResultKt.Success -> {
                // Saving the fetched users and mappings and building the returned map happen
                // inside one transaction in ChatRepositoryGetAndSaveQbUserMappings; its result is
                // the method's result.
                db.withTransaction(
                    ChatRepositoryGetAndSaveQbUserMappings(this, usersResult, qbUserIds)
                )
            }
            is ResultKt.Failure -> usersResult
        }
    }

    /**
     * Gathers every occupant of every dialog so all mappings exist before saveChatRooms runs; if
     * mapping fails, no room is saved.
     */
    internal suspend fun getAndSaveChatRooms(qbDialogs: List<QBChatDialog>): ResultKt<Unit> {
        val requiredQbUserIds = qbDialogs.flatMap { dialog ->
            dialog.occupants
        }.toSet()

        return when (val mappingsResult = getAndSaveQbUserMappings(requiredQbUserIds)) {
            is ResultKt.Success -> {
                saveChatRooms(qbDialogs, mappingsResult.value)
                ResultKt.Success(Unit)
            }
            is ResultKt.Failure -> mappingsResult
        }
    }

    /**
     * Runs on the IO dispatcher. Every occupant of the given dialogs must be present in
     * userMappings, because the !! below throws otherwise; getAndSaveChatRooms and
     * fetchAndSaveChatMessageAndChatRoom fetch the mappings first to meet this.
     */
    internal suspend fun saveChatRooms(
        qbDialogs: List<QBChatDialog>,
        userMappings: BiMap<Int, Long>
    ) {
        withContext(Dispatchers.IO) {
            val ids = qbDialogs.map { it.dialogId }
            chatRoomsDao.insertOrIgnoreSus(
                qbDialogs.map {
                    // Only group dialogs with a creator id get the creator's app id; private
                    // dialogs are mapped with a null owner.
                    val userId = if (it.type == QBDialogType.GROUP && it.userId != null) {
                        userMappings[it.userId!!]
                    } else null

                    ChatRoomNetworkEntityMapper.mapFromNetwork(it to userId)
                }
            )

            // Builds the expected membership rows per room from the current occupants, using app
            // ids.
            val requiredJoinEntities = qbDialogs.flatMap { qbDialog ->
                qbDialog.occupants.map { qbUserId ->
                    ChatRoomUsersJoinEntity(
                        qbDialog.dialogId,
                        userMappings[qbUserId]!!
                    )
                }
            }.groupBy { it.chatRoomId }

            // Remove stored memberships of these rooms that are no longer among the occupants
            chatRoomsDao.getChatRoomUsersJoin()
                .groupBy { it.chatRoomId }
                .filterKeys { it in ids }.mapValues {
                    // For a stored room with users 1, 2 and 3 whose dialog now maps to users 1 and
                    // 2, only the row for user 3 is deleted. A listed room with no occupants has
                    // no key in requiredJoinEntities, so all of its stored rows are deleted, and
                    // rooms outside this batch are never touched.
                    it.value - (requiredJoinEntities[it.key] ?: emptyList())
                }.values.flatten().let {
                    chatRoomsDao.deleteChatRoomusersJoin(it)
                }

            // Upserting after the deletions leaves exactly the current occupants for each room in
            // the batch.
            chatRoomsDao.upsertChatRoomUsersJoin(requiredJoinEntities.values.flatten())
        }
    }

    /**
     * Stores a batch of messages of one room together with what they reference. Place ids in PLACE
     * messages are fetched only when missing from the local places table, and a failed fetch
     * returns before anything is written. Statuses are written next, then messages, fetched places
     * and join rows in one transaction.
     */
    internal suspend fun getAndSaveChatMessages(
        chatId: String,
        qbMessages: List<QBChatMessage>
    ): ResultKt<Unit> {
        val existingNearbyPlaceIds: Set<Long> = placesDao.getPlaceIds().toSet()

        // distinct() lets a place shared by several messages be requested once.
        val missingNearbyPlaceIds = qbMessages.flatMap { placeIdsOf(it) }
            .distinct().mapNotNull {
                if (it in existingNearbyPlaceIds) null
                else it
            }

        val missingIncompletePlaces = if (missingNearbyPlaceIds.isEmpty()) null
        else {
            when (val incompletePlacesResult =
                rentetorService.incompletePlacesByIdsSus(missingNearbyPlaceIds)) {
                is ResultKt.Success -> incompletePlacesResult.value
                is ResultKt.Failure -> {
                    return incompletePlacesResult
                }
            }
        }

        val fetchedIncompletePlaceEntities = (missingIncompletePlaces ?: emptyList()).map {
            IncompletePlaceNetworkEntityMapper.mapFromNetwork(it)
        }

        val chatMessagePlaceEntities: MutableList<ChatMessagePlacesJoinEntity> = mutableListOf()
        val chatMessageFileIdEntities: MutableList<ChatMessageFileIdToDeviceFileUriJoinEntity> =
            mutableListOf()

        // Requires a stored QuickBlox user id; it is passed to the message mapper, and the !!
        // throws if it is absent.
        val userId = preferenceStorage.qbUserId!!
        val chatMessageEntities = qbMessages.mapNotNull { qbMessage ->
            val messageType = qbMessage.type ?: return@mapNotNull null

            when (messageType) {
                ChatMessageTypeResult.PLACE ->
                    placeIdsOf(qbMessage).map { placeId ->
                        ChatMessagePlacesJoinEntity(qbMessage.id, placeId)
                    }.forEach { chatMessagePlaceEntities.add(it) }

                ChatMessageTypeResult.PICTURE ->
                    qbMessage.attachments.map {
                        // Picture joins record only the attachment's file id; the device file URI
                        // is left null.
                        ChatMessageFileIdToDeviceFileUriJoinEntity(
                            qbMessage.id,
                            it.id.toLong(),
                            null
                        )
                    }.forEach {
                        chatMessageFileIdEntities.add(it)
                    }

                else -> {
                }
            }

            ChatMessageNetworkEntityMapper(userId).mapFromNetwork(qbMessage)
        }

        // QB user id -> user id of the chat room's members
        val qbUserIdMappings = chatRoomsDao
            .getChatRoomUsersJoin(chatId)
            .map { it.userId }
            .toSet()
            .let { chatRoomsDao.getQbUserMappingsByUserId(it.toList()) }

        // For messages sent at 100 s with readIds [7, 8] and at 200 s with readIds [7], the result
        // is 7 → 200000 ms and 8 → 100000 ms. Ids of users who are not stored members of the room
        // find no mapping and are skipped.
        val latestChatRoomReadStatuses = latestDateSentTimes(qbMessages) { it.readIds }
            .mapNotNull { userIdToDateSentTimeMillis ->
                qbUserIdMappings[userIdToDateSentTimeMillis.key]?.let {
                    ChatRoomReadStatusEntity(
                        chatId,
                        it,
                        userIdToDateSentTimeMillis.value
                    )
                }
            }
        // Statuses are upserted outside the transaction below, so they persist even if the message
        // transaction fails.
        chatRoomReadStatusDao.upsertSus(latestChatRoomReadStatuses)

        // Same reduction as for read statuses, using each message's deliveredIds.
        val latestChatRoomDeliveredStatuses = latestDateSentTimes(qbMessages) { it.deliveredIds }
            .mapNotNull { userIdToDateSentTimeMillis ->
                qbUserIdMappings[userIdToDateSentTimeMillis.key]?.let {
                    ChatRoomDeliveredStatusEntity(
                        chatId,
                        it,
                        userIdToDateSentTimeMillis.value
                    )
                }
            }
        chatRoomDeliveredStatusDao.upsertSus(latestChatRoomDeliveredStatuses)

        db.withTransaction(
            ChatRepositoryGetAndSaveChatMessages(
                this,
                chatMessageEntities,
                fetchedIncompletePlaceEntities,
                chatMessagePlaceEntities,
                chatMessageFileIdEntities
            )
        )

        return ResultKt.Success<Unit>(Unit)
    }

    /**
     * Returns an empty list for non-PLACE messages, a missing or non-string property, or JSON that
     * parses to null; malformed JSON makes Moshi throw, and nothing here catches it.
     */
    private fun placeIdsOf(message: QBChatMessage): List<Long> {
        return if (message.type != ChatMessageTypeResult.PLACE) listOf()
        else {
            val json = message.getProperty("placeIds") as? String
                ?: return listOf()
            MoshiFactory.build()
                .adapter<List<Long>>(
                    Types.newParameterizedType(List::class.java, Long::class.javaObjectType)
                ).fromJson(json) ?: listOf()
        }
    }

    /**
     * Latest dateSent (millis) per QB user id taken from [listGetter],
     * also counting the target user of join messages.
     */
    private fun latestDateSentTimes(
        qbMessages: List<QBChatMessage>,
        listGetter: (QBChatMessage) -> Collection<Int>
    ): Map<Int, Long> {
        val dateSentTimes: MutableMap<Int, Long> = mutableMapOf()

        // Each message's seconds are converted to millis once and compared against the latest
        // value already stored per user.
        qbMessages.forEach { qbMessage ->
            val dateSentMillis = qbMessage.dateSent.toMillis()
            listGetter(qbMessage).forEach {
                // Keeps the maximum: an id seen at 300000 ms and then at 200000 ms keeps 300000,
                // and an id seen for the first time is stored directly.
                dateSentTimes[it]
                    ?.let { latestDateSentMillis ->
                        if (latestDateSentMillis < dateSentMillis) {
                            dateSentTimes[it] = dateSentMillis
                        }
                    }
                    ?: run { dateSentTimes[it] = dateSentMillis }
            }
            // For join messages the target user is counted at the join message's time even when
            // absent from the listed ids, so a newly added member gets at least that time; other
            // types with a target, such as kicks, are not counted.
            qbMessage.targetQbUserId?.let {
                when (qbMessage.type) {
                    ChatMessageTypeResult.SYSTEM_USER_JOINED_GROUP -> {
                        dateSentTimes[it]?.also { previousMessageDateSent ->
                            if (previousMessageDateSent < dateSentMillis) {
                                dateSentTimes[it] = dateSentMillis
                            }
                        } ?: run {
                            dateSentTimes[it] = dateSentMillis
                        }
                    }
                    else -> { }
                }
            }
        }

        return dateSentTimes
    }

    /**
     * Saves an incoming message and, when needed, its room. A room that is missing locally or is
     * not private is refetched from QuickBlox first; a stored private room goes straight to saving
     * the message.
     */
    suspend fun fetchAndSaveChatMessageAndChatRoom(message: QBChatMessage): ResultKt<Unit> {
        val chatRoom = chatRoomsDao.getById(message.dialogId, preferenceStorage.rentetorUserId)
            .first()?.chatRoom

        if (chatRoom == null || chatRoom.type != ChatRoomTypeInfo.PRIVATE) {
            when (val chatDialogResult = qbRestChatWrapper.getChatDialogById(message.dialogId)) {
                is ResultKt.Success -> {
                    val qbDialog = chatDialogResult.value
                    // The sender and the message's target user are mapped along with the
                    // occupants, so status and membership lookups can resolve them; filterNotNull
                    // drops a null sender or target.
                    val requiredQbUserIds = (qbDialog.occupants +
                            message.senderId +
                            message.targetQbUserId)
                        .filterNotNull().toSet()
                    return when (val result = getAndSaveQbUserMappings(requiredQbUserIds)) {
                        is ResultKt.Success -> {
                            // The dialog's room and membership rows are saved before the message,
                            // so the message's room-member lookups see the current members.
                            saveChatRooms(listOf(qbDialog), result.value)
                            getAndSaveChatMessages(message.dialogId, listOf(message))
                        }
                        is ResultKt.Failure -> result
                    }
                }
                is ResultKt.Failure -> return chatDialogResult
            }
        }

        return getAndSaveChatMessages(message.dialogId, listOf(message))
    }

    /**
     * Serialises syncChat calls; a caller that waits for the lock usually finds the timestamp just
     * written and returns early.
     */
    private val mutex = Mutex()

    /**
     * Syncs chat rooms and their messages, at most once per hour.
     */
    suspend fun syncChat(): ResultKt<Unit> = mutex.withLock {
        // The hourly throttle is checked first: a last sync at 10:00 checked at 10:30 gives 11:00,
        // which is after now, so the call returns Success without syncing.
        Timber.e("syncing")
        val lastDataSynchronisationTimeMillis =
            preferenceStorage.lastQuickBloxDataSynchronization
        if (DateTime(lastDataSynchronisationTimeMillis).plusHours(1).isAfterNow) {
            return ResultKt.Success(Unit)
        }

        when (val listResult = loadChatRooms(showEmptyPrivateRooms = true).firstResult()) {
            is ResultKt.Success -> {
                // The timestamp is written once the room list loaded, before messages are fetched,
                // so failing message loads still hold off the next sync for an hour.
                preferenceStorage.lastQuickBloxDataSynchronization = DateTime.now().millis
                // Message pages are loaded one room after another; every room is tried and only
                // the first failure found is logged and returned.
                val results = listResult.value.map {
                    getPagedMessages(it, markAsRead = false).firstResult()
                }
                val failure = results.find { it is ResultKt.Failure } as ResultKt.Failure?
                failure?.let {
                    Timber.e("${it.error}")
                }
                failure ?: ResultKt.Success(Unit)
            }
            is ResultKt.Failure -> listResult
        }
    }

    /**
     * Holds the fields of a chat event and turns them into a flat key/value payload, either as a
     * map or as its JSON text.
     */
    data class QbEventPushData(
        val dialogId: String,
        val dialogType: QBDialogType,
        val messageId: String,
        val messageType: ChatMessageType,
        val senderUserId: Int,
        val senderUsername: String,
        val text: String
    ) {
        /**
         * Merged last in toMap, so with Map plus it would override any same-named key; none of the
         * fixed keys collides with it.
         */
        private val extraParams = mapOf(
            "ios_mutable_content" to 1
        )

        /**
         * Serialises toMap through a Moshi adapter for Map<String, Any>, so the JSON keys are
         * exactly those listed in toMap.
         */
        fun toJson(): String {
            return MoshiFactory.build().adapter<Map<String, Any>>(
                Types.newParameterizedType(
                    Map::class.java,
                    String::class.java,
                    Any::class.java
                )
            ).toJson(toMap())
        }

        fun toMap(): Map<String, Any> {
            return mapOf(
                Pair("dialog_id", dialogId),
                Pair("dialog_type", dialogType.toJson()),
                Pair("message_id", messageId),
                Pair("qb_message_type", messageType.toJson()),
                Pair("user_id", senderUserId),
                Pair("user_name", senderUsername),
                Pair("message", text)
            ) + extraParams
        }

        /**
         * The when is exhaustive over the enum without an else, so a new dialog type stops
         * compilation until it gets a string here.
         */
        private fun QBDialogType.toJson(): String {
            return when (this) {
                QBDialogType.PRIVATE -> "private"
                QBDialogType.GROUP -> "group"
                QBDialogType.PUBLIC_GROUP -> "public_group"
            }
        }

        /**
         * These literal strings, such as "images" for PICTURE and "systemKickedFromGroup" for
         * kicks, do not all follow the enum names and must match exactly whatever reads the
         * payload.
         */
        private fun ChatMessageType.toJson(): String {
            return when (this) {
                ChatMessageType.TEXT -> "text"
                ChatMessageType.PICTURE -> "images"
                ChatMessageType.PLACE -> "places"

                ChatMessageType.SYSTEM_USER_JOINED_GROUP -> "systemUserJoinedGroup"
                ChatMessageType.SYSTEM_USER_LEFT_GROUP -> "systemUserLeftGroup"
                ChatMessageType.SYSTEM_USER_KICKED_FROM_GROUP -> "systemKickedFromGroup"
                ChatMessageType.SYSTEM_GROUP_NAME_CHANGED -> "systemGroupNameChanged"
                ChatMessageType.SYSTEM_GROUP_PICTURE_CHANGED -> "systemGroupPictureChanged"
            }
        }
    }
}
