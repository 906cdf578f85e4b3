/*
 * Members injector for LocalUriRetrieveInteractor with an empty injectMembers. The instance passed
 * in is never touched, so any state must come from elsewhere.
 */
package velrato.android.ui.activity.presentation.widget.video.activity.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class LocalUriRetrieveInteractor_MembersInjector
    implements MembersInjector<LocalUriRetrieveInteractor> {
  @Override
  public void injectMembers(LocalUriRetrieveInteractor instance) {
  }
}
