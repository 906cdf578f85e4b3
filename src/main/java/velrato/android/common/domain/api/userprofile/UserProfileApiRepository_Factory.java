/*
 * Builds UserProfileApiRepository objects by calling the no-argument constructor and then
 * assigning a RetrofitApiClient and a UserProfileMapper. The assignments are delegated to the
 * static setters in UserProfileApiRepository_MembersInjector rather than done inline.
 */
package velrato.android.common.domain.api.userprofile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.domain.model.userprofile.UserProfileMapper;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class UserProfileApiRepository_Factory implements Factory<UserProfileApiRepository> {
  /**
   * Queried on each get(), so every repository built here gets its own call to this provider.
   */
  private final Provider<RetrofitApiClient> retrofitApiClientProvider;

  private final Provider<UserProfileMapper> userProfileMapperProvider;

  public UserProfileApiRepository_Factory(Provider<RetrofitApiClient> retrofitApiClientProvider,
      Provider<UserProfileMapper> userProfileMapperProvider) {
    this.retrofitApiClientProvider = retrofitApiClientProvider;
    this.userProfileMapperProvider = userProfileMapperProvider;
  }

  @Override
  public UserProfileApiRepository get() {
    UserProfileApiRepository instance = newInstance();
    UserProfileApiRepository_MembersInjector.injectRetrofitApiClient(instance, retrofitApiClientProvider.get());
    UserProfileApiRepository_MembersInjector.injectUserProfileMapper(instance, userProfileMapperProvider.get());
    return instance;
  }

  public static UserProfileApiRepository_Factory create(
      Provider<RetrofitApiClient> retrofitApiClientProvider,
      Provider<UserProfileMapper> userProfileMapperProvider) {
    return new UserProfileApiRepository_Factory(retrofitApiClientProvider, userProfileMapperProvider);
  }

  /**
   * Returns an object whose client and mapper fields are still unset; only get() in this class
   * completes it.
   */
  public static UserProfileApiRepository newInstance() {
    return new UserProfileApiRepository();
  }
}
