/*
 * Supplies DiaryItemClickInteractor to Dagger through the raw Factory interface, and get returns a
 * new interactor on every call, so no instance is shared.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DiaryItemClickInteractor_Factory implements Factory {
  @Override
  public final Object get() {
    // Constructs the interactor.
    return new DiaryItemClickInteractor();
  }
}
