package velrato.android.virtuagym.presentation.screen.activity.editor.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for CardioEditorView; it declares no injected members.
 */
@DaggerGenerated
@QualifierMetadata
public final class CardioEditorView_MembersInjector implements MembersInjector<CardioEditorView> {
  @Override
  public void injectMembers(CardioEditorView instance) {
  }
}
