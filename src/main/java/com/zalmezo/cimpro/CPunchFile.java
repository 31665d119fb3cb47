/*
 * Finds and shows the punch files that belong to the current source file, or to every listed file
 * for a queue. Both modes fill a file filter with the expected punch names and hand it to the
 * inherited chooser. Those names are ten numbered .pu names, or one .tap name when isPTC is set,
 * plus any extra extensions. Single mode first counts matching files in the directory to choose
 * between the viewer, the chooser and the list.
 */
package com.zalmezo.cimpro;

import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.file_utils.CManageFilepaths;
import com.zalmezo.library.filechooser.CMyFileFilter;

import java.io.File;
import java.util.ArrayList;

public class CPunchFile extends CDataDocFile {

	private static final String TAP = ".tap";
	private static final String DESC = "Punch files for specified source file";
	private static final String PUN = ".pu";
	
	public CPunchFile(CCimProFrame theFrame, boolean thePTC, String theExec, String thePath) {
		super(theFrame,thePTC, theExec, thePath);
		itsType = 4;
	}
	
	public void displayMultiFilePunchFiles(ArrayList<String> theExts) {
		// Multi mode runs only when the extension is exactly que; any other extension makes this
		// call do nothing.
		if (itsExt.compareTo("que")==0) {
			viewPunchFileMultiMode(theExts);
		}	
	}
	
	public void displayPunchFile(ArrayList<String> theExts) {
		
		viewPunchFileSingleMode(theExts);
	}

	//--------------------------viewPunchFileSingleMode-----------------------------
	private void viewPunchFileSingleMode(ArrayList<String> theSpecialExt) {
		
		StringBuffer aBuffer = new StringBuffer();
		aBuffer.append(itsDir);
		
		CMyFileFilter aFilter = new CMyFileFilter(false);
		aFilter.addDescription(DESC);

		if (!isPTC) {
			for (int i=0;i<10;i++) {
				aFilter.addNameAndExtension(itsName+PUN+CNumericUtils.integerToText(i));
			}
		} else
			aFilter.addNameAndExtension(itsName+TAP);
		
		if (theSpecialExt!=null)
		for (int i=0;i<theSpecialExt.size();i++) {
			aFilter.addNameAndExtension(itsName+theSpecialExt.get(i));
		}
	
		// aCt counts directory entries whose lowercase name begins with a wanted prefix. With part
		// as the source name and part.pu1 and part.pu2 present, the first match sets aCt to 1 and
		// stores its name, and the second raises it to 2.
		int j=0;
		int aCt=0;
		CManageFilepaths aParser = new CManageFilepaths(itsSource);
		String aName = aParser.getName();
		String[] aList = new File(itsDir).list();
		ArrayList<String> aFileTypes = new ArrayList<String>();
		if (isPTC) { 
			aFileTypes.add(aName+TAP);
		} else
			aFileTypes.add(aName+PUN);
		if (theSpecialExt!=null) {
			for (int i=0;i<theSpecialExt.size();i++)
			aFileTypes.add(aName+theSpecialExt.get(i));
		}
		// The break leaves only the inner loop, so later prefixes can still raise aCt; only
		// whether it is zero, one or more matters below.
		for (int i=0;i<aFileTypes.size();i++) {
			for (j=0;j<aList.length;j++) {
				if (aList[j].toLowerCase().startsWith(aFileTypes.get(i).toLowerCase())) {				// If the found file matches this pattern
								// check how many of this type there are
					if (++aCt >1) break;
					else if (aCt==1)
						aBuffer.append(aList[j]);
				}
			}
		}
		itsChooser.addChoosableFileFilter(aFilter);
		// One match opens itsDir directly followed by the stored file name, several open the
		// chooser with the filter, and none fall back to selecting from a list.
		if (aCt>1)	
			openFileChooser();
		else if (aCt==1)
			launchFileViewer(aBuffer.toString());
		else
			selectFileFromList("");
	}
	
	private void viewPunchFileMultiMode(ArrayList<String> theExt) {
		
		CMyFileFilter aFilter = new CMyFileFilter(false);
		aFilter.addDescription(DESC);
		
		for (int i=0;i<itsNameArray.length;i++) {
		// For each file check any punch files	
			CManageFilepaths aParser = new CManageFilepaths(itsNameArray[i]);
			String aName = aParser.getName();
			if (!isPTC) {
				for (int j=0;j<10;j++) {
					aFilter.addNameAndExtension(aName+PUN+CNumericUtils.integerToText(j));
				}
			} else
				aFilter.addNameAndExtension(aName+TAP);
			if (theExt!=null)
				for (int k=0;k<theExt.size();k++) {
					aFilter.addNameAndExtension(aName+theExt.get(k));
			}
		}	
		itsChooser.addChoosableFileFilter(aFilter);
		openFileChooser();
	}

}
