/*
 * Defines the local SQLite table that caches video-on-demand entries, with column names kept in
 * the companion object so the insert and delete operations use the same names. createTable builds
 * the schema through a column builder, and each constraint there matches what the insert operation
 * writes.
 */
package velrato.android.features.vod.domain.db

import android.database.sqlite.SQLiteDatabase
import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils

class VideoOnDemandVideoTable : DatabaseTable {

    companion object {
        const val TABLE_NAME = "video_on_demand_video"

        const val REMOTE_ID = "remote_id"
        const val NAME = "name"
        const val DESCRIPTION = "description"
        const val DURATION = "duration"
        const val CALORIES = "calories"
        const val THUMB_URL = "thumb_url"
        const val SEARCH_FIELD = "search_field"
        const val DIFFICULTY_ID = "difficulty_id"
        /**
         * Holds the category ids as one comma-joined string sorted by id, such as "3,12,40", as
         * written by the insert operation.
         */
        const val CATEGORY_IDS = "category_ids"
        const val EQUIPMENT_IDS = "equipment_ids"
        const val INSTRUCTOR_IDS = "instructor_ids"
    }

    override fun onUpgrade(db: SQLiteDatabase, newVersion: Int) {
    }

    override fun createTable(db: SQLiteDatabase) {
        DatabaseUtils.createTableBuilder(db, TABLE_NAME).apply {
            addIdColumn()

            // The unique remote id lets the insert's replace overwrite the existing row for a
            // video instead of adding a duplicate.
            addConstrainedColumn(REMOTE_ID, DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.UNIQUE, DatabaseUtils.CONSTRAINT.NOTNULL)
            indexed()

            addColumn(NAME, DatabaseUtils.TYPE.TEXT)
            // Duration and calories are NOT NULL; the insert writes 0 when the source value is
            // missing.
            addConstrainedColumn(DURATION, DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)
            addConstrainedColumn(CALORIES, DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)
            addColumn(DESCRIPTION, DatabaseUtils.TYPE.TEXT)
            addColumn(THUMB_URL, DatabaseUtils.TYPE.TEXT)
            // The insert always writes a string here, built from names joined by spaces, so an
            // entry without text stores spaces rather than null.
            addConstrainedColumn(SEARCH_FIELD, DatabaseUtils.TYPE.TEXT, DatabaseUtils.CONSTRAINT.NOTNULL)
            indexed()

            addConstrainedColumn(DIFFICULTY_ID, DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)

            addColumn(EQUIPMENT_IDS, DatabaseUtils.TYPE.TEXT)
            addColumn(CATEGORY_IDS, DatabaseUtils.TYPE.TEXT)
            indexed()
            addColumn(INSTRUCTOR_IDS, DatabaseUtils.TYPE.TEXT)

            build()
        }
    }
}
