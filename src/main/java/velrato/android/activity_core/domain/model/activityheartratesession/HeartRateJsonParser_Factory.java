/*
 * Dagger Factory that supplies HeartRateJsonParser instances: get takes no dependencies and builds
 * a new parser on each call, so callers never share one parser.
 */
package velrato.android.activity_core.domain.model.activityheartratesession;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HeartRateJsonParser_Factory implements Factory<HeartRateJsonParser> {
  @Override
  public HeartRateJsonParser get() {
    return new HeartRateJsonParser();
  }

  public static final class InstanceHolder {
    /**
     * The factory holds no state, so this one instance can serve every caller; the JVM creates it
     * when the holder class is first loaded.
     */
    private static final HeartRateJsonParser_Factory INSTANCE = new HeartRateJsonParser_Factory();
  }
}
