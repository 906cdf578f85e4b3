/*
 * Injects a Retrofit client and a message mapper into a MessageApiRepository created elsewhere.
 * injectMembers takes one value from each provider given at construction and assigns it through a
 * static setter. The factory reuses those setters after it builds a repository. Each setter writes
 * the field directly, so both fields must be visible to this package.
 */
package velrato.android.common.domain.api.message;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.domain.model.message.MessageMapper;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageApiRepository_MembersInjector implements MembersInjector<MessageApiRepository> {
  private final Provider<RetrofitApiClient> retrofitApiClientProvider;

  private final Provider<MessageMapper> messageMapperProvider;

  public MessageApiRepository_MembersInjector(
      Provider<RetrofitApiClient> retrofitApiClientProvider,
      Provider<MessageMapper> messageMapperProvider) {
    this.retrofitApiClientProvider = retrofitApiClientProvider;
    this.messageMapperProvider = messageMapperProvider;
  }

  public static MembersInjector<MessageApiRepository> create(
      Provider<RetrofitApiClient> retrofitApiClientProvider,
      Provider<MessageMapper> messageMapperProvider) {
    return new MessageApiRepository_MembersInjector(retrofitApiClientProvider, messageMapperProvider);
  }

  // The client is assigned before the mapper, matching the factory. The setters are declared in
  // the opposite order below, which has no effect on the call order.
  @Override
  public void injectMembers(MessageApiRepository instance) {
    injectRetrofitApiClient(instance, retrofitApiClientProvider.get());
    injectMessageMapper(instance, messageMapperProvider.get());
  }

  // Replaces any existing mapper without checking for null; the annotation names the target field.
  @InjectedFieldSignature("velrato.android.common.domain.api.message.MessageApiRepository.messageMapper")
  public static void injectMessageMapper(MessageApiRepository instance,
      MessageMapper messageMapper) {
    instance.messageMapper = messageMapper;
  }

  // Likewise a plain assignment of the client field, with no null check.
  @InjectedFieldSignature("velrato.android.common.domain.api.message.MessageApiRepository.retrofitApiClient")
  public static void injectRetrofitApiClient(MessageApiRepository instance,
      RetrofitApiClient retrofitApiClient) {
    instance.retrofitApiClient = retrofitApiClient;
  }
}
