package com.zalmezo.library.file_system;

/**
 * Told by CFileSystemWidget each time its current path changes.
 */
public interface IFSWidgetOwner
{
	public void notifyOwnwerOfUpdate(String thePath);
}
