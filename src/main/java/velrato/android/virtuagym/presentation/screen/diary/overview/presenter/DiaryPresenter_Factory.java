/*
 * Wires DiaryPresenter into Dagger through the raw Factory interface, and get runs the presenter's
 * no-argument constructor on every call and keeps no instance.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DiaryPresenter_Factory implements Factory {
  @Override
  public final Object get() {
    // Constructs the presenter, then always fails with a NullPointerException.
    new DiaryPresenter();
    throw null;
  }
}
