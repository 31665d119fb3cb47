package com.zalmezo.widgets;

import java.awt.Toolkit;

/**
 * CTextField_Ascii.java
 * 
 *         This text field allows customization of what types of ASCII keys can
 *         be pressed with live entry. Thus, you can control what ASCII
 *         characters get entered into the text field. By default all characters
 *         are disabled in this text field until you enable them. Furthermore,
 *         you can limit the length of the text in the text field.
 */
public class CTextField_Ascii extends CDynaText implements IWidget {

	/**
	 * Changing this value makes instances serialized with the old value fail to deserialize.
	 */
	private static final long serialVersionUID = -1999364261101552009L;

	/**
	 * BOOLEANS
	 */
	private boolean isDigits = false;
	private boolean isLowercase = false;
	private boolean isUppercase = false;
	private boolean isSpace = false;
	private boolean isExclamation = false;
	private boolean isDoubleQuote = false;
	private boolean isPound = false;
	private boolean isDollar = false;
	private boolean isPercent = false;
	private boolean isAmpersand = false;
	private boolean isSingleQuote = false;
	private boolean isLeftParen = false;
	private boolean isRightParen = false;
	private boolean isAsterisk = false;
	private boolean isPlus = false;
	private boolean isComma = false;
	private boolean isMinus = false;
	private boolean isPeriod = false;
	private boolean isSlash = false;
	private boolean isColon = false;
	private boolean isSemiColon = false;
	private boolean isLessThan = false;
	private boolean isEqual = false;
	private boolean isGreaterThan = false;
	private boolean isQuestion = false;
	private boolean isAt = false;
	private boolean isLeftBracket = false;
	private boolean isBackSlash = false;
	private boolean isRightBracket = false;
	private boolean isCaret = false;
	private boolean isUnderscore = false;
	/**
	 * With the default minimum of 0 the minimum check never blocks a character, and at most 1000
	 * accepted characters are kept.
	 */
	private int itsMinLen = 0, itsMaxLen = 1000;

	/**
	 * TextField_Ascii default constructor. To make text field work, you must
	 * set at least 1 parameter to true. Otherwise, nothing will be editable. By
	 * default, all characters are disabled and must be enabled.
	 * 
	 */
	public CTextField_Ascii() {
	}

	/**
	 * If this is set to TRUE then the text field is allowed to have numbers
	 * 0-9.
	 * 
	 * @param theVal
	 *            - FALSE to disable, TRUE to enable. Default = disabled
	 */
	public void setIsDigits(boolean theVal) {
		// Each flag is read only inside onTextChange, so a change takes effect the next time it
		// runs and then applies to the whole text passed in, not only to new keystrokes.
		isDigits = theVal;
	}

	/**
	 * If this is set to TRUE then the text field is allowed to have lowercase
	 * characters.
	 * 
	 * @param theVal
	 *            - FALSE to disable, TRUE to enable. Default = disabled
	 */
	public void setIsLowercase(boolean theVal) {
		isLowercase = theVal;
	}

	/**
	 * If this is set to TRUE then the text field is allowed to have UPPERCASE
	 * characters.
	 * 
	 * @param theVal
	 *            - FALSE to disable, TRUE to enable. Default = disabled
	 */
	public void setIsUppercase(boolean theVal) {
		isUppercase = theVal;
	}

	/**
	 * If this is set to TRUE then the text field is allowed to have spaces.
	 * 
	 * @param theVal
	 *            - FALSE to disable, TRUE to enable. Default = disabled
	 */
	public void setIsSpace(boolean theVal) {
		isSpace = theVal;
	}

	/**
	 * If this is set to TRUE then the text field is allowed to have
	 * exclamations (!).
	 * 
	 * @param theVal
	 *            - FALSE to disable, TRUE to enable. Default = disabled
	 */
	public void setIsExclamation(boolean theVal) {
		isExclamation = theVal;
	}

