/*
 * A Paris style applier for LoadingEpoxyModel that passes inherited attributes to
 * ViewGroupStyleApplier and offers a builder whose addDefault starts from the view's
 * DEFAULT_STYLE.
 */
package com.rentetor.rentetor.views;

import android.content.Context;
import android.view.ViewGroupStyleApplier;

import com.airbnb.paris.StyleApplier;
import com.airbnb.paris.styles.Style;

public final class LoadingEpoxyModelStyleApplier extends StyleApplier<LoadingEpoxyModel, LoadingEpoxyModel> {
  public LoadingEpoxyModelStyleApplier(LoadingEpoxyModel view) {
    super(view);
  }

  @Override
  protected void applyParent(Style style) {
    // Hands the style to the ViewGroup applier, with the same debug listener, so ViewGroup-level
    // attributes are applied too.
    ViewGroupStyleApplier parentApplier = new ViewGroupStyleApplier(getView());
    parentApplier.setDebugListener(getDebugListener());
    parentApplier.apply(style);
  }

  public StyleBuilder builder() {
    return new StyleBuilder(this);
  }

  public void applyDefault() {
    apply(LoadingEpoxyModel.Companion.getDEFAULT_STYLE());
  }

  /**
   * Empty body; no attribute check is made.
   */
  public static void assertStylesContainSameAttributes(Context context) {
  }

  public static final class StyleBuilder extends BaseStyleBuilder<StyleBuilder, LoadingEpoxyModelStyleApplier> {
    public StyleBuilder(LoadingEpoxyModelStyleApplier styleApplier) {
      super(styleApplier);
    }

    public StyleBuilder() {
      super();
    }

    public StyleBuilder addDefault() {
      add(LoadingEpoxyModel.Companion.getDEFAULT_STYLE());
      return this;
    }
  }

  public abstract static class BaseStyleBuilder<B extends BaseStyleBuilder<B, A>, A extends StyleApplier<?, ?>> extends ViewGroupStyleApplier.BaseStyleBuilder<B, A> {
    public BaseStyleBuilder(A styleApplier) {
      super(styleApplier);
    }

    public BaseStyleBuilder() {
      super();
    }

    /**
     * Builds the style and applies it to the given view through a new applier, then returns this
     * builder for chaining.
     */
    public B applyTo(LoadingEpoxyModel view) {
      new LoadingEpoxyModelStyleApplier(view).apply(build());
      // The unchecked cast holds because B is bound to the concrete builder type.
      return (B) this;
    }
  }
}
