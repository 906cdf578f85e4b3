/*
 * Dagger members injector for DimensionConverter. injectMembers leaves the instance it gets
 * unchanged: it sets no fields and calls no methods.
 */
package velrato.android.common.domain.conversion;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DimensionConverter_MembersInjector implements MembersInjector<DimensionConverter> {
  @Override
  public void injectMembers(DimensionConverter instance) {
  }
}
