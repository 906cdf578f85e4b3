/*
 * Wires mappers and repositories into database operation objects, taking context and resource
 * retriever values from an ApplicationComponent. A caller gets a Builder, supplies the application
 * component and calls build. Each operation is then passed to its own inject overload, which
 * assigns that operation's public fields directly. The implementation keeps no state besides the
 * application component, so every inject call builds brand-new mappers and UserDetails instances,
 * and two operations injected one after another never share a mapper.
 */
package velrato.android.common.injection.component;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import velrato.android.common.domain.UserDetails;
import velrato.android.common.domain.db.banner.operation.InsertBanners;
import velrato.android.common.domain.db.checkinbarcode.operation.InsertCheckInBarcodes;
import velrato.android.common.domain.db.club.operation.ReplaceClubs;
import velrato.android.common.domain.db.clubfeatures.operation.ReplaceClubFeaturesForClubs;
import velrato.android.common.domain.db.clubgoal.operation.ReplaceClubGoalsForClub;
import velrato.android.common.domain.db.clubmember.ClubMemberDataMapper;
import velrato.android.common.domain.db.clubmember.ClubMemberInteractor;
import velrato.android.common.domain.db.clubmember.ClubMemberRepository;
import velrato.android.common.domain.db.clubmember.operation.InsertClubMembers;
import velrato.android.common.domain.db.clubsubscribedcontent.operation.ReplaceSubscribedContentForClubs;
import velrato.android.common.domain.db.customhomescreensettings.operation.ReplaceCustomHomeScreenSettings;
import velrato.android.common.domain.db.foodbarcode.FoodBarcodeDataMapper;
import velrato.android.common.domain.db.fooddefinition.operation.InsertOrUpdateFoodDefinitions;
import velrato.android.common.domain.db.foodinstance.FoodInstanceDataMapper;
import velrato.android.common.domain.db.foodinstance.FoodInstanceRepository;
import velrato.android.common.domain.db.foodplan.operation.InsertFoodPlans;
import velrato.android.common.domain.db.foodportion.FoodPortionDataMapper;
import velrato.android.common.domain.db.navigationitem.operation.InsertNavigationItems;
import velrato.android.common.domain.db.user.operation.InsertUser;
import velrato.android.common.domain.model.banner.BannerMapper;
import velrato.android.common.domain.model.checkinbarcode.CheckInBarcodeMapper;
import velrato.android.common.domain.model.club.ClubMapper;
import velrato.android.common.domain.model.club.customhomescreensettings.CustomHomeScreenSettingsMapper;
import velrato.android.common.domain.model.club.feature.ClubFeatureMapper;
import velrato.android.common.domain.model.club.member.ClubMemberMapper;
import velrato.android.common.domain.model.club.navigationitem.NavigationItemMapper;
import velrato.android.common.domain.model.clubgoal.ClubGoalMapper;
import velrato.android.common.domain.model.clubsubscribedcontent.ClubSubscribedContentMapper;
import velrato.android.common.domain.model.foodbarcode.FoodBarcodeMapper;
import velrato.android.common.domain.model.fooddefinition.FoodDefinitionMapper;
import velrato.android.common.domain.model.foodinstance.FoodInstanceMapper;
import velrato.android.common.domain.model.foodplan.FoodPlanMapper;
import velrato.android.common.domain.model.foodportion.FoodPortionMapper;
import velrato.android.common.domain.model.user.UserMapper;

@DaggerGenerated
public final class DaggerDatabaseComponent {

    /**
     * Each call returns a separate Builder; nothing is reused between builds.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Stays null until the setter below runs, and build refuses to proceed while it is null.
         */
        public ApplicationComponent applicationComponent;

