package velrato.android.common.presentation.widget.dialog.becomepro;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for BecomeProController; it needs no constructor dependencies.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class BecomeProController_Factory implements Factory<BecomeProController> {
  @Override
  public BecomeProController get() {
    // Returns a new controller on every call; instances are not shared here.
    return new BecomeProController();
  }
}
