package com.brightcove.player.interactivity.models

/**
 * Display settings of one annotation: position and size as percentages of the video ("25%"), the
 * text and its mode ("BLACK" or "WHITE") of a pop, the url of an image, what a tap does, the time
 * an on-time annotation seeks to, and the precondition and add-on command it carries.
 */
data class Popcorn(
    var top: String?,
    var left: String?,
    var width: String?,
    var height: String?,
    var text: String?,
    var mode: String?,
    var url: String?,
    var onClick: OnClick?,
    var gotoTrack: String?,
    var precondition: String?,
    var addonCommand: String?,
    var addonCommandData: Map<String, String>?
)
