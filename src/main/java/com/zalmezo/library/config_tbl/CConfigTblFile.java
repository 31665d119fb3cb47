/*
 * Loads a config.tbl file of KEY=VALUE lines into an in-memory list of CConfigItem objects, lets
 * callers add, replace, delete and look up items by key, and writes the list back over the file on
 * request. The constructor takes the path from Environment and reads the file at once, so every
 * other method works on that list. Nothing reaches disk until saveConfigTbl is called, and that
 * makes a backup before overwriting. Comment and blank lines are kept by attaching them to the key
 * line that follows them. Read and write errors are reported in message boxes parented to the
 * given frame.
 */
package com.zalmezo.library.config_tbl;

import com.zalmezo.lib1.system.Environment;
import com.zalmezo.lib1.utils.CGeneralUtilities;
import com.zalmezo.lib1.utils.CMessageBox;
import com.zalmezo.library.file_utils.CFileUtility_Copy;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.swing.JFrame;

/**
 * Reads, edits and writes the items of a config.tbl file.
 */
public class CConfigTblFile
{

    /**
     * A fixed path; the path that is actually read and written comes from defineConfigPath, not
     * from this constant.
     */
    public static final String UNIX_PATH = "/unc/camsys/config.tbl";

   // The following are the different items that can be in a config.tbl file.
    public static final String SYSTEM = "UNC$SYSTEM";
    public static final String SOURCE = "UNC$SOURCE";
    public static final String LIBRARY = "UNC$LIBRARY";
    public static final String SCRATCH = "UNC$SCRATCH";
    public static final String INCLUDE = "UNC$INCLUDE";
    public static final String MACRO = "UNC$MACRO";
    public static final String CANON = "UNC$CANON";
    public static final String MACHINE = "UNC$MACHINE";
    public static final String EDITOR = "EDITOR";
    public static final String EDITOR2 = "EDITOR_EXE";
    public static final String BROWSER = "BROWSER";
    public static final String PLOT = "PLOT";

    /**
     * Each of the 24 user slots has four keys built the same way: USER_PGM_, USER_TXT_, USER_LBL_
     * and USER_PARAM_, followed by a colour for slots 1 to 8 or by the slot number for slots 9 to
     * 24.
     */
    public static final String PB1 = "USER_PGM_RED";
    public static final String PB2 = "USER_PGM_BLUE";
    public static final String PB3 = "USER_PGM_GREEN";
    public static final String PB4 = "USER_PGM_YELLOW";
    public static final String PB5 = "USER_PGM_BLACK";
    public static final String PB6 = "USER_PGM_WHITE";
    public static final String PB7 = "USER_PGM_MAROON";
    public static final String PB8 = "USER_PGM_ORANGE";
    public static final String PB9 = "USER_PGM_9";
    public static final String PB10 = "USER_PGM_10";
    public static final String PB11 = "USER_PGM_11";
    public static final String PB12 = "USER_PGM_12";
    public static final String PB13 = "USER_PGM_13";
    public static final String PB14 = "USER_PGM_14";
    public static final String PB15 = "USER_PGM_15";
    public static final String PB16 = "USER_PGM_16";
    public static final String PB17 = "USER_PGM_17";
    public static final String PB18 = "USER_PGM_18";
    public static final String PB19 = "USER_PGM_19";
    public static final String PB20 = "USER_PGM_20";
    public static final String PB21 = "USER_PGM_21";
    public static final String PB22 = "USER_PGM_22";
    public static final String PB23 = "USER_PGM_23";
    public static final String PB24 = "USER_PGM_24";

    public static final String PB1_TIP = "USER_TXT_RED";
    public static final String PB2_TIP = "USER_TXT_BLUE";
    public static final String PB3_TIP = "USER_TXT_GREEN";
    public static final String PB4_TIP = "USER_TXT_YELLOW";
    public static final String PB5_TIP = "USER_TXT_BLACK";
    public static final String PB6_TIP = "USER_TXT_WHITE";
    public static final String PB7_TIP = "USER_TXT_MAROON";
    public static final String PB8_TIP = "USER_TXT_ORANGE";
    public static final String PB9_TIP = "USER_TXT_9";
    public static final String PB10_TIP = "USER_TXT_10";
    public static final String PB11_TIP = "USER_TXT_11";
    public static final String PB12_TIP = "USER_TXT_12";
    public static final String PB13_TIP = "USER_TXT_13";
    public static final String PB14_TIP = "USER_TXT_14";
    public static final String PB15_TIP = "USER_TXT_15";
    public static final String PB16_TIP = "USER_TXT_16";
    public static final String PB17_TIP = "USER_TXT_17";
    public static final String PB18_TIP = "USER_TXT_18";
    public static final String PB19_TIP = "USER_TXT_19";
    public static final String PB20_TIP = "USER_TXT_20";
    public static final String PB21_TIP = "USER_TXT_21";
    public static final String PB22_TIP = "USER_TXT_22";
    public static final String PB23_TIP = "USER_TXT_23";
    public static final String PB24_TIP = "USER_TXT_24";

