/*
 * Builds one explore search list header item on demand: invoke maps headerIndex to one string
 * resource, read through the interactor's resource retriever, plus a matching HeaderType. Only the
 * classes header, at index 2, can carry a second string, and only when the schedule day view is
 * disabled. Each call creates a new item and nothing is cached, so both fields are read afresh
 * every time.
 */
package velrato.android.virtuagym.presentation.screen.search.model;

import velrato.android.common.domain.model.club.ClubFeatures;
import velrato.android.virtuagym.pro.huxsport.R;

import kotlin.jvm.functions.Function0;

public final class ExploreSearchHeaderInvoker implements Function0 {

    /**
     * Selects the header: 0 challenges, 1 activities, 2 classes, 3 videos, 4 video workouts; any
     * other value, for example 7 or -1, falls through to the workouts header.
     */
    public final int headerIndex;
    public final ExploreSearchInteractor interactor;

    public ExploreSearchHeaderInvoker(ExploreSearchInteractor interactor, int headerIndex) {
        this.headerIndex = headerIndex;
        this.interactor = interactor;
    }

    @Override
    public final Object invoke() {
        ExploreSearchListHeaderItem result = null;
        switch (headerIndex) {
            case 0:
                // Every branch passes true as the third argument and null as the second, except
                // the classes branch, which may pass a subtitle.
                result =  new ExploreSearchListHeaderItem(interactor.getResourceRetriever().getString(R.string.challenges), null, true, ExploreSearchListHeaderItem.HeaderType.CHALLENGE);
                break;
            case 1:
                result =  new ExploreSearchListHeaderItem(interactor.getResourceRetriever().getString(R.string.activities), null, true, ExploreSearchListHeaderItem.HeaderType.ACTIVITY);
                break;
            case 2:
                String subtitle = null;
                // The returned club features object is discarded, because the day-view check below
                // is a call on the ClubFeatures companion.
                interactor.getClubFeatures();
                // With the day view disabled the subtitle string is looked up and passed on; with
                // it enabled, subtitle stays null and the classes header carries only its main
                // string.
                if (!ClubFeatures.Companion.isScheduleDayViewEnabled()) {
                    subtitle = interactor.getResourceRetriever().getString(R.string.explore_search_classes_subtitle);
                }
                result =  new ExploreSearchListHeaderItem(interactor.getResourceRetriever().getString(R.string.classes), subtitle, true, ExploreSearchListHeaderItem.HeaderType.CLASS);
                break;
            case 3:
                result = new ExploreSearchListHeaderItem(interactor.getResourceRetriever().getString(R.string.videos), null, true, ExploreSearchListHeaderItem.HeaderType.VIDEO_WORKOUT_VOD);
                break;
            case 4:
                result = new ExploreSearchListHeaderItem(interactor.getResourceRetriever().getString(R.string.video_workouts), null, true, ExploreSearchListHeaderItem.HeaderType.VIDEO_WORKOUT_CLUB);
                break;
            default:
                result =  new ExploreSearchListHeaderItem(interactor.getResourceRetriever().getString(R.string.workouts), null, true, ExploreSearchListHeaderItem.HeaderType.WORKOUT);
                break;
        }

        return result;
    }
}
