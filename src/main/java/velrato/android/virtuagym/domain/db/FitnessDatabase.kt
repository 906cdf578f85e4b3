/*
 * Defines the app's SQLite helper. It supplies the full table list for a fresh schema, per-version
 * table creation, and the schema and preference migrations run when the stored version is below
 * the target. onUpgrade steps from the old version to the new one, one version at a time, inside a
 * single transaction. Each step runs a when branch that alters or recreates tables, resets sync
 * timestamps held by CommonSyncTimestampTracker or syncPrefs, or rewrites values in
 * VelratoAppBase.prefs. Most SQL goes through execSafely, which records and swallows a failure so
 * later steps still run. Which coaching tables and steps apply depends on hasCoachingFeatures, and
 * when the new version is not above the old one, five core tables are dropped and onCreate
 * rebuilds the schema.
 */
package velrato.android.virtuagym.domain.db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionTable
import velrato.android.activity_core.domain.db.activityinstruction.ActivityInstructionTable
import velrato.android.activity_core.domain.db.habitstreakupdate.HabitStreakUpdateTable
import velrato.android.activity_core.domain.db.elralor.ElraLorTable
import velrato.android.activity_core.domain.db.planinstance.PlanInstanceTable
import velrato.android.activity_core.domain.model.elralor.Privacy
import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.activity_core.trainingsessions.db.TrainingSessionActivityTable
import velrato.android.activity_core.trainingsessions.db.TrainingSessionTable
import velrato.android.coaching.domain.db.client.CoachClientTable
import velrato.android.coaching.domain.db.medical.MedicalInfoTable
import velrato.android.coaching.domain.db.note.MemberNoteTable
import velrato.android.coaching.domain.db.permission.MemberPermissionsTable
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.db.DatabaseHelper
import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils
import velrato.android.common.domain.db.banner.BannerTable
import velrato.android.common.domain.db.bodymetric.BodyMetricTable
import velrato.android.common.domain.db.bodymetricdefinition.BodyMetricDefinitionTable
import velrato.android.common.domain.db.checkinbarcode.CheckInBarcodeTable
import velrato.android.common.domain.db.club.ClubTable
import velrato.android.common.domain.db.clubfeatures.ClubFeatureTable
import velrato.android.common.domain.db.clubgoal.ClubGoalTable
import velrato.android.common.domain.db.clubmember.ClubMemberTable
import velrato.android.common.domain.db.clubsubscribedcontent.ClubSubscribedContentTable
import velrato.android.common.domain.db.customhomescreensettings.CustomHomeScreenSettingsTable
import velrato.android.common.domain.db.foodplan.FoodPlanTable
import velrato.android.common.domain.db.group.GroupTable
import velrato.android.common.domain.db.navigationitem.NavigationItemTable
import velrato.android.common.domain.db.socialupdate.SocialUpdateTable
import velrato.android.common.domain.db.user.UserTable
import velrato.android.common.domain.encryption.Crypto
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.CommonSyncTimestampTracker.Options
import velrato.android.features.achievements.domain.db.achievementdefinition.AchievementDefinitionTable
import velrato.android.features.achievements.domain.db.achievementinstance.AchievementInstanceTable
import velrato.android.features.habits.domain.db.habit.HabitTable
import velrato.android.features.habits.domain.model.habit.HabitType
import velrato.android.features.vod.domain.db.VideoOnDemandVideoTable
import velrato.android.logging.Logger
import velrato.android.virtuagym.BuildFlavourConfig
import velrato.android.virtuagym.domain.db.clubevent.ClubEventTable
import velrato.android.virtuagym.domain.db.fcm.deviceregistration.DeviceRegistrationDataMapper
import velrato.android.virtuagym.domain.db.notification.NotificationTable
import velrato.android.virtuagym.domain.db.recentsearch.RecentSearchTable
import velrato.android.virtuagym.pro.huxsport.R
import java.util.Random
import rx.functions.Actions

/**
 * Keeps appContext so that hasCoachingFeatures can read resources and getTablesForVersion can
 * check the package name; the database name and target version come from the companion constants.
 */
class FitnessDatabase(val appContext: Context) : DatabaseHelper(appContext, DB_NAME, null, DB_VERSION) {

    /**
     * Builds a new list on every read, so nothing a caller adds or removes carries over to the
     * next read. Thirty tables are always present, and the four coaching tables are appended only
     * when hasCoachingFeatures returns true, giving 34 in coaching builds.
     */
    override val tables: ArrayList<DatabaseTable>
        get() {
        val tables = ArrayList<DatabaseTable>()
        tables.add(AchievementDefinitionTable())
        tables.add(AchievementInstanceTable())
        tables.add(ActivityInstructionTable())
        tables.add(ActivityDefinitionTable())
        tables.add(ActivityTable())
        tables.add(BannerTable())
        tables.add(BodyMetricDefinitionTable())
        tables.add(BodyMetricTable())
        tables.add(CheckInBarcodeTable())
        tables.add(ClubTable())
        tables.add(ClubFeatureTable())
        tables.add(ClubMemberTable())
        tables.add(CustomHomeScreenSettingsTable())
        tables.add(FoodPlanTable())
        tables.add(GroupTable())
        tables.add(NavigationItemTable())
        tables.add(NotificationTable())
        tables.add(ElraLorTable())
        tables.add(PlanInstanceTable())
        tables.add(SocialUpdateTable())
        tables.add(UserTable())
        tables.add(ClubEventTable())
        tables.add(HabitTable())
        tables.add(ClubGoalTable())
        tables.add(ClubSubscribedContentTable())
        tables.add(RecentSearchTable())
        tables.add(VideoOnDemandVideoTable())
        tables.add(TrainingSessionTable())
        tables.add(TrainingSessionActivityTable())
        tables.add(HabitStreakUpdateTable())

        // Coaching specific tables
        if (hasCoachingFeatures()) {
            tables.add(CoachClientTable())
            tables.add(MedicalInfoTable())
            tables.add(MemberNoteTable())
            tables.add(MemberPermissionsTable())
        }

        return tables
    }

