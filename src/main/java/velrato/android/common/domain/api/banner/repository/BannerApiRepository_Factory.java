/*
 * Supplies BannerApiRepository objects through constructor injection. get() takes one
 * RetrofitApiClient and one BannerMapper from the stored Providers and passes them to newInstance,
 * which calls the two-argument constructor. No instance is kept here, so each get() yields a new
 * repository.
 */
package velrato.android.common.domain.api.banner.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.domain.model.banner.BannerMapper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BannerApiRepository_Factory implements Factory<BannerApiRepository> {
  private final Provider<RetrofitApiClient> retrofitApiClientProvider;

  private final Provider<BannerMapper> bannerMapperProvider;

  public BannerApiRepository_Factory(
      Provider<RetrofitApiClient> retrofitApiClientProvider,
      Provider<BannerMapper> bannerMapperProvider) {
    this.retrofitApiClientProvider = retrofitApiClientProvider;
    this.bannerMapperProvider = bannerMapperProvider;
  }

  @Override
  public BannerApiRepository get() {
    // Arguments are evaluated left to right, so the RetrofitApiClient Provider is queried before
    // the BannerMapper Provider.
    return newInstance(
        retrofitApiClientProvider.get(),
        bannerMapperProvider.get());
  }

  public static BannerApiRepository_Factory create(
      Provider<RetrofitApiClient> retrofitApiClientProvider,
      Provider<BannerMapper> bannerMapperProvider) {
    return new BannerApiRepository_Factory(retrofitApiClientProvider, bannerMapperProvider);
  }

  /**
   * Lets callers build a repository from ready dependencies without any Provider.
   */
  public static BannerApiRepository newInstance(
      RetrofitApiClient retrofitApiClient, BannerMapper bannerMapper) {
    return new BannerApiRepository(retrofitApiClient, bannerMapper);
  }
}
