/*
 * Builds the plan_instance SQLite table with the shared table builder. onCreate adds the columns
 * in order and build() creates the table. onUpgrade leaves the table unchanged for any old
 * version.
 */
package velrato.android.activity_core.domain.db.planinstance

import android.database.sqlite.SQLiteDatabase

import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils

class PlanInstanceTable : DatabaseTable {

    override fun onCreate(db: SQLiteDatabase) {
        val builder = DatabaseUtils.tableBuilder(db, "plan_instance")

        builder.addIdColumn()
        // plan_inst_id holds the remote id that the remote-id delete and the insert lookup match
        // on, and UNIQUE makes a second row with the same remote id conflict.
        builder.addConstrainedColumn("plan_inst_id", DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.UNIQUE)
        builder.indexed()
        // The plan definition id columns carry no constraint, so either may be null.
        builder.addColumn("local_plan_definition_id", DatabaseUtils.TYPE.INTEGER)
        builder.addColumn("remote_plan_definition_id", DatabaseUtils.TYPE.INTEGER)
        builder.addColumn("user_id", DatabaseUtils.TYPE.INTEGER)
        builder.indexed()
        builder.addConstrainedColumn("start_date", DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)
        builder.addConstrainedColumn("end_date", DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)
        // deleted and dirty are NOT NULL with no default, so every insert must supply them.
        builder.addConstrainedColumn("deleted", DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)
        builder.addConstrainedColumn("dirty", DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)

        builder.build();
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int) {
        // Nothing to upgrade for this table.
    }

    companion object

}
