/*
 * Shows a fullscreen dialog where the user searches for places, selects some and confirms. Search
 * text and clicks are forwarded to PlacePickerViewModel. Its view state fills the list and enables
 * or disables the confirm button, its errors appear as a snackbar, and its navigation events close
 * the dialog. On FinishWithResult, the first selected place id is handed to a callback view model
 * scoped to the activity, and then the dialog is dismissed. Views are looked up and wired in
 * onActivityCreated, which runs after onCreateView has inflated the layout.
 */
package com.rentetor.rentetor.ui.place_picker

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.R
import com.rentetor.rentetor.core.Debounce
import com.rentetor.rentetor.extensions.exhaustive
import com.rentetor.rentetor.extensions.orNull
import com.rentetor.rentetor.ui.base.BaseDialogFragment
import com.rentetor.rentetor.ui.place_picker.PlacePickerViewModel.ViewInstructions
import com.rentetor.rentetor.utils.AfterTextWatcher
import com.rentetor.rentetor.utils.ImeUtils
import com.rentetor.rentetor.utils.unsynchronizedLazy
import com.rentetor.rentetor.views.DividerItemDecoration

class PlacePickerDialogFragment : BaseDialogFragment() {

  /**
   * Built lazily by the viewModels delegate on first access, so requireContext() inside the
   * factory is only evaluated once the fragment is attached.
   */
  private val viewModel: PlacePickerViewModel by viewModels {
    PlacePickerViewModelFactory(
      false,
      Debounce(this, 500L),
      Injection.providePlacesRepository(requireContext())
    )
  }

  /**
   * Scoped to the activity rather than this fragment, so the result set here outlives the dialog's
   * dismissal and can be read from the same activity.
   */
  private val placePickerResultCallback: PlacePickerResultCallbackViewModel by viewModels(
    ownerProducer = { requireActivity() },
    factoryProducer = { PlacePickerResultCallbackViewModel.Factory() },
  )

  /**
   * Created on first use, which happens in onActivityCreated, when a context is available; each
   * row click is passed to the view model as the clicked place.
   */
  private val adapter by unsynchronizedLazy {
    SelectablePlacesAdapter(LayoutInflater.from(requireContext())) { viewModel.placeClicked(it) }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.place_picker_dialog, container, false)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return Dialog(requireContext(), R.style.FullscreenDialog)
  }

  override fun onResume() {
    // The window attributes are changed and then assigned back to the window so the full width and
    // height take effect; if the dialog or window is null, every step is skipped.
    val params = dialog?.window?.attributes
    params?.width = WindowManager.LayoutParams.MATCH_PARENT
    params?.height = WindowManager.LayoutParams.MATCH_PARENT
    dialog?.window?.attributes = params
    super.onResume()
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    requireView().findViewById<ImageButton>(R.id.btn_close)
      .setOnClickListener { viewModel.closeClicked() }
    requireView().findViewById<EditText>(R.id.et_search)
      .addTextChangedListener(AfterTextWatcher { viewModel.searchSubmitted(it.toString().orNull()) })
    requireView().findViewById<RecyclerView>(R.id.rv_data).adapter = adapter
    requireView().findViewById<RecyclerView>(R.id.rv_data).addItemDecoration(
      DividerItemDecoration(
        ContextCompat.getDrawable(
          requireContext(),
          R.drawable.list_line_divider
        )
      )
    )
    requireView().findViewById<Button>(R.id.btn_confirm)
      .setOnClickListener { viewModel.confirmClicked() }

    viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
      if (viewState != null) {
        handleViewState(viewState)
      }
    }

    viewModel.errorState.observe(viewLifecycleOwner) { error ->
      val coordinatorTopParent =
        requireView().findViewById<CoordinatorLayout>(R.id.coordinator_top_parent)
      if (error != null) {

        Snackbar.make(
          coordinatorTopParent,
          (error.errorMessage ?: getString(error.type.stringRes)),
          Snackbar.LENGTH_LONG
        ).show()
        ImeUtils.hideIme(coordinatorTopParent)
      }
    }

    viewModel.navigation.observe(viewLifecycleOwner) { navigation ->
      if (navigation == null) return@observe
      when (navigation) {
        is ViewInstructions.Close -> dismiss()
        is ViewInstructions.FinishWithResult -> {
          // first() throws if selectedPlacesIds is empty, and only the first id is returned even
          // when several places are selected.
          placePickerResultCallback.setResult(navigation.selectedPlacesIds.first())
          dismiss()
        }
      }.exhaustive
    }
  }

  private fun handleViewState(viewState: PlacePickerViewState) {
    // The confirm button is enabled only while the state reports at least one selected place.
    requireView().findViewById<Button>(R.id.btn_confirm).isEnabled =
      viewState.hasAtLeastOnePlaceSelected
    adapter.submitList(viewState.visiblePlaces)
  }
}
