/*
 * Sets the despre layout as this screen's content when created, then calls AppBrain.init with the
 * activity.
 */
package com.gartera.testiq;

import android.app.Activity;
import android.os.Bundle;

import com.appbrain.AppBrain;

/**
 * Screen that shows a fixed layout. Every screen's menu opens it through its implicit action.
 */
public class Despreapl extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.despre);

		AppBrain.init(this);
	}
}
