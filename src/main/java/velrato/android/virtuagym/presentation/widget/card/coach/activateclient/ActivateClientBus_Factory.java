/*
 * Supplies ActivateClientBus to Dagger with no inputs; get builds a separate bus on every call, so
 * the factory itself never makes two callers share one bus.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.activateclient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivateClientBus_Factory implements Factory<ActivateClientBus> {
  @Override
  public final ActivateClientBus get() {
    // No caching or scoping happens here; sharing one bus means holding on to the returned object.
    return new ActivateClientBus();
  }

  public static final class InstanceHolder {
    static {
      new ActivateClientBus_Factory();
    }
  }
}
