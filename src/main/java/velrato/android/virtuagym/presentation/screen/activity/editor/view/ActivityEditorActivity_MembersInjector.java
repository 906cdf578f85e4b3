/*
 * Dagger member injector for ActivityEditorActivity whose injectMembers has an empty body, leaving
 * the editor activity's fields as they were.
 */
package velrato.android.virtuagym.presentation.screen.activity.editor.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ActivityEditorActivity_MembersInjector implements MembersInjector<ActivityEditorActivity> {
  @Override
  public void injectMembers(ActivityEditorActivity instance) {
  }
}
