/*
 * Defines the banner table's schema with DatabaseUtils' table builder, then adds a combined index
 * over the validity dates. The companion's name constants are what the banner operations use to
 * find the table and its id column. onUpgrade does nothing, so an existing install keeps the
 * schema that onCreate first built.
 */
package velrato.android.common.domain.db.banner

import android.database.sqlite.SQLiteDatabase
import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils

class BannerTable : DatabaseTable {
    override fun onCreate(db: SQLiteDatabase) {
        // The id column is NOT NULL and UNIQUE, so when InsertBanners uses CONFLICT_REPLACE, a
        // banner whose id is already stored replaces the old row instead of adding a second one.
        DatabaseUtils.tableBuilder(db, tableName)
                .addIdColumn()
                .addConstrainedColumn(idColumn, DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL, DatabaseUtils.CONSTRAINT.UNIQUE)
                .indexed()
                .addTextColumn(titleColumn)
                .addTextColumn(imageColumn)
                .addTextColumn(linkColumn)
                .addTextColumn(appLinkColumn)
                .addTextColumn(appLinkDataColumn)
                .addTextColumn(validFromColumn)
                .addTextColumn(validTillColumn)
                .addTextColumn(clubIdColumn)
                .addTextColumn(targetColumn)
                .addTextColumn(deletedColumn)
                .addTextColumn(modifiedColumn)
                .indexed()
                .addTextColumn(createdColumn)
                .build()

        // This index covers valid_from and then valid_till, on top of the builder's own indexed()
        // marks.
        DatabaseUtils.addIndex(db, tableName, validFromColumn, validTillColumn)
    }

    /**
     * A column added to onCreate later will not reach existing databases unless a step is added
     * here.
     */
    override fun onUpgrade(db: SQLiteDatabase, version: Int) {
        // NOOP
    }

    companion object {
        const val tableName = "banner"
        const val idColumn = "id"
        const val titleColumn = "title"
        const val imageColumn = "image"
        const val linkColumn = "link"
        const val appLinkColumn = "app_link"
        const val appLinkDataColumn = "app_link_data"
        const val validFromColumn = "valid_from"
        const val validTillColumn = "valid_till"
        const val clubIdColumn = "club_id"
        const val targetColumn = "target"
        const val createdColumn = "created"
        const val modifiedColumn = "modified"
        const val deletedColumn = "deleted"
    }
}
