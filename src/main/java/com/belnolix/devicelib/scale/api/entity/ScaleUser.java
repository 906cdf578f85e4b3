package com.belnolix.devicelib.scale.api.entity;

import com.belnolix.devicelib.base.entity.BaseUserInfo;

/**
 * 用户
 */
public class ScaleUser extends BaseUserInfo {

}
