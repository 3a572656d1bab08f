/*
 * Shows one level of the directory as a list. The showNode extra names a node, HealthChildHandler
 * collects its children from the XML at xmlDir, and each child becomes a row. A node with no
 * children instead starts WebViewActivity for a result, and a RESULT_OK reply names the next node
 * to show. Row taps, the title bar's back and home links and the Back key each finish this screen
 * and start OtherActivitySec or ActivityMain, followed by a random transition. getParentNode finds
 * the node above a given one for back navigation by walking the tree from the home page.
 */
package com.yc.handbook;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.yc.constant.Contact;
import com.yc.dataBean.DirectoryBean;
import com.yc.handler.HealthChildHandler;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.XMLReader;

public class OtherActivity extends ListActivity {
	private TextView title_home;

	private TextView title_back = null;

	private TextView title_msg;

	private TextView topTitle_msg;

	private List<DirectoryBean> dirList = null;

	private String webViewfile = null;

	public String title_name = null;

	/**
	 * Name of the node one level up. A null value or the home page name makes back navigation
	 * return to ActivityMain.
	 */
	String backpage = "";// 前一页面

	String currpage = "";// 当前页面

	/**
	 * Passed on as the backCount extra when navigating back.
	 */
	int backCount = 0;// 前一页面统计

	int pageCount = 0;// 当前页统计

	static final int REQUEST_CODE = 0;

	static final int RESULT_BACK = 1;

	private String xmlDir = null;// 存放xml路径

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The custom title must be requested before setContentView, and its layout is set with
		// setFeatureInt after it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);

