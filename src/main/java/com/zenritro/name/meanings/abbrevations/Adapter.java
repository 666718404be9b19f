/*
 * Supplies the rows for the meanings list. It reads the static meaning array that SecondActivity
 * fills before it attaches this adapter, so the row count always equals the number of incoming
 * words. For each position it inflates a new row and marks up the text so that the first character
 * is bold, big and red, followed by two spaces and the rest.
 */
package com.zenritro.name.meanings.abbrevations;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class Adapter extends BaseAdapter {
	private Context mcontext;
	LayoutInflater inflater;
	TextView tv;
	Typeface typeface;

	public Adapter(Context mcontext) {
		this.mcontext = mcontext;
		inflater = (LayoutInflater) mcontext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public int getCount() {
		return SecondActivity.final_meaning.length;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		convertView = inflater.inflate(R.layout.row_word, null);
		tv = convertView.findViewById(R.id.text);

		String name = SecondActivity.final_meaning[position];
		// Words without a matching letter have no meaning; leave their row empty
		if (name == null || name.length() == 0) {
			return convertView;
		}
		// For "Brave" the markup wraps "B" in the bold, big, red tags, then appends "  rave".
		// Calling substring(0, 1) is safe here because null and empty entries returned above.
		String final_name = "<b><big><font color =\"red\">"
				+ name.substring(0, 1) + "</big></b>" + "  "
				+ name.substring(1);

		tv.setTypeface(typeface);
		tv.setText(Html.fromHtml(final_name));

		return convertView;
	}

}
