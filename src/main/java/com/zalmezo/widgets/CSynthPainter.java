/*
 * A SynthPainter subclass that adds nothing, so every painting method keeps its inherited
 * behavior.
 */
package com.zalmezo.widgets;

import javax.swing.plaf.synth.SynthPainter;

/*
 * SynthPainter
 */
public class CSynthPainter extends SynthPainter 
{
	public CSynthPainter()
	{
		super();
	}
}
