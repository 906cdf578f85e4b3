/*
 * Builds a ZallaFenSymeTra from one of two sources and keeps the last result. With coaching
 * features, values come from the selected coach client found through the repository; the client's
 * birthday text becomes a timestamp, and height comes from the coach client height in centimeters.
 * Without them, values come straight from UserDetails. Both paths read the activity level from the
 * injected ZallaFenOnyx. All injected fields must be set before loadSettings is called.
 */
package velrato.android.features.devices.presentation.screen.settings.onyx.setting.model

import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.common.data.unit.Height
import velrato.android.common.data.unit.HeightUnit
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.gender.Gender
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.features.devices.domain.model.onyx.model.ZallaFenOnyx
import velrato.android.virtuagym.pro.huxsport.R
import app.helpers.FormatHelper
import java.util.Calendar
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.roundToInt
import rx.Single
import rx.android.schedulers.AndroidSchedulers

class ZallaFenSymeTraModel @Inject constructor() {

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var zallaFenOnyx: ZallaFenOnyx

    @Inject
    lateinit var coachClientRepository: CoachClientRepository

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    /**
     * Filled only when a Single returned by loadSettings is subscribed and emits. It stays null
     * until then, and on error it keeps its previous value.
     */
    var settings: ZallaFenSymeTra? = null

    fun loadSettings(): Single<ZallaFenSymeTra> {
        val single = if (userDetails.hasCoachingFeatures()) {
            coachClientRepository.findSelected().map { client ->
                val birthDate = client.birthday?.takeIf { it.isNotEmpty() }
                    ?.run {
                        // Expects three hyphen-separated numeric parts: day, month, year. The
                        // month is reduced by one because Calendar months start at zero. Fewer
                        // than three parts or non-numeric text throws inside map, which fails the
                        // Single.
                        val (day, month, year) = split(Regex("-")).toTypedArray()
                        // Only the date fields are set, so the time of day is the current time.
                        Calendar.getInstance().apply {
                            set(Calendar.DAY_OF_MONTH, day.toInt())
                            set(Calendar.MONTH, month.toInt() - 1)
                            set(Calendar.YEAR, year.toInt())
                        }
                            .run { FormatHelper.convertToTimestamp(this, Timestamp.factory) }
                    }
                val age = client.age
                val height = Height(userDetails.selectedCoachClientHeightCm, HeightUnit.CM)
                val heightFormatted = if (userDetails.isMetric) {
                    "${height.value.toFloat().roundToInt()} ${resourceRetriever.getString(R.string.cm)}"
                } else {
                    // Centimeters to whole inches, then split into feet and remaining inches
                    val totalFeet = (abs(height.value.toFloat()) * 1 / 2.54f).roundToInt() / 12f
                    // Example: 180 cm is 180 / 2.54 ≈ 70.87, rounded to 71 inches. 71 / 12 ≈
                    // 5.917, so feet is 5 and inches is round(0.917 × 12) = 11.
                    val feet = totalFeet.toInt()
                    val inches = ((totalFeet - feet) * 12f).roundToInt()
                    resourceRetriever.resources.getString(R.string.user_length_imperial, feet, inches)
                }
                ZallaFenSymeTra(
                    gender = client.gender ?: Gender.MALE,
                    birthDate = birthDate,
                    age = age,
                    height = height,
                    userHeightFormatted = heightFormatted,
                    activityLevel = zallaFenOnyx.activityLevel
                )
            }
        } else {
            // This branch is built at once rather than through the repository. The height value
            // comes from UserDetails.heightCm on the type, while the text uses the injected user's
            // stored height in its own unit.
            Single.just(
                ZallaFenSymeTra(
                    gender = userDetails.gender,
                    birthDate = userDetails.birthdate,
                    age = userDetails.age,
                    height = Height(UserDetails.heightCm, HeightUnit.CM),
                    userHeightFormatted = userDetails.height.run {
                        if (this.unit == HeightUnit.CM) {
                            "${this.toCentimeters()} ${resourceRetriever.getString(R.string.cm)}"
                        } else {
                            // INCH values are used as they are. Any other unit is treated as
                            // centimeters and multiplied by 0.39370078, which is 1 / 2.54; for
                            // example 175 gives about 68.9, rounded to 69.
                            val height = if (unit == HeightUnit.INCH) {
                                value
                            } else {
                                (value * 0.39370078f).roundToInt()
                            }
                            // Whole inches split into feet and remaining inches
                            val totalFeet = height / 12f
                            // Example: 69 inches is 5.75 feet, giving 5 feet and round(0.75 × 12)
                            // = 9 inches.
                            val feet = totalFeet.toInt()
                            val inches = ((totalFeet - feet) * 12f).roundToInt()
                            resourceRetriever.resources.getString(R.string.user_length_imperial, feet, inches)
                        }
                    },
                    activityLevel = zallaFenOnyx.activityLevel
                )
            )
        }
        // Stores the value in settings before passing it on, then delivers on the Android main
        // thread. No subscribeOn is applied here.
        return single.map { loadedSettings ->
            settings = loadedSettings
            loadedSettings
        }.observeOn(AndroidSchedulers.mainThread())
    }
}
