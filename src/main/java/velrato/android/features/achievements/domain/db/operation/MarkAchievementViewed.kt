/*
 * Declares a transaction operation on achievement data whose countRows starts from an empty
 * ContentValues.
 */
package velrato.android.features.achievements.domain.db.operation

import android.content.ContentValues
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

class MarkAchievementViewed : AsyncDatabaseTransaction() {

    override fun countRows(): Int {
        val contentValues = ContentValues()

        throw NullPointerException()
    }
}
