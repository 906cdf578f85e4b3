/*
 * Builds SocialUpdateApiRepository objects for Dagger by calling the no-argument constructor and
 * then writing the RetrofitApiClient and SocialUpdateMapper fields through the static setters of
 * SocialUpdateApiRepository_MembersInjector. The two providers are kept for the factory's lifetime
 * and each is asked once per get() call, so repositories share a client or mapper only if those
 * providers return shared objects.
 */
package velrato.android.common.domain.api.socialupdate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.domain.model.socialupdate.SocialUpdateMapper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SocialUpdateApiRepository_Factory implements Factory<SocialUpdateApiRepository> {
  // Read only inside get(); a null provider is not rejected here and would only fail with a
  // NullPointerException once get() runs.
  private final Provider<RetrofitApiClient> retrofitApiClientProvider;

  private final Provider<SocialUpdateMapper> socialUpdateMapperProvider;

  public SocialUpdateApiRepository_Factory(Provider<RetrofitApiClient> retrofitApiClientProvider,
      Provider<SocialUpdateMapper> socialUpdateMapperProvider) {
    this.retrofitApiClientProvider = retrofitApiClientProvider;
    this.socialUpdateMapperProvider = socialUpdateMapperProvider;
  }

  @Override
  public SocialUpdateApiRepository get() {
    // Construction must come first because the injector setters write into an existing object; the
    // fields are then filled client first, mapper second.
    SocialUpdateApiRepository instance = newInstance();
    SocialUpdateApiRepository_MembersInjector.injectRetrofitApiClient(instance, retrofitApiClientProvider.get());
    SocialUpdateApiRepository_MembersInjector.injectSocialUpdateMapper(instance, socialUpdateMapperProvider.get());
    return instance;
  }

  public static SocialUpdateApiRepository_Factory create(
      Provider<RetrofitApiClient> retrofitApiClientProvider,
      Provider<SocialUpdateMapper> socialUpdateMapperProvider) {
    return new SocialUpdateApiRepository_Factory(retrofitApiClientProvider, socialUpdateMapperProvider);
  }

  public static SocialUpdateApiRepository newInstance() {
    return new SocialUpdateApiRepository();
  }
}
