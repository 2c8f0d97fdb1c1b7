/*
 * Declares the chainable setters for a carousel model: ids, lifecycle listeners, the child models
 * and layout options. Each one returns the builder so calls can be strung together.
 */
package com.rentetor.rentetor.utils;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

public interface CarouselNoSnapModelBuilder {

  /**
   * The id overloads accept a long, several numbers, two longs or text keys.
   */
  CarouselNoSnapModelBuilder id(long id);

  CarouselNoSnapModelBuilder id(Number... ids);

  CarouselNoSnapModelBuilder id(long id1, long id2);

  CarouselNoSnapModelBuilder id(CharSequence key);

  CarouselNoSnapModelBuilder id(CharSequence key1, CharSequence... key2);

  CarouselNoSnapModelBuilder id(CharSequence key, long id);

  /**
   * The listener types name both the model class and the carousel view, so callbacks get both
   * without casting.
   */
  CarouselNoSnapModelBuilder onBind(
      OnModelBoundListener<CarouselNoSnapModel_, CarouselNoSnap> listener);

  CarouselNoSnapModelBuilder onUnbind(
      OnModelUnboundListener<CarouselNoSnapModel_, CarouselNoSnap> listener);

  CarouselNoSnapModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CarouselNoSnapModel_, CarouselNoSnap> listener);

  CarouselNoSnapModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CarouselNoSnapModel_, CarouselNoSnap> listener);

  /**
   * Sets the models shown inside the carousel; the wildcard accepts a list of any model subtype.
   */
  CarouselNoSnapModelBuilder models(List<? extends EpoxyModel<?>> models);

  /**
   * A float, so a value such as 2.5 can leave part of an item showing at the edge.
   */
  CarouselNoSnapModelBuilder numViewsToShowOnScreen(float numViews);

  CarouselNoSnapModelBuilder padding(Carousel.Padding padding);

  CarouselNoSnapModelBuilder initialPrefetchItemCount(int initialPrefetchItemCount);

  CarouselNoSnapModelBuilder hasFixedSize(boolean hasFixedSize);

  /**
   * padding, paddingDp and paddingRes give the spacing in three forms: a Padding object, a dp
   * value or a dimension resource.
   */
  CarouselNoSnapModelBuilder paddingDp(int paddingDp);

  CarouselNoSnapModelBuilder paddingRes(int paddingRes);

  CarouselNoSnapModelBuilder backgroundResource(int backgroundRes);

  CarouselNoSnapModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
