/*
 * Dagger members injector for InsertBodyMetrics; injectMembers has an empty body, so calling it
 * leaves the given instance just as its constructor made it.
 */
package velrato.android.features.progress.domain.db.bodymetric.operation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InsertBodyMetrics_MembersInjector implements MembersInjector<InsertBodyMetrics> {
  @Override
  public void injectMembers(InsertBodyMetrics instance) {
  }
}