	/**
	 * If this is set to TRUE then the text field is allowed to have double
	 * quotes (").
	 * 
	 * @param theVal
	 *            - FALSE to disable, TRUE to enable. Default = disabled
	 */
	public void setIsDoubleQuote(boolean theVal) {
		isDoubleQuote = theVal;
	}

	/**
	 * If this is set to TRUE then the text field is allowed to have pounds (#).
	 * 
	 * @param theVal
	 *            - FALSE to disable, TRUE to enable. Default = disabled
	 */
	public void setIsPound(boolean theVal) {
		isPound = theVal;
	}

	/**
	 * If this is set to TRUE then the text field is allowed to have dollars
	 * ($).
	 * 
	 * @param theVal
	 *            - FALSE to disable, TRUE to enable. Default = disabled
	 */
	public void setIsDollar(boolean theVal) {
		isDollar = theVal;
	}

	/**
	 * If this is set to TRUE then the text field is allowed to have percents
	 * (%).
	 * 
	 * @param theVal
	 *            - FALSE to disable, TRUE to enable. Default = disabled
	 */
	public void setIsPercent(boolean theVal) {
		isPercent = theVal;
	}

	/**
	 * If this is set to TRUE then the text field is allowed to have ampersands
	 * (&).
	 * 
	 * @param theVal
	 *            - FALSE to disable, TRUE to enable. Default = disabled
	 */
	public void setIsAmpersand(boolean theVal) {
		isAmpersand = theVal;
	}

	/**
	 * If this is set to TRUE then the text field is allowed to have single
	 * quotes (').
	 * 
	 * @param theVal
	 *            - FALSE to disable, TRUE to enable. Default = disabled
	 */
	public void setIsSingleQuote(boolean theVal) {
		isSingleQuote = theVal;
	}

	/**
	 * If this is set to TRUE then the text field is allowed to have left
	 * parentheses.
	 * 
	 * @param theVal
	 *            - FALSE to disable, TRUE to enable. Default = disabled
	 */
	public void setIsLeftParen(boolean theVal) {
		isLeftParen = theVal;
	}

	/**
	 * If this is set to TRUE then the text field is allowed to have right
	 * parentheses.
	 * 
	 * @param theVal
	 *            - FALSE to disable, TRUE to enable. Default = disabled
	 */
	public void setIsRightParen(boolean theVal) {
		isRightParen = theVal;
	}

	/**
	 * If this is set to TRUE then the text field is allowed to have asterisk
	 * (*).
	 * 
	 * @param theVal
	 *            - FALSE to disable, TRUE to enable. Default = disabled
	 */
	public void setIsAsterisk(boolean theVal) {
		isAsterisk = theVal;
	}

	/**
	 * If this is set to TRUE then the text field is allowed to have plusses
	 * (+).
	 * 
	 * @param theVal
	 *            - FALSE to disable, TRUE to enable. Default = disabled
	 */
	public void setIsPlus(boolean theVal) {
		isPlus = theVal;
	}

	/**
	 * If this is set to TRUE then the text field is allowed to have commas (,).
	 * 
	 * @param theVal
	 *            - FALSE to disable, TRUE to enable. Default = disabled
	 */
	public void setIsComma(boolean theVal) {
		isComma = theVal;
	}

	/**
	 * If this is set to TRUE then the text field is allowed to have minus signs
	 * (-).
	 * 
	 * @param theVal
	 *            - FALSE to disable, TRUE to enable. Default = disabled
	 */
	public void setIsMinus(boolean theVal) {
		isMinus = theVal;
	}

	/**
	 * If this is set to TRUE then the text field is allowed to have periods
	 * (.).
	 * 
	 * @param theVal
	 *            - FALSE to disable, TRUE to enable. Default = disabled
	 */
	public void setIsPeriod(boolean theVal) {
		isPeriod = theVal;
	}

