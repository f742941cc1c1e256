package com.brarofen.carrom.board.carromgame;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.TextView;
import android.widget.Toast;

import com.brarofen.carrom.board.R;
import com.brarofen.carrom.board.carromgame.engine.physics.listener.TurnListener;
import com.brarofen.carrom.board.landing.LandingActivity2;
import com.brarofen.carrom.board.util.Sounds;

/**
 * The carrom game screen: the board panel, both players' scores and whose turn it is. A finished
 * game shows its winner, pays a win of player 0 and opens the "more games" screen.
 */
public class CarromActivity extends CarromSubCompActivity implements TurnListener {
    /** Read by GameLoopThread on every pass; the panel's surface callbacks set and clear it. */
    public static boolean gameRunning;
    public static Sounds soundPlayer;
    public static int strikeSoundId;

    MainGamePanel panel;
    private final int[] scores = new int[2];
    private TextView[] scoreViews;
    private TextView turnView;
    private String[] sides;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Sounds.init(getApplicationContext());
        soundPlayer = Sounds.player;
        strikeSoundId = Sounds.STRIKE;
        setContentView(R.layout.carrom_activity);
        panel = findViewById(R.id.game_panel);
        panel.turnListener = this;
        scoreViews = new TextView[] {findViewById(R.id.score_black), findViewById(R.id.score_white)};
        turnView = findViewById(R.id.turn_text);
        sides = getResources().getStringArray(R.array.game_sides);
        showTurn();
    }

    /** Called from the game loop with the score of the player who has just shot. */
    @Override
    public void onScoreChanged(Integer playerScore) {
        scores[panel.current] = playerScore;
    }

    @Override
    public void onTurnEnd() {
        runOnUiThread(new ShowTurnRunnable(this));
    }

    /** Shows the scores and whose turn it is, or ends the game once the panel has a winner. */
    void showTurn() {
        for (int i = 0; i < scores.length; i++) {
            scoreViews[i].setText(getString(R.string.game_score, sides[i], scores[i]));
        }
        if (panel.winner == null) {
            turnView.setText(getString(R.string.game_turn, sides[panel.current]));
            return;
        }
        String text = getString(R.string.game_wins, sides[panel.winner.ordinal()]);
        turnView.setText(text);
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
        if (panel.winner == panel.players[0].side) {
            // the stake back and as much again
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            int coins = Integer.parseInt(prefs.getString("coins_count", "0"))
                    + 2 * Integer.parseInt(prefs.getString("carrom_current_game_coins_invested", "0"));
            prefs.edit().putString("coins_count", "" + coins).apply();
        }
        startActivity(new Intent(this, LandingActivity2.class));
        finish();
    }
}
