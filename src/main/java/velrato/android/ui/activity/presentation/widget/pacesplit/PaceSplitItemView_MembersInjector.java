/*
 * Hands Dagger an injector for PaceSplitItemView whose injectMembers assigns no fields, leaving
 * the view's state entirely to its own code.
 */
package velrato.android.ui.activity.presentation.widget.pacesplit;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class PaceSplitItemView_MembersInjector
    implements MembersInjector<PaceSplitItemView> {
  @Override
  public void injectMembers(PaceSplitItemView instance) {
  }
}
