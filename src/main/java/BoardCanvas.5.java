import com.nokia.mid.ui.FullCanvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Game board for a 19 by 19 grid. Each cell layer is indexed [row][col], so every lookup passes
 * the row first.
 */
public final class BoardCanvas extends FullCanvas {
   TheImperialDragon_N40_128_160 midlet;
   Graphics graphics;
   boolean paused = false;
   boolean awaitingInput = false;
   boolean dead = false;
   boolean blockedPending = false;
   boolean aiTurn = false;
   boolean extendPending = false;
   boolean blocked = false;
   boolean blackToMove = true;
   boolean bumped = false;
   boolean atExit = false;
   boolean bonusTaken6;
   boolean bonusTaken10;
   boolean bonusTaken16;
   boolean boosted = false;
   boolean fireOn = false;
   boolean hintGreen = false;
   boolean boardReady = true;
   boolean clear3Pending = false;
   boolean clear1Pending = false;
   boolean clear2Pending = false;
   boolean exitOpen = false;
   boolean musicOn = true;
   byte[] checkpointB = new byte[16];
   byte[] checkpointC = new byte[16];
   byte[] bottomMarks = new byte[16];
   int gridCols;
   int score = 0;
   int scoreBase = 0;
   int currentRoom;
   int dragonPhase;
   int exitSide;
   int blackWon;
   int frameDelay;
   int bonusWon;
   int bonusTimer;
   int bonusScore;
   int lastDirection;
   int drawPhase;
   int foodEaten;
   int nextDir;
   int fireCount;
   int hintCount;
   int dangerCount;
   int maxLength;
   int minLength;
   int bonusCount;
   int exitY;
   int exitX;
   int cursorCol;
   int cursorRow;
   int aiThinking;
   int mapScale;
   int headX;
   byte keyMaskA;
   byte keyMaskB;
   byte keyMaskC;
   int animFrame;
   int animCounter;
   int gemsPlacedB;
   int flashStep;
   int boardOffsetY;
   int blackSeedLeft;
   int gemCooldown;
   int candidateCol4;
   int blinkTimer;
   int candidateRow1;
   int candidateCol2;
   int candidateRow2;
   int candidateCol3;
   int candidateRow3;
   int candidateRow4;
   int tickCounter;
   int elapsedTicks;
   int gameMode;
   int animFrame2;
   int stepCount;
   int depthLimit;
   int keysUsed;
   int bonusFlag10;
   int bonusFlag16;
   int[][] cellOwner = new int[19][19];
   byte[][] cellTileA = new byte[19][19];
   byte[][] cellGemA = new byte[19][19];
   byte[][] cellGemB = new byte[19][19];
   byte[][] cellGemC = new byte[19][19];
   byte[][] cellGemD = new byte[19][19];
   byte[][] cellTileB = new byte[19][19];
   Sprite[] sprites = new Sprite[30];
   Image boardImage;

