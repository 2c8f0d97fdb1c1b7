/*
 * Keeps a local view of the signed-in account's ties to other users in three Room tables
 * (friendship relation, followed users, followers) and turns them into UserRelation values.
 * Readers combine the three sources for one user id or for all ids at once, in LiveData, Flow,
 * synchronous and suspend forms. A missing relation row becomes Unrelated, and the two follow
 * flags are carried into every result. Writers take network users or stored user entities and
 * split each into rows to upsert and ids to delete per table. They upsert the users themselves and
 * then apply those rows in one database transaction. An override instruction picks at most one
 * table whose rows go through replaceAll instead of being patched.
 */
package com.rentetor.rentetor.data

import androidx.lifecycle.LiveData
import androidx.room.withTransaction
import com.snakydesign.livedataextensions.combineLatest
import com.snakydesign.livedataextensions.combineLatestTogether
import com.snakydesign.livedataextensions.distinctUntilChangedLives
import com.snakydesign.livedataextensions.mapAsync
import com.rentetor.rentetor.core.AppExecutors
import com.rentetor.rentetor.data.mapper.UserNetworkEntityMapper
import com.rentetor.rentetor.data.mapper.UserRelationNetworkEntityMapper
import com.rentetor.rentetor.database.AppDatabase
import com.rentetor.rentetor.database.dao.FollowedUsersDao
import com.rentetor.rentetor.database.dao.FollowerUsersDao
import com.rentetor.rentetor.database.dao.PreferenceStorage
import com.rentetor.rentetor.database.dao.UserRelationDao
import com.rentetor.rentetor.database.dao.UsersDao
import com.rentetor.rentetor.database.model.FollowedUserEntity
import com.rentetor.rentetor.database.model.FollowerUserEntity
import com.rentetor.rentetor.database.model.UserEntity
import com.rentetor.rentetor.database.model.UserRelationEntity
import com.rentetor.rentetor.database.model.UserRelationInfo
import com.rentetor.rentetor.database.model.UserWithRelationQuery
import com.rentetor.rentetor.domain.model.UserRelation
import com.rentetor.rentetor.domain.model.UserRelations
import com.rentetor.rentetor.extensions.normalizeToAscii
import com.rentetor.rentetor.extensions.toOptional
import com.rentetor.rentetor.network.model.UserRelationResult
import com.rentetor.rentetor.network.model.UserResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Holds no state of its own: every read and write goes through the injected DAOs. db is used only
 * to open transactions, preferenceStorage only for the account id handed to the user mapper, and
 * appExecutors only for the disk executor in getUserRelations.
 */
