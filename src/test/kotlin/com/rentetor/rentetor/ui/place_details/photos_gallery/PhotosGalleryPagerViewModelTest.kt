package com.rentetor.rentetor.ui.place_details.photos_gallery

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rule the photo gallery's arrows rest on: the page moves one step at a time and never leaves
 * 0 until the photo count; a swipe sets it directly.
 */
@RunWith(RobolectricTestRunner::class)
class PhotosGalleryPagerViewModelTest {

    @Test
    fun `the arrows step through the pages and stop at the first and the last`() {
        val viewModel = PhotosGalleryPagerViewModel(initialPage = 1, totalPages = 3)
        val pages = mutableListOf<Int>()
        viewModel.viewState.observeForever { pages += it.currentPage }

        viewModel.nextButtonClicked()
        viewModel.nextButtonClicked()
        viewModel.prevButtonClicked()
        viewModel.prevButtonClicked()
        viewModel.prevButtonClicked()
        viewModel.setCurrentPage(2)

        assertEquals(listOf(1, 2, 1, 0, 2), pages)
        assertEquals(3, viewModel.viewState.value!!.totalPages)
    }
}
