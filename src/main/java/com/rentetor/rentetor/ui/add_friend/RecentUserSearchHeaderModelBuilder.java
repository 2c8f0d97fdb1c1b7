/*
 * Declares the chainable setters used to configure the recently-searched header row. Each method
 * returns the builder, so calls can be strung together. The listener setters take callbacks typed
 * to RecentUserSearchHeaderModel_ and its Holder. RecentUserSearchHeaderModel_ implements this
 * interface, so list-building code can configure a header without naming that class.
 */
package com.rentetor.rentetor.ui.add_friend;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface RecentUserSearchHeaderModelBuilder {
  /**
   * The bound and unbound listeners receive the concrete model and its holder; passing null leaves
   * that hook inert.
   */
  RecentUserSearchHeaderModelBuilder onBind(
      OnModelBoundListener<RecentUserSearchHeaderModel_, RecentUserSearchHeaderModel.Holder>
          onModelBoundListener);

  RecentUserSearchHeaderModelBuilder onUnbind(
      OnModelUnboundListener<RecentUserSearchHeaderModel_, RecentUserSearchHeaderModel.Holder>
          onModelUnboundListener);

  RecentUserSearchHeaderModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RecentUserSearchHeaderModel_, RecentUserSearchHeaderModel.Holder>
          onModelVisibilityStateChangedListener);

  RecentUserSearchHeaderModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<RecentUserSearchHeaderModel_, RecentUserSearchHeaderModel.Holder>
          onModelVisibilityChangedListener);

  /**
   * The id overloads set the identity that Epoxy uses to match this row across list rebuilds.
   */
  RecentUserSearchHeaderModelBuilder id(long id);

  RecentUserSearchHeaderModelBuilder id(long id1, long id2);

  RecentUserSearchHeaderModelBuilder id(CharSequence key);

  RecentUserSearchHeaderModelBuilder id(CharSequence key, long id);

  RecentUserSearchHeaderModelBuilder id(CharSequence key, CharSequence... otherKeys);

  RecentUserSearchHeaderModelBuilder id(Number... ids);

  /**
   * Overrides the default layout resource that the model would otherwise use.
   */
  RecentUserSearchHeaderModelBuilder layout(int layoutRes);

  /**
   * Lets a grid layout give this row a custom span count.
   */
  RecentUserSearchHeaderModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
