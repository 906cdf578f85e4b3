/*
 * Returns one value per call, chosen by kind: Unit for several kinds, fixed numbers, a boolean
 * preference, sync worker type values, newly built network clients, or lists built from the
 * device's locales. Nothing is cached, so each call for a client or list kind builds a new one.
 * Kinds 3 and 4 are the only branches that loop; both scan Locale.getAvailableLocales().
 */
package activity.player.handlers

import java.util.Locale

    class LazyValueSupplier(val kind: Int) : Function0<Any?> {

        /**
         * The result is typed Any?, so each caller must cast it to what its kind produces; a
         * mismatch only surfaces as a ClassCastException at the caller.
         */
        override fun invoke(): Any? {

            when (kind) {
                0 -> {
                    val companion = velrato.android.virtuagym.presentation.screen.activity.player.view.ActivityPlayerActivity.Companion

                    return Unit
                }
                1 -> {

                    return Unit
                }
                2 -> {

                    return okhttp3.OkHttpClient()
                }
                3 -> {
                    val language = velrato.android.common.data.Language
                    // Locales are filtered, de-duplicated by the key ElraLorFunction(11) returns,
                    // sorted with the given comparator, then mapped to pairs; the sequence is
                    // lazy, so all of this runs during the loop below.
                    val sequence = Locale.getAvailableLocales()
                        .asSequence()
                        .filter { velrato.android.activity_core.domain.sync.elralor.send.ElraLorFunction(10).invoke(it) as Boolean }
                    val distinctKey = velrato.android.activity_core.domain.sync.elralor.send.ElraLorFunction(11)
                    val pairs = sequence.distinctBy(distinctKey).sortedWith(velrato.android.common.data.LanguageAllLanguagesOnDeviceDelegateLambdaInlinedSortedByClosure4x1())
                        .map(velrato.android.activity_core.domain.sync.elralor.send.ElraLorFunction(12))
                    val firstValues = ArrayList<Any?>()
                    val secondValues = ArrayList<Any?>()
                    // Unzips the pairs into two index-aligned lists: firstValues[i] and
                    // secondValues[i] come from the same locale. Each element must be a Pair, or
                    // the cast throws.
                    for (destination in pairs) {
                        val pair = destination as Pair<*, *>
                        firstValues.add(pair.first)
                        secondValues.add(pair.second)
                    }
                    return Pair(firstValues, secondValues)
                }
                4 -> {
                    val language = velrato.android.common.data.Language
                    val list = ArrayList<Locale>()
                    // Keeps every locale whose language code is in supportedLanguages, so if "en"
                    // is listed both en_US and en_GB are kept; order follows getAvailableLocales.
                    for (element in Locale.getAvailableLocales()) {
                        if (language.supportedLanguages.toSet().contains(element.language)) {
                            list.add(element)
                        }
                    }
                    return list
                }
                5 -> {

                    // Kinds 5, 18 and 19 return the same boolean preference.
                    return velrato.android.common.VelratoAppBase.getPrefs().getBoolean("dev.usetest")
                }
                6 -> {

                    return velrato.android.common.domain.api.imagesearch.ImageSearchRequester.createApiClient()
                }
                7 -> {

                    // Returns the enum entry's type value, not the entry itself; kinds 17, 28 and
                    // the default branch do the same for other worker entries.
                    return velrato.android.common.domain.sync.worker.CommonSyncWorkerType.IAB_PAYMENT_SYNC
                        .type
                }
                8 -> {

                    return velrato.android.common.presentation.permission.PermissionBus()
                }
                9 -> {

                    throw kotlin.NullPointerException()
                }
                10 -> {

                    return 3
                }
                11 -> {

                    throw kotlin.NullPointerException()
                }
                12 -> {

                    return Unit
                }
                13 -> {

                    return Unit
                }
                14 -> {

                    return Unit
                }
                15 -> {

                    return kotlin.Float.POSITIVE_INFINITY
                }
                16 -> {

                    throw kotlin.NullPointerException()
                }
                17 -> {

                    return velrato.android.features.achievements.domain.sync.AchievementSyncWorkerType
                        .ACHIEVEMENT_SYNC.type
                }
                18 -> {

                    return velrato.android.common.VelratoAppBase.getPrefs().getBoolean("dev.usetest")
                }
                19 -> {

                    return velrato.android.common.VelratoAppBase.getPrefs().getBoolean("dev.usetest")
                }
                20 -> {
                    val INITIAL_VALUE = velrato.android.features.heartrate.presentation.widget.heartratebox.HeartRateBoxView.INITIAL_VALUE

                    return Unit
                }
                21 -> {

                    return Unit
                }
                22 -> {

                    return 2
                }
                23 -> {

                    // Kinds 23 and 24 each build a new Retrofit instance from OkHttpClientFactory
                    // with its own base URL and create the matching API interface from it.
                    return velrato.android.networking.factory.OkHttpClientFactory
                        .createRetrofit("https://eapi.fod247.io/v2/")
                        .create(
                                velrato.android.features.vod.domain.api.client.VideoOnDemandApiClient::class
                                    .java
                            ) as
                            velrato.android.features.vod.domain.api.client.VideoOnDemandApiClient
                }
                24 -> {

                    return velrato.android.networking.factory.OkHttpClientFactory
                        .createRetrofit("https://auth.fod247.io/")
                        .create(
                                velrato.android.features.vod.domain.api.client.VideoOnDemandAuthApiClient::class
                                    .java
                            ) as
                            velrato.android.features.vod.domain.api.client.VideoOnDemandAuthApiClient
                }
                25 -> {
                    // The preferences are fetched but not read; this kind always returns false.
                    velrato.android.common.VelratoAppBase.getPrefs()

                    return false
                }
                26 -> {

                    return 1
                }
                27 -> {

                    return Unit
                }
                28 -> {

                    return velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
                        .CLUB_SYNC
                        .type
                }
                else -> {

                    // Any kind not listed above, including negatives and values from 29 up, ends
                    // here.
                    return velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
                        .COACH_CLIENTS_SYNC
                        .type
                }
            }
        }
    }
