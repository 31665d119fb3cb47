package com.zalmezo.lib1.system;

//******************************************************************************
//	CLASS License
//		Checks licenses for a specific product out and back in
//		through native code.
//******************************************************************************
public class License {
/**
 * The packet starts with success set to 1. If the native call does not change it, the checkout
 * reports success.
 */
public static boolean checkOutLicense(String theProduct) {
	boolean aValue = false;
	ValuePacket aSuccess = new ValuePacket();

	checkOutLicense2(theProduct, aSuccess);
	aValue = aSuccess.isSuccess();
	aSuccess = null;
	return aValue;
}
//--------------------------------------------------------------------------
// checkInLicense()
//--------------------------------------------------------------------------
public static void checkInLicense(String theProduct) {
	checkInLicense2(theProduct);
}
//--------------------------------------------------------------------------
//    check out a license
//--------------------------------------------------------------------------
native public static void checkOutLicense2(String theProduct, ValuePacket theSuccess);
//--------------------------------------------------------------------------
//    check in a license
//--------------------------------------------------------------------------
native public static void checkInLicense2(String theProduct);

} // end of class License
