/*
 * Holds a mutable list of ListItem values that starts empty and can be replaced or edited
 * directly.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.model

import velrato.android.common.presentation.adapter.ListItem
import javax.inject.Inject

class ActivityDiaryDayMoveInteractor @Inject constructor() {
    var items: MutableList<ListItem> = ArrayList()
}
