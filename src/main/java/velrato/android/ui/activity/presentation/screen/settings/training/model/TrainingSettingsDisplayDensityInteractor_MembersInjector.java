/*
 * Implements Dagger's MembersInjector for TrainingSettingsDisplayDensityInteractor; injectMembers
 * has an empty body, so no member of the interactor is set and a null argument causes no error.
 */
package velrato.android.ui.activity.presentation.screen.settings.training.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TrainingSettingsDisplayDensityInteractor_MembersInjector
        implements MembersInjector<TrainingSettingsDisplayDensityInteractor> {
  @Override
  public void injectMembers(TrainingSettingsDisplayDensityInteractor instance) {
  }
}
