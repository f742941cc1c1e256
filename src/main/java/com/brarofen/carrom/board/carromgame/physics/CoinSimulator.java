/*
 * Steps a carrom board's pieces one frame at a time. simulate resolves pairs that overlap and are
 * closing, either through a MoveHandler registered for one of the pieces or by repositioning and
 * an impulse exchange, and records each pair in collisions. It then moves every piece with
 * friction and wall bounces and returns the earliest predicted contact time, in (0, 1].
 * setRunning(false) clears the recorded pairs, which go to every BoardListener in the first step
 * where no piece moved.
 */
package com.brarofen.carrom.board.carromgame.physics;

import android.graphics.PointF;
import android.graphics.Rect;

import com.brarofen.carrom.board.carromgame.CarromActivity;
import com.brarofen.carrom.board.carromgame.game.model.Piece;
import com.brarofen.carrom.board.carromgame.game.model.CoinPair;
import com.brarofen.carrom.board.carromgame.game.model.geometry.Vector2;
import com.brarofen.carrom.board.carromgame.geometry.Geometry;
import com.brarofen.carrom.board.carromgame.engine.physics.listener.BoardListener;
import com.brarofen.carrom.board.carromgame.engine.physics.move.handler.MoveHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CoinSimulator {
    Rect boardBounds;
    List<Piece> coins = null;
    /**
     * Pairs found overlapping since the last setRunning(false); simulate only appends, so the list
     * grows across steps until it is cleared there.
     */
    List<CoinPair> collisions;
    List<BoardListener> listeners;
    boolean running = true;
    boolean foul = false;
    /**
     * A piece with an entry here has its contacts handled by its MoveHandler instead of
     * resolveContact and resolveImpulse.
     */
    Map<Piece, MoveHandler> coinHandlers;
    /**
     * Per-step velocity multipliers used by moveCoin: 0.954 for the striker and 0.900 for every
     * other kind, so the striker keeps its speed longer.
     */
    public final float friction = 0.900f;
    public final float strikerFriction = 0.954f;
    private final float epsilon = 0.000000001f;
    private final float dampingLimit = 5f;

    public CoinSimulator(Rect boardBounds){
        this.boardBounds = boardBounds;
        coins = new ArrayList<>();
        collisions = new ArrayList<>();
        listeners = new ArrayList<>();
        coinHandlers = new HashMap<>();
    }

    /**
     * Takes the smallest collisionTime root over approaching pairs, capped at 1.0. A pair that
     * already overlaps has c < 0, so its roots differ in sign and the negative one pulls the
     * minimum below zero, and the whole step then returns 1.0.
     */
    private float earliestCollisionTime() {
        float currentEarliest = 1.0f;
        for (int i = 0; i < coins.size(); i++) {
            Piece first = coins.get(i);
            for (int j = i + 1; j < coins.size(); j++) {
                Piece second = coins.get(j);
                if (isApproaching(first, second)) {
                    float hitTime = collisionTime(first, second);
                    if (hitTime != -1.0f) {
                        currentEarliest = Math.min(hitTime, currentEarliest);
                    }
                }
            }
        }

        return currentEarliest > 0.0f ? currentEarliest : 1.0f;
    }

    /**
     * Solves |dp + dv·t| = r1 + r2 as a·t² + b·t + c = 0 and returns the smaller root, or -1 when
     * the discriminant is negative. Example: dx = 10, dvx = -2, radii 2 and 2 give a = 4, b = -40,
     * c = 84, d = 256 and roots 3 and 7, so it returns 3, the moment the gap reaches 4.
     */
    private float collisionTime(Piece first, Piece second) {
        float dx = second.shape.centerX - first.shape.centerX;
        float dvx = second.velocity.x - first.velocity.x;
        float dy = second.shape.centerY - first.shape.centerY;
        float dvy = second.velocity.y - first.velocity.y;

        float b = 2 * (dx * dvx + dy * dvy);
        float a = dvx* dvx + dvy * dvy;
        float c = dx*dx + dy*dy - (first.shape.radius + second.shape.radius) * (first.shape.radius + second.shape.radius);
        float d = b * b - 4 * a * c;
        float hitTime = -1.0f;
        if(d >= 0) {
            hitTime = Math.min((- b - (float) Math.sqrt(d))/(2*a), (- b + (float) Math.sqrt(d))/(2*a));
        }

        return hitTime;
    }

    private void notifyListeners(){
        for(BoardListener l: listeners){
            l.onPiecesUpdated(collisions);
        }
    }

    /**
     * Positive when the relative velocity points along the line from p1 to p2, so the gap is
     * shrinking. Example: p1 at x 0 moving +3 and p2 at x 10 standing still give 10 × 3 = 30 > 0.
     * Zero relative velocity gives false.
     */
    private boolean isApproaching(Piece p1, Piece p2){
        return  ((p2.shape.centerX - p1.shape.centerX) *
                                (p1.velocity.x - p2.velocity.x) +
                            (p2.shape.centerY - p1.shape.centerY) *
                                (p1.velocity.y - p2.velocity.y)) > 0;
    }

    /**
     * Exchanges velocity along the unit normal from p2 to p1, each change scaled by the other
     * piece's weight, so the weighted velocity sum is kept. With equal weights and p2 still, the
     * impulse is 1.80 × u / 2 = 0.9u, so p1 keeps 0.1 of its normal speed and p2 takes 0.9.
     */
    private void resolveImpulse(Piece p1, Piece p2){
        Vector2 normal = new Vector2(p1.shape.centerX - p2.shape.centerX, p1.shape.centerY - p2.shape.centerY);
        normal.normalize();
        float impulse = (float)(1.80 * (p1.velocity.dot(normal) - p2.velocity.dot(normal))/(p1.weight + p2.weight));

        p1.velocity = p1.velocity.minus(normal.scaled(impulse * p2.weight));
        p2.velocity =  p2.velocity.plus(normal.scaled(impulse * p1.weight));
    }

    private void resolveContact(Piece p1, Piece p2){
        // If exactly one piece moves, the mover is set back along its heading. If neither moves,
        // both are spread from their midpoint. If both move, positions are left alone and only the
        // impulse acts.
        if((p1.isMoving() && !p2.isMoving()) || (!p1.isMoving() && p2.isMoving())){
            Piece f = p1;
            Piece s = p2;

            if(!f.isMoving()){
                f = p2;
                s = p1;
            }


            float stX = f.shape.centerX + f.velocity.x;
            float stY = f.shape.centerY + f.velocity.y;
            PointF effectPoint = Geometry.projectPoint(f.shape.centerX, f.shape.centerY,
                    stX, stY,s.shape.centerX, s.shape.centerY);
            // r is a leg of a right triangle whose hypotenuse is r1 + r2. If effectPoint is s's
            // projection onto f's path, placing f's centre r behind it along the heading puts the
            // centres r1 + r2 apart.
            float r = (float)Math.sqrt(
                        ((f.shape.radius + s.shape.radius)
                        *
                        (f.shape.radius + s.shape.radius))
                        -
                        Geometry.squaredDistance(s.shape.centerX, s.shape.centerY,
                                effectPoint.x, effectPoint.y)
                    );

            Vector2 unitV = f.velocity.normalized();
            f.shape.centerX = effectPoint.x - r * unitV.x;
            f.shape.centerY = effectPoint.y - r * unitV.y;
        } else if(!p1.isMoving() && !p2.isMoving()){
            // Each piece is placed its own radius from the midpoint, along the line joining them.
            float xm = (p1.shape.centerX + p2.shape.centerX)/2.0f;
            float ym = (p1.shape.centerY + p2.shape.centerY)/2.0f;
            float d = Geometry.distance(p1.shape.centerX, p1.shape.centerY,
                                        p2.shape.centerX, p2.shape.centerY);
            p1.shape.centerX = xm + p1.shape.radius * (p1.shape.centerX - p2.shape.centerX) / d;
            p1.shape.centerY = ym + p1.shape.radius * (p1.shape.centerY - p2.shape.centerY) / d;
            p2.shape.centerX = xm + p2.shape.radius * (p2.shape.centerX - p1.shape.centerX) / d;
            p2.shape.centerY = ym + p2.shape.radius * (p2.shape.centerY - p1.shape.centerY) / d;
        }
    }

    public float simulate(){
        if(!running) {
            boolean moved = false;
            for (int i = 0; i < coins.size(); i++) {
                Piece p1 = coins.get(i);
                if (!p1.isInPlay()) continue;
                for (int j = i + 1; j < coins.size(); j++) {
                    Piece p2 = coins.get(j);
                    if (!p2.isInPlay()) continue;

                    if(!isApproaching(p1, p2)) continue;

                    if (collides(p1, p2)) {
                        // The strike sound plays only for striker contacts that involve no hole or
                        // null kind and no pocketed piece, and only when one piece has both speed
                        // components above 2.
                        if(p1.kind != Piece.Kind.HOLE && p1.kind != null &&
                            p2.kind != Piece.Kind.HOLE && p2.kind != null &&
                            (p1.kind == Piece.Kind.STRIKER || p2.kind == Piece.Kind.STRIKER)){
                            if(!p1.pocketed && !p2.pocketed) {
                                if ((
                                        (Math.abs(p1.velocity.x) > 2 && Math.abs(p1.velocity.y) > 2) ||
                                                (Math.abs(p2.velocity.x) > 2 && Math.abs(p2.velocity.y) > 2)
                                )
                                        )
                                    CarromActivity.soundPlayer.play(CarromActivity.strikeSoundId);
                            }
                        }

                        // A handler replaces the default resolution and receives the pair in list
                        // order. When both pieces have a handler, p1's is used.
                        if(coinHandlers.containsKey(p1)){
                            MoveHandler h = coinHandlers.get(p1);
                            h.process(p1, p2);
                        }else if(coinHandlers.containsKey(p2)){
                            MoveHandler h = coinHandlers.get(p2);
                            h.process(p1, p2);
                        } else {
                            resolveContact(p1, p2);
                            resolveImpulse(p1, p2);
                        }
                        collisions.add(new CoinPair(p1, p2));
                    }
                }
            }

            for(Piece p: coins){
                // The non-short-circuit | makes sure every piece is moved. moved ends true if any
                // piece had velocity, and listeners are told only when none did.
                moved = moved | moveCoin(p, 1.0f);
            }

            // Computed after the moves, so it predicts contacts from the new positions.
            float result = earliestCollisionTime();
            if(!moved)
                notifyListeners();
            return result;
        }

        return 1.0f;
    }

    public void addListener(BoardListener listener){
        listeners.add(listener);
    }

    public void addCoin(Piece p){
        coins.add(p);
    }

    /**
     * Adding the same piece again replaces its handler without a second list entry. addCoin adds a
     * piece without this check.
     */
    public void addPinnedCoin(Piece p, MoveHandler handler){
        coinHandlers.put(p, handler);
        if(!coins.contains(p))
            coins.add(p);
    }

    public void setRunning(boolean running){
        this.running = running;
        if(!running)
            collisions.clear();
    }

    /**
     * Moves the piece by velocity × f before applying friction, so this call's distance uses the
     * speed from before the slowdown. Returns true whenever the piece had velocity on entry, even
     * if it stops during the call.
     */
    public boolean moveCoin(Piece piece, float f){
        boolean bounced = false;

        if(piece.velocity.x == 0 && piece.velocity.y == 0)
            return false;

        piece.shape.centerX += piece.velocity.x * f;
        piece.shape.centerY += piece.velocity.y * f;

        piece.velocity.scaleBy(piece.kind == Piece.Kind.STRIKER? strikerFriction:friction);

        // The cast truncates toward zero, so the piece stops once both components are below 1 in
        // size. A coin starting at (10, 0) is at 1.094 after 21 calls and at 0.985 after 22, so it
        // stops then.
        if((int)piece.velocity.x == 0 && (int)piece.velocity.y == 0){
            piece.velocity.x = 0;
            piece.velocity.y = 0;
        }

        // bounce on X edges
        if (piece.shape.centerX - piece.shape.radius <= boardBounds.left){
            bounced = true;
            piece.velocity.x = -piece.velocity.x;
            piece.shape.centerX = boardBounds.left + piece.shape.radius;
        } else if (piece.shape.centerX + piece.shape.radius >= boardBounds.right){
            bounced = true;
            piece.velocity.x = -piece.velocity.x;
            piece.shape.centerX = boardBounds.right - piece.shape.radius;
        }

        // bounce on Y edges
        if(piece.shape.centerY - piece.shape.radius <= boardBounds.top){
            bounced = true;
            piece.velocity.y = -piece.velocity.y;
            piece.shape.centerY = boardBounds.top + piece.shape.radius;
        } else if(piece.shape.centerY + piece.shape.radius >= boardBounds.bottom){
            bounced = true;
            piece.velocity.y = -piece.velocity.y;
            piece.shape.centerY = boardBounds.bottom - piece.shape.radius;
        }

        if(bounced) {
            if(Math.abs(piece.velocity.x) > 1 && Math.abs(piece.velocity.y) > 1)
                CarromActivity.soundPlayer.play(CarromActivity.strikeSoundId);
        }

        return true;
    }

    public boolean collides(Piece p1, Piece p2){
        float sqd = Geometry.squaredDistance(p1.shape.centerX,
                p1.shape.centerY,
                p2.shape.centerX,
                p2.shape.centerY);
        return sqd <= (p1.shape.radius + p2.shape.radius + epsilon) * (p1.shape.radius + p2.shape.radius + epsilon);
    }

    /**
     * Only the list entry is removed; a handler stored by addPinnedCoin stays in coinHandlers.
     */
    public void removeCoin(Piece p){
        coins.remove(p);
    }

    public void setFoul(boolean b){
        this.foul = b;
    }
}
