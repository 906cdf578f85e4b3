package com.brightcove.player.hls

import android.util.Log
import com.google.android.exoplayer2.source.hls.HlsManifest

class HlsUtil {
    companion object {
        /**
         * Parse the Manifest file to retrieve an URL of the closed caption or subtitle track
         * @param manifest the manifest of the video. It cannot be null
         * @param language the language of the stream to search for
         *         It is based on the language string specified on the Manifest file:
         *         ie: #EXT-X-MEDIA:TYPE=SUBTITLES,GROUP-ID="subs",LANGUAGE="en", ...
         * @return The URL in String form or an empty String if the language was not found
         */
        fun getCaptionsURLFromHLSManifest(manifest: HlsManifest?, language: String?): String {
            // A null manifest yields the same empty string as an unmatched language, so callers
            // cannot tell the two apart.
            if (manifest == null) {
                Log.e("HlsUtils", "The manifest file cannot be null when extracting the captions")
                return ""
            }

            val playlist = manifest.multivariantPlaylist
            // Closed captions are searched before subtitles, so when both carry the same language
            // the closed caption URL wins.
            for (closedCaption in playlist.closedCaptions) {
                // The match is case-sensitive and exact, so "en" does not match "EN" or "en-US"; a
                // null language only matches a track whose language is also null.
                if (closedCaption.format.language.equals(language, ignoreCase = false)) {
                    return closedCaption.url.toString()
                }
            }

            for (subtitle in playlist.subtitles) {
                if (subtitle.format.language.equals(language, ignoreCase = false)) {
                    return subtitle.url.toString()
                }
            }

            return ""
        }
    }
}
