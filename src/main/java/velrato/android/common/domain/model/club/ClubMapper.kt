/*
 * Converts club data into Club objects from two sources: API JSON models and rows of a local
 * database cursor. The JSON path copies fields and turns color strings into integers with
 * parseHexColor. It also builds an optional coach membership, then attaches a feature list and a
 * flattened subscribed-content list once the Club exists. The cursor path reads the same
 * constructor fields column by column, decoding opening periods and services from stored JSON text
 * with Moshi, and takes colors as already stored integers. Both injected mappers must be set
 * before fromJsonModel runs.
 */
package velrato.android.common.domain.model.club

import android.database.Cursor
import android.graphics.Color
import android.text.TextUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import velrato.android.common.data.Mapper
import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.domain.api.club.jsonmodel.ClubFeatureJsonModel
import velrato.android.common.domain.api.club.jsonmodel.ClubOpeningPeriodJsonModel
import velrato.android.common.domain.api.club.jsonmodel.ClubServiceJsonModel
import velrato.android.common.domain.api.club.jsonmodel.ClubSubscribedContentJsonModel
import velrato.android.common.domain.api.club.jsonmodel.ClubV0JsonModel
import velrato.android.common.domain.api.club.jsonmodel.CoachMembershipJsonModel
import velrato.android.common.domain.api.qrcode.QrCodeProvider
import velrato.android.common.domain.db.club.ClubTable
import velrato.android.common.domain.model.club.feature.ClubFeatureMapper
import velrato.android.common.domain.model.club.feature.ClubFeatureOption
import velrato.android.common.domain.model.clubsubscribedcontent.ClubSubscribedContentMapper
import velrato.android.common.domain.model.clubsubscribedcontent.SubscribedContent
import velrato.android.common.domain.util.MoshiInstance
import velrato.android.logging.Logger
import java.io.IOException
import javax.inject.Inject

class ClubMapper @Inject constructor() : Mapper(), Mapper.JsonModelMapper<ClubV0JsonModel, Club>, Mapper.CursorMapper<Club> {

    /**
     * Used by fromJsonModel to build the feature list; as a lateinit property, reading it before
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var clubFeatureMapper: ClubFeatureMapper
    /**
     * Only entered as the with receiver while subscribed content is built, but that access still
     * needs it injected, or fromJsonModel throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var clubSubscribedContentMapper: ClubSubscribedContentMapper

    /**
     * Maps each model in input order through fromJsonModel into a list presized to the input size;
     * an empty input gives an empty list, and an exception from any one model ends the whole call.
     */
    override fun fromJsonModels(jsonModels: List<ClubV0JsonModel>): List<Club> {
        val clubs = ArrayList<Club>(jsonModels.size)

        for (jsonModel in jsonModels) {
            clubs.add(fromJsonModel(jsonModel))
        }

        return clubs
    }

