/*
 * Fills an existing CommentRequester's API client and comment mapper from two providers. Only the
 * mapper has a public static setter, marked with its field signature and shared with
 * CommentRequester_Factory. The API client is assigned inline both here and in that factory, so a
 * change to that field must be applied in both classes.
 */
package velrato.android.common.domain.api.comment.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import velrato.android.common.data.api.ApiClient;
import velrato.android.common.domain.model.comment.CommentMapper;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommentRequester_MembersInjector implements MembersInjector<CommentRequester> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<CommentMapper> commentMapperProvider;

  public CommentRequester_MembersInjector(Provider<ApiClient> apiClientProvider,
      Provider<CommentMapper> commentMapperProvider) {
    this.apiClientProvider = apiClientProvider;
    this.commentMapperProvider = commentMapperProvider;
  }

  public static MembersInjector<CommentRequester> create(Provider<ApiClient> apiClientProvider,
      Provider<CommentMapper> commentMapperProvider) {
    return new CommentRequester_MembersInjector(apiClientProvider, commentMapperProvider);
  }

  @Override
  public void injectMembers(CommentRequester instance) {
    // The API client is set first, then the mapper, each from a new provider call.
    instance.apiClient = apiClientProvider.get();
    injectCommentMapper(instance, commentMapperProvider.get());
  }

  // Stores the given mapper as is, overwriting any earlier value on the requester.
  @InjectedFieldSignature("velrato.android.common.domain.api.comment.requester.CommentRequester.commentMapper")
  public static void injectCommentMapper(CommentRequester instance, CommentMapper commentMapper) {
    instance.commentMapper = commentMapper;
  }
}
