package velrato.android.activity_core.domain.sync.elralor.send

import velrato.android.activity_core.domain.api.elralor.request.platform.ElraLorApiRequestDelete
import velrato.android.activity_core.domain.model.elralor.ElraLor
import rx.Single

/**
 * Sends a changed plan as a new plan, then deletes its old version (the plan's remote id as it was
 * read) on the server.
 */
class SendAsNewPlanDefinitionsAndDelete : SendAsNewPlanDefinitions() {

    override fun sendAsNew(elraLor: ElraLor): Single<Boolean> =
            super.sendAsNew(elraLor)
                    .flatMap { success -> if (success) elraLorRequester.executeApiRequest(ElraLorApiRequestDelete(elraLor)).map { true } else Single.just(success) }

}
