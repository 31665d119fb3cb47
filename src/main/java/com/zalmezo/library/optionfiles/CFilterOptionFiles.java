/*
 * Sorts candidate option files into lathe, mill, wire, laser and punch lists of COptFileTemplate
 * objects. A file qualifies when its base name matches LATHE_STR or MILL_STR and its extension is
 * a 'p' (or a 'd' for templates) followed by a machine number. During a scan, the file must also
 * pass a dot-count check, an extension-length check and checks on its header and INTCOM keys. The
 * check methods pass their findings through instance fields (type, machine number, description,
 * old-style flag, punch extension), and filterAllOptionFiles reads those fields when it builds
 * each template. The checks must therefore run in order, for one file at a time. The lists persist
 * between calls and are only ever appended to.
 */
package com.zalmezo.library.optionfiles;

import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.file_utils.CManageFilepaths;
import com.zalmezo.library.sort.CAlphaCompare;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.StringTokenizer;

public class CFilterOptionFiles {
	static final String LATHE_STR = "uncl01";	
	static final String MILL_STR = "uncx01";
	
	static final int ALL = -1;
	static final int LATHE = 1;
	static final int MILL = 2;
	static final int WIRE = 3;
	static final int LASER = 4;
	static final int PUNCH = 5;

	/**
	 * Second header line of the last file whose header was read; it is copied into the next
	 * template built.
	 */
	private String itsDescription;
	/**
	 * Six-character extension decoded from a file header; it is reset to null after each template
	 * so it does not carry over to the next file.
	 */
	private String itsPunchExt;
	
	/**
	 * True when the description line begins with '#', which means the INTCOM line sits one line
	 * further down.
	 */
	private boolean itsOldStyle;
	private boolean itsByFilenameOnly;
	
	/**
	 * Machine-number limit passed to each template; it also sets the allowed extension lengths in
	 * verifyOptFileExtLength.
	 */
	private int itsMaxMachineNbr; 
	private int itsOptFileType;		// The type of option file selected
	/**
	 * Number parsed from the extension after its first letter, for example 12 for extension p12.
	 */
	private int itsMachineNbr;
		  
	private File itsDirectory;

	private ArrayList<COptFileTemplate> itsLathes;
	private ArrayList<COptFileTemplate> itsMills;
	private ArrayList<COptFileTemplate> itsWires;
	private ArrayList<COptFileTemplate> itsLasers;
	private ArrayList<COptFileTemplate> itsPunches;

	private COptFileTemplate itsTemplate;
	
	private CManageFilepaths itsParser;

// *** CFilterOptionFiles PUBLIC METHODS ***/

	public CFilterOptionFiles(File theDir, int theMaxNbr, boolean isByFilenameOnly) {
		itsMaxMachineNbr = theMaxNbr;
		itsByFilenameOnly = isByFilenameOnly;
		itsDirectory = theDir;
		itsParser = new CManageFilepaths(theDir);
		itsLathes = new ArrayList<COptFileTemplate>();
		itsMills = new ArrayList<COptFileTemplate>();
		if (!itsByFilenameOnly){
			itsWires = new ArrayList<COptFileTemplate>();
			itsLasers = new ArrayList<COptFileTemplate>();
			itsPunches = new ArrayList<COptFileTemplate>();
		}
	}
	
	
	/**
	 * thePath may name a file; its directory, as reported by the parser, becomes the scan
	 * directory, and the machine-number limit defaults to 2.
	 */
	public CFilterOptionFiles(File thePath) {
		itsMaxMachineNbr = 2;
		itsByFilenameOnly = false;
		itsParser = new CManageFilepaths(thePath);
		itsDirectory = new File(itsParser.getDirectory());
		itsLathes = new ArrayList<COptFileTemplate>();
		itsMills = new ArrayList<COptFileTemplate>();
		itsWires = new ArrayList<COptFileTemplate>();
		itsLasers = new ArrayList<COptFileTemplate>();
		itsPunches = new ArrayList<COptFileTemplate>();
	}

	
	public CFilterOptionFiles(File thePath, int theMaxNbr) {
		itsMaxMachineNbr = theMaxNbr;
		itsByFilenameOnly = false;
		itsParser = new CManageFilepaths(thePath);
		itsDirectory = new File(itsParser.getDirectory());
		itsLathes = new ArrayList<COptFileTemplate>();
		itsMills = new ArrayList<COptFileTemplate>();
		itsWires = new ArrayList<COptFileTemplate>();
		itsLasers = new ArrayList<COptFileTemplate>();
		itsPunches = new ArrayList<COptFileTemplate>();
	}
	