        /**
         * Preconditions.checkNotNull throws NullPointerException on null, so a bad argument fails
         * here rather than later at build. It returns this so the call can be chained with build.
         */
        public final Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public final DatabaseComponent build() {
            // Throws IllegalStateException if the application component was never supplied, so
            // applicationComponent(...) must be called before build.
            Preconditions.checkBuilderRequirement(this.applicationComponent, ApplicationComponent.class);
            return new DatabaseComponentImpl(this.applicationComponent);
        }
    }

    /**
     * Each inject overload fills the public fields of one operation type. Nothing is memoized, so
     * injecting the same operation twice replaces its fields with new instances.
     */
    public static final class DatabaseComponentImpl implements DatabaseComponent {

        /**
         * Builds a new UserDetails on every call, holding the component's context and resource
         * retriever. Several injections below call it more than once, so each consumer ends up
         * with its own instance rather than a shared one.
         */
        public final UserDetails createUserDetails() {
            UserDetails userDetails = new UserDetails();
            ApplicationComponent applicationComponent = this.applicationComponent;
            Context context = applicationComponent.getContext();
            // If the application component returns a null context, this throws
            // NullPointerException instead of storing null into UserDetails.
            Preconditions.checkNotNullFromComponent(context);
            userDetails.context = context;
            userDetails.resourceRetriever = applicationComponent.getResourceRetriever();
            return userDetails;
        }

        /**
         * Does not check for null again; the Builder's setter and build are where the null checks
         * happen.
         */
        public DatabaseComponentImpl(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        /**
         * This is the only state the implementation holds. It is set once in the constructor and
         * read by the inject methods that need context or the resource retriever.
         */
        public final ApplicationComponent applicationComponent;

        @Override
        public final void inject(ReplaceClubs replaceClubs) {
            // The club mapper gets both its feature sub-mapper and its subscribed-content
            // sub-mapper before it is handed to the operation.
            ClubMapper clubMapper = new ClubMapper();
            clubMapper.clubFeatureMapper = new ClubFeatureMapper();
            ClubSubscribedContentMapper clubSubscribedContentMapper = new ClubSubscribedContentMapper();
            createUserDetails();
            clubMapper.clubSubscribedContentMapper = clubSubscribedContentMapper;
            replaceClubs.mapper = clubMapper;
        }

        @Override
        public final void inject(ReplaceSubscribedContentForClubs replaceSubscribedContentForClubs) {
            ClubSubscribedContentMapper clubSubscribedContentMapper = new ClubSubscribedContentMapper();
            createUserDetails();
            replaceSubscribedContentForClubs.mapper = clubSubscribedContentMapper;
        }

        @Override
        public final void inject(InsertUser insertUser) {
            new UserMapper().userDetails = createUserDetails();
            insertUser.userDetails = createUserDetails();
            // The interactor gets its own ClubMemberRepository, which carries a UserDetails and a
            // ClubMemberMapper that are separate from the UserDetails given to the operation
            // itself.
            ClubMemberInteractor clubMemberInteractor = new ClubMemberInteractor();
            clubMemberInteractor.clubMemberDataMapper = new ClubMemberDataMapper();
            ClubMemberRepository clubMemberRepository = new ClubMemberRepository();
            clubMemberRepository.userDetails = createUserDetails();
            clubMemberRepository.mapper = new ClubMemberMapper();
            clubMemberInteractor.clubMemberRepository = clubMemberRepository;
            insertUser.clubMemberInteractor = clubMemberInteractor;
            new ClubMemberMapper();
        }

        @Override
        public final void inject(InsertBanners insertBanners) {
            // Operations whose only dependency is a mapper, such as this one and the navigation
            // item, check-in barcode, food plan, club member and club feature operations, each
            // receive a new no-argument mapper.
            insertBanners.mapper = new BannerMapper();
        }

        @Override
        public final void inject(
                ReplaceCustomHomeScreenSettings replaceCustomHomeScreenSettings) {
            // This mapper takes the resource retriever through its constructor rather than through
            // a field.
            replaceCustomHomeScreenSettings.mapper =
                    new CustomHomeScreenSettingsMapper(this.applicationComponent.getResourceRetriever());
        }

        @Override
        public final void inject(InsertNavigationItems insertNavigationItems) {
            insertNavigationItems.mapper = new NavigationItemMapper();
        }

        @Override
        public final void inject(ReplaceClubGoalsForClub replaceClubGoalsForClub) {
            ClubGoalMapper clubGoalMapper = new ClubGoalMapper();
            // The goal mapper receives a UserDetails before the operation gets it.
            clubGoalMapper.userDetails = createUserDetails();
            replaceClubGoalsForClub.clubGoalMapper = clubGoalMapper;
        }

        @Override
        public final void inject(InsertCheckInBarcodes insertCheckInBarcodes) {
            insertCheckInBarcodes.mapper = new CheckInBarcodeMapper();
        }

        @Override
        public final void inject(InsertFoodPlans insertFoodPlans) {
            insertFoodPlans.mapper = new FoodPlanMapper();
        }

        @Override
        public final void inject(InsertClubMembers insertClubMembers) {
            insertClubMembers.mapper = new ClubMemberMapper();
        }

        @Override
        public final void inject(ReplaceClubFeaturesForClubs replaceClubFeaturesForClubs) {
            replaceClubFeaturesForClubs.mapper = new ClubFeatureMapper();
        }

        @Override
        public final void inject(
                InsertOrUpdateFoodDefinitions insertOrUpdateFoodDefinitions) {
            // The definition mapper and the operation each receive their own FoodPortionMapper, so
            // the two never share one instance.
            FoodDefinitionMapper foodDefinitionMapper = new FoodDefinitionMapper();
            foodDefinitionMapper.foodPortionMapper = new FoodPortionMapper();
            foodDefinitionMapper.userDetails = createUserDetails();
            insertOrUpdateFoodDefinitions.foodDefinitionMapper = foodDefinitionMapper;
            insertOrUpdateFoodDefinitions.foodPortionMapper = new FoodPortionMapper();
            // The barcode mapper is a separate dependency of the operation and is not nested
            // inside the definition mapper.
            insertOrUpdateFoodDefinitions.foodBarcodeMapper = new FoodBarcodeMapper();
            FoodPortionDataMapper foodPortionDataMapper = new FoodPortionDataMapper();
            FoodInstanceDataMapper foodInstanceDataMapper = new FoodInstanceDataMapper();
            new FoodInstanceMapper();
            new FoodPortionMapper();
            new FoodInstanceRepository();
            new FoodInstanceMapper();
            new FoodPortionMapper();
            foodPortionDataMapper.foodInstanceDataMapper = foodInstanceDataMapper;
            new FoodBarcodeDataMapper();
        }
    }
}
