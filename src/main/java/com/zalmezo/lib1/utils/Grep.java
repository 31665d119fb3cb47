package com.zalmezo.lib1.utils;

public class Grep
{
	/***
	 * <code>findPatternInText</code>
	 *
	 * Purpose: compile pattern and match against text using KMP automaton
	 *
	 * @param thePatt -- pattern to match
	 * @param theText -- pattern matched within this text
	 * @param theBeg -- starting character position to begin search, top char pos is 0, increases by 1.
	 * @return int -- Begin position of pattern in the text.  If there is no match, returns -1
	 */
	public static int findPatternInText (String thePatt, String theText, int theBeg)
	{
		// first setup text and pattern to character arrays
		int aFail[] = new int[thePatt.length()];
		// thePatt must not be empty, since KMP_setup writes theFail[0].
		char aText[] = theText.toCharArray();
		char aPatt[] = thePatt.toCharArray();

		// setup failure transition table
		KMP_setup(aPatt, aFail);

		// then match pattern against text and return or fail with -1
		int aIndex = KMP_match(aPatt, aText, theBeg, aFail);

		// eliminate local memory used
		aFail = null;
		aText = null;
		aPatt = null;
		return aIndex;
	}


	/***
	 * <code>KMP_setup</code>
	 *
	 * Purpose: compiles data that describes how to apply KMP string search algorithm to find given pattern
	 * in any given search string (see KMP_match)
	 *
	 * @param thePatt -- character pattern to setup
	 * @param theFail -- empty array until method exits, post condition, contains fail information
	 */
	protected static void KMP_setup (char thePatt[], int theFail[])
	{
		int k;
		int aVal;

		// theFail[k] is the length of the longest proper prefix of thePatt[0..k-1] that is also
		// its suffix, with -1 at 0. For "abab" it is -1, 0, 0, 1.
		theFail[0] = -1;
		for (k=1; k < thePatt.length; k++)
		{
			aVal = theFail[k-1];
			while (aVal!= -1 && thePatt[aVal] != thePatt[k-1])
				aVal = theFail[aVal];
			theFail[k] = aVal + 1;
		}
	}

	/***
	 * <code>KMP_match</code>
	 *
	 * Purpose: makes the text/pattern run
	 *
	 * @param thePatt
	 * @param theText
	 * @param theBeg
	 * @param theFail (fail automata transition points)
	 * @return index of the first match, or -1
	 */
	protected static int KMP_match (char thePatt[], char theText[],
		int theBeg, int theFail[])
	{
	  // A negative theBeg throws on the first compare; one at or past the text end returns -1.
	  int j = theBeg; //index on text
	  int k = 0 ; //index on pattern

	  //checks conditions to exit, either match or fail in index out of bounds
	  do
	  {
	  	// When the text runs out before the whole pattern matched, the loop repeats and this check
	  	// returns -1.
	  	if (j >= theText.length)
	  	  return -1;
	  	for(k=0; k< thePatt.length && j< theText.length; )
	  	{
	  	  // A failure value of -1 means no prefix survives, so step past this text character and
	  	  // restart the pattern.
	  	  if((k==-1))
	  	  {
	  	    j++; k++; // if we are at pattern reset (at -1), increment text and pattern forwards
	  	  }
	  	  //Check patterns for equality if they are equal increment
	  	  else if(theText[j]==thePatt[k]){
	  	    j++;
	  	    k++;
	  	  }
	  	  else
	  	    k=theFail[k]; // otherwise, take failure transition
	  	}
	  }while(j>theText.length || k < thePatt.length);
	  //return the index of the first occurance of the pattern string
	  return j-thePatt.length;
	}
}
