package com.evdatix.yinjian;

/**
 * Data binding field ids; 0 stands for every bindable property.
 */
public class BR {
    /**
    * The Variable that is named as 'all' that can be used for binding tips
    */
    public static final int _all = 0;
}
