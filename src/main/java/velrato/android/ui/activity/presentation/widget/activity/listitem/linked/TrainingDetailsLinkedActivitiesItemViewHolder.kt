/*
 * Binds one list card that groups linked activities and shows them in a nested list
 * (binding.list). It decides whether the card may be swiped or dragged, and it switches the card
 * into and out of action mode. Entering or leaving action mode uses the same sequence:
 * prepareLayoutTransition lets only CHANGING animate, the item is collapsed, child holders are
 * told when the first child is ADVANCED, and the action_container visibility is animated for 200
 * ms through a ConstraintSet. When that animation ends, CHANGING is switched off again.
 */
package velrato.android.ui.activity.presentation.widget.activity.listitem.linked

import android.animation.LayoutTransition
import androidx.constraintlayout.widget.ConstraintSet
import androidx.loader.R
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.widget.recyclerview.selectable.SelectableViewHolder
import velrato.android.features.ui.activity.databinding.ViewHolderTrainingDetailsLinkedListItemBinding
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.DisplayDensity
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.ActivityDiaryDayLinkedActivitiesListeners
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsActivityItemViewHolder
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsActivityItemViewHolderBuilder
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsAdapter
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityActionModeViewHolder
import velrato.android.ui.activity.presentation.widget.activity.listitem.SwipeableViewHolder
import trainingdetails.ItemLongClickListener
import touch.ViewTouchListener

