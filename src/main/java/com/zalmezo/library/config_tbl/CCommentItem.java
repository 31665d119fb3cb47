package com.zalmezo.library.config_tbl;

/**
 * One comment line of config.tbl, as CCommentLineEditor edits it.
 */
public class CCommentItem
{
    private String itsLine = "";

    public String getLine()
    {
        return itsLine;
    }

    public void setLine( String theLine )
    {
        itsLine = theLine;
    }
}
