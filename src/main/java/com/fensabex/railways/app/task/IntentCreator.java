/*
 * Starts RailwayServiceHelper as a service, passing the chosen request type in the intent extras.
 * The constructor pulls context from the application object graph, so it is ready before
 * initiateCommand runs.
 */
package com.fensabex.railways.app.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fensabex.railways.app.IndianRailObjectGraph;
import com.fensabex.railways.app.helper.RailwayServiceHelper;
import com.fensabex.railways.sdk.request.RequestType;
import com.fensabex.railways.sdk.service.IndianRailServiceRequest;

import javax.inject.Inject;

public class IntentCreator {
	@Inject 
	Context context;

	/**
	 * Instantiates a new intent creator.
	 */
	public IntentCreator() {
		intializeClasses();
	}
	/**
	 * Intialize class objects.
	 */
	private void intializeClasses() {
		// Without this injection, context stays null and initiateCommand fails when it builds the
		// Intent.
		IndianRailObjectGraph.getObjectGraph().inject(this);
	}
	
	public void initiateCommand(RequestType requestType,
			IndianRailServiceRequest railwayServiceRequest) {
		Intent serviceIntent = new Intent(context,RailwayServiceHelper.class);
		Bundle bundle = new Bundle();
		// The service must read the extra under this same "requesttype" key. RequestType is stored
		// as a Serializable.
		bundle.putSerializable("requesttype", requestType);
		serviceIntent.putExtras(bundle); 
		context.startService(serviceIntent);
	}
}
