/*
 * Lists the supported language codes and derives from them the device locales to offer and the
 * locale to use now. The two lists are built once, on first use, keeping the first locale found
 * per supported language, sorted by language name.
 */
package velrato.android.common.data

import java.util.Locale

object Language {
    val supportedLanguages = listOf("en", "nl", "de", "es", "fr", "pt", "it", "ru", "tr", "pl", "lt", "lv", "el", "nb", "cs")
    val fallbackLanguages = listOf("cs")

    val allLanguagesOnDevice by lazy {
        Locale.getAvailableLocales().filter {
            supportedLanguages.contains(it.language)
        }.distinctBy { it.language }
            .sortedWith(LanguageAllLanguagesOnDeviceDelegateLambdaInlinedSortedByClosure4x1())
    }

    val allLanguages by lazy {
        allLanguagesOnDevice.map {
            it.language
        }
    }

    @get:JvmName("supportedLocaleValue")
    val supportedLocale: Locale
        get() {
            // Read anew on every access, so a changed default locale is seen.
            val currentLocale = Locale.getDefault()
            val currentLanguage = currentLocale.language
            // Fallback to English when the locale is not supported
            return if (currentLanguage !in supportedLanguages) Locale.ENGLISH else currentLocale
        }

    // The supported locale in the getter form the callers use.
    @JvmStatic
    fun getSupportedLocale(): Locale = supportedLocale

    @JvmStatic
    fun getLocale(): Locale = supportedLocale
}
