package com.zalmezo.widgets;

import java.awt.Toolkit;

/**
 * 
 *         This text field allows you to set 2 parameters:<br></br> 1) Minimum
 *         allowed text length.<br></br> 2) Maximum allowed text length.<br></br>
 * <br></br>
 *         You can have the text convert to UPPERCASE or lowercase automatically
 *         while the user types. By default, both are disabled.
 */

public class CTextField_Limit extends CDynaText implements IWidget {

	/**
	 * Changing this value makes instances serialized with the old value fail to deserialize.
	 */
	private static final long serialVersionUID = -6110782910798732088L;

	private int itsMinLen = 0, itsMaxLen = 1000;
	/**
	 * If both are set, uppercase wins, because onTextChange tries uppercase first and skips
	 * lowercase.
	 */
	private boolean isLowerCase = false, isUpperCase = false;

	/**
	 * This determines the minimum length of the allowed text.
	 * 
	 * @param theValue
	 *            - The minimum allowed number of characters.
	 */
	public void setMinLength(int theValue) {
		itsMinLen = theValue;
	}

	/**
	 * This determines the maximum length of the allowed text.
	 * 
	 * @param theValue
	 *            - The maximum allowed number of characters.
	 */
	public void setMaxLen(int theValue) {
		itsMaxLen = theValue;
	}

	/**
	 * Set to TRUE to convert all the text into lowercase as the user types,
	 * otherwise FALSE to do nothing.
	 * 
	 * @param theVal
	 *            - lowercase the text
	 */
	public void setLowercase(boolean theVal) {
		isLowerCase = theVal;
	}

	/**
	 * Set to TRUE to convert all the text into UPPERCASE as the user types,
	 * otherwise FALSE to do nothing.
	 * 
	 * @param theVal
	 *            - Uppercase the text
	 */
	public void setUpperCase(boolean theVal) {
		isUpperCase = theVal;
	}

