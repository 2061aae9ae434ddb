/*
 * Shows one train's details as a list. onCreateView inflates the layout, binds the list view,
 * builds a presenter from the bundle's response string and sets an adapter over the presenter's
 * train list, rendering each row with the train_detail_item layout.
 */
package com.fensabex.railways.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.fensabex.railways.R;
import com.fensabex.railways.app.presenters.TrainListDetailFragmentPresenter;
import com.fensabex.railways.app.util.TrainDetailListAdapter;

public class TrainListDetailFragment extends AbstractFragment {
	private TrainListDetailFragmentPresenter trainListDetailPresenter;
	@InjectView(R.id.trainDetailListViewId)
	ListView trainDetailListView;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.train_detail_fragment, container, false);
		ButterKnife.inject(this, view);
		
		Bundle arguments = getArguments();
		String response = getResponseFromBundle(arguments);
		
		// A new presenter is built every time the view is created, so it always reflects the
		// current arguments.
		trainListDetailPresenter = new TrainListDetailFragmentPresenter(response);
		populateTrainList();
		return view;
	}

	private void populateTrainList() {
		// This needs trainDetailListView to be bound already, which is why it runs after
		// ButterKnife.inject.
		TrainDetailListAdapter adapter = new TrainDetailListAdapter(getActivity(), R.layout.train_detail_item,trainListDetailPresenter.getTrainList());
		trainDetailListView.setAdapter(adapter);
	}
}
