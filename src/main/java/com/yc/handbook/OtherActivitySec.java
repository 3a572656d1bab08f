/*
 * Browses a tree of named directory entries read from an XML resource on the classpath, showing
 * one level per screen. Each screen parses the XML for the children of the current node and lists
 * them. A node with no children goes to WebViewActivity instead, and its result brings the parent
 * list back. Position in the tree travels only through intent extras (showNode, backNode, xmlDir,
 * webViewFile), so back navigation recomputes a node's parent by a depth-first search from the
 * home node. List clicks, back and home finish this screen before starting the next, each with a
 * randomly chosen transition.
 */
package com.yc.handbook;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Build;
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

public class OtherActivitySec extends ListActivity {
	static final int REQUEST_CODE = 0;
	static final int RESULT_BACK = 1;
	private TextView title_home;
	private TextView title_msg;
	private TextView title_back = null;
	/**
	 * Rows of the level now shown; replaced on each showChild call.
	 */
	private List<DirectoryBean> dirList = null;
	private String webViewfile=null;
	private TextView topTitle_msg=null;
	public String title_name=null;
	String currDirlevel = "0";//当前节点的地址
	String backpage="";//记录返回界面
	String currpage="";//记录本地界面
	/**
	 * Reset to 0 on a list click and passed on as the backCount extra by back navigation.
	 */
	int backCount = 0;
	int pageCount=0;
	private String xmlDir=null;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);// 进行标题设置
		setContentView(R.layout.child_layout);//框架界面
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);//framelayout嵌套标题
		//navigation
		title_back = (TextView) findViewById(R.id.title_back);//返回按钮  
		title_home = (TextView) findViewById(R.id.title_home);//家按钮
		title_home.setText(R.string.home);//添加home
		title_msg = (TextView)findViewById(R.id.title_msg);
		//navigation
		title_back.setOnClickListener(new backListener());//监听
		title_home.setOnClickListener(new toHomeListener());
		topTitle_msg=(TextView)findViewById(R.id.homeMsgTitleId);
		
//获取主activity传过来的值；
		Bundle extras = getIntent().getExtras();
		// Without extras nothing is parsed, and the list stays empty.
		if(extras!=null){
			backpage=extras.getString("backNode");//返回节点的名称
			currpage =extras.getString("showNode");//当前界面要显示的名称；
			webViewfile =extras.getString("webViewFile");//当前要传值给显示内容的界面，即是当下点击的是哪个具体的内容
			xmlDir=extras.getString("xmlDir");//选择xml文件目录
			showChildMessage(currpage,xmlDir);//显示软件界面里要显示的内容
		}
	
}
	
//如果子目录的子目录还有目录就显示子界面的其它内容，如果没有就进入显示具体内容
	
	private void showChildMessage(String currpage,String xmlDir){
		// showChild also installs the adapter when rows exist, so only the empty case needs
		// handling here.
		boolean showResult=showChild(xmlDir,currpage);//查看当前界面是否有内容
		if(showResult){
				topTitle_msg.setText(currpage);
				// Reads the field, not the parameter; every caller here gives both the same name,
				// so the home level gets no back label.
				if(!this.currpage.equals(Contact.homePage)){
					title_back.setText(R.string.back);
				}
		}else{
			// Leaf case: for example, entry C picked from list B arrives with currpage C and
			// backpage B. C has no rows, so the viewer gets showNode B and backNode set to the
			// parent of B. On return, onActivityResult shows list B again.
			Intent intent = new Intent(this ,WebViewActivity.class);
			//home back and curr
			intent.putExtra("backNode", getParentNode(Contact.homePage,backpage));//返回节点的名称
			intent.putExtra("showNode", backpage);//当前界面要显示的名称；
			intent.putExtra("webViewFile",webViewfile);//当前要传值给显示内容的界面，即是当下点击的是哪个具体的内容
			
			//home back and curr
			intent.putExtra("xmlDir", xmlDir);
			intent.putExtra("topTitle_msg",currpage);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);// 将最上面的intent显示
			// REQUEST_CODE is the one onActivityResult checks; the viewer returns its original
			// extras with RESULT_OK, which rebuilds the list from them.
			startActivityForResult(intent, REQUEST_CODE);
			overridePending();		
			
		}
		
	}
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		backCount=0;//设置返回显示次数
			
			// Rows are the maps built in buildSimpleAdapter, so the directory_name and url keys
			// are present.
			@SuppressWarnings("unchecked")
			HashMap<String, Object> map = (HashMap<String, Object>) l.getItemAtPosition(position);
			title_name = map.get("directory_name").toString();//显示名称
			webViewfile =map.get("url").toString();//文件名称；
		
			// The clicked entry becomes the next showNode and this page its backNode; this screen
			// finishes rather than staying beneath it.
			Intent intent = new Intent(this, OtherActivity.class);
		  
		    intent.putExtra("backNode", currpage);//返回节点的名称
			intent.putExtra("showNode", title_name);//当前界面要显示的名称；
			intent.putExtra("webViewFile",webViewfile);//当前要传值给显示内容的界面，即是当下点击的是哪个具体的内容
			intent.putExtra("xmlDir", xmlDir);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);// 将最上面的intent显示
			finish();
			startActivity(intent);
			overridePending();
		}
		private void overridePending(){
			int sdkValue=Build.VERSION.SDK_INT;//获取系统版本号;
			// overridePendingTransition exists from ECLAIR on; older systems keep the default
			// transition.
			if(sdkValue >=Build.VERSION_CODES.ECLAIR){
				// 随机选择一种切换动画
				int nextInt=(int) ((Math.random()*4)+1);
				switch (nextInt) {
				case 1:
					overridePendingTransition(R.layout.push_up_in,R.layout.push_up_out);
					break;
				case 2:
					overridePendingTransition(R.layout.zoom_in,R.layout.zoom_out);
					break;
				case 3:
					overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
					break;
				case 4:
					overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right);
					break;								
				default:
					break;
				}
			}
			return;

		}

