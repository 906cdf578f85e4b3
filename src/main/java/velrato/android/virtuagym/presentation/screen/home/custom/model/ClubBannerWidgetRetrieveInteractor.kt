package velrato.android.virtuagym.presentation.screen.home.custom.model

import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.db.MapCursorToEntitiesFunction
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.db.banner.BannerTable
import velrato.android.common.extensions.applySchedulers
import rx.Single
import javax.inject.Inject

/**
 * This interactor provides the data for displaying a [ClubBannerItem].
 */
class ClubBannerWidgetRetrieveInteractor @Inject constructor() {

    @Inject
    lateinit var repository: ClubBannerWidgetItemRepository

    @Inject
    lateinit var userdetails: UserDetails

    /**
     * Without a primary club this returns an empty list and never touches the database.
     */
    fun getBanners(): Single<List<ClubBannerItem>> {
        var result: Single<List<ClubBannerItem>> = Single.just(emptyList())

        if (userdetails.hasPrimaryClub()) {

            val query = SqlQueryBuilder()
                .select(BannerTable.idColumn, BannerTable.titleColumn, BannerTable.imageColumn, BannerTable.linkColumn, BannerTable.appLinkColumn, BannerTable.appLinkDataColumn)
                .from(BannerTable.tableName)
            val currentTimeStamp = Timestamp.Factory.now().timeInMillis

            // Now construct the where clause. A lot involved here!
            val whereClause = StringBuilder()
            // "IS NOT 1" also matches a NULL deleted flag, which a plain "!= 1" would exclude.
            whereClause.append("  WHERE ").append(BannerTable.deletedColumn).append(" IS NOT 1 AND ")
                .append(BannerTable.imageColumn).append(" IS NOT NULL AND (") // Only select banners that are not deleted and have an image.

            // Check if the club_id matches that of either
            // A. The user's primary club or
            // B. The user's primary club's superclub
            // Both of these are valid

            whereClause.append(BannerTable.clubIdColumn).append(" = ").append(repository.userDetails.clubId)

            // A superclub id of 0 or less means there is no superclub, so the OR term is left out
            // and only the primary club id is matched.
            val superclubId = VelratoAppBase.prefs.getLong("primary_club.superclub_id", 0L)
            // The parentheses keep the OR inside the club test, so the deleted and image checks
            // still apply to superclub banners.
            whereClause.append(" ").append(if (superclubId > 0) ("OR " + BannerTable.clubIdColumn + " = " + superclubId) else "").append(") AND (")

            // Check if valid from is null (e.g. no limit on the start date) OR if it's in the past

            whereClause.append(BannerTable.validFromColumn).append(" IS NULL OR ").append(currentTimeStamp).append(" >= ").append(BannerTable.validFromColumn).append(") AND (")
                // Check if valid till is null (e.g. no limit it's never going away!) OR if it's still
                // available for now

                .append(BannerTable.validTillColumn).append(" IS NULL OR ").append(currentTimeStamp).append(" <= ").append(BannerTable.validTillColumn).append(")")

            // Add the raw where clause to the query.

            query.raw(whereClause.toString())
            // Newest banners come first.
            query.orderBy("${BannerTable.createdColumn} DESC")

            result = SelectDatabaseOperation(query.build())
                .toSingle()
                .map(MapCursorToEntitiesFunction(repository.mapper))
        }

        // The schedulers are applied on both paths, so the empty result is delivered the same way
        // as a query result.
        return result.applySchedulers()
    }
}
