/*
 * Supplies IABPaymentMapper objects via Dagger's Factory interface: each get() forwards to
 * newInstance() for a new mapper built with the no-argument constructor, and create() returns a
 * factory shared through InstanceHolder.
 */
package velrato.android.common.domain.model.payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IABPaymentMapper_Factory implements Factory<IABPaymentMapper> {
  @Override
  public IABPaymentMapper get() {
    return newInstance();
  }

  public static IABPaymentMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IABPaymentMapper newInstance() {
    return new IABPaymentMapper();
  }

  public static final class InstanceHolder {
    /**
     * Created once, when InstanceHolder is first initialised by the JVM.
     */
    static final IABPaymentMapper_Factory INSTANCE = new IABPaymentMapper_Factory();
  }
}
