/*
 * Fades and scales header views while an AppBarLayout collapses, for one of two detail screens
 * chosen by the type field. Once the listener is registered on an app bar, each offset change
 * casts the held activity to the matching class, reads its view binding and writes alpha, scale
 * and tag values derived from how far the bar has collapsed. Both branches use the header layout's
 * height as the full fade distance.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.view;

import com.google.android.material.appbar.AppBarLayout;

import velrato.android.common.presentation.base.BaseActivity;
import velrato.android.virtuagym.presentation.screen.diary.detail.view.TrainingDetailsActivity;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    // 0 handles the challenge detail screen, any other value the training details screen
    public final int type;
    public final BaseActivity activity;

    /**
     * Type is fixed at construction and must match the activity's class: 0 requires a
     * ChallengeDetailActivity and any other value a TrainingDetailsActivity, or the casts in
     * onOffsetChanged throw ClassCastException.
     */
    public AppBarOffsetListener(BaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        float hiddenAlpha = 0.0F;
        BaseActivity baseActivity = this.activity;
        switch (type) {
            case 0:
                {
                    // AppBarLayout reports 0 when expanded and negative offsets as it collapses,
                    // so the absolute value is the collapsed distance in pixels.
                    float offset = Math.abs(verticalOffset);
                    ChallengeDetailActivity activity = (ChallengeDetailActivity) baseActivity;
                    // Example: with a header height of 200, an offset of -50 gives ratio 0.25, a
                    // title alpha of 0.25 and a header alpha of 0.75; an offset of -300 gives 1.5,
                    // clamped to a title alpha of 1 and a header alpha of 0.
                    float ratio = offset / activity.getBinding().headerLayout.getHeight();
                    activity.getBinding().collapsedTitle.setAlpha(Math.min(1.0F, ratio));
                    activity.getBinding().headerLayout.setAlpha(Math.max(0.0F, 1.0F - ratio));
                    return;
                }
            default:
                {
                    int abs = Math.abs(verticalOffset);
                    TrainingDetailsActivity activity = (TrainingDetailsActivity) baseActivity;
                    // The header fades linearly with collapse and is clamped at 0 once the offset
                    // passes the header height, for example 100 of 200 pixels gives an alpha of
                    // 0.5.
                    float max = Math.max(0.0F, 1.0F - (float) abs / activity.getBinding().headerLayout.getHeight());
                    activity.getBinding().headerLayout.setAlpha(max);
                    // The overlay shows at half opacity only when the bar is fully collapsed,
                    // meaning abs equals the total scroll range; any smaller offset hides it.
                    activity.getBinding().collapsedOverlay.setAlpha(abs == activity.getBinding().appBar.getTotalScrollRange() ? 0.5F : hiddenAlpha);
                    if (activity.getScaleOnScroll()) {
                        // Scaling runs only when the activity enables it, and both axes get the
                        // same factor, which the activity computes from the offset.
                        float scale = activity.getImageScale(abs);
                        activity.getBinding().scalableImage.setScaleX(scale);
                        activity.getBinding().scalableImage.setScaleY(scale);
                    }
                    // The collapsed distance is stored as the image's tag, boxed as an Integer, on
                    // every call, whether or not scaling ran.
                    activity.getBinding().scalableImage.setTag(Integer.valueOf(abs));
                    return;
                }
        }
    }
}
