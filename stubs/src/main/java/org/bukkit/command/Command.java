// Stand-in for Bukkit's Command type.
package org.bukkit.command;

public abstract class Command {
}
