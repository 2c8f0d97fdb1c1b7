/*
 * Implements a horizontal switch with a fixed number of slots, where a highlighted button rests on
 * one slot over a row of plain icons. Attributes read in init supply the paired icon lists, the
 * start slot and the unselectable mode. onAttachedToWindow and onLayout derive the slot width from
 * the padded width and map each slot to a left offset. selectPosition and unSelect read that map
 * to slide, reveal or hide the button, then notify listeners. currentPos, unselected and
 * positionToButtonSteps are shared by every path, and selection requests made before the view is
 * attached are ignored.
 */
package com.rentetor.rentetor.views

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewAnimationUtils
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.getResourceIdOrThrow
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import com.rentetor.rentetor.R
import kotlin.math.hypot

/**
 * onTouchEvent consumes ACTION_UP without calling performClick, which is what this lint
 * suppression covers.
 */
@SuppressLint("ClickableViewAccessibility")
class MultiStateToggleSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * These are the bundle keys used by onSaveInstanceState and onRestoreInstanceState.
     */
    private val KEY_SELECTED_STATE = "selected_state"
    private val KEY_INSTANCE_STATE = "instance_state"


    /**
     * Listeners are called after each selectPosition that changes state and after each unSelect
     * that hides the button.
     */
    interface OnItemSelectedListener {
        fun onSelected(state: SelectedState)
    }


    /**
     * Selected carries the slot index into both icon lists, and Unselected is reported when the
     * button is hidden.
     */
    sealed class SelectedState {
        data class Selected(val position: Int) : SelectedState()
        object Unselected : SelectedState()
    }

    /**
     * Listeners are notified in insertion order, and adding the same listener twice makes it fire
     * twice.
     */
    private val listeners = ArrayList<OnItemSelectedListener>()
    private val parentView: FrameLayout by lazy { findViewById(R.id.parent) }
    /**
     * These lazy lookups resolve against the layout inflated in init, so they must not be touched
     * before inflate runs.
     */
    private val draggableView: FrameLayout by lazy { findViewById(R.id.draggable_button) }
    private val selectedIconView: ImageView by lazy { findViewById(R.id.selected_icon) }
    private val unselectedViewGroup: LinearLayout by lazy { findViewById(R.id.unselected) }

    /**
     * One loaded animation is shared by every icon change.
     */
    private val inAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(
            context,
            R.anim.selected_in
        )
    }
    /**
     * Maps each slot index to the button's left offset: a width of 300 with no padding and 3 slots
     * gives {0=0, 1=100, 2=200}. The map is empty until attach, so taps before then select
     * nothing.
     */
    private var positionToButtonSteps: Map<Int, Double> =
        emptyMap()
    /**
     * The spring drives translationX of the button, with medium stiffness and a low bounce.
     */
    private lateinit var animation: SpringAnimation
    /**
     * This is half the slot width, used as both the x and y centre of the circular reveal.
     */
    private var buttonCenter = 0.0
    private var buttonBackground: Drawable? = null
    private var buttonSize = 0.0
    private var currentPos: Int = 0
    private var parentSize = 0.0
    private lateinit var unSelectedResources: List<Int>
    private lateinit var selectedResources: List<Int>
    private var positionsCount = 0
    /**
     * A value of -1 means no icon size was given, so icons fill the slot width.
     */
    private var iconSize: Float = -1f
    /**
     * When true, tapping the button hides it and a start state without a default position begins
     * hidden.
     */
    private var unselectable = false
    /**
     * True while the button is hidden, and no slot counts as selected during that time.
     */
    private var unselected = false

    init {
        // Inflation must come before the SpringAnimation, because draggableView is looked up in
        // the inflated layout.
        inflate(context, R.layout.view_multistate_toggle_switch, this)

        animation = SpringAnimation(draggableView, DynamicAnimation.TRANSLATION_X)
            .apply {
                spring = SpringForce()
                    .apply {
                        stiffness = SpringForce.STIFFNESS_MEDIUM
                        dampingRatio = SpringForce.DAMPING_RATIO_LOW_BOUNCY
                    }
            }

        // The icon lists are assigned only in resolveAttrs, so the view must be created with
        // attributes naming both icon arrays.
        attrs?.let {
            resolveAttrs(it)
        }
    }

    /**
     * Throws if either icon array attribute is missing or the two arrays differ in length, and
     * recycles the typed array in every case.
     */
    private fun resolveAttrs(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MultiStateToggleSwitch, 0, 0)

        try {
            // Styleable indices: 0 button background, 1 default position, 2 icon size, 4 unselectable
            unselectable = typedArray.getBoolean(4, false)
            buttonBackground = typedArray.getDrawable(0)
            buttonBackground?.let {
                draggableView.background = it
            }
            val selectedResId = typedArray.getResourceIdOrThrow(R.styleable.MultiStateToggleSwitch_mstsSelectedIcons)
            val backgroundItemsResId = typedArray.getResourceIdOrThrow(R.styleable.MultiStateToggleSwitch_mstsUnselectedIcons)

            val selectedImageArray = resources.obtainTypedArray(selectedResId)
            val backgroundImageArray = resources.obtainTypedArray(backgroundItemsResId)

            // Index i pairs the unselected icon with the selected icon for slot i, so both lists
            // must line up.
            if (backgroundImageArray.length() != selectedImageArray.length()) {
                throw IllegalArgumentException("both selected and unselected must have the same size")
            }

            positionsCount = selectedImageArray.length()
            unSelectedResources = (0 until backgroundImageArray.length()).map {
                backgroundImageArray.getResourceIdOrThrow(it)
            }
            selectedResources = (0 until selectedImageArray.length()).map {
                selectedImageArray.getResourceIdOrThrow(it)
            }
            // A value of -1 means no default, so the view starts at slot 0 and is hidden if
            // unselectable. Any other value is stored unchecked, and an out-of-range one makes
            // recalculateViewsAndPositions throw "Invalid position".
            val defaultState = typedArray.getInt(1, -1)
            if (defaultState == -1) {
                currentPos = 0
                unselected = unselectable
            } else {
                currentPos = defaultState
            }
            iconSize = typedArray.getDimension(2, -1f)

            backgroundImageArray.recycle()
            selectedImageArray.recycle()
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Width may still be zero before the first layout, so these sizes are provisional until
     * onLayout reports changed bounds.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        parentSize = width - (paddingStart + paddingEnd).toDouble()
        buttonSize = parentSize / positionsCount
        buttonCenter = buttonSize / 2
        positionToButtonSteps = (0 until positionsCount)
            .associateWith {
                it * buttonSize
            }

        // The icon height uses iconSize only when it is set and smaller than the slot. With a
        // 100px slot, an iconSize of 48 gives 48, while 120 or unset gives 100.
        val buttonHeight = if (iconSize > 0 && iconSize < buttonSize) iconSize.toInt() else buttonSize.toInt()

        for ((i, itemId) in unSelectedResources.withIndex()) {
            // Existing children are reused, and a missing one is created at index i. After addView
            // the child has LinearLayout default params, so the cast below holds.
            val buttonImageView: ImageView = unselectedViewGroup.getChildAt(i) as ImageView? ?: ImageView(context).also {
                Log.d("MultiToggleButton", "button with ${unSelectedResources.size} positions adding views")
                unselectedViewGroup.addView(it, i)
            }
            // Each icon view's id is its drawable resource id.
            buttonImageView.id = itemId
            buttonImageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            buttonImageView.layoutParams = (buttonImageView.layoutParams as LinearLayout.LayoutParams).apply {
                gravity = Gravity.CENTER
                width = buttonSize.toInt()
                height = buttonHeight
            }
            buttonImageView.setImageResource(itemId)
        }
        Log.d("MultiToggleButton", "button with ${unSelectedResources.size} positions onAttachedToWindow")

    }

    /**
     * Only currentPos is stored next to the superclass state, and the hidden flag is not saved.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        bundle.putParcelable(KEY_INSTANCE_STATE, super.onSaveInstanceState())
        bundle.putInt(KEY_SELECTED_STATE, currentPos)
        Log.d("MultiToggleButton", "button with ${unSelectedResources.size} positions saved positon $currentPos")
        return bundle
    }

    /**
     * A non-Bundle state is passed to the superclass unchanged. The restored position is applied
     * at the next recalculateViewsAndPositions.
     */
    override fun onRestoreInstanceState(restoreState: Parcelable?) {
        val state: Parcelable? = if (restoreState is Bundle) {
            currentPos = restoreState.getInt(KEY_SELECTED_STATE, 0)
            Log.d("MultiToggleButton", "button with ${unSelectedResources.size} positions restored to positon $currentPos")
            restoreState.getParcelable(KEY_INSTANCE_STATE)
        } else {
            restoreState
        }
        super.onRestoreInstanceState(state)
    }

    /**
     * Repeats the sizing from onAttachedToWindow, then sizes and places the button and sets its
     * icon for currentPos.
     */
    private fun recalculateViewsAndPositions() {
        Log.d("MultiToggleButton", "button with ${unSelectedResources.size} positions recalculateViewsAndPositions")
        parentSize = width - (paddingStart + paddingEnd).toDouble()
        buttonSize = parentSize / positionsCount
        buttonCenter = buttonSize / 2
        positionToButtonSteps = (0 until positionsCount)
            .associateWith {
                it * buttonSize
            }

        val buttonHeight = if (iconSize > 0 && iconSize < buttonSize) iconSize.toInt() else buttonSize.toInt()

        val unselectedViewGroup = findViewById<LinearLayout>(R.id.unselected)
        for ((i, itemId) in unSelectedResources.withIndex()) {
            val buttonImageView: ImageView = unselectedViewGroup.getChildAt(i) as ImageView? ?: ImageView(context).also {
                Log.d("MultiToggleButton", "button with ${unSelectedResources.size} positions adding views")
                unselectedViewGroup.addView(it, i)
            }
            buttonImageView.id = itemId
            buttonImageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            buttonImageView.layoutParams = (buttonImageView.layoutParams as LinearLayout.LayoutParams).apply {
                gravity = Gravity.CENTER
                width = buttonSize.toInt()
                height = buttonHeight
            }
            buttonImageView.setImageResource(itemId)
        }

        // The button gets the slot width and keeps its existing height.
        draggableView.layoutParams = LayoutParams(buttonSize.toInt(), draggableView.layoutParams.height)
        draggableView.x = positionToButtonSteps[currentPos]?.toFloat() ?: throw IllegalStateException("Invalid position")
        selectedIconView.layoutParams.width = buttonHeight
        selectedIconView.layoutParams.height = buttonHeight
        // The click listener makes taps on the button hide it rather than reach onTouchEvent.
        if (unselectable) {
            addButtonListener()
        }
        selectedIconView.setImageResource(selectedResources[currentPos])
        // When visible, currentPos already equals the argument, so selectPosition returns at its
        // first check and the placement above does the work.
        if (unselected) {
            draggableView.visibility = INVISIBLE
        } else {
            selectPosition(currentPos, false)
        }

        unselectedViewGroup.requestLayout()
        draggableView.requestLayout()
    }

    /**
     * The layout is recomputed only when the bounds change. The requestLayout calls it makes then
     * trigger passes with changed false, which return early.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        Log.d("MultiToggleButton", "button with ${unSelectedResources.size} positions onLayout")
        if (changed.not()) {
            return
        }
        recalculateViewsAndPositions()
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        return when (event.action) {
            MotionEvent.ACTION_UP -> {
                moveToLocation(event.x)
                true
            }
            else -> super.onTouchEvent(event)
        }
    }


    fun setButtonBackground(drawableRes: Int) {
        draggableView.background = ContextCompat.getDrawable(context, drawableRes)
    }


    private fun addButtonListener() {
        draggableView.setOnClickListener { unSelect(true) }
    }


    /**
     * Picks the last slot whose offset is not greater than x, relying on the map's ascending
     * order. With offsets {0,100,200}, x=150 gives 1 and x=250 gives 2, while a negative x matches
     * nothing and changes nothing.
     */
    private fun moveToLocation(pos: Float) {
        positionToButtonSteps.entries
            .findLast { pos >= it.value }
            ?.let {
                selectPosition(it.key, true)
            }
    }


    /**
     * Returns this so that calls can be chained.
     */
    fun addOnItemSelectedListener(listener: OnItemSelectedListener): MultiStateToggleSwitch {
        listeners += listener
        return this
    }


    /**
     * Removes the first equal occurrence only.
     */
    fun removeOnItemSelectedListener(listener: OnItemSelectedListener): MultiStateToggleSwitch {
        listeners -= listener
        return this
    }


    fun removeAllOnItemSelectedListeners(): MultiStateToggleSwitch {
        listeners.clear()
        return this
    }

    /**
     * A pos outside the icon lists throws from the list or map lookup. When the button is hidden
     * it is revealed at pos, otherwise it springs there, or jumps there if not animated or not yet
     * laid out.
     */
    fun selectPosition(pos: Int, animated: Boolean = true) {
        if (currentPos == pos && !unselected) {
            return
        }
        if (!isAttachedToWindow) {
            return
        }

        draggableView.visibility = VISIBLE

        if (unselected) {
            showButton(pos)
        } else {
            selectedIconView.setImageResource(selectedResources[pos])
            if (animated && isLaidOut) {
                Log.d("MultiToggleButton", "button with ${unSelectedResources.size} ANIMATING")
                selectedIconView.setImageResource(selectedResources[pos])
                animation.animateToFinalPosition(positionToButtonSteps.getValue(pos).toFloat())
                selectedIconView.startAnimation(inAnimation)
            } else {
                Log.d("MultiToggleButton", "button with ${unSelectedResources.size} NON-ANIMATING")
                draggableView.x = positionToButtonSteps[pos]?.toFloat() ?: throw IllegalStateException("Invalid position")
            }
        }


        // currentPos is updated before listeners run, so they see the new state.
        currentPos = pos
        listeners.forEach { it.onSelected(SelectedState.Selected(pos)) }
    }


    /**
     * Does nothing when the button is already hidden or the switch is not unselectable. Listeners
     * are told at once, while an animated hide completes 200ms later.
     */
    fun unSelect(animated: Boolean = true) {
        if (unselected || unselectable.not()) {
            return
        }
        unselected = true

        if (animated && isAttachedToWindow && isLaidOut) {
            // The reveal shrinks from the slot's diagonal to zero around the button centre. A
            // 100px slot starts at a radius of about 141.
            val circularReveal = ViewAnimationUtils.createCircularReveal(
                draggableView,
                buttonCenter.toInt(),
                buttonCenter.toInt(),
                hypot(buttonSize, buttonSize).toFloat(),
                0f
            )
            circularReveal.interpolator = DecelerateInterpolator()
            circularReveal.duration = 200

            circularReveal.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                    // The flag is rechecked because selectPosition may have shown the button again
                    // during the animation.
                    if (unselected) {
                        draggableView.visibility = INVISIBLE
                    }
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationRepeat(animator: Animator) {
                }
            })

            circularReveal.start()
        } else {
            draggableView.visibility = INVISIBLE
        }

        listeners.forEach { it.onSelected(SelectedState.Unselected) }
    }


    /**
     * This is reached only from selectPosition after its attachment check, which
     * createCircularReveal needs. It expands from zero to the slot diagonal, places the button
     * without a spring and replays the icon animation.
     */
    private fun showButton(pos: Int) {
        unselected = false
        val circularReveal = ViewAnimationUtils.createCircularReveal(
            draggableView,
            buttonCenter.toInt(),
            buttonCenter.toInt(),
            0f,
            hypot(buttonSize, buttonSize).toFloat()
        )
        circularReveal.interpolator = DecelerateInterpolator()
        circularReveal.duration = 200
        circularReveal.start()
        draggableView.x = positionToButtonSteps[pos]?.toFloat() ?: throw IllegalStateException("Invalid position")
        selectedIconView.setImageResource(selectedResources[pos])
        selectedIconView.startAnimation(inAnimation)
    }

}
