/*
 * Sets the apiClient field of an existing ClubMemberRequester from a provider held since
 * construction; it never creates the requester itself.
 */
package velrato.android.common.domain.api.clubmember.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import velrato.android.common.data.api.ApiClient;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClubMemberRequester_MembersInjector implements MembersInjector<ClubMemberRequester> {
  private final Provider<ApiClient> apiClientProvider;

  public ClubMemberRequester_MembersInjector(Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  public static MembersInjector<ClubMemberRequester> create(Provider<ApiClient> apiClientProvider) {
    return new ClubMemberRequester_MembersInjector(apiClientProvider);
  }

  @Override
  public void injectMembers(ClubMemberRequester instance) {
    // The direct assignment needs the field to be visible from this package. Each call takes a new
    // value from the provider and replaces the old one.
    instance.apiClient = apiClientProvider.get();
  }
}
