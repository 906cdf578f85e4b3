package com.dravanex.scale.config;

/**
 * Listens for the information a scale reports about itself.
 */
public interface RealScaleInfoListener {
}
