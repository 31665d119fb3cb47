package com.zalmezo.library.launchers;

import com.zalmezo.lib1.utils.CMessageBox;

import java.io.IOException;

import javax.swing.JFrame;

public class CJavaAppLauncher  {
	
	private JFrame itsFrame;
	
	
   
	public CJavaAppLauncher(JFrame theFrame) {
		itsFrame = theFrame;
	}
	
	
	
	public void launchAppViaJava(String[] theParams) {
		launchApplication(theParams);
	}
	
	/** Launch an application by spawning a process using the Java Runtime class. 
	 *  An error message is shown if the process cannot be started.
	 */
	 private void launchApplication(String[] theParams) {
        // The array form runs theParams[0] with the remaining elements as arguments, and no shell
        // is involved.

		try {
       		// The process is not waited on; it shares this process's standard streams, so no
       		// pipes are created. Only an IOException produces the message.
       		new ProcessBuilder(theParams).inheritIO().start();
		} catch(IOException e) {
			String aMsg = "The specified application could not be launched or will be launched in 'Limited' mode.";
			CMessageBox.errorMessage(itsFrame, aMsg, "Error Message");	
		}   
   	}
}
