/*
 * Maps a User to the LiveData returned by usersRepository.blockUser, so the outcome of blocking
 * can be observed as Resource<Unit>.
 */
package com.rentetor.rentetor.ui.timeline.post_details

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.UsersRepository
import com.rentetor.rentetor.domain.model.User

internal class BlockUserResult(private val usersRepository: UsersRepository) : Function1<User, LiveData<Resource<Unit>>> {

    override fun invoke(user: User): LiveData<Resource<Unit>> {
        return usersRepository.blockUser(user)
    }
}
