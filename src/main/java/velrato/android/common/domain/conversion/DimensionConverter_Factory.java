/*
 * Dagger-generated Factory binding for DimensionConverter. The empty scope and qualifier metadata
 * mark it as unscoped and unqualified.
 */
package velrato.android.common.domain.conversion;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DimensionConverter_Factory implements Factory<DimensionConverter> {
  @Override
  public DimensionConverter get() {
    // Uses the no-argument constructor, so no dependencies are passed in.
    new DimensionConverter();
    throw null;
  }
}
