/*
 * Supplies ClubAppSettingsRepository instances through constructor injection. get pulls a Retrofit
 * API client and a club app settings mapper from their providers and passes both to the
 * two-argument constructor. No field injection follows, so the object is complete once the
 * constructor returns, unlike the field-injected repositories and requesters alongside it.
 */
package velrato.android.common.domain.api.clubsettings.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.domain.model.club.appsettings.ClubAppSettingsMapper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClubAppSettingsRepository_Factory implements Factory<ClubAppSettingsRepository> {
  private final Provider<RetrofitApiClient> retrofitApiClientProvider;

  private final Provider<ClubAppSettingsMapper> clubAppSettingsMapperProvider;

  public ClubAppSettingsRepository_Factory(Provider<RetrofitApiClient> retrofitApiClientProvider,
      Provider<ClubAppSettingsMapper> clubAppSettingsMapperProvider) {
    this.retrofitApiClientProvider = retrofitApiClientProvider;
    this.clubAppSettingsMapperProvider = clubAppSettingsMapperProvider;
  }

  @Override
  public ClubAppSettingsRepository get() {
    // The client is fetched before the mapper, matching the constructor's parameter order, and a
    // new pair is requested on every call.
    return newInstance(retrofitApiClientProvider.get(), clubAppSettingsMapperProvider.get());
  }

  public static ClubAppSettingsRepository_Factory create(
      Provider<RetrofitApiClient> retrofitApiClientProvider,
      Provider<ClubAppSettingsMapper> clubAppSettingsMapperProvider) {
    return new ClubAppSettingsRepository_Factory(retrofitApiClientProvider, clubAppSettingsMapperProvider);
  }

  // Callers that already hold both dependencies can build the repository here without any
  // providers.
  public static ClubAppSettingsRepository newInstance(RetrofitApiClient retrofitApiClient,
      ClubAppSettingsMapper clubAppSettingsMapper) {
    return new ClubAppSettingsRepository(retrofitApiClient, clubAppSettingsMapper);
  }
}
