/*
 * Builds UserPrivacyApiRepository objects in two steps: a no-argument construction, then
 * assignment of a RetrofitApiClient and a UserPrivacyMapper into its fields. The field writes go
 * through the static setters of UserPrivacyApiRepository_MembersInjector, so both classes depend
 * on the same field names.
 */
package velrato.android.common.domain.api.userprivacy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.domain.model.userprivacy.UserPrivacyMapper;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class UserPrivacyApiRepository_Factory implements Factory<UserPrivacyApiRepository> {
  /**
   * Read on every call to get(), not once at construction, so each repository receives whatever
   * the provider returns at that moment.
   */
  private final Provider<RetrofitApiClient> retrofitApiClientProvider;

  private final Provider<UserPrivacyMapper> userPrivacyMapperProvider;

  public UserPrivacyApiRepository_Factory(Provider<RetrofitApiClient> retrofitApiClientProvider,
      Provider<UserPrivacyMapper> userPrivacyMapperProvider) {
    this.retrofitApiClientProvider = retrofitApiClientProvider;
    this.userPrivacyMapperProvider = userPrivacyMapperProvider;
  }

  @Override
  public UserPrivacyApiRepository get() {
    UserPrivacyApiRepository instance = newInstance();
    UserPrivacyApiRepository_MembersInjector.injectRetrofitApiClient(instance, retrofitApiClientProvider.get());
    UserPrivacyApiRepository_MembersInjector.injectUserPrivacyMapper(instance, userPrivacyMapperProvider.get());
    return instance;
  }

  public static UserPrivacyApiRepository_Factory create(
      Provider<RetrofitApiClient> retrofitApiClientProvider,
      Provider<UserPrivacyMapper> userPrivacyMapperProvider) {
    return new UserPrivacyApiRepository_Factory(retrofitApiClientProvider, userPrivacyMapperProvider);
  }

  /**
   * The two dependency fields are still at their defaults on return; get() is the path that fills
   * them.
   */
  public static UserPrivacyApiRepository newInstance() {
    return new UserPrivacyApiRepository();
  }
}
