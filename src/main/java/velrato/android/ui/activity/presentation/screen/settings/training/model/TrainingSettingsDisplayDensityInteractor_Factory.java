/*
 * Implements Dagger's Factory for TrainingSettingsDisplayDensityInteractor; the class holds no
 * fields and takes no providers, and get builds the interactor through its no-argument constructor
 * on each call.
 */
package velrato.android.ui.activity.presentation.screen.settings.training.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrainingSettingsDisplayDensityInteractor_Factory implements Factory<TrainingSettingsDisplayDensityInteractor> {
  @Override
  public final TrainingSettingsDisplayDensityInteractor get() {
    new TrainingSettingsDisplayDensityInteractor();
    throw null;
  }
}
