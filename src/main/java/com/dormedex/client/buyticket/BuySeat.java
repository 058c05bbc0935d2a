package com.dormedex.client.buyticket;

/**
 * A seat entry of the purchase summary. No key is read.
 * @see TicketSummary
 */
public class BuySeat {
}
