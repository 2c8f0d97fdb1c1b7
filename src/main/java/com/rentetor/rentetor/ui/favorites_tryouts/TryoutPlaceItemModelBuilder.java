package com.rentetor.rentetor.ui.favorites_tryouts;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rentetor.rentetor.domain.model.Place;
import com.rentetor.rentetor.domain.model.PlacePrimaryType;
import com.rentetor.rentetor.domain.model.ReminderPlaceStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder for creating {@link TryoutPlaceItemModel}s.
 */
public interface TryoutPlaceItemModelBuilder {

    /**
     * This id identifies the item when the list is rebuilt, so the same place should get the same
     * id on every build.
     */
    TryoutPlaceItemModelBuilder id(long id);

    TryoutPlaceItemModelBuilder id(long id1, long id2);

    TryoutPlaceItemModelBuilder id(CharSequence key);

    TryoutPlaceItemModelBuilder id(CharSequence key, long id);

    /**
     * The first key and all other keys are combined into one id for this item.
     */
    TryoutPlaceItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

    /**
     * Add a list of ids to determine this item.
     * @param others 1 or more other ids to add to the id of this model.
     */
    TryoutPlaceItemModelBuilder id(Number... others);

    /**
     * Set an implementation of the {@link EpoxyModel.SpanSizeOverrideCallback} to override the
     * spanSize of this model.
     * @param spanSizeCallback A callback that returns a spanSize to use for this model.
     */
    TryoutPlaceItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Changes are detected through Place.equals, so a new Place that is equal to the old one does
     * not count as a change.
     */
    TryoutPlaceItemModelBuilder place(Place place);

    TryoutPlaceItemModelBuilder reminderStatus(ReminderPlaceStatus reminderStatus);

    TryoutPlaceItemModelBuilder placeType(PlacePrimaryType placeType);

    /**
     * Only whether a handler is set counts when comparing models. Replacing one handler with
     * another is not seen as a change.
     */
    TryoutPlaceItemModelBuilder placeClicked(Function1<? super Place, Unit> placeClicked);

    /**
     * This follows the same rule as placeClicked: a new handler alone does not mark the item as
     * changed.
     */
    TryoutPlaceItemModelBuilder mapClicked(Function1<? super Place, Unit> mapClicked);

    /**
     * Register a listener for when this model is bound to a view.
     * @param listener Will be called after the model is bound
     */
    TryoutPlaceItemModelBuilder onBind(
            OnModelBoundListener<TryoutPlaceItemModel_, TryoutPlaceItemModel.Holder> listener);

    /**
     * Register a listener for when this model is unbound from a view.
     * @param listener Will be called after the model is unbound
     */
    TryoutPlaceItemModelBuilder onUnbind(
            OnModelUnboundListener<TryoutPlaceItemModel_, TryoutPlaceItemModel.Holder> listener);

    /**
     * Register a listener for when this model's visibility state has changed.
     * @param listener Will be called after the model's visibility state has changed.
     */
    TryoutPlaceItemModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<TryoutPlaceItemModel_, TryoutPlaceItemModel.Holder> listener);

    /**
     * Register a listener for when this model's visibility has changed.
     * @param listener Will be called after the model's visibility has changed.
     */
    TryoutPlaceItemModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<TryoutPlaceItemModel_, TryoutPlaceItemModel.Holder> listener);

    /**
     * Set the layout used to display this model. If not set, the default layout will be used.
     * @param layoutRes A layout resource ID.
     */
    TryoutPlaceItemModelBuilder layout(int layoutRes);
}