   /**
    * Handles the cell at (col, row). Both must be 0..18 or the array lookups throw. The tile check
    * comes first, so a colour picked up from this cell already applies to the gem check on the
    * same call.
    */
   public final void onTap(int col, int row) {
      // Tile values 3, 1 and 2 select boosted, fireOn or hintGreen. Each choice clears the other
      // two, so at most one of them is set.
      if (this.cellTileA[row][col] == 3) {
         this.boosted = true;
         this.fireOn = false;
         this.hintGreen = false;
      } else if (this.cellTileA[row][col] == 1) {
         this.fireOn = true;
         this.boosted = false;
         this.hintGreen = false;
      } else if (this.cellTileA[row][col] == 2) {
         this.hintGreen = true;
         this.boosted = false;
         this.fireOn = false;
      }

      // A gem can only be taken while its matching colour is active: A with boosted, B with
      // fireOn, C with hintGreen. Each take is worth 5 points and clears the gem, so the same cell
      // cannot score twice.
      if (this.boosted && this.cellGemA[row][col] == -1) {
         this.score += 5;
         this.fireOn = false;
         this.hintGreen = false;
         // keyMaskA counts the A gems left. It is a byte and is only decremented, so a take while
         // it is already 0 makes it -1 and the cleanup below is skipped.
         --this.keyMaskA;
         this.cellGemA[row][col] = 0;
         // Once the last A gem is gone, every type-3 tile on the board is reset to 0 and boosted
         // is switched off.
         if (this.keyMaskA == 0) {
            for(int y = 0; y < 19; ++y) {
               for(int x = 0; x < 19; ++x) {
                  if (this.cellTileA[y][x] == 3) {
                     this.cellTileA[y][x] = 0;
                  }

                  this.boosted = false;
                  if (this.boardReady) {
                     this.clear3Pending = true;
                  }
               }
            }

         }

         // Any positive headX turns a take into a death. Otherwise it queues an extension and
         // copies the current foodEaten direction into fireCount.
         if (this.headX > 0) {
            this.dead = true;
         } else {
            this.extendPending = true;
            this.fireCount = this.foodEaten;
         }
      } else if (this.fireOn && this.cellGemB[row][col] == -1) {
         this.score += 5;
         this.boosted = false;
         this.hintGreen = false;
         --this.keyMaskB;
         this.cellGemB[row][col] = 0;
         if (this.keyMaskB == 0) {
            for(int y = 0; y < 19; ++y) {
               for(int x = 0; x < 19; ++x) {
                  if (this.cellTileA[y][x] == 1) {
                     this.cellTileA[y][x] = 0;
                  }

                  this.fireOn = false;
                  if (this.boardReady) {
                     this.clear1Pending = true;
                  }
               }
            }

         }

         if (this.headX > 0) {
            this.dead = true;
         } else {
            this.extendPending = true;
            this.fireCount = this.foodEaten;
         }
      } else if (this.hintGreen && this.cellGemC[row][col] == -1) {
         this.score += 5;
         this.boosted = false;
         this.fireOn = false;
         --this.keyMaskC;
         this.cellGemC[row][col] = 0;
         if (this.keyMaskC == 0) {
            for(int y = 0; y < 19; ++y) {
               for(int x = 0; x < 19; ++x) {
                  if (this.cellTileA[y][x] == 2) {
                     this.cellTileA[y][x] = 0;
                  }

                  this.hintGreen = false;
                  if (this.boardReady) {
                     this.clear2Pending = true;
                  }
               }
            }

         }

         if (this.headX > 0) {
            this.dead = true;
         } else {
            this.extendPending = true;
            this.fireCount = this.foodEaten;
         }
      } else if (this.cellGemD[row][col] == -1) {
         // A D gem does not need an active colour, and it scores nothing.
         this.cellGemD[row][col] = 0;
         if (this.headX > 0) {
            this.blockedPending = true;
         } else {
            this.aiTurn = true;

            for(int y = 0; y < 19; ++y) {
               for(int x = 0; x < 19; ++x) {
                  this.cellOwner[y][x] = 0;
               }
            }

            // These coordinates are parked outside the grid. aiTurn is set just above, and the
            // move keys refuse input while it stays set, so cursorRow and cursorCol at -10 are
            // never used as indexes.
            this.exitY = -30;
            this.exitX = -30;
            this.cursorCol = -10;
            this.cursorRow = -10;
            this.lastDirection = 0;
            this.blackToMove = true;
            this.minLength = 0;
            this.mapScale = 1;
            this.aiThinking = 0;
            --this.frameDelay;
         }
      } else if (this.cellTileB[row][col] == 1) {
         // The bonus counts only in rooms 6, 10 and 16, and only when that room's flag is set at
         // index room minus 1. A tile tapped anywhere else is not counted, but it can still be
         // cleared below.
         if (this.currentRoom == 6 && this.checkpointB[5] == 1) {
            this.bonusTaken6 = true;
            this.cellTileB[row][col] = 0;
            ++this.bonusCount;
            this.keysUsed = 1;
         } else if (this.currentRoom == 10 && this.bottomMarks[9] == 1) {
            this.bonusTaken10 = true;
            this.cellTileB[row][col] = 0;
            ++this.bonusCount;
            this.bonusFlag10 = 1;
         } else if (this.currentRoom == 16 && this.checkpointC[15] == 1) {
            this.bonusTaken16 = true;
            this.cellTileB[row][col] = 0;
            ++this.bonusCount;
            this.bonusFlag16 = 1;
         }

         // Collecting three bonuses wins. The exact check means a fourth collection would not set
         // bonusWon again.
         if (this.bonusCount == 3) {
            this.bonusWon = 1;
         }

         // While boardReady holds, the tile is removed and the exit opens whether or not the bonus
         // counted.
         if (this.boardReady) {
            this.cellTileB[row][col] = 0;
            this.exitOpen = true;
         }
      }

   }

