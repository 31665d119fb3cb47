/*
 * Holds user preference values as plain ints and booleans, each with a setter and a getter that
 * store and return the value unchanged, with no range checks.
 */
package com.zalmezo.cimpro;

public class CPropertyItem {

	/**
	 * There is no constructor, so every field stays at Java's default of zero or false until its
	 * setter is called.
	 */
	private int itsDefaultDir;
	private int itsDefaultFilter;
	private int itsOptFileMode;
	private int itsLafType;
	private int itsDirTree;
	private boolean is4Digit;
	private int itsFileDialog;
	public static final int TREE_LIB = 1;
	
	private boolean itsViewBtn;
	
	public void setDefaultDirectory(int theDir) {
		itsDefaultDir = theDir;
	}
	public void setDefaultFilter(int theFilter) {
		itsDefaultFilter = theFilter;
	}
	public void setOptFileGenMode(int theMode) {
		itsOptFileMode = theMode;
	}
	public void setLookAndFeel(int theVal) {
		itsLafType = theVal;
	}
	public void setDirectoryTree(int theVal) {
		itsDirTree = theVal;
	}
	public void setFourDigit(boolean theVal) {
		is4Digit = theVal;
	}
	public void setFileDialogType(int theType) {
		itsFileDialog = theType;
	}
	public void setViewBtn(boolean theVal) {
		itsViewBtn = theVal;
	}
	
	public int getDefaultDirectory() {
		return itsDefaultDir;
	}
	public int getDefaultFilter() {
		return itsDefaultFilter;
	}
	public int getOptFileGenMode() {
		return itsOptFileMode;
	}
	public int getLookAndFeel() {
		return itsLafType;
	}
	public int getDirectoryTree() {
		return itsDirTree;
	}
	public boolean getFourDigit() {
		return is4Digit;
	}
	public int getFileDialogType() {
		return itsFileDialog;
	}
	public boolean getViewBtn() {
		return itsViewBtn;
	}
}
