/*
 * Declares the chainable setters for a picture options item model. They cover a nullable view
 * height, a collapsed flag, and separate callbacks for the camera option and the gallery option,
 * plus id, layout, span size and lifecycle listeners. Every method returns the builder so calls
 * can be chained. The listeners are typed with ItemPictureOptionsModelModel_ as the model and
 * ItemPictureOptionsModel as the bound object.
 */
package com.rentetor.rentetor.ui.experiences;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ItemPictureOptionsModelModelBuilder {

    /**
     * viewHeight takes an Integer rather than an int, so null is a value callers may pass.
     */
    ItemPictureOptionsModelModelBuilder viewHeight(Integer viewHeight);

    /**
     * collapsed is a primitive boolean, so unlike viewHeight it has no null state.
     */
    ItemPictureOptionsModelModelBuilder collapsed(boolean collapsed);

    ItemPictureOptionsModelModelBuilder cameraOptionOnClick(Function0<Unit> cameraOptionOnClick);

    ItemPictureOptionsModelModelBuilder galleryOptionOnClick(Function0<Unit> galleryOptionOnClick);

    ItemPictureOptionsModelModelBuilder id(long id);

    ItemPictureOptionsModelModelBuilder id(long id, long id2);

    ItemPictureOptionsModelModelBuilder id(CharSequence id);

    ItemPictureOptionsModelModelBuilder id(CharSequence id, long id2);

    ItemPictureOptionsModelModelBuilder id(CharSequence id, CharSequence... otherIds);

    ItemPictureOptionsModelModelBuilder id(Number... ids);

    ItemPictureOptionsModelModelBuilder layout(int layoutRes);

    ItemPictureOptionsModelModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * Unlike the image carousel, these listeners get the ItemPictureOptionsModel object itself
     * rather than a separate Holder.
     */
    ItemPictureOptionsModelModelBuilder onBind(OnModelBoundListener<ItemPictureOptionsModelModel_, ItemPictureOptionsModel> listener);

    ItemPictureOptionsModelModelBuilder onUnbind(OnModelUnboundListener<ItemPictureOptionsModelModel_, ItemPictureOptionsModel> listener);

    ItemPictureOptionsModelModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ItemPictureOptionsModelModel_, ItemPictureOptionsModel> listener);

    ItemPictureOptionsModelModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ItemPictureOptionsModelModel_, ItemPictureOptionsModel> listener);
}