   /**
    * Restores the state for a new game. All 30 sprite slots get a fresh Sprite parked at -50, -50,
    * so none are left null.
    */
   public final void resetGame() {
      this.paused = false;
      this.musicOn = true;
      this.boardReady = true;
      this.awaitingInput = false;
      this.dead = false;
      this.blockedPending = false;
      this.aiTurn = false;
      this.extendPending = false;
      this.blocked = false;
      this.blackToMove = true;
      this.bumped = false;
      this.atExit = false;
      this.musicOn = true;
      this.boosted = false;
      this.fireOn = false;
      this.hintGreen = false;
      this.gridCols = 0;
      this.dragonPhase = 0;
      this.bonusWon = 0;
      this.bonusTimer = 0;
      this.blackWon = 0;
      this.frameDelay = 4;
      this.score = 0;
      this.lastDirection = -1;
      this.hintCount = 0;
      this.dangerCount = 0;
      this.minLength = 0;
      this.aiThinking = 0;
      this.mapScale = 1;
      this.keyMaskA = 0;
      this.keyMaskB = 0;
      this.keyMaskC = 0;
      this.animFrame = 0;
      this.animCounter = 0;
      this.gemsPlacedB = 0;
      this.flashStep = 0;
      this.blinkTimer = 0;
      this.candidateRow1 = 0;
      this.candidateCol2 = 0;
      this.candidateRow2 = 0;
      this.candidateCol3 = 0;
      this.candidateRow3 = 0;
      this.boardOffsetY = 0;
      this.blackSeedLeft = 0;
      this.gemCooldown = 0;
      this.candidateCol4 = 0;
      this.candidateRow4 = 0;
      this.tickCounter = 0;
      this.maxLength = 10;
      this.exitSide = 1;
      this.animFrame2 = 0;
      this.drawPhase = 0;

      for(int i = 0; i < 30; ++i) {
         this.sprites[i] = new Sprite(-50, -50, -1, -1, 0, -1, this);
      }

   }

   public final void finishLevel() {
      this.scoreBase = 1;
      // The stored scores are reloaded before the comparison so it uses the saved table.
      Resources.loadScores(Resources.scoreStore, Resources.highScores);
      // The entry screen is shown only when the score beats one of the five stored scores.
      if (this.score > Resources.highScores[0] || this.score > Resources.highScores[1] || this.score > Resources.highScores[2] || this.score > Resources.highScores[3] || this.score > Resources.highScores[4]) {
         this.midlet.resourceLoader = new ResourceLoader(this.midlet);
         this.midlet.display.setCurrent(this.midlet.resourceLoader);
      } else {
         this.midlet.menuScreen.scoreBase = "wannacompete";
         this.midlet.display.setCurrent(this.midlet.menuScreen);
      }
   }

   public final void keyReleased(int keyCode) {
      this.midlet.menuScreen.extendPending = 0;
   }

