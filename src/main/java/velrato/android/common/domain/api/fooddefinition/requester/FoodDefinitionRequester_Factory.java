/*
 * Builds a FoodDefinitionRequester by calling its no-argument constructor and then injecting four
 * fields: an API client, a food definition mapper, the user details and a Retrofit client. Only
 * apiClient is written directly. The other three go through the static helpers of
 * FoodDefinitionRequester_MembersInjector, so the factory and the injector write the same fields
 * the same way.
 */
package velrato.android.common.domain.api.fooddefinition.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import velrato.android.common.data.api.ApiClient;
import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.domain.UserDetails;
import velrato.android.common.domain.model.fooddefinition.FoodDefinitionMapper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FoodDefinitionRequester_Factory implements Factory<FoodDefinitionRequester> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<FoodDefinitionMapper> foodDefinitionMapperProvider;

  /**
   * Unlike the barcode requester, this one also receives UserDetails, so the constructor, create()
   * and both injection paths take four providers in the same positional order.
   */
  private final Provider<UserDetails> userDetailsProvider;

  private final Provider<RetrofitApiClient> retrofitApiClientProvider;

  public FoodDefinitionRequester_Factory(Provider<ApiClient> apiClientProvider,
      Provider<FoodDefinitionMapper> foodDefinitionMapperProvider,
      Provider<UserDetails> userDetailsProvider,
      Provider<RetrofitApiClient> retrofitApiClientProvider) {
    this.apiClientProvider = apiClientProvider;
    this.foodDefinitionMapperProvider = foodDefinitionMapperProvider;
    this.userDetailsProvider = userDetailsProvider;
    this.retrofitApiClientProvider = retrofitApiClientProvider;
  }

  @Override
  public FoodDefinitionRequester get() {
    FoodDefinitionRequester instance = newInstance();
    // Every get() produces a fresh requester and calls each provider once, in the order apiClient,
    // mapper, user details, Retrofit client. A provider that throws stops the sequence, and
    // nothing is returned.
    instance.apiClient = apiClientProvider.get();
    FoodDefinitionRequester_MembersInjector.injectFoodDefinitionMapper(instance, foodDefinitionMapperProvider.get());
    FoodDefinitionRequester_MembersInjector.injectUserDetails(instance, userDetailsProvider.get());
    FoodDefinitionRequester_MembersInjector.injectRetrofitApiClient(instance, retrofitApiClientProvider.get());
    return instance;
  }

  public static FoodDefinitionRequester_Factory create(Provider<ApiClient> apiClientProvider,
      Provider<FoodDefinitionMapper> foodDefinitionMapperProvider,
      Provider<UserDetails> userDetailsProvider,
      Provider<RetrofitApiClient> retrofitApiClientProvider) {
    return new FoodDefinitionRequester_Factory(apiClientProvider, foodDefinitionMapperProvider, userDetailsProvider, retrofitApiClientProvider);
  }

  public static FoodDefinitionRequester newInstance() {
    return new FoodDefinitionRequester();
  }
}
