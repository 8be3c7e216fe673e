/*
 * Renders upper-case text from glyph strip images by clipping to one glyph cell at a time and
 * shifting the strip so that glyph lands at the pen position. loadImages sets the shared spacing
 * fields and loads the strips; it must run before drawText or measureText, which read those fields
 * and would otherwise use 0 for them. drawText uppercases its string, maps each character to an
 * index in charWidths and charOffsets, draws that glyph and advances x by its width plus
 * letterSpacing. measureText sums the same widths so that a LEFT|TOP call can centre the text on
 * x.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class BitmapFont
{
	/**
	 * Advance for any character with no glyph, and the width measureText assumes for every
	 * non-letter; set by loadImages.
	 */
	static int spaceWidth;
	/**
	 * Height of each glyph's clip rectangle.
	 */
	static int charHeight;
	/**
	 * Extra pixels added after every character, whether or not it is drawn.
	 */
	static int letterSpacing;
	/**
	 * Glyph widths by index: 0 to 25 are A to Z, 26 to 35 are the digits, and 36 to 50 are the
	 * punctuation cases in drawText.
	 */
	final static int[] charWidths = {6, 6, 6, 6, 6, 6, 6, 6, 5, 3, 5, 5, 7, 5, 6, 6, 6, 6, 6, 5, 6, 6, 7, 7, 7, 7, 5, 1, 5, 5, 5, 5, 5, 5, 5, 5, 1, 1, 2, 6, 3, 4, 2, 2, 1, 6, 1, 7, 4, 1, 5};
	/**
	 * Left edge of each glyph inside its strip: each entry equals the previous offset plus the
	 * previous width (6 + 6 = 12). The entries restart at 0 at index 26, where drawText shifts the
	 * strip up 8 pixels instead of by ypos.
	 */
	final static int[] charOffsets = {0, 6, 12, 18, 24, 30, 36, 42, 48, 53, 56, 61, 66, 73, 78, 84, 90, 96, 102, 108, 113, 119, 125, 132, 139, 146, 0, 5, 6, 11, 16, 21, 26, 31, 36, 41, 46, 47, 48, 50, 56, 59, 63, 65, 67, 68, 74, 76, 83, 87, 88};
	public static Image pinkCapsImage, greenCapsImage;
	
	
	static final void loadImages()
	{
		spaceWidth = 6;
		charHeight = 7;
		letterSpacing = 1;
		// If any load fails, the message is printed and the later assignments are skipped, so a
		// failed first load leaves greenCapsImage unset as well.
		try
		{
			pinkCapsImage = Image.createImage("/text/pinkcaps.png");
			greenCapsImage = Image.createImage("/text/greencaps.png");
			Image.createImage("/text/pinkcaps2.png");
			Image.createImage("/text/gametext.png");
		}
		catch(Exception e)
		{
			System.out.println("Exception while loading font images...");
		}
	}

	/**
	 * Draws each glyph into a clip cell starting at x, y and passes the same anchor on to
	 * drawImage; ypos is the vertical offset used for the letter glyphs. When the method returns,
	 * the clip is still set to the last glyph's cell.
	 */
	static final void drawText(Graphics graphics, String string, int x, int y, int anchor, int ypos, Image image)
	{
		try
		{
			// a LEFT | TOP anchor centres the text horizontally on x
			if (anchor == (Graphics.LEFT | Graphics.TOP))
			{
				// Example: "AB" measures 13, so x moves 6 pixels left (13 / 2 in integer
				// division).
				x -= measureText(string)/2;
			}
			char c;
			int bSpaceWidth = spaceWidth;
			int bCharHeight = charHeight;
			// Lower-case input is drawn with the capital glyphs.
			string = string.toUpperCase();
			for (int i = 0; i < string.length(); i++)
			{
				c = string.charAt(i);
				if (c >= 'A' & c <= 'Z')
				{
					int off = c - 'A';
					// Trace: 'C' is index 2, with width 6 and offset 12. The clip is 6 by
					// charHeight at x, and the strip is drawn 12 pixels to the left, which puts
					// its column 12 at x; x then grows by 7.
					graphics.setClip(x, y, charWidths[off], bCharHeight);
					// A failed letter or digit draw is only printed; x still advances, so the
					// later glyphs keep their places.
					try
					{
						graphics.drawImage(image, x - charOffsets[off], y - ypos, anchor);
					}
					catch(Exception e){ System.out.println("65-90 " + e); }
					x += charWidths[off] + letterSpacing;
				}
				else if (c > 47 & c < 58)
				{
					// '0' (48) maps to 48 - 26 + 4 = 26 and '9' maps to 35, the digit entries that
					// follow the letters.
					int off = (c - 26) + 4;
					graphics.setClip(x, y, charWidths[off], bCharHeight);
					try
					{
						graphics.drawImage(image, x - charOffsets[off], y - 8, anchor);
					}
					catch(Exception e)
					{ 
						System.out.println("12" + e);
					}
					x += charWidths[off] + letterSpacing;
					// Clearing ypos means any letters later in the same call are drawn with no row
					// offset.
					ypos = 0;
				}
				else if (c == 46) // "."
				{
					// Punctuation indices run from 36 here to 50 for '$'. Unlike letters and
					// digits, a failing draw in these branches is not caught per glyph, so the
					// outer catch ends the rest of the string.
					int off = 4 + 10 + 22;
					graphics.setClip(x, y, charWidths[off], bCharHeight);
					graphics.drawImage(image, x - charOffsets[off], y - 8, anchor);
					x += charWidths[off] + letterSpacing;
					ypos = 0;
				}
				else if (c == 44) // ","
				{
					int off = 5 + 10 + 22;
					graphics.setClip(x, y, charWidths[off], bCharHeight);
					graphics.drawImage(image, x - charOffsets[off], y - 8, anchor);
					x += charWidths[off] + letterSpacing;
					ypos = 0;
				}
				else if (c == 59) // ";"
				{
					int off = 6 + 10 + 22;
					graphics.setClip(x, y, charWidths[off], bCharHeight);
					graphics.drawImage(image, x - charOffsets[off], y - 8, anchor);
					x += charWidths[off] + letterSpacing;
					ypos = 0;
				}
				else if (c == 38) // "&"
				{
					int off = 7 + 10 + 22;
					graphics.setClip(x, y, charWidths[off], bCharHeight);
					graphics.drawImage(image, x - charOffsets[off], y - 8, anchor);
					x += charWidths[off] + letterSpacing;
					ypos = 0;
				}
				else if (c == 45) // "-"
				{
					int off = 8 + 10 + 22;
					graphics.setClip(x, y, charWidths[off], bCharHeight);
					graphics.drawImage(image, x - charOffsets[off], y - 8, anchor);
					x += charWidths[off] + letterSpacing;
					ypos = 0;
				}
				else if (c == 47) // "/"
				{
					int off = 9 + 10 + 22;
					graphics.setClip(x, y, charWidths[off], bCharHeight);
					graphics.drawImage(image, x - charOffsets[off], y - 8, anchor);
					x += charWidths[off] + letterSpacing;
					ypos = 0;
				}
				else if (c == '(') // (
				{
					int off = 10 + 10 + 22;
					graphics.setClip(x, y, charWidths[off], bCharHeight);
					graphics.drawImage(image, x - charOffsets[off], y - 8, anchor);
					x += charWidths[off] + letterSpacing;
					ypos = 0;
				}
				else if (c == ')') // )
				{
					int off = 11 + 10 + 22;
					graphics.setClip(x, y, charWidths[off], bCharHeight);
					graphics.drawImage(image, x - charOffsets[off], y - 8, anchor);
					x += charWidths[off] + letterSpacing;
					ypos = 0;
				}
				else if (c == '!') // (!)
				{
					int off = 12 + 10 + 22;
					graphics.setClip(x, y, charWidths[off], bCharHeight);
					graphics.drawImage(image, x - charOffsets[off], y - 8, anchor);
					x += charWidths[off] + letterSpacing;
					ypos = 0;
				}
				else if (c == '®') // (®)
				{
					int off = 13 + 10 + 22;
					graphics.setClip(x, y, charWidths[off], bCharHeight);
					graphics.drawImage(image, x - charOffsets[off], y - 8, anchor);
					x += charWidths[off] + letterSpacing;
					ypos = 0;
				}
				else if (c == 39) // (')
				{
					int off = 14 + 10 + 22;
					graphics.setClip(x, y, charWidths[off], bCharHeight);
					graphics.drawImage(image, x - charOffsets[off], y - 8, anchor);
					x += charWidths[off] + letterSpacing;
					ypos = 0;
				}
				else if (c == '@') // (@)
				{
					int off = 15 + 10 + 22;
					graphics.setClip(x, y, charWidths[off], bCharHeight);
					graphics.drawImage(image, x - charOffsets[off], y - 8, anchor);
					x += charWidths[off] + letterSpacing;
					ypos = 0;
				}
				else if (c == '?') // (?)
				{
					int off = 16 + 10 + 22;
					graphics.setClip(x, y, charWidths[off], bCharHeight);
					graphics.drawImage(image, x - charOffsets[off], y - 8, anchor);
					x += charWidths[off] + letterSpacing;
					ypos = 0;
				}
				else if (c == ':') // (:)
				{
					int off = 17 + 10 + 22;
					graphics.setClip(x, y, charWidths[off], bCharHeight);
					graphics.drawImage(image, x - charOffsets[off], y - 8, anchor);
					x += charWidths[off] + letterSpacing;
					ypos = 0;
				}
				else if (c == '$') // ($)
				{
					int off = 18 + 10 + 22;
					graphics.setClip(x, y, charWidths[off], bCharHeight);
					graphics.drawImage(image, x - charOffsets[off], y - 8, anchor);
					x += charWidths[off] + letterSpacing;
					ypos = 0;
				}
				else
				{
					// Spaces and any character without a glyph draw nothing but still advance the
					// pen.
					x += bSpaceWidth + letterSpacing;
				}
			}
		}
		catch(Exception e)
		{
			System.out.println("1" + e);
		}
	}	

	/**
	 * Width in pixels: the sum of the letter widths, plus spaceWidth for each other character,
	 * plus one letterSpacing between neighbours. Digits and symbols count as spaceWidth here,
	 * although drawText advances by their own widths.
	 */
	static final int measureText(String string)
	{
		int c;
		int width = 0;
		int offset = 0;
		string = string.toUpperCase();
		for (int i = 0; i < string.length(); i++)
		{
			if ((c = string.charAt(i)) >= 'A' & c <= 'Z')
			{
				offset = string.charAt(i) - 'A';
				width += charWidths[offset];
			}
			else
			{
				width += spaceWidth;
			}
		}
		// Example: "A B" is 6 + 6 + 6 + 2 * 1 = 20; an empty string gives -letterSpacing.
		return (width + ((string.length() - 1) * letterSpacing));
	}

}
