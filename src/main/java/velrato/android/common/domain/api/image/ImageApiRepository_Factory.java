/*
 * Builds ImageApiRepository objects for Dagger. get calls the no-argument constructor and then
 * sets the apiClient field through the static setter of ImageApiRepository_MembersInjector, so
 * each call returns a new, fully wired repository.
 */
package velrato.android.common.domain.api.image;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import velrato.android.common.data.api.RetrofitApiClient;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ImageApiRepository_Factory implements Factory<ImageApiRepository> {
  private final Provider<RetrofitApiClient> apiClientProvider;

  public ImageApiRepository_Factory(Provider<RetrofitApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public ImageApiRepository get() {
    ImageApiRepository instance = newInstance();
    // Field injection runs after construction, so apiClient is still unset while the repository's
    // constructor runs. The provider is asked for a client on every get call.
    ImageApiRepository_MembersInjector.injectApiClient(instance, apiClientProvider.get());
    return instance;
  }

  public static ImageApiRepository_Factory create(Provider<RetrofitApiClient> apiClientProvider) {
    return new ImageApiRepository_Factory(apiClientProvider);
  }

  public static ImageApiRepository newInstance() {
    return new ImageApiRepository();
  }
}
