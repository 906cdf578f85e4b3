/*
 * Dagger Factory that supplies PlanInstanceMapper instances: get needs no dependencies and builds
 * a new mapper on every call.
 */
package velrato.android.activity_core.domain.model.planinstance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlanInstanceMapper_Factory implements Factory<PlanInstanceMapper> {
  @Override
  public PlanInstanceMapper get() {
    return new PlanInstanceMapper();
  }

  public static final class InstanceHolder {
    /**
     * The factory keeps no state, so this single instance can serve every caller; the JVM creates
     * it when the holder class is first loaded.
     */
    private static final PlanInstanceMapper_Factory INSTANCE = new PlanInstanceMapper_Factory();
  }
}
