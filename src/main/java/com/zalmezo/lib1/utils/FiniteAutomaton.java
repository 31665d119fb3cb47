package com.zalmezo.lib1.utils;

/**
 * classes <code>FiniteAutomaton and <i>supporting classes</i></code>
 *
 * Purpose:  Allow search for patterns if you use '*' to match multiple unknown characters and
 *                                                '?' to match a single unknown character.
 *
 *
 *
 * Dependent Class(es):  FiniteAutomatonNode, StringSection
 *
 *
 *
 * Methods:  - all are static since the only use is express determination of matching
 * or non-matching string section to wildcard-heavy pattern. (static is used since no current or
 * perceived need for finite automaton results to linger: matching result is not a part of a class state.)
 *
 *                           FiniteAutomaton
 *								   -------
 *
 *                      doesStringMatchPattern(String thePat, String theStr, boolean theCaseSensitive): boolean
 *
 *								    PROTECTED Methods
 *								    -----------------
 *                      compilePattern(String thePat) : FiniteAutomatonNode;
 *
 *                      simulateStringThruMachine(FiniteAutomatonNode theMachine, StringSection theStr) : boolean;
 *
 *                           FiniteAutomatonNode
 *
 *
 *
 * Notes: An empty pattern or an empty string always gives the result 'false'.
 *
 */
public class FiniteAutomaton
{
	/***
	 * <code>doesStringMatchPattern</code>
	 *
	 * PUBLIC
	 * @param thePat -- '?' to match a single character in same position and
	 *                  '*' to match any run of characters.
	 * @param theStr
	 * @param theCaseSensitive -- whether the match should match case as well
	 * @return true if the string matches the pattern
	 */
	public static boolean doesStringMatchPattern (String thePat, String theStr, boolean theCaseSensitive)
	{
		boolean aMatch = false;

		// An empty pattern or string gives false before compiling, which also keeps compilePattern
		// from reading charAt(0) on an empty pattern. Null arguments throw.
		boolean aCheckForMatch = (thePat.length() > 0) && (theStr.length() > 0);
		if (aCheckForMatch)
		{
			// place characters in lower case if requested
			String aPat = null;
			String aStr = null;
			if (theCaseSensitive)
			{
				aPat = new String(thePat);
				aStr = new String(theStr);
			}
			else
			{
				// Both sides are lowered with the default locale so they compare alike.
				aPat = new String(thePat.toLowerCase());
				aStr = new String(theStr.toLowerCase());
			}

			FiniteAutomatonNode aMachine = compilePattern(aPat);
			if (aMachine != null)
				aMatch = simulateStringThruMachine(aMachine, new StringSection(aStr, 0));
		}

		return aMatch;
	}

	/***
	 * <code>compilePattern</code>
	 *
	 * PROTECTED
	 * @param thePat
	 * @return head node of the chain built from the pattern
	 */
	protected static FiniteAutomatonNode compilePattern(String thePat)
	{
		// Builds one node per pattern character, e.g. "a*b" gives a -> * -> b; the pattern must
		// not be empty.
		FiniteAutomatonNode aHead = new FiniteAutomatonNode(thePat.charAt(0));
		FiniteAutomatonNode aPrev = aHead;
		for (int i=1; i < thePat.length(); i++)
		{
			FiniteAutomatonNode aNode = new FiniteAutomatonNode(thePat.charAt(i));
			aPrev.setNext (aNode);
			aPrev = aNode;
		}

		return aHead;
	}

	/***
	 * <code>simulateStringThruMachine</code>
	 *
	 * PROTECTED
	 * @param theMachine
	 * @param theStr
	 * @return true if the rest of the string matches the rest of the machine
	 */
	protected static boolean simulateStringThruMachine (FiniteAutomatonNode theMachine, StringSection theStr)
	{
		// Recursive backtracking. theStr is one shared cursor, so each branch that fails must
		// restore the index before another is tried. Depth grows with string length.
		boolean aMatch = false;

		FiniteAutomatonNode aNode = theMachine;
		if (aNode != null)
		{
			// check against '*' or '?' first
			char aNodeChar = aNode.getChar();
			switch (aNodeChar)
			{
			case '*':

				// First, check if you are the last node
				aMatch = aNode.isLastNode();
				// A trailing '*' matches whatever remains of the string, including nothing.
				if (!aMatch)
				{
					// Ok, you are not the last node.

					// Second, check if the next char continues the match
					FiniteAutomatonNode aNextNode = aNode.getNextNode();
					char aNextNodeChar = aNextNode.getChar();
					boolean aCanMoveOn = aNextNodeChar == '*' || aNextNodeChar == '?' || aNextNodeChar == theStr.getChar();
					if (aCanMoveOn)
					{
						// You match your string section and the string section matches your
						// next node, so invoke simulation on any string section that is leftover
						// starting from here.  (remember the index of this occurance in case
						// we run into trouble on down the line)
						int aIndex = theStr.getIndex();
						// First try ending the '*' run here, letting the next node take the
						// current character.
						aMatch = simulateStringThruMachine(aNextNode, theStr);
						if (!aMatch)
						{
							// You still do not have a match, so chances are you cannot really use
							// the pattern match with this particular occurance of the matched char.
							// Therefore move on to recursively match tracking this wildcard pattern.
							theStr.setIndex(aIndex);
							// That failed, so restore the cursor and let '*' absorb one more
							// character.
							aMatch = simulateStringThruMachine (aNode, theStr.incrementIndex());
						}
					}
					else
					{
						// the next string section does not continue the pattern, therefore...

						// Third, check, if string ended that the pattern was not included, therefore
						// there is no pattern matched.
						if (theStr.isLastChar())
							aMatch = false;
						else
							// Fourth, you are not ended so continue the tracking of this pattern
							aMatch = simulateStringThruMachine (aNode, theStr.incrementIndex());
					}
				}
				break;


			case '?':

				// First, check if you are the last node
				if (aNode.isLastNode())
				{
					// Second, it matches only the last character of the string section; more than
					// one character left is more than a single '?' can cover.
					aMatch = theStr.isLastChar();
				}
				else
				{
					// Not at the end of the pattern: '?' takes exactly one character, so "a?b"
					// matches "axb" but not "ab".
					aMatch = simulateStringThruMachine(aNode.getNextNode(), theStr.incrementIndex());
				}
				break;


			default:

				// Check if the string section matches the pattern
				if (aNodeChar == theStr.getChar())
				{
					// At the last string character the match succeeds only if the rest of the
					// pattern is empty or all wildcards, so "ab*" matches "ab".
					if (theStr.isLastChar())
					{
						if (aNode.isLastNode())
							// Great, you match the string.
							aMatch = true;
						else
							// you have more pattern, check if it is all '*' and '?'
							aMatch = !aNode.getNextNode().areThereAnyNonWildcardNodesFromYouOn();
					}
					else
						// not the last string char, so continue onwards
						aMatch = simulateStringThruMachine(aNode.getNextNode(), theStr.incrementIndex());
				}
				else
					// no match, not finished
					aMatch = false;
				break;
			}
		}
		return aMatch;
	}

}
