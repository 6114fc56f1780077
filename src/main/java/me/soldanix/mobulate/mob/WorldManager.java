/*
 * Builds the ACTIVE_WORLDS map, keyed by world name, with one entry for each child of the worlds
 * section in mobs.yml. MobListener consults it on every spawn. loadWorlds clears the map first, so
 * a second call replaces the earlier settings, and it expects ConfMobs to be prepared already.
 * Names in the mobs-affected lists become EntityType values, and unknown names are skipped.
 */
package me.soldanix.mobulate.mob;

import java.util.ArrayList;
import java.util.HashMap;

import me.soldanix.mobulate.conf.ConfMobs;

import org.bukkit.entity.EntityType;

public class WorldManager {
	
	/**
	 * Keys are config section names, matched against Bukkit world names at spawn; a world without
	 * a section gets no scaling.
	 */
	public static HashMap<String, WorldData> ACTIVE_WORLDS = new HashMap<String, WorldData>();

	@SuppressWarnings("deprecation")
	public static void loadWorlds(){
		ACTIVE_WORLDS.clear();
		
		// getKeys(false) yields only direct children, one per world name.
		for(String world : ConfMobs.getConfMobs().getConfigurationSection("worlds").getKeys(false)){
			if(!ACTIVE_WORLDS.containsKey(world)){
				WorldData wd = new WorldData(world);
				// A missing number reads as 0 and a missing scale as 0.0, which leaves that bonus
				// off.
				wd.setBlockScaleX(ConfMobs.getConfMobs().getInt("worlds." + world + ".horizontal-block-scale"));
				wd.setBlockScaleY(ConfMobs.getConfMobs().getInt("worlds." + world + ".vertical-block-scale"));
				wd.setCenterPointX(ConfMobs.getConfMobs().getInt("worlds." + world + ".center-point.x"));
				wd.setCenterPointZ(ConfMobs.getConfMobs().getInt("worlds." + world + ".center-point.z"));
				wd.setHighestPointY(ConfMobs.getConfMobs().getInt("worlds." + world + ".highest-point.y"));
				wd.setAffectedMobDamageScaleX(ConfMobs.getConfMobs().getDouble("worlds." + world + ".bonus-damage.horizontal-scale"));
				wd.setAffectedMobDamageScaleY(ConfMobs.getConfMobs().getDouble("worlds." + world + ".bonus-damage.vertical-scale"));	
				wd.setAffectedMobHpScaleX(ConfMobs.getConfMobs().getDouble("worlds." + world + ".bonus-hp.horizontal-scale"));
				wd.setAffectedMobHpScaleY(ConfMobs.getConfMobs().getDouble("worlds." + world + ".bonus-hp.vertical-scale"));
				
				if(ConfMobs.getConfMobs().getBoolean("plugin.debug")){
					System.out.println(world + ": Enabled Mobs for Damage");
				}
				ArrayList<EntityType> mobDamage = new ArrayList<EntityType>();
				for(String str : ConfMobs.getConfMobs().getStringList("worlds." + world + ".bonus-damage.mobs-affected")){
					// Only living entity types are kept; unknown names and non-living types are dropped.
					if(entityType(str) != null && entityType(str).isAlive()){
						mobDamage.add(entityType(str));
						if(ConfMobs.getConfMobs().getBoolean("plugin.debug")){
							System.out.println("   " + str);
						}
					}
				}
				wd.setAffectedMobDamage(mobDamage);

				if(ConfMobs.getConfMobs().getBoolean("plugin.debug")){
					System.out.println(world + ": Enabled Mobs for HP");
				}
				ArrayList<EntityType> mobHp = new ArrayList<EntityType>();
				// Same filtering as the damage list; names must match EntityType constants
				// exactly, case included.
				for(String str : ConfMobs.getConfMobs().getStringList("worlds." + world + ".bonus-hp.mobs-affected")){
					if(entityType(str) != null && entityType(str).isAlive()){
						mobHp.add(entityType(str));
						if(ConfMobs.getConfMobs().getBoolean("plugin.debug")){
							System.out.println("   " + str);
						}
					}
				}
				wd.setAffectedMobHp(mobHp);
				
				ACTIVE_WORLDS.put(world, wd);
			}
		}
	}

	/**
	 * Null for a name that is no entity type here.
	 */
	private static EntityType entityType(String name){
		try {
			return EntityType.valueOf(name);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
