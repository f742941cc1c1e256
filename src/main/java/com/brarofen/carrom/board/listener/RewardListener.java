package com.brarofen.carrom.board.listener;

/**
 * Receives coins earned, e.g. from a rewarded ad.
 */
public interface RewardListener {
    void onCoinsEarned(int coins);
}
