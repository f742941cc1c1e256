package com.brarofen.carrom.board.carromgame;

import com.brarofen.carrom.board.carromgame.engine.physics.listener.BoardListener;
import com.brarofen.carrom.board.carromgame.game.model.CoinPair;

import java.util.List;

/**
 * The simulator calls this once nothing moves; the panel then scores the shot.
 */
class BoardRestListener implements BoardListener {
    private final MainGamePanel panel;
    BoardRestListener(final MainGamePanel panelIn){panel=panelIn;}

    @Override
    public void onPiecesUpdated(List<CoinPair> pieces) {
        panel.onBoardRest();
    }
}
