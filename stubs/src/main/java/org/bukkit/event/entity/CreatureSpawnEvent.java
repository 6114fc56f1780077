// Bukkit API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;

public class CreatureSpawnEvent extends EntityEvent {
	/**
	 * Bukkit also requires a spawn reason.
	 */
	public CreatureSpawnEvent(LivingEntity spawnee) {
		super(spawnee);
	}

	@Override
	public LivingEntity getEntity() {
		return (LivingEntity) entity;
	}
}
