/*
 * Declares no methods, so implementing it imposes no obligations on a class.
 */
package com.belnolix.devicelib.scale.api.interfaces;

public interface ScaleInfoCallBack {

}
