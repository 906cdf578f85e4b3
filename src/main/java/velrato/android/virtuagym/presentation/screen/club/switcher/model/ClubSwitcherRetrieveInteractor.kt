/*
 * Loads every club row from the local club table as switcher items and flags the member's current
 * club. It builds a select over the needed columns and runs it through QueryHelpers. Each cursor
 * row is mapped with the repository's mapper before the shared schedulers are applied.
 */
package velrato.android.virtuagym.presentation.screen.club.switcher.model

import velrato.android.common.data.db.QueryHelpers
import velrato.android.common.data.db.MapCursorToEntitiesFunction
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.db.club.ClubTable
import velrato.android.common.extensions.applySchedulers
import javax.inject.Inject
import rx.Single

class ClubSwitcherRetrieveInteractor @Inject constructor() {

    @Inject
    lateinit var repository: ClubSwitcherItemRepository

    @Inject
    lateinit var userDetails: UserDetails

    fun retrieveClubs(): Single<List<ClubSwitcherItem>> {
        // Read once, so the ordering clause and the isCurrentClub flag both use the same id.
        val currentClubId = userDetails.clubId
        // The comparison id = currentClubId is 1 for the matching row and 0 for the rest, so
        // sorting it DESC puts that row first. For example, with current id 7, club 7 comes first
        // and the others follow by name A to Z.
        val builder = SqlQueryBuilder().apply {
            select(
                ClubTable.idColumn,
                ClubTable.logoColumn,
                ClubTable.printLogoColumn,
                ClubTable.gradientStartColumn,
                ClubTable.nameColumn,
                ClubTable.formattedAddressColumn,
                ClubTable.hoursColumn,
                ClubTable.superclubIdColumn
            )
            from(ClubTable.tableName)
            // Current club first, the others sorted by name
            orderBy("${ClubTable.idColumn} = $currentClubId DESC, ${ClubTable.nameColumn} ASC")
        }

        // After mapping, only the item whose clubId equals the id read above gets isCurrentClub
        // true. If no row matches, none is flagged.
        return QueryHelpers
            .runQuery(builder.build())
            .map(MapCursorToEntitiesFunction<ClubSwitcherItem>(repository.mapper))
            .map { clubs: List<ClubSwitcherItem> ->
                clubs.forEach { it.isCurrentClub = (it.clubId == currentClubId) }
                clubs
            }
            .applySchedulers()
    }
}
