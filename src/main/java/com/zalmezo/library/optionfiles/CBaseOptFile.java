package com.zalmezo.library.optionfiles;

import com.zalmezo.lib1.utils.CBitwiseUtils;
import com.zalmezo.lib1.utils.CNumericUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.DateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * This class provides the capability to parse an INF option file into three
 * separate arrays (intcom, relcom, and dblcom) and write them back to an
 * INF file.
 */

public class CBaseOptFile {

    // Common block sizes
    protected static final String SYSTEM = "UNC$SYSTEM";
    protected static final String LIBRARY = "UNC$LIBRARY";
    /**
     * Array lengths for the numeric sections. Type 1 files use the lathe relcom length and no
     * dblcom array; all other types use the mill length plus dblcom.
     */
    protected static final int INTCOM_SIZE = 5000;
    protected static final int RELCOM_SIZE_LATHE = 2000;
    protected static final int RELCOM_SIZE_MILL = 902;
    protected static final int DBLCOM_SIZE = 2000;

    // Extra values for optionfile snooping
    protected static final int ADDR_SIZE = 26;
    protected static final int CHAR_SIZE = 100;

    // Section identifiers used when reading the common block arrays
    protected static final int INTCOM_INT = 1;
    protected static final int RELCOM_INT = 2;
    protected static final int DBLCOM_INT = 3;
    protected static final int ADDR_EXTRA = 4;
    protected static final int CHAR_EXTRA = 5;

    // Punch file extension strings
    public static final String LATHE_STREXT = "uncl01.p";
    public static final String MILL_STREXT = "uncx01.p";

    protected String itsPunchExt;
    protected String itsOptFileTitle;
	protected String itsBuild;
    protected String itsINFPath;
    protected int itsDisplayOption;
    protected int itsOFGVer;
    /**
     * Set only by checkDataForSave and read by writeOptionFile when sizing its baseline arrays.
     */
    protected int itsAddrExtraSize;
    protected int itsCharExtraSize;

    // Representative File object of the input optionfile.
    protected File itsOptFile_File;

    // Template of optionfile
    protected COptFileTemplate itsTemplate;

	// Default Machine Optionfile
	protected boolean isDefaultOptFile;

    // Check whether the option file is Mill
    protected boolean isMillAuto = true;

    // Check whether the option file if Lathe
    protected boolean isLatheAuto = true;

    // Check whether option file is correct or not
    protected boolean isCorrectFmt = true;

    // Arrays corresponding to an optionfile
    protected int[] itsIntcom;
    protected double[] itsRelcom;
    protected double[] itsDblcom;

    // Address and characterization descriptions
    protected String[] itsAddrExtra;
    protected String[] itsChrcom;

    // Compare arrays for COMMONS data management
    protected int[] itsIntcom_Compare;
    protected double[] itsRelcom_Compare;
    protected double[] itsDblcom_Compare;

    // CHRCOM, ADDRESS check
    private boolean isAddrExist = false;
    private boolean isChrComExist = false;

    private boolean isAddrEdited = false;
    private boolean isChrComEdited = false;


    /**
     * Constructor.
     */
    public CBaseOptFile(COptFileTemplate theTemplate) {
        itsTemplate = theTemplate;
        itsOptFile_File = new File(theTemplate.getOptFilePath());

        // initialize description arrays
        itsAddrExtra = new String[ADDR_SIZE];
        itsChrcom = new String[CHAR_SIZE];
    }

    /**
     * Method that gets the name of the option file.
     */
    public String getOptFileName() {
        return itsTemplate.getOptFileName();
    }

    /**
     * Method that gets the extension of the option file.
     */
    public String getOptFileExtension() {
        return itsTemplate.getExtention();
    }

    /**
     * Method that gets the description of the option file.
     */
    public String getOptFileDescription() {
        return itsTemplate.getDescription();
    }

    /**
     * Method that gets the title of the option file.
     */
    public String getOptFileTitle() {
        return itsOptFileTitle;
    }

    /**
     * Method that gets the directory of the option file.
     */
    public String getOptFileDirectory() {
        return itsTemplate.getOptFileDirectory();
    }

    /**
     * Method that gets the String machine number.
     */
    public String getMachNbr() {
        return itsTemplate.getMachineNbr_Str();
    }

    /**
     * Method that gets the punch file extension.
     */
    public String getPunchExt() {
        return itsPunchExt;
    }

    /**
     * Method that gets the absolute path of the option file.
     */
    public String getOptFilePath() {
        return itsOptFile_File.getAbsolutePath();
    }

    /**
     * Method that gets the type of the option file.
     */
    public int getOptFileType() {
        return itsTemplate.getOptFileType();
    }

