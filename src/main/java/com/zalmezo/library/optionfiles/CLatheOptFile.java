/*
 * Builds a lathe option file in memory. It marks the template LATHE, allocates the INTCOM and
 * RELCOM arrays and their compare copies, finds and reads uncl01.inf, then overlays values from
 * the option file or a boilerplate file. While reading, it decides auto mode from INTCOM 2719, or
 * from RELCOM 68 or 409 when 2719 is unset, and passes the result to setLatheAuto. Failures are
 * shown in dialogs and returned as false.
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

public class CLatheOptFile extends CBaseOptFile {

	/**
	 * Starts true and is not reset between reads, so a second read begins from whatever value the
	 * first one left.
	 */
	private boolean isAuto = true;
	
	public CLatheOptFile( COptFileTemplate theTemplate) {
		super(theTemplate);
		itsTemplate.setOptFileType(CFilterOptionFiles.LATHE);
	}
	
	public boolean initializeLathe(String theBoilerplate) {
		boolean isSuccess = true;	
	
		// Arrays are allocated first because the option-file reader writes into them and into
		// their compare copies.
		initializeArrays();

		isSuccess = initLatheBase();
		if (isSuccess) {
			// With no boilerplate, the template's own option file path is read.
			if ( theBoilerplate == null )
				isSuccess = initLatheOptFile(itsTemplate.getOptFilePath());
			else
				isSuccess = initLatheOptFile(theBoilerplate);
		}	
		if ( isSuccess )
			initializeMiscCommons();
		else {
			// A failure in either step ends with this same message and false, whatever the cause.
			CMessageBox.errorMessage
				(new JFrame(),
				 "Option File could not be created",
				 "Option File Creation");
			return false;
		}
	return true;
	}
	
