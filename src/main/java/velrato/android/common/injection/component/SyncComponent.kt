/*
 * Dagger component with one members-injection method, which fills the injected fields of a
 * caller-created IABPaymentSyncWorker.
 */
package velrato.android.common.injection.component

import dagger.Component
import velrato.android.common.domain.sync.worker.IABPaymentSyncWorker
import velrato.android.common.injection.scope.ServiceScope

@ServiceScope
@Component
interface SyncComponent {
    /**
     * Injects the given [IABPaymentSyncWorker].
     */
    fun inject(iabPaymentSyncWorker: IABPaymentSyncWorker)
}
