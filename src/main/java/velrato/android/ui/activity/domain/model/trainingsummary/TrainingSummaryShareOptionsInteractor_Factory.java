/*
 * A Dagger factory for TrainingSummaryShareOptionsInteractor: get() builds the interactor with its
 * no-argument constructor, so no providers are passed in.
 */
package velrato.android.ui.activity.domain.model.trainingsummary;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrainingSummaryShareOptionsInteractor_Factory implements Factory {
  @Override
  public final Object get() {
    new TrainingSummaryShareOptionsInteractor();
    throw null;
  }
}
