/*
 * Dagger members injector for the soft keyboard controller; injectMembers assigns nothing, so the
 * instance is unchanged.
 */
package velrato.android.common.presentation.keyboard;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SoftKeyboardController_MembersInjector implements MembersInjector<SoftKeyboardController> {
  @Override
  public void injectMembers(SoftKeyboardController instance) {
  }
}
