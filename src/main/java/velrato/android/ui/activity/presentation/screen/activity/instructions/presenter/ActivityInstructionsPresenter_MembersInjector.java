/*
 * Dagger member injector for the instructions presenter; its injectMembers body is empty, so
 * calling it sets no fields and returns at once, even for null.
 */
package velrato.android.ui.activity.presentation.screen.activity.instructions.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityInstructionsPresenter_MembersInjector implements MembersInjector<ActivityInstructionsPresenter> {
  @Override
  public void injectMembers(ActivityInstructionsPresenter instance) {
  }
}
