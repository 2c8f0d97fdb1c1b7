/*
 * Shows a verified partner's about page from the partnerData navigation argument. The layout is
 * inflated in onCreateView, and onActivityCreated then fills it in. It loads three body images,
 * sets the text fields, and wires back navigation and a website link. For contest partners it also
 * embeds an invite fragment. Each section is shown or hidden depending on whether its field is
 * null.
 */
package com.rentetor.rentetor.ui.user_details

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.commit
import androidx.navigation.fragment.navArgs
import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.PartnerType
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.ui.base.NavDestinationFragment
import com.rentetor.rentetor.ui.bottomsheet_invite.BottomSheetInviteFragment
import com.rentetor.rentetor.utils.GlideApp
import kotlinx.android.synthetic.main.verified_user_about_fragment.view.*

class VerifiedUserAboutFragment : NavDestinationFragment(
    R.id.verifiedUserAbout
) {

    // Parsed lazily from the fragment's arguments the first time it is read, so it is not accessed
    // before onActivityCreated.
    private val args: VerifiedUserAboutFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.verified_user_about_fragment, container, false)
    }

    // All view setup happens here, after onCreateView has returned the layout, so requireView does
    // not throw.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Read once, so every binding below uses the same partner snapshot.
        val partnerData = args.partnerData

        requireView().btn_nav_back.setOnClickListener {
            navController.navigateUp()
        }

        // Each image slot loads its own URL. Slots whose URL is null are hidden by the visibility
        // calls at the end.
        GlideApp.with(this)
            .load(partnerData.bodyImage1)
            .into(requireView().iv_body_image_1)

        GlideApp.with(this)
            .load(partnerData.bodyImage2)
            .into(requireView().iv_body_image_2)

        GlideApp.with(this)
            .load(partnerData.bodyImage3)
            .into(requireView().iv_body_image_3)

        requireView().tv_summary_title.text = partnerData.summaryTitle

        requireView().tv_summary.text = partnerData.summary

        requireView().tv_description_title.text = partnerData.descriptionTitle

        requireView().tv_description.text = partnerData.description

        requireView().tv_website.text = partnerData.websiteUrl
            ?.replace("http://", "")
            ?.replace("https://", "")

        // The tap does nothing when websiteUrl is null.
        requireView().fl_website.setOnClickListener {
            partnerData.websiteUrl?.let { url ->
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(
                    if (url.startsWith("https://") || url.startsWith("http://")) url else "https://$url"
                )
                // If no activity can handle ACTION_VIEW, the exception is caught and the tap has
                // no effect.
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
            }
        }

        // The container check stops a second invite fragment from being added when
        // onActivityCreated runs again, for example after the child fragment manager restores the
        // existing one on recreation.
        if (partnerData.typeValue == PartnerType.CONTEST &&
            childFragmentManager.findFragmentById(R.id.fl_fragment_container) == null
        ) {
            childFragmentManager.commit {
                add(R.id.fl_fragment_container, BottomSheetInviteFragment::class.java, null, "BottomSheetInviteFragment")
            }
        }

        // Each view's visibility follows whether its backing field is non-null, so absent sections
        // are not shown.
        requireView().tv_summary_title.setToVisibility(partnerData.summaryTitle != null)
        requireView().tv_summary.setToVisibility(partnerData.summary != null)
        requireView().tv_description_title.setToVisibility(partnerData.descriptionTitle != null)
        requireView().tv_description.setToVisibility(partnerData.description != null)
        requireView().iv_body_image_1.setToVisibility(partnerData.bodyImage1 != null)
        requireView().iv_body_image_2.setToVisibility(partnerData.bodyImage2 != null)
        requireView().iv_body_image_3.setToVisibility(partnerData.bodyImage3 != null)
        requireView().cv_website.setToVisibility(partnerData.websiteUrl != null)
    }
}
