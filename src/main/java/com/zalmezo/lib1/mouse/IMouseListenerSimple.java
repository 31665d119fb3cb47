package com.zalmezo.lib1.mouse;

/**
 * A component implementing this scrolls through its scrollbar, by the number of lines it gives.
 */
public interface IMouseListenerSimple {

	public int IMouseListenerSimple_getNumberLinesPerScroll();

}
