/*
 * Supplies a BillingClient builder for the ProFeaturesActivity held by an ActivityModule. get()
 * asks the module for the activity each time and passes it to BillingClient.newBuilder, so every
 * caller gets its own unconfigured builder.
 */
package velrato.android.common.injection.module;

import com.android.billingclient.api.BillingClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import velrato.android.common.presentation.screen.pro.features.view.ProFeaturesActivity;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ActivityModule_ProvideBillingClientBuilderFactory implements Factory {
    /**
     * Stored without a null check, so a null module only fails later, when get() dereferences it.
     */
    public final ActivityModule module;

    public ActivityModule_ProvideBillingClientBuilderFactory(ActivityModule activityModule) {
        this.module = activityModule;
    }

    @Override
    public final Object get() {
        ActivityModule activityModule = this.module;
        ProFeaturesActivity activity = activityModule.getActivity();
        return BillingClient.newBuilder(activity);
    }
}
