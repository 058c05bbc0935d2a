/*
 * Builds an HTML seat map for the stage of a StageActivity's plan and loads it into that
 * activity's WebView. onExecute writes every label and then every seat as a positioned div into
 * data, adds one CSS class per colour pair to css, and assembles html from both.
 * onValidationPassed loads html. Seats listed in the optional SocialStage use the facebook class,
 * and each available seat links to doSeat with its index in the seat array.
 */
package com.dormedex.android16.tasks;

import android.text.TextUtils;
import android.webkit.WebView;

import com.dormedex.android16.R;
import com.dormedex.android16.StageActivity;
import com.dormedex.android16.utils.QuadTask;
import com.dormedex.client.DormedexError;
import com.dormedex.client.social.SocialSeat;
import com.dormedex.client.social.SocialStage;
import com.dormedex.client.stage.GroupSeat;
import com.dormedex.client.stage.Label;
import com.dormedex.client.stage.Seat;

import java.util.ArrayList;

public class HtmlGeneratorTask extends QuadTask {
	
	protected StageActivity sact = null;
	protected WebView wv = null;
	protected SocialSeat[] sseats = null;
	GroupSeat[] gseats;
	
	/**
	 * Grid cell size: a coordinate c is placed at c*boxsize+padding, so (3,2) gives left 76 and
	 * top 52.
	 */
	private final static int boxsize = 24;
	private final static int padding = 4;
	
	public HtmlGeneratorTask(){
		sseats = null;
	}
	
	public HtmlGeneratorTask(SocialStage sstage){
		if(sstage != null)
			sseats = sstage.getSeats();
		
		// css already exists here because field initializers run before the constructor body, even
		// though they are declared further down.
		css
		.append(".facebook")
		.append("{color:#FFF;background-color:#396097;border-color:#e1e5f0;}");
		
	}
	
	@Override
	protected void onExecute() throws DormedexError {
		sact=(StageActivity)act;
		
		Label[] labels = sact.getPlan().getStage().getLabels();
		Seat[] seats = sact.getPlan().getStage().getSeats();
		
		wv = (WebView)sact.findViewById(R.id.webview);
		
		wv.getSettings().setBuiltInZoomControls(true);
		wv.getSettings().setSupportZoom(true);
		wv.getSettings().setJavaScriptEnabled(true);
		
		for(Label l:labels){
			BoxStart(l);
			data.append("'>")
			.append(TextUtils.htmlEncode(String.valueOf(l.getTitle())))
			.append("</div>");
		}
		
		int i=0;
		for(Seat s:seats){
			lefty = false;
			// Seats go through the Label overload, so a Seat is a Label; lefty is reset so each
			// seat starts unwidened.
			BoxStart(s,this.SocialContains(s.getId()));
			
			if(s.isGroup()){
				gseats = s.getGroupRelations();
				for(GroupSeat gs:gseats){
					// For each other member of the seat's group, the shared side loses its border;
					// a member to the right also widens the box to boxsize+padding+1 = 29px and
					// sets lefty, which pads the number with two spaces.
					if(gs.getId()!=s.getId()){
						if(gs.getX()>s.getCoor().x){
							data.append("border-right:none; width:").append(boxsize+padding+1).append("px;");
							lefty = true;
						}
						else
							data.append("border-left:none;");
					}
				}
			}
			
			
			// Closes the style attribute that BoxStart left open.
			data.append("'")
			.append("id=\"").append(s.getId()).append("\"").append(">");
			if(s.isAvailable()){
				// i counts every seat, not only available ones, so it matches the seat's position
				// in the seats array.
				data
				.append("<a onClick=\"doSeat(").append(i).append(");\">");
			}
			data.append(TextUtils.htmlEncode(String.valueOf(s.getNumber())));
			
			if(lefty)
				data.append("&nbsp;&nbsp;");
			
			if(s.isAvailable())
				data.append("</a>");
			
			data.append("</div>");
			i++;
		}
		
		
		// Turns the rightmost left offset into the right edge of the last box.
		largest_x += boxsize;
		
		float width = wv.getWidth();
		// Scales the page so its widest content fits the view; a 480px view and 500px of content
		// give 96.
		float percent = (width/largest_x)*100f;
		
		wv.setInitialScale((int)percent);
		
		html.append("<html>")
			.append("<head>")
			.append("<link href='file:///android_asset/sahne.css' rel='stylesheet' type='text/css'/>")
			.append("<script type='text/javascript' src='file:///android_asset/sahne.js'></script>")
			.append("<style type='text/css'>")
			.append(css)
			.append("</style>")
			.append("</head>")
			.append("<body>")
			.append(data)
			.append("</body>")
			.append("</html>");
	}
	

	/**
	 * Class names already written to css, so each colour pair gets one rule.
	 */
	ArrayList<String> classnames = new ArrayList<String>();
	StringBuffer html = new StringBuffer();
	StringBuffer css = new StringBuffer();
	StringBuffer data = new StringBuffer();
	String tcolor = "";
	String bcolor = "";
	int largest_x=0;
	int x=0;
	boolean lefty = false;
	
	private void BoxStart(Label label){
		BoxStart(label, false);
	}
	
	private void BoxStart(Label label, boolean isSocial){
		
		tcolor = rgbComponents(label.getColor().text);
		bcolor = rgbComponents(label.getColor().background);
		
		// Text 12,34,56 and background 0,0,0 give label_t12_34_56_b0_0_0.
		String classname = "label_t"+tcolor.replace(',', '_')+"_b"+bcolor.replace(',', '_');
		
		if(isSocial)
			classname = "facebook";
		else
			if(!classnames.contains(classname)){
				classnames.add(classname);
				css.append(".").append(classname).append("{color:rgb(")
				.append(tcolor).append("); background-color:rgb(").append(bcolor).append(");}");
			}
		
		
		// Leaves the style attribute open so callers can append more style before closing it.
		data.append("<div class='").append(classname).append(" label' style='")
		.append("top:").append((label.getCoor().y*boxsize)+padding).append(";").append("left:");
		
		x = (label.getCoor().x*boxsize)+padding;
		
		if(x>largest_x)
			largest_x=x;
		
		data.append(x).append(";");
	}
	
	/**
	 * Keeps only digits, commas, dots, spaces and percent signs, so "rgb(12,34,56)" becomes
	 * "12,34,56"; null stays null.
	 */
	private static String rgbComponents(String value){
		if(value == null)
			return null;
		StringBuilder sb = new StringBuilder();
		for(char c : value.toCharArray()){
			if((c >= '0' && c <= '9') || c == ',' || c == '.' || c == ' ' || c == '%')
				sb.append(c);
		}
		return sb.toString();
	}
	
	/**
	 * Linear search over the social seats by seat id; returns false when no social stage was
	 * given.
	 */
	private boolean SocialContains(int seatid) {
		if(sseats!=null)
		for(SocialSeat s:sseats){
			if(s.getSeatid()==seatid)
				return true;
		}
		
		
		return false;
	}
	
	

	@Override
	protected void onValidationPassed() {
		// The stylesheet and script are referenced by file URLs into the app assets, so they load
		// whatever the base URL is.
		wv.loadDataWithBaseURL("http://www.shop.example", html.toString(), null, "utf-8", null);
	}

}
