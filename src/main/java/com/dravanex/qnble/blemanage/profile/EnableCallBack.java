/*
 * Declares no methods, so implementing it adds no behaviour.
 */
package com.dravanex.qnble.blemanage.profile;

public interface EnableCallBack {
}
