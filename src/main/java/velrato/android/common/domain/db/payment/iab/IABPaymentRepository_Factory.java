/*
 * Supplies IABPaymentRepository to Dagger, and get() creates a new repository on every call
 * instead of reusing one.
 */
package velrato.android.common.domain.db.payment.iab;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class IABPaymentRepository_Factory implements Factory<IABPaymentRepository> {
  @Override
  public IABPaymentRepository get() {
    return new IABPaymentRepository();
  }

  /**
   * INSTANCE gives one shared factory, created when this nested class is first initialized.
   */
  public static final class InstanceHolder {
    static final IABPaymentRepository_Factory INSTANCE = new IABPaymentRepository_Factory();
  }
}
