/*
 * Wires each home button to start its screen. The four Intents are built once in onCreate and
 * handed to open, so every click on a button starts a new activity from that same Intent. Only the
 * quiz Intent carries numberOfQuestions, set to QuizActivityro.DEFAULT_NUMBER_OF_QUESTIONS.
 */
package com.gartera.testiq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.appbrain.AppBrain;

/**
 * Launcher screen: one button each for Ceeste, Cumeste, Pregateste and the quiz.
 */
public class HomeActivityro extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.home);

		AppBrain.init(this);

		open(R.id.home_ceeste, new Intent(this, Ceeste.class));
		open(R.id.home_cumeste, new Intent(this, Cumeste.class));
		open(R.id.home_pregateste, new Intent(this, Pregateste.class));
		open(R.id.home_quiz, new Intent(this, QuizActivityro.class)
				.putExtra("numberOfQuestions", QuizActivityro.DEFAULT_NUMBER_OF_QUESTIONS));
	}

	/**
	 * findViewById gives null for an id missing from the home layout, so each id must exist there
	 * or onCreate fails with a NullPointerException.
	 */
	private void open(int buttonId, final Intent intent) {
		findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(intent);
			}
		});
	}
}
