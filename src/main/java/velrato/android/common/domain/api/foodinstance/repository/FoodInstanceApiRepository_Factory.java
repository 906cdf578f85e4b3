/*
 * Creates a FoodInstanceApiRepository with its no-argument constructor and then injects a food
 * instance mapper and a Retrofit client through the static helpers of
 * FoodInstanceApiRepository_MembersInjector. Unlike the two requester factories, it takes no
 * separate ApiClient, so both fields go through helpers and none is assigned directly.
 */
package velrato.android.common.domain.api.foodinstance.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.domain.model.foodinstance.FoodInstanceMapper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FoodInstanceApiRepository_Factory implements Factory<FoodInstanceApiRepository> {
  private final Provider<FoodInstanceMapper> foodInstanceMapperProvider;

  private final Provider<RetrofitApiClient> retrofitApiClientProvider;

  public FoodInstanceApiRepository_Factory(Provider<FoodInstanceMapper> foodInstanceMapperProvider,
      Provider<RetrofitApiClient> retrofitApiClientProvider) {
    this.foodInstanceMapperProvider = foodInstanceMapperProvider;
    this.retrofitApiClientProvider = retrofitApiClientProvider;
  }

  @Override
  public FoodInstanceApiRepository get() {
    // Each get() makes a new repository and sets the mapper before the Retrofit client. If either
    // provider throws, no repository is returned.
    FoodInstanceApiRepository instance = newInstance();
    FoodInstanceApiRepository_MembersInjector.injectFoodInstanceMapper(instance, foodInstanceMapperProvider.get());
    FoodInstanceApiRepository_MembersInjector.injectRetrofitApiClient(instance, retrofitApiClientProvider.get());
    return instance;
  }

  public static FoodInstanceApiRepository_Factory create(
      Provider<FoodInstanceMapper> foodInstanceMapperProvider,
      Provider<RetrofitApiClient> retrofitApiClientProvider) {
    return new FoodInstanceApiRepository_Factory(foodInstanceMapperProvider, retrofitApiClientProvider);
  }

  /**
   * Returns a repository whose two injected fields are still unset; get() is what fills them.
   */
  public static FoodInstanceApiRepository newInstance() {
    return new FoodInstanceApiRepository();
  }
}
