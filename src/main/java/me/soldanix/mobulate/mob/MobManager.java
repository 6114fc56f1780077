package me.soldanix.mobulate.mob;

import java.util.HashMap;

import org.bukkit.entity.LivingEntity;

public class MobManager {
	
	/**
	 * Bonus damage fraction per mob; filled at spawn, removed on death.
	 */
	public static HashMap<LivingEntity, Double> MOB_DAMAGE = new HashMap<LivingEntity, Double>();
	
}
