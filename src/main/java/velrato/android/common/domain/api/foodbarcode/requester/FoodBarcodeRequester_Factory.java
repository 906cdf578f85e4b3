/*
 * Builds a FoodBarcodeRequester by calling its no-argument constructor and then filling three
 * fields from the stored providers, so the requester is ready only after get() returns. It writes
 * apiClient directly and hands the mapper and Retrofit client to the static helpers in
 * FoodBarcodeRequester_MembersInjector, so both classes write those fields the same way.
 */
package velrato.android.common.domain.api.foodbarcode.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import velrato.android.common.data.api.ApiClient;
import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.domain.model.foodbarcode.FoodBarcodeMapper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FoodBarcodeRequester_Factory implements Factory<FoodBarcodeRequester> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<FoodBarcodeMapper> foodBarcodeMapperProvider;

  private final Provider<RetrofitApiClient> retrofitApiClientProvider;

  public FoodBarcodeRequester_Factory(Provider<ApiClient> apiClientProvider,
      Provider<FoodBarcodeMapper> foodBarcodeMapperProvider,
      Provider<RetrofitApiClient> retrofitApiClientProvider) {
    this.apiClientProvider = apiClientProvider;
    this.foodBarcodeMapperProvider = foodBarcodeMapperProvider;
    this.retrofitApiClientProvider = retrofitApiClientProvider;
  }

  @Override
  public FoodBarcodeRequester get() {
    // Each call to get() makes a new requester; whether the injected values are shared between
    // requesters depends on how the providers are scoped, not on this class.
    FoodBarcodeRequester instance = newInstance();
    // Fields are filled in a fixed order: apiClient, then the mapper, then the Retrofit client. If
    // a provider throws, the partly filled instance is never returned.
    instance.apiClient = apiClientProvider.get();
    FoodBarcodeRequester_MembersInjector.injectFoodBarcodeMapper(instance, foodBarcodeMapperProvider.get());
    FoodBarcodeRequester_MembersInjector.injectRetrofitApiClient(instance, retrofitApiClientProvider.get());
    return instance;
  }

  public static FoodBarcodeRequester_Factory create(Provider<ApiClient> apiClientProvider,
      Provider<FoodBarcodeMapper> foodBarcodeMapperProvider,
      Provider<RetrofitApiClient> retrofitApiClientProvider) {
    return new FoodBarcodeRequester_Factory(apiClientProvider, foodBarcodeMapperProvider, retrofitApiClientProvider);
  }

  public static FoodBarcodeRequester newInstance() {
    return new FoodBarcodeRequester();
  }
}
