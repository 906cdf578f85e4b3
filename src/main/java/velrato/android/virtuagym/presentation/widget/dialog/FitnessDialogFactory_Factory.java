/*
 * Implements Dagger's Factory for FitnessDialogFactory with no provider fields and no constructor
 * arguments. Its get() calls the no-argument constructor, so any work that constructor does runs
 * on every call.
 */
package velrato.android.virtuagym.presentation.widget.dialog;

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
public final class FitnessDialogFactory_Factory implements Factory<FitnessDialogFactory> {
  @Override
  public FitnessDialogFactory get() {
    // Constructs the factory but never hands it out; always throws.
    new FitnessDialogFactory();
    throw null;
  }
}
