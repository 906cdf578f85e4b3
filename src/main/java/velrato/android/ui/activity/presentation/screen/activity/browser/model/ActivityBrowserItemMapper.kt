/*
 * Turns a row of an activity definition cursor into an ActivityBrowserItem, reusing the column
 * readers inherited from ActivityItemMapper. describeSets is overridden so that the shown
 * description is the primary muscle column, and an empty string when that column is null.
 */
package velrato.android.ui.activity.presentation.screen.activity.browser.model

import android.database.Cursor
import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionTable
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityItemMapper
import javax.inject.Inject

@StabilityInferred(parameters = 1)
class ActivityBrowserItemMapper @Inject constructor() : ActivityItemMapper(), Mapper.CursorMapper<ActivityBrowserItem> {

    override fun describeSets(cursor: Cursor): String = CursorHelper.getString(cursor, ActivityDefinitionTable.MUSCLE_PRIMARY)
        .orEmpty()

    /**
     * Reads every value from the row the cursor is currently positioned on.
     */
    override fun fromCursor(cursor: Cursor): ActivityBrowserItem {
        val itemId = getDefinitionId(cursor)
        val name = getDisplayName(cursor)
        val definitionName = getDefinitionName(cursor)
        val description = describeSets(cursor)
        val subtitle = getDefinitionLabel(cursor)
        val isFlagged = isDefinitionFlagged(cursor)
        // Arguments are passed by position: definitionName goes to subtitle, description to shownDescription, subtitle
        // to description and isFlagged to selectable.
        return ActivityBrowserItem(itemId, name, definitionName, description, subtitle, isFlagged)
    }
}
