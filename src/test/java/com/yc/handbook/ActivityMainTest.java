/*
 * Starts the home screen through the package's launch intent under Robolectric, then checks the
 * topics in its grid, the height of the grid pictures, the exit dialog on back and the toast shown
 * when Contact.xmlDir names a missing file. The static helpers startApp and cell are shared with
 * NavigationTest, which starts every walk from this grid.
 */
package com.yc.handbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.yc.constant.Contact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as Android does and runs the home screen's jobs.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest {

	/**
	 * Resolving the launch intent first makes the test fail if the manifest launches another
	 * activity; setup() then runs the full create, start and resume cycle.
	 */
	static ActivityMain startApp() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.yc.handbook");
		assertEquals(ActivityMain.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(ActivityMain.class, launch).setup().get();
	}

	static View cell(ActivityMain home, int position) {
		return home.gridView.getAdapter().getView(position, null, home.gridView);
	}

	static Bitmap picture(View cell) {
		// Expects the cell's title_img to hold a BitmapDrawable; any other drawable makes the cast
		// throw and the test fail.
		return ((BitmapDrawable) ((ImageView) cell.findViewById(R.id.title_img)).getDrawable())
				.getBitmap();
	}

	@Test
	public void launchShowsTheTopicsWithTheirPictures() {
		ActivityMain home = startApp();
		ListAdapter adapter = home.gridView.getAdapter();
		String[] topics = { "新生儿护理", "常见疾病", "早期教育" };
		assertEquals(topics.length, adapter.getCount());
		for (int i = 0; i < topics.length; i++) {
			View cell = cell(home, i);
			assertEquals(topics[i], ((TextView) cell.findViewById(R.id.title_name)).getText().toString());
			assertNotNull(picture(cell));
		}
	}

	@Test
	public void gridPicturesAreScaledToAbout300Px() {
		// Only the first cell's picture is measured, and its height must be exactly 300 px.
		assertEquals(300, picture(cell(startApp(), 0)).getHeight());
	}

	@Test
	public void backAsksBeforeLeaving() {
		ActivityMain home = startApp();
		AlertDialog dialog = pressBack(home);
		assertEquals(home.getString(R.string.alert_dialog_two_buttons_title),
				shadowOf(dialog).getTitle().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling the main looper runs the work the click posted, so isFinishing reflects what the
		// button did.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(home.isFinishing());

		// A second back press opens a new dialog; its positive button is expected to finish the
		// activity.
		pressBack(home).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(home.isFinishing());
	}

	private static AlertDialog pressBack(ActivityMain home) {
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// Takes the newest dialog Robolectric recorded, so each call sees the one opened by this
		// press.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	@Test
	public void missingXmlShowsTheToastInsteadOfAGrid() {
		String xmlDir = Contact.xmlDir;
		// Points the shared static path at a name no asset is expected to have; the finally block
		// restores it so later tests in the same JVM read the real XML.
		Contact.xmlDir = "directoryxml/missing.xml";
		try {
			ActivityMain home = startApp();
			assertEquals("对不起,没有找到数据!", ShadowToast.getTextOfLatestToast());
			// With no data the grid is expected to get no adapter at all.
			assertNull(home.gridView.getAdapter());
		} finally {
			Contact.xmlDir = xmlDir;
		}
	}
}
