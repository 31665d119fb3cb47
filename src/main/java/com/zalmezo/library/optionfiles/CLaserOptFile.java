/*
 * A mill option file whose template is typed LASER and which is initialized by the mill routine.
 */
package com.zalmezo.library.optionfiles;

public class CLaserOptFile extends CMillOptFile {
	
	public static final int LASER_INTCOM = 4312;
	public static final String LASER_VALUE = "1";
	
	public CLaserOptFile(COptFileTemplate theTemplate) {
		super(theTemplate);
		itsTemplate.setOptFileType(CFilterOptionFiles.LASER);
	}

	public boolean initializeLaser(String theBoilerplate) {
		return super.initializeMill(theBoilerplate);
	}
}
