/*
 * Starting the program only creates one CTestMain object and returns.
 */
package com.zalmezo.library.launchers;

public class CTestMain  {
	
	public static void main(String args[]) {
		new CTestMain();
	}
}