    /**
     * For one version, this runs onCreate directly on db for each table that version introduces
     * and returns those tables. A version without a branch returns an empty list. Each table is
     * instantiated twice, once to create it and once as the list entry.
     */
    override fun getTablesForVersion(db: SQLiteDatabase, version: Int): ArrayList<DatabaseTable> {
        val tables = ArrayList<DatabaseTable>()
        when (version) {
            // Version 78 introduces only the food plan table, for every build.
            78 -> {
                FoodPlanTable().onCreate(db)
                tables.add(FoodPlanTable())
            }
            // Versions 81 and 89 split ClubMemberTable by build. Coaching builds get it at 81
            // together with MemberPermissionsTable, and other builds get it alone at 89, so a
            // database passing both versions creates it once in either build.
            81 -> {
                if (hasCoachingFeatures()) {
                    ClubMemberTable().onCreate(db)
                    tables.add(ClubMemberTable())
                    MemberPermissionsTable().onCreate(db)
                    tables.add(MemberPermissionsTable())
                }
            }
            89 -> {
                if (!hasCoachingFeatures()) {
                    ClubMemberTable().onCreate(db)
                    tables.add(ClubMemberTable())
                }
            }
            // Each of these single-table branches creates the table on db before listing it, so
            // the returned list holds only tables that already exist.
            102 -> {
                ClubEventTable().onCreate(db)
                tables.add(ClubEventTable())
            }
            104 -> {
                HabitTable().onCreate(db)
                tables.add(HabitTable())
            }
            106 -> {
                ClubGoalTable().onCreate(db)
                tables.add(ClubGoalTable())
                // Device registration runs only when the package name equals this one fixed id.
                // The empty success and error handlers drop the result and any error, so table
                // creation here does not depend on whether registration succeeds.
                if (appContext.packageName == "velrato.virtuagym.client.android") {
                    DeviceRegistrationDataMapper().registerDevice().subscribe({ }, { })
                }
            }
            113 -> {
                ClubSubscribedContentTable().onCreate(db)
                tables.add(ClubSubscribedContentTable())
            }
            120 -> {
                RecentSearchTable().onCreate(db)
                tables.add(RecentSearchTable())
            }
            123 -> {
                VideoOnDemandVideoTable().onCreate(db)
                tables.add(VideoOnDemandVideoTable())
            }
            126 -> {
                TrainingSessionTable().onCreate(db)
                tables.add(TrainingSessionTable())
                TrainingSessionActivityTable().onCreate(db)
                tables.add(TrainingSessionActivityTable())
            }
            152 -> {
                HabitStreakUpdateTable().onCreate(db)
                tables.add(HabitStreakUpdateTable())
            }

            // Version 153 creates no tables and returns an empty list. It only clears stored habit
            // streak preferences.
            153 -> {
                // Clear habit streak data
                val habitTypes = listOf(
                        HabitType.STEPS,
                        HabitType.STRENGTH,
                        HabitType.CARDIO
                )
                // Removes every preference whose key starts with the prefix plus the type's
                // technical value, once for each of the three listed habit types.
                habitTypes.forEach {
                    VelratoAppBase.prefs.removePreferencesWithPrefix("habit_streak_data_" + it.technicalValue)
                }
            }
        }

        return tables
    }

