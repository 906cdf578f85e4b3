package velrato.android.virtuagym.presentation.screen.coach.clubswitcher.presenter

import rx.functions.Action1

/**
 * The Action1 side of ClubSwitcherCallback: a Kotlin class cannot implement both Func1 and Action1,
 * whose call(Any?) differ only in the return type. [kind] selects the action as there.
 */
class ClubSwitcherActionCallback(val target: Any, val kind: Int) : Action1<Any?> {
    override fun call(p0: Any?) = ClubSwitcherCallback(target, kind).callAction(p0)
}
