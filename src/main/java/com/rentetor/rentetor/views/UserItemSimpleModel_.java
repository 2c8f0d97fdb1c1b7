/*
 * Describes a simpler user row for an Epoxy list. It holds only a user and a click callback, and
 * it inflates R.layout.item_user_simple into a UserItemSimpleModel.Holder. Chained setters fill
 * the model, and each data setter calls onMutation before it writes. Epoxy's bind, unbind and
 * visibility callbacks go through this class to four optional listeners. equals and hashCode
 * compare the user, the callback and whether each listener is present.
 */
package com.rentetor.rentetor.views;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rentetor.rentetor.R;
import com.rentetor.rentetor.domain.model.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class UserItemSimpleModel_ extends UserItemSimpleModel implements GeneratedModel<UserItemSimpleModel.Holder>, UserItemSimpleModelBuilder {
    /**
     * Each of these optional hooks is null until its setter runs and becomes null again on reset.
     * The callbacks below skip any hook that is null.
     */
    private OnModelBoundListener<UserItemSimpleModel_, UserItemSimpleModel.Holder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<UserItemSimpleModel_, UserItemSimpleModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<UserItemSimpleModel_, UserItemSimpleModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<UserItemSimpleModel_, UserItemSimpleModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void handlePostBind(UserItemSimpleModel.Holder object, int position) {
        // Runs after the holder has been bound at a position. The only work done here is to notify
        // the bound listener, if one is set.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
    }

    @Override
    public UserItemSimpleModel_ onBind(
            OnModelBoundListener<UserItemSimpleModel_, UserItemSimpleModel.Holder> listener) {
        // onMutation comes before the store, as in every data setter of this class, so the Epoxy
        // base class learns of the change.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(UserItemSimpleModel.Holder object) {
        // The parent's unbind finishes before the listener is called.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public UserItemSimpleModel_ onUnbind(
            OnModelUnboundListener<UserItemSimpleModel_, UserItemSimpleModel.Holder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState,
                                         UserItemSimpleModel.Holder object) {
        // Unlike unbind, the listener is called before the base class sees the new state.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public UserItemSimpleModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<UserItemSimpleModel_, UserItemSimpleModel.Holder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, UserItemSimpleModel.Holder object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public UserItemSimpleModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<UserItemSimpleModel_, UserItemSimpleModel.Holder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public UserItemSimpleModel_ user(User user) {
        onMutation();
        // user is written straight to the inherited field, while the click callback below goes
        // through the parent's setter.
        this.user = user;
        return this;
    }

    public User user() {
        return user;
    }

    @Override
    public UserItemSimpleModel_ userClicked(Function0<Unit> clickListener) {
        onMutation();
        super.setUserClicked(clickListener);
        return this;
    }

    /**
     * Returns whatever callback was last set; it is null after reset or if none was set.
     */
    public Function0<Unit> userClicked() {
        return super.getUserClicked();
    }

    /**
     * The id, layout, span and show/hide overloads only call EpoxyModel and return this narrower
     * type for chaining. They do not call onMutation here.
     */
    @Override
    public UserItemSimpleModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public UserItemSimpleModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public UserItemSimpleModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public UserItemSimpleModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public UserItemSimpleModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public UserItemSimpleModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public UserItemSimpleModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public UserItemSimpleModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public UserItemSimpleModel_ show() {
        super.show();
        return this;
    }

    @Override
    public UserItemSimpleModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public UserItemSimpleModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected UserItemSimpleModel.Holder createNewHolder(android.view.ViewParent parent) {
        // The parent argument is ignored, and a new holder with nothing set is returned each time.
        return new UserItemSimpleModel.Holder();
    }

    @Override
    protected int getDefaultLayout() {
        // Used whenever layout() has not set a different layout resource.
        return R.layout.item_user_simple;
    }

    /**
     * Has no body, so no work runs before binding.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, UserItemSimpleModel.Holder object, int position) {
    }

    @Override
    public UserItemSimpleModel_ reset() {
        // Clears the four listeners, the user and the callback, then lets super.reset clear the
        // base state.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        user = null;
        super.setUserClicked(null);
        super.reset();
        return this;
    }

    /**
     * Listeners count only by presence, so swapping one bound listener for another leaves two
     * models equal. The user and the callback are compared with their own equals, and null matches
     * only null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof UserItemSimpleModel_)) return false;
        if (!super.equals(o)) return false;
        UserItemSimpleModel_ that = (UserItemSimpleModel_) o;
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
        if (user != null ? !user.equals(that.user) : that.user != null) return false;
        return getUserClicked() != null ? getUserClicked().equals(that.getUserClicked()) : that.getUserClicked() == null;

    }

    @Override
    public int hashCode() {
        // Mirrors equals: each listener adds 1 when set, and the user and callback add their hash
        // or 0. For example, with only the user set, each listener step gives 31 * r + 0.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (user != null ? user.hashCode() : 0);
        result = 31 * result + (getUserClicked() != null ? getUserClicked().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Shows just the user before the base class text. The listeners and the click callback are
        // not printed.
        return "UserItemSimpleModel_{" +
                "user=" + user +
                "}" + super.toString();
    }
}
