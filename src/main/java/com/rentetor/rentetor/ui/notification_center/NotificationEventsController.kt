/*
 * Renders a paged notification feed as Epoxy models: a fixed top header, one row per loaded event,
 * then a trailing row chosen from the current network state. Paging hands items to buildItemModel,
 * and addModels wraps those models with the header, an empty state and a loading row. Click
 * callbacks from the constructor go to each row, the empty state and the loading row.
 */
package com.rentetor.rentetor.ui.notification_center

import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging.PagedListEpoxyController
import com.rentetor.rentetor.R
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.ResourceProvider
import com.rentetor.rentetor.domain.model.NotificationEvent
import com.rentetor.rentetor.views.DummyHeaderForKeepingScrollOnTop_
import com.rentetor.rentetor.views.EmptyStateViewModel_
import com.rentetor.rentetor.views.EpoxyModelProperty
import com.rentetor.rentetor.views.LoadingModel_

class NotificationEventsController(
    private val resourceProvider: ResourceProvider,
    private val notificationEventClicked: (notificationEvent: NotificationEvent) -> Unit,
    private val userClicked: (notificationEvent: NotificationEvent) -> Unit,
    private val onRetryClicked: () -> Unit,
    private val onNotificationEmptyStateClicked: () -> Unit
) : PagedListEpoxyController<NotificationEvent>(
    EpoxyAsyncUtil.getAsyncBackgroundHandler(),
    EpoxyAsyncUtil.getAsyncBackgroundHandler()
) {

    /**
     * Starts as Loading, so the loading row shows before the first result arrives.
     */
    var networkState: Resource<Unit> by EpoxyModelProperty {
        Resource.Loading(Unit)
    }

    override fun buildItemModel(currentPosition: Int, item: NotificationEvent?): EpoxyModel<*> {
        // A null item (a paging placeholder) throws, so this controller only works with paged
        // lists that deliver no null placeholders.
        item ?: throw UnsupportedOperationException()

        // The event id is the model id, which lets diffing keep a row stable as pages load.
        return NotificationEventModel_()
            .id(item.id)
            .notificationEvent(item)
            .onNotificationEventClicked(notificationEventClicked)
            .onUserClicked(userClicked)
    }

    override fun addModels(models: List<EpoxyModel<*>>) {
        // Dummy header that keeps the scroll position at the top
        DummyHeaderForKeepingScrollOnTop_()
            .id("dummyHeaderForKeepingScrollOnTop")
            .addTo(this)

        super.addModels(models)

        // Example: Success with zero items gives the header followed by the empty state, which
        // offers a button.
        if (networkState is Resource.Success && models.isEmpty()) {
            EmptyStateViewModel_()
                .id("notificationEventsEmptyState")
                .image(R.drawable.ic_empty_state_notifications)
                .viewHeight(R.dimen.empty_state_default_size)
                .subtitleText(R.string.notification_center_empty_state_description)
                .buttonText(R.string.notification_center_empty_state_button)
                .actionButtonOnClick(onNotificationEmptyStateClicked)
                .addTo(this)
        }

        // Any state other than Success, Loading or otherwise, adds a trailing row after the items.
        // The row gets the state and the retry callback. Example: Loading with five items gives
        // the header, the five rows and then this row.
        if (networkState !is Resource.Success) {
            LoadingModel_()
                .id("loading")
                .networkState(networkState)
                .onRetryClicked(onRetryClicked)
                .addTo(this)
        }
    }
}
