/*
 * Builds the GET path that fetches the current user and asks only for changes since the stored
 * user sync time. Unless actAsUser() returns true, it also identifies the app by package name and
 * version name.
 */
package velrato.android.common.domain.api.user.request

import android.net.Uri

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.AppPackage
import velrato.android.common.data.api.request.ApiRequestGet
import velrato.android.common.domain.sync.CommonSyncTimestampTracker

open class UserCurrentApiRequestGet(
    private val appPackage: AppPackage
) : ApiRequestGet() {

    override val path: String
        get() {
            // The getter recomputes this on every read of path, so each request uses the tracker's
            // value at that moment.
            val timestamp = CommonSyncTimestampTracker.getTimestamp(CommonSyncTimestampTracker.Options.USER).toSeconds()

            val actAsUser = actAsUser()

            val url = Uri.parse("user").buildUpon()
                .appendPath("current")
                .appendQueryParameter("sync_from", timestamp.toString())

            // app_id and app_version are only sent when not acting as another user
            if (!actAsUser) {
                url.appendQueryParameter("app_id", appPackage.packageName)
                url.appendQueryParameter("app_version", VelratoAppBase.instance.getVersionName())
            }

            return url.build().toString()
        }
}
