/*
 * Reads a mill option file into the integer, real and double option arrays inherited from
 * CBaseOptFile, and stores each value a second time in a matching compare array. initializeMill
 * runs the steps in a fixed order: it allocates the arrays, finds and reads uncx01.inf, parses the
 * option file, and then calls initializeMiscCommons. Parsing scans the file for INTCOM, RELCOM,
 * DBLCOM, ADDRESS and CHRCOM header lines. The numeric sections hold "index value" lines and end
 * at an index of 0. While parsing, isAuto is worked out from integer index 2719 and, when that
 * entry is zero or absent, from three double indexes; the result goes to setMillAuto.
 */
package com.zalmezo.library.optionfiles;

import com.zalmezo.lib1.system.Environment;
import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CMessageBox;

import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.NoSuchElementException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/******************************************************************************
 *
 * A class to read/write an ASCII representation of an mill options file.
 *
 *
 *@see CBaseOptFile
 *
 ******************************************************************************/

public class CMillOptFile extends CBaseOptFile
{
   	/**
     * True if option file is using auto style codes
     */
    private boolean                    isAuto              =   true;

  	/**
     * Creates a CMillOptFile object for a Mill .
     */

	public CMillOptFile(COptFileTemplate theTemplate)
	{
  		// The base constructor runs first, and the type is set afterwards, so 2 replaces whatever
  		// type the template held.
  		super(theTemplate);
  		// 2 = mill option file
  		itsTemplate.setOptFileType(2);
   	}

   	/**
     * Initializes the module for a Mill .
     */
    public boolean initializeMill(String theBoilerplate)
    {
        boolean isSuccess = true;

		// The parsers below write into these arrays by index, so the arrays must exist before the
		// file is read.
		initializeArrays();

        // If uncx01.inf cannot be found, the option file is not read at all.
        isSuccess = initMillBase();

        if (isSuccess)
        {
            // A null boilerplate means the template's own option file is parsed.
            if(theBoilerplate == null)
            {
                isSuccess = initMillOptFile(itsTemplate.getOptFilePath());
            }
            else
            {
                isSuccess = initMillOptFile(theBoilerplate);
            }
        }

        if (isSuccess)
        {
            initializeMiscCommons();
        }

        else
        {
            // This dialog appears when either step fails. When uncx01.inf is missing, initMillBase
            // has already shown its own dialog, so the user sees both.
            CMessageBox.errorMessage(new JFrame(),
		                             "Option File could not be created",
		                             "Option File Creation");
		    return false;
        }

   		return true;
   	}

   	/**
	 *Method to initialize the int, real, and double arrays.
	 */
	private void initializeArrays()
	{
		// Each compare array has the same size as its working array and receives the same values
		// during parsing.
		itsIntcom =  new int[INTCOM_SIZE];
		itsIntcom_Compare =  new int[INTCOM_SIZE];
		itsRelcom =   new double[RELCOM_SIZE_MILL];
		itsRelcom_Compare =   new double[RELCOM_SIZE_MILL];
		itsDblcom =   new double[DBLCOM_SIZE];
		itsDblcom_Compare =   new double[DBLCOM_SIZE];
 	}

