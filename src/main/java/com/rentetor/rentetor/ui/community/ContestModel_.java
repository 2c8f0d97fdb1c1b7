/*
 * Describes one community contest entry for an Epoxy list: the user name, image URLs, description,
 * follow and loading flags and click callbacks that ContestModel uses through its Holder. Every
 * property setter first calls onMutation(), then stores the value in an inherited field or through
 * the parent's setter, and returns this so calls chain. Epoxy drives the rest: it creates a
 * Holder, binds it, reports visibility changes and later unbinds it, and this class passes each
 * event to the optional listener stored for it. equals and hashCode decide whether Epoxy treats
 * two instances as the same content, and reset returns every property to its default.
 */
package com.rentetor.rentetor.ui.community;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rentetor.rentetor.R;
import com.rentetor.rentetor.ui._utils.UserItemRelationButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * @see ContestModel
 */
public class ContestModel_ extends ContestModel
        implements GeneratedModel<ContestModel.Holder>, ContestModelBuilder {
    /**
     * Optional callbacks for the four view lifecycle events; each stays null until set, and reset
     * puts all of them back to null.
     */
    private OnModelBoundListener<ContestModel_, ContestModel.Holder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<ContestModel_, ContestModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<ContestModel_, ContestModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<ContestModel_, ContestModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Epoxy calls this when it needs a holder for a new view; each call returns a new, separate
     * Holder.
     */
    @Override
    protected ContestModel.Holder createNewHolder(android.view.ViewParent parent) {
        return new ContestModel.Holder();
    }

    /**
     * This layout is used when none has been set through layout(int).
     */
    @Override
    protected int getDefaultLayout() {
        return R.layout.item_community_contest;
    }

    /**
     * Calling onMutation() before the assignment lets Epoxy check that the model may still be
     * changed; every property setter below follows the same order.
     */
    @Override
    public ContestModel_ onBind(OnModelBoundListener<ContestModel_, ContestModel.Holder> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ContestModel_ onUnbind(OnModelUnboundListener<ContestModel_, ContestModel.Holder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ContestModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ContestModel_, ContestModel.Holder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ContestModel_ onVisibilityChanged(OnModelVisibilityChangedListener<ContestModel_, ContestModel.Holder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Nothing runs before binding for this model; the bound listener fires only after binding, in
     * handlePostBind.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final ContestModel.Holder object, final int position) {
    }

    /**
     * Runs after the holder is bound, so the listener sees the views already set from this model;
     * with no listener set, nothing happens.
     */
    @Override
    public void handlePostBind(final ContestModel.Holder object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
    }

    /**
     * The parent unbinds first and the listener is told afterwards, so it sees the holder after
     * the parent's own cleanup.
     */
    @Override
    public void unbind(ContestModel.Holder object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    /**
     * The listener is called before the parent's own handling, and the visibility state is passed
     * on unchanged.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, ContestModel.Holder object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    /**
     * Same order as above: the listener first, then the parent with the same percentages and pixel
     * sizes.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ContestModel.Holder object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    /**
     * username, isPrimaryActionLoading, isFollowing and isExpanded are written directly as
     * inherited fields, while the other properties go through the parent's setters and getters.
     */
    @Override
    public ContestModel_ username(String username) {
        onMutation();
        this.username = username;
        return this;
    }

    public String username() {
        return username;
    }

    @Override
    public ContestModel_ avatarUrl(String avatarUrl) {
        onMutation();
        super.setAvatarUrl(avatarUrl);
        return this;
    }

    public String avatarUrl() {
        return super.getAvatarUrl();
    }

    @Override
    public ContestModel_ backgroundUrl(String backgroundUrl) {
        onMutation();
        super.setBackgroundUrl(backgroundUrl);
        return this;
    }

    public String backgroundUrl() {
        return super.getBackgroundUrl();
    }

    @Override
    public ContestModel_ primaryDescription(String primaryDescription) {
        onMutation();
        super.setPrimaryDescription(primaryDescription);
        return this;
    }

    public String primaryDescription() {
        return super.getPrimaryDescription();
    }

    @Override
    public ContestModel_ isPrimaryActionLoading(boolean isPrimaryActionLoading) {
        onMutation();
        this.isPrimaryActionLoading = isPrimaryActionLoading;
        return this;
    }

    public boolean isPrimaryActionLoading() {
        return isPrimaryActionLoading;
    }

    @Override
    public ContestModel_ primaryActionClicked(Function1<? super UserItemRelationButton.Action.Follow, Unit> listener) {
        onMutation();
        super.setPrimaryActionClicked(listener);
        return this;
    }

    public Function1<? super UserItemRelationButton.Action.Follow, Unit> primaryActionClicked() {
        return super.getPrimaryActionClicked();
    }

    @Override
    public ContestModel_ userClicked(Function0<Unit> listener) {
        onMutation();
        super.setUserClicked(listener);
        return this;
    }

    public Function0<Unit> userClicked() {
        return super.getUserClicked();
    }

    @Override
    public ContestModel_ isFollowing(boolean isFollowing) {
        onMutation();
        this.isFollowing = isFollowing;
        return this;
    }

    public boolean isFollowing() {
        return isFollowing;
    }

    @Override
    public ContestModel_ isExpanded(boolean isExpanded) {
        onMutation();
        this.isExpanded = isExpanded;
        return this;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    /**
     * The id and layout overrides only call the parent and return this as ContestModel_, so a
     * chain keeps access to the setters above; none of them calls onMutation() here.
     */
    @Override
    public ContestModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ContestModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ContestModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ContestModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ContestModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ContestModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public ContestModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public ContestModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback override) {
        super.spanSizeOverride(override);
        return this;
    }

    /**
     * show, show(boolean) and hide are overridden for the same reason, returning this with the
     * narrower type.
     */
    @Override
    public ContestModel_ show() {
        super.show();
        return this;
    }

    @Override
    public ContestModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ContestModel_ hide() {
        super.hide();
        return this;
    }

    /**
     * Clears this class's listeners and every display property to null or false before the parent
     * resets its own state; a property added later must be cleared here too or it would survive a
     * reset.
     */
    @Override
    public ContestModel_ reset() {
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        username = null;
        super.setAvatarUrl(null);
        super.setBackgroundUrl(null);
        super.setPrimaryDescription(null);
        isPrimaryActionLoading = false;
        super.setPrimaryActionClicked(null);
        super.setUserClicked(null);
        isFollowing = false;
        isExpanded = false;
        super.reset();
        return this;
    }

    /**
     * Epoxy compares models with equals to decide whether an item changed, so every property that
     * affects the view takes part below.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Only ContestModel_ instances can match, and the parent's equals must pass before any
        // field of this class is checked.
        if (!(o instanceof ContestModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        ContestModel_ that = (ContestModel_) o;

        // Listeners are compared only by whether they are set: a model with one onBind listener
        // equals an otherwise identical model with a different onBind listener, but not one with
        // none.
        if ((onModelBoundListener_epoxyGeneratedModel == null) !=
                (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) !=
                (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) !=
                (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) !=
                (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Strings are compared by content, with two nulls counting as equal: username "a" matches
        // "a", and null matches only null.
        if (username != null ? !username.equals(that.username) : that.username != null) {
            return false;
        }
        if (getAvatarUrl() != null ? !getAvatarUrl().equals(that.getAvatarUrl()) : that.getAvatarUrl() != null) {
            return false;
        }
        if (getBackgroundUrl() != null ? !getBackgroundUrl().equals(that.getBackgroundUrl()) : that.getBackgroundUrl() != null) {
            return false;
        }
        if (getPrimaryDescription() != null ? !getPrimaryDescription().equals(that.getPrimaryDescription()) : that.getPrimaryDescription() != null) {
            return false;
        }
        if (isPrimaryActionLoading != that.isPrimaryActionLoading) {
            return false;
        }
        // The click callbacks are compared with equals, so a function object that does not
        // override it matches only the same instance; passing a fresh one each time makes the
        // models unequal.
        if (getPrimaryActionClicked() != null ? !getPrimaryActionClicked().equals(that.getPrimaryActionClicked()) : that.getPrimaryActionClicked() != null) {
            return false;
        }
        if (getUserClicked() != null ? !getUserClicked().equals(that.getUserClicked()) : that.getUserClicked() != null) {
            return false;
        }
        if (isFollowing != that.isFollowing) {
            return false;
        }
        return isExpanded == that.isExpanded;
    }

    /**
     * Mirrors equals field by field so that equal models get equal hashes: listeners and booleans
     * add 1 when set or true and 0 otherwise.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Worked example: if the parent's hash is 2 and only the bound listener is set, this line
        // gives 31 × 2 + 1 = 63, and the next line gives 31 × 63 + 0 = 1953.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (username != null ? username.hashCode() : 0);
        result = 31 * result + (getAvatarUrl() != null ? getAvatarUrl().hashCode() : 0);
        result = 31 * result + (getBackgroundUrl() != null ? getBackgroundUrl().hashCode() : 0);
        result = 31 * result + (getPrimaryDescription() != null ? getPrimaryDescription().hashCode() : 0);
        result = 31 * result + (isPrimaryActionLoading ? 1 : 0);
        result = 31 * result + (getPrimaryActionClicked() != null ? getPrimaryActionClicked().hashCode() : 0);
        result = 31 * result + (getUserClicked() != null ? getUserClicked().hashCode() : 0);
        result = 31 * result + (isFollowing ? 1 : 0);
        result = 31 * result + (isExpanded ? 1 : 0);
        return result;
    }

    /**
     * Lists the display values but leaves out the listeners and both click callbacks, then appends
     * the parent's own text.
     */
    @Override
    public String toString() {
        return "ContestModel_{" +
                "username=" + username +
                ", avatarUrl=" + getAvatarUrl() +
                ", backgroundUrl=" + getBackgroundUrl() +
                ", primaryDescription=" + getPrimaryDescription() +
                ", isPrimaryActionLoading=" + isPrimaryActionLoading +
                ", isFollowing=" + isFollowing +
                ", isExpanded=" + isExpanded +
                "}" + super.toString();
    }
}
