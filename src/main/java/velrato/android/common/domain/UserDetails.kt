/*
 * Exposes the signed-in user's profile, unit settings and coaching context, reading each value
 * from or writing it to VelratoAppBase.prefs on every access instead of holding it in fields. The
 * companion holds everything that needs only those prefs, so it can be called without an instance.
 * The injected instance adds values that need the injected Context and ResourceRetriever, mainly
 * whether this build has coaching features, and mirrors the companion's members so injected
 * callers see the same data. In a coaching build the "effective" values read the
 * "selected_coach_client." keys instead of the "profile." keys. Setters write a value, its unit
 * flag and a last-modified time, and setHeight also marks the height for pushing.
 */
package velrato.android.common.domain

import android.content.Context
import android.text.TextUtils
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.Language
import velrato.android.common.data.unit.DistanceUnit
import velrato.android.common.data.unit.Height
import velrato.android.common.data.unit.HeightUnit
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.data.unit.Weight
import velrato.android.common.data.unit.WeightUnit
import velrato.android.common.domain.conversion.WeightConverter
import velrato.android.common.domain.model.avatartype.AvatarType
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.domain.model.gender.Gender
import velrato.android.common.domain.model.physicalcondition.PhysicalCondition
import velrato.android.common.domain.model.user.UserWeight
import velrato.android.common.extensions.getAgeInYears
import velrato.android.common.extensions.parseIdList
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.logging.Logger
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.model.club.feature.ClubFeatureOption
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * Holds no state beyond the two injected fields, so any two instances read and write the same
 * prefs and always agree with each other and with the companion.
 */
class UserDetails @Inject constructor() {

