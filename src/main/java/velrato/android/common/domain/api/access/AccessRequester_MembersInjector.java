/*
 * Sets the six dependency fields of an AccessRequester that has already been constructed.
 * injectMembers pulls one value from each stored Provider and writes it into the matching field.
 * Each static inject method writes one field from a value the caller already holds, and
 * AccessRequester_Factory uses these after construction. @InjectedFieldSignature ties each helper
 * to the field it writes, so renaming a field means changing the string and the assignment
 * together.
 */
package velrato.android.common.domain.api.access;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import velrato.android.common.data.AppPackage;
import velrato.android.common.data.api.ApiClient;
import velrato.android.common.data.http.HttpRequester;
import velrato.android.common.domain.api.user.response.UserCurrentApiResponseParser;
import velrato.android.common.domain.model.user.UserMapper;
import velrato.android.common.presentation.resource.ResourceRetriever;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AccessRequester_MembersInjector implements MembersInjector<AccessRequester> {
  /**
   * The six Providers follow the same parameter order as AccessRequester_Factory, and both create
   * and the constructor depend on that order.
   */
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<UserCurrentApiResponseParser> apiResponseParserProvider;

  private final Provider<UserMapper> userMapperProvider;

  private final Provider<AppPackage> appPackageProvider;

  private final Provider<HttpRequester> httpRequesterProvider;

  private final Provider<ResourceRetriever> resourceRetrieverProvider;

  public AccessRequester_MembersInjector(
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

  public static MembersInjector<AccessRequester> create(
      Provider<ApiClient> apiClientProvider,
      Provider<UserCurrentApiResponseParser> apiResponseParserProvider,
      Provider<UserMapper> userMapperProvider,
      Provider<AppPackage> appPackageProvider,
      Provider<HttpRequester> httpRequesterProvider,
      Provider<ResourceRetriever> resourceRetrieverProvider) {
    return new AccessRequester_MembersInjector(
        apiClientProvider,
        apiResponseParserProvider,
        userMapperProvider,
        appPackageProvider,
        httpRequesterProvider,
        resourceRetrieverProvider);
  }

  /**
   * Writes every field in declaration order with a fresh get() from each Provider. Any value
   * already on the instance is overwritten, and calling this twice asks each Provider twice.
   */
  @Override
  public void injectMembers(AccessRequester instance) {
    // apiClient has no static helper in this class, so callers that inject field by field must
    // assign it themselves.
    instance.apiClient = apiClientProvider.get();
    instance.apiResponseParser = apiResponseParserProvider.get();
    instance.userMapper = userMapperProvider.get();
    instance.appPackage = appPackageProvider.get();
    instance.httpRequester = httpRequesterProvider.get();
    instance.resourceRetriever = resourceRetrieverProvider.get();
  }

  /**
   * Performs no check on either argument; a null parser is stored as it is.
   */
  @InjectedFieldSignature("velrato.android.common.domain.api.access.AccessRequester.apiResponseParser")
  public static void injectApiResponseParser(
      AccessRequester instance,
      UserCurrentApiResponseParser apiResponseParser) {
    instance.apiResponseParser = apiResponseParser;
  }

  @InjectedFieldSignature("velrato.android.common.domain.api.access.AccessRequester.userMapper")
  public static void injectUserMapper(
      AccessRequester instance, UserMapper userMapper) {
    instance.userMapper = userMapper;
  }

  @InjectedFieldSignature("velrato.android.common.domain.api.access.AccessRequester.appPackage")
  public static void injectAppPackage(
      AccessRequester instance, AppPackage appPackage) {
    instance.appPackage = appPackage;
  }

  /**
   * AccessRequester_Factory.get calls these helpers one after another, and their order does not
   * matter because each touches a different field.
   */
  @InjectedFieldSignature("velrato.android.common.domain.api.access.AccessRequester.httpRequester")
  public static void injectHttpRequester(
      AccessRequester instance, HttpRequester httpRequester) {
    instance.httpRequester = httpRequester;
  }

  @InjectedFieldSignature("velrato.android.common.domain.api.access.AccessRequester.resourceRetriever")
  public static void injectResourceRetriever(
      AccessRequester instance, ResourceRetriever resourceRetriever) {
    instance.resourceRetriever = resourceRetriever;
  }
}
