/*
 * Reads the device's contacts, uploads their phone numbers to the Rentetor service and keeps the
 * users matched to those numbers in the local Room database. Contact reads all go through
 * loadAllContactsSync, which the LiveData and suspend variants wrap on a background executor or
 * the IO dispatcher. getMatchedContacts and getMatchedContactsFlow observe the matched-contacts
 * table while a network-bound resource refreshes it, and both also enqueue the unique upload
 * worker. The synchronous upload chain sends only numbers missing from alreadyUploadedContactsDao,
 * records them after a successful upload, then stores the matched users. The consent flag and
 * rentetorUserId in preferenceStorage gate and key these writes.
 */
package com.rentetor.rentetor.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.room.withTransaction
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager

import com.snakydesign.livedataextensions.Lives
import com.snakydesign.livedataextensions.livedata.NonnullLiveData
import com.snakydesign.livedataextensions.livedata.NonnullMediatorLiveData
import com.rentetor.rentetor.core.AppExecutors
import com.rentetor.rentetor.core.FetchStrategy
import com.rentetor.rentetor.core.FlowNetworkBoundResource
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.ResultKt
import com.rentetor.rentetor.core.RentetorApiErrorResponse
import com.rentetor.rentetor.core.RentetorApiNetworkBoundResource
import com.rentetor.rentetor.core.RentetorApiResponse
import com.rentetor.rentetor.core.RentetorApiSuccessResponse
import com.rentetor.rentetor.core.RentetorErrorResponse
import com.rentetor.rentetor.data.UserRelationRepository.UpdateUserRelationLocalModel
import com.rentetor.rentetor.data.UserRelationRepository.UpdateUserRelationLocalOverrideInstruction
import com.rentetor.rentetor.data.mapper.ContactDomainEntityMapper
import com.rentetor.rentetor.data.mapper.MatchedContactDomainEntityMapper
import com.rentetor.rentetor.data.mapper.MatchedContactUserNetworkEntityMapper
import com.rentetor.rentetor.database.AppDatabase
import com.rentetor.rentetor.database.dao.AlreadyUploadedContactsDao
import com.rentetor.rentetor.database.dao.ContactsDataSource
import com.rentetor.rentetor.database.dao.MatchedContactsDao
import com.rentetor.rentetor.database.dao.PreferenceStorage
import com.rentetor.rentetor.database.model.AlreadyUploadedContactEntity
import com.rentetor.rentetor.database.model.MatchedContactEntity
import com.rentetor.rentetor.database.model.MatchedContactQuery
import com.rentetor.rentetor.domain.model.Contact
import com.rentetor.rentetor.domain.model.Country
import com.rentetor.rentetor.domain.model.MatchedContact
import com.rentetor.rentetor.network.ApiErrorType
import com.rentetor.rentetor.network.RentetorService
import com.rentetor.rentetor.network.model.MatchContactsWithUsersRequest
import com.rentetor.rentetor.network.model.MatchContactsWithUsersResult
import com.rentetor.rentetor.network.worker.UploadContactsAndGetMatchedContactsWorker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class ContactsRepository(
        private val appExecutors: AppExecutors,
        private val rentetorService: RentetorService,
        private val preferenceStorage: PreferenceStorage,
        private val contactsProvider: ContactsDataSource,
        private val userRelationRepository: UserRelationRepository,
        private val matchedContactsDao: MatchedContactsDao,
        private val alreadyUploadedContactsDao: AlreadyUploadedContactsDao,
        private val workManager: WorkManager,
        private val database: AppDatabase
) {

    /**
     * Blocks the calling thread while the provider is queried, then maps each entity to a domain
     * Contact and filters by a case-insensitive name prefix, so the query "an" keeps "Anna" and
     * "ANDY" but drops "Joanna".
     */
    fun loadAllContactsSync(searchQuery: String?): ResultKt<List<Contact>> {
        return try {
            var contacts = contactsProvider.loadAllContacts().map { ContactDomainEntityMapper.mapToDomain(it) }

            // A null, empty or whitespace-only query skips filtering and returns every contact.
            if (!searchQuery.isNullOrBlank()) {
                contacts = contacts.filter { it.name.startsWith(prefix = searchQuery, ignoreCase = true) }
            }

            ResultKt.Success(contacts)
        } catch (ex: SecurityException) {
            ResultKt.Failure(Resource.Error(ApiErrorType.READ_CONTACTS_PERMISSION_DENIED))
        }
    }

    /**
     * Returns at once with a Loading value, and the single result arrives later from the disk
     * executor.
     */
    fun loadAllContacts(searchQuery: String?): LiveData<Resource<List<Contact>>> {
        val result = NonnullMediatorLiveData<Resource<List<Contact>>>(Resource.Loading(null))

        appExecutors.diskIO().execute {
            val contactsResult = loadAllContactsSync(searchQuery)

            val res = when (contactsResult) {
                is ResultKt.Success -> {
                    Resource.Success(contactsResult.value)
                }
                is ResultKt.Failure -> {
                    Resource.Failure(null, error = contactsResult.error)
                }
            }

            // postValue is needed because this runs on the executor thread, where setting the
            // value directly is not allowed.
            result.postValue(res)
        }

        return result
    }

    suspend fun loadAllContactsSus(searchQuery: String?): ResultKt<List<Contact>> {
        return withContext(Dispatchers.IO) { loadAllContactsSync(searchQuery) }
    }

    /**
     * Adds each contact's lookupUri to the stored preference on the disk executor, then echoes the
     * same contacts back as Success.
     */
    fun saveContactLookupAsInvitedToRentetor(contacts: List<Contact>): LiveData<Resource<List<Contact>>> {
        val result = NonnullLiveData<Resource<List<Contact>>>(Resource.Loading(null))

        appExecutors.diskIO().execute {
            // The += reads the stored collection, combines it with the new URIs and writes the
            // result back to the property.
            preferenceStorage.contactLookupsAlreadyInvitedToRentetor += contacts.map { it.lookupUri }
            result.postValue(Resource.Success(contacts))
        }

        return result
    }

    suspend fun saveContactLookupAsInvitedToRentetorSus(contacts: List<Contact>) {
        return withContext(Dispatchers.IO) {
            preferenceStorage.contactLookupsAlreadyInvitedToRentetor += contacts.map { it.lookupUri }
        }
    }

    /**
     * Emits matched contacts from the database while fetching fresh matches, which is ALWAYS by
     * default. Every call also enqueues the upload worker, whatever the caller does with the
     * returned LiveData.
     */
    fun getMatchedContacts(keepObservingDatabase: Boolean = true,
                           fetchStrategy: FetchStrategy = FetchStrategy.ALWAYS
    ): LiveData<Resource<List<MatchedContact>>> {
        val liveData = object : RentetorApiNetworkBoundResource<List<MatchedContactQuery>, List<MatchContactsWithUsersResult>, List<MatchedContact>>(
                appExecutors = appExecutors,
                keepObservingDatabase = keepObservingDatabase,
                fetchStrategy = fetchStrategy
        ) {
            // Replaces the matched-contacts table with the server list inside one Room
            // transaction, so observers of loadFromDb see only the committed state and never the
            // empty table between removeAll and upsert.
            override fun saveCallResult(item: List<MatchContactsWithUsersResult>) {
                // Updating the user entities and the matched contacts in database in the same transaction.
                database.runInTransaction {
                    val userRelationModels = item.map { result ->
                        val mapper = MatchedContactUserNetworkEntityMapper(preferenceStorage.rentetorUserId!!)

                        UpdateUserRelationLocalModel.FromUserEntityModel(
                                user = mapper.mapFromNetwork(result),
                                relation = result.user_relation,
                                sortCol = null
                        )
                    }
                    // The user relations are written before the matched rows that refer to them,
                    // in the same transaction.
                    userRelationRepository.updateUserRelationsLocally(userRelationModels, UpdateUserRelationLocalOverrideInstruction.DoNotOverride)

                    // Clearing before upserting makes the server response the whole truth: with
                    // three stored rows and two returned, only those two remain.
                    matchedContactsDao.removeAll()
                    matchedContactsDao.upsert(item.map { MatchedContactEntity(userId = it.user_id, matchedNumber = it.phone) })
                }
            }

            override fun loadFromDb(): LiveData<List<MatchedContactQuery>> = matchedContactsDao.getAll()
            override fun mapToDomain(entity: List<MatchedContactQuery>): List<MatchedContact> = entity.map { MatchedContactDomainEntityMapper.mapToDomain(it) }
            override fun createCall(): LiveData<RentetorApiResponse<List<MatchContactsWithUsersResult>>> = rentetorService.getMatchedUsersFromUploadedContacts()
        }.asLiveData()

        // The returned work-status LiveData is ignored; the KEEP policy stops repeated calls from
        // stacking extra workers.
        uploadContactsAndSyncMatchedContacts()
        return liveData
    }

    /**
     * Flow counterpart of getMatchedContacts that uses suspend DAO and service calls instead of
     * LiveData and executors.
     */
    fun getMatchedContactsFlow(
            fetchStrategy: FetchStrategy = FetchStrategy.ALWAYS
    ): Flow<Resource<List<MatchedContact>>> {
        val flow = object : FlowNetworkBoundResource<List<MatchContactsWithUsersResult>, List<MatchedContactQuery>, List<MatchedContact>>(
                fetchStrategy = fetchStrategy
        ) {
            override suspend fun saveCallResult(result: List<MatchContactsWithUsersResult>) {
                // Updating the user entities and the matched contacts in database in the same transaction.
                database.withTransaction {
                    val userRelationModels = result.map { item ->
                        val mapper = MatchedContactUserNetworkEntityMapper(preferenceStorage.rentetorUserId!!)

                        UpdateUserRelationLocalModel.FromUserEntityModel(
                                user = mapper.mapFromNetwork(item),
                                relation = item.user_relation,
                                sortCol = null
                        )
                    }
                    userRelationRepository.updateUserRelationsLocallySus(userRelationModels, UpdateUserRelationLocalOverrideInstruction.DoNotOverride)

                    matchedContactsDao.removeAllSus()
                    matchedContactsDao.upsertSus(result.map { MatchedContactEntity(userId = it.user_id, matchedNumber = it.phone) })
                }
            }

            override fun loadFromDb(): Flow<List<MatchedContactQuery>> = matchedContactsDao.getAllFlow()
            override suspend fun mapToDomain(entity: List<MatchedContactQuery>): List<MatchedContact> = entity.map { MatchedContactDomainEntityMapper.mapToDomain(it) }
            override suspend fun createCall(): ResultKt<List<MatchContactsWithUsersResult>> = rentetorService.getMatchedUsersFromUploadedContactsSus()
        }.asFlow()

        // Enqueued as soon as the flow is built, before anyone collects it.
        uploadContactsAndSyncMatchedContacts()
        return flow
    }

    /**
     * Enqueues [UploadContactsAndGetMatchedContactsWorker] as unique work, which uploads the
     * contacts from the user's device and gets the matched contacts from the server.
     *
     * @return the work info of the enqueued unique work, or a failure if the user hasn't
     * consented to the contacts upload.
     */
    fun uploadContactsAndSyncMatchedContacts(): LiveData<ResultKt<WorkInfo>> {
        // Without consent nothing is enqueued and the caller gets a LiveData holding a single
        // Failure.
        if (!preferenceStorage.hasUserConsentedToContactsUpload)
            return Lives.liveDataOf(ResultKt.Failure(Resource.Error(ApiErrorType.GENERIC_SERVER_ERROR)))

        // The work stays pending until a network connection is available.
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        val request = OneTimeWorkRequest.Builder(UploadContactsAndGetMatchedContactsWorker::class.java)
                .setConstraints(constraints)
                .build()
        // With KEEP, a request is dropped while unique work of the same name is still pending or
        // running, and it is enqueued again only after that work has finished.
        workManager.enqueueUniqueWork("UPLOAD_CONTACTS_AND_GET_MATCHED_CONTACTS_WORKER", ExistingWorkPolicy.KEEP, request)

        // The name must match the one used in enqueueUniqueWork, or no status would be observed.
        val workInfos = workManager.getWorkInfosForUniqueWorkLiveData("UPLOAD_CONTACTS_AND_GET_MATCHED_CONTACTS_WORKER")
        // Emissions with an empty work list are skipped, and otherwise the first WorkInfo is
        // wrapped as Success.
        return Lives.mapNotNull(workInfos) { it.firstOrNull()?.let { ResultKt.Success(it) } }
    }

    /**
     * Uploads every number of the given contacts without checking what was sent before. Two
     * contacts with two numbers and one number give a request with three numbers, and the country
     * is the SIM's iso2 code or null.
     */
    fun uploadContacts(contacts: List<Contact>, simCountry: Country?): LiveData<Resource<Unit>> {
        if (!preferenceStorage.hasUserConsentedToContactsUpload)
            return Lives.liveDataOf(Resource.Failure(null, error = Resource.Error(ApiErrorType.GENERIC_SERVER_ERROR)))

        val result = MediatorLiveData<Resource<Unit>>().apply {
            value = Resource.Loading(null)
        }

        // Convert the domain contacts to network contacts.
        val phones = contacts.flatMap { it.numbers }
        val contactsRequestBody = MatchContactsWithUsersRequest(phone_numbers = phones, country = simCountry?.iso2)

        // Each response type is mapped once it arrives, and service errors become Failure through
        // Resource.Error.from.
        result.addSource(rentetorService.uploadContacts(contactsRequestBody)) { response ->
            when (response) {
                is RentetorApiSuccessResponse -> result.value = Resource.Success(Unit)
                is RentetorApiErrorResponse -> result.value = Resource.Failure(null, error = Resource.Error.from(response.apiError))
                is RentetorErrorResponse -> result.value = Resource.Failure(null, error = Resource.Error.from(response.apiError))
            }
        }

        return result
    }

    /**
     * Blocking network call, so it must run off the main thread. It returns Failure without
     * calling the service when consent is missing.
     */
    private fun uploadPhoneNumbers(numbers: List<String>, simCountry: Country?): ResultKt<Unit> {
        if (!preferenceStorage.hasUserConsentedToContactsUpload)
            return ResultKt.Failure(Resource.Error(ApiErrorType.GENERIC_SERVER_ERROR))

        val contactsRequestBody = MatchContactsWithUsersRequest(
                phone_numbers = numbers,
                country = simCountry?.iso2
        )

        return when (val networkResponse = rentetorService.uploadContactsSync(contactsRequestBody)) {
            is RentetorApiSuccessResponse -> ResultKt.Success(Unit)
            is RentetorApiErrorResponse -> ResultKt.Failure(Resource.Error.from(networkResponse.apiError))
            is RentetorErrorResponse -> ResultKt.Failure(Resource.Error.from(networkResponse.apiError))
        }
    }

    private fun getAlreadyUploadedPhoneNumbers(): List<String> {
        return alreadyUploadedContactsDao.getAllSync()
    }

    /**
     * Returns how many numbers were uploaded. With device numbers a, b, c and b already recorded,
     * it uploads a and c, records them and returns Success(2). Numbers are compared as exact
     * strings.
     */
    private fun uploadContactsThatHaveNotBeenUploaded(simCountry: Country?): ResultKt<Int> {
        val contactResult = this.loadAllContactsSync(null)
        // The uploaded-numbers table is read even when loading the contacts fails.
        val alreadyUploadedIds = getAlreadyUploadedPhoneNumbers()

        return when (contactResult) {
            is ResultKt.Success -> {
                var phones = contactResult.value.flatMap { it.numbers }
                if (alreadyUploadedIds.isNotEmpty())
                    phones = phones.filter { !alreadyUploadedIds.contains(it) }

                // If no number is new, it returns Success(0) without any network call.
                if (phones.isEmpty())
                    return ResultKt.Success(0)

                when (val uploadResponse = uploadPhoneNumbers(phones, simCountry)) {
                    is ResultKt.Success -> {
                        val res = ResultKt.Success(phones.size)
                        // Numbers are recorded only after a successful upload, so a failed upload
                        // sends them again next time. insertOrIgnore tolerates a number that
                        // several contacts share or that is already stored.
                        alreadyUploadedContactsDao.insertOrIgnore(phones.map { phone -> AlreadyUploadedContactEntity(number = phone) })
                        res
                    }
                    is ResultKt.Failure -> ResultKt.Failure(uploadResponse.error)
                }
            }
            is ResultKt.Failure -> ResultKt.Failure(contactResult.error)
        }
    }

    /**
     * Returns Success once any new numbers were uploaded and the matched users were stored.
     * Otherwise it returns the first failure.
     */
    fun uploadContactsThatHaveNotBeenUploadedAndGetMatchedContacts(): ResultKt<Unit> {
        // Upload the contacts that haven't been uploaded yet.
        val result = uploadContactsThatHaveNotBeenUploaded(simCountry = null)
        // Any Success, including Success(0) when nothing new was uploaded, goes on to fetch the
        // matches, so the stored matches are refreshed even when no numbers were sent.
        return when (result) {
            is ResultKt.Success -> {
                // We have already uploaded the contacts, now all we have to do is check if
                // there are any users with those phone numbers and add them to the database.
                when (val response = rentetorService.getMatchedUsersFromUploadedContactsSync()) {
                    is RentetorApiSuccessResponse -> {
                        // Like the resource versions, this needs a stored rentetorUserId and
                        // throws without one.
                        val userRelationModels = response.data.map { netResponse ->
                            val mapper = MatchedContactUserNetworkEntityMapper(preferenceStorage.rentetorUserId!!)

                            UpdateUserRelationLocalModel.FromUserEntityModel(
                                    user = mapper.mapFromNetwork(netResponse),
                                    relation = netResponse.user_relation,
                                    sortCol = null
                            )
                        }
                        // These relation updates and the upsert below run as separate calls here,
                        // with no enclosing transaction.
                        userRelationRepository.updateUserRelationsLocally(userRelationModels, UpdateUserRelationLocalOverrideInstruction.DoNotOverride)

                        // Upsert the retrieved matched contacts from the server.
                        matchedContactsDao.upsert(response.data.map { MatchedContactEntity(userId = it.user_id, matchedNumber = it.phone) })

                        // Success here means the matches were stored; the upload count from the
                        // first step is discarded.
                        ResultKt.Success(Unit)
                    }
                    is RentetorApiErrorResponse -> ResultKt.Failure(Resource.Error.from(response.apiError))
                    is RentetorErrorResponse -> ResultKt.Failure(Resource.Error.from(response.apiError))
                }
            }
            is ResultKt.Failure -> ResultKt.Failure(result.error)
        }
    }
}
