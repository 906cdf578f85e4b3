/*
 * Dagger members injector for TrainingDetailsActivity. Its injectMembers body is empty, so calling
 * it in onCreate or elsewhere leaves the activity's fields untouched.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class TrainingDetailsActivity_MembersInjector implements MembersInjector<TrainingDetailsActivity> {
  public TrainingDetailsActivity_MembersInjector() {
  }

  @Override
  public void injectMembers(TrainingDetailsActivity instance) {
  }
}