class UserRelationRepository(
    private val appExecutors: AppExecutors,
    private val db: AppDatabase,
    private val preferenceStorage: PreferenceStorage,
    private val userRelationDao: UserRelationDao,
    private val followedUsersDao: FollowedUsersDao,
    private val followerUsersDao: FollowerUsersDao,
    private val usersDao: UsersDao,
) {

    /**
     * Live relation for one user, rebuilt by combineLatest whenever any of the three sources
     * emits. The relation source is wrapped with toOptional and unwrapped with orNull, so an
     * absent row arrives as null and maps to Unrelated.
     */
    fun getUserRelation(userId: Long): LiveData<UserRelation> {
        // distinctUntilChangedLives at the end drops a rebuilt value that equals the previous one
        // under UserRelation's equality, so observers are not re-notified with the same relation.
        return combineLatest(
            userRelationDao.getUserRelation(userId).toOptional(),
            followedUsersDao.isFollowed(userId),
            followerUsersDao.isFollower(userId)
        ) { relation, isFollowed, isFollower ->
            val relationInfo = relation.orNull()?.relation
            // This when is an expression over a nullable enum, so it must cover null and every
            // UserRelationInfo constant. Adding a constant stops compilation here and in the five
            // other copies of this mapping in the class until a branch is added.
            when (relationInfo) {
                // No relation row still keeps the follow flags. For example, a followed user who
                // does not follow back gives Unrelated(true, false).
                null -> UserRelation.Unrelated(isFollowed, isFollower)
                UserRelationInfo.FRIEND -> UserRelation.Friend(isFollowed, isFollower)
                UserRelationInfo.OUTGOING_REQUEST -> UserRelation.OutgoingRequest(
                    isFollowed,
                    isFollower
                )
                UserRelationInfo.INCOMING_REQUEST -> UserRelation.IncomingRequest(
                    isFollowed,
                    isFollower
                )

                UserRelationInfo.BLOCKED -> UserRelation.Blocked(isFollowed, isFollower)
            }
        }.distinctUntilChangedLives()
    }

    /**
     * combine waits until each of the three flows has emitted once, then re-runs the mapping on
     * every later emission from any of them. A null relation value maps to Unrelated, and
     * distinctUntilChanged drops consecutive equal results.
     */
    fun getUserRelationFlow(userId: Long): Flow<UserRelation> {
        return combine(
            userRelationDao.getUserRelationFlow(userId),
            followedUsersDao.isFollowedFlow(userId),
            followerUsersDao.isFollowerFlow(userId)
        ) { userRelation, isFollowed, isFollower ->
            val relationInfo = userRelation?.relation
            when (relationInfo) {
                null -> UserRelation.Unrelated(isFollowed, isFollower)
                UserRelationInfo.FRIEND -> UserRelation.Friend(isFollowed, isFollower)
                UserRelationInfo.OUTGOING_REQUEST -> UserRelation.OutgoingRequest(
                    isFollowed,
                    isFollower
                )
                UserRelationInfo.INCOMING_REQUEST -> UserRelation.IncomingRequest(
                    isFollowed,
                    isFollower
                )

                UserRelationInfo.BLOCKED -> UserRelation.Blocked(isFollowed, isFollower)
            }
        }
            .distinctUntilChanged()
    }

    /**
     * One-shot read built from three separate DAO queries and mapped like the observable variants.
     * The returned value is a snapshot and does not follow later database changes.
     */
    fun getUserRelationSync(userId: Long): UserRelation {
        val userRelationInfo = userRelationDao.getUserRelationSync(userId)
        val isFollowed = followedUsersDao.isFollowedSync(userId)
        val isFollower = followerUsersDao.isFollowerSync(userId)
        return when (userRelationInfo?.relation) {
            null -> UserRelation.Unrelated(isFollowed, isFollower)
            UserRelationInfo.FRIEND -> UserRelation.Friend(isFollowed, isFollower)
            UserRelationInfo.OUTGOING_REQUEST -> UserRelation.OutgoingRequest(
                _isFollowed = isFollowed,
                _isFollower = isFollower
            )
            UserRelationInfo.INCOMING_REQUEST -> UserRelation.IncomingRequest(
                isFollowed,
                isFollower
            )
            UserRelationInfo.BLOCKED -> UserRelation.Blocked(isFollowed, isFollower)
        }
    }

    /**
     * Suspending counterpart of getUserRelationSync with the same mapping; the three queries run
     * one after another in the calling coroutine.
     */
    suspend fun getUserRelationSus(userId: Long): UserRelation {
        val userRelationInfo = userRelationDao.getUserRelationSus(userId)
        val isFollowed = followedUsersDao.isFollowedSus(userId)
        val isFollower = followerUsersDao.isFollowerSus(userId)
        return when (userRelationInfo?.relation) {
            null -> UserRelation.Unrelated(isFollowed, isFollower)
            UserRelationInfo.FRIEND -> UserRelation.Friend(isFollowed, isFollower)
            UserRelationInfo.OUTGOING_REQUEST -> UserRelation.OutgoingRequest(
                _isFollowed = isFollowed,
                _isFollower = isFollower
            )
            UserRelationInfo.INCOMING_REQUEST -> UserRelation.IncomingRequest(
                isFollowed,
                isFollower
            )
            UserRelationInfo.BLOCKED -> UserRelation.Blocked(isFollowed, isFollower)
        }
    }

    /**
     * Relation for every user id that has a relation row, is followed, or is a follower. Ids with
     * none of the three are absent. The merge runs on the disk executor through mapAsync rather
     * than on the thread that delivers the combined lists.
     */
    fun getUserRelations(): LiveData<UserRelations> {
        return combineLatestTogether(
            userRelationDao.getRelations(),
            followedUsersDao.getUserIds(),
            followerUsersDao.getUserIds(),
        ).mapAsync(appExecutors.diskIO()) { (userRelation, followedUserIds, followerUserIds) ->
            var localFollowedUserIds = followedUserIds.toMutableSet()
            // Both id sets are mutable copies because ids are removed as they are consumed. What
            // is left afterwards are users without a relation row.
            var localFollowerUserIds = followerUserIds.toMutableSet()
            // Indexed by userId. If two rows share an id, toMap keeps the later one.
            val relationEntities =
                userRelation.asSequence().map { Pair(it.userId, it) }.toMap().toMutableMap()
            val userIdToRelation =
                buildMap<Long, UserRelation> {
                    // Each relation row claims its id from both follow sets. remove returns true
                    // only when the id was present, which is exactly the follow flag needed.
                    relationEntities.forEach { (key, value) ->
                        val isFollowed = localFollowedUserIds.remove(key)
                        val isFollower = localFollowerUserIds.remove(key)
                        // No null branch is needed: this when is used as a value and compiles
                        // without one, so relation is non-nullable here and only the four
                        // constants need cases.
                        val userRelation = when (value.relation) {
                            UserRelationInfo.FRIEND -> UserRelation.Friend(isFollowed, isFollower)
                            UserRelationInfo.OUTGOING_REQUEST -> UserRelation.OutgoingRequest(
                                _isFollowed = isFollowed,
                                _isFollower = isFollower
                            )
                            UserRelationInfo.INCOMING_REQUEST -> UserRelation.IncomingRequest(
                                isFollowed,
                                isFollower
                            )
                            UserRelationInfo.BLOCKED -> UserRelation.Blocked(
                                isFollowed,
                                isFollower
                            )
                        }
                        put(key, userRelation)
                    }
                }.plus(
                    localFollowedUserIds.map {
                        // Followed users without a relation row. Calling remove on the follower
                        // set here takes shared ids out before the follower pass is built, because
                        // the arguments of the chained plus calls are evaluated left to right.
                        Pair(
                            it,
                            UserRelation.Unrelated(
                                _isFollowed = true,
                                _isFollower = localFollowerUserIds.remove(it)
                            )
                        )
                    }
                ).plus(
                    localFollowerUserIds.map {
                        // Only ids that are followers and nothing else remain. Example: relations
                        // {1: FRIEND}, followed {1, 2}, followers {2, 3} gives 1 → Friend(true,
                        // false), 2 → Unrelated(true, true), 3 → Unrelated(false, true).
                        Pair(
                            it,
                            UserRelation.Unrelated(
                                _isFollowed = false,
                                _isFollower = true
                            )
                        )
                    }
                )

            // The three groups of keys are disjoint, so the plus calls never overwrite an entry
            // built earlier.
            UserRelations(relations = userIdToRelation)
        }
    }

    /**
     * Same merge as getUserRelations, run inside combine on Dispatchers.IO. There is no
     * distinctUntilChanged here, so every emission of any source yields a new UserRelations even
     * when it is equal to the previous one.
     */
    fun getUserRelationsFlow(): Flow<UserRelations> {
        return combine(
            userRelationDao.getRelationsFlow(),
            followedUsersDao.getUserIdsFlow(),
            followerUsersDao.getUserIdsFlow(),
        ) { userRelation, followedUserIds, followerUserIds ->
            withContext(Dispatchers.IO) {
                // Consumed by remove below, as in getUserRelations, so leftovers are the ids
                // without a relation row.
                var localFollowedUserIds = followedUserIds.toMutableSet()
                var localFollowerUserIds = followerUserIds.toMutableSet()
                val relationEntities =
                    userRelation.asSequence().map { Pair(it.userId, it) }.toMap().toMutableMap()
                val userIdToRelation =
                    buildMap<Long, UserRelation> {
                        // A relation row takes its follow flags from whether its id could be
                        // removed from each set.
                        relationEntities.forEach { (key, value) ->
                            val isFollowed = localFollowedUserIds.remove(key)
                            val isFollower = localFollowerUserIds.remove(key)
                            val userRelation = when (value.relation) {
                                UserRelationInfo.FRIEND -> UserRelation.Friend(isFollowed, isFollower)
                                UserRelationInfo.OUTGOING_REQUEST -> UserRelation.OutgoingRequest(
                                    _isFollowed = isFollowed,
                                    _isFollower = isFollower
                                )
                                UserRelationInfo.INCOMING_REQUEST -> UserRelation.IncomingRequest(
                                    isFollowed,
                                    isFollower
                                )
                                UserRelationInfo.BLOCKED -> UserRelation.Blocked(
                                    isFollowed,
                                    isFollower
                                )
                            }
                            put(key, userRelation)
                        }
                    }.plus(
                        localFollowedUserIds.map {
                            // Must be built before the follower pass because it removes shared ids
                            // from localFollowerUserIds. Otherwise a user who both follows and is
                            // followed would appear twice.
                            Pair(
                                it,
                                UserRelation.Unrelated(
                                    _isFollowed = true,
                                    _isFollower = localFollowerUserIds.remove(it)
                                )
                            )
                        }
                    ).plus(
                        localFollowerUserIds.map {
                            // Only followers with no relation row and no follow from the account
                            // reach this point.
                            Pair(
                                it,
                                UserRelation.Unrelated(
                                    _isFollowed = false,
                                    _isFollower = true
                                )
                            )
                        }
                    )

                UserRelations(relations = userIdToRelation)
            }
        }
    }

    /**
     * The search text is normalized to ASCII before it reaches the DAO query, and a null query is
     * passed on as null. Filtering by relation and ordering are left to the DAO.
     */
    fun getUsers(
        searchQuery: String? = null,
        relation: UserRelationInfo,
        orderAlphabetically: Boolean,
    ): LiveData<List<UserWithRelationQuery>> =
        userRelationDao.getUsers(
            searchQuery = searchQuery?.normalizeToAscii(),
            relation = relation,
            orderAlphabetically = orderAlphabetically,
        )

    /**
     * Flow counterpart of getUsers with the same ASCII normalization of the search text.
     */
    fun getUsersFlow(
        searchQuery: String? = null,
        relation: UserRelationInfo,
        orderAlphabetically: Boolean,
    ): Flow<List<UserWithRelationQuery>> =
        userRelationDao.getUsersFlow(
            searchQuery = searchQuery?.normalizeToAscii(),
            relation = relation,
            orderAlphabetically = orderAlphabetically,
        )

    /**
     * Number of stored relation rows of the given type, observed as LiveData from the DAO.
     */
    fun getCount(
        relation: UserRelationInfo,
    ): LiveData<Int> =
        userRelationDao.getCount(
            relation = relation,
        )

    fun getCountFlow(
        relation: UserRelationInfo,
    ): Flow<Int> =
        userRelationDao.getCountFlow(
            relation = relation,
        )

    /**
     * Single-user convenience that wraps the user in a one-element list and delegates to the batch
     * update.
     */
    fun updateUserRelationsLocally(
        user: UpdateUserRelationLocalModel,
        overrideInstruction: UpdateUserRelationLocalOverrideInstruction,
    ) {
        updateUserRelationsLocally(
            users = listOf(user),
            overrideInstruction = overrideInstruction,
        )
    }

    /**
     * Suspending single-user convenience that delegates to the batch
     * updateUserRelationsLocallySus.
     */
    suspend fun updateUserRelationsLocallySus(
        user: UpdateUserRelationLocalModel,
        overrideInstruction: UpdateUserRelationLocalOverrideInstruction,
    ) {
        updateUserRelationsLocallySus(
            users = listOf(user),
            overrideInstruction = overrideInstruction,
        )
    }

    /**
     * Writes a batch of users and their ties in one transaction. Each input yields a user entity
     * to upsert and, for each of the relation, followed and follower tables, either a row to
     * upsert or an id to delete.
     */
    fun updateUserRelationsLocally(
        users: List<UpdateUserRelationLocalModel>,
        overrideInstruction: UpdateUserRelationLocalOverrideInstruction,
    ) {
        // Throws NullPointerException when no rentetorUserId is stored. The id is handed to the
        // mapper that turns network users into entities.
        val rentetorUserId = preferenceStorage.rentetorUserId!!
        // One mapper per batch, built with the account id and reused for every network user.
        val userNetworkEntityMapper = UserNetworkEntityMapper(rentetorUserId)
        // Network inputs are mapped to entities, and entity inputs are stored as given.
        val mappedUsers = users.map { post ->
            when (post) {
                is UpdateUserRelationLocalModel.FromUserNetworkModel -> {
                    userNetworkEntityMapper.mapFromNetwork(post.user)
                }
                is UpdateUserRelationLocalModel.FromUserEntityModel -> post.user
            }
        }

        // For each table, an id lands in only one list of the pair, unless the same user appears
        // more than once in users.
        val relationEntities = mutableListOf<UserRelationEntity>()
        val relationDeleteEntities = mutableListOf<Long>()
        val followedEntities = mutableListOf<FollowedUserEntity>()
        val followedDeleteEntities = mutableListOf<Long>()
        val followerEntities = mutableListOf<FollowerUserEntity>()
        val followerDeleteEntities = mutableListOf<Long>()
        users.forEach {
            // A null mapping result means there is no friendship relation for this user, so its
            // relation row is queued for deletion instead of being written.
            val userRelationInfo =
                UserRelationNetworkEntityMapper.mapFromNetwork(it.relation.friendship_relation)
            // The id comes from user_id for network inputs and from id for stored entities. It
            // must match the id of the user row written by the mapper.
            val userId = when (it) {
                is UpdateUserRelationLocalModel.FromUserNetworkModel -> it.user.user_id
                is UpdateUserRelationLocalModel.FromUserEntityModel -> it.user.id
            }
            if (userRelationInfo == null) {
                relationDeleteEntities += userId
            } else {
                // The input's sortCol is kept only on the relation row.
                relationEntities += UserRelationEntity(
                    userId = userId,
                    relation = userRelationInfo,
                    sortCol = it.sortCol
                )
            }
            // Follow rows are always written with a null sortCol, whatever the input carries.
            val isFollowing = it.relation.following_relation.is_followed
            if (isFollowing) {
                followedEntities += FollowedUserEntity(userId = userId, sortCol = null)
            } else if (!isFollowing) {
                followedDeleteEntities += userId
            }
            val isFollower = it.relation.following_relation.is_follower
            if (isFollower) {
                followerEntities += FollowerUserEntity(userId = userId, sortCol = null)
            } else if (!isFollower) {
                followerDeleteEntities += userId
            }
        }

        // runInTransaction commits all writes together. If any DAO call throws, none of them
        // persist, including the user upsert.
        db.runInTransaction {
            usersDao.upsert(mappedUsers)
            // Every branch runs its deletes before its upserts. Example: if id 5 appears twice,
            // once followed and once not, it lands in both followedEntities and
            // followedDeleteEntities, and removing before upserting leaves 5 followed.
            when (overrideInstruction) {
                is UpdateUserRelationLocalOverrideInstruction.DoNotOverride -> {
                    userRelationDao.removeByUserId(relationDeleteEntities)
                    followedUsersDao.removeByUserId(followedDeleteEntities)
                    followerUsersDao.removeByUserId(followerDeleteEntities)

                    userRelationDao.upsert(relationEntities)
                    followedUsersDao.upsert(followedEntities)
                    followerUsersDao.upsert(followerEntities)
                }
                is UpdateUserRelationLocalOverrideInstruction.OverrideUserRelation -> {
                    followedUsersDao.removeByUserId(followedDeleteEntities)
                    followerUsersDao.removeByUserId(followerDeleteEntities)

                    // The relation deletes collected above are not applied in this branch. The new
                    // relation rows go to replaceAll together with the instruction's type instead.
                    userRelationDao.replaceAll(relationEntities, overrideInstruction.type)
                    followedUsersDao.upsert(followedEntities)
                    followerUsersDao.upsert(followerEntities)
                }
                is UpdateUserRelationLocalOverrideInstruction.OverrideFollowed -> {
                    userRelationDao.removeByUserId(relationDeleteEntities)
                    followerUsersDao.removeByUserId(followerDeleteEntities)

                    userRelationDao.upsert(relationEntities)
                    // followedDeleteEntities is not applied here; the followed table receives the
                    // new rows through replaceAll.
                    followedUsersDao.replaceAll(followedEntities)
                    followerUsersDao.upsert(followerEntities)
                }
                is UpdateUserRelationLocalOverrideInstruction.OverrideFollower -> {
                    userRelationDao.removeByUserId(relationDeleteEntities)
                    followedUsersDao.removeByUserId(followedDeleteEntities)

                    userRelationDao.upsert(relationEntities)
                    followedUsersDao.upsert(followedEntities)
                    // followerDeleteEntities is not applied here; the follower table receives the
                    // new rows through replaceAll.
                    followerUsersDao.replaceAll(followerEntities)
                }
            }
        }
    }

    /**
     * Suspending counterpart of the batch update. It builds the same split and applies it inside
     * Room's withTransaction, so the writes commit or roll back together.
     */
    suspend fun updateUserRelationsLocallySus(
        users: List<UpdateUserRelationLocalModel>,
        overrideInstruction: UpdateUserRelationLocalOverrideInstruction,
    ) {
        // Same NullPointerException as the blocking variant when no account id is stored.
        val rentetorUserId = preferenceStorage.rentetorUserId!!
        val userNetworkEntityMapper = UserNetworkEntityMapper(rentetorUserId)
        val mappedUsers = users.map { post ->
            when (post) {
                is UpdateUserRelationLocalModel.FromUserNetworkModel -> {
                    userNetworkEntityMapper.mapFromNetwork(post.user)
                }
                is UpdateUserRelationLocalModel.FromUserEntityModel -> post.user
            }
        }

        val relationEntities = mutableListOf<UserRelationEntity>()
        val relationDeleteEntities = mutableListOf<Long>()
        val followedEntities = mutableListOf<FollowedUserEntity>()
        val followedDeleteEntities = mutableListOf<Long>()
        val followerEntities = mutableListOf<FollowerUserEntity>()
        val followerDeleteEntities = mutableListOf<Long>()
        users.forEach {
            val userRelationInfo =
                UserRelationNetworkEntityMapper.mapFromNetwork(it.relation.friendship_relation)
            val userId = when (it) {
                is UpdateUserRelationLocalModel.FromUserNetworkModel -> it.user.user_id
                is UpdateUserRelationLocalModel.FromUserEntityModel -> it.user.id
            }
            if (userRelationInfo == null) {
                relationDeleteEntities += userId
            } else {
                relationEntities += UserRelationEntity(
                    userId = userId,
                    relation = userRelationInfo,
                    sortCol = it.sortCol
                )
            }
            val isFollowing = it.relation.following_relation.is_followed
            if (isFollowing) {
                followedEntities += FollowedUserEntity(userId = userId, sortCol = null)
            } else if (!isFollowing) {
                followedDeleteEntities += userId
            }
            val isFollower = it.relation.following_relation.is_follower
            if (isFollower) {
                followerEntities += FollowerUserEntity(userId = userId, sortCol = null)
            } else if (!isFollower) {
                followerDeleteEntities += userId
            }
        }

        // withTransaction suspends instead of blocking, and all writes in the block commit as one
        // unit.
        db.withTransaction {
            usersDao.upsertSus(mappedUsers)
            // Branch rules match the blocking variant: deletes before upserts, and the overridden
            // table skips its delete list.
            when (overrideInstruction) {
                is UpdateUserRelationLocalOverrideInstruction.DoNotOverride -> {
                    userRelationDao.removeByUserIdSus(relationDeleteEntities)
                    followedUsersDao.removeByUserIdSus(followedDeleteEntities)
                    followerUsersDao.removeByUserIdSus(followerDeleteEntities)

                    userRelationDao.upsertSus(relationEntities)
                    followedUsersDao.upsertSus(followedEntities)
                    followerUsersDao.upsertSus(followerEntities)
                }
                is UpdateUserRelationLocalOverrideInstruction.OverrideUserRelation -> {
                    followedUsersDao.removeByUserIdSus(followedDeleteEntities)
                    followerUsersDao.removeByUserIdSus(followerDeleteEntities)

                    // Relation deletes are skipped here too, and replaceAll receives the rows with
                    // the instruction's type.
                    userRelationDao.replaceAll(relationEntities, overrideInstruction.type)
                    followedUsersDao.upsertSus(followedEntities)
                    followerUsersDao.upsertSus(followerEntities)
                }
                is UpdateUserRelationLocalOverrideInstruction.OverrideFollowed -> {
                    userRelationDao.removeByUserIdSus(relationDeleteEntities)
                    followerUsersDao.removeByUserIdSus(followerDeleteEntities)

                    userRelationDao.upsertSus(relationEntities)
                    followedUsersDao.replaceAllSus(followedEntities)
                    followerUsersDao.upsertSus(followerEntities)
                }
                is UpdateUserRelationLocalOverrideInstruction.OverrideFollower -> {
                    userRelationDao.removeByUserIdSus(relationDeleteEntities)
                    followedUsersDao.removeByUserIdSus(followedDeleteEntities)

                    userRelationDao.upsertSus(relationEntities)
                    followedUsersDao.upsertSus(followedEntities)
                    followerUsersDao.replaceAllSus(followerEntities)
                }
            }
        }
    }

    /**
     * Forgets the user's friendship relation (for example after an unblock); follows are kept.
     */
    fun removeUserRelation(userId: Long) = userRelationDao.removeByUserId(userId)

    /**
     * Suspending counterpart of removeUserRelation; only the relation row for userId is removed.
     */
    suspend fun removeUserRelationSus(userId: Long) = userRelationDao.removeByUserIdSus(userId)

    /**
     * Rewrites only one user's friendship relation row and leaves follow rows and the user row
     * untouched. A relation mapped to null deletes the row; otherwise it is upserted with sortCol.
     */
    fun updateUserRelationLocally(
        userId: Long,
        relation: UserRelationResult.FriendshipRelationResult,
        sortCol: Long?,
    ) {
        val relationInfo = UserRelationNetworkEntityMapper.mapFromNetwork(relation)
        val relationEntities = mutableListOf<UserRelationEntity>()
        val relationDeleteEntities = mutableListOf<Long>()
        if (relationInfo == null) {
            relationDeleteEntities += userId
        } else {
            relationEntities += UserRelationEntity(
                userId = userId,
                relation = relationInfo,
                sortCol = sortCol
            )
        }

        // One of the two lists is empty, so only one call has work. Keeping remove before upsert
        // matches the batch update.
        db.runInTransaction {
            userRelationDao.removeByUserId(relationDeleteEntities)
            userRelationDao.upsert(relationEntities)
        }
    }

    /**
     * Suspending counterpart of updateUserRelationLocally, with the same delete-or-upsert choice
     * inside withTransaction.
     */
    suspend fun updateUserRelationLocallySus(
        userId: Long,
        relation: UserRelationResult.FriendshipRelationResult,
        sortCol: Long?,
    ) {
        val relationInfo = UserRelationNetworkEntityMapper.mapFromNetwork(relation)
        val relationEntities = mutableListOf<UserRelationEntity>()
        val relationDeleteEntities = mutableListOf<Long>()
        if (relationInfo == null) {
            relationDeleteEntities += userId
        } else {
            relationEntities += UserRelationEntity(
                userId = userId,
                relation = relationInfo,
                sortCol = sortCol
            )
        }

        db.withTransaction {
            userRelationDao.removeByUserIdSus(relationDeleteEntities)
            userRelationDao.upsertSus(relationEntities)
        }
    }

    /**
     * Sets or clears the followed row for one user. A new row always has a null sortCol, and the
     * relation and follower tables are left alone.
     */
    fun updateFollowedRelationLocally(
        userId: Long,
        isFollowed: Boolean,
    ) {
        val followedEntities = mutableListOf<FollowedUserEntity>()
        val followedDeleteEntities = mutableListOf<Long>()
        // Exactly one of the two lists receives the id, so the transaction either deletes it or
        // upserts it.
        if (isFollowed) {
            followedEntities += FollowedUserEntity(userId = userId, sortCol = null)
        } else if (!isFollowed) {
            followedDeleteEntities += userId
        }

        db.runInTransaction {
            followedUsersDao.removeByUserId(followedDeleteEntities)
            followedUsersDao.upsert(followedEntities)
        }
    }

    /**
     * Suspending counterpart of updateFollowedRelationLocally, run inside withTransaction.
     */
    suspend fun updateFollowedRelationLocallySus(
        userId: Long,
        isFollowed: Boolean,
    ) {
        val followedEntities = mutableListOf<FollowedUserEntity>()
        val followedDeleteEntities = mutableListOf<Long>()
        if (isFollowed) {
            followedEntities += FollowedUserEntity(userId = userId, sortCol = null)
        } else if (!isFollowed) {
            followedDeleteEntities += userId
        }

        db.withTransaction {
            followedUsersDao.removeByUserIdSus(followedDeleteEntities)
            followedUsersDao.upsertSus(followedEntities)
        }
    }

    /**
     * Sets or clears the follower row for one user. A new row always has a null sortCol, and the
     * relation and followed tables are left alone.
     */
    fun updateFollowerRelationLocally(
        userId: Long,
        isFollower: Boolean,
    ) {
        val followerEntities = mutableListOf<FollowerUserEntity>()
        val followerDeleteEntities = mutableListOf<Long>()
        // Exactly one of the two lists receives the id, so the transaction either deletes it or
        // upserts it.
        if (isFollower) {
            followerEntities += FollowerUserEntity(userId = userId, sortCol = null)
        } else if (!isFollower) {
            followerDeleteEntities += userId
        }

        db.runInTransaction {
            followerUsersDao.removeByUserId(followerDeleteEntities)
            followerUsersDao.upsert(followerEntities)
        }
    }

    /**
     * Suspending counterpart of updateFollowerRelationLocally, run inside withTransaction.
     */
    suspend fun updateFollowerRelationLocallySus(
        userId: Long,
        isFollower: Boolean,
    ) {
        val followerEntities = mutableListOf<FollowerUserEntity>()
        val followerDeleteEntities = mutableListOf<Long>()
        if (isFollower) {
            followerEntities += FollowerUserEntity(userId = userId, sortCol = null)
        } else if (!isFollower) {
            followerDeleteEntities += userId
        }

        db.withTransaction {
            followerUsersDao.removeByUserIdSus(followerDeleteEntities)
            followerUsersDao.upsertSus(followerEntities)
        }
    }

    /**
     * Input to the batch updates: a user in one of two forms plus the relation to store. sortCol
     * is written only to the relation row, never to follow rows. For network users, relation is
     * taken from the user's user_relation. For stored entities, it is passed in alongside the
     * entity, and the entity's id is used as the user id.
     */
    sealed class UpdateUserRelationLocalModel(
        val relation: UserRelationResult,
        val sortCol: Long?,
    ) {
        class FromUserNetworkModel(val user: UserResult, sortCol: Long?) :
            UpdateUserRelationLocalModel(user.user_relation, sortCol)

        class FromUserEntityModel(
            val user: UserEntity,
            relation: UserRelationResult,
            sortCol: Long?
        ) : UpdateUserRelationLocalModel(relation, sortCol)
    }

    /**
     * Tells the batch updates which table, if any, receives its rows through replaceAll instead of
     * having its delete list applied. The other tables are still patched by removing and then
     * upserting. DoNotOverride patches all three. OverrideUserRelation carries the type handed to
     * userRelationDao.replaceAll with the new rows.
     */
    sealed class UpdateUserRelationLocalOverrideInstruction {
        object DoNotOverride : UpdateUserRelationLocalOverrideInstruction()
        data class OverrideUserRelation(val type: UserRelationInfo) : UpdateUserRelationLocalOverrideInstruction()
        object OverrideFollowed : UpdateUserRelationLocalOverrideInstruction()
        object OverrideFollower : UpdateUserRelationLocalOverrideInstruction()
    }
}
