/*
 * Implements Dagger's Factory for TrainingSettingsPresenter; it keeps no fields and depends on no
 * other provider, and get builds the presenter through its no-argument constructor each time it is
 * called.
 */
package velrato.android.ui.activity.presentation.screen.settings.training.presenter;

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
public final class TrainingSettingsPresenter_Factory implements Factory<TrainingSettingsPresenter> {
  @Override
  public final TrainingSettingsPresenter get() {
    new TrainingSettingsPresenter();
    throw null;
  }
}
