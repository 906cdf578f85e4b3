/*
 * Injects the Retrofit API client and comment mapper into an existing CommentRepository.
 * injectMembers reads one value from each stored provider and routes it through a static setter
 * for the matching field. CommentRepository_Factory reuses those same setters after constructing a
 * repository, so field assignment lives in one place.
 */
package velrato.android.common.domain.api.comment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.domain.model.comment.CommentMapper;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommentRepository_MembersInjector implements MembersInjector<CommentRepository> {
  private final Provider<RetrofitApiClient> retrofitApiClientProvider;

  private final Provider<CommentMapper> commentMapperProvider;

  public CommentRepository_MembersInjector(Provider<RetrofitApiClient> retrofitApiClientProvider,
      Provider<CommentMapper> commentMapperProvider) {
    this.retrofitApiClientProvider = retrofitApiClientProvider;
    this.commentMapperProvider = commentMapperProvider;
  }

  public static MembersInjector<CommentRepository> create(
      Provider<RetrofitApiClient> retrofitApiClientProvider,
      Provider<CommentMapper> commentMapperProvider) {
    return new CommentRepository_MembersInjector(retrofitApiClientProvider, commentMapperProvider);
  }

  // The API client is set before the mapper, and calling this again replaces both fields with
  // newly provided values.
  @Override
  public void injectMembers(CommentRepository instance) {
    injectRetrofitApiClient(instance, retrofitApiClientProvider.get());
    injectCommentMapper(instance, commentMapperProvider.get());
  }

  // The string names the exact field written, so renaming the field in CommentRepository needs
  // this annotation and the assignment below to match.
  @InjectedFieldSignature("velrato.android.common.domain.api.comment.CommentRepository.retrofitApiClient")
  public static void injectRetrofitApiClient(CommentRepository instance,
      RetrofitApiClient retrofitApiClient) {
    instance.retrofitApiClient = retrofitApiClient;
  }

  // Stores the mapper as passed, null included, overwriting any earlier value.
  @InjectedFieldSignature("velrato.android.common.domain.api.comment.CommentRepository.commentMapper")
  public static void injectCommentMapper(CommentRepository instance, CommentMapper commentMapper) {
    instance.commentMapper = commentMapper;
  }
}
