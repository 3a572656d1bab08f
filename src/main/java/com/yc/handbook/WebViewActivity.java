/*
 * Shows one content page in a WebView, loading Contact.baseUrl plus the webViewFile extra, with
 * JavaScript on and a default font size of 18. Back, by key or by the title button, returns the
 * launching intent's extras unchanged under RESULT_OK, which OtherActivitySec uses to rebuild its
 * list.
 */
package com.yc.handbook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import com.yc.constant.Contact;

public class WebViewActivity extends Activity {
	static final int StoreRequest_Ok=1;
	static final int RESULT_BACK=	1;
	WebView wv =null;
	TextView title_back = null;
	TextView store_html=null;
	private String fileName=null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);//标题设置
		setContentView(R.layout.web_view_show);//载入框架文件；
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
		title_back=(TextView)findViewById(R.id.title_back);
		title_back.setText(R.string.back);
		title_back.setOnClickListener(new backListener());
		wv =(WebView)findViewById(R.id.webvShowId);
		wv.getSettings().setJavaScriptEnabled(true); // 是否使用JS脚本
		wv.getSettings().setDefaultFontSize(18);
		Bundle extras = getIntent().getExtras();
		if(extras!=null){
			fileName=extras.getString("webViewFile");
		}
		// Without extras, fileName stays null and string concatenation appends the text null to
		// the base.
		wv.loadUrl(Contact.baseUrl+fileName);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	
		if ( keyCode== KeyEvent.KEYCODE_BACK){
			Bundle extras = getIntent().getExtras();
			if(extras!=null){
				// The result is set only when extras exist; super.onKeyDown still runs afterwards,
				// giving default back handling when there are none.
				Intent intent = new Intent();
				intent.putExtras(extras);
		 		setResult(RESULT_OK,intent);
		 		finish();
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	class backListener implements  View.OnClickListener{
		@Override
		public void onClick(View v) {
			Bundle extras = getIntent().getExtras();
			if(extras!=null){
				Intent intent = new Intent();
				intent.putExtras(extras);
		 		setResult(RESULT_OK,intent);
		 		finish();
			}
		}
	
		
	}
}
