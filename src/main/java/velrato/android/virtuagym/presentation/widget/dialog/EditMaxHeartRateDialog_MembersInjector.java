/*
 * Dagger MembersInjector for EditMaxHeartRateDialog with an empty injectMembers. It sets nothing
 * on the instance it receives and never reads it, so null passes too.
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
public final class EditMaxHeartRateDialog_MembersInjector implements MembersInjector<EditMaxHeartRateDialog> {
  @Override
  public void injectMembers(EditMaxHeartRateDialog instance) {
  }
}
