package com.dormedex.client.event;

/**
 * Etkinliklerde gösterim saatleri/dilimlerini tutar. Bir etkinliğin farklı bölümlerde farklı saatlerde gerçekleşebileceği kanaatiyle yapıda bir dizi barındırır. Her bir obje içeriğindeyse gösterim saatleri tutulur.
 * @see com.dormedex.client.request.GetEvents#getEventShowtimes(int, String, String)
 */
public class EventShowtime {
	/**
	 * getEventShowtimes builds one of these per section by hand, not through Gson. Both fields
	 * stay null until they are set there.
	 */
	private SectionInfo sectionInfo = null;
	private SectionShowtime[] sectionShowtimes = null;
	public SectionInfo getSectionInfo() {
		return sectionInfo;
	}
	public void setSectionInfo(SectionInfo sectionInfo) {
		this.sectionInfo = sectionInfo;
	}
	public SectionShowtime[] getSectionShowtimes() {
		return sectionShowtimes;
	}
	public void setSectionShowtimes(SectionShowtime[] sectionShowtime) {
		this.sectionShowtimes = sectionShowtime;
	}
}
