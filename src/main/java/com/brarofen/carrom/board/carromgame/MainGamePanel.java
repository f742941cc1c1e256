package com.brarofen.carrom.board.carromgame;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.brarofen.carrom.board.carromgame.engine.physics.listener.TurnListener;
import com.brarofen.carrom.board.carromgame.engine.physics.player.PlayerState;
import com.brarofen.carrom.board.carromgame.engine.physics.scoring.classic.ClassicScorer;
import com.brarofen.carrom.board.carromgame.game.model.BoardLayout;
import com.brarofen.carrom.board.carromgame.game.model.Piece;
import com.brarofen.carrom.board.carromgame.game.model.geometry.Circle;
import com.brarofen.carrom.board.carromgame.game.model.geometry.MovingBody;
import com.brarofen.carrom.board.carromgame.game.model.geometry.Vector2;
import com.brarofen.carrom.board.carromgame.gameloop.GameLoopThread;
import com.brarofen.carrom.board.carromgame.geometry.Geometry;
import com.brarofen.carrom.board.carromgame.physics.CoinSimulator;
import com.brarofen.carrom.board.carromgame.physics.ShotPlanner;

import java.util.ArrayList;
import java.util.List;

/**
 * The carrom board. Player 0 plays BLACK from the bottom baseline, player 1 WHITE from the top one
 * (the computer when vsComputer is set). update() runs one frame: the computer's shot, a
 * CoinSimulator step while a shot runs, and the drawing.
 */
public class MainGamePanel extends SurfaceView implements SurfaceHolder.Callback {
    /** Frames the computer waits on its turn before it shoots. */
    static final int COMPUTER_DELAY = 45;

    TurnListener turnListener;
    BoardLayout board;
    CoinSimulator simulator;
    PlayerState[] players;
    /** The queen, the 18 coins and the striker, in that order. */
    final List<Piece> pieces = new ArrayList<>();
    /** Pieces pocketed during the running shot. */
    final List<Piece> pocketed = new ArrayList<>();
    Piece striker;
    /** Set while the player pulls back from the striker; its angle and length give the shot. */
    MovingBody aim;
    int current;
    boolean shotRunning;
    /** Set once the board is finished. */
    Piece.Kind winner;

