// Stand-in for Bukkit's static entry point; answers from the console server.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

import java.util.ArrayList;
import java.util.Collection;

public final class Bukkit {
    static ConsoleServer server;

    public static ConsoleCommandSender getConsoleSender() {
        return server.console;
    }

    // A copy, so a plugin may kick players while it walks the list.
    public static Collection<? extends Player> getOnlinePlayers() {
        return new ArrayList<>(server.players.values());
    }
}
