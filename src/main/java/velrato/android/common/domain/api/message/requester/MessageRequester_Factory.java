/*
 * Creates MessageRequester objects and fills four fields: an ApiClient, a message mapper, user
 * details and a Retrofit client. get constructs the requester with no arguments and then sets each
 * field from its provider, asking every provider once per call. The apiClient field is assigned
 * directly here. The other three fields go through the static setters of
 * MessageRequester_MembersInjector.
 */
package velrato.android.common.domain.api.message.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import velrato.android.common.data.api.ApiClient;
import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.domain.UserDetails;
import velrato.android.common.domain.model.message.MessageMapper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageRequester_Factory implements Factory<MessageRequester> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<MessageMapper> messageMapperProvider;

  private final Provider<UserDetails> userDetailsProvider;

  private final Provider<RetrofitApiClient> retrofitApiClientProvider;

  // Providers are stored in the order apiClient, mapper, user details, Retrofit client, which is
  // the same order that create and the members injector use.
  public MessageRequester_Factory(Provider<ApiClient> apiClientProvider,
      Provider<MessageMapper> messageMapperProvider, Provider<UserDetails> userDetailsProvider,
      Provider<RetrofitApiClient> retrofitApiClientProvider) {
    this.apiClientProvider = apiClientProvider;
    this.messageMapperProvider = messageMapperProvider;
    this.userDetailsProvider = userDetailsProvider;
    this.retrofitApiClientProvider = retrofitApiClientProvider;
  }

  @Override
  public MessageRequester get() {
    MessageRequester instance = newInstance();
    // The members injector has no setter for apiClient, so the field is written inline here. It is
    // set before the other three fields.
    instance.apiClient = apiClientProvider.get();
    MessageRequester_MembersInjector.injectMessageMapper(instance, messageMapperProvider.get());
    MessageRequester_MembersInjector.injectUserDetails(instance, userDetailsProvider.get());
    MessageRequester_MembersInjector.injectRetrofitApiClient(instance, retrofitApiClientProvider.get());
    return instance;
  }

  public static MessageRequester_Factory create(Provider<ApiClient> apiClientProvider,
      Provider<MessageMapper> messageMapperProvider, Provider<UserDetails> userDetailsProvider,
      Provider<RetrofitApiClient> retrofitApiClientProvider) {
    return new MessageRequester_Factory(apiClientProvider, messageMapperProvider, userDetailsProvider, retrofitApiClientProvider);
  }

  // Returns a requester with all four fields unset.
  public static MessageRequester newInstance() {
    return new MessageRequester();
  }
}
