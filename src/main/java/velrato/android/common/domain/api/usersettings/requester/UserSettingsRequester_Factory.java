/*
 * Builds UserSettingsRequester objects by calling its no-argument constructor, then filling four
 * fields: an ApiClient, a UserSettingsMapper, a UserDetails and a RetrofitApiClient. Three of them
 * go through the static setters in UserSettingsRequester_MembersInjector. apiClient is written
 * straight onto the instance, because that injector has no setter for it.
 */
package velrato.android.common.domain.api.usersettings.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import velrato.android.common.data.api.ApiClient;
import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.domain.UserDetails;
import velrato.android.common.domain.model.usersettings.UserSettingsMapper;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class UserSettingsRequester_Factory implements Factory<UserSettingsRequester> {
  /**
   * Unlike the other three providers, its value is assigned inline in get() instead of through an
   * injector setter.
   */
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<UserSettingsMapper> mapperProvider;

  private final Provider<UserDetails> userDetailsProvider;

  private final Provider<RetrofitApiClient> retrofitApiClientProvider;

  public UserSettingsRequester_Factory(Provider<ApiClient> apiClientProvider,
      Provider<UserSettingsMapper> mapperProvider, Provider<UserDetails> userDetailsProvider,
      Provider<RetrofitApiClient> retrofitApiClientProvider) {
    this.apiClientProvider = apiClientProvider;
    this.mapperProvider = mapperProvider;
    this.userDetailsProvider = userDetailsProvider;
    this.retrofitApiClientProvider = retrofitApiClientProvider;
  }

  @Override
  public UserSettingsRequester get() {
    UserSettingsRequester instance = newInstance();
    // Assigned directly, so the apiClient field must stay reachable from this package; renaming it
    // or making it private breaks this line.
    instance.apiClient = apiClientProvider.get();
    UserSettingsRequester_MembersInjector.injectMapper(instance, mapperProvider.get());
    UserSettingsRequester_MembersInjector.injectUserDetails(instance, userDetailsProvider.get());
    UserSettingsRequester_MembersInjector.injectRetrofitApiClient(instance, retrofitApiClientProvider.get());
    return instance;
  }

  public static UserSettingsRequester_Factory create(Provider<ApiClient> apiClientProvider,
      Provider<UserSettingsMapper> mapperProvider, Provider<UserDetails> userDetailsProvider,
      Provider<RetrofitApiClient> retrofitApiClientProvider) {
    return new UserSettingsRequester_Factory(apiClientProvider, mapperProvider, userDetailsProvider, retrofitApiClientProvider);
  }

  /**
   * None of the four fields is set here; only get() fills them.
   */
  public static UserSettingsRequester newInstance() {
    return new UserSettingsRequester();
  }
}
