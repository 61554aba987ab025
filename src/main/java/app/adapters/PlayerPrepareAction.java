/*
 * A task that, when run, hands its stored listener and MediaPlayer to the host's handler to
 * prepare. The handler is read from the host at run time, not when the task is built.
 */
package app.adapters;

import android.media.MediaPlayer;

public final class PlayerPrepareAction extends BaseTask {
    public final PlayerHost host;
    public final PlayerListener listener;
    public final MediaPlayer player;

    public PlayerPrepareAction(PlayerHost host, PlayerListener listener, MediaPlayer player) {
        this.host = host;
        this.listener = listener;
        this.player = player;
    }

    @Override
    public void run() {
        this.host.handler.prepare(this.listener, this.player);
    }
}
