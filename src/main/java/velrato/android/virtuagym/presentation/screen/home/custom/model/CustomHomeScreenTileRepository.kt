/*
 * Loads the tiles of the user's club from the navigation item table and maps each row with the
 * injected mapper. Single.fromCallable defers the query and the cursor reading until subscription.
 */
package velrato.android.virtuagym.presentation.screen.home.custom.model

import rx.Single
import velrato.android.common.data.db.Repository
import velrato.android.common.domain.db.navigationitem.NavigationItemTable
import velrato.android.common.injection.CommonInjector
import velrato.android.common.domain.UserDetails
import javax.inject.Inject

/**
 * Repository for [CustomHomeScreenTileItem]s.
 */
class CustomHomeScreenTileRepository @Inject constructor() : Repository<CustomHomeScreenTileItem>() {

    @Inject
    lateinit var itemMapper: CustomHomeScreenItemMapper

    @Inject
    lateinit var userDetails: UserDetails

    /**
     * The visible, not deleted navigation items of the user's club, in their home screen order, as
     * tiles. Runs when subscribed.
     */
    fun queryTilesForCurrentUser(): Single<List<CustomHomeScreenTileItem>> = Single.fromCallable {
        // Rows where the visible or deleted column is NULL never match, because a comparison with
        // NULL is not true in SQL.
        val sql = "SELECT * FROM ${NavigationItemTable.tableName}" +
            " WHERE ${NavigationItemTable.clubIdColumn} = ?" +
            " AND ${NavigationItemTable.homeScreenVisibleColumn} = 1" +
            " AND ${NavigationItemTable.deletedColumn} = 0" +
            " ORDER BY ${NavigationItemTable.homeScreenOrderColumn} ASC"
        val args = arrayOf(userDetails.getClubId().toString())
        val cursor = CommonInjector.getApplicationComponent().sqliteDatabase.rawQuery(sql, args)
        val tiles = ArrayList<CustomHomeScreenTileItem>()
        // The finally block closes the cursor even if mapping throws, and the exception then
        // reaches the subscriber as an error; a query with no rows gives an empty list.
        try {
            while (cursor.moveToNext()) {
                tiles.add(itemMapper.fromCursor(cursor))
            }
        } finally {
            cursor.close()
        }
        tiles
    }
}
