/*
 * Opens the search screen, using the context of the view that was clicked.
 */
package com.dormedex.android16.listeners;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.dormedex.android16.SearchActivity;

public class SearchButtonClickListener implements OnClickListener {
    public void onClick(View v) {
        Intent searchIntent = new Intent().setClass(v.getContext(), SearchActivity.class);
        v.getContext().startActivity(searchIntent);
    }
}
