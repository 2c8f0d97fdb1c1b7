/*
 * Epoxy model for the invite-friends carousel item, which inflates the
 * carousel_item_invite_friends layout by default. Each setter calls onMutation before storing its
 * value, so Epoxy can check that the model is not changed after it has been added, and then
 * returns this so calls can chain. Bind, unbind and visibility events from Epoxy go to the stored
 * listeners. equals and hashCode look only at whether each listener or callback is set, not at
 * which one. reset clears every stored value.
 */
package com.rentetor.rentetor.ui.friends_suggestions;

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

public class CarouselInviteFriendsModel_ extends CarouselInviteFriendsModel
        implements GeneratedModel<CarouselInviteFriendsModel.Holder>, CarouselInviteFriendsModelBuilder {
    /**
     * Set through onBind and called from handlePostBind once the holder is bound; null means no
     * one is told.
     */
    private OnModelBoundListener<CarouselInviteFriendsModel_, Holder> onModelBoundListener_epoxyGeneratedModel;

    private OnModelUnboundListener<CarouselInviteFriendsModel_, Holder> onModelUnboundListener_epoxyGeneratedModel;

    private OnModelVisibilityStateChangedListener<CarouselInviteFriendsModel_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    private OnModelVisibilityChangedListener<CarouselInviteFriendsModel_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void handlePostBind(final Holder object, int position) {
        // handlePostBind has nothing else to do, so with no listener set it does nothing at all.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
    }

    @Override
    public CarouselInviteFriendsModel_ onBind(
            OnModelBoundListener<CarouselInviteFriendsModel_, Holder> listener) {
        // Storing the listener counts as a change, so it goes through onMutation before the field
        // is written, the same as every other setter here.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(Holder object) {
        // The base class unbinds the holder first, so the listener only hears of it after that
        // work is done.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public CarouselInviteFriendsModel_ onUnbind(
            OnModelUnboundListener<CarouselInviteFriendsModel_, Holder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Holder object) {
        // The listener hears of the new state before the base class handles it;
        // onVisibilityChanged below uses the same order.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public CarouselInviteFriendsModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<CarouselInviteFriendsModel_, Holder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, Holder object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public CarouselInviteFriendsModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<CarouselInviteFriendsModel_, Holder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public CarouselInviteFriendsModel_ onInviteClicked(
            Function0<Unit> onInviteClicked) {
        onMutation();
        // The click callback is kept in the inherited field, which the base class can read when it
        // binds; null clears it.
        this.onInviteClicked = onInviteClicked;
        return this;
    }

    /**
     * Getter without arguments that returns the current callback, or null if none is set or after
     * reset.
     */
    public Function0<Unit> onInviteClicked() {
        return onInviteClicked;
    }

    @Override
    public CarouselInviteFriendsModel_ id(long id) {
        // Each id overload hands the work to EpoxyModel and then returns this under the subclass
        // type, so a chain of calls keeps the builder methods in reach.
        super.id(id);
        return this;
    }

    @Override
    public CarouselInviteFriendsModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public CarouselInviteFriendsModel_ id(long id, long id2) {
        super.id(id, id2);
        return this;
    }

    @Override
    public CarouselInviteFriendsModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public CarouselInviteFriendsModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public CarouselInviteFriendsModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public CarouselInviteFriendsModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public CarouselInviteFriendsModel_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public CarouselInviteFriendsModel_ show() {
        super.show();
        return this;
    }

    @Override
    public CarouselInviteFriendsModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public CarouselInviteFriendsModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // Used when layout has not been given a resource of its own.
        return R.layout.carousel_item_invite_friends;
    }

    /**
     * Empty because this model has no setup to do before binding.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final Holder object,
            final int position) {
    }

    @Override
    protected Holder createNewHolder(android.view.ViewParent parent) {
        // The parent view is not used; each holder starts out the same.
        return new Holder();
    }

    @Override
    public CarouselInviteFriendsModel_ reset() {
        // The listeners and the callback are cleared here, because the base reset knows only its
        // own fields.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        onInviteClicked = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CarouselInviteFriendsModel_)) return false;
        if (!super.equals(o)) return false;
        CarouselInviteFriendsModel_ that = (CarouselInviteFriendsModel_) o;
        // Only nullness is compared, so two models holding different non-null lambdas are equal
        // and Epoxy's diff sees no change and does not rebind; a model with a callback and one
        // without are not equal.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
        if ((onInviteClicked == null) != (that.onInviteClicked == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each set listener adds 1 and each null one adds 0, which keeps the hash in line with
        // equals. Example: base hash h with only onInviteClicked set gives 31^5·h + 1.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onInviteClicked != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The braces stay empty because none of this model's fields are printed; the base string
        // follows them.
        return "CarouselInviteFriendsModel_{"
                + "}"
                + super.toString();
    }
}
