/*
 * Writes the four dependencies of an existing UserSettingsRequester. injectMembers pulls one value
 * from each stored provider and assigns them in a fixed order. The static setters let the factory
 * assign values it fetched itself. Only mapper, userDetails and retrofitApiClient have named
 * setters. apiClient is assigned inline in injectMembers, just as the factory does, so a change to
 * that field has to be made in both places.
 */
package velrato.android.common.domain.api.usersettings.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import velrato.android.common.data.api.ApiClient;
import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.domain.UserDetails;
import velrato.android.common.domain.model.usersettings.UserSettingsMapper;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class UserSettingsRequester_MembersInjector implements MembersInjector<UserSettingsRequester> {
  /**
   * Has no matching static setter; it is read only inside injectMembers.
   */
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<UserSettingsMapper> mapperProvider;

  private final Provider<UserDetails> userDetailsProvider;

  private final Provider<RetrofitApiClient> retrofitApiClientProvider;

  public UserSettingsRequester_MembersInjector(Provider<ApiClient> apiClientProvider,
      Provider<UserSettingsMapper> mapperProvider, Provider<UserDetails> userDetailsProvider,
      Provider<RetrofitApiClient> retrofitApiClientProvider) {
    this.apiClientProvider = apiClientProvider;
    this.mapperProvider = mapperProvider;
    this.userDetailsProvider = userDetailsProvider;
    this.retrofitApiClientProvider = retrofitApiClientProvider;
  }

  /**
   * Equivalent to the constructor, exposed as a static entry point that returns the interface
   * type.
   */
  public static MembersInjector<UserSettingsRequester> create(Provider<ApiClient> apiClientProvider,
      Provider<UserSettingsMapper> mapperProvider, Provider<UserDetails> userDetailsProvider,
      Provider<RetrofitApiClient> retrofitApiClientProvider) {
    return new UserSettingsRequester_MembersInjector(apiClientProvider, mapperProvider, userDetailsProvider, retrofitApiClientProvider);
  }

  @Override
  public void injectMembers(UserSettingsRequester instance) {
    // Written inline rather than through a setter, so the field must be accessible from this
    // package.
    instance.apiClient = apiClientProvider.get();
    injectMapper(instance, mapperProvider.get());
    injectUserDetails(instance, userDetailsProvider.get());
    injectRetrofitApiClient(instance, retrofitApiClientProvider.get());
  }

  /**
   * Each annotation names the exact requester field its setter writes; the factory calls these
   * setters directly as well.
   */
  @InjectedFieldSignature("velrato.android.common.domain.api.usersettings.requester.UserSettingsRequester.mapper")
  public static void injectMapper(UserSettingsRequester instance, UserSettingsMapper mapper) {
    instance.mapper = mapper;
  }

  @InjectedFieldSignature("velrato.android.common.domain.api.usersettings.requester.UserSettingsRequester.userDetails")
  public static void injectUserDetails(UserSettingsRequester instance, UserDetails userDetails) {
    instance.userDetails = userDetails;
  }

  /**
   * Runs last in both injectMembers and the factory, so retrofitApiClient is the final field set
   * on a requester.
   */
  @InjectedFieldSignature("velrato.android.common.domain.api.usersettings.requester.UserSettingsRequester.retrofitApiClient")
  public static void injectRetrofitApiClient(UserSettingsRequester instance,
      RetrofitApiClient retrofitApiClient) {
    instance.retrofitApiClient = retrofitApiClient;
  }
}
