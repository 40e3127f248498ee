/*
 * While maintenance is on, replaces the server-list MOTD with the two configured lines joined by a
 * newline; otherwise the server's own MOTD stays.
 */
package de.valleria.wartungen.listener;

import de.valleria.wartungen.Wartungen;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

public class MOTDListener implements Listener {

    @EventHandler
    public void onPing(ServerListPingEvent event) {
        if (Wartungen.wartungen) {
            event.setMotd(Wartungen.motd1 + "\n" + Wartungen.motd2);
        }
    }
}
