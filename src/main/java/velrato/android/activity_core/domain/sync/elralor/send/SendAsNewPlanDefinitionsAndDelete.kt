package velrato.android.activity_core.domain.sync.elralor.send

import velrato.android.activity_core.domain.model.elralor.ElraLor
import rx.Single

/**
 * Variant whose sendAsNew adds nothing beyond the parent's behaviour.
 */
class SendAsNewPlanDefinitionsAndDelete : SendAsNewPlanDefinitions() {

    override fun sendAsNew(elraLor: ElraLor): Single<Boolean> =
            super.sendAsNew(elraLor)
                    .flatMap { success -> Single.just(success) }

}
