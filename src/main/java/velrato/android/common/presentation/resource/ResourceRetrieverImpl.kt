/*
 * Implements ResourceRetriever on top of the given Context's resources, which are read fresh on
 * every access. getString(resId, Int), getRestIntro, getStringWithArgs, getStringWithArg and
 * formatMinutesShort use String.format with Locale.ENGLISH, so their numbers print in English form
 * whatever the device locale. The remaining formatting calls go through Resources.getString or
 * getQuantityString, which use the resources' own locale.
 */
package velrato.android.common.presentation.resource

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.drawable.Drawable

import velrato.android.virtuagym.pro.huxsport.R

import java.util.Locale

class ResourceRetrieverImpl(override val context: Context) : ResourceRetriever {

    override fun getString(resId: Int): String = resources.getString(resId)

    /**
     * The Int is formatted under Locale.ENGLISH, so a device set to an Arabic locale still gets
     * Western digits here.
     */
    override fun getString(resId: Int, arg: Int): String = String.format(Locale.ENGLISH, resources.getString(resId), arg)

    override fun getQuantityString(resId: Int, quantity: Int, vararg args: Any?): String = resources.getQuantityString(resId, quantity, *args)

    override fun getStringArray(resId: Int): Array<String> = resources.getStringArray(resId)

    override fun getRestIntro(arg1: String?, arg2: String?, arg3: String?): String =
        String.format(Locale.ENGLISH, resources.getString(R.string.rest_intro), arg1, arg2, arg3)

    override fun getDrawable(resId: Int): Drawable = resources.getDrawable(resId)

    override fun getStringWithArgs(resId: Int, arg1: String?, arg2: String?): String =
        String.format(Locale.ENGLISH, resources.getString(resId), arg1, arg2)

    /**
     * Unlike the Locale.ENGLISH methods, this formats with the resources' locale.
     */
    override fun getStringWithNumbers(resId: Int, arg1: Int, arg2: Int): String = resources.getString(resId, arg1, arg2)

    override fun getQuantityStringWithNumber(resId: Int, quantity: Int, value: Int): String = resources.getQuantityString(resId, quantity, value)

    override fun getBoolean(resId: Int): Boolean = resources.getBoolean(resId)

    override fun getColor(resId: Int): Int = resources.getColor(resId)

    /**
     * Quantity 2 selects the plural form, and the second 2 is the number printed in it.
     */
    override fun getTwoMinutesText(): String = resources.getQuantityString(R.plurals.duration_minutes_only_text, 2, 2)

    override fun obtainTypedArray(resId: Int): TypedArray = resources.obtainTypedArray(resId)

    override fun getStringWithArg(resId: Int, arg: String?): String =
        String.format(Locale.ENGLISH, resources.getString(resId), arg)

    /**
     * Quantity selects the form, and value and arg fill the first and second placeholders.
     */
    override fun getQuantityStringWithArgs(resId: Int, quantity: Int, value: Int, arg: Any?): String =
            resources.getQuantityString(resId, quantity, value, arg)

    override val resources: Resources
        get() = context.resources

    /**
     * The minutes go in as a Long under Locale.ENGLISH; for example 45 fills the short-minute
     * string with "45".
     */
    override fun formatMinutesShort(minutes: Long): String = String.format(Locale.ENGLISH, resources.getString(R.string.duration_minute_short), minutes)
}
