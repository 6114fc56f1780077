/*
 * Manages mobs.yml in the plugin data folder as one lazily loaded, shared static YAML
 * configuration. getConfMobs loads it on first use through reloadConfMobs, which also attaches any
 * mobs.yml bundled in the jar as defaults. defaultConf runs once at enable. When the
 * generate-default-config key reads true, it adds built-in defaults. It then copies all defaults
 * into the file and clears that flag, so later starts keep user edits. Mobulate.plugin must be set
 * before any method here runs.
 */
package me.soldanix.mobulate.conf;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

import me.soldanix.mobulate.Mobulate;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class ConfMobs {
	
	/**
	 * Null until the first reload; saveConfMobs returns without writing while it is null.
	 */
	private static FileConfiguration confMobs = null;
	private static File fileMobs = null;
	
    private static String filenameMobs = "mobs.yml";
	public static void reloadConfMobs() {
	    // The file handle is created once and reused by later reloads and saves.
	    if (fileMobs == null) {
	    	fileMobs = new File(Mobulate.plugin.getDataFolder(), filenameMobs);
	    }
	    // loadConfiguration yields an empty configuration when the file does not exist yet, so a
	    // first start still proceeds.
	    confMobs = YamlConfiguration.loadConfiguration(fileMobs);
	 
	    // Look for defaults in the jar
	    InputStream configStream = Mobulate.plugin.getResource(filenameMobs);
	    if (configStream != null) {
	        confMobs.setDefaults(YamlConfiguration.loadConfiguration(configStream));
	    }
	}
	
	public static FileConfiguration getConfMobs() {
	    if (confMobs == null) {
	        reloadConfMobs();
	    }
	    return confMobs;
	}
	
	public static void saveConfMobs() {
	    if (confMobs == null || fileMobs == null) {
	    return;
	    }
	    try {
	        confMobs.save(fileMobs);
	    } catch (IOException ex) {
	        Logger.getLogger(JavaPlugin.class.getName()).log(Level.SEVERE, "Could not save config to " + fileMobs, ex);
	    }
	}
	
	public static void defaultConf(){
		// A missing flag reads false unless the bundled defaults set it.
		if(getConfMobs().getBoolean("generate-default-config")){
			getConfMobs().addDefault("mobs.name-tag.show", true);
			getConfMobs().addDefault("mobs.name-tag.format", "%name% %maxhp%HP");
			getConfMobs().addDefault("plugin.config-version", Mobulate.plugin.getDescription().getVersion());
			getConfMobs().addDefault("plugin.debug", false);
			
			// These defaults cover only a world named world; any other world needs its own section
			// under worlds.
			getConfMobs().addDefault("worlds.world.horizontal-block-scale", 64);
			getConfMobs().addDefault("worlds.world.vertical-block-scale", 15);
			getConfMobs().addDefault("worlds.world.center-point.x", 0);
			getConfMobs().addDefault("worlds.world.center-point.z", 0);
			getConfMobs().addDefault("worlds.world.highest-point.y", 60);
			
			getConfMobs().addDefault("worlds.world.bonus-damage.horizontal-scale", 0.05);
			getConfMobs().addDefault("worlds.world.bonus-damage.vertical-scale", 0.10);
			getConfMobs().addDefault("worlds.world.bonus-damage.mobs-affected", Arrays.asList("BAT", "BLAZE", "CAVE_SPIDER", "CHICKEN", "CREEPER", "ENDER_DRAGON", "ENDERMAN", "GHAST", "GIANT", "HORSE", "MAGMA_CUBE", "OCELOT", "PIG_ZOMBIE", "SILVERFISH", "SKELETON", "SLIME", "SPIDER", "SQUID", "WITCH", "WITHER", "WOLF", "ZOMBIE"));
			getConfMobs().addDefault("worlds.world.bonus-hp.horizontal-scale", 0.20);
			getConfMobs().addDefault("worlds.world.bonus-hp.vertical-scale", 0.10);
			getConfMobs().addDefault("worlds.world.bonus-hp.mobs-affected", Arrays.asList("BAT", "BLAZE", "CAVE_SPIDER", "CHICKEN", "COW", "CREEPER", "ENDER_DRAGON", "ENDERMAN", "GHAST", "GIANT", "HORSE", "MAGMA_CUBE", "OCELOT", "PIG", "PIG_ZOMBIE", "SHEEP", "SILVERFISH", "SKELETON", "SLIME", "SPIDER", "SQUID", "VILLAGER", "WITCH", "WITHER", "WOLF", "ZOMBIE"));
		}
		// copyDefaults makes the save below write every default into mobs.yml, bundled ones
		// included.
		getConfMobs().options().copyDefaults(true);
		// Clearing the flag stops the built-in defaults being added again on the next start.
		getConfMobs().set("generate-default-config", false);
		saveConfMobs();
	}
}
