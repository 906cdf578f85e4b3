/*
 * Registers a Dagger Factory for CoachHomeClientListPresenter, marked with qualifier and scope
 * metadata annotations that have no arguments and so declare neither qualifier nor scope.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.clients.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CoachHomeClientListPresenter_Factory implements Factory {
  @Override
  public final Object get() {
    new CoachHomeClientListPresenter();
    throw null;
  }
}
