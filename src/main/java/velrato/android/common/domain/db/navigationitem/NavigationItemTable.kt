/*
 * Defines the navigation_item table through one shared builder and exposes its table and column
 * names to the delete and insert operations. onCreate builds the table directly. The version 121
 * upgrade rebuilds it by creating a copy with the same builder, copying the listed columns across,
 * dropping the old table and renaming the copy into its place.
 */
package velrato.android.common.domain.db.navigationitem

import android.database.sqlite.SQLiteDatabase

import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils
import velrato.android.common.domain.db.DatabaseUtils.CONSTRAINT
import velrato.android.common.domain.db.DatabaseUtils.TYPE

class NavigationItemTable : DatabaseTable {

    companion object {
        val tableName = "navigation_item"
        val idColumn = "navigation_item_id"
        val clubIdColumn = "club_id"
        val homeScreenVisibleColumn = "home_screen_visible"
        val homeScreenLabelColumn = "home_screen_label"
        val homeScreenOrderColumn = "home_screen_order"
        val homeScreenPictureColumn = "home_screen_picture"
        val itemBackgroundColorColumn = "item_background_color"
        val proOnlyColumn = "pro_only"
        val appLinkColumn = "app_link"
        val webLinkAuthenticationMethodColumn = "web_link_authentication_method"
        val deletedColumn = "deleted"

        /**
         * Used for both the live table and the upgrade copy, so both get the same column order and
         * constraints; club_id, home_screen_visible, pro_only and deleted are NOT NULL.
         */
        private fun createTable(database: SQLiteDatabase, name: String) {
            DatabaseUtils.tableBuilder(database, name).apply {
                addConstrainedColumn(idColumn, TYPE.INTEGER, CONSTRAINT.PRIMARY_KEY)
                indexed2()
                addConstrainedColumn(clubIdColumn, TYPE.INTEGER, CONSTRAINT.NOTNULL)
                indexed2()
                addConstrainedColumn(homeScreenVisibleColumn, TYPE.INTEGER, CONSTRAINT.NOTNULL)
                indexed2()
                addColumn(homeScreenLabelColumn, TYPE.TEXT)
                addColumn(homeScreenOrderColumn, TYPE.INTEGER)
                addColumn(homeScreenPictureColumn, TYPE.TEXT)
                addColumn(itemBackgroundColorColumn, TYPE.TEXT)
                addConstrainedColumn(proOnlyColumn, TYPE.INTEGER, CONSTRAINT.NOTNULL)
                addColumn(appLinkColumn, TYPE.TEXT)
                addColumn(webLinkAuthenticationMethodColumn, TYPE.TEXT)
                addConstrainedColumn(deletedColumn, TYPE.INTEGER, CONSTRAINT.NOTNULL)
                build()
            }
        }
    }

    override fun onCreate(db: SQLiteDatabase) {
        createTable(db, tableName)
    }

    override fun onUpgrade(db: SQLiteDatabase, version: Int) {
        if (version == 121) {
            val navigationItemCopyName = tableName + "_copy"
            createTable(db, navigationItemCopyName)
            // The eleven names follow createTable's order because INSERT ... SELECT without a
            // target column list matches columns by position; any other column of the old table is
            // not carried over.
            val columns = idColumn + ", " + clubIdColumn + ", " + homeScreenVisibleColumn + ", " +
                    homeScreenLabelColumn + ", " + homeScreenOrderColumn + ", " + homeScreenPictureColumn + ", " +
                    itemBackgroundColorColumn + ", " + proOnlyColumn + ", " + appLinkColumn + ", " +
                    webLinkAuthenticationMethodColumn + ", " + deletedColumn
            DatabaseUtils.execSqlQuietly(db, "INSERT INTO " + navigationItemCopyName + " SELECT " + columns + " FROM " + tableName)
            // Dropping must come after the copy, or the rows are lost, and before the rename,
            // which would otherwise clash with the existing table name.
            DatabaseUtils.dropTable(db, tableName)
            DatabaseUtils.execSqlQuietly(db, "ALTER TABLE $navigationItemCopyName RENAME TO $tableName")
        }
    }
}
