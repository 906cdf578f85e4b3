package com.belnolix.devicelib.cadence.api.entity;

import java.io.Serializable;

/**
 * Description:踏频、速度数据
 */
public class CadenceData implements Serializable {
}
