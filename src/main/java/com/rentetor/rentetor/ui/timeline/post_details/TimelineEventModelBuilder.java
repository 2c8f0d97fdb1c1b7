package com.rentetor.rentetor.ui.timeline.post_details;

import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rentetor.rentetor.domain.model.TimelineEvent;
import com.rentetor.rentetor.ui._utils.MentionsTokenizerSpannedUtils;
import com.rentetor.rentetor.ui.timeline.TimelineViewHolderListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A builder interface to generate {@link TimelineEventModel_} instances.
 */
public interface TimelineEventModelBuilder {
    /**
     * Set a hashcode stableId for this model
     *
     * @param id A stable id to differentiate this model from other models of the
     * same type in lists.
     */
    TimelineEventModelBuilder id(long id);

    /**
     * Set a hashcode stableId for this model
     *
     * @param key Numbers that together make up the id for this model.
     */
    TimelineEventModelBuilder id(Number... key);

    /**
     * Set a hashcode stableId for this model
     *
     * @param key1 One of the id's that uniquely an id for this model
     * @param key2 One of the id's that uniquely an id for this model
     */
    TimelineEventModelBuilder id(long key1, long key2);

    /**
     * Set a hashcode stableId for this model
     *
     * @param key A key that is used as the base for the id generation. Do not use the
     * hashcode method of another object as the key as that will lead to duplicate ids
     */
    TimelineEventModelBuilder id(CharSequence key);

    /**
     * Set a hashcode stableId for this model
     *
     * @param key1 A key that uniquely identifies this item and is used as the base for
     * the id generation. Do not use the hashcode method of another object as the key as
     * that will lead to duplicate ids
     * @param key2 An optional extra key for differentiating the id from other ids
     */
    TimelineEventModelBuilder id(CharSequence key1, CharSequence... key2);

    /**
     * Set a hashcode stableId for this model
     *
     * @param key A key that uniquely identifies this item and is used as the base for
     * the id generation. Do not use the hashcode method of another object as the key as
     * that will lead to duplicate ids
     * @param id An optional extra key for differentiating the id from other ids
     */
    TimelineEventModelBuilder id(CharSequence key, long id);

    /**
     * Set Layout
     *
     * @param layoutRes Model layout resource.
     */
    TimelineEventModelBuilder layout(int layoutRes);

    /**
     * @param onBind Listener called after the model is bound to its holder.
     */
    TimelineEventModelBuilder onBind(OnModelBoundListener<TimelineEventModel_, TimelineEventModel.Holder> onBind);

    /**
     * @param onUnbind Listener called when the model is unbound from its holder.
     */
    TimelineEventModelBuilder onUnbind(OnModelUnboundListener<TimelineEventModel_, TimelineEventModel.Holder> onUnbind);

    /**
     * @param onVisibilityChanged Listener called when the visible part of the view changes.
     */
    TimelineEventModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TimelineEventModel_, TimelineEventModel.Holder> onVisibilityChanged);

    /**
     * @param onVisibilityStateChanged Listener called when the visibility state of the view changes.
     */
    TimelineEventModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TimelineEventModel_, TimelineEventModel.Holder> onVisibilityStateChanged);

    /**
     * Add an attribute to the Model
     */
    TimelineEventModelBuilder event(TimelineEvent event);

    /**
     * Set Span Override
     *
     * @param spanSizeOverride Override the span size for this model when used with a GridLayoutManager
     */
    TimelineEventModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * Add an attribute to the Model
     */
    TimelineEventModelBuilder listener(TimelineViewHolderListener listener);

    /**
     * Add an attribute to the Model
     */
    TimelineEventModelBuilder mentionsTokenizerSpannedUtils(MentionsTokenizerSpannedUtils mentionsTokenizerSpannedUtils);

    /**
     * Add an attribute to the Model
     */
    TimelineEventModelBuilder getCurrentPageChangeCallback(Function1<? super ViewPager2, ? extends ViewPager2.OnPageChangeCallback> getCurrentPageChangeCallback);

    /**
     * Add an attribute to the Model
     */
    TimelineEventModelBuilder pageChangeCallbackAdded(Function2<? super ViewPager2, ? super ViewPager2.OnPageChangeCallback, Unit> pageChangeCallbackAdded);

    /**
     * Add an attribute to the Model
     */
    TimelineEventModelBuilder pageChangeCallbackRemoved(Function1<? super ViewPager2, Unit> pageChangeCallbackRemoved);

    /**
     * Add an attribute to the Model
     */
    TimelineEventModelBuilder getInitialPagePosition(Function0<Integer> getInitialPagePosition);

    /**
     * Add an attribute to the Model
     */
    TimelineEventModelBuilder onPhotoPageChanged(Function1<? super Integer, Unit> onPhotoPageChanged);

    /**
     * Add an attribute to the Model
     */
    TimelineEventModelBuilder likeLoading(boolean likeLoading);

    /**
     * Add an attribute to the Model
     */
    TimelineEventModelBuilder reminderLoading(boolean reminderLoading);
}
