/*
 * Binds one diary-day activity item into a list row and animates the row's state changes. bind
 * attaches the click, long-click and thumbnail listeners according to lock state and action mode.
 * It loads the thumbnail and builds the subtitle from duration or set count, calories or subtitle
 * text, and an optional RPE icon. updateNote then fills in notes and set data for the advanced
 * density. Entering and leaving action mode clones the container's constraints, edits visibilities
 * and connections, and applies them under a 200 ms AutoTransition. bind must run first because
 * every other member reads the lateinit item.
 */
package velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list

import android.animation.Animator
import android.view.MotionEvent
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewPropertyAnimator
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.loader.R
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import garrevan.CheckedChangeListener
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.extensions.postLayoutToParent
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setInvisible
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.widget.recyclerview.selectable.SelectableViewHolder
import velrato.android.features.ui.activity.databinding.ViewHolderTrainingDetailsActivityListItemBinding
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.DisplayDensity
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityActionModeViewHolder
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemViewHolderBuilder
import velrato.android.ui.activity.presentation.widget.activity.listitem.SwipeableViewHolder
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.CanMoveActivityItemViewHolder
import velrato.android.virtuagym.presentation.screen.diary.detail.view.TrainingDetailsActivity
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * View holder displaying an activity in the day diary.
 */
