/*
 * Shows a bottom sheet with three attachment choices: camera, gallery and place. Clicking any card
 * dismisses the sheet and then posts the matching option to a result view model shared with the
 * hosting activity.
 */
package com.rentetor.rentetor.ui.chat.chatroom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.fragment.app.viewModels
import com.rentetor.rentetor.R
import com.rentetor.rentetor.ui.base.BaseBottomSheetDialogFragment

class AttachmentOptionsDialogBottomSheet : BaseBottomSheetDialogFragment() {
  // Scoped to the hosting activity so the caller receives the chosen option.
  private val attachmentOptionsDialogResultCallback by
      viewModels<AttachmentOptionsDialogResultCallback>(
          ownerProducer = { requireActivity() },
          factoryProducer = { AttachmentOptionsDialogResultCallback.Factory() }
      )

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View = inflater.inflate(R.layout.bottom_sheet_chat_attachment_options, container, false)

  /**
   * Listeners are attached here, once the view from onCreateView exists; view!! throws if this
   * runs when no view was created.
   */
  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    view!!.findViewById<CardView>(R.id.button_camera).setOnClickListener {
      // Dismissing before setting the result is safe because the callback view model belongs to
      // the activity, not to this sheet, so it outlives the dismissal.
      dismiss()
      attachmentOptionsDialogResultCallback.setResult(AttachmentOptions.Camera)
    }
    view!!.findViewById<CardView>(R.id.button_gallery).setOnClickListener {
      dismiss()
      attachmentOptionsDialogResultCallback.setResult(AttachmentOptions.Gallery)
    }
    view!!.findViewById<CardView>(R.id.button_place).setOnClickListener {
      dismiss()
      attachmentOptionsDialogResultCallback.setResult(AttachmentOptions.Place)
    }
  }

  /**
   * The sealed type has exactly three object cases, so a when over the received result can be
   * exhaustive without an else branch.
   */
  sealed class AttachmentOptions {
    object Camera : AttachmentOptions()
    object Gallery : AttachmentOptions()
    object Place : AttachmentOptions()
  }
}
