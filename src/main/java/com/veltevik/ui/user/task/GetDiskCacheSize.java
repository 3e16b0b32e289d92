/*
 * Sums the byte sizes of the given files, walking directories recursively, and shows the total as
 * a formatted file size in an optional TextView; doInBackground computes the total and
 * onPostExecute displays it.
 */
package com.veltevik.ui.user.task;

import android.content.Context;
import android.text.format.Formatter;
import android.widget.TextView;

import com.veltevik.frame.asynctask.AsyncTask;

import java.io.File;

public class GetDiskCacheSize extends AsyncTask<File, Long, Long> {

	private TextView textView;
	private Context context;

	public GetDiskCacheSize(Context context, TextView textView) {
		this.textView = textView;
		this.context = context;
	}

	@Override
	protected Long doInBackground(File... params) {
		long totalSize = 0L;

		for (File file : params) {
			totalSize += calculateSize(file);
		}
		return totalSize;
	}

	@Override
	protected void onPostExecute(Long aLong) {
		super.onPostExecute(aLong);
		if (textView != null) {
			textView.setText(Formatter.formatFileSize(context, aLong));
		}
	}

	/**
	 * A null file counts as zero, a directory whose listing comes back null adds nothing, and only
	 * non-directory entries contribute their length.
	 */
	private long calculateSize(File file) {
		long size = 0L;
		if (file == null) {
			size = 0L;
		} else {
			if (file.isDirectory()) {
				File[] subFiles = file.listFiles();
				if (subFiles != null) {
					for (File subFile : subFiles) {
						size += calculateSize(subFile);
					}
				}
			} else {
				size += file.length();
			}
		}
		return size;
	}
}
