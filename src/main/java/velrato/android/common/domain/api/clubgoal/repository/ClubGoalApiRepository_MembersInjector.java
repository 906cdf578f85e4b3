/*
 * Fills the three injectable fields of an already built ClubGoalApiRepository: the club goal
 * mapper, the user details and the Retrofit API client. injectMembers pulls one value from each
 * provider given at construction and hands it to a static setter for each field. The factory for
 * the same class calls those setters directly after creating the object. The setters write the
 * repository's fields directly, so those fields must stay reachable from this package.
 */
package velrato.android.common.domain.api.clubgoal.repository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.domain.UserDetails;
import velrato.android.common.domain.model.clubgoal.ClubGoalMapper;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClubGoalApiRepository_MembersInjector implements MembersInjector<ClubGoalApiRepository> {
  private final Provider<ClubGoalMapper> clubGoalMapperProvider;

  private final Provider<UserDetails> userDetailsProvider;

  private final Provider<RetrofitApiClient> retrofitApiClientProvider;

  public ClubGoalApiRepository_MembersInjector(Provider<ClubGoalMapper> clubGoalMapperProvider,
      Provider<UserDetails> userDetailsProvider,
      Provider<RetrofitApiClient> retrofitApiClientProvider) {
    this.clubGoalMapperProvider = clubGoalMapperProvider;
    this.userDetailsProvider = userDetailsProvider;
    this.retrofitApiClientProvider = retrofitApiClientProvider;
  }

  public static MembersInjector<ClubGoalApiRepository> create(
      Provider<ClubGoalMapper> clubGoalMapperProvider, Provider<UserDetails> userDetailsProvider,
      Provider<RetrofitApiClient> retrofitApiClientProvider) {
    return new ClubGoalApiRepository_MembersInjector(clubGoalMapperProvider, userDetailsProvider, retrofitApiClientProvider);
  }

  // The order is mapper, user details, then API client, and each provider is asked once per call.
  // A second call on the same instance overwrites all three fields with fresh provider values.
  @Override
  public void injectMembers(ClubGoalApiRepository instance) {
    injectClubGoalMapper(instance, clubGoalMapperProvider.get());
    injectUserDetails(instance, userDetailsProvider.get());
    injectRetrofitApiClient(instance, retrofitApiClientProvider.get());
  }

  // The annotation records the fully qualified field this setter writes, tying the setter to that
  // field. The value is stored as given, null included.
  @InjectedFieldSignature("velrato.android.common.domain.api.clubgoal.repository.ClubGoalApiRepository.clubGoalMapper")
  public static void injectClubGoalMapper(ClubGoalApiRepository instance,
      ClubGoalMapper clubGoalMapper) {
    instance.clubGoalMapper = clubGoalMapper;
  }

  // Renaming the userDetails field in ClubGoalApiRepository needs both this annotation string and
  // the assignment below to change with it.
  @InjectedFieldSignature("velrato.android.common.domain.api.clubgoal.repository.ClubGoalApiRepository.userDetails")
  public static void injectUserDetails(ClubGoalApiRepository instance, UserDetails userDetails) {
    instance.userDetails = userDetails;
  }

  // Stores the client as passed, replacing any earlier value on the instance.
  @InjectedFieldSignature("velrato.android.common.domain.api.clubgoal.repository.ClubGoalApiRepository.retrofitApiClient")
  public static void injectRetrofitApiClient(ClubGoalApiRepository instance,
      RetrofitApiClient retrofitApiClient) {
    instance.retrofitApiClient = retrofitApiClient;
  }
}
