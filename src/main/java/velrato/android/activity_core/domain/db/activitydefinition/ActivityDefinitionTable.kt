/*
 * Defines the SQLite schema of the activitydef table. onCreate builds the whole table through the
 * DatabaseUtils table builder and then runs CREATE_INDEX_SQL. onUpgrade alters an existing table
 * one database version at a time. Every column name is a constant in the companion object, and
 * these constants are shared by the builder calls, the upgrade statements and a second set of
 * alias names that resolve to the same strings.
 */
package velrato.android.activity_core.domain.db.activitydefinition

import android.database.sqlite.SQLiteDatabase
import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils
import velrato.android.common.domain.db.DatabaseUtils.CONSTRAINT
import velrato.android.common.domain.db.DatabaseUtils.TYPE

/**
 * Holds no state of its own; both callbacks act only on the SQLiteDatabase that is passed in.
 */
class ActivityDefinitionTable : DatabaseTable {

    override fun onCreate(db: SQLiteDatabase) {
        // The builder takes both the database and the table name, and the table is built from the
        // columns added to it in the order of the calls below.
        val builder = DatabaseUtils.tableBuilder(db, TABLE_NAME)
        // The builder's own id column comes first. ID is a separate column holding the actdefid
        // value; it is NOT NULL and UNIQUE, so inserting a second row with the same actdefid
        // violates the constraint.
        builder.addIdColumn()
        builder.addConstrainedColumn(ID, TYPE.INTEGER, CONSTRAINT.NOTNULL, CONSTRAINT.UNIQUE)
        // indexed() is called right after the ID column, and again after MODIFIED and after
        // ADDABLE.
        builder.indexed()
        builder.addColumn(URL_ID, TYPE.TEXT)
        builder.addColumn(ORDER, TYPE.INTEGER)
        builder.addConstrainedColumn(NAME, TYPE.TEXT, CONSTRAINT.NOTNULL)
        builder.addConstrainedColumn(NAME_SAFE, TYPE.TEXT, CONSTRAINT.NOTNULL)
        builder.addColumn(DESCRIPTION, TYPE.TEXT)
        builder.addConstrainedColumn(ACTIVITY_TYPE, TYPE.INTEGER, CONSTRAINT.NOTNULL)
        // CONTENT_TYPE and DELETED use DEFAULT_ZERO, so a row inserted without either value stores
        // 0 in it.
        builder.addConstrainedColumn(CONTENT_TYPE, TYPE.INTEGER, CONSTRAINT.DEFAULT_ZERO)
        builder.addColumn(MET, TYPE.REAL)
        builder.addConstrainedColumn(DIFFICULTY, TYPE.INTEGER, CONSTRAINT.NOTNULL)
        builder.addColumn(SEARCH, TYPE.TEXT)
        builder.addColumn(MUSCLE_PRIMARY, TYPE.TEXT)
        builder.addColumn(MUSCLE_SECONDARY, TYPE.TEXT)
        builder.addColumn(MUSCLE_PRIMARY_KEYS, TYPE.TEXT)
        builder.addColumn(MUSCLE_SECONDARY_KEYS, TYPE.TEXT)
        builder.addColumn(USES_WEIGHTS, TYPE.INTEGER)
        builder.addColumn(GPS, TYPE.INTEGER)
        builder.addColumn(DEF_DURATION, TYPE.INTEGER)
        builder.addColumn(VIDEO, TYPE.TEXT)
        builder.addColumn(VIDEO_FEMALE, TYPE.TEXT)
        builder.addColumn(STILL, TYPE.TEXT)
        builder.addColumn(STILL_FEMALE, TYPE.TEXT)
        builder.addColumn(THUMBNAIL, TYPE.TEXT)
        builder.addColumn(THUMBNAIL_FEMALE, TYPE.TEXT)
        builder.addColumn(PRO, TYPE.INTEGER)
        builder.addColumn(READONLY, TYPE.INTEGER)
        builder.addColumn(HAS_DISTANCE, TYPE.INTEGER)
        builder.addColumn(HAS_3D_ANIMATION, TYPE.INTEGER)
        builder.addColumn(AVATAR_ROTATION, TYPE.REAL)
        builder.addColumn(AVATAR_SCALE, TYPE.REAL)
        builder.addColumn(IS_YOGA_ACTIVITY, TYPE.INTEGER)
        builder.addColumn(IS_STANDING_ANIMATION, TYPE.INTEGER)
        builder.addColumn(CLUB_ID, TYPE.INTEGER)
        builder.addColumn(IS_CLASS, TYPE.INTEGER)
        builder.addColumn(MODIFIED, TYPE.INTEGER)
        builder.indexed()
        builder.addColumn(REST_AFTER_EXERCISE, TYPE.INTEGER)
        builder.addColumn(ADDABLE, TYPE.INTEGER)
        builder.indexed()
        builder.addColumn(YOUTUBE_ID, TYPE.TEXT)
        builder.addColumn(YOUTUBE_ID_FEMALE, TYPE.TEXT)
        builder.addColumn(EQUIPMENT, TYPE.TEXT)
        builder.addColumn(EQUIPMENT_KEYS, TYPE.TEXT)
        builder.addConstrainedColumn(DEF_SET_TYPE, TYPE.INTEGER, CONSTRAINT.NOTNULL)
        // DEF_REPS is declared BLOB, while the two per-set columns after it are declared TEXT.
        builder.addColumn(DEF_REPS, TYPE.BLOB)
        builder.addColumn(DEF_SECONDS_IN_SETS, TYPE.TEXT)
        builder.addColumn(DEF_RESTS_AFTER_SETS, TYPE.TEXT)
        builder.addColumn(EXTERNAL_CONTENT_ID, TYPE.TEXT)
        builder.addColumn(CATEGORY, TYPE.TEXT)
        builder.addConstrainedColumn(DELETED, TYPE.INTEGER, CONSTRAINT.DEFAULT_ZERO)
        // build() has to run after every add call, and before the index statement, because CREATE
        // INDEX fails on a table that does not exist yet.
        builder.build()
        // Creates the index named activitydef_actdefid_idx on the actdefid column.
        db.execSQL(CREATE_INDEX_SQL)
    }

