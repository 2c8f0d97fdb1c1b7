/*
 * Shows a swipeable full-screen gallery of photo strings received as navigation arguments, with
 * the current page index held in a view model. Swipes, arrow taps and back taps all go to the view
 * model. Its view state comes back through displayPageUI, which moves the pager, shows or hides
 * the arrows and updates the page counter. Its navigation instructions come back as navigateUp
 * calls. Both the view model factory and the adapter read args lazily, so the arguments must be
 * present before either is first used.
 */
package com.rentetor.rentetor.ui.place_details.photos_gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import com.rentetor.rentetor.R
import com.rentetor.rentetor.extensions.exhaustive
import com.rentetor.rentetor.ui.base.NavDestinationFragment
import com.rentetor.rentetor.ui.place_details.photos_gallery.PhotosGalleryPagerViewModel.ViewInstructions
import com.rentetor.rentetor.utils.unsynchronizedLazy
import eightbitlab.com.blurview.RenderScriptBlur
import kotlinx.android.synthetic.main.photos_gallery_pager_fragment.*

class PhotosGalleryPagerFragment : NavDestinationFragment(R.id.photosGalleryPagerFragment, false) {

    private val args: PhotosGalleryPagerFragmentArgs by navArgs()

    // The factory receives the starting page and the photo count, so the view model knows its
    // bounds without holding the photo list.
    private val viewModel: PhotosGalleryPagerViewModel by viewModels {
        PhotosGalleryPagerViewModelFactory(args.currentPage, args.photos.size)
    }

    // Built on first access in onViewCreated, using the fragment's layoutInflater and a List copy
    // of the photo array.
    private val adapter: PhotosGalleryPagerAdapter by unsynchronizedLazy {
        PhotosGalleryPagerAdapter(layoutInflater, args.photos.toList())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.photos_gallery_pager_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vp_photos.adapter = adapter
        // Opens at the requested page right away, before any view state has been observed.
        vp_photos.currentItem = args.currentPage

        vp_photos.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Each settled page change, from a swipe or from displayPageUI, is reported back so
            // the view model's page stays in step with the pager.
            override fun onPageSelected(position: Int) {
                viewModel.setCurrentPage(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })

        viewModel.navigation.observe(viewLifecycleOwner, Observer {
            // A null instruction is skipped by returning from the observer lambda.
            when (it ?: return@Observer) {
                is ViewInstructions.NavigateUp -> navController.navigateUp()
            }.exhaustive
        })

        viewModel.viewState.observe(viewLifecycleOwner, Observer {
            displayPageUI(it.currentPage, it.totalPages)
        })

        fl_ic_back.setOnClickListener { viewModel.upButtonClicked() }
        fl_arrow_right.setOnClickListener { viewModel.nextButtonClicked() }
        fl_arrow_left.setOnClickListener { viewModel.prevButtonClicked() }

        // Blurs whatever of top_parent lies behind the header, with a radius of 10.
        bv_header.setupWith(top_parent)
            .setBlurAlgorithm(RenderScriptBlur(requireContext()))
            .setBlurRadius(10f)
            .setHasFixedTransformationMatrix(true)
    }

    private fun displayPageUI(currentPage: Int, totalPages: Int) {
        // Animates to the page, so arrow taps scroll smoothly instead of jumping.
        vp_photos.setCurrentItem(currentPage, true)

        // INVISIBLE keeps each arrow's layout space. For example, with 5 pages, page 0 hides only
        // the left arrow and page 4 hides only the right arrow, while a single page hides both.
        fl_arrow_left.visibility = if (currentPage > 0) View.VISIBLE else View.INVISIBLE
        fl_arrow_right.visibility = if (currentPage < totalPages - 1) View.VISIBLE else View.INVISIBLE
        // Shown one-based: page index 2 of 5 reads "3/5".
        tv_current_page_of_total.text = "${currentPage + 1}/$totalPages"
    }

}
