/*
 * Fills the injected fields of a FoodPlanRequester that already exists. injectMembers pulls one
 * value from each of the three providers and writes apiClient, mapper and retrofitApiClient. The
 * two static setters are also called by FoodPlanRequester_Factory, so both routes assign these
 * fields the same way.
 */
package velrato.android.common.domain.api.foodplan.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import velrato.android.common.data.api.ApiClient;
import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.domain.model.foodplan.FoodPlanMapper;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FoodPlanRequester_MembersInjector implements MembersInjector<FoodPlanRequester> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<FoodPlanMapper> mapperProvider;

  private final Provider<RetrofitApiClient> retrofitApiClientProvider;

  public FoodPlanRequester_MembersInjector(Provider<ApiClient> apiClientProvider,
      Provider<FoodPlanMapper> mapperProvider,
      Provider<RetrofitApiClient> retrofitApiClientProvider) {
    this.apiClientProvider = apiClientProvider;
    this.mapperProvider = mapperProvider;
    this.retrofitApiClientProvider = retrofitApiClientProvider;
  }

  // create only wraps the providers; nothing is fetched until injectMembers runs.
  public static MembersInjector<FoodPlanRequester> create(Provider<ApiClient> apiClientProvider,
      Provider<FoodPlanMapper> mapperProvider,
      Provider<RetrofitApiClient> retrofitApiClientProvider) {
    return new FoodPlanRequester_MembersInjector(apiClientProvider, mapperProvider, retrofitApiClientProvider);
  }

  @Override
  public void injectMembers(FoodPlanRequester instance) {
    // apiClient has no static setter in this class, so it is written inline, which needs the field
    // to be reachable from this package.
    instance.apiClient = apiClientProvider.get();
    injectMapper(instance, mapperProvider.get());
    injectRetrofitApiClient(instance, retrofitApiClientProvider.get());
  }

  // The annotation records the full name of the field this setter writes; the value is stored as
  // given, with no null check.
  @InjectedFieldSignature("velrato.android.common.domain.api.foodplan.requester.FoodPlanRequester.mapper")
  public static void injectMapper(FoodPlanRequester instance, FoodPlanMapper mapper) {
    instance.mapper = mapper;
  }

  @InjectedFieldSignature("velrato.android.common.domain.api.foodplan.requester.FoodPlanRequester.retrofitApiClient")
  public static void injectRetrofitApiClient(FoodPlanRequester instance,
      RetrofitApiClient retrofitApiClient) {
    instance.retrofitApiClient = retrofitApiClient;
  }
}
