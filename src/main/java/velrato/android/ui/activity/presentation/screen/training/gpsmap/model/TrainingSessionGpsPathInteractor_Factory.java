/*
 * Implements Dagger's Factory for TrainingSessionGpsPathInteractor; with no fields and no
 * dependency providers, get builds the interactor with its no-argument constructor on every call,
 * sharing no instance between calls.
 */
package velrato.android.ui.activity.presentation.screen.training.gpsmap.model;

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
public final class TrainingSessionGpsPathInteractor_Factory implements Factory<TrainingSessionGpsPathInteractor> {
  @Override
  public final TrainingSessionGpsPathInteractor get() {
    new TrainingSessionGpsPathInteractor();
    throw null;
  }
}
