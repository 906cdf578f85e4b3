/*
 * Runs read-only queries against the club feature table on the IO dispatcher. Each query is built
 * with SqlQueryBuilder and executed through SelectDatabaseOperation. The resulting cursor is
 * turned into feature models with the injected ClubFeatureMapper. The mapper must be injected
 * before either method is called.
 */
package velrato.android.common.domain.db.clubfeatures

import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.domain.db.clubfeatures.ClubFeatureTable.Companion.COLUMN_CLUB_ID
import velrato.android.common.domain.db.clubfeatures.ClubFeatureTable.Companion.COLUMN_ENABLED
import velrato.android.common.domain.db.clubfeatures.ClubFeatureTable.Companion.COLUMN_NAME
import velrato.android.common.domain.db.clubfeatures.ClubFeatureTable.Companion.TABLE_NAME
import velrato.android.common.domain.model.club.feature.ClubFeatureMapper
import velrato.android.common.domain.model.club.feature.ClubFeatureOption
import velrato.android.common.extensions.ExtensionsUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import javax.inject.Inject

class ClubFeatureRepository @Inject constructor() {
    @Inject
    lateinit var clubFeatureMapper: ClubFeatureMapper

    /**
     * Returns true when at least one row matches the club id, the option name and enabled = 1.
     * Duplicate matching rows give the same answer, and no matching row gives false.
     */
    suspend fun featureIsEnabledInClub(clubId: Long, option: ClubFeatureOption): Boolean = withContext(Dispatchers.IO) {
        val query = SqlQueryBuilder().from(TABLE_NAME)
            .where(COLUMN_NAME).equalTo(option.name)
            .and(COLUMN_CLUB_ID).equalTo(clubId)
            .and(COLUMN_ENABLED).equalTo(1)
            .build()

        return@withContext ExtensionsUtils.mapCursorWithMapper(
            SelectDatabaseOperation(query).executeSuspend(),
            clubFeatureMapper
        ).isNotEmpty()
    }

    /**
     * Returns every feature row of the club, enabled or not, as mapped models. A club with no rows
     * gives an empty result.
     */
    suspend fun findByClubIdAsync(clubId: Long) = withContext(Dispatchers.IO) {
        val query = SqlQueryBuilder().from(TABLE_NAME)
            .where(COLUMN_CLUB_ID).equalTo(clubId)
            .build()

        ExtensionsUtils.mapCursorWithMapper(
            SelectDatabaseOperation(query)
                .executeSuspend(),
            clubFeatureMapper
        )
    }
}
