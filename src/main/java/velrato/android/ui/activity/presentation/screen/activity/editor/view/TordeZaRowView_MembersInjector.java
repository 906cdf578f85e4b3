package velrato.android.ui.activity.presentation.screen.activity.editor.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for TordeZaRowView; it has no injected fields, so injectMembers does
 * nothing.
 */
@QualifierMetadata
@DaggerGenerated
public final class TordeZaRowView_MembersInjector implements MembersInjector<TordeZaRowView> {
  @Override
  public void injectMembers(TordeZaRowView instance) {

  }
}
