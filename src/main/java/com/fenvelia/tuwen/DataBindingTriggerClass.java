/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.fenvelia.tuwen;

public class DataBindingTriggerClass {
}
