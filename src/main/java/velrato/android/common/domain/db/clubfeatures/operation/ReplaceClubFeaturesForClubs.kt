/*
 * Replaces each given club's feature rows: countItem deletes that club's existing rows by club id,
 * then inserts its current features through the injected mapper, which must be set before the
 * transaction runs.
 */
package velrato.android.common.domain.db.clubfeatures.operation

import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.data.db.operation.AsyncDatabaseOperation
import velrato.android.common.domain.db.clubfeatures.ClubFeatureTable
import velrato.android.common.domain.model.club.Club
import velrato.android.common.domain.model.club.feature.ClubFeatureMapper
import javax.inject.Inject

class ReplaceClubFeaturesForClubs : AsyncDatabaseListTransaction<Club> {

    @Inject
    lateinit var mapper: ClubFeatureMapper

    constructor(clubs: List<Club>) : super(clubs)

    constructor() : super(null)

    override fun countItem(item: Club): Int {
        val selection = AsyncDatabaseOperation.buildIdSelection(ClubFeatureTable.COLUMN_CLUB_ID, item.clubId)

        database.delete(ClubFeatureTable.TABLE_NAME, selection, AsyncDatabaseOperation.longArgs(item.clubId))

        var numInsertedRows = 0
        // A club whose features list is null throws here, after its old rows have been deleted.
        item.features!!.forEach { clubFeature ->
            val success = database.insert(ClubFeatureTable.TABLE_NAME, null, mapper.toContentValues(clubFeature))
            // Only inserts that return a positive row id are counted, so failed inserts make the
            // result smaller than the feature count.
            if (success > 0) {
                numInsertedRows++
            }
        }

        return numInsertedRows
    }
}
