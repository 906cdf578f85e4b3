/*
 * Dagger members injector for ActivityEditorPresenter; its injectMembers body is empty, so calling
 * it on any presenter changes nothing.
 */
package velrato.android.ui.activity.presentation.screen.activity.editor.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ActivityEditorPresenter_MembersInjector implements MembersInjector<ActivityEditorPresenter> {
  @Override
  public void injectMembers(ActivityEditorPresenter instance) {

  }
}
