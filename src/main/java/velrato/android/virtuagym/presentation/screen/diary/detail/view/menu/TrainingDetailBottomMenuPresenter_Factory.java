/*
 * Wires TrainingDetailBottomMenuPresenter into Dagger through the raw Factory interface: each call
 * to get runs the presenter's no-argument constructor anew, and no instance is held between calls.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.view.menu;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TrainingDetailBottomMenuPresenter_Factory implements Factory {
  @Override
  public final Object get() {
    // Constructs the presenter, then always fails with a NullPointerException.
    new TrainingDetailBottomMenuPresenter();
    throw null;
  }
}
