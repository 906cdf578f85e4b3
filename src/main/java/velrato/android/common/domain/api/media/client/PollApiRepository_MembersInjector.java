/*
 * Fills the two injected fields of a PollApiRepository that already exists. injectMembers asks
 * each stored provider for one value and hands it to the static setter for that field.
 * PollApiRepository_Factory calls the same setters after it constructs a repository. The fields
 * are written directly, so they must be reachable from this package.
 */
package velrato.android.common.domain.api.media.client;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.domain.UserDetails;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PollApiRepository_MembersInjector implements MembersInjector<PollApiRepository> {
  private final Provider<RetrofitApiClient> retrofitApiClientProvider;

  private final Provider<UserDetails> userDetailsProvider;

  public PollApiRepository_MembersInjector(Provider<RetrofitApiClient> retrofitApiClientProvider,
      Provider<UserDetails> userDetailsProvider) {
    this.retrofitApiClientProvider = retrofitApiClientProvider;
    this.userDetailsProvider = userDetailsProvider;
  }

  public static MembersInjector<PollApiRepository> create(
      Provider<RetrofitApiClient> retrofitApiClientProvider,
      Provider<UserDetails> userDetailsProvider) {
    return new PollApiRepository_MembersInjector(retrofitApiClientProvider, userDetailsProvider);
  }

  // The client is set first, then the user details. If the second provider throws, the client is
  // already assigned while userDetails keeps its previous value.
  @Override
  public void injectMembers(PollApiRepository instance) {
    injectRetrofitApiClient(instance, retrofitApiClientProvider.get());
    injectUserDetails(instance, userDetailsProvider.get());
  }

  // Overwrites the field unconditionally, with no null check; the annotation records the field's
  // fully qualified name.
  @InjectedFieldSignature("velrato.android.common.domain.api.media.client.PollApiRepository.retrofitApiClient")
  public static void injectRetrofitApiClient(PollApiRepository instance,
      RetrofitApiClient retrofitApiClient) {
    instance.retrofitApiClient = retrofitApiClient;
  }

  // Same pattern for the user details field: a plain assignment with no null check.
  @InjectedFieldSignature("velrato.android.common.domain.api.media.client.PollApiRepository.userDetails")
  public static void injectUserDetails(PollApiRepository instance, UserDetails userDetails) {
    instance.userDetails = userDetails;
  }
}
