package com.zalmezo.lib1.utils;

import java.awt.FontMetrics;
import java.io.File;
import java.util.StringTokenizer;

/**
 * Contain methods which are useful when you are working with Strings.
 * Typically these are useful when dealing with file paths and the 
 * filesystems which these paths refer to.
 */
public class StringUtilities
{
  /**
   * Concatenate folders and filenames do that they correctly 
   * deal with the slash or backslash character requirements
   * for the filename.  You can also concatenate filespecs
   * if you want to.
   * 
   * @param theA The first item in the concatenation.
   * @param theB The second item in the concatenation.
   * @return An absolute filename with system specific slashes.
   */
  public static String concatenateFilespecs(String theA, String theB)
  {
    // An empty theA returns theB exactly as given, with no slash conversion. A null theA throws at
    // the length call.
    String aNewString = theB;
    
    int aLenA = theA.length();
    if (aLenA > 0)
    {
	    //  Last valid index
	    int aLastIndexA = aLenA-1;
	
	    //  Eliminate any non-systemwanted characters
	    String aStrA = convertToSystemCorrectSlashes(theA);
	    String aStrB = convertToSystemCorrectSlashes(theB);
	    
	    //  Default to concanation
	    StringBuffer aNewStringBuffer = new StringBuffer(aStrA);
		// Slash conversion swaps characters one for one, so aLastIndexA still points at the last
		// character of aStrA. A trailing separator on theA is not doubled, but a leading one on
		// theB is kept, so "dir" and "/a.txt" give "dir//a.txt" where the separator is '/'.
		if (aNewStringBuffer.charAt(aLastIndexA) != File.separatorChar)
		{
		  //  No trailing slash so add it
		  aNewStringBuffer.append(File.separatorChar);
		}
	    aNewStringBuffer.append(aStrB);
	    aNewString = aNewStringBuffer.toString();
	  }

    return aNewString;
  }
  
  /**
   * Change any other kind of slash to the slash specific to the current filesystem.
   * Generalize the slash to /.
   * @param theString This is the string whose chars are to be adjusted.
   * @return The new String with ajusted characters.
   */
  public static String convertToSystemCorrectSlashes(String theString)
  {
    String aNewString;
    
    //  Local vars
    int aLength = theString.length();
    StringBuffer aNewString2 = new StringBuffer(theString);
    
    //  Check each character and adjust
    for (int i=0; i<aLength; i++)
    {
      boolean aSlash = false;
      aSlash |= (aNewString2.charAt(i)=='\\');
      aSlash |= (aNewString2.charAt(i)=='/');
      if (aSlash)  //  Character is a slash
      {
        // Both '\' and '/' become File.separatorChar and the length never changes. On Windows
        // "a/b\c" becomes "a\b\c"; on Unix it becomes "a/b/c".
        aNewString2.setCharAt(i, File.separatorChar);
      } // end if
    } // end for each char
    
    //  Make it a String for serving out
    aNewString = aNewString2.toString();
    
    return aNewString;
  }
  
  /**
   * Does snipping off any folder path and the delimiter to return just the filename.
   * @param thePath The full-path filename.
   * @return The filename itself.
   */
  public static String getFilenameFromPath(String thePath)
  {
    String aName = new String();
    
    String aPath = new String(thePath);
    // Only File.separator splits tokens, and empty tokens are skipped, so "a/b/" still yields "b"
    // on Unix. An empty path, or one made only of separators, returns "".
    StringTokenizer aTokenizer = new StringTokenizer(aPath, File.separator);
    
    while (aTokenizer.hasMoreTokens()) 
    {
      // Each token overwrites the one before, which leaves the final path element.
      aName = aTokenizer.nextToken();
    }
    return aName;
  }
  
  /**
   * Find out if the current line contains only spaces.  Note
   * that you could use a trim function if you felt like it.
   * The trim method only trims off the control  characters & space
   * characters at the ends of the line, not the ones at the middle.
   * @param theLine This is the line to examine.
   * @return true if the line holds only whitespace.
   */
  public static boolean isLineOnlySpaces(String theLine)
  {
    // Are all of the chars spaces?  Assume yes...
    boolean aFoundNonSpace = false;
    
    // Search this line
    int aLength = theLine.length();
    int i = 0;
    // The loop ends at the first non-whitespace character. Tabs and anything else
    // Character.isWhitespace accepts count as spaces, and an empty line returns true.
    for (;( (i<aLength) & (!(aFoundNonSpace)) ); i++)
    {
      char aChar = theLine.charAt(i);
      
      if (!(Character.isWhitespace(aChar)))
      {
        aFoundNonSpace = true;
      }
    } //  end for each char
    
    return !(aFoundNonSpace);
  }
  
