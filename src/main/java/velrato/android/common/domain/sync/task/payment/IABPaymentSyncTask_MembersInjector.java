/*
 * Implements Dagger's MembersInjector for IABPaymentSyncTask with an empty injectMembers, so
 * injecting into an instance sets nothing and leaves it unchanged.
 */
package velrato.android.common.domain.sync.task.payment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class IABPaymentSyncTask_MembersInjector implements MembersInjector<IABPaymentSyncTask> {
    @Override
    public void injectMembers(IABPaymentSyncTask instance) {
    }
}
