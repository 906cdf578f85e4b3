package com.belnolix.devicelib.tracker.api.interfaces;

/**
 * 功能：手机拍照回调接口
 */
public interface TakePictureListner {
}
