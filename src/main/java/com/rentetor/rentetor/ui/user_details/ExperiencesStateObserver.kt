/*
 * Hands each experiences state to the fragment's Epoxy controller, posting the work to Epoxy's
 * async background handler instead of running it on the calling thread.
 */
package com.rentetor.rentetor.ui.user_details

import androidx.lifecycle.Observer
import com.airbnb.epoxy.EpoxyAsyncUtil

internal class ExperiencesStateObserver(private val fragment: UserDetailsFragment) : Observer<UserDetailsContract.ViewState.ExperiencesState> {
  override fun onChanged(state: UserDetailsContract.ViewState.ExperiencesState) {
    EpoxyAsyncUtil.getAsyncBackgroundHandler().post {
      fragment.controller.experiencesState = state
      // The state is assigned before the list is submitted, and any state other than Results
      // submits null as the list.
      fragment.controller.submitList(
        (state as? UserDetailsContract.ViewState.ExperiencesState.Results)?.results
      )
    }
  }
}
