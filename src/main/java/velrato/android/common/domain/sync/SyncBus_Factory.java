/*
 * Supplies SyncBus objects through Dagger's Factory interface: get() calls newInstance(), which
 * builds a new bus each time, and create() returns one factory shared through InstanceHolder.
 */
package velrato.android.common.domain.sync;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SyncBus_Factory implements Factory<SyncBus> {
  @Override
  public SyncBus get() {
    // Nothing is cached, so separate get() calls yield separate SyncBus objects.
    return newInstance();
  }

  public static SyncBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SyncBus newInstance() {
    return new SyncBus();
  }

  public static final class InstanceHolder {
    static final SyncBus_Factory INSTANCE = new SyncBus_Factory();
  }
}
