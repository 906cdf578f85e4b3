/*
 * Extends BaseOperation without adding any methods, so it serves only as a marker type.
 */
package com.belnolix.devicelib.base.api.interfaces;

import com.belnolix.devicelib.base.interfaces.BaseOperation;

public interface ManageOperation extends BaseOperation {

}
