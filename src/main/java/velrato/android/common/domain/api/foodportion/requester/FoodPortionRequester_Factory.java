/*
 * Builds a FoodPortionRequester for Dagger by calling the no-argument constructor, then setting
 * apiClient directly and foodPortionMapper through the static setter on
 * FoodPortionRequester_MembersInjector. Each get() call fetches one value from each of the two
 * providers, so repeated calls give separate requesters. Their dependencies are new or shared
 * according to how those providers are bound.
 */
package velrato.android.common.domain.api.foodportion.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import velrato.android.common.data.api.ApiClient;
import velrato.android.common.domain.model.foodportion.FoodPortionMapper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FoodPortionRequester_Factory implements Factory<FoodPortionRequester> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<FoodPortionMapper> foodPortionMapperProvider;

  public FoodPortionRequester_Factory(Provider<ApiClient> apiClientProvider,
      Provider<FoodPortionMapper> foodPortionMapperProvider) {
    this.apiClientProvider = apiClientProvider;
    this.foodPortionMapperProvider = foodPortionMapperProvider;
  }

  @Override
  public FoodPortionRequester get() {
    FoodPortionRequester instance = newInstance();
    instance.apiClient = apiClientProvider.get();
    FoodPortionRequester_MembersInjector.injectFoodPortionMapper(instance, foodPortionMapperProvider.get());
    return instance;
  }

  public static FoodPortionRequester_Factory create(Provider<ApiClient> apiClientProvider,
      Provider<FoodPortionMapper> foodPortionMapperProvider) {
    return new FoodPortionRequester_Factory(apiClientProvider, foodPortionMapperProvider);
  }

  // The returned requester has both injected fields unset until get() or a members injector fills
  // them.
  public static FoodPortionRequester newInstance() {
    return new FoodPortionRequester();
  }
}
