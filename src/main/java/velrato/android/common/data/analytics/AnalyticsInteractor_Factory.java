/*
 * Dagger-generated Factory with empty qualifier and scope metadata, so its binding is unqualified
 * and unscoped; get() takes no inputs.
 */
package velrato.android.common.data.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AnalyticsInteractor_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
