package velrato.android.logging

import com.google.firebase.crashlytics.FirebaseCrashlytics

object Logger {

    @JvmStatic
    fun recordException(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    @JvmStatic
    fun logWithTag(message: String?, tag: String?) {
        // Strip API keys before the message reaches the crash reports
        val protectedMessage = message?.replace(Regex(".api_key=.+"), "")
        FirebaseCrashlytics.getInstance().log("$tag: $protectedMessage")
    }

    @JvmStatic
    fun log(message: String?) {
        // Uses "Logger" as the tag when none is given.
        logWithTag(message, Logger::class.java.simpleName)
    }
}
