/*
 * Builds question objects only through parse, which splits one line and validates it; the getters
 * hand back the parsed fields unchanged.
 */
package com.gartera.testiq;

import java.util.Arrays;
import java.util.List;

/**
 * One quiz question, read from one line of the form topic|question|correct answer|option|option...
 * The options keep the line's order; the correct answer is one of them.
 */
public class Question {

	private final String questionType;
	private final String question;
	private final String answer;
	private final List<String> answers;

	private Question(String questionType, String question, String answer, List<String> answers) {
		this.questionType = questionType;
		this.question = question;
		this.answer = answer;
		this.answers = answers;
	}

	/**
	 * Throws IllegalArgumentException for a line with fewer than two options, or whose answer is
	 * not among its options.
	 */
	public static Question parse(String line) {
		// The pattern escapes | because a bare | is regex alternation; split also drops trailing
		// empty fields, so a line ending in | loses them before the count check.
		String[] fields = line.split("\\|");
		// Five fields is the minimum, for topic, question, answer and two options: A|Q|4|3|4 gives
		// the options [3, 4].
		if (fields.length < 5)
			throw new IllegalArgumentException("A question needs a topic, a question, an answer and at least two options: " + line);
		// The options are a fixed-size view over the split array from index 3 on, so adding or
		// removing through getAnswers throws UnsupportedOperationException.
		List<String> answers = Arrays.asList(fields).subList(3, fields.length);
		// The match is exact and case-sensitive, so an option with extra spaces does not count as
		// the answer.
		if (!answers.contains(fields[2]))
			throw new IllegalArgumentException("The answer is not among the options: " + line);
		return new Question(fields[0], fields[1], fields[2], answers);
	}

	public String getQuestionType() {
		return questionType;
	}

	public String getQuestion() {
		return question;
	}

	public List<String> getAnswers() {
		return answers;
	}

	public String getAnswer() {
		return answer;
	}
}
