package com.zalmezo.library.fileselector;

import javax.swing.DefaultListModel;

/**
 * Told by CFileSelector each time its list of selected files changes.
 */
public interface IFileSelectorOwner
{
	public void notifyOwnwerOfUpdate(DefaultListModel theList);
}
