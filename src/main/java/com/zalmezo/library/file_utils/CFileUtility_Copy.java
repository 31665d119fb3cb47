package com.zalmezo.library.file_utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Class: CFileUtility_Copy
 * 
 * Description:
 * This class performs the task of copying various types of files
 * and creating new files or backups from existing files.
 * 
 */
public class CFileUtility_Copy
{
  /**
   * copyDocument
   * 
   * This method is passed the path of the already existing file and the new path.
   * The method then copies the file to the new path.
   * 
   * @param theCurPath - Path of current file
   * @param theNewPath - New path for current file
   * @throws IOException when the copy could not be made
   */
  public void copyDocument(String theCurPath, String theNewPath) throws IOException
  {
    copyFile (new File(theCurPath), new File(theNewPath));
  }
  
  
  /**
   * createBackup
   * 
   * This method is passed a file to make a backup of and a extension for the
   * backup and will copy the file to a file with the extension theExt
   * 
   * @param theCurFile - File to make a backup of
   * @param theExt - New file extension for the backup
   * @throws IOException when the backup could not be made
   */
  public void createBackup(File theCurFile, String theExt) throws IOException
  {
    createBackupDocument(theCurFile, theExt);
  }
  
  
  /**
   * createBackupDocument
   * 
   * This method is passed the already existing file and an extension
   * for the new backup file and creates a back up by using the copyFile() method.
   * The backup filename is the current path with its last extension
   * replaced by theExt.
   * 
   * @param theCurFile - File to back up
   * @param theExt - New file extension for the backup
   */
  private void createBackupDocument(File theCurFile, String theExt) throws IOException
  {
    // The backup name keeps everything up to and including the last period and appends theExt. For
    // example, "/d/report.txt" with "bak" gives "/d/report.bak".
    String aStr = theCurFile.getAbsolutePath();
    int aIndex = aStr.lastIndexOf(".");
    if (aIndex <= aStr.lastIndexOf(File.separatorChar))
    {
      aStr += ".";
      aIndex = aStr.length() - 1;
    }
    aStr = aStr.substring(0, aIndex+1);
    aStr += theExt;
    copyFile (theCurFile, new File(aStr));
  }
  
  
  /**
   * copyFile
   * 
   * This method is passed the current file and the backup file and creates a backup 
   * version of the current into the backup file.
   * 
   * @param theCurFile - File to make a copy from
   * @param theBackup - File to make a copy to
   */
  private void copyFile (File theCurFile, File theBackup) throws IOException
  {
    // The copy is done byte for byte, so the content and line endings of the copy
    // match the source. A missing source and copy or close failures reach the caller.
    try (FileInputStream aIn = new FileInputStream(theCurFile);
         FileOutputStream aOut = new FileOutputStream(theBackup))
    {
      aIn.transferTo(aOut);
    }
  }

 
  
}
