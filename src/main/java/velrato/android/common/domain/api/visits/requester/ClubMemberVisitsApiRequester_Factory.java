/*
 * Builds ClubMemberVisitsApiRequester for Dagger by calling its no-argument constructor and then
 * setting its apiClient field through the members injector, using a RetrofitApiClient taken from
 * the held provider.
 */
package velrato.android.common.domain.api.visits.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import velrato.android.common.data.api.RetrofitApiClient;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClubMemberVisitsApiRequester_Factory implements Factory<ClubMemberVisitsApiRequester> {
  private final Provider<RetrofitApiClient> apiClientProvider;

  public ClubMemberVisitsApiRequester_Factory(Provider<RetrofitApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public ClubMemberVisitsApiRequester get() {
    ClubMemberVisitsApiRequester instance = newInstance();
    // Injection runs after construction, so the constructor cannot see apiClient; the provider is
    // asked once for each get call.
    ClubMemberVisitsApiRequester_MembersInjector.injectApiClient(instance, apiClientProvider.get());
    return instance;
  }

  public static ClubMemberVisitsApiRequester_Factory create(
      Provider<RetrofitApiClient> apiClientProvider) {
    return new ClubMemberVisitsApiRequester_Factory(apiClientProvider);
  }

  /**
   * Returns an instance whose apiClient is not yet set, so a caller using this directly must
   * inject it.
   */
  public static ClubMemberVisitsApiRequester newInstance() {
    return new ClubMemberVisitsApiRequester();
  }
}
