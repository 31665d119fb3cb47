package com.zalmezo.lib1.utils;

	/**
	 * One pattern character in a singly linked chain; itsNext is null only on the last node.
	 */
	class FiniteAutomatonNode
	{
		char itsChar;
		FiniteAutomatonNode itsNext = null;

		public FiniteAutomatonNode(char theChar)
		{
			itsChar = theChar;
		}

		public void setNext (FiniteAutomatonNode theNext)
		{
			itsNext = theNext;
		}

		public char getChar()
		{
			return itsChar;
		}

		public FiniteAutomatonNode getNextNode()
		{
			return itsNext;
		}

		/***
		 * <code>isLastNode</code>
		 *
		 * Purpose: Check if you are the last node on the chain.  ie., if you
		 * don't have any more pattern.
		 *
		 * @return boolean - yes, you are; no, you aren't: PUBLIC
		 */
		public boolean isLastNode()
		{
			boolean aYes = false;

			if (itsNext == null)
				aYes = true;

			return aYes;
		}

		/***
		 * <code>areThereAnyNonWildcardNodesFromYouOn</code>
		 *
		 * Purpose:  Determines if you are part of a chain of just wild card charaters.  ie.,
		 * if you and all of the following nodes are all one or more '*' or '?'.
		 *
		 * @return boolean - true if a non-wildcard node follows; false if the rest is all wildcards.  PUBLIC
		 */
		public boolean areThereAnyNonWildcardNodesFromYouOn()
		{
			// False when this node and every node after it is '*' or '?', meaning the pattern may
			// end here. Uses one call per remaining node.
			boolean aYes = false;

			// Check if you are part of the wildcard chain
			boolean aWeAreWildcard = (itsChar == '*' || itsChar == '?');

			// If you are and if you have another node, then check that node
			if (aWeAreWildcard)
			{
				if (itsNext != null)
					aYes = itsNext.areThereAnyNonWildcardNodesFromYouOn();
				else
					aYes = false;
			}
			else
				// You do not have a wildcard node, therefore there is a non-wildcard node
				aYes = true;

			return aYes;
		}
	}