class TrainingDetailsActivityItemViewHolder : CanMoveActivityItemViewHolder, ActivityActionModeViewHolder,
    ActivityListItemViewHolderBuilder.IActivityListItemViewHolder, SwipeableViewHolder, SelectableViewHolder {

    /**
     * Filled by the injection call in the constructor; bind uses it to load the thumbnail, so the
     * holder must not be bound before injection has run.
     */
    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var durationFormatter: DurationFormatter

    var downX = 0f
    var downY = 0f

    /**
     * Replaced on every bind of this recycled holder; any member that reads it before the first
     * bind throws UninitializedPropertyAccessException.
     */
    lateinit var item: ActivityDiaryDayItem

    val binding: ViewHolderTrainingDetailsActivityListItemBinding

    /**
     * Returned as is by isSwipeable; it starts true and does not look at the bound item, unlike
     * canSwipeLeft and canSwipeRight.
     */
    var swipeEnabled = true

    /** Whether every set of the item fits without collapsing the set list. */
    var allSetsVisible = false

    /** Whether the item is expanded to show all of its sets. */
    var isExpanded = false

    override fun isSwipeable(): Boolean = swipeEnabled

    val partialSwipeThreshold = 20

    val fullSwipeThreshold = 150

    /**
     * Copied from the builder's checkable flag; SELECT mode shows the checkbox only when this is
     * true and the item is unlocked.
     */
    val selectable: Boolean
    /**
     * Each nullable listener below leaves its view without a listener when null, so bind checks it
     * before wiring.
     */
    val longClickListener: TrainingDetailsActivityItemViewHolderBuilder.OnLongClickedListener?
    val itemClickListener: ActivityListItemViewHolderBuilder.OnItemClickedListener<ActivityDiaryDayItem>?
    val thumbnailClickListener: TrainingDetailsActivityItemViewHolderBuilder.OnThumbnailClickedListener?
    val activity: BaseActivity?
    val trainingDetailsActivity: TrainingDetailsActivity?
    val detailsActivity: TrainingDetailsActivity?
    val partialSwipeListener: TrainingDetailsActivityItemViewHolderBuilder.OnPartialSwipeListener?
    val actionsEnabled: Boolean

    /**
     * All builder values are read once here, so a holder keeps the builder's configuration for its
     * whole life.
     */
    constructor(binding: ViewHolderTrainingDetailsActivityListItemBinding, builderTrainingDetails: TrainingDetailsActivityItemViewHolderBuilder) : super(binding.root){
        this.binding = binding
        // Injection runs before anything else reads imageLoader or durationFormatter.
        InjectorActivityUI.viewComponent(binding.root).injectTrainingDetailsActivityItemViewHolder(this)
        this.selectable = builderTrainingDetails.checkable
        this.longClickListener = builderTrainingDetails.longClickListener
        this.itemClickListener = builderTrainingDetails.itemClickListener
        this.thumbnailClickListener = builderTrainingDetails.thumbnailClickListener
        this.activity = builderTrainingDetails.activity
        // A non-null value is what enables REORDER action mode in isActionModeActive and the
        // animated transitions on entering and leaving action mode.
        this.trainingDetailsActivity = builderTrainingDetails.advanceStateClickListener
        this.detailsActivity = builderTrainingDetails.detailsActivity
        this.partialSwipeListener = builderTrainingDetails.partialSwipeListener
        // Inverted from the builder flag: rows coming from a linked activity get false.
        this.actionsEnabled = !builderTrainingDetails.isFromALinkedActivity

        // An empty listener still makes the separator clickable, so taps on it are consumed
        // instead of reaching the container behind it.
        binding.separator.setOnClickListener { }
        // On the first finger-down the screen is asked to start dragging this holder; returning
        // false lets the touch continue to the normal view handling.
        binding.frameLayout.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                detailsActivity?.onStartDrag(this)
            }
            false
        }
    }

    /**
     * The cast throws ClassCastException for any other ActivityListItem type.
     */
    override fun bind(item: ActivityListItem) {
        this.item = item as ActivityDiaryDayItem

        // Thumbnail taps are wired only for unlocked items; otherwise the listener is cleared so a
        // recycled row cannot open a previous item.
        if (thumbnailClickListener != null && !this.item.isLocked) {
            binding.arrowIcon.setOnClickListener { thumbnailClickListener.onThumbnailClicked(this.item) }
        } else {
            binding.arrowIcon.setOnClickListener(null)
        }

        // The condition reduces to unlocked, or locked in DEFAULT mode; for example a locked item
        // in SELECT mode gets no click handling at all.
        if (itemClickListener != null &&
            (!this.item.isLocked
                    || this.item.isLocked && this.item.actionMode == ActivityDiaryDayItem.ActionMode.DEFAULT)
        ) {
            binding.container.setOnClickListener { itemClickListener.onItemClicked(this.item) }
            // Both listeners are cleared in the else branch, so a title listener from an earlier
            // bind of this recycled holder does not stay attached.
            binding.titleText.setOnClickListener { itemClickListener.onItemClicked(this.item) }
        } else {
            binding.container.setOnClickListener(null)
            binding.titleText.setOnClickListener(null)
        }

        // Returning true consumes the long press, so no click is delivered after it.
        if (longClickListener != null && !this.item.isLocked &&
            this.item.actionMode == ActivityDiaryDayItem.ActionMode.DEFAULT
        ) {
            binding.container.setOnLongClickListener {
                longClickListener.onLongClicked(this.item)
                true
            }
        } else {
            binding.container.setOnLongClickListener(null)
        }

        // The else branch hides every action-mode view so a recycled holder starts from a plain
        // row.
        if (trainingDetailsActivity != null && this.item.actionMode != ActivityDiaryDayItem.ActionMode.DEFAULT) {
            if (isActionModeActive()) {
                showActionModeViews()
                binding.frameLayout.setVisible()
            }
        } else {
            binding.frameLayout.setGone()
            binding.checkbox.setGone()
            binding.endIcon.setGone()
            binding.separator.setGone()
        }

        // Puts the checkbox into the state that matches the item's action mode and lock state.
        updateSwipeHandle()

        // The thumbnail is looked up by the item's name at the 180 by 180 quality and falls back
        // to the default activity drawable on error.
        imageLoader.loadThumb(this.item.name, ImageQualityPath.ACTIVITY_THUMB_180_180).apply {
            resizeToThumbHeight()
            setErrorResource(velrato.android.virtuagym.pro.huxsport.R.drawable.ic_activity_default)
            into(binding.arrowIcon)
        }

        binding.detailText.text = this.item.title

        // The note icon is only shown in the default density for activities with a note.
        val imageView: ImageView = binding.image
        // In the default density the activity is required; a null activity throws here.
        if (this.item.displayDensity == DisplayDensity.DEFAULT) {
            val itemActivity = this.item.activity!!
            if (itemActivity.workoutNote.isNullOrEmpty() && itemActivity.personalNote.isNullOrEmpty()) {
                imageView.setGone()
            } else if (!itemActivity.hasExternalOrigin) {
                imageView.setVisible()
            } else {
                imageView.setGone()
            }
        } else {
            imageView.setGone()
        }

        val statusIcon: ImageView = binding.statusIcon
        val colorIndex = this.item.colorIndex
        // The colour index is used directly as a drawable resource id. Setting the note icon
        // INVISIBLE rather than GONE keeps its space, so the padding check further down still
        // counts it as shown.
        if (colorIndex != null && colorIndex > 0) {
            statusIcon.setImageResource(colorIndex)
            statusIcon.setVisible()
            imageView.setInvisible()
        } else {
            statusIcon.setGone()
        }

        // The subtitle is built in parts. For example, with default density, count 0 and a done
        // item, it is the formatted duration, the bullet, then the kcal text. With count 1 and
        // three sets, it is the plural sets string for 3, the bullet, then the kcal text. For any
        // other count only the bullet is added before the rest.
        var subtitle = ""
        if (this.item.displayDensity == DisplayDensity.DEFAULT) {
            when (this.item.count) {
                0 -> {
                    // The stored duration is handed to the formatter as a number of seconds.
                    val duration = this.item.activity!!.duration
                    subtitle += durationFormatter.format(
                        duration,
                        DurationFormatter.DurationFormat.VERY_SHORT,
                        TimeUnit.SECONDS
                    )
                }
                1 -> {
                    val sets = this.item.activity!!.sets.size
                    subtitle += itemView.resources
                        .getQuantityString(
                            velrato.android.virtuagym.pro.huxsport.R.plurals.sets,
                            sets,
                            sets
                        )
                }
                else -> {
                }
            }

            // This is a nice bullet (•) to separate the text.
            subtitle += "   •   "
        }

        // A done item shows its calories; an open item shows its own subtitle, or the no-equipment
        // text when that is null or empty.
        if (this.item.isDone) {
            subtitle += itemView.resources.getString(
                velrato.android.virtuagym.pro.huxsport.R.string.amount_kcal,
                this.item.activity!!.kcal
            )
        } else {
            var subtitleText = this.item.subtitle
            if (subtitleText == null || subtitleText.isEmpty()) {
                subtitleText =
                    itemView.resources.getString(velrato.android.virtuagym.pro.huxsport.R.string.workouts_no_equipment)
            }
            subtitle += subtitleText
        }

        val actionIcon = binding.actionIcon
        val rpe = this.item.activity?.rpe
        // The RPE icon needs a highlighted, done item whose activity carries an RPE value; the
        // extra bullet then separates the calories from that icon.
        val shouldShowActionIcon = this.item.isHighlighted && this.item.isDone &&
            this.item.activity != null && rpe != null

        if (shouldShowActionIcon) {
            // This is a nice bullet (•) to separate the text.
            subtitle += "   •   "
            actionIcon.setImageResource(rpe!!.selectedDrawableResId)
            actionIcon.visibility = View.VISIBLE
        } else {
            actionIcon.visibility = View.GONE
        }

        val kcalText: TextView = binding.subtitleText
        kcalText.text = subtitle

        // Adjust the start padding of kcal to line up with the detail text (title)
        val startPaddingRes: Int = if (imageView.visibility != View.GONE) {
            velrato.android.virtuagym.pro.huxsport.R.dimen.content_spacing
        } else {
            velrato.android.virtuagym.pro.huxsport.R.dimen.keyline1
        }
        // The padding is resolved from a dimension resource to pixels on each bind, since the note
        // icon's visibility can differ between items.
        val startPaddingPixels = itemView.resources.getDimensionPixelSize(startPaddingRes)
        kcalText.setPadding(startPaddingPixels, 0, 0, 0)

        // Runs after the subtitle so the note and data views match the item's density and action
        // mode.
        updateNote()

        // The checkmark animates only for reorderable, enabled items modified in the last 200 ms.
        // For example, modified at 1000 ms and bound at 1150 ms gives 1000 >= 950, so it animates.
        // Bound at 1300 ms gives 1000 >= 1100, false, so it is set without animation.
        var mayAnimateDoneCheckmark = this.item.canReorder() && this.item.enabled
        mayAnimateDoneCheckmark =
            if (!mayAnimateDoneCheckmark) {
                false
            } else {
                val modified = this.item.activity!!.modified.timeInMillis
                modified >= Timestamp.now().timeInMillis - 200
            }

        if (mayAnimateDoneCheckmark) {
            // Waiting for the next global layout gives the row real sizes, which the circular
            // reveal needs for its centre and radius.
            val observer: ViewTreeObserver = binding.separatorBottom.viewTreeObserver
            observer.addOnGlobalLayoutListener(AnimateDoneListener(this))
        } else {
            updateDoneCheckmark()
        }
    }

    /**
     * Applies the action-mode layout with a transition; a row without reorder support in the
     * default density is left untouched.
     */
    override fun onEnterActionMode() {
        if (trainingDetailsActivity == null && item.displayDensity == DisplayDensity.DEFAULT) {
            // Don't bother animating anything if the item is in its default state
            return
        }

        val active = isActionModeActive()
        if (active) {
            showActionModeViews()
        }
        val container: ConstraintLayout = binding.container
        val set = ConstraintSet()
        // Cloning the current constraints means only the changes made below differ when the set is
        // applied.
        set.clone(container)
        if (active) {
            set.setVisibility(R.id.action_container, View.VISIBLE)
        }
        if (item.displayDensity == DisplayDensity.ADVANCED) {
            // Hide the note text and data view and attach the bottom spacing to the thumbnail.
            set.connect(
                velrato.android.virtuagym.pro.huxsport.R.id.bottom_spacing,
                ConstraintSet.TOP,
                velrato.android.virtuagym.pro.huxsport.R.id.thumbnail,
                ConstraintSet.BOTTOM
            )
            // With the data container and note text gone, the bottom spacing is hooked to the
            // thumbnail so the row collapses to its compact height.
            set.setVisibility(velrato.android.virtuagym.pro.huxsport.R.id.data_container, View.GONE)
            set.setVisibility(velrato.android.virtuagym.pro.huxsport.R.id.note_text, View.GONE)
        }
        val transition = AutoTransition()
        transition.setOrdering(TransitionSet.ORDERING_TOGETHER)
        transition.setDuration(200L)
        // beginDelayedTransition has to come before applyTo so the constraint change is captured
        // and animated rather than applied instantly.
        TransitionManager.beginDelayedTransition(container, transition)
        set.applyTo(container)
    }

    /**
     * The checkbox, end icon and separator are hidden at once; the animated part runs only when
     * reorder is possible or the density is advanced.
     */
    override fun onExitActionMode() {
        binding.endIcon.setGone()
        binding.checkbox.setGone()
        binding.separator.setGone()
        if (trainingDetailsActivity != null || item.displayDensity == DisplayDensity.ADVANCED) {
            val transition = AutoTransition()
            transition.setOrdering(TransitionSet.ORDERING_TOGETHER)
            transition.setDuration(200L)
            val container: ConstraintLayout = binding.container
            val set = ConstraintSet()
            set.clone(container)
            set.setVisibility(R.id.action_container, View.GONE)
            if (item.displayDensity == DisplayDensity.ADVANCED) {
                // Show the note text and data view again.
                set.setVisibility(velrato.android.virtuagym.pro.huxsport.R.id.data_container, View.VISIBLE)
                // The note view is only made visible again when the combined notes are not empty,
                // so an empty note takes no space.
                if (buildNoteText(item.editableData).isNotEmpty()) {
                    set.setVisibility(velrato.android.virtuagym.pro.huxsport.R.id.note_text, View.VISIBLE)
                }
                // Put the note text back between the thumbnail and the bottom spacing.
                set.connect(
                    velrato.android.virtuagym.pro.huxsport.R.id.bottom_spacing,
                    ConstraintSet.TOP,
                    velrato.android.virtuagym.pro.huxsport.R.id.note_text,
                    ConstraintSet.BOTTOM
                )

                // Refresh the note once the transition has finished.
                transition.addListener(object : Transition.TransitionListener {
                    // Refreshing after the transition restores the note text and the posted set
                    // data; a cancelled transition skips this refresh.
                    override fun onTransitionEnd(transition: Transition) {
                        updateNote()
                    }

                    override fun onTransitionCancel(transition: Transition) {}
                    override fun onTransitionPause(transition: Transition) {}
                    override fun onTransitionResume(transition: Transition) {}
                    override fun onTransitionStart(transition: Transition) {}
                })
            }
            TransitionManager.beginDelayedTransition(container, transition)
            set.applyTo(container)
        }
    }

    /**
     * Right swipes are allowed only outside action modes and for unlocked items.
     */
    override fun canSwipeRight(): Boolean =
        item.actionMode == ActivityDiaryDayItem.ActionMode.DEFAULT && !item.isLocked

    /**
     * The planned time is moved to midnight, so items planned for today or earlier qualify. For
     * example, an item planned for today at 15:00 gives today's midnight, which is before now, so
     * true; one planned for tomorrow gives false. A null activity or plannedFor throws.
     */
    override fun canSwipeLeft(): Boolean =
        (
            item.actionMode == ActivityDiaryDayItem.ActionMode.DEFAULT
                && !item.isLocked
                && item.activity!!.plannedFor!!.withTime(
                0,
                0,
                0
            ).isBefore(Timestamp.now())
            )

    /**
     * A selection change only needs the checkbox state refreshed.
     */
    override fun updateSelection() {
        updateSwipeHandle()
    }

    /**
     * One-shot layout listener that picks the done or undone animation once the row has been laid
     * out.
     */
    class AnimateDoneListener(val holder: TrainingDetailsActivityItemViewHolder) :
        ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val observer: ViewTreeObserver = holder.binding.separatorBottom.viewTreeObserver
            // Global layout fires repeatedly, so the listener removes itself first and runs at
            // most once per registration.
            observer.removeOnGlobalLayoutListener(this)
            // An IllegalStateException while starting the animations is swallowed, leaving the
            // checkmark views as they were.
            try {
                if (holder.item.isDone) {
                    animateSparkles(holder)
                } else {
                    startUndoneAnimation(holder)
                }
            } catch (e: IllegalStateException) {
                // The animation could not be started, skip it.
            }
        }
    }

    /**
     * Shows the note and the set data when the item is displayed in the advanced density.
     */
    fun updateNote() {
        // Notes and set data appear only in the advanced density while no action mode is active.
        if (item.displayDensity == DisplayDensity.ADVANCED && item.actionMode == ActivityDiaryDayItem.ActionMode.DEFAULT) {
            binding.frameContainer.setVisible()

            val editableData: ActivityEditableData = item.editableData
            val note: String = buildNoteText(editableData)

            if (note.isNotEmpty()) {
                // The note is shown in titleText, which bind also wires to the item click.
                binding.titleText.text = note
                binding.titleText.setVisible()
            } else {
                binding.titleText.setGone()
            }
            (binding.space.layoutParams as ConstraintLayout.LayoutParams).topToBottom =
                velrato.android.virtuagym.pro.huxsport.R.id.note_text
            // Weightless definitions use the strength set view and the rest use the cardio view.
            // The data is filled in after posting, once the view has a size (the set tiles are
            // sized from its width), and the swipe handle is then refreshed.
            val isWeightless = editableData.isWeightless()
            val cardioDataView = binding.cardioDataView
            val tordeZaView = binding.tordeZaView
            if (isWeightless) {
                cardioDataView.setGone()
                tordeZaView.setVisible()

                // The set data is filled in after posting, as explained above, so it runs after
                // the current layout pass.
                tordeZaView.post {
                    tordeZaView.setData(editableData, TrainingDetailsActivityItemViewHolderBindStrengthDataClosure(this))
                    updateSwipeHandle()
                }
            } else {
                tordeZaView.setGone()
                cardioDataView.setVisible()

                // Same deferred fill for the cardio view, also followed by a swipe-handle refresh.
                cardioDataView.post {
                    cardioDataView.bind(
                        editableData, TrainingDetailsActivityItemViewHolderBindCardioDataClosure(this)
                    )
                    updateSwipeHandle()
                }
            }
        } else {
            // Outside the advanced default state, both data and note are hidden and the spacing is
            // anchored to the thumbnail again.
            binding.frameContainer.setGone()
            binding.titleText.setGone()
            (binding.space.layoutParams as ConstraintLayout.LayoutParams).topToBottom =
                velrato.android.virtuagym.pro.huxsport.R.id.thumbnail
        }
    }

    /**
     * Called from bind, after posted data fills and on selection change, so it must stay
     * idempotent.
     */
    fun updateSwipeHandle() {
        if (selectable && !item.isLocked && item.actionMode == ActivityDiaryDayItem.ActionMode.SELECT) {
            // The checkbox is shown after posting, once the parent has laid it out; only while selecting.
            binding.checkbox.postLayoutToParent()
            // The visibility change is posted so it takes effect after the layout request made on
            // the line before.
            binding.checkbox.post { binding.checkbox.setVisible() }
        } else {
            // Any other mode, a locked item or a non-selectable holder hides the checkbox at once.
            binding.checkbox.setGone()
        }
    }

    /**
     * SELECT counts as active only for selectable, unlocked items, REORDER only when the reorder
     * owner exists, and DEFAULT never.
     */
    fun isActionModeActive(): Boolean {
        when (item.actionMode) {
            ActivityDiaryDayItem.ActionMode.SELECT -> return selectable && !item.isLocked
            ActivityDiaryDayItem.ActionMode.REORDER -> return trainingDetailsActivity != null
            else -> return false
        }
    }

    /**
     * Shows the views of the current action mode; DEFAULT adds nothing.
     */
    fun showActionModeViews() {
        when (item.actionMode) {
            ActivityDiaryDayItem.ActionMode.SELECT -> {
                binding.checkbox.setVisible()
                // The box shows the row's selection; a tap on it goes to the screen (CheckedChangeListener 4).
                binding.checkbox.setOnCheckedChangeListener(null)
                binding.checkbox.isChecked = item.isSelected()
                binding.checkbox.setOnCheckedChangeListener(CheckedChangeListener(this, 4))
                // Refreshes the checkbox through the same posted path used elsewhere.
                updateSwipeHandle()
            }
            ActivityDiaryDayItem.ActionMode.REORDER -> {
                binding.endIcon.setVisible()
                binding.separator.setVisible()
            }
            else -> {
            }
        }
    }

    /**
     * Sets the checkmark without animation and resets alpha and scale, which an earlier animation
     * on this recycled holder may have left at 0 or 0.5.
     */
    fun updateDoneCheckmark() {
        // Toggle the checkmark
        if (item.isDone) {
            binding.doneCheckmark.alpha = 1f
            binding.doneCheckmark.scaleX = 1f
            binding.doneCheckmark.scaleY = 1f
            binding.doneCheckmark.setVisible()
        } else {
            // INVISIBLE keeps the checkmark's space, so the row does not shift when it appears.
            binding.doneCheckmark.setInvisible()
        }
    }

    companion object {

        /**
         * Plays the done animation on overlapping timelines. The reveal and the fade of
         * separatorBottom run from 0 to 400 ms, and the checkmark grows from 0.5 to 1 with an
         * overshoot from 250 to 650 ms. The sparkles grow to 1.8 times their size and fade out
         * from 300 to 1100 ms.
         */
        @JvmStatic
        fun animateSparkles(holder: TrainingDetailsActivityItemViewHolder) {
            val binding = holder.binding
            binding.separatorBottom.setVisible()
            val revealView: View = binding.separatorBottom
            revealView.alpha = 1f
            val checkmark: View = binding.doneCheckmark
            checkmark.setVisible()
            checkmark.alpha = 0f
            checkmark.scaleX = 0.5f
            checkmark.scaleY = 0.5f
            val sparkles: View = binding.sparkles
            sparkles.setVisible()
            sparkles.scaleX = 0f
            sparkles.scaleY = 0f
            sparkles.alpha = 1f

            // The reveal is centred on the view's left edge at half the row's height and grows
            // from radius 0 to the view's full width.
            val revealAnimator: Animator = ViewAnimationUtils.createCircularReveal(
                revealView,
                0,
                holder.itemView.height / 2,
                0f,
                revealView.width.toFloat()
            )
            revealAnimator.setInterpolator(DecelerateInterpolator())
            revealAnimator.setDuration(400L)
            revealAnimator.start()

            val fadeAnimator: ViewPropertyAnimator = revealView.animate().alpha(0f)
            fadeAnimator.setDuration(400L)
            fadeAnimator.setInterpolator(DecelerateInterpolator())
            fadeAnimator.setStartDelay(0L)
            fadeAnimator.start()

            val checkmarkAnimator: ViewPropertyAnimator = checkmark.animate().alpha(1f).scaleX(1f).scaleY(1f)
            checkmarkAnimator.setDuration(400L)
            checkmarkAnimator.setInterpolator(OvershootInterpolator(3f))
            checkmarkAnimator.setStartDelay(250L)
            checkmarkAnimator.start()

            val sparklesAnimator: ViewPropertyAnimator = sparkles.animate().alpha(0f).scaleX(1.8f).scaleY(1.8f)
            sparklesAnimator.setDuration(800L)
            sparklesAnimator.setInterpolator(DecelerateInterpolator())
            sparklesAnimator.setStartDelay(300L)
            // The listener is attached to the longest animation, so its callbacks arrive after the
            // other animations have finished.
            sparklesAnimator.setListener(TrainingDetailsActivityItemViewHolderAnimateSparklesClosure(holder))
            sparklesAnimator.start()
        }

        /**
         * Reverses the done state by fading the checkmark out while shrinking it from full size to
         * half over 200 ms, speeding up towards the end.
         */
        @JvmStatic
        fun startUndoneAnimation(holder: TrainingDetailsActivityItemViewHolder) {
            val binding = holder.binding
            binding.doneCheckmark.setVisible()
            val checkmark: View = binding.doneCheckmark
            checkmark.alpha = 1f
            checkmark.scaleX = 1f
            checkmark.scaleY = 1f

            val checkmarkAnimator: ViewPropertyAnimator = checkmark.animate().alpha(0f).scaleX(0.5f).scaleY(0.5f)
            checkmarkAnimator.setDuration(200L)
            checkmarkAnimator.setInterpolator(AccelerateInterpolator())
            checkmarkAnimator.setStartDelay(0L)
            // The listener receives the callbacks of this 200 ms animation.
            checkmarkAnimator.setListener(TrainingDetailsActivityItemViewHolderStartUndoneAnimationClosure(holder))
            checkmarkAnimator.start()
        }

        /**
         * Joins both notes of the activity, separated by an empty line when both are present.
         */
        @JvmStatic
        fun buildNoteText(data: ActivityEditableData): String {
            // Null notes count as empty. For example, workout note "Warm up" and personal note
            // "Knee" give "Warm up\n\nKnee", a personal note alone gives just that note, and two
            // null notes give an empty string.
            val builder = StringBuilder()
            val personalNote = data.personalNote ?: ""
            val note = data.workoutNote ?: ""
            builder.append(note)
            if (personalNote.isNotEmpty()) {
                if (note.isNotEmpty()) {
                    // Two line breaks leave one empty line between the workout note and the
                    // personal note.
                    builder.appendLine()
                    builder.appendLine()
                }
                builder.append(personalNote)
            }
            return builder.toString()
        }
    }
}
