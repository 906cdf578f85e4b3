/*
 * Assigns the two dependency fields of an existing UserProfileApiRepository. injectMembers pulls
 * one value from each stored provider. The two static setters let the factory pass in values it
 * fetched itself. Both paths write the same fields by name, so those fields must stay reachable
 * from this package. Changing their names or visibility breaks this class and the factory
 * together.
 */
package velrato.android.common.domain.api.userprofile;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.domain.model.userprofile.UserProfileMapper;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class UserProfileApiRepository_MembersInjector implements MembersInjector<UserProfileApiRepository> {
  private final Provider<RetrofitApiClient> retrofitApiClientProvider;

  private final Provider<UserProfileMapper> userProfileMapperProvider;

  public UserProfileApiRepository_MembersInjector(
      Provider<RetrofitApiClient> retrofitApiClientProvider,
      Provider<UserProfileMapper> userProfileMapperProvider) {
    this.retrofitApiClientProvider = retrofitApiClientProvider;
    this.userProfileMapperProvider = userProfileMapperProvider;
  }

  /**
   * Static counterpart to the constructor, returning the MembersInjector interface type.
   */
  public static MembersInjector<UserProfileApiRepository> create(
      Provider<RetrofitApiClient> retrofitApiClientProvider,
      Provider<UserProfileMapper> userProfileMapperProvider) {
    return new UserProfileApiRepository_MembersInjector(retrofitApiClientProvider, userProfileMapperProvider);
  }

  @Override
  public void injectMembers(UserProfileApiRepository instance) {
    injectRetrofitApiClient(instance, retrofitApiClientProvider.get());
    injectUserProfileMapper(instance, userProfileMapperProvider.get());
  }

  /**
   * The annotation string records which repository field the setter below assigns.
   */
  @InjectedFieldSignature("velrato.android.common.domain.api.userprofile.UserProfileApiRepository.retrofitApiClient")
  public static void injectRetrofitApiClient(UserProfileApiRepository instance,
      RetrofitApiClient retrofitApiClient) {
    instance.retrofitApiClient = retrofitApiClient;
  }

  /**
   * Called from injectMembers and directly from the factory's get(), so both paths share this
   * single write.
   */
  @InjectedFieldSignature("velrato.android.common.domain.api.userprofile.UserProfileApiRepository.userProfileMapper")
  public static void injectUserProfileMapper(UserProfileApiRepository instance,
      UserProfileMapper userProfileMapper) {
    instance.userProfileMapper = userProfileMapper;
  }
}
