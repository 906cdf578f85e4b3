/*
 * Builds ClubGoalApiRepository instances for Dagger by running the no-argument constructor and
 * then setting three fields: the club goal mapper, the user details and the Retrofit API client.
 * The values come from providers held since construction. The field writes go through the static
 * setters of ClubGoalApiRepository_MembersInjector, so this factory and that injector assign the
 * same fields the same way. Each get call asks every provider afresh, so whether the dependencies
 * are shared depends on those providers.
 */
package velrato.android.common.domain.api.clubgoal.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.domain.UserDetails;
import velrato.android.common.domain.model.clubgoal.ClubGoalMapper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClubGoalApiRepository_Factory implements Factory<ClubGoalApiRepository> {
  private final Provider<ClubGoalMapper> clubGoalMapperProvider;

  private final Provider<UserDetails> userDetailsProvider;

  private final Provider<RetrofitApiClient> retrofitApiClientProvider;

  public ClubGoalApiRepository_Factory(Provider<ClubGoalMapper> clubGoalMapperProvider,
      Provider<UserDetails> userDetailsProvider,
      Provider<RetrofitApiClient> retrofitApiClientProvider) {
    this.clubGoalMapperProvider = clubGoalMapperProvider;
    this.userDetailsProvider = userDetailsProvider;
    this.retrofitApiClientProvider = retrofitApiClientProvider;
  }

  @Override
  public ClubGoalApiRepository get() {
    // The object exists before any field is set, so the repository's constructor cannot use any of
    // the three injected values.
    ClubGoalApiRepository instance = newInstance();
    ClubGoalApiRepository_MembersInjector.injectClubGoalMapper(instance, clubGoalMapperProvider.get());
    ClubGoalApiRepository_MembersInjector.injectUserDetails(instance, userDetailsProvider.get());
    ClubGoalApiRepository_MembersInjector.injectRetrofitApiClient(instance, retrofitApiClientProvider.get());
    return instance;
  }

  // create only stores the three providers; no provider is queried until get is called.
  public static ClubGoalApiRepository_Factory create(Provider<ClubGoalMapper> clubGoalMapperProvider,
      Provider<UserDetails> userDetailsProvider,
      Provider<RetrofitApiClient> retrofitApiClientProvider) {
    return new ClubGoalApiRepository_Factory(clubGoalMapperProvider, userDetailsProvider, retrofitApiClientProvider);
  }

  public static ClubGoalApiRepository newInstance() {
    return new ClubGoalApiRepository();
  }
}
