/*
 * Turns one untyped argument into one result according to a case number fixed at construction, so
 * a single class can stand in for many unrelated lambdas. Each call casts the argument to the type
 * its case expects, and a wrong type throws ClassCastException. A few cases have side effects:
 * they write shared preferences or close the cursor they are given, so that cursor cannot be read
 * again afterwards. Any index above 28 falls to the else branch, which treats the argument as an
 * animation scope.
 */
package velrato.android.activity_core.domain.sync.elralor.send

import android.content.Context
import android.database.Cursor
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.core.tween
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.coaching.domain.model.note.MemberNote
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.domain.api.foodplan.response.FoodPlanPutResponse
import velrato.android.common.domain.db.clubfeatures.ClubFeatureDataMapper
import velrato.android.common.domain.db.clubmember.ClubMemberTable
import velrato.android.common.domain.model.clubgoal.ClubGoal
import velrato.android.common.presentation.widget.bottomsheet.monthcalendar.MonthCalendarBottomSheetContent
import java.util.Locale
import rx.Single

class ElraLorFunction(val caseIndex: Int) : Function1<Any?, Any?> {

    constructor(mapper: ClubFeatureDataMapper, caseIndex: Int) : this(caseIndex)

    override fun invoke(it: Any?): Any? {
        return when (caseIndex) {
            0 -> false
            1 -> true
            2 -> Single.just(it as Int)
            3 -> Single.just(it as Int)
            4 -> Single.just(it as Number)
            // Truncates toward zero, so 3.7 becomes 3.
            5 -> Single.just((it as Number).toInt())
            6 -> true
            // Returns null on an empty list, while case 9 throws NoSuchElementException instead.
            7 -> (it as List<CoachClient>).firstOrNull()
            // Doubles single quotes before building the clause, so O'Brien gives (firstname LIKE
            // '%O''Brien%' OR lastname LIKE '%O''Brien%').
            8 -> (it as String?)?.replace("'", "''").let { search ->
                "(firstname LIKE '%$search%' OR lastname LIKE '%$search%')"
            }
            9 -> (it as List<MemberNote>).first()
            // True for two-letter codes such as "en".
            10 -> (it as Locale).language.length == 2
            11 -> (it as Locale).language
            // With an English default locale, Locale.GERMAN gives ("German", "de"), because
            // displayLanguage follows the default locale.
            12 -> (it as Locale).let { locale -> Pair(locale.displayLanguage, locale.language) }
            13 -> {
                VelratoAppBase.prefs.putStringSet("club_features_enabled_by_any_club", it as Set<String>)
                Unit
            }
            // Collects the name of every column whose integer value in the first row is above
            // zero. The cursor is closed before the set is returned.
            14 -> it.let {
                it as Cursor
                it.moveToFirst()
                val allFeatures = mutableSetOf<String>()
                (0 until it.columnCount).forEach { index ->
                    if (CursorHelper.getInt(it, it.getColumnName(index)) > 0) {
                        allFeatures.add(it.getColumnName(index))
                    }
                }
                it.close()
                allFeatures
            }

            15 -> (it as Pair<String, String>).let { result ->
                VelratoAppBase.prefs.putString("member.external_member_id", result.first)
                VelratoAppBase.prefs.putString("member.club_member_id", result.second)
                Unit
            }

            // moveToNext moves from before the first row onto the first row. An empty cursor
            // yields null, and the cursor is closed in both cases.
            16 -> it.let {
                it as Cursor
                val externalMemberId =
                    if (it.count > 0) {
                        it.moveToNext()
                        CursorHelper.getString(it, ClubMemberTable.externalMemberIdColumn)
                    } else null

                it.close()
                externalMemberId
            }

            // Same pattern as case 16, but reads the club member id column.
            17 -> it.let {
                it as Cursor
                val clubMemberId =
                    if (it.count > 0) {
                        it.moveToNext()
                        CursorHelper.getString(it, ClubMemberTable.clubMemberIdColumn)
                    } else null

                it.close()
                clubMemberId
            }

            // True when the goal is disabled.
            18 -> (it as ClubGoal).enabled.not()
            19 -> (it as ClubGoal).order
            20 -> (it as ClubGoal).enabled.not()
            21 -> (it as ClubGoal).order
            22 -> 0
            23 -> (it as FoodPlanPutResponse).result.plan_id
            24 -> 0
            25 -> it as Single<*>
            26 -> Unit
            27 -> MonthCalendarBottomSheetContent(it as Context)
            28 -> it as Int
            else -> (it as AnimatedContentTransitionScope<*>).slideIntoContainer(
                SlideDirection.Left,
                animationSpec = tween(300),
            )
        }
    }
}
