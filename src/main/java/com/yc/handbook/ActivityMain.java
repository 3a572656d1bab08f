/*
 * Home screen. The top-level entries of the directory XML named in Contact, selected by the home
 * page name, are parsed with HealthHomeHandler and shown in a grid through GridAdapter. Tapping a
 * cell closes this screen and opens OtherActivity with that entry's name and url, the home page as
 * back node and the XML path, then plays one of three transitions chosen at random. Back is
 * intercepted and asks for confirmation before the activity finishes.
 */
package com.yc.handbook;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.yc.adapter.GridAdapter;
import com.yc.constant.Contact;
import com.yc.dataBean.DirectoryBean;
import com.yc.handler.HealthHomeHandler;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.XMLReader;

public class ActivityMain extends Activity {
	static final int RESULT_BACK = 1;
	static final int REQUEST_CODE = 0;
	public GridView gridView;

	private List<DirectoryBean> dirList = null;

	/**
	 * Starts empty and is replaced only by a non-empty parse result in showChild; both the grid
	 * and the click listener index this list.
	 */
	private List<DirectoryBean> main_List = new ArrayList<DirectoryBean>();

	public String title_name = null;

	private String webViewfile = null;

	String currDirlevel = "0";

	String currpage = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);

		gridView = (GridView) findViewById(R.id.main_grid);

		// When nothing is parsed, no adapter is set and a toast is shown, but the click listener
		// below is still attached.
		boolean hasData = showChild(Contact.xmlDir,Contact.homePage);// 主界面数据
		if (hasData) {
			GridAdapter gridadapter = new GridAdapter(ActivityMain.this);
			gridadapter.setList(main_List);
			gridView.setAdapter(gridadapter);
		} else {
			Toast.makeText(ActivityMain.this, "对不起,没有找到数据!", Toast.LENGTH_SHORT)
					.show();
		}

		gridView.setOnItemClickListener(new main_listOnItemClick());

	}

	public void override() {
		// VERSION.SDK is a string, hence the parse. overridePendingTransition exists only from API
		// level 5 (ECLAIR) on.
		if (Integer.valueOf(android.os.Build.VERSION.SDK).intValue() >=
				android.os.Build.VERSION_CODES.ECLAIR) {

			// Math.random() is in [0, 1), so n is 1, 2 or 3; for example, 0.7 gives 1 + 2.1 = 3.1,
			// which is cast to 3.
			int n = (int) (1 + Math.random() * (3));// 随机变量
			switch (n) {
			case 1:
				// 定义动画效果的 XML 文件
				overridePendingTransition(R.layout.push_up_in,
						R.layout.push_up_out);
				break;
			case 2:
				// 自定义动画效果
				overridePendingTransition(R.layout.zoom_in, R.layout.zoom_out);
				break;
			case 3:
				// 淡入淡出
				overridePendingTransition(android.R.anim.fade_in,
						android.R.anim.fade_out);
				break;

			default:
				break;
			}

		}
	}

	/**
	 * Returns whether any entries were read. On success it replaces main_List and currpage; on an
	 * empty result both keep their old values.
	 */
	public boolean showChild(String xml, String dirname) {
		boolean returnValue = true;
		dirList = ReadXml(xml, dirname);
		if (dirList.size() == 0) {

			returnValue = false;
		} else {
			main_List = dirList;
			currpage = dirList.get(0).getDirectory_name();
			returnValue = true;
		}
		return returnValue;
	}

	/**
	 * The path is resolved by the class loader, not the asset manager. HealthHomeHandler fills
	 * info for dirname. Any exception is printed and the entries added before it are returned, so
	 * the result may be partial or empty but is never null.
	 */
	private List<DirectoryBean> ReadXml(String xml, String dirname) {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		List<DirectoryBean> info = new ArrayList<DirectoryBean>();

		try (InputStream inputStream = ActivityMain.this.getClassLoader()
				.getResourceAsStream(xml)) {
			SAXParser parser = factory.newSAXParser();
			XMLReader xmlreader = parser.getXMLReader();

			HealthHomeHandler healHandler = new HealthHomeHandler(info, dirname);
			xmlreader.setContentHandler(healHandler);
			parser.parse(inputStream, healHandler);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return info;
	}

	class main_listOnItemClick implements AdapterView.OnItemClickListener {
		public void onItemClick(AdapterView<?> adapter, View v, int position,
				long id) {
			if (main_List != null) {
				title_name = main_List.get(position).getDirectory_name();
				webViewfile = main_List.get(position).getUrl();
				Intent intent = new Intent(ActivityMain.this,
						OtherActivity.class);
				intent.putExtra("backNode", Contact.homePage);
				intent.putExtra("showNode", title_name);
				intent.putExtra("webViewFile", webViewfile);
				intent.putExtra("xmlDir", Contact.xmlDir);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// finish comes before startActivity, and the transition is set right after the
				// start, which is when overridePendingTransition takes effect.
				finish();
				startActivity(intent);
				override();
			}
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// Back asks for confirmation and is consumed here; other keys go on to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ShowMessageDialog();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// Only a RESULT_OK reply to REQUEST_CODE closes this screen; other results are ignored.
		if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
			finish();
		}
	}

	/**
	 * 对话框
	 */

	protected void ShowMessageDialog() {
		// The cancel listener is empty, so Cancel only dismisses the dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(ActivityMain.this);
		builder.setTitle(R.string.alert_dialog_two_buttons_title);
		builder.setPositiveButton(R.string.alert_dialog_ok,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				});
		builder.setNegativeButton(R.string.alert_dialog_cancel,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

					}
				});
		builder.create().show();
	}
}
