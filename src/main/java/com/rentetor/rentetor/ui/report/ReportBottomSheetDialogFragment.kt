/*
 * Lets the user report either a post (args.event) or a comment (args.comment). The sheet moves
 * through the screens of one ViewFlipper: first spam or inappropriate, then an inappropriate
 * category with optional free text, then an offer to block the author, and finally a success
 * message. The fragment only forwards clicks and text to ReportBottomSheetDialogViewModel and
 * draws its LiveData. The view model decides which screen comes next by emitting navigation
 * instructions. Every setup method looks views up with requireView(), so all of them run only
 * after the view has been created. Errors arrive on a separate stream and fall back to a Snackbar
 * when handleError does not consume them.
 */
package com.rentetor.rentetor.ui.report

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.R
import com.rentetor.rentetor.core.EventObserver
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.ui.base.BaseBottomSheetDialogFragment
import com.rentetor.rentetor.utils.AfterTextWatcher
import com.rentetor.rentetor.utils.ImeUtils
import com.rentetor.rentetor.utils.unsynchronizedLazy
import com.rentetor.rentetor.views.LoadingView

class ReportBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {
  /**
   * Child indexes of the vf_inapropriate_switcher flipper, which must match the child order in
   * report_bottom_sheet_dialog. Index 0 is the flipper's initial child and is never set here.
   */
  companion object {
    const val INAPPROPRIATE_VIEW_POSITION = 1

    const val SUCCESS_INAPPROPRIATE_BLOCK_OPTIONS_POSITION = 2

    const val SUCCESS_POSITION = 3

    const val BLOCKED_SUCCESS_POSITION = 4
  }

  val args: ReportBottomSheetDialogFragmentArgs by navArgs()

  /**
   * Both nullable args are passed on. The event takes precedence wherever the fragment reads them,
   * and the username lookup in onActivityCreated throws if neither one is set.
   */
  internal val viewModel: ReportBottomSheetDialogViewModel by viewModels {
    ReportBottomSheetDialogViewModel.Factory(args.event,
        args.comment,
        Injection.provideTimelineEventsRepository(requireContext()),
        Injection.provideUsersRepository(requireContext()))
  }

  /**
   * Resolved lazily because design_bottom_sheet exists only once the dialog has been built. Its
   * first access is in onActivityCreated, and dialog!! would throw before the dialog exists.
   */
  val bottomSheetBehavior: BottomSheetBehavior<View> by lazy {
    BottomSheetBehavior.from<View>(dialog!!.findViewById(R.id.design_bottom_sheet))
  }

  /**
   * Built once and reused. The message and buttons stay fixed, and showBlockUserConfirmationDialog
   * overwrites the title on each call. Confirming only notifies the view model, which reports the
   * outcome through its navigation and loading streams.
   */
  private val blockUserConfirmationDialogBuilder: AlertDialog.Builder by unsynchronizedLazy {
    AlertDialog.Builder(requireContext()).setMessage(resources.getString(R.string.dialog_block_user_confirmation_message))
        .setPositiveButton(R.string.dialog_block_user_confirmation_confirm_button) { _, _ ->
          viewModel.onBlockUserConfirmed()
        }
        .setNegativeButton(R.string.generic_cancel) { dialogInterface, _ ->
          dialogInterface.dismiss()
        }
  }

