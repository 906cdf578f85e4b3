/*
 * Callbacks for access results, errors, completion and raw bytes received or sent; all five are
 * abstract and must be implemented.
 */
package cn.belnolix.hublink.manager.base.impl;

import cn.belnolix.hublink.manager.entity.AccessType;

public interface BaseListener {
    void onAccessResult(AccessType type, boolean success, Exception e);

    void onError(Exception e);

    void onFinished();

    void onDataReceived(boolean success, Exception error, byte[] content);

    void onDataSent(boolean success, byte[] content);
}
