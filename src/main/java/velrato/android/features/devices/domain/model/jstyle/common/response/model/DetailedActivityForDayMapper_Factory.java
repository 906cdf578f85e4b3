/*
 * Factory that Dagger uses to obtain DetailedActivityForDayMapper; the empty metadata declares no
 * qualifier, no scope and no constructor dependencies.
 */
package velrato.android.features.devices.domain.model.jstyle.common.response.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DetailedActivityForDayMapper_Factory implements Factory {
  /**
   * Needs no inputs, because the mapper's constructor takes no arguments.
   */
  @Override
  public final Object get() {
    new DetailedActivityForDayMapper();
    // Constructs the instance but never returns it.
    throw null;
  }
}
