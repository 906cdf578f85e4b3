package velrato.android.virtuagym.presentation.screen.workout.editor.view

import velrato.android.common.presentation.adapter.ListItem

class JalsaRelAddDayItem : ListItem {
    /**
     * Long.MAX_VALUE keeps this id apart from the day items' ids under stable ids. Only one
     * instance should be in a list at a time.
     */
    override val uniqueId = Long.MAX_VALUE

    /**
     * Must match the key 1 registered in JalsaRelDayItemAdapter.
     */
    override val viewType = 1
}
