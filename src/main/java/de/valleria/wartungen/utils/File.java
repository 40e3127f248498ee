/*
 * Persists plugin state in config.yml in the data folder through a FileWriter: loadData writes
 * defaults when the file is absent, readData copies every value into Wartungen's static fields,
 * and saveData stores only the maintenance flag. loadData must run before readData so the keys
 * exist on a first start.
 */
package de.valleria.wartungen.utils;

import de.valleria.wartungen.Wartungen;

public class File {

    /**
     * Built on first use of File, so Wartungen.getInstance must already return the plugin.
     */
    private static FileWriter writer = new FileWriter(Wartungen.getInstance().getDataFolder().getPath(), "config.yml");

    public static void saveData() {
        // Replaces the shared writer, so later reads go through this new instance.
        writer = new FileWriter(Wartungen.getInstance().getDataFolder().getPath(), "config.yml");
        writer.setValue("Wartungen", Wartungen.wartungen);
        writer.save();
    }

    public static void loadData() {
        if (!writer.exist()) {
            writer.setValue("Wartungen", false);
            writer.setValue("KickMessage", "&4Wartungen sind Aktiv.");
            writer.setValue("MOTD.firstLine", Wartungen.motd1);
            writer.setValue("MOTD.secondLine", Wartungen.motd2);
            writer.setValue("ChatMessage.Prefix", Wartungen.PREFIX);
            writer.setValue("ChatMessage.Aktiv", Wartungen.aktiv);
            writer.setValue("ChatMessage.Deaktiv", Wartungen.deaktiv);
            writer.setValue("ChatMessage.AktivALL", Wartungen.aktivALL);
            writer.setValue("ChatMessage.DeaktivALL", Wartungen.deaktivALL);
            writer.save();
        }
    }

    public static void readData() {
        // Overwrites the defaults held in Wartungen, including PREFIX used by every message after
        // this point.
        Wartungen.wartungen = writer.getBoolean("Wartungen");
        Wartungen.kickmsg = writer.getFormatString("KickMessage");
        Wartungen.motd1 = writer.getFormatString("MOTD.firstLine");
        Wartungen.motd2 = writer.getFormatString("MOTD.secondLine");
        Wartungen.PREFIX = writer.getFormatString("ChatMessage.Prefix");
        Wartungen.aktiv = writer.getFormatString("ChatMessage.Aktiv");
        Wartungen.deaktiv = writer.getFormatString("ChatMessage.Deaktiv");
        Wartungen.aktivALL = writer.getFormatString("ChatMessage.AktivALL");
        Wartungen.deaktivALL = writer.getFormatString("ChatMessage.DeaktivALL");
    }
}
