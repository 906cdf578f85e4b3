package velrato.android.virtuagym.domain.db.socialupdate.operation

import android.content.ContentValues
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

/**
 * Marks all notifications with the given [deeplink] as viewed and sets their dirty flag.
 */
class MarkGroupNotificationsAsViewed(val deeplink: String) : AsyncDatabaseTransaction() {

    override fun countRows(): Int {
        val cv = ContentValues()
        // Setting dirty together with viewed lets the changed rows be picked up as locally
        // modified.
        cv.put("viewed", 1)
        cv.put("dirty", 1)
        // Every notification sharing this deeplink is updated, not just one row.
        val whereClause = buildSelection("deeplink", deeplink)
        val whereArgs = stringArgs(deeplink)
        // Returns the number of matched rows, which is 0 when no notification has this deeplink.
        return database.update("notification", cv, whereClause, whereArgs)
    }
}