    public static final String PB1_LBL = "USER_LBL_RED";
    public static final String PB2_LBL = "USER_LBL_BLUE";
    public static final String PB3_LBL = "USER_LBL_GREEN";
    public static final String PB4_LBL = "USER_LBL_YELLOW";
    public static final String PB5_LBL = "USER_LBL_BLACK";
    public static final String PB6_LBL = "USER_LBL_WHITE";
    public static final String PB7_LBL = "USER_LBL_MAROON";
    public static final String PB8_LBL = "USER_LBL_ORANGE";
    public static final String PB9_LBL = "USER_LBL_9";
    public static final String PB10_LBL = "USER_LBL_10";
    public static final String PB11_LBL = "USER_LBL_11";
    public static final String PB12_LBL = "USER_LBL_12";
    public static final String PB13_LBL = "USER_LBL_13";
    public static final String PB14_LBL = "USER_LBL_14";
    public static final String PB15_LBL = "USER_LBL_15";
    public static final String PB16_LBL = "USER_LBL_16";
    public static final String PB17_LBL = "USER_LBL_17";
    public static final String PB18_LBL = "USER_LBL_18";
    public static final String PB19_LBL = "USER_LBL_19";
    public static final String PB20_LBL = "USER_LBL_20";
    public static final String PB21_LBL = "USER_LBL_21";
    public static final String PB22_LBL = "USER_LBL_22";
    public static final String PB23_LBL = "USER_LBL_23";
    public static final String PB24_LBL = "USER_LBL_24";

    public static final String PB1_PARAM = "USER_PARAM_RED";
    public static final String PB2_PARAM = "USER_PARAM_BLUE";
    public static final String PB3_PARAM = "USER_PARAM_GREEN";
    public static final String PB4_PARAM = "USER_PARAM_YELLOW";
    public static final String PB5_PARAM = "USER_PARAM_BLACK";
    public static final String PB6_PARAM = "USER_PARAM_WHITE";
    public static final String PB7_PARAM = "USER_PARAM_MAROON";
    public static final String PB8_PARAM = "USER_PARAM_ORANGE";
    public static final String PB9_PARAM = "USER_PARAM_9";
    public static final String PB10_PARAM = "USER_PARAM_10";
    public static final String PB11_PARAM = "USER_PARAM_11";
    public static final String PB12_PARAM = "USER_PARAM_12";
    public static final String PB13_PARAM = "USER_PARAM_13";
    public static final String PB14_PARAM = "USER_PARAM_14";
    public static final String PB15_PARAM = "USER_PARAM_15";
    public static final String PB16_PARAM = "USER_PARAM_16";
    public static final String PB17_PARAM = "USER_PARAM_17";
    public static final String PB18_PARAM = "USER_PARAM_18";
    public static final String PB19_PARAM = "USER_PARAM_19";
    public static final String PB20_PARAM = "USER_PARAM_20";
    public static final String PB21_PARAM = "USER_PARAM_21";
    public static final String PB22_PARAM = "USER_PARAM_22";
    public static final String PB23_PARAM = "USER_PARAM_23";
    public static final String PB24_PARAM = "USER_PARAM_24";

    /**
     * These five keys, like SCRATCH, INCLUDE, MACRO, CANON and MACHINE, are not in the primary
     * test in readConfigTblFile, so items read with them are never marked primary there.
     */
    public static final String APT_EXT = "APT_EXT";
    public static final String PASSWD = "PASSWD";
    public static final String INI = "INI_FILE";
    public static final String PUNCH = "UNCMRG_PUN";
    public static final String MACH_NBR = "MAX_MACHINE_NBR";


    /**
     * Set once by the constructor through defineConfigPath; readConfigTblFile and writeConfigTbl
     * both open this path.
     */
    private String itsConfigPath;

