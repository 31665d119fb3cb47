package com.zalmezo.cimpro;

public class CCimProUtils {
    
    public CCimProUtils() {
    }

    //This coding is "CimPro" specific. It assumes that the file extension to be
    //modified is always the last dot extension!!
    //If there are two (or more) dots in the filename, this will replace only the
    //last dot extension with the specified extension!
    //If the theExt does NOT start with a '.' (dot), a preceding '.' will be added.
    public String replaceExtension(String theFileName, String theExt, boolean thePTC) {  
        String aFilename;
        String aExt;

        if (theExt.startsWith(".")) {
            aExt = theExt;
        }
        else {
            // A missing leading dot is added, e.g. nc becomes .nc.
            aExt = "." + theExt;
        }
        aFilename = editFileExtension(theFileName, aExt, thePTC); 
        return aFilename;
    }
    
    //NOTE!! For Pro posts we don't want to just remove the last dot extension, say .pnc or .mcr
    //Rather, we also want to ensure the passed-in post (at the end of the filename) is still there.
    private String editFileExtension(String theFilename, String theExt, boolean isPTC) {
        int aExtraDotIndex = 0;

        String aFilename = theFilename;
        // Example with PTC set and ext .nc: part.ptc.pnc becomes part.ptc, then part, then
        // part.nc. With .acl the result is part.ptc.acl. Without PTC it is part.ptc.nc.
        int aDotIndex = aFilename.lastIndexOf('.');
        if (aDotIndex < 0)  //Then there must not be any .ext
            aDotIndex = aFilename.length();
        //Now remove .pnc or .ncp or .mcr (or whatever is on thePost)
        aFilename = aFilename.substring(0, aDotIndex);
        
        //If it's a PTC post, we also need to remove .ptc, .dgp, etc...unless 
        //it's a .acl file (or .qbx). If it's a .acl, the .ptc is part of the post name filename.
        if (isPTC && 
               !(theExt.compareTo(".acl") == 0 || theExt.compareTo(".qbx") == 0)) {
            aExtraDotIndex = aFilename.lastIndexOf('.');
            // Greater than zero, so a dot at index 0 is never stripped.
            if (aExtraDotIndex > 0)
                aFilename = aFilename.substring(0, aExtraDotIndex);
        }
       
        //OK, now add the ending extension
        aFilename = aFilename.concat(theExt);
        return aFilename;
    } 
}
