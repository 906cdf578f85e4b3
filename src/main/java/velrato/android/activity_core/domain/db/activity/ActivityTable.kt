/*
 * Defines the SQLite schema of the actinst activity table and the names used to reach it. onCreate
 * issues the create-table statement and then its five indexes, while onUpgrade adds single columns
 * to databases created under older versions. The companion object states each column name once and
 * then exposes it again under many alias names, so repositories, mappers and the operations in
 * this package can each use their own spelling of the same column. planInstanceSelection builds a
 * literal where clause that picks the rows of one plan instance by its remote or local id.
 */
package velrato.android.activity_core.domain.db.activity

import android.database.sqlite.SQLiteDatabase
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionTable
import velrato.android.activity_core.domain.db.elralor.ElraLorTable
import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils

/**
 * Holds no state of its own; the statements and names it uses come from the companion object, so
 * callers can also read those without an instance.
 */
class ActivityTable : DatabaseTable {

    /**
     * The table must exist before the indexes, since each index statement names actinst and one of
     * its columns. None of these statements uses IF NOT EXISTS, so running this on a database that
     * already has the table makes SQLite raise an error.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(createTableStatement)
        db.execSQL(indexDefinitionIdStatement)
        db.execSQL(indexElraLorIdStatement)
        db.execSQL(indexTimestampStatement)
        db.execSQL(indexUserIdStatement)
        db.execSQL(indexEventIdStatement)
    }

    /**
     * Each step tests for one exact oldVersion, so a single call runs at most one step. A database
     * several versions behind gets all added columns only when this is called once for each
     * version it passes through. Added columns start as NULL in existing rows.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int) {
        val tableName = ActivityTable.tableName

        if (oldVersion == 3) {
            db.execSQL("alter table " + tableName + " add column " + personalNoteColumn + " TEXT")
        }

        if (oldVersion == 118) {
            db.execSQL("alter table " + tableName + " add column " + eventIdColumn + " TEXT")
            // The index statement names event_id, so it has to follow the alter table that adds
            // that column.
            DatabaseUtils.execSqlQuietly(db, indexEventIdStatement)
        }

        if (oldVersion == 122) {
            db.execSQL("alter table " + tableName + " add column " + originalActivityInstanceIdColumn + " INTEGER")
        }
        if (oldVersion == 136) {
            db.execSQL("alter table " + tableName + " add column " + deviceIdColumn + " INTEGER")
        }
        if (oldVersion == 138) {
            db.execSQL("alter table " + tableName + " add column " + rpeColumn + " INTEGER")
        }
    }

    companion object {
        val tableName = "actinst"

        /**
         * _id is SQLite's autoincrement row id and serves as the local id. actinstid holds the
         * remote id, which has no unique constraint in the schema.
         */
        val idColumn = "_id"
        val actinstIdColumn = "actinstid"
        val definitionIdColumn = ActivityDefinitionTable.ID
        val userIdColumn = "user_id"
        val doneColumn = "done"
        val kcalColumn = "kcal"
        val restPeriodColumn = "inst_rest_period"
        val restAfterExerciseColumn = "inst_rest_after_exercise"
        val coachNoteColumn = "coach_note"
        val personalNoteColumn = "personal_note"
        val externalActivityIdColumn = "external_activity_id"
        val externalOriginColumn = "external_origin"
        val clientIdColumn = "client_id"
        val eventIdColumn = "event_id"
        val originalActivityInstanceIdColumn = "original_activity_instance_id"
        val stepsColumn = "steps"
        val durationColumn = "duration"
        val distanceColumn = "distance"
        val speedColumn = "speed"
        val setTypeColumn = "set_type"
        val repsColumn = "reps"
        val secondsInSetsColumn = "seconds_in_sets"
        val weightsColumn = "weights"
        val restsAfterSetsColumn = "rests_after_sets"
        val linkedToNextInOrderColumn = "linked_to_next_in_order"
        val planInstLocalIdColumn = "planinst_local_id"
        val planInstIdColumn = "planinstid"
        val elraLorLocalIdColumn = "plan_definition_local_id"
        val elraLorIdColumn = ElraLorTable.planIdColumn
        val dayIdColumn = "dayid"
        val dayNameColumn = "dayname"
        val deviceIdColumn = "device_id"

        // Legacy columns: only the old upgrade steps of the database (versions 65 to 77) name them;
        // the current table (createTableStatement) no longer has them.
        val metricsColumn = "metrics"
        val muscleColumn = "muscle"
        val musclesColumn = "muscles"
        val isProColumn = "is_pro"
        val isMetricColumn = "is_metric"
        val isStandingColumn = "is_standing"
        val isClassColumn = "is_class"
        val readonlyColumn = "readonly"
        val searchColumn = "search"
        val nameColumn = "name"
        val sharedColumn = "shared"
        /**
         * Unlike the names just above, rpe is part of createTableStatement, and the version-138
         * step adds it to older databases.
         */
        val rpeColumn = "rpe"

