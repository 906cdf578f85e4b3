package com.belnolix.devicelib.scale.api.entity;

/**
 * 秤的编辑
 */
public class EditUserEntity {


}
