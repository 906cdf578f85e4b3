/*
 * Registers a Dagger Factory for CoachClientListModel; the qualifier and scope metadata
 * annotations take no arguments, so the model binding declares no qualifier or scope.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.clients.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CoachClientListModel_Factory implements Factory {
  @Override
  public final Object get() {
    new CoachClientListModel();
    throw null;
  }
}
