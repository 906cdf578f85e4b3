/*
 * Dagger factory for CoachClientAccountPresenter, reached through the raw Factory interface; its
 * get() invokes the account presenter's no-argument constructor each time it runs.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.account.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CoachClientAccountPresenter_Factory implements Factory {
  @Override
  public final Object get() {
    new CoachClientAccountPresenter();
    throw null;
  }
}
