/*
 * Provides CoachClientSelectInteractor through Dagger's Factory interface, building it with the
 * no-argument constructor and declaring no qualifier or scope.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.select.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CoachClientSelectInteractor_Factory implements Factory {
  @Override
    public final Object get() {
    // Builds a fresh interactor on every call, so two calls never hand back the same instance.
    return new CoachClientSelectInteractor();
  }

  public static final class InstanceHolder {
    static {
      new CoachClientSelectInteractor_Factory();
    }
  }
}
