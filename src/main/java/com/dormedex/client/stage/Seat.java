/*
 * Adds the seat's identity and state to Label's fields. number is display text while id identifies
 * the seat. Callers should check isGroup before reading groupRelations, which may be null.
 */
package com.dormedex.client.stage;

/**
 * A seat on the plan: a Label plus its id and state. groupRelations, flattened to an array,
 * is set only when group is true.
 */
public class Seat extends Label {
	private int id;
	private boolean group;
	private GroupSeat[] groupRelations;
	private boolean available;
	private String number;
	public int getId() {
		return id;
	}
	public boolean isGroup() {
		return group;
	}
	public GroupSeat[] getGroupRelations() {
		return groupRelations;
	}
	public boolean isAvailable() {
		return available;
	}
	public String getNumber() {
		return number;
	}
}
