/*
 * Supplies IABPaymentDataMapper to Dagger: get() returns a new mapper each time, so two calls
 * never yield the same object.
 */
package velrato.android.common.domain.db.payment.iab;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class IABPaymentDataMapper_Factory implements Factory<IABPaymentDataMapper> {
  @Override
  public IABPaymentDataMapper get() {
    return new IABPaymentDataMapper();
  }

  /**
   * The single shared factory is built when InstanceHolder is first initialized, not when the
   * outer class loads.
   */
  public static final class InstanceHolder {
    static final IABPaymentDataMapper_Factory INSTANCE = new IABPaymentDataMapper_Factory();
  }
}
