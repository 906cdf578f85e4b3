/*
 * Tags crash reports with the current user: the user id plus custom keys for auth type, time zone,
 * language, primary club id and pro status. Missing auth type, time zone or language values are
 * sent as empty strings. Each call overwrites the earlier values of the same keys.
 */
package velrato.android.common.data.crashlytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.model.user.User

class CrashlyticsInteractor {

    companion object {

        /**
         * Sets the user id and the user related custom keys on the crash reports.
         */
        @JvmStatic
        fun reportUser(user: User) {
            FirebaseCrashlytics.getInstance().setUserId(user.id.toString())
            FirebaseCrashlytics.getInstance().setCustomKey("AUTHTYPE", VelratoAppBase.getPrefs().authType ?: "")
            FirebaseCrashlytics.getInstance().setCustomKey("TIMEZONE", user.timezone ?: "")
            FirebaseCrashlytics.getInstance().setCustomKey("LANGUAGE", user.language ?: "")
            FirebaseCrashlytics.getInstance().setCustomKey("CLUB_ID", VelratoAppBase.getPrefs().getPrimaryClubId().toString())
            FirebaseCrashlytics.getInstance().setCustomKey("IS_PRO", user.isPro.toString())
        }
    }
}
