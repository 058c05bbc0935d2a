package com.dormedex.client.stage;

public class Coor {
	/**
	 * Element içerisinde bulunacağı koordinatları x ve y eksenlerinde vermektedir
	 */
	public int x;
    /**
     * Public fields, no accessors; both stay 0 when unset.
     */
    public int y;
}
