/*
 * Supplies a fixed set of three LinnerWidget buttons, built once in the constructor with types 1,
 * 2 and 3 in list order. getView creates no views of its own and hands back the stored widget for
 * each position.
 */
package com.yc.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.yc.widget.LinnerWidget;

import java.util.ArrayList;
import java.util.List;

public class LinnerAdapter extends BaseAdapter {
	private Context currContext;
	private List<LinnerWidget> buttons;
	public LinnerAdapter(Context context) {
		currContext = context;
		buttons = new ArrayList<LinnerWidget>();
		LinnerWidget  allButton  = new LinnerWidget(currContext);
		allButton.setText("全部");
		allButton.setType(1);
		buttons.add(allButton);
		LinnerWidget latestButton  = new LinnerWidget(currContext);
		latestButton.setText("最新");
		latestButton.setType(2);
		buttons.add(latestButton);
		LinnerWidget blockbusterButton  = new LinnerWidget(currContext);
		blockbusterButton.setText("大片");
		blockbusterButton.setType(3);
		buttons.add(blockbusterButton);
	}
	

	@Override
	public int getCount() {
		return buttons.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored. Every call for a position returns the same widget instance, so
		// the adapter view always shows the three buttons made in the constructor.
		return buttons.get(position);
	}

	
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	
		
	}

}
