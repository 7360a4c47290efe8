/*
 * Declares an empty public class with no members of its own.
 */
package com.gartera.testiq;

public class Cumeste1 {

}
