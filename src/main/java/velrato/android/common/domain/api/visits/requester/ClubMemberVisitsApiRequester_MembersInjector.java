/*
 * Sets the apiClient field of an existing ClubMemberVisitsApiRequester from a RetrofitApiClient
 * provider; injectMembers fetches one client per call and hands it to the static injectApiClient,
 * which the factory also calls right after construction.
 */
package velrato.android.common.domain.api.visits.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import velrato.android.common.data.api.RetrofitApiClient;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClubMemberVisitsApiRequester_MembersInjector implements MembersInjector<ClubMemberVisitsApiRequester> {
  private final Provider<RetrofitApiClient> apiClientProvider;

  public ClubMemberVisitsApiRequester_MembersInjector(
      Provider<RetrofitApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  public static MembersInjector<ClubMemberVisitsApiRequester> create(
      Provider<RetrofitApiClient> apiClientProvider) {
    return new ClubMemberVisitsApiRequester_MembersInjector(apiClientProvider);
  }

  @Override
  public void injectMembers(ClubMemberVisitsApiRequester instance) {
    // Calling this again on the same instance replaces apiClient with whatever the provider
    // returns next.
    injectApiClient(instance, apiClientProvider.get());
  }

  // Assigns the field directly, so apiClient must stay reachable from this package; the annotation
  // names the fully qualified field it targets.
  @InjectedFieldSignature("velrato.android.common.domain.api.visits.requester.ClubMemberVisitsApiRequester.apiClient")
  public static void injectApiClient(ClubMemberVisitsApiRequester instance,
      RetrofitApiClient apiClient) {
    instance.apiClient = apiClient;
  }
}