    /**
     * Nothing in the companion is cached: each getter reads the prefs when it is called, so a
     * value written by a setter is visible on the next read.
     */
    companion object {

        // Getter forms of the values above, as the callers write them.
        fun isEmployee(): Boolean = isEmployee

        fun isCoachingClientSelected(): Boolean = isCoachingClientSelected

        fun getUserId(): Int = userId

        @get:JvmName("isEmployeeValue")
        val isEmployee: Boolean get() {
            // Counts as an employee only while the current primary club id appears in the
            // "profile.employee_clubs" list, so the result changes when the primary club changes.
            return VelratoAppBase.prefs.isClubIdInList(clubId, "profile.employee_clubs")
        }

        val clubId: Long get() {
            return VelratoAppBase.prefs.getPrimaryClubId()
        }

        val superclubId: Long get() {
            // Reads 0 when no superclub is stored.
            return VelratoAppBase.prefs.preferences.getLong("primary_club.superclub_id", 0L)
        }

        val selectedCoachClientMemberId: Long
            get() = VelratoAppBase.prefs.preferences.getInt("selected_coach_client.member_id", 0).toLong()

        val selectedCoachClientHeightCm: Int
            get() {
                // The NaN default marks an absent value and maps to 0; a stored value is rounded,
                // e.g. 177.6 becomes 178.
                val heightCentimeters = VelratoAppBase.prefs.preferences.getFloat("selected_coach_client.length", Float.NaN).let { if (it.isNaN()) 0 else it.roundToInt() }
                // The client's length is interpreted with the user's own isMetric flag: when it is
                // false the value is taken as inches and converted, e.g. 70 × 2.54 = 177.8, which
                // rounds to 178 cm.
                return if (isMetric) heightCentimeters else (heightCentimeters * 2.54f).roundToInt()
            }

        fun hasPrimaryClub(): Boolean {
            // Only checks that the key exists, not what it holds.
            return VelratoAppBase.prefs.preferences.contains("profile.primary_club")
        }

        val isLoggedIn: Boolean
            get() = VelratoAppBase.prefs.hasAuthType()

        @get:JvmName("isCoachingClientSelectedValue")
        val isCoachingClientSelected: Boolean
            get() = VelratoAppBase.prefs.preferences.getInt("selected_coach_client.user_id", 0) != 0

        val age: Int
            get() {
                    // An absent birthdate falls back to 1 Jan 1980, so the age is computed from
                    // that default; an unparseable stored string yields -1 through
                    // getAgeFromBirthdate.
                    val birthDate = VelratoAppBase.prefs.getStringWithDefault("profile.birthdate", "01-01-1980")
                    return getAgeFromBirthdate(birthDate)

            }

        val isTestAccount: Boolean
            get() {
                return VelratoAppBase.prefs.isTestAccount
            }

        val avatarUrl: String
            get() = VelratoAppBase.prefs.getStringWithDefault("profile.avatar", "").takeIf{it.isNotEmpty()}
                    ?: "/images/profile_pic_n.jpg"

        /**
         * Keeps the stored height in step with the distance unit: KM stores the height in
         * centimetres with the length metric flag on, and any other unit stores inches with the
         * flag off.
         */
        fun setDistanceUnit(distanceUnit: DistanceUnit) {
            val useKilometers = distanceUnit == DistanceUnit.KM
            // Computed before the flag is rewritten below, because heightCm and heightInches
            // convert from the stored length using the current isMetric; e.g. 70 stored in inches
            // becomes 178 when switching to KM.
            val value: Int = if (useKilometers) heightCm else heightInches

            VelratoAppBase.prefs.putFloat2(value.toFloat(), "profile.length")
            VelratoAppBase.prefs.preferences.edit().putBoolean("profile.length_uses_metric", useKilometers)
                    .putLong("profile.lastmodified", System.currentTimeMillis()).apply()
            updateLastModified()
        }

        fun setGender(gender: Gender) {
            VelratoAppBase.prefs.putString2("profile.gender", gender.initial)
            updateLastModified()
        }

        fun setHeight(height: Height) {
            // Compares with the height currently read from prefs; an equal height returns before
            // any write, so neither the last-modified time nor the push flag changes.
            val heightIsDifferent = height != UserDetails.height

            if (!heightIsDifferent) return

            VelratoAppBase.prefs.putFloat2(height.value.toFloat(), "profile.length")
            VelratoAppBase.prefs.preferences.edit().putBoolean("profile.length_uses_metric",
                    height.unit == HeightUnit.CM)
                    .putLong("profile.lastmodified", System.currentTimeMillis()).apply()
            updateLastModified()

            // Reached only when the height actually changed, because of the early return above, so
            // the push flag marks a real change.
            VelratoAppBase.prefs.putBoolean2("profile.need_to_push_height", true)
        }

        fun setBirthdate(calendar: Calendar) {
            // Copies the calendar's instant into a Date, which is what SimpleDateFormat formats.
            val date = Date()
            date.time = calendar.timeInMillis

            // The fixed pattern and English locale store ASCII digits as "dd-MM-yyyy", the form
            // that getAgeFromBirthdate and the birthdate getter parse back; e.g. 5 March 1990 is
            // stored as "05-03-1990".
            val formatter = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
            val birthdateString = formatter.format(date)

            VelratoAppBase.prefs.putString2("profile.birthdate", birthdateString)
            updateLastModified()
        }

        fun getPhysicalCondition(): PhysicalCondition {
            val physicalConditionTechnicalName = VelratoAppBase
                    .prefs
                    .getString("profile.physical_condition")
            // Only the wheelchair technical name yields WHEELCHAIR; an absent or any other stored
            // name gives NORMAL.
            if (physicalConditionTechnicalName == PhysicalCondition.WHEELCHAIR.technicalName) {
                return PhysicalCondition.WHEELCHAIR
            }
            return PhysicalCondition.NORMAL
        }

        fun setWeight(weight: Weight) {
            // An equal weight returns before any write.
            val weightIsDifferent = weight != UserDetails.weight

            if (!weightIsDifferent) return

            VelratoAppBase.prefs.putFloat2(weight.value, "profile.weight")
            // setWeightUnit writes the metric flag together with its own last-modified stamp.
            setWeightUnit(weight.unit)
            updateLastModified()
        }

        fun setWeightUnit(weightUnit: WeightUnit) {
            // The edits are batched and committed with apply(), which updates the in-memory
            // preferences at once and writes to disk asynchronously.
            VelratoAppBase.prefs
                    .preferences
                    .edit()
                    .putBoolean("profile.weight_uses_metric", weightUnit == WeightUnit.KG)
                    .putLong("profile.lastmodified", System.currentTimeMillis())
                    .apply()
        }

        fun setName(firstName: String, lastName: String) {
            VelratoAppBase.prefs.putString2("profile.firstname", firstName)
            VelratoAppBase.prefs.putString2("profile.lastname", lastName)

            // The full name is always rebuilt as first and last name joined by one space, and this
            // is what displayName returns; an empty part leaves a leading or trailing space.
            val fullName = "$firstName $lastName"
            VelratoAppBase.prefs.putString2("profile.fullname", fullName)
            updateLastModified()
        }

        fun updateLastModified() {
            VelratoAppBase.prefs.putLong2(System.currentTimeMillis(), "profile.lastmodified")
        }

        fun hasCoachClubs(): Boolean {
            // Any non-empty stored string counts, even one that parses to no ids.
            return !TextUtils.isEmpty(VelratoAppBase.prefs.getStringWithDefault("profile.coach_clubs", ""))
        }

        val isCurrentUserCoach: Boolean
            get() = clubId in coachClubs

        val isMetric: Boolean
            get() = VelratoAppBase.prefs.isLengthMetric

        val coachClubs: ArrayList<Long>
            get() = VelratoAppBase.prefs.getStringWithDefault("profile.coach_clubs", "").parseIdList()

        val contentLanguage: String
            get() = VelratoAppBase.prefs.getStringWithDefault("profile.content_lang", Language.getSupportedLocale().language)

        val distanceUnit: DistanceUnit
            get() = if (isMetric) DistanceUnit.KM else DistanceUnit.MILES

        val email: String?
            get() = VelratoAppBase.prefs.getDecryptedString("profile.email")

        val firstName: String
            get() {
                return VelratoAppBase.prefs.getStringWithDefault("profile.firstname", "")
            }

        val gender: Gender
            get() = Gender.fromInitial(VelratoAppBase.prefs.getStringWithDefault("profile.gender", "m"))!!

        val lastName: String
            get() {
                return VelratoAppBase.prefs.getStringWithDefault("profile.lastname", "")
            }

        val height: Height
            get() {
                val heightUnit = if (VelratoAppBase.prefs.isLengthMetric) HeightUnit.CM else HeightUnit.INCH
                // Absent length defaults to NaN, and Kotlin's Float.toInt turns NaN into 0, so an
                // absent height reads as 0 in whichever unit the flag selects; a fraction is
                // truncated, not rounded.
                val heightValue = VelratoAppBase.prefs.preferences.getFloat("profile.length", Float.NaN).toInt()
                return Height(heightValue, heightUnit)
            }

        val heightCm: Int
            get() {
                // An absent length reads as 180; the value is truncated, then multiplied by 2.54
                // and rounded when the length is not metric.
                val heightCentimeters = VelratoAppBase.prefs.preferences.getFloat("profile.length", 180f).toInt()
                return if (isMetric) heightCentimeters else (heightCentimeters * 2.54f).roundToInt()
            }

        val heightInches: Int
            get() {
                val heightInches = VelratoAppBase.prefs.preferences.getFloat("profile.length", Float.NaN).toInt()
                // Converts centimetres to inches when metric, e.g. 178 × 0.3937 = 70.08, which
                // rounds to 70; an absent length gives 0.
                return if (isMetric) (heightInches * 0.393700787f).roundToInt() else heightInches
            }

        val intakeLevel: Difficulty?
            get() {
                // -1 marks no selection; a stored id that matches no Difficulty also yields null.
                val intakeLevelId = VelratoAppBase.prefs.preferences.getInt("intake_selected_level", -1)
                if (intakeLevelId == -1) {
                    return null
                } else {
                    for (difficulty in Difficulty.values()) {
                        if (difficulty.id == intakeLevelId) {
                            return difficulty
                        }
                    }
                    return null
                }
            }

        @get:JvmName("userIdValue")
        val userId: Int
            get() = VelratoAppBase.prefs.preferences.getInt("profile.userid", 0)

        val weight: Weight
            get() {
                val weightUnit: WeightUnit = weightUnit
                // An absent weight reads as 80, in whichever unit the weight flag selects.
                val weightValue = VelratoAppBase.prefs.preferences.getFloat("profile.weight", 80f)
                return Weight(weightValue, weightUnit)
            }

        val weightAsUserWeight: Weight
            get() {
                // A pound weight is converted with lbsToKg and wrapped as a UserWeight tagged with
                // the user id; a kilogram weight is returned unchanged as the plain Weight from
                // the getter.
                val weightInKg: Weight = if (weight.unit == WeightUnit.LBS) {
                    UserWeight(userId.toLong(), WeightConverter.lbsToKg(weight.value), WeightUnit.KG)
                } else {
                    weight
                }
                return weightInKg
            }

        val displayName: String
            get() {
                val fullName: String = VelratoAppBase.prefs.getStringWithDefault("profile.fullname", "")

                // A stored full name of "-" falls back to the username; an empty full name is
                // returned as it is.
                return if (fullName == "-") {
                    VelratoAppBase.prefs.getStringWithDefault("profile.username", "")
                } else fullName
            }

        val password: String?
            get() = VelratoAppBase.prefs.getDecryptedString("profile.password")

        fun getAgeFromBirthdate(birthDate: String): Int {
            try {
                // Parses the "dd-MM-yyyy" form that setBirthdate writes; a parse exception and a
                // null result from parse are both caught, logged with the raw string, and reported
                // as -1.
                val formatter = SimpleDateFormat("dd-MM-yyyy", Locale.US)
                val userBirthDate = formatter.parse(birthDate)!!
                return userBirthDate.getAgeInYears()
            } catch (exception: java.lang.Exception) {
                Logger.recordException(java.lang.Exception("Incorrect birthDate : $birthDate"))
            }
            return -1
        }

        fun convertToPreferredUnit(weight: Weight): Weight {
            var weightInNewUnit = weight

            // Converts only when the unit differs from the user's preferred unit: a KG weight for
            // a pound user goes through convertToLbs and an LBS weight for a kilogram user through
            // convertToKg; a weight already in the preferred unit is returned as the same object.
            if (weight.unit != weightUnit) {
                if (weight.unit == WeightUnit.KG) {
                    weightInNewUnit = WeightConverter.convertToLbs(weight)
                } else if (weight.unit == WeightUnit.LBS) {
                    weightInNewUnit = WeightConverter.convertToKg(weight)
                }
            }
            return weightInNewUnit
        }

        val weightUnit: WeightUnit
            get() = if (VelratoAppBase.prefs.isWeightMetric) WeightUnit.KG else WeightUnit.LBS

        val birthdate: Timestamp
            get() {
                val birthdateString = VelratoAppBase.prefs.getStringWithDefault("profile.birthdate", "")
                val dateValue = birthdateString.split("-")
                val dateInMillis = Calendar.getInstance().apply {
                    // "" or "-" gives 1 Jan 1980; otherwise the parts are day, month and year,
                    // with the month reduced by one because Calendar months are zero-based, e.g.
                    // "05-03-1990" sets MONTH to 2 (March). The time-of-day fields keep the
                    // current time from Calendar.getInstance().
                    if (birthdateString == "" || birthdateString == "-") {
                        set(Calendar.DAY_OF_MONTH, 1)
                        set(Calendar.MONTH, Calendar.JANUARY)
                        set(Calendar.YEAR, 1980)
                    } else {
                        set(Calendar.DAY_OF_MONTH, dateValue[0].toInt())
                        set(Calendar.MONTH, dateValue[1].toInt() - 1)
                        set(Calendar.YEAR, dateValue[2].toInt())
                    }
                }.timeInMillis
                return Timestamp.Factory.fromMillis(dateInMillis)
            }
    }

