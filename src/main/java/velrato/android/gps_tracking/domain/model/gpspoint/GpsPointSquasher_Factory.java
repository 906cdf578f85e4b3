/*
 * Supplies GpsPointSquasher objects to Dagger: each get call returns a fresh instance from the
 * no-argument constructor with no caching, so callers never share one through this factory.
 */
package velrato.android.gps_tracking.domain.model.gpspoint;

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
public final class GpsPointSquasher_Factory implements Factory {
  @Override
  public final Object get() {
    return new GpsPointSquasher();
  }

  public static final class InstanceHolder {
    static {
      new GpsPointSquasher_Factory();
    }
  }
}
