/*
 * Implements Dagger's MembersInjector for TrainingSettingsPresenter; injectMembers is empty, so
 * the presenter passed in keeps every field as it was and null is accepted.
 */
package velrato.android.ui.activity.presentation.screen.settings.training.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TrainingSettingsPresenter_MembersInjector implements MembersInjector<TrainingSettingsPresenter> {
  @Override
  public void injectMembers(TrainingSettingsPresenter instance) {
  }
}
