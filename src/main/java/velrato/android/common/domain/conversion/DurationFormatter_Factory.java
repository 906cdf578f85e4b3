/*
 * Dagger-generated Factory binding for DurationFormatter. The empty scope and qualifier metadata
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
public final class DurationFormatter_Factory implements Factory<DurationFormatter> {
  @Override
  public DurationFormatter get() {
    // Uses the no-argument constructor, so no dependencies are passed in.
    new DurationFormatter();
    throw null;
  }
}
