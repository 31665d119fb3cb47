package com.zalmezo.lib1.utils;

/**
 * class <code>CSpecialWidgetUtilities</code>
 *
 * Purpose: Conversion helpers for special popup widget values.
 */
public class CSpecialWidgetUtilities
{
	/**
	 * Returned for "NA". An "NR" with a previous value of 32767 also gives -32767, so the two
	 * results cannot be told apart.
	 */
	private static final int EMPTY = -32767;

	/*** Convert the strings 'NR' and 'NA', or a numeric string, to an integer as follows:
	 * NR for positive values will be converted to a negative value with same magnitude
	 * NR for 0 will be returned as -1
	 * NR for negative values will be returned unchanged
	 * NA will be returned as EMPTY
	 *
	 * @param theStr
	 * @param thePrvVal
	 * @return int aVal
	 */
	public static int numericPopupWidget(String theStr, int thePrvVal)
	{

		int aVal;
		// Exact, case-sensitive match; a null theStr throws. NR with 5 gives -5, with 0 gives -1,
		// with -3 gives -3.
		if (theStr.compareTo("NR") == 0)
		{
			if (thePrvVal > 0)
				aVal = 0 - thePrvVal;
			else if (thePrvVal == 0)
				aVal = -1;
			else
				aVal = thePrvVal;
		}
		else if (theStr.compareTo("NA") == 0)
		{
			aVal = EMPTY;
		}
		else
			aVal = CNumericUtils.textToInteger(theStr);

		return aVal;
	}

}