    @get:JvmName("usernameValue")
    val username: String
        get() {
            return if (isTestAccount) {
                // A test account shows the username from the string resource instead of the stored
                // one.
                resourceRetriever.getString(R.string.apple_test_account_username)
            } else {
                VelratoAppBase.prefs.getStringWithDefault("profile.username", "")
            }
        }

    @get:JvmName("effectiveUserIdValue")
    val effectiveUserId: Int
        get() {
            // In a coaching build this is the selected client's user id, and 0 when no client is
            // selected; isCoachingClientSelected is not consulted.
            return if (hasCoachingFeatures()) {
                VelratoAppBase.prefs.preferences.getInt("selected_coach_client.user_id", 0)
            } else {
                VelratoAppBase.prefs.preferences.getInt("profile.userid", 0)
            }
        }

    val effectiveBirthdate: Timestamp
        get() {
            val locale = Language.getSupportedLocale()
            val birthdateString = if (hasCoachingFeatures()) {
                VelratoAppBase.prefs.getStringWithDefault("selected_coach_client.birthday", "01-01-1980")
            } else {
                VelratoAppBase.prefs.getStringWithDefault("profile.birthdate", "01-01-1980")
            }
            // Uses the same 1 Jan 1980 fallback as age, parsed with the supported locale and
            // returned as a millisecond timestamp.
            val date = SimpleDateFormat("dd-MM-yyyy", locale).parse(birthdateString)!!
            return Timestamp(date.time, TimeUnit.MILLISECONDS)
        }

