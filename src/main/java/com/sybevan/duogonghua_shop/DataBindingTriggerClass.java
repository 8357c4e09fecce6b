package com.sybevan.duogonghua_shop;

/**
 * Empty marker class used by data binding.
 */
public class DataBindingTriggerClass { }
