// Stand-in for the Minecraft server: loads the plugin, then reads console lines.
package org.bukkit;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;

public class ConsoleServer implements Server, PluginManager {
    final Map<String, Player> players = new LinkedHashMap<>();
    final Sender console = new Sender("CONSOLE", null);
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();

    public PluginManager getPluginManager() {
        return this;
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        // The plugin argument is ignored here; Bukkit ties each listener to its plugin and refuses
        // plugins that are not enabled.
        listeners.add(listener);
    }

    /**
     * Handlers run in listener registration order with no priorities, unlike Bukkit, which orders
     * them by EventPriority.
     */
    private <T> T callEvent(T event) throws Exception {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
        return event;
    }

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        Map<String, Object> description = new Yaml().load(ConsoleServer.class.getResourceAsStream("/plugin.yml"));
        ConsoleServer server = Bukkit.server = new ConsoleServer();
        ((Map<String, Map<String, String>>) description.get("commands"))
                .forEach((name, command) -> server.commands.put(name, new PluginCommand(command.get("usage"))));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
        plugin.init(server, new File("plugins", (String) description.get("name")));
        plugin.onEnable();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            try {
                server.handle(line.trim());
            } catch (Exception e) {
                System.out.println("Error: " + e);
            }
        }
        plugin.onDisable();
    }

    private void handle(String line) throws Exception {
        String[] words = line.split(" ", 3);
        if (words[0].equals("join")) {
            Sender player = new Sender(words[1], Arrays.asList((words.length > 2 ? words[2] : "").split(" ")));
            String kick = callEvent(new PlayerLoginEvent(player)).getKickMessage();
            if (kick == null) {
                players.put(words[1], player);
            }
            System.out.println(words[1] + (kick == null ? " joined" : " refused: " + kick));
        } else if (words[0].equals("chat")) {
            Player player = players.get(words[1]);
            if (words[2].startsWith("/")) {
                dispatch(player, words[2].substring(1));
            } else if (!callEvent(new AsyncPlayerChatEvent(player, words[2])).isCancelled()) {
                System.out.println("<" + words[1] + "> " + words[2]);
            }
        } else if (words[0].equals("ping")) {
            System.out.println("MOTD: " + callEvent(new ServerListPingEvent("A Minecraft Server")).getMotd());
        } else {
            dispatch(console, line);
        }
    }

    private void dispatch(CommandSender sender, String line) {
        String[] words = line.split(" ");
        // An unknown command name throws here, where Bukkit replies with an unknown-command
        // message.
        commands.get(words[0]).execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    // A player, or the console with every permission.
    class Sender implements Player, ConsoleCommandSender {
        private final String name;
        private final List<String> permissions;

        Sender(String name, List<String> permissions) {
            this.name = name;
            this.permissions = permissions;
        }

        public String getName() {
            return name;
        }

        public boolean hasPermission(String permission) {
            return permissions == null || permissions.contains(permission);
        }

        public void sendMessage(String message) {
            System.out.println("[" + name + "] " + message);
        }

        public void kickPlayer(String message) {
            players.remove(name);
            System.out.println(name + " kicked: " + message);
        }
    }
}
