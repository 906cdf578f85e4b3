/*
 * For each given club, deletes its rows from the feature, subscribed-content and navigation-item
 * tables, then deletes the club row itself. The clubs are handed to the
 * AsyncDatabaseListTransaction base, and countItem is the per-club step. A SQLiteException from a
 * dependent table is swallowed, so it cannot stop the club row from being removed.
 */
package velrato.android.common.domain.db.club.operation

import android.database.sqlite.SQLiteException

import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.data.db.operation.AsyncDatabaseOperation
import velrato.android.common.domain.db.club.ClubTable
import velrato.android.common.domain.db.clubfeatures.ClubFeatureTable
import velrato.android.common.domain.db.clubsubscribedcontent.ClubSubscribedContentTable
import velrato.android.common.domain.db.navigationitem.NavigationItemTable
import velrato.android.common.domain.model.club.Club

class DeleteAllClubData : AsyncDatabaseListTransaction<Club> {

    constructor() : super()
    constructor (clubs: List<Club>) : super(clubs)

    /**
     * Dependent rows go first and the club row last. The returned count comes only from the club
     * table delete, so a club with ten feature rows still reports 1, or 0 if its row was absent.
     */
    override fun countItem(item: Club): Int {
        val clubId = item.clubId

        deleteRowsWhere(clubId, ClubFeatureTable.TABLE_NAME, ClubFeatureTable.COLUMN_CLUB_ID)
        deleteRowsWhere(clubId, ClubSubscribedContentTable.tableName, ClubSubscribedContentTable.clubIdColumn)
        deleteRowsWhere(clubId, NavigationItemTable.tableName, NavigationItemTable.clubIdColumn)

        return database.delete(
            ClubTable.tableName,
            AsyncDatabaseOperation.buildIdSelection(ClubTable.idColumn, clubId),
            AsyncDatabaseOperation.longArgs(clubId)
        )
    }

    /**
     * Only SQLiteException is ignored, for example when a table is missing. Other exception types
     * still propagate out of countItem.
     */
    fun deleteRowsWhere(clubId: Long, tableName: String, columnName: String) {
        try {
            database.delete(
                tableName,
                AsyncDatabaseOperation.buildIdSelection(columnName, clubId),
                AsyncDatabaseOperation.longArgs(clubId)
            )
        } catch (ignore: SQLiteException) {
        }
    }
}
