/*
 * Builds a GroupApiRepository for Dagger through its no-argument constructor, then sets
 * retrofitApiClient and groupMapper. Unlike the requester factories, this one writes no field
 * directly: both go through static setters on GroupApiRepository_MembersInjector. The repository's
 * constructor runs before either field is set, so it sees both as null.
 */
package velrato.android.common.domain.api.group;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.domain.model.group.GroupMapper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GroupApiRepository_Factory implements Factory<GroupApiRepository> {
  private final Provider<RetrofitApiClient> retrofitApiClientProvider;

  private final Provider<GroupMapper> groupMapperProvider;

  public GroupApiRepository_Factory(Provider<RetrofitApiClient> retrofitApiClientProvider,
      Provider<GroupMapper> groupMapperProvider) {
    this.retrofitApiClientProvider = retrofitApiClientProvider;
    this.groupMapperProvider = groupMapperProvider;
  }

  @Override
  public GroupApiRepository get() {
    GroupApiRepository instance = newInstance();
    // One value is fetched from each provider per get() call, the client first and then the
    // mapper.
    GroupApiRepository_MembersInjector.injectRetrofitApiClient(instance, retrofitApiClientProvider.get());
    GroupApiRepository_MembersInjector.injectGroupMapper(instance, groupMapperProvider.get());
    return instance;
  }

  public static GroupApiRepository_Factory create(
      Provider<RetrofitApiClient> retrofitApiClientProvider,
      Provider<GroupMapper> groupMapperProvider) {
    return new GroupApiRepository_Factory(retrofitApiClientProvider, groupMapperProvider);
  }

  // Returns a bare repository with both fields unset.
  public static GroupApiRepository newInstance() {
    return new GroupApiRepository();
  }
}
