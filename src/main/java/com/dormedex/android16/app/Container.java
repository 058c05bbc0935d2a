/*
 * Plain holder of fetched data shared between screens: home items with the selected tab and home
 * item, mobile codes, cities, event places, the current event and place, and user info.
 */
package com.dormedex.android16.app;

import com.dormedex.client.HomeItem;
import com.dormedex.client.city.ListCity;
import com.dormedex.client.city.MobileCode;
import com.dormedex.client.event.Event;
import com.dormedex.client.event.EventPlace;
import com.dormedex.client.event.FullEvent;
import com.dormedex.client.member.Basic;
import com.dormedex.client.place.FullPlace;

public class Container {

	public Event[] place_events;
	
	public HomeItem[] homeitems;
	public HomeItem homeitem;
	public int selected_tab  = 0;
	/*
	 * Önemli bir işlemden dönüldüğünde homeitems[selected_homeitem] mantığı çalışmayabilir.
	 * -1 işe orijinal homeitemi dön diyelim.
	 */
	public int selected_homeitem = 0;
	
	public MobileCode[] mobilecodes = null;
	
	public ListCity[] cities;
	
	public EventPlace[] event_places;
	
	public FullEvent event;
	
	public FullPlace place;
	
	public Basic user_info;
	
	/**
	 * An index of -1 returns the standalone homeitem. Any other value indexes homeitems and throws
	 * if the array is null or the index is out of range.
	 */
	public HomeItem getHomeItem(){
		
		return selected_homeitem ==
		    -1
			    ?homeitem:homeitems[selected_homeitem];
	}
	
	
}
