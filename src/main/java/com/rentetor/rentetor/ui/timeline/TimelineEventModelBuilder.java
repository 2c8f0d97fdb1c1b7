/*
 * Declares the chained setters that configure one timeline event row in an Epoxy list. Each method
 * stores one setting and returns the builder, so calls can be strung together in one expression.
 * The settings cover row identity through the id overloads, the layout, the bind, unbind and
 * visibility listeners, the event data with its loading and expanded flags, and a set of function
 * callbacks for the row's photo ViewPager2.
 */
package com.rentetor.rentetor.ui.timeline;

import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rentetor.rentetor.domain.model.TimelineEvent;
import com.rentetor.rentetor.ui._utils.MentionsTokenizerSpannedUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface TimelineEventModelBuilder {

    TimelineEventModelBuilder id(long id);

    TimelineEventModelBuilder id(long id, long id2);

    TimelineEventModelBuilder id(CharSequence key);

    TimelineEventModelBuilder id(CharSequence key, long id);

    /**
     * Several keys are joined into one row identity, for when no single key tells two rows apart.
     */
    TimelineEventModelBuilder id(CharSequence key, CharSequence... otherKeys);

    TimelineEventModelBuilder id(Number... ids);

    TimelineEventModelBuilder layout(int layoutRes);

    TimelineEventModelBuilder onBind(
            OnModelBoundListener<TimelineEventModel_, TimelineEventModel.Holder> listener);

    TimelineEventModelBuilder onUnbind(
            OnModelUnboundListener<TimelineEventModel_, TimelineEventModel.Holder> listener);

    TimelineEventModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<TimelineEventModel_, TimelineEventModel.Holder> listener);

    TimelineEventModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<TimelineEventModel_, TimelineEventModel.Holder> listener);

    /**
     * The event is the row's main data; the model class compares it by value when deciding whether
     * two models differ.
     */
    TimelineEventModelBuilder event(TimelineEvent event);

    TimelineEventModelBuilder likeLoading(boolean likeLoading);

    TimelineEventModelBuilder reminderLoading(boolean reminderLoading);

    TimelineEventModelBuilder isCommentExpanded(boolean isCommentExpanded);

    /**
     * Called with an Integer page index; the Unit return means the caller gets back no result.
     */
    TimelineEventModelBuilder onPhotoPageChanged(
            Function1<? super Integer, Unit> onPhotoPageChanged);

    TimelineEventModelBuilder listener(TimelineViewHolderListener listener);

    /**
     * The initial page is given as a function returning an Integer, not as a fixed number.
     */
    TimelineEventModelBuilder getInitialPagePosition(Function0<Integer> getInitialPagePosition);

    /**
     * Given a pager, this function returns the page-change callback associated with it.
     */
    TimelineEventModelBuilder getCurrentPageChangeCallback(Function1<? super ViewPager2, ? extends ViewPager2.OnPageChangeCallback> getCurrentPageChangeCallback);

    /**
     * Receives a pager and a callback, and returns nothing.
     */
    TimelineEventModelBuilder pageChangeCallbackAdded(Function2<? super ViewPager2, ? super ViewPager2.OnPageChangeCallback, Unit> pageChangeCallbackAdded);

    /**
     * Receives only the pager, so anything it needs to drop must be found from the pager alone.
     */
    TimelineEventModelBuilder pageChangeCallbackRemoved(Function1<? super ViewPager2, Unit> pageChangeCallbackRemoved);

    TimelineEventModelBuilder mentionsTokenizerSpannedUtils(MentionsTokenizerSpannedUtils mentionsTokenizerSpannedUtils);

    TimelineEventModelBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
