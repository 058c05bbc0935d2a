/*
 * Holds one value, the mobile warning text of the credits answer.
 */
package com.dormedex.client.buyticket;

/**
 * The top-level answer of addmembercredit/credits.
 * @see com.dormedex.client.request.AddMemberCredit#credits(String, String)
 */
public class CreditInfo {
	private String warningMobile;
	public String getWarningMobile() {
		return warningMobile;
	}
}