 	/**
     * Method to read the uncx01.inf file.
     *
     */
   	private boolean initMillBase()
   	{
   	   	// Takes everything in the working directory before "ncjlibs", e.g. "/opt/x/ncjlibs/bin"
   	   	// gives "/opt/x/". If "ncjlibs" is absent, indexOf returns -1, so substring throws and the
   	   	// configured UNC$SYSTEM value is used instead.
   	   	String aPath = System.getProperty("user.dir");

   	   	try
   	   	{
   	   		aPath = aPath.substring(0,aPath.indexOf("ncjlibs"));
   	   	}
   	   	catch(StringIndexOutOfBoundsException e)
   	   	{
   	   		if (itsOFGVer == 2)
   	   		{
   	   			aPath = Environment.getConfigValuePTC("UNC$SYSTEM");
	   	   	}
	   	   	else
	   	   	{
   	   			aPath = Environment.getConfigValue("UNC$SYSTEM");
   	   		}
	   	}

   	   	File millInf = new File(aPath, "uncx01.inf");

   	   	// findINFDirectory returns null unless uncx01.inf exists under the key's directory, so
   	   	// UNC$LIBRARY is tried only after UNC$SYSTEM fails. If the first check already found the
   	   	// file, aPath is non-null and both lookups are skipped.
   	   	if (!millInf.exists())
   	   	{
           	aPath = findINFDirectory("UNC$SYSTEM");
   	   	}

   	   	if (aPath == null)
   	   	{
   	   		aPath = findINFDirectory("UNC$LIBRARY");
   	   	}

        if (aPath == null)
        {
            try
        	{
        		Toolkit.getDefaultToolkit().beep();

        		ResourceBundle aResources = ResourceManager.getResources();

        		String aMsg1 = "Cannot find the 'uncx01.inf' file.  Cannot continue.";

        		// The English text is used when no resource bundle is available.
        		if (aResources != null)
        		{
        			aMsg1 = aResources.getString("CMillOptFile.aMsg1");
        		}

                JOptionPane.showMessageDialog(new JFrame(), aMsg1, "Option File Generator",
                                              JOptionPane.ERROR_MESSAGE);
        	}
        	catch (Exception e) {}
        	// Any exception from the beep or the dialog is ignored, so a missing file always gives
        	// false.
        	return false;
        }

        // concat adds no separator, so aPath must already end in one, e.g. "/opt/x/" becomes
        // "/opt/x/uncx01.inf".
        aPath = aPath.concat("uncx01.inf");
   	   	itsINFPath = aPath;

   	   	// The result of readINFFile is not checked, and success is reported once the path is
   	   	// found.
   	   	readINFFile(aPath);

   	   	return true;
   	}

