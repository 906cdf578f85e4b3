package com.belnolix.devicelib.cadence.protocol;

import com.belnolix.devicelib.base.protocol.CommonProtocol;

/**
 * Description:踏频功能
 */
public class CadenceProtocol extends CommonProtocol {
}
