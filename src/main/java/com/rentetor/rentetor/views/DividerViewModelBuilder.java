/*
 * Declares the chainable setters that configure a DividerViewModel: ids, layout, lifecycle
 * listeners, span size, and the divider's size, color and padding. Each returns the builder, so
 * calls can be chained before the model is added to a controller.
 */
package com.rentetor.rentetor.views;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for creating {@link DividerViewModel}s.
 *
 */
public interface DividerViewModelBuilder {

  DividerViewModelBuilder id(long id);

  DividerViewModelBuilder id(long id1, long id2);

  DividerViewModelBuilder id(CharSequence id);

  DividerViewModelBuilder id(CharSequence id1, long id2);

  DividerViewModelBuilder id(CharSequence id1, CharSequence... id2);

  DividerViewModelBuilder id(Number... ids);

  DividerViewModelBuilder layout(int layoutRes);

  /**
   * Listeners are typed on DividerView itself, so callbacks get the view directly rather than a
   * holder.
   */
  DividerViewModelBuilder onBind(
      OnModelBoundListener<DividerViewModel_, DividerView> listener);

  DividerViewModelBuilder onUnbind(
      OnModelUnboundListener<DividerViewModel_, DividerView> listener);

  DividerViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<DividerViewModel_, DividerView> listener);

  DividerViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DividerViewModel_, DividerView> listener);

  /**
   * size and padding take doubles and color takes an int; this interface does not fix their units.
   */
  DividerViewModelBuilder size(double size);

  DividerViewModelBuilder color(int color);

  DividerViewModelBuilder padding(double padding);

  /**
   * @param spanSizeCallback A callback to determine how many spans this model should take up.
   */
  DividerViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
