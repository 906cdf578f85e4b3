/*
 * Dagger factory for PromotionInteractor with no dependencies: get builds each object through the
 * no-argument constructor, and a nested holder keeps one shared, stateless factory object.
 */
package velrato.android.common.data.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PromotionInteractor_Factory implements Factory<PromotionInteractor> {
  @Override
  public PromotionInteractor get() {
    return new PromotionInteractor();
  }

  // Holder idiom: the JVM creates INSTANCE only when this class is first initialized, so no
  // locking is needed for the single factory object.
  public static final class InstanceHolder {
    private static final PromotionInteractor_Factory INSTANCE = new PromotionInteractor_Factory();
  }
}