    val effectiveGender: Gender?
        get() {
            return if (hasCoachingFeatures()) {
                // The client's gender defaults to the male initial; fromInitial may return null,
                // hence the nullable type.
                val gender: String = VelratoAppBase.prefs.getStringWithDefault("selected_coach_client.gender", Gender.MALE.initial)
                return Gender.fromInitial(gender)
            } else {
                gender
            }
        }

    @get:JvmName("effectiveWeightValue")
    val effectiveWeight: UserWeight
        get() {
            // The result is always in kilograms and tagged with effectiveUserId.
            var weightInt = 0f
            if (hasCoachingFeatures()) {
                weightInt = VelratoAppBase.prefs.preferences.getFloat("selected_coach_client.weight", Float.NaN)
                // The client's stored weight is taken as pounds when the user's own weight flag is
                // not metric and is converted; an absent client weight reads as NaN.
                if (!VelratoAppBase.prefs.isWeightMetric) {
                    weightInt = WeightConverter.lbsToKg(weightInt)
                }
            } else weightInt = weightAsUserWeight.value
            // Outside coaching, weightAsUserWeight has already turned a pound weight into
            // kilograms.
            return UserWeight(effectiveUserId.toLong(), weightInt, WeightUnit.KG)
        }

    @get:JvmName("effectiveMaxHeartRateValue")
    val effectiveMaxHeartRate: Int
        get() {
            return if (hasCoachingFeatures()) {
                // Kotlin evaluates the argument first, so the estimate from the client's birthday
                // is computed on every call, even when a value is already stored.
                VelratoAppBase.prefs.getOrSetInt("selected_coach_client.max_heart_rate", getEstimatedMaxHeartRate())
            } else {
                profileMaxHeartRate
            }
        }

