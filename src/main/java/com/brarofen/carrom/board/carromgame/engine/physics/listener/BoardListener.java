/*
 * Declares one callback, onPiecesUpdated, that passes a listener a list of CoinPair values.
 */
package com.brarofen.carrom.board.carromgame.engine.physics.listener;

import com.brarofen.carrom.board.carromgame.game.model.CoinPair;

import java.util.List;

/**
 * Callback for board piece updates.
 */
public interface BoardListener {
    void onPiecesUpdated(List<CoinPair> pieces);
}
