package me.soldanix.mobulate.mob;

import java.util.WeakHashMap;

import org.bukkit.entity.LivingEntity;

public class MobManager {
	
	/**
	 * Bonus damage fraction per mob; filled at spawn, removed on death; weak keys drop mobs removed without dying.
	 */
	public static WeakHashMap<LivingEntity, Double> MOB_DAMAGE = new WeakHashMap<LivingEntity, Double>();
	
}
