/*
 * Builds UserCompactApiRepository objects for Dagger: get() calls the no-argument constructor,
 * then writes the RetrofitApiClient and UserCompactMapper fields through the static setters of
 * UserCompactApiRepository_MembersInjector. Both providers are kept for the factory's lifetime and
 * queried once each per get(), so repositories share a client or mapper only if the providers
 * return shared objects.
 */
package velrato.android.common.domain.api.usercompact;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.domain.model.usercompact.UserCompactMapper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserCompactApiRepository_Factory implements Factory<UserCompactApiRepository> {
  private final Provider<RetrofitApiClient> retrofitApiClientProvider;

  private final Provider<UserCompactMapper> userCompactMapperProvider;

  public UserCompactApiRepository_Factory(Provider<RetrofitApiClient> retrofitApiClientProvider,
      Provider<UserCompactMapper> userCompactMapperProvider) {
    this.retrofitApiClientProvider = retrofitApiClientProvider;
    this.userCompactMapperProvider = userCompactMapperProvider;
  }

  @Override
  public UserCompactApiRepository get() {
    // The instance must exist before the setters can write into it; until the next two lines run,
    // its injected fields hold whatever the constructor left there.
    UserCompactApiRepository instance = newInstance();
    UserCompactApiRepository_MembersInjector.injectRetrofitApiClient(instance, retrofitApiClientProvider.get());
    UserCompactApiRepository_MembersInjector.injectUserCompactMapper(instance, userCompactMapperProvider.get());
    return instance;
  }

  public static UserCompactApiRepository_Factory create(
      Provider<RetrofitApiClient> retrofitApiClientProvider,
      Provider<UserCompactMapper> userCompactMapperProvider) {
    return new UserCompactApiRepository_Factory(retrofitApiClientProvider, userCompactMapperProvider);
  }

  // Used by get() and callable on its own, but then the caller has to set both fields itself.
  public static UserCompactApiRepository newInstance() {
    return new UserCompactApiRepository();
  }
}
