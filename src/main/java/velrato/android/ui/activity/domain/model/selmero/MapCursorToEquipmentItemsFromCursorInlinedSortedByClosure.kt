/*
 * Orders items by their ActivityEquipment name through compareValues; each item is cast, so an
 * item of any other type throws ClassCastException.
 */
package velrato.android.ui.activity.domain.model.selmero

import velrato.android.activity_core.domain.model.activitydefinition.ActivityEquipment

class MapCursorToEquipmentItemsFromCursorInlinedSortedByClosure<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as ActivityEquipment).name, (o2 as ActivityEquipment).name)
    }
}