        /**
         * These bookkeeping columns all exist in createTableStatement. modified is declared not
         * null, so every insert has to supply it.
         */
        val modifiedColumn = "modified"
        val timestampColumn = "timestamp"
        val orderColumn = "ord"
        val dirtyColumn = "dirty"
        val deletedColumn = "deleted"

        // The same columns under the names that the repositories, mappers and queries read.
        val TABLE_NAME = tableName
        /**
         * Each alias copies its base name when the companion object is initialized, so renaming a
         * column means changing only its base val above. Several aliases can share one base; for
         * example, TABLE_NAME and TABLE both equal actinst.
         */
        val TABLE = tableName
        val ID = idColumn
        val LOCAL_ID = idColumn
        val REMOTE_ID = actinstIdColumn
        val ACTIVITY_DEFINITION_ID = definitionIdColumn
        val DEFINITION_ID = definitionIdColumn
        val USER_ID = userIdColumn
        val PLAN_ID = userIdColumn
        val SYNC_STATE = userIdColumn
        val DONE = doneColumn
        val DELETED = deletedColumn
        val DIRTY = dirtyColumn
        val TIMESTAMP = timestampColumn
        val PLANNED_FOR = timestampColumn
        val MODIFIED = modifiedColumn
        val ORDER = orderColumn
        val SORT_ORDER = orderColumn
        val DURATION = durationColumn
        val DISTANCE = distanceColumn
        val SPEED = speedColumn
        val KCAL = kcalColumn
        val SET_TYPE = setTypeColumn
        val REPS = repsColumn
        val WEIGHTS = weightsColumn
        val RPE = rpeColumn
        val EVENT_ID = eventIdColumn
        val EXTERNAL_ORIGIN = externalOriginColumn
        val EXTERNAL_ACTIVITY_ID = externalActivityIdColumn
        val PLAN_INSTANCE_LOCAL_ID = planInstLocalIdColumn
        val PLAN_INSTANCE_REMOTE_ID = planInstIdColumn
        val PLAN_DEFINITION_LOCAL_ID = elraLorLocalIdColumn
        val PLAN_DEFINITION_ID_COLUMN = elraLorLocalIdColumn
        val PLAN_DEFINITION_REMOTE_ID_COLUMN = elraLorIdColumn
        val PLAN_DEFINITION_ID = elraLorLocalIdColumn
        val PLAN_INSTANCE_ID = planInstIdColumn
        val COLUMN_LOCAL_ID = idColumn
        val COLUMN_REMOTE_ID = actinstIdColumn
        val DEFINITION_REMOTE_ID = definitionIdColumn
        val PARENT_REMOTE_ID = definitionIdColumn
        val IS_DONE = doneColumn
        val IS_DELETED = deletedColumn
        // The plan-definition deletes keep rows where this is set: the dated (logged or scheduled) ones, not the plan's templates.
        val DELETED_COLUMN = timestampColumn
        val ORDER_COLUMN = orderColumn
        val ORDER_IN_LIST = orderColumn
        /**
         * Ordering by PRIMARY_SORT and then SECONDARY_SORT sorts by timestamp and, among rows with
         * the same timestamp, by ord.
         */
        val PRIMARY_SORT = timestampColumn
        val SECONDARY_SORT = orderColumn
        val DATE = timestampColumn
        val COMMENT = personalNoteColumn
        val REP_GOALS = secondsInSetsColumn
        val SECONDS = secondsInSetsColumn
        val HEART_RATE = kcalColumn
        val CLASS_NAME = eventIdColumn
        val COL_ACTIVITY_TIMESTAMP = timestampColumn
        val COL_ACTIVITY_DONE = doneColumn
        val COL_ACTIVITY_DATE_TIME = eventIdColumn
        val COL_ACTIVITY_USER_ID = userIdColumn
        val COL_ACTIVITY_DEFINITION_ID = definitionIdColumn
        /**
         * Qualified with the table name, giving actinst.<definition id column>, so a query that
         * joins another table with a column of that name still picks this table's value.
         */
        val COL_ACTIVITY_ACTIVITY_DEFINITION_ID = "$tableName.$definitionIdColumn"
        val COL_ACTIVITY_IS_DELETED = deletedColumn
        // Read by the activity stream's rows (actinst joined with its definition) and the value mappers.
        val ACTIVITY_ID = actinstIdColumn
        val SETS = repsColumn
        val TYPE = setTypeColumn
        val COMPLETED_AT = timestampColumn
        val timeColumn = timestampColumn
        val localId = idColumn
        val remoteId = actinstIdColumn
        val definitionRemoteId = definitionIdColumn
        val userId = userIdColumn
        val restAfterExercise = restAfterExerciseColumn
        val steps = stepsColumn
        val done = doneColumn
        val kcal = kcalColumn
        val duration = durationColumn
        val distance = distanceColumn
        val speed = speedColumn
        val setType = setTypeColumn
        val weights = weightsColumn
        val reps = repsColumn
        val timeReps = secondsInSetsColumn
        val restSeconds = restsAfterSetsColumn
        val planInstanceLocalId = planInstLocalIdColumn
        val planInstanceRemoteId = planInstIdColumn
        val elraLorLocalId = elraLorLocalIdColumn
        val elraLorRemoteId = elraLorIdColumn
        val planDayIndex = dayIdColumn
        val order = orderColumn
        val plannedFor = timestampColumn
        val modified = modifiedColumn
        val workoutNote = coachNoteColumn
        val personalNote = personalNoteColumn
        val externalActivityId = externalActivityIdColumn
        val externalOrigin = externalOriginColumn
        val linkedToNextInOrder = linkedToNextInOrderColumn
        val clientId = clientIdColumn
        val eventId = eventIdColumn
        val originalActivityInstanceId = originalActivityInstanceIdColumn
        val dirty = dirtyColumn
        val deleted = deletedColumn
        val rpe = rpeColumn
        val deviceId = deviceIdColumn

