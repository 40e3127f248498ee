/*
 * Handles /wartungen: a sender with wartungen.toggle and no arguments flips the maintenance flag,
 * saves it through File.saveData, tells every other online player about the change and confirms to
 * the sender; turning it on also kicks players lacking wartungen.join.
 */
package de.valleria.wartungen.commands;

import de.valleria.wartungen.Wartungen;
import de.valleria.wartungen.utils.File;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Wartungen_command implements CommandExecutor {
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if (commandSender.hasPermission("wartungen.toggle")) {
            if (args.length == 0) {
                toggleWartungen(commandSender);
            }else {
                commandSender.sendMessage(Wartungen.PREFIX+"Usage: /wartungen");
            }
        }else{
            commandSender.sendMessage(Wartungen.PREFIX+"§cDazu hast du keinen Zugriff.");
        }

        // Always true, so Bukkit never prints the command's usage text, even for wrong arguments
        // or a missing permission.
        return true;
    }

    public void toggleWartungen(CommandSender sender) {
        if(Wartungen.wartungen) {
            Wartungen.wartungen = false;
            // The new state is saved before any message goes out, so a restart reads it back
            // through readData.
            File.saveData();
            for(Player all : Bukkit.getOnlinePlayers()) {
                // The empty branch skips the sender, matched by name, who gets only the shorter
                // confirmation below.
                if(all.getName().equals(sender.getName())) {
                }else {
                    all.sendMessage("");
                    all.sendMessage(Wartungen.PREFIX+Wartungen.deaktivALL);
                    all.sendMessage("");
                }
            }
            sender.sendMessage(Wartungen.PREFIX+Wartungen.deaktiv);
        }else {
            Wartungen.wartungen = true;
            File.saveData();
            for(Player all : Bukkit.getOnlinePlayers()) {
                if(all.getName().equals(sender.getName())) {
                }else {
                    all.sendMessage("");
                    all.sendMessage(Wartungen.PREFIX+Wartungen.aktivALL);
                    all.sendMessage("");
                }
            }
            // Runs only when enabling; players holding wartungen.join stay online, as they may
            // also log in during maintenance.
            kickall("wartungen.join");
            sender.sendMessage(Wartungen.PREFIX+Wartungen.aktiv);
       }
    }
    private void kickall(String permission) {
        for (Player all : Bukkit.getOnlinePlayers()) {
            if (!all.hasPermission(permission)) {
                all.kickPlayer(Wartungen.kickmsg);
            }
        }
    }
}
