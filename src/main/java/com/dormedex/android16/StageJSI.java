package com.dormedex.android16;

import android.util.Log;

public class StageJSI {
    StageActivity sact;

    public StageJSI(StageActivity sact) {
	this.sact=sact;
    }

    // Javascript tarafinda tiklanan seat'in indeksini alan fonkiyonum.
    public void clickSeat(int block) {
	Log.d("DORMEDEX#quad","clicked seat "+block);
	sact.getmHandler().post(new clickSeatRunnable(sact,block));
    }

    // Kontenjan boyandigi icin renk koduyla birlikte seat indeksini alacak fonksiyonum. (Debug amacli)
    public void addSeatColor(int block,String color_code,String show_code) {
	Log.d("DORMEDEX#quad","SEAT COLOR "+color_code+" "+show_code);
    }
}
