/*
 * Declares the chained setters through which callers configure a full-width text row for an Epoxy
 * list. Every method returns the builder type, so calls can be strung together. The implementation
 * shown, EpoxyTextViewModel_, narrows each return type to itself and records each setting for
 * later binding and diffing.
 */
package com.rentetor.rentetor.views;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StyleBuilderCallback;
import com.airbnb.paris.styles.Style;

public interface EpoxyTextViewModelBuilder {
  /**
   * Each id overload sets the model's identity, which the list uses to match rows across updates.
   */
  EpoxyTextViewModelBuilder id(long id);

  EpoxyTextViewModelBuilder id(long id1, long id2);

  EpoxyTextViewModelBuilder id(CharSequence key);

  EpoxyTextViewModelBuilder id(CharSequence key, long id);

  EpoxyTextViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  EpoxyTextViewModelBuilder id(Number... ids);

  EpoxyTextViewModelBuilder onBind(
      OnModelBoundListener<EpoxyTextViewModel_, EpoxyTextView> listener
  );

  EpoxyTextViewModelBuilder onUnbind(
      OnModelUnboundListener<EpoxyTextViewModel_, EpoxyTextView> listener
  );

  EpoxyTextViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EpoxyTextViewModel_, EpoxyTextView> listener
  );

  EpoxyTextViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EpoxyTextViewModel_, EpoxyTextView> listener
  );

  EpoxyTextViewModelBuilder style(Style style);

  /**
   * The callback gets a builder that already holds the default style, so it only needs to add what
   * differs from the default.
   */
  EpoxyTextViewModelBuilder styleBuilder(StyleBuilderCallback<EpoxyTextViewStyleApplier.StyleBuilder> builderCallback);

  EpoxyTextViewModelBuilder withDefaultStyle();

  /**
   * There are four title forms: literal text, a string resource, a formatted resource, or a plural
   * resource chosen by quantity. Whichever form is called last replaces the earlier title.
   */
  EpoxyTextViewModelBuilder title(CharSequence title);

  EpoxyTextViewModelBuilder title(int stringRes);

  EpoxyTextViewModelBuilder title(int stringRes, Object... formatArgs);

  EpoxyTextViewModelBuilder titleQuantityRes(int stringRes, int quantity, Object... formatArgs);

  /**
   * The model-aware form receives the model and view. The implementation wraps it into a plain
   * View.OnClickListener, so both forms end up in one field.
   */
  EpoxyTextViewModelBuilder clickListener(OnModelClickListener<EpoxyTextViewModel_, EpoxyTextView> listener);

  EpoxyTextViewModelBuilder clickListener(View.OnClickListener listener);

  EpoxyTextViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
