/*
 * Injects the four fields of an existing MessageRequester: apiClient, messageMapper, userDetails
 * and retrofitApiClient. injectMembers asks each provider for one value and assigns it, in the
 * same order the factory uses. Three of the fields have public static setters that
 * MessageRequester_Factory also calls. apiClient has no setter and is assigned inline, both here
 * and in the factory.
 */
package velrato.android.common.domain.api.message.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import velrato.android.common.data.api.ApiClient;
import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.domain.UserDetails;
import velrato.android.common.domain.model.message.MessageMapper;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageRequester_MembersInjector implements MembersInjector<MessageRequester> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<MessageMapper> messageMapperProvider;

  private final Provider<UserDetails> userDetailsProvider;

  private final Provider<RetrofitApiClient> retrofitApiClientProvider;

  // Takes the providers in the order apiClient, mapper, user details, Retrofit client, matching
  // the factory's constructor and create.
  public MessageRequester_MembersInjector(Provider<ApiClient> apiClientProvider,
      Provider<MessageMapper> messageMapperProvider, Provider<UserDetails> userDetailsProvider,
      Provider<RetrofitApiClient> retrofitApiClientProvider) {
    this.apiClientProvider = apiClientProvider;
    this.messageMapperProvider = messageMapperProvider;
    this.userDetailsProvider = userDetailsProvider;
    this.retrofitApiClientProvider = retrofitApiClientProvider;
  }

  public static MembersInjector<MessageRequester> create(Provider<ApiClient> apiClientProvider,
      Provider<MessageMapper> messageMapperProvider, Provider<UserDetails> userDetailsProvider,
      Provider<RetrofitApiClient> retrofitApiClientProvider) {
    return new MessageRequester_MembersInjector(apiClientProvider, messageMapperProvider, userDetailsProvider, retrofitApiClientProvider);
  }

  @Override
  public void injectMembers(MessageRequester instance) {
    // Written directly because this class has no static setter for the field. If a later provider
    // throws, the fields set before it stay assigned.
    instance.apiClient = apiClientProvider.get();
    injectMessageMapper(instance, messageMapperProvider.get());
    injectUserDetails(instance, userDetailsProvider.get());
    injectRetrofitApiClient(instance, retrofitApiClientProvider.get());
  }

  // Overwrites the mapper with no null check; the annotation records the target field's qualified
  // name.
  @InjectedFieldSignature("velrato.android.common.domain.api.message.requester.MessageRequester.messageMapper")
  public static void injectMessageMapper(MessageRequester instance, MessageMapper messageMapper) {
    instance.messageMapper = messageMapper;
  }

  // Plain assignment of the user details, replacing any earlier value.
  @InjectedFieldSignature("velrato.android.common.domain.api.message.requester.MessageRequester.userDetails")
  public static void injectUserDetails(MessageRequester instance, UserDetails userDetails) {
    instance.userDetails = userDetails;
  }

  // Plain assignment of the Retrofit client. The requester ends up holding both an ApiClient and a
  // RetrofitApiClient, in separate fields.
  @InjectedFieldSignature("velrato.android.common.domain.api.message.requester.MessageRequester.retrofitApiClient")
  public static void injectRetrofitApiClient(MessageRequester instance,
      RetrofitApiClient retrofitApiClient) {
    instance.retrofitApiClient = retrofitApiClient;
  }
}
