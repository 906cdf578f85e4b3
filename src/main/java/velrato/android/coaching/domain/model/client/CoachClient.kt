/*
 * Holds one client of a coach as a syncable domain model with personal, contact, bank and
 * subscription data. The constructor normalizes its input: ids of zero or below become null, the
 * email is lowercased or set to an empty string, an empty language becomes null, and fullName is
 * built once from the first and last name. The raw birthday string is kept as given and parsed on
 * each read of birthDate, and age and isBirthdayToday build on that parsed value.
 * CoachClientMapper creates instances from database rows and JSON, and turns them back into
 * ContentValues and request bodies.
 */
package velrato.android.coaching.domain.model.client

import android.text.TextUtils
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.gender.Gender
import velrato.android.common.domain.sync.movetolibrary.SyncableObject
import velrato.android.common.extensions.ExtensionsUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class CoachClient : SyncableObject {
    /**
     * Null when the client has no local row yet; setLocalId stores any value of zero or below as
     * null.
     */
    @JvmField
    var localId: Long? = null
    var memberId: Long? = null
    @JvmField
    var userId: Long? = null
    @JvmField
    val clubId: Long
    @JvmField
    val length: Float
    @JvmField
    val weight: Float
    @JvmField
    var firstname: String
    @JvmField
    var lastname: String
    @JvmField
    var email: String?
    val phoneLandline: String?
    @JvmField
    var phoneMobile: String?
    @JvmField
    var birthday: String?
    @JvmField
    var street: String?
    @JvmField
    var streetExtra: String?
    @JvmField
    var zipCode: String?
    @JvmField
    var city: String?
    @JvmField
    var countryCode: String?
    @JvmField
    var gender: Gender?
    @JvmField
    var accountNumber: String?
    @JvmField
    var accountHolder: String?
    @JvmField
    var accountPlace: String?
    @JvmField
    var bicCode: String?
    @JvmField
    var isPro: Boolean
    var proStart: Timestamp? = null
    var proEnd: Timestamp? = null
    var lastInviteSent: Timestamp? = null
    var userActivationPending: Boolean
    /**
     * CoachClientMapper stores this as 1 or 0, and clients built from JSON start with false.
     */
    var dirty: Boolean
    /**
     * Always set: clients built from JSON get the current time, and database rows supply the
     * stored milliseconds.
     */
    @JvmField
    var modified: Timestamp
    var maxHeartRate: Int? = null
    var ownMemberId: String? = null
    val lastOnline: Timestamp?
    @JvmField
    val fullName: String
    var picture: String? = null
    @JvmField
    var language: String?

    constructor(
        localId: Long?,
        memberId: Long?,
        userId: Long?,
        clubId: Long,
        length: Float,
        weight: Float,
        picture: String?,
        firstname: String,
        lastname: String,
        email: String?,
        phoneLandline: String?,
        phoneMobile: String?,
        birthDate: String?,
        language: String?,
        street: String?,
        streetExtra: String?,
        zipCode: String?,
        city: String?,
        countryCode: String?,
        gender: Gender?,
        accountNumber: String?,
        accountHolder: String?,
        accountPlace: String?,
        bicCode: String?,
        isPro: Boolean,
        proStart: Timestamp?,
        proEnd: Timestamp?,
        lastInviteSent: Timestamp?,
        userActivationPending: Boolean,
        dirty: Boolean,
        modified: Timestamp,
        maxHeartRate: Int?,
        ownMemberId: String?,
        lastOnline: Timestamp?
    ) {
        this.clubId = clubId
        this.length = length
        this.weight = weight
        this.firstname = firstname
        this.lastname = lastname
        this.email = email
        this.phoneLandline = phoneLandline
        this.phoneMobile = phoneMobile
        // The constructor parameter is named birthDate but fills the raw birthday string; the
        // birthDate property below is the parsed Date.
        this.birthday = birthDate
        this.street = street
        this.streetExtra = streetExtra
        this.zipCode = zipCode
        this.city = city
        this.countryCode = countryCode
        this.gender = gender
        this.accountNumber = accountNumber
        this.accountHolder = accountHolder
        this.accountPlace = accountPlace
        this.bicCode = bicCode
        this.isPro = isPro
        this.proStart = proStart
        this.proEnd = proEnd
        this.lastInviteSent = lastInviteSent
        this.userActivationPending = userActivationPending
        this.dirty = dirty
        this.modified = modified
        this.maxHeartRate = maxHeartRate
        this.ownMemberId = ownMemberId
        this.lastOnline = lastOnline
        // fullName is fixed here from the constructor arguments, so later changes to firstname or
        // lastname do not update it; for example, "X" and "Y" give "X Y".
        this.fullName = "$firstname $lastname"
        setLocalId(localId)
        // Ids of zero or below, such as 0 or -1, become null, and hasMemberId and hasUserId rely
        // on this.
        this.memberId = if (memberId == null || memberId <= 0) null else memberId
        this.userId = if (userId == null || userId <= 0) null else userId
        this.picture = picture
        val emailLowercased = this.email
        // The email is lowercased with Locale.ROOT so the result does not vary with the device
        // locale. A null or empty input becomes the empty string, so email is non-null right after
        // construction.
        this.email = if (emailLowercased != null && emailLowercased.isNotEmpty()) emailLowercased.lowercase(Locale.ROOT) else ""
        // A null or empty language is stored as null, never as an empty string.
        this.language = if (!TextUtils.isEmpty(language)) language else null
    }

    /**
     * Parsed again on every read from the birthday string in dd-MM-yyyy form. A null, empty or
     * unparseable string yields null instead of throwing.
     */
    val birthDate: Date?
        get() {
            var birthDate: Date? = null

            if (birthday != null && birthday?.isNotEmpty() == true) {
                try {
                    // SimpleDateFormat is lenient by default and ignores trailing text, so some
                    // malformed strings still parse to a date instead of failing.
                    birthDate = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(birthday)
                } catch (e: ParseException) {
                    // Keep birthDate null by not overriding it here.
                }

            }

            return birthDate
        }

    /**
     * Null when birthDate is null; otherwise the value that ExtensionsUtils.getAgeInYears returns
     * for the parsed date.
     */
    val age: Int?
        get() {
            val birthDate = birthDate
            return if (birthDate != null) ExtensionsUtils.getAgeInYears(birthDate) else null
        }

    /**
     * Falls back to the fixed path /images/profile_pic.png when picture is null or empty.
     * CoachClientMapper stores and sends this result, so a saved client never keeps an empty
     * picture.
     */
    fun getPictureOrDefault(): String? {
        return if (TextUtils.isEmpty(picture)) "/images/profile_pic.png" else picture
    }

    /**
     * The field is public and mutable, so the positive check is repeated here instead of relying
     * only on the constructor's normalization.
     */
    fun hasMemberId(): Boolean {
        return memberId != null && memberId!! > 0
    }

    fun hasUserId(): Boolean {
        return userId != null && userId!! > 0
    }

    /**
     * Moves the birth day and month into the current year, sets the time to midnight and compares
     * that day with now. Returns false when birthDate is null.
     */
    val isBirthdayToday: Boolean
        get() {
            val birthDate = birthDate
            if (birthDate != null) {
                val birthDateMonthDayCurrentYear = Timestamp.Factory.fromMillis(birthDate.time)
                val currentYear = Timestamp.Factory.now().toCalendar()[Calendar.YEAR]
                val calendar = birthDateMonthDayCurrentYear.toCalendar()
                calendar[Calendar.YEAR] = currentYear
                val birthdayThisYear = Timestamp(
                    calendar.timeInMillis,
                    TimeUnit.MILLISECONDS
                ).withTime(0, 0, 0)
                return birthdayThisYear.isSameDay(Timestamp.Factory.now())
            }
            return false
        }

    /**
     * Any value of zero or below, such as 0 or -5, is stored as null.
     */
    fun setLocalId(localId: Long?) {
        this.localId = if (localId == null || localId <= 0) null else localId
    }

    companion object {
    }
}
