/*
 * Dagger members injector for StreamItemLikersInteractor. injectMembers writes no fields, so the
 * interactor passed in stays exactly as it was.
 */
package velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class StreamItemLikersInteractor_MembersInjector implements MembersInjector<StreamItemLikersInteractor> {
  @Override
  public void injectMembers(StreamItemLikersInteractor instance) {
  }
}
