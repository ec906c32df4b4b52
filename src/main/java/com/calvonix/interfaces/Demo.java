/*
 * Declares an empty interface; implementing it requires no methods.
 */
package com.calvonix.interfaces;

public interface Demo {
}
