/*
 * Stand-in for the Nokia UI API class com.nokia.mid.ui.FullCanvas, which Maven Central does not
 * serve. A plain MIDP 2 Canvas in full-screen mode with only the key constants the game uses, at
 * the codes MicroEmulator delivers.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

public abstract class FullCanvas extends Canvas
{
	public static final int KEY_UP_ARROW = -1;
	public static final int KEY_DOWN_ARROW = -2;
	public static final int KEY_LEFT_ARROW = -3;
	public static final int KEY_RIGHT_ARROW = -4;
	public static final int KEY_SOFTKEY3 = -5;	// fire
	public static final int KEY_SOFTKEY1 = -6;	// left soft key
	public static final int KEY_SOFTKEY2 = -7;	// right soft key

	protected FullCanvas()
	{
		setFullScreenMode(true);
	}
}
