/*
 * Moves one snake segment across board.snakeCells, a grid in which each segment marks its cell
 * with its value. Each draw call looks at the four neighbours for the cell holding value - 1.
 * While the board is moving and the tail is not cut, it slides the pixel position by board.step
 * toward that cell, and after stepsPerCell calls it moves in and writes its value there. It then
 * draws the horizontal or vertical image, shifted one pixel on odd frames.
 */
import javax.microedition.lcdui.Graphics;

public final class SlidingTile
{
	int x;
	int y;
	int column;
	int row;
	int stepCount;
	int value;
	BoardCanvas board;
	
	/** Creates a new instance of SlidingTile */
	SlidingTile(int px, int py, int col, int row, int steps, int val, BoardCanvas board)
	{
		x = px;
		y = py;
		this.column = col;
		this.row = row;
		stepCount = steps;
		value = val;
		this.board = board;
	}
	
	/** Moves the tile towards the neighbouring cell holding value - 1 and draws it */
	public final void draw(Graphics graphics,int segmentIndex)
	{
		// If the cell no longer holds this value, the tile neither moves nor draws. The neighbour
		// reads below use row and column plus or minus 1 with no bounds checks, so the tile must
		// not sit on the grid's edge. Right is tried first, then left, up and down.
		if(board.snakeCells[row][column] == value)
		{
			if(board.snakeCells[row][column + 1] == this.value - 1)
			{
				if(x < 248 && !board.cutTail && board.moving)
				{
					x += board.step;
					stepCount++;
					// stepCount is compared for equality, so it must start below stepsPerCell. For
					// example, with step 2 and stepsPerCell 8 the tile slides 16 pixels before it
					// changes cell.
					if(stepCount == board.stepsPerCell)
					{
						// Only the last segment clears the cell it leaves. For the others the old
						// cell keeps their value, and the segment whose value is one higher
						// follows it.
						if(segmentIndex == (board.segmentCount - 1)){ board.snakeCells[row][column] = 0; }
						column++;
						board.snakeCells[row][column] = value;
						stepCount = 0;
					}
				}
				// Here on row 1, and below on row 17, column 1 and column 17, the tile still moves
				// but drawing is skipped.
				if(row == 1)
				{
					return;
				}
				else
				{
					if(board.frame % 2 == 0)
					{
						graphics.drawImage(board.horizSnakeImage, x, y, Graphics.LEFT | Graphics.TOP);
					}
					else
					{
						graphics.drawImage(board.horizSnakeImage, x + 1, y, Graphics.LEFT | Graphics.TOP);
					}
				}
			}
			else if(board.snakeCells[row][column - 1] == this.value - 1)
			{
				if(x > -8 && !board.cutTail && board.moving)
				{
					x -= board.step;
					stepCount++;
					if(stepCount == board.stepsPerCell)
					{
						if(segmentIndex == (board.segmentCount - 1)){ board.snakeCells[row][column] = 0; }
						column--;
						board.snakeCells[row][column] = value;
						stepCount = 0;
					}
				}
				if(row == 17)
				{
					return;
				}
				else
				{
					if(board.frame % 2 == 0)
					{
						graphics.drawImage(board.horizSnakeImage, x, y, Graphics.LEFT | Graphics.TOP);
					}
					else
					{
						graphics.drawImage(board.horizSnakeImage, x - 1, y, Graphics.LEFT | Graphics.TOP);
					}
				}
			}
			else if(board.snakeCells[row - 1][column] == this.value - 1)
			{
				if(y > -8 && !board.cutTail && board.moving)
				{
					y -= board.step;
					stepCount++;
					if(stepCount == board.stepsPerCell)
					{
						if(segmentIndex == (board.segmentCount - 1)) { board.snakeCells[row][column] = 0; }
						row--;
						board.snakeCells[row][column] = value;
						stepCount = 0;
					}
				}
				if(column == 1)
				{
					return;
				}
				else
				{
					if(board.frame % 2 == 0)
					{
						graphics.drawImage(board.vertSnakeImage, x, y, Graphics.LEFT | Graphics.TOP);
					}
					else
					{
						graphics.drawImage(board.vertSnakeImage, x, y - 1, Graphics.LEFT | Graphics.TOP);
					}
				}
			}
			else if(board.snakeCells[row + 1][column] == this.value - 1)
			{
				if(y < 248 && !board.cutTail && board.moving)
				{
					y += board.step;
					stepCount++;
					if(stepCount == board.stepsPerCell)
					{
						if(segmentIndex == (board.segmentCount - 1)) { board.snakeCells[row][column] = 0; }
						row++;
						board.snakeCells[row][column] = value;
						stepCount = 0;
					}
				}
				if(column == 17)
				{
					return;
				}
				else
				{
					if(board.frame % 2 == 0)
					{
						graphics.drawImage(board.vertSnakeImage, x, y, Graphics.LEFT | Graphics.TOP);
					}
					else
					{
						graphics.drawImage(board.vertSnakeImage, x, y + 1, Graphics.LEFT | Graphics.TOP);
					}
				}
			}
		}
	}
}
