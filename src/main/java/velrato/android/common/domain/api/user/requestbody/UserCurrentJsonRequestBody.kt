/*
 * Turns a user's profile fields into the JSON object sent when the current user is updated, with
 * every key written in the constructor. Some keys are always present and others only when their
 * value is usable. Units and gender are sent as their initial values, and the edit time is sent in
 * seconds.
 */
package velrato.android.common.domain.api.user.requestbody

import velrato.android.common.data.Language
import velrato.android.common.data.unit.HeightUnit
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.data.unit.WeightUnit
import velrato.android.common.domain.api.JsonObject
import velrato.android.common.domain.model.gender.Gender

import java.util.Locale

import org.json.JSONArray
import org.json.JSONException

class UserCurrentJsonRequestBody(
    gender: Gender,
    birthday: String?,
    weightUnit: WeightUnit,
    heightUnit: HeightUnit,
    selectedBodyMetrics: LinkedHashSet<String>?,
    language: String?,
    contentLanguage: String?,
    userAvaterId: String?,
    userCoverId: String?,
    firstName: String?,
    lastName: String?,
    userName: String?,
    email: String,
    modified: Timestamp
) : JsonObject() {

    init {
        try {
            // A null birthday is sent as an empty string, so the "birthday" key is always present.
            val usedBirthday = if (birthday != null && birthday.isNotEmpty()) birthday else ""
            put("timestamp_edit", modified.toSeconds())
            put("length_unit", heightUnit.initial)
            put("weight_unit", weightUnit.initial)
            put("gender", gender.initial)
            put("birthday", usedBirthday)
            put("user_avatar", userAvaterId)
            put("cover_photo", userCoverId)

            // '-' is never sent for names and email
            if (firstName != null && firstName.isNotEmpty() && firstName != "-") {
                put("firstname", firstName)
            }
            if (lastName != null && lastName.isNotEmpty() && lastName != "-") {
                put("lastname", lastName)
            }
            if (userName != null && userName.isNotEmpty() && userName != "-") {
                put("username", userName)
            }
            if (email.isNotEmpty() && email != "-") {
                put("email", email)
            }

            if (language != null && language.isNotEmpty()) {
                // Locale lowercases the code, so "DE" is checked as "de".
                var locale = Locale(language)
                val actualLang = locale.language

                // Fall back to English when the language is not supported
                val languages = Language.supportedLanguages.toMutableList()
                val fallbackLanguages = Language.fallbackLanguages
                // Because the fallback languages are removed from the supported list, a code that
                // appears only among the fallbacks is also replaced by English.
                languages.removeAll(fallbackLanguages)
                if (!languages.contains(actualLang)) {
                    locale = Locale.ENGLISH
                }

                put("language", locale.language)
            }

            putOptString("content_language", contentLanguage)
            // The array follows the set's insertion order.
            put("selected_bodymetrics", JSONArray(selectedBodyMetrics))

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
