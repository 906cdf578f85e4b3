/*
 * A ListItem that also reports a position, which the editor's row types implement.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.model

import velrato.android.common.presentation.adapter.ListItem

interface JalsaRelActivityListItem : ListItem {
    fun getPosition(): Int
}
