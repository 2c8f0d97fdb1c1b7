/*
 * Looks up a user's relation in the repository by the user's id. Each relation emitted is combined
 * with that same user into a UserWithRelation, and the mapped stream is then converted by the
 * library's toSingleLiveData before it is returned.
 */
package com.rentetor.rentetor.ui.community

import androidx.lifecycle.LiveData

import com.snakydesign.livedataextensions.Lives
import com.rentetor.rentetor.data.UserRelationRepository
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserWithRelation

internal class UserWithRelationLookup(private val userRelationRepository: UserRelationRepository) : (User) -> LiveData<UserWithRelation> {

    override fun invoke(user: User): LiveData<UserWithRelation> {
        return Lives.toSingleLiveData(
                Lives.mapLives(userRelationRepository.getUserRelation(user.id),
                        UserWithRelationCombiner(user)))
    }
}
