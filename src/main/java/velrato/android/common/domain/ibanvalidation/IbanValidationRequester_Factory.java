/*
 * Supplies IbanValidationRequester to Dagger: get() constructs a new requester on each call, so no
 * instance is cached by this factory.
 */
package velrato.android.common.domain.ibanvalidation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class IbanValidationRequester_Factory implements Factory<IbanValidationRequester> {
  @Override
  public IbanValidationRequester get() {
    return new IbanValidationRequester();
  }

  /**
   * One factory shared by all users, created when this nested class is first initialized.
   */
  public static final class InstanceHolder {
    static final IbanValidationRequester_Factory INSTANCE = new IbanValidationRequester_Factory();
  }
}
