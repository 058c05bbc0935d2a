/*
 * Both values are ints; x places the seat in its group's column.
 */
package com.dormedex.client.stage;

/**
 * A seat of a seat group, by id and grid column x.
 */
public class GroupSeat {
	private int id;
	private int x;
	public int getId() {
		return id;
	}
	public int getX() {
		return x;
	}
}
