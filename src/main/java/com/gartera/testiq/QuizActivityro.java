/*
 * Runs a multiple-choice quiz: a background task reads every line of the files in the questionsro
 * asset folder, shuffles them with a saved seed and parses up to numberOfQuestions into Question
 * objects, then the main thread shows them one at a time. Each tapped answer updates the counts
 * and either shows the next question or passes both counts to QuizEndActivity. Seed, index and
 * counts survive re-creation through the instance state, so the reshuffle restores the same order
 * and question.
 */
package com.gartera.testiq;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.appbrain.AppBrain;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class QuizActivityro extends Activity {
	
	private static final String TAG = "QuizActivity";

	/**
	 * Cap used only when neither the saved state nor the launching intent carries
	 * numberOfQuestions.
	 */
	public static final int DEFAULT_NUMBER_OF_QUESTIONS = 50;

    
	private ArrayList<Question> questionsro;
	private int currentQuestion;
	/**
	 * Shuffle seed; the same seed over the same lines yields the same order, which keeps
	 * currentQuestion pointing at the same question after re-creation.
	 */
	private long seed;
    private int numberOfQuestions;
    private int correctAnswers;
    private int incorrectAnswers;

	
		
	public boolean onCreateOptionsMenu(Menu menu){
		 super.onCreateOptionsMenu(menu);
	        
	        MenuInflater inflater = getMenuInflater();
	        inflater.inflate(R.menu.main, menu);
	        return true;
	}
	
	/**
	 * Starts the chosen screen or URL and returns false; the exit item opens HomeActivityro
	 * without finishing the quiz, which stays on the back stack.
	 */
	public boolean onOptionsItemSelected(MenuItem item){
		 Intent intent;
	        
	        switch (item.getItemId()) {
	        case R.id.despreapl:
	            intent = new Intent ("com.gartera.testiq.ABOUT");
	            startActivity(intent);
	            break;
	        case R.id.exit:
	        	 Intent b = new Intent(this, HomeActivityro.class);
	             startActivity(b);
	            break;
	        case R.id.contact:
	            intent = new Intent ("com.gartera.testiq.CONTACT");
	            startActivity(intent);
	            break;
	        case R.id.fav:
	            intent = new Intent(Intent.ACTION_VIEW);
	            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.gartera.testiq"));
	            startActivity(intent);
	            break;
	        case R.id.shar:
	            intent = new Intent(Intent.ACTION_VIEW);
	            intent.setData(Uri.parse("https://www.facebook.com/samplepage"));
	            startActivity(intent);
	            break;
	        case R.id.pro:
	            intent = new Intent(Intent.ACTION_VIEW);
	            intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
	            startActivity(intent);
	            break;
	        }
	        return false;
		
	}
	@Override
	
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        
        AppBrain.init(this);
        
		questionsro = new ArrayList<Question>();

		// A fresh start draws a new seed and zeroes the index and counts; on restore, each key
		// missing from the bundle falls back to the same fresh value.
		if (savedInstanceState == null) {
			seed = new Random().nextLong();
			currentQuestion = 0;
			correctAnswers = 0;
			incorrectAnswers = 0;
		} else {
			if (savedInstanceState.containsKey("seed"))
				seed = savedInstanceState.getLong("seed");
			else
				seed = new Random().nextLong();
			if (savedInstanceState.containsKey("currentQuestion"))
				currentQuestion = savedInstanceState.getInt("currentQuestion");
			else
				currentQuestion = 0;
			if (savedInstanceState.containsKey("correctAnswers"))
				correctAnswers = savedInstanceState.getInt("correctAnswers");
			else
				correctAnswers = 0;
			if (savedInstanceState.containsKey("incorrectAnswers"))
				incorrectAnswers = savedInstanceState.getInt("incorrectAnswers");
			else
				incorrectAnswers = 0;
		}

		// Saved state wins over the intent extra, so a restored quiz keeps its length; with
		// neither, 50 is used and a warning is logged.
		if (savedInstanceState != null
				&& savedInstanceState.containsKey("numberOfQuestions"))
			numberOfQuestions = savedInstanceState.getInt("numberOfQuestions");
		else if (getIntent().getExtras() != null
				&& getIntent().getExtras().containsKey("numberOfQuestions"))
			numberOfQuestions = getIntent().getExtras().getInt(
					"numberOfQuestions");
		else {
			Log.w(TAG,
					"QuizActivity has been started without a specified number of questions. This indicates an error in the way it is being called.");
			numberOfQuestions = DEFAULT_NUMBER_OF_QUESTIONS;
		}

		// Loading runs off the main thread; the quiz layout is only set once the task finishes, in
		// displayQuestion.
		new LoadQuestionsTask().execute("questionsro");
	}

	
	/**
	 * Keys here must match those read in onCreate; the question list itself is not saved and is
	 * rebuilt from the assets and the seed.
	 */
	protected void onSaveInstanceState(Bundle outState) {
		outState.putLong("seed", seed);
		outState.putInt("currentQuestion", currentQuestion);
		outState.putInt("correctAnswers", correctAnswers);
		outState.putInt("incorrectAnswers", incorrectAnswers);
		outState.putInt("numberOfQuestions", numberOfQuestions);
		super.onSaveInstanceState(outState);
	}

	private ArrayList<String> loadQuestions(String questionFilePath) {
		ArrayList<String> questionLines = new ArrayList<String>();
		try {
			// Every file in the folder is read, in the order the asset list returns, and their
			// lines are joined into one list.
			String[] fileNames = getAssets().list(questionFilePath);
			for (String fileName : fileNames) {
				InputStream is = getAssets().open(
						questionFilePath + "/" + fileName);
				try (BufferedReader br = new BufferedReader(new InputStreamReader(is))) {
					String inputLine;
					while ((inputLine = br.readLine()) != null) {
						// Skips blank lines and lines beginning with //; a line of only spaces has
						// nonzero length and is kept.
						if (!inputLine.startsWith("//") && inputLine.length() != 0)
							questionLines.add(inputLine);
					}
				}
			}
		} catch (IOException e) {
			// An IOException stops reading the remaining files; the lines gathered so far are
			// still returned after the toast is posted.
			Log.e(TAG, "IOException while reading questions from file.", e);
			showToast(
					getResources().getString(
							R.string.question_reading_exception));
		}
		return questionLines;
	}

	/**
	 * Shows a long toast on the main thread; the questions load on a background thread, where a
	 * toast can't be shown.
	 */
	private void showToast(final String text) {
		runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(getApplicationContext(), text, Toast.LENGTH_LONG).show();
			}
		});
	}

	private class LoadQuestionsTask extends AsyncTask<String, Integer, Void> {

		@Override
		protected Void doInBackground(String... params) {
			// Lines from every folder in params are merged before shuffling, so the seed orders
			// the whole pool.
			ArrayList<String> questionLines = new ArrayList<String>();
			for (String s : params)
				questionLines.addAll(loadQuestions(s));

			Random rand = new Random(seed);
			Collections.shuffle(questionLines, rand);

			// With 60 lines and numberOfQuestions 50, only the first 50 shuffled lines are parsed;
			// with 40 lines, all 40 are. A line that fails to parse is dropped, not replaced, so 2
			// failures out of 50 leave 48 questions.
			if (numberOfQuestions < questionLines.size()) {
				int failedParses = 0;
				questionsro = new ArrayList<Question>();
				List<String> sublist = questionLines.subList(0,
						numberOfQuestions);
				for (String s : sublist)
					try {
						questionsro.add(Question.parse(s));
					} catch (IllegalArgumentException e) {
						failedParses++;
						Log.e(TAG, "Unable to parse question: " + s, e);
					}
				if (failedParses > 0)
					showToast(
							String.format(
									getResources()
											.getQuantityString(
													R.plurals.question_reading_parse_fail_number,
													failedParses), failedParses));
			} else {
				int failedParses = 0;
				questionsro = new ArrayList<Question>();
				for (String s : questionLines)
					try {
						questionsro.add(Question.parse(s));
					} catch (IllegalArgumentException e) {
						failedParses++;
						Log.e(TAG, "Unable to parse question: " + s, e);
					}
				if (failedParses > 0)
					showToast(
							String.format(
									getResources()
											.getQuantityString(
													R.plurals.question_reading_parse_fail_number,
													failedParses), failedParses));
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// With no parsed questions the activity closes at once instead of showing an empty
			// quiz.
			if (questionsro.isEmpty())
				finish();
			else
				displayQuestion(currentQuestion);
		}

		@SuppressWarnings("deprecation")
		private void displayQuestion(final int questionID) {

			setContentView(R.layout.quiz);
			TextView quizTopic = findViewById(R.id.quiz_topic);
			quizTopic.setText(questionsro.get(questionID).getQuestionType());

			TextView quizQuestion = findViewById(R.id.quiz_question);
			quizQuestion.setText(questionsro.get(questionID).getQuestion());

			final ListView quizAnswers = findViewById(R.id.quiz_answers);
			// ArrayAdapter with only a row layout needs that layout to be a TextView, which is why
			// the click handler casts the row view to TextView.
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(QuizActivityro.this, 
					R.layout.quiz_answer_row, questionsro.get(questionID).getAnswers()
							.toArray(new String[0]));
			quizAnswers.setAdapter(adapter);
			quizAnswers.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				public void onItemClick(AdapterView<?> adapter, View v,
						int position, long id) {
					String selectedAnswer = ((TextView) v).getText().toString();
					// The answer is judged by comparing the row's text with getAnswer() as exact
					// strings, so the correct answer must appear word for word among getAnswers().
					if (selectedAnswer.equals(questionsro.get(questionID)
							.getAnswer()))
						correctAnswers++;
					else
						incorrectAnswers++;
					currentQuestion++;
					// After answering index 49 of 50 questions, currentQuestion becomes 50, which
					// fails this test and ends the quiz.
					if (currentQuestion <= (questionsro.size() - 1))
						displayQuestion(currentQuestion);
					else {
						// Both counts go to QuizEndActivity as extras under the keys it reads, and
						// finish() removes the quiz from the back stack.
						Intent i = new Intent(QuizActivityro.this,
								QuizEndActivity.class);
						i.putExtra("correctAnswers", correctAnswers);
						i.putExtra("incorrectAnswers", incorrectAnswers);
						startActivity(i);
						finish();
					}
				}

			});
		}
	}
}