    override fun fromJsonModel(jsonModel: ClubV0JsonModel): Club {
        // Latitude and longitude are joined with a comma and no space, e.g. 52.1 and 4.3 give
        // "52.1,4.3".
        val gpsLocation = "${jsonModel.gpsLocation.lat},${jsonModel.gpsLocation.lng}"

        val coachMembershipJsonModel: CoachMembershipJsonModel = jsonModel.coachAppMembership
        // A membership is kept only when the type name is non-empty and maxClients is positive;
        // e.g. type "x" with 0 clients, or an empty type with 10 clients, both give null.
        val coachMembership = if (coachMembershipJsonModel.type.isNotEmpty() && coachMembershipJsonModel.maxClients > 0) {
            CoachMembership(coachMembershipJsonModel.type, coachMembershipJsonModel.maxClients)
        } else {
            null
        }

        // Arguments are positional, so their order must match the Club constructor; fromCursor
        // passes the same fields in the same order. The four color strings go through
        // parseHexColor, so a bad value becomes black instead of failing. A null currency sign
        // becomes an empty string, and both lists are copied into new mutable lists.
        val club = Club(
            jsonModel.id.toLong(),
            jsonModel.superclubId,
            jsonModel.urlId,
            jsonModel.name,
            jsonModel.fbPage,
            jsonModel.proLink,
            jsonModel.description,
            jsonModel.logo,
            jsonModel.printLogo,
            jsonModel.domain,
            jsonModel.background,
            parseHexColor(jsonModel.color),
            parseHexColor(jsonModel.gradientLight),
            parseHexColor(jsonModel.gradientDark),
            jsonModel.clubInfoLink,
            jsonModel.androidApplicationId,
            jsonModel.iosAppId,
            jsonModel.openingPeriods.toMutableList(),
            jsonModel.openingNotes,
            jsonModel.countryCode,
            jsonModel.currencySign ?: "",
            jsonModel.streetName,
            jsonModel.zipcode,
            jsonModel.city,
            jsonModel.website,
            jsonModel.email,
            jsonModel.phone,
            gpsLocation,
            parseHexColor(jsonModel.accentColor),
            jsonModel.formattedAddress,
            jsonModel.lang,
            jsonModel.clubInfoCoverImage,
            jsonModel.portalGroupId,
            jsonModel.services.toMutableList(),
            jsonModel.affiliateShopLink,
            jsonModel.nonfitness,
            jsonModel.freemiumCoaching,
            coachMembership,
            QrCodeProvider.fromName(jsonModel.qrCodeProvider)
        )

        // Builds a feature list for the raw JSON id, adding one entry per ClubFeatureOption from
        // the matching boolean flag in the features block.
        val features = run {
            clubFeatureMapper
                .ClubFeatureList(jsonModel.id)
                .apply {
                    val featuresPart: ClubFeatureJsonModel = jsonModel.features

                    addFeature(ClubFeatureOption.QR_CODES, featuresPart.enableQrcodes)
                    addFeature(ClubFeatureOption.COMMUNITY, featuresPart.enableCommunity)
                    addFeature(ClubFeatureOption.CHALLENGES, featuresPart.enableChallenges)
                    addFeature(ClubFeatureOption.PROGRESS_TRACKER, featuresPart.enableProgressTracker)
                    addFeature(ClubFeatureOption.ACTIVITY_CALENDAR, featuresPart.enableActivityCalendar)
                    addFeature(ClubFeatureOption.TRAINING, featuresPart.enableTraining)
                    addFeature(ClubFeatureOption.CLUB_PLANS, featuresPart.enableClubPlans)
                    addFeature(ClubFeatureOption.PLATFORM_PLANS, featuresPart.enablePlatformPlans)
                    addFeature(ClubFeatureOption.PLAN_CREATION, featuresPart.enablePlanCreation)
                    addFeature(ClubFeatureOption.CLUB_PLAN_CREATION, featuresPart.enableClubPlanCreation)
                    addFeature(ClubFeatureOption.CUSTOM_HOME_SCREEN, featuresPart.enableCustomHomescreen)
                    addFeature(ClubFeatureOption.COACHES_COACH_ALL, featuresPart.enableCoachesCoachAll)
                    addFeature(ClubFeatureOption.NUTRITION, featuresPart.enableNutrition)
                    addFeature(ClubFeatureOption.CLUB_FINDER, featuresPart.enablePriderel)
                    addFeature(ClubFeatureOption.TOUCH_APP, featuresPart.enableTouchApp)
                    addFeature(ClubFeatureOption.COACH_FINDER, featuresPart.enableSolraNix)
                    addFeature(ClubFeatureOption.QUESTIONNAIRES, featuresPart.enableQuestionnaires)
                    addFeature(ClubFeatureOption.VIEW_CREDITS, featuresPart.clientsCanViewCredits)
                    addFeature(ClubFeatureOption.ADMINISTRATION_MODULE, featuresPart.enableAdministrationModule)
                    addFeature(ClubFeatureOption.FIXED_SCHEDULE, featuresPart.enableSchedule)
                    addFeature(ClubFeatureOption.CUSTOM_GOALS, featuresPart.enableCustomGoals)
                    addFeature(ClubFeatureOption.ACCOUNT_INFO, featuresPart.featureClubAccountInfo)
                    addFeature(ClubFeatureOption.HABITS, featuresPart.enableHabits)
                    addFeature(ClubFeatureOption.ADDITIONAL_PRO_HABITS, featuresPart.enableAdditionalProHabits)
                    // The JSON flag hides the intake info, so it is negated:
                    // hideAppIntakePersonalInfo true records the option as false.
                    addFeature(ClubFeatureOption.APP_INTAKE_PERSONAL_INFO, !featuresPart.hideAppIntakePersonalInfo)
                    // Unlike the line above, this hide flag is passed as it is, so true records
                    // HIDE_GENDER as true.
                    addFeature(ClubFeatureOption.HIDE_GENDER, featuresPart.hideAllGenderOptions)
                    addFeature(ClubFeatureOption.FITNESS_ON_DEMAND, featuresPart.enableFitnessOnDemand)
                    addFeature(ClubFeatureOption.FITNESS_ON_DEMAND_FOR_NON_PRO_USERS, featuresPart.enableFitnessOnDemandForNonProUsers)
                    addFeature(ClubFeatureOption.MINDVIBE, featuresPart.enableMindvibe)
                    addFeature(ClubFeatureOption.CLASS_SCHEDULE_DAY_VIEW, featuresPart.enableClassScheduleDayView)
                    addFeature(ClubFeatureOption.VIDEO_WORKOUTS, featuresPart.enableVideoService)
                    addFeature(ClubFeatureOption.OBVADOR, featuresPart.enableObvador)
                    addFeature(ClubFeatureOption.OBVADOR_ANT, featuresPart.enableObvadorAnt)
                    addFeature(ClubFeatureOption.ADDITIONAL_GENDER_OPTIONS, featuresPart.enableAdditionalGenderOptions)
                    addFeature(ClubFeatureOption.FLEXIBLE_SCHEDULE, featuresPart.enableFlexibleSchedule)
                    addFeature(ClubFeatureOption.FLEXIBLE_SCHEDULE_COACH_APP, featuresPart.enableFlexibleScheduleOnCoachApp)
                    addFeature(ClubFeatureOption.FLEXIBLE_SCHEDULE_FITNESS_APP, featuresPart.enableFlexibleScheduleOnFitnessApp)
                    addFeature(ClubFeatureOption.ACTIVITY_RPE, featuresPart.enableActivityRpe)
                    addFeature(ClubFeatureOption.CHECKIN, featuresPart.enableCheckin)
                    addFeature(ClubFeatureOption.NEO_HEALTH_BUY, featuresPart.enableZallaFenBuy)
                    addFeature(ClubFeatureOption.FITPOINTS_FRONTEND, featuresPart.enableFitpointsFrontend)
                    addFeature(ClubFeatureOption.LIMITED_DEVICES_LOGIN, featuresPart.enableLimitedDeviceLogin)
                    addFeature(ClubFeatureOption.HIDE_ADD_MEMBER_OPTIONS, featuresPart.hideAddMemberOptions)

                    // Device options come from string keys in enabledDevices; each option is true
                    // only when its exact key is listed. For example, a list holding just the
                    // pulse key sets NEO_HEALTH_PULSE true and the other eight device options
                    // false.
                    val enabledDevices = jsonModel.enabledDevices
                    if (!enabledDevices.isEmpty()) {
                        addFeature(ClubFeatureOption.NEO_HEALTH_ONYX, enabledDevices.contains("neo_health_onyx"))
                        addFeature(ClubFeatureOption.NEO_HEALTH_ONYX_SE, enabledDevices.contains("neo_health_onyx_se"))
                        addFeature(ClubFeatureOption.NEO_HEALTH_GO, enabledDevices.contains("neo_health_go"))
                        addFeature(ClubFeatureOption.NEO_HEALTH_PULSE, enabledDevices.contains("neo_health_pulse"))
                        addFeature(ClubFeatureOption.NEO_HEALTH_BEAT, enabledDevices.contains("neo_health_beat"))
                        addFeature(ClubFeatureOption.GARMIN_HEARTRATE_TRACKERS, enabledDevices.contains("garmin_heartrate_trackers"))
                        addFeature(ClubFeatureOption.MYZONE_HEARTRATE_TRACKERS, enabledDevices.contains("myzone_heartrate_trackers"))
                        addFeature(ClubFeatureOption.POLAR_HEARTRATE_TRACKERS, enabledDevices.contains("polar_heartrate_trackers"))
                        addFeature(ClubFeatureOption.OTHER_HEARTRATE_TRACKERS, enabledDevices.contains("other_heartrate_trackers"))
                    } else {
                        // With no devices listed, all nine device options are recorded as false,
                        // the same values the contains checks would give, so every device option
                        // is present in either branch.
                        addFeature(ClubFeatureOption.NEO_HEALTH_ONYX, false)
                        addFeature(ClubFeatureOption.NEO_HEALTH_ONYX_SE, false)
                        addFeature(ClubFeatureOption.NEO_HEALTH_GO, false)
                        addFeature(ClubFeatureOption.NEO_HEALTH_PULSE, false)
                        addFeature(ClubFeatureOption.NEO_HEALTH_BEAT, false)
                        addFeature(ClubFeatureOption.GARMIN_HEARTRATE_TRACKERS, false)
                        addFeature(ClubFeatureOption.MYZONE_HEARTRATE_TRACKERS, false)
                        addFeature(ClubFeatureOption.POLAR_HEARTRATE_TRACKERS, false)
                        addFeature(ClubFeatureOption.OTHER_HEARTRATE_TRACKERS, false)
                    }
                }
        }
        // Features and subscribed content are assigned after construction because they are not
        // constructor arguments.
        club.features = features

        val jsonSubscribedContentEntries: List<ClubSubscribedContentJsonModel> = jsonModel.subscribedContent
        val mappedSubscribedContent = with(clubSubscribedContentMapper) {
            ArrayList<SubscribedContent>()
                .apply {
                    // Flattens entries into one SubscribedContent per content type: two entries
                    // with two and one types give three items, and an entry with no types adds
                    // nothing. The first id is this club's id, the second the entry's own clubId.
                    for (jsonSubscribedContent in jsonSubscribedContentEntries) {
                        for (subscribedContentType in jsonSubscribedContent.contentTypes) {
                            add(
                                SubscribedContent(
                                    jsonModel.id.toLong(),
                                    jsonSubscribedContent.clubId,
                                    subscribedContentType
                                )
                            )
                        }
                    }
                }
        }

        club.extras = mappedSubscribedContent

        return club
    }

