/*
 * Shows the invite bottom sheet, passes invite button taps to its view model, and turns each
 * NavigateToShareProfile instruction it receives into navigation to the share-profile destination.
 * The listener and the observer are set up in onActivityCreated, after onCreateView has created
 * the view they rely on.
 */
package com.rentetor.rentetor.ui.bottomsheet_invite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.rentetor.rentetor.NavGraphDirections
import com.rentetor.rentetor.R
import com.rentetor.rentetor.core.EventObserver
import com.rentetor.rentetor.extensions.exhaustive
import com.rentetor.rentetor.ui.base.BaseFragment
import com.rentetor.rentetor.utils.unsynchronizedLazy

class BottomSheetInviteFragment : BaseFragment() {
  companion object {
    const val TAG = "BottomSheetInviteFragment"
  }

  private val viewModel: BottomSheetInviteViewModel by
      viewModels { BottomSheetInviteViewModel.Factory() }

  /**
   * view!! throws if this is first read before the view exists or after it is destroyed. Its only
   * read is inside the observer, which runs while the view lifecycle is active.
   */
  private val navController: NavController by unsynchronizedLazy {
    view!!.let { Navigation.findNavController(it) }
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? = inflater.inflate(R.layout.view_invite_bottom_sheet, container, false)

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // view is non-null here because onCreateView always returns the inflated layout.
    view!!.findViewById<AppCompatButton>(R.id.btn_invite).setOnClickListener {
      viewModel.inviteButtonClicked()
    }

    // Observing with viewLifecycleOwner ties delivery to the view, so no navigation is attempted
    // after the view is torn down.
    viewModel.navigation.observe(viewLifecycleOwner, EventObserver { content ->
      when (content) {
        // A new ViewInstruction subtype needs its own branch here.
        BottomSheetInviteContract.ViewInstruction.NavigateToShareProfile -> {
          navController.navigate(NavGraphDirections.actionGlobalShareProfile())
        }
      }.exhaustive
    })
  }
}
