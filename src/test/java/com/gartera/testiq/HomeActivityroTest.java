/*
 * Checks that each home button starts its screen. setup drives the activity to resumed, then each
 * click is paired with the next Intent that Robolectric recorded.
 */
package com.gartera.testiq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityroTest {

	@Test
	public void eachButtonOpensItsScreen() {
		HomeActivityro home = Robolectric.buildActivity(HomeActivityro.class).setup().get();
		int[] buttons = { R.id.home_ceeste, R.id.home_cumeste, R.id.home_pregateste, R.id.home_quiz };
		Class<?>[] screens = { Ceeste.class, Cumeste.class, Pregateste.class, QuizActivityro.class };
		for (int i = 0; i < buttons.length; i++) {
			home.findViewById(buttons[i]).performClick();
			// getNextStartedActivity takes the oldest recorded start off the queue, so buttons and
			// screens must stay in the same order.
			Intent started = shadowOf(home).getNextStartedActivity();
			assertEquals(screens[i].getName(), started.getComponent().getClassName());
			// Only the quiz Intent carries numberOfQuestions; the default of -1 makes a missing
			// extra fail the check.
			if (screens[i] == QuizActivityro.class)
				assertEquals(QuizActivityro.DEFAULT_NUMBER_OF_QUESTIONS, started.getIntExtra("numberOfQuestions", -1));
		}
	}
}