    @get:JvmName("avatarTypeValue")
    val avatarType: AvatarType
        get() = getAvatarType()

    fun getAvatarType(): AvatarType {
        // The touch build always uses the male avatar, whatever the setting says.
        if (isTouchApp) {
            return AvatarType.MALE
        }

        // Only a stored 1 means female; the absent default -1 and any other value give male.
        return if (VelratoAppBase.prefs.preferences.getInt("usersettings.avatar_type", -1) == 1) {
            AvatarType.FEMALE
        } else {
            AvatarType.MALE
        }
    }

    fun hasLocalCoachClient(): Boolean {
        // Needs a coaching build and a positive local member id; the default 0 and negative ids
        // give false.
        return hasCoachingFeatures() && VelratoAppBase.prefs.preferences.getInt("selected_coach_client.local_member_id", 0) > 0
    }

    /** Whether the user is an enterprise user; off unless the stored profile says so. */
    val isEnterpriseUser: Boolean
        get() = VelratoAppBase.prefs.getBoolean("profile.is_enterprise_user", false)

    // Pro status is only trusted for 30 days after the last profile update.
    @get:JvmName("isProValue")
    val isPro: Boolean
        get() {
            // A primary-club member in a build with neither coaching nor food tracking is judged
            // by "member.pro", and everyone else by "profile.prouser". Both branches need an auth
            // type and a "profile.lastupdate" less than 2592000000 ms old; an absent lastupdate
            // defaults to 0, so the elapsed time is about the whole epoch and the result is false.
            val isPro = when {
                hasPrimaryClub() && !hasCoachingFeatures() && !isFoodTrackerApp -> {
                    VelratoAppBase.prefs.hasAuthType() && VelratoAppBase.prefs.getBoolean("member.pro") &&
                            (System.currentTimeMillis() - VelratoAppBase.prefs.preferences.getLong("profile.lastupdate", 0)
                                    < 2592000000L)
                }
                else -> {
                    VelratoAppBase.prefs.hasAuthType() && VelratoAppBase.prefs.getBoolean("profile.prouser") &&
                            (System.currentTimeMillis() - VelratoAppBase.prefs.preferences.getLong("profile.lastupdate", 0)
                                    < 2592000000L)
                }

            }

            return isPro
        }

