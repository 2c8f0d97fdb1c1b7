/*
 * Shows a thank-you message in a fullscreen dialog over a transparent window, backed by a view
 * model built from the navigation argument. Taps on the outer frame, taps on the content card, and
 * dismissal are all forwarded to the view model. The view model's LiveData fields fill in the text
 * and the image. Its navigation events either close the dialog, or close it and then open the
 * place details. Listeners and observers are attached in onActivityCreated, once the view inflated
 * in onCreateView exists.
 */
package com.rentetor.rentetor.ui.thank_you_message

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.NavGraphDirections
import com.rentetor.rentetor.R
import com.rentetor.rentetor.core.EventObserver
import com.rentetor.rentetor.extensions.exhaustive
import com.rentetor.rentetor.ui.base.BaseDialogFragment
import com.rentetor.rentetor.utils.GlideApp

class ThankYouMessageDialogFragment: BaseDialogFragment() {
    /**
     * The view model is created lazily on first access, and its factory reads args, so the
     * fragment's arguments must already be set by then.
     */
    private val viewModel: ThankYouMessageViewModel by viewModels {
        ThankYouMessageViewModel.Factory(
            thankYouMessage = args.thankYouMessage,
            thankYouMessageRepository = Injection.provideThankYouMessageRepository(
                requireContext()
            )
        )
    }
    private val args: ThankYouMessageDialogFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.thank_you_message_dialog, container, false)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(),
            R.style.FullscreenDialog
        ).also {
            // The transparent window background lets the layout's own outer frame show through
            // instead of the default dialog background.
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

    override fun onResume() {
        // On every resume the window is stretched to fill the screen. Assigning the attributes
        // back makes the window apply the new width and height.
        dialog?.window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog?.window?.attributes = this
        }
        super.onResume()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // This also runs after the dismiss() calls in the navigation observer, so dismissed() is
        // reported on every close path.
        viewModel.dismissed()
        super.onDismiss(dialog)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The outer frame and the card have separate listeners, so the view model can tell a tap
        // outside the message from a tap on it.
        view!!.findViewById<FrameLayout>(R.id.top_parent).setOnClickListener {
            viewModel.modalClicked()
        }
        view!!.findViewById<CardView>(R.id.cv_content).setOnClickListener {
            viewModel.contentClicked()
        }
        viewModel.title.observe(viewLifecycleOwner) {
            view!!.findViewById<TextView>(R.id.tv_place_name).apply {
                text = it
            }
        }
        viewModel.imageUrl.observe(viewLifecycleOwner) {
            view!!.findViewById<ImageView>(R.id.iv_place_photo).apply {
                // The Glide request is tied to this fragment, and the nopreview drawable is shown
                // while the image loads.
                GlideApp.with(this@ThankYouMessageDialogFragment).load(it).placeholder(R.drawable.nopreview).into(this)
            }
        }
        viewModel.description.observe(viewLifecycleOwner) {
            view!!.findViewById<TextView>(R.id.tv_thank_you_message).apply {
                text = it
            }
        }
        viewModel.author.observe(viewLifecycleOwner) {
            view!!.findViewById<TextView>(R.id.tv_thank_you_message_author).apply {
                text = it
            }
        }
        viewModel.navigation.observe(viewLifecycleOwner, EventObserver {
            // Because exhaustive makes the when a value, every ViewInstructions subtype must have
            // a branch here.
            when(it) {
                is ThankYouMessageContract.ViewInstructions.Close -> dismiss()
                is ThankYouMessageContract.ViewInstructions.NavigateToPreparePlaceDetails -> {
                    // The dialog is dismissed before navigating, which also triggers onDismiss and
                    // the view model's dismissed().
                    dismiss()
                    navController.navigate(
                        NavGraphDirections
                            .actionGoToPreparePlaceDetailsFragment(it.placeId)
                    )
                }
            }.exhaustive
        })
    }
}
