package com.zalmezo.library.config_tbl;

/**
 * The <code>CProgButtonItem</code> class is used to encapsulate the configuration item for a program button.
 * It encodes four <code>CConfigItem</code> object references that contain settings information about each
 * item.
 */
public class CProgButtonItem
{
    /** The description of this button item */
    private String itsDesc;

    /** The label item for this button item */
    private CConfigItem itsLabelItem;

    /** The function item for this button item */
    private CConfigItem itsFunctionItem;

    /** The tooltip item for this button item */
    private CConfigItem itsTooltipItem;

    /** The parameter item for this button item */
    private CConfigItem itsParamItem;

    /** The boolean value for determining whether this item has been edited */
    private boolean isEdited = false;

    /**
     * The explicit constructor for <code>CProgButtonItem</code> accepts four object references for initialization.
     *
     * @param theLbl the label item
     * @param theFunc the function item
     * @param theTip the tooltip item
     * @param theParam the parameter item
     */
    public CProgButtonItem(CConfigItem theLbl, CConfigItem theFunc, CConfigItem theTip, CConfigItem theParam)
    {
        // Only references are kept. The setters write straight into the shared CConfigItem
        // objects, and all four must be non-null before any setter or getter is used.
        itsLabelItem = theLbl;
        itsFunctionItem = theFunc;
        itsTooltipItem = theTip;
        itsParamItem = theParam;
    }

    /**
     * Sets the description of this item
     *
     * @param theDesc description to be set for this button item
     */
    public void setDescription(String theDesc)
    {
        // The description lives only in this object, not in any config item.
        itsDesc = theDesc;
    }

    /**
     * Sets the value of the label configuration item
     *
     * @param theStr label string to be set for the button
     */
    public void setButtonLabel(String theStr)
    {
        itsLabelItem.setValue(theStr);
    }

    /**
     * Sets the value of the function configuration item
     *
     * @param theStr function name to be set for the button
     */
    public void setButtonFunction(String theStr)
    {
        itsFunctionItem.setValue(theStr);
    }

    /**
     * Sets the value of the tooltip configuration item
     *
     * @param theStr tooltip string to be set for the button
     */
    public void setButtonTooltip(String theStr)
    {
        itsTooltipItem.setValue(theStr);
    }

    /**
     * Sets the value of the parameter configuration item, which tells whether the function can accept parameters
     *
     * @param theVal a flag indicating whether this program function should accept parameters
     */
    public void setButtonAcceptParams(int theVal)
    {
        // The flag is stored as decimal text, for example 1 becomes "1".
        itsParamItem.setValue(String.valueOf(theVal));
    }

    /**
     * Sets whether this item has been edited
     *
     * @param theVal flag indicating whether this item has been edited
     */
    public void setIsEdited(boolean theVal)
    {
        // None of the setters above change this flag. Callers must set it themselves.
        isEdited = theVal;
    }

    /**
     * Returns the button item description
     *
     * @return description of this button item
     */
    public String getDescription()
    {
        return itsDesc;
    }

    /**
     * Returns the button label setting
     *
     * @return label string to be used for button
     */
    public String getButtonLabel()
    {
        return itsLabelItem.getValue();
    }

    /**
     * Returns the button function name
     *
     * @return name of function for this button
     */
    public String getButtonFunction()
    {
        return itsFunctionItem.getValue();
    }

    /**
     * Returns the button tooltip string
     *
     * @return tooltip string to be used for button
     */
    public String getButtonTooltip()
    {
        return itsTooltipItem.getValue();
    }

    /**
     * Returns the button flag indicating whether this program function should accept parameters.
     *
     * @return value indicating whether this button should accept parameters
     */
    public int getButtonAcceptParams()
    {
        // Throws NumberFormatException when the stored value is not a decimal integer, for example
        // "" or "yes".
        return Integer.parseInt(itsParamItem.getValue());
    }

    /**
     * Returns whether this item has been edited
     *
     * @return value indicating whether this item has been edited
     */
    public boolean getIsEdited()
    {
        return isEdited;
    }
}
