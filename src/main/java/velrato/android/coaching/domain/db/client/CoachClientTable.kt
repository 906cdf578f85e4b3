/*
 * Defines the SQLite schema for the coach_client table. createTable builds the table column by
 * column through the shared table builder, and onUpgrade migrates an existing table from a given
 * old schema version. The companion's column-name constants are the same names the query code
 * filters on, so renaming one changes both the schema and every query that uses it. Any column
 * that onUpgrade adds must also appear in createTable, because the version-1 path rebuilds the
 * table solely from createTable.
 */
package velrato.android.coaching.domain.db.client

import android.database.sqlite.SQLiteDatabase
import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils

class CoachClientTable : DatabaseTable {

    override fun createTable(db: SQLiteDatabase) {
        DatabaseUtils.tableBuilder(db, COACH_CLIENT).apply {
            addIdColumn()
            // member_id is unique, but SQLite lets several rows hold null in a unique column, so
            // many rows without a member id can exist side by side.
            addConstrainedColumn(MEMBER_ID, DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.UNIQUE)
            indexed()
            addColumn(USER_ID, DatabaseUtils.TYPE.INTEGER)
            indexed()
            // Club id, length, weight and both names are required; an insert that leaves any of
            // them null fails.
            addConstrainedColumn(CLUB_ID, DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)
            indexed()
            addConstrainedColumn(LENGTH, DatabaseUtils.TYPE.REAL, DatabaseUtils.CONSTRAINT.NOTNULL)
            addConstrainedColumn(WEIGHT, DatabaseUtils.TYPE.REAL, DatabaseUtils.CONSTRAINT.NOTNULL)
            addConstrainedColumn(FIRSTNAME, DatabaseUtils.TYPE.TEXT, DatabaseUtils.CONSTRAINT.NOTNULL)
            addConstrainedColumn(LASTNAME, DatabaseUtils.TYPE.TEXT, DatabaseUtils.CONSTRAINT.NOTNULL)
            addColumn(EMAIL, DatabaseUtils.TYPE.TEXT)
            addColumn(PHONE_LANDLINE, DatabaseUtils.TYPE.TEXT)
            addColumn(PHONE_MOBILE, DatabaseUtils.TYPE.TEXT)
            addColumn(BIRTHDAY, DatabaseUtils.TYPE.TEXT)
            addColumn(STREET, DatabaseUtils.TYPE.TEXT)
            addColumn(STREET_EXTRA, DatabaseUtils.TYPE.TEXT)
            addColumn(ZIP_CODE, DatabaseUtils.TYPE.TEXT)
            addColumn(CITY, DatabaseUtils.TYPE.TEXT)
            addColumn(COUNTRY_CODE, DatabaseUtils.TYPE.TEXT)
            addColumn(PICTURE, DatabaseUtils.TYPE.TEXT)
            addColumn(GENDER, DatabaseUtils.TYPE.TEXT)
            addColumn(IS_PRO, DatabaseUtils.TYPE.INTEGER)
            addColumn(PRO_START, DatabaseUtils.TYPE.INTEGER)
            addColumn(PRO_END, DatabaseUtils.TYPE.INTEGER)
            addColumn(LANGUAGE, DatabaseUtils.TYPE.TEXT)
            addColumn(ACCOUNT_NUMBER, DatabaseUtils.TYPE.TEXT)
            addColumn(ACCOUNT_HOLDER, DatabaseUtils.TYPE.TEXT)
            addColumn(ACCOUNT_PLACE, DatabaseUtils.TYPE.TEXT)
            addColumn(BIC_CODE, DatabaseUtils.TYPE.TEXT)
            addColumn(LAST_INVITE_SENT, DatabaseUtils.TYPE.INTEGER)
            addColumn(USER_ACTIVATION_PENDING, DatabaseUtils.TYPE.INTEGER)
            addColumn(DIRTY, DatabaseUtils.TYPE.INTEGER)
            // Modified is the only other required column; dirty, just above, has no constraint and
            // may be null.
            addConstrainedColumn(MODIFIED, DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)
            addColumn(MAX_HEARTRATE, DatabaseUtils.TYPE.INTEGER)
            addColumn(OWN_MEMBER_ID, DatabaseUtils.TYPE.TEXT)
            addColumn(LAST_ONLINE, DatabaseUtils.TYPE.INTEGER)
        }.build()
    }

    /**
     * Each branch tests for one exact old version, so at most one branch runs per call; for
     * example, oldVersion 128 only adds max_heart_rate, while 11 or 200 changes nothing.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int) {
        if (oldVersion == 1) {
            // Version 1 is not altered in place: the table is dropped with all its rows and
            // rebuilt with every current column.
            DatabaseUtils.dropTable(db, COACH_CLIENT)
            createTable(db)
        }
        if (oldVersion == 10) {
            // Added columns carry no constraint, matching how createTable declares them, so
            // existing rows read null in them.
            DatabaseUtils.execSqlQuietly(db, "alter table $COACH_CLIENT add column $USER_ACTIVATION_PENDING INTEGER")
        }
        if (oldVersion == 128) {
            DatabaseUtils.execSqlQuietly(db, "alter table $COACH_CLIENT add column $MAX_HEARTRATE INTEGER")
        }
        if (oldVersion == 154) {
            DatabaseUtils.execSqlQuietly(db, "alter table $COACH_CLIENT add column $OWN_MEMBER_ID TEXT")
        }
        if (oldVersion == 156) {
            DatabaseUtils.execSqlQuietly(db, "alter table $COACH_CLIENT add column $LAST_ONLINE INTEGER")
        }
    }

    /**
     * MAX_HEARTRATE's value is max_heart_rate, so raw SQL must use the constant's value rather
     * than its name.
     */
    companion object {
        const val COACH_CLIENT = "coach_client"
        const val MEMBER_ID = "member_id"
        const val USER_ID = "user_id"
        const val CLUB_ID = "club_id"
        const val LAST_ONLINE = "last_online"
        const val LENGTH = "length"
        const val WEIGHT = "weight"
        const val FIRSTNAME = "firstname"
        const val LASTNAME = "lastname"
        const val EMAIL = "email"
        const val PHONE_LANDLINE = "phone_landline"
        const val PHONE_MOBILE = "phone_mobile"
        const val BIRTHDAY = "birthday"
        const val STREET = "street"
        const val STREET_EXTRA = "street_extra"
        const val ZIP_CODE = "zip_code"
        const val CITY = "city"
        const val COUNTRY_CODE = "country_code"
        const val PICTURE = "picture"
        const val GENDER = "gender"
        const val IS_PRO = "is_pro"
        const val PRO_START = "pro_start"
        const val PRO_END = "pro_end"
        const val LANGUAGE = "language"
        const val ACCOUNT_NUMBER = "account_number"
        const val ACCOUNT_HOLDER = "account_holder"
        const val ACCOUNT_PLACE = "account_place"
        const val BIC_CODE = "bic_code"
        const val LAST_INVITE_SENT = "last_invite_sent"
        const val USER_ACTIVATION_PENDING = "user_activation_pending"
        const val MODIFIED = "modified"
        const val DIRTY = "dirty"
        const val MAX_HEARTRATE = "max_heart_rate"
        const val OWN_MEMBER_ID = "own_member_id"
    }
}
