/*
 * Produces CommentRepository objects by running the no-argument constructor and then filling the
 * Retrofit API client and comment mapper fields through CommentRepository_MembersInjector's static
 * setters. Both providers are held from construction and queried once per get call.
 */
package velrato.android.common.domain.api.comment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.domain.model.comment.CommentMapper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommentRepository_Factory implements Factory<CommentRepository> {
  private final Provider<RetrofitApiClient> retrofitApiClientProvider;

  private final Provider<CommentMapper> commentMapperProvider;

  public CommentRepository_Factory(Provider<RetrofitApiClient> retrofitApiClientProvider,
      Provider<CommentMapper> commentMapperProvider) {
    this.retrofitApiClientProvider = retrofitApiClientProvider;
    this.commentMapperProvider = commentMapperProvider;
  }

  @Override
  public CommentRepository get() {
    // The constructor runs before either field is set, so the repository's constructor sees
    // neither injected value yet.
    CommentRepository instance = newInstance();
    CommentRepository_MembersInjector.injectRetrofitApiClient(instance, retrofitApiClientProvider.get());
    CommentRepository_MembersInjector.injectCommentMapper(instance, commentMapperProvider.get());
    return instance;
  }

  // create wraps the two providers in a new factory and fetches nothing; no provider is queried
  // until get.
  public static CommentRepository_Factory create(
      Provider<RetrofitApiClient> retrofitApiClientProvider,
      Provider<CommentMapper> commentMapperProvider) {
    return new CommentRepository_Factory(retrofitApiClientProvider, commentMapperProvider);
  }

  public static CommentRepository newInstance() {
    return new CommentRepository();
  }
}
