package com.dormedex.client.buyticket;

/**
 * The promotions object of the purchase summary. No key is read.
 * @see TicketSummary
 */
public class BuyPromotions {
}
