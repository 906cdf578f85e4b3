/*
 * Injects a TimeFrameSelector by running injectInit, which appends five TimeFrame entries to the
 * list from getTimeFrames. Each entry pairs a label, a start timestamp from
 * TimeFrameFactory.getOffsetTimestamp and a description, with text read through the factory's
 * resource retriever; the last entry comes from createAllTimeFrame. Entries are appended rather
 * than replaced, so existing items stay ahead of them and a second injection adds five more.
 */
package velrato.android.features.progress.presentation.screen.detail.model.graph;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import velrato.android.common.presentation.widget.graph.TimeFrame;
import velrato.android.common.presentation.widget.graph.TimeFrameFactory;
import velrato.android.virtuagym.pro.huxsport.R;

import java.util.List;

@QualifierMetadata
@DaggerGenerated
public final class TimeFrameSelector_MembersInjector implements MembersInjector<TimeFrameSelector> {
  @Override
  public void injectMembers(TimeFrameSelector instance) {
    injectInit(instance);
  }

  // Fills the selector with the week, month, three month, year and final time frames.
  public static void injectInit(TimeFrameSelector instance) {
    // The list is changed in place, so getTimeFrames must return a modifiable list that the
    // selector keeps.
    List timeFrames = instance.getTimeFrames();
    TimeFrameFactory factory = instance.getTimeframeFactory();
    timeFrames.add(new TimeFrame(factory.getResourceRetriever().getQuantityString(R.plurals.x_weeks, 1, 1),
        TimeFrameFactory.getOffsetTimestamp(3, -1),
        factory.getResourceRetriever().getString(R.string.over_the_past_week)));
    TimeFrameFactory factory1 = instance.getTimeframeFactory();
    timeFrames.add(new TimeFrame(factory1.getResourceRetriever().getQuantityString(R.plurals.month, 1, 1),
        TimeFrameFactory.getOffsetTimestamp(2, -1),
        factory1.getResourceRetriever().getQuantityString(R.plurals.over_the_last_month, 1, 1)));
    TimeFrameFactory factory2 = instance.getTimeframeFactory();
    // Three is passed both as the plural selector and as the format argument, so label and
    // description use the three-month form; the offset's second argument is -3 to match.
    timeFrames.add(new TimeFrame(factory2.getResourceRetriever().getQuantityString(R.plurals.month, 3, 3),
        TimeFrameFactory.getOffsetTimestamp(2, -3),
        factory2.getResourceRetriever().getQuantityString(R.plurals.over_the_last_month, 3, 3)));
    TimeFrameFactory factory3 = instance.getTimeframeFactory();
    timeFrames.add(new TimeFrame(factory3.getResourceRetriever().getQuantityString(R.plurals.year, 1, 1),
        TimeFrameFactory.getOffsetTimestamp(1, -1),
        factory3.getResourceRetriever().getQuantityString(R.plurals.over_the_last_year, 1, 1)));
    timeFrames.add(instance.getTimeframeFactory().createAllTimeFrame());
  }
}
