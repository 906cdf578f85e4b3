/*
 * Reloads this week's habits for a widget, pairs each with its current streak and updates the
 * widget view only when something it shows has changed. The new list and the presenter's previous
 * `habits` are both sorted by habit type name and compared attribute by attribute, and then
 * `habits` is replaced. If only progress differs and the count and order of habit types stay the
 * same, the matching adapter rows are replaced in place. Otherwise the list's layout and adapter
 * are rebuilt, or the empty state is refreshed. It suspends until all the streak lookups finish.
 */
package velrato.android.features.habits.presentation.widget.cyvonix.presenter

import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.features.habits.domain.db.habitstreak.HabitStreakInteractor
import velrato.android.features.habits.domain.model.habit.HabitWeek
import velrato.android.features.habits.presentation.widget.cyvonix.model.CompactHabitAddItem
import velrato.android.features.habits.presentation.widget.cyvonix.view.EnableActiveHabitsStateCallback
import velrato.android.features.habits.presentation.widget.cyvonix.view.HabitWeekAddItemDelegateAdapter
import velrato.android.features.habits.presentation.widget.cyvonix.view.HabitWeekDelegateAdapter
import velrato.android.features.habits.presentation.widget.cyvonix.view.HabitWeekWidgetAdapter
import velrato.android.features.habits.presentation.widget.cyvonix.view.KeylineItemDecoration
import velrato.android.features.habits.presentation.widget.habitweek.model.HabitWithStreak
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

