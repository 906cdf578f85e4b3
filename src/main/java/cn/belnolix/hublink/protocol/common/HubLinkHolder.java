/*
 * Holds one HubLinkBase reference in a shared static field, null by default.
 */
package cn.belnolix.hublink.protocol.common;

import cn.belnolix.hublink.manager.base.HubLinkBase;

/**
 * 存放HubLinkBase的容器
 */
public class HubLinkHolder {

    public static HubLinkBase hubLink;
}
