/*
 * Builds the path of a DELETE request that removes one plan instance.
 */
package velrato.android.common.domain.api.planinstance.request

import android.net.Uri
import velrato.android.activity_core.domain.model.planinstance.PlanInstance
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.request.ApiRequestDelete

class PlanInstanceApiRequestDelete(private val planInstance: PlanInstance) : ApiRequestDelete() {

    override val path: String get() {
        // Recomputed on every read, so it uses the acting club ID stored at that moment; remote ID
        // 42 and club 7 give plan/instance/42?act_as_club=7.
        return Uri.parse("plan/instance").buildUpon()
            .appendPath(planInstance.remoteId.toString())
            .appendQueryParameter("act_as_club", VelratoAppBase.prefs.getActAsClubId().toString())
            .build()
            .toString()
    }

}
