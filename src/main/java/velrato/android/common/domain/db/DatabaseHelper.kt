package velrato.android.common.domain.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.VelratoAppBase
import velrato.android.logging.Logger
import java.util.ArrayList

@StabilityInferred(parameters = 1)
abstract class DatabaseHelper(context: Context, name: String?, factory: SQLiteDatabase.CursorFactory?, version: Int) : SQLiteOpenHelper(context, name, factory, version) {

    companion object {

        //version of the table schemas, stored in the preferences under the key below.
        const val TABLES_VERSION = 158
        const val DATABASE_VELRATO_TABLE_VERSION_COUNTER = "database_tables_version"
    }

    abstract val tables: ArrayList<DatabaseTable>

    abstract fun getTablesForVersion(db: SQLiteDatabase, version: Int): ArrayList<DatabaseTable>

    final override fun onCreate(db: SQLiteDatabase) {
        // All tables are created in one transaction; if a create throws, the transaction ends
        // without being marked successful and none are kept.
        db.beginTransaction()

        // Iterates over a copy so the loop does not use the tables list directly while tables are
        // created.
        val tables = ArrayList(tables)
        for (table in tables) {
            Logger.log("creating table " + table.javaClass.simpleName)

            table.createTable(db)
        }

        db.setTransactionSuccessful()
        db.endTransaction()

        // A fresh database already has every table at the current schema, so the counter is set to
        // TABLES_VERSION and later upgrades start from there.
        VelratoAppBase.prefs.putInt(TABLES_VERSION, DATABASE_VELRATO_TABLE_VERSION_COUNTER)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        Logger.log("onUpgrade: currentVersion : $oldVersion | newVersion : $newVersion")
        // Defaults to 0 when no counter is stored, so every table upgrade step from 1 runs.
        val dbTablesVersion =
            VelratoAppBase.prefs.preferences.getInt(DATABASE_VELRATO_TABLE_VERSION_COUNTER, 0)
        Logger.log("onUpgrade: currentTablesVersion : $dbTablesVersion | newTablesVersion : $TABLES_VERSION")

        //the statement is for safety purpose.
        if (newVersion > oldVersion) {
            //gather all tables from oldVersion to newVersion.
            //there might be more than one table if the old database was a while ago.
            val newTables = ArrayList<DatabaseTable?>()

            // Walks each version step in turn, so a jump from 3 to 6 collects the tables for
            // versions 4, 5 and 6.
            for (version in oldVersion..<newVersion) {
                val nextVersion = version + 1
                Logger.log("onUpgrade: creating tables for version $nextVersion")

                //gather the tables interested in this version.
                val tablesForVersion = getTablesForVersion(db, nextVersion)
                // gather all tables for creation and use it later in the second loop as blacklist
                newTables.addAll(tablesForVersion)
            }
            //upgrade the tables if necessary.
            //do this work only if the newTablesVersion is newer than the old one.
            if (TABLES_VERSION > dbTablesVersion) {
                Logger.log("onUpgrade: start upgrading to tablesVersion : $TABLES_VERSION")

                // Each step from the stored counter up to TABLES_VERSION is applied to every table
                // in order.
                for (index in dbTablesVersion..<TABLES_VERSION) {
                    val nextVersion = index + 1
                    Logger.log("onUpgrade: upgrade to tableVersion : $nextVersion")

                    for (table in tables) {
                        //don't upgrade the tables that are being created in the upper loop again!
                        if (newTables.contains(table)) {
                            continue
                        }
                        Logger.log("onUpgrade: upgrading table " + table.javaClass.simpleName + " to version " + nextVersion)
                        table.upgradeTable(db, nextVersion)
                    }
                    //store the number of the current upgrade.
                    VelratoAppBase.prefs.putInt(nextVersion, DATABASE_VELRATO_TABLE_VERSION_COUNTER)
                }
                Logger.log("onUpgrade: finished upgrading tablesVersion to : " + VelratoAppBase.prefs.preferences.getInt(DATABASE_VELRATO_TABLE_VERSION_COUNTER, 0))
            }
        }
    }
}
