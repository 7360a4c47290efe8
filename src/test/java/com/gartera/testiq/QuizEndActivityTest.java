/*
 * Starts QuizEndActivity with various tallies and checks which fixed layout it shows by comparing
 * first texts through Layouts.
 */
package com.gartera.testiq;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuizEndActivityTest {

	@Test
	public void showsTheLayoutOfTheCountAndFallsBackToSub50() {
		// Each pair sums to 50; the expected layout moves from sub50 at 0 correct through peste50
		// and peste100 to peste160 at 50 correct.
		assertShows(R.layout.sub50, result(0, 50));
		assertShows(R.layout.peste50, result(4, 46));
		assertShows(R.layout.peste100, result(21, 29));
		assertShows(R.layout.peste160, result(50, 0));
		// Missing extras, or only one of the two, count as zero correct.
		assertShows(R.layout.sub50, new Intent());
		assertShows(R.layout.sub50, new Intent().putExtra("correctAnswers", 21));
	}

	private static Intent result(int correct, int incorrect) {
		return new Intent().putExtra("correctAnswers", correct).putExtra("incorrectAnswers", incorrect);
	}

	private static void assertShows(int layout, Intent intent) {
		// Each call builds a new activity from its own Intent, so the cases share no state.
		QuizEndActivity end = Robolectric.buildActivity(QuizEndActivity.class, intent).setup().get();
		assertEquals(Layouts.of(end, layout), Layouts.shown(end));
	}
}
