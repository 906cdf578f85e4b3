/*
 * Turns one row of the instructions table into an ActivityInstruction, reading the definition id
 * as a long and the description as text by column name; a null description throws through the
 * non-null assertion.
 */
package velrato.android.activity_core.domain.db.activityinstruction

import android.database.Cursor
import velrato.android.activity_core.domain.model.activityinstruction.ActivityInstruction
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper

object ActivityInstructionMapper : Mapper(), Mapper.CursorMapper<ActivityInstruction> {

    override fun fromCursor(cursor: Cursor): ActivityInstruction = ActivityInstruction(
            activityId = CursorHelper.getLong(cursor, ActivityInstructionTable.ACTIVITY_DEFINITION_ID_COLUMN),
            description = CursorHelper.getString(cursor, ActivityInstructionTable.DESCRIPTION_COLUMN)!!
    )
}
