/*
 * Fills the three injectable fields of a FoodBarcodeRequester that already exists, asking each
 * provider for one value on every injectMembers call. Its static inject methods write
 * foodBarcodeMapper and retrofitApiClient, and FoodBarcodeRequester_Factory calls them too, so a
 * change to either field's name or type has to be mirrored here. apiClient has no such helper and
 * is assigned directly both here and in the factory.
 */
package velrato.android.common.domain.api.foodbarcode.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import velrato.android.common.data.api.ApiClient;
import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.domain.model.foodbarcode.FoodBarcodeMapper;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class FoodBarcodeRequester_MembersInjector implements MembersInjector<FoodBarcodeRequester> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<FoodBarcodeMapper> foodBarcodeMapperProvider;

  private final Provider<RetrofitApiClient> retrofitApiClientProvider;

  public FoodBarcodeRequester_MembersInjector(Provider<ApiClient> apiClientProvider,
      Provider<FoodBarcodeMapper> foodBarcodeMapperProvider,
      Provider<RetrofitApiClient> retrofitApiClientProvider) {
    this.apiClientProvider = apiClientProvider;
    this.foodBarcodeMapperProvider = foodBarcodeMapperProvider;
    this.retrofitApiClientProvider = retrofitApiClientProvider;
  }

  public static MembersInjector<FoodBarcodeRequester> create(Provider<ApiClient> apiClientProvider,
      Provider<FoodBarcodeMapper> foodBarcodeMapperProvider,
      Provider<RetrofitApiClient> retrofitApiClientProvider) {
    return new FoodBarcodeRequester_MembersInjector(apiClientProvider, foodBarcodeMapperProvider, retrofitApiClientProvider);
  }

  @Override
  public void injectMembers(FoodBarcodeRequester instance) {
    // Uses the same order as the factory's get(): apiClient, then the mapper, then the Retrofit
    // client. Values are stored exactly as the providers return them, with no null check.
    instance.apiClient = apiClientProvider.get();
    injectFoodBarcodeMapper(instance, foodBarcodeMapperProvider.get());
    injectRetrofitApiClient(instance, retrofitApiClientProvider.get());
  }

  /**
   * The annotation records the fully qualified field this method writes, which ties the helper to
   * that exact field name.
   */
  @InjectedFieldSignature("velrato.android.common.domain.api.foodbarcode.requester.FoodBarcodeRequester.foodBarcodeMapper")
  public static void injectFoodBarcodeMapper(FoodBarcodeRequester instance,
      FoodBarcodeMapper foodBarcodeMapper) {
    instance.foodBarcodeMapper = foodBarcodeMapper;
  }

  @InjectedFieldSignature("velrato.android.common.domain.api.foodbarcode.requester.FoodBarcodeRequester.retrofitApiClient")
  public static void injectRetrofitApiClient(FoodBarcodeRequester instance,
      RetrofitApiClient retrofitApiClient) {
    instance.retrofitApiClient = retrofitApiClient;
  }
}
