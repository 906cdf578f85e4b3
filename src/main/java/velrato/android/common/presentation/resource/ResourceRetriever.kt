/*
 * Gives presentation code string, plural, array, drawable, color and boolean lookups without
 * touching Android Resources directly. Implementers supply only the abstract members, such as
 * ResourceRetrieverImpl. The default members are aliases that call those abstract members or the
 * exposed resources. Because some defaults bypass the abstract formatting methods, two similar
 * calls can format numbers under different locales.
 */
package velrato.android.common.presentation.resource

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.drawable.Drawable

interface ResourceRetriever {

    fun getString(resId: Int): String
    /**
     * The Int is the single format argument for the string.
     */
    fun getString(resId: Int, arg: Int): String
    fun getQuantityString(resId: Int, quantity: Int, vararg args: Any?): String
    fun getStringArray(resId: Int): Array<String>
    /**
     * The three arguments fill the rest-intro string in order.
     */
    fun getRestIntro(arg1: String?, arg2: String?, arg3: String?): String
    fun getDrawable(resId: Int): Drawable
    fun getStringWithArgs(resId: Int, arg1: String?, arg2: String?): String
    fun getStringWithNumbers(resId: Int, arg1: Int, arg2: Int): String
    fun getQuantityStringWithNumber(resId: Int, quantity: Int, value: Int): String
    fun getBoolean(resId: Int): Boolean
    fun getColor(resId: Int): Int
    fun getTwoMinutesText(): String
    fun obtainTypedArray(resId: Int): TypedArray
    fun getStringWithArg(resId: Int, arg: String?): String
    fun getQuantityStringWithArgs(resId: Int, quantity: Int, value: Int, arg: Any?): String
    val resources: Resources
    fun formatMinutesShort(minutes: Long): String

    val context: Context

    // The names below are the forms callers across the app use; each is defined in terms of the
    // members above (resources' default-locale formatting).

    fun getFormattedString(resId: Int, vararg args: Any?): String = resources.getString(resId, *args)

    fun getFormattedStringWithArg(resId: Int, arg: Any?): String = resources.getString(resId, arg)

    fun getStringWithArgument(resId: Int, arg: Any?): String = resources.getString(resId, arg)

    /**
     * The quantity only picks the plural form and arg is the only format value; for example
     * getPluralString(id, 3, "x") fills in "x", not 3.
     */
    fun getPluralString(resId: Int, quantity: Int, arg: Any?): String = resources.getQuantityString(resId, quantity, arg)

    /**
     * quantity chooses the plural form and value is what is printed, so the two can differ.
     */
    fun getPluralStringWithValue(resId: Int, quantity: Int, value: Int): String = resources.getQuantityString(resId, quantity, value)

    fun getPluralStringWithArgs(resId: Int, quantity: Int, vararg args: Any?): String =
        resources.getQuantityString(resId, quantity, *args)

    /**
     * getStringArray2, getTypedArray, getDrawable2 and resources2 return exactly what their
     * abstract counterparts return.
     */
    fun getStringArray2(resId: Int): Array<String> = getStringArray(resId)

    fun getTypedArray(resId: Int): TypedArray = obtainTypedArray(resId)

    fun getDrawable2(resId: Int): Drawable = getDrawable(resId)

    val resources2: Resources
        get() = resources

    /**
     * The minutes unit is looked up from the huxsport R class by its fully qualified name.
     */
    fun getMinutesUnit(): String = resources.getString(velrato.android.virtuagym.pro.huxsport.R.string.minutes_unit)

    fun getDurationMinuteShort(minutes: Long): String = formatMinutesShort(minutes)

    /**
     * The number is truncated by toLong before formatting; for example 2.9 becomes 2.
     */
    fun formatMinutes(minutes: Number): String = formatMinutesShort(minutes.toLong())

    /**
     * The spoken text for activity number [index] with its name and formatted duration.
     */
    fun getActivityDurationText(index: String?, activityName: String?, duration: String?): String =
        resources.getString(velrato.android.virtuagym.pro.huxsport.R.string.activity_duration_intro, index, activityName, duration)

    /**
     * The rest announcement: seconds to go, the next activity's name and its reps text.
     */
    fun formatActivityAnnouncement(seconds: String?, activityName: String?, repsText: String?): String =
        getRestIntro(seconds, activityName, repsText)
}
