/*
 * Stores each network state for loading experiences in the fragment's Epoxy controller, posting
 * the assignment to Epoxy's async background handler.
 */
package com.rentetor.rentetor.ui.user_details

import androidx.lifecycle.Observer
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.rentetor.rentetor.core.Resource

internal class NetworkStateObserver(private val fragment: UserDetailsFragment) : Observer<Resource<Unit>> {
  override fun onChanged(state: Resource<Unit>) {
    EpoxyAsyncUtil.getAsyncBackgroundHandler().post {
      fragment.controller.experiencesNetworkState = state
    }
  }
}
