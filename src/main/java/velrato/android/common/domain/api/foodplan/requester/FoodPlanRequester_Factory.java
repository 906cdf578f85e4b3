/*
 * Builds a FoodPlanRequester for Dagger by calling its no-argument constructor and then filling
 * its three injected fields from the providers held here. get() sets apiClient directly and hands
 * mapper and retrofitApiClient to the static setters of FoodPlanRequester_MembersInjector, so both
 * classes write these fields the same way. Fields are set only after the constructor returns, so
 * the requester's constructor sees all three as null.
 */
package velrato.android.common.domain.api.foodplan.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import velrato.android.common.data.api.ApiClient;
import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.domain.model.foodplan.FoodPlanMapper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FoodPlanRequester_Factory implements Factory<FoodPlanRequester> {
  // Each provider is asked once per get() call; whether it returns a new or a shared object
  // depends on how it is bound.
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<FoodPlanMapper> mapperProvider;

  private final Provider<RetrofitApiClient> retrofitApiClientProvider;

  public FoodPlanRequester_Factory(Provider<ApiClient> apiClientProvider,
      Provider<FoodPlanMapper> mapperProvider,
      Provider<RetrofitApiClient> retrofitApiClientProvider) {
    this.apiClientProvider = apiClientProvider;
    this.mapperProvider = mapperProvider;
    this.retrofitApiClientProvider = retrofitApiClientProvider;
  }

  @Override
  public FoodPlanRequester get() {
    FoodPlanRequester instance = newInstance();
    instance.apiClient = apiClientProvider.get();
    FoodPlanRequester_MembersInjector.injectMapper(instance, mapperProvider.get());
    FoodPlanRequester_MembersInjector.injectRetrofitApiClient(instance, retrofitApiClientProvider.get());
    return instance;
  }

  public static FoodPlanRequester_Factory create(Provider<ApiClient> apiClientProvider,
      Provider<FoodPlanMapper> mapperProvider,
      Provider<RetrofitApiClient> retrofitApiClientProvider) {
    return new FoodPlanRequester_Factory(apiClientProvider, mapperProvider, retrofitApiClientProvider);
  }

  // Returns a bare requester with no fields set; a caller outside get() must inject its members
  // before using it.
  public static FoodPlanRequester newInstance() {
    return new FoodPlanRequester();
  }
}