		setContentView(R.layout.child_layout);

		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);

		// 返回事件

		title_back = ((TextView) findViewById(R.id.title_back));
		title_home = ((TextView) findViewById(R.id.title_home));
		title_back.setOnClickListener(new backListener());
		title_home.setOnClickListener(new toHomeListener());
		title_home.setText(R.string.home);

		// 标题文本显示变量

		title_msg = ((TextView) findViewById(R.id.title_msg));
		topTitle_msg = ((TextView) findViewById(R.id.homeMsgTitleId));

		Bundle extras = getIntent().getExtras();
		// Without extras nothing is parsed, so the list stays empty and xmlDir stays null.
		if (extras != null) {
			currpage = extras.getString("showNode");
			backpage = extras.getString("backNode");
			webViewfile = extras.getString("webViewFile");
			xmlDir = extras.getString("xmlDir");
			showChildMessage(currpage, xmlDir);
		}
	}

	/* 获取当前节点的父节点 */
	private String getParentNode(String currNode, String queryNode) { // 当前项 ， 查询节点

		// Searches depth-first from currNode for the node whose child list holds queryNode and
		// returns that node's name, or null. For a tree home → A → B, getParentNode(home, B) does
		// not find B among home's children [A]. It recurses into A because A has children, finds B
		// there and returns A. Every getChild call parses the XML again.
		String ChildItem = null;
		String parentNode = null;
		String returnParentNode = null;
		boolean queryState = false;

		parentNode = currNode;
		DirectoryBean dbInfo;
		List<DirectoryBean> dirList = getChild(xmlDir, parentNode);// 获取当前节点的子节点

		if (dirList != null) {
			Iterator<DirectoryBean> iterator = dirList.iterator();
			while (iterator.hasNext()) {
				dbInfo = iterator.next();
				ChildItem = dbInfo.getDirectory_name();
				if (ChildItem.equals(queryNode)) {
					queryState = true;
					break;
				}
			}

			// Children are tried in list order, and the first subtree that yields a parent wins. A
			// subtree that fails resets parentNode to null, so a miss is reported when no child
			// matches.
			if (!queryState) {
				iterator = dirList.iterator();
				while (iterator.hasNext()) {// 获取所有子节点
					dbInfo = iterator.next();
					String childName = dbInfo.getDirectory_name();
					List<DirectoryBean> ChildList = getChild(xmlDir, childName);
					if (ChildList != null) {
						returnParentNode = getParentNode(childName, queryNode);
						if (returnParentNode != null) {
							parentNode = returnParentNode;
							break;
						} else
							parentNode = null;
					} else {
						// A leaf child is passed over and the search goes on with its siblings.
						parentNode = null;
					}
				}

			}

		} else
			parentNode = null;
		return parentNode;

	}

	/* 获取当前节点的子节点 ——xml文件路径 ，当前节点 */

	public List<DirectoryBean> getChild(String xml, String dirname) {

		// An empty result becomes null, which getParentNode uses as its test for a leaf.
		List<DirectoryBean> childList = ReadXmlChild(xml, dirname);// 访问xml数据，得到当前的子目录

		if (childList.size() == 0) {
			return null;
		} else {
			return childList;

		}

	}

	/* 显示当前页面的数据 */
	private void showChildMessage(String currpage, String xmlDir) { // 当前页面
																	// xml文件路径
		boolean showResult = showChild(xmlDir, currpage);
		// The check reads the field this.currpage, not the parameter. Callers set the field to the
		// same value first, so the Back label appears on every level except home.
		if (showResult) {
			topTitle_msg.setText(currpage);
			if (!this.currpage.equals(Contact.homePage)) {
				title_back.setText(R.string.back);// 显示
			}
		} else {
			// No children means a leaf. WebViewActivity is started for a result with backpage as
			// showNode and backpage's parent, or null if none is found, as backNode.
			Intent intent = new Intent(OtherActivity.this,
					WebViewActivity.class);
			intent.putExtra("backNode", getParentNode(Contact.homePage, backpage));
			intent.putExtra("showNode", backpage);
			intent.putExtra("webViewFile", webViewfile);
			intent.putExtra("xmlDir", xmlDir);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivityForResult(intent, REQUEST_CODE);
			overridePending();

		}
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {

		// Rows are the maps built in buildSimpleAdapter, so these keys must match the ones put
		// there.
		HashMap<String, Object> map = (HashMap<String, Object>) l
				.getItemAtPosition(position);

		title_name = map.get("directory_name").toString();
		webViewfile = map.get("url").toString();
		Intent intent = new Intent(OtherActivity.this, OtherActivitySec.class);
		intent.putExtra("backNode", currpage);
		intent.putExtra("showNode", title_name);
		intent.putExtra("webViewFile", webViewfile);
		intent.putExtra("xmlDir", xmlDir);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// This activity is finished before the next one starts, so each level runs in its own
		// activity instance.
		finish();
		startActivity(intent);
		overridePending();
	}

	private void overridePending() {
		if (Integer.valueOf(android.os.Build.VERSION.SDK).intValue() >=
				android.os.Build.VERSION_CODES.ECLAIR) {

			// n falls in 1 to 4; for example, 0.99 gives 1 + 3.96 = 4.96, which is cast to 4.
			int n = (int) (1 + Math.random() * (4));// 随机变量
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
			case 4:
				// 左右切換
				overridePendingTransition(android.R.anim.slide_in_left,
						android.R.anim.slide_out_right);
				break;

			default:
				break;
			}

		}
	}

	/* 适配器 */
	private SimpleAdapter buildSimpleAdapter(List<DirectoryBean> dataBean) {

		List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();

		Iterator<DirectoryBean> iterator = dataBean.iterator();
		while (iterator.hasNext()) {
			DirectoryBean Info = iterator.next();
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("directory_name", Info.getDirectory_name());
			map.put("url", Info.getUrl());
			// A drawable resource id, which SimpleAdapter binds to the ImageView.
			map.put("arrow", R.drawable.small_title);
			list.add(map);
		}

		// Only directory_name and arrow are bound to views. url is carried in each map for
		// onListItemClick.
		SimpleAdapter simpleAdapter = new SimpleAdapter(this, list,
				R.layout.child_show, new String[] { "directory_name", "arrow" }, new int[] {
						R.id.directory_ChildId, R.id.childImgId });
		return simpleAdapter;

	}

	/* 显示普本的数据到适配器中 */
	public boolean showChild(String xml, String dirname) {
		// On an empty result the previous adapter is kept, and false tells showChildMessage to
		// open the web view instead.
		boolean returnValue = true;
		dirList = ReadXmlChild(xml, dirname);// 访问xml数据，得到当前的子目录

		if (dirList.size() == 0) {
			returnValue = false;
		} else {
			SimpleAdapter simpleAdapter = buildSimpleAdapter(dirList);
			setListAdapter(simpleAdapter);
			returnValue = true;
		}
		return returnValue;
	}

	/* 访问xml的操作，返回列表的数据 */
	private List<DirectoryBean> ReadXmlChild(String xml, String dirname) {
		// The path is resolved by the class loader. A missing resource gives a null stream, so
		// parse throws and the exception is caught. The result is then empty rather than null, and
		// entries read before a mid-parse failure are kept.
		SAXParserFactory factory = SAXParserFactory.newInstance();
		List<DirectoryBean> InfoChild = new ArrayList<DirectoryBean>();

		try (InputStream inputStream = OtherActivity.this.getClassLoader()
				.getResourceAsStream(xml)) {
			SAXParser parser = factory.newSAXParser();
			XMLReader xmlreader = parser.getXMLReader();

			HealthChildHandler healHandler = new HealthChildHandler(InfoChild,
					dirname);
			xmlreader.setContentHandler(healHandler);
			parser.parse(inputStream, healHandler);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return InfoChild;
	}

	// 监听返回事件
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
			// The reply's extras replace the page state and the list is rebuilt; a reply without
			// extras leaves the screen as it was.
			Bundle extras = data.getExtras();
			if (extras != null) {
				currpage = extras.getString("showNode");// 当前页面
				backpage = extras.getString("backNode");
				xmlDir = extras.getString("xmlDir");
				showChildMessage(currpage, xmlDir);
			}
		}
	}

	class toHomeListener implements View.OnClickListener {

		/**
		 * Home always restarts ActivityMain with CLEAR_TOP and closes this screen.
		 */
		public void onClick(View v) {
			Intent intent = new Intent(OtherActivity.this, ActivityMain.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			finish();
			startActivity(intent);
			overridePending();

		}
	}

	class backListener implements View.OnClickListener {

		public void onClick(View v) {
			// From the first level, or with no known parent, back returns to ActivityMain.
			// Otherwise backpage is reopened in OtherActivitySec, with its own parent worked out
			// from the home page.
			if (backpage == null || backpage.equals(Contact.homePage)) {
				Intent intent = new Intent(OtherActivity.this,
						ActivityMain.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				finish();
				startActivity(intent);
				overridePending();
			} else {
				Intent intent = new Intent(OtherActivity.this,
						OtherActivitySec.class);
				intent.putExtra("backNode", getParentNode(Contact.homePage, backpage));
				intent.putExtra("showNode", backpage);
				intent.putExtra("xmlDir", xmlDir);
				intent.putExtra("backCount", backCount);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				finish();
				startActivity(intent);
				overridePending();
			}

		}
	}

	// 物理事件
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back repeats backListener's two paths, and the method reports false for every key.
		boolean keyBackResult = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (backpage == null || backpage.equals(Contact.homePage)) {
				Intent intent = new Intent(OtherActivity.this,
						ActivityMain.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				finish();
				startActivity(intent);
				overridePending();
			} else {
				Intent intent = new Intent(OtherActivity.this,
						OtherActivitySec.class);
				intent.putExtra("backNode", getParentNode(Contact.homePage, backpage));
				intent.putExtra("showNode", backpage);
				intent.putExtra("xmlDir", xmlDir);
				intent.putExtra("backCount", backCount);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				finish();
				startActivity(intent);
				overridePending();
			}
		}
		return keyBackResult;
	}
}