suspend fun CyvoNixWidgetPresenter.loadHabits() {
    val habitsWithStreaks = coroutineScope {
        // Sorted by ascending progress, then by descending current streak (missing streak data
        // counts as 0), then by habit type ordinal. For example, two habits with equal progress
        // and streaks 5 and 2 list the 5 first. The streak data is loaded inside the comparator,
        // so it can be read several times during one sort.
        habitWeekInteractor.retrieveAndProcessHabitsForWeek(Timestamp.now())
            .sortedWith(compareBy<HabitWeek> { it.getProgress() }.thenByDescending { HabitStreakInteractor.loadStreakData(it.habit.habitType)?.streakDataJsonModel?.currentStreak ?: 0 }.thenBy { it.habit.habitType.ordinal })
            .map { habitWeek ->
                async {
                    // Each lookup runs in its own `async` inside `coroutineScope`, so `awaitAll`
                    // returns results in the sorted order. Only the first streak value is used,
                    // and an empty result gives 0.
                    habitWeekInteractor.retrieveStreakForHabitWithGoalAchieved(habitWeek.habit).map {
                        HabitWithStreak(habitWeek, it)
                    }.firstOrNull() ?: HabitWithStreak(habitWeek, 0)
                }
            }.awaitAll()
    }

    // The add tile is appended only for one or two habits. For example, 2 habits become a 3-item
    // list, while an empty list stays empty.
    val loadedHabitsWithPotentialAddItem = (habitsWithStreaks as List<ListItem>).toMutableList().apply {
        if (isNotEmpty() && size < 3) add(CompactHabitAddItem())
    }

    // Both lists leave out the add tile and are sorted by type name, so the element-wise
    // comparisons below pair the same habit types even though the display order differs.
    val loadedHabits = loadedHabitsWithPotentialAddItem.filterIsInstance<HabitWithStreak>().sortedBy { it.habitWeek.habit.habitType.name }
    val previousHabits = habits.filterIsInstance<HabitWithStreak>().sortedBy { it.habitWeek.habit.habitType.name }

    // Each flag compares whole lists, so a change in the number of habits also counts as a change.
    val noProgressChanges = loadedHabits.map { it.habitWeek.getProgress() } == previousHabits.map { it.habitWeek.getProgress() }
    val noStreakChanges = loadedHabits.map { it.currentStreak } == previousHabits.map { it.currentStreak }
    val noOrderChanges = loadedHabits.map { it.habitWeek.habit.habitType.name } == previousHabits.map { it.habitWeek.habit.habitType.name }
    val noFrequenceChanges = loadedHabits.map { it.habitWeek.habit.preferredDays } == previousHabits.map { it.habitWeek.habit.preferredDays }
    val noStatusChanges = loadedHabits.map { it.habitWeek.habit.enabled } == previousHabits.map { it.habitWeek.habit.enabled }
    // A synced goal replaces the default one without changing the (zero) progress; the tile shows the goal.
    val noGoalChanges = loadedHabits.map { it.habitWeek.habit.dailyGoal } == previousHabits.map { it.habitWeek.habit.dailyGoal }
    // This is true when any of the six attributes differs. When it is false, the early return
    // below leaves the view untouched.
    val compatibleAdapterUpdate =
        !(noProgressChanges && noStreakChanges && noOrderChanges && noFrequenceChanges && noStatusChanges && noGoalChanges)

    // Replaced before the early return, so this load becomes the baseline for the next comparison
    // even when nothing is redrawn.
    habits = loadedHabitsWithPotentialAddItem

    // `zip` pairs by position and stops at the shorter list. Only pairs with different progress
    // are kept, and each contributes its newly loaded value.
    val habitsToUpdate = loadedHabits.zip(previousHabits).filter { it.first.habitWeek.getProgress() != it.second.habitWeek.getProgress() }.map { it.first }

    // Nothing changed, the widget keeps its current state
    if (!compatibleAdapterUpdate) return

    when {
        // A streak- or goal-only change leaves `habitsToUpdate` empty, so it falls through to the
        // full rebuild below.
        compatibleAdapterUpdate && noOrderChanges && habitsToUpdate.isNotEmpty() && loadedHabits.size == previousHabits.size -> {
            // The view's adapter is lateinit and may not be set up yet
            val widgetAdapter = try { view.adapter } catch (e: UninitializedPropertyAccessException) { null }
            // Without an adapter, this branch redraws nothing. Each changed habit replaces the
            // adapter entry of the same habit type, and only that position is notified.
            widgetAdapter?.let { adapter ->
                habitsToUpdate.forEach { habitWithStreak ->
                    adapter.itemList.filterIsInstance<HabitWithStreak>()
                        .firstOrNull { adapterItem -> adapterItem.habitWeek.habit.habitType == habitWithStreak.habitWeek.habit.habitType }
                        ?.let { adapterItem ->
                            val adapterItemIndex = adapter.itemList.indexOf(adapterItem)

                            adapter.itemList[adapterItemIndex] = habitWithStreak

                            adapter.notifyItemChanged(adapterItemIndex)
                        }
                }
            }
        }
        habits.isNotEmpty() -> {
            val loadedHabitList = habits
            view.apply {
                val largerThan3Habits = loadedHabitList.size > 3

                // The count includes the add tile. More than 3 items scroll horizontally, while up
                // to 3 fill a 3-column grid. For example, 2 habits plus the add tile use the grid.
                binding.daysList.layoutManager = if (largerThan3Habits) {
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                } else {
                    GridLayoutManager(context, 3)
                }

                val layoutParams = binding.daysList.layoutParams as RelativeLayout.LayoutParams

                if (largerThan3Habits) {
                    layoutParams.setMarginStart(0)
                    layoutParams.setMarginEnd(0)
                    // The decoration is added once and kept in `itemDecoration`, so that switching
                    // back to the grid can remove it.
                    if (itemDecoration == null) {
                        itemDecoration = KeylineItemDecoration(view)
                        binding.daysList.addItemDecoration(itemDecoration!!)
                    }
                } else {
                    layoutParams.setMarginEnd(resources.getDimensionPixelSize(R.dimen.keyline1_minus_4dp))
                    layoutParams.setMarginStart(resources.getDimensionPixelSize(R.dimen.keyline1_minus_4dp))
                    itemDecoration?.let {
                        binding.daysList.removeItemDecoration(it)
                        itemDecoration = null
                    }
                }

                // Assigning the params back applies the changed margins.
                binding.daysList.layoutParams = layoutParams

                adapter = HabitWeekWidgetAdapter().apply {
                    setHasStableIds(false)

                    val activeHabitsStateCallback = EnableActiveHabitsStateCallback(view)

                    // Text labels appear only in the grid layout, which is the inverse of
                    // `largerThan3Habits`.
                    val showTextLabels = loadedHabitList.size <= 3

                    delegateAdapters.put(0, HabitWeekDelegateAdapter(activeHabitsStateCallback, context, showTextLabels))
                    delegateAdapters.put(1, HabitWeekAddItemDelegateAdapter(activeHabitsStateCallback, context, showTextLabels))

                    setItems(loadedHabitList)
                }
                adapter!!.itemList = loadedHabitList

                binding.daysList.adapter = adapter
                binding.daysList.setVisible()

                binding.cardContainer.setGone()
            }
        }
        // An empty list shows the promotion card until the preference flag is set, and a missing
        // flag reads as false. After that, the list is only refreshed.
        !ActivitySyncCallbacks.getPreferenceBoolean(VelratoAppBase.prefs, "profile.empty_habit_promotion_shown", false) -> {
            view.apply {
                refreshHabitList()

                binding.cardContainer.setVisible()
            }
        }
        else -> {
            view.refreshHabitList()
        }
    }
}
