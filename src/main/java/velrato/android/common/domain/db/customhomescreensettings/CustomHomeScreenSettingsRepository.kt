/*
 * Looks up the home screen settings of one club on the IO dispatcher, maps the selected cursor
 * rows through the injected mapper and keeps the first.
 */
package velrato.android.common.domain.db.customhomescreensettings

import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.domain.model.club.customhomescreensettings.CustomHomeScreenSettingsMapper
import velrato.android.common.extensions.mapCursorWithMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class CustomHomeScreenSettingsRepository @Inject constructor() {

    @Inject lateinit var mapper: CustomHomeScreenSettingsMapper

    suspend fun findByClubIdAsync(clubId: Long) = withContext(Dispatchers.IO) {
            val query = SqlQueryBuilder().apply {
                from(CustomHomeScreenSettingsTable.tableName)
                where(CustomHomeScreenSettingsTable.clubIdColumn)
                equalTo(clubId)
            }.build()

            // Yields null when no row matches. Club id is UNIQUE in the table, so at most one row
            // can match.
            SelectDatabaseOperation(query).executeSuspend()
                .mapCursorWithMapper(mapper)
                .firstOrNull()
        }
}
