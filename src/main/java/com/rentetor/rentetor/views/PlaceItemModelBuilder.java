/*
 * Declares a fluent configuration contract for a place list item in an Epoxy-driven list, where
 * every setter returns the builder so calls chain in one expression. Callers assign an identity,
 * optionally a layout and lifecycle callbacks, then the place data, its primary type and two click
 * handlers.
 */
package com.rentetor.rentetor.views;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rentetor.rentetor.domain.model.Place;
import com.rentetor.rentetor.domain.model.PlacePrimaryType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface PlaceItemModelBuilder {
    /**
     * Each id overload sets the key Epoxy uses to tell models apart when diffing, so items in one
     * list need distinct ids.
     */
    PlaceItemModelBuilder id(long id);

    PlaceItemModelBuilder id(long id, long id2);

    PlaceItemModelBuilder id(CharSequence id);

    PlaceItemModelBuilder id(CharSequence id, long id2);

    PlaceItemModelBuilder id(CharSequence id, CharSequence... otherIds);

    PlaceItemModelBuilder id(Number... ids);

    PlaceItemModelBuilder layout(int layoutRes);

    /**
     * The listener types carry the concrete model and its holder, so callbacks can reach the bound
     * views directly.
     */
    PlaceItemModelBuilder onBind(OnModelBoundListener<PlaceItemModel_, PlaceItemModel.Holder> listener);

    PlaceItemModelBuilder onUnbind(OnModelUnboundListener<PlaceItemModel_, PlaceItemModel.Holder> listener);

    PlaceItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PlaceItemModel_, PlaceItemModel.Holder> listener);

    PlaceItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<PlaceItemModel_, PlaceItemModel.Holder> listener);

    PlaceItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    PlaceItemModelBuilder place(Place place);

    PlaceItemModelBuilder placeType(PlacePrimaryType placeType);

    /**
     * Handlers are Kotlin function types taking the clicked place and returning Unit.
     */
    PlaceItemModelBuilder placeClicked(Function1<? super Place, Unit> click);

    PlaceItemModelBuilder mapClicked(Function1<? super Place, Unit> onMapClicked);
}
