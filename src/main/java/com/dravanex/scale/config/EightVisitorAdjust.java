/*
 * Interface with no methods, so it sets no contract for implementers.
 */
package com.dravanex.scale.config;

public interface EightVisitorAdjust {
}