    @get:JvmName("profileMaxHeartRateValue")
    val profileMaxHeartRate: Int
        get() {
            // The estimate is passed as the fallback argument and is computed on every call.
            return VelratoAppBase.prefs.getOrSetInt("profile.max_heart_rate", getEstimatedMaxHeartRate())
        }

    val targetHeartRate: Int
        get() {
            // 90% of the estimate, rounded, e.g. age 40 gives an estimate of 180 and a target of
            // 162; a stored max heart rate is not used here.
            return (0.9 * getEstimatedMaxHeartRate().toDouble()).roundToInt()
        }

    // Estimated maximum heart rate: 208 - 0.7 * age, using the selected coach client's birthday when coaching.
    fun getEstimatedMaxHeartRate(): Int {
        val birthDate = if (hasCoachingFeatures()) {
            VelratoAppBase.prefs.getStringWithDefault("selected_coach_client.birthday", "01-01-1980")
        } else {
            VelratoAppBase.prefs.getStringWithDefault("profile.birthdate", "01-01-1980")
        }
        val age = getAgeFromBirthdate(birthDate)
        // E.g. age 40 gives 208 − 28 = 180; an unparseable birthday gives age -1 and 208.7, which
        // rounds to 209.
        return (208f - 0.7f * age.toFloat()).roundToInt()
    }

    /**
     * Read from a build resource; it decides every coaching branch in the instance members.
     */
    fun hasCoachingFeatures(): Boolean = resourceRetriever.getBoolean(R.bool.has_coaching_features)

    /**
     * The member has a coach (the profile's "has_coach", stored by InsertUser).
     */
    fun hasActiveCoaching(): Boolean = VelratoAppBase.prefs.preferences.getBoolean("profile.has_coach", false)

    /**
     * The coaching app looking at one of its clients (a client is selected).
     */
    fun isCoachingClient(): Boolean = hasCoachingFeatures() && isCoachingClientSelected

    /**
     * Whether leaving a booked class first asks for confirmation; off while the setting is absent.
     */
    fun isLeaveConfirmationEnabled(): Boolean = VelratoAppBase.prefs.getPreferenceBoolean("profile.leave_confirmation")

    /**
     * Whether the member follows a plan; false while the setting is absent.
     */
    fun hasPlan(): Boolean = VelratoAppBase.prefs.getPreferenceBoolean("profile.has_plan")

    /**
     * Whether the member may edit the primary club's content: the club is one of the member's admin
     * clubs.
     */
    fun hasClubEditRights(): Boolean = VelratoAppBase.prefs.isClubIdInList(clubId, "profile.admin_clubs")

    /**
     * Past-present mode: days are planned as added items, today included; off while the setting is
     * absent.
     */
    val isInPastPresentMode: Boolean get() = VelratoAppBase.prefs.getPreferenceBoolean("profile.past_present_mode")

