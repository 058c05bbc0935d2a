/*
 * Wraps the basic block; no other part of the info object is kept.
 */
package com.dormedex.client.member;

/**
 * The info object of members/info.
 * @see com.dormedex.client.request.Members#info()
 */
public class Info {
	private Basic basic;
	public Basic getBasic() {
		return basic;
	}
}
