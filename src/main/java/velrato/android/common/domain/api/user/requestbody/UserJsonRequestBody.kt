/*
 * Builds the JSON body for creating a user from an email, a password and an IP address. It adds
 * the device's language, locale and time zone, and a fixed "android" origin.
 */
package velrato.android.common.domain.api.user.requestbody

import velrato.android.common.data.Language
import velrato.android.common.domain.api.JsonObject
import velrato.android.logging.Logger

import java.util.Locale
import java.util.TimeZone

import org.json.JSONException

class UserJsonRequestBody(
    email: String,
    password: String,
    ipAddress: String
) : JsonObject() {

    init {
        try {
            var locale = Locale.getDefault()
            var actualLanguage = locale.language

            val languages = Language.supportedLanguages.toMutableList()
            val fallbackLanguages = Language.fallbackLanguages
            languages.removeAll(fallbackLanguages)
            // If the device language is unsupported, or is only a fallback, both lang and locale
            // switch to English, so "locale" becomes "en" with no country.
            if (!languages.contains(actualLanguage)) {
                actualLanguage = Locale.ENGLISH.language
                locale = Locale.ENGLISH
            }

            put("email", email)
            put("password", password)
            put("lang", actualLanguage)
            put("locale", locale.toString())
            put("timezone", TimeZone.getDefault().id)
            put("origin", "android")
            putOptString("ipaddress", ipAddress)

        } catch (e: JSONException) {
            // Only the exception's cause is recorded, wrapped in a new Throwable.
            Logger.recordException(Throwable(e.cause))
        }
    }
}
