/*
 * Fills the two dependency fields of an already constructed SocialUpdateApiRepository.
 * injectMembers pulls one value from each stored provider and hands it to a static setter that
 * assigns the field directly, so those fields must be visible from this package.
 * SocialUpdateApiRepository_Factory calls the same static setters after construction, so both
 * paths write the fields the same way.
 */
package velrato.android.common.domain.api.socialupdate;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.domain.model.socialupdate.SocialUpdateMapper;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SocialUpdateApiRepository_MembersInjector implements MembersInjector<SocialUpdateApiRepository> {
  private final Provider<RetrofitApiClient> retrofitApiClientProvider;

  private final Provider<SocialUpdateMapper> socialUpdateMapperProvider;

  public SocialUpdateApiRepository_MembersInjector(
      Provider<RetrofitApiClient> retrofitApiClientProvider,
      Provider<SocialUpdateMapper> socialUpdateMapperProvider) {
    this.retrofitApiClientProvider = retrofitApiClientProvider;
    this.socialUpdateMapperProvider = socialUpdateMapperProvider;
  }

  // Returns the interface type, so callers see only injectMembers; the providers are stored here
  // and not queried until injectMembers runs.
  public static MembersInjector<SocialUpdateApiRepository> create(
      Provider<RetrofitApiClient> retrofitApiClientProvider,
      Provider<SocialUpdateMapper> socialUpdateMapperProvider) {
    return new SocialUpdateApiRepository_MembersInjector(retrofitApiClientProvider, socialUpdateMapperProvider);
  }

  @Override
  public void injectMembers(SocialUpdateApiRepository instance) {
    // Each call fetches fresh values from the providers, so calling injectMembers twice on one
    // instance overwrites both fields with whatever the providers return the second time.
    injectRetrofitApiClient(instance, retrofitApiClientProvider.get());
    injectSocialUpdateMapper(instance, socialUpdateMapperProvider.get());
  }

  // The annotation string names the repository field this setter writes; the setter does no null
  // check, so a null argument is stored as is.
  @InjectedFieldSignature("velrato.android.common.domain.api.socialupdate.SocialUpdateApiRepository.retrofitApiClient")
  public static void injectRetrofitApiClient(SocialUpdateApiRepository instance,
      RetrofitApiClient retrofitApiClient) {
    instance.retrofitApiClient = retrofitApiClient;
  }

  @InjectedFieldSignature("velrato.android.common.domain.api.socialupdate.SocialUpdateApiRepository.socialUpdateMapper")
  public static void injectSocialUpdateMapper(SocialUpdateApiRepository instance,
      SocialUpdateMapper socialUpdateMapper) {
    instance.socialUpdateMapper = socialUpdateMapper;
  }
}
