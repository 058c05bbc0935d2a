/*
 * Collects the parts of one plan: the Show, the Stage layout, prices in three forms (Prices,
 * PricesViewTree, pricesText) and whether the stage is numbered. Fields are only stored and
 * returned, and nothing here keeps them consistent with each other.
 */
package com.dormedex.client.stage;

public class Plan {
	
	/**
	 * This is a primitive, so it reads false until setStageNumbered is called.
	 */
	private boolean stageNumbered ;
	private Show show;
	private Stage stage;
	private Prices prices;
	private PricesViewTree pricesViewTree;
	private String pricesText;
	

	public boolean isStageNumbered() {
		return stageNumbered;
	}
	public void setStageNumbered(boolean stageNumbered) {
		this.stageNumbered = stageNumbered;
	}
	public Show getShow() {
		return show;
	}
	public void setShow(Show show) {
		this.show = show;
	}
	public Stage getStage() {
		return stage;
	}
	public void setStage(Stage stage) {
		this.stage = stage;
	}
	public Prices getPrices() {
		return prices;
	}
	public void setPrices(Prices prices) {
		this.prices = prices;
	}
	public PricesViewTree getPricesViewTree() {
		return pricesViewTree;
	}
	public void setPricesViewTree(PricesViewTree pricesViewTree) {
		this.pricesViewTree = pricesViewTree;
	}
	public String getPricesText() {
		return pricesText;
	}
	public void setPricesText(String pricesText) {
		this.pricesText = pricesText;
	}
	
	

}
