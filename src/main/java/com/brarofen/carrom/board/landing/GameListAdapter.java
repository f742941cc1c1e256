/*
 * RecyclerView adapter that shows GameItem rows built from landing_content_row. onCreateViewHolder
 * inflates a row and wraps it in a GameViewHolder, which looks up its views and reads the screen
 * size once. onBindViewHolder then sets the title and sizes the icons from that stored screen
 * height. The adapter keeps the list it was given and reads it on every call, so changes to that
 * list show only after the standard RecyclerView notify calls.
 */
package com.brarofen.carrom.board.landing;

import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarofen.carrom.board.R;

import java.util.List;

public class GameListAdapter extends RecyclerView.Adapter<GameListAdapter.GameViewHolder> {

    private List<GameItem> items;
    Context context;

    /**
     * This is an inner, non-static class so its constructor can reach the adapter's context field,
     * which must be set before any holder is created.
     */
    public class GameViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;

        public ImageView iconView;
        int screenWidth, screenHeight;
        ImageButton rewardIconView;

        public GameViewHolder(View itemView)
        {
            super(itemView);
            nameText = itemView.findViewById(R.id.name);
            iconView = itemView.findViewById(R.id.gameicon);
            rewardIconView = itemView.findViewById(R.id.reward_icon);
            final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            final Display display = wm.getDefaultDisplay();
            screenHeight = display.getHeight();
            screenWidth = display.getWidth();
        }
    }

    // constructor
    public GameListAdapter(List<GameItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(GameViewHolder holder, int position)
    {
        GameItem item = this.items.get(position);
        holder.nameText.setText(item.title);
        // The icon is a square a quarter of the screen height on each side; a 1920 px tall screen
        // gives 480x480. The width also uses the height so the icon stays square.
        holder.iconView.getLayoutParams().height = holder.screenHeight / 4;
        holder.iconView.getLayoutParams().width = holder.screenHeight / 4;
        // A layout pass is requested because the layout params were changed in place.
        holder.iconView.requestLayout();
        holder.iconView.setImageDrawable(item.getIcon());

        if (item.getRewardIcon() != null) {

            // The reward badge is one twentieth of the screen height, so 1920 px gives 96x96.
            holder.rewardIconView.getLayoutParams().height = holder.screenHeight / 20;
            holder.rewardIconView.getLayoutParams().width = holder.screenHeight / 20;
            holder.rewardIconView.requestLayout();
            holder.rewardIconView.setImageDrawable(item.getRewardIcon());
        }
        // This runs on every bind whichever branch ran above, so every row's reward view ends up
        // hidden.
        holder.rewardIconView.setVisibility(View.INVISIBLE);
    }

    @Override
    public GameViewHolder onCreateViewHolder(ViewGroup parent, final int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.landing_content_row, parent, false);
        return new GameViewHolder(itemView);
    }
}
