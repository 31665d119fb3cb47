package com.zalmezo.library.launchers;

import com.zalmezo.lib1.utils.CMessageBox;
import com.zalmezo.library.cadcam.CCadCamTypes;
import com.zalmezo.library.file_utils.CManageFilepaths;

import java.awt.Toolkit;

import javax.swing.JFrame;

/**
 * Thread that launches an external executable. Every constructor calls start() last, so run() sees
 * all fields already assigned.
 */
public class  CApplicationLauncher extends Thread {             
	//-----------------------------------------------------
	//declarations
	//-----------------------------------------------------
	private boolean  isMF = false;
	private int      itsCadType;
	private String   itsExecDir;
	private String   itsExecFile;
	private String   itsSrcDir;
	private String   itsSrcFile;
	private String   itsLibDir;
	/**
	 * Holds either "" or "D". run() takes the debug entry point only for "D" with cad type 12.
	 */
	private String   itsD = "";
	private String[] itsPosts;
	private JFrame   itsFrame;
	
	//-----------------------------------------------------
	//constructors
	//-----------------------------------------------------

	/** 
	 * Constructor for when the executable and the source are each given as a directory
	 * and a filename. A source file ending in ".que" forces Masterfile mode.
	 */
	public CApplicationLauncher(String   theExecDir,
			String   theExecName, 
			String   theSrcDir,
			String   theSrcName,	
			String   theLib,
			String[] thePosts,
			int      theCadType,
			boolean  theMF,
			boolean  theDebug,			
			JFrame   theFrame) {
		itsExecDir  = theExecDir;
		itsExecFile = theExecName;
		itsSrcDir   = theSrcDir;
		itsSrcFile  = theSrcName;
		itsLibDir   = theLib;
		itsPosts    = thePosts;
		itsFrame    = theFrame;
		itsCadType  = theCadType;
		isMF        = theMF;
		if (theDebug) {
			itsD = "D";
		}
		// Requires itsSrcFile to be non-null. A null name throws NullPointerException before the
		// thread starts. The ".que" test comes before the name is quoted.
		if (itsSrcFile.endsWith(".que")) {
			isMF = true;
		}
		checkFilenameForSpaces();
		// start() is called only after all fields are set, because run() reads them on the new
		// thread.
		this.start();
	}


	/** Constructor for when a full executable path and a full source path is supplied.
	 *  The paths should include the executable and source filenames, which are then parsed 
	 *  along with the execution directory.
	 */
	public CApplicationLauncher(String   theExecPath, 
			String   theSrcPath,	
			String   theLib,
			String[] thePosts,
			int      theCadType,
			boolean  theMF,
			boolean  theDebug,
			JFrame   theFrame) {
		itsLibDir   = theLib;
		itsFrame    = theFrame;
		itsCadType  = theCadType;
		itsPosts    = thePosts;
		isMF        = theMF;
		if (theDebug) {
			itsD = "D";
		}
		parseExecPath(theExecPath);
		parseSrcPath(theSrcPath);
		
		this.start();
	}
	
	/** Constructor for when a full executable path is passed, but the source file is split apart
	 *  into a source directory and a source file component.
	 */
	public CApplicationLauncher(String  theExecPath, 
			String  theSrcDir,
			String  theSrcFile,
			String  theLib,
			String[] thePosts,
			int      theCadType,
			boolean  theMF,
			boolean  theDebug, 
			JFrame   theFrame) {
		itsLibDir   = theLib;
		itsSrcDir   = theSrcDir;
		itsSrcFile  = theSrcFile;
		itsFrame    = theFrame;
		itsCadType  = theCadType;
		itsPosts    = thePosts;
		isMF        = theMF;
		checkFilenameForSpaces();
		if (theDebug) {
			itsD = "D";
		}
		// Splits the path into itsExecDir and itsExecFile. The source fields were set directly
		// above.
		parseExecPath(theExecPath);
		this.start();
	}

	/** With a full path to the executable split out the path into sub-pieces and store
	 *  those values in member variables.
	 */
	private void parseExecPath(String theExecPath) {
		CManageFilepaths aParser = new CManageFilepaths(theExecPath);
		itsExecDir  = aParser.getDirectory();
		itsExecFile = aParser.getNameExt();

	}

	/** With a full path to the source file split out the path into sub-pieces and store
	 *  those values in member variables.
	 */
	private void parseSrcPath(String theSrcPath) {
		CManageFilepaths aParser = new CManageFilepaths(theSrcPath);
		itsSrcDir  = aParser.getDirectory();
		itsSrcFile = aParser.getNameExt();
		if (itsSrcFile.endsWith(".que")) {
			isMF = true;
		}
		checkFilenameForSpaces();
		
	}

	
	/** This method will insert double quotes around the source filename if it contains a space
	 *  character (" ") anywhere in the filename.
	 */
	private void checkFilenameForSpaces() {
		// Only the file name is quoted, not the directory. For example, my part.nc becomes "my
		// part.nc", while mypart.nc is left unchanged.
		int        aIndex  = itsSrcFile.indexOf(" ");
		StringBuffer aBuffer = null;

		if (aIndex != -1) {
			aBuffer = new StringBuffer(itsSrcFile);
			aBuffer.insert(0, "\"");			// Add double quote at the beginning of filename
			aBuffer.append("\"");				// Add double quote at the end of filename
			itsSrcFile = aBuffer.toString();
		}

	}	
	
	public void run() {
		try {
			// Cad type 12 uses the ProNC entry points. The debug variant is given itsD instead of
			// isMF.
			if (itsCadType == CCadCamTypes.PRO_NC) {
				if (itsD.compareTo("D") == 0) {
					LaunchExecutable.launchExecutableProNC_Debug(itsExecDir, itsExecFile, 
							itsSrcDir, itsSrcFile, 
							itsLibDir, itsPosts, itsD);	
				} else {
					LaunchExecutable.launchExecutableProNC(itsExecDir, itsExecFile, 
							itsSrcDir, itsSrcFile, 
							itsLibDir, itsPosts, isMF);					
				}
			} else {
					LaunchExecutable.launchExecutable(itsExecDir, itsExecFile, 
							itsSrcDir, itsSrcFile, 
							itsLibDir, itsPosts, isMF);					
			}			
		} catch(Exception e) {
			// If showing the message fails, that failure is swallowed and the thread ends.
			try {
				Toolkit.getDefaultToolkit().beep();
				String aMsg = "The application could not be found. Correct the 'config.tbl' file setting or add the application to your path.";
				CMessageBox.errorMessage(itsFrame, aMsg, "Failed Application Launch");
			} catch(Exception e1) {}   
		}
	}              
}
