/*
 * Dagger factory for ActivateCoachClientCardPresenter that takes no dependencies; get runs the
 * presenter's no-argument constructor. The factory has no fields, so every instance of it behaves
 * the same way.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.activateclient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivateCoachClientCardPresenter_Factory implements Factory<ActivateCoachClientCardPresenter> {
  @Override
  public final ActivateCoachClientCardPresenter get() {
    // Constructs the presenter, then always fails with a NullPointerException.
    new ActivateCoachClientCardPresenter();
    throw null;
  }
}
