/*
 * Fills the Retrofit client and compact-user mapper fields of an existing
 * UserCompactApiRepository. injectMembers takes one value from each stored provider and passes it
 * to a static setter that assigns the field directly. UserCompactApiRepository_Factory uses the
 * same setters after construction, so both paths behave alike. Because the setters write the
 * fields without going through the repository, those fields have to stay reachable from this
 * package.
 */
package velrato.android.common.domain.api.usercompact;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.domain.model.usercompact.UserCompactMapper;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserCompactApiRepository_MembersInjector implements MembersInjector<UserCompactApiRepository> {
  private final Provider<RetrofitApiClient> retrofitApiClientProvider;

  private final Provider<UserCompactMapper> userCompactMapperProvider;

  public UserCompactApiRepository_MembersInjector(
      Provider<RetrofitApiClient> retrofitApiClientProvider,
      Provider<UserCompactMapper> userCompactMapperProvider) {
    this.retrofitApiClientProvider = retrofitApiClientProvider;
    this.userCompactMapperProvider = userCompactMapperProvider;
  }

  // Stores the providers only; they are first queried when injectMembers runs.
  public static MembersInjector<UserCompactApiRepository> create(
      Provider<RetrofitApiClient> retrofitApiClientProvider,
      Provider<UserCompactMapper> userCompactMapperProvider) {
    return new UserCompactApiRepository_MembersInjector(retrofitApiClientProvider, userCompactMapperProvider);
  }

  @Override
  public void injectMembers(UserCompactApiRepository instance) {
    // Client first, then mapper; if the mapper provider throws, the client field has already been
    // updated.
    injectRetrofitApiClient(instance, retrofitApiClientProvider.get());
    injectUserCompactMapper(instance, userCompactMapperProvider.get());
  }

  @InjectedFieldSignature("velrato.android.common.domain.api.usercompact.UserCompactApiRepository.retrofitApiClient")
  public static void injectRetrofitApiClient(UserCompactApiRepository instance,
      RetrofitApiClient retrofitApiClient) {
    instance.retrofitApiClient = retrofitApiClient;
  }

  // The annotation names the field this setter targets; the value is written without any check, so
  // null is stored as given.
  @InjectedFieldSignature("velrato.android.common.domain.api.usercompact.UserCompactApiRepository.userCompactMapper")
  public static void injectUserCompactMapper(UserCompactApiRepository instance,
      UserCompactMapper userCompactMapper) {
    instance.userCompactMapper = userCompactMapper;
  }
}
