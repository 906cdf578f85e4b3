/*
 * Satisfies Dagger's members-injection contract for TrainingFinishedAnimationView while injecting
 * nothing. The empty injectMembers body leaves every field exactly as the constructor set it.
 */
package velrato.android.ui.activity.presentation.widget.cyvovan;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class TrainingFinishedAnimationView_MembersInjector
    implements MembersInjector<TrainingFinishedAnimationView> {
  @Override
  public void injectMembers(TrainingFinishedAnimationView instance) {
  }
}
