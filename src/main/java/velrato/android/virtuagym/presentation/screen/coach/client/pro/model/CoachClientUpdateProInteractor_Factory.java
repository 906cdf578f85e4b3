/*
 * Registers a Dagger Factory for CoachClientUpdateProInteractor, with qualifier and scope metadata
 * annotations that carry no arguments, so no qualifier or scope is named.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.pro.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CoachClientUpdateProInteractor_Factory implements Factory {
  @Override
  public final Object get() {
    new CoachClientUpdateProInteractor();
    throw null;
  }
}
