/*
 * Blocks logins during maintenance for players without wartungen.join and answers one chat keyword
 * privately.
 */
package de.valleria.wartungen.listener;

import de.valleria.wartungen.Wartungen;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerLoginEvent;

public class JoinListener implements Listener {
    /**
     * The blank line below does not detach this annotation; it still marks onLogin as a handler.
     */
    @EventHandler

    public void onLogin(PlayerLoginEvent e) {
        Player player = e.getPlayer();
        if (Wartungen.wartungen) {
            if (!player.hasPermission("wartungen.join")) {
                // KICK_OTHER refuses the login and shows the configured kick message; with
                // maintenance off every login passes.
                e.disallow(PlayerLoginEvent.Result.KICK_OTHER, Wartungen.kickmsg);
            }
        }
    }

    // Hidden chat keyword that shows the plugin credits
    @EventHandler
    public void onChat(AsyncPlayerChatEvent event) {
        if(event.getMessage().equalsIgnoreCase("#exampledev")) {
            // Cancelling keeps the keyword out of public chat.
            event.setCancelled(true);
            event.getPlayer().sendMessage(Wartungen.PREFIX+"§cSystem by ExampleDev");
            event.getPlayer().sendMessage(Wartungen.PREFIX+" §8» §byoutube.com/exampledev");
        }
    }
}
