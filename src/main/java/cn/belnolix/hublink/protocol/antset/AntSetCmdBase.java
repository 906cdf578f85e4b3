/*
 * Base for Ant set commands; toString returns fixed text with zero and null fields.
 */
package cn.belnolix.hublink.protocol.antset;

/**
 * Ant 配置 基础命令
 */
public class AntSetCmdBase {

    @Override
    public String toString() {
        return "AntSetCmdBase{hubId=0, hubMac='null', version=0, deviceId=0, transType=0, deviceType=0}";
    }
}