  /**
   * Find out the indentation number for the current line.
   * @param theLine The line whose leading whitespace is measured.
   * @param theTabExpander The entity which deals with the tab expansion issue.
   * @return The number of spaces which make up the indentation.
   */
  public static int getIndentationOfLine(String theLine, 
                                         IExpanderOfTabs theTabExpander)
  {
    int aIndent = 0;
    boolean aStop = false;
    
    int aLength = theLine.length();
    int aSpacesPerTab = theTabExpander.IExpanderOfTabs_getSpacesPerTab();

    for (int i=0; ((i<aLength) && (!(aStop))); i++)
    {
      char aChar = theLine.charAt(i);
      // Every tab adds the full spacesPerTab whatever column it starts in, so "  \tx" with 4
      // spaces per tab gives 6, not the next tab stop of 4. Counting stops at the first other
      // character.
      switch (aChar)
      {
        case ' ':
          aIndent++;
          break;
        case '\t':
          aIndent += aSpacesPerTab;
          break;
        default:
          aStop = true;
      }
    }
    return aIndent;
  }
  
  /**
   * Deal with the number of tabs until the effective indentation hits the right location.
   * @param theIndent The desired indentation amount.
   * @param theLine The current line of text.
   * @param theTabExpander This is the entity which contains the operation for expanding 
   * 		the tabs and deals with when they should be expanded.
   * @return The corrected integer to be inserted on the current line in units of spaces.  
   *         This takes into account expanding tabs.
   */
  public static int adjustIndentationForTabs(int theIndent, String theLine, 
                                      IExpanderOfTabs theTabExpander)
  {
    boolean aStop = false;

    // theIndent is the # spaces we want for a line
    // Now reduce the actual # physical spaces as tabs expand.
    int aIndent = theIndent;
    int aVirtualIndentAmount = 0;
    
    int aLength = theLine.length();
    int aSpacesPerTab = theTabExpander.IExpanderOfTabs_getSpacesPerTab();

    // The <= test lets one more character be read once the virtual indent reaches theIndent. With
    // theIndent 8, 4 spaces per tab and "\t\tx", the two tabs take the result from 8 to 5 to 2,
    // and 'x' ends the loop.
    for (int i=0; (i<aLength) && (aVirtualIndentAmount<=theIndent) && (!(aStop)); i++)
    {
      char aChar = theLine.charAt(i);
      switch (aChar)
      {
      	// A tab counts as one character but spans several spaces
        case '\t':
          aVirtualIndentAmount += aSpacesPerTab;
          aIndent -= ((aSpacesPerTab-1));
          break;
        case ' ':
          aVirtualIndentAmount++;
          break;
        default:
          aStop = true;
      } // end switch() for chars
    } // end for each char
    
    // Return the adjusted amount of whitespace (# of characters)
    // Doesn't expand tabs at all.
    return aIndent;
  }

  /**
   * @param theMetrics The metrics created by a Font type.
   * @param theNumChars The number of chars to calculate
   * @return The number of pixels to render all the chars in this font.
   */
  public static int getWidthOfFixedCharacters(FontMetrics theMetrics, int theNumChars)
  {
  	int aWidth;
  	
	  // Generate a test string and calculate its width for this font.
	  char aChar = 'w';
	  StringBuffer aString = new StringBuffer();
	
	  // A count of zero or less builds an empty string, so the result is then 1 pixel. The width
	  // of 'w' stands in for every character, which matches only for a fixed-width font.
	  for (int i=0; i<theNumChars; i++)
	  {
	    aString.append(aChar);
	  }
	  aWidth = theMetrics.stringWidth(aString.toString());
	  
	  // Add slop for scroller.  
	  aWidth += 1;

    return aWidth;
  }
  
  /**
   * @param theText This is the text to strip the chars from
   * @return The text with all newline characters collapsed out.
   */
  public static String stripCarriageReturns(String theText)
  {
    int aLength = theText.length();
    StringBuffer aBuffer = new StringBuffer();
    for (int i=0; i<aLength; i++)
    {
      char aChar = theText.charAt(i);
      switch (aChar)
      {
        // Only '\n' is removed. The '\r' of a "\r\n" pair stays in the text.
        case '\n':
          break;
        default:
          aBuffer.append(aChar);
      }
    }
    return aBuffer.toString();
  }
} // end class
