/*
 * Fills the three injected fields of an existing ClubRequesterRepository. injectMembers reads one
 * value from each stored Provider and assigns it. The static inject methods each write a single
 * field from a supplied value, and ClubRequesterRepository_Factory.get calls them right after
 * constructing the object. The strings in @InjectedFieldSignature name the exact fields written,
 * so a field rename must change them and the assignments together.
 */
package velrato.android.common.domain.api.club.repository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.domain.UserDetails;
import velrato.android.common.domain.model.club.ClubMapper;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ClubRequesterRepository_MembersInjector implements MembersInjector<ClubRequesterRepository> {
  private final Provider<ClubMapper> clubMapperProvider;

  private final Provider<RetrofitApiClient> retrofitApiClientProvider;

  private final Provider<UserDetails> userDetailsProvider;

  public ClubRequesterRepository_MembersInjector(
      Provider<ClubMapper> clubMapperProvider,
      Provider<RetrofitApiClient> retrofitApiClientProvider,
      Provider<UserDetails> userDetailsProvider) {
    this.clubMapperProvider = clubMapperProvider;
    this.retrofitApiClientProvider = retrofitApiClientProvider;
    this.userDetailsProvider = userDetailsProvider;
  }

  public static MembersInjector<ClubRequesterRepository> create(
      Provider<ClubMapper> clubMapperProvider,
      Provider<RetrofitApiClient> retrofitApiClientProvider,
      Provider<UserDetails> userDetailsProvider) {
    return new ClubRequesterRepository_MembersInjector(
        clubMapperProvider, retrofitApiClientProvider, userDetailsProvider);
  }

  /**
   * Overwrites whatever the three fields already hold, querying each Provider once per call in the
   * order clubMapper, retrofitApiClient, userDetails.
   */
  @Override
  public void injectMembers(ClubRequesterRepository instance) {
    instance.clubMapper = clubMapperProvider.get();
    instance.retrofitApiClient = retrofitApiClientProvider.get();
    instance.userDetails = userDetailsProvider.get();
  }

  /**
   * None of the static helpers checks for null; whatever value is passed is stored in the field.
   */
  @InjectedFieldSignature("velrato.android.common.domain.api.club.repository.ClubRequesterRepository.clubMapper")
  public static void injectClubMapper(
      ClubRequesterRepository instance, ClubMapper clubMapper) {
    instance.clubMapper = clubMapper;
  }

  @InjectedFieldSignature("velrato.android.common.domain.api.club.repository.ClubRequesterRepository.retrofitApiClient")
  public static void injectRetrofitApiClient(
      ClubRequesterRepository instance,
      RetrofitApiClient retrofitApiClient) {
    instance.retrofitApiClient = retrofitApiClient;
  }

  /**
   * The factory calls this helper after the other two, but that order carries no meaning because
   * each helper touches only its own field.
   */
  @InjectedFieldSignature("velrato.android.common.domain.api.club.repository.ClubRequesterRepository.userDetails")
  public static void injectUserDetails(
      ClubRequesterRepository instance, UserDetails userDetails) {
    instance.userDetails = userDetails;
  }
}
