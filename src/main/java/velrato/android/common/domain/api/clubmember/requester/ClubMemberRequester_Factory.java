/*
 * Creates ClubMemberRequester objects for Dagger. The no-argument constructor runs first, then the
 * apiClient field is assigned directly from the provider rather than through a setter on the
 * members injector.
 */
package velrato.android.common.domain.api.clubmember.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import velrato.android.common.data.api.ApiClient;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClubMemberRequester_Factory implements Factory<ClubMemberRequester> {
  private final Provider<ApiClient> apiClientProvider;

  public ClubMemberRequester_Factory(Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public ClubMemberRequester get() {
    ClubMemberRequester instance = newInstance();
    // A fresh value is taken from the provider on each get call, so the requester gets whatever
    // scoping that provider applies.
    instance.apiClient = apiClientProvider.get();
    return instance;
  }

  public static ClubMemberRequester_Factory create(Provider<ApiClient> apiClientProvider) {
    return new ClubMemberRequester_Factory(apiClientProvider);
  }

  public static ClubMemberRequester newInstance() {
    return new ClubMemberRequester();
  }
}
