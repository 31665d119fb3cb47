/*
 * Holds a password string and a separate match flag with plain getters and setters; the flag
 * starts false and changes only through setMatch, never from the password.
 */
package com.zalmezo.widgets;

public class CPwdObj
{
    private String itsPassword;
    private boolean isMatch;
    
    /**
     * @param thePwd
     */
    public CPwdObj(String thePwd) 
    {
        itsPassword = thePwd;
    }
    /**
     * @param thePwd
     */
    public void setPassword(String thePwd) 
    {
        itsPassword = thePwd;
    }
    /**
     * @param theVal
     */
    public void setMatch(boolean theVal)  
    {
        isMatch = theVal;
    }
    /**
     * @return String
     */
    public String getPassword() 
    {
        return itsPassword;
    }
    /**
     * @return boolean
     */
    public boolean getMatch()   
    {
        return isMatch;
    }
    
}
