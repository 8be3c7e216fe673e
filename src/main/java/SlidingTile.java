import javax.microedition.lcdui.Graphics;

public final class SlidingTile
{
	int x;
	int y;
	int column;
	int row;
	int stepCount;
	int value;
	GameCanvas board;
	
	/** Creates a new instance of SlidingTile */
	SlidingTile(int px, int py, int col, int row, int steps, int val, GameCanvas board)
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
	public final void draw(Graphics graphics,int cycleNum)
	{
		if(board.board[row][column] == value)
		{
			if(board.board[row][column + 1] == this.value - 1)
			{
				if(x < 248 && !board.downHeld && board.moving)
				{
					x += board.combo;
					stepCount++;
					if(stepCount == board.bonus)
					{
						if(cycleNum == (board.hintIndex - 1)){ board.board[row][column] = 0; }
						column++;
						board.board[row][column] = value;
						stepCount = 0;
					}
				}
				if(row == 1)
				{
					return;
				}
				else
				{
					if(board.animTick % 2 == 0)
					{
						graphics.drawImage(board.hSnakeImage, x, y, Graphics.LEFT | Graphics.TOP);
					}
					else
					{
						graphics.drawImage(board.hSnakeImage, x + 1, y, Graphics.LEFT | Graphics.TOP);
					}
				}
			}
			else if(board.board[row][column - 1] == this.value - 1)
			{
				if(x > -8 && !board.downHeld && board.moving)
				{
					x -= board.combo;
					stepCount++;
					if(stepCount == board.bonus)
					{
						if(cycleNum == (board.hintIndex - 1)){ board.board[row][column] = 0; }
						column--;
						board.board[row][column] = value;
						stepCount = 0;
					}
				}
				if(row == 17)
				{
					return;
				}
				else
				{
					if(board.animTick % 2 == 0)
					{
						graphics.drawImage(board.hSnakeImage, x, y, Graphics.LEFT | Graphics.TOP);
					}
					else
					{
						graphics.drawImage(board.hSnakeImage, x - 1, y, Graphics.LEFT | Graphics.TOP);
					}
				}
			}
			else if(board.board[row - 1][column] == this.value - 1)
			{
				if(y > -8 && !board.downHeld && board.moving)
				{
					y -= board.combo;
					stepCount++;
					if(stepCount == board.bonus)
					{
						if(cycleNum == (board.hintIndex - 1)) { board.board[row][column] = 0; }
						row--;
						board.board[row][column] = value;
						stepCount = 0;
					}
				}
				if(column == 1)
				{
					return;
				}
				else
				{
					if(board.animTick % 2 == 0)
					{
						graphics.drawImage(board.vSnakeImage, x, y, Graphics.LEFT | Graphics.TOP);
					}
					else
					{
						graphics.drawImage(board.vSnakeImage, x, y - 1, Graphics.LEFT | Graphics.TOP);
					}
				}
			}
			else if(board.board[row + 1][column] == this.value - 1)
			{
				if(y < 248 && !board.downHeld && board.moving)
				{
					y += board.combo;
					stepCount++;
					if(stepCount == board.bonus)
					{
						if(cycleNum == (board.hintIndex - 1)) { board.board[row][column] = 0; }
						row++;
						board.board[row][column] = value;
						stepCount = 0;
					}
				}
				if(column == 17)
				{
					return;
				}
				else
				{
					if(board.animTick % 2 == 0)
					{
						graphics.drawImage(board.vSnakeImage, x, y, Graphics.LEFT | Graphics.TOP);
					}
					else
					{
						graphics.drawImage(board.vSnakeImage, x, y + 1, Graphics.LEFT | Graphics.TOP);
					}
				}
			}
		}
	}
}
