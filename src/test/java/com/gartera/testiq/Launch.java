/*
 * Drives the launcher through setup and walks its window's view tree depth first, printing each
 * TextView's text. It asserts nothing, so it fails only if startup throws.
 */
package com.gartera.testiq;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as a phone would, its launcher HomeActivityro through create, start, resume and
 * visible, and prints the text of each view on its screen. Run it with mvn -q test -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() {
		HomeActivityro home = Robolectric.buildActivity(HomeActivityro.class).setup().get();
		print(home.getWindow().getDecorView());
	}

	/**
	 * Button extends TextView, so button labels print as well; children print in their layout
	 * order.
	 */
	private static void print(View view) {
		if (view instanceof TextView)
			System.out.println(((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