   /**
    * -1 to -4 are the FullCanvas arrow keys and -5 to -7 the soft keys. 50, 52, 53, 54 and 56 are
    * the keypad digits 2, 4, 5, 6 and 8, so each arrow has a keypad twin.
    */
   public final void keyPressed(int keyCode) {
      switch(keyCode) {
      case -7:
         if (this.paused) {
            this.paused = false;
         } else if (!this.paused) {
            this.paused = true;
         }
         break;
      case -6:
         this.midlet.menuScreen.boardImage = 0;
         this.midlet.menuScreen.scoreBase = "submenu";
         this.midlet.display.setCurrent(this.midlet.menuScreen);
         return;
      case -5:
      // Each press advances exactly one step: music off, then leaving boardReady, then choosing
      // mode 1 or 2.
      case 53:
         if (this.musicOn) {
            this.musicOn = false;
         } else if (this.boardReady && !this.musicOn) {
            this.boardReady = false;
            this.awaitingInput = true;
         } else if (this.awaitingInput && this.gameMode == 1) {
            this.score = 0;
            this.gameMode = 2;
         } else if (this.awaitingInput && this.gameMode == 2) {
            this.score = 0;
            this.awaitingInput = false;
            this.drawPhase = 1;
            this.setupLevel(this.graphics, this.drawPhase);
            this.exitSide = this.depthLimit;
         }

         // While dragonPhase is 1, it takes three presses to go from elapsedTicks 0 to 2 and then
         // bank bonusScore.
         if (this.dragonPhase == 1 && this.elapsedTicks == 2) {
            this.score += this.bonusScore;
            this.setupLevel(this.graphics, 1);
         } else if (this.dragonPhase == 1 && this.elapsedTicks == 0) {
            this.elapsedTicks = 1;
         } else if (this.dragonPhase == 1 && this.elapsedTicks == 1) {
            this.elapsedTicks = 2;
         }

         // A win ends the level only after bonusTimer passes 30. This keeps the press that caused
         // the win from skipping its result.
         if ((this.blackWon == 1 | this.bonusWon == 1) && !this.awaitingInput && this.bonusTimer > 30) {
            this.finishLevel();
            return;
         }
         break;
      case -4:
      case 54:
         // Moves are accepted only during play, with no exit reached, no pending phase, no result
         // and no AI turn.
         if (!this.boardReady && !this.atExit && this.dragonPhase == 0 && this.blackWon == 0 && this.bonusWon == 0 && !this.aiTurn) {
            // A neighbour whose owner is 2 blocks the step. bumped lets only one step through
            // until it is cleared. Directions are coded left 1, right 2, up 3, down 4.
            if (this.cellOwner[this.cursorRow][this.cursorCol + 1] != 2 && !this.bumped && this.aiThinking == 0) {
               this.foodEaten = 2;
               this.bumped = true;
            }

            // nextDir is recorded even when the step is refused.
            this.nextDir = 2;
            return;
         }
         break;
      case -3:
      case 52:
         if (!this.boardReady && !this.atExit && this.dragonPhase == 0 && this.blackWon == 0 && this.bonusWon == 0 && !this.aiTurn) {
            if (this.cellOwner[this.cursorRow][this.cursorCol - 1] != 2 && !this.bumped && this.aiThinking == 0) {
               this.foodEaten = 1;
               this.bumped = true;
            }

            this.nextDir = 1;
            return;
         }
         break;
      case -2:
      case 56:
         if (this.musicOn) {
            this.midlet.menuScreen.extendPending = 7;
         }

         if (!this.boardReady && !this.atExit && this.dragonPhase == 0 && this.blackWon == 0 && this.bonusWon == 0 && !this.aiTurn) {
            if (this.cellOwner[this.cursorRow + 1][this.cursorCol] != 2 && !this.bumped && this.aiThinking == 0) {
               this.foodEaten = 4;
               this.bumped = true;
            }

            this.nextDir = 4;
            return;
         }
         break;
      case -1:
      case 50:
         if (this.musicOn) {
            this.midlet.menuScreen.extendPending = 6;
         }

         if (!this.boardReady && !this.atExit && this.dragonPhase == 0 && this.blackWon == 0 && this.bonusWon == 0 && !this.aiTurn) {
            if (this.cellOwner[this.cursorRow - 1][this.cursorCol] != 2 && !this.bumped && this.aiThinking == 0) {
               this.foodEaten = 3;
               this.bumped = true;
            }

            this.nextDir = 3;
            return;
         }
         break;
      default:
         break;
      }
   }
}
