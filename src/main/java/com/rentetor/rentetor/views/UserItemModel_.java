/*
 * Describes one user row of an Epoxy list. The row holds a user, a relation, the state of a
 * primary action button with its loading flag, and two click callbacks, and it inflates
 * R.layout.item_user into a BaseUserItemModel.Holder. Callers fill it through chained setters that
 * all return the same instance, and each data setter calls onMutation before it writes. Epoxy's
 * bind, unbind and visibility callbacks pass through here to optional listeners. equals and
 * hashCode decide whether a rebuilt model counts as changed, and reset puts every field back to
 * its default.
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
import com.rentetor.rentetor.domain.model.UserRelation;
import com.rentetor.rentetor.ui._utils.UserItemRelationButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class UserItemModel_ extends UserItemModel implements GeneratedModel<BaseUserItemModel.Holder>, UserItemModelBuilder {
    /**
     * Optional hooks set through onBind, onUnbind and the two onVisibility setters. Each stays
     * null until it is set, reset clears it, and the callbacks below skip a null hook.
     */
    private OnModelBoundListener<UserItemModel_, BaseUserItemModel.Holder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<UserItemModel_, BaseUserItemModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<UserItemModel_, BaseUserItemModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<UserItemModel_, BaseUserItemModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Runs after the holder has been bound at the given adapter position. It does no binding of
     * its own and only forwards the call to the bound listener, if one is set.
     */
    @Override
    public void handlePostBind(BaseUserItemModel.Holder object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
    }

    @Override
    public UserItemModel_ onBind(
            OnModelBoundListener<UserItemModel_, BaseUserItemModel.Holder> listener) {
        // Every setter in this class calls onMutation before it stores a value, so the Epoxy base
        // class is told of each change to this model.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(BaseUserItemModel.Holder object) {
        // The base unbind runs first, so the listener is told only after the parent's own unbind
        // work is done.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public UserItemModel_ onUnbind(
            OnModelUnboundListener<UserItemModel_, BaseUserItemModel.Holder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState,
                                         BaseUserItemModel.Holder object) {
        // The order here is the reverse of unbind: the listener hears of the new visibility state
        // before the base class handles it.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public UserItemModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<UserItemModel_, BaseUserItemModel.Holder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, BaseUserItemModel.Holder object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public UserItemModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<UserItemModel_, BaseUserItemModel.Holder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public UserItemModel_ user(User user) {
        onMutation();
        // user and relation are written straight to inherited fields. primaryAction,
        // primaryActionClicked and userClicked go through the parent's setters instead.
        this.user = user;
        return this;
    }

    public User user() {
        return user;
    }


    @Override
    public UserItemModel_ relation(UserRelation relation) {
        onMutation();
        this.relation = relation;
        return this;
    }

    public UserRelation relation() {
        return relation;
    }

    @Override
    public UserItemModel_ primaryAction(UserItemRelationButton primaryAction) {
        onMutation();
        super.setPrimaryAction(primaryAction);
        return this;
    }

    public UserItemRelationButton primaryAction() {
        return super.getPrimaryAction();
    }

    @Override
    public UserItemModel_ isPrimaryActionLoading(boolean isPrimaryActionLoading) {
        onMutation();
        this.isPrimaryActionLoading = isPrimaryActionLoading;
        return this;
    }

    public boolean isPrimaryActionLoading() {
        return isPrimaryActionLoading;
    }

    @Override
    public UserItemModel_ primaryActionClicked(Function1<? super UserItemRelationButton.Action, Unit> primaryActionClicked) {
        onMutation();
        super.setPrimaryActionClicked(primaryActionClicked);
        return this;
    }

    /**
     * Returns the stored callback for the primary action button. It is null until the callback is
     * set or after reset.
     */
    public Function1<? super UserItemRelationButton.Action, Unit> primaryActionClicked() {
        return super.getPrimaryActionClicked();
    }

    @Override
    public UserItemModel_ userClicked(Function0<Unit> clickListener) {
        onMutation();
        super.setUserClicked(clickListener);
        return this;
    }

    public Function0<Unit> userClicked() {
        return super.getUserClicked();
    }

    /**
     * Each id and layout overload only delegates to EpoxyModel and narrows the return type, so a
     * chain keeps returning UserItemModel_. None of them calls onMutation itself.
     */
    @Override
    public UserItemModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public UserItemModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public UserItemModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public UserItemModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public UserItemModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public UserItemModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * A layout set here replaces the default from getDefaultLayout.
     */
    @Override
    public UserItemModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public UserItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public UserItemModel_ show() {
        super.show();
        return this;
    }

    @Override
    public UserItemModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public UserItemModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected BaseUserItemModel.Holder createNewHolder(android.view.ViewParent parent) {
        // The parent is not used. Every call returns a new, empty holder.
        return new BaseUserItemModel.Holder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_user;
    }

    /**
     * Left empty, so nothing runs before the base bind.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, BaseUserItemModel.Holder object, int position) {
    }

    @Override
    public UserItemModel_ reset() {
        // Clears this class's own state first and then calls super.reset for the base class
        // fields. Afterwards the loading flag is false and all other fields are null.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        user = null;
        relation = null;
        super.setPrimaryAction(null);
        isPrimaryActionLoading = false;
        super.setPrimaryActionClicked(null);
        super.setUserClicked(null);
        super.reset();
        return this;
    }

    /**
     * Listeners are compared only by whether they are present. A model with a bound listener never
     * equals one without, but two models with different bound listeners are equal. The data fields
     * and click callbacks are compared with their own equals, and a null field matches only null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof UserItemModel_)) return false;
        if (!super.equals(o)) return false;
        UserItemModel_ that = (UserItemModel_) o;
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
        if (user != null ? !user.equals(that.user) : that.user != null) return false;
        if (relation != null ? !relation.equals(that.relation) : that.relation != null) return false;
        if (getPrimaryAction() != null ? !getPrimaryAction().equals(that.getPrimaryAction()) : that.getPrimaryAction() != null) return false;
        if (isPrimaryActionLoading != that.isPrimaryActionLoading) return false;
        if (getPrimaryActionClicked() != null ? !getPrimaryActionClicked().equals(that.getPrimaryActionClicked()) : that.getPrimaryActionClicked() != null) return false;
        return getUserClicked() != null ? getUserClicked().equals(that.getUserClicked()) : that.getUserClicked() == null;

    }

    @Override
    public int hashCode() {
        // Follows the same rules as equals. Each listener adds 1 if set and 0 if not. For example,
        // a running result r with a bound listener becomes 31 * r + 1, while fields that are null
        // add 0.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (user != null ? user.hashCode() : 0);
        result = 31 * result + (relation != null ? relation.hashCode() : 0);
        result = 31 * result + (getPrimaryAction() != null ? getPrimaryAction().hashCode() : 0);
        result = 31 * result + (isPrimaryActionLoading ? 1 : 0);
        result = 31 * result + (getPrimaryActionClicked() != null ? getPrimaryActionClicked().hashCode() : 0);
        result = 31 * result + (getUserClicked() != null ? getUserClicked().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the data fields and the loading flag, leaves out the listeners and both click
        // callbacks, and appends the base class's string.
        return "UserItemModel_{" +
                "user=" + user +
                ", relation=" + relation +
                ", primaryAction=" + getPrimaryAction() +
                ", isPrimaryActionLoading=" + isPrimaryActionLoading +
                "}" + super.toString();
    }
}
