package cn.belnolix.hublink.protocol.callback;

import cn.belnolix.hublink.protocol.result.Result902;
import cn.belnolix.hublink.transport.net.TransportType;

/**
 * Hub 应答结果 回调接口。
 * @param <T> 回调时的自定义参数
 */
public interface ResultCallback<T> {
    /**
     * 回调
     * @param type 连接类型 
     * @param hubMac  hubMac
     * @param customParam  回调参数
     * @param result  结果数据
     */
    void onResult(TransportType type, Object hubMac, Object customParam, Object result);
}
