/*
 * Both values are ints; a valueInt of 2050 kuruş is 20,50 TL.
 */
package com.dormedex.client.ticket;

/**
 * A credit of the addmembercredit list: its group and its value in kuruş.
 */
public class KrediEkleItem {
	private int groupid;
	private int valueInt;
	public int getGroupid() {
		return groupid;
	}
	public int getValueInt() {
		return valueInt;
	}
}
