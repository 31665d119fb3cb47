/*
 * Displays ACL data: with the inherited isQueFile flag set it uses the queue-file display with the
 * acl extension and description, otherwise the single-file display with that extension.
 */
package com.zalmezo.cimpro;

public class CAclFile extends CDataDocFile {
   
    private static final String EXT = "acl";
    private static final String DESC = "ACL files for specified source file";
   
    
    public CAclFile(CCimProFrame theFrame, boolean thePTC, String theEditor, String thePath) {
        super(theFrame, thePTC, theEditor, thePath);
        itsType = 2; //ACL document type
    }

    public void displayAclFile() {
        if (isQueFile) {
            displayQueFileDataFile(EXT, DESC);
        }
        else {
            displaySingleFile(EXT);
        }
    }
    
}