	/**
	 * If this is set to TRUE then the text field is allowed to have slashes (/)
	 * 
	 * @param theVal
	 *            - FALSE to disable, TRUE to enable. Default = disabled
	 */
	public void setIsSlash(boolean theVal) {
		isSlash = theVal;
	}

	/**
	 * If this is set to TRUE then the text field is allowed to have colons (:).
	 * 
	 * @param theVal
	 *            - FALSE to disable, TRUE to enable. Default = disabled
	 */
	public void setIsColon(boolean theVal) {
		isColon = theVal;
	}

	/**
	 * If this is set to TRUE then the text field is allowed to have semicolons
	 * (;).
	 * 
	 * @param theVal
	 *            - FALSE to disable, TRUE to enable. Default = disabled
	 */
	public void setIsSemiColon(boolean theVal) {
		isSemiColon = theVal;
	}

	/**
	 * If this is set to TRUE then the text field is allowed to have less than
	 * (<).
	 * 
	 * @param theVal
	 *            - FALSE to disable, TRUE to enable. Default = disabled
	 */
	public void setIsLessThen(boolean theVal) {
		isLessThan = theVal;
	}

	/**
	 * If this is set to TRUE then the text field is allowed to have equals (=).
	 * 
	 * @param theVal
	 *            - FALSE to disable, TRUE to enable. Default = disabled
	 */
	public void setIsEqual(boolean theVal) {
		isEqual = theVal;
	}

	/**
	 * If this is set to TRUE then the text field is allowed to have greater
	 * than (>).
	 * 
	 * @param theVal
	 *            - FALSE to disable, TRUE to enable. Default = disabled
	 */
	public void setIsGreaterThan(boolean theVal) {
		isGreaterThan = theVal;
	}

	/**
	 * If this is set to TRUE then the text field is allowed to have question
	 * marks (?).
	 * 
	 * @param theVal
	 *            - FALSE to disable, TRUE to enable. Default = disabled
	 */
	public void setIsQuestion(boolean theVal) {
		isQuestion = theVal;
	}

	/**
	 * If this is set to TRUE then the text field is allowed to have at signs
	 * (@).
	 * 
	 * @param theVal
	 *            - FALSE to disable, TRUE to enable. Default = disabled
	 */
	public void setIsAt(boolean theVal) {
		isAt = theVal;
	}

	/**
	 * If this is set to TRUE then the text field is allowed to have left
	 * brackets ([).
	 * 
	 * @param theVal
	 *            - FALSE to disable, TRUE to enable. Default = disabled
	 */
	public void setIsLeftBracket(boolean theVal) {
		isLeftBracket = theVal;
	}

	/**
	 * If this is set to TRUE then the text field is allowed to have back slash
	 * (\).
	 * 
	 * @param theVal
	 *            - FALSE to disable, TRUE to enable. Default = disabled
	 */
	public void setBackSlash(boolean theVal) {
		isBackSlash = theVal;
	}

	/**
	 * If this is set to TRUE then the text field is allowed to have right
	 * brackets (]).
	 * 
	 * @param theVal
	 *            - FALSE to disable, TRUE to enable. Default = disabled
	 */
	public void setRightBracket(boolean theVal) {
		isRightBracket = theVal;
	}

	/**
	 * If this is set to TRUE then the text field is allowed to have carets
	 * (^).
	 * 
	 * @param theVal
	 *            - FALSE to disable, TRUE to enable. Default = disabled
	 */
	public void setCaret(boolean theVal) {
		isCaret = theVal;
	}

	/**
	 * If this is set to TRUE then the text field is allowed to have underscore
	 * (_).
	 * 
	 * @param theVal
	 *            - FALSE to disable, TRUE to enable. Default = disabled
	 */
	public void setUnderscore(boolean theVal) {
		isUnderscore = theVal;
	}

	/**
	 * Set the minimum number of allowed characters.
	 * 
	 * @param theValue
	 *            - The minimum length of the text.
	 */
	public void setMinLength(int theValue) {
		itsMinLen = theValue;
	}

