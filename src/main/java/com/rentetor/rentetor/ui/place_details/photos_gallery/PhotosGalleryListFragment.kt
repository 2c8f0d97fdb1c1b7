/*
 * Shows the photos passed in navigation arguments as a two-column grid and routes taps through
 * PhotosGalleryListViewModel. The same photos array feeds both the view model factory and the
 * adapter. A tap hands its position to the view model. The fragment observes the view model's
 * navigation LiveData and either goes up or opens the pager at the given page with the full photo
 * list. The adapter is created lazily once per fragment instance, attached in onViewCreated and
 * detached in onDestroyView.
 */
package com.rentetor.rentetor.ui.place_details.photos_gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration
import com.rentetor.rentetor.R
import com.rentetor.rentetor.extensions.exhaustive
import com.rentetor.rentetor.ui.base.NavDestinationFragment
import com.rentetor.rentetor.utils.unsynchronizedLazy
import kotlinx.android.synthetic.main.photos_gallery_list_fragment.view.*

class PhotosGalleryListFragment :
        NavDestinationFragment(R.id.photosGalleryListFragment, false) {

    private val args: PhotosGalleryListFragmentArgs by navArgs()

    private val viewModel: PhotosGalleryListViewModel by viewModels {
        // The factory gets the photos as a List copied from the argument array, and it runs only
        // when viewModel is first read.
        PhotosGalleryListViewModelFactory(args.photos.toList())
    }

    // Lazy, so requireContext is called only when onViewCreated first reads it, after the fragment
    // is attached; the same instance is reused if the view is recreated.
    private val adapter by unsynchronizedLazy {
        val inflater = LayoutInflater.from(requireContext())
        val photos = args.photos.toList()
        val photoClickListener = object : OnPhotoClickListener {
            override fun onItemClick(itemPosition: Int) {
                viewModel.openPhotosGalleryPager(itemPosition)
            }
        }
        PhotosGalleryListAdapter(
            inflater,
            photos,
            photoClickListener
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.photos_gallery_list_fragment, container, false)

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached here to release the RecyclerView it was
        // bound to.
        requireView().rv_photos.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The same spacing dimension is passed for both axes between grid cells.
        view.rv_photos.addItemDecoration(
            SpacingItemDecoration(
                resources.getDimensionPixelOffset(R.dimen.item_photo_space),
                resources.getDimensionPixelOffset(R.dimen.item_photo_space)
            )
        )

        // Two columns filled row by row: items 0 and 1 form the first row, so item 3 lands in the
        // second row, second column.
        val layoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false)
        view.rv_photos.layoutManager = layoutManager

        view.rv_photos.adapter = adapter

        viewModel.viewState.observe(viewLifecycleOwner) {

        }

        viewModel.navigation.observe(viewLifecycleOwner) {
            // A null instruction is skipped, so nothing navigates.
            if (it == null) return@observe

            when (it) {
                is PhotosGalleryListViewModel.ViewInstructions.NavigateUp -> {
                    navController.navigateUp()
                }
                is PhotosGalleryListViewModel.ViewInstructions.NavigateToPhotosGalleryPager -> {
                    // Converts the list back to an array for the generated Directions call and
                    // passes the tapped index as currentPage.
                    navController.navigate(
                        PhotosGalleryListFragmentDirections
                            .actionPhotosGalleryListFragmentToPhotosGalleryPagerFragment(
                                currentPage = it.currentPage,
                                photos = it.photos.toTypedArray()
                            )
                    )
                }
            }.exhaustive
        }

        // Back taps are only reported to the view model; any navigation arrives through the
        // navigation observer above.
        view.fl_ic_back.setOnClickListener {
            viewModel.upButtonClicked()
        }

    }


}
