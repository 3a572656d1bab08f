/*
 * Checks that LinnerAdapter, built on the Robolectric application's context, offers three views
 * whose title_name text follows the labels array in order and whose type is the position plus one.
 */
package com.yc.adapter;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.yc.handbook.R;
import com.yc.widget.LinnerWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LinnerAdapterTest {

	@Test
	public void givesTheThreeButtonsWithTheirTypes() {
		LinnerAdapter adapter = new LinnerAdapter(RuntimeEnvironment.getApplication());
		String[] labels = { "全部", "最新", "大片" };
		assertEquals(3, adapter.getCount());
		for (int i = 0; i < labels.length; i++) {
			LinnerWidget widget = (LinnerWidget) adapter.getView(i, null, null);
			assertEquals(labels[i], ((TextView) widget.findViewById(R.id.title_name)).getText().toString());
			// Types count from 1, so position 0 expects type 1 and position 2 expects type 3.
			assertEquals(Integer.valueOf(i + 1), widget.getType());
		}
	}
}