    // Adds the columns introduced in the given database version.
    override fun onUpgrade(db: SQLiteDatabase, version: Int) {
        val tableName = TABLE_NAME
        // Each branch tests for an exact version rather than a range, so a call with version 18
        // adds only the four female media columns. Going from an older schema needs one call per
        // version number. SQLite rejects ADD COLUMN for a column that already exists, so these
        // statements expect a table that lacks the columns.
        if (version == 1) {
            db.execSQL("alter table $tableName add column $HAS_3D_ANIMATION INTEGER")
            db.execSQL("alter table $tableName add column $AVATAR_ROTATION REAL")
            db.execSQL("alter table $tableName add column $AVATAR_SCALE REAL")
            db.execSQL("alter table $tableName add column $IS_YOGA_ACTIVITY INTEGER")
            db.execSQL("alter table $tableName add column $IS_STANDING_ANIMATION INTEGER")
        }

        // Adds the female variants of the video, still, thumbnail and YouTube id columns.
        if (version == 18) {
            db.execSQL("alter table $tableName add column $VIDEO_FEMALE TEXT")
            db.execSQL("alter table $tableName add column $STILL_FEMALE TEXT")
            db.execSQL("alter table $tableName add column $THUMBNAIL_FEMALE TEXT")
            db.execSQL("alter table $tableName add column $YOUTUBE_ID_FEMALE TEXT")
        }

        if (version == 125) {
            db.execSQL("alter table $tableName add column $DESCRIPTION TEXT")
            // SQLite allows adding a NOT NULL column only when a non-null default is given; with
            // DEFAULT 0, every existing row reads 0.
            db.execSQL("alter table $tableName add column $CONTENT_TYPE INTEGER NOT NULL DEFAULT 0")
            db.execSQL("alter table $tableName add column $EXTERNAL_CONTENT_ID TEXT")
            db.execSQL("alter table $tableName add column $CATEGORY TEXT")
            db.execSQL("alter table $tableName add column $DELETED INTEGER DEFAULT 0")
            // Unlike the ALTER statements, this goes through execSqlQuietly. The name is built
            // from the table and the column, which gives activitydef_category_idx.
            DatabaseUtils.execSqlQuietly(db, "create index ${tableName}_${CATEGORY}_idx on $tableName ($CATEGORY);")
        }

        if (version == 133) {
            // Changes only the row whose actdefid equals 511. If no such row exists, the update
            // affects nothing.
            db.execSQL("UPDATE $tableName SET $GPS = 2 WHERE $ID = 511")
        }
    }

