/*
 * Declares the chainable setter contract for CarouselEmptyStateModel_, whose bound view is a
 * CarouselEmptyState. The subtitle and button text can each be given as a literal CharSequence, a
 * string resource, a formatted string resource with arguments, or a quantity resource with a
 * count. The remaining setters cover an optional image, a button callback, a height resource, and
 * the usual Epoxy identity, layout and listener options. Every method returns the builder so calls
 * can be chained.
 */
package com.rentetor.rentetor.ui.community;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Builder interface for the CarouselEmptyStateModel_ Epoxy model.
 */
public interface CarouselEmptyStateModelBuilder {
  CarouselEmptyStateModelBuilder subtitleText(CharSequence subtitleText);

  CarouselEmptyStateModelBuilder buttonText(CharSequence buttonText);

  /**
   * An int overload takes a string resource id rather than literal text, so the text is resolved
   * from resources instead of being passed in directly.
   */
  CarouselEmptyStateModelBuilder subtitleText(int subtitleTextRes);

  /**
   * The varargs form takes format arguments that are applied to the referenced string resource.
   */
  CarouselEmptyStateModelBuilder subtitleText(int subtitleTextRes, Object... subtitleTextArgs);

  CarouselEmptyStateModelBuilder buttonText(int buttonTextRes);

  CarouselEmptyStateModelBuilder buttonText(int buttonTextRes, Object... buttonTextArgs);

  /**
   * Takes a quantity resource and a count that selects the plural form, plus optional format
   * arguments.
   */
  CarouselEmptyStateModelBuilder subtitleTextQuantityRes(int subtitleTextQuantityRes,
      int subtitleTextQuantityCount, Object... subtitleTextQuantityArgs);

  CarouselEmptyStateModelBuilder buttonTextQuantityRes(int buttonTextQuantityRes,
      int buttonTextQuantityCount, Object... buttonTextQuantityArgs);

  /**
   * The image is a boxed Integer, so a caller may pass null where an int could not.
   */
  CarouselEmptyStateModelBuilder image(Integer image);

  /**
   * The button action is a no-argument callback returning Unit, which is the form a Kotlin lambda
   * takes from Java.
   */
  CarouselEmptyStateModelBuilder actionButton(Function0<Unit> actionButton);

  CarouselEmptyStateModelBuilder heightRes(int heightRes);

  CarouselEmptyStateModelBuilder id(long p0);

  CarouselEmptyStateModelBuilder id(CharSequence p0);

  CarouselEmptyStateModelBuilder id(Number... p0);

  CarouselEmptyStateModelBuilder id(long p0, long p1);

  CarouselEmptyStateModelBuilder id(CharSequence p0, CharSequence... p1);

  CarouselEmptyStateModelBuilder id(CharSequence p0, long p1);

  CarouselEmptyStateModelBuilder layout(int p0);

  CarouselEmptyStateModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback p0);

  /**
   * Listener types name CarouselEmptyState as the bound object, so callbacks get the view itself
   * rather than a separate holder.
   */
  CarouselEmptyStateModelBuilder onBind(
      OnModelBoundListener<CarouselEmptyStateModel_, CarouselEmptyState> p0);

  CarouselEmptyStateModelBuilder onUnbind(
      OnModelUnboundListener<CarouselEmptyStateModel_, CarouselEmptyState> p0);

  CarouselEmptyStateModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CarouselEmptyStateModel_, CarouselEmptyState> p0);

  CarouselEmptyStateModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CarouselEmptyStateModel_, CarouselEmptyState> p0);
}
