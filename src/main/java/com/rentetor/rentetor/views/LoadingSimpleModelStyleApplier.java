/*
 * Applies Paris styles to LoadingSimpleModel views, passing the parent style to
 * ViewGroupStyleApplier so view group attributes are handled there with the same debug listener.
 * The default style comes from the view's companion DEFAULT_STYLE, used both by applyDefault and
 * by StyleBuilder.addDefault. The builders extend the view group builder, so one built style can
 * hold any attribute that applier knows, and applyTo builds and applies a style in one call.
 */
package com.rentetor.rentetor.views;

import android.content.Context;
import android.view.ViewGroupStyleApplier;

import com.airbnb.paris.StyleApplier;
import com.airbnb.paris.styles.Style;

@SuppressWarnings("unchecked")
public final class LoadingSimpleModelStyleApplier extends StyleApplier<LoadingSimpleModel, LoadingSimpleModel> {

    public LoadingSimpleModelStyleApplier(LoadingSimpleModel view) {
        super(view);
    }

    @Override
    protected void applyParent(Style parent) {
        // A new applier is made for the same view so the parent style is applied to it with view
        // group rules.
        ViewGroupStyleApplier applier = new ViewGroupStyleApplier(getView());
        // Shares the debug listener so reports from parent attributes reach the same place.
        applier.setDebugListener(getDebugListener());
        applier.apply(parent);
    }

    public LoadingSimpleModelStyleApplier.StyleBuilder builder() {
        // A builder made here is tied to this applier, unlike the no-argument builder the model
        // uses.
        return new LoadingSimpleModelStyleApplier.StyleBuilder(this);
    }

    /**
     * Equivalent to calling {@code apply(LoadingSimpleModel.Companion.getDEFAULT_STYLE())}.
     */
    public void applyDefault() {
        apply(LoadingSimpleModel.Companion.getDEFAULT_STYLE());
    }

    @SuppressWarnings("ResourceType")
    public static void assertStylesContainSameAttributes(
            Context context) {}

    public static final class StyleBuilder extends LoadingSimpleModelStyleApplier.BaseStyleBuilder<StyleBuilder, LoadingSimpleModelStyleApplier> {

        public StyleBuilder(LoadingSimpleModelStyleApplier applier) {
            super(applier);
        }

        /**
         * Used without an applier; build() then only produces a Style for later use.
         */
        public StyleBuilder() {
        }

        public StyleBuilder addDefault() {
            // Adds the default style to the builder; attributes added later build on top of it.
            add(LoadingSimpleModel.Companion.getDEFAULT_STYLE());
            return this;
        }
    }

    /**
     * Can be used as a base for composite style builders.
     */
    public static abstract class BaseStyleBuilder<B extends LoadingSimpleModelStyleApplier.BaseStyleBuilder<B, A>, A extends StyleApplier<?, ?>> extends ViewGroupStyleApplier.BaseStyleBuilder<B, A> {

        public BaseStyleBuilder(A applier) {
            super(applier);
        }

        public BaseStyleBuilder() {
        }

        /**
         * Applies all of the attributes to the view.
         *
         * @param view View to apply style to.
         */
        public B applyTo(LoadingSimpleModel view) {
            // A new applier is created for the given view on each call; the unchecked cast to B
            // keeps chaining on the concrete builder type.
            new LoadingSimpleModelStyleApplier(view).apply(build());
            return (B) this;
        }
    }
}
