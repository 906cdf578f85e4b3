package cn.belnolix.hublink.protocol.callback;

/**
 * 实时数据回调接口
 */
public interface DataCallback {
    /**
     * 回调 数据，使用时需要先判断数据类型
     * @param dataType 数据类型
     * @param subType 子类型
     * @param data 数据
     * @param param 自定义参数
     */
    void onData(int dataType, int subType, byte[] data, Object param);
}
