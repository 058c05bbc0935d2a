package com.dormedex.client.stage;

/** 
*Plan servisinin pricesViewTree dizisi şablonu
*/
class PricesViewTree {

	
}
