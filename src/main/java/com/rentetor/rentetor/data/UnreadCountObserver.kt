/*
 * Forwards each observed Int, null included, into the MediatorLiveData as Resource.Success;
 * setValue requires the main thread.
 */
package com.rentetor.rentetor.data

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.rentetor.rentetor.core.Resource

internal class UnreadCountObserver(private val result: MediatorLiveData<Resource<Int?>>) :
  Observer<Int> {

  override fun onChanged(integer: Int?) {
    result.value = Resource.Success(integer)
  }
}