//查找上一个节点名称，要递归向上找
	private String getParentNode(String currNode,String queryNode){
		// Depth-first search from currNode for the node whose direct children include queryNode.
		// It returns that node's name, or null when currNode has no children or its subtree lacks
		// queryNode. Example: home has children A and B, and B holds C. getParentNode(home, C)
		// skips A for lack of children, recurses into B, finds C there and returns B. Each visited
		// node re-parses the XML.
		String parentNode=null;
		boolean queryState=false;
		List<DirectoryBean> dirList = getChild(xmlDir,currNode);
		if(dirList!=null){
			Iterator<DirectoryBean> iterator=dirList.iterator();
			while (iterator.hasNext()) {
				DirectoryBean dbInfo =iterator.next();	
				
				if(dbInfo.getDirectory_name().equals(queryNode)){
					queryState=true;
					break;
				}
			}
			// Not a direct child, so descend into each child that has children, stopping at the
			// first match.
			if(!queryState){
				 iterator=dirList.iterator();
				while (iterator.hasNext()) {
					DirectoryBean dbInfo =iterator.next();	
					
					String childName =dbInfo.getDirectory_name();
					List<DirectoryBean> childList = getChild(xmlDir,childName);
					// A child that has no children of its own is passed over; later siblings may
					// still hold queryNode.
					if(childList==null){
						continue;
					}
					String returnParentNode=getParentNode(childName,queryNode);
					if(returnParentNode!=null){
						parentNode=returnParentNode;
						break;
					}
				}
			}else{
				parentNode=currNode;
			}
		}else{
			return null;
		}
		return parentNode;
	}
	
	
	
	/**
	 * Same parse as showChild, but an empty result becomes null, which getParentNode uses as its
	 * leaf test.
	 */
	public List<DirectoryBean> getChild(String xml, String dirname) {
		List<DirectoryBean> childList = ReadXmlChild(xml, dirname);
		if (childList.size() == 0) {
			return null;
		}
		return childList;
	}

	/**
	 * Each row map keeps url for onListItemClick, though only the name and icon are bound to
	 * views.
	 */
	private SimpleAdapter buildSimpleAdapter(List<DirectoryBean> dataBean) {
		List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
		for (Iterator<DirectoryBean> iterator = dataBean.iterator(); iterator
				.hasNext();) {
			DirectoryBean Info = iterator.next();
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("directory_name", Info.getDirectory_name());
			map.put("url", Info.getUrl());
			map.put("image", R.drawable.small_title);
			list.add(map);
		}
		SimpleAdapter simpleAdapter = new SimpleAdapter(this, list,
				R.layout.child_show, new String[] { "directory_name", "image" },
				new int[] { R.id.directory_ChildId, R.id.childImgId });//map数组，参数中传进的文件中view资源的id，key
		return simpleAdapter;
	}

	public boolean showChild(String xml,String dirname) {
		boolean showResult=false;
		dirList = ReadXmlChild(xml, dirname);
		SimpleAdapter simpleAdapter;
		// An empty list means a leaf or a failed parse; the previous adapter is left in place.
		if (dirList.size() == 0) {
			return showResult;
		} else {
			simpleAdapter=buildSimpleAdapter(dirList);//显示子目录
			setListAdapter(simpleAdapter);
			showResult=true;
		}
		return showResult;
	}
	

	/**
	 * read xml information from the appointed dirname;
	 * @param xml xml file name which you want to analysis
	 * @param dirname the information which you wanted.
	 * @return return a List of Directory object 
	 */
	private List<DirectoryBean> ReadXmlChild(String xml,String dirname) {
		// Parses xml from the classpath afresh on every call. HealthChildHandler is given the
		// output list and dirname and fills the list as it reads. Any failure, including a missing
		// resource, is printed, and the list gathered so far, possibly empty, is returned.
		SAXParserFactory factory = SAXParserFactory.newInstance();
		List<DirectoryBean> info = new ArrayList<DirectoryBean>();
		try (InputStream inputStream = getClassLoader()
				.getResourceAsStream(xml)) {
			SAXParser parser = factory.newSAXParser();//最顶层是saxparser，有很多函数
			XMLReader xmlreader = parser.getXMLReader();//真正读xml
			HealthChildHandler healHandler = new HealthChildHandler(info,dirname);
			xmlreader.setContentHandler(healHandler);//说明给哪个文件进行解析
			parser.parse(inputStream, healHandler);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return info;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK result for REQUEST_CODE rebuilds; other results leave the list as it
		// is.
		if (requestCode == REQUEST_CODE) { 
			if (resultCode == RESULT_OK) {//当webview界面返回上一个OtherActivity界面，
				Bundle extras = data.getExtras();
				if(extras!=null){
					//此处为当前页面是之前页面的中转页，而不是一级页面
					currpage =extras.getString("showNode");
					backpage = extras.getString("backNode");  //获取返回节点的名称
					xmlDir=extras.getString("xmlDir");//选择xml文件目录
						showChildMessage(currpage,xmlDir);//显示软件界面里要显示的内容
				}
			}
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean keyBackResult=false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			// backpage is null when no parent was found for the node; back then goes home.
			if (backpage == null || backpage.equals(Contact.homePage)) {// 当前界面就是一级目录
				
				Intent intent =new Intent(this, ActivityMain.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				finish();
				startActivity(intent);
				overridePending();
				//家按钮跳转到主activity去
			} else {
					Intent intent = new Intent(this,OtherActivity.class);			
					//在此处一级界面和返回按钮返回显示的都是一级界面
					intent.putExtra("backNode",getParentNode(Contact.homePage,backpage));
					intent.putExtra("showNode",backpage);
					intent.putExtra("xmlDir",xmlDir);
					intent.putExtra("backCount", backCount);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					finish();
					startActivity(intent);
					overridePending();
			}

		}
		return keyBackResult;

	}
	
	/**
	 * Same branching as the back key, but it also forwards webViewFile.
	 */
	class backListener implements  View.OnClickListener{
		@Override
		public void onClick(View v) {
			if (backpage == null || backpage.equals(Contact.homePage)) {// 当前界面就是一级目录
				Intent intent =new Intent(OtherActivitySec.this, ActivityMain.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				finish();
				startActivity(intent);
				overridePending();
				//家按钮跳转到主activity去
			} else {
			Intent intent = new Intent(OtherActivitySec.this,OtherActivity.class);	
			intent.putExtra("backNode", getParentNode(Contact.homePage,backpage));//得到回显界面的名称
			intent.putExtra("showNode", backpage);//显示当前界面的名称
			intent.putExtra("webViewFile",webViewfile);//内容显示界面的xml名称
			intent.putExtra("xmlDir", xmlDir);
			intent.putExtra("backCount",backCount);			
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			finish();
			startActivity(intent);
			overridePending();
			}
		}
	}
	//按钮监听
		class toHomeListener implements  View.OnClickListener{
			@Override
			public void onClick(View v) {
				Intent intent =new Intent(OtherActivitySec.this, ActivityMain.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				finish();
				startActivity(intent);
				overridePending();
			}

	}
}
