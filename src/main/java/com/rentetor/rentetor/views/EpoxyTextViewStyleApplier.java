/*
 * Applies Paris styles to EpoxyTextView. applyParent hands the style to the platform TextView
 * applier for its attributes. The nested builders assemble styles starting from EpoxyTextView's
 * DEFAULT_STYLE, and the model uses the no-argument StyleBuilder with addDefault for both its
 * default and its custom styles.
 */
package com.rentetor.rentetor.views;

import android.content.Context;
import android.widget.TextViewStyleApplier;

import com.airbnb.paris.StyleApplier;
import com.airbnb.paris.styles.Style;

public final class EpoxyTextViewStyleApplier extends StyleApplier<EpoxyTextView, EpoxyTextView> {
  public EpoxyTextViewStyleApplier(EpoxyTextView view) {
    super(view);
  }

  @Override
  protected void applyParent(Style style) {
    TextViewStyleApplier applier = new TextViewStyleApplier(getView());
    // Passes the debug listener along, so the TextView pass reports problems the same way this
    // applier does.
    applier.setDebugListener(getDebugListener());
    applier.apply(style);
  }

  public StyleBuilder builder() {
    return new StyleBuilder(this);
  }

  public void applyDefault() {
    apply(EpoxyTextView.Companion.getDEFAULT_STYLE());
  }

  @SuppressWarnings("unused")
  public static void assertStylesContainSameAttributes(Context context) {
  }

  public static final class StyleBuilder extends BaseStyleBuilder<StyleBuilder, EpoxyTextViewStyleApplier> {
    public StyleBuilder(EpoxyTextViewStyleApplier styleApplier) {
      super(styleApplier);
    }

    public StyleBuilder() {
    }

    public StyleBuilder addDefault() {
      // Adds the default style first, so any style added after it can override its attributes.
      add(EpoxyTextView.Companion.getDEFAULT_STYLE());
      return this;
    }
  }

  @SuppressWarnings("unchecked")
  public static abstract class BaseStyleBuilder<B extends BaseStyleBuilder<B, A>, A extends StyleApplier<?, ?>> extends TextViewStyleApplier.BaseStyleBuilder<B, A> {
    public BaseStyleBuilder(A styleApplier) {
      super(styleApplier);
    }

    public BaseStyleBuilder() {
    }

    /**
     * Builds the style gathered so far, applies it at once to the given view, and returns the same
     * builder for more chaining.
     */
    public B applyTo(EpoxyTextView view) {
      new EpoxyTextViewStyleApplier(view).apply(build());
      return (B) this;
    }
  }
}
