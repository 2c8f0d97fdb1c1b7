/*
 * Declares the chainable setters used to build a section header item. These cover Epoxy ids and
 * layout, the four lifecycle callbacks, and the header's title, view-all action, background color
 * and view-all flag. Every method returns the builder so calls can be chained, and
 * CommunitySectionHeaderModel_ implements each of them by returning itself.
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
 * A builder interface to generate {@link com.rentetor.rentetor.ui.community.CommunitySectionHeaderModel_} instances
 */
public interface CommunitySectionHeaderModelBuilder {
  /**
   * The id overloads give the item a stable identity, built from numbers, strings or both, which
   * Epoxy uses when diffing.
   */
  CommunitySectionHeaderModelBuilder id(long id);

  CommunitySectionHeaderModelBuilder id(Number... ids);

  CommunitySectionHeaderModelBuilder id(long id1, long id2);

  CommunitySectionHeaderModelBuilder id(CharSequence key);

  CommunitySectionHeaderModelBuilder id(CharSequence key1, CharSequence... keys);

  CommunitySectionHeaderModelBuilder id(CharSequence key, long id);

  CommunitySectionHeaderModelBuilder layout(int layoutRes);

  CommunitySectionHeaderModelBuilder onBind(OnModelBoundListener<CommunitySectionHeaderModel_, CommunitySectionHeaderModel.Holder> listener);

  CommunitySectionHeaderModelBuilder onUnbind(OnModelUnboundListener<CommunitySectionHeaderModel_, CommunitySectionHeaderModel.Holder> listener);

  CommunitySectionHeaderModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CommunitySectionHeaderModel_, CommunitySectionHeaderModel.Holder> listener);

  CommunitySectionHeaderModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CommunitySectionHeaderModel_, CommunitySectionHeaderModel.Holder> listener);

  CommunitySectionHeaderModelBuilder title(String title);

  /**
   * Takes a Kotlin no-argument function returning Unit. The model stores it and includes it in its
   * equality check.
   */
  CommunitySectionHeaderModelBuilder viewAllClicked(Function0<Unit> viewAllClicked);

  /**
   * A boxed Integer, so null is accepted; null is also the value reset restores.
   */
  CommunitySectionHeaderModelBuilder backgroundColor(Integer backgroundColor);

  CommunitySectionHeaderModelBuilder isViewAllVisible(boolean isViewAllVisible);

  CommunitySectionHeaderModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
