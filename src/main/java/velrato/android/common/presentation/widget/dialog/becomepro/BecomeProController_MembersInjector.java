package velrato.android.common.presentation.widget.dialog.becomepro;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for BecomeProController; no fields are set by it.
 */
@DaggerGenerated
@QualifierMetadata
public final class BecomeProController_MembersInjector implements MembersInjector<BecomeProController> {
  /**
   * Empty body, so injection has no effect on the controller.
   */
  @Override
  public void injectMembers(BecomeProController instance) {
    }
}
