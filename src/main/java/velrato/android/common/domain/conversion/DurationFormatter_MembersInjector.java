/*
 * Dagger members injector for DurationFormatter. injectMembers leaves the instance it gets
 * unchanged: it sets no fields and calls no methods.
 */
package velrato.android.common.domain.conversion;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DurationFormatter_MembersInjector implements MembersInjector<DurationFormatter> {
  @Override
  public void injectMembers(DurationFormatter instance) {
  }
}
