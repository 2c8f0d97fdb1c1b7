/*
 * Does the same merge as the LiveData version, but with Flows: combine emits after both flows have
 * emitted and again on each new value from either. onEach saves every user's merged index before
 * the collector gets the list, so the next merge can put temporary users back at their old
 * positions. The flow is cold, so each collector runs its own combine, but all collectors share
 * one index map.
 */
package com.rentetor.rentetor.utils

import com.rentetor.rentetor.core.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class TemporaryUserBackedListFlow<T>(
    temporaryUsers: Flow<out List<T>>,
    dataBackedUsers: Flow<out Resource<out List<T>>>,
    private val getUserId: (T) -> Long
) {
    /**
     * Maps user id to its index in the most recent merged list. Entries are overwritten but never
     * removed.
     */
    internal val lastKnownUserIndexes = mutableMapOf<Long, Int>()
    private val combinedBlockedUsers = combine(temporaryUsers, dataBackedUsers) { tempUsers, dataBacked ->
        dataBacked.mapResourceData { blockedUsers ->
            combineTempUsersWithBlockedUsers(
                tempUsers,
                blockedUsers,
                lastKnownUserIndexes
            )
        }
    }
        .onEach { resourceList ->
            resourceList.data?.let {
                // Indexes for ids that are missing from this result are kept, not cleared.
                lastKnownUserIndexes.putAll(
                    it.mapIndexed { i, user -> getUserId(user) to i }.toMap()
                )
            }
        }
    private val result = combinedBlockedUsers
    fun asFlow() = result

    private fun combineTempUsersWithBlockedUsers(
        tempUsers: List<T>,
        blockedUsers: List<T>,
        lastKnownIndexes: Map<Long, Int>
    ): List<T> {
        // If there are no temporary users, the data list is passed through as it is.
        if (tempUsers.isEmpty()) return blockedUsers

        Timber.e("blockedUsers: $blockedUsers\nlastKnownIndexes: $lastKnownIndexes")
        val mutableList = blockedUsers.toMutableList()
        tempUsers.asSequence()
            .sortedWith(compareBy {
                // Sorting by saved index keeps an insertion from moving later targets. Users with
                // no saved index get Int.MAX_VALUE and go to the end.
                lastKnownIndexes[getUserId(it)] ?: Int.MAX_VALUE
            })
            .forEach {
                // A user who is already in the data list is skipped, so no id appears twice.
                val tempBlockedUserIndex = lastKnownIndexes[getUserId(it)] ?: Int.MAX_VALUE
                // remove same items
                if (mutableList.any { dataBackedUser ->
                        getUserId(dataBackedUser) == getUserId(it)
                    }) return@forEach
                // Example: the data list is [A,B]. X has index 3: 2 ≤ 3, so X is appended. Y has
                // index 0, so Y goes to the front.
                if (mutableList.size <= tempBlockedUserIndex) {
                    mutableList.add(it)
                } else {
                    mutableList.add(tempBlockedUserIndex, it)
                }
            }

        return mutableList
    }
}