  override fun onCreateView(inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?): View? {
    val view: View = inflater.inflate(R.layout.report_bottom_sheet_dialog, container, false)
    // Resize mode shrinks the sheet when the keyboard opens for the explanation field.
    // onDestroyView switches the window back to pan.
    dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    return view
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    // The sheet opens fully expanded, so every option on the first screen is visible without
    // dragging.
    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

    val isPost: Boolean = args.event != null

    // Post fields win over comment fields. With args.event null, args.comment and its user must be
    // present, or the !! throws.
    val user: String = (args.event?.user?.username) ?: (args.comment?.user?.username)!!
    val comment: String = (args.event?.comment) ?: (args.comment?.eventText)!!

    // Set the report bottom sheet title
    val reportBottomSheetTitle = requireView().findViewById<TextView>(R.id.tv_report_bottomsheet_title)
    reportBottomSheetTitle.text = if (isPost) {
      getString(R.string.report_post_bottom_sheet_title)
    } else {
      getString(R.string.report_comment_bottom_sheet_title)
    }

    // Set the formatted reported comment text
    val reportedTextBuilder = SpannableStringBuilder("$user $comment")
    // Only the username prefix is bolded. For user "user1" and comment "hi", the text is "user1
    // hi" and the span covers indexes 0 to 5.
    reportedTextBuilder.setSpan(StyleSpan(Typeface.BOLD), 0, user.length, 0)

    val reportedText = requireView().findViewById<TextView>(R.id.tv_reporting_text)
    reportedText.text = reportedTextBuilder

    // Setup each screen separately
    setupReportOptions()

    setupInappropriateOptions()

    setupSuccessOptions()

    // Each instruction becomes a flipper index, the block confirmation dialog, or a dismissal. Any
    // other instruction is ignored.
    viewModel.navigation.observe(viewLifecycleOwner, EventObserver { instruction ->
      when (instruction) {
        is ReportBottomSheetDialogContract.ViewInstruction.ShowInappropriateOptions -> {
          val viewFlipper = requireView().findViewById<ViewFlipper>(R.id.vf_inapropriate_switcher)

          viewFlipper.displayedChild = INAPPROPRIATE_VIEW_POSITION
        }

        is ReportBottomSheetDialogContract.ViewInstruction.ShowInappropriateSuccessReportOptions -> {
          val viewFlipper = requireView().findViewById<ViewFlipper>(R.id.vf_inapropriate_switcher)

          viewFlipper.displayedChild = SUCCESS_INAPPROPRIATE_BLOCK_OPTIONS_POSITION
        }

        is ReportBottomSheetDialogContract.ViewInstruction.ShowBlockUserConfirmationDialog -> showBlockUserConfirmationDialog(
            instruction.user)

        is ReportBottomSheetDialogContract.ViewInstruction.ShowSuccessMessage -> {
          val viewFlipper = requireView().findViewById<ViewFlipper>(R.id.vf_inapropriate_switcher)

          viewFlipper.displayedChild = SUCCESS_POSITION
        }

        is ReportBottomSheetDialogContract.ViewInstruction.ShowBlockedSuccessMessage -> {
          val viewFlipper = requireView().findViewById<ViewFlipper>(R.id.vf_inapropriate_switcher)

          viewFlipper.displayedChild = BLOCKED_SUCCESS_POSITION
        }

        is ReportBottomSheetDialogContract.ViewInstruction.Dismiss -> dismiss()

        else -> Unit
      }
    })

    // True means handleError has already dealt with the error. Otherwise a null error shows
    // nothing and a non-null one shows a long Snackbar.
    viewModel.error.observe(viewLifecycleOwner, EventObserver { error ->
      when (handleError(error)) {
        true -> Unit
        false -> error?.let {
          Snackbar.make(requireView(), getErrorMessage(it), Snackbar.LENGTH_LONG)
              .show()
        }
      }
    })
  }

  /**
   * Sets up the first screen. Spam sends a report directly, while inappropriate only asks the view
   * model to move to the category screen.
   */
  private fun setupReportOptions() {
    val isPost: Boolean = args.event != null

    val reportTypeTitle = requireView().findViewById<TextView>(R.id.tv_report_type_title)
    reportTypeTitle.text = if (isPost) {
      getString(R.string.report_post_bottom_sheet_message)
    } else {
      getString(R.string.report_comment_bottom_sheet_message)
    }

    requireView().findViewById<CardView>(R.id.cv_spam_btn)
        .setOnClickListener {
          viewModel.sendReportAsSpamClicked()
        }

    requireView().findViewById<CardView>(R.id.cv_inapropriate_btn)
        .setOnClickListener {
          viewModel.showInappropriateOptions()
        }

    // While a report is being sent, the spam card is replaced by a loading view and the
    // inappropriate card ignores taps, so a second request cannot start. setupInappropriateOptions
    // observes the same LiveData for its own views.
    viewModel.isLoadingReport.observe(viewLifecycleOwner, { sendingReport ->
      requireView().findViewById<CardView>(R.id.cv_spam_btn).setToVisibility(sendingReport.not())
      requireView().findViewById<LoadingView>(R.id.lv_report_spam_loading)
          .setToVisibility(sendingReport)

      requireView().findViewById<CardView>(R.id.cv_inapropriate_btn).isClickable = sendingReport.not()
    })

  }

