/*
 * Defines the custom home screen settings table, with one row per club keyed by a unique, non-null
 * club id. onCreate builds the full current schema. onUpgrade brings a table from version 14 up to
 * that schema by adding six columns, one ALTER TABLE at a time. Column names are shared constants
 * in the companion object, so repositories and mappers refer to the same names.
 */
package velrato.android.common.domain.db.customhomescreensettings

import android.database.sqlite.SQLiteDatabase
import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils
import velrato.android.common.domain.db.DatabaseUtils.CONSTRAINT
import velrato.android.common.domain.db.DatabaseUtils.TYPE.INTEGER
import velrato.android.common.domain.db.DatabaseUtils.TYPE.REAL
import velrato.android.common.domain.db.DatabaseUtils.TYPE.TEXT

class CustomHomeScreenSettingsTable : DatabaseTable {

    companion object {
        const val tableName = "custom_home_screen_settings"

        const val clubIdColumn = "club_id"
        const val backgroundColorColumn = "background_color"
        const val itemsPerRowColumn = "items_per_row"
        const val horizontalTextAlignmentColumn = "horizontal_text_alignment"
        const val textShadowEnabledColumn = "text_shadow_enabled"
        const val shapeColumn = "shape"
        const val headerBackgroundTypeColumn = "header_background_type"
        const val useBackgroundImageColumn = "use_background_image"
        const val backgroundImageColumn = "background_image"
        const val backgroundOverlayColorColumn = "background_overlay_color"
        const val backgroundOverlayOpacityColumn = "background_overlay_opacity"
        const val tileBorderColumn = "tile_border_color"
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int) {
        // Runs only when upgrading from version 14 exactly; every other oldVersion leaves this
        // table unchanged.
        if (oldVersion == 14) {
            // One builder is reused for all six statements. append returns the same instance, so
            // reassigning query keeps it, and setLength(0) empties it before the next statement.
            var query = StringBuilder()

            // SQLite rejects adding a NOT NULL column without a non-null default, so existing rows
            // receive '' here and 0 in the next statement.
            query = query
                .append("alter table ")
                .append(tableName)
                .append(" add column ")
                .append(headerBackgroundTypeColumn)
                .append(" TEXT NOT NULL DEFAULT ''")
            db.execSQL(query.toString())
            query.setLength(0)

            query = query
                .append("alter table ")
                .append(tableName)
                .append(" add column ")
                .append(useBackgroundImageColumn)
                .append(" INTEGER NOT NULL DEFAULT 0")
            db.execSQL(query.toString())
            query.setLength(0)

            // The four remaining columns are nullable with no default, so rows that existed at
            // version 14 hold NULL in them.
            query = query
                .append("alter table ")
                .append(tableName)
                .append(" add column ")
                .append(backgroundImageColumn)
                .append(" TEXT")
            db.execSQL(query.toString())
            query.setLength(0)

            query = query
                .append("alter table ")
                .append(tableName)
                .append(" add column ")
                .append(backgroundOverlayColorColumn)
                .append(" TEXT")
            db.execSQL(query.toString())
            query.setLength(0)

            query = query
                .append("alter table ")
                .append(tableName)
                .append(" add column ")
                .append(backgroundOverlayOpacityColumn)
                .append(" REAL")
            db.execSQL(query.toString())
            query.setLength(0)

            query = query
                .append("alter table ")
                .append(tableName)
                .append(" add column ")
                .append(tileBorderColumn)
                .append(" TEXT")
            db.execSQL(query.toString())
            query.setLength(0)
        }
    }

    override fun onCreate(db: SQLiteDatabase) {
        DatabaseUtils.tableBuilder(db, tableName).apply {
            addIdColumn()

            // UNIQUE on club id is what limits each club to one settings row.
            addConstrainedColumn(clubIdColumn, INTEGER, *arrayOf(CONSTRAINT.NOTNULL, CONSTRAINT.UNIQUE))
            indexed2()

            addConstrainedColumn(backgroundColorColumn, TEXT, *arrayOf(CONSTRAINT.NOTNULL))
            addConstrainedColumn(itemsPerRowColumn, INTEGER, *arrayOf(CONSTRAINT.NOTNULL))
            addConstrainedColumn(horizontalTextAlignmentColumn, TEXT, *arrayOf(CONSTRAINT.NOTNULL))
            addConstrainedColumn(textShadowEnabledColumn, INTEGER, *arrayOf(CONSTRAINT.NOTNULL))
            addConstrainedColumn(shapeColumn, TEXT, *arrayOf(CONSTRAINT.NOTNULL))
            // Unlike the migration, these two NOT NULL columns get no default here, so inserts on
            // a fresh table must supply them.
            addConstrainedColumn(headerBackgroundTypeColumn, TEXT, *arrayOf(CONSTRAINT.NOTNULL))
            addConstrainedColumn(useBackgroundImageColumn, INTEGER, *arrayOf(CONSTRAINT.NOTNULL))
            // These four stay nullable, matching how the upgrade adds them.
            addColumn(backgroundImageColumn, TEXT)
            addColumn(backgroundOverlayColorColumn, TEXT)
            addColumn(backgroundOverlayOpacityColumn, REAL)
            addColumn(tileBorderColumn, TEXT)

        }.build()
    }
}
