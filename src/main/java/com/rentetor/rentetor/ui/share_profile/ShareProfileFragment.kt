/*
 * Shows the user's handle, avatar and share link, and lets them share that link through Instagram,
 * Facebook, WhatsApp, the system chooser or the clipboard. Each click listener only notifies the
 * view model, which answers with one-off instructions on navigation that this fragment turns into
 * navigation, intents or clipboard writes, while LiveData streams fill in text, images and button
 * visibility. Instagram sharing takes two rounds: an instruction opens a bottom sheet, whose
 * choice returns through an activity-scoped callback view model. The fragment then draws the
 * matching story or post layout to a bitmap and passes it back, and the view model replies with an
 * image Uri for the Instagram intent.
 */
package com.rentetor.rentetor.ui.share_profile

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.drawToBitmap
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.R
import com.rentetor.rentetor.core.EventObserver
import com.rentetor.rentetor.extensions.exhaustive
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.ui.base.NavDestinationFragment
import com.rentetor.rentetor.utils.GlideApp
import de.hdodenhof.circleimageview.CircleImageView

class ShareProfileFragment :
    NavDestinationFragment(R.id.shareProfileFragment) {

    /**
     * Created lazily on first access, so requireContext() is only called once the fragment is
     * attached; the factory receives the profile repository and the invite, package and bitmap
     * helpers from Injection.
     */
    private val viewModel: ShareProfileViewModelFlow by viewModels {
        with(Injection) {
            ShareProfileViewModelFlow.Factory(
                provideUserProfileRepository(requireContext()),
                provideExternalInviteIntentHelper(requireContext()),
                providePackageUtils(requireContext()),
                provideBitmapUtils(requireContext())
            )
        }
    }

    // Shared with the activity so the Instagram options bottom sheet can deliver its result here
    private val instagramShareOptionsDialogResultCallback by viewModels<InstagramShareOptionsDialogResultCallback>(
        ownerProducer = { requireActivity() },
        factoryProducer = { InstagramShareOptionsDialogResultCallback.Factory() }
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.share_user_profile_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // If handleError reports the error as dealt with, no snackbar is shown; a null error also
        // shows nothing.
        viewModel.error.observe(viewLifecycleOwner, EventObserver {
            if (handleError(it)) return@EventObserver
            it?.let {
                Snackbar.make(requireView().findViewById<FrameLayout>(R.id.fl_top_parent), getErrorMessage(it), Snackbar.LENGTH_LONG)
                    .show()
            }
        })

        // Only the Instagram branches come back to this fragment later, through the bottom-sheet
        // result below; every other instruction is carried out directly here.
        viewModel.navigation.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                ShareProfileContract.ViewInstructions.NavigateUp -> navController.navigateUp()
                ShareProfileContract.ViewInstructions.ShowInstagramOptionsBottomSheet -> {
                    val action = ShareProfileFragmentDirections.actionShareProfileFragmentToInstagramShareOptionsDialogBottomSheet()
                    navController.navigate(action)
                }
                is ShareProfileContract.ViewInstructions.ShareToInstagramStory -> shareToInstagramStory(it.imageUri)
                is ShareProfileContract.ViewInstructions.ShareToInstagramPost -> shareToInstagramPost(it.imageUri)
                is ShareProfileContract.ViewInstructions.ShareToFacebook -> shareOnFacebook(it.shareableLink)
                is ShareProfileContract.ViewInstructions.ShareToWhatsApp -> shareOnWhatsApp(it.shareableLink)
                is ShareProfileContract.ViewInstructions.ShareUsingNativeAndroid -> shareInvite(it.shareableLink)
                is ShareProfileContract.ViewInstructions.CopyLinkToClipBoard -> copyLinkToClipBoard(it.shareableLink)
            }.exhaustive
        })

        // The handle is written to the on-screen label and to both Instagram layouts, so the
        // bitmaps drawn from those layouts carry the same handle.
        viewModel.identifier.observe(viewLifecycleOwner, Observer { identifier ->
            requireView().findViewById<TextView>(R.id.tv_identifier)?.text = "@$identifier"
            requireView().findViewById<View>(R.id.instagram_post_layout).findViewById<TextView>(R.id.tv_identifier_post).text = "@$identifier"
            requireView().findViewById<View>(R.id.instagram_story_layout).findViewById<TextView>(R.id.tv_identifier_story).text = "@$identifier"
        })

        // The avatar is loaded into three views for the same reason as the handle: the screen plus
        // the story and post layouts that become shared images.
        viewModel.userProfilePicture.observe(viewLifecycleOwner, Observer { userProfilePicture ->
            GlideApp.with(this)
                .load(userProfilePicture)
                .asUserAvatar()
                .into(requireView().findViewById<CircleImageView>(R.id.civ_profile_pic))

            GlideApp.with(this)
                .load(userProfilePicture)
                .asUserAvatar()
                .into(requireView().findViewById<View>(R.id.instagram_post_layout).findViewById<CircleImageView>(R.id.cv_profile_avatar_post))

            GlideApp.with(this)
                .load(userProfilePicture)
                .asUserAvatar()
                .into(requireView().findViewById<View>(R.id.instagram_story_layout).findViewById<CircleImageView>(R.id.cv_profile_avatar_story))
        })

        viewModel.shareLink.observe(viewLifecycleOwner, Observer { link ->
            requireView().findViewById<TextView>(R.id.tv_share_link).text = link
        })

        // The bottom sheet and this fragment share the activity-scoped callback, so the chosen
        // option arrives here even though the sheet is a separate destination.
        instagramShareOptionsDialogResultCallback.result.observe(viewLifecycleOwner, EventObserver { options ->
            when (options) {
                InstagramShareOptionsDialogBottomSheet.InstagramOptions.Story -> {
                    // forceLayout only flags the layout for a new pass; drawToBitmap from core-ktx
                    // throws IllegalStateException if the view has not been laid out.
                    requireView().findViewById<View>(R.id.instagram_story_layout).forceLayout()
                    viewModel.instagramShareStoryOptionChosen(
                        requireView().findViewById<View>(R.id.instagram_story_layout).drawToBitmap()
                    )
                }
                // Same steps as the story branch, but using the post (feed) layout and the view
                // model's post handler.
                InstagramShareOptionsDialogBottomSheet.InstagramOptions.Feed -> {
                    requireView().findViewById<View>(R.id.instagram_post_layout).forceLayout()
                    viewModel.instagramSharePostOptionChosen(
                        requireView().findViewById<View>(R.id.instagram_post_layout).drawToBitmap()
                    )
                }
            }
        })

        // Each share button's visibility follows its own boolean from the view model;
        // setToVisibility applies it to the card.
        viewModel.isInstagramButtonVisible.observe(viewLifecycleOwner, Observer {
            (requireView().findViewById<CardView>(R.id.cv_instagram)).setToVisibility(it)
        })

        viewModel.isFacebookButtonVisible.observe(viewLifecycleOwner, Observer {
           (requireView().findViewById<CardView>(R.id.cv_facebook)).setToVisibility(it)
        })

        viewModel.isWhatsAppButtonVisible.observe(viewLifecycleOwner, Observer {
            (requireView().findViewById<CardView>(R.id.cv_whatsapp)).setToVisibility(it)
        })


        //Setup On Click Listeners
        requireView().findViewById<ImageButton>(R.id.btn_nav_back).setOnClickListener {
            viewModel.backClicked()
        }

        requireView().findViewById<CardView>(R.id.cv_share_link_button).setOnClickListener {
            viewModel.shareableLinkClicked()
        }

        requireView().findViewById<CardView>(R.id.cv_instagram).setOnClickListener {
            viewModel.instagramButtonClicked()
        }

        requireView().findViewById<CardView>(R.id.cv_facebook).setOnClickListener {
            viewModel.facebookButtonClicked()
        }

        requireView().findViewById<CardView>(R.id.cv_whatsapp).setOnClickListener {
            viewModel.whatsappButtonClicked()
        }

        requireView().findViewById<CardView>(R.id.cv_more).setOnClickListener {
            viewModel.moreShareOptionsButtonClicked()
        }
    }


    /**
     * Uses the same message text as the generic share. Because the intent is limited to the
     * WhatsApp package, no chooser appears, and startActivity throws ActivityNotFoundException if
     * nothing in that package accepts it.
     */
    private fun shareOnWhatsApp(url: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(
            Intent.EXTRA_TEXT, resources.getString(R.string.share_invite_sms_body, url)
        )

        intent.setPackage("com.whatsapp")
        startActivity(intent)
    }

    /**
     * Only the bare link is sent as text, unlike WhatsApp and the generic share, which wrap it in
     * the invite message.
     */
    private fun shareOnFacebook(url: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, url)

        val pm = requireContext().packageManager
        // Lists the packages that can accept a plain-text send, so a Facebook app can be picked
        // from them.
        val activityList = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)

        val packageList =
            activityList.map { resolveInfoObj -> resolveInfoObj.activityInfo.packageName }
        // Prefer the Facebook app or Facebook Lite if either is installed
        val packageName = packageList.firstOrNull { packageName ->
            packageName.startsWith("com.facebook.katana") || packageName.startsWith("com.facebook.lite")
        }

        // With installed handlers such as [com.whatsapp, com.facebook.lite], packageName becomes
        // com.facebook.lite; if neither Facebook package is found it is null, setPackage(null)
        // leaves the intent unrestricted, and the system resolves it as a normal send.
        intent.setPackage(packageName)
        startActivity(intent)
    }

    /**
     * The bubble animation is cancelled while the view still exists, before super tears it down,
     * because its listener calls requireView().
     */
    override fun onDestroyView() {
        requireView().findViewById<TextView>(R.id.tv_link_copied_bubble)?.animation?.cancel()
        super.onDestroyView()
    }

    /**
     * If no ClipboardManager is returned, nothing is copied, but the "copied" bubble still
     * animates; the label is the clip's description, not its content.
     */
    private fun copyLinkToClipBoard(link: String) {
        ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)?.let {
            it.setPrimaryClip(ClipData.newPlainText("rentetor share link", link))
        }

        requireView().findViewById<TextView>(R.id.tv_link_copied_bubble).startAnimation(
            AnimationUtils.loadAnimation(requireContext(), R.anim.link_copied_anim)
        )
        // The listener is attached right after startAnimation. View animations start on the next
        // drawn frame, so onAnimationStart is still received.
        requireView().findViewById<TextView>(R.id.tv_link_copied_bubble).animation.setAnimationListener(
            object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {

                }

                // Hides the bubble again once the animation finishes, so it only shows while
                // animating.
                override fun onAnimationEnd(animation: Animation?) {
                    requireView().findViewById<TextView>(R.id.tv_link_copied_bubble)?.visibility =
                        View.INVISIBLE
                }

                // Makes the bubble visible at the moment the animation begins.
                override fun onAnimationStart(animation: Animation?) {
                    requireView().findViewById<TextView>(R.id.tv_link_copied_bubble).visibility =
                        View.VISIBLE
                }

            }
        )
    }

    /**
     * Requires shareLink to have emitted already; the !! throws otherwise. The link goes along as
     * content_url with the story image.
     */
    private fun shareToInstagramStory(imageUri: Uri) {
        val shareLink = viewModel.shareLink.value!!
        val intent = Intent("com.instagram.share.ADD_TO_STORY").apply {
            setDataAndType(imageUri, "image/*")
            // Lets the receiving app read the image behind the content Uri, which it could not
            // open otherwise.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            putExtra("content_url", shareLink)
        }

        // The intent is only started if some activity resolves it; otherwise the call does
        // nothing. The result goes to the activity with request code 0, not to this fragment.
        activity?.packageManager?.resolveActivity(intent, 0)?.let {
            activity?.startActivityForResult(intent, 0)
        }
    }

    /**
     * Unlike the story intent, this one is restricted to the Instagram package and also carries
     * the image as EXTRA_STREAM, besides setting it as data.
     */
    private fun shareToInstagramPost(imageUri: Uri) {
        val intent = Intent("com.instagram.share.ADD_TO_FEED").apply {
            setPackage("com.instagram.android")
            setDataAndType(imageUri, "image/*")
            putExtra(Intent.EXTRA_STREAM, imageUri)
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }

        // Same guard as for stories: nothing happens when no installed activity handles the feed
        // action.
        activity?.packageManager?.resolveActivity(intent, 0)?.let {
            activity?.startActivityForResult(intent, 0)
        }
    }

    /**
     * Used for the "more" option: the invite text with the link, sent through a chooser so the
     * user picks the target app each time.
     */
    private fun shareInvite(url: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(
            Intent.EXTRA_TEXT, resources.getString(R.string.share_invite_sms_body, url)
        )

        // The null second argument is the optional launch-options Bundle, so no extra options are
        // passed.
        startActivity(
            Intent.createChooser(
                intent,
                resources.getString(R.string.share_invite_dialog_title)
            ),
            null
        )
    }
}
