/*
 * Factory that Dagger uses to obtain ActivityForDayMapper; the empty qualifier and scope metadata
 * mean it is unqualified, unscoped and needs no dependencies.
 */
package velrato.android.features.devices.domain.model.jstyle.common.response.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ActivityForDayMapper_Factory implements Factory {
  /**
   * Needs no inputs, because the mapper's constructor takes no arguments.
   */
  @Override
  public final Object get() {
    new ActivityForDayMapper();
    // Constructs the instance but never returns it.
    throw null;
  }
}