	/***************************************************************************
	 * onTextChange - Controls what text can be typed.
	 * 
	 * @param theText
	 *            - A temporary variable that can be edited to alter what the
	 *            user types in the text field. Character changes must be applied
	 *            to this String variable since this method must return the
	 *            modified text string
	 * @return - The new updated text string, or null if nothing had to be
	 *         changed.
	 **************************************************************************/
	@Override
	public String onTextChange(String theText) {

		String aNewText = "";
		boolean aChanged = false;
		String aText = theText;
		// theText must not be null, because its length is read without a check. Empty text returns
		// null.
		int aLength = aText.length();
		char aArray[] = aText.toCharArray();

		// Check each character
		for (int i = 0; i < aLength; i++) {

			// Only ASCII a-z and A-Z are converted; every other character passes through
			// unchanged. Any conversion marks the text as changed, so the converted string is
			// returned even when no length limit applied.
			if (isUpperCase) {
				switch (aArray[i]) {
				case 'a':
					aArray[i] = 'A';
					aChanged = true;
					break;
				case 'b':
					aArray[i] = 'B';
					aChanged = true;
					break;
				case 'c':
					aArray[i] = 'C';
					aChanged = true;
					break;
				case 'd':
					aArray[i] = 'D';
					aChanged = true;
					break;
				case 'e':
					aArray[i] = 'E';
					aChanged = true;
					break;
				case 'f':
					aArray[i] = 'F';
					aChanged = true;
					break;
				case 'g':
					aArray[i] = 'G';
					aChanged = true;
					break;
				case 'h':
					aArray[i] = 'H';
					aChanged = true;
					break;
				case 'i':
					aArray[i] = 'I';
					aChanged = true;
					break;
				case 'j':
					aArray[i] = 'J';
					aChanged = true;
					break;
				case 'k':
					aArray[i] = 'K';
					aChanged = true;
					break;
				case 'l':
					aArray[i] = 'L';
					aChanged = true;
					break;
				case 'm':
					aArray[i] = 'M';
					aChanged = true;
					break;
				case 'n':
					aArray[i] = 'N';
					aChanged = true;
					break;
				case 'o':
					aArray[i] = 'O';
					aChanged = true;
					break;
				case 'p':
					aArray[i] = 'P';
					aChanged = true;
					break;
				case 'q':
					aArray[i] = 'Q';
					aChanged = true;
					break;
				case 'r':
					aArray[i] = 'R';
					aChanged = true;
					break;
				case 's':
					aArray[i] = 'S';
					aChanged = true;
					break;
				case 't':
					aArray[i] = 'T';
					aChanged = true;
					break;
				case 'u':
					aArray[i] = 'U';
					aChanged = true;
					break;
				case 'v':
					aArray[i] = 'V';
					aChanged = true;
					break;
				case 'w':
					aArray[i] = 'W';
					aChanged = true;
					break;
				case 'x':
					aArray[i] = 'X';
					aChanged = true;
					break;
				case 'y':
					aArray[i] = 'Y';
					aChanged = true;
					break;
				case 'z':
					aArray[i] = 'Z';
					aChanged = true;
					break;
				}
			} else if (isLowerCase) {
				switch (aArray[i]) {
				case 'A':
					aArray[i] = 'a';
					aChanged = true;
					break;
				case 'B':
					aArray[i] = 'b';
					aChanged = true;
					break;
				case 'C':
					aArray[i] = 'c';
					aChanged = true;
					break;
				case 'D':
					aArray[i] = 'd';
					aChanged = true;
					break;
				case 'E':
					aArray[i] = 'e';
					aChanged = true;
					break;
				case 'F':
					aArray[i] = 'f';
					aChanged = true;
					break;
				case 'G':
					aArray[i] = 'g';
					aChanged = true;
					break;
				case 'H':
					aArray[i] = 'h';
					aChanged = true;
					break;
				case 'I':
					aArray[i] = 'i';
					aChanged = true;
					break;
				case 'J':
					aArray[i] = 'j';
					aChanged = true;
					break;
				case 'K':
					aArray[i] = 'k';
					aChanged = true;
					break;
				case 'L':
					aArray[i] = 'l';
					aChanged = true;
					break;
				case 'M':
					aArray[i] = 'm';
					aChanged = true;
					break;
				case 'N':
					aArray[i] = 'n';
					aChanged = true;
					break;
				case 'O':
					aArray[i] = 'o';
					aChanged = true;
					break;
				case 'P':
					aArray[i] = 'p';
					aChanged = true;
					break;
				case 'Q':
					aArray[i] = 'q';
					aChanged = true;
					break;
				case 'R':
					aArray[i] = 'r';
					aChanged = true;
					break;
				case 'S':
					aArray[i] = 's';
					aChanged = true;
					break;
				case 'T':
					aArray[i] = 't';
					aChanged = true;
					break;
				case 'U':
					aArray[i] = 'u';
					aChanged = true;
					break;
				case 'V':
					aArray[i] = 'v';
					aChanged = true;
					break;
				case 'W':
					aArray[i] = 'w';
					aChanged = true;
					break;
				case 'X':
					aArray[i] = 'x';
					aChanged = true;
					break;
				case 'Y':
					aArray[i] = 'y';
					aChanged = true;
					break;
				case 'Z':
					aArray[i] = 'z';
					aChanged = true;
					break;
				}
			}

			// Add the character unless a length limit blocks it.
			if (aNewText.length() < itsMinLen) {
				// Below the minimum the character is always kept so the minimum can be reached.
				aNewText += aArray[i];
			} else if (aNewText.length() >= itsMaxLen) {
				// Past itsMaxLen kept characters the rest are dropped with a beep. Example: max 2
				// with uppercase on turns "abc" into "AB" after one beep.
				Toolkit.getDefaultToolkit().beep();
				aChanged = true;
			} else {
				aNewText += aArray[i];
			}

		}

		// null only when no letter was converted and no character was dropped.
		if (aChanged == false) {
			aNewText = null;
		}

		return aNewText;

	}

}
