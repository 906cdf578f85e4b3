/*
 * Defines the SQLite schema for clubs. onCreate builds the full current table through
 * DatabaseUtils' builder. onUpgrade alters an existing table by adding the columns introduced at
 * given versions, and at some versions it resets the club sync timestamp. The companion's
 * constants are shared with ClubRepository's queries, and its private addColumn issues the raw
 * ALTER statements. A column added in onUpgrade must also appear in onCreate, or new and upgraded
 * databases end up with different tables.
 */
package velrato.android.common.domain.db.club

import android.database.sqlite.SQLiteDatabase



import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils
import velrato.android.common.domain.sync.CommonSyncTimestampTracker

class ClubTable : DatabaseTable {

    /**
     * Handles one starting version per call: only the branch equal to oldVersion runs. For
     * example, oldVersion 7 adds currency_sign as TEXT and resets the club sync timestamp, while
     * oldVersion 8 matches no branch and leaves the table unchanged.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int) {
        when (oldVersion) {
            1 -> {
                // Version 1 changes no columns; resetting the club sync timestamp is the whole
                // step.
                CommonSyncTimestampTracker.reset(CommonSyncTimestampTracker.Options.CLUB)
            }
            4 -> {
                // SQLite gives the new column NULL in every existing row because no default is
                // set, so readers must accept a missing is_nonfitness value.
                addColumn(db, isNonfitnessColumn, "INTEGER")
            }
            6 -> {
                addColumn(db, isFreemiumCoachingColumn, "INTEGER")
            }
            7 -> {
                // Unlike steps 4 and 6, this step also resets the club sync timestamp after adding
                // currency_sign.
                addColumn(db, currencySignColumn, "TEXT")
                CommonSyncTimestampTracker.reset(CommonSyncTimestampTracker.Options.CLUB)
            }
            9 -> {
                // Adds the membership type column, then starts the statement for the max clients column.
                addColumn(db, coachMembershipTypeColumn, "TEXT")
                // Each coach membership column gets its own ALTER statement through addColumn, so
                // this branch runs two statements before the reset.
                addColumn(db, coachMembershipMaxClientsColumn, "INTEGER")
                CommonSyncTimestampTracker.reset(CommonSyncTimestampTracker.Options.CLUB)
            }
            // Same pattern as step 7: one TEXT column, then a sync timestamp reset.
            129 -> {
                addColumn(db, qrCodeProviderColumn, "TEXT")
                CommonSyncTimestampTracker.reset(CommonSyncTimestampTracker.Options.CLUB)
            }
        }
    }

    @Suppress("MagicNumber")
    override fun onCreate(db: SQLiteDatabase) {
        val builder = DatabaseUtils.tableBuilder(db, tableName)
        builder.addIdColumn()

        val textType = DatabaseUtils.TYPE.TEXT
        val intType = DatabaseUtils.TYPE.INTEGER

        // This NOT NULL id column, separate from the one addIdColumn adds, is the column
        // ClubRepository filters on when it looks up a club by id.
        builder.addConstrainedColumn(idColumn, intType, DatabaseUtils.CONSTRAINT.NOTNULL)
        builder.indexed2()
        builder.addColumn(urlIdColumn, textType)
        // name and domain are the only NOT NULL text columns, so every insert must supply both.
        builder.addConstrainedColumn(nameColumn, textType, DatabaseUtils.CONSTRAINT.NOTNULL)
        builder.addColumn(descriptionColumn, textType)
        builder.addConstrainedColumn(domainColumn, textType, DatabaseUtils.CONSTRAINT.NOTNULL)
        builder.addColumn(logoColumn, textType)
        builder.addColumn(printLogoColumn, textType)
        builder.addColumn(logoBgColumn, textType)
        builder.addColumn(colourColumn, intType)
        builder.addColumn(gradientStartColumn, intType)
        builder.addColumn(gradientEndColumn, intType)
        builder.addColumn(accentColorColumn, intType)
        builder.addColumn(classesLinkColumn, textType)
        builder.addColumn(infoLinkColumn, textType)
        builder.addColumn(facebookPageColumn, textType)
        builder.addColumn(proLinkColumn, textType)
        builder.addColumn(hoursColumn, textType)
        builder.addColumn(hoursNotesColumn, textType)
        builder.addColumn(websiteColumn, textType)
        builder.addColumn(emailColumn, textType)
        builder.addColumn(locationColumn, textType)
        builder.addColumn(streetNameColumn, textType)
        builder.addColumn(streetNrColumn, textType)
        builder.addColumn(zipcodeColumn, textType)
        builder.addColumn(formattedAddressColumn, textType)
        builder.addColumn(countryCodeColumn, textType)
        // currency_sign sits among the address fields here, but existing tables only get it
        // through the version 7 upgrade.
        builder.addColumn(currencySignColumn, textType)
        builder.addColumn(phoneColumn, textType)
        builder.addColumn(mapImgColumn, textType)
        builder.addColumn(clubInfoCoverImageColumn, textType)
        builder.addColumn(cityColumn, textType)
        builder.addColumn(langColumn, textType)
        builder.addColumn(androidApplicationIdColumn, textType)
        builder.addColumn(iosAppIdColumn, textType)
        builder.addColumn(portalGroupIdColumn, intType)
        builder.addColumn(servicesColumn, textType)
        builder.addColumn(superclubIdColumn, intType)
        builder.addColumn(affiliateShopLinkColumn, textType)
        // The last five columns match the upgrade steps for versions 4, 6, 9 and 129, so a new
        // table gets them here directly.
        builder.addColumn(isNonfitnessColumn, intType)
        builder.addColumn(isFreemiumCoachingColumn, intType)
        builder.addColumn(coachMembershipTypeColumn, textType)
        builder.addColumn(coachMembershipMaxClientsColumn, intType)
        builder.addColumn(qrCodeProviderColumn, textType)

        builder.build()
    }

    /**
     * Renaming a constant changes the column that new tables get, but tables already on disk keep
     * their old names.
     */
    companion object {
        const val tableName = "club"
        const val idColumn = "id"
        const val urlIdColumn = "url_id"
        const val nameColumn = "name"
        const val descriptionColumn = "description"
        const val domainColumn = "domain"
        const val logoColumn = "logo"
        const val logoBgColumn = "logobg"
        const val colourColumn = "colour"
        const val gradientStartColumn = "gradient_start"
        const val gradientEndColumn = "gradient_end"
        const val accentColorColumn = "accent_color"
        const val classesLinkColumn = "classes_link"
        const val infoLinkColumn = "info_link"
        const val facebookPageColumn = "facebook_page"
        const val proLinkColumn = "pro_link"
        const val hoursColumn = "hours"
        const val hoursNotesColumn = "hours_notes"
        const val websiteColumn = "website"
        const val emailColumn = "email"
        const val locationColumn = "location"
        const val streetNameColumn = "street_name"
        const val streetNrColumn = "street_nr"
        const val zipcodeColumn = "zipcode"
        const val formattedAddressColumn = "formatted_address"
        const val countryCodeColumn = "country_code"
        const val currencySignColumn = "currency_sign"
        const val phoneColumn = "phone"
        const val mapImgColumn = "mapimg"
        const val clubInfoCoverImageColumn = "club_info_cover_image"
        const val cityColumn = "city"
        const val langColumn = "lang"
        const val androidApplicationIdColumn = "android_application_id"
        const val iosAppIdColumn = "ios_app_id"
        const val portalGroupIdColumn = "portal_group_id"
        const val printLogoColumn = "print_logo"
        const val servicesColumn = "services"
        const val superclubIdColumn = "superclub_id"
        const val affiliateShopLinkColumn = "affiliate_shop_link"
        const val isNonfitnessColumn = "is_nonfitness"
        const val isFreemiumCoachingColumn = "is_freemium_coaching"
        const val coachMembershipTypeColumn = "coach_membership_type"
        const val coachMembershipMaxClientsColumn = "coach_membership_max_clients"
        const val qrCodeProviderColumn = "qr_code_provider"

        fun getTableName(): String = tableName

        /** "alter table club add column <column> <type>", for the upgrades. */
        private fun addColumn(db: SQLiteDatabase, column: String, type: String) {
            // Column and type go straight into the SQL text. Every call in this class passes a
            // constant from this companion and a literal type; for example, step 4 runs alter
            // table club add column is_nonfitness INTEGER.
            db.execSQL("alter table $tableName add column $column $type")
        }
    }
}
