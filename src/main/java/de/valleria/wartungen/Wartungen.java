/*
 * Plugin entry point keeping the maintenance flag and all configurable messages in public static
 * fields that the command, both listeners and File read and overwrite. Enabling registers the
 * listeners and the /wartungen executor, then creates default config values if needed and loads
 * them.
 */
package de.valleria.wartungen;

import de.valleria.wartungen.commands.Wartungen_command;
import de.valleria.wartungen.listener.JoinListener;
import de.valleria.wartungen.listener.MOTDListener;
import de.valleria.wartungen.utils.File;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Wartungen extends JavaPlugin {

    private static Wartungen plugin;

    public static Wartungen getInstance() {
        return plugin;
    }

    /**
     * Defaults; readData replaces each of these fields from config.yml during onEnable.
     */
    public static String PREFIX = "§8█ §4Wartungen §8» §7";
    public static boolean wartungen = false;
    public static String kickmsg = "§4Wartungen sind Aktiv.";
    public static String motd1 = "Zur Zeit werden Wartungen durchgeführt.";
    public static String motd2 = "";
    public static String aktiv = "&aWartungen sind aktiv.";
    public static String deaktiv = "&cWartungen sind nicht aktiv.";
    public static String aktivALL = "&4Die Wartungen wurden aktiviert.";
    public static String deaktivALL = "&aDie Wartungen wurden deaktiviert.";

    @Override
    public void onEnable() {
        // Must come before any use of File, whose static initializer calls getInstance.
        plugin = this;

        // Prints with the default prefix, since the configured one is loaded only at the end of
        // onEnable.
        Bukkit.getConsoleSender().sendMessage(PREFIX+"§aPlugin geladen.");

        getServer().getPluginManager().registerEvents(new JoinListener(),this);
        getServer().getPluginManager().registerEvents(new MOTDListener(),this);
        getCommand("wartungen").setExecutor(new Wartungen_command());

        File.loadData();
        File.readData();
    }

    @Override
    public void onDisable() {
        Bukkit.getConsoleSender().sendMessage(PREFIX+"§cPlugin entladen.");
    }
}
