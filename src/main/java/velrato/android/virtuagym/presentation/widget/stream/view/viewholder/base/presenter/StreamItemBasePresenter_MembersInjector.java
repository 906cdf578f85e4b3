/*
 * Dagger members injector for StreamItemBasePresenter. injectMembers has an empty body and leaves
 * the given presenter unchanged.
 */
package velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class StreamItemBasePresenter_MembersInjector implements MembersInjector<StreamItemBasePresenter> {
  @Override
  public void injectMembers(StreamItemBasePresenter instance) {
  }
}
