/*
 * Pairs a user with that user's relation. The relation is looked up by the user's id, its LiveData
 * passes through toSingleLiveData, and each emitted relation is combined with the same user object
 * through the with extension.
 */
package com.rentetor.rentetor.ui.timeline.post_details

import androidx.lifecycle.LiveData
import com.snakydesign.livedataextensions.mapLives
import com.snakydesign.livedataextensions.toSingleLiveData
import com.rentetor.rentetor.data.UserRelationRepository
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.extensions.with

class UserWithRelationLookup(private val userRelationRepository: UserRelationRepository) : (User) -> LiveData<UserWithRelation> {

    override fun invoke(user: User): LiveData<UserWithRelation> =
        mapLives(
            userRelationRepository
                .getUserRelation(user.id)
                .toSingleLiveData()
        ) { user.with(it) }
}