    /**
     * Method that gets the version of the option file.
     */
    public int getOFGVersion() {
        return itsOFGVer;
    }

    /**
     * Method that gets the integer machine number.
     */
    public int getIntegerMachineNbr() {
        return itsTemplate.getMachineNbr();
    }

    /**
     * Method that gets the File object of the option file.
     */
    public File getFileObj() {
        return itsOptFile_File;
    }

    /**
     * Method that gets the status of Mill.
     */
    public boolean getMillAuto() {
        return isMillAuto;
    }

    /**
     * Method that gets the status of Lathe.
     */
    public boolean getLatheAuto() {
        return isLatheAuto;
    }

    /**
     * Method that gets the status whether the option file is correct or not.
     */
    public boolean getIsCorrectFmt() {
        return isCorrectFmt;
    }

    /**
     * Method that gets the optionfile template corresponding to the
     *  option file.
     */
    public COptFileTemplate getOptFileTemplate() {
        return itsTemplate;
    }

    /**
     * Method that sets the optionfile type.
     */
    public void setOptFileType(int theType) {
        itsTemplate.setOptFileType(theType);
    }

    /**
     * Method that sets the File object of the option file.
     */
    public void setFileObj(File theFileObj) {
        itsOptFile_File = theFileObj;
    }

    /**
     * Method that sets the title of the option file.
     */
    public void setOptFileTitle(String theTitle) {
        itsOptFileTitle = theTitle;
    }

    /**
     * Method that sets the description of the option file.
     */
    public void setOptFileDesc(String theDescr) {
        itsTemplate.setDescription(theDescr);
    }

    /**
     * Method that sets the version of the option file.
     */
    public void setOFGVersion(int theVer) {
        itsOFGVer = theVer;
    }

	/**
	 * Method that sets the build string value for the option file.
	 */
	public void setBuild(String theBuild) {
		itsBuild = theBuild;
	}

    /**
     * Method that sets the status of Mill.
     */
    public void setMillAuto(boolean theVal) {
        isMillAuto = theVal;
    }

    /**
     * Method that sets the status of Lathe.
     */
    public void setLatheAuto(boolean theVal) {
        isLatheAuto = theVal;
    }

    /**
     * Method that sets the display option.
     */
    public void setDisplayOption(int theVal) {
        itsDisplayOption = theVal;
    }

    /**
     * Method that sets the status of whether the option file
     *   is correct or not.
     */
    public void setIsCorrectFmt(boolean theFmt) {
        isCorrectFmt = theFmt;
    }

    /**
     * Method that sets the status of addresses having changed.
     */
    public void setIsAddrEdited(boolean theVal) {
        this.isAddrEdited = theVal;
    }

    /**
     * Method that sets the status of characterizations having changed.
     */
    public void setIsCharComEdited(boolean theVal) {
        this.isChrComEdited = theVal;
    }

    /**
     * Write file method.
     */
    public void writeOptFile(String thePath) {
        writeOptionFile(thePath);
    }

    /**
     * Override method that gets the description of the option file.
     */
    @Override
	public String toString() {
        StringBuffer aBuffer;
        // The NullPointerException comes from a null template or a null machine number string; a
        // null description is appended as "null".
        try {
            aBuffer = new StringBuffer(itsTemplate.getMachineNbr_Str());
            aBuffer.append(":  ");
            aBuffer.append(itsTemplate.getDescription());
        } catch (NullPointerException e) {
            return "Not an option file";
        }
        return aBuffer.toString();
    }

    /**
     * Separates an index from a negative value written against it: "409-1.5" gives "409 -1.5".
     * A line with no '-' throws StringIndexOutOfBoundsException.
     */
    protected static String splitIndexFromValue(String theLine) {
        return new StringBuffer(theLine).insert(theLine.indexOf("-"), " ").toString();
    }

    /**
     * Converts the fortran array index into a c/c++ array index
     * (Fortran's array indexing 1..; c/c++ 0..)
     *
     * @param theIndex Fortran array index.
     */
    public static int indexFtoC(int theIndex) {
        // Example: Fortran index 1 maps to element 0 and intcom index 5000 to element 4999. Index
        // 0 gives -1, so every accessor below throws for key 0.
        return (theIndex - 1);
    }

    /**
     * Converts the c/c++ array index into a fortran array index
     * (Fortran's array indexing 1..; c/c++ 0..)
     *
     * @param theIndex c/c++ array index.
     */
    public static int indexCtoF(int theIndex) {
        return (theIndex + 1);
    }

    /**
     * Method that gets the Integer values in the Intcom array.
     * Return an integer value.
     *
     * @param theKey Index of the integer values in the Intcom array.
     */
    public int getIntcomValue(int theKey) {
        return itsIntcom[indexFtoC(theKey)];
    }

