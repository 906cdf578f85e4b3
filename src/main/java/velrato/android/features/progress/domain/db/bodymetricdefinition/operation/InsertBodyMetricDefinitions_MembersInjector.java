/*
 * Dagger members injector for InsertBodyMetricDefinitions; injectMembers has an empty body, so
 * calling it leaves the given instance just as its constructor made it.
 */
package velrato.android.features.progress.domain.db.bodymetricdefinition.operation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InsertBodyMetricDefinitions_MembersInjector implements MembersInjector<InsertBodyMetricDefinitions> {
  @Override
  public void injectMembers(InsertBodyMetricDefinitions instance) {
  }
}
