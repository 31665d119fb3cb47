/*
 * Describes one post-processor entry and builds the label other code shows for it from a post
 * number and a file name. The first constructor fills everything from an option-file template and
 * formats at once. The second sets only the CAD type and multi flag and leaves formatting to
 * formatAdditionalPost. The chosen CAD type decides the layout of the formatted string.
 */
package com.zalmezo.cimpro;

import com.zalmezo.library.cadcam.CCadCamTypes;
import com.zalmezo.library.optionfiles.COptFileTemplate;

public class CPostItem {
    /**
     * NORMAL and ADDED choose whether toString shows the description or the file name.
     */
    private static final int NORMAL = 0;
    private static final int ADDED = 1;
    private String itsNbr;
    private String itsFilename;
    private String itsDesc;
    private String itsFormatted;
    private String itsPunchExt;
    private int itsAddPostType;
    private int itsCadType;
    private int itsMachType;
    private boolean isMulti;
    private boolean isLibraryDir = true;
    private boolean is4Digit;

    /**
     * The template's file name must contain a dot; text from its last dot on is dropped, e.g.
     * "mill.opt" gives "mill".
     */
    public CPostItem(final COptFileTemplate theTemplate, final int theCadType, final boolean theMulti, final boolean the4Digit) {
        itsDesc = theTemplate.getDescription();
        itsNbr = theTemplate.getMachineNbr_Str();
        itsPunchExt = theTemplate.getPunchExt();
        itsAddPostType = NORMAL;
        itsCadType = theCadType;
        isMulti = theMulti;
        is4Digit = the4Digit;
        itsMachType = theTemplate.getOptFileType();
        itsFilename = theTemplate.getOptFileName();
        final int aIndex = itsFilename.lastIndexOf(".");
        itsFilename = itsFilename.substring(0, aIndex);
        formatPost();
    }

    /**
     * Number, file name and description stay null here, so formatAdditionalPost must run before
     * toString, getBaseName or formatThePost.
     */
    public CPostItem(final int theCadType, final boolean theMulti) {
        itsCadType = theCadType;
        isMulti = theMulti;
        is4Digit = false;
    }

    public void setIsLibraryDir(final boolean theVal) {
        isLibraryDir = theVal;
    }

    public void setMachineType(final int theType) {
        itsMachType = theType;
    }

    public String getPostNbr() {
        return itsNbr;
    }

    public String getFormattedStyle() {
        return itsFormatted;
    }

    public String getPunchExt() {
        return itsPunchExt;
    }

    public boolean isLibraryDir() {
        return isLibraryDir;
    }

    public int getMachineType() {
        return itsMachType;
    }

    public void formatThePost() {
        formatPost();
    }

    public void formatAdditionalPost(final String theName, final String theNbr) {
        itsAddPostType = ADDED;
        formatAddPost(theName, theNbr);
    }

    @Override
	public String toString() {
        if (itsAddPostType == NORMAL)
            return itsNbr.concat(":  ").concat(itsDesc);
        return itsNbr.concat(":  ").concat(itsFilename);
    }

    /**
     * Cuts at the first dot, e.g. "a.b.c" gives "a".
     */
    public String getBaseName() {
        final int aIndex = itsFilename.indexOf(".");
        if (aIndex < 0)
            return itsFilename;
        return itsFilename.substring(0, aIndex);
    }

    // private methods
    
    private void formatAddPost(final String theName, final String theNbr) {
        itsFilename = theName;
        itsNbr = theNbr;
        formatPost();
    }

    // Builds the formatted post string according to the CAD type
    private void formatPost() {
        String aFilename = itsFilename;
        // In 4-digit mode the file name is replaced by a fixed prefix, chosen by a
        // case-insensitive check for "uncx01".
        if (is4Digit) {
            if (itsFilename.toLowerCase().startsWith("uncx01")) {
                aFilename = "gx01";
            } else {
                aFilename = "gl01";
            }
        }
        // Example with name "uncm01" and number "5": PRO_NC and multi give "uncm01 5", SURFCAM
        // gives "5", and any other single type gives "uncm015".
        if (itsCadType == CCadCamTypes.PRO_NC) {
            itsFormatted = aFilename.concat(" ").concat(itsNbr);
        } else if (itsCadType == CCadCamTypes.SURFCAM) {
            itsFormatted = itsNbr;
        } else if (!isMulti)
        {
            itsFormatted = aFilename.concat(itsNbr);
        } else {
            itsFormatted = aFilename.concat(" ").concat(itsNbr);
        }
    }
}