class TrainingDetailsLinkedActivitiesItemViewHolder(
    val binding: ViewHolderTrainingDetailsLinkedListItemBinding,
    val viewHolderBuilder: TrainingDetailsActivityItemViewHolderBuilder,
    val listeners: ActivityDiaryDayLinkedActivitiesListeners<ActivityDiaryDayItem, LinkedActivitiesDiaryDayListItem>,
    val selectableViewHolder: CanSelectLinkedActivitiesItemViewHolder<ActivityDiaryDayItem, LinkedActivitiesDiaryDayListItem>
) : CanMoveActivityItemViewHolder(binding.root), ActivityActionModeViewHolder, SwipeableViewHolder, SelectableViewHolder {

    /**
     * This must be assigned before any swipe check, action-mode call or hasExpandedAdvancedItem
     * runs, or it throws UninitializedPropertyAccessException. Several of these methods also read
     * items[0], so items must not be empty.
     */
    lateinit var item: LinkedActivitiesDiaryDayListItem
    /**
     * This is returned by isSwipeable. The partial-swipe closure overwrites it with a child's
     * in-progress flag. It starts as true.
     */
    var swipeInProgress = true
    var adapter: TrainingDetailsAdapter? = null

    init {
        // The handlers are attached once, in init, and receive this holder itself. They stay
        // attached when the holder is rebound to another item.
        binding.bottomSeparator.setOnClickListener(LinkedActivityClickListener(this, 0))
        binding.icon.setOnTouchListener(ViewTouchListener(this, 9))
        binding.linkedContainer.setOnClickListener(LinkedActivityClickListener(this, 1))
        binding.linkedContainer.setOnLongClickListener(ItemLongClickListener(this, 1))
    }

    override fun isSwipeable(): Boolean = swipeInProgress
    /**
     * A right swipe is allowed only while the card is in DEFAULT action mode.
     */
    override fun canSwipeRight() = item.actionMode == ActivityDiaryDayItem.ActionMode.DEFAULT
    /**
     * A left swipe also needs the first child's planned day, cut to midnight, to be before now.
     * Planned for today at 18:00 allows it; planned for tomorrow does not. A null activity or
     * plannedFor throws.
     */
    override fun canSwipeLeft() =
        item.actionMode == ActivityDiaryDayItem.ActionMode.DEFAULT
            && item.items[0].activity!!.plannedFor!!.withTime(0, 0, 0).isBefore(Timestamp.Factory.now())

    /**
     * The nested list is hidden while the card is dragged and is shown again in onDragCleared.
     */
    override fun onDragStarted() {
        binding.list.setGone()
        super.onDragStarted()
    }

    override fun onDragCleared() {
        binding.list.setVisible()
        super.onDragCleared()
    }

    override fun onEnterActionMode() {
        prepareLayoutTransition()
        item.isExpanded = false

        // Only the first child's density decides whether the children are notified.
        // findViewHolderForAdapterPosition returns null for children that are not laid out, and
        // the ?. call skips them.
        if (item.items[0].displayDensity == DisplayDensity.ADVANCED) {
            for (i in 0 until item.items.size) {
                (binding.list.findViewHolderForAdapterPosition(i) as TrainingDetailsActivityItemViewHolder?)?.onEnterActionMode()
            }
        }

        // The separator and the checkbox or handle are set here, before the constraint change, so
        // the 200 ms transition includes them.
        updateActionModeViews()

        val transition = AutoTransition()
        transition.ordering = TransitionSet.ORDERING_TOGETHER
        transition.duration = 200
        transition.addListener(object : Transition.TransitionListener {
            override fun onTransitionEnd(p: Transition) {
                // Switching CHANGING off when the animation ends makes later size changes of
                // contentLayout jump instead of animate.
                disableChangingTransition()
            }

            override fun onTransitionResume(transition: Transition) {}
            override fun onTransitionPause(transition: Transition) {}
            override fun onTransitionCancel(p: Transition) {}
            override fun onTransitionStart(transition: Transition) {}
        })
        val rootView = binding.linkedContainer
        // The current constraints are cloned and only action_container is changed.
        // beginDelayedTransition must come before applyTo so that it records the start state.
        val set = ConstraintSet()
        set.clone(rootView)
        set.setVisibility(R.id.action_container, ConstraintSet.VISIBLE)
        TransitionManager.beginDelayedTransition(rootView, transition)
        set.applyTo(rootView)
    }

    override fun updateSelection() {
        selectableViewHolder.updateSelection()
    }

    override fun onExitActionMode() {
        prepareLayoutTransition()
        item.isExpanded = false
        // Leaving action mode hides the separator, the reorder icon and the checkbox at once,
        // whatever the mode was.
        binding.bottomSeparator.setGone()
        binding.icon.setGone()
        binding.checkbox.setGone()
        if (item.items[0].displayDensity == DisplayDensity.ADVANCED) {
            for (i in 0 until item.items.size) {
                (binding.list.findViewHolderForAdapterPosition(i) as TrainingDetailsActivityItemViewHolder?)?.onExitActionMode()
            }
        }
        val rootView = binding.linkedContainer
        val set = ConstraintSet()
        set.clone(rootView)
        // This mirrors onEnterActionMode: action_container goes from VISIBLE to GONE with the same
        // 200 ms, together-ordered AutoTransition.
        set.setVisibility(R.id.action_container, ConstraintSet.GONE)
        val transition = AutoTransition()
        transition.ordering = TransitionSet.ORDERING_TOGETHER
        transition.duration = 200
        transition.addListener(object : Transition.TransitionListener {
            override fun onTransitionEnd(p: Transition) = disableChangingTransition()
            override fun onTransitionCancel(p: Transition) {}
            override fun onTransitionResume(transition: Transition) {}
            override fun onTransitionPause(transition: Transition) {}
            override fun onTransitionStart(transition: Transition) {}
        })
        TransitionManager.beginDelayedTransition(rootView, transition)
        set.applyTo(rootView)
    }

    // True when an advanced item has more sets than its collapsed card can show
    fun hasExpandedAdvancedItem() = item.items.any {
        // With the extra add-set tile (shown in the compact layout, i.e. while not loading) the card
        // holds 5 sets, otherwise 4; so 6 sets with it, or 5 without, count as overflowing.
        val isAdvancedCard = if (!it.editableData.flowConfig.isLoading) it.activity!!.sets.size > 5 else it.activity!!.sets.size >= 5
        // Both conditions must hold for the same child. An empty items list gives false.
        isAdvancedCard && it.displayDensity == DisplayDensity.ADVANCED
    }

    fun disableChangingTransition() {
        // The safe call makes this do nothing if prepareLayoutTransition has never run.
        binding.contentLayout.layoutTransition?.disableTransitionType(LayoutTransition.CHANGING)
    }

    /**
     * The LayoutTransition is created lazily. Only CHANGING animates, with the same 200 ms as the
     * constraint transition. APPEARING and DISAPPEARING are disabled, so views shown or hidden
     * with setVisible or setGone change without a fade.
     */
    fun prepareLayoutTransition() {
        if (binding.contentLayout.layoutTransition == null) {
            binding.contentLayout.layoutTransition = LayoutTransition()
        }
        binding.contentLayout.layoutTransition.setDuration(LayoutTransition.CHANGING, 200L)
        binding.contentLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        binding.contentLayout.layoutTransition.disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING)
        binding.contentLayout.layoutTransition.disableTransitionType(LayoutTransition.CHANGE_APPEARING)
        binding.contentLayout.layoutTransition.disableTransitionType(LayoutTransition.DISAPPEARING)
        binding.contentLayout.layoutTransition.disableTransitionType(LayoutTransition.APPEARING)
    }

    /**
     * The separator is always shown. REORDER swaps the checkbox for the touch-handled icon, SELECT
     * shows the checkbox, and any other mode changes only the separator.
     */
    fun updateActionModeViews() {
        binding.bottomSeparator.setVisible()
        when (item.actionMode) {
            ActivityDiaryDayItem.ActionMode.REORDER -> {
                binding.checkbox.setGone()
                binding.icon.setVisible()
            }

            ActivityDiaryDayItem.ActionMode.SELECT -> {
                binding.checkbox.setVisible()
                selectableViewHolder.apply {
                    // The holder's current item is handed over before bindCheckBox, so the
                    // checkbox reflects this card and not one bound earlier.
                    item = this@TrainingDetailsLinkedActivitiesItemViewHolder.item
                    bindCheckBox()
                }
            }

            else -> {}
        }
    }

}
