/*
 * Fills a grid with DirectoryBean entries, each cell showing the entry's name and an image decoded
 * from the app's assets. setList supplies both the list and the inflater, so it must run before
 * the grid asks for a count or a view. getView reuses recycled cells through a holder kept in the
 * view's tag. getImg is static and picks a sample size from the image bounds before it decodes.
 */
package com.yc.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yc.dataBean.DirectoryBean;
import com.yc.handbook.R;

import java.io.InputStream;
import java.util.List;

public class GridAdapter extends BaseAdapter {
	private Context context;
	private List<DirectoryBean> list;
	private LayoutInflater mInflater;

	public GridAdapter(Context c) {
		context = c;
	}

	public void setList(List<DirectoryBean> dirList) {
		// Stores the caller's list without copying it; getCount, getItem and getView all read this
		// same list.
		list = dirList;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int index) {
		return list.get(index);
	}

	public long getItemId(int index) {
		return index;
	}

	public View getView(int index, View convertView, ViewGroup parent) {
		GridHolder holder = null;
		// A fresh cell is inflated and its two views are looked up once. The scale animation
		// starts only here, so recycled cells do not replay it.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.show, null);
			holder = new GridHolder();

			holder.appImage = (ImageView) convertView
					.findViewById(R.id.title_img);
			holder.appName = (TextView) convertView
					.findViewById(R.id.title_name);
			convertView.setTag(holder);
			holder.appImage.startAnimation(AnimationUtils.loadAnimation(context,
					R.anim.scalestyle));
		} else {
			holder = (GridHolder) convertView.getTag();
		}
		DirectoryBean dirInfo = list.get(index);

		if (dirInfo != null) {

			holder.appName.setText(dirInfo.getDirectory_name());
			Bitmap bm = getImg(context, dirInfo.getImg());
			// Only a decoded bitmap is set; when getImg returns null, the image view is left as it
			// was.
			if (bm != null) {
				holder.appImage.setImageBitmap(bm);
			}
		}
		return convertView;

	}

	public static Bitmap getImg(Context context, String file) {
		Bitmap bm = null;
		BitmapFactory.Options option = new BitmapFactory.Options();
		// Images are read from assets/img/; a missing file is printed and gives a null bitmap.
		// The file is opened twice: the bounds are decoded first, so that outHeight gives the
		// sample size below.
		try (InputStream bounds = context.getAssets().open("img/" + file);
				InputStream image = context.getAssets().open("img/" + file)) {
			option.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(bounds, null, option);
			option.inJustDecodeBounds = false;

			// Scales down to about 300 px high: for example, a height of 900 gives a sample
			// size of 3.
			int sampleSize = (int) (option.outHeight / (float) 300);
			// Images under 300 px high give 0 (for example 200 / 300 = 0.67, truncated), so the
			// size is raised to 1, which means no downscaling.
			if (sampleSize <= 0)
				sampleSize = 1;
			option.inSampleSize = sampleSize;
			bm = BitmapFactory.decodeStream(image, null, option);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bm;
	}

	public class GridHolder {
		public ImageView appImage;
		public TextView appName;
	}
}
