/*
 * Declares an empty public class with no fields or methods.
 */
package com.calvonix;

public class DataBindingInfo {
}
