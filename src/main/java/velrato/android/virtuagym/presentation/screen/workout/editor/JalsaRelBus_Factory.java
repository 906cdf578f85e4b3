/*
 * Dagger factory that supplies JalsaRelBus objects: get() builds a new one with the no-argument
 * constructor on every call and keeps no reference to it.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class JalsaRelBus_Factory implements Factory {
  @Override
  public final Object get() {
    return new JalsaRelBus();
  }

  /**
   * The static block runs once, on first initialization of this holder, and creates a single
   * factory instance.
   */
  public static final class InstanceHolder {
    static {
      new JalsaRelBus_Factory();
    }
  }
}
