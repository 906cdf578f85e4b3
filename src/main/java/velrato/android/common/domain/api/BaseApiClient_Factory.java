/*
 * Dagger factory that builds a BaseApiClient by field injection: get calls the no-argument
 * constructor through newInstance, then sets the monolith Retrofit factory and the microservices
 * networking factory with the static setters of BaseApiClient_MembersInjector. Both providers are
 * read on every get, so their scoping decides whether clients share those factories.
 */
package velrato.android.common.domain.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import velrato.android.common.data.api.MicroservicesNetworkingFactory;
import velrato.android.common.data.api.MonolithRetrofitFactory;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseApiClient_Factory implements Factory<BaseApiClient> {
  // Held and called once per get; never read during construction of this factory.
  private final Provider<MonolithRetrofitFactory> monolithRetrofitFactoryProvider;

  private final Provider<MicroservicesNetworkingFactory> microServicesNetworkingFactoryProvider;

  public BaseApiClient_Factory(
      Provider<MonolithRetrofitFactory> monolithRetrofitFactoryProvider,
      Provider<MicroservicesNetworkingFactory> microServicesNetworkingFactoryProvider) {
    this.monolithRetrofitFactoryProvider = monolithRetrofitFactoryProvider;
    this.microServicesNetworkingFactoryProvider = microServicesNetworkingFactoryProvider;
  }

  @Override
  public BaseApiClient get() {
    // Construction comes first and the two fields are assigned afterwards, so BaseApiClient's
    // constructor runs before either injected value is set.
    BaseApiClient instance = newInstance();
    BaseApiClient_MembersInjector.injectMonolithRetrofitFactory(instance, monolithRetrofitFactoryProvider.get());
    BaseApiClient_MembersInjector.injectMicroServicesNetworkingFactory(instance, microServicesNetworkingFactoryProvider.get());
    return instance;
  }

  // Static entry point for generated components; it only stores the providers, and nothing is
  // resolved until get is called.
  public static BaseApiClient_Factory create(
      Provider<MonolithRetrofitFactory> monolithRetrofitFactoryProvider,
      Provider<MicroservicesNetworkingFactory> microServicesNetworkingFactoryProvider) {
    return new BaseApiClient_Factory(monolithRetrofitFactoryProvider, microServicesNetworkingFactoryProvider);
  }

  // Builds the bare object only; this factory leaves both injected fields unset on this path.
  public static BaseApiClient newInstance() {
    return new BaseApiClient();
  }
}
