package com.belnolix.devicelib.jump.api.entity;

import java.io.Serializable;

/**
 * 跳绳训练数据实体类
 */
public class JumpData implements Serializable {

}