	public ArrayList<COptFileTemplate> getLathes() { return itsLathes; }
	
	public ArrayList<COptFileTemplate> getMills() { return itsMills; }
	
	public ArrayList<COptFileTemplate> getWires() { return itsWires; }
	
	public ArrayList<COptFileTemplate> getLasers() { return itsLasers; }
	
	public ArrayList<COptFileTemplate> getPunches() { return itsPunches; }
	
	public COptFileTemplate getTemplate() { return itsTemplate; }
	
	public String getPunchExt() { return itsPunchExt; }
	
	
	/**
	 * Checks only the base name and extension, not the dot count, extension length or header that
	 * a scan checks. As a side effect it updates itsOptFileType and itsMachineNbr.
	 */
	public boolean isOptionFile(String theName, boolean isTemplate) { 
		return determineIfOptFile(new File(theName), isTemplate);
	}
	
	
	public boolean isOptionFile(File theFile, boolean isTemplate) {
		return determineIfOptFile(theFile, isTemplate);
	}
	
	/**
	 * This method will take the file name and attempt to determine if it
	 * is a lathe or mill option file.  It can be called repetitively 
	 * for the same instance of the class in order to keep the list of 
	 * ArrayLists filled with template objects. 
	 */
	public void determineOptFileType() {
		// Checks the path the parser currently holds, which is the construction path unless an
		// earlier call moved the parser on to another file. Only 'p' extensions are accepted here,
		// because isTemplate is false.
		File[] aList = new File[1];
		aList[0] = new File(itsParser.getPath());
		filterAllOptionFiles(aList, false);
	}
		
	/**
	 * This method will scan the directory and attempt to determine which
	 * files are lathe or mill option files.  It can be called repetitively 
	 * for the same instance of the class in order to keep the list of 
	 * arraylists filled with template objects.
	 */
	public void filterOptionFiles(File theOptfile, boolean isTemplate) {
		
		// listFiles returns null when the directory cannot be listed; in that case the existing
		// lists are only re-sorted.
		File[] aList = itsDirectory.listFiles();
		if (aList != null)
			filterAllOptionFiles(aList, isTemplate);  
		
		// The lists are not cleared, so each call appends to what earlier calls found before the
		// whole lists are sorted with CAlphaCompare.
		CAlphaCompare aCompare = new CAlphaCompare();
		Collections.sort(itsLathes, aCompare);
		Collections.sort(itsMills, aCompare);
		
		// Skipped in filename-only mode because those three lists are null.
		if (!itsByFilenameOnly) {
			Collections.sort(itsWires, aCompare);
			Collections.sort(itsLasers, aCompare);
			Collections.sort(itsPunches, aCompare);
		}
	}
	

// *** CFilterOptionFiles PRIVATE METHODS ***/

	
	private boolean determineIfOptFile(File theFile, boolean isTemplate) {
		// The parser must be pointed at theFile first, since getName and getExtension read from
		// its current file.
		itsParser.updateParser(theFile);
		String aName = itsParser.getName();
		String aExt = itsParser.getExtension();
		
		boolean isOptFile = verifyOptFileBaseName(aName);
		if (isOptFile)
			isOptFile = verifyOptFileExt(aExt, isTemplate);
		
		return isOptFile;
	}
	
