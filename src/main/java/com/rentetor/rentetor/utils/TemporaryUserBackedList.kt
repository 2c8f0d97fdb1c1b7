/*
 * Merges a LiveData list of temporary users into the Resource-wrapped list from the data source,
 * putting each temporary user back at the position it last held. combineLatest reruns the merge
 * when either source emits, and doOnNext then saves each user's index from the merged result. The
 * next merge reads those indexes, so a user who drops out of the data list keeps its old place.
 */
package com.rentetor.rentetor.utils

import androidx.lifecycle.LiveData
import com.snakydesign.livedataextensions.combineLatest
import com.snakydesign.livedataextensions.doOnNext
import com.rentetor.rentetor.core.Resource
import timber.log.Timber

class TemporaryUserBackedList<T>(
    temporaryUsers: LiveData<out List<T>>,
    dataBackedUsers: LiveData<out Resource<out List<T>>>,
    private val getUserId: (T) -> Long
) {
    /**
     * Maps user id to its position in the last merged list. Ids are overwritten but never removed.
     */
    internal val lastKnownUserIndexes = mutableMapOf<Long, Int>()
    private val combinedBlockedUsers = combineLatest(temporaryUsers, dataBackedUsers) { tempUsers, dataBacked ->
        dataBacked.mapResourceData { blockedUsers ->
            combineTempUsersWithBlockedUsers(
                tempUsers,
                blockedUsers,
                lastKnownUserIndexes
            )
        }
    }
        .doOnNext { resourceList ->
            resourceList.data?.let {
                // putAll overwrites the indexes of users in this list and keeps the indexes of
                // users who are not in it.
                lastKnownUserIndexes.putAll(
                    it.mapIndexed { i, user -> getUserId(user) to i }.toMap()
                )
            }
        }
    private val result = combinedBlockedUsers
    fun asLiveData() = result

    private fun combineTempUsersWithBlockedUsers(
        tempUsers: List<T>,
        blockedUsers: List<T>,
        lastKnownIndexes: Map<Long, Int>
    ): List<T> {
        // With no temporary users, the data list is returned unchanged.
        if (tempUsers.isEmpty()) return blockedUsers

        // Logs at error level on every merge that has temporary users.
        Timber.e("blockedUsers: $blockedUsers\nlastKnownIndexes: $lastKnownIndexes")
        val mutableList = blockedUsers.toMutableList()
        tempUsers.asSequence()
            .sortedWith(compareBy {
                // Ascending order means earlier insertions sit below later target indexes. Ids
                // with no saved index sort last and get appended.
                lastKnownIndexes[getUserId(it)] ?: Int.MAX_VALUE
            })
            .forEach {
                val tempBlockedUserIndex = lastKnownIndexes[getUserId(it)] ?: Int.MAX_VALUE
                // remove same items
                if (mutableList.any { dataBackedUser ->
                        getUserId(dataBackedUser) == getUserId(it)
                    }) return@forEach
                // Example: the data list is [A,B]. Temporary C has index 5: size 2 ≤ 5, so C is
                // appended, giving [A,B,C]. Temporary D has index 1: it is inserted, giving
                // [A,D,B].
                if (mutableList.size <= tempBlockedUserIndex) {
                    mutableList.add(it)
                } else {
                    mutableList.add(tempBlockedUserIndex, it)
                }
            }

        return mutableList
    }
}
