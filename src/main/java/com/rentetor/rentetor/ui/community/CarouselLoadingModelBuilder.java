package com.rentetor.rentetor.ui.community;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for creating {@link CarouselLoadingModel}'s.
 */
public interface CarouselLoadingModelBuilder {
    /**
     * @param id The id of the item.
     */
    CarouselLoadingModelBuilder id(long id);

    /**
     * @param id The id of the item.
     * @param idMore Secondary parts of the id.
     */
    CarouselLoadingModelBuilder id(long id, long idMore);

    /**
     * @param ids Numbers that together make up the id.
     */
    CarouselLoadingModelBuilder id(Number... ids);

    /**
     * @param key A key that will be hashed to generate the id, useful when using
     * non-primitive/non-unique ids such as Strings.
     */
    CarouselLoadingModelBuilder id(CharSequence key);

    /**
     * @param key A key that will be hashed to generate the id, useful when using
     * non-primitive/non-unique ids such as Strings.
     * @param idMore Optional extra items to hash to add additional uniqueness.
     */
    CarouselLoadingModelBuilder id(CharSequence key, CharSequence... idMore);

    /**
     * @param key A key that will be hashed to generate the id, useful when using
     * non-primitive/non-unique ids such as Strings.
     * @param useHashCode A number combined with the key to generate the id.
     */
    CarouselLoadingModelBuilder id(CharSequence key, long useHashCode);

    /**
     * @param layoutRes Model layout resource.
     */
    CarouselLoadingModelBuilder layout(int layoutRes);

    /**
     * @param hander Model listener called whenever a new EpoxyViewHolder is bound to this model.
     */
    CarouselLoadingModelBuilder onBind(
            OnModelBoundListener<CarouselLoadingModel_, CarouselLoading> hander);

    /**
     * @param hander Model listener called whenever a new EpoxyViewHolder is unbound to this
     * model.
     */
    CarouselLoadingModelBuilder onUnbind(
            OnModelUnboundListener<CarouselLoadingModel_, CarouselLoading> hander);

    /**
     * @param hander Model listener called whenever the view visibility state of
     * this model changes.
     */
    CarouselLoadingModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<CarouselLoadingModel_, CarouselLoading> hander);

    /**
     * @param hander Model listener called whenever the view visibility changes.
     */
    CarouselLoadingModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<CarouselLoadingModel_, CarouselLoading> hander);

    /**
     * Overrides the span count this item takes in a grid. Epoxy calls the callback with the total
     * span count, the position and the item count.
     */
    CarouselLoadingModelBuilder spanSizeOverride(
                                                         EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Sets heightRes on the loading model. The value is passed through as given with no range
     * check here. Like every setter in this builder, it returns the builder so calls can chain.
     */
    CarouselLoadingModelBuilder heightRes(int heightRes);
}