    /**
     * Items in file order, which is also the order writeConfigTbl writes them; each item carries
     * the comment and blank lines that stood above its key line, and added items go at the end.
     */
    private ArrayList<CConfigItem> itsConfigTblItems;

    /**
     * Parent window for every error message box this class shows.
     */
    private JFrame itsFrame;


    /**
     * Constructor that needs a frame for the message boxes.
     * 
     * @param theFrame
     */
    public CConfigTblFile( JFrame theFrame )
    {
        itsFrame = theFrame;
        // The list is created and the path set before readConfigTblFile runs, because the read
        // adds to this list and opens that path; a missing or unreadable file leaves the list
        // empty or partly filled.
        itsConfigTblItems = new ArrayList<CConfigItem>();
        defineConfigPath();
        readConfigTblFile();

    }


    /**
     * Appends theItem at the end of the list, so a later save writes it after every existing item,
     * and returns true. When findItem already matches its key, an error box is shown, the list is
     * unchanged and false is returned. Because findItem upper-cases only the stored keys, adding
     * "EDITOR" is refused when "editor" is stored, while adding "editor" is not.
     */
    public boolean addItemToConfigTbl( CConfigItem theItem )
    {
        boolean result = false;
        // See if the item already exists
        CConfigItem aItem = findItem( theItem.getKey() );
        if( aItem != null )// Then the item already exists
        {
            CMessageBox.errorMessage( itsFrame, "Item KEY already exists; thus, will not be added",
                    "Config.tbl File" );

        }
        else
        {
            itsConfigTblItems.add( theItem );
            result = true;
        }
        return result;
    }


    /**
     * Removes the first item that findItem matches, together with the comments and blank-line flag
     * it carries; an unknown key does nothing and shows no message.
     */
    public void deleteItemFromConfigTbl( String theKey )
    {
        CConfigItem aItem = findItem( theKey );
        if( aItem != null ) itsConfigTblItems.remove( aItem );

    }


    /**
     * Replaces, at the same list position, the stored item whose key matches theItem's key; see
     * editItem.
     */
    public void editItemInConfigTbl( CConfigItem theItem )
    {
        editItem( theItem );
    }


    /**
     * The only way edits reach disk; until it is called, every add, edit and delete changes the
     * in-memory list only.
     */
    public void saveConfigTbl()
    {
        writeConfigTbl();
    }


    /**
     * Gets the config item from the config tbl.
     * 
     * @param theKey
     * @return
     */
    public CConfigItem getConfigTblItem( String theKey )
    {
        return findItem( theKey );
    }


    /**
     * Returns theItem's value, or theDefault when theItem is null, as after a failed
     * getConfigTblItem lookup.
     */
    public String getConfigItemValue( CConfigItem theItem, String theDefault )
    {
        return getItemValue( theItem, theDefault );
    }


    /**
     * Uses findItem, so theKey must be upper case to match a stored key; a key that is not found
     * gives theDefault.
     */
    public String getConfigItemValue( String theKey, String theDefault )
    {
        CConfigItem aItem = findItem( theKey );
        return getItemValue( aItem, theDefault );
    }


    /**
     * @return Returns the itsConfigPath.
     */
    public String getConfigTblPath()
    {
        return itsConfigPath;
    }


    /**
     * @return Returns the itsConfigTblItems.
     */
    public ArrayList<CConfigItem> getConfigTblItems()
    {
        // The live list, not a copy: changes made through it are what saveConfigTbl writes.
        return itsConfigTblItems;
    }


    /**
     * The user config.tbl path is defined here.
     */
    private void defineConfigPath()
    {
        CGeneralUtilities.determineOperSys();
        // The path is whatever Environment returns for ConfigPath, read after determineOperSys has
        // run.
        itsConfigPath = Environment.getConfigValue( "ConfigPath" );

    }


    /**
     * Finds the item whose upper-cased key matches the given key.
     * 
     * @param theKey - the key of the item to find.
     */
    private CConfigItem findItem( String theKey )
    {
        CConfigItem aItem;
        // Linear scan in list order that returns the first hit, so with duplicate keys read from
        // the file only the earliest one is ever found, edited or deleted. The stored key is
        // upper-cased but theKey is not: stored "Editor" is found by "EDITOR", nothing is found by
        // "Editor", and a null theKey makes compareTo throw NullPointerException.
        for( int i = 0; i < itsConfigTblItems.size(); i++ )
        {
            aItem = itsConfigTblItems.get( i );
            if( aItem.getKey().toUpperCase().compareTo( theKey ) == 0 )
            {
                return aItem;
            }

        }
        return null;// The item was not found to be included.
    }


