/*
 * Dagger members injector for IABPaymentSyncWorker; injectMembers sets no fields, so injecting an
 * instance leaves it exactly as it was.
 */
package velrato.android.common.domain.sync.worker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class IABPaymentSyncWorker_MembersInjector implements MembersInjector<IABPaymentSyncWorker> {
    public IABPaymentSyncWorker_MembersInjector() {
    }

    @Override
    public void injectMembers(IABPaymentSyncWorker instance) {
    }
}
