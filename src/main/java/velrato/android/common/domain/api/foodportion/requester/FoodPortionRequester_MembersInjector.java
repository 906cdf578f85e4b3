/*
 * Injects the two dependency fields of a FoodPortionRequester that already exists, taking
 * apiClient and foodPortionMapper from the providers passed to create or to the constructor.
 * injectMembers assigns apiClient inline, since no static setter for it exists here. It routes
 * foodPortionMapper through injectFoodPortionMapper, which FoodPortionRequester_Factory also
 * calls.
 */
package velrato.android.common.domain.api.foodportion.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import velrato.android.common.data.api.ApiClient;
import velrato.android.common.domain.model.foodportion.FoodPortionMapper;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FoodPortionRequester_MembersInjector implements MembersInjector<FoodPortionRequester> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<FoodPortionMapper> foodPortionMapperProvider;

  public FoodPortionRequester_MembersInjector(Provider<ApiClient> apiClientProvider,
      Provider<FoodPortionMapper> foodPortionMapperProvider) {
    this.apiClientProvider = apiClientProvider;
    this.foodPortionMapperProvider = foodPortionMapperProvider;
  }

  public static MembersInjector<FoodPortionRequester> create(
      Provider<ApiClient> apiClientProvider,
      Provider<FoodPortionMapper> foodPortionMapperProvider) {
    return new FoodPortionRequester_MembersInjector(apiClientProvider, foodPortionMapperProvider);
  }

  @Override
  public void injectMembers(FoodPortionRequester instance) {
    // Earlier values in these fields are overwritten, so calling injectMembers twice replaces both
    // dependencies with fresh provider results.
    instance.apiClient = apiClientProvider.get();
    injectFoodPortionMapper(instance, foodPortionMapperProvider.get());
  }

  // A plain field write with no null check; the annotation names the field it targets.
  @InjectedFieldSignature("velrato.android.common.domain.api.foodportion.requester.FoodPortionRequester.foodPortionMapper")
  public static void injectFoodPortionMapper(FoodPortionRequester instance,
      FoodPortionMapper foodPortionMapper) {
    instance.foodPortionMapper = foodPortionMapper;
  }
}
