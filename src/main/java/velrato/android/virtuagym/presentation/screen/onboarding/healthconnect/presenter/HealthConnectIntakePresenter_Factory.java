/*
 * Supplies HealthConnectIntakePresenter objects through the Dagger Factory interface, where get
 * calls the presenter's no-argument constructor, drawing no dependencies from the graph.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.healthconnect.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HealthConnectIntakePresenter_Factory implements Factory {
  @Override
  public final Object get() {
    new HealthConnectIntakePresenter();
    throw null;
  }
}
