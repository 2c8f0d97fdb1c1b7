/*
 * Declares the chainable setters for an image carousel item model. Each setter returns the builder
 * so calls can be strung together. The setters cover the image source (a drawable resource id, a
 * URL string or a Uri), a click callback, the item id, layout and span size. They also cover
 * listeners for bind, unbind and visibility events, which receive the concrete ImageCarouselModel_
 * and its Holder.
 */
package com.rentetor.rentetor.ui.experiences;

import android.net.Uri;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A Carousel of images.
 */
public interface ImageCarouselModelBuilder {

    ImageCarouselModelBuilder drawableId(Integer drawableId);

    ImageCarouselModelBuilder imageUrl(String url);

    ImageCarouselModelBuilder imageUri(Uri uri);

    ImageCarouselModelBuilder onClick(Function0<Unit> onClick);

    /**
     * The id overloads turn numbers or character sequences into the one id Epoxy uses for the
     * item, so callers pick the overload that matches the key they already have.
     */
    ImageCarouselModelBuilder id(long id);

    ImageCarouselModelBuilder id(long id, long id2);

    ImageCarouselModelBuilder id(CharSequence id);

    ImageCarouselModelBuilder id(CharSequence id, long id2);

    ImageCarouselModelBuilder id(CharSequence id, CharSequence... otherIds);

    ImageCarouselModelBuilder id(Number... ids);

    ImageCarouselModelBuilder layout(int layoutRes);

    ImageCarouselModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    ImageCarouselModelBuilder onBind(OnModelBoundListener<ImageCarouselModel_, ImageCarouselModel.Holder> listener);

    ImageCarouselModelBuilder onUnbind(OnModelUnboundListener<ImageCarouselModel_, ImageCarouselModel.Holder> listener);

    ImageCarouselModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ImageCarouselModel_, ImageCarouselModel.Holder> listener);

    ImageCarouselModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ImageCarouselModel_, ImageCarouselModel.Holder> listener);
}
