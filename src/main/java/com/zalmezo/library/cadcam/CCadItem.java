package com.zalmezo.library.cadcam;

import java.util.ArrayList;

/**
 * The post-processing support for a system is abstracted here.
 */
public class CCadItem
{
  private String itsName;
  private String itsWindowsExe;
  private String itsUnixExe;
  private ArrayList<String> itsFileExt;
  /**
   * Stays 0 until setCadType is called, and 0 equals CCadCamTypes.INTERCIM.
   */
  private int itsCadType;
  
  //  Modify attributes of this entity
  
  public void setName(String theName){itsName = theName;}      
  public void setWindowsExe(String theExe) {itsWindowsExe = theExe;}     
  public void setUnixExe(String theExe) {itsUnixExe = theExe;}       
  /**
   * The list reference is stored as given, and getFileExt returns that same list, so a change made
   * through either side shows up in both.
   */
  public void setFileExt(ArrayList<String> theExt) {itsFileExt = theExt;}      
  public void setCadType(int theType) {itsCadType = theType;}
  
  //  Obtain info from this entity
  
  public String getName() {return itsName;}
  public String getWindowsExe() {return itsWindowsExe;}
  public String getUnixExe() {return itsUnixExe;}
  public ArrayList<String> getFileExt() {return itsFileExt;}
  public int getCadType() {return itsCadType;}
  
  /**
	 * @return The CAD system name
	 */
  public String toString() {return itsName;}
}
