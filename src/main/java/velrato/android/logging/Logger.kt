/*
 * Sends log lines, exceptions and custom keys to Firebase Crashlytics. Every text method ends in
 * logWithTag, which removes API keys and writes "tag: message". The methods that take no tag use
 * "Logger" as the tag.
 */
package velrato.android.logging

import com.google.firebase.crashlytics.FirebaseCrashlytics

object Logger {

    @JvmStatic
    fun recordException(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    @JvmStatic
    @JvmOverloads
    fun logWithTag(message: String?, tag: String? = Logger::class.java.simpleName) {
        // Strip API keys before the message reaches the crash reports
        val protectedMessage = message?.replace(Regex(".api_key=.+"), "")
        // The regex removes the character before api_key= and the rest of that line, so
        // "a?x=1&api_key=k" is logged as "a?x=1". A null message is logged as "null".
        FirebaseCrashlytics.getInstance().log("$tag: $protectedMessage")
    }

    @JvmStatic
    fun log(message: String?) {
        logWithTag(message, Logger::class.java.simpleName)
    }

    // The same reports under the names that callers use.
    @JvmStatic
    fun log(message: String?, tag: String?) = logWithTag(message, tag)

    @JvmStatic
    fun debug(message: String?, tag: String?) = logWithTag(message, tag)

    @JvmStatic
    fun logDebug(message: String?) = log(message)

    @JvmStatic
    fun logError(message: String?) = log(message)

    @JvmStatic
    fun onErrorLog(message: String?, tag: String?) = logWithTag(message, tag)

    @JvmStatic
    fun recordMessage(message: String?) = log(message)

    @JvmStatic
    fun logException(throwable: Throwable) = recordException(throwable)

    /** Adds [value] under [key] to the crash reports. */
    @JvmStatic
    fun setCustomKey(value: String, key: String) {
        // This method takes value and then key, the reverse of the order in the Crashlytics call.
        FirebaseCrashlytics.getInstance().setCustomKey(key, value)
    }
}