    /**
     * Whether fitpoints are shown: the club's fitpoints frontend, on unless the club turns it off.
     */
    val isFitpointsEnabled: Boolean
        get() = ClubFeatures.isFeatureEnabled(ClubFeatureOption.FITPOINTS_FRONTEND, true)

    /**
     * Whether the member's primary club offers freemium coaching.
     */
    val isFreemium: Boolean get() = ClubFeatures.isFreemiumCoaching()

    @get:JvmName("isFoodTrackerAppValue")
    val isFoodTrackerApp: Boolean
        get() = context.packageName.contains("velrato.virtuagym.foodtracker")

    val isTouchApp: Boolean
        get() = context.packageName.contains("velrato.virtuagym.touch")

    /**
     * lateinit: reading it before injection throws UninitializedPropertyAccessException, so
     * instance members that use it need an injected instance; companion members do not.
     */
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    // The companion's values and operations, reached through an injected instance as the callers
    // write them (with the getter forms they use).
    @get:JvmName("clubIdValue")
    val clubId: Long get() = Companion.clubId
    /**
     * Each delegate reads the companion at call time, so the instance and the companion never hold
     * different values.
     */
    fun getClubId(): Long = Companion.clubId
    @get:JvmName("userIdValue")
    val userId: Int get() = Companion.userId
    fun getUserId(): Int = Companion.userId
    @get:JvmName("distanceUnitValue")
    val distanceUnit: DistanceUnit get() = Companion.distanceUnit
    fun getDistanceUnit(): DistanceUnit = Companion.distanceUnit
    @get:JvmName("genderValue")
    val gender: Gender get() = Companion.gender
    fun getGender(): Gender = Companion.gender
    @get:JvmName("weightValue")
    val weight: Weight get() = Companion.weight
    fun getWeight(): Weight = Companion.weight
    @get:JvmName("weightUnitValue")
    val weightUnit: WeightUnit get() = Companion.weightUnit
    fun getWeightUnit(): WeightUnit = Companion.weightUnit
    @get:JvmName("isTestAccountValue")
    val isTestAccount: Boolean get() = Companion.isTestAccount
    fun isTestAccount(): Boolean = Companion.isTestAccount
    @get:JvmName("heightValue")
    val height: Height get() = Companion.height
    fun getHeight(): Height = Companion.height
    @get:JvmName("isCoachingClientSelectedValue")
    val isCoachingClientSelected: Boolean get() = Companion.isCoachingClientSelected
    fun isCoachingClientSelected(): Boolean = Companion.isCoachingClientSelected
    val heightCm: Int get() = Companion.heightCm
    val heightInches: Int get() = Companion.heightInches
    val email: String? get() = Companion.email
    val password: String? get() = Companion.password
    @get:JvmName("isEmployeeValue")
    val isEmployee: Boolean get() = Companion.isEmployee
    fun isEmployee(): Boolean = Companion.isEmployee
    @get:JvmName("firstNameValue")
    val firstName: String get() = Companion.firstName
    fun getFirstName(): String = Companion.firstName
    @get:JvmName("lastNameValue")
    val lastName: String get() = Companion.lastName
    fun getLastName(): String = Companion.lastName
    val age: Int get() = Companion.age
    @get:JvmName("selectedCoachClientMemberIdValue")
    val selectedCoachClientMemberId: Long get() = Companion.selectedCoachClientMemberId
    fun getSelectedCoachClientMemberId(): Long = Companion.selectedCoachClientMemberId
    val selectedCoachClientHeightCm: Int get() = Companion.selectedCoachClientHeightCm
    @get:JvmName("avatarUrlValue")
    val avatarUrl: String get() = Companion.avatarUrl
    fun getAvatarUrl(): String = Companion.avatarUrl
    @get:JvmName("isCurrentUserCoachValue")
    val isCurrentUserCoach: Boolean get() = Companion.isCurrentUserCoach
    fun isCurrentUserCoach(): Boolean = Companion.isCurrentUserCoach
    val birthdate: Timestamp get() = Companion.birthdate
    val superclubId: Long get() = Companion.superclubId
    val intakeLevel: Difficulty? get() = Companion.intakeLevel
    val contentLanguage: String get() = Companion.contentLanguage
    @get:JvmName("isMetricValue")
    val isMetric: Boolean get() = Companion.isMetric
    fun isMetric(): Boolean = Companion.isMetric
    val weightAsUserWeight: Weight get() = Companion.weightAsUserWeight
    val coachClubs: ArrayList<Long> get() = Companion.coachClubs
    val displayName: String get() = Companion.displayName
    @get:JvmName("isLoggedInValue")
    val isLoggedIn: Boolean get() = Companion.isLoggedIn
    fun isLoggedIn(): Boolean = Companion.isLoggedIn
    fun hasPrimaryClub(): Boolean = Companion.hasPrimaryClub()
    fun hasCoachClubs(): Boolean = Companion.hasCoachClubs()

