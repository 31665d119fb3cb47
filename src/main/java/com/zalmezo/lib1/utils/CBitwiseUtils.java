package com.zalmezo.lib1.utils;

/**
 * Packs text into ints the way option files hold it: two characters an int, the first in the high
 * byte, so two blanks give 8224.
 */
public class CBitwiseUtils {

	/**
	 * Returns theSize ints holding theStr, padded with blanks; characters past 2 * theSize are
	 * dropped.
	 */
	public static int[] setBitwiseData(String theStr, int theSize) {
		int[] aData = new int[theSize];
		String aStr = theStr == null ? "" : theStr;
		for (int i = 0; i < theSize; i++) {
			aData[i] = (charAt(aStr, 2 * i) << 8) | charAt(aStr, 2 * i + 1);
		}
		return aData;
	}

	private static int charAt(String theStr, int theIndex) {
		return theIndex < theStr.length() ? (theStr.charAt(theIndex) & 0xFF) : ' ';
	}
}