    /**
     * Swaps in the whole object, so the stored item's comments and blank-line flag are dropped and
     * theItem's own are written instead. When no item matches, an error box is shown and the list
     * is unchanged.
     */
    private void editItem( CConfigItem theItem )
    {
        String aKey = theItem.getKey();
        CConfigItem aItem = findItem( aKey );
        if( aItem == null )
            CMessageBox
                    .errorMessage( itsFrame, "Cannot find the specified config.tbl item",
                            "Configuration Item" );
        else itsConfigTblItems.set( itsConfigTblItems.indexOf( aItem ), theItem );
    }


    /**
     * Builds one CConfigItem per key line. Lines starting with "#" go into the pending item's
     * comments, blank or whitespace-only lines set its blank-line flag, and the first other line
     * gives the item's key and value. That line adds the item to the list and starts a new one.
     * Comment or blank lines after the last key line stay in an item that is never added.
     */
    private void readConfigTblFile()
    {
        String aLine, aKey;
        CConfigItem aItem;
        boolean isDone = false;

        try
        {
            BufferedReader aReader = new BufferedReader( new FileReader( itsConfigPath ) );
            try
            {

                aLine = aReader.readLine();

                while( aLine != null ) // Read the whole text file.
                {
                    aItem = new CConfigItem();
                    // A fresh item and a cleared flag for each pass; the inner loop ends either at
                    // a key line or at the end of the file.
                    isDone = false;
                    while( !isDone && aLine != null ) // Read in a single item.
                    {
                        // Only a "#" in the first column counts, so "  # note" is taken as a key
                        // line with key "# note".
                        if( aLine.startsWith( "#" ) ) // Then the line is just a comment. Add it as
                                                      // part of the items comment.
                        {
                            aItem.getComments().add( aLine );
                        }
                        else if( aLine.trim().compareTo( "" ) == 0 ) // Then the line is a blank line.
                        {
                            // A flag, not a count, so any number of blank lines above a key are
                            // written back as one.
                            aItem.setBlankLine( true ); // Set up to have a blank line before the next
                                                        // item
                        }
                        else
                        // Then we found an item.
                        {
                            // The value is all text after the "=" that follows the key, trimmed:
                            // "EDITOR = vi" gives key "EDITOR" and value "vi", and "A=B=C" gives value "B=C". A line
                            // with no "=" text after the key gets an empty value.
                            StringTokenizer aToken = new StringTokenizer( aLine, "=" );
                            // StringTokenizer skips leading "=" characters, so "=X" gives key "X"
                            // and an empty value. A line made only of "=" has no token, so
                            // nextToken throws NoSuchElementException, which neither catch below
                            // handles.
                            aKey = aToken.nextToken().trim();

                            // See if item is in the list of primary items.
                            if( aKey.compareTo( SYSTEM ) == 0 || aKey.compareTo( SOURCE ) == 0
                                    || aKey.compareTo( LIBRARY ) == 0 || aKey.compareTo( EDITOR ) == 0
                                    || aKey.compareTo( EDITOR2 ) == 0 || aKey.compareTo( BROWSER ) == 0
                                    || aKey.compareTo( PLOT ) == 0 || aKey.compareTo( PB1 ) == 0
                                    || aKey.compareTo( PB2 ) == 0 || aKey.compareTo( PB3 ) == 0
                                    || aKey.compareTo( PB4 ) == 0 || aKey.compareTo( PB5 ) == 0
                                    || aKey.compareTo( PB6 ) == 0 || aKey.compareTo( PB7 ) == 0
                                    || aKey.compareTo( PB8 ) == 0 || aKey.compareTo( PB9 ) == 0
                                    || aKey.compareTo( PB10 ) == 0 || aKey.compareTo( PB11 ) == 0
                                    || aKey.compareTo( PB12 ) == 0 || aKey.compareTo( PB13 ) == 0
                                    || aKey.compareTo( PB14 ) == 0 || aKey.compareTo( PB15 ) == 0
                                    || aKey.compareTo( PB16 ) == 0 || aKey.compareTo( PB17 ) == 0
                                    || aKey.compareTo( PB18 ) == 0 || aKey.compareTo( PB19 ) == 0
                                    || aKey.compareTo( PB20 ) == 0 || aKey.compareTo( PB21 ) == 0
                                    || aKey.compareTo( PB22 ) == 0 || aKey.compareTo( PB23 ) == 0
                                    || aKey.compareTo( PB24 ) == 0 || aKey.compareTo( PB1_TIP ) == 0
                                    || aKey.compareTo( PB2_TIP ) == 0 || aKey.compareTo( PB3_TIP ) == 0
                                    || aKey.compareTo( PB4_TIP ) == 0 || aKey.compareTo( PB5_TIP ) == 0
                                    || aKey.compareTo( PB6_TIP ) == 0 || aKey.compareTo( PB7_TIP ) == 0
                                    || aKey.compareTo( PB8_TIP ) == 0 || aKey.compareTo( PB9_TIP ) == 0
                                    || aKey.compareTo( PB10_TIP ) == 0 || aKey.compareTo( PB11_TIP ) == 0
                                    || aKey.compareTo( PB12_TIP ) == 0 || aKey.compareTo( PB13_TIP ) == 0
                                    || aKey.compareTo( PB14_TIP ) == 0 || aKey.compareTo( PB15_TIP ) == 0
                                    || aKey.compareTo( PB16_TIP ) == 0 || aKey.compareTo( PB17_TIP ) == 0
                                    || aKey.compareTo( PB18_TIP ) == 0 || aKey.compareTo( PB19_TIP ) == 0
                                    || aKey.compareTo( PB20_TIP ) == 0 || aKey.compareTo( PB21_TIP ) == 0
                                    || aKey.compareTo( PB22_TIP ) == 0 || aKey.compareTo( PB23_TIP ) == 0
                                    || aKey.compareTo( PB24_TIP ) == 0 || aKey.compareTo( PB1_LBL ) == 0
                                    || aKey.compareTo( PB2_LBL ) == 0 || aKey.compareTo( PB3_LBL ) == 0
                                    || aKey.compareTo( PB4_LBL ) == 0 || aKey.compareTo( PB5_LBL ) == 0
                                    || aKey.compareTo( PB6_LBL ) == 0 || aKey.compareTo( PB7_LBL ) == 0
                                    || aKey.compareTo( PB8_LBL ) == 0 || aKey.compareTo( PB9_LBL ) == 0
                                    || aKey.compareTo( PB10_LBL ) == 0 || aKey.compareTo( PB11_LBL ) == 0
                                    || aKey.compareTo( PB12_LBL ) == 0 || aKey.compareTo( PB13_LBL ) == 0
                                    || aKey.compareTo( PB14_LBL ) == 0 || aKey.compareTo( PB15_LBL ) == 0
                                    || aKey.compareTo( PB16_LBL ) == 0 || aKey.compareTo( PB17_LBL ) == 0
                                    || aKey.compareTo( PB18_LBL ) == 0 || aKey.compareTo( PB19_LBL ) == 0
                                    || aKey.compareTo( PB20_LBL ) == 0 || aKey.compareTo( PB21_LBL ) == 0
                                    || aKey.compareTo( PB22_LBL ) == 0 || aKey.compareTo( PB23_LBL ) == 0
                                    || aKey.compareTo( PB24_LBL ) == 0 || aKey.compareTo( PB1_PARAM ) == 0
                                    || aKey.compareTo( PB2_PARAM ) == 0 || aKey.compareTo( PB3_PARAM ) == 0
                                    || aKey.compareTo( PB4_PARAM ) == 0 || aKey.compareTo( PB5_PARAM ) == 0
                                    || aKey.compareTo( PB6_PARAM ) == 0 || aKey.compareTo( PB7_PARAM ) == 0
                                    || aKey.compareTo( PB8_PARAM ) == 0 || aKey.compareTo( PB9_PARAM ) == 0
                                    || aKey.compareTo( PB10_PARAM ) == 0 || aKey.compareTo( PB11_PARAM ) == 0
                                    || aKey.compareTo( PB12_PARAM ) == 0 || aKey.compareTo( PB13_PARAM ) == 0
                                    || aKey.compareTo( PB14_PARAM ) == 0 || aKey.compareTo( PB15_PARAM ) == 0
                                    || aKey.compareTo( PB16_PARAM ) == 0 || aKey.compareTo( PB17_PARAM ) == 0
                                    || aKey.compareTo( PB18_PARAM ) == 0 || aKey.compareTo( PB19_PARAM ) == 0
                                    || aKey.compareTo( PB20_PARAM ) == 0 || aKey.compareTo( PB21_PARAM ) == 0
                                    || aKey.compareTo( PB22_PARAM ) == 0 || aKey.compareTo( PB23_PARAM ) == 0
                                    || aKey.compareTo( PB24_PARAM ) == 0 )
                                aItem.setAsPrimary( true );

                            // The primary test above is an exact, case-sensitive match against
                            // SYSTEM, SOURCE, LIBRARY, EDITOR, EDITOR2, BROWSER, PLOT and the 96
                            // user slot keys, so "editor=vi" is not marked primary. The key is
                            // stored trimmed, with its case as written.
                            aItem.setKey( aKey );
                            // nextToken("") switches the delimiter set to empty, so it returns the
                            // rest of the line from just after the key, including the "=" that was
                            // skipped. The regex then drops every leading "=" before trimming, so
                            // "A==B" gives "B" and "A = " gives "".
                            if( aToken.hasMoreTokens() )
                                aItem.setValue( aToken.nextToken( "" ).replaceFirst( "^=+", "" ).trim() );
                            else aItem.setValue( "" );
                            isDone = true;
                            // Every key line is added, including repeated keys; duplicates are not
                            // merged here.
                            itsConfigTblItems.add( aItem );
                        }

                        aLine = aReader.readLine();

                    }

                }

            }
            catch( IOException e )
            {
                // An IOException partway through keeps the items already added and loads none
                // after it; a later save writes only those items.
                CMessageBox.errorMessage( itsFrame, "The config.tbl file could not be read completely",
                        "Configuration File" );
            }
            finally
            {
                try
                {
                    // Runs after both a normal end and a read error; a failure to close is
                    // ignored.
                    aReader.close();
                }
                catch( IOException e )
                {
                }
            }
        }
        catch( FileNotFoundException e )
        {
            // With no file at the path the list stays empty, and a later save creates the file
            // holding only the items added since.
            CMessageBox.errorMessage( itsFrame, "The config.tbl file could not be found",
                    "Configuration File" );
        }
    }


