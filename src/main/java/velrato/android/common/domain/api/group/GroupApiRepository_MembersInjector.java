/*
 * Sets the retrofitApiClient and groupMapper fields on a GroupApiRepository that already exists.
 * injectMembers takes one value from each stored provider and passes it to the matching static
 * setter. GroupApiRepository_Factory calls these same setters, so both routes leave the object in
 * the same state.
 */
package velrato.android.common.domain.api.group;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.domain.model.group.GroupMapper;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GroupApiRepository_MembersInjector implements MembersInjector<GroupApiRepository> {
  private final Provider<RetrofitApiClient> retrofitApiClientProvider;

  private final Provider<GroupMapper> groupMapperProvider;

  public GroupApiRepository_MembersInjector(
      Provider<RetrofitApiClient> retrofitApiClientProvider,
      Provider<GroupMapper> groupMapperProvider) {
    this.retrofitApiClientProvider = retrofitApiClientProvider;
    this.groupMapperProvider = groupMapperProvider;
  }

  public static MembersInjector<GroupApiRepository> create(
      Provider<RetrofitApiClient> retrofitApiClientProvider,
      Provider<GroupMapper> groupMapperProvider) {
    return new GroupApiRepository_MembersInjector(retrofitApiClientProvider, groupMapperProvider);
  }

  @Override
  public void injectMembers(GroupApiRepository instance) {
    // The client is injected before the mapper; the two setters do not depend on each other, so
    // this order matters only if the providers themselves have side effects.
    injectRetrofitApiClient(instance, retrofitApiClientProvider.get());
    injectGroupMapper(instance, groupMapperProvider.get());
  }

  // Each setter's annotation names the exact field it writes, and the value is stored as given,
  // with no check.
  @InjectedFieldSignature("velrato.android.common.domain.api.group.GroupApiRepository.groupMapper")
  public static void injectGroupMapper(GroupApiRepository instance, GroupMapper groupMapper) {
    instance.groupMapper = groupMapper;
  }

  @InjectedFieldSignature("velrato.android.common.domain.api.group.GroupApiRepository.retrofitApiClient")
  public static void injectRetrofitApiClient(GroupApiRepository instance,
      RetrofitApiClient retrofitApiClient) {
    instance.retrofitApiClient = retrofitApiClient;
  }
}
