package com.brarofen.carrom.board.carromgame;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the carrom game screen; vsComputer is set by the landing screen before it starts a game.
 */
public class CarromSubCompActivity extends AppCompatActivity {
    public static boolean vsComputer;
}
