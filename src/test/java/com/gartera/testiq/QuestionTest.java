/*
 * Parses one valid line and checks each field. It then feeds three bad lines that must each throw:
 * one with no separators, one with a single option, and one whose answer is missing from its
 * options.
 */
package com.gartera.testiq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.Test;

public class QuestionTest {

	@Test
	public void parseKeepsTheOptionsInOrderAndRejectsBadLines() {
		Question question = Question.parse("Aritmetică|Cât fac 2 + 2?|4|3|4|5");
		assertEquals("Aritmetică", question.getQuestionType());
		assertEquals("Cât fac 2 + 2?", question.getQuestion());
		assertEquals("4", question.getAnswer());
		assertEquals(Arrays.asList("3", "4", "5"), question.getAnswers());

		for (String line : new String[] { "fără separatori", "Aritmetică|Cât fac 2 + 2?|4|4",
				"Aritmetică|Cât fac 2 + 2?|4|3|5" })
			try {
				Question.parse(line);
				// fail runs only if parse returned; its AssertionError is not an
				// IllegalArgumentException, so the empty catch does not swallow it.
				fail("accepted " + line);
			} catch (IllegalArgumentException expected) {
			}
	}
}
