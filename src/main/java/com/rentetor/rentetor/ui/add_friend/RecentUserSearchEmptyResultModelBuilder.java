/*
 * Declares the chainable setters for configuring the no-results row of the recent user searches
 * before it is added to an Epoxy list. Each method returns the builder so calls can be chained.
 * The listener setters are typed to the concrete model and its Holder, so callbacks receive both
 * without casts.
 */
package com.rentetor.rentetor.ui.add_friend;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface RecentUserSearchEmptyResultModelBuilder {
    /**
     * The id overloads set the row's stable identity, which Epoxy uses to match rows across list
     * updates, so ids must not clash within one list.
     */
    RecentUserSearchEmptyResultModelBuilder id(long id);

    RecentUserSearchEmptyResultModelBuilder id(long id1, long id2);

    RecentUserSearchEmptyResultModelBuilder id(CharSequence key);

    RecentUserSearchEmptyResultModelBuilder id(CharSequence key, long id);

    RecentUserSearchEmptyResultModelBuilder id(CharSequence key, CharSequence... otherKeys);

    RecentUserSearchEmptyResultModelBuilder id(Number... keys);

    RecentUserSearchEmptyResultModelBuilder layout(int layoutRes);

    RecentUserSearchEmptyResultModelBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    RecentUserSearchEmptyResultModelBuilder onBind(OnModelBoundListener<RecentUserSearchEmptyResultModel_,
            RecentUserSearchEmptyResultModel.Holder> listener);

    RecentUserSearchEmptyResultModelBuilder onUnbind(OnModelUnboundListener<RecentUserSearchEmptyResultModel_,
            RecentUserSearchEmptyResultModel.Holder> listener);

    RecentUserSearchEmptyResultModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<RecentUserSearchEmptyResultModel_,
            RecentUserSearchEmptyResultModel.Holder> listener);

    RecentUserSearchEmptyResultModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<RecentUserSearchEmptyResultModel_,
            RecentUserSearchEmptyResultModel.Holder> listener);
}
