/*
 * Produces UserRequesterRepository objects for Dagger: get() calls the no-argument constructor and
 * then sets three fields, user mapper, app package and Retrofit client, in that order, through the
 * static setters of UserRequesterRepository_MembersInjector. Each provider is asked once per get()
 * call and the factory holds no other state, so two calls yield two distinct repositories whose
 * dependencies are shared only if the providers return shared objects.
 */
package velrato.android.common.domain.api.user.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import velrato.android.common.data.AppPackage;
import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.domain.model.user.UserMapper;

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
public final class UserRequesterRepository_Factory implements Factory<UserRequesterRepository> {
  private final Provider<UserMapper> userMapperProvider;

  private final Provider<AppPackage> appPackageProvider;

  private final Provider<RetrofitApiClient> retrofitApiClientProvider;

  // Parameter order is user mapper, app package, Retrofit client, the same order create() uses;
  // since all three provider types differ, passing them in the wrong order fails to compile.
  public UserRequesterRepository_Factory(Provider<UserMapper> userMapperProvider,
      Provider<AppPackage> appPackageProvider,
      Provider<RetrofitApiClient> retrofitApiClientProvider) {
    this.userMapperProvider = userMapperProvider;
    this.appPackageProvider = appPackageProvider;
    this.retrofitApiClientProvider = retrofitApiClientProvider;
  }

  @Override
  public UserRequesterRepository get() {
    UserRequesterRepository instance = newInstance();
    UserRequesterRepository_MembersInjector.injectUserMapper(instance, userMapperProvider.get());
    UserRequesterRepository_MembersInjector.injectAppPackage(instance, appPackageProvider.get());
    UserRequesterRepository_MembersInjector.injectRetrofitApiClient(instance, retrofitApiClientProvider.get());
    return instance;
  }

  public static UserRequesterRepository_Factory create(Provider<UserMapper> userMapperProvider,
      Provider<AppPackage> appPackageProvider,
      Provider<RetrofitApiClient> retrofitApiClientProvider) {
    return new UserRequesterRepository_Factory(userMapperProvider, appPackageProvider, retrofitApiClientProvider);
  }

  // Returns a bare instance with none of the three fields set by this method; code calling it
  // directly must set them itself, for instance through the injector's static setters.
  public static UserRequesterRepository newInstance() {
    return new UserRequesterRepository();
  }
}
