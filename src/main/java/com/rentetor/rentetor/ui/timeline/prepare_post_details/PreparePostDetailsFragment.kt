/*
 * Hosts a loading screen that turns an event id, and optionally comment and reply ids, from its
 * navigation arguments into objects, then moves on to the post details screen. The fragment builds
 * its view model from those ids and the timeline events repository, then mostly observes it.
 * Loading toggles a shimmer, error events show a snackbar and hide the keyboard, and navigation
 * events either open post details or go back up. The back button is the only action it sends to
 * the view model.
 */
package com.rentetor.rentetor.ui.timeline.prepare_post_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.snackbar.Snackbar
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.R
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.domain.model.TimelineCommentReply
import com.rentetor.rentetor.domain.model.TimelineEvent
import com.rentetor.rentetor.domain.model.TimelinePostComment
import com.rentetor.rentetor.extensions.exhaustive
import com.rentetor.rentetor.ui.base.NavDestinationFragment
import com.rentetor.rentetor.utils.ImeUtils

class PreparePostDetailsFragment : NavDestinationFragment(R.id.preparePostDetails) {
    private lateinit var viewModel: PreparePostDetailsViewModel

    val args
            by navArgs<PreparePostDetailsFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.prepare_post_details_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // ViewModelProvider keeps one instance per fragment across configuration changes, so the
        // factory's repository and ids matter only when the view model is first created.
        viewModel = ViewModelProvider(this, PreparePostDetailsViewModelFactory(
            Injection.provideTimelineEventsRepository(requireContext()), args.eventId, args.commentId, args.commentReplyId
        ))
            .get(PreparePostDetailsViewModel::class.java)

        requireView().findViewById<ImageButton>(R.id.btn_back)
            .setOnClickListener {
                viewModel.backClicked()
            }

        // Observing with viewLifecycleOwner removes each observer when the view is destroyed and
        // attaches it again to the new view.
        viewModel.isLoading.observe(viewLifecycleOwner, Observer {
            if (it) requireView().findViewById<ShimmerFrameLayout>(R.id.sfl).startShimmer()
            else requireView().findViewById<ShimmerFrameLayout>(R.id.sfl).stopShimmer()
        })

        viewModel.error.observe(viewLifecycleOwner, Observer {
            // A null content skips both the snackbar and hiding the keyboard.
            val error = it?.getContentIfNotHandled()
            val view: View = requireView().findViewById<LinearLayout>(R.id.top_parent)
            error?.run {
                // The snackbar is attached to the activity's coordinator layout. The error's own
                // message is shown when present, otherwise the string resource for its type.
                Snackbar.make(requireActivity()
                    .findViewById<CoordinatorLayout>(R.id.main_top_parent),
                    this.errorMessage ?:
                    getString(this.type.stringRes),
                    Snackbar.LENGTH_LONG)
                    .show()

                ImeUtils.hideIme(view)
            }
        })

        // The trailing exhaustive call makes this when an expression, so every ViewInstructions
        // subclass and null must each have a branch; null does nothing.
        viewModel.navigation.observe(viewLifecycleOwner, Observer { event: Event<PreparePostDetailsContract.ViewInstructions> ->
            when (val navDestination = event.getContentIfNotHandled()) {
                is PreparePostDetailsContract.ViewInstructions.NavigateToPostDetails ->
                    showPostDetails(navDestination.event, navDestination.comment, navDestination.reply)
                is PreparePostDetailsContract.ViewInstructions.NavigateBack -> {
                    navController.navigateUp()
                }
                null -> {
                }
            }.exhaustive
        })
    }

    private fun showPostDetails(event: TimelineEvent, comment: TimelinePostComment?, reply: TimelineCommentReply?) {
        // The event, comment and reply objects are passed as navigation arguments to the post
        // details destination.
        navController.navigate(PreparePostDetailsFragmentDirections.actionPreparePostDetailsToPostDetails(event, false, comment, reply))
    }
}
