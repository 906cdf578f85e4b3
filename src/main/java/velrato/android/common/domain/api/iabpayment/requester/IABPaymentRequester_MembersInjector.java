/*
 * Injects apiClient and mapper into an IABPaymentRequester that already exists, using the
 * providers passed to create or to the constructor. injectMembers writes apiClient inline and
 * mapper through injectMapper. IABPaymentRequester_Factory uses that same static setter, so both
 * routes set the two fields the same way.
 */
package velrato.android.common.domain.api.iabpayment.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import velrato.android.common.data.api.ApiClient;
import velrato.android.common.domain.model.payment.IABPaymentMapper;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IABPaymentRequester_MembersInjector implements MembersInjector<IABPaymentRequester> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<IABPaymentMapper> mapperProvider;

  public IABPaymentRequester_MembersInjector(Provider<ApiClient> apiClientProvider,
      Provider<IABPaymentMapper> mapperProvider) {
    this.apiClientProvider = apiClientProvider;
    this.mapperProvider = mapperProvider;
  }

  public static MembersInjector<IABPaymentRequester> create(Provider<ApiClient> apiClientProvider,
      Provider<IABPaymentMapper> mapperProvider) {
    return new IABPaymentRequester_MembersInjector(apiClientProvider, mapperProvider);
  }

  @Override
  public void injectMembers(IABPaymentRequester instance) {
    // Each call fetches fresh provider values and overwrites the fields, so repeat calls replace
    // earlier dependencies.
    instance.apiClient = apiClientProvider.get();
    injectMapper(instance, mapperProvider.get());
  }

  // The annotation names the field this setter writes; the value is stored without a null check.
  @InjectedFieldSignature("velrato.android.common.domain.api.iabpayment.requester.IABPaymentRequester.mapper")
  public static void injectMapper(IABPaymentRequester instance, IABPaymentMapper mapper) {
    instance.mapper = mapper;
  }
}
