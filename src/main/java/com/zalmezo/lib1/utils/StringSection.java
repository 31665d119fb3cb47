package com.zalmezo.lib1.utils;

class StringSection
{
	int itsIndex = 0;
	String itsString = null;

	public StringSection(String theString, int theIndex)
	{
		itsIndex = theIndex;
		itsString = theString;
	}

	public char getChar()
	{
		char aChar;
		try
		{
			// Past the end, or at a negative index, this returns '?' and appends '?' to itsString,
			// so each such read lengthens the string that isLastChar measures.
			aChar = itsString.charAt(itsIndex);
		}
		catch(Exception ex)
		{
			// past the end: pad the string with '?' and report that
			itsString = itsString + "?";
			aChar = '?';
  	}

		return aChar;
	}

	public int getIndex()
	{
		return itsIndex;
	}

	public void setIndex (int theIndex)
	{
		itsIndex = theIndex;
	}

	/***
	 * <code>incrementIndex</code>
	 *
	 * @return -- this object, so the call can be chained into the next step
	 */
	public StringSection incrementIndex()
	{
		itsIndex++;
		return this;
	}

	/***
	 * <code>isLastChar</code>
	 *
	 * @return -- yes, you are at the last char; else, no you are not
	 */
	public boolean isLastChar()
	{
		// True only when the index is exactly on the final character; never for an empty string.
		if (itsIndex == (itsString.length() - 1))
			return true;
		else
			return false;
	}
}
