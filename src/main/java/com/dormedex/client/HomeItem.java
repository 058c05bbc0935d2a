/*
 * Home screen entry as read from the response. type and categoryId have setters, so a caller can
 * build an item by hand, while title and icon are read-only.
 */
package com.dormedex.client;

/**
 * One entry of the gethome list. type is "list" or "category"; categoryId is sent as the
 * getevents type or categoryid, and icon is an image URL.
 * @see com.dormedex.client.request.GetEvents#getEvents(HomeItem, int)
 */
public class HomeItem {
	private String type;
	private String categoryId;
	private String title;
	private String icon;
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getCategoryId() {
		return categoryId;
	}
	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}
	public String getTitle() {
		return title;
	}
	public String getIcon() {
		return icon;
	}
}
