/*
 * Dagger factory for CoachClientUnsubscribeInteractor, reached through the raw Factory interface;
 * its get() invokes the interactor's no-argument constructor each time it runs.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.account.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CoachClientUnsubscribeInteractor_Factory implements Factory {
  @Override
  public final Object get() {
    new CoachClientUnsubscribeInteractor();
    throw null;
  }
}
