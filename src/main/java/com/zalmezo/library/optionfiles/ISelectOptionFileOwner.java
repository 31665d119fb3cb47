package com.zalmezo.library.optionfiles;

/**
 * Told by CSelectOptionFileDialog which option file was picked; null when none was.
 */
public interface ISelectOptionFileOwner
{
	public void onOptFileSelection(COptFileTemplate theTemplate);
}
