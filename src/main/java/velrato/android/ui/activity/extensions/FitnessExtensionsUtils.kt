@file:JvmName("FitnessExtensionsUtils")

package velrato.android.ui.activity.extensions

import velrato.android.common.presentation.adapter.ListItem
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkedActivitiesDiaryDayListItem

/**
 * Keeps ActivityDiaryDayItem entries, expands each LinkedActivitiesDiaryDayListItem into its
 * children in place, and drops every other item. The original order is preserved, and an empty
 * input gives an empty list.
 */
fun List<ListItem>.flattenDiaryDayItems(): ArrayList<ListItem> {
    // A fresh list is returned each call, so callers can modify it without touching the receiver.
    val result: ArrayList<ListItem> = ArrayList()

    forEach { result.addAll(
            when (it) {
                is ActivityDiaryDayItem -> listOf(it)
                is LinkedActivitiesDiaryDayListItem -> it.items
                else -> listOf()
            }
    )}

    return result
}

/**
 * The activity items of the list, with the items of linked groups in place; every other item is
 * dropped.
 */
fun List<ListItem>.getActivityItems(): List<ActivityDiaryDayItem> =
    flattenDiaryDayItems().filterIsInstance<ActivityDiaryDayItem>()
