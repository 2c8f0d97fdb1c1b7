/*
 * Configures and binds one row of the map search history list as an Epoxy model. It adds chained
 * setters for the two click callbacks and two texts held by SearchResultHistoryModel, and it keeps
 * four optional listeners that it calls at bind, unbind and visibility events. Each property
 * setter calls onMutation before writing; the id, layout and visibility methods delegate to the
 * parent and return this; reset clears everything so the instance can be reused. equals and
 * hashCode decide whether two rows count as the same content, comparing texts and callbacks by
 * value but listeners only by whether each is set.
 */
package com.rentetor.rentetor.ui.map.search;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rentetor.rentetor.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class SearchResultHistoryModel_ extends SearchResultHistoryModel implements GeneratedModel<SearchResultHistoryModel.Holder>, SearchResultHistoryModelBuilder {
    /**
     * The four listener fields stay null until set and are nulled again by reset, and each event
     * method checks for null before calling one.
     */
    private OnModelBoundListener<SearchResultHistoryModel_, SearchResultHistoryModel.Holder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<SearchResultHistoryModel_, SearchResultHistoryModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<SearchResultHistoryModel_, SearchResultHistoryModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<SearchResultHistoryModel_, SearchResultHistoryModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Nothing is done before binding; the bound listener runs after the parent bind instead, in
     * handlePostBind.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final SearchResultHistoryModel.Holder object, int position) {
    }

    @Override
    public void handlePostBind(final SearchResultHistoryModel.Holder holder, int position) {
        // The position is forwarded unchanged, so the listener knows where the row sits in the
        // list.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
    }

    @Override
    public SearchResultHistoryModel_ onBind(OnModelBoundListener<SearchResultHistoryModel_, SearchResultHistoryModel.Holder> listener) {
        // onMutation comes before the write so Epoxy can catch a change made after the model has
        // been added to a built list.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(SearchResultHistoryModel.Holder holder) {
        // The parent unbind runs first, so the listener sees the holder only after the parent's
        // unbind work is done.
        super.unbind(holder);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    public SearchResultHistoryModel_ onUnbind(OnModelUnboundListener<SearchResultHistoryModel_, SearchResultHistoryModel.Holder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final SearchResultHistoryModel.Holder holder) {
        // Here the listener runs before the parent handler, the reverse of the order used in
        // unbind.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public SearchResultHistoryModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SearchResultHistoryModel_, SearchResultHistoryModel.Holder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final SearchResultHistoryModel.Holder holder) {
        // The listener again runs before the parent handler, and all four visibility measures are
        // passed through exactly as received.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public SearchResultHistoryModel_ onVisibilityChanged(OnModelVisibilityChangedListener<SearchResultHistoryModel_, SearchResultHistoryModel.Holder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SearchResultHistoryModel_ resultClicked(Function0<Unit> resultClicked) {
        onMutation();
        // The value goes through the parent's setter, so it is stored in SearchResultHistoryModel,
        // not in this class.
        super.setResultClicked(resultClicked);
        return this;
    }

    /**
     * Each getter overload shares its setter's name; called without an argument it reads the
     * parent's value back.
     */
    public Function0<Unit> resultClicked() {
        return super.getResultClicked();
    }

    @Override
    public SearchResultHistoryModel_ removeRsultClicked(Function0<Unit> removeRsultClicked) {
        onMutation();
        super.setRemoveRsultClicked(removeRsultClicked);
        return this;
    }

    public Function0<Unit> removeRsultClicked() {
        return super.getRemoveRsultClicked();
    }

    @Override
    public SearchResultHistoryModel_ primaryText(String primaryText) {
        onMutation();
        super.setPrimaryText(primaryText);
        return this;
    }

    public String primaryText() {
        return super.getPrimaryText();
    }

    @Override
    public SearchResultHistoryModel_ secondaryText(String secondaryText) {
        onMutation();
        super.setSecondaryText(secondaryText);
        return this;
    }

    public String secondaryText() {
        return super.getSecondaryText();
    }

    @Override
    public SearchResultHistoryModel_ id(long id) {
        // The id overloads make no onMutation call here and only narrow the return type to this
        // class, so a chain can go on to the row setters after setting an id.
        super.id(id);
        return this;
    }

    @Override
    public SearchResultHistoryModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SearchResultHistoryModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SearchResultHistoryModel_ id(CharSequence id1) {
        super.id(id1);
        return this;
    }

    @Override
    public SearchResultHistoryModel_ id(CharSequence id1, CharSequence... ids2) {
        super.id(id1, ids2);
        return this;
    }

    @Override
    public SearchResultHistoryModel_ id(CharSequence id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SearchResultHistoryModel_ layout(int layoutRes) {
        // A layout set here takes the place of the one returned by getDefaultLayout for this
        // instance.
        super.layout(layoutRes);
        return this;
    }

    @Override
    public SearchResultHistoryModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public SearchResultHistoryModel_ show() {
        // show, show(boolean) and hide only delegate and return this class, so visibility can be
        // set in the middle of a chain.
        super.show();
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public SearchResultHistoryModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public SearchResultHistoryModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected SearchResultHistoryModel.Holder createNewHolder(android.view.ViewParent parent) {
        // A fresh, empty holder is made on each call; the parent view is not consulted.
        return new SearchResultHistoryModel.Holder();
    }

    @Override
    public SearchResultHistoryModel_ reset() {
        // Listeners are dropped first, then the four properties are set to null through the parent
        // setters, which skips onMutation, and the parent reset runs last.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        super.setResultClicked(null);
        super.setRemoveRsultClicked(null);
        super.setPrimaryText(null);
        super.setSecondaryText(null);
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof check rejects other model types, and super.equals runs before any field
        // here is read, so parent state is compared first.
        if (!(o instanceof SearchResultHistoryModel_)) return false;
        if (!super.equals(o)) return false;

        SearchResultHistoryModel_ that = (SearchResultHistoryModel_) o;

        // Listeners count only by whether they are set: two models with different but non-null
        // bound listeners are equal, so swapping one listener for another does not mark the row as
        // changed.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Callbacks are compared with equals, so unless a function overrides it, a new function
        // instance on each list build makes two models unequal even when their texts match.
        if (getResultClicked() != null ? !getResultClicked().equals(that.getResultClicked()) : that.getResultClicked() != null) {
            return false;
        }
        if (getRemoveRsultClicked() != null ? !getRemoveRsultClicked().equals(that.getRemoveRsultClicked()) : that.getRemoveRsultClicked() != null) {
            return false;
        }
        // This is a null-safe comparison: two null texts match, while a null against any non-null
        // text does not.
        if (getPrimaryText() != null ? !getPrimaryText().equals(that.getPrimaryText()) : that.getPrimaryText() != null) {
            return false;
        }
        if (getSecondaryText() != null ? !getSecondaryText().equals(that.getSecondaryText()) : that.getSecondaryText() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mixes in the same fields as equals, in the same order, with listeners reduced to 1 or 0.
        // For example, with only the bound listener set and all four properties null, a parent
        // hash h becomes 31h+1, which is then multiplied by 31 seven more times in int arithmetic,
        // where overflow wraps.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (getResultClicked() != null ? getResultClicked().hashCode() : 0);
        result = 31 * result + (getRemoveRsultClicked() != null ? getRemoveRsultClicked().hashCode() : 0);
        result = 31 * result + (getPrimaryText() != null ? getPrimaryText().hashCode() : 0);
        result = 31 * result + (getSecondaryText() != null ? getSecondaryText().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the two texts are printed, followed by the parent's own string; callbacks and
        // listeners are left out.
        return "SearchResultHistoryModel_{"
                + "primaryText=" + getPrimaryText()
                + ", secondaryText=" + getSecondaryText()
                + "}"
                + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        // This layout is used when layout() has not been called on this instance.
        return R.layout.item_map_search_history_result;
    }
}