	private void filterAllOptionFiles(File[] theList, boolean isTemplate) {
		for (int i=0; i<theList.length; i++) {
			if (theList[i].isFile()) {
				boolean isOptFile = true;
				itsParser.updateParser(theList[i]);
				// Only names with exactly one dot are candidates; anything else is rejected before
				// the name is examined.
				int aDots = itsParser.getDots();
				
				if (aDots == 1) {
					String aName = itsParser.getName();
					isOptFile = verifyOptFileBaseName(aName);
				
					if (isOptFile) {		
						String aExt = itsParser.getExtension();
						isOptFile = verifyOptFileExt(aExt, isTemplate);

						if (isOptFile) {
							isOptFile = verifyOptFileExtLength(aExt);		// verify ext # len
							// The header is opened only after the cheaper name and extension
							// checks pass.
							if (isOptFile) 
								isOptFile = verifyOptFileHeaderInfo(theList[i]);
						}
					}
				} else 
					isOptFile = false;
				
				if (isOptFile) {	
					// Only files named as mills are re-read for a wire, laser or punch marker,
					// since itsOptFileType can only be LATHE or MILL at this point, and only
					// outside filename-only mode.
					if (!itsByFilenameOnly ) {
						if ( itsOptFileType > 1)
							defineSpecificOptFileType(theList[i]);
					}
					// The template takes the shared fields that the checks above set for this
					// file.
					COptFileTemplate aTemplate = new COptFileTemplate
							(itsParser.getPath(), itsDescription, itsPunchExt, 
									itsMachineNbr, itsMaxMachineNbr, itsOptFileType, itsOldStyle);
					// Cleared so that a later file with no punch extension does not inherit this
					// one.
					itsPunchExt = null;
					switch (itsOptFileType) {
						case LATHE:
							itsLathes.add(aTemplate);
							break;
						case MILL:
							itsMills.add(aTemplate);
							break;
						case WIRE:
							itsWires.add(aTemplate);
							break;
						case LASER:
							itsLasers.add(aTemplate);
							break;
						case PUNCH:
							itsPunches.add(aTemplate);
							break;
						// Every type the checks can set lies from 1 to 5; any other value would be
						// filed with the mills.
						default:
							itsMills.add(aTemplate);
							break;
					}
				}
			}
		}
	}

	
	private boolean verifyOptFileBaseName(String theName) {
		// The match ignores case, so UNCL01 and Uncl01 both match LATHE_STR. On a match it sets
		// itsOptFileType; otherwise it leaves it unchanged.
		String aName = theName.toLowerCase();
		
		if (aName.compareTo(MILL_STR) == 0)
			itsOptFileType = MILL;
		else 
			if (aName.compareTo(LATHE_STR) == 0)
				itsOptFileType = LATHE;
			else
				return false;
		return true;
	}
	
	private boolean verifyOptFileExt(String theExt, boolean isTemplate) {
		boolean isValidExt = false;
		String aExt = theExt.toLowerCase();
		
		// An empty extension fails. Otherwise the first letter must be 'd' for templates or 'p'
		// for option files, in either case.
		if ( aExt.length() > 0 ) {
			if (isTemplate)
				isValidExt |= (aExt.charAt(0) == 'd');
			else 
				isValidExt |= (aExt.charAt(0) == 'p');
		}
		
		if (isValidExt) {
			// The rest must parse as an integer: P07 gives machine number 7, while pa1 is
			// rejected. itsMachineNbr changes only on success.
			String aStr = theExt.substring(1);
			try {
				itsMachineNbr = Integer.parseInt(aStr);
			} catch (Exception e) {
				isValidExt = false;
			}
		}
		return isValidExt;
	}
	
	private boolean verifyOptFileExtLength(String theExt) {
		
		// Worked case: with a limit of 2, p123 passes and p1234 fails; with any other limit, p12
		// and p1234 pass but p123 fails.
		String aMachNbr = theExt.substring(1);
		
		int aLen = aMachNbr.length();
	
		if (itsMaxMachineNbr == 2) {
			if (aLen > 3)
				return false;
		} else {
			if ((aLen > 4) || 
				(aLen == 3))
				return false;
		}
		return true;
	}
	
