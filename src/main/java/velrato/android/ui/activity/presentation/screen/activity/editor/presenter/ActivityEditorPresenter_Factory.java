/*
 * Dagger factory binding for ActivityEditorPresenter; it holds no providers, and get calls the
 * presenter's no-argument constructor without passing in any dependencies.
 */
package velrato.android.ui.activity.presentation.screen.activity.editor.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivityEditorPresenter_Factory implements Factory<ActivityEditorPresenter> {
  @Override
  public ActivityEditorPresenter get() {
    new ActivityEditorPresenter();
    throw null;
  }
}
