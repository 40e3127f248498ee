/*
 * Wraps one YAML file: the constructor reads it once, getters and setValue use only that in-memory
 * copy, and save writes it back, printing a failed write's stack trace instead of throwing.
 */
package de.valleria.wartungen.utils;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;

import java.io.IOException;

/**
 * A YAML file, loaded as it is on disk; setValue changes it until save.
 */
public class FileWriter {

    private final java.io.File file;
    private final YamlConfiguration config;

    public FileWriter(String folder, String name) {
        file = new java.io.File(folder, name);
        config = YamlConfiguration.loadConfiguration(file);
    }

    public boolean exist() {
        return file.exists();
    }

    public void setValue(String path, Object value) {
        config.set(path, value);
    }

    public void save() {
        try {
            config.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public boolean getBoolean(String path) {
        return config.getBoolean(path);
    }

    public String getFormatString(String path) {
        // Turns &-codes into section signs, so '&4Aktiv' gives '§4Aktiv'; a path with no value
        // passes null on, and the translation throws on it.
        return ChatColor.translateAlternateColorCodes('&', config.getString(path));
    }
}
