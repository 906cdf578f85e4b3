package cn.belnolix.hublink.protocol.callback;

/**
 * 监听接口
 */
public interface Listener {
    
}
