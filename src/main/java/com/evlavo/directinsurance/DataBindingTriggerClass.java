package com.evlavo.directinsurance;

/**
 * Declares an empty public class with no fields, methods or constructors of its own.
 */
public class DataBindingTriggerClass {
}
