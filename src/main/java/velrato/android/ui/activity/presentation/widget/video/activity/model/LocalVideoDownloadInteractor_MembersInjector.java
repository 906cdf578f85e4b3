/*
 * Members injector for LocalVideoDownloadInteractor. Because injectMembers is empty, injecting an
 * instance leaves all of its fields as they were before the call.
 */
package velrato.android.ui.activity.presentation.widget.video.activity.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class LocalVideoDownloadInteractor_MembersInjector
    implements MembersInjector<LocalVideoDownloadInteractor> {
  @Override
  public void injectMembers(LocalVideoDownloadInteractor instance) {
  }
}
