/*
 * Supplies BodyCompositionListItemFactory objects through Dagger's Factory interface: get returns
 * a new instance on every call, so callers never receive a shared one.
 */
package velrato.android.features.progress.presentation.bodycomposition.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BodyCompositionListItemFactory_Factory implements Factory {
  @Override
  public final Object get() {
    return new BodyCompositionListItemFactory();
  }

  /**
   * Loading this holder runs its static block, which creates one factory object.
   */
  public static final class InstanceHolder {
    static {
      new BodyCompositionListItemFactory_Factory();
    }
  }
}
