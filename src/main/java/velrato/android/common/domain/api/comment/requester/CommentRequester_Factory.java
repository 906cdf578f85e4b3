/*
 * Builds CommentRequester objects. After the no-argument constructor runs, the apiClient field is
 * assigned inline, while the comment mapper goes through
 * CommentRequester_MembersInjector.injectCommentMapper.
 */
package velrato.android.common.domain.api.comment.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import velrato.android.common.data.api.ApiClient;
import velrato.android.common.domain.model.comment.CommentMapper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommentRequester_Factory implements Factory<CommentRequester> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<CommentMapper> commentMapperProvider;

  public CommentRequester_Factory(Provider<ApiClient> apiClientProvider,
      Provider<CommentMapper> commentMapperProvider) {
    this.apiClientProvider = apiClientProvider;
    this.commentMapperProvider = commentMapperProvider;
  }

  @Override
  public CommentRequester get() {
    CommentRequester instance = newInstance();
    // apiClient has no setter on the members injector, so it is written directly here, and the
    // mapper's setter is used on the next line. Both providers are read on every get call.
    instance.apiClient = apiClientProvider.get();
    CommentRequester_MembersInjector.injectCommentMapper(instance, commentMapperProvider.get());
    return instance;
  }

  public static CommentRequester_Factory create(Provider<ApiClient> apiClientProvider,
      Provider<CommentMapper> commentMapperProvider) {
    return new CommentRequester_Factory(apiClientProvider, commentMapperProvider);
  }

  public static CommentRequester newInstance() {
    return new CommentRequester();
  }
}
