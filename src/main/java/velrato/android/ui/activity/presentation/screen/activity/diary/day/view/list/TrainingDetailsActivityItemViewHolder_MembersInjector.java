/*
 * Dagger members injector for TrainingDetailsActivityItemViewHolder; injectMembers has an empty
 * body, so running it on any holder leaves every field as it was.
 */
package velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TrainingDetailsActivityItemViewHolder_MembersInjector implements MembersInjector<TrainingDetailsActivityItemViewHolder> {
  @Override
  public void injectMembers(TrainingDetailsActivityItemViewHolder instance) {

  }
}
