/*
 * An empty public class in this package, with no members or behavior.
 */
package com.evdatix.yinjian;

public class DataBindingTriggerClass {
}
