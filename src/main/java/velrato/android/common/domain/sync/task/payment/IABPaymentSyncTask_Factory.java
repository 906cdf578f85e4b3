package velrato.android.common.domain.sync.task.payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for IABPaymentSyncTask; it calls the no-argument constructor and takes no
 * dependencies of its own.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IABPaymentSyncTask_Factory implements Factory<IABPaymentSyncTask> {
    @Override
    public IABPaymentSyncTask get() {
        // The instance is built but never handed out; this always throws a NullPointerException.
        new IABPaymentSyncTask();
        throw null;
    }
}
