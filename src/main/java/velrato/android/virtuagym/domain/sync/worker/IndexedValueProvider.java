/*
 * Acts as a Kotlin zero-argument function whose single int, fixed at construction, picks what
 * invoke returns. Ids 0 to 10 give the type value of one FitnessSyncWorkerType constant each. Ids
 * 13, 23 and 24 read app preferences, and ids 25 and 26 decode stored JSON option strings with
 * Moshi into sorted model lists. Every other id only returns Unit. Nothing is cached, so each
 * invoke reads preferences again and sees their current values.
 */
package velrato.android.virtuagym.domain.sync.worker;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import velrato.android.common.VelratoAppBase;
import velrato.android.features.vod.domain.api.jsonmodel.CategoryJsonModel;
import velrato.android.features.vod.domain.api.jsonmodel.DifficultyJsonModel;
import velrato.android.features.vod.domain.api.jsonmodel.IdentifiableJsonModel;
import velrato.android.features.vod.domain.model.VideoWorkoutVodItemMapperCategoryJsonModelsDelegateLambdaInlinedGetJsonModelsForKeyClosure;
import velrato.android.features.vod.domain.model.VideoWorkoutVodItemMapperDifficultyJsonModelsDelegateLambdaInlinedGetJsonModelsForKeyClosure;
import velrato.android.virtuagym.presentation.screen.coach.membership.view.CoachMembershipConfirmationFragment;

import java.io.IOException;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function0;

/** Zero-argument provider whose returned value is chosen by {@link #id}. */
public final class IndexedValueProvider implements Function0<Object> {
    /**
     * Only selects the branch in invoke; any value outside 0 to 28, negatives included, reaches
     * the default and yields Unit.
     */
    public final int id;

    /**
     * The result is boxed as Object, so each caller must cast it to the type its id produces, for
     * example Integer for 13 or List for 25.
     */
    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                // Cases 0 to 10 are a fixed id-to-worker-type table; changing a number here
                // changes which sync worker type the holder of that id reports.
                return FitnessSyncWorkerType.COACH_SELECTED_CLIENT_SYNC.getType();
            case 1:
                return FitnessSyncWorkerType.ACTIVITY_DIRTY_SYNC.getType();
            case 2:
                return FitnessSyncWorkerType.ACTIVITY_SYNC.getType();
            case 3:
                return FitnessSyncWorkerType.CHALLENGE_UPDATE_SYNC.getType();
            case 4:
                return FitnessSyncWorkerType.TRAINING_SESSION_FITPOINTS_SYNC.getType();
            case 5:
                return FitnessSyncWorkerType.FROM_BACKGROUND_SYNC.getType();
            case 6:
                return FitnessSyncWorkerType.FULL_SYNC.getType();
            case 7:
                return FitnessSyncWorkerType.JOINED_GROUPS_SYNC.getType();
            case 8:
                return FitnessSyncWorkerType.LOGIN_SYNC.getType();
            case 9:
                return FitnessSyncWorkerType.NOTIFICATION_SYNC.getType();
            case 10:
                return FitnessSyncWorkerType.TO_BACKGROUND_SYNC.getType();
            case 11:
                // Cases 11, 12, 14 to 22, 27 and 28 do nothing but return Unit.
                return Unit.INSTANCE;
            case 12:
                // The confirmation dialog's continue button action is empty.
                return Unit.INSTANCE;
            case 13:
                // Returns 1 when the key is absent, so callers always get at least one allowed
                // image.
                return VelratoAppBase.Companion.getPrefs().getInt("max_images_in_post", 1);
            case 14:
                return Unit.INSTANCE;
            case 15:
                return Unit.INSTANCE;
            case 16:
                return Unit.INSTANCE;
            case 17:
                return Unit.INSTANCE;
            case 18:
                return Unit.INSTANCE;
            case 19:
                return Unit.INSTANCE;
            case 20:
                return Unit.INSTANCE;
            case 21:
                return Unit.INSTANCE;
            case 22:
                return Unit.INSTANCE;
            case 23:
                // Absent key means emoji are off.
                return VelratoAppBase.Companion.getPrefs().getBoolean("enable_emoji_in_community", false);
            case 24:
                // Same fallback of 1 as the post limit in case 13, but read from its own key.
                return VelratoAppBase.Companion.getPrefs().getInt("max_images_in_comment", 1);
            case 25: {
                // Parses the stored difficulty options and returns them sorted.
                Moshi.Builder builder = new Moshi.Builder();
                // A new Moshi and adapter are built on every call, so parsing costs are paid each
                // time this id is invoked.
                JsonAdapter adapter = builder.build().adapter(DifficultyJsonModel.class, Util.NO_ANNOTATIONS, null);
                // With no stored key the empty default makes the loop run zero times, and the
                // result is an empty list.
                Iterable<String> iterable = (Iterable) VelratoAppBase.Companion.getPrefs()
                        .getStringSet("video_on_demand.difficulty_options_json", EmptySet.INSTANCE);
                ArrayList list = new ArrayList<>();
                for (String s : iterable) {
                    IdentifiableJsonModel model;
                    try {
                        // A JSON null entry decodes to null and is dropped below; an IOException
                        // from a malformed entry is rethrown unwrapped, so one bad string fails
                        // the whole call instead of being skipped.
                        model = (IdentifiableJsonModel) adapter.fromJson(s);
                    } catch (IOException e) {
                        throw sneakyThrow(e);
                    }
                    if (model != null) {
                        list.add(model);
                    }
                }
                // The stored set gives no ordering guarantee, so the comparator alone sets the
                // order of the returned list.
                return CollectionsKt.sortedWith(list,
                        new VideoWorkoutVodItemMapperDifficultyJsonModelsDelegateLambdaInlinedGetJsonModelsForKeyClosure<>());
            }
            case 26: {
                // Parses the stored category options and returns them sorted.
                Moshi.Builder builder = new Moshi.Builder();
                // Same steps as case 25, with the category model, key and comparator in place of
                // the difficulty ones.
                JsonAdapter adapter = builder.build().adapter(CategoryJsonModel.class, Util.NO_ANNOTATIONS, null);
                Iterable<String> iterable = (Iterable) VelratoAppBase.Companion.getPrefs()
                        .getStringSet("video_on_demand.category_options_json", EmptySet.INSTANCE);
                ArrayList list = new ArrayList<>();
                for (String s : iterable) {
                    IdentifiableJsonModel model;
                    try {
                        model = (IdentifiableJsonModel) adapter.fromJson(s);
                    } catch (IOException e) {
                        throw sneakyThrow(e);
                    }
                    if (model != null) {
                        list.add(model);
                    }
                }
                return CollectionsKt.sortedWith(list,
                        new VideoWorkoutVodItemMapperCategoryJsonModelsDelegateLambdaInlinedGetJsonModelsForKeyClosure<>());
            }
            case 27:
                return Unit.INSTANCE;
            case 28:
                return Unit.INSTANCE;
            // Ids with no case of their own fall here and return Unit.
            default:
                return Unit.INSTANCE;
        }
    }

    /** Rethrows a checked exception unwrapped, as the Kotlin caller does. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased and unchecked, so the checked exception leaves without a throws
        // clause; the RuntimeException return type only lets callers write throw so the compiler
        // sees the branch end.
        throw (T) throwable;
    }

    public IndexedValueProvider(int id) {
        this.id = id;
    }
}
