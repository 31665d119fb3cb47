package com.zalmezo.lib1.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CNumericUtils {
	/**
	 * Returned for blank or non-letter input. It lies outside the 1 to 26 letter range.
	 */
	private final static int DISABLE = 53;
	/**
	 * Stored by convertNumWidgetVal when the widget text is "NA".
	 */
	private static final int EMPTY = -32767;

	/**
	 * Converts an integer value to text.
	 * 
	 * @param theNbr - nbr to convert
	 * @return - (String) the number in text format
	 */
	public static String integerToText(int theNbr) {
		
		return String.valueOf(theNbr);
	}
	
	/**
	 * Converts a double value to text.  The scale
	 * of the double value is set to 7 places.
	 * 
	 * @param theNbr - value to convert
	 * @return (String) the number in text format
	 */
	public static String doubleToText(double theNbr) {
		
		// BigDecimal(double) takes the exact binary value, e.g. 0.1 is 0.1000000000000000055...,
		// which rounds to "0.1000000". NaN or infinity throws NumberFormatException.
		BigDecimal aNumber = new BigDecimal(theNbr);
		aNumber = aNumber.setScale(7, RoundingMode.HALF_UP);
		// toPlainString never uses an exponent, so 1e-8 gives "0.0000000" rather than "0E-7".
		return aNumber.toPlainString();
	}

	/**
	 * Converts a numeric value into the corresponding alphaberic equivalent
	 * where 1 = A, 2 = B, etc.
	 * 
	 * @param theVal - numeric value used by the option file generator
	 * 
	 * @return (String) alphabet character
	 */
	public static String alphaCodeToText(int theVal) {
		String aBlank = "";
		
		// Accepts 1 to 26 and adds 64, so 1 gives "A" (65) and 26 gives "Z" (90). Anything outside
		// that range gives an empty string.
		if (theVal < 1 || theVal > 26) {
			return aBlank;
		} else {
			theVal = theVal + 64;
			return String.valueOf((char)theVal);
		}
	}
	
	public static char asciiToChar(int theAscii) {
		
		return (char)theAscii;
	}
	
	/**
	 * Converts an integer value to text.
	 * 
	 * @param    theNbr    : (int) nbr to convert
	 * @return   aBuffer  : (StringBuffer) the number in text format
	 * 
	 */
	public static StringBuffer integerToString(int theNbr) {
		// Capacity 0 is only a starting size. The buffer grows on append.
		StringBuffer aBuffer = new StringBuffer(0);
		aBuffer.append(theNbr);
		return aBuffer;
	}

	/**
	 * Converts a double value to text.  The scale
	 * of the double value is set to 7 places.
	 * 
	 * @param    theNbr  : (double) value to convert
	 * @return   aBuffer : (StringBuffer) the number in text format
	 */
	public static StringBuffer doubleToString(double theNbr) {
		BigDecimal aNumber = new BigDecimal(theNbr);
		aNumber = aNumber.setScale(7, BigDecimal.ROUND_HALF_UP);

		StringBuffer aBuffer = new StringBuffer(0);
		aBuffer.append(aNumber.toPlainString());
		return aBuffer;
	}

	/**
	 * Converts a numeric value into the corresponding alphaberic equivalent.
	 * 
	 * @param theVal - numeric value used by the option file generator
	 * 
	 * @return aLtr : (String) alphabet character
	 */
	public static String alphaValueToLetter(int theVal) {
		String aLtr = "";
		
		switch(theVal) {
		case 1:
			aLtr = "A";
			break;
		case 2:
			aLtr = "B";
			break;
		case 3:
			aLtr = "C";
			break;
		case 4:
			aLtr = "D";
			break;
		case 5:
			aLtr = "E";
			break;
		case 6:
			aLtr = "F";
			break;
		case 7:
			aLtr = "G";
			break;
		case 8:
			aLtr = "H";
			break;
		case 9:
			aLtr = "I";
			break;
		case 10:
			aLtr = "J";
			break;
		case 11:
			aLtr = "K";
			break;
		case 12:
			aLtr = "L";
			break;
		case 13:
			aLtr = "M";
			break;
		case 14:
			aLtr = "N";
			break;
		case 15:
			aLtr = "O";
			break;
		case 16:
			aLtr = "P";
			break;
		case 17:
			aLtr = "Q";
			break;
		case 18:
			aLtr = "R";
			break;
		case 19:
			aLtr = "S";
			break;
		case 20:
			aLtr = "T";
			break;
		case 21:
			aLtr = "U";
			break;
		case 22:
			aLtr = "V";
			break;
		case 23:
			aLtr = "W";
			break;
		case 24:
			aLtr = "X";
			break;
		case 25:
			aLtr = "Y";
			break;
		// Every value not matched above, including 26, 0 and negatives, gives "Z".
		default:
			aLtr = "Z";
			break;
		}
		return aLtr;
	}

	/**
	 * Converts an alpha character to its numeric value
	 * 
	 * @param    theVal  : (String) value to be converted
	 * @return   aVal    : (int) numeric value where A = 1, B = 2, etc
	 */
	public static int textToAlphaValue(String theVal) {
		char aChar;
		int aVal;
		
		// Only the first character is read and the match is case-sensitive, so "a" gives 26. An
		// empty string throws StringIndexOutOfBoundsException.
		aChar = theVal.charAt(0);
		
		switch(aChar) {
		case 'A':
			aVal = 1;
			break;
		case 'B':
			aVal = 2;
			break;
		case 'C':
			aVal = 3;
			break;
		case 'D':
			aVal = 4;
			break;
		case 'E':
			aVal = 5;
			break;
		case 'F':
			aVal = 6;
			break;
		case 'G':
			aVal = 7;
			break;
		case 'H':
			aVal = 8;
			break;
		case 'I':
			aVal = 9;
			break;
		case 'J':
			aVal = 10;
			break;
		case 'K':
			aVal = 11;
			break;
		case 'L':
			aVal = 12;
			break;
		case 'M':
			aVal = 13;
			break;
		case 'N':
			aVal = 14;
			break;
		case 'O':
			aVal = 15;
			break;
		case 'P':
			aVal = 16;
			break;
		case 'Q':
			aVal = 17;
			break;
		case 'R':
			aVal = 18;
			break;
		case 'S':
			aVal = 19;
			break;
		case 'T':
			aVal = 20;
			break;
		case 'U':
			aVal = 21;
			break;
		case 'V':
			aVal = 22;
			break;
		case 'W':
			aVal = 23;
			break;
		case 'X':
			aVal = 24;
			break;
		case 'Y':
			aVal = 25;
			break;
		default:
			aVal = 26;
			break;
		}
		
		return aVal;
	}

	/**
	 * Converts text that can only be integer values and converts the text
	 * to its equivalent numeric values
	 * 
	 * @param  	theStr   : (String) Text that represents the value field
	 * 
	 * @return  aInt     : (int) numeric value of the text entered into the
	 * 					   value field.
	 */
	public static int textToInteger(String theStr) {
		int aInt; 
		
		try {
			// Null, empty, padded (" 5") or out-of-int-range text all give 0.
			aInt = Integer.parseInt(theStr); 
		} catch (NumberFormatException e) {
			aInt = 0;
		}

		return aInt;
	}
 
	/**
	 * Converts text that can only be double values and converts the text
	 * to its equivalent numeric values
	 * 
	 * @param    theStr   : (String) Text that represents the value field
	 * 
	 * @return   aDbl     : (double) numeric value of the text entered into the
	 * 					    value field.
	 */
	public static double textToDouble(String theStr) {
		double aDbl;

		try {
			// Unlike textToInteger, surrounding spaces are trimmed, so " 1.5 " gives 1.5. Null
			// throws NullPointerException, which is not caught here.
			Double aDoubleValue = Double.valueOf(theStr);
			aDbl = aDoubleValue.doubleValue(); 
		} catch (NumberFormatException e) {
			aDbl = 0;
		}
		
		return aDbl;
	}
	
	public static int textToAlphaCode(String theStr) {
		int aAscii;
		
		// There is no range check: "a" gives 97 - 64 = 33. Only empty text gives DISABLE, and null
		// throws.
		if (theStr.compareTo("") != 0) {
			aAscii = theStr.charAt(0);
			return (aAscii - 64);
		} else {
			return DISABLE;
		}
	}
	
	public static int charToASCII(char theChar) {
		
		return (int)theChar;
	}
	
	public static int asciiToAlphaCode(int theAscii) {
		
		// Only 'A' (65) to 'Z' (90) map to 1 to 26.
		if (theAscii >= 65 && theAscii <= 90) {
			return (theAscii - 64);
		} else {
			return DISABLE;
		}
	}
	
	/**
	 * Increment / decrement a value based on the current value suppied by
	 * a numeric text widget.
	 * 
	 * @param    theVal      : (int) amount to change the value in the widget
	 * @param    theStr      : (String) current text value in the widget
	 * @param    theMin      : (int) minimum value that the value can be set to
	 * @param    theMax      : (int) maximum value for tis numeric text widget
	 * 
	 * @return   aStr        : (String) text representation of the new value for
	 *                                  the widget
	 */
	public static String incrementValue(int theVal, String theStr, int theMin, int theMax) {
		String aStr;
		// Unparseable text counts as 0 and is then clamped into range.
		int aNbr = CNumericUtils.textToInteger(theStr);
		
		// an out of range value is reset to the nearest limit
		if (aNbr < theMin) {
			aStr = CNumericUtils.integerToText(theMin);
		} else if (aNbr > theMax) {
			aStr = CNumericUtils.integerToText(theMax);
		} else {
			// the value can now be incremented / decremented
			aNbr += theVal;
			// Only the upper limit is rechecked, so a negative theVal is not clamped at theMin.
			if (aNbr > theMax) {
				aNbr = theMax;
			}
			aStr = CNumericUtils.integerToText(aNbr);
		}
		
		return aStr;
	}

	public static String decrementValue(int theVal, String theStr, int theMin, int theMax) {
		String aStr;
		int aNbr = CNumericUtils.textToInteger(theStr);
		
		// an out of range value is reset to the nearest limit
		if (aNbr < theMin) {
			aStr = CNumericUtils.integerToText(theMin);
		} else if (aNbr > theMax) {
			aStr = CNumericUtils.integerToText(theMax);
		} else {
			// the value can now be incremented / decremented
			aNbr -= theVal;
			// Only the lower limit is rechecked, so a negative theVal is not clamped at theMax.
			if (aNbr < theMin) {
				aNbr = theMin;
			}
			aStr = CNumericUtils.integerToText(aNbr);
		}
		
		return aStr;
	}
	
	public static int convertNumWidgetVal(String theStr, int thePrvVal) {
		int aVal;
		
		// Both codes are matched case-sensitively. Null text throws NullPointerException.
		if (theStr.compareTo("NR") == 0) {
			// "NR" stores the previous value as negative, or -1 if it was zero
			if (thePrvVal > 0) {
				// For example, a previous value of 5 is stored as -5, 0 as -1, and -3 stays -3.
				aVal = (0 - thePrvVal);
			} else if ( thePrvVal == 0) {
				aVal = -1;
			} else {
				aVal = (thePrvVal);
			}
		} else if (theStr.compareTo("NA") == 0) {
			// Mark the field as empty
			aVal = EMPTY;
		} else {
			// Use the numeric value submitted
			aVal = textToInteger(theStr);
		}
		
		return aVal;
	}
}
