/*
 * Wraps four native launch routines in static Java methods that return a boolean. Each public
 * method creates a ValuePacket and passes it, together with its own arguments, to the matching
 * native method, which records the outcome in it. The method then returns isSuccess() from that
 * packet. The native methods resolve only once their library is loaded into the JVM; otherwise a
 * call throws UnsatisfiedLinkError.
 */
package com.zalmezo.library.launchers;

import com.zalmezo.lib1.system.ValuePacket;

public class LaunchExecutable {

	public static boolean launchExecutable(String    theExeDir,
	                                       String    theExecFile,
	                                       String    theSrcDir,
	                                       String    theSrcFile,								  
										   String    theLibDir,
										   String[]  theFiles, boolean theMF) {

		// The native call returns nothing, so its result comes back through this packet.
		ValuePacket aSuccess = new ValuePacket();

		launchExecutable2(theExeDir,  theExecFile, theSrcDir, theSrcFile,							  
					   theLibDir, theFiles, theMF, aSuccess);

		return aSuccess.isSuccess();
	}									  				
	
	
	/**
	 * The ProNC variant passes the same arguments, including theMF, to launchExecutableProNC2.
	 */
	public static boolean launchExecutableProNC(String    theExeDir,
		                                        String    theExecFile,
			                                    String    theSrcDir,
			                                    String    theSrcFile,								  
										        String    theLibDir,
										        String[]  theFiles, 
										        boolean   theMF) {

		ValuePacket aSuccess = new ValuePacket();

		launchExecutableProNC2(theExeDir,  theExecFile, theSrcDir, theSrcFile,							  
					           theLibDir, theFiles, theMF, aSuccess);

		return aSuccess.isSuccess();
	}									  	

	/**
	 * The debug variant passes the string theD in place of the theMF flag.
	 */
	public static boolean launchExecutableProNC_Debug(String    theExeDir,
        String    theExecFile,
        String    theSrcDir,
        String    theSrcFile,								  
		String    theLibDir,
		String[]  theFiles, 
		String    theD) {
		
		ValuePacket aSuccess = new ValuePacket();
		
		launchExecutableProNC2D(theExeDir,  theExecFile, theSrcDir, theSrcFile,							  
		           theLibDir, theFiles, theD, aSuccess);
		
		return aSuccess.isSuccess();
	}									  

	
   /**
    * theFiles is a single String here, not an array.
    */
   public static boolean launchExecutablePB(String theExePath, 
   		                                    String theExec,
                                            String theDirectory, 
                                            String theName,
                                            String theFiles) {
		
    	ValuePacket aSuccess = new ValuePacket();

		// The argument order differs from this method's own: theDirectory comes first, then the
		// path, the executable and the name.
		launchExecutablePB2(theDirectory, theExePath, theExec, theName, theFiles, aSuccess);

		return aSuccess.isSuccess();
	}									  
  
   	/**
   	 * Each native method here writes its outcome into the ValuePacket it receives.
   	 */
   	public static native void launchExecutable2(String    theExeDir,
											    String    theExecFile,
											    String    theSrcDir,
											    String    theSrcFile,
											    String    theLibDir,
											    String[]  theFiles,
											    boolean   theMF,
											    ValuePacket theSuccess);

   	public static native void launchExecutableProNC2(String    theExeDir,
										             String    theExecFile,
										             String    theSrcDir,
										             String    theSrcFile,
										             String    theLibDir,
										             String[]  theFiles,
										             boolean   theMF,
										             ValuePacket theSuccess);

   	public static native void launchExecutableProNC2D(String    theExeDir,
            String    theExecFile,
            String    theSrcDir,
            String    theSrcFile,
            String    theLibDir,
            String[]  theFiles,
            String    theD,
            ValuePacket theSuccess);


	/**
	 * The ValuePacket is last in the argument list, as in the other three native methods.
	 */
	public static native void launchExecutablePB2(String    theDirectory,
			String    theExePath,
			String    theExec,
			String    theName,
			String    theFiles,
			ValuePacket theSuccess);

}
