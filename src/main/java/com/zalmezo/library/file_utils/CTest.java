/*
 * Declares a main method with an empty body, so running it does nothing.
 */
package com.zalmezo.library.file_utils;

public class CTest
{

	public static void main(String[] args)
	{
	}


}
