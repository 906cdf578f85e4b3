/*
 * Picks its result by selector. Values 0 to 4 zip the Singles held in values into one Single. Any
 * other value keeps the ClubSwitcherItems whose clubId appears in values, in their original order.
 */
package velrato.android.virtuagym.domain.sync.worker

import velrato.android.common.data.ZipSinglesAction
import velrato.android.virtuagym.presentation.screen.club.switcher.model.ClubSwitcherItem
import rx.Single

class ClubFilterZipFunction(val values: ArrayList<*>, val selector: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        return when (selector) {
            0, 1, 2, 3, 4 -> Single.create(ZipSinglesAction(values as ArrayList<Single<*>>))
            else -> {
                val list = obj as List<ClubSwitcherItem>
                val acceptedItems = ArrayList<ClubSwitcherItem>()
                for (item in list) {
                    // contains compares with equals, so an id only matches if it is the same boxed
                    // type as clubId. An empty values list returns an empty list.
                    if (values.contains(item.clubId)) {
                        acceptedItems.add(item)
                    }
                }
                acceptedItems
            }
        }
    }
}
