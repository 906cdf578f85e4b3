package velrato.android.common.presentation.resource

import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.drawable.Drawable

/**
 * Wraps Android resource lookups behind an interface so callers need not hold a Context.
 */
interface ResourceRetriever {

    fun getString(resId: Int): String
    fun getString(resId: Int, arg: Int): String
    fun getQuantityString(resId: Int, quantity: Int, arg: String?): String
    fun getStringArray(resId: Int): Array<String>
    fun getRestIntro(arg1: String?, arg2: String?, arg3: String?): String
    fun getDrawable(resId: Int): Drawable
    fun getStringWithArgs(resId: Int, arg1: String?, arg2: String?): String
    fun getStringWithNumbers(resId: Int, arg1: Int, arg2: Int): String
    fun getQuantityStringWithNumber(resId: Int, quantity: Int, value: Int): String
    fun getBoolean(resId: Int): Boolean
    fun getColor(resId: Int): Int
    /**
     * Plural minutes text with quantity 2 and value 2.
     */
    fun getTwoMinutesText(): String
    fun obtainTypedArray(resId: Int): TypedArray
    fun getStringWithArg(resId: Int, arg: String?): String
    fun getQuantityStringWithArgs(resId: Int, quantity: Int, value: Int, arg: Any?): String
    val resources: Resources
    fun formatMinutesShort(minutes: Long): String
}
