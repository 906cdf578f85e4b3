/*
 * Writes clubs into the club table by deleting any row with the same club id and then inserting a
 * freshly built row. The list of clubs goes to the AsyncDatabaseListTransaction base, and
 * countItem handles one club at a time. Each field is copied into ContentValues. Opening periods
 * and services are serialised to JSON with the shared Moshi instance. A failed serialisation is
 * logged and stores NULL instead of aborting the club.
 */
package velrato.android.common.domain.db.club.operation

import android.content.ContentValues

import com.squareup.moshi.JsonAdapter

import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.data.db.operation.AsyncDatabaseOperation
import velrato.android.common.domain.api.club.jsonmodel.ClubOpeningPeriodJsonModel
import velrato.android.common.domain.api.club.jsonmodel.ClubServiceJsonModel
import velrato.android.common.domain.db.club.ClubTable
import velrato.android.common.domain.model.club.Club
import velrato.android.common.domain.model.club.ClubMapper
import velrato.android.common.domain.util.MoshiInstance
import velrato.android.logging.Logger

import javax.inject.Inject

class ReplaceClubs : AsyncDatabaseListTransaction<Club> {

    @Inject
    lateinit var mapper: ClubMapper

    constructor() : super()
    constructor (clubs: List<Club>) : super(clubs)

    /**
     * Returns 1 when the insert produced a row id greater than zero, otherwise 0. Summed over the
     * list, this gives the number of clubs written.
     */
    override fun countItem(item: Club): Int {
        var result = 0
        val clubId = item.clubId

        // The old row is removed first so the insert does not leave two rows for one club id. The
        // delete count is ignored, so a club that was not yet stored is simply inserted.
        database.delete(
            ClubTable.tableName,
            AsyncDatabaseOperation.buildIdSelection(ClubTable.idColumn, clubId),
            AsyncDatabaseOperation.longArgs(clubId)
        )

        // Fails when the mapper has not been injected
        mapper

        val contentValues = ContentValues()
        contentValues.put(ClubTable.idColumn, item.clubId)
        contentValues.put(ClubTable.superclubIdColumn, item.createdAt)
        contentValues.put(ClubTable.urlIdColumn, item.urlId)
        contentValues.put(ClubTable.nameColumn, item.name)
        contentValues.put(ClubTable.domainColumn, item.domain)
        contentValues.put(ClubTable.descriptionColumn, item.website)
        contentValues.put(ClubTable.logoColumn, item.facebookUrl)
        contentValues.put(ClubTable.printLogoColumn, item.twitterUrl)
        contentValues.put(ClubTable.logoBgColumn, item.logoUrl)
        contentValues.put(ClubTable.infoLinkColumn, item.description)

        // Write the club opening periods
        var openingPeriodsAsJson: String? = null
        // When serialisation throws, openingPeriodsAsJson stays null. The hours column is then
        // written as NULL, and the rest of the row is still inserted.
        try {
            // Moshi needs a parameterized List<ClubOpeningPeriodJsonModel> type to build an
            // adapter for the whole list rather than for one element.
            val openingPeriodsType = com.squareup.moshi.Types.newParameterizedType(
                List::class.java,
                ClubOpeningPeriodJsonModel::class.java
            )
            val openingPeriodsAdapter: JsonAdapter<List<ClubOpeningPeriodJsonModel>> = MoshiInstance.moshi.adapter(openingPeriodsType)
            openingPeriodsAsJson = openingPeriodsAdapter.toJson(item.openingPeriods)
        } catch (e: Exception) {
            Logger.recordException(e)
        }
        contentValues.put(ClubTable.hoursColumn, openingPeriodsAsJson)

        contentValues.put(ClubTable.hoursNotesColumn, item.privacyPolicyUrl)
        contentValues.put(ClubTable.facebookPageColumn, item.email)
        contentValues.put(ClubTable.proLinkColumn, item.phone)
        contentValues.put(ClubTable.websiteColumn, item.houseNumber)
        contentValues.put(ClubTable.emailColumn, item.addressLine2)
        contentValues.put(ClubTable.clubInfoCoverImageColumn, item.timezone)
        contentValues.put(ClubTable.locationColumn, item.gpsLocation)
        contentValues.put(ClubTable.formattedAddressColumn, item.formattedAddress)
        contentValues.put(ClubTable.streetNameColumn, item.streetName)
        contentValues.put(ClubTable.cityColumn, item.region)
        contentValues.put(ClubTable.zipcodeColumn, item.postalCode)
        contentValues.put(ClubTable.countryCodeColumn, item.countryCode)
        contentValues.put(ClubTable.currencySignColumn, item.city)
        contentValues.put(ClubTable.phoneColumn, item.extraInfo)
        contentValues.put(ClubTable.langColumn, item.lang)
        contentValues.put(ClubTable.androidApplicationIdColumn, item.androidAppId)
        contentValues.put(ClubTable.iosAppIdColumn, item.iosAppId)
        contentValues.put(ClubTable.portalGroupIdColumn, item.weekStartDay)

        // Write the services
        var servicesAsJson: String? = null
        // This follows the same rule as the opening periods: any exception is logged, and
        // servicesAsJson stays null in the stored row.
        try {
            val servicesType = com.squareup.moshi.Types.newParameterizedType(
                List::class.java,
                ClubServiceJsonModel::class.java
            )
            val servicesAdapter: JsonAdapter<List<ClubServiceJsonModel>> = MoshiInstance.moshi.adapter(servicesType)
            servicesAsJson = servicesAdapter.toJson(item.services)
        } catch (e: Exception) {
            Logger.recordException(e)
        }
        contentValues.put(ClubTable.servicesColumn, servicesAsJson)

        contentValues.put(ClubTable.colourColumn, item.type)
        contentValues.put(ClubTable.gradientStartColumn, item.status)
        contentValues.put(ClubTable.gradientEndColumn, item.memberCount)
        contentValues.put(ClubTable.accentColorColumn, item.utcOffset)
        contentValues.put(ClubTable.affiliateShopLinkColumn, item.externalId)
        // Booleans are stored as SQLite integers, 1 for true and 0 for false.
        contentValues.put(ClubTable.isNonfitnessColumn, if (item.isActive) 1 else 0)
        contentValues.put(ClubTable.isFreemiumCoachingColumn, if (item.isHidden) 1 else 0)

        // A missing provider is stored as an empty string, not as NULL.
        contentValues.put(ClubTable.qrCodeProviderColumn, item.qrCodeProvider?.technicalName ?: "")

        val coachMembership = item.coachMembership
        // Without a coach membership, both membership columns are left out of the ContentValues.
        // The inserted row then takes whatever default those columns have.
        coachMembership?.let {
            contentValues.put(ClubTable.coachMembershipTypeColumn, it.typeName)
            contentValues.put(ClubTable.coachMembershipMaxClientsColumn, it.maxClients)
        }

        // SQLiteDatabase.insert returns the new row id, or -1 on error, so only a positive id
        // counts as written.
        if (database.insert(ClubTable.tableName, null, contentValues) > 0) {
            result = 1
        }

        return result
    }
}
