/*
 * Converts CoachClient between four forms: database cursor rows, ContentValues for writing rows,
 * the API's JSON model, and the request body sent to the API. Dates change format along the way.
 * The database keeps milliseconds and reads optional ones of 0 or less back as no timestamp, while
 * JSON gives pro dates as yyyy-MM-dd strings and invite and online times in seconds. The language
 * code "no" is written to the database as "nb", and "nb" is sent to the API as "no". The instance
 * methods for JSON and request bodies forward to companion functions, so static callers get the
 * same results.
 */
package velrato.android.coaching.domain.model.client

import android.content.ContentValues
import android.database.Cursor
import velrato.android.coaching.domain.api.client.jsonmodel.CoachClientJsonModel
import velrato.android.common.data.Mapper
import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.api.clubmember.requestbody.ClubMemberJsonRequestBody
import velrato.android.common.domain.model.gender.Gender
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

/**
 * Maps data from/to the CoachClient domain model.
 */
class CoachClientMapper @Inject constructor() : Mapper(),
        Mapper.JsonModelMapper<CoachClientJsonModel, CoachClient>,
        Mapper.JsonRequestBodyMapper<ClubMemberJsonRequestBody, CoachClient>,
        Mapper.ContentValuesMapper<CoachClient>,
        Mapper.CursorMapper<CoachClient> {

    /**
     * Timestamp columns hold milliseconds. Each of the four optional ones becomes null when its
     * value is 0 or less; for example, a pro_end of 0 gives a client with no proEnd.
     */
    override fun fromCursor(cursor: Cursor): CoachClient {
        val gender = Gender.fromInitial(CursorHelper.getString(cursor, "gender"))
        val proStartTimestamp = CursorHelper.getLong(cursor, "pro_start")
        val proStart = if (proStartTimestamp > 0) Timestamp.Factory.fromMillis(proStartTimestamp) else null
        val proEndTimestamp = CursorHelper.getLong(cursor, "pro_end")
        val proEnd = if (proEndTimestamp > 0) Timestamp.Factory.fromMillis(proEndTimestamp) else null
        val lastInviteSentTimestamp = CursorHelper.getLong(cursor, "last_invite_sent")
        val lastInviteSent = if (lastInviteSentTimestamp > 0) Timestamp.Factory.fromMillis(lastInviteSentTimestamp) else null
        val lastOnlineTimestamp = CursorHelper.getLong(cursor, "last_online")
        val lastOnline = if (lastOnlineTimestamp > 0) Timestamp.Factory.fromMillis(lastOnlineTimestamp) else null

        // Raw ids are passed through, and the CoachClient constructor turns any id of 0 or below
        // into null. firstname and lastname use !!, so a row where either is null throws
        // NullPointerException. modified is read without the 0 check, so it is never null.
        return CoachClient(
             /* localid */ CursorHelper.getLong(cursor, "_id"),
                /* memberid */ CursorHelper.getLong(cursor, "member_id"),
                /* userid */ CursorHelper.getLong(cursor, "user_id"),
                /* clubid */ CursorHelper.getInt(cursor, "club_id").toLong(),
                /* length */ CursorHelper.getFloat(cursor, "length"),
                /* weight */ CursorHelper.getFloat(cursor, "weight"),
                /* picture */ CursorHelper.getString(cursor, "picture"),
                /* firstname */ CursorHelper.getString(cursor, "firstname")!!,
                /* lastname */ CursorHelper.getString(cursor, "lastname")!!,
                /* email */ CursorHelper.getString(cursor, "email"),
                /* phonelandline */ CursorHelper.getString(cursor, "phone_landline"),
                /* phonemobile */ CursorHelper.getString(cursor, "phone_mobile"),
                /* birthdate */ CursorHelper.getString(cursor, "birthday"),
                /* language */ CursorHelper.getString(cursor, "language"),
                /* street */ CursorHelper.getString(cursor, "street"),
                /* streetextra */ CursorHelper.getString(cursor, "street_extra"),
                /* zipcode */ CursorHelper.getString(cursor, "zip_code"),
                /* city */ CursorHelper.getString(cursor, "city"),
                /* countrycode */ CursorHelper.getString(cursor, "country_code"),
                /* gender */ gender,
                /* accountnumber */ CursorHelper.getString(cursor, "account_number"),
                /* accountholder */ CursorHelper.getString(cursor, "account_holder"),
                /* accountplace */ CursorHelper.getString(cursor, "account_place"),
                /* biccode */ CursorHelper.getString(cursor, "bic_code"),
                /* ispro */ CursorHelper.getBoolean(cursor, "is_pro"),
                /* prostart */ proStart,
                /* proend */ proEnd,
                /* lastinvitesent */ lastInviteSent,
                /* userActivationPending?*/ CursorHelper.getBoolean(cursor, "user_activation_pending"),
                /* dirty */ CursorHelper.getBoolean(cursor, "dirty"),
                /* modified */ Timestamp.Factory.fromMillis(CursorHelper.getLong(cursor, "modified")),
                /* maxHeartRate */CursorHelper.getIntOrNull(cursor, "max_heart_rate"),
                /* ownMemberId */ CursorHelper.getString(cursor, "own_member_id"),
                /* lastOnline */ lastOnline
        )
    }

    /**
     * Delegates to the companion's toCoachClient, the same conversion that static callers use.
     */
    override fun fromJsonModel(jsonModel: CoachClientJsonModel): CoachClient {
        return toCoachClient(jsonModel as CoachClientJsonModel)
    }

    /**
     * Maps each model through toCoachClient in input order; an empty list gives an empty list.
     */
    override fun fromJsonModels(jsonModels: List<CoachClientJsonModel>): List<CoachClient> {
        return jsonModels.indices.mapTo(mutableListOf()) { toCoachClient(jsonModels[it] as CoachClientJsonModel) }
    }

    fun toJsonRequestBody(item: CoachClient): ClubMemberJsonRequestBody {
        return Companion.toJsonRequestBody(item)
    }

    /**
     * Produces the columns of one client row, with booleans stored as 1 or 0 and timestamps as
     * milliseconds, matching what fromCursor reads back.
     */
    override fun toContentValues(item: CoachClient): ContentValues {
        val coachClient = item as CoachClient
        val contentValues = ContentValues()
        contentValues.put("_id", coachClient.localId)
        contentValues.put("member_id", coachClient.memberId)
        contentValues.put("user_id", coachClient.userId)
        contentValues.put("club_id", coachClient.clubId)
        contentValues.put("length", coachClient.length)
        contentValues.put("weight", coachClient.weight)
        // The default picture path is stored in place of null or empty, so reading the row back
        // gives that path in picture.
        contentValues.put("picture", coachClient.getPictureOrDefault())
        contentValues.put("firstname", coachClient.firstname)
        contentValues.put("lastname", coachClient.lastname)
        contentValues.put("email", coachClient.email)
        contentValues.put("phone_landline", coachClient.phoneLandline)
        contentValues.put("phone_mobile", coachClient.phoneMobile)
        contentValues.put("birthday", coachClient.birthday)
        contentValues.put("is_pro", if (coachClient.isPro) 1 else 0)
        contentValues.put("street", coachClient.street)
        contentValues.put("street_extra", coachClient.streetExtra)
        contentValues.put("zip_code", coachClient.zipCode)
        contentValues.put("city", coachClient.city)
        contentValues.put("country_code", coachClient.countryCode)
        contentValues.put("account_number", coachClient.accountNumber)
        contentValues.put("account_holder", coachClient.accountHolder)
        contentValues.put("account_place", coachClient.accountPlace)
        contentValues.put("bic_code", coachClient.bicCode)
        // Maps "no" to "nb" for storage. toJsonRequestBody reverses this, so a client that arrives
        // from JSON with "no" is stored as "nb" and sent back as "no".
        contentValues.put("language", if (coachClient.language == "no") "nb" else coachClient.language)
        contentValues.put("dirty", if (coachClient.dirty) 1 else 0)
        contentValues.put("modified", coachClient.modified.timeInMillis)
        // A null timestamp is written as SQL NULL rather than 0.
        contentValues.put("pro_start", if (coachClient.proStart != null) coachClient.proStart!!.timeInMillis else null)
        contentValues.put("pro_end", if (coachClient.proEnd != null) coachClient.proEnd!!.timeInMillis else null)
        contentValues.put("last_invite_sent", if (coachClient.lastInviteSent != null) coachClient.lastInviteSent!!.timeInMillis else null)
        contentValues.put("user_activation_pending", if (coachClient.userActivationPending) 1 else 0)
        // The gender is stored as its initial, which fromCursor turns back into a Gender through
        // Gender.fromInitial.
        contentValues.put("gender", if (coachClient.gender != null) coachClient.gender!!.initial else null)
        contentValues.put("own_member_id", coachClient.ownMemberId)
        contentValues.put("last_online", if (coachClient.lastOnline != null) coachClient.lastOnline!!.timeInMillis else null)

        // max_heart_rate is left out when null, so an update made with these values keeps whatever
        // value the row already has; clients built from JSON always have null here.
        if (coachClient.maxHeartRate != null) {
            contentValues.put("max_heart_rate", coachClient.maxHeartRate)
        }

        return contentValues
    }

    companion object {

        /**
         * Convert coach person api json data to member client model
         */
        fun toCoachClient(jsonModel: CoachClientJsonModel): CoachClient {
            // Builds a client that has no local row yet: localId is null, dirty is false, modified
            // is now, maxHeartRate is null, and a missing length or weight becomes 0f. ownMemberId
            // comes from club_member_id. Invite and online times arrive in seconds, so a value of
            // 1000 becomes a Timestamp of 1,000,000 milliseconds. The pro dates go through
            // parseDate.
            val gender = Gender.fromInitial(jsonModel.gender)

            return CoachClient(
                null,
                jsonModel.member_id,
                jsonModel.user_id,
                jsonModel.club_id,
                jsonModel.length ?: 0f,
                jsonModel.weight ?: 0f,
                jsonModel.picture,
                jsonModel.firstname,
                jsonModel.lastname,
                jsonModel.email,
                jsonModel.phone_landline,
                jsonModel.phone_mobile,
                jsonModel.birthday,
                jsonModel.lang,
                jsonModel.street,
                jsonModel.street_extra,
                jsonModel.zip,
                jsonModel.place,
                jsonModel.country,
                gender,
                jsonModel.ba_number,
                jsonModel.ba_owner,
                jsonModel.ba_place,
                jsonModel.ba_bic_code,
                jsonModel.is_pro,
                parseDate(jsonModel.pro_start),
                parseDate(jsonModel.pro_end),
                if (jsonModel.last_invite_sent != null) Timestamp.Factory.fromSeconds(jsonModel.last_invite_sent!!.toLong()) else null,
                jsonModel.user_activation_pending,
                false,
                Timestamp.Factory.now(),
                null,
                jsonModel.club_member_id,
                if (jsonModel.last_online != null) Timestamp.Factory.fromSeconds(jsonModel.last_online!!.toLong()) else null
            )
        }

        fun toJsonRequestBody(item: CoachClient): ClubMemberJsonRequestBody {

            // Reverses the "no" to "nb" change made in toContentValues, so the API receives "no".
            val language: String? = if (item.language == "nb") "no" else item.language
            // birthDate is the parsed Date, so a birthday that fails to parse as dd-MM-yyyy is
            // sent as null. The picture goes through the same default as the stored row.
            return ClubMemberJsonRequestBody(
                    item.firstname,
                    item.lastname,
                    item.modified,
                    item.email,
                    item.gender,
                    item.birthDate,
                    null,
                    item.phoneMobile,
                    item.zipCode,
                    item.street,
                    item.streetExtra,
                    item.city,
                    item.countryCode,
                    item.accountHolder,
                    item.accountNumber,
                    item.accountPlace,
                    item.bicCode,
                    language,
                    item.getPictureOrDefault(),
                    null,
                    null,
                    null,
                    item.ownMemberId)
        }

        /**
         * Parses a yyyy-MM-dd string to midnight in the default time zone. A null input fails the
         * !!, and an unparseable one throws ParseException; both are caught and give null.
         */
        fun parseDate(date: String?): Timestamp? {
            try {
                return Timestamp.Factory.fromMillis(SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date!!).time)
            } catch (e: Exception) {
                return null
            }

        }
    }
}
