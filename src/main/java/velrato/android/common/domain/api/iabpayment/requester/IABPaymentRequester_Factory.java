/*
 * Builds an IABPaymentRequester for Dagger by running the no-argument constructor, writing
 * apiClient straight into the field and setting mapper through
 * IABPaymentRequester_MembersInjector.injectMapper. Each get() asks both providers once, and the
 * constructor runs before either field is set.
 */
package velrato.android.common.domain.api.iabpayment.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import velrato.android.common.data.api.ApiClient;
import velrato.android.common.domain.model.payment.IABPaymentMapper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IABPaymentRequester_Factory implements Factory<IABPaymentRequester> {
  // Providers are stored, not resolved, so dependencies are looked up only when get() is called.
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<IABPaymentMapper> mapperProvider;

  public IABPaymentRequester_Factory(Provider<ApiClient> apiClientProvider,
      Provider<IABPaymentMapper> mapperProvider) {
    this.apiClientProvider = apiClientProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public IABPaymentRequester get() {
    IABPaymentRequester instance = newInstance();
    instance.apiClient = apiClientProvider.get();
    IABPaymentRequester_MembersInjector.injectMapper(instance, mapperProvider.get());
    return instance;
  }

  public static IABPaymentRequester_Factory create(Provider<ApiClient> apiClientProvider,
      Provider<IABPaymentMapper> mapperProvider) {
    return new IABPaymentRequester_Factory(apiClientProvider, mapperProvider);
  }

  // Returns the requester with apiClient and mapper both unset.
  public static IABPaymentRequester newInstance() {
    return new IABPaymentRequester();
  }
}
