package com.dormedex.client.stage;

/**	
*Plan servisinin prices dizisi şablonu
*/ 
class Prices {

	
}
