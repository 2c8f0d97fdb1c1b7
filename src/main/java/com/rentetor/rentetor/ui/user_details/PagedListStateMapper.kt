/*
 * Turns an optional paged listing into LiveData of its optional paged-list state, so callers
 * always get an observable stream even without a listing. When a listing is present, each state it
 * emits is wrapped. When it is absent, a single empty Optional is emitted.
 */
package com.rentetor.rentetor.ui.user_details

import androidx.lifecycle.LiveData
import com.snakydesign.livedataextensions.liveDataOf
import com.snakydesign.livedataextensions.mapLives
import com.rentetor.rentetor.core.Optional
import com.rentetor.rentetor.core.PagedListingPro
import com.rentetor.rentetor.domain.model.TimelineEvent

private object PagedListStateMapper :
    (Optional<PagedListingPro<TimelineEvent>>) -> LiveData<Optional<PagedListingPro.PagedListState<TimelineEvent>>> {
    override fun invoke(
        optionalData: Optional<PagedListingPro<TimelineEvent>>
    ): LiveData<Optional<PagedListingPro.PagedListState<TimelineEvent>>> {
        return if (optionalData.isPresent) {
            val data = optionalData.get()
            // Each state emitted by the listing's pagedList is wrapped, so a null state becomes an
            // empty Optional.
            data.pagedList.mapLives { Optional.ofNullable(it) }
        } else {
            // With no listing, observers still receive one empty value instead of never being
            // notified.
            liveDataOf { Optional.ofNullable<PagedListingPro.PagedListState<TimelineEvent>>(null) }
        }
    }
}