    /**
     * Replaces the whole file with the list, in list order, writing each item as an optional blank
     * line, then its comment lines, then getKeyValuePair.
     */
    private void writeConfigTbl()
    {
        File aConfigFile = new File( itsConfigPath );
        CFileUtility_Copy aCopy = new CFileUtility_Copy();
        try
        {
            // The backup must be made before the FileWriter below opens the file, because opening
            // it truncates the existing contents; when the backup fails, config.tbl is left as is.
            // A missing config.tbl has nothing to back up and is written new.
            if( aConfigFile.exists() ) aCopy.createBackup( aConfigFile, "bck" );
            PrintWriter aWriter = new PrintWriter( new BufferedWriter( new FileWriter(
                    itsConfigPath ) ) );
            for( int i = 0; i < itsConfigTblItems.size(); i++ )
            // Go through all of the config items
            {
                CConfigItem aItem = itsConfigTblItems.get( i );
                // The blank line is written before the comments, so the lines "# editor", "",
                // "EDITOR=vi" come back after a save as "", "# editor", "EDITOR=vi".
                if( aItem.getBlankLine() ) aWriter.println( "" );
                ArrayList<String> aComments = aItem.getComments();
                for( int j = 0; j < aComments.size(); j++ )
                {
                    aWriter.println( aComments.get( j ) );
                }
                aWriter.println( aItem.getKeyValuePair() );

            }
            // Closing flushes the buffered text, so the items are not fully on disk until this
            // line runs.
            aWriter.close();

        }
        catch( Exception e )
        {
            // Any exception thrown in the try block ends up here; the stack trace is printed and
            // an error box shown, and the in-memory list is unchanged, so the save can be tried
            // again.
            e.printStackTrace();
            CMessageBox.errorMessage( itsFrame, "The config.tbl file could not be saved",
                    "Configuration File" );
        }
    }


  private String getItemValue( CConfigItem theItem, String theDefault )
    {
        // Only a null item gives theDefault; a found item returns its own value even when empty,
        // so a line "PLOT=" yields "" rather than theDefault.
        if( theItem == null ) return theDefault;
        else
        {
            return theItem.getValue();
        }
    }

}
