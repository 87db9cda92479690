/*
 * Registers a server listener whose console-command handler is empty, so console commands pass
 * through unchanged.
 */
package Jack1312.Basics.Listeners;

import Jack1312.Basics.Basics;

import org.bukkit.event.server.ServerCommandEvent;
import org.bukkit.event.server.ServerListener;

public class ServerChange extends ServerListener {
    private final Basics plugin;
    public ServerChange(Basics plugin){
        this.plugin = plugin;
    }

    public void onServerCommand(ServerCommandEvent event){

    }
}
