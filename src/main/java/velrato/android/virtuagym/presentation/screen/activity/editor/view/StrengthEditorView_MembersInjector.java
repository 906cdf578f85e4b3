/*
 * Dagger member injector for StrengthEditorView; injectMembers has an empty body, so calling it
 * changes nothing on the view.
 */
package velrato.android.virtuagym.presentation.screen.activity.editor.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class StrengthEditorView_MembersInjector implements MembersInjector<StrengthEditorView> {
  @Override
  public void injectMembers(StrengthEditorView instance) {
  }
}
