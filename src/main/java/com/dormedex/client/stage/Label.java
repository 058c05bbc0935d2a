/*
 * Groups a label's title, pretend text, Coor position and SeatColor, each only stored and returned
 * by its accessors.
 */
package com.dormedex.client.stage;

public class Label {
	
    private String title;
    private String pretend;
    /**
     * Coor has public x and y, so edits made through getCoor change this label's position.
     */
    private Coor coor;
    private SeatColor color;
	
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getPretend() {
		return pretend;
	}
	public void setPretend(String pretend) {
		this.pretend = pretend;
	}
	public Coor getCoor() {
		return coor;
	}
	public void setCoor(Coor coor) {
		this.coor = coor;
	}
	public SeatColor getColor() {
		return color;
	}
	public void setColor(SeatColor color) {
		this.color = color;
	}
    
   

}
