/*
 * Each entry names one preload JSON asset, and getFilePath inserts that file name into a localized
 * path template taken from string resources.
 */
package velrato.android.common.domain.preloader

import android.content.Context
import velrato.android.virtuagym.pro.huxsport.R

enum class PreloadOptions(private val fileName: String) {
    ACTIVITY_DEFINITIONS("act-definitions.json"),
    BODYMETRIC_DEFINITIONS("bodymetricdefs.json"),
    PLATFORM_PLAN_DEFINITIONS("plans.json");

    fun getFilePath(context: Context): String = context.getString(R.string.assetpath_preload_i18n).format(fileName)
}
