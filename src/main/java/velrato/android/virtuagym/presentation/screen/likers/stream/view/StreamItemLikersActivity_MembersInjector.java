/*
 * Meets Dagger's MembersInjector contract for StreamItemLikersActivity; injectMembers has an empty
 * body, so it sets no fields.
 */
package velrato.android.virtuagym.presentation.screen.likers.stream.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class StreamItemLikersActivity_MembersInjector implements MembersInjector<StreamItemLikersActivity> {

  @Override
  public void injectMembers(StreamItemLikersActivity instance) {
  }
}
