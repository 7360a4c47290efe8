/*
 * Runs the quiz under Robolectric against shipped or mocked question assets and checks the tallies
 * it passes to QuizEndActivity. Each test starts the activity with a numberOfQuestions extra and
 * waits in loaded for the background load. It then answers through the ListView with pick, which
 * finds the right option by the question text, and ends with assertResult. Tests that need their
 * own questions set the static assets mock before starting TestAssetsQuiz, whose getAssets returns
 * it.
 */
package com.gartera.testiq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuizActivityroTest {

	@Test
	public void countsTheAnswersAndHandsThemToTheResult() throws Exception {
		QuizActivityro quiz = loaded(start(QuizActivityro.class, 5)).get();
		Map<String, String> answers = shippedAnswers(quiz);
		// Right for i = 0, 1 and 2 and wrong for 3 and 4, so the result must be 3 correct and 2
		// incorrect.
		for (int i = 0; i < 5; i++)
			pick(quiz, answers, i < 3);
		assertResult(quiz, 3, 2);
	}

	@Test
	public void recreationKeepsTheQuestionThePositionAndTheTallies() throws Exception {
		ActivityController<QuizActivityro> controller = loaded(start(QuizActivityro.class, 5));
		Map<String, String> answers = shippedAnswers(controller.get());
		pick(controller.get(), answers, true);
		pick(controller.get(), answers, false);
		String shown = question(controller.get());

		// recreate destroys and rebuilds the activity with its saved state; loaded returns at once
		// if the answer list is already shown.
		QuizActivityro quiz = loaded(controller.recreate()).get();
		assertEquals(shown, question(quiz));
		// One right and one wrong before, three right after: 4 correct and 1 incorrect means the
		// tallies survived recreation.
		for (int i = 0; i < 3; i++)
			pick(quiz, answers, true);
		assertResult(quiz, 4, 1);
	}

	@Test
	public void aLineThatDoesNotParseIsDroppedWithAToast() throws Exception {
		// The first and third lines parse; the middle one has no options, so exactly one line is
		// dropped and two questions remain, fewer than the 50 asked for.
		questionFile("Aritmetică|Cât fac 2 + 2?|4|3|4\nAritmetică|Cât fac 5 + 5?|10\nAritmetică|Cât fac 3 + 3?|6|6|9\n");
		QuizActivityro quiz = loaded(start(TestAssetsQuiz.class, 50)).get();
		assertEquals("1 întrebare nu a putut fi citită.", ShadowToast.getTextOfLatestToast());
		Map<String, String> answers = new HashMap<String, String>();
		answers.put("Cât fac 2 + 2?", "4");
		answers.put("Cât fac 3 + 3?", "6");
		// One right and one wrong over the two remaining questions gives 1 and 1.
		pick(quiz, answers, true);
		pick(quiz, answers, false);
		assertResult(quiz, 1, 1);
	}

	@Test
	public void pickedLinesThatDoNotParseShowAToastWhenFewerAreAskedForThanThereAre() throws Exception {
		// All three lines lack options, so whichever two are picked, both fail to parse; the toast
		// must use the plural form for 2, and the quiz must close with nothing to ask.
		questionFile("Aritmetică|Cât fac 5 + 5?|10\nAritmetică|Cât fac 6 + 6?|12\nAritmetică|Cât fac 7 + 7?|14\n");
		QuizActivityro quiz = loaded(start(TestAssetsQuiz.class, 2)).get();
		assertEquals(quiz.getResources().getQuantityString(R.plurals.question_reading_parse_fail_number, 2, 2),
				ShadowToast.getTextOfLatestToast());
		assertTrue(quiz.isFinishing());
	}

	@Test
	public void aReadErrorShowsAToastAndClosesTheEmptyQuiz() throws Exception {
		// A list call that throws IOException makes the assets unreadable; the quiz must then show
		// its question_reading_exception string and finish.
		assets = mock(AssetManager.class);
		when(assets.list("questionsro")).thenThrow(new IOException("unreadable"));
		QuizActivityro quiz = loaded(start(TestAssetsQuiz.class, 50)).get();
		assertEquals(quiz.getString(R.string.question_reading_exception), ShadowToast.getTextOfLatestToast());
		assertTrue(quiz.isFinishing());
	}

	/** The quiz as the app runs it, reading its question files from the test's assets. */
	public static class TestAssetsQuiz extends QuizActivityro {
		/**
		 * Returns whatever the last test stored, so a test must set assets before starting
		 * TestAssetsQuiz.
		 */
		@Override
		public AssetManager getAssets() {
			return assets;
		}
	}

	/**
	 * Static because Robolectric creates the activity, so no constructor can carry the mock; each
	 * test that uses it replaces it first.
	 */
	private static AssetManager assets;

	/** Test assets holding one question file with the given text. */
	private static void questionFile(String text) throws IOException {
		assets = mock(AssetManager.class);
		// The mock answers only a listing of questionsro and an open of questionsro/q; any other
		// call gets Mockito's default of null.
		when(assets.list("questionsro")).thenReturn(new String[] { "q" });
		// thenReturn hands back the same stream object on every call, so a second open of this
		// path gets an already consumed stream.
		when(assets.open("questionsro/q")).thenReturn(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
	}

	private static <T extends QuizActivityro> ActivityController<T> start(Class<T> quiz, int numberOfQuestions) {
		// setup runs create, start, post-create, resume and visible; the count goes in as an int
		// extra.
		return Robolectric.buildActivity(quiz, new Intent().putExtra("numberOfQuestions", numberOfQuestions))
				.setup();
	}

	/** Waits for the questions to load on their background thread, then runs what they post. */
	private static <T extends QuizActivityro> ActivityController<T> loaded(ActivityController<T> controller)
			throws InterruptedException {
		// Polls up to 500 times at 10 ms each, about five seconds, until the answer list exists or
		// the activity is finishing after an error. Idling the main looper runs whatever the
		// background thread posted.
		for (int i = 0; i < 500 && controller.get().findViewById(R.id.quiz_answers) == null
				&& !controller.get().isFinishing(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Returns even on timeout, so a load that never ends shows up later as a failed lookup or
		// assertion.
		return controller;
	}

	/** Question text to answer, read from the shipped question files. */
	private static Map<String, String> shippedAnswers(QuizActivityro quiz) throws IOException {
		Map<String, String> answers = new HashMap<String, String>();
		// Reads the real assets directly, so the map covers whichever shipped question the quiz
		// shows.
		for (String file : quiz.getAssets().list("questionsro")) {
			BufferedReader lines = new BufferedReader(new InputStreamReader(quiz.getAssets().open("questionsro/" + file)));
			for (String line; (line = lines.readLine()) != null;)
				if (line.contains("|") && !line.startsWith("//")) {
					Question question = Question.parse(line);
					// The question text is the key, so two questions with the same text keep only
					// the last answer read.
					answers.put(question.getQuestion(), question.getAnswer());
				}
		}
		return answers;
	}

	private static String question(QuizActivityro quiz) {
		return ((TextView) quiz.findViewById(R.id.quiz_question)).getText().toString();
	}

	/** Picks the right answer of the shown question, or a wrong one. */
	private static void pick(QuizActivityro quiz, Map<String, String> answers, boolean right) {
		// A shown question that is not in the map gives null here.
		String answer = answers.get(question(quiz));
		ListView options = quiz.findViewById(R.id.quiz_answers);
		for (int i = 0; i < options.getCount(); i++)
			if (options.getItemAtPosition(i).equals(answer) == right) {
				// performItemClick needs a row view, so one is built from the adapter; the
				// position also serves as the row id.
				options.performItemClick(options.getAdapter().getView(i, null, options), i, i);
				return;
			}
	}

	private static void assertResult(QuizActivityro quiz, int correct, int incorrect) {
		// Takes the oldest recorded start, so the result must be the first activity this quiz
		// started.
		Intent result = shadowOf(quiz).getNextStartedActivity();
		assertEquals(QuizEndActivity.class.getName(), result.getComponent().getClassName());
		assertEquals(correct, result.getIntExtra("correctAnswers", -1));
		assertEquals(incorrect, result.getIntExtra("incorrectAnswers", -1));
		// The quiz must finish itself after handing off the result.
		assertTrue(quiz.isFinishing());
	}
}
