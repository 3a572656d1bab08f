/*
 * Drives the list screens as a user would: each step takes the intent the current screen last
 * started, checks its target class and backNode extra, and builds that activity from it.
 * OtherActivity and OtherActivitySec take turns as deeper lists open, and rows without children
 * are expected to start WebViewActivity for a result, which returnTo passes back to the list
 * screen by hand. Headings and row names are those of the XML at Contact.xmlDir.
 */
package com.yc.handbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.yc.constant.Contact;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/**
 * Walks the shipped directory tree from the home grid through the list screens to the pages.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

	/** Starts the screen that from started last, after checking its class and backNode. */
	static <T extends Activity> T next(Activity from, Class<T> expected, String backNode) {
		// getNextStartedActivity removes the intent it returns, so each started screen is checked
		// once; if nothing was started the call gives null and the next line throws.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		// A null backNode is matched too, as expected when the target is the home screen.
		assertEquals(backNode, intent.getStringExtra("backNode"));
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	/** Opens a topic from the home grid. */
	static ListActivity openTopic(int position) {
		ActivityMain home = ActivityMainTest.startApp();
		// Clicks the cell built by ActivityMainTest.cell, passing the position as both position
		// and id.
		home.gridView.performItemClick(ActivityMainTest.cell(home, position), position, position);
		// Each topic is expected to open in OtherActivity with the home entry's name as its
		// backNode.
		return next(home, OtherActivity.class, "育儿百科手册");
	}

	static void tapRow(ListActivity list, int position) {
		ListView view = list.getListView();
		view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
	}

	static String rowName(ListActivity list, int position) {
		ListView view = list.getListView();
		return ((TextView) view.getAdapter().getView(position, null, view)
				.findViewById(R.id.directory_ChildId)).getText().toString();
	}

	static String heading(Activity list) {
		return ((TextView) list.findViewById(R.id.homeMsgTitleId)).getText().toString();
	}

	@Test
	public void topicOpensItsList() {
		ListActivity list = openTopic(0);
		assertEquals("新生儿护理", heading(list));
		// 新生儿护理 is expected to have exactly two children, in XML order.
		assertEquals(2, list.getListAdapter().getCount());
		assertEquals("脐带护理", rowName(list, 0));
		assertEquals("喂养", rowName(list, 1));
		assertEquals("返回", ((TextView) list.findViewById(R.id.title_back)).getText().toString());
		assertEquals("首页", ((TextView) list.findViewById(R.id.title_home)).getText().toString());
	}

	/** Opens 新生儿护理 → 喂养 → 母乳喂养, the two list screens taking turns. */
	static ListActivity openBreastfeeding() {
		ListActivity list = openTopic(0);
		tapRow(list, 1);
		// The second level opens in OtherActivitySec and the third in OtherActivity again, each
		// with its parent's name as backNode.
		list = next(list, OtherActivitySec.class, "新生儿护理");
		assertEquals("喂养", heading(list));
		tapRow(list, 1);
		return next(list, OtherActivity.class, "喂养");
	}

	@Test
	public void rowsWithChildrenOpenTheListScreensInTurn() {
		ListActivity list = openBreastfeeding();
		assertEquals("母乳喂养", heading(list));
		assertEquals("吸奶与储存", rowName(list, 1));
	}

	/** Opens 常见疾病 → 发烧 and gives the leaf's screen. */
	static ListActivity openFever() {
		ListActivity list = openTopic(1);
		tapRow(list, 0);
		return next(list, OtherActivitySec.class, "常见疾病");
	}

	/** Starts the page that the leaf's screen asked for. */
	static Activity openPage(ListActivity leaf, String backNode) {
		// Leaf rows start the page for a result, so its intent is read from the for-result queue,
		// not the plain one.
		IntentForResult page = shadowOf(leaf).getNextStartedActivityForResult();
		assertEquals(WebViewActivity.class.getName(), page.intent.getComponent().getClassName());
		assertEquals(backNode, page.intent.getStringExtra("backNode"));
		return Robolectric.buildActivity(WebViewActivity.class, page.intent).setup().get();
	}

	/** Hands the page's result back to the screen that started it. */
	static void returnTo(ListActivity leaf, Activity page) {
		assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
		// Passes the page's own intent as the request so the shadow can match it to the pending
		// request and deliver the result to the leaf's screen.
		shadowOf(leaf).receiveResult(page.getIntent(), Activity.RESULT_OK, shadowOf(page).getResultIntent());
	}

	static void pressBack(Activity activity) {
		// Calls onKeyDown directly, so only the activity's own back handling runs.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void rowWithoutChildrenOpensItsPage() throws Exception {
		// The page's backNode is expected one level above the leaf screen's backNode: that screen
		// has 常见疾病, so the page gets the home entry's name.
		Activity page = openPage(openFever(), "育儿百科手册");
		assertEquals("file:///android_asset/html/fever.html",
				shadowOf((WebView) page.findViewById(R.id.webvShowId)).getLastLoadedUrl());
		// Also checks the asset exists, since the Robolectric WebView only records the URL it was
		// given.
		assertNotNull(page.getAssets().open("html/fever.html"));
	}

	@Test
	public void pageReturnsToItsList() {
		ListActivity leaf = openFever();
		Activity page = openPage(leaf, "育儿百科手册");
		page.findViewById(R.id.title_back).performClick();
		assertTrue(page.isFinishing());
		// The result names 常见疾病 as the list the leaf's screen should show again.
		assertEquals("常见疾病", shadowOf(page).getResultIntent().getStringExtra("showNode"));
		returnTo(leaf, page);
		// After the result the leaf's screen shows its parent list instead of the leaf, so its
		// second row is 腹泻.
		assertEquals("常见疾病", heading(leaf));
		assertEquals("腹泻", rowName(leaf, 1));
	}

	@Test
	public void backWalksUpFromDeepPagesToHome() {
		ListActivity list = openBreastfeeding();
		tapRow(list, 0);
		ListActivity leaf = next(list, OtherActivitySec.class, "母乳喂养");
		Activity page = openPage(leaf, "喂养");
		pressBack(page);
		returnTo(leaf, page);
		assertEquals("母乳喂养", heading(leaf));

		// The page's return shifts the turns, so this leaf is shown by OtherActivity.
		tapRow(leaf, 1);
		// Same check as above, with the screen classes swapped.
		leaf = next(leaf, OtherActivity.class, "母乳喂养");
		page = openPage(leaf, "喂养");
		pressBack(page);
		returnTo(leaf, page);
		assertEquals("母乳喂养", heading(leaf));

		// Back from the leaf's screen opens the list one level up, 喂养, in OtherActivitySec.
		pressBack(leaf);
		list = next(leaf, OtherActivitySec.class, "新生儿护理");
		assertEquals("喂养", heading(list));
		// The title bar's back button goes up one level, like the back key.
		list.findViewById(R.id.title_back).performClick();
		list = next(list, OtherActivity.class, "育儿百科手册");
		assertEquals("新生儿护理", heading(list));
		pressBack(list);
		// Back from a topic list starts ActivityMain with no backNode.
		next(list, ActivityMain.class, null);
	}

	@Test
	public void backWithoutAParentGoesHome() {
		for (Class<? extends ListActivity> screen : Arrays.asList(OtherActivity.class, OtherActivitySec.class)) {
			// Builds each list screen directly with a null backNode to check that both classes
			// fall back to the home screen.
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
					.putExtra("showNode", "常见疾病").putExtra("backNode", (String) null)
					.putExtra("xmlDir", Contact.xmlDir);
			ListActivity list = Robolectric.buildActivity(screen, intent).setup().get();
			pressBack(list);
			next(list, ActivityMain.class, null);
			// The title back button must go home as well as the back key.
			list.findViewById(R.id.title_back).performClick();
			next(list, ActivityMain.class, null);
		}
	}

	@Test
	public void homeGoesToTheHomeGrid() {
		ListActivity list = openTopic(2);
		list.findViewById(R.id.title_home).performClick();
		// The home button finishes the list as well as starting ActivityMain.
		assertTrue(list.isFinishing());
		next(list, ActivityMain.class, null);
	}
}
