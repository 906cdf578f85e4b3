package cn.belnolix.hublink.manager.entity;

/**
 * Kind of access a task performs; the value is reported back through BaseListener.onAccessResult.
 */
public enum AccessType {
	BindDev,// 绑定单个设备
	UnbindDev,// 解绑一个设备
	SwitchBleOfHub,// 切换 HUB 蓝牙
	SwitchAntOfHub,// 切换 HUB ANT
	SetRemarks,// 设置备注名
	SetBleScanLimit,// 设置 BLE 扫描上限
	SetNetworkMode,// 设置 Hub 网络模式
	SetHubToScanOrConnectMode,// 设置 Hub 扫描模式 or 连接模式
	SendBleDeviceListToHub,// 向 Hub 发送 BLE 设备列表
	SetAntParameter,// 设置Hub ANT设备参数
	SetBleParameter;// 设置Hub蓝牙设备参数
}