	private boolean verifyOptFileHeaderInfo(File theFile) {
		boolean isOptFile = false;
		// The reader is closed by try-with-resources. Any exception, including a
		// NullPointerException from a file shorter than the header, makes the file count as not an
		// option file.
		try (BufferedReader aReader = new BufferedReader(new FileReader(theFile))) {
			String aTitle = aReader.readLine();
			itsDescription = aReader.readLine();
			String aIntcomLine = aReader.readLine();
			
			if (itsDescription.startsWith("#")) {
				itsOldStyle = true;
				aIntcomLine = aReader.readLine();
			}
			else
				itsOldStyle = false;
			
			// Either the title or the INTCOM line matching is enough.
			isOptFile |= (aTitle.startsWith("POSTPROCESSOR") || 
				 		  aTitle.startsWith("Postprocessor"));
			
			isOptFile |= (aIntcomLine.startsWith(" INTCOM") || 
					 	  aIntcomLine.startsWith("INTCOM"));
						
			if (isOptFile) {
				boolean aSuccess = false;
				// Scans key/value lines until key 0 or key 4600. At end of file a null line leaves
				// the exhausted tokenizer in place, so the next nextToken throws and ends the
				// loop.
				String aLine = aReader.readLine();
			
				StringTokenizer aToken = new StringTokenizer(aLine);
				while ( !aSuccess ) {
					try {
						int aKey = Integer.parseInt(aToken.nextToken());
					
						if (aKey == 4600)
						{
							aSuccess = true;
							String aValue = aToken.nextToken();
							int aIndex = CNumericUtils.textToInteger(aValue);
							// A positive value means each of the next six lines holds an index and
							// an ASCII code. Codes above 32 become characters and the others
							// become spaces, so the result is always six characters.
							if ( aIndex > 0 ) {
								char[] aExtension = new char[6];
								for (int i=0; i<aExtension.length; i++) {
									aLine = aReader.readLine();
									if (aLine != null)
										aToken = new StringTokenizer(aLine);
									
									aToken.nextToken(); 				// throw away the index string
									int aVal = 
										CNumericUtils.textToInteger(aToken.nextToken());
									if ( ( aVal > 32) && ( aVal != 0 ) )
										aExtension[i] = CNumericUtils.asciiToChar(aVal);
									else
										aExtension[i] = ' ';
								}
								itsPunchExt = String.valueOf(aExtension);
							}
						}
						// Key 0 marks the end of the INTCOM section.
						if (aKey == 0)
							aSuccess = true;  
					} catch ( Exception ex ) {
						break;
					}
						
					aLine = aReader.readLine();
					if (aLine != null)
						aToken = new StringTokenizer(aLine);
				}
			}
		} catch (Exception e) {
			isOptFile = false;
		}
		return isOptFile;
	}
	
	/**
	 * Writes its finding into itsOptFileType: WIRE for key CWireOptFile.WIRE_INTCOM with value 7,
	 * LASER for key CLaserOptFile.LASER_INTCOM with LASER_VALUE, and PUNCH for that key with value
	 * 2. With no match, the type stays as the base-name check set it.
	 */
	private int defineSpecificOptFileType(File theFile) {
		String aValue = "";
		int aType = MILL;
		boolean aSuccess = false;
			
		try {
			BufferedReader aReader = new BufferedReader(new FileReader(theFile));
			aReader.readLine(); 				// Throw away 3 header lines
			aReader.readLine();
			aReader.readLine();
					
			String aLine = aReader.readLine();
			StringTokenizer aToken = new StringTokenizer(aLine);
				// Get the machine type identifier
			while ( !aSuccess ) {
						try {
							int aKey = Integer.parseInt(aToken.nextToken());
							// Look for index 2089 or 4312

							if ( aKey > 2088 ) 
							{
								if ( aKey == CWireOptFile.WIRE_INTCOM )
								{	
									aValue = aToken.nextToken();
									if ( aValue.compareTo("7") == 0 ) {
										itsOptFileType = WIRE;
										aSuccess = true;
									}
								}
								if ( aKey > 4311 ) {
									if ( aKey == CLaserOptFile.LASER_INTCOM ) { 
										aValue = aToken.nextToken();
										if ( aValue.compareTo(CLaserOptFile.LASER_VALUE) == 0 ) {
											itsOptFileType = LASER;
											aSuccess = true;
										} else
										if ( aValue.compareTo("2") == 0 ) {
											itsOptFileType = PUNCH;
											aSuccess = true;
										}
									}
								}
							}
						} catch ( Exception ex ) {
							break;
						}
						
						aLine = aReader.readLine();
						if (aLine != null)
							aToken = new StringTokenizer(aLine);
			}
			aReader.close();
		} catch (IOException e) {
		}
	return aType;
	}
}