    /**
     * Every member may look back at the challenges that ended; the overview offers its history to
     * all of them.
     */
    fun canAccessChallengeHistory(): Boolean = true

    /**
     * The user's profile flags for a hidden schedule and for cardio-only tracking, kept with the
     * other "profile." prefs; false while the stored user has none (the user JSON the tree parses
     * carries neither).
     */
    fun isScheduleHidden(): Boolean = VelratoAppBase.prefs.getBoolean("profile.schedule_hidden")

    /** A coach's classes can be booked when the club has a schedule and the user's is not hidden. */
    fun canScheduleCoach(): Boolean = ClubFeatures.hasAnySchedule() && !isScheduleHidden()

    fun isCardioOnlyUser(): Boolean = VelratoAppBase.prefs.getBoolean("profile.cardio_only")

    /** The user belongs to a club (has a primary club). */
    fun isClubMember(): Boolean = hasPrimaryClub()

    /** A club member may edit the profile unless the club locked it. */
    fun canEditProfile(): Boolean = !ClubFeatures.isProfileLocked()

    /** This build signs in to its own club only (a club's own app), so the club is fixed. */
    fun isClubLocked(): Boolean = resourceRetriever.getBoolean(R.bool.is_login_restricted_to_club)

    /** Switching to another club needs the club picker, which the club can turn off. */
    fun isClubSwitchDisabled(): Boolean =
        !ClubFeatures.isFeatureEnabled(ClubFeatureOption.CLUB_FINDER, resourceRetriever.getBoolean(R.bool.feature_enable_club_finder_default))
    /**
     * The setters delegate, so writes made through an instance and through the companion reach the
     * same keys.
     */
    fun setName(firstName: String, lastName: String) = Companion.setName(firstName, lastName)
    fun setWeight(weight: Weight) = Companion.setWeight(weight)
    fun setWeightUnit(weightUnit: WeightUnit) = Companion.setWeightUnit(weightUnit)
    fun setGender(gender: Gender) = Companion.setGender(gender)
    fun setHeight(height: Height) = Companion.setHeight(height)
    fun setBirthdate(calendar: Calendar) = Companion.setBirthdate(calendar)
    fun setDistanceUnit(distanceUnit: DistanceUnit) = Companion.setDistanceUnit(distanceUnit)
    fun updateLastModified() = Companion.updateLastModified()
    fun getPhysicalCondition(): PhysicalCondition = Companion.getPhysicalCondition()
    fun getAgeFromBirthdate(birthDate: String): Int = Companion.getAgeFromBirthdate(birthDate)
    fun convertToPreferredUnit(weight: Weight): Weight = Companion.convertToPreferredUnit(weight)
    fun getUsername(): String = username
    fun getEffectiveUserId(): Int = effectiveUserId
    fun getEffectiveMaxHeartRate(): Int = effectiveMaxHeartRate
    fun getProfileMaxHeartRate(): Int = profileMaxHeartRate
    fun getEffectiveWeight(): UserWeight = effectiveWeight
    fun isPro(): Boolean = isPro
    fun isFoodTrackerApp(): Boolean = isFoodTrackerApp
}
