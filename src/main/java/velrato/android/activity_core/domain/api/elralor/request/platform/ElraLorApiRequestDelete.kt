/*
 * Builds the DELETE request for one plan, addressed by its remote id under plan/definition; a
 * remote id of 42 gives the path "plan/definition/42".
 */
package velrato.android.activity_core.domain.api.elralor.request.platform

import android.net.Uri
import velrato.android.activity_core.domain.model.elralor.ElraLor
import velrato.android.common.data.api.request.ApiRequestDelete

class ElraLorApiRequestDelete(val plan: ElraLor) : ApiRequestDelete() {
    override val path: String get() =
            Uri.parse("plan/definition").buildUpon()
                    .appendPath(plan.remoteId.toString())
                    .build().toString()
}