  private fun setupInappropriateOptions() {
    val isPost: Boolean = args.event != null

    val inappropriateTitle = requireView().findViewById<TextView>(R.id.tv_inappropriate_title)
    inappropriateTitle.text = if (isPost) {
      getString(R.string.report_post_bottom_sheet_inappropriate_message)
    } else {
      getString(R.string.report_comment_bottom_sheet_inappropriate_message)
    }

    requireView().findViewById<CardView>(R.id.cv_sexual_references_btn)
        .setOnClickListener {
          viewModel.selectReportOptionClicked(ReportBottomSheetDialogContract.ReportOption.SexualReferences)
        }

    requireView().findViewById<CardView>(R.id.cv_violence_hatred_btn)
        .setOnClickListener {
          viewModel.selectReportOptionClicked(ReportBottomSheetDialogContract.ReportOption.ViolenceHatred)
        }

    requireView().findViewById<CardView>(R.id.cv_harassment_bullying_btn)
        .setOnClickListener {
          viewModel.selectReportOptionClicked(ReportBottomSheetDialogContract.ReportOption.HarassmentBullying)
        }

    requireView().findViewById<CardView>(R.id.cv_other_btn)
        .setOnClickListener {
          viewModel.selectReportOptionClicked(ReportBottomSheetDialogContract.ReportOption.Other)

          // Focusing the field also fires its focus listener, which selects Other a second time.
          requireView().findViewById<EditText>(R.id.et_other_explanation)
              .requestFocus()
        }

    // Tapping straight into the text field counts as choosing Other, even if the Other card was
    // never tapped.
    requireView().findViewById<EditText>(R.id.et_other_explanation)
        .setOnFocusChangeListener { _, hasFocus ->
          if (hasFocus) {
            viewModel.selectReportOptionClicked(ReportBottomSheetDialogContract.ReportOption.Other)
          }
        }

    // Each edit pushes the whole text to the view model, which echoes it back through
    // otherUserExplanation.
    requireView().findViewById<EditText>(R.id.et_other_explanation)
        .addTextChangedListener(AfterTextWatcher { editable ->
      viewModel.otherUserExplanation(editable.toString())
    })

    val textInputLayout = requireView().findViewById<EditText>(R.id.et_other_explanation)
    textInputLayout.setHint(if (isPost) {
      R.string.report_content_bottom_sheet_inappropriate_other_post_hint
    } else {
      R.string.report_content_bottom_sheet_inappropriate_other_comment_hint
    })

    viewModel.otherUserExplanation.observe(viewLifecycleOwner, { editTextText ->
          // Avoid infinite loop
          if ((editTextText ?: "") != requireView().findViewById<EditText>(R.id.et_other_explanation).text.toString()) {
            // This runs only when the view model's value differs from the field, for example after
            // the view is recreated. Null compares as an empty string, so it never overwrites an
            // empty field.
            requireView().findViewById<EditText>(R.id.et_other_explanation).setText(editTextText)
          }

          // The counter shows the view model's text length against 200. For example, 37 characters
          // give "37/200".
          requireView().findViewById<TextView>(R.id.tv_characters_count_limit).text = "${editTextText.length}/200"
        })

    // The enabled state marks the chosen option. At most one of the three labels or the Other
    // container is enabled, and none is when the value is null.
    viewModel.selectedReportOption
        .observe(viewLifecycleOwner) { reportOption ->
          requireView().findViewById<TextView>(R.id.tv_sexual_references_hatred).isEnabled =
              reportOption is ReportBottomSheetDialogContract.ReportOption.SexualReferences
          requireView().findViewById<TextView>(R.id.tv_violence_hatred).isEnabled =
              reportOption is ReportBottomSheetDialogContract.ReportOption.ViolenceHatred
          requireView().findViewById<TextView>(R.id.tv_harassment_bullying).isEnabled =
              reportOption is ReportBottomSheetDialogContract.ReportOption.HarassmentBullying
          requireView().findViewById<ConstraintLayout>(R.id.cl_other).isEnabled =
              reportOption is ReportBottomSheetDialogContract.ReportOption.Other

          if (reportOption is ReportBottomSheetDialogContract.ReportOption.Other) {

            requireView().findViewById<EditText>(R.id.et_other_explanation)
                .requestFocus()

            // Selecting Other by any route, whether card, field or restored state, focuses the
            // field and opens the keyboard. The resize mode keeps the field above the keyboard.
            ImeUtils.showIme(requireView().findViewById(R.id.et_other_explanation))
          }
        }

    requireView().findViewById<Button>(R.id.btn_send_report)
        .setOnClickListener {
          viewModel.sendReportClicked()
        }

    // Send stays disabled until the view model considers the selection sendable. That rule lives
    // in the view model.
    viewModel.isReportEnabled
        .observe(viewLifecycleOwner) { enabled ->
          requireView().findViewById<Button>(R.id.btn_send_report).isEnabled = enabled
        }

    // While sending, every option card and the text field ignore taps, and the send button is
    // replaced by a loading view.
    viewModel.isLoadingReport.observe(viewLifecycleOwner, { sendingReport ->
      requireView().findViewById<CardView>(R.id.cv_sexual_references_btn).isClickable = sendingReport.not()
      requireView().findViewById<CardView>(R.id.cv_violence_hatred_btn).isClickable = sendingReport.not()
      requireView().findViewById<CardView>(R.id.cv_harassment_bullying_btn).isClickable = sendingReport.not()
      requireView().findViewById<CardView>(R.id.cv_other_btn).isClickable = sendingReport.not()

      requireView().findViewById<EditText>(R.id.et_other_explanation).isClickable = sendingReport.not()

      requireView().findViewById<Button>(R.id.btn_send_report).setToVisibility(sendingReport.not())
      requireView().findViewById<LoadingView>(R.id.lv_report_button_loading)
          .setToVisibility(sendingReport)
    })
  }

