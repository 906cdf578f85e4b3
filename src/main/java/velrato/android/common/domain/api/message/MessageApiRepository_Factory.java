/*
 * Produces MessageApiRepository objects wired with a Retrofit client and a message mapper. get
 * constructs the repository with no arguments, then passes one value from each stored provider to
 * the static setters in MessageApiRepository_MembersInjector. The client is set first and the
 * mapper second. create is a static alternative to the constructor and takes the same two
 * providers.
 */
package velrato.android.common.domain.api.message;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.domain.model.message.MessageMapper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageApiRepository_Factory implements Factory<MessageApiRepository> {
  private final Provider<RetrofitApiClient> retrofitApiClientProvider;

  private final Provider<MessageMapper> messageMapperProvider;

  public MessageApiRepository_Factory(Provider<RetrofitApiClient> retrofitApiClientProvider,
      Provider<MessageMapper> messageMapperProvider) {
    this.retrofitApiClientProvider = retrofitApiClientProvider;
    this.messageMapperProvider = messageMapperProvider;
  }

  @Override
  public MessageApiRepository get() {
    // Construction and injection are separate steps, so both fields are still unset while the
    // repository's constructor runs.
    MessageApiRepository instance = newInstance();
    MessageApiRepository_MembersInjector.injectRetrofitApiClient(instance, retrofitApiClientProvider.get());
    MessageApiRepository_MembersInjector.injectMessageMapper(instance, messageMapperProvider.get());
    return instance;
  }

  public static MessageApiRepository_Factory create(
      Provider<RetrofitApiClient> retrofitApiClientProvider,
      Provider<MessageMapper> messageMapperProvider) {
    return new MessageApiRepository_Factory(retrofitApiClientProvider, messageMapperProvider);
  }

  // Returns a bare repository with no fields injected; a caller using it directly must set both
  // fields itself.
  public static MessageApiRepository newInstance() {
    return new MessageApiRepository();
  }
}
