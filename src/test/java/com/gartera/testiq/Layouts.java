/*
 * Compares screens by their text. Both methods descend to the first TextView, one from the
 * activity's content view and one from a freshly inflated layout, so equal strings stand for the
 * same layout.
 */
package com.gartera.testiq;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Tells a layout by its text, since the app's fixed layouts carry no ids. */
final class Layouts {

	/** The text of the first TextView that the activity shows. */
	static String shown(Activity activity) {
		return firstText(activity.findViewById(android.R.id.content));
	}

	/** The text of the first TextView of the given layout. */
	static String of(Context context, int layout) {
		return firstText(LayoutInflater.from(context).inflate(layout, null));
	}

	private static String firstText(View view) {
		// Follows only first children: a ViewGroup with no children ends in a
		// NullPointerException, and a leaf that is not a TextView ends in a ClassCastException.
		while (!(view instanceof TextView))
			view = ((ViewGroup) view).getChildAt(0);
		return ((TextView) view).getText().toString();
	}
}