  /**
   * Fills the two screens after the category: the block offer and the blocked confirmation. The
   * username is resolved the same way as in onActivityCreated.
   */
  private fun setupSuccessOptions() {
    val user: String = (args.event?.user?.username) ?: (args.comment?.user?.username)!!

    requireView().findViewById<TextView>(R.id.tv__inappropriate_success_message).text =
        getString(R.string.report_content_bottom_sheet_inappropriate_successful_block_message, user)

    requireView().findViewById<TextView>(R.id.tv_cancel)
        .setOnClickListener { viewModel.onCancelClicked() }

    requireView().findViewById<CardView>(R.id.cv_block_btn)
        .setOnClickListener { viewModel.onBlockUserClicked() }

    // The block card and its loading view swap visibility, so only one of them shows at a time.
    viewModel.isLoadingBlock.observe(viewLifecycleOwner,
        { isLoadingBlock ->
          requireView().findViewById<LoadingView>(R.id.lv_block_loading)
              .setToVisibility(isLoadingBlock)

          requireView().findViewById<CardView>(R.id.cv_block_btn)
              .setToVisibility(isLoadingBlock.not())
        })

    // Blocked success
    requireView().findViewById<TextView>(R.id.tv_blocked_success_message).text =
        getString(R.string.report_content_bottom_sheet_blocked_successful, user)
  }

  // region Dialog
  private fun showBlockUserConfirmationDialog(user: User) {
    // The title is set on the shared builder each time, so each call shows the current user's
    // name. show() creates a new dialog from the builder on every call.
    blockUserConfirmationDialogBuilder.setTitle(resources.getString(R.string.dialog_block_user_confirmation_title,
        user.username))
        .show()
  }
  // endregion

  override fun onDestroyView() {
    // Pan mode is restored before the view is torn down, undoing the resize mode set in
    // onCreateView.
    dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

    super.onDestroyView()
  }
}