    /**
     * Method that gets the Double values in the Relcom array.
     * Return a double value.
     *
     * @param theKey Index of the values in the Relcom array.
     */
    public double getRelcomValue(int theKey) {
        return itsRelcom[indexFtoC(theKey)];
    }

    /**
     * Method that gets the Double values in the Dblcom array.
     * Return a double value.
     *
     * @param theKey Index of the values in the Dblcom array.
     */
    public double getDblcomValue(int theKey) {
        return itsDblcom[indexFtoC(theKey)];
    }

    /**
     * Method that gets the address description.
     * Return a string.
     *
     * @param theKey Index of the values in the Addr array.
     */
    public String getAddrExtra(int theKey) {
        return itsAddrExtra[indexFtoC(theKey)];
    }

    /**
     * Method that gets the characterization description.
     * Return a string.
     *
     * @param theKey Index of the values in the Chrcom array.
     */
    public String getChrcomValue(int theKey) {
        return itsChrcom[indexFtoC(theKey)];
    }

    /**
     * Method that sets the Integer values in the Intcom array.
     *
     * @param theKey Index of the integer values in the Intcom array.
     * @param theValue Integer value to be set in the Intcom array.
     */
    public void setIntcomValue(int theKey, int theValue) {
        itsIntcom[indexFtoC(theKey)] = theValue;
    }

    /**
     * Method that sets the Double values in the Relcom array.
     *
     * @param theKey Index of the values in the Relcom array.
     * @param theValue Double value to be set in the Relcom array.
     */
    public void setRelcomValue(int theKey, double theValue) {
        itsRelcom[indexFtoC(theKey)] = theValue;
    }

    /**
     * Method that sets the Double values in the Dblcom array.
     *
     * @param theKey Index of the values in the Dblcom array.
     * @param theValue Double value to be set in the Dblcom array.
     */
    public void setDblcomValue(int theKey, double theValue) {
        itsDblcom[indexFtoC(theKey)] = theValue;
    }

    /**
     * Method that sets the Address values in the Addr array.
     *
     * @param theKey Index of the values in the Addr array.
     * @param theValue String value to be set in the Addr array.
     */
    public void setAddrExtraValue(int theKey, String theValue) {
        itsAddrExtra[indexFtoC(theKey)] = theValue;
    }

    /**
     * Method that sets the value of the Characterizations in the CharCom array.
     *
     * @param theKey Index of the values in the CharCom array.
     * @param theValue String value to be set in the CharCom array.
     */
    public void setChrcomValue(int theKey, String theValue) {
        itsChrcom[indexFtoC(theKey)] = theValue;
    }

    /**
     * This method verifies any changes in the data from its original.
     * @return isEdited boolean value => status of the data that
     *               has been changed.
     */
    public boolean checkDataForSave() {
        // Numeric sections are compared only until the first difference. Type 1 compares the lathe
        // relcom length, all other types the mill length plus dblcom.
        boolean isEdited = false;
        int aOptFileType = itsTemplate.getOptFileType();

        for (int i = 0; i < INTCOM_SIZE; i++) {
            if (itsIntcom[i] != itsIntcom_Compare[i]) {
                isEdited = true;
                break;
            }
        }

        // check for RELCOM changes
        if (aOptFileType == 1) {
            if (isEdited == false) {
                for (int i = 0; i < RELCOM_SIZE_LATHE; i++) {
                    if (itsRelcom[i] != itsRelcom_Compare[i]) {
                        isEdited = true;
                        break;
                    }
                }
            }
		} else {
            if (isEdited == false) {
                for (int i = 0; i < RELCOM_SIZE_MILL; i++) {
                    if (itsRelcom[i] != itsRelcom_Compare[i]) {
                        isEdited = true;
                        break;
                    }
                }
            }
        }
        // check for DBLCOM changes
        if (isEdited == false && aOptFileType > 1) {
            for (int i = 0; i < DBLCOM_SIZE; i++) {
                if (itsDblcom[i] != itsDblcom_Compare[i]) {
                    isEdited = true;
                    break;
                }
            }
        }

        // Side effect: this records the description array lengths that writeOptionFile uses to
        // size its baseline arrays.
        itsAddrExtraSize = itsAddrExtra.length;

        // check for ADDRESS descriptions existence
        for (int i = 0; i < itsAddrExtraSize; i++) {
            // Description edits count only when the flag is set and at least one entry is
            // non-null; a set flag over all-null entries does not mark the file edited.
            String aOptExtra = itsAddrExtra[i];
            if (aOptExtra != null) {
                if (isAddrEdited) {
                    isEdited = true;
                    break;
                }
            }
        }

        itsCharExtraSize = itsChrcom.length;

        // check for Characterization existence
        for (int i = 0; i < itsCharExtraSize; i++) {
            String aCharExtra = itsChrcom[i];
            if (aCharExtra != null) {
                if (isChrComEdited) {
                    isEdited = true;
                    break;
                }
            }
        }
        return isEdited;
    }

