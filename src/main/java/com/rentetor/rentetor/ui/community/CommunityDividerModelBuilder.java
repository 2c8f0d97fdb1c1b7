/*
 * Declares the chainable setters offered for a CommunityDividerModel: six ways to set the id, a
 * layout override, bind, unbind and visibility listeners typed to CommunityDividerModel_ and its
 * Holder, and a span size callback. Every method returns the builder, so calls can be chained one
 * after another.
 */
package com.rentetor.rentetor.ui.community;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to set setters for instances of the CommunityDividerModel.
 */
public interface CommunityDividerModelBuilder {
  /**
   * The id overloads take numbers, text keys or a mix of both, giving several ways to form the
   * model's id.
   */
  CommunityDividerModelBuilder id(long id);

  CommunityDividerModelBuilder id(long id1, long id2);

  CommunityDividerModelBuilder id(CharSequence key);

  CommunityDividerModelBuilder id(CharSequence key, long id);

  CommunityDividerModelBuilder id(CharSequence key, CharSequence... otherKeys);

  CommunityDividerModelBuilder id(Number... ids);

  CommunityDividerModelBuilder layout(int layoutRes);

  CommunityDividerModelBuilder onBind(
      OnModelBoundListener<CommunityDividerModel_, CommunityDividerModel.Holder> listener);

  CommunityDividerModelBuilder onUnbind(
      OnModelUnboundListener<CommunityDividerModel_, CommunityDividerModel.Holder> listener);

  CommunityDividerModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CommunityDividerModel_, CommunityDividerModel.Holder> listener);

  CommunityDividerModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CommunityDividerModel_, CommunityDividerModel.Holder> listener);

  CommunityDividerModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
