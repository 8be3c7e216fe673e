import com.nokia.mid.ui.FullCanvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Draws the 4x4 room board with the player's gem, any uncollected key and a legend.
 */
public final class BoardCanvas extends FullCanvas {
    Image imgGemBlue;
    Image image;
    Image imgKey;

    int[][] grid = new int[4][4];
    int currentRoom;
    int counter;

    boolean hasItem6, hasItem10, hasItem16;
    boolean awaitingInput = false;

    int canvasWidth, canvasHeight;

    public final void drawScreen(int startX, Graphics g) {
        int px = 0, py = 0;

        // Background
        g.setColor(0xA8, 0x66, 0x66);
        g.fillRect(0, 0, canvasWidth, canvasHeight);

        // Borders
        int i = 0;
        // 20 steps of 8 pixels run the frame 160 pixels along each edge; side strips sit at x 0
        // and 124, top and bottom strips at y 0 and 157.
        do {
            g.setColor(0xBB, 0xA0, 0x00);
            g.fillRect(0, i * 8, 3, 8);
            g.fillRect(124, i * 8, 3, 8);
            g.fillRect(i * 8, 0, 8, 3);
            g.fillRect(i * 8, 157, 8, 3);

            g.setColor(0, 0, 0);
            g.drawRect(0, i * 8, 3, 8);
            g.drawRect(124, i * 8, 3, 8);
            g.drawRect(i * 8, 0, 8, 3);
            g.drawRect(i * 8, 157, 8, 3);
        } while (++i < 20);

        // Grid
        px = 0;
        int row = 0;
        do {
            int col = 0;
            py = 0;
            do {
                // px advances per row and py per column, so a tile lands at x = 24 + 20*col, y =
                // 15 + 20*row, and neighbouring outlines share an edge.
                if (grid[row][col] == 1) {
                    // Light tile
                    g.setColor(0xDA, 0xC4, 0x91);
                    g.fillRect(py + 24, px + 15, 20, 20);
                    g.setColor(0xA8, 0x66, 0x66);
                    g.drawRect(py + 24, px + 15, 20, 20);
                } else {
                    // Redraw the first tile lit while awaiting input
                    if (awaitingInput) {
                        g.setColor(0xDA, 0xC4, 0x91);
                        g.fillRect(24, 15, 20, 20);
                        g.setColor(0xA8, 0x66, 0x66);
                        g.drawRect(24, 15, 20, 20);
                    }
                    // Dark tile
                    g.setColor(0, 0, 0);
                    g.fillRect(py + 24, px + 15, 20, 20);
                    g.setColor(0xA8, 0x66, 0x66);
                    g.drawRect(py + 24, px + 15, 20, 20);
                }
                col++;
                py += 20;
            } while (col < 4);
            px += 20;
        } while (++row < 4);

        // Position indicator
        int posX = (currentRoom == 1) ? 31 : (currentRoom == 2) ? 51 : (currentRoom == 3) ? 71 : (currentRoom == 4) ? 91 : (currentRoom == 5) ? 31 : (currentRoom
                == 6) ? 51 : (currentRoom == 7) ? 71 : (currentRoom == 8) ? 91 : (currentRoom == 9) ? 31 : (currentRoom == 10) ? 51 : (currentRoom == 11) ? 71
                : (currentRoom == 12) ? 91 : (currentRoom == 13) ? 31 : (currentRoom == 14) ? 51 : (currentRoom == 15) ? 71 : (currentRoom == 16) ? 91 : 0;
        // Rooms 1 to 16 run row by row: x = 31 + 20*((room-1)%4), y = 23 + 20*((room-1)/4); room 6
        // gives 51, 43.
        int posY = (currentRoom == 1 || currentRoom == 2 || currentRoom == 3 || currentRoom == 4) ? 23 : (currentRoom == 5 || currentRoom == 6 || currentRoom
                == 7 || currentRoom == 8) ? 43 : (currentRoom == 9 || currentRoom == 10 || currentRoom == 11 || currentRoom == 12) ? 63 : (currentRoom
                == 13 || currentRoom == 14 || currentRoom == 15 || currentRoom == 16) ? 83 : 0;
        // Any room outside 1 to 16 maps to 0, so no gem is drawn. Anchor 20 is TOP|LEFT.
        if (posX != 0) {
            g.drawImage(imgGemBlue, posX, posY, 20);
        }
        // Key on the board in rooms that still hold one
        if (currentRoom == 6 && !hasItem6) {
            // Each key sits 4 pixels right of and below its room's gem position, e.g. room 6:
            // 51,43 becomes 55,47.
            g.drawImage(imgKey, 55, 47, 20);
        } else if (currentRoom == 10 && !hasItem10) {
            g.drawImage(imgKey, 55, 67, 20);
        } else if (currentRoom == 16 && !hasItem16) {
            g.drawImage(imgKey, 95, 87, 20);
        }

        // Keys icons based on position
        if (currentRoom == 6 || currentRoom == 10 || currentRoom == 16) {
            // The gem legend shows in every room; the key legend appears only while this room's
            // key is uncollected.
            g.drawImage(imgGemBlue, 12, 110, 20);
            if (currentRoom == 6 && !hasItem6 || currentRoom == 10 && !hasItem10 || currentRoom == 16 && !hasItem16) {
                g.drawImage(imgKey, 12, 124, 20);
                Tables.drawText(g, "Dragon Key", 30, 124, 0, 0, Tables.textStyle);
                g.setClip(0, 0, canvasWidth, canvasHeight);
            }
        } else {
            g.drawImage(imgGemBlue, 12, 110, 20);
        }
        Tables.drawText(g, "Your Position", 30, 110, 0, 0, Tables.textStyle);
        // The clip is reset to the whole canvas after each text draw, so later drawing covers the
        // full screen.
        g.setClip(0, 0, canvasWidth, canvasHeight);
    }

}
