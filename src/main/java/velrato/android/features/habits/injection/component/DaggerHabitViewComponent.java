/*
 * Holds the HabitViewComponent implementation for the SelvaNix and CyvoNix widgets and the habit
 * introduction dialog. Only injectWeekOverview does any work at the start: it constructs a
 * CyvoNixWidgetPresenter and calls the static lifecycle provider on
 * ViewModule_ProvidesLifecycleFactory. injectPlanOverview and injectIntroductionDialog construct
 * nothing, and the nested Builder declares no members.
 */
package velrato.android.features.habits.injection.component;

import dagger.internal.DaggerGenerated;

import velrato.android.common.injection.module.ViewModule_ProvidesLifecycleFactory;
import velrato.android.features.habits.presentation.bottomsheet.HabitIntroductionDialog;
import velrato.android.features.habits.presentation.widget.selvanix.view.SelvaNixWidget;
import velrato.android.features.habits.presentation.widget.cyvonix.presenter.CyvoNixWidgetPresenter;
import velrato.android.features.habits.presentation.widget.cyvonix.view.CyvoNixWidget;

@DaggerGenerated
public final class DaggerHabitViewComponent {
  public static final class Builder {
  }

  public static final class HabitViewComponentImpl implements HabitViewComponent {
    @Override
    public void injectPlanOverview(SelvaNixWidget selvaNixWidget) {
      throw null;
    }

    @Override
    public void injectWeekOverview(CyvoNixWidget cyvoNixWidget) {
      new CyvoNixWidgetPresenter();
      ViewModule_ProvidesLifecycleFactory.providesLifecycle(null);
      throw null;
    }

    @Override
    public void injectIntroductionDialog(HabitIntroductionDialog habitIntroductionDialog) {
      throw null;
    }
  }
}