    companion object {

        /**
         * Used by onCreate, by every upgrade statement and by CREATE_INDEX_SQL, so changing it
         * renames the table everywhere in this class.
         */
        val TABLE_NAME = "activitydef"
        const val ID = "actdefid"
        const val URL_ID = "url_id"
        const val ORDER = "ord"
        const val MODIFIED = "modified"

        const val NAME = "name"
        const val NAME_SAFE = "name_safe"
        const val DESCRIPTION = "description"
        const val ACTIVITY_TYPE = "activitytype"
        const val CONTENT_TYPE = "content_type"
        const val DIFFICULTY = "difficulty"
        const val PRO = "pro"
        const val MET = "met"
        const val CLUB_ID = "club_id"
        const val SEARCH = "search"
        const val MUSCLE_PRIMARY = "musc_prim"
        const val MUSCLE_SECONDARY = "musc_sec"
        const val MUSCLE_PRIMARY_KEYS = "musc_prim_keys"
        const val MUSCLE_SECONDARY_KEYS = "musc_sec_keys"
        const val USES_WEIGHTS = "usesweights"
        const val READONLY = "readonly"
        const val GPS = "gps"
        const val HAS_DISTANCE = "hasdistance"
        const val HAS_3D_ANIMATION = "has_3d_animation"
        const val AVATAR_ROTATION = "avatar_rotation"
        const val AVATAR_SCALE = "avatar_scale"
        const val IS_YOGA_ACTIVITY = "is_yoga_activity"
        const val IS_STANDING_ANIMATION = "is_standing_animation"
        const val IS_CLASS = "is_class"
        const val DEF_DURATION = "def_duration"
        const val ADDABLE = "addable"
        const val YOUTUBE_ID = "youtube_id"
        const val YOUTUBE_ID_FEMALE = "youtube_id_female"
        const val EQUIPMENT = "equipment"
        const val EQUIPMENT_KEYS = "equipment_keys"
        const val REST_AFTER_EXERCISE = "rest_after_exercise"
        const val DEF_SET_TYPE = "def_set_type"
        const val DEF_REPS = "def_reps"
        const val DEF_SECONDS_IN_SETS = "def_seconds_in_sets"
        const val DEF_RESTS_AFTER_SETS = "def_rests_after_sets"
        const val EXTERNAL_CONTENT_ID = "external_content_id"
        const val CATEGORY = "category"
        const val DELETED = "deleted"

        val REST_PERIOD = "rest_period"

        const val VIDEO = "video"
        const val VIDEO_FEMALE = "video_female"
        const val STILL = "still"
        const val STILL_FEMALE = "still_female"
        const val THUMBNAIL = "thumbnail"
        const val THUMBNAIL_FEMALE = "thumbnail_female"

        // The same columns under the names that the mapper and the queries read.
        const val REMOTE_ID = ID
        /**
         * Each alias is a compile-time copy of the constant it names. For example, SEARCH_FIELD
         * and SEARCH both read the search column, and changing the base string moves both names.
         */
        const val SEARCH_FIELD = SEARCH
        const val PRIMARY_MUSCLE_GROUPS = MUSCLE_PRIMARY
        const val PRIMARY_MUSCLE_GROUPS_KEYS = MUSCLE_PRIMARY_KEYS
        const val SECONDARY_MUSCLE_GROUPS = MUSCLE_SECONDARY
        const val SECONDARY_MUSCLE_GROUPS_KEYS = MUSCLE_SECONDARY_KEYS
        const val DURATION = DEF_DURATION
        const val THUMB = THUMBNAIL
        const val THUMB_FEMALE = THUMBNAIL_FEMALE
        const val GPS_TRACKABLE = GPS
        const val READ_ONLY = READONLY
        const val IS_YOGA = IS_YOGA_ACTIVITY
        const val STANDING_ANIMATION = IS_STANDING_ANIMATION
        const val IS_ANIMATED = HAS_3D_ANIMATION
        const val REPS_IN_SETS = DEF_REPS
        const val REST_AFTER_SETS = DEF_RESTS_AFTER_SETS
        const val SET_TYPE = DEF_SET_TYPE
        const val SECONDS_IN_SETS = DEF_SECONDS_IN_SETS
        /**
         * ARCHIVED reads the same deleted column, which onCreate defaults to 0.
         */
        const val ARCHIVED = DELETED

        @JvmField
        val CREATE_INDEX_SQL =
            buildString {
                append("create index ")
                append(TABLE_NAME)
                append("_")
                append(ID)
                append("_idx on ")
                append(TABLE_NAME)
                append(" (")
                append(ID)
                append(");")
            }
    }
}
