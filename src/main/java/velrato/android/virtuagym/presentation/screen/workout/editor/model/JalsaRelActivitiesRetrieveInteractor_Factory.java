/*
 * Dagger factory that hands out JalsaRelActivitiesRetrieveInteractor objects, building a new one
 * on each get() call with nothing cached between calls.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class JalsaRelActivitiesRetrieveInteractor_Factory implements Factory {
  @Override
  public final Object get() {
    return new JalsaRelActivitiesRetrieveInteractor();
  }

  /**
   * Its static block runs once, when this holder is first initialized, and builds one factory.
   */
  public static final class InstanceHolder {
    static {
      new JalsaRelActivitiesRetrieveInteractor_Factory();
    }
  }
}
