/*
 * Dagger-generated factory for RegisterNewCoachBus; each call to get() constructs and returns a
 * new bus, so this factory by itself shares no instance between callers.
 */
package velrato.android.virtuagym.presentation.screen.coach.register.main.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegisterNewCoachBus_Factory implements Factory<RegisterNewCoachBus> {
  @Override
  public RegisterNewCoachBus get() {
    return new RegisterNewCoachBus();
  }

  /**
   * The static block runs once, when the JVM first initializes this nested class, and constructs a
   * factory at that moment.
   */
  public static final class InstanceHolder {
    static {
      new RegisterNewCoachBus_Factory();
    }
  }
}