        /**
         * A getter, so the string is rebuilt on each read. The definition id, modified, set_type
         * and linked_to_next_in_order columns are not null, so an insert lacking any of them
         * fails. AUTOINCREMENT keeps _id values from being reused after rows are deleted. reps and
         * weights are blobs, while the per-set seconds and rests are text.
         */
        val createTableStatement: String
            get() = "create table " + tableName + " (" +
                    idColumn + " integer primary key autoincrement," +
                    actinstIdColumn + " integer," +
                    definitionIdColumn + " integer not null," +
                    userIdColumn + " integer," +
                    orderColumn + " integer," +
                    doneColumn + " integer," +
                    kcalColumn + " real," +
                    coachNoteColumn + " text," +
                    personalNoteColumn + " text," +
                    dirtyColumn + " integer," +
                    deletedColumn + " integer," +
                    timestampColumn + " integer," +
                    modifiedColumn + " integer not null," +
                    repsColumn + " blob," +
                    weightsColumn + " blob," +
                    secondsInSetsColumn + " text," +
                    restsAfterSetsColumn + " text," +
                    setTypeColumn + " integer not null," +
                    distanceColumn + " real," +
                    speedColumn + " real," +
                    durationColumn + " integer," +
                    restAfterExerciseColumn + " integer," +
                    stepsColumn + " integer," +
                    elraLorLocalIdColumn + " integer," +
                    elraLorIdColumn + " integer," +
                    planInstIdColumn + " integer," +
                    planInstLocalIdColumn + " integer," +
                    dayIdColumn + " integer," +
                    externalActivityIdColumn + " text," +
                    externalOriginColumn + " text," +
                    clientIdColumn + " text," +
                    eventIdColumn + " text," +
                    deviceIdColumn + " integer," +
                    originalActivityInstanceIdColumn + " integer," +
                    dayNameColumn + " text," +
                    rpeColumn + " integer," +
                    linkedToNextInOrderColumn + " integer not null);"

        /**
         * Each index statement follows the pattern create index actinst_<column>_idx on actinst
         * (<column>); for event_id that gives create index actinst_event_id_idx on actinst
         * (event_id);.
         */
        val indexDefinitionIdStatement: String
            get() = "create index " + tableName + "_" + definitionIdColumn + "_idx on " + tableName + " (" + definitionIdColumn + ");"

        val indexElraLorIdStatement: String
            get() = "create index " + tableName + "_" + elraLorIdColumn + "_idx on " + tableName + " (" + elraLorIdColumn + ");"

        val indexTimestampStatement: String
            get() = "create index " + tableName + "_" + timestampColumn + "_idx on " + tableName + " (" + timestampColumn + ");"

        val indexUserIdStatement: String
            get() = "create index " + tableName + "_" + userIdColumn + "_idx on " + tableName + " (" + userIdColumn + ");"

        val indexEventIdStatement: String
            get() = "create index " + tableName + "_" + eventIdColumn + "_idx on " + tableName + " (" + eventIdColumn + ");"

        /**
         * Returns planInstanceSelection's clause unchanged and adds no condition of its own.
         */
        fun getPlanInstanceWhereClause(planInstanceLocalId: Long?, planInstanceId: Long?): String =
            planInstanceSelection(planInstanceLocalId, planInstanceId)

        /**
         * Returns planInstanceSelection's clause unchanged; no time condition is added.
         */
        fun timeRangeWhere(planInstanceLocalId: Long?, planInstanceId: Long?): String =
            planInstanceSelection(planInstanceLocalId, planInstanceId)

        /**
         * The ids are written into the SQL text rather than bound as arguments, and a null id
         * becomes the text null. For (5, 42) it returns ((planinstid = 42 AND planinstid > 0) OR
         * (planinst_local_id = 5 AND planinst_local_id > 0)). A side given null compares with =
         * null, which is never true in SQL. The > 0 guards stop rows whose id is 0 or negative
         * from matching, so (null, 0) matches no row.
         */
        fun planInstanceSelection(planInstanceLocalId: Long?, planInstanceId: Long?): String {
            val planInstIdKey = planInstIdColumn
            val planInstLocalIdKey = planInstLocalIdColumn
            return ("((" + planInstIdKey + " = " + planInstanceId + " AND " +
                    planInstIdKey + " > 0) OR (" + planInstLocalIdKey + " = " +
                    planInstanceLocalId + " AND " +
                    planInstLocalIdKey + " > 0))")
        }
    }
}
