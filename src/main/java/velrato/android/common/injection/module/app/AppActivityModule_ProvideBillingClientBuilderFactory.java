/*
 * Dagger factory that builds a new BillingClient builder tied to the module's activity. Nothing is
 * cached, so each get() call returns a separate builder.
 */
package velrato.android.common.injection.module.app;

import com.android.billingclient.api.BillingClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppActivityModule_ProvideBillingClientBuilderFactory implements Factory {
    public final AppActivityModule module;

    public AppActivityModule_ProvideBillingClientBuilderFactory(AppActivityModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        // The activity field is read at call time, so the builder uses whichever activity the
        // module holds when get() runs.
        return BillingClient.newBuilder(this.module.activity);
    }
}
