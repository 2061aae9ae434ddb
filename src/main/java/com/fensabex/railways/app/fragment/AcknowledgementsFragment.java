/*
 * Shows the acknowledgements screen: it inflates the layout, binds the web view, sets the
 * action-bar title, loads HTML read from a raw resource into the web view, and records a screen
 * view with analytics.
 */
package com.fensabex.railways.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.fensabex.railways.R;
import com.fensabex.railways.app.util.InfoReader;

public class AcknowledgementsFragment extends AbstractFragment {

	@InjectView(R.id.webViewId)WebView webView;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.acknowledgements, container, false);   
    	// This must run before setAcknowLedgements, because webView stays null until injection
    	// binds it.
    	ButterKnife.inject(this, view);
    	getActivity().getActionBar().setTitle(R.string.acknowledgements_label);
    	setAcknowLedgements();
    	sendAppViewBuilder(getClass().getSimpleName());
		return view;
	}

	private void setAcknowLedgements() {
		String data = InfoReader.readHTMLFromAssets(R.raw.acknowledgements,getActivity());
		// A null base URL gives relative links in the HTML no base to resolve against.
		webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
	}
}