    /**
     * This method writes out the contents out to the optionfile.
     */
    private void writeOptionFile(String thePath) {
		String aPath = null;
		double[] aDblcom = null;

		File aOptFile = null;
        int aOptFileType = itsTemplate.getOptFileType();

        /* Compare begins */
        int[] aIntcom = itsIntcom;
        double[] aRelcom = itsRelcom;
        if (aOptFileType != 1) {
            aDblcom = itsDblcom;
        }
        String[] aAddrExtra = itsAddrExtra;
        String[] aCharExtra = itsChrcom;

        // Fresh zeroed arrays become the baseline, and readINFFile below fills them from the INF
        // file. They must be created before that read, because the reader stores by index into the
        // current fields. The edited values live in the locals until the write ends, and are then
        // put back into the fields.
        itsIntcom = new int[INTCOM_SIZE];
		if (aOptFileType == 1) {
			itsRelcom = new double[RELCOM_SIZE_LATHE];
		} else {
            itsRelcom = new double[RELCOM_SIZE_MILL];
            itsDblcom = new double[DBLCOM_SIZE];
        }
        // These baseline description arrays stay all null because readINFFile reads no
        // descriptions. Their lengths come from checkDataForSave, which must therefore run before
        // a write.
        itsAddrExtra = new String[itsAddrExtraSize];
        itsChrcom = new String[itsCharExtraSize];
        /* Compare end */

        /* Serial reader begins */
        readINFFile(itsINFPath);
        /* Serial reader ends */

        if (thePath.compareTo("") == 0) {
            // An empty path means replace the current option file: it is rewritten at the same
            // absolute path once the new contents are complete.
            aPath = itsOptFile_File.getAbsolutePath();
            // replace the current option file
            aOptFile = new File(aPath);
        } else {
            aOptFile = new File(thePath);
        }

        File aTmpFile = null;
        BufferedWriter aWriter = null;
        try {
            // An IOException anywhere in the write ends it silently; the caller is not told, and
            // an existing file at the output path is left as it was.
            aTmpFile = File.createTempFile("opt", null, aOptFile.getAbsoluteFile().getParentFile());
            aWriter = new BufferedWriter(new FileWriter(aTmpFile));
            // The title must be rebuilt from the output file name before it is written on the
            // first line.
            updateTitle(aOptFile);
            aWriter.write(itsOptFileTitle);
            aWriter.newLine();
            aWriter.write(itsTemplate.getDescription().trim());
            aWriter.newLine();

            /* Serial write IntCom starts */
            // INTCOM
            aWriter.write(" INTCOM:(LOCATION,VALUE)");
            aWriter.newLine();

            // Only entries that differ from the INF baseline are written, with a 1-based location.
            // Example: element 3484 holding 53 against an INF value of 0 gives the line "3485
            // 53". If the INF file was not found, the baseline is all zero and every nonzero entry
            // is written.
            for (int i = 0; i < aIntcom.length; i++) {
                if (aIntcom[i] != itsIntcom[i]) {
                    aWriter.write(formatLineNbr(indexCtoF(i)));
                    aWriter.write(formatIntValue(aIntcom[i]));
                    aWriter.newLine();
                }
			}
			// Write final line
            aWriter.write(formatLineNbr(0));
            aWriter.write(formatIntValue(0));
            aWriter.newLine();

            /* Serial write relcom starts*/

			// RELCOM
            aWriter.write(" RELCOM:(LOCATION,VALUE)");
            aWriter.newLine();

            for (int i = 0; i < aRelcom.length; i++) {
                if (aRelcom[i] != itsRelcom[i]) {
                    aWriter.write(formatLineNbr(indexCtoF(i)));
                    aWriter.write(formatDblValue(aRelcom[i]));
                    aWriter.newLine();
                }
            }
			// Write final line
            aWriter.write(formatLineNbr(0));
            aWriter.write(formatDblValue(0.0));

            /* Serial Write DblCom Starts */

            // DBLCOM
            if (aOptFileType != 1) {
                // aDblcom is null for type 1, so this section must stay behind the same type test
                // that left it unassigned.
                aWriter.newLine();
                aWriter.write(" DBLCOM:(LOCATION,VALUE)");
                aWriter.newLine();

                for (int i = 0; i < aDblcom.length; i++) {
                    if (aDblcom[i] != itsDblcom[i]) {
                        aWriter.write(formatLineNbr(indexCtoF(i)));
                        aWriter.write(formatDblValue(aDblcom[i]));
                        aWriter.newLine();
                    }
                }
                // Write final line
                aWriter.write(formatLineNbr(0));
                aWriter.write(formatDblValue(0.0));
            }

            /* Serial Write Character Description Starts */

            if (isChrComEdited || isChrComExist) {
                // The section is written when descriptions were edited or readOptFileCharDesc
                // found a CHRCOM header, and the header and end line appear even if no entry is
                // set.
                aWriter.newLine();
                aWriter.write(" CHRCOM:(LOCATION,VALUE)");
                aWriter.newLine();
                for (int i = 0; i < aCharExtra.length; i++) {
                    // This is a reference comparison against the all-null baseline, so every
                    // non-null entry is written. The text follows five spaces, and
                    // readOptFileCharDesc rejoins its words with single spaces.
                    if (aCharExtra[i] != itsChrcom[i]) {
                        if (aCharExtra[i] != null) {
                            aWriter.write(formatLineNbr(indexCtoF(i)));
                            aWriter.write("     ");
                            aWriter.write(aCharExtra[i]);
                            aWriter.newLine();
                        }
                    }
                }
                // Write final line
                aWriter.write(formatLineNbr(0));
                aWriter.write(formatIntValue(0));
            }

			// Address Description Starts.
            if (isAddrEdited || isAddrExist) {
                aWriter.newLine();
                aWriter.write(" ADDRESS:(LOCATION,VALUE)");
                aWriter.newLine();
                for (int i = 0; i < aAddrExtra.length; i++) {
                    // Null entries equal the null baseline and are skipped.
                    if (aAddrExtra[i] != itsAddrExtra[i]) {
                        aWriter.write(formatLineNbr(indexCtoF(i)));
						aWriter.write("     ");
                        aWriter.write(aAddrExtra[i]);
                        aWriter.newLine();
                    }
				}
				// Write final line
                aWriter.write(formatLineNbr(0));
                aWriter.write(formatIntValue(0));
            }
            aWriter.close();
            Files.move(aTmpFile.toPath(), aOptFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            itsIntcom_Compare = aIntcom.clone();
            itsRelcom_Compare = aRelcom.clone();
            if (aDblcom != null) {
                itsDblcom_Compare = aDblcom.clone();
            }
        } catch (IOException e) {
            if (aWriter != null) {
                try {
                    aWriter.close();
                } catch (IOException e2) {
                }
            }
            if (aTmpFile != null) {
                aTmpFile.delete();
            }
        }
        itsIntcom = aIntcom;
        itsRelcom = aRelcom;
        if (aDblcom != null) {
            itsDblcom = aDblcom;
        }
        itsAddrExtra = aAddrExtra;
        itsChrcom = aCharExtra;
    }

    /**
     * Method that formats the double values.
     * Return a String
     *
     * @param theNbr Double value to be padded to a fixed width.
     */
    private String formatDblValue(double theNbr) {
        // Right-aligns the integer part to seven characters and keeps the fraction as given;
        // integer parts of seven or more characters get one space. Example: text "12.5" becomes "
        // 12.5".
        String aStr = CNumericUtils.doubleToText(theNbr);
        // indexOf returns -1 when the text has no '.', and substring(0, -1) then throws, so
        // doubleToText output must contain a point.
        int aIndex = aStr.indexOf(".");
        String aStrPre = aStr.substring(0, aIndex);
        String aStrPost = aStr.substring(aIndex + 1);
        switch (aStrPre.length()) {
            case 1:
                aStr = "      " + aStrPre;
                break;
            case 2:
                aStr = "     " + aStrPre;
                break;
            case 3:
                aStr = "    " + aStrPre;
                break;
            case 4:
                aStr = "   " + aStrPre;
                break;
            case 5:
                aStr = "  " + aStrPre;
                break;
            case 6:
                aStr = " " + aStrPre;
                break;
            default:
                aStr = " " + aStrPre;
                break;
        }
		aStr = aStr + "." + aStrPost;
		return aStr;
    }

    /**
     * Method that recreates the title of the option file.
     */
    private void updateTitle(File theFile) {
        // The title joins the upper-cased output file name, the current time in the default
        // locale's long date and medium time format, and the build string; a null build shows as
        // "vnull".
        GregorianCalendar aGC = new GregorianCalendar();
        Date aDate = aGC.getTime();
        String aTime = DateFormat.getDateTimeInstance(DateFormat.LONG,
                DateFormat.MEDIUM).format(aDate);
        itsOptFileTitle = "POSTPROCESSOR OPTION FILE: "
                + theFile.getName().toUpperCase() + "  " + aTime
			    + "  v" + itsBuild;
    }

    /**
     * Method that formats the int line number.
     * Return a String
     *
     * @param theNbr Line number to be padded to a fixed width.
     */
    private String formatLineNbr(int theNbr) {
        // Right-aligns to four characters: 7 becomes "   7" and 3485 stays "3485". Longer text is
        // returned unpadded.
        String aStr = CNumericUtils.integerToText(theNbr);
        switch (aStr.length()) {
            case 1:
                aStr = "   " + aStr;
                break;
            case 2:
                aStr = "  " + aStr;
                break;
            case 3:
                aStr = " " + aStr;
                break;
            default:
                break;
        }
        return aStr;
    }

    /**
     * Method that formats the int values.
     * Return a String
     *
     * @param theNbr Integer value to be padded to a fixed width.
     */
    private String formatIntValue(int theNbr) {
        // Right-aligns to seven characters: 53 becomes "     53". Text of seven or more
        // characters, such as -123456, gets no padding and follows the location directly.
        String aStr = CNumericUtils.integerToText(theNbr);
        switch (aStr.length()) {
            case 1:
                aStr = "      " + aStr;
                break;
            case 2:
                aStr = "     " + aStr;
                break;
            case 3:
                aStr = "    " + aStr;
                break;
            case 4:
                aStr = "   " + aStr;
                break;
            case 5:
                aStr = "  " + aStr;
                break;
            case 6:
                aStr = " " + aStr;
                break;
            default:
                break;
        }
        return aStr;
    }

    /**
     * This method resets the COMMONS arrays given the contents of the thePath's
     * Argument.
     */
    protected void readINFFile(String thePath) {
        boolean isEnd = false;

        try {
            // A missing file is ignored and leaves the arrays as they were.
            BufferedReader readOptFile = new BufferedReader(new FileReader(
                    thePath));
			try {
				// read line, continue if there is valid buffer
				for (String aLine = readOptFile.readLine();
						aLine != null; aLine = readOptFile.readLine()) {
					// Get COMMONS identifier
					int aCase = 0;
					// Headers match with or without one leading space. Every other line, including
					// the title and description lines unless they start with a header word, is
					// skipped.
					if (aLine.startsWith(" INTCOM") || aLine.startsWith("INTCOM")) {
						aCase = INTCOM_INT;
					} else if (aLine.startsWith(" RELCOM")
							|| aLine.startsWith("RELCOM")) {
						aCase = RELCOM_INT;
					} else if (aLine.startsWith(" DBLCOM")
							|| aLine.startsWith("DBLCOM")) {
						aCase = DBLCOM_INT;
					}

					// The case labels 1, 2 and 3 stand for INTCOM_INT, RELCOM_INT and DBLCOM_INT;
					// a change to those constants must be mirrored here.
					switch (aCase) {

						case 1: // INTCOM

							// Read Numbers
							// Read Line
							aLine = readOptFile.readLine();
							// The line after a header must begin with an integer index, and 0
							// means the section is empty. A non-numeric start throws
							// NumberFormatException, which is not caught here and reaches the
							// caller.
							StringTokenizer aToken = new StringTokenizer(aLine);

							// Get number, if 0 then no elements in array
							int aIndex = Integer.parseInt(aToken.nextToken());

							if (aIndex == 0) { // no data in array
								isEnd = true;
							}

							// go through array
                            while (!isEnd) {
								int aInt = Integer.parseInt(aToken.nextToken());
                                // Values go into both the working and the compare arrays, so a
                                // freshly read file counts as unedited. The index is 1-based; an
                                // index of 0 never gets here, and one past the array length
                                // throws.
                                itsIntcom[indexFtoC(aIndex)] = aInt;
                                itsIntcom_Compare[indexFtoC(aIndex)] = aInt;

								// Read new line
								aLine = readOptFile.readLine();
                                // A blank line or end of file also ends the section, without an
                                // index-0 line.
                                if (aLine == null || aLine.compareTo("") == 0) {
                                    break;

								} else {
									aToken = new StringTokenizer(aLine);
									aIndex = Integer.parseInt(aToken.nextToken());
									if (aIndex == 0) { // end of array
										isEnd = true;
                                    }
                                }
                            }
							break;

						case 2: // RELCOM

							// isEnd is cleared because it may still be true from the section read
							// before.
							isEnd = false;
							// Read Line
							aLine = readOptFile.readLine();
							aToken = new StringTokenizer(aLine);
							aIndex = Integer.parseInt(aToken.nextToken());
							if (aIndex == 0) {
								isEnd = true;
                            }

							// go through array
                            while (!isEnd) {

                                Double aDouble = Double.valueOf(aToken.nextToken());
                                itsRelcom[indexFtoC(aIndex)] = aDouble;
                                itsRelcom_Compare[indexFtoC(aIndex)] = aDouble;

								// Read Line
								aLine = readOptFile.readLine();
                                if (aLine == null || aLine.compareTo("") == 0) {
                                    break;

								} else {
									aToken = new StringTokenizer(aLine);
									// A negative value written with no gap after the index, e.g.
									// "12-3.5", fails integer parsing. A space is then inserted
									// before the first '-' so the line splits into "12" and
									// "-3.5".
									try {
										aIndex = Integer.parseInt(aToken.nextToken());
									} catch (java.lang.NumberFormatException nfe) {
										// separate the index from a negative value
										aLine = splitIndexFromValue(aLine);
										aToken = new StringTokenizer(aLine);
										aIndex = Integer.parseInt(aToken.nextToken());
									}
						    		if (aIndex == 0) { // end of array

								        isEnd = true;

                                    }
                                }
                            }
							break;

						case 3: // DBLCOM

							isEnd = false;
							// Read Numbers
							// Read Line
							aLine = readOptFile.readLine();
							aToken = new StringTokenizer(aLine);
							aIndex = Integer.parseInt(aToken.nextToken());

							if (aIndex == 0) {
								isEnd = true;
                            }

							// go through array
                            while (!isEnd) {

                                Double aDouble = Double.valueOf(aToken.nextToken());
                                itsDblcom[indexFtoC(aIndex)] = aDouble;
                                itsDblcom_Compare[indexFtoC(aIndex)] = aDouble;

								// Read Line
								aLine = readOptFile.readLine();
                                if (aLine == null || aLine.compareTo("") == 0) {
                                    break;

								} else {
									aToken = new StringTokenizer(aLine);
									try {
										aIndex = Integer.parseInt(aToken.nextToken());
									} catch (java.lang.NumberFormatException nfe) {
										// separate the index from a negative value
										aLine = splitIndexFromValue(aLine);
										aToken = new StringTokenizer(aLine);
										aIndex = Integer.parseInt(aToken.nextToken());
									}
									if (aIndex == 0) { // end of array
										isEnd = true;
                                    }
                                }
                            }

							break;

						default:

							break;

                    }
                }
				readOptFile.close();
            } catch (IOException e) {
            }

        } catch (FileNotFoundException e) {
        }

    }

    /**
     * This method reads the address descriptions from
     * the option file.
     */
    protected void readOptFileAddressDesc() {

        boolean isEnd = false;

        try {

            // Descriptions come from the option file at the template path, not from the INF file.
            BufferedReader readOptFile = new BufferedReader(new FileReader(
                    itsTemplate.getOptFilePath()));
			try {

				// Get ADDRESS
				for (String aLine = readOptFile.readLine();
						aLine != null; aLine = readOptFile.readLine()) {
					// Get Address Identifier
					if (aLine.startsWith(" ADDRESS") || aLine.startsWith("ADDRESS")) {
						// Set as soon as the header is seen, even for an empty section, so the
						// next write emits an ADDRESS section.
						isAddrExist = true; // Address exists

						// Read Numbers
						// Read Description
						aLine = readOptFile.readLine();
						StringTokenizer aToken = new StringTokenizer(aLine);
						int aIndex = Integer.parseInt(aToken.nextToken());

						if (aIndex == 0) {
							// no data in array
							isEnd = true;
                        }

						// go through array of contiguous data

                        while (!isEnd) {
                            // All tokens after the index are joined with single spaces, so runs of
                            // spaces and tabs collapse: "3   X    AXIS" stores "X AXIS". A line
                            // holding only an index stores an empty string, as the CHRCOM reader
                            // does.
                            String aPrvValue = "";
                            String aValue = aToken.hasMoreTokens() ? aToken.nextToken() : "";
                            while (aToken.hasMoreTokens()) {
                                aPrvValue = aValue;
                                aValue = aPrvValue + " " + aToken.nextToken();

                            } // end of while
                            // The index is 1-based and must lie in 1..26.
                            itsAddrExtra[indexFtoC(aIndex)] = aValue;

							// Read Line
							aLine = readOptFile.readLine();
                            if (aLine == null || aLine.compareTo("") == 0) {
                                break;

                            } else {
                                aToken = new StringTokenizer(aLine);
                                aIndex = Integer.parseInt(aToken.nextToken());
                                if (aIndex == 0) { // end of array
                                    isEnd = true;
                                }
                            }
                        } // end while
					}
                }
				readOptFile.close();

            } catch (IOException e) {
            }

        } catch (FileNotFoundException e) {
        }
    }

    /**
     * This method reads the characterization descriptions from
     * the option file
     */
    protected void readOptFileCharDesc() {

        boolean isEnd = false;

        /*
         * Read Characterization descriptions
         */
        try {

            BufferedReader readOptFile = new BufferedReader(new FileReader(
                    itsTemplate.getOptFilePath()));
			try {

				// Get CHRCOM identifier

				for (String aLine = readOptFile.readLine();
						aLine != null; aLine = readOptFile.readLine()) {

					// Get CHRCOM Description
					if (aLine.startsWith(" CHRCOM") || aLine.startsWith("CHRCOM")) {
						isChrComExist = true; // Character exists
						// Read Description
						aLine = readOptFile.readLine();
						StringTokenizer aToken = new StringTokenizer(aLine);
						int aIndex = Integer.parseInt(aToken.nextToken());

						if (aIndex == 0) {
							// no data in array
							isEnd = true;
                        }

						// go through array of contiguous data
                        while (!isEnd) {
                            String aPrvValue = "";
                            String aValue = "";
							// An index with no text after it stores an empty string.
							try {
								aValue = aToken.nextToken();
							} catch (NoSuchElementException nsee) {
								aValue = "";
							}
                            while (aToken.hasMoreTokens()) {
								aPrvValue = aValue;
                                aValue = aPrvValue + " " + aToken.nextToken();
								} // end of while

                            // The index is 1-based and must lie in 1..100.
                            itsChrcom[indexFtoC(aIndex)] = aValue;

							// Read Description
							aLine = readOptFile.readLine();
                            if (aLine == null || aLine.compareTo("") == 0) {
                                break;

                            } else {
                                aToken = new StringTokenizer(aLine);
                                aIndex = Integer.parseInt(aToken.nextToken());

								if (aIndex == 0) { // end of array
									isEnd = true;
							    }
                            }

						} // end while

					}
                }
				readOptFile.close();

            } catch (IOException e) {
            }

        } catch (FileNotFoundException e) {
        }
    }

    /**
     * This method initialize the miscellaneous commons.
     */
    protected void initializeMiscCommons() {

		// Initializing intcom 3485-3814
        for (int i = 3485; i < 3815; i++) {
            // Only entries still 0 receive 8224; values already set are kept. The ranges are
            // 1-based and inclusive: 3485-3814, 3817-3859 across three loops, 3918-3940 and
            // 3982-4311. 3815, 3816 and the gaps between ranges are left alone.
            int aVal = getIntcomValue(i);
            if (aVal == 0) {
				setIntcomValue(i, 8224);
			}
        }

		// Initializing intcom 3817-3849
        for (int i = 3817; i < 3850; i++) {
            int aVal = getIntcomValue(i);
            if (aVal == 0) {
				setIntcomValue(i, 8224);
			}
        }

		// Initializing intcom 3850-3854
        for (int i = 3850; i < 3855; i++) {
            int aVal = getIntcomValue(i);
            if (aVal == 0) {
				setIntcomValue(i, 8224);
			}
        }

		// Initializing intcom 3855-3859
        for (int i = 3855; i < 3860; i++) {
            int aVal = getIntcomValue(i);
            if (aVal == 0) {
				setIntcomValue(i, 8224);
			}
        }

		// Initializing intcom 3918-3940
        for (int i = 3918; i < 3941; i++) {
            int aVal = getIntcomValue(i);
            if (aVal == 0) {
				setIntcomValue(i, 8224);
			}
        }

		// Initializing intcom 3982-4311
		for (int i = 3982; i < 4312; i++) {
			int aVal = getIntcomValue(i);
			if (aVal == 0) {
				setIntcomValue(i, 8224);
			}
		}

        // Updating Main Page Base information of Description.

        int[] aTitle = CBitwiseUtils.setBitwiseData(itsTemplate.getDescription(), 33);
        // The packed description always overwrites intcom from 2019 upward, one entry per returned
        // element, whatever was there. Example: ten elements fill 2019 to 2028.
        for (int i = 0; i < aTitle.length; i++) {
            setIntcomValue(2019 + i, aTitle[i]);
		}
		// Default intcoms 3472, 3473, 3474 and 3482 to 53 for type 1 files
        if (itsTemplate.getOptFileType() == 1) {

            // These defaults apply only to type 1 files, and only where the entry is still 0.
            if (getIntcomValue(3472) == 0) {
                setIntcomValue(3472, 53);
            }

            if (getIntcomValue(3473) == 0) {
				setIntcomValue(3473, 53);
			}

            if (getIntcomValue(3474) == 0) {
				setIntcomValue(3474, 53);
			}

            if (getIntcomValue(3482) == 0) {
                setIntcomValue(3482, 53);
			}
		}
	}
}
