// Bukkit API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;

public class EntityDeathEvent extends EntityEvent {
	/**
	 * Bukkit also requires the drops list.
	 */
	public EntityDeathEvent(LivingEntity what) {
		super(what);
	}

	@Override
	public LivingEntity getEntity() {
		return (LivingEntity) entity;
	}
}