    /**
     * The parent's onUpgrade runs first, and then the steps below. When newVersion is greater,
     * every intermediate version gets its own pass in ascending order. Otherwise the
     * drop-and-recreate branch runs.
     */
    override fun onUpgrade(database: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        super.onUpgrade(database, oldVersion, newVersion)
        if (newVersion > oldVersion) {
            Logger.logWithTag("onUpgrade: Upgrade needed: old version=$oldVersion, new version=$newVersion", null)
            // A single transaction wraps the whole loop, so the steps are committed together at
            // the end, not one by one.
            database.beginTransaction()
            var version = oldVersion
            while (version < newVersion) {
                // The counter is incremented before matching, so the old version's own step is
                // skipped and the new version's step runs. For example, old 150 and new 158 run
                // steps 151 through 158, and steps without a branch (151, 153, 154, 155, 158) only
                // log the default line.
                version += 1
                Logger.logWithTag("onUpgrade: upgrading database from version $oldVersion to version $version", null)
                // Branches match by value, so their order in the source does not matter: 66 is
                // listed before 65 and still runs after it.
                when (version) {
                    25 -> {
                        // Step 25 adds two plan flags and then backfills every existing row with
                        // isCustom 0 and isPublic 1. Rows created before this step therefore read
                        // as non-custom and public.
                        execSafely(database, "alter table " + ElraLorTable.tableName + " add column " + ElraLorTable.isCustomColumn + " integer")
                        execSafely(database, "alter table " + ElraLorTable.tableName + " add column " + ElraLorTable.isPublicColumn + " integer")
                        execSafely(database, "UPDATE " + ElraLorTable.tableName + " set " + ElraLorTable.isCustomColumn + "=0")
                        execSafely(database, "UPDATE " + ElraLorTable.tableName + " set " + ElraLorTable.isPublicColumn + "=1")
                    }
                    // Versions 27 and 28 share this body, so an upgrade passing both runs it
                    // twice. The second pass's column adds fail as duplicates and are recorded by
                    // execSafely, and the index drop and recreate simply repeat.
                    27, 28 -> {
                        val tableNamePlanActivityInstance = "planactinst"
                        // The old plan activity instance table is dropped by its literal name,
                        // since no table class is used for it here.
                        DatabaseUtils.dropTable(database, tableNamePlanActivityInstance)

                        // Drop all activity table indexes
                        val currentIndexes = DatabaseUtils.getIndexNames(database, ActivityTable.tableName)
                        for (i in currentIndexes.indices) {
                            // Names starting with sqlite_autoindex_ are indexes SQLite creates for
                            // UNIQUE and PRIMARY KEY constraints, and it rejects DROP INDEX on
                            // them, so they are skipped. The !! throws if the helper returns a
                            // null name.
                            if (!currentIndexes[i]!!.startsWith("sqlite_autoindex_")) {
                                // This drop uses execSQL directly, so an error here escapes the
                                // loop, unlike the execSafely calls around it.
                                database.execSQL("DROP INDEX IF EXISTS " + currentIndexes[i])
                            }
                        }
                        // The three activity indexes are rebuilt only after every user-created
                        // index is gone, so the fresh definitions replace any older ones of the
                        // same name.
                        execSafely(database, ActivityTable.indexDefinitionIdStatement)
                        execSafely(database, ActivityTable.indexElraLorIdStatement)
                        execSafely(database, ActivityTable.indexTimestampStatement)

                        execSafely(database, "alter table " + ActivityTable.tableName + " add column " + ActivityTable.deletedColumn + " integer")
                        execSafely(database, "alter table " + ActivityTable.tableName + " add column " + ActivityTable.externalOriginColumn + " text")
                    }
                    29 -> {
                        // Step 29 gives the plan table sync columns. Their literal names timestamp
                        // and modified are what steps 32 and later index and update.
                        execSafely(database, "alter table " + ElraLorTable.tableName + " add column timestamp integer")
                        execSafely(database, "alter table " + ElraLorTable.tableName + " add column modified integer")
                        execSafely(database, "alter table " + ElraLorTable.tableName + " add column deleted integer")
                    }
                    30, 31 -> {
                        // Versions 30 and 31 share this body. On a second pass the column add
                        // fails as a duplicate and is recorded, while the sync key removal simply
                        // repeats.
                        execSafely(database, "alter table " + ClubTable.tableName + " add column " + ClubTable.mapImgColumn + " text")
                        VelratoAppBase.syncPrefs.removeKey(ClubTable.tableName)
                    }
                    32 -> {
                        // One fixed epoch-millisecond value is used three times: as the stored
                        // sync time for activity definitions, and as the modified value of every
                        // existing activity definition row and every plan row. All pre-existing
                        // rows therefore share a single modified time.
                        val baseDate = 1394806823000L

                        // Locally changed activity definitions now have a modified timestamp.
                        VelratoAppBase.syncPrefs.putSyncTime(baseDate, ActivityDefinitionTable.TABLE_NAME)
                        execSafely(database, "alter table " + ActivityDefinitionTable.TABLE_NAME + " add column modified integer")
                        val values = ContentValues()
                        values.put("modified", baseDate)
                        // A null where clause and null arguments make the update apply to every
                        // row in the table.
                        database.update(ActivityDefinitionTable.TABLE_NAME, values, null, null)
                        DatabaseUtils.addIndex(database, ActivityDefinitionTable.TABLE_NAME, "modified")

                        // Plan definitions now have a modified timestamp as well
                        database.update(ElraLorTable.tableName, values, null, null)
                        // Indexes are added on the plan columns used for sync and lookup:
                        // modified, timestamp, lastused and equipment.
                        DatabaseUtils.addIndex(database, ElraLorTable.tableName, "modified")
                        DatabaseUtils.addIndex(database, ElraLorTable.tableName, "timestamp")
                        DatabaseUtils.addIndex(database, ElraLorTable.tableName, "lastused")
                        DatabaseUtils.addIndex(database, ElraLorTable.tableName, ElraLorTable.equipmentColumn)
                    }
                    35 -> {
                        // banners to show on home screen
                        BannerTable().onCreate(database)
                        execSafely(database, "alter table ${ActivityDefinitionTable.TABLE_NAME} add column ${ActivityDefinitionTable.THUMBNAIL} text")
                        execSafely(database, "alter table ${ActivityDefinitionTable.TABLE_NAME} add column ${ActivityDefinitionTable.CLUB_ID} integer")
                        DatabaseUtils.addIndex(database, ActivityDefinitionTable.TABLE_NAME, ActivityDefinitionTable.ID)
                        DatabaseUtils.addIndex(database, ActivityDefinitionTable.TABLE_NAME, ActivityDefinitionTable.NAME)
                        DatabaseUtils.addIndex(database, ActivityDefinitionTable.TABLE_NAME, ActivityDefinitionTable.CLUB_ID)
                    }
                    37 -> {
                        execSafely(database, "alter table ${ActivityDefinitionTable.TABLE_NAME} add column ${ActivityDefinitionTable.DESCRIPTION} text")
                    }
                    39 -> {
                        // Drop the club event tables
                        DatabaseUtils.dropTable(database, "clubevent")
                        DatabaseUtils.dropTable(database, "clubeventschedule")
                    }
                    40 -> {
                        BodyMetricDefinitionTable().onCreate(database)
                    }
                    41 -> {
                        // all data is out of sync
                        VelratoAppBase.syncPrefs.removeKey(ElraLorTable.tableName)

                        // Add extra columns for club ID
                        execSafely(database, "alter table ${ElraLorTable.tableName} add column ${ElraLorTable.clubIdColumn} integer")

                        // Index the new club ID column
                        DatabaseUtils.addIndex(database, ElraLorTable.tableName, ElraLorTable.clubIdColumn)
                    }
                    // Versions 42 and 43 share this body. Passing both makes the second set of
                    // column adds fail as duplicates, and each failure is recorded.
                    42, 43 -> {
                        execSafely(database, "alter table ${ClubTable.tableName} add column ${ClubTable.clubInfoCoverImageColumn} TEXT")
                        execSafely(database, "alter table ${ClubTable.tableName} add column ${ClubTable.cityColumn} TEXT")
                        execSafely(database, "alter table ${ClubTable.tableName} add column ${ClubTable.langColumn} TEXT")
                        execSafely(database, "alter table ${ClubTable.tableName} add column ${ClubTable.androidApplicationIdColumn} TEXT")
                        execSafely(database, "alter table ${ClubTable.tableName} add column ${ClubTable.iosAppIdColumn} TEXT")
                    }
                    44 -> {
                        // Step 44 creates the social update, group and user tables together.
                        SocialUpdateTable().onCreate(database)
                        GroupTable().onCreate(database)
                        UserTable().onCreate(database)
                    }
                    45 -> {
                        // Steps 45 and 46 both add NAME_SAFE. A database already at 45 gets the
                        // column from step 46 alone, while an upgrade passing both makes step 46's
                        // add fail as a duplicate, which is recorded.
                        execSafely(database, "alter table ${ActivityDefinitionTable.TABLE_NAME} add column ${ActivityDefinitionTable.EQUIPMENT} TEXT")
                        execSafely(database, "alter table ${ActivityDefinitionTable.TABLE_NAME} add column ${ActivityDefinitionTable.EQUIPMENT_KEYS} TEXT")
                        execSafely(database, "alter table ${ActivityDefinitionTable.TABLE_NAME} add column ${ActivityDefinitionTable.NAME_SAFE} TEXT")
                    }
                    46 -> {
                        execSafely(database, "alter table ${ActivityDefinitionTable.TABLE_NAME} add column ${ActivityDefinitionTable.NAME_SAFE} TEXT")
                    }
                    47 -> {
                        NavigationItemTable().onCreate(database)
                    }
                    48 -> {
                        execSafely(database, "alter table ${ClubTable.tableName} add column ${ClubTable.portalGroupIdColumn} integer")
                        // Writing 0 as the club sync time resets it, alongside the new portal
                        // group column.
                        VelratoAppBase.syncPrefs.putSyncTime(0L, ClubTable.tableName)
                    }
                    49 -> {
                        execSafely(database, "alter table ${ClubTable.tableName} add column ${ClubTable.accentColorColumn} INTEGER")
                        execSafely(database, "alter table ${ActivityTable.tableName} add column ${ActivityTable.externalActivityIdColumn} TEXT")

                        // Sync club info
                        VelratoAppBase.syncPrefs.putSyncTime(0L, ClubTable.tableName)
                        VelratoAppBase.syncPrefs.putSyncTime(0L, NavigationItemTable.tableName)
                    }
                    50 -> {
                        execSafely(database, "alter table ${NavigationItemTable.tableName} add column ${NavigationItemTable.clubIdColumn} INTEGER")
                        // WHERE 1 matches every row. The primary club id is read once at upgrade
                        // time and interpolated as a literal, so every existing navigation item is
                        // assigned that club.
                        execSafely(database, "UPDATE ${NavigationItemTable.tableName} SET ${NavigationItemTable.clubIdColumn} = ${velrato.android.common.data.db.QueryHelpers.primaryClubId(VelratoAppBase.Companion)} WHERE 1")
                    }
                    51 -> {
                        VelratoAppBase.syncPrefs.putSyncTime(0L, ActivityDefinitionTable.TABLE_NAME)
                    }
                    52 -> {
                        VelratoAppBase.syncPrefs.putSyncTime(0L, BodyMetricTable.tableName)
                    }
                    53 -> {
                        // Step 53 resets the stored selected period to 0; step 109 later shifts
                        // this same key.
                        VelratoAppBase.prefs.putInt2(0, "usersettings.selected_period")
                    }
                    54 -> {
                        execSafely(database, "alter table ${ClubTable.tableName} add column ${ClubTable.servicesColumn} TEXT")
                        execSafely(database, "alter table ${ClubTable.tableName} add column ${ClubTable.printLogoColumn} TEXT")
                        VelratoAppBase.syncPrefs.putSyncTime(0L, ClubTable.tableName)
                    }
                    55 -> {
                        // NOT NULL DEFAULT(1) fills every existing body metric row with 1, since
                        // SQLite requires a default when adding a NOT NULL column.
                        val addManualColumnSql = "alter table ${BodyMetricTable.tableName} add column ${BodyMetricTable.manualColumn} INTEGER NOT NULL DEFAULT(1)"
                        execSafely(database, addManualColumnSql)
                    }
                    56 -> {
                        CommonSyncTimestampTracker.resetSyncTimestamp(Options.ACTIVITY_DEFINITION_CLUB)
                    }
                    62 -> {
                        // Step 62 deletes every group row before adding pending_invitation, so the
                        // new NOT NULL column starts on an empty table. Activity, definition, plan
                        // and body metric definition timestamps are then reset.
                        execSafely(database, "DELETE FROM fitgroup")
                        execSafely(database, "alter table fitgroup add column pending_invitation INTEGER NOT NULL DEFAULT(0)")
                        CommonSyncTimestampTracker.resetSyncTimestamp(Options.ACTIVITY)
                        CommonSyncTimestampTracker.resetSyncTimestamp(Options.ACTIVITY_DEFINITION_CLUB)
                        CommonSyncTimestampTracker.resetSyncTimestamp(Options.ACTIVITY_DEFINITION)
                        CommonSyncTimestampTracker.resetSyncTimestamp(Options.PLAN_DEFINITION)
                        CommonSyncTimestampTracker.resetSyncTimestamp(Options.BODYMETRIC_DEFINITION)
                    }
                    64 -> {
                        // Reset all plan definition timestamps
                        CommonSyncTimestampTracker.resetSyncTimestamp(Options.PLAN_DEFINITION)
                        CommonSyncTimestampTracker.resetSyncTimestamp(Options.PLAN_DEFINITION_MINE)
                        CommonSyncTimestampTracker.resetSyncTimestamp(Options.PLAN_DEFINITION_CLUB)
                    }
                    66 -> {
                        CommonSyncTimestampTracker.resetSyncTimestamp(Options.CLUB)
                    }
                    65 -> {
                        // Step 65 adds the metrics and muscle text columns to activities.
                        execSafely(database, "alter table ${ActivityTable.tableName} add column ${ActivityTable.metricsColumn} TEXT")
                        execSafely(database, "alter table ${ActivityTable.tableName} add column ${ActivityTable.muscleColumn} TEXT")
                    }
                    67 -> {
                        // Reset all plan definition timestamps
                        CommonSyncTimestampTracker.resetSyncTimestamp(Options.PLAN_DEFINITION)
                        CommonSyncTimestampTracker.resetSyncTimestamp(Options.PLAN_DEFINITION_MINE)
                        CommonSyncTimestampTracker.resetSyncTimestamp(Options.PLAN_DEFINITION_CLUB)
                    }
                    68 -> {
                        // Reset timestamps of various tables
                        CommonSyncTimestampTracker.resetSyncTimestamp(Options.ACTIVITY)
                        CommonSyncTimestampTracker.resetSyncTimestamp(Options.ACTIVITY_DEFINITION_CLUB)
                        CommonSyncTimestampTracker.resetSyncTimestamp(Options.ACTIVITY_DEFINITION)
                        CommonSyncTimestampTracker.resetSyncTimestamp(Options.CLUB)
                        CommonSyncTimestampTracker.resetSyncTimestamp(Options.PLAN_DEFINITION_CLUB)
                        CommonSyncTimestampTracker.resetSyncTimestamp(Options.BANNER)

                        ClubFeatureTable().onCreate(database)
                        CustomHomeScreenSettingsTable().onCreate(database)

                        execSafely(database, "alter table ${ClubTable.tableName} add column ${ClubTable.superclubIdColumn} INTEGER")
                    }
                    69 -> {
                        CommonSyncTimestampTracker.resetSyncTimestamp(Options.CLUB)

                        // Step 69 creates both achievement tables and adds one activity column and
                        // one club column.
                        AchievementDefinitionTable().onCreate(database)
                        AchievementInstanceTable().onCreate(database)

                        execSafely(database, "alter table ${ActivityTable.tableName} add column ${ActivityTable.musclesColumn} TEXT")
                        execSafely(database, "alter table ${ClubTable.tableName} add column ${ClubTable.affiliateShopLinkColumn} TEXT")
                    }
                    70 -> {
                        // Step 70 drops the plan table and recreates it empty, so every local plan
                        // row is lost. The plan timestamps are reset at the end of this branch.
                        DatabaseUtils.dropTable(database, ElraLorTable.tableName)
                        ElraLorTable().onCreate(database)

                        execSafely(database, "alter table ${ActivityTable.tableName} add column ${ActivityTable.isProColumn} INTEGER")
                        execSafely(database, "alter table ${ActivityTable.tableName} add column ${ActivityTable.isMetricColumn} INTEGER")

                        // Create index
                        execSafely(database, ActivityDefinitionTable.CREATE_INDEX_SQL)

                        CommonSyncTimestampTracker.resetSyncTimestamp(Options.PLAN_DEFINITION)
                        CommonSyncTimestampTracker.resetSyncTimestamp(Options.PLAN_DEFINITION_MINE)
                        CommonSyncTimestampTracker.resetSyncTimestamp(Options.PLAN_DEFINITION_CLUB)
                    }
                    71 -> {
                        // Step 71 repeats step 70's body only for the four listed build flavors.
                        // Other builds without coaching features instead create the notification
                        // table and register the device with ignored results. Coaching builds
                        // outside the list do nothing here.
                        if (listOf("examplecoach", "sportyx", "lijfstijl", "evitazorg").contains(BuildFlavourConfig.getFlavor())) {
                            DatabaseUtils.dropTable(database, ElraLorTable.tableName)
                            ElraLorTable().onCreate(database)

                            // When step 70 already ran on this database, these column adds fail as
                            // duplicates and are recorded, and the plan table is dropped and
                            // recreated again.
                            execSafely(database, "alter table ${ActivityTable.tableName} add column ${ActivityTable.isProColumn} INTEGER")
                            execSafely(database, "alter table ${ActivityTable.tableName} add column ${ActivityTable.isMetricColumn} INTEGER")

                            // Create index
                            execSafely(database, ActivityDefinitionTable.CREATE_INDEX_SQL)

                            CommonSyncTimestampTracker.resetSyncTimestamp(Options.PLAN_DEFINITION)
                            CommonSyncTimestampTracker.resetSyncTimestamp(Options.PLAN_DEFINITION_MINE)
                            CommonSyncTimestampTracker.resetSyncTimestamp(Options.PLAN_DEFINITION_CLUB)
                        } else if (!hasCoachingFeatures()) {
                            NotificationTable().onCreate(database)
                            DeviceRegistrationDataMapper().registerDevice().subscribe({ }, { })
                        }
                    }
                    72 -> {

                        // Add local tracking for logged in user
                        execSafely(database, "alter table ${ActivityTable.tableName} add column ${ActivityTable.userIdColumn} INTEGER")
                        execSafely(database, "alter table ${ActivityTable.tableName} add column ${ActivityTable.isStandingColumn} INTEGER")
                        execSafely(database, "alter table ${ActivityTable.tableName} add column ${ActivityTable.isClassColumn} INTEGER")
                        execSafely(database, "alter table ${BodyMetricTable.tableName} add column ${BodyMetricTable.userIdColumn} INTEGER")

                        // Migrate all existing data to currently logged in user
                        execSafely(database, "UPDATE ${ActivityTable.tableName} SET ${ActivityTable.userIdColumn} = ${VelratoAppBase.prefs.preferences.getInt("profile.userid", 0)} WHERE ${ActivityTable.timestampColumn} IS NOT NULL")
                        execSafely(database, "UPDATE ${BodyMetricTable.tableName} SET ${BodyMetricTable.userIdColumn} = ${VelratoAppBase.prefs.preferences.getInt("profile.userid", 0)}")

                        // Update triggers and indexes for multi-user
                        if (!hasCoachingFeatures()) {
                            // These statements use execSQL directly, so a failure here propagates
                            // instead of being recorded and skipped.
                            // (The multi-user trigger of the old actinst table is gone: rows are
                            // kept per user through user_id, so only the index is recreated.)
                            database.execSQL(BodyMetricTable.createTypeUserIdIndexSql)
                            // The plan instance table is created here only for builds without
                            // coaching features; step 75 recreates it for all builds.
                            PlanInstanceTable().onCreate(database)
                        }
                    }
                    73 -> {
                        CommonSyncTimestampTracker.resetSyncTimestamp(Options.CLUB)
                    }
                    74 -> {
                        CheckInBarcodeTable().onCreate(database)
                    }
                    75 -> {
                        // Step 75 drops the table by its literal name and recreates it, then
                        // resets the plan instance timestamp, so local plan instance rows start
                        // over.
                        DatabaseUtils.dropTable(database, "plan_instance")
                        PlanInstanceTable().onCreate(database)
                        CommonSyncTimestampTracker.resetSyncTimestamp(Options.PLAN_INSTANCE)
                    }
                    76 -> {

                        // NOT NULL DEFAULT 0 fills the new readonly column with 0 on every
                        // existing activity row.
                        execSafely(database, "alter table ${ActivityTable.tableName} add column ${ActivityTable.readonlyColumn} INTEGER NOT NULL DEFAULT 0")
                        execSafely(database, "alter table ${ActivityTable.tableName} add column ${ActivityTable.distanceColumn} TEXT")
                        execSafely(database, "alter table ${ActivityTable.tableName} add column ${ActivityTable.searchColumn} TEXT")
                        // The search column is filled with the name concatenated five times. For
                        // example, a name of "Row" gives "RowRowRowRowRow". Rows with a null name
                        // are excluded, since || with null yields null.
                        execSafely(database, " UPDATE ${ActivityTable.tableName} SET ${ActivityTable.searchColumn} = " +
                                "${ActivityTable.nameColumn} || ${ActivityTable.nameColumn} || " +
                                "${ActivityTable.nameColumn} || ${ActivityTable.nameColumn} || " +
                                "${ActivityTable.nameColumn} WHERE ${ActivityTable.nameColumn} IS NOT NULL")

                        execSafely(database, "alter table ${ActivityDefinitionTable.TABLE_NAME} add column ${ActivityDefinitionTable.DEF_SET_TYPE} INTEGER NOT NULL DEFAULT 0")
                        execSafely(database, "alter table ${ActivityDefinitionTable.TABLE_NAME} add column ${ActivityDefinitionTable.DEF_SECONDS_IN_SETS} TEXT")
                        execSafely(database, "alter table ${ActivityDefinitionTable.TABLE_NAME} add column ${ActivityDefinitionTable.DEF_RESTS_AFTER_SETS} TEXT")
                        // The rests-after-sets text is built the same way from REST_PERIOD
                        // repeated five times. For example, "60" gives "6060606060". Rows with a
                        // null rest period are skipped.
                        execSafely(database, " UPDATE ${ActivityDefinitionTable.TABLE_NAME} SET ${ActivityDefinitionTable.DEF_RESTS_AFTER_SETS} = " +
                                "${ActivityDefinitionTable.REST_PERIOD} || ${ActivityDefinitionTable.REST_PERIOD} || " +
                                "${ActivityDefinitionTable.REST_PERIOD} || ${ActivityDefinitionTable.REST_PERIOD} || " +
                                "${ActivityDefinitionTable.REST_PERIOD} WHERE " +
                                "${ActivityDefinitionTable.REST_PERIOD} IS NOT NULL")
                    }
                    77 -> {

                        // run binds the database as this. Social updates are dropped and recreated
                        // empty, and activities get a shared flag defaulting to 0.
                        database.run {
                            DatabaseUtils.dropTable(this, SocialUpdateTable.tableName)
                            SocialUpdateTable().onCreate(this)
                            execSafely(this, "alter table ${ActivityTable.tableName} add column ${ActivityTable.sharedColumn} INTEGER NOT NULL DEFAULT 0")
                        }
                    }
                    79 -> {
                        // Step 79 drops the group table by its literal name, recreates it through
                        // GroupTable, and resets the groups timestamp.
                        DatabaseUtils.dropTable(database, "fitgroup")
                        GroupTable().onCreate(database)
                        CommonSyncTimestampTracker.resetSyncTimestamp(Options.GROUPS)
                    }
                    80 -> {
                        // Step 80 adds the equipment keys column to plans.
                        execSafely(database, "alter table ${ElraLorTable.tableName} add column ${ElraLorTable.equipmentKeysColumn} TEXT")
                    }
                    // Versions 86 and 87 share this body. When the upgrade ends at or below 87,
                    // database_tables_version is set to 5. Passing both steps makes the second
                    // column add fail as a duplicate, which is recorded.
                    86, 87 -> {

                        // Add the privacy settings column to the plan definitions
                        database.run {
                            execSafely(this, "alter table ${ElraLorTable.tableName} add column ${ElraLorTable.privacySettingColumn} INTEGER")
                            if (newVersion <= 87) {
                                VelratoAppBase.prefs.putInt2(5, "database_tables_version")
                            }
                        }
                    }
                    92 -> {
                        // Step 92 resets four plan definition timestamps, including
                        // PLAN_DEFINITION_USED.
                        CommonSyncTimestampTracker.resetSyncTimestamp(Options.PLAN_DEFINITION)
                        CommonSyncTimestampTracker.resetSyncTimestamp(Options.PLAN_DEFINITION_MINE)
                        CommonSyncTimestampTracker.resetSyncTimestamp(Options.PLAN_DEFINITION_CLUB)
                        CommonSyncTimestampTracker.resetSyncTimestamp(Options.PLAN_DEFINITION_USED)
                    }
                    95 -> {

                        // Move the default 9:00 workout reminder to a random five-minute slot
                        // between 16:00 and 17:00, keeping any time the user picked.
                        val workoutReminderTimeHourOfDay = ActivitySyncCallbacks.getPreferenceInt(VelratoAppBase.Companion, "usersettings.reminder.workout.hourofday", 0)
                        val workoutReminderTimeMinute = VelratoAppBase.prefs.getOrSetInt("usersettings.reminder.workout.minute", 0)
                        if (workoutReminderTimeHourOfDay == 9 && workoutReminderTimeMinute == 0) {
                            // nextInt(13) returns 0 to 12, and times 5 that gives 0 to 60 in steps
                            // of 5. For example, 7 gives 35, stored as 16:35, and 12 gives 60,
                            // which the branch below turns into 17:00.
                            val random5minuteInterval = Random().nextInt(13) * 5
                            var minutes = random5minuteInterval
                            var hourOfDay = 16
                            if (random5minuteInterval == 60) {
                                hourOfDay = 17
                                minutes = 0
                            }
                            VelratoAppBase.prefs.putInt2(hourOfDay, "usersettings.reminder.workout.hourofday")
                            VelratoAppBase.prefs.putInt2(minutes, "usersettings.reminder.workout.minute")
                        }
                    }
                    96, 98 -> {
                        // A fixed seconds value becomes one Timestamp that is written as both the
                        // mine and the club plan sync time. Versions 96 and 98 both write it.
                        val clubSyncTimestamp = Timestamp.fromSeconds(1543665600L)
                        CommonSyncTimestampTracker.setSyncTimestamp(Options.PLAN_DEFINITION_MINE, clubSyncTimestamp)
                        CommonSyncTimestampTracker.setSyncTimestamp(Options.PLAN_DEFINITION_CLUB, clubSyncTimestamp)
                    }
                    97, 119, 147 -> {
                        // Versions 97, 119 and 147 share a plain club timestamp reset.
                        CommonSyncTimestampTracker.resetSyncTimestamp(Options.CLUB)
                    }
                    105 -> {
                        // Shift the stored workout filter level down by one
                        val previous = ActivitySyncCallbacks.getPreferenceInt(VelratoAppBase.Companion, "usersettings.workout_filter_level", 0)
                        VelratoAppBase.prefs.putInt2(previous - 1, "usersettings.workout_filter_level")
                    }
                    109 -> {
                        // Shift a stored selected period up by one
                        val period = ActivitySyncCallbacks.getPreferenceInt(VelratoAppBase.Companion, "usersettings.selected_period", -1)
                        if (period != -1) {
                            VelratoAppBase.prefs.putInt2(period + 1, "usersettings.selected_period")
                        }
                    }
                    112 -> {
                        CommonSyncTimestampTracker.resetSyncTimestamp(Options.ACTIVITY_DEFINITION)
                        CommonSyncTimestampTracker.resetSyncTimestamp(Options.ACTIVITY_DEFINITION_CLUB)
                        CommonSyncTimestampTracker.resetSyncTimestamp(Options.CLUB)
                    }
                    113 -> {
                        CommonSyncTimestampTracker.resetSyncTimestamp(Options.CLUB)
                    }
                    116 -> {
                        // Removal of density setting
                        VelratoAppBase.prefs.removePreference("usersettings.activity_list_item_display_density_option")
                    }
                    117 -> {

                        // Add support for individual 'pro-user' status
                        VelratoAppBase.prefs.putBoolean2("member.pro", VelratoAppBase.prefs.hasAuthType() && VelratoAppBase.prefs.getBoolean("profile.prouser") && System.currentTimeMillis() - VelratoAppBase.prefs.preferences.getLong("profile.lastupdate", 0L) < 2592000000L)
                    }
                    118 -> {

                        // Sync activities of the past 90 days
                        val timestamp = Timestamp.startOfDayOffset(-90)
                        CommonSyncTimestampTracker.setSyncTimestamp(Options.ACTIVITY, timestamp)
                    }
                    123 -> {
                        // Step 123 also appears in getTablesForVersion, where it creates the video
                        // table. Here it only resets the body metric definition timestamp.
                        CommonSyncTimestampTracker.resetSyncTimestamp(Options.BODYMETRIC_DEFINITION)
                    }
                    124 -> {
                        if (hasCoachingFeatures()) {
                            // Only coaching builds delete the stored registration token at this
                            // step.
                            DeviceRegistrationDataMapper.deleteRegistrationToken()
                        }
                    }
                    125 -> {

                        CommonSyncTimestampTracker.resetSyncTimestamp(Options.ACTIVITY_DEFINITION_CLUB)
                        CommonSyncTimestampTracker.resetSyncTimestamp(Options.CLUB)
                    }
                    130 -> {
                        // Rows marked custom are also marked as mine, and the mine timestamp is
                        // reset afterwards.
                        execSafely(database, "UPDATE ${ElraLorTable.tableName} SET ${ElraLorTable.isMineColumn} = 1 WHERE ${ElraLorTable.isCustomColumn} = 1")
                        CommonSyncTimestampTracker.resetSyncTimestamp(Options.PLAN_DEFINITION_MINE)
                    }
                    138 -> {
                        CommonSyncTimestampTracker.resetSyncTimestamp(Options.CLUB)
                    }
                    140 -> {
                        // Step 140 resets the video on demand timestamp.
                        CommonSyncTimestampTracker.resetSyncTimestamp(Options.VIDEO_ON_DEMAND)
                    }
                    141 -> {

                        // Filter out staff workouts for club users that don't have coaching access.
                        if (!hasCoachingFeatures()) {

                            // 1. Remove STAFF rows
                            val query = "DELETE FROM ${ElraLorTable.tableName} " +
                                    "WHERE ${ElraLorTable.privacySettingColumn} " +
                                    "= ${Privacy.STAFF.technicalValue}"
                            var rowsDeleted = 0
                            try {
                                // execSQL returns no count, so the number of deleted rows is read
                                // with SELECT changes(), which reports the rows touched by the
                                // most recent INSERT, UPDATE or DELETE on this connection. That is
                                // why it must run immediately after the DELETE. use closes the
                                // compiled statement.
                                database.execSQL(query)
                                rowsDeleted =
                                        database
                                                .compileStatement("SELECT changes()")
                                                .use { it.simpleQueryForLong() }
                                                .toInt()
                            } catch (e: Exception) {
                                // A failure in either the delete or the count is recorded and
                                // treated as zero deletions, so no resync is triggered.
                                Logger.recordException(e)
                                rowsDeleted = 0
                            }

                            // 2. If one or more rows were removed, let's resync this ElraLor table
                            if (rowsDeleted > 0) {
                                // The used-plans timestamp is reset only when at least one STAFF
                                // row was removed.
                                CommonSyncTimestampTracker.resetSyncTimestamp(Options.PLAN_DEFINITION_USED)
                            }
                        }
                    }
                    145 -> {

                        // Remove rows without a date that share their activity definition/id/user/timestamp values with other rows.
                        database.run {
                            // This deletes activity rows with a null timestamp only when each of
                            // their definition id, id and user id appears in some group that has
                            // more than one row, and when at least one such group has a null
                            // timestamp. Each column is matched separately with IN, so the values
                            // need not come from the same group. A null user id never matches IN.
                            execSafely(this, "DELETE FROM ${ActivityTable.tableName}" +
                                    "\n    WHERE ${ActivityTable.timestampColumn} IS NULL " +
                                    "\n    AND ${ActivityTable.definitionIdColumn} IN (" +
                                    "\n        SELECT ${ActivityTable.definitionIdColumn}" +
                                    "\n        FROM ${ActivityTable.tableName}" +
                                    "\n        GROUP BY ${ActivityTable.definitionIdColumn}, ${ActivityTable.idColumn}, ${ActivityTable.userIdColumn}, ${ActivityTable.timestampColumn}" +
                                    "\n        HAVING COUNT(*) > 1" +
                                    "\n    )" +
                                    "\n    AND ${ActivityTable.idColumn} IN (" +
                                    "\n        SELECT ${ActivityTable.idColumn}" +
                                    "\n        FROM ${ActivityTable.tableName}" +
                                    "\n        GROUP BY ${ActivityTable.definitionIdColumn}, ${ActivityTable.idColumn}, ${ActivityTable.userIdColumn}, ${ActivityTable.timestampColumn}" +
                                    "\n        HAVING COUNT(*) > 1" +
                                    "\n    )" +
                                    "\n    AND ${ActivityTable.userIdColumn} IN (" +
                                    "\n        SELECT ${ActivityTable.userIdColumn}" +
                                    "\n        FROM ${ActivityTable.tableName}" +
                                    "\n        GROUP BY ${ActivityTable.definitionIdColumn}, ${ActivityTable.idColumn}, ${ActivityTable.userIdColumn}, ${ActivityTable.timestampColumn}" +
                                    "\n        HAVING COUNT(*) > 1" +
                                    "\n    )" +
                                    "\n    AND EXISTS (" +
                                    "\n        SELECT ${ActivityTable.timestampColumn}" +
                                    "\n        FROM ${ActivityTable.tableName}" +
                                    "\n        GROUP BY ${ActivityTable.definitionIdColumn}, ${ActivityTable.idColumn}, ${ActivityTable.userIdColumn}, ${ActivityTable.timestampColumn}" +
                                    "\n        HAVING COUNT(*) > 1 AND ${ActivityTable.timestampColumn} IS NULL" +
                                    "\n    )"
                            )
                        }
                    }
                    146 -> {
                        // Step 146 resets only the activity definition timestamp.
                        CommonSyncTimestampTracker.resetSyncTimestamp(Options.ACTIVITY_DEFINITION)
                    }
                    152 -> {
                        // Step 152 also appears in getTablesForVersion, where it creates the habit
                        // streak update table. Here it resets the club and mine plan timestamps,
                        // for non-coaching builds only.
                        if (!hasCoachingFeatures()) {
                            CommonSyncTimestampTracker.resetSyncTimestamp(Options.PLAN_DEFINITION_CLUB)
                            CommonSyncTimestampTracker.resetSyncTimestamp(Options.PLAN_DEFINITION_MINE)
                        }
                    }
                    156 -> {

                        // Store sensitive preference values again through the encrypted setter, decrypting them first where possible.
                        val preferences = listOf(
                                "profile.password",
                                "profile.email",
                                "profile.authentication_access_token",
                                "profile.authentication_refresh_token",
                                "profile.v3_access_token",
                                "primary_club.resamania_badge_number",
                                "primary_club.resamania_identificator"
                        )
                        for (preference in preferences) {
                            val preferencesPrefs = VelratoAppBase.prefs
                            val potentiallyEncryptedValue =
                                    preferencesPrefs.preferences.getString(preference, null)
                            var decryptedValue = potentiallyEncryptedValue
                            if (potentiallyEncryptedValue != null) {
                                try {
                                    // Each pair of hex characters becomes one byte, high digit
                                    // shifted left by 4 plus the low digit. For example, "a1"
                                    // gives (10 shl 4) + 1 = 161, stored as the Byte -95. An
                                    // odd-length value makes the last i + 1 index past the end,
                                    // which throws into the catch.
                                    val encryptedValue = ByteArray(
                                            potentiallyEncryptedValue.length / 2
                                    )
                                    for (i in potentiallyEncryptedValue.indices step 2) {
                                        encryptedValue.set(
                                                i / 2,
                                                ((Character.digit(
                                                potentiallyEncryptedValue[i],
                                                16
                                ) shl 4) + Character.digit(
                                                        potentiallyEncryptedValue[i + 1],
                                                        16
                                                )).toByte()
                                        )
                                    }
                                    val non_encrypted = Crypto.decrypt(encryptedValue)
                                    // The decrypted bytes are read as UTF-8 to become the value
                                    // stored again below.
                                    decryptedValue = String(non_encrypted, Charsets.UTF_8)
                                } catch (e: Exception) {
                                    // On any failure the preference key is logged and the
                                    // exception recorded, and decryptedValue keeps the raw stored
                                    // string.
                                    Logger.logWithTag(preference, "Value")
                                    // The stored value could not be decrypted; it is stored again as it is.
                                    Logger.recordException(e)
                                }
                            }

                            if (decryptedValue != null) {
                                // Every non-null value, decrypted or raw, is written back through
                                // the encrypted setter.
                                preferencesPrefs.putEncryptedString(preference, decryptedValue)
                            }
                        }
                    }
                    157 -> {

                        // Reset all club timestamps
                        CommonSyncTimestampTracker.resetSyncTimestamp(Options.CLUB)
                    }
                    else -> Logger.logWithTag("onUpgrade: hit default branch!", TAG)
                }
            }
            // The transaction is marked successful only after the loop completes, so
            // endTransaction commits all steps at once.
            database.setTransactionSuccessful()
            database.endTransaction()
        } else {
            // When newVersion is not above oldVersion, this branch runs instead: it logs, drops
            // five core tables with plain execSQL, and rebuilds the schema through onCreate.
            // Tables not listed here are not dropped.
            ActivitySyncCallbacks.logException("Drop database")
            database.execSQL("drop table if exists " + ElraLorTable.tableName)
            database.execSQL("drop table if exists " + ActivityDefinitionTable.TABLE_NAME)
            database.execSQL("drop table if exists " + ActivityInstructionTable.TABLE_NAME)
            database.execSQL("drop table if exists " + ActivityTable.tableName)
            database.execSQL("drop table if exists " + BodyMetricTable.tableName)
            onCreate(database)
        }
    }

    /**
     * Calls the parent first, then logs the version of the opened database.
     */
    override fun onOpen(db: SQLiteDatabase) {
        super.onOpen(db)
        Logger.logWithTag("onOpen: version=" + db.version, null)
    }

    /**
     * Reads the boolean resource on every call, with no caching. It decides the table list,
     * several migration steps, and registration behavior.
     */
    fun hasCoachingFeatures():Boolean {
        return appContext.resources.getBoolean(R.bool.has_coaching_features)
    }

    companion object {
        /**
         * Used only by the default-branch log in onUpgrade.
         */
        private const val TAG = "AppDB"
        private const val DB_NAME = "virtuagym.db"
        /**
         * Target version passed to the parent constructor. There is no onUpgrade branch for 158,
         * so reaching it only logs the default line; a new migration needs a higher value here and
         * a branch for it.
         */
        private const val DB_VERSION = 158

        @JvmStatic
        fun execSafely(database: SQLiteDatabase, sqlStatement: String) {
            try {
                database.execSQL(sqlStatement)
            } catch (e: Exception) {
                Logger.recordException(e)
            }
        }
    }
}
