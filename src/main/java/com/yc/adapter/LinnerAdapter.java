package com.yc.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.yc.widget.LinnerWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for a fixed row of three LinnerWidget buttons; each view is the widget itself, so
 * convertView is ignored.
 */
public class LinnerAdapter extends BaseAdapter {
	private Context curcContext;
	private List<LinnerWidget> buttons;
	public LinnerAdapter(Context context) {
		curcContext = context;
		buttons = new ArrayList<LinnerWidget>();
		LinnerWidget  shouc  = new LinnerWidget(curcContext);
		shouc.setText("全部");
		// The type values 1, 2 and 3 follow the order in which the buttons are added.
		shouc.setType(1);
		buttons.add(shouc);
		LinnerWidget rm  = new LinnerWidget(curcContext);
		rm.setText("最新");
		rm.setType(2);
		buttons.add(rm);
		LinnerWidget dq  = new LinnerWidget(curcContext);
		dq.setText("大片");
		dq.setType(3);
		buttons.add(dq);
	}
	

	@Override
	public int getCount() {
		return buttons.size();
	}

	@Override
	public Object getItem(int arg0) {
		// Items have no data object; callers must use the position or the widget.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return buttons.get(position);
	}

	
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
	
		
	}

}
