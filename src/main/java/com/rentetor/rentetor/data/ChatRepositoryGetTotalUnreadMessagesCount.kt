package com.rentetor.rentetor.data

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.rentetor.rentetor.core.Resource

/**
 * Every stored count is a Success; no count yet reads as 0.
 */
internal class ChatRepositoryGetTotalUnreadMessagesCount(
    private val result: MediatorLiveData<Resource<Int>>
) : Observer<Int> {
    override fun onChanged(count: Int?) {
        result.value = Resource.Success(count ?: 0)
    }
}
