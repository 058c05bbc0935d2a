/*
 * Carries the single info text of a successful payment answer; no other key is kept.
 */
package com.dormedex.client;

/**
 * Gson fills this from the whole top-level response of addmembercredit/pay.
 * @see com.dormedex.client.request.AddMemberCredit#pay(String, String, String, String)
 */
public class DormeDexOK {
	private String info;
	public String getInfo() {
		return info;
	}
}
