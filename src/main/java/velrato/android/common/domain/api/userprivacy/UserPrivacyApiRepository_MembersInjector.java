/*
 * Fills the two dependency fields of an existing UserPrivacyApiRepository in one of two ways.
 * injectMembers draws a value from each stored provider. The factory instead calls the static
 * setters directly with values it has already fetched. The setters assign the repository's fields
 * by name, so those fields must stay reachable from this package. Renaming them or making them
 * private breaks this class and the factory together.
 */
package velrato.android.common.domain.api.userprivacy;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.domain.model.userprivacy.UserPrivacyMapper;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class UserPrivacyApiRepository_MembersInjector implements MembersInjector<UserPrivacyApiRepository> {
  private final Provider<RetrofitApiClient> retrofitApiClientProvider;

  private final Provider<UserPrivacyMapper> userPrivacyMapperProvider;

  public UserPrivacyApiRepository_MembersInjector(
      Provider<RetrofitApiClient> retrofitApiClientProvider,
      Provider<UserPrivacyMapper> userPrivacyMapperProvider) {
    this.retrofitApiClientProvider = retrofitApiClientProvider;
    this.userPrivacyMapperProvider = userPrivacyMapperProvider;
  }

  /**
   * Works the same as the constructor, but the return type is the MembersInjector interface rather
   * than this class.
   */
  public static MembersInjector<UserPrivacyApiRepository> create(
      Provider<RetrofitApiClient> retrofitApiClientProvider,
      Provider<UserPrivacyMapper> userPrivacyMapperProvider) {
    return new UserPrivacyApiRepository_MembersInjector(retrofitApiClientProvider, userPrivacyMapperProvider);
  }

  @Override
  public void injectMembers(UserPrivacyApiRepository instance) {
    injectRetrofitApiClient(instance, retrofitApiClientProvider.get());
    injectUserPrivacyMapper(instance, userPrivacyMapperProvider.get());
  }

  /**
   * The annotation string names the exact field this setter writes.
   */
  @InjectedFieldSignature("velrato.android.common.domain.api.userprivacy.UserPrivacyApiRepository.retrofitApiClient")
  public static void injectRetrofitApiClient(UserPrivacyApiRepository instance,
      RetrofitApiClient retrofitApiClient) {
    instance.retrofitApiClient = retrofitApiClient;
  }

  /**
   * Used both by injectMembers and directly by the factory's get(), so a change here affects both
   * paths.
   */
  @InjectedFieldSignature("velrato.android.common.domain.api.userprivacy.UserPrivacyApiRepository.userPrivacyMapper")
  public static void injectUserPrivacyMapper(UserPrivacyApiRepository instance,
      UserPrivacyMapper userPrivacyMapper) {
    instance.userPrivacyMapper = userPrivacyMapper;
  }
}
