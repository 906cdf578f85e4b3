package com.belnolix.devicelib.tracker.api.interfaces;

/**
 * 功能：手机音乐播放回调接口
 */
public interface MusicListner {
}