    private ClassicScorer scorer;
    private Piece queen;
    private float maxPull;
    private float maxSpeed;
    private int computerWait;
    private float speedFactor = 1f;
    private GameLoopThread loop;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MainGamePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (board == null) {
            newGame(w, h);
        }
    }

    /** Sets up a square board as large as the view and every piece at its start. */
    private void newGame(int w, int h) {
        int size = Math.min(w, h);
        board = new BoardLayout((w - size) / 2, (h - size) / 2, size);
        simulator = new CoinSimulator(board.playArea);
        simulator.addListener(new BoardRestListener(this));
        players = new PlayerState[] {new PlayerState(), new PlayerState()};
        players[0].side = Piece.Kind.BLACK;
        players[1].side = Piece.Kind.WHITE;
        scorer = new ClassicScorer(players);
        maxPull = 0.25f * size;
        maxSpeed = 0.08f * size;

        float r = 0.022f * size;
        float x = board.center.centerX;
        float y = board.center.centerY;
        queen = addPiece(Piece.Kind.QUEEN, r, 5.5f, 0xffd32f2f, x, y);
        // 6 coins round the queen and 12 round those, black and white by turns
        for (int i = 0; i < 18; i++) {
            double angle = Math.PI / (i < 6 ? 3 : 6) * i;
            float d = (i < 6 ? 2.1f : i % 2 == 0 ? 4.2f : 3.64f) * r;
            addPiece(i % 2 == 0 ? Piece.Kind.BLACK : Piece.Kind.WHITE, r, 5.5f, i % 2 == 0 ? 0xff212121 : 0xfffff8e1,
                    x + d * Math.cos(angle), y + d * Math.sin(angle));
        }
        striker = addPiece(Piece.Kind.STRIKER, 0.028f * size, 15f, 0xff1e88e5, 0, 0);
        placeStriker();

        PocketHandler handler = new PocketHandler(new PocketListener(this));
        for (Circle c : board.pockets) {
            Piece hole = new Piece();
            hole.kind = Piece.Kind.HOLE;
            hole.shape = c;
            simulator.addPinnedCoin(hole, handler);
        }
    }

    private Piece addPiece(Piece.Kind kind, float radius, float weight, int color, double x, double y) {
        Piece p = new Piece();
        p.kind = kind;
        p.shape = new Circle(radius, (float) x, (float) y);
        p.weight = weight;
        p.color = color;
        pieces.add(p);
        simulator.addCoin(p);
        return p;
    }

    /** Runs one frame; it needs no surface to simulate. */
    public void update() {
        if (board == null) {
            return;
        }
        if (CarromSubCompActivity.vsComputer && current == 1 && !shotRunning && winner == null
                && ++computerWait > COMPUTER_DELAY) {
            computerShot();
        }
        speedFactor = simulator.simulate();
        Canvas canvas = getHolder().lockCanvas();
        if (canvas != null) {
            drawBoard(canvas);
            getHolder().unlockCanvasAndPost(canvas);
        }
    }

    /** The last frame's share of a full step, which scales the loop's 16 ms sleep. */
    public float getSpeedFactor() {
        return speedFactor;
    }

    private void drawBoard(Canvas canvas) {
        canvas.drawColor(0xff5d4037);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xfff0d9a8);
        canvas.drawRect(board.playArea, paint);
        paint.setColor(0xff1b1b1b);
        for (Circle c : board.pockets) {
            canvas.drawCircle(c.centerX, c.centerY, c.radius, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(0xff8d2b1e);
        canvas.drawCircle(board.center.centerX, board.center.centerY, board.center.radius, paint);
        for (Rect line : board.insideRects) {
            canvas.drawRect(line, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        for (Piece p : pieces) {
            if (p.isInPlay()) {
                paint.setColor(p.color);
                canvas.drawCircle(p.shape.centerX, p.shape.centerY, p.shape.radius, paint);
            }
        }
        if (aim != null) {
            paint.setColor(0xff2e7d32);
            canvas.drawLine(aim.baseX, aim.baseY, aim.getTipX(), aim.getTipY(), paint);
        }
    }

    /**
     * On a human turn while the board rests: a touch on the baseline slides the striker along it,
     * a pull away from it aims the other way, and the release shoots as hard as the pull was long.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        synchronized (getHolder()) {
            if (board == null || shotRunning || winner != null || CarromSubCompActivity.vsComputer && current == 1) {
                return true;
            }
            Rect line = baseline();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (aim != null) {
                    shoot(aim.angle, aim.length / maxPull * maxSpeed);
                }
                aim = null;
            } else if (event.getY() >= line.top && event.getY() <= line.bottom) {
                aim = null;
                slideStriker(event.getX());
            } else {
                float dx = striker.shape.centerX - event.getX();
                float dy = striker.shape.centerY - event.getY();
                aim = new MovingBody(striker.shape.centerX, striker.shape.centerY,
                        Math.min((float) Math.hypot(dx, dy), maxPull), (float) Math.atan2(dy, dx));
            }
            return true;
        }
    }

    /** Puts the striker in line with one of its own coins (else the queen or any coin) and shoots at it. */
    private void computerShot() {
        computerWait = 0;
        Piece target = null;
        for (Piece p : pieces) {
            if (!p.isInPlay() || p == striker) {
                continue;
            }
            if (target == null) {
                target = p;
            }
            if (p.kind == players[current].side) {
                target = p;
                break;
            }
        }
        slideStriker(target.shape.centerX);
        float dx = target.shape.centerX - striker.shape.centerX;
        float dy = target.shape.centerY - striker.shape.centerY;
        // the striker runs speed / (1 - friction) before it stops: twice the distance reaches it
        float speed = 2 * (float) Math.hypot(dx, dy) * (1 - simulator.strikerFriction);
        shoot((float) Math.atan2(dy, dx), Math.min(speed, maxSpeed));
    }

    void shoot(float angle, float speed) {
        striker.velocity = new Vector2((float) Math.cos(angle) * speed, (float) Math.sin(angle) * speed);
        shotRunning = true;
        simulator.setRunning(false);
    }

    /** Moves the striker along the current baseline to x, unless a coin lies there. */
    private void slideStriker(float x) {
        Rect line = baseline();
        x = Geometry.clamp(x, line.left, line.right);
        if (isFree(striker, x, line.exactCenterY())) {
            striker.shape.centerX = x;
            striker.shape.centerY = line.exactCenterY();
        }
    }

    /**
     * Called by the simulator once the shot has come to rest: scores it, puts the returned pieces
     * back and gives the turn to the next player, or ends the game on the final board.
     */
    void onBoardRest() {
        shotRunning = false;
        simulator.setRunning(true);
        ShotPlanner.ShotResult result = scorer.plan(current, pocketed, null, null, striker, queen);
        pocketed.clear();
        if (result.outcome == 4) {
            winner = result.blackChange == 1 ? Piece.Kind.BLACK : Piece.Kind.WHITE;
        } else {
            if (result.queenChange == -1) {
                putBack(Piece.Kind.QUEEN, 1);
            }
            putBack(Piece.Kind.BLACK, -result.blackChange);
            putBack(Piece.Kind.WHITE, -result.whiteChange);
            turnListener.onScoreChanged(players[current].pocketCount);
            current = result.nextPlayer;
            placeStriker();
        }
        turnListener.onTurnEnd();
    }

    /** Puts up to count pocketed pieces of a kind back on free spots near the centre. */
    private void putBack(Piece.Kind kind, int count) {
        for (Piece p : pieces) {
            if (count > 0 && p.kind == kind && p.pocketed) {
                count--;
                float x = board.center.centerX;
                float y = board.center.centerY;
                for (int i = 1; !isFree(p, x, y); i++) {
                    x = board.center.centerX + i * p.shape.radius * (float) Math.cos(i);
                    y = board.center.centerY + i * p.shape.radius * (float) Math.sin(i);
                }
                p.shape.centerX = x;
                p.shape.centerY = y;
                p.pocketed = false;
                simulator.addCoin(p);
            }
        }
    }

    /** Sets the striker, back on the board if it was pocketed, on the middle of the current baseline. */
    private void placeStriker() {
        if (striker.pocketed) {
            striker.pocketed = false;
            simulator.addCoin(striker);
        }
        Rect line = baseline();
        striker.shape.centerX = line.exactCenterX();
        striker.shape.centerY = line.exactCenterY();
    }

    private Rect baseline() {
        return board.insideRects[current == 0 ? 0 : 2];
    }

    private boolean isFree(Piece piece, float x, float y) {
        for (Piece p : pieces) {
            if (p != piece && p.isInPlay()
                    && Geometry.distance(x, y, p.shape.centerX, p.shape.centerY) < piece.shape.radius + p.shape.radius) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        CarromActivity.gameRunning = true;
        loop = new GameLoopThread(holder, this);
        loop.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        CarromActivity.gameRunning = false;
        try {
            loop.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
