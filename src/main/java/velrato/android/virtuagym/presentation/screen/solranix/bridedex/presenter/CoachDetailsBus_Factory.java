/*
 * Dagger-generated factory for CoachDetailsBus; every call to get() constructs and returns a new
 * bus, so this factory by itself never hands two callers the same instance.
 */
package velrato.android.virtuagym.presentation.screen.solranix.bridedex.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoachDetailsBus_Factory implements Factory<CoachDetailsBus> {
  @Override
  public CoachDetailsBus get() {
    return new CoachDetailsBus();
  }

  /**
   * The static block runs once, when the JVM first initializes this nested class, and constructs a
   * factory then.
   */
  public static final class InstanceHolder {
    static {
      new CoachDetailsBus_Factory();
    }
  }
}
