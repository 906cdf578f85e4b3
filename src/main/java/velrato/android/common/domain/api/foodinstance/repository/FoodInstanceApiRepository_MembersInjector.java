/*
 * Fills the mapper and Retrofit client fields of an existing FoodInstanceApiRepository from two
 * stored providers. FoodInstanceApiRepository_Factory reuses its two static methods, so renaming a
 * field means updating the method, its annotation string and both callers.
 */
package velrato.android.common.domain.api.foodinstance.repository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.domain.model.foodinstance.FoodInstanceMapper;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class FoodInstanceApiRepository_MembersInjector implements MembersInjector<FoodInstanceApiRepository> {
  private final Provider<FoodInstanceMapper> foodInstanceMapperProvider;

  private final Provider<RetrofitApiClient> retrofitApiClientProvider;

  public FoodInstanceApiRepository_MembersInjector(
      Provider<FoodInstanceMapper> foodInstanceMapperProvider,
      Provider<RetrofitApiClient> retrofitApiClientProvider) {
    this.foodInstanceMapperProvider = foodInstanceMapperProvider;
    this.retrofitApiClientProvider = retrofitApiClientProvider;
  }

  public static MembersInjector<FoodInstanceApiRepository> create(
      Provider<FoodInstanceMapper> foodInstanceMapperProvider,
      Provider<RetrofitApiClient> retrofitApiClientProvider) {
    return new FoodInstanceApiRepository_MembersInjector(foodInstanceMapperProvider, retrofitApiClientProvider);
  }

  @Override
  public void injectMembers(FoodInstanceApiRepository instance) {
    // Each call asks both providers for a value, in the same mapper-then-client order the factory
    // uses, and overwrites any values the fields already hold.
    injectFoodInstanceMapper(instance, foodInstanceMapperProvider.get());
    injectRetrofitApiClient(instance, retrofitApiClientProvider.get());
  }

  /**
   * The annotation's string is the fully qualified field name, so it has to match the field in
   * FoodInstanceApiRepository exactly.
   */
  @InjectedFieldSignature("velrato.android.common.domain.api.foodinstance.repository.FoodInstanceApiRepository.foodInstanceMapper")
  public static void injectFoodInstanceMapper(FoodInstanceApiRepository instance,
      FoodInstanceMapper foodInstanceMapper) {
    instance.foodInstanceMapper = foodInstanceMapper;
  }

  @InjectedFieldSignature("velrato.android.common.domain.api.foodinstance.repository.FoodInstanceApiRepository.retrofitApiClient")
  public static void injectRetrofitApiClient(FoodInstanceApiRepository instance,
      RetrofitApiClient retrofitApiClient) {
    instance.retrofitApiClient = retrofitApiClient;
  }
}
