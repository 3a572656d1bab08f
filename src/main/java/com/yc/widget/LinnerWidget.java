/*
 * A LinearLayout that inflates the show layout into itself and offers setters for its title text,
 * title image and a stored Integer type.
 */
package com.yc.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yc.handbook.R;

public class LinnerWidget extends LinearLayout {

	TextView title_NameView;
	ImageView title_ImgView;
	/**
	 * Stays null until setType is called.
	 */
	private Integer type;
	
	public LinnerWidget(Context context ) {
		super(context);
		// Inflating with this as root attaches the views, so the findViewById lookups below must
		// follow it.
		LayoutInflater.from(getContext()).inflate(R.layout.show, this);
		title_NameView=(TextView)this.findViewById(R.id.title_name);
		title_ImgView=(ImageView)this.findViewById(R.id.title_img);
	}
	
	public void setImageResource(int id) {
		title_ImgView.setBackgroundResource(id);
	}
	
	public void setText(String text){
		title_NameView.setText(text);
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}


}
