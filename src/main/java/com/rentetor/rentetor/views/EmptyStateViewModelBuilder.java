/*
 * Defines a fluent builder for an Epoxy model of type EmptyStateViewModel_ that renders an
 * EmptyStateView. Every method returns the builder type, so settings chain in one expression. They
 * cover the model's id, layout, span size, lifecycle and visibility listeners, and the view's
 * image, sizes, subtitle, button text and style, and click action.
 */
package com.rentetor.rentetor.views;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface EmptyStateViewModelBuilder {

  /** Override the default span size for this model. */
  EmptyStateViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Epoxy matches models across list updates by id, so the same item should produce the same id
   * from these number or key combinations.
   */
  EmptyStateViewModelBuilder id(long id);

  EmptyStateViewModelBuilder id(long id1, long id2);

  EmptyStateViewModelBuilder id(CharSequence key);

  EmptyStateViewModelBuilder id(CharSequence key, long id);

  EmptyStateViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  EmptyStateViewModelBuilder id(Number... ids);

  EmptyStateViewModelBuilder layout(int layoutRes);

  /**
   * The listener types name the concrete model and view, so callbacks receive them without
   * casting.
   */
  EmptyStateViewModelBuilder onBind(
      OnModelBoundListener<EmptyStateViewModel_, EmptyStateView> listener);

  EmptyStateViewModelBuilder onUnbind(
      OnModelUnboundListener<EmptyStateViewModel_, EmptyStateView> listener);

  EmptyStateViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EmptyStateViewModel_, EmptyStateView> listener);

  EmptyStateViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EmptyStateViewModel_, EmptyStateView> listener);

  /**
   * A boxed Integer lets null be passed here.
   */
  EmptyStateViewModelBuilder image(Integer image);

  EmptyStateViewModelBuilder imageSize(Integer imageSize);

  EmptyStateViewModelBuilder viewHeight(Integer viewHeight);

  EmptyStateViewModelBuilder subtitleText(CharSequence subtitleText);

  EmptyStateViewModelBuilder subtitleText(int subtitleTextStringId);

  /**
   * Format arguments fill the placeholders of the string resource, as Android's formatted
   * getString does.
   */
  EmptyStateViewModelBuilder subtitleText(int subtitleTextStringId,
      Object... subtitleTextFormatArgs);

  /**
   * The quantity selects the plural form, and the format arguments then fill its placeholders.
   */
  EmptyStateViewModelBuilder subtitleTextQuantityRes(int subtitleTextPluralId,
      int quantity, Object... subtitleTextFormatArgs);

  EmptyStateViewModelBuilder buttonText(CharSequence buttonText);

  EmptyStateViewModelBuilder buttonText(int buttonTextStringId);

  EmptyStateViewModelBuilder buttonText(int buttonTextStringId,
      Object... buttonTextFormatArgs);

  EmptyStateViewModelBuilder buttonTextQuantityRes(int buttonTextPluralId, int quantity,
      Object... buttonTextFormatArgs);

  EmptyStateViewModelBuilder buttonStyle(Integer buttonStyle);

  /**
   * The callback is a Kotlin lambda with no arguments, so Java callers must return Unit.INSTANCE.
   */
  EmptyStateViewModelBuilder actionButtonOnClick(Function0<Unit> actionButtonOnClick);
}
