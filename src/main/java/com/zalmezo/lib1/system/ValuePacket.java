/*
 * Carries a string and a success flag back from native methods, which fill it as an out-parameter.
 * A new packet holds an empty string and counts as success.
 */
package com.zalmezo.lib1.system;

public class ValuePacket {
	public String itsValue;
	public int itsSuccess;
//--------------------------------------------------------------------------
// CONSTRUCTOR:
//--------------------------------------------------------------------------
public ValuePacket() {
	itsValue = null;
	itsSuccess = 1;
	
	itsValue = new String();	
}
//--------------------------------------------------------------------------
//	isSuccess()
//--------------------------------------------------------------------------
public boolean isSuccess() {
	boolean aResult = true;
	
	// Only exactly 1 counts as success; 0 or any other value is failure.
	if (itsSuccess == 1)
		aResult = true;
	else 
		aResult = false;
	
	return aResult;
}  
} // ValuePacket
