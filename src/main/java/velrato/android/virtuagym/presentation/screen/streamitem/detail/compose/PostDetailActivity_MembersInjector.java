/*
 * Dagger-generated members injector for PostDetailActivity; injectMembers has an empty body, so
 * calling it sets nothing on the activity.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PostDetailActivity_MembersInjector implements MembersInjector<PostDetailActivity> {
  @Override
  public void injectMembers(PostDetailActivity instance) {
  }
}
