/*
 * Empty implementation of Demo that has only a no-argument constructor.
 */
package com.calvonix.model;

import com.calvonix.interfaces.Demo;

public class DemoModel implements Demo {

    public DemoModel() {

    }
}
