/*
 * Supplies ClubRequesterRepository objects through field injection. get() creates the object with
 * its no-argument constructor, then sets clubMapper, retrofitApiClient and userDetails through the
 * static helpers of ClubRequesterRepository_MembersInjector. It takes one value from each Provider
 * for this. No instance is cached, so each get() returns a new repository, and the Providers are
 * consulted only at that point.
 */
package velrato.android.common.domain.api.club.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.domain.UserDetails;
import velrato.android.common.domain.model.club.ClubMapper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClubRequesterRepository_Factory implements Factory<ClubRequesterRepository> {
  private final Provider<ClubMapper> clubMapperProvider;

  private final Provider<RetrofitApiClient> retrofitApiClientProvider;

  private final Provider<UserDetails> userDetailsProvider;

  public ClubRequesterRepository_Factory(
      Provider<ClubMapper> clubMapperProvider,
      Provider<RetrofitApiClient> retrofitApiClientProvider,
      Provider<UserDetails> userDetailsProvider) {
    this.clubMapperProvider = clubMapperProvider;
    this.retrofitApiClientProvider = retrofitApiClientProvider;
    this.userDetailsProvider = userDetailsProvider;
  }

  @Override
  public ClubRequesterRepository get() {
    // The injected fields stay unset until the three helper calls below finish, so the object must
    // not be handed out before return.
    ClubRequesterRepository instance = newInstance();
    ClubRequesterRepository_MembersInjector.injectClubMapper(instance, clubMapperProvider.get());
    ClubRequesterRepository_MembersInjector.injectRetrofitApiClient(instance, retrofitApiClientProvider.get());
    ClubRequesterRepository_MembersInjector.injectUserDetails(instance, userDetailsProvider.get());
    return instance;
  }

  /**
   * The parameter order matches the constructor and
   * ClubRequesterRepository_MembersInjector.create, and must be kept when Providers are passed by
   * position.
   */
  public static ClubRequesterRepository_Factory create(
      Provider<ClubMapper> clubMapperProvider,
      Provider<RetrofitApiClient> retrofitApiClientProvider,
      Provider<UserDetails> userDetailsProvider) {
    return new ClubRequesterRepository_Factory(
        clubMapperProvider, retrofitApiClientProvider, userDetailsProvider);
  }

  public static ClubRequesterRepository newInstance() {
    return new ClubRequesterRepository();
  }
}
