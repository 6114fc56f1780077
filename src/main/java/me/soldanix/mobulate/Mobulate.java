/*
 * Plugin entry point: on enable it publishes itself in the static field first, because the config
 * and world loading that follow read files through it.
 */
package me.soldanix.mobulate;

import me.soldanix.mobulate.conf.ConfMobs;
import me.soldanix.mobulate.mob.MobListener;
import me.soldanix.mobulate.mob.WorldManager;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Mobulate extends JavaPlugin {
	
	public static Mobulate plugin;
	
	@Override
	public void onEnable(){	
		plugin = this;
		
		ConfMobs.defaultConf();
		// World loading reads mobs.yml, so it must run after defaultConf has filled in and saved
		// the defaults.
		WorldManager.loadWorlds();
		Bukkit.getPluginManager().registerEvents(new MobListener(), this);
	}
}
