/*
 * Injects the four fields of an already constructed FoodDefinitionRequester from stored providers,
 * for objects not built by FoodDefinitionRequester_Factory. Its static inject helpers are shared
 * with that factory, so foodDefinitionMapper, userDetails and retrofitApiClient are each written
 * through one method, while apiClient is assigned directly in both classes.
 */
package velrato.android.common.domain.api.fooddefinition.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import velrato.android.common.data.api.ApiClient;
import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.domain.UserDetails;
import velrato.android.common.domain.model.fooddefinition.FoodDefinitionMapper;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class FoodDefinitionRequester_MembersInjector implements MembersInjector<FoodDefinitionRequester> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<FoodDefinitionMapper> foodDefinitionMapperProvider;

  private final Provider<UserDetails> userDetailsProvider;

  private final Provider<RetrofitApiClient> retrofitApiClientProvider;

  public FoodDefinitionRequester_MembersInjector(Provider<ApiClient> apiClientProvider,
      Provider<FoodDefinitionMapper> foodDefinitionMapperProvider,
      Provider<UserDetails> userDetailsProvider,
      Provider<RetrofitApiClient> retrofitApiClientProvider) {
    this.apiClientProvider = apiClientProvider;
    this.foodDefinitionMapperProvider = foodDefinitionMapperProvider;
    this.userDetailsProvider = userDetailsProvider;
    this.retrofitApiClientProvider = retrofitApiClientProvider;
  }

  /**
   * To add a dependency, extend the constructor, create(), injectMembers and the factory together,
   * keeping the same argument order in each.
   */
  public static MembersInjector<FoodDefinitionRequester> create(
      Provider<ApiClient> apiClientProvider,
      Provider<FoodDefinitionMapper> foodDefinitionMapperProvider,
      Provider<UserDetails> userDetailsProvider,
      Provider<RetrofitApiClient> retrofitApiClientProvider) {
    return new FoodDefinitionRequester_MembersInjector(apiClientProvider, foodDefinitionMapperProvider, userDetailsProvider, retrofitApiClientProvider);
  }

  @Override
  public void injectMembers(FoodDefinitionRequester instance) {
    // Calling injectMembers again on the same object replaces all four fields with fresh provider
    // values; nothing checks whether they were already set.
    instance.apiClient = apiClientProvider.get();
    injectFoodDefinitionMapper(instance, foodDefinitionMapperProvider.get());
    injectUserDetails(instance, userDetailsProvider.get());
    injectRetrofitApiClient(instance, retrofitApiClientProvider.get());
  }

  @InjectedFieldSignature("velrato.android.common.domain.api.fooddefinition.requester.FoodDefinitionRequester.foodDefinitionMapper")
  public static void injectFoodDefinitionMapper(FoodDefinitionRequester instance,
      FoodDefinitionMapper foodDefinitionMapper) {
    instance.foodDefinitionMapper = foodDefinitionMapper;
  }

  /**
   * Stores whatever UserDetails the provider returned, null included, without any check. The
   * target field is named by the annotation above.
   */
  @InjectedFieldSignature("velrato.android.common.domain.api.fooddefinition.requester.FoodDefinitionRequester.userDetails")
  public static void injectUserDetails(FoodDefinitionRequester instance, UserDetails userDetails) {
    instance.userDetails = userDetails;
  }

  /**
   * FoodDefinitionRequester_Factory.get() also calls this directly, so it runs on both creation
   * paths.
   */
  @InjectedFieldSignature("velrato.android.common.domain.api.fooddefinition.requester.FoodDefinitionRequester.retrofitApiClient")
  public static void injectRetrofitApiClient(FoodDefinitionRequester instance,
      RetrofitApiClient retrofitApiClient) {
    instance.retrofitApiClient = retrofitApiClient;
  }
}
