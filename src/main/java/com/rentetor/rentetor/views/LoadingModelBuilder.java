/*
 * Fluent setters for configuring a LoadingModel_: a retry callback, the network state it shows,
 * its ID, layout, span size, and listeners for bind, unbind and visibility events. Every setter
 * returns the builder, so calls chain.
 */
package com.rentetor.rentetor.views;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rentetor.rentetor.core.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A type-safe builder using fluent setters for creating a EpoxyModel.
 */
public interface LoadingModelBuilder {
  /**
   * Takes a Kotlin no-argument function that returns Unit.
   */
  LoadingModelBuilder onRetryClicked(Function0<Unit> onRetryClicked);

  /**
   * Accepts a Resource of any element type.
   */
  LoadingModelBuilder networkState(Resource<? extends Object> networkState);

  /**
   * Unlike the other network state setters, this one accepts only an exact Resource<Object>, not a
   * Resource of a subtype.
   */
  LoadingModelBuilder networkState1(Resource<Object> networkState);

  LoadingModelBuilder networkState2(Resource<? extends Object> networkState);

  LoadingModelBuilder networkState3(Resource<? extends Object> networkState);

  LoadingModelBuilder id(long id);

  LoadingModelBuilder id(long id1, long id2);

  LoadingModelBuilder id(CharSequence key);

  LoadingModelBuilder id(CharSequence key1, long key2);

  LoadingModelBuilder id(CharSequence key1, CharSequence... key2);

  LoadingModelBuilder id(Number... ids);

  LoadingModelBuilder layout(int arg0);

  /**
   * These listeners receive a LoadingModel.Holder rather than a view, unlike the listeners of the
   * view-based loading model.
   */
  LoadingModelBuilder onBind(
      OnModelBoundListener<LoadingModel_, LoadingModel.Holder> onModelBoundListener);

  LoadingModelBuilder onUnbind(
      OnModelUnboundListener<LoadingModel_, LoadingModel.Holder> onModelUnboundListener);

  LoadingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LoadingModel_, LoadingModel.Holder> onModelVisibilityStateChangedListener);

  LoadingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<LoadingModel_, LoadingModel.Holder> onModelVisibilityChangedListener);

  /**
   * The callback decides how many grid spans the item takes.
   */
  LoadingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
