/*
 * Fills BaseApiClient's two injectable fields after the object exists. The instance path pulls one
 * value from each stored provider per injectMembers call. The static setters take ready values and
 * are also called by BaseApiClient_Factory right after construction, so both paths assign the
 * fields in the same way.
 */
package velrato.android.common.domain.api;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import velrato.android.common.data.api.MicroservicesNetworkingFactory;
import velrato.android.common.data.api.MonolithRetrofitFactory;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseApiClient_MembersInjector implements MembersInjector<BaseApiClient> {
  // Held, not called, until injectMembers runs; each injection reads it again.
  private final Provider<MonolithRetrofitFactory> monolithRetrofitFactoryProvider;

  private final Provider<MicroservicesNetworkingFactory> microServicesNetworkingFactoryProvider;

  public BaseApiClient_MembersInjector(
      Provider<MonolithRetrofitFactory> monolithRetrofitFactoryProvider,
      Provider<MicroservicesNetworkingFactory> microServicesNetworkingFactoryProvider) {
    this.monolithRetrofitFactoryProvider = monolithRetrofitFactoryProvider;
    this.microServicesNetworkingFactoryProvider = microServicesNetworkingFactoryProvider;
  }

  // Returns the injector typed by its interface; the providers are stored unchanged for later
  // injectMembers calls.
  public static MembersInjector<BaseApiClient> create(
      Provider<MonolithRetrofitFactory> monolithRetrofitFactoryProvider,
      Provider<MicroservicesNetworkingFactory> microServicesNetworkingFactoryProvider) {
    return new BaseApiClient_MembersInjector(monolithRetrofitFactoryProvider, microServicesNetworkingFactoryProvider);
  }

  // The monolith factory is fetched and assigned before the microservices one, so a provider that
  // throws leaves the later field unassigned.
  @Override
  public void injectMembers(BaseApiClient instance) {
    injectMonolithRetrofitFactory(instance, monolithRetrofitFactoryProvider.get());
    injectMicroServicesNetworkingFactory(instance, microServicesNetworkingFactoryProvider.get());
  }

  // Writes the field directly, so it must be visible from this package; the annotation records the
  // fully qualified name of the target field.
  @InjectedFieldSignature("velrato.android.common.domain.api.BaseApiClient.monolithRetrofitFactory")
  public static void injectMonolithRetrofitFactory(BaseApiClient instance,
      MonolithRetrofitFactory monolithRetrofitFactory) {
    instance.monolithRetrofitFactory = monolithRetrofitFactory;
  }

  // Same direct write for the microservices factory; the value is stored as given, without a null
  // check.
  @InjectedFieldSignature("velrato.android.common.domain.api.BaseApiClient.microServicesNetworkingFactory")
  public static void injectMicroServicesNetworkingFactory(BaseApiClient instance,
      MicroservicesNetworkingFactory microServicesNetworkingFactory) {
    instance.microServicesNetworkingFactory = microServicesNetworkingFactory;
  }
}
