/*
 * Dagger MembersInjector for FitnessDialogFactory whose injectMembers body is empty. It sets
 * nothing on the given instance and never reads it, so null passes.
 */
package velrato.android.virtuagym.presentation.widget.dialog;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FitnessDialogFactory_MembersInjector implements MembersInjector<FitnessDialogFactory> {
  @Override
  public void injectMembers(FitnessDialogFactory instance) {
  }
}