    /**
     * Rebuilds a Club from the row the cursor currently points at. Opening periods and services
     * are stored as JSON text and decoded here, while colors are read back as stored integers with
     * no parseHexColor step.
     */
    override fun fromCursor(cursor: Cursor): Club {
        // These stay empty lists when a column is null or empty, or when its JSON fails to parse.
        var openingPeriod: List<ClubOpeningPeriodJsonModel> = ArrayList()
        var services: List<ClubServiceJsonModel> = ArrayList()
        var coachMembership: CoachMembership? = null

        try {
            val openingPeriodJson = CursorHelper.getString(cursor, ClubTable.hoursColumn)
            // TextUtils.isEmpty is true for both null and "", so such values skip parsing, and the
            // !! below is only reached with a non-null string.
            if (!TextUtils.isEmpty(openingPeriodJson)) {
                // A JSON literal null makes fromJson return null, which falls back to an empty
                // list.
                openingPeriod = MoshiInstance.moshi.adapter<List<ClubOpeningPeriodJsonModel>?>(Types.newParameterizedType(List::class.java, ClubOpeningPeriodJsonModel::class.java)).fromJson(openingPeriodJson!!) ?: emptyList()
            }
        } catch (e: IOException) {
            // A parse error is only logged; the club is still built, with no opening periods.
            Logger.recordException(e)
        }

        try {
            val servicesJson = CursorHelper.getString(cursor, ClubTable.servicesColumn)
            if (!TextUtils.isEmpty(servicesJson)) {
                val parameterizedType = Types.newParameterizedType(List::class.java, ClubServiceJsonModel::class.java)
                val jsonAdapter: JsonAdapter<List<ClubServiceJsonModel>?> = MoshiInstance.moshi.adapter(parameterizedType)
                services = jsonAdapter.fromJson(servicesJson!!) ?: emptyList()
            }
        } catch (e: IOException) {
            // As with opening periods, a services column that fails to parse is logged and leaves
            // services empty.
            Logger.recordException(e)
        }

        val coachMembershipType = CursorHelper.getString(cursor, ClubTable.coachMembershipTypeColumn)
        val coachMembershipMaxClients = CursorHelper.getInt(cursor, ClubTable.coachMembershipMaxClientsColumn)
        // Same rule as the JSON path, with a null type also giving no membership.
        if (coachMembershipType != null && coachMembershipType.isNotEmpty() && coachMembershipMaxClients > 0) {
            coachMembership = CoachMembership(coachMembershipType, coachMembershipMaxClients)
        }

        // Each column read with !! must hold a value; a null there throws NullPointerException and
        // no Club is returned. Nullable columns pass through unchanged.
        return Club(
            CursorHelper.getLong(cursor, ClubTable.idColumn),
            CursorHelper.getLong(cursor, ClubTable.superclubIdColumn),
            CursorHelper.getString(cursor, ClubTable.urlIdColumn)!!,
            CursorHelper.getString(cursor, ClubTable.nameColumn)!!,
            CursorHelper.getString(cursor, ClubTable.facebookPageColumn),
            CursorHelper.getString(cursor, ClubTable.proLinkColumn),
            CursorHelper.getString(cursor, ClubTable.descriptionColumn),
            CursorHelper.getString(cursor, ClubTable.logoColumn),
            CursorHelper.getString(cursor, ClubTable.printLogoColumn),
            CursorHelper.getString(cursor, ClubTable.domainColumn)!!,
            CursorHelper.getString(cursor, ClubTable.logoBgColumn),
            CursorHelper.getInt(cursor, ClubTable.colourColumn),
            CursorHelper.getInt(cursor, ClubTable.gradientStartColumn),
            CursorHelper.getInt(cursor, ClubTable.gradientEndColumn),
            CursorHelper.getString(cursor, ClubTable.infoLinkColumn),
            CursorHelper.getString(cursor, ClubTable.androidApplicationIdColumn)!!,
            CursorHelper.getString(cursor, ClubTable.iosAppIdColumn)!!,
            openingPeriod.toMutableList(),
            CursorHelper.getString(cursor, ClubTable.hoursNotesColumn),
            CursorHelper.getString(cursor, ClubTable.countryCodeColumn)!!,
            CursorHelper.getString(cursor, ClubTable.currencySignColumn),
            CursorHelper.getString(cursor, ClubTable.streetNameColumn)!!,
            CursorHelper.getString(cursor, ClubTable.zipcodeColumn),
            CursorHelper.getString(cursor, ClubTable.cityColumn),
            CursorHelper.getString(cursor, ClubTable.websiteColumn),
            CursorHelper.getString(cursor, ClubTable.emailColumn),
            CursorHelper.getString(cursor, ClubTable.phoneColumn),
            CursorHelper.getString(cursor, ClubTable.locationColumn)!!,
            CursorHelper.getInt(cursor, ClubTable.accentColorColumn),
            CursorHelper.getString(cursor, ClubTable.formattedAddressColumn)!!,
            CursorHelper.getString(cursor, ClubTable.langColumn)!!,
            CursorHelper.getString(cursor, ClubTable.clubInfoCoverImageColumn),
            CursorHelper.getInt(cursor, ClubTable.portalGroupIdColumn),
            services.toMutableList(),
            CursorHelper.getString(cursor, ClubTable.affiliateShopLinkColumn),
            CursorHelper.getBoolean(cursor, ClubTable.isNonfitnessColumn),
            CursorHelper.getBoolean(cursor, ClubTable.isFreemiumCoachingColumn),
            coachMembership,
            QrCodeProvider.fromName(CursorHelper.getString(cursor, ClubTable.qrCodeProviderColumn))
        )
    }

    companion object {

        /**
         * Converts a HEX color string representation into an RGB integer
         *
         * @param hexColor       the HEX color, in format `FFFFFF` or `#FFFFFF`
         * @return The parsed HEX color as RGB integer.
         * If it cannot be parsed (e.g. wrong formatting) it returns black.
         */
        fun parseHexColor(hexColor: String?): Int {
            // Any failure is caught and gives black, whether a null input hits the !!, a digit is
            // not hex, or Color.parseColor rejects the length.
            try {
                var hexColor = hexColor!!
                // Handle HEX color strings with invalid formatting, e.g. fff instead of ffffff
                if (hexColor.length == 3) {
                    // A three-digit value is expanded per digit, so "fff" becomes "ffffff" and
                    // "abc" becomes "aabbcc".
                    hexColor = hexColor.map { "$it$it" }.joinToString("")
                }
                // The hash is added only after the length check, so "#fff" has length 4, is not
                // expanded, and ends as black, while "1a2b3c" becomes "#1a2b3c" and parses.
                if (!hexColor.startsWith("#")) {
                    hexColor = "#$hexColor"
                }
                return Color.parseColor(hexColor)
            } catch (e: Exception) {
                return Color.BLACK
            }

        }
    }
}
