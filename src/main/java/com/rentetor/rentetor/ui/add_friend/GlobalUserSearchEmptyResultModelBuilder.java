/*
 * Declares the chainable setters for configuring the empty-result row of the global user search
 * before it is added to an Epoxy list. Each method returns the builder itself so calls can be
 * chained. The listener setters are typed to the concrete model and its Holder, so callbacks
 * receive both without casts.
 */
package com.rentetor.rentetor.ui.add_friend;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface GlobalUserSearchEmptyResultModelBuilder {
    /**
     * The id overloads set the row's stable identity, which Epoxy uses to match rows between list
     * updates, so each row in one list needs a distinct id.
     */
    GlobalUserSearchEmptyResultModelBuilder id(long id);

    GlobalUserSearchEmptyResultModelBuilder id(long id1, long id2);

    GlobalUserSearchEmptyResultModelBuilder id(CharSequence key);

    GlobalUserSearchEmptyResultModelBuilder id(CharSequence key, long id);

    GlobalUserSearchEmptyResultModelBuilder id(CharSequence key, CharSequence... otherKeys);

    GlobalUserSearchEmptyResultModelBuilder id(Number... keys);

    GlobalUserSearchEmptyResultModelBuilder layout(int layoutRes);

    GlobalUserSearchEmptyResultModelBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    GlobalUserSearchEmptyResultModelBuilder onBind(OnModelBoundListener<GlobalUserSearchEmptyResultModel_,
            GlobalUserSearchEmptyResultModel.Holder> listener);

    GlobalUserSearchEmptyResultModelBuilder onUnbind(OnModelUnboundListener<GlobalUserSearchEmptyResultModel_,
            GlobalUserSearchEmptyResultModel.Holder> listener);

    GlobalUserSearchEmptyResultModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<GlobalUserSearchEmptyResultModel_,
            GlobalUserSearchEmptyResultModel.Holder> listener);

    GlobalUserSearchEmptyResultModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GlobalUserSearchEmptyResultModel_,
            GlobalUserSearchEmptyResultModel.Holder> listener);
}