   	/**
   	 * Method to read the option file.
   	 *
   	 */
   	private boolean initMillOptFile(String theTemplate)
   	{
   	   	boolean isEnd = false;
        // Records the sign of integer index 2719: 1 for positive, 0 for zero, -1 for negative. It
        // stays 0 if no such entry is read, and the DBLCOM section below depends on it.
        int state2719 = 0;
   	   	try
	    {
				String aLine = null;
				BufferedReader readOptFile;

				if(theTemplate != null)
				{
				    readOptFile = new BufferedReader(new FileReader(theTemplate));
				}
				else
            	{
					readOptFile = new BufferedReader(new FileReader(itsOptFile_File));
				}
				int aInt ;
				try
				{
					aLine = readOptFile.readLine();
					while(aLine != null)
					{
						// Case 0 covers lines that are not headers: the switch does nothing and
						// the next line is read. A header may start with one space.
						int aCase = 0;

						if(aLine.startsWith(" INTCOM") || aLine.startsWith("INTCOM"))
						{
							aCase = 1;
						}
						else if(aLine.startsWith(" RELCOM") || aLine.startsWith("RELCOM"))
						{
							aCase = 2;
						}
						else if(aLine.startsWith(" DBLCOM") || aLine.startsWith("DBLCOM"))
						{
							aCase = 3;
						}
						else if (aLine.startsWith(" ADDRESS") || aLine.startsWith("ADDRESS"))
   	   	   	   			{
   	   	   	   				aCase = 4;
   	   	   	   			}
						else if (aLine.startsWith(" CHRCOM") || aLine.startsWith("CHRCOM"))
						{
							aCase = 5;
						}

						switch(aCase)
						{

							case 1 :
									isEnd = false;
									aLine = readOptFile.readLine();

									// A blank line or end of file right after the header leaves
									// the section empty.
									if ((aLine == null) || (aLine.compareTo("") == 0))
									{
									    break;
									}

									StringTokenizer aToken = new StringTokenizer(aLine);

									// The first token is the index and the second is the value,
									// e.g. "2719 1" stores 1 at index 2719.
									int aIndex = Integer.parseInt(aToken.nextToken());
									if( aIndex == 0)
									{
											isEnd = true;
									}
									while(!isEnd)
									{
										try
										{
											aInt = Integer.parseInt(aToken.nextToken());
                                            // A positive value at index 2719 turns auto codes off,
                                            // while zero or a negative value turns them on. The
                                            // later DBLCOM check treats zero and negative
                                            // differently, hence the separate state.
                                            if(aIndex == 2719)
                                            {
                                                if(aInt > 0)
                                                {
                                                    isAuto = false;
                                                    state2719 = 1;
                                                }
                                                else if(aInt == 0)
                                                {
                                                    isAuto = true;
                                                    state2719 = 0;
                                                }
                                                else
                                                {
                                                    isAuto = true;
                                                    state2719 = -1;
                                                }
                                            }

											// indexFtoC maps the file's index to the array
											// position. The same value goes into both arrays so
											// later changes can be found by comparing them.
											itsIntcom[indexFtoC(aIndex)] = aInt;
											itsIntcom_Compare[indexFtoC(aIndex)] = aInt;
										}
										catch(NoSuchElementException e)
										{
											// A line holding an index but no value ends the
											// section.
											break;
										}
										aLine = readOptFile.readLine();
										if ((aLine == null) || (aLine.compareTo("") == 0))
										{
										    break;
										}
										aToken = new StringTokenizer(aLine);

										try
										{
											aIndex = Integer.parseInt(aToken.nextToken());
											if(aIndex == 0)
											{
												isEnd = true;
											}
										}
										catch(NumberFormatException e)
										{
											// A non-numeric index ends this section. Unlike the
											// real and double sections, no split at '-' is tried
											// here.
											break;
										}

									}// while
									// The outer loop then reads past the line that ended this
									// section, so that line is never tested as a header.
									break;
							case 2 :
									isEnd = false;
									double aDouble;
									aLine = readOptFile.readLine();

									if ((aLine == null) || (aLine.compareTo("") == 0))
									{
									    break;
									}
									aToken = new StringTokenizer(aLine);
									try
									{
										aIndex = Integer.parseInt(aToken.nextToken());
									}
									catch(NumberFormatException e)
									{
										// The index may run into a negative value; split them at the '-'
										try
										{
											// If splitting throws StringIndexOutOfBoundsException,
											// the section ends with nothing stored for this line.
											aLine = splitIndexFromValue(aLine);
											aToken = new StringTokenizer(aLine);
											aIndex = Integer.parseInt(aToken.nextToken());
										}
										catch(StringIndexOutOfBoundsException ex)
										{
											break;
										}
									}
									if( aIndex == 0)
									{
										isEnd = true;
									}
									while(!isEnd)
									{

										try
										{
											aDouble = Double.valueOf(aToken.nextToken()).doubleValue();
											itsRelcom[indexFtoC(aIndex)] = aDouble;
											itsRelcom_Compare[indexFtoC(aIndex)] = aDouble;
										}
										catch(NoSuchElementException e)
										{
											break;
										}
										aLine = readOptFile.readLine();
										if ((aLine == null) || (aLine.compareTo("") == 0))
										{
										    break;
										}
										aToken = new StringTokenizer(aLine);
										try
										{
											aIndex = Integer.parseInt(aToken.nextToken());
										}
										catch(NumberFormatException e)
										{
                                            // The index may run into a negative value; split them at the '-'
                                            try
                                            {
                                                aLine = splitIndexFromValue(aLine);
                                                aToken = new StringTokenizer(aLine);
                                                aIndex = Integer.parseInt(aToken.nextToken());
                                            }
                                            catch(StringIndexOutOfBoundsException ex)
                                            {
                                                break;
                                            }
                                        }
										if(aIndex == 0)
										{

											isEnd = true;
										}

									}// while
									break;
							case 3 :
									isEnd = false;
									double aDbl;
									aLine = readOptFile.readLine();
									if ((aLine == null) || (aLine.compareTo("") == 0))
  		                            {
  		                               break;
   		                        	}
   		                    		aToken = new StringTokenizer(aLine);
									try
									{
										aIndex = Integer.parseInt(aToken.nextToken());
									}
									catch(NumberFormatException e)
									{
										// The index may run into a negative value; split them at the '-'
										try
										{
											aLine = splitIndexFromValue(aLine);
											aToken = new StringTokenizer(aLine);
											aIndex = Integer.parseInt(aToken.nextToken());
										}
										catch(StringIndexOutOfBoundsException ex)
										{
											break;
										}
									}
									if( aIndex == 0)
									{
										isEnd = true;
									}
									while(!isEnd)
									{
										// Only while the 2719 state is 0 does the presence of
										// index 79, 421 or 446 turn auto off; a negative 2719
										// keeps it on. The state is only set once INTCOM has been
										// read, so a DBLCOM section placed first sees state 0. A
										// later INTCOM 2719 entry can also reset isAuto.
										if (state2719 == 0)
                                          {
                                              // The test runs before the value is parsed, so one
                                              // of these indexes with no value still counts.
                                              if ((aIndex == 79) || (aIndex == 421) || (aIndex == 446))
                                              {
                                                  isAuto = false;
                                              }
                                          }
										try
										{
											aDbl = Double.valueOf(aToken.nextToken()).doubleValue();
											itsDblcom[indexFtoC(aIndex)] = aDbl;
											itsDblcom_Compare[indexFtoC(aIndex)] = aDbl;
										}
										catch(NoSuchElementException e)
										{
											break;
										}
										aLine = readOptFile.readLine();
										if ((aLine == null) || (aLine.compareTo("") == 0))
										{
										    break;
										}

		                                aToken = new StringTokenizer(aLine);
		                                try
		                                {
		                                    aIndex = Integer.parseInt(aToken.nextToken());
		                                }
		                                catch(NumberFormatException e)
		                                {
		                                    // The index may run into a negative value; split them at the '-'
		                                    try
		                                    {
		                                        aLine = splitIndexFromValue(aLine);
		                                        aToken = new StringTokenizer(aLine);
		                                        aIndex = Integer.parseInt(aToken.nextToken());
		                                    }
		                                    catch(StringIndexOutOfBoundsException ex)
		                                    {
		                                        break;
		                                    }
		                                }
		                                if(aIndex == 0)
		                                {
		                                	isEnd = true;
		                                }
									}
									break;
							case 4 :
											// The ADDRESS and CHRCOM sections are read by the base
											// class methods, which take no reader argument.
											readOptFileAddressDesc();
										break;
							case 5 :
							readOptFileCharDesc();
							break;

						} // end switch
						// Advances the outer loop after any section or non-header line.
						aLine = readOptFile.readLine();
					}//outer while
					// The finally block closes the reader again, and closing an already closed
					// BufferedReader has no effect.
					readOptFile.close();

					// setMillAuto is reached only if the whole file was read without an
					// IOException.
					if (isAuto)
					{
					    super.setMillAuto(true);
					}
					else
					{
					    super.setMillAuto(false);
					}
				}//try
				catch(IOException e)
				{
				}
				finally
				{
					try
					{
						readOptFile.close();
					}
					catch(IOException e)
					{
					}
				}
			}//try
    		catch(FileNotFoundException e)
    		{
    			// Only a file that cannot be opened gives false. An IOException while reading is
    			// swallowed and true is returned with partly filled arrays.
    			return false;
    		}//Error
    		return true;
   	}

   	/**
     * Method to get the path of the inf file.
     */

   	private String findINFDirectory(String theKey)
   	{
   		String aPath = "";

   		// Version 2 reads the key through the PTC lookup, version 3 first sets the config table
   		// location, and any other version uses the plain lookup.
   		if (itsOFGVer == 2)
   		{
   			aPath = Environment.getConfigValuePTC(theKey);
   		}
   		else if (itsOFGVer == 3)
   		{
   			Environment.setLocOfConfigTbl(aPath + "config.tbl");
   			aPath = Environment.getConfigValue(theKey);
   		}
   		else
   		{
   			aPath = Environment.getConfigValue(theKey);
   		}

   		// The directory is returned only if it holds uncx01.inf; otherwise null tells the caller
   		// to try the next key.
   		File latheInf = new File(aPath, "uncx01.inf");

		if (latheInf.exists())
		{
   			return aPath;
		}

		return null;
   	}
}
