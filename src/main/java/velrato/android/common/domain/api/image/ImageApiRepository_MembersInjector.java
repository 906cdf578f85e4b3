/*
 * Sets the apiClient field of an ImageApiRepository that already exists. injectMembers takes a
 * client from the stored provider and passes it to injectApiClient. injectApiClient writes the
 * field directly, so the field must be visible to this package. The factory calls the same static
 * setter right after it constructs a repository.
 */
package velrato.android.common.domain.api.image;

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
public final class ImageApiRepository_MembersInjector implements MembersInjector<ImageApiRepository> {
  private final Provider<RetrofitApiClient> apiClientProvider;

  public ImageApiRepository_MembersInjector(Provider<RetrofitApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  public static MembersInjector<ImageApiRepository> create(
      Provider<RetrofitApiClient> apiClientProvider) {
    return new ImageApiRepository_MembersInjector(apiClientProvider);
  }

  @Override
  public void injectMembers(ImageApiRepository instance) {
    injectApiClient(instance, apiClientProvider.get());
  }

  // Static, so the factory can use it without creating an injector. It overwrites any value
  // already in the field and does not check for null.
  @InjectedFieldSignature("velrato.android.common.domain.api.image.ImageApiRepository.apiClient")
  public static void injectApiClient(ImageApiRepository instance, RetrofitApiClient apiClient) {
    instance.apiClient = apiClient;
  }
}
