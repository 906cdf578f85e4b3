/*
 * Builds AccessRequester objects through a no-argument constructor followed by field injection.
 * The constructor only stores six Providers. Each get() call creates a bare instance through
 * newInstance and then fills its fields, taking exactly one value from each Provider. Five fields
 * are set through the static helpers of AccessRequester_MembersInjector, while apiClient is
 * assigned directly. Both classes must therefore stay in step with the fields AccessRequester
 * declares.
 */
package velrato.android.common.domain.api.access;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import velrato.android.common.data.AppPackage;
import velrato.android.common.data.api.ApiClient;
import velrato.android.common.data.http.HttpRequester;
import velrato.android.common.domain.api.user.response.UserCurrentApiResponseParser;
import velrato.android.common.domain.model.user.UserMapper;
import velrato.android.common.presentation.resource.ResourceRetriever;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccessRequester_Factory implements Factory<AccessRequester> {
  /**
   * No Provider is asked for a value until get() runs, so constructing the factory does not build
   * any dependency.
   */
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<UserCurrentApiResponseParser> apiResponseParserProvider;

  private final Provider<UserMapper> userMapperProvider;

  private final Provider<AppPackage> appPackageProvider;

  private final Provider<HttpRequester> httpRequesterProvider;

  private final Provider<ResourceRetriever> resourceRetrieverProvider;

  public AccessRequester_Factory(
      Provider<ApiClient> apiClientProvider,
      Provider<UserCurrentApiResponseParser> apiResponseParserProvider,
      Provider<UserMapper> userMapperProvider,
      Provider<AppPackage> appPackageProvider,
      Provider<HttpRequester> httpRequesterProvider,
      Provider<ResourceRetriever> resourceRetrieverProvider) {
    this.apiClientProvider = apiClientProvider;
    this.apiResponseParserProvider = apiResponseParserProvider;
    this.userMapperProvider = userMapperProvider;
    this.appPackageProvider = appPackageProvider;
    this.httpRequesterProvider = httpRequesterProvider;
    this.resourceRetrieverProvider = resourceRetrieverProvider;
  }

  @Override
  public AccessRequester get() {
    // The instance starts empty and its fields stay null until the lines below run, so nothing may
    // use it before get() returns.
    AccessRequester instance = newInstance();
    // apiClient is written directly rather than through a MembersInjector helper, so the field
    // must be visible from this package.
    instance.apiClient = apiClientProvider.get();
    AccessRequester_MembersInjector.injectApiResponseParser(instance, apiResponseParserProvider.get());
    AccessRequester_MembersInjector.injectUserMapper(instance, userMapperProvider.get());
    AccessRequester_MembersInjector.injectAppPackage(instance, appPackageProvider.get());
    AccessRequester_MembersInjector.injectHttpRequester(instance, httpRequesterProvider.get());
    AccessRequester_MembersInjector.injectResourceRetriever(instance, resourceRetrieverProvider.get());
    return instance;
  }

  /**
   * Static entry point for wiring code; it is equivalent to calling the constructor with the same
   * Providers in the same order.
   */
  public static AccessRequester_Factory create(
      Provider<ApiClient> apiClientProvider,
      Provider<UserCurrentApiResponseParser> apiResponseParserProvider,
      Provider<UserMapper> userMapperProvider,
      Provider<AppPackage> appPackageProvider,
      Provider<HttpRequester> httpRequesterProvider,
      Provider<ResourceRetriever> resourceRetrieverProvider) {
    return new AccessRequester_Factory(
        apiClientProvider,
        apiResponseParserProvider,
        userMapperProvider,
        appPackageProvider,
        httpRequesterProvider,
        resourceRetrieverProvider);
  }

  /**
   * Callable on its own, but the result then has none of its six fields set.
   */
  public static AccessRequester newInstance() {
    return new AccessRequester();
  }
}
