/*
 * Shows a bottom sheet offering two Instagram targets, story or feed, and reports the tapped one
 * through a callback view model scoped to the host activity. Other components in the same activity
 * can get the choice from that same instance.
 */
package com.rentetor.rentetor.ui.share_profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.fragment.app.activityViewModels
import com.rentetor.rentetor.R
import com.rentetor.rentetor.ui.base.BaseBottomSheetDialogFragment

class InstagramShareOptionsDialogBottomSheet : BaseBottomSheetDialogFragment() {

    sealed class InstagramOptions {
        object Story : InstagramOptions()
        object Feed : InstagramOptions()
    }

    /**
     * activityViewModels ties the instance to the activity rather than this fragment, so it
     * outlives the dismissed sheet; the Factory supplies the concrete subclass.
     */
    private val instagramShareOptionsDialogResultCallback by activityViewModels<InstagramShareOptionsDialogResultCallback> { InstagramShareOptionsDialogResultCallback.Factory() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_sheet_instagram_share_options, container, false)
    }

    /**
     * Listeners are wired here, after onCreateView has returned the inflated layout, so
     * requireView has a view to return.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Each button dismisses the sheet and then posts its own option, so exactly one of Story
        // or Feed is sent per tap.
        requireView().findViewById<CardView>(R.id.button_story).setOnClickListener {
            dismiss()
            instagramShareOptionsDialogResultCallback.setResult(InstagramOptions.Story)
        }

        requireView().findViewById<CardView>(R.id.button_post).setOnClickListener {
            dismiss()
            instagramShareOptionsDialogResultCallback.setResult(InstagramOptions.Feed)
        }
    }
}
