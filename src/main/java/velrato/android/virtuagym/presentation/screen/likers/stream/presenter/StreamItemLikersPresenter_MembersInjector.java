/*
 * Meets Dagger's MembersInjector contract for StreamItemLikersPresenter; injectMembers has an
 * empty body, so it sets no fields.
 */
package velrato.android.virtuagym.presentation.screen.likers.stream.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class StreamItemLikersPresenter_MembersInjector implements MembersInjector<StreamItemLikersPresenter> {

  @Override
  public void injectMembers(StreamItemLikersPresenter instance) {
  }
}