	/**
	 * Set the maximum number of allowed characters.
	 * 
	 * @param theValue
	 *            - The maximum length of the text.
	 */
	public void setMaxLen(int theValue) {
		itsMaxLen = theValue;
	}

	/***************************************************************************
	 * onTextChange
	 * 
	 * @param theText
	 *            - The text that was entered by the user.
	 * @return - The filtered text, or null if nothing had to be changed.
	 **************************************************************************/
	@Override
	public String onTextChange(String theText) {

		String aNewText = "";
		boolean aChanged = false, aChar;
		String aText = theText;
		// theText must not be null, because its length is read without a check. An empty string
		// skips the loop and returns null.
		int aLength = aText.length();
		char aArray[] = aText.toCharArray();

		// Check each character
		for (int i = 0; i < aLength; i++) {

			// Each character starts as rejected. The checks below only OR in matches, so their
			// order does not matter and one matching enabled group is enough to accept it.
			aChar = false;

			// Only the ASCII digits 0-9 match; other Unicode digits are rejected even with this
			// flag on.
			if (isDigits) {
				aChar |= (aArray[i] == '0');
				aChar |= (aArray[i] == '1');
				aChar |= (aArray[i] == '2');
				aChar |= (aArray[i] == '3');
				aChar |= (aArray[i] == '4');
				aChar |= (aArray[i] == '5');
				aChar |= (aArray[i] == '6');
				aChar |= (aArray[i] == '7');
				aChar |= (aArray[i] == '8');
				aChar |= (aArray[i] == '9');
			}

			// Only ASCII a-z match; accented or other non-ASCII lowercase letters are rejected
			// even with this flag on.
			if (isLowercase) {
				aChar |= (aArray[i] == 'a');
				aChar |= (aArray[i] == 'b');
				aChar |= (aArray[i] == 'c');
				aChar |= (aArray[i] == 'd');
				aChar |= (aArray[i] == 'e');
				aChar |= (aArray[i] == 'f');
				aChar |= (aArray[i] == 'g');
				aChar |= (aArray[i] == 'h');
				aChar |= (aArray[i] == 'i');
				aChar |= (aArray[i] == 'j');
				aChar |= (aArray[i] == 'k');
				aChar |= (aArray[i] == 'l');
				aChar |= (aArray[i] == 'm');
				aChar |= (aArray[i] == 'n');
				aChar |= (aArray[i] == 'o');
				aChar |= (aArray[i] == 'p');
				aChar |= (aArray[i] == 'q');
				aChar |= (aArray[i] == 'r');
				aChar |= (aArray[i] == 's');
				aChar |= (aArray[i] == 't');
				aChar |= (aArray[i] == 'u');
				aChar |= (aArray[i] == 'v');
				aChar |= (aArray[i] == 'w');
				aChar |= (aArray[i] == 'x');
				aChar |= (aArray[i] == 'y');
				aChar |= (aArray[i] == 'z');
			}

			// Only ASCII A-Z match; accented or other non-ASCII uppercase letters are rejected
			// even with this flag on.
			if (isUppercase) {
				aChar |= (aArray[i] == 'A');
				aChar |= (aArray[i] == 'B');
				aChar |= (aArray[i] == 'C');
				aChar |= (aArray[i] == 'D');
				aChar |= (aArray[i] == 'E');
				aChar |= (aArray[i] == 'F');
				aChar |= (aArray[i] == 'G');
				aChar |= (aArray[i] == 'H');
				aChar |= (aArray[i] == 'I');
				aChar |= (aArray[i] == 'J');
				aChar |= (aArray[i] == 'K');
				aChar |= (aArray[i] == 'L');
				aChar |= (aArray[i] == 'M');
				aChar |= (aArray[i] == 'N');
				aChar |= (aArray[i] == 'O');
				aChar |= (aArray[i] == 'P');
				aChar |= (aArray[i] == 'Q');
				aChar |= (aArray[i] == 'R');
				aChar |= (aArray[i] == 'S');
				aChar |= (aArray[i] == 'T');
				aChar |= (aArray[i] == 'U');
				aChar |= (aArray[i] == 'V');
				aChar |= (aArray[i] == 'W');
				aChar |= (aArray[i] == 'X');
				aChar |= (aArray[i] == 'Y');
				aChar |= (aArray[i] == 'Z');
			}

			// Only the plain space matches; tabs and other whitespace have no flag and are always
			// rejected.
			if (isSpace) {
				aChar |= (aArray[i] == ' ');
			}
			if (isExclamation)
				aChar |= (aArray[i] == '!');
			if (isDoubleQuote)
				aChar |= (aArray[i] == '"');
			if (isPound)
				aChar |= (aArray[i] == '#');
			if (isDollar)
				aChar |= (aArray[i] == '$');
			if (isPercent)
				aChar |= (aArray[i] == '%');
			if (isAmpersand)
				aChar |= (aArray[i] == '&');
			if (isSingleQuote)
				aChar |= (aArray[i] == '\'');
			if (isLeftParen)
				aChar |= (aArray[i] == '(');
			if (isRightParen)
				aChar |= (aArray[i] == ')');
			if (isAsterisk)
				aChar |= (aArray[i] == '*');
			if (isPlus)
				aChar |= (aArray[i] == '+');
			if (isComma)
				aChar |= (aArray[i] == ',');
			if (isMinus)
				aChar |= (aArray[i] == '-');
			if (isPeriod)
				aChar |= (aArray[i] == '.');
			if (isSlash)
				aChar |= (aArray[i] == '/');
			if (isColon)
				aChar |= (aArray[i] == ':');
			if (isSemiColon)
				aChar |= (aArray[i] == ';');
			if (isLessThan)
				aChar |= (aArray[i] == '<');
			if (isEqual)
				aChar |= (aArray[i] == '=');
			if (isGreaterThan)
				aChar |= (aArray[i] == '>');
			if (isQuestion)
				aChar |= (aArray[i] == '?');
			if (isAt)
				aChar |= (aArray[i] == '@');
			if (isLeftBracket)
				aChar |= (aArray[i] == '[');
			if (isBackSlash)
				aChar |= (aArray[i] == '\\');
			if (isRightBracket)
				aChar |= (aArray[i] == ']');
			if (isCaret)
				aChar |= (aArray[i] == '^');
			// No flag covers `, {, |, } or ~, nor control or non-ASCII characters, so those are
			// always rejected whatever is enabled.
			if (isUnderscore)
				aChar |= (aArray[i] == '_');

			// If the character wasn't banned then add it to the new string.
			if (aChar == true) {

				if (aNewText.length() < itsMinLen) {
					// Below the minimum an accepted character is always kept, so the minimum can
					// be reached.
					aNewText += aArray[i];
				} else if (aNewText.length() >= itsMaxLen) {
					// Once itsMaxLen characters are kept, every further accepted character is
					// dropped with a beep. Example: max 3 with lowercase on turns "abcde" into
					// "abc" after two beeps.
					Toolkit.getDefaultToolkit().beep();
					aChanged = true;
				} else {
					// Accepted characters keep their input order.
					aNewText += aArray[i];
				}
			} else {
				// A rejected character is dropped without ending the scan, so later allowed
				// characters still get through, with one beep per dropped character. Example: with
				// only digits on, "1a2b" returns "12" after two beeps.
				Toolkit.getDefaultToolkit().beep();
				aChanged = true;
			}
		}

		// null means nothing was dropped. Any drop returns the filtered string, which can be
		// empty: with only digits on, "abc" returns "" while "123" returns null.
		if (aChanged == false)
			aNewText = null;

		return aNewText;

	}
}
