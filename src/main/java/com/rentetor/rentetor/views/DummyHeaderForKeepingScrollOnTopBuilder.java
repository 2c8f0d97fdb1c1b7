/*
 * Declares the chainable setters that configure the scroll-keeping header row: the id overloads,
 * layout, the four lifecycle and visibility listeners, and the span-size override. Each method
 * returns the builder so calls can be chained. The header model class implements this interface
 * and returns itself from each method.
 */
package com.rentetor.rentetor.views;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface DummyHeaderForKeepingScrollOnTopBuilder {

  DummyHeaderForKeepingScrollOnTopBuilder id(long id);

  DummyHeaderForKeepingScrollOnTopBuilder id(long id1, long id2);

  DummyHeaderForKeepingScrollOnTopBuilder id(CharSequence key);

  DummyHeaderForKeepingScrollOnTopBuilder id(CharSequence key1, CharSequence... key2);

  DummyHeaderForKeepingScrollOnTopBuilder id(CharSequence key, long id);

  DummyHeaderForKeepingScrollOnTopBuilder id(Number... ids);

  DummyHeaderForKeepingScrollOnTopBuilder layout(int res);

  /**
   * The listener types name the concrete header model and its Holder, so callbacks receive both
   * with their exact types.
   */
  DummyHeaderForKeepingScrollOnTopBuilder onBind(
      OnModelBoundListener<DummyHeaderForKeepingScrollOnTop_, DummyHeaderForKeepingScrollOnTop.Holder> onModelBoundListener);

  DummyHeaderForKeepingScrollOnTopBuilder onUnbind(
      OnModelUnboundListener<DummyHeaderForKeepingScrollOnTop_, DummyHeaderForKeepingScrollOnTop.Holder> onModelUnboundListener);

  DummyHeaderForKeepingScrollOnTopBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DummyHeaderForKeepingScrollOnTop_, DummyHeaderForKeepingScrollOnTop.Holder> onModelVisibilityStateChangedListener);

  DummyHeaderForKeepingScrollOnTopBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<DummyHeaderForKeepingScrollOnTop_, DummyHeaderForKeepingScrollOnTop.Holder> onModelVisibilityChangedListener);

  /**
   * The callback is passed straight to the model's base class, which stores it.
   */
  DummyHeaderForKeepingScrollOnTopBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
