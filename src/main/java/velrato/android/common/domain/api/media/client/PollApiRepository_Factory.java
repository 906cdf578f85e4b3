/*
 * Builds PollApiRepository objects. get calls the no-argument constructor, then fills the
 * retrofitApiClient and userDetails fields, each from its own provider, through the static setters
 * of PollApiRepository_MembersInjector. The providers are captured once, in the constructor or
 * create, and asked for values on every get. Each repository is therefore new, while whether its
 * dependencies are shared depends on those providers.
 */
package velrato.android.common.domain.api.media.client;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.domain.UserDetails;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PollApiRepository_Factory implements Factory<PollApiRepository> {
  private final Provider<RetrofitApiClient> retrofitApiClientProvider;

  private final Provider<UserDetails> userDetailsProvider;

  public PollApiRepository_Factory(Provider<RetrofitApiClient> retrofitApiClientProvider,
      Provider<UserDetails> userDetailsProvider) {
    this.retrofitApiClientProvider = retrofitApiClientProvider;
    this.userDetailsProvider = userDetailsProvider;
  }

  @Override
  public PollApiRepository get() {
    PollApiRepository instance = newInstance();
    // The client is set before the user details. Both assignments happen after construction, so
    // neither field is available inside the repository's constructor.
    PollApiRepository_MembersInjector.injectRetrofitApiClient(instance, retrofitApiClientProvider.get());
    PollApiRepository_MembersInjector.injectUserDetails(instance, userDetailsProvider.get());
    return instance;
  }

  public static PollApiRepository_Factory create(
      Provider<RetrofitApiClient> retrofitApiClientProvider,
      Provider<UserDetails> userDetailsProvider) {
    return new PollApiRepository_Factory(retrofitApiClientProvider, userDetailsProvider);
  }

  public static PollApiRepository newInstance() {
    return new PollApiRepository();
  }
}
