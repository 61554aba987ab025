/*
 * A task that calls ScriptHost.refreshPlaylist with its stored host, URL and callback list, always
 * passing true then false as the two flags.
 */
package app.adapters;

import java.util.List;

public final class PlaylistRefreshTask extends HostTask {
    public final ScriptHost host;
    public final String url;
    public final List callbacks;

    public PlaylistRefreshTask(ScriptHost host, String url, List callbacks) {
        this.host = host;
        this.url = url;
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        ScriptHost.refreshPlaylist(this.host, this.url, true, false, this.callbacks);
    }
}