// *** CLatheOptFile PRIVATE METHODS ***/
	
	private void initializeArrays() {
		itsIntcom = new int[INTCOM_SIZE];
		itsRelcom = new double[RELCOM_SIZE_LATHE];
		itsIntcom_Compare = new int[INTCOM_SIZE];
		itsRelcom_Compare = new double[RELCOM_SIZE_LATHE];
	}
	
	/**
	 * This private method will locate and read the 'uncl01.inf' file.
	 * The working directory up to 'ncjlibs' is tried first, otherwise
	 * the configuration value UNC$SYSTEM.  If the file is not there, it is
	 * searched at UNC$SYSTEM and then at UNC$LIBRARY.  If the file cannot
	 * be found the user is notified and false is returned.
	 */
	private boolean initLatheBase() {
		// Worked case: a working directory of /home/u/ncjlibs/bin gives /home/u/. With no ncjlibs
		// in it, indexOf returns -1 and substring throws, so the UNC$SYSTEM config value is used
		// instead, read the PTC way when itsOFGVer is 2.
		String aPath = System.getProperty("user.dir");
		try {
			aPath = aPath.substring(0, aPath.indexOf("ncjlibs"));
		}
		catch (StringIndexOutOfBoundsException e)
		{
			if ( itsOFGVer == 2)
				aPath = Environment.getConfigValuePTC("UNC$SYSTEM");
			else	
				aPath = Environment.getConfigValue("UNC$SYSTEM");
		}
		
		File latheInf = new File (aPath, "uncl01.inf");
		
		// If uncl01.inf is missing there, UNC$SYSTEM is searched and then, if that also fails,
		// UNC$LIBRARY.
		if ( !latheInf.exists() )	
			aPath = findINFDirectory("UNC$SYSTEM");
		if ( aPath == null )
			aPath = findINFDirectory("UNC$LIBRARY");
		if ( aPath == null ) {
			try {
				Toolkit.getDefaultToolkit().beep();
			
				// A message from the resource bundle replaces the default when the bundle is
				// available. Any exception while showing the dialog is ignored, and the method
				// still returns false.
				ResourceBundle aResources = ResourceManager.getResources();
				String aMsg1 = "Cannot find the 'uncl01.inf' file.  Cannot continue.";
				if ( aResources != null )
					aMsg1 = aResources.getString("CLatheOptFile.aMsg1");
				JOptionPane.showMessageDialog
					(new JFrame(),
					 aMsg1,
					 "Option File Generator",
					 JOptionPane.ERROR_MESSAGE);
			} catch( Exception e) {}
			return false;
		}

		// Joined by plain concatenation, so the directory string must already end with a
		// separator, as the working-directory prefix does.
		aPath = aPath.concat("uncl01.inf");
		itsINFPath = aPath;
		readINFFile(aPath);
		return true;
	}
	
	private boolean initLatheOptFile(String theTemplate) {
		boolean isEnd = false;
		BufferedReader readOptFile;
		int autoMode = 0;
		try {
			if ( theTemplate != null )
				readOptFile = new BufferedReader(new FileReader(theTemplate));
			else
				readOptFile = new BufferedReader(new FileReader(itsOptFile_File));
				
			try {
				String aLine = readOptFile.readLine();
				while ( aLine != null ) {
					int aCase;
					// Section headers may carry one leading space; any other line falls through to
					// the next read.
					if ( aLine.startsWith(" INTCOM") || aLine.startsWith("INTCOM") )
						aCase = 1;
					else
					if ( aLine.startsWith(" RELCOM") || aLine.startsWith("RELCOM") )
						aCase = 2;
					else
					if ( aLine.startsWith(" ADDRESS") || aLine.startsWith("ADDRESS") )
						aCase = 4;
					else
					if ( aLine.startsWith(" CHRCOM") || aLine.startsWith("CHRCOM") )
						aCase = 5;
					else
						aCase = 0;
						
					switch (aCase) {
						case 1:
							isEnd = false;
  							aLine = readOptFile.readLine();
							// A missing or empty line after the header ends the section with
							// nothing stored, and index 0 on the first line marks an empty
							// section.
							if ( aLine != null && aLine.compareTo("") != 0) {
								StringTokenizer aToken = new StringTokenizer(aLine);
								// A non-integer first index throws a NumberFormatException that
								// this method does not catch, so it passes to the caller.
								int aIndex = Integer.parseInt(aToken.nextToken());
								if ( aIndex == 0 )
									isEnd = true;
								// Each line holds an index and an integer. The loop stops at index
								// 0, at end of file, or at a line whose first token is missing or
								// not an integer.
								while ( !isEnd ) {
									int aInt;
									try {
										aInt = Integer.parseInt(aToken.nextToken());
									} catch ( NoSuchElementException ex ) {
										break;
									}
									if (aIndex == 2719)
									{
										// 2719 > 0: not auto, 0: unset, < 0: auto
										if ( aInt > 0  ) {
											isAuto = false;
											autoMode = 1;
										} else if (aInt == 0) {
											isAuto = true;
											autoMode = 0;
										} else {
											isAuto = true;
											autoMode = -1;
										}
									}
									// Indexes are mapped through indexFtoC before the value is
									// stored in both arrays.
									itsIntcom[indexFtoC(aIndex)] = aInt;
									itsIntcom_Compare[indexFtoC(aIndex)] = aInt;
									aLine = readOptFile.readLine();
									if ( aLine == null )
										break;
									aToken = new StringTokenizer(aLine);
									try {
										aIndex = Integer.parseInt(aToken.nextToken());
									    if ( aIndex == 0 )
											isEnd = true;
									} catch ( NumberFormatException nfe) {
										break;
									} catch (NoSuchElementException e) {
										break;
									}	
								}
							}
							break;
						case 2:
							isEnd = false;
							aLine = readOptFile.readLine();
							if ( aLine != null && aLine.compareTo("") != 0) {
								StringTokenizer aToken = new StringTokenizer(aLine);
								int aIndex;
								try {
									aIndex = Integer.parseInt(aToken.nextToken());
								} catch (NumberFormatException e) {
									// The first line is split like the later ones: "409-1.5" gives "409 -1.5".
									aLine = splitIndexFromValue(aLine);
									aToken = new StringTokenizer(aLine);
									aIndex = Integer.parseInt(aToken.nextToken());
								}
								if ( aIndex == 0 )
									isEnd = true;
								while ( !isEnd ) {
									if ( autoMode == 0 )					// if 2719 is unset
										if ( (aIndex == 68)  || 
									 		 (aIndex == 409) )
									   	isAuto = false;			// relcom 68 or 409 present means not auto
									Double aDouble;
									try {
										// A line with an index but no value ends the section.
										aDouble = Double.valueOf(aToken.nextToken());
									} catch ( NoSuchElementException ex ) {
										break;
									}
									itsRelcom[indexFtoC(aIndex)] = aDouble;
									itsRelcom_Compare[indexFtoC(aIndex)] = aDouble;
									aLine = readOptFile.readLine();
									if ( aLine == null )
										break;
									aToken = new StringTokenizer(aLine);
									try {
										aIndex = Integer.parseInt(aToken.nextToken());
									} catch (NumberFormatException e) {
										// Later lines use the same split. A
										// StringIndexOutOfBoundsException from the split ends the
										// section, but a NumberFormatException after splitting is
										// not caught here.
										try {
											aLine = splitIndexFromValue(aLine);
											aToken = new StringTokenizer(aLine);
											aIndex = Integer.parseInt(aToken.nextToken());
										} catch (StringIndexOutOfBoundsException ex) {
											break;
										}
									} catch (NoSuchElementException e) {
										break;
									}
									if ( aIndex == 0 )
										isEnd = true;
								}
							}
							break;
						case 4:
							readOptFileAddressDesc();
							break;
						case 5:
							readOptFileCharDesc();
							break;
						default:
							break;
					}
  					aLine = readOptFile.readLine();
				}
				// The decision is passed on even when no section was found, so with isAuto still
				// true a file lacking INTCOM 2719 and RELCOM 68 or 409 is treated as auto.
				readOptFile.close();
				if (isAuto)
				{
					super.setLatheAuto(true);
					return true;
				}
				else
				{
					super.setLatheAuto(false);
					return true;
				}
			} catch (IOException e) {
				// A read error after opening still counts as success and keeps the values stored
				// so far. The finally block closes the reader, and closing it a second time has no
				// effect.
				return true;
			} finally {
				try {
					readOptFile.close();
				} catch (IOException ex) {}
			}
		} catch (FileNotFoundException e) {
			// Only a file that cannot be opened returns false.
			return false;
		}
	}
	
	private String findINFDirectory(String theKey) {
		String aPath="";
		// itsOFGVer picks how config values are read: 2 uses the PTC lookup, 3 first points the
		// config table at config.tbl relative to the working directory, and any other value uses
		// the plain lookup.
		if (itsOFGVer == 2)
			aPath = Environment.getConfigValuePTC(theKey);
		else if (itsOFGVer == 3)
		{
			Environment.setLocOfConfigTbl(aPath + "config.tbl");
			aPath = Environment.getConfigValue(theKey);	// get the system environ var
		}
		else
			aPath = Environment.getConfigValue(theKey);
	
		// Returns the directory only if uncl01.inf exists in it; otherwise it returns null so the
		// caller can try the next key.
		File latheInf = new File (aPath, "uncl01.inf");
		if (latheInf.exists())
			return aPath;
		else
			return null;
	}	
}
