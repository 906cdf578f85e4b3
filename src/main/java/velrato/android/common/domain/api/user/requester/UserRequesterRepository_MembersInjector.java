/*
 * Sets the three injected fields of an existing UserRequesterRepository. injectMembers reads one
 * value from each stored provider and passes it to the matching static setter, which assigns
 * straight to the repository field. UserRequesterRepository_Factory calls the same setters after
 * constructing an instance, so both paths write the fields identically. The setters need the
 * fields to be accessible from this package, so making any of them private would break this class.
 */
package velrato.android.common.domain.api.user.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import velrato.android.common.data.AppPackage;
import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.domain.model.user.UserMapper;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserRequesterRepository_MembersInjector implements MembersInjector<UserRequesterRepository> {
  private final Provider<UserMapper> userMapperProvider;

  private final Provider<AppPackage> appPackageProvider;

  private final Provider<RetrofitApiClient> retrofitApiClientProvider;

  public UserRequesterRepository_MembersInjector(Provider<UserMapper> userMapperProvider,
      Provider<AppPackage> appPackageProvider,
      Provider<RetrofitApiClient> retrofitApiClientProvider) {
    this.userMapperProvider = userMapperProvider;
    this.appPackageProvider = appPackageProvider;
    this.retrofitApiClientProvider = retrofitApiClientProvider;
  }

  // Wraps the providers without calling them; nothing is resolved until injectMembers is invoked.
  public static MembersInjector<UserRequesterRepository> create(
      Provider<UserMapper> userMapperProvider, Provider<AppPackage> appPackageProvider,
      Provider<RetrofitApiClient> retrofitApiClientProvider) {
    return new UserRequesterRepository_MembersInjector(userMapperProvider, appPackageProvider, retrofitApiClientProvider);
  }

  @Override
  public void injectMembers(UserRequesterRepository instance) {
    // Order is user mapper, app package, Retrofit client; if a provider throws, the fields before
    // it are already set and the later ones keep their previous values.
    injectUserMapper(instance, userMapperProvider.get());
    injectAppPackage(instance, appPackageProvider.get());
    injectRetrofitApiClient(instance, retrofitApiClientProvider.get());
  }

  // The annotation string records the repository field this setter writes; there is no null check,
  // so passing null clears the field.
  @InjectedFieldSignature("velrato.android.common.domain.api.user.requester.UserRequesterRepository.userMapper")
  public static void injectUserMapper(UserRequesterRepository instance, UserMapper userMapper) {
    instance.userMapper = userMapper;
  }

  @InjectedFieldSignature("velrato.android.common.domain.api.user.requester.UserRequesterRepository.appPackage")
  public static void injectAppPackage(UserRequesterRepository instance, AppPackage appPackage) {
    instance.appPackage = appPackage;
  }

  // Same pattern as the other two setters: a direct field write with no validation.
  @InjectedFieldSignature("velrato.android.common.domain.api.user.requester.UserRequesterRepository.retrofitApiClient")
  public static void injectRetrofitApiClient(UserRequesterRepository instance,
      RetrofitApiClient retrofitApiClient) {
    instance.retrofitApiClient = retrofitApiClient;
  }
}
