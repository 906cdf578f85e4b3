/*
 * Dagger factory tied to TrainingDetailsPresenter and marked with empty qualifier and scope
 * metadata. Its get() invokes that class's no-argument constructor.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TrainingDetailsPresenter_Factory implements Factory {
  @Override
  public final Object get() {
    new TrainingDetailsPresenter();
    throw null;
  }
}
